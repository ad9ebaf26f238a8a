package com.alnonix.autotool.Activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alnonix.autotool.R;
import com.alnonix.tiblebarlibrary.AlnonixTitleBar;

/**
 * 网页：显示extra "url"的页面，extra "title"为标题（服务协议、隐私政策等）
 */
public class WebViewActivity extends AppCompatActivity {

    private AlnonixTitleBar mIdTitleBar;
    private WebView mIdWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        mIdTitleBar = (AlnonixTitleBar) findViewById(R.id.id_title_bar);
        mIdWebView = (WebView) findViewById(R.id.id_web_view);

        mIdTitleBar.setTitle(getIntent().getStringExtra("title"));
        mIdTitleBar.setOnItemClickListener(new AlnonixTitleBar.onItemClickListener() {
            @Override
            public void onBackClick(View view) {
                finish();
            }

            @Override
            public void onTitleClick(View view) {

            }

            @Override
            public void onMenuClick(View view) {

            }
        });
        //页面内的链接仍在本页打开
        mIdWebView.setWebViewClient(new WebViewClient());
        mIdWebView.loadUrl(getIntent().getStringExtra("url"));
    }
}
