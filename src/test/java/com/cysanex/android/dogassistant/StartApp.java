/*
 * Starts the app as the launcher would and prints what its first screen shows, for a person to
 * read rather than as a check. start() gets the launch intent from the package manager, builds
 * that activity through its whole lifecycle and drains the main looper. It then prints the tab
 * texts found by texts() and the row texts found by listed(). When the price.url property is set,
 * it points the price address there, taps the VIP icon and prints the VIP page's texts once prices
 * arrive or the ten-second wait ends.
 */
package com.cysanex.android.dogassistant;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.sellebex.Constant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * The README's start: starts the app under Robolectric as Android does (the manifest's
 * Application, then its MAIN/LAUNCHER activity) and prints what the first screen shows. Run it
 * with mvn -q test -Dtest=StartApp; with -Dprice.url=URL it also opens the VIP page and prints
 * its prices.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The class name comes from the manifest's launcher entry, so the screen printed follows
        // whatever activity the manifest declares; asSubclass fails at once if that class is not
        // an Activity.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity home = Robolectric.buildActivity(launcher, launch).setup().get();
        // Idling runs the work the activity posted during setup, so tabs and lists are filled
        // before their texts are read.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("Application: " + home.getApplication().getClass().getName());
        System.out.println("Screen: " + launcher.getName());
        System.out.println("Tabs: " + texts(home.findViewById(R.id.main_tablayout), new ArrayList<String>()));
        System.out.println("Sounds: " + listed((RecyclerView) home.findViewById(R.id.sounds_recycle)));
        System.out.println("VIP sounds: " + listed((RecyclerView) home.findViewById(R.id.vip_sounds_recycle)));

        String priceUrl = System.getProperty("price.url");
        if (priceUrl != null) {
            // Constant.PRICE_URL is a static field, so it has to be set before the tap that opens
            // the VIP page.
            Constant.PRICE_URL = priceUrl;
            home.findViewById(R.id.main_comment).performClick();
            Activity page = AppDriver.follow(home);
            AppDriver.awaitPrices(page);
            // The content frame's first child is the page's own layout root, so the walk starts
            // there.
            System.out.println("VIP page: " + texts(((FrameLayout) page.findViewById(android.R.id.content)).getChildAt(0), new ArrayList<String>()));
        }
    }

    /** Every entry of the list, bound through its adapter as the list shows it when scrolled. */
    private static List<String> listed(RecyclerView list) {
        // A row is created and bound for every adapter position instead of being read from the
        // RecyclerView, because the list only holds views for rows that fit on screen; an empty
        // adapter gives an empty list.
        List<String> names = new ArrayList<>();
        RecyclerView.Adapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            texts(holder.itemView, names);
        }
        return names;
    }

    /**
     * Depth-first walk that appends the text of each TextView with non-empty text, in layout
     * order, and returns the same list, so callers can collect from several roots into one list;
     * buttons are TextViews and are included too.
     */
    private static List<String> texts(View view, List<String> out) {
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }
}
