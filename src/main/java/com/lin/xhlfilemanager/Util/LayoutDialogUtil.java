/*
 * Shows a confirm dialog with optional cancel and confirm buttons and reports the user's choice to
 * the listener as a single boolean.
 */
package com.lin.xhlfilemanager.Util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

public class LayoutDialogUtil {

    public static void showSureDialog(Activity activity, boolean cancelable, String title, String msg, boolean showCancel, boolean showSure, String cancelText, String sureText, final OnResultClickListener listener) {
        DialogInterface.OnClickListener onClick = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The positive button gives true and the negative button gives false. Dismissing a
                // cancelable dialog with back or an outside tap is not a button click, so the
                // listener is not called at all.
                listener.result(which == DialogInterface.BUTTON_POSITIVE);
            }
        };
        // A button without text is not shown.
        new AlertDialog.Builder(activity).setCancelable(cancelable).setTitle(title).setMessage(msg)
                .setNegativeButton(showCancel ? cancelText : null, onClick)
                .setPositiveButton(showSure ? sureText : null, onClick).show();
    }

    public interface OnResultClickListener {
        void result(boolean isSure);
    }
}
