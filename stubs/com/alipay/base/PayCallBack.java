/** Stand-in for the Alipay helper library (not served by any registry): result of a payment. */
package com.alipay.base;

public interface PayCallBack {

    void paySuccess();

    void payFailure(String errorCode);
}
