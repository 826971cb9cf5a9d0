/*
 * Covers the settings screen reached from the home toolbar. The @Before starts home, taps the
 * settings icon and builds SettingActivity from the intent that tap started, keeping its
 * controller so tests can pause and resume it. Rows are tapped through AppDriver.click, which
 * idles first and returns the next started intent, and started() reduces that intent to a class
 * name or a data string. Tests cover the rows, the rate popup, the feedback banner and its dialog,
 * the red points, and the comment dialog, whose count and flag live in the "commentDialog"
 * preferences.
 */
package com.cysanex.android.dogassistant.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cysanex.android.dogassistant.AppDriver;
import com.cysanex.android.dogassistant.R;
import com.cysanex.android.dogassistant.view.Feedback_view;
import com.cysanex.android.dogassistant.view.dialog.CommentDialog;
import com.lafonapps.common.feedback.activity.WenJuanActivity;
import com.xinmang.feedbackproject.FeedBackActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    /**
     * Data string expected from every intent that opens the store listing; the popup, banner
     * dialog and comment dialog tests share it.
     */
    static final String STORE_PAGE = "market://details?id=com.cysanex.android.dogassistant";
    /**
     * Kept so a test can pause and resume the settings page around another screen, making the
     * page's resume step run again.
     */
    private ActivityController<SettingActivity> controller;
    private SettingActivity settings;
    private MainActivity home;

    @Before
    public void openSettings() {
        home = AppDriver.startHome();
        home.findViewById(R.id.main_setting).performClick();
        // Building from the intent home started gives the settings page the same extras a real
        // launch would carry.
        controller = Robolectric.buildActivity(SettingActivity.class, shadowOf(home).getNextStartedActivity()).setup();
        settings = controller.get();
    }

    private Intent click(int id) {
        return AppDriver.click(settings, settings.findViewById(id));
    }

    /**
     * Explicit intents give their component's class name; implicit ones, such as the store link,
     * have no component, so their data URI is returned. A null intent throws here, so callers
     * check for null first wherever no screen may open.
     */
    static String started(Intent intent) {
        return intent.getComponent() != null ? intent.getComponent().getClassName() : intent.getDataString();
    }

    @Test
    public void eachRowOpensItsScreen() {
        assertEquals(PlayVideoWebViewActivity.class.getName(), started(click(R.id.tv_live)));
        assertEquals(FeedBackActivity.class.getName(), started(click(R.id.tv_feedback)));
        // The questionnaire intent is kept so its "url" extra can be checked as well as its
        // target.
        Intent survey = click(R.id.tv_wenjuan);
        assertEquals(WenJuanActivity.class.getName(), started(survey));
        assertEquals("https://www.wenjuan.in/s/6v6J7z/", survey.getStringExtra("url"));
        assertEquals(ThisVipActivity.class.getName(), started(click(R.id.tv_vip)));
        // Back finishes the settings page instead of starting anything.
        click(R.id.back);
        assertTrue(settings.isFinishing());
    }

    @Test
    public void theRatePopupDimsTheWindowUntilItCloses() {
        click(R.id.tv_rate);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        // While the popup shows, the window alpha is 0.7; a tap on one of its entries closes it
        // and brings alpha back to 1.
        assertEquals(0.7f, settings.getWindow().getAttributes().alpha, 0.001f);
        assertEquals(STORE_PAGE, started(AppDriver.click(settings, popup.getContentView().findViewById(R.id.pop_tv_comment))));
        assertFalse(popup.isShowing());
        assertEquals(1f, settings.getWindow().getAttributes().alpha, 0.001f);

        // The popup reference from the first opening is used again to reach the second entry.
        click(R.id.tv_rate);
        assertEquals(FeedBackActivity.class.getName(), started(AppDriver.click(settings, popup.getContentView().findViewById(R.id.pop_tv_fuc))));
    }

    @Test
    public void theFeedbackBannerOpensTheDialogWhoseButtonsDoTheirPart() {
        // Buttons and expected results pair up by index: the first opens feedback, the second
        // opens the store listing, and the third starts nothing, which the null entry stands for.
        int[] buttons = {R.id.feedback_ok, R.id.feedback_better, R.id.feedback_guanbi};
        String[] opens = {FeedBackActivity.class.getName(), STORE_PAGE, null};
        for (int i = 0; i < buttons.length; i++) {
            // The banner is tapped again on each round because every button closes the dialog.
            click(R.id.setting_feedback);
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            Intent intent = AppDriver.click(settings, dialog.findViewById(buttons[i]));
            // A null intent is mapped to null before started() is called, since started() cannot
            // take null.
            assertEquals(opens[i], intent == null ? null : started(intent));
            assertFalse(dialog.isShowing());
        }
    }

    @Test
    public void theFeedbackBannerSlidesOutUpAndFadesAway() {
        Feedback_view banner = settings.findViewById(R.id.setting_feedback);
        // A height above zero shows the banner was laid out, which the translation check below
        // depends on.
        assertTrue(banner.getHeight() > 0);
        banner.SlideOutUpAnimation();
        // One second on the looper clock lets the animation end; the banner is then fully
        // transparent and moved up by its own height.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(0f, banner.getAlpha(), 0.001f);
        assertEquals(-banner.getHeight(), banner.getTranslationY(), 0.001f);
    }

    @Test
    public void redPointsHideOnceTheVipPageWasSeenAndTheQuestionnaireDone() throws Exception {
        TextView vipPoint = settings.findViewById(R.id.tv_redPoint_2);
        TextView surveyPoint = settings.findViewById(R.id.tv_redPoint);
        // Both points start visible because each Robolectric test begins with empty preferences.
        assertEquals(View.VISIBLE, vipPoint.getVisibility());
        assertEquals(View.VISIBLE, surveyPoint.getVisibility());

        click(R.id.tv_vip);
        // Pausing and resuming the settings controller around the VIP page's setup acts like going
        // to that page and coming back, so the settings page looks at its points again on resume.
        controller.pause();
        // The VIP page is built without the click's intent; only its being set up matters to the
        // point.
        Robolectric.buildActivity(ThisVipActivity.class).setup();
        controller.resume();
        assertEquals(View.INVISIBLE, vipPoint.getVisibility());
        assertEquals(View.VISIBLE, surveyPoint.getVisibility());

        Intent survey = click(R.id.tv_wenjuan);
        controller.pause();
        // The point hides only after the questionnaire is submitted; the test submits it before
        // resuming the settings page.
        WenJuanActivity questionnaire = Robolectric.buildActivity(WenJuanActivity.class, survey).setup().get();
        questionnaire.submitButton.performClick();
        controller.resume();
        assertEquals(View.INVISIBLE, surveyPoint.getVisibility());
    }

    @Test
    public void theCommentDialogShowsItsTextsAndSavesDontShowAgain() {
        // Removes the intent left by the settings tap in @Before, so the next intent read from
        // home is the dialog's.
        shadowOf(home).clearNextStartedActivities();
        home.showCommentDialog();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(home.getString(R.string.comment_hint), ((TextView) dialog.findViewById(R.id.comment_hint)).getText().toString());
        assertEquals(home.getString(R.string.comment_grade), ((TextView) dialog.findViewById(R.id.comment_go_comment)).getText().toString());
        assertEquals(STORE_PAGE, started(AppDriver.click(home, dialog.findViewById(R.id.comment_go_comment))));
        assertFalse(dialog.isShowing());

        home.showCommentDialog();
        dialog = ShadowDialog.getLatestDialog();
        assertEquals(FeedBackActivity.class.getName(), started(AppDriver.click(home, dialog.findViewById(R.id.comment_feedback))));

        // Clearing the preferences makes sure the noOpenAgain flag read below was written by the
        // click that follows.
        home.getSharedPreferences("commentDialog", Context.MODE_PRIVATE).edit().clear().commit();
        home.showCommentDialog();
        dialog = ShadowDialog.getLatestDialog();
        // This button starts nothing, so the click returns null.
        assertNull(AppDriver.click(home, dialog.findViewById(R.id.comment_no_hint)));
        assertFalse(dialog.isShowing());
        assertTrue(home.getSharedPreferences("commentDialog", Context.MODE_PRIVATE).getBoolean("noOpenAgain", false));
    }

    @Test
    public void theCommentDialogShowsOnlyWhileItsCountIsThreeToFive() {
        SharedPreferences prefs = home.getSharedPreferences("commentDialog", Context.MODE_PRIVATE);
        // With no startNum stored, show() leaves the dialog hidden.
        CommentDialog dialog = new CommentDialog.Builder(home).create();
        dialog.show();
        assertFalse(dialog.isShowing());

        // A stored count of 5 makes show() display the dialog and raise the count to 6; after
        // dismiss, a second show() at 6 stays hidden, so 5 is the last count that shows it.
        prefs.edit().putInt("startNum", 5).commit();
        dialog = new CommentDialog.Builder(home).create();
        dialog.show();
        assertTrue(dialog.isShowing());
        assertEquals(6, prefs.getInt("startNum", 0));
        dialog.dismiss();
        dialog.show();
        assertFalse(dialog.isShowing());
    }
}
