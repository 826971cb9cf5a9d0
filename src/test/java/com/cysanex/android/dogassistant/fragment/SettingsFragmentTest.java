/*
 * Tests the app's settings screen along two routes. In the first, the home screen's pager is moved
 * to page 4 and its yes and no buttons are clicked. In the second, SettingsFragment is added alone
 * to a bare AppCompatActivity and each row is clicked. Every check reads the Intent that
 * AppDriver.click returns: its action, store link, mail extra or target class. The rate row also
 * opens a popup, and the window dimming is checked before and after that popup is used.
 */
package com.cysanex.android.dogassistant.fragment;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.widget.PopupWindow;

import com.cysanex.android.dogassistant.AppDriver;
import com.cysanex.android.dogassistant.R;
import com.cysanex.android.dogassistant.activity.MainActivity;
import com.cysanex.android.dogassistant.activity.PlayVideoWebViewActivity;
import com.cysanex.android.dogassistant.view.MyViewPager;
import com.lafonapps.common.feedback.activity.WenJuanActivity;
import com.xinmang.feedbackproject.FeedBackActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The more tab, and SettingsFragment hosted by an activity. */
@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentTest {

    @Test
    public void theMoreTabRatesInTheStoreOrOpensFeedback() {
        MainActivity home = AppDriver.startHome();
        ((MyViewPager) home.findViewById(R.id.main_viewpager)).setCurrentItem(4);
        AppDriver.idle();
        // The yes button must lead to the app's store page, and the no button must lead to
        // FeedBackActivity.
        Intent store = AppDriver.click(home, home.findViewById(R.id.feedback_yes));
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.cysanex.android.dogassistant", store.getDataString());
        assertEquals(FeedBackActivity.class.getName(), AppDriver.click(home, home.findViewById(R.id.feedback_no)).getComponent().getClassName());
    }

    @Test
    public void hostedSettingsRowsDoTheirPart() {
        // This host has no layout of its own, so every view found below comes from the fragment,
        // which is placed in android.R.id.content.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Fragment settings = new SettingsFragment();
        // commitNow adds the fragment at once, so its views exist for the findViewById calls that
        // follow. A plain commit would leave them absent until the main looper ran.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, settings).commitNow();

        assertEquals(PlayVideoWebViewActivity.class.getName(), AppDriver.click(host, host.findViewById(R.id.tv_live)).getComponent().getClassName());
        Intent mail = AppDriver.click(host, host.findViewById(R.id.tv_feedback));
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertArrayEquals(new String[] {"feedback@mail.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals(WenJuanActivity.class.getName(), AppDriver.click(host, host.findViewById(R.id.tv_wenjuan)).getComponent().getClassName());

        AppDriver.click(host, host.findViewById(R.id.tv_rate));
        // Robolectric's shadow of the application records the most recent PopupWindow shown, and
        // the rate row's popup is taken from there.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // While the popup shows, the host window is dimmed to alpha 0.7. After the comment choice,
        // the alpha must be back at 1 and the popup dismissed.
        assertEquals(0.7f, host.getWindow().getAttributes().alpha, 0.001f);
        Intent store = AppDriver.click(host, popup.getContentView().findViewById(R.id.pop_tv_comment));
        assertEquals("market://details?id=com.cysanex.android.dogassistant", store.getDataString());
        assertEquals(1f, host.getWindow().getAttributes().alpha, 0.001f);
        assertTrue(!popup.isShowing());
    }
}
