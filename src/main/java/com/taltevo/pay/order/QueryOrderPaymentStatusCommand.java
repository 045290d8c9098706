/*
 * Parameters for asking an order's payment status: the order commit token, a nonce, a Long
 * timestamp and a query signature. Each is set by its own setter, and none can be read back
 * through a getter.
 */
package com.taltevo.pay.order;

public class QueryOrderPaymentStatusCommand {

    private String orderCommitNonce;
    private Long orderCommitTimestamp;
    private String orderCommitToken;
    private String querySignature;

    public void setOrderCommitNonce(String orderCommitNonce) {
        this.orderCommitNonce = orderCommitNonce;
    }

    public void setOrderCommitTimestamp(Long orderCommitTimestamp) {
        this.orderCommitTimestamp = orderCommitTimestamp;
    }

    public void setOrderCommitToken(String orderCommitToken) {
        this.orderCommitToken = orderCommitToken;
    }

    public void setQuerySignature(String querySignature) {
        this.querySignature = querySignature;
    }

}
