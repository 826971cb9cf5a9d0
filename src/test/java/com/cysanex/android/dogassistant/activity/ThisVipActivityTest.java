/*
 * Exercises the VIP page reached from the home toolbar, with prices read from the stubs/vip/gs
 * file and served by the local HTTP server that AppDriver.servePrices starts and points
 * Constant.PRICE_URL at. The server field lets @After stop it even when an assertion fails. Tests
 * cover the prices shown, a failed fetch, an unpaid and a paid purchase, and the purchase notes
 * link.
 */
package com.cysanex.android.dogassistant.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cysanex.android.dogassistant.AppDriver;
import com.cysanex.android.dogassistant.R;
import com.pay.activity.PurchaseDescriptionActivity;
import com.pay.vip.VipUtilsNew;
import com.sellebex.Constant;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.net.InetSocketAddress;
import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class ThisVipActivityTest {
    private HttpServer server;

    @After
    public void stopServer() {
        if (server != null) {
            server.stop(0);
        }
    }

    /**
     * Opens the VIP page the way a user does, so the page gets the intent home builds.
     */
    private Activity openVipPage() throws Exception {
        MainActivity home = AppDriver.startHome();
        home.findViewById(R.id.main_comment).performClick();
        return AppDriver.follow(home);
    }

    private static String text(Activity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    @Test
    public void showsThePlatformsPricesFromThePriceServer() throws Exception {
        server = AppDriver.servePrices();
        Activity page = openVipPage();
        assertTrue(AppDriver.awaitPrices(page));
        // The expected texts follow the prices in the stub file; changing that file means changing
        // these.
        assertEquals("￥6.0/每月", text(page, R.id.tv_cur_month_price));
        assertEquals("￥15.0/每季", text(page, R.id.tv_cur_season_price));
        assertEquals("￥45.0/每年", text(page, R.id.tv_cur_year_price));
        assertEquals("原价￥98.0/每年", text(page, R.id.tv_year_ori_price));
        TextView original = page.findViewById(R.id.tv_month_ori_price);
        assertEquals("原价￥12.0/每月", original.getText().toString());
        // The original price is shown struck through by a paint flag, not by text markup.
        assertTrue((original.getPaint().getFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        assertEquals("huawei", Constant.FLATFORM);
    }

    @Test
    public void aNetworkErrorShowsTheErrorLayoutAndDisablesThePlans() throws Exception {
        // A server bound to a free port and stopped at once leaves that port with nothing
        // listening, so the page's fetch fails to connect.
        HttpServer closed = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        Constant.PRICE_URL = "http://127.0.0.1:" + closed.getAddress().getPort() + "/vip/gs";
        closed.stop(0);
        final Activity page = openVipPage();
        // The plans are disabled only after the fetch has failed, so the test polls for it instead
        // of checking once.
        assertTrue(AppDriver.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !page.findViewById(R.id.tv_month_pay).isEnabled();
            }
        }));
        assertFalse(page.findViewById(R.id.tv_season_pay).isEnabled());
        assertFalse(page.findViewById(R.id.tv_year_pay).isEnabled());
        ViewGroup content = page.findViewById(android.R.id.content);
        // The error layout is added last to the content frame, so the final child is the one read.
        View shown = content.getChildAt(content.getChildCount() - 1);
        assertEquals("网络连接失败，请稍后再试", ((TextView) ((ViewGroup) shown).getChildAt(0)).getText().toString());
    }

    @Test
    public void anUnpaidPlanToastsTheFailureAndKeepsThePage() throws Exception {
        server = AppDriver.servePrices();
        Activity page = openVipPage();
        // Without the paid setting that AppDriver.buyVip applies, the purchase fails, and the VIP
        // state stays at -1.
        page.findViewById(R.id.tv_year_pay).performClick();
        assertEquals("支付失败6001", ShadowToast.getTextOfLatestToast());
        assertFalse(page.isFinishing());
        assertEquals(-1, VipUtilsNew.getVipState());
    }

    @Test
    public void aPaidPlanIsStoredAndShownAsBought() throws Exception {
        MainActivity home = AppDriver.startHome();
        home.findViewById(R.id.main_comment).performClick();
        // buyVip follows the intent this click started, so the click has to come first.
        AppDriver.buyVip(home, R.id.tv_season_pay);
        assertEquals(1, VipUtilsNew.getVipState());
        // The season plan is stored as a duration of 3.
        assertEquals(3, VipUtilsNew.getVipDuration());

        // A new VIP page reads the stored state, marks the bought plan and disables the month and
        // season buttons.
        Activity again = openVipPage();
        assertEquals("已购买", text(again, R.id.tv_season_pay));
        assertEquals("包月", text(again, R.id.tv_month_pay));
        assertFalse(again.findViewById(R.id.tv_month_pay).isEnabled());
        assertFalse(again.findViewById(R.id.tv_season_pay).isEnabled());
    }

    @Test
    public void thePurchaseNotesLinkOpensTheNotes() throws Exception {
        Activity page = openVipPage();
        page.findViewById(R.id.tv_purchase_desc).performClick();
        PurchaseDescriptionActivity notes = AppDriver.follow(page);
        ViewGroup content = notes.findViewById(android.R.id.content);
        // The notes layout is expected to have a TextView as its first inner view, with the notes
        // heading at the start of its text.
        String shown = ((TextView) ((ViewGroup) content.getChildAt(0)).getChildAt(0)).getText().toString();
        assertTrue(shown.startsWith("购买须知"));
    }
}
