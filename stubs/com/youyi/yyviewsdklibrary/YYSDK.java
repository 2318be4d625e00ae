// Stand-in for the vendor's SDK. Its signature check always refuses: there is no key here.
package com.youyi.yyviewsdklibrary;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

import com.youyi.yyviewsdklibrary.Dialog.core.BasePopupView;

public class YYSDK {
    private static final YYSDK INSTANCE = new YYSDK();
    private static Context mContext;

    public static YYSDK getInstance() {
        return INSTANCE;
    }

    public static void init(Context context) {
        mContext = context;
    }

    public static Context getContext() {
        return mContext;
    }

    public boolean isRightSign(SignEnum signEnum) {
        return false;
    }

    public BasePopupView showLoading(Activity activity, String msg) {
        return new BasePopupView(activity, msg, true);
    }

    public void jumpShareList(Activity activity) {
        new AlertDialog.Builder(activity).setTitle("个人信息共享清单").setMessage(activity.getTitle() + "：暂无").show();
    }

    public void jumpShareSDK(Activity activity) {
        new AlertDialog.Builder(activity).setTitle("第三方SDK共享清单").setMessage(activity.getTitle() + "：暂无").show();
    }
}
