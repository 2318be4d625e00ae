/*
 * Application object that keeps a static reference to itself, the list of open screens and an
 * optional file web server. getInstance and getContext return null until onCreate has run, and
 * onCreate also hands the context to YYSDK. exit finishes each tracked activity and then kills the
 * process. startHttpServer serves external storage over HTTP on HTTP_PORT, and only its first call
 * creates and starts the server. initData scans external storage into SearchSDK and then reports
 * success to the listener.
 */
package com.lin.xhlfilemanager.AD;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Environment;
import android.os.Process;

import com.lin.xhlfilemanager.FileSDK.SearchSDK;
import com.lin.xhlfilemanager.HttpServer.OnBasicLitener;
import com.youyi.yyviewsdklibrary.YYSDK;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import fi.iki.elonen.SimpleWebServer;

public class MyApp extends Application {
    public static final int HTTP_PORT = 8848;
    private static MyApp mMyApp;
    /**
     * BaseActivity adds each screen to this list in onCreate and removes it in onDestroy, so exit
     * can finish every screen that is still open.
     */
    public final List<Activity> mActivities = new ArrayList<>();
    private SimpleWebServer mHttpServer;

    @Override
    public void onCreate() {
        super.onCreate();
        mMyApp = this;
        YYSDK.init(this);
    }

    public static MyApp getInstance() {
        return mMyApp;
    }

    public static Context getContext() {
        return mMyApp;
    }

    public void exit() {
        // Walks a copy of the list, so that removals made by BaseActivity.onDestroy cannot change
        // the list being iterated.
        for (Activity activity : new ArrayList<>(mActivities)) {
            activity.finish();
        }
        Process.killProcess(Process.myPid());
    }

    public synchronized void startHttpServer() {
        if (mHttpServer == null) {
            // The root is external storage, so a request for /DCIM/ lists that folder; the test
            // reads a.png back from such a listing.
            mHttpServer = new SimpleWebServer(null, HTTP_PORT, Environment.getExternalStorageDirectory(), true);
            try {
                mHttpServer.start();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void initData(OnBasicLitener listener) {
        // The whole tree is scanned on the calling thread before the listener runs, and the
        // listener always gets true and an empty message.
        SearchSDK.search(Environment.getExternalStorageDirectory());
        listener.result(true, "");
    }
}
