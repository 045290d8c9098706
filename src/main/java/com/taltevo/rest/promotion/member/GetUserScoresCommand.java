/*
 * Request that carries any of a phone number, nickname, namespace id and user id. Nothing here
 * validates them or requires even one, so all four may be null together, and each accessor only
 * reads or writes its public field.
 */
package com.taltevo.rest.promotion.member;

public class GetUserScoresCommand {
    /**
     *用户手机号
     */
    public String userPhone;

    /**
     * 用户昵称
     */
    public String nickName;

    /**
     * 域空间id
     */
    public Integer namespaceId;

    /**
     * 用户id
     */
    public Long userId;

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public String getNickName() {
        return nickName;
    }

    public Long getUserId() {
        return userId;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }
}
