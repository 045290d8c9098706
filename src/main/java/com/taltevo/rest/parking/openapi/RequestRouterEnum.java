/*
 * Maps each parking open-API request kind to its relative URL path, read through code. Only
 * QUERY_CARD_TYPES and QUERY_CARD_FEE_ITEMS are given a Redis key prefix; every other constant
 * leaves it null, and NONE has an empty path.
 */
package com.taltevo.rest.parking.openapi;

import com.taltevo.util.StringHelper;

public enum RequestRouterEnum {

    QUERY_MONTH_CARD_INFO("/monthly/query"),  // 月卡或储值卡信息查询
    NOTIFY_MONTH_CARD_RECHARGE("/monthly/charge"),  // 月卡缴费通知
    QUERY_CARD_TYPES("/monthly/type", "cardTypesKey"),
    QUERY_CARD_FEE_ITEMS("/monthly/rate", "ratesKey"),
    GET_TMEP_FEE("/temp/parking/fee"), // 临时车费用查询
    NOTIFY_TEMP_FEE_RECHARGE("/temp/payment"),// 临时车缴费通知
    ADD_MONTH_CARD("/monthly/add"), //新增月卡
    SEARCH_CAR("/parking/record"), //根据车牌查询
    GET_SAPCE_NUM("/parking/space"),//获取剩余车位数
    QUERY_LOCK_CAR_STATE("/status/select"),//查询车锁状态
    LOCK_UNLOCK_CAR("/status/change"),//车锁抬锁/落锁
    RELEASE_CAR_PASS("/vistor/init"),//临时车通行放行
    RELEASE_CAR_PASS_SEARCH("/vistor/record"),//临时车通行放行结果查询
    NOPLATE_ENTER("/temp/enter/no"),
    GET_TEMP_FEE_GATE("/temp/parking/fee2"),//获取临时车应交费用(道闸)
    NONE("");

    public String code;
    // 允许为 null；redis 键前缀
    public String redisKeyPrefix;

    /**
     * The one-argument form leaves redisKeyPrefix at null, so anything that builds a key from it
     * has to handle that case.
     */
    private RequestRouterEnum(String code){
        this.code = code;
    }

    private RequestRouterEnum(String code, String redisKeyPrefix) {
        this.code = code;
        this.redisKeyPrefix = redisKeyPrefix;
    }

    public String getCode() {
        return code;
    }

    public String getRedisKeyPrefix() {
        return redisKeyPrefix;
    }

    /**
     * Returns StringHelper.toJsonString output, not the constant name; use name() or code for
     * lookups.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
