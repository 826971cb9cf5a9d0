/** Stand-in for the lafonapps common library (not served by any registry): sends the user to rate the app. */
package com.lafonapps.common.rate;

import android.app.Activity;

import com.xinmang.tools.SettingUtils;

public class AppRater {

    public static final AppRater defaultAppRater = new AppRater();

    private AppRater() {
    }

    public void goRating(Activity activity) {
        SettingUtils.getInstance(activity).goToMarket();
    }
}
