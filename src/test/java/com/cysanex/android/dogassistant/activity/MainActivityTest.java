/*
 * Checks the home screen's tab bar and pager, its two toolbar icons, and the first back press,
 * each on a fresh app from AppDriver.startHome.
 */
package com.cysanex.android.dogassistant.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.KeyEvent;
import android.widget.TextView;

import com.cysanex.android.dogassistant.AppDriver;
import com.cysanex.android.dogassistant.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void homeShowsFiveTabsKeptInStepWithThePages() {
        MainActivity home = AppDriver.startHome();
        String[] titles = new String[5];
        for (int i = 0; i < 5; i++) {
            titles[i] = ((TextView) home.tabLayout.getTitleView(i)).getText().toString();
        }
        // The titles are checked in order, and the count of five must match both the loop above
        // and the adapter count below.
        assertEquals(Arrays.asList("狗叫", "狗哨", "心情测试", "狗狗常识", "更多"), Arrays.asList(titles));
        assertEquals(5, home.viewPager.getAdapter().getCount());

        // A tab tap moves the pager; a swipe moves the tab.
        ((android.view.ViewGroup) home.tabLayout.getChildAt(0)).getChildAt(3).performClick();
        // A tap on the strip's fourth child should select page 3 once idling has let the pager
        // settle; the swipe is then simulated by setting the pager directly.
        AppDriver.idle();
        assertEquals(3, home.viewPager.getCurrentItem());
        home.viewPager.setCurrentItem(1);
        AppDriver.idle();
        assertEquals(1, home.tabLayout.getCurrentTab());

        // The permission request made during startup is still recorded on the shadow, although
        // startHome cleared the activities started on the way.
        assertTrue(Arrays.asList(shadowOf(home).getLastRequestedPermission().requestedPermissions)
                .contains(Manifest.permission.WRITE_EXTERNAL_STORAGE));
    }

    @Test
    public void toolbarIconsOpenVipAndSettings() {
        MainActivity home = AppDriver.startHome();
        home.findViewById(R.id.main_comment).performClick();
        assertEquals(ThisVipActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // Idling between the two clicks is needed because ButterKnife's debouncing ignores a
        // second click until the main looper has run.
        AppDriver.idle();
        home.findViewById(R.id.main_setting).performClick();
        assertEquals(SettingActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void oneBackShowsTheExitToast() {
        MainActivity home = AppDriver.startHome();
        // A true return shows the back key was consumed; a single press only shows the toast and
        // leaves the activity running.
        assertTrue(home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertTrue(!home.isFinishing());
    }
}
