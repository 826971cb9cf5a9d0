/*
 * Checks how VipUtilsNew's state follows the "vip" SharedPreferences file, which the tests also
 * write directly. The states seen are 2 while a request id is kept, 1 for a live expiryDate, 0 for
 * an expiryDate in the past or unreadable, and -1 when nothing applies. A legacy expiryTime long
 * is turned into a date thirty days ahead. Plan codes map to term lengths, and an unknown code
 * stores an empty date.
 */
package com.pay.vip;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class VipUtilsNewTest {
    private SharedPreferences vip;

    @Before
    public void prefs() {
        // The Application has run VipUtilsNew.init.
        vip = RuntimeEnvironment.getApplication().getSharedPreferences("vip", Context.MODE_PRIVATE);
    }

    @Test
    public void aRequestIdOutranksTheExpiryUntilRemoved() {
        VipUtilsNew.keepRequestId("order-1");
        assertEquals(2, VipUtilsNew.getVipState());
        assertEquals("order-1", VipUtilsNew.getRequestId());
        VipUtilsNew.removeRequestId();
        assertEquals(-1, VipUtilsNew.getVipState());
    }

    @Test
    public void theExpiryDateDecidesBetweenVipAndExpired() {
        VipUtilsNew.setUserVip(1);
        assertEquals(1, VipUtilsNew.getVipState());
        // A date in the past reads as expired, and so does text that does not parse as a date.
        vip.edit().putString("expiryDate", "2020-01-01 10").commit();
        assertEquals(0, VipUtilsNew.getVipState());
        vip.edit().putString("expiryDate", "not a date").commit();
        assertEquals(0, VipUtilsNew.getVipState());
    }

    @Test
    public void aLegacyExpiryTimeBecomesThirtyDaysFromTheNextCallOn() {
        vip.edit().putLong("expiryTime", 1500000000000L).commit();
        // The first call after a legacy expiryTime still gives -1, but it clears that value to 0
        // and writes an expiryDate thirty days ahead, so only the next call sees VIP.
        assertEquals(-1, VipUtilsNew.getVipState());
        assertEquals(0L, vip.getLong("expiryTime", -1));
        assertEquals(VipUtilsNew.getNdate(30), vip.getString("expiryDate", ""));
        assertEquals(1, VipUtilsNew.getVipState());
    }

    @Test
    public void planCodesMapToTheirTermsAndAnUnknownCodeToNone() {
        assertEquals(VipUtilsNew.getNdate(7), VipUtilsNew.getTime(1));
        assertEquals(VipUtilsNew.getNdate(365), VipUtilsNew.getTime(4));
        VipUtilsNew.setUserVip(9);
        assertEquals("", vip.getString("expiryDate", null));
        assertEquals(-1, VipUtilsNew.getVipState());
    }
}
