package com.taltevo.rest.promotion.merchant;

import lombok.Getter;
import lombok.Setter;

/**
 * Bank-card binding request. Only phone and bankName are marked required by the payment system.
 */
@Getter
@Setter
public class RequestToBindBankCardForPaymentCommand {

    //开户支行,非必传字段
    public String parentBankName;

    //开户省份,非必传字段
    public String bankProvince;

    //开户城市,非必传字段
    public String bankCity;

    //银行卡号
    public String cardNum;

    //客户手机号 对应支付系统文档变量:mobile (必需的)
    public String phone;

    //商户详情id
    public Long merchantId;

    //开户银行,即银行的bankCode 对应支付系统文档变量:bankCode (必需的)
    public String bankName;
}
