/*
 * Extends the purchase order command with what a merchant order needs: the goods and their detail
 * descriptions, a return URL and host, payer information, a payment merchant id and general bill
 * creation data. It only carries data, which callers fill through the setters or public fields.
 */
package com.taltevo.rest.promotion.order;

import com.taltevo.discover.ItemType;

import java.util.List;

public class CreateMerchantOrderCommand extends CreatePurchaseOrderCommand {

    /**
     * ItemType names the element class of each list, because generic type arguments are erased at
     * runtime and cannot be read from the list itself.
     */
    @ItemType(GoodDTO.class)
    public List<GoodDTO> goods;
    @ItemType(OrderDescriptionEntity.class)
    public List<OrderDescriptionEntity> goodsDetail;

    /**
     * The return URL and host are kept as separate strings, and nothing here joins or checks them.
     */
    public String returnUrl;

    public String returnHost;
    /**
     * 支付方
     */
    public PayerInfoDTO payerInfo;


    public Long paymentMerchantId;

    public CreateGeneralBillInfo createBillInfo;

    public CreateGeneralBillInfo getCreateBillInfo() {
        return createBillInfo;
    }

    public List<GoodDTO> getGoods() {
        return goods;
    }

    public List<OrderDescriptionEntity> getGoodsDetail() {
        return goodsDetail;
    }

    public PayerInfoDTO getPayerInfo() {
        return payerInfo;
    }

    public Long getPaymentMerchantId() {
        return paymentMerchantId;
    }

    public String getReturnHost() {
        return returnHost;
    }

    public String getReturnUrl() {
        return returnUrl;
    }

    public void setCreateBillInfo(CreateGeneralBillInfo createBillInfo) {
        this.createBillInfo = createBillInfo;
    }

    public void setGoods(List<GoodDTO> goods) {
        this.goods = goods;
    }

    public void setGoodsDetail(List<OrderDescriptionEntity> goodsDetail) {
        this.goodsDetail = goodsDetail;
    }

    public void setPayerInfo(PayerInfoDTO payerInfo) {
        this.payerInfo = payerInfo;
    }

    public void setPaymentMerchantId(Long paymentMerchantId) {
        this.paymentMerchantId = paymentMerchantId;
    }

    public void setReturnHost(String returnHost) {
        this.returnHost = returnHost;
    }

    public void setReturnUrl(String returnUrl) {
        this.returnUrl = returnUrl;
    }
}
