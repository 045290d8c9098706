package com.taltevo.android.pay;

import android.text.TextUtils;

import com.taltevo.android.pay.v2.PayMethod;
import com.taltevo.rest.promotion.order.PayMethodDTO;

public class PayUtils {

    /**
     * Returns "" when there is no method or method DTO. Otherwise gives the payment name, then an
     * optional "-walletName", then the balance in yuan when there is a wallet.
     */
    public static String getPayMethodDisplayName(PayMethod payMethod) {
        String displayName = "";
        if (payMethod != null && payMethod.payMethodDTO != null) {
            displayName = payMethod.payMethodDTO.getPaymentName();
            if (payMethod.walletDTO != null) {
                if (!TextUtils.isEmpty(payMethod.walletDTO.getName())) {
                    displayName += "-" + payMethod.walletDTO.getName();
                }
                // The balance is taken in cents and divided by 100 as a float, so 1234 shows as
                // "(剩余￥12.34)". Float rounding can show extra digits.
                float display = payMethod.walletDTO.getBalanceAmount();
                displayName += "(剩余￥"+display/100 +")";
            }
        }
        return displayName;
    }

}
