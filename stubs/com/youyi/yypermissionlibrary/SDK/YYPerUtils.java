// Stand-in for the vendor's permission helper: asks Android for the storage permissions.
package com.youyi.yypermissionlibrary.SDK;

import android.Manifest;
import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.widget.Toast;

import com.youyi.yyviewsdklibrary.YYSDK;

import static android.content.pm.PackageManager.PERMISSION_GRANTED;

public class YYPerUtils {
    private static final String[] SD = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    public static boolean hasSD() {
        for (String permission : SD) {
            if (YYSDK.getContext().checkSelfPermission(permission) != PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static void sdThree(Activity activity, String reason, OnPerListener listener) {
        Toast.makeText(activity, reason, Toast.LENGTH_LONG).show();
        PerFragment fragment = new PerFragment();
        fragment.mListener = listener;
        activity.getFragmentManager().beginTransaction().add(fragment, "per").commit();
    }

    // Headless: asks Android, then reports whether the permissions are now held.
    public static class PerFragment extends Fragment {
        OnPerListener mListener;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            requestPermissions(SD, 1);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            getFragmentManager().beginTransaction().remove(this).commit();
            mListener.result(hasSD(), "");
        }
    }
}
