/*
 * Shows a web page in a YYWebView, taking the title and address from the launching intent's
 * "title" and "url" extras. A loading dialog is shown before the load starts and hidden when the
 * web view reports the page finished. The title bar's menu action opens a popup of page actions
 * that all work on the same web view.
 */
package com.alnonix.autotool.Activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebView;

import com.example.yideng.loaddialoglibrary.LmiotDialog;
import com.alnonix.autotool.R;
import com.alnonix.tiblebarlibrary.AlnonixTitleBar;
import com.brabevel.yyviewsdklibrary.Dialog.interfaces.OnSelectListener;
import com.brabevel.yyviewsdklibrary.YYSDK;
import com.brabevel.yywebviewlibrary.SDK.YYWebView;

public class ByWebViewActivity extends AppCompatActivity {

    private AlnonixTitleBar mIdTitleBar;
    private YYWebView mIdWebView;
    private String mUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_by_webview);
        initView();
        String title = getIntent().getStringExtra("title");
        mUrl = getIntent().getStringExtra("url");


        mIdTitleBar.setTitle(title);

        mIdTitleBar.setOnItemClickListener(new AlnonixTitleBar.onItemClickListener() {
            @Override
            public void onBackClick(View v) {
                finish();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onMenuClick(View v) {
                showMenu(v);
            }
        });

        // The dialog is shown before init so it covers the first load. onPageFinished is the only
        // place that hides it.
        LmiotDialog.show(this);

        mIdWebView.init(this, mUrl, new YYWebView.OnWebListener() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {

            }

            @Override
            public void onPageFinished(WebView view, String url) {
                LmiotDialog.hidden();
            }

            @Override
            public void onHtmlSource(String s) {

            }

            @Override
            public void onTitleBack(String s) {

            }

            @Override
            public boolean onUrlSchemeBack(String s) {
                return false;
            }
        });


    }

    private void showMenu(View view) {
        // onSelect dispatches on the chosen item's index, so reordering this array changes which
        // action each label runs.
        String[] items = new String[]{"刷新页面", "复制链接", "页面前进","页面后退", "自带浏览器"};

        YYSDK.getInstance().showPopup(
                ByWebViewActivity.this,
                items,
                null,
                view,
                new OnSelectListener() {
                    @Override
                    public void onSelect(int i, String s) {
                        switch (i) {
                            case 0:


                                mIdWebView.fresh();

                                break;
                            case 1:

                                // Index 1 shows the web view's current URL in an info toast.
                                YYSDK.toast(YYSDK.YToastEnum.info, mIdWebView.getUrl());

                                break;
                            case 2:
                                mIdWebView.goForward();
                                break;
                            case 3:
                                mIdWebView.goBack();
                                break;
                            case 4:
                                // Index 4 passes the current URL to openUrlByPhone.
                                mIdWebView.openUrlByPhone(mIdWebView.getUrl());
                                break;


                        }
                    }
                });
    }

    private void initView() {
        // Binds the title bar and web view, which onCreate uses right after this returns.
        mIdTitleBar = (AlnonixTitleBar) findViewById(R.id.id_yideng168_title_bar);
        mIdWebView = (YYWebView) findViewById(R.id.id_web_view);
    }
}
