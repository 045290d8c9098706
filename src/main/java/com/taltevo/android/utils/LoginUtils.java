/*
 * Validates login and password form fields and builds phone strings with an international dialling
 * prefix. Each check reads text from EditText views and tests in a fixed order, showing a short
 * toast for the first problem and returning false, so one call shows at most one toast. The region
 * helpers fall back to code 86 when no number is given, and getRegionCodeDisplay prefers a
 * supplied display name over "+" plus the number.
 */
package com.taltevo.android.utils;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import com.taltevo.android.R;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.rest.region.RegionCodeDTO;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LoginUtils {
	
	public static final String TAG = LoginUtils.class.getName(); 
	/**
	 * Checks run as empty password, empty confirmation, length of the first field within
	 * [minPasswdSize, maxPasswdSize] inclusive, then equality; with bounds 6 and 20, "abc" fails
	 * on length before the two fields are compared.
	 */
	public static boolean checkForgotPasswd(Context context, EditText etForgotPasswd, EditText etConfirmForgotPasswd, int minPasswdSize, int maxPasswdSize) {
		String passwd = etForgotPasswd.getText().toString();
		String confirmPasswd = etConfirmForgotPasswd.getText().toString();

		if (passwd == null || "".equals(passwd)) {
			ToastManager.showToastShort(context, context.getString(R.string.toast_sign_in_passwd));
			return false;
		} else if(confirmPasswd == null || "".equals(confirmPasswd)) {
			ToastManager.showToastShort(context, context.getString(R.string.toast_sign_in_passwd_confirm));
			return false;
		} else if(passwd.length() < minPasswdSize || passwd.length() > maxPasswdSize){
			ToastManager.showToastShort(context, context.getString(R.string.toast_sign_in_password_error));
			return false;
		} else if(!passwd.equals(confirmPasswd)) {
			ToastManager.showToastShort(context, context.getString(R.string.toast_sign_in_passwd_unconherence));
			return false;
		}

		return true;
	}

	/**
	 * 手机号码校验
	 * @param etPhone
	 * @param context
	 * @return
	 */
	public static boolean checkPhone(EditText etPhone) {
		// Uses the field's own context for the toast.
		return checkPhone(etPhone, etPhone.getContext());
	}

	public static boolean checkPhone(EditText etPhone, Context context) {
		String phone = etPhone.getText().toString();
		if (phone == null || "".equals(phone)) {
			ToastManager.showToastShort(context, context.getString(R.string.toast_sign_in_phone_null));
			return false;
		} else if (!ValidatorUtil.isPhoneNumber(phone)) {
			ToastManager.showToastShort(context, context.getString(R.string.toast_sign_in_correct_phone));
			return false;
		}

		return true;
	}

	/**
	 * 验证用户名和密码
	 * @return
	 */
	public static boolean checkNameAndPwd(Context context, EditText etUserName, EditText etPassword, int maxLen, int minPwdLen){
		// Null fields return false without any toast.
		if(etUserName == null || etPassword == null) {
			return false;
		}
		
		String name = etUserName.getText().toString();
		
		// An empty string ends with another string only when that string is also empty, so this
		// branch fires for an empty user name.
		if(etUserName == null || "".endsWith(name)) {
			ToastManager.showToastShort(context, context.getString(R.string.toast_sign_in_name_empty));
			return false;
		} else if (etUserName.length() > maxLen) {
			ToastManager.showToastShort(context, context.getString(R.string.info_editor_error));
			return false;
		}

		String password = etPassword.getText().toString();
		if (password == null || "".equals(password)) {
			ToastManager.showToastShort(context, context.getString(R.string.toast_sign_in_passwd));
			return false;
		} else if (password.length() < minPwdLen) {
				ToastManager.showToastShort(context, context.getString(R.string.toast_sign_in_password_error));
				return false;
		}

		return true;
	}

	public static boolean checkPassword(EditText etPassword) {
		// Default bounds are 6 to 20 characters inclusive.
		return checkPassword(etPassword, etPassword.getContext(), 6, 20);
	}

	public static boolean checkPassword(EditText etPassword, Context context, int minPwdLen, int maxPwdLen) {

		if (etPassword == null) {
			return false;
		}

		String password = etPassword.getText().toString();
		if (password == null || "".equals(password)) {
			ToastManager.showToastShort(context, context.getString(R.string.toast_sign_in_passwd));
			return false;
		} else if (password.length() < minPwdLen || password.length() > maxPwdLen) {
			ToastManager.showToastShort(context, context.getString(R.string.toast_sign_in_password_error));
			return false;
		}

		return true;
	}

	/**
	 * 根据国家区号判断是不是中国
	 * @param assumePrefixValue
	 * @return
     */
	public static boolean isChinaRegion(String assumePrefixValue) {
		// Matches only the exact string "+86"; "86" or "+086" return false.
		return !Utils.isNullString(assumePrefixValue) && assumePrefixValue.equals("+86");
	}

	/**
	 * 拼接手机号和国家区号
	 * @param assumePrefixValue
	 * @param assumePrefixNumber
	 * @param contactToken
	 * @param isChinaMobilePhone
	 * @return
	 */
	public static String getPhoneWithRegionCode(String assumePrefixValue, Integer assumePrefixNumber, String contactToken, boolean isChinaMobilePhone) {

		// When the flag is false the token comes back unchanged. Example: name null, number 44 and
		// token "7700" give "+447700" if Utils.isNullString accepts null.
		if (isChinaMobilePhone) {
			String regionCodeDisplay = getRegionCodeDisplay(assumePrefixValue, assumePrefixNumber);
			if (!Utils.isNullString(regionCodeDisplay)) {
				contactToken = regionCodeDisplay + contactToken;
			}
		}
		return contactToken;
	}

	/**
	 * 获取国家区号, 若为空则返回中国的区号
	 * @param contactRegionNumber 中国的国家区号为86, 其余为各国的国家区号
	 * @return
     */
	public static int getRegionCode(Integer contactRegionNumber){
		// Unboxes a non-null value; null falls back to 86.
		return contactRegionNumber == null ? 86 : contactRegionNumber;
	}
	
	public static String getRegionCodeDisplay(String contactRegionName, Integer contactRegionNumber) {
		// A display name wins when present; otherwise "+" is joined to the code, so two nulls give
		// "+86" when Utils.isNullString treats null as empty.
		return Utils.isNullString(contactRegionName) ? "+"+getRegionCode(contactRegionNumber) : contactRegionName;
	}

	public static int getRegionCode(RegionCodeDTO region) {
		// A null region resolves to 86 through getRegionCode(Integer).
		return getRegionCode(region == null ? null : region.getCode());
	}

	public static String getRegionCodeDisplay(RegionCodeDTO region) {
		return region == null ? getRegionCodeDisplay(null, null) : getRegionCodeDisplay(region.getRegionCode(), region.getCode());
	}

	public static String getPhoneWithRegionCode(RegionCodeDTO region, String phone) {
		// No separator is inserted, and unlike the four-argument overload this one always adds the
		// prefix.
		return getRegionCodeDisplay(region) + phone;
	}

	public static boolean isEmail(String email) {
		Pattern pattern = Pattern.compile("^([-_]?[a-zA-Z0-9]+([-_][a-zA-Z0-9]+)*)?@[-_]?[a-zA-Z0-9]+([-_][a-zA-Z0-9]+)*[\\.][A-Za-z]{2,3}([\\.][A-Za-z]{2})?$");
		Matcher matcher = pattern.matcher(email);
		return matcher.matches();
	}

	/**
	 * Switcher中的国家区号选择器是否显示
	 * @param flWithPhone
	 * @param flWithEmail
	 * @param isPhone
	 */
	/**
	 * 手机号登录：显示区号选择，隐藏另一个
	 */
	public static void configRegionPickerVisible(View flWithPhone, View flWithEmail) {
		configRegionPickerVisible(flWithPhone, flWithEmail, true);
	}

	/**
	 * Exactly one of the two views is VISIBLE and the other GONE, so the hidden one takes no
	 * layout space.
	 */
	public static void configRegionPickerVisible(View flWithPhone, View flWithEmail, boolean isPhone) {
		if (isPhone) {
			flWithPhone.setVisibility(View.VISIBLE);
			flWithEmail.setVisibility(View.GONE);
		}else {
			flWithPhone.setVisibility(View.GONE);
			flWithEmail.setVisibility(View.VISIBLE);
		}
	}
}
