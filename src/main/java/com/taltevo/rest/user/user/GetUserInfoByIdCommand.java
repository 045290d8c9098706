/*
 * Bundles a target user id and name with four values used to sign a request. Nothing here computes
 * or verifies a signature; the values are only stored and read back. Unlike most commands in this
 * package, it has no toString override, so printing it gives Object's default text.
 */
package com.taltevo.rest.user.user;

/**
 * 
 * <ul>
 * <li>id: 用户的id</li>
 * <li>zlSignature: 签名 </li>
 * <li>zlAppKey: 开发者账号标识</li>
 * <li>randomNum:  随机数</li>
 * <li>timeStamp:  1970年1月1日以来的毫秒数</li>
 * <li>name: 需要修改用户的name</li>
 * </ul>
 */
public class GetUserInfoByIdCommand {

    public Long id;

    public String zlSignature;

    public String zlAppKey;

    public Integer randomNum;

    /**
     * The timestamp is a boxed Long, so an omitted timestamp is null; a primitive would default to
     * 0 and hide that it was missing.
     */
    public Long timeStamp;

    public String name;

    public GetUserInfoByIdCommand() {
    }

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Integer getRandomNum() {
        return randomNum;
    }

    public Long getTimeStamp() {
        return timeStamp;
    }

    public String getZlAppKey() {
        return zlAppKey;
    }

    public String getZlSignature() {
        return zlSignature;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRandomNum(Integer randomNum) {
        this.randomNum = randomNum;
    }

    public void setTimeStamp(Long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public void setZlAppKey(String zlAppKey) {
        this.zlAppKey = zlAppKey;
    }

    public void setZlSignature(String zlSignature) {
        this.zlSignature = zlSignature;
    }

}
