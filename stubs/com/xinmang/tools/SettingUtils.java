/** Stand-in for the xinmang tools library (not served by any registry): opens the app's store page. */
package com.xinmang.tools;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

public class SettingUtils {

    private final Context context;

    private SettingUtils(Context context) {
        this.context = context;
    }

    public static SettingUtils getInstance(Context context) {
        return new SettingUtils(context);
    }

    public void goToMarket() {
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + context.getPackageName()));
        // The context may not be an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "未找到应用市场", Toast.LENGTH_SHORT).show();
        }
    }
}
