// Stand-in for the vendor's popup: an AlertDialog with a message, shown at once.
package com.youyi.yyviewsdklibrary.Dialog.core;

import android.app.Activity;
import android.app.AlertDialog;

public class BasePopupView extends AlertDialog {

    public BasePopupView(Activity activity, String msg, boolean cancelable) {
        super(activity);
        setMessage(msg);
        setCancelable(cancelable);
        show();
    }
}
