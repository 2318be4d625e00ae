/*
 * Shows a web page in an in-app WebView, taking the page title and address from the "title" and
 * "url" intent extras. A loading popup is shown before the load starts and is dismissed from
 * onPageFinished. Links clicked inside the page open in the same WebView, and the title bar's back
 * button finishes the activity.
 */
package com.lin.xhlfilemanager.Activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lin.xhlfilemanager.R;
import com.youyi.yyviewsdklibrary.Dialog.core.BasePopupView;
import com.youyi.yyviewsdklibrary.View.TitleBarView;
import com.youyi.yyviewsdklibrary.YYSDK;

/**
 * Desc：webview
 */
public class WebViewActivity extends BaseActivity {
    WebView mWebView;
    TitleBarView mIdTitleBar;

    private BasePopupView mShowLoading;
    private String mUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        initView();
        // The popup is created before the page load so onPageFinished always has a popup to
        // dismiss.
        mShowLoading = YYSDK.getInstance().showLoading(this, "加载中……");
        String title = getIntent().getStringExtra("title");
        mUrl = getIntent().getStringExtra("url");
        mIdTitleBar.setTitle(title);
        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onBackClick(View view) {
                finish();
            }

            @Override
            public void onMenuClick(View view) {

            }

            @Override
            public void onTitleClick(View view) {

            }
        });
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //设置在webView点击打开的新网页在当前界面显示,而不跳转到新的浏览器中
                view.loadUrl(url);
                // Returning true after loadUrl tells the WebView the link was handled here, so no
                // external browser opens.
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Runs on every page finish, including later pages reached through links, so
                // dismiss may be called again after the popup is gone.
                mShowLoading.dismiss();
            }
        });
        mWebView.loadUrl(mUrl);
    }

    private void initView() {
        mIdTitleBar = findViewById(R.id.id_title_bar);
        mWebView = findViewById(R.id.webView);
    }
}
