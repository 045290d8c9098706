/*
 * Holds one door opening record: its sequence id, type code, pass status, serial number, door
 * number, in/out status, card number, controller clock text, time and reason. The class is
 * Serializable and offers both an empty constructor for filling through setters and a constructor
 * that sets most fields at once.
 */
package com.taltevo.rest.aclink;

import com.taltevo.util.StringHelper;

import java.io.Serializable;

public class DoorOpenRecordDTO implements Serializable {
	/**
	 * Fixing serialVersionUID stops Java serialization from deriving its own value from the class
	 * shape, so adding members does not by itself make earlier serialized records fail to load.
	 */
	public static final long serialVersionUID = -4380114263826643146L;
	/**
     * 记录序列号 用于排序
     * */
    public Long id;
    /**
    * 0 RFID卡
    * 1 密码
    * 2 二维码
    * 3 远程开门
    * 4 指纹识别
    * 5 蓝牙开门
    * 6 计时开门
    * 7 不用于开关门  控制器报警警告
    * 8 不用于开关门  门磁锁报警异常
    * 9 按钮开门
    * 10刷卡机开门
    * 11面包识别仪开门 
    * 12 视频识别仪开门
    * */
    public Byte type;
    /**
    * 0通过
    * 1未通过
    * */
    public Byte passStatus;
    /**
     * 控制器序列号
     * */
    public Integer sn;
    /**
    * 门序号 门1 2门2
    * */
    public Byte doorNo;
    /**
    * 1进 4出
    * */
    public Byte inOutStatus;
    /**
    * 卡号
    * */
    public Integer cardNo;

    /**控制器现在的时间*/
    public String controllerCurrentTime;
    
    /**
     * time is a Long with no unit stated in this class, and it is kept apart from the
     * controllerCurrentTime string.
     */
    public Long time;

    /**
     * 原因
     */
    public String reason;

    /**
     * Leaves every field null so that setters can fill it.
     */
    public DoorOpenRecordDTO() {}


    public Integer getCardNo() {
		return cardNo;
	}

	public String getControllerCurrentTime() {
		return controllerCurrentTime;
	}

	public Byte getDoorNo() {
		return doorNo;
	}

	public Long getId() {
		return id;
	}

	public Byte getInOutStatus() {
		return inOutStatus;
	}

	public Byte getPassStatus() {
		return passStatus;
	}

	public String getReason() {
		return reason;
	}

	public Integer getSn() {
		return sn;
	}

	public Long getTime() {
		return time;
	}

	public Byte getType() {
		return type;
	}

	public void setCardNo(Integer cardNo) {
		this.cardNo = cardNo;
	}

	public void setControllerCurrentTime(String controllerCurrentTime) {
		this.controllerCurrentTime = controllerCurrentTime;
	}

	public void setDoorNo(Byte doorNo) {
		this.doorNo = doorNo;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public void setInOutStatus(Byte inOutStatus) {
		this.inOutStatus = inOutStatus;
	}

	public void setPassStatus(Byte passStatus) {
		this.passStatus = passStatus;
	}

	public void setReason(String reason) {
		this.reason = reason;
	}

	public void setSn(Integer sn) {
		this.sn = sn;
	}

	public void setTime(Long time) {
		this.time = time;
	}

	public void setType(Byte type) {
		this.type = type;
	}

	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}

	/**
	 * Sets every field except controllerCurrentTime, which stays null until
	 * setControllerCurrentTime is called.
	 */
	public DoorOpenRecordDTO(Long id, Byte type, Byte passStatus, Integer sn, Byte doorNo, Byte inOutStatus,
			Integer cardNo, CardType cardType, Long time, String reason) {
		super();
		this.id = id;
		this.type = type;
		this.passStatus = passStatus;
		this.sn = sn;
		this.doorNo = doorNo;
		this.inOutStatus = inOutStatus;
		this.cardNo = cardNo;
		this.time = time;
		this.reason = reason;
	}


	
	
}
