/*
 * Tests the whistle tab, which is page 1 of the home pager. Tapping a grid item plays its sound.
 * Each item's edit button opens a dialog: its yes button renames the whistle, shows the new name
 * and stores it in the share_data preferences, while cancel leaves the name as it was. Yes with an
 * empty field keeps the old name but still stores an entry. Helpers find items by adapter position
 * and the open dialog through ShadowDialog. The whistle list in MyApplication.poolUtils outlives
 * each test, so @After sets every name back to its describe text.
 */
package com.cysanex.android.dogassistant.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cysanex.android.dogassistant.AppDriver;
import com.cysanex.android.dogassistant.R;
import com.cysanex.android.dogassistant.base.MyApplication;
import com.cysanex.android.dogassistant.bean.SoundBean;
import com.cysanex.android.dogassistant.view.MyViewPager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSoundPool;


@RunWith(RobolectricTestRunner.class)
public class WhistleFragmentTest {
    private Activity home;

    @Before
    public void openWhistles() {
        home = startOnWhistles();
    }

    @After
    public void restoreNames() {
        // The whistle list is static: what a fresh process would build again.
        for (SoundBean bean : MyApplication.poolUtils.getWhistleList()) {
            bean.setName(bean.getDescribe());
        }
    }

    private static Activity startOnWhistles() {
        Activity activity = AppDriver.startHome();
        ((MyViewPager) activity.findViewById(R.id.main_viewpager)).setCurrentItem(1);
        AppDriver.idle();
        return activity;
    }

    private View item(int position) {
        RecyclerView grid = home.findViewById(R.id.whistle_recycle);
        // Only items laid out in the grid have a view holder. An unbound position gives null and a
        // NullPointerException here.
        return grid.findViewHolderForAdapterPosition(position).itemView;
    }

    private String shownName(int position) {
        return ((TextView) item(position).findViewById(R.id.item_whistle_name)).getText().toString();
    }

    private Dialog edit(int position) {
        item(position).findViewById(R.id.item_whistle_edit).performClick();
        AppDriver.idle();
        // getLatestDialog returns the dialog most recently shown. If the edit button opened
        // nothing new, this would be an earlier dismissed dialog and the isShowing assert would
        // fail.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    private static void press(Dialog dialog, int buttonId) {
        dialog.findViewById(buttonId).performClick();
        AppDriver.idle();
    }

    /**
     * The key is the whistle's default name, and null means nothing was ever stored under it.
     */
    private String saved(String key) {
        return home.getSharedPreferences("share_data", Context.MODE_PRIVATE).getString(key, null);
    }

    @Test
    public void aTapPlaysThatWhistle() throws Exception {
        ShadowSoundPool pool = AppDriver.soundPool();
        item(3).performClick();
        assertTrue(pool.wasResourcePlayed(R.raw.music_23));
        assertFalse(pool.wasResourcePlayed(R.raw.music_20));
    }

    @Test
    public void aNewNameIsShownAndKeptAfterARestart() {
        Dialog dialog = edit(1);
        EditText field = dialog.findViewById(R.id.standed_edit);
        assertEquals("坐下", field.getText().toString());
        field.setText("Sit");
        press(dialog, R.id.standed_yes);
        assertFalse(dialog.isShowing());
        assertEquals("Sit", shownName(1));

        // The in-memory names are reset first, so the restarted screen can show Sit only by
        // reading it back from storage.
        restoreNames();
        home = startOnWhistles();
        assertEquals("Sit", shownName(1));
    }

    @Test
    public void cancelOrAClearedFieldKeepsTheName() {
        Dialog dialog = edit(2);
        ((EditText) dialog.findViewById(R.id.standed_edit)).setText("Go");
        press(dialog, R.id.standed_cancel);
        assertFalse(dialog.isShowing());
        assertEquals("前进", shownName(2));
        // Cancel stores nothing, so there is no entry under the default name.
        assertNull(saved("前进"));

        dialog = edit(2);
        ((EditText) dialog.findViewById(R.id.standed_edit)).setText("");
        press(dialog, R.id.standed_yes);
        assertFalse(dialog.isShowing());
        assertEquals("前进", shownName(2));
        // Yes with a cleared field keeps the old name but still writes an entry: the default name
        // stored under itself.
        assertEquals("前进", saved("前进"));
    }
}
