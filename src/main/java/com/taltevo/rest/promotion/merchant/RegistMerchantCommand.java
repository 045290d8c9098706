/*
 * Request body for registering a merchant against a pay-system user. Five fields are @NotNull;
 * merchantName and the tags are optional, and platformFlag, being a primitive int, reads 0 when
 * not supplied.
 */
package com.taltevo.rest.promotion.merchant;

import lombok.Getter;
import lombok.Setter;

import javax.validation.constraints.NotNull;

@Getter
@Setter
public class RegistMerchantCommand {

    //账户编号即payUserDTO.getAccountCode()
    @NotNull
    public String accountCode;

    //用户在支付系统的id即EhPayUsers中的payUserId
    @NotNull
    public String bizUserId;

    //商户名称 非必传字段
    public String merchantName;

    /**
     * 商户类型 eh_merchants域下的merchantType
     */
    @NotNull
    public Integer merchantType;

    //付款密码
    @NotNull
    public String password;

    /**
     * 平台标识
     */
    public int platformFlag;

    //订单渠道号:ORDER_也就是pay账户的描述
    @NotNull
    public String remark;

    /**
     * Optional tag strings with no validation.
     */
    public String tag1;
    public String tag2;
    public String tag3;

}
