/*
 * Checks the knowledge tab from start to finish. It moves the home pager to its fourth page and
 * compares each row's title with MyApplication.contains' article list. It then taps the third row
 * and follows the ContentActivity that the tap started. On that page it checks the texts, waits
 * for the image load, and taps share to inspect the chooser intent.
 */
package com.cysanex.android.dogassistant.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.cysanex.android.dogassistant.AppDriver;
import com.cysanex.android.dogassistant.R;
import com.cysanex.android.dogassistant.base.MyApplication;
import com.cysanex.android.dogassistant.bean.KnowledgeBean;
import com.cysanex.android.dogassistant.view.MyViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class ContentActivityTest {

    /**
     * Reads a TextView's text as a String; the cast fails if the id names another kind of view.
     */
    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void theKnowledgeTabListsTheArticlesAndOpensTheTappedOneToReadAndShare() throws Exception {
        MainActivity home = AppDriver.startHome();
        ((MyViewPager) home.findViewById(R.id.main_viewpager)).setCurrentItem(3);
        // Idling lets the page switch and the list layout finish, since
        // findViewHolderForAdapterPosition returns null for rows that are not laid out.
        AppDriver.idle();
        RecyclerView list = home.findViewById(R.id.knowledge_recycle);
        List<KnowledgeBean> articles = MyApplication.contains.getKnowledgeList();
        List<String> expected = new ArrayList<>(), shown = new ArrayList<>();
        for (int i = 0; i < articles.size(); i++) {
            expected.add(articles.get(i).getTitle());
            // Every article's row must be laid out at this point; a longer list would give a null
            // holder here and stop with a NullPointerException rather than an assertion message.
            shown.add(((TextView) list.findViewHolderForAdapterPosition(i).itemView
                    .findViewById(R.id.item_article_title)).getText().toString());
        }
        assertEquals(expected, shown);

        // Position 2 is the third article, and the same index picks the expected bean below.
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        final ContentActivity page = AppDriver.follow(home);
        KnowledgeBean article = articles.get(2);
        assertEquals(article.getTitle(), text(page, R.id.content_title));
        assertEquals(article.getTitle(), text(page, R.id.content_text_title));
        assertEquals(article.getContent(), text(page, R.id.content_text_content));
        // Picasso hands its result over after a delay on the Robolectric clock, so the clock is moved on.
        final ImageView image = page.findViewById(R.id.content_image);
        assertTrue(AppDriver.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Each poll moves the looper clock on by 250 ms, so the ten-second real-time limit
                // of AppDriver.await leaves room for many clock steps before the image arrives.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
                return image.getDrawable() != null;
            }
        }));
        // Robolectric bitmaps carry a description of how they were made; for a resource decode it
        // holds "resource:" followed by the full resource name and a space, and the trailing space
        // stops a longer name with the same prefix from matching.
        String description = shadowOf(((BitmapDrawable) image.getDrawable()).getBitmap()).getDescription();
        assertTrue(description, description.contains("resource:" + page.getResources().getResourceName(article.getImgResId()) + " "));

        page.findViewById(R.id.content_share).performClick();
        AppDriver.idle();
        // The share button starts a chooser that wraps the SEND intent as EXTRA_INTENT, so text
        // and subject are read from that inner intent.
        Intent chooser = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(article.getContent(), send.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(article.getTitle(), send.getStringExtra(Intent.EXTRA_SUBJECT));
    }
}
