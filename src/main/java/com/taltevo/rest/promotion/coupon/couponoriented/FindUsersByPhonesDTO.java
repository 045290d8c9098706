/*
 * Pairs one looked-up phone number with the user found for it and a byte result code, so a batch
 * lookup can report each number on its own.
 */
package com.taltevo.rest.promotion.coupon.couponoriented;

public class FindUsersByPhonesDTO {
    /**
     * Full user record; its equality is computed by reflection in UserDTO.equals.
     */
    public UserDTO userDTO;

    public String phone;

    //0==='用户名'手机号格式错误|1==='用户名'用户已经在物业中台中存在|2==='用户名'已添加
    public Byte result;

    public String getPhone() {
        return phone;
    }

    public Byte getResult() {
        return result;
    }

    public UserDTO getUserDTO() {
        return userDTO;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setResult(Byte result) {
        this.result = result;
    }

    public void setUserDTO(UserDTO userDTO) {
        this.userDTO = userDTO;
    }
}
