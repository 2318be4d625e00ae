/*
 * Main screen of the file manager, combining a side drawer of app actions with a tabbed pager of
 * file categories. onCreate binds views, wires the drawer rows and checks the build and signature.
 * It then either loads data right away, if storage access is already available, or shows an empty
 * panel whose button asks for it. Loading runs MyApp.initData on a background thread and then
 * builds the pager on the UI thread. setViewPager fills mFragments and mTitles in step, and
 * MyPagerAdapter and the tab bar read both lists later, so they must stay the same length and
 * order.
 */
package com.lin.xhlfilemanager.Activity;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lin.xhlfilemanager.AD.ADSDK;
import com.lin.xhlfilemanager.AD.MyApp;
import com.lin.xhlfilemanager.FileSDK.SearchSDK;
import com.lin.xhlfilemanager.Fragment.Fragment_App;
import com.lin.xhlfilemanager.Fragment.Fragment_File;
import com.lin.xhlfilemanager.HttpServer.OnBasicLitener;
import com.lin.xhlfilemanager.R;
import com.lin.xhlfilemanager.Util.DebugUtli;
import com.lin.xhlfilemanager.Util.LayoutDialogUtil;
import com.lin.xhlfilemanager.Util.PhoneUtil;
import com.youyi.tablayout.YYTabLayout;
import com.youyi.yypermissionlibrary.SDK.OnPerListener;
import com.youyi.yypermissionlibrary.SDK.YYPerUtils;
import com.youyi.yyviewsdklibrary.Dialog.util.BackgroundExecutor;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.youyi.yyviewsdklibrary.LoadingDialog;
import com.youyi.yyviewsdklibrary.SignEnum;
import com.youyi.yyviewsdklibrary.View.MyNameDetailView;
import com.youyi.yyviewsdklibrary.View.roundedimageview.RoundedImageView;
import com.youyi.yyviewsdklibrary.YYSDK;

import java.util.ArrayList;
import java.util.List;

/**
 * Description : 主页
 * PackageName : com.lin.xhlfilemanager.Activity
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {
    private DrawerLayout mIdDrawlayout;
    private RoundedImageView mImgUserLogo;
    private MyNameDetailView mIdBtQuetion;
    private MyNameDetailView mIdBtShare;
    private MyNameDetailView mIdBtUpdate;
    private MyNameDetailView mIdServer;
    private MyNameDetailView mIdPrivate;
    private TextView mIdBtExit;
    private ImageView mBtLeft;
    private LinearLayout mIdLeft;
    private YYTabLayout mIdTbLine;
    private ViewPager mIdViewPager;
    private String[] mTitles;
    private List<Fragment> mFragments;
    private Intent mIntent;
    private TextView mBtRequestSd;
    private LinearLayout mIdEmpty;
    private MyNameDetailView mBtShareList;
    private MyNameDetailView mBtShareSdk;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_main);
        // initView must run first, because the next lines and setClick use the view fields it
        // fills; before it they are null.
        initView();
        mIdBtUpdate.setDetail("当前版本：" + PhoneUtil.getAPPVersion());
        setClick();
        // When the build is not a debug build and YYSDK reports a wrong signature for
        // SignEnum.haifei, the app is asked to exit; debug builds skip the signature check.
        if (!DebugUtli.isDebugVersion(MyApp.getContext()) && !YYSDK.getInstance().isRightSign(SignEnum.haifei)) {
            MyApp.getInstance().exit();
        }
        // With storage available, the empty panel is hidden and loading starts now; otherwise the
        // panel stays visible so the user can request permission through bt_request_sd.
        if (YYPerUtils.hasSD()) {
            mIdEmpty.setVisibility(View.GONE);
            getAllData();
        } else {
            mIdEmpty.setVisibility(View.VISIBLE);
        }
        // Debug builds only: a long press on the empty panel opens the base settings screen.
        if (DebugUtli.isDebugVersion(MyApp.getContext())) {
            mIdEmpty.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    ActivityUtil.skipActivity(MainActivity.this, xhffilemanagerBaseSetActivity001.class);
                    return true;
                }
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Wires the drawer rows that use MyNameDetailView callbacks; the top bar button, the
     * permission button and the two share rows go through onClick instead. Each row's onChecked is
     * left empty, and only onItemClick does anything.
     */
    private void setClick() {
        mIdBtQuetion.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
            @Override
            public void onItemClick(View view) {
                sendMail();
            }

            @Override
            public void onChecked(boolean isChecked) {
            }
        });

        mIdBtShare.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
            @Override
            public void onItemClick(View view) {
                shareapk();
            }

            @Override
            public void onChecked(boolean isChecked) {
            }
        });
        mIdBtUpdate.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
            @Override
            public void onItemClick(View view) {
                ToastUtil.warning("已经是最新版本！");
            }

            @Override
            public void onChecked(boolean isChecked) {
            }
        });
        mIdPrivate.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
            @Override
            public void onItemClick(View view) {
                // mIntent is a shared field that each click overwrites with a new Intent;
                // WebViewActivity reads the "title" and "url" extras set here.
                mIntent = new Intent(MainActivity.this, WebViewActivity.class);
                mIntent.putExtra("title", "《隐私政策》");
                mIntent.putExtra("url", ADSDK.HOST + "/private.html");
                startActivity(mIntent);
            }

            @Override
            public void onChecked(boolean isChecked) {
            }
        });
        mIdServer.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
            @Override
            public void onItemClick(View view) {
                mIntent = new Intent(MainActivity.this, WebViewActivity.class);
                mIntent.putExtra("title", "《服务协议》");
                mIntent.putExtra("url", ADSDK.HOST + "/server.html");
                startActivity(mIntent);
            }

            @Override
            public void onChecked(boolean isChecked) {
            }
        });
        mIdBtExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The app exits only when the dialog reports isSure as true; cancelling does
                // nothing.
                LayoutDialogUtil.showSureDialog(MainActivity.this, true, "温馨提示", "您是否要退出APP?", true, true, "取消", "确定", new LayoutDialogUtil.OnResultClickListener() {
                    @Override
                    public void result(boolean isSure) {
                        if (isSure) {
                            MyApp.getInstance().exit();
                        }
                    }
                });
            }
        });
    }

    /**
     * 邮件反馈
     */
    private void sendMail() {
        // ACTION_SENDTO with a mailto URI lets only email apps handle the intent; if none is
        // installed, startActivity throws, and the catch shows a "not supported" toast instead of
        // crashing.
        try {
            Intent intent = new Intent(Intent.ACTION_SENDTO);
            // The body is built from string resources with the device brand and model, one per
            // line, followed by a closing resource string.
            String text = getString(R.string.pbb) + PhoneUtil.getBrand() + "\n" + getString(R.string.pdn) + PhoneUtil.getModel() + "\n" + getString(R.string.qsn);
            intent.setData(Uri.parse("mailto:feedback@mail.example"));
            // The subject ends with getVersion(), which is an empty string if the lookup fails.
            intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.bmd) + getVersion());
            intent.putExtra(Intent.EXTRA_TEXT, text);
            startActivity(intent);
        } catch (Exception e) {
            ToastUtil.warning("手机不支持");
            e.printStackTrace();
        }
    }

    /**
     * 分享APK
     */
    private void shareapk() {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        // The shared text is a download page link built from this app's own package name, so it
        // follows the installed package.
        intent.putExtra(Intent.EXTRA_TEXT,
                "https://a.app.qq.com/o/simple.jsp?pkgname=" + MyApp.getContext().getPackageName());
        intent.setType("text/plain");//纯文本
        // createChooser makes the system show an app picker every time, rather than reusing a
        // default app.
        startActivity(Intent.createChooser(intent, "分享到"));
    }

    /**
     * 获取版本名称号
     */
    private String getVersion() {
        // Reads versionName from the installed package's own PackageInfo; any failure, such as
        // NameNotFoundException, is printed and turns into "".
        try {
            PackageManager packageManager = this.getPackageManager();
            String pkgName = this.getPackageName();
            PackageInfo packageInfo = packageManager.getPackageInfo(pkgName, 0);
            return packageInfo.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    private void initView() {
        mBtLeft = findViewById(R.id.bt_left);
        mImgUserLogo = findViewById(R.id.img_user_logo);
        mIdBtQuetion = findViewById(R.id.id_bt_quetion);
        mIdBtShare = findViewById(R.id.id_bt_share);
        mIdBtUpdate = findViewById(R.id.id_bt_update);
        mIdServer = findViewById(R.id.id_server);
        mIdPrivate = findViewById(R.id.id_private);
        mIdBtExit = findViewById(R.id.id_bt_exit);
        mIdLeft = findViewById(R.id.id_left);
        mIdDrawlayout = findViewById(R.id.id_drawlayout);
        // The activity itself listens on bt_left, bt_request_sd, bt_share_list and bt_share_sdk;
        // onClick tells them apart by view id.
        mBtLeft.setOnClickListener(this);
        mIdTbLine = findViewById(R.id.id_tb_line);
        mIdViewPager = findViewById(R.id.id_view_pager);
        mBtRequestSd = findViewById(R.id.bt_request_sd);
        mIdEmpty = findViewById(R.id.id_empty);
        mBtRequestSd.setOnClickListener(this);
        mBtShareList = findViewById(R.id.bt_share_list);
        mBtShareSdk = findViewById(R.id.bt_share_sdk);
        mBtShareList.setOnClickListener(this);
        mBtShareSdk.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_left:
                // Opens the drawer from the start edge, which is left in left-to-right layouts.
                mIdDrawlayout.openDrawer(Gravity.START);
                break;
            case R.id.bt_request_sd:
                // Asks for storage access with a stated purpose; on grant it runs the same loading
                // path that onCreate uses, and on refusal it only shows a toast, so the empty
                // panel stays visible.
                YYPerUtils.sdThree(this, "存储权限申请目的：\n读取本地文件、管理文件、分享文件、删除文件", new OnPerListener() {
                    @Override
                    public void result(boolean isGranted, String message) {
                        if (isGranted) {
                            getAllData();
                        } else {
                            ToastUtil.warning("缺少必要权限");
                        }
                    }
                });
                break;
            case R.id.bt_share_list:
                YYSDK.getInstance().jumpShareList(this);
                break;
            case R.id.bt_share_sdk:
                YYSDK.getInstance().jumpShareSDK(this);
                break;
        }
    }

    private void getAllData() {
        // The loading dialog stays up until the initData callback hides it on the UI thread.
        LoadingDialog.show(this, LoadingDialog.DialogType.CENTER, false, "文件加载中，请稍候……");
        // The HTTP server is started on the calling thread, before the background data load
        // begins.
        MyApp.getInstance().startHttpServer();
        BackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                MyApp.getInstance().initData(new OnBasicLitener() {
                    @Override
                    public void result(boolean isOK, String msg) {
                        // initData's callback may arrive off the main thread, so hiding the dialog
                        // and building views are posted back with runOnUiThread. isOK and msg are
                        // ignored, so the pager is built even when loading fails.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                LoadingDialog.hidden();
                                setViewPager();
                            }
                        });
                    }
                });
            }
        });
    }

    private void setViewPager() {
        // Hidden again here because this path is also reached after a permission grant, when the
        // panel is still visible.
        mIdEmpty.setVisibility(View.GONE);
        mFragments = new ArrayList<>();
        List<String> title = new ArrayList<>();
        title.add("应用列表");
        mFragments.add(new Fragment_App(this));
        // Tab 0 is always the app list; then there is one Fragment_File per FileType in
        // declaration order, skipping Uknow. For example, a FileType with five values including
        // Uknow gives 1 + 4 = 5 tabs. Titles and fragments are added together so index i of each
        // list refers to the same page.
        for (SearchSDK.FileType fileType : SearchSDK.FileType.values()) {
            if (!fileType.equals(SearchSDK.FileType.Uknow)) {
                title.add(fileType.getName());
                mFragments.add(new Fragment_File(this, fileType));
            }
        }
        mTitles = title.toArray(new String[title.size()]);
        mIdViewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
        // Keeps one page on each side of the current one alive, so a swipe to a neighbour does not
        // rebuild it.
        mIdViewPager.setOffscreenPageLimit(1);
        setTabLayout(mIdViewPager, mIdTbLine);
    }

    /**
     * Serves the fragment instances already built in mFragments instead of creating them on
     * demand, so getItem, getCount and getPageTitle all depend on setViewPager having filled both
     * lists first.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {
        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }

    private void setTabLayout(ViewPager viewPager, YYTabLayout tabLayout) {
        // Hands the same titles array and pager to the tab bar so tabs and pages line up by index;
        // both selection callbacks are left empty.
        tabLayout.setData(mTitles, viewPager, new YYTabLayout.OnSelectListener() {
            @Override
            public void select(int position) {
            }

            @Override
            public void selectAgain(int position) {
            }
        });
    }

}
