/*
 * Response envelope whose payload is a list of PayBankNameCode rows pairing area, city, bank and
 * union bank codes with names.
 */
package com.taltevo.rest.promotion.merchant.controller;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.promotion.merchant.PayBankNameCode;
import lombok.Getter;
import lombok.Setter;

import java.util.List;

/***
 *<ul>
 * 获取所有的银行名称和code的响应实体类
 *</ul>
 */
@Getter
@Setter
public class GetBankNameRestResponse extends RestResponseBase {
	public List<PayBankNameCode> response;
}
