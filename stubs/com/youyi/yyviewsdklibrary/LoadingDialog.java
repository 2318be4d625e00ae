// Stand-in for the vendor's loading dialog: one popup at a time.
package com.youyi.yyviewsdklibrary;

import android.app.Activity;

import com.youyi.yyviewsdklibrary.Dialog.core.BasePopupView;

public class LoadingDialog {
    private static BasePopupView mPopupView;

    public enum DialogType {
        CENTER
    }

    public static void show(Activity activity, DialogType type, boolean cancelable, String msg) {
        hidden();
        mPopupView = new BasePopupView(activity, msg, cancelable);
    }

    public static void hidden() {
        if (mPopupView != null) {
            mPopupView.dismiss();
            mPopupView = null;
        }
    }
}
