/**
 * Stand-in for the Alipay helper library (not served by any registry). There is no billing service
 * here, so a payment is never made unless a test asks for it with setPaidForTest.
 */
package com.alipay.base;

import android.app.Activity;

public class AliPayCommonConfig {

    public static AliPayCommonConfig sharedCommonConfig = new AliPayCommonConfig();

    /** Code of a payment that was not made (cancelled by the user). */
    private static final String NOT_PAID = "6001";

    private boolean paidForTest;

    /** For tests only; nothing in the app calls it. */
    public void setPaidForTest(boolean paid) {
        this.paidForTest = paid;
    }

    /** Answers synchronously on the calling thread. */
    public void pay(String productCode, double amount, Activity activity, PayCallBack callBack) {
        if (callBack == null) {
            return;
        }
        if (paidForTest) {
            callBack.paySuccess();
        } else {
            callBack.payFailure(NOT_PAID);
        }
    }
}
