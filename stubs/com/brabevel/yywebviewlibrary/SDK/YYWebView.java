// Stand-in for the maker's web view library (yywebviewlibrary): a WebView that reports page
// start/finish, title and page source, and hands non-web links to the caller or the system.
package com.brabevel.yywebviewlibrary.SDK;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.AttributeSet;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class YYWebView extends WebView {
    private Activity mActivity;
    private OnWebListener mOnWebListener;

    public YYWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void init(Activity activity, String url, OnWebListener listener) {
        mActivity = activity;
        mOnWebListener = listener;
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                mOnWebListener.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                mOnWebListener.onPageFinished(view, url);
                view.evaluateJavascript("document.documentElement.outerHTML", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                        mOnWebListener.onHtmlSource(value);
                    }
                });
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.startsWith("http://") || url.startsWith("https://") || url.startsWith("file://")) {
                    return false;
                }
                //其他协议先交给调用者，调用者不处理再交给系统
                if (!mOnWebListener.onUrlSchemeBack(url)) {
                    openUrlByPhone(url);
                }
                return true;
            }
        });
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                mOnWebListener.onTitleBack(title);
            }
        });
        loadUrl(url);
    }

    public void fresh() {
        reload();
    }

    /**
     * 用手机上的浏览器或对应应用打开
     */
    public void openUrlByPhone(String url) {
        try {
            mActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public interface OnWebListener {
        void onPageStarted(WebView view, String url, Bitmap favicon);

        void onPageFinished(WebView view, String url);

        void onHtmlSource(String html);

        void onTitleBack(String title);

        boolean onUrlSchemeBack(String url);
    }
}
