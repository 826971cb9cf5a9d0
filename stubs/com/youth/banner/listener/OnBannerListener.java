/** Stand-in for the youth Banner library (not served by any registry): listener for taps on a banner page. */
package com.youth.banner.listener;

public interface OnBannerListener {

    void OnBannerClick(int position);
}
