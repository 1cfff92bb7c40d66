// Stand-in for the channel SDK's IPaymentCallback: told when a payment is reported paid.
package com.OkFramework.common;

public interface IPaymentCallback {
    void paySuccess(String result);
}
