/*
 * Settings screen with a title bar whose back action closes the screen, and a text block showing
 * the app version, phone brand and model taken from PhoneUtil.
 */
package com.lin.xhlfilemanager.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.lin.xhlfilemanager.R;
import com.lin.xhlfilemanager.Util.PhoneUtil;
import com.youyi.yyviewsdklibrary.View.TitleBarView;

public class xhffilemanagerBaseSetActivity001 extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_set);
        TitleBarView titleBar = findViewById(R.id.id_title_bar);
        titleBar.setTitle("基础设置");
        titleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onBackClick(View view) {
                finish();
            }

            // Menu and title taps are ignored on this screen.
            @Override
            public void onMenuClick(View view) {
            }

            @Override
            public void onTitleClick(View view) {
            }
        });
        TextView info = findViewById(R.id.id_info);
        // If the version cannot be read, PhoneUtil returns an empty string, so the first line
        // shows only the label "版本：".
        info.setText("版本：" + PhoneUtil.getAPPVersion() + "\n品牌：" + PhoneUtil.getBrand() + "\n型号：" + PhoneUtil.getModel());
    }
}
