/** Stand-in for the donkingliang Banner library (not served by any registry): dp to pixel conversion. */
package com.donkingliang.banner;

import android.content.Context;

public class DensityUtils {

    public static int dp2px(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return Math.round(dp * density);
    }
}
