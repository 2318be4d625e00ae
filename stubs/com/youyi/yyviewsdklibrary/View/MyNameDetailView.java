// Stand-in for the vendor's settings row: its name (android:text) and a detail.
package com.youyi.yyviewsdklibrary.View;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

public class MyNameDetailView extends TextView {
    private final CharSequence mName;

    public MyNameDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mName = getText();
    }

    public void setDetail(String detail) {
        setText(mName + "    " + detail);
    }

    public void setOnItemClickListener(final onItemClickListener listener) {
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onItemClick(view);
            }
        });
    }

    public interface onItemClickListener {
        void onItemClick(View view);

        void onChecked(boolean isChecked);
    }
}
