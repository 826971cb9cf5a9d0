package com.cysanex.android.dogassistant.base;

import android.app.Application;
import android.content.res.Resources;

import com.cysanex.android.dogassistant.bean.Contains;
import com.cysanex.android.dogassistant.utils.SoundPoolUtils;
import com.pay.vip.VipUtilsNew;

/**
 * The Application: sets up the VIP store, the article lists and the shared sound pool.
 */
public class MyApplication extends Application {

    /**
     * The screens that MyActivity lays out: bindView gives the layout, then initData and initView run.
     */
    public interface IActivity {
        int bindView();

        void initView();

        void initData();
    }

    public static Contains contains;
    public static SoundPoolUtils poolUtils;
    private static Resources appResources;

    public static Resources getAppResources() {
        return appResources;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // SoundPoolUtils reads its strings through getAppResources, so this is set before the pool.
        appResources = getResources();
        VipUtilsNew.init(this);
        contains = new Contains(appResources);
        poolUtils = SoundPoolUtils.getInstance(this);
    }
}
