/*
 * Robolectric tests that drive MainActivity and the screens it opens by clicking views, then check
 * the intents, toasts, dialogs and process kills that shadows record. The helpers share one
 * activity field, which start fills. click runs pending main-looper work after each tap, so
 * effects are visible at once. Tests that need storage access first answer the permission request
 * without permission and then again after granting it through the shadow application.
 */
package com.lin.xhlfilemanager.Activity;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Environment;
import android.os.Looper;
import android.os.Process;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.ListFragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.lin.xhlfilemanager.AD.ADSDK;
import com.lin.xhlfilemanager.AD.MyApp;
import com.lin.xhlfilemanager.FileSDK.SearchSDK.FileType;
import com.lin.xhlfilemanager.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import java.io.File;
import java.net.URL;
import java.time.Duration;
import java.util.Scanner;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Robolectric's application for the current test; start and grant change its flags and
     * permissions.
     */
    private final Application mApp = RuntimeEnvironment.getApplication();
    private MainActivity mActivity;

    private void start() {
        // Sets the debuggable flag before the activity is built, so MainActivity sees a debug
        // build; the launcher test leaves it unset and expects the activity to finish and the
        // process to be killed.
        mApp.getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        // setup drives the activity through create, start, resume and visible, so its views and
        // click listeners are in place.
        mActivity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private void grant() {
        // Only later checkSelfPermission calls see the change; the stub permission fragment makes
        // that check when its result arrives.
        shadowOf(mApp).grantPermissions(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE);
    }

    private View click(int id) {
        View view = mActivity.findViewById(id);
        view.performClick();
        // With a paused main looper, work posted by the click runs only when the looper is idled,
        // so assertions made after click see its effects.
        shadowOf(Looper.getMainLooper()).idle();
        return view;
    }

    private Intent started() {
        // Each call takes one intent off the shadow's queue, so a second call returns the next
        // started intent or null.
        return shadowOf(mActivity).getNextStartedActivity();
    }

    private ViewPager loaded() throws Exception {
        ViewPager pager = mActivity.findViewById(R.id.id_view_pager);
        // Polls up to 200 times at 20 ms, about 4 seconds, idling the main looper each round so
        // posted work can set the adapter. On timeout the pager is returned without an adapter,
        // and the assertions that follow fail.
        for (int i = 0; i < 200 && pager.getAdapter() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return pager;
    }

    // The README's start command: a release build, started as Android would.
    @Test
    public void launcherStartsReleaseBuildThatExits() {
        // The same intent the launcher uses, so no debug flag or test setup is involved.
        Intent intent = mApp.getPackageManager().getLaunchIntentForPackage(mApp.getPackageName());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        System.out.println(activity.isFinishing() ? "应用已退出" : "应用已启动");
        assertTrue(activity.isFinishing() && ShadowProcess.wasKilled(Process.myPid()));
        // performLongClick returns false when no view handles the long press, so the settings
        // entry seen in the debug test is absent here.
        assertFalse(activity.findViewById(R.id.id_empty).performLongClick());
    }

    @Test
    public void debugBuildShowsVersionAndUpdateSaysLatest() {
        start();
        // The update row shows its name, four spaces and the version detail, and the app version
        // under test is 1.0.
        assertEquals("检查更新    当前版本：1.0", ((TextView) click(R.id.id_bt_update)).getText().toString());
        assertEquals("已经是最新版本！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void storageGateAndRequestThenFilesByTabAndServer() throws Exception {
        // The file is created before the activity starts, and its .png ending puts it in the Image
        // category once the scan runs.
        File image = new File(Environment.getExternalStorageDirectory(), "DCIM/a.png");
        image.getParentFile().mkdirs();
        image.createNewFile();
        start();
        // Without storage permission the request button is shown.
        assertTrue(mActivity.findViewById(R.id.bt_request_sd).isShown());
        answer();
        // First answer: the permission is not yet held, so the stub fragment reports false and the
        // activity shows this toast.
        assertEquals("缺少必要权限", ShadowToast.getTextOfLatestToast());
        grant();
        // Second answer, after grant: the check now passes and the tabs load.
        answer();
        ViewPager pager = loaded();
        ((ViewGroup) mActivity.findViewById(R.id.id_tb_line)).getChildAt(2).performClick();
        // Tapping the third tab moves the pager to index 2, whose first entry is the created
        // image's path.
        assertEquals(2, pager.getCurrentItem());
        assertEquals(image.getPath(), item(pager, 2));
        // Page 0 lists installed apps as label and package, and its first entry is this app's own
        // package.
        assertTrue(item(pager, 0).endsWith("\ncom.lin.xhlfilemanager"));
        // By this point the server serves external storage, so the /DCIM/ listing names a.png.
        Scanner page = new Scanner(new URL("http://localhost:" + MyApp.HTTP_PORT + "/DCIM/").openStream());
        assertNotNull(page.findWithinHorizon("a.png", 0));
        // Starting again with the permission already held leaves the empty view hidden.
        start();
        assertFalse(mActivity.findViewById(R.id.id_empty).isShown());
    }

    private void answer() {
        click(R.id.bt_request_sd);
        // Delivers the permission result straight to the fragment that YYPerUtils.sdThree added
        // under the tag "per". The null arrays are not read, because the stub fragment checks the
        // permissions itself.
        mActivity.getFragmentManager().findFragmentByTag("per").onRequestPermissionsResult(1, null, null);
    }

    private String item(ViewPager pager, int page) {
        shadowOf(Looper.getMainLooper()).idle();
        // Reads the first list entry of the given page's ListFragment as text, after running
        // pending main-looper work.
        return ((ListFragment) ((FragmentPagerAdapter) pager.getAdapter()).getItem(page)).getListAdapter().getItem(0).toString();
    }

    @Test
    public void leftButtonOpensDrawer() {
        start();
        click(R.id.bt_left);
        // The drawer slides open over time; advancing the looper clock one second and then running
        // computeScroll lets the slide settle before visibility is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        DrawerLayout drawer = mActivity.findViewById(R.id.id_drawlayout);
        drawer.computeScroll();
        assertTrue(drawer.isDrawerVisible(mActivity.findViewById(R.id.id_left)));
    }

    @Test
    public void feedbackMailsOrToastsWithoutMailApp() {
        start();
        click(R.id.id_bt_quetion);
        // By default the shadow lets any intent start, so the first tap starts the mail intent
        // with this subject.
        assertEquals("意见反馈 v1.0", started().getStringExtra(Intent.EXTRA_SUBJECT));
        // From now on an intent that no activity resolves fails to start, and the app reacts with
        // the "手机不支持" toast.
        shadowOf(mApp).checkActivities(true);
        click(R.id.id_bt_quetion);
        assertEquals("手机不支持", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareRowsOpenChooserAndLists() {
        start();
        click(R.id.id_bt_share);
        // The share row starts a chooser, and the actual share intent travels inside it as
        // EXTRA_INTENT.
        Intent share = started().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("=com.lin.xhlfilemanager"));
        click(R.id.bt_share_list);
        assertEquals("个人信息共享清单", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
        click(R.id.bt_share_sdk);
        assertEquals("第三方SDK共享清单", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
    }

    @Test
    public void privacyAndServiceOpenWebScreen() {
        start();
        click(R.id.id_server);
        // The service row starts a screen with a "url" extra made of HOST and the page path.
        assertEquals(ADSDK.HOST + "/server.html", started().getStringExtra("url"));
        click(R.id.id_private);
        // Builds the web screen from the intent that the privacy row started.
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, started()).setup().get();
        WebView webView = web.findViewById(R.id.webView);
        assertEquals(ADSDK.HOST + "/private.html", shadowOf(webView).getLastLoadedUrl());
        // After the page-finished callback, the latest dialog is no longer showing.
        shadowOf(webView).getWebViewClient().onPageFinished(webView, "");
        assertFalse(ShadowAlertDialog.getLatestDialog().isShowing());
        // The stub title bar treats any tap as back, which finishes the screen.
        web.findViewById(R.id.id_title_bar).performClick();
        assertTrue(web.isFinishing());
    }

    @Test
    public void exitAsksAndOnlySureExits() {
        start();
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class).setup().get();
        // Negative comes first: the check at the top of the second round proves that cancel closed
        // nothing, and the positive tap then exits.
        for (int button : new int[]{AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_POSITIVE}) {
            assertFalse(mActivity.isFinishing() || web.isFinishing());
            click(R.id.id_bt_exit);
            ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Both screens finishing plus the recorded kill show that exit reached every open screen.
        assertTrue(mActivity.isFinishing() && web.isFinishing() && ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void debugLongPressOpensBaseSettings() {
        start();
        // In a debug build the empty view handles a long press by starting the base settings
        // screen.
        assertTrue(mActivity.findViewById(R.id.id_empty).performLongClick());
        xhffilemanagerBaseSetActivity001 set = Robolectric.buildActivity(xhffilemanagerBaseSetActivity001.class, started()).setup().get();
        assertTrue(((TextView) set.findViewById(R.id.id_info)).getText().toString().startsWith("版本：1.0"));
        set.findViewById(R.id.id_title_bar).performClick();
        assertTrue(set.isFinishing());
    }

    @Test
    public void fileTypeFromEnding() {
        // The upper-case ending is lower-cased before lookup, so ".JPG" counts as ".jpg".
        assertEquals(FileType.Image, FileType.of("A.JPG"));
        // With no dot the whole name "txt" is compared, which is not ".txt", so the result is
        // Uknow.
        assertEquals(FileType.Uknow, FileType.of("txt"));
    }
}
