/*
 * Maps nine identifier kinds to the byte codes 0 to 8 and back. fromCode uses its own switch, so a
 * new constant needs both a constructor code and a matching case, or fromCode returns null for it.
 */
package com.taltevo.rest.user.user;

public enum  IdentifierType{
	//手机
	MOBILE((byte)0),
	//邮箱
	EMAIL((byte)1),
	//union_id
	UNION_ID((byte)2),
	//微信
	WX((byte)3),
	//微信小程序
	MINI_PROGRAM((byte)4),
	//校园号
	SNO((byte)5),
	//身份证
	ID_CARD((byte)6),
	
	ALIPAY((byte)7),

	WX_APP((byte)8);

	public byte code;
	
	IdentifierType(byte code) {
		this.code = code;
	}
	
	public byte getCode() {
		return this.code;
	}
	
	public static IdentifierType fromCode(java.lang.Byte code) {
		
		if(code == null){
			return null;
		}
		
		// The switch unboxes the Byte. For example, code 3 returns WX, while 9 or -1 falls to
		// default and returns null.
		switch(code){
			case ((byte)0):
				return MOBILE;
			case ((byte)1):
				return EMAIL;
			case ((byte)2):
				return UNION_ID;
			case ((byte)3):
				return WX;
			case ((byte)4):
				return MINI_PROGRAM;
			case ((byte)5):
				return SNO;
			case ((byte)6):
				return ID_CARD;
			case ((byte)7):
				return ALIPAY;
			case ((byte)8):
				return WX_APP;
		default:
			return null;
		}
	}
	
	/**
	 * Only "mobile" and "email" are recognised, in any letter case. Any other text throws
	 * RuntimeException, and a null argument throws NullPointerException from equalsIgnoreCase.
	 */
	public static IdentifierType fromString(String type) {

		if(type.equalsIgnoreCase("mobile")){
			return MOBILE;
		}else if(type.equalsIgnoreCase("email")){
			return EMAIL;
		}
		throw new RuntimeException("Invalid IdentifierType "+type);
	}

}
