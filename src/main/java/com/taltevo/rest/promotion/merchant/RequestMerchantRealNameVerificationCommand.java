/*
 * Request body for a merchant's real-name verification, carrying the identity type, identity
 * number, name and two ID-card images as base64 text. Only identityType and identityNum are
 * @NotNull.
 */
package com.taltevo.rest.promotion.merchant;

import lombok.Getter;
import lombok.Setter;

import javax.validation.constraints.NotNull;

/**
 * <ul>
 * <li>merchantId：商户表主键id</li>
 * <li>identityType：认证方式:1-个人,2-企业</li>
 * <li>identityNum：身份证号码;如果identityType=1:校验是否本人输入,需要四要素验证,如果identityType=2:校验是否为企业的负责人,需要四要素验证</li>
 * <li>name：姓名</li>
 * <li>identityFardFrontPic：身份证正面:base64</li>
 * <li>identityCardOppositePic：身份证反面:base64</li>
 * </ul>
 */
@Getter
@Setter
public class RequestMerchantRealNameVerificationCommand {
    public Long merchantId;

    /**
     * 认证方式
     */
    @NotNull
    public Integer identityType;

    /**
     * 如果identityType=1:校验是否本人输入,需要四要素验证,如果identityType=2:校验是否为企业的负责人,需要四要素验证
     */
    @NotNull
    public String identityNum;

    public String name;

    //身份证正面:base64
    public String identityFardFrontPic;

    //身份证反面:base64
    public String identityCardOppositePic;
}
