package com.cysanex.android.dogassistant.base;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * Base of the IActivity screens: lays out bindView(), binds the views, then runs initData()
 * before initView().
 */
public class MyActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApplication.IActivity screen = (MyApplication.IActivity) this;
        setContentView(screen.bindView());
        ButterKnife.bind(this);
        screen.initData();
        screen.initView();
    }

    /**
     * Ad hooks: a screen names where a banner or a native ad would go. No ad service is set up.
     */
    protected ViewGroup getBannerViewContainer() {
        return null;
    }

    protected boolean shouldShowNativeView() {
        return false;
    }

    protected ViewGroup getNativeViewContainer() {
        return null;
    }
}
