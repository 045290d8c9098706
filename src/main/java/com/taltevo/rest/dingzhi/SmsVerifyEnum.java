package com.taltevo.rest.dingzhi;

/**
 * Empty enum used only as a namespace for the nested enums below.
 */
public enum SmsVerifyEnum {
		;
		
		 /*action: singup, forgotPasswd*/
		public static enum Action {
			/**
			 * The constant is spelled SINGUP; renaming it changes the value written by name() and
			 * breaks stored or sent values.
			 */
			SINGUP, FORGOT_PASSWD;
		}
		
		/*type: phone, device*/
		public static enum Type {
			PHONE, DEVICE;
		}
		
		/*duration: second, hour, day*/
		public static enum Duration {
			SECOND, HOUR, DAY;
		}

}
