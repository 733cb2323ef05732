/*
 * Shows a URL, taken from the "url" extra, in a WebView with zoom enabled and a fixed Referer
 * header. A progress bar hides when loading reaches 100. start builds the intent with
 * FLAG_ACTIVITY_NEW_TASK. Back steps through the WebView's history before falling through to the
 * base class, which finishes the task.
 */
package com.example.raccoon.dialogwidget.app.activity;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import java.util.HashMap;
import java.util.Map;

public class BuiltInWebActivity extends AppBaseActivity {
    public static Map<String, String> HEADERS = new HashMap<>(1);

    public WebView webView;
    public String url;

    static {
        // The header map is only sent with the first loadUrl. Later navigations go through
        // shouldOverrideUrlLoading, which loads without it.
        HEADERS.put("Referer", "https://widget-home.example");
    }

    public static void start(Context context, String url) {
        Intent intent = new Intent(context, BuiltInWebActivity.class);
        // NEW_TASK is needed so the activity can be started from a context that is not an
        // Activity, such as the application.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return 2131492897;
    }

    @Override
    public boolean isLightStatusBar() {
        return false;
    }

    @Override
    public int getToolbarId() {
        return 0;
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        url = intent.getStringExtra("url");
        final ProgressBar progressBar = findViewById(2131296926);
        webView = findViewById(2131297265);
        WebSettings webSettings = webView.getSettings();
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webView.loadUrl(url, HEADERS);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Every requested link is loaded in this same WebView, and returning true tells
                // the WebView the request was handled here.
                view.loadUrl(request.getUrl().toString());
                return true;
            }
        });
        webView.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The bar hides only at exactly 100. Any lower value shows it again with that
                // value; for example, 40 shows 40 percent.
                if(newProgress == 100){
                    progressBar.setVisibility(View.GONE);
                }
                else {
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void onBtnClick(View view) {

    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // With no history left, the key falls to the base onKeyUp, which finishes the activity and
        // removes its task.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }
}
