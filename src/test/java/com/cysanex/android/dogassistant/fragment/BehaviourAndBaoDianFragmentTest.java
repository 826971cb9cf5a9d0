/*
 * Hosts each fragment alone in a plain FragmentActivity and checks that a tap starts
 * ContentActivity with the title, text title, content and image id of the entry at the same index
 * in MyApplication.contains' behaviour list. Both fragments are compared with that one list. The
 * host field keeps the activity so assertOpened can read its next started intent.
 */
package com.cysanex.android.dogassistant.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import com.cysanex.android.dogassistant.AppDriver;
import com.cysanex.android.dogassistant.Config;
import com.cysanex.android.dogassistant.activity.ContentActivity;
import com.cysanex.android.dogassistant.R;
import com.cysanex.android.dogassistant.base.MyApplication;
import com.cysanex.android.dogassistant.bean.BehaviourBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BehaviourAndBaoDianFragmentTest {
    private FragmentActivity host;

    private FragmentActivity host(Fragment fragment) {
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow adds the fragment at once, and idling then lets the list lay out before rows
        // are looked up.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        AppDriver.idle();
        return host;
    }

    /**
     * The index must be that of the tapped row; both tests tap index 2 and pass 2.
     */
    private void assertOpened(int article) {
        BehaviourBean bean = MyApplication.contains.getBehaviourList().get(article);
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(ContentActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(bean.getTitle(), intent.getStringExtra("title"));
        assertEquals(bean.getTitle(), intent.getStringExtra("textTitle"));
        assertEquals(bean.getContent(), intent.getStringExtra("content"));
        // An image id missing from the extras reads as 0 and fails the comparison.
        assertEquals(bean.getImgResId(), intent.getIntExtra("imageId", 0));
    }

    @Test
    public void aBehaviourTapOpensThatArticle() {
        RecyclerView list = host(new BehaviourFragment()).findViewById(R.id.behaviour_recycle);
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertOpened(2);
    }

    @Test
    public void aBaoDianBannerOpensItsRowsArticleAndTheDogIconToastsItsCategory() {
        ListView list = host(new BaoDianFragment()).findViewById(R.id.lv_bd_item);
        // The row is built straight from the adapter, so the taps work whether or not the ListView
        // laid that row out.
        View row = list.getAdapter().getView(2, null, list);
        row.findViewById(R.id.bd_banner).performClick();
        assertOpened(2);
        row.findViewById(R.id.bd_dog_icon).performClick();
        // The dog icon's toast shows the entry of Config.category_titles at the row's index.
        assertEquals(Config.category_titles[2], ShadowToast.getTextOfLatestToast());
    }
}
