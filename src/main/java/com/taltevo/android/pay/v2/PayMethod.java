package com.taltevo.android.pay.v2;

import com.taltevo.rest.promotion.order.BusinessWalletDTO;
import com.taltevo.rest.promotion.order.PayMethodDTO;

/**
 * One way to pay an order: the pay method, and for a business wallet the wallet itself.
 */
public class PayMethod {
    public PayMethodDTO payMethodDTO;
    public BusinessWalletDTO walletDTO;
}
