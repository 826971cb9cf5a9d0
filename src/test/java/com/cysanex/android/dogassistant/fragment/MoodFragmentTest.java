/*
 * Drives the fingerprint pad on the home screen's third page with touch events and checks which
 * sound the fragment's MediaPlayer plays and which text its TextSwitcher shows. The @Before gives
 * every MediaPlayer source a one-second clip, opens page 2 and finds the MoodFragment among the
 * added fragments. The VIP tests first press without VIP, pay in the dialog that appears and buy a
 * month plan through AppDriver.buyVip, so later presses count as a member's.
 */
package com.cysanex.android.dogassistant.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.media.MediaPlayer;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.widget.TextSwitcher;
import android.widget.TextView;

import com.cysanex.android.dogassistant.AppDriver;
import com.cysanex.android.dogassistant.R;
import com.cysanex.android.dogassistant.activity.MainActivity;
import com.cysanex.android.dogassistant.activity.ThisVipActivity;
import com.cysanex.android.dogassistant.view.MyViewPager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MoodFragmentTest {
    private static final String HINT = "请将狗狗的爪子放进指纹探测器";
    /**
     * The texts a finished scan may show; any other text counts as no mood.
     */
    private static final List<String> MOODS = Arrays.asList(MoodFragment.MOOD_CATEGORY);
    private MainActivity home;
    private MoodFragment mood;

    @Before
    public void openMood() {
        // Shadow media players need media info before they can prepare; this gives every source a
        // 1000 ms clip starting at 0.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        home = AppDriver.startHome();
        ((MyViewPager) home.findViewById(R.id.main_viewpager)).setCurrentItem(2);
        AppDriver.idle();
        // The loop keeps the last MoodFragment it finds; mood stays null if none was added.
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof MoodFragment) {
                mood = (MoodFragment) f;
            }
        }
    }

    private void touch(int action) {
        long now = SystemClock.uptimeMillis();
        // Each event uses the same current uptime for its down time and event time and the fixed
        // point 10,10 in the pad's coordinates.
        home.findViewById(R.id.sv_fingerprint).dispatchTouchEvent(MotionEvent.obtain(now, now, action, 10, 10, 0));
    }

    /** The press is timed with System.currentTimeMillis and cleared by a java.util.Timer: both run
     * on real time here, which the looper's clock does not follow. */
    private static void waitReal(long millis) throws InterruptedException {
        Thread.sleep(millis);
        AppDriver.idle();
    }

    private String shown() {
        // The switcher's current child is the text on screen.
        return ((TextView) ((TextSwitcher) home.findViewById(R.id.ts_mood)).getCurrentView()).getText().toString();
    }

    private static int source(MediaPlayer player) {
        return shadowOf(player).getSourceResId();
    }

    private void payInVipDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The pay button closes the dialog and starts the VIP page from home; the caller reads
        // that intent afterwards.
        dialog.findViewById(R.id.btn_vip_pay).performClick();
        assertFalse(dialog.isShowing());
    }

    private void becomeVip() throws Exception {
        touch(MotionEvent.ACTION_DOWN);
        touch(MotionEvent.ACTION_UP);
        payInVipDialog();
        // buyVip follows the VIP page that the dialog's pay button started from home.
        AppDriver.buyVip(home, R.id.tv_month_pay);
    }

    @Test
    public void withoutVipAPressAsksForVipAndPlaysNothing() {
        touch(MotionEvent.ACTION_DOWN);
        touch(MotionEvent.ACTION_UP);
        // Without VIP no player is created and the hint stays.
        assertNull(mood.mediaPlayer);
        assertEquals(HINT, shown());

        payInVipDialog();
        assertEquals(ThisVipActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aVipScanPlaysAndShowsAMoodForThreeSeconds() throws Exception {
        becomeVip();
        touch(MotionEvent.ACTION_DOWN);
        MediaPlayer scanning = mood.mediaPlayer;
        assertEquals(R.raw.scanning_noise, source(scanning));
        assertTrue(scanning.isPlaying());
        assertTrue(scanning.isLooping());
        // The press is held 1200 ms of real time; the 300 ms press in the next test shows no mood.
        waitReal(1200);

        touch(MotionEvent.ACTION_UP);
        // Release ends the looping scan player and replaces it with the one-shot completion sound.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(scanning).getState());
        assertEquals(R.raw.scan_complete, source(mood.mediaPlayer));
        assertTrue(mood.mediaPlayer.isPlaying());
        assertFalse(mood.mediaPlayer.isLooping());
        String line = shown();
        assertTrue(line, MOODS.contains(line));

        // The mood is still shown 2000 ms later; clearing it comes afterwards from the real-time
        // timer.
        waitReal(2000);
        assertEquals(line, shown());
        // Robolectric's TextSwitcher shadow writes the blank into the other child, so the switch
        // away from the line is what shows here.
        assertTrue(AppDriver.await(() -> !MOODS.contains(shown())));
    }

    @Test
    public void aShortVipPressShowsNoMoodAndStopsTheScan() throws Exception {
        becomeVip();
        touch(MotionEvent.ACTION_DOWN);
        MediaPlayer scanning = mood.mediaPlayer;
        assertTrue(scanning.isPlaying());
        // Releasing after 300 ms ends the scan without a completion sound and leaves the player
        // field null.
        waitReal(300);
        touch(MotionEvent.ACTION_UP);
        assertNull(mood.mediaPlayer);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(scanning).getState());
        assertEquals(HINT, shown());
    }

    @Test
    public void aVipPressThatThePagerTakesOverStopsTheScan() throws Exception {
        becomeVip();
        touch(MotionEvent.ACTION_DOWN);
        MediaPlayer scanning = mood.mediaPlayer;
        // ACTION_CANCEL, which a parent such as the pager sends when it takes over the gesture,
        // ends the scan and clears the player just as a short press does.
        touch(MotionEvent.ACTION_CANCEL);
        assertNull(mood.mediaPlayer);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(scanning).getState());
    }
}
