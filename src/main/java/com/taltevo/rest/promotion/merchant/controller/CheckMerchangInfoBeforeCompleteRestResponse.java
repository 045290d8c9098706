/*
 * Response envelope extending RestResponseBase whose payload is a single MerchantDTO, the same
 * type several other merchant responses here return.
 */
package com.taltevo.rest.promotion.merchant.controller;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.promotion.merchant.MerchantDTO;
import lombok.Getter;
import lombok.Setter;

/***
 *<ul>
 * 用于商户设置联系方式的页面时，判断此用户是否可继续注册商户的响应实体类（除此外商户默认注册状态为完整所以用MerchantDTO）
 *</ul>
 */
@Getter
@Setter
public class CheckMerchangInfoBeforeCompleteRestResponse extends RestResponseBase {
    public MerchantDTO response;
}
