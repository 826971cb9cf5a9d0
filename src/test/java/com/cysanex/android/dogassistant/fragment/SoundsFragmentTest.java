/*
 * Drives the sounds tab of a freshly started home screen, which @Before creates anew for each test
 * together with Robolectric's ShadowSoundPool. A tap on a row of the free or VIP list is judged by
 * which raw resources the pool reports as played. A VIP sound must first bring up a dialog and
 * then play once a season plan is bought. The banner must load its first image, turn by itself and
 * open ThisVipActivity when tapped.
 */
package com.cysanex.android.dogassistant.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.cysanex.android.dogassistant.AppDriver;
import com.cysanex.android.dogassistant.R;
import com.cysanex.android.dogassistant.activity.ThisVipActivity;
import com.pay.vip.VipUtilsNew;
import com.youth.banner.Banner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSoundPool;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SoundsFragmentTest {
    private Activity home;
    private ShadowSoundPool pool;

    @Before
    public void startApp() throws Exception {
        home = AppDriver.startHome();
        pool = AppDriver.soundPool();
    }

    /**
     * Rows are found by adapter position, so the row must already be laid out. An unbound position
     * gives a null view holder, and this line then throws a NullPointerException.
     */
    private void tap(int listId, int position) {
        RecyclerView list = home.findViewById(listId);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void aTapPlaysThatSound() {
        tap(R.id.sounds_recycle, 2);
        assertTrue(pool.wasResourcePlayed(R.raw.music_2));
        assertFalse(pool.wasResourcePlayed(R.raw.music_0));
    }

    @Test
    public void aVipSoundAsksForVipUntilAPlanIsBought() throws Exception {
        tap(R.id.vip_sounds_recycle, 1);
        assertFalse(pool.wasResourcePlayed(R.raw.m_2));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("该资源需VIP才可使用哟", ((TextView) dialog.findViewById(R.id.tv_tips)).getText().toString());

        // The pay button only has to close the dialog. The purchase itself is made through
        // AppDriver.buyVip with the season plan's view id, after which the VIP state must read 1.
        dialog.findViewById(R.id.btn_vip_pay).performClick();
        assertFalse(dialog.isShowing());
        AppDriver.buyVip(home, R.id.tv_season_pay);
        assertEquals(1, VipUtilsNew.getVipState());

        tap(R.id.vip_sounds_recycle, 1);
        assertTrue(pool.wasResourcePlayed(R.raw.m_2));
    }

    @Test
    public void theBannerShowsItsImagesTurnsByItselfAndATapOpensTheVipPage() throws Exception {
        final Banner banner = home.findViewById(R.id.banner);
        // The first page's drawable is polled for with AppDriver.await rather than checked once,
        // since the image may arrive after the banner starts.
        assertTrue(AppDriver.await(() -> ((ImageView) banner.getChildAt(0)).getDrawable() != null));
        assertEquals(0, banner.getCurrentItem());
        // For one 1500 ms step to move the banner from page 0 to page 1, the app's delay must be
        // at most 1500 ms and above 750 ms, or it would turn twice. Banner's default of 2000 ms
        // would not fire in time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals(1, banner.getCurrentItem());

        banner.getChildAt(0).performClick();
        assertEquals(ThisVipActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
}
