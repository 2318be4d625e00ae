/*
 * List screen fed by getItems, which by default shows every installed application as its label and
 * package name on two lines. The adapter is built once in onCreate, so a subclass chooses what is
 * listed by overriding getItems. The activity comes in through the constructor and is used for the
 * package manager and the adapter.
 */
package com.lin.xhlfilemanager.Fragment;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.widget.ArrayAdapter;

import java.util.ArrayList;
import java.util.List;

public class Fragment_App extends ListFragment {
    protected final Activity mActivity;

    public Fragment_App(Activity activity) {
        mActivity = activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ArrayAdapter shows each item through toString, which is why getItems may return a list
        // of any element type.
        setListAdapter(new ArrayAdapter<>(mActivity, android.R.layout.simple_list_item_1, getItems()));
    }

    protected List<?> getItems() {
        PackageManager packageManager = mActivity.getPackageManager();
        List<String> items = new ArrayList<>();
        // Flag 0 requests no extra data; each entry becomes "label\npackage".
        for (ApplicationInfo info : packageManager.getInstalledApplications(0)) {
            items.add(info.loadLabel(packageManager) + "\n" + info.packageName);
        }
        return items;
    }
}
