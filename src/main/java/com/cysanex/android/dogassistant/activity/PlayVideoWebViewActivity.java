/*
 * Shows the live page full screen: start() opens this activity, and onCreate makes a WebView its
 * whole content and loads LIVE_URL into it.
 */
package com.cysanex.android.dogassistant.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Plays the live page in a WebView.
 */
public class PlayVideoWebViewActivity extends AppCompatActivity {
    static final String LIVE_URL = "https://content.example/dogassistant/live";

    public static void start(Context context) {
        context.startActivity(new Intent(context, PlayVideoWebViewActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps links the page follows inside this WebView instead of
        // handing them to a browser.
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        webView.loadUrl(LIVE_URL);
    }
}
