/*
 * Lists the files that the last SearchSDK scan put in one category, reusing Fragment_App's list;
 * each File is shown through toString, which gives its path.
 */
package com.lin.xhlfilemanager.Fragment;

import android.app.Activity;

import com.lin.xhlfilemanager.FileSDK.SearchSDK;

import java.util.List;

public class Fragment_File extends Fragment_App {
    private final SearchSDK.FileType mFileType;

    public Fragment_File(Activity activity, SearchSDK.FileType fileType) {
        super(activity);
        mFileType = fileType;
    }

    @Override
    protected List<?> getItems() {
        return SearchSDK.getFiles(mFileType);
    }
}
