/*
 * Base screen that adds itself to MyApp's activity list while it exists, so MyApp.exit can finish
 * it; subclasses must call super in onCreate and onDestroy to stay tracked.
 */
package com.lin.xhlfilemanager.Activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.lin.xhlfilemanager.AD.MyApp;

public class BaseActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApp.getInstance().mActivities.add(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MyApp.getInstance().mActivities.remove(this);
    }
}
