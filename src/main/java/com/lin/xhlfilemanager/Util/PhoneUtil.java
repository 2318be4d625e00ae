/*
 * Reads the app's version name through MyApp's context, and the device brand and model from Build.
 * getAPPVersion catches any exception from the lookup and returns an empty string instead, so
 * callers do not see an exception from it.
 */
package com.lin.xhlfilemanager.Util;

import android.os.Build;

import com.lin.xhlfilemanager.AD.MyApp;

public class PhoneUtil {
    public static String getAPPVersion() {
        try {
            return MyApp.getContext().getPackageManager().getPackageInfo(MyApp.getContext().getPackageName(), 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String getBrand() {
        return Build.BRAND;
    }

    public static String getModel() {
        return Build.MODEL;
    }
}
