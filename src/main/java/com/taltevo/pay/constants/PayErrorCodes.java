/*
 * Integer error codes for the payment module, plus one scope string, grouped in numeric blocks by
 * area: configuration, client apps, users and accounts, driver RPC, orders, rules, menus and
 * tokens, bank and password handling, and business systems. Fields of an interface are implicitly
 * public, static and final, so each code is a compile-time constant that javac copies into every
 * class that reads it; after a value changes, those classes must be recompiled to see it. Nothing
 * here checks that values are unique, so a new code has to be compared against the existing ones
 * by hand.
 */
package com.taltevo.pay.constants;

public interface PayErrorCodes {

	/**
	 * The only String constant; the int codes below carry no scope of their own.
	 */
	static final String SCOPE_PAY = "pay";
	
	/**
	 * User and account errors, numbered 30000 through 30018 with no gaps.
	 */
	static final int USER_NOT_FOUND = 30000;
	static final int USER_INVALID_STATUS = 30001;
	static final int USER_INVALID_PASSWORD = 30002;
	static final int ACCOUNT_FEE_CONFIG_ERROR = 30003;
	static final int USER_MISSING_BINDING_PHONE_NUMBER = 30004;
	static final int USER_MISSING_VERIFICATION_CODE = 30005;
	static final int USER_INVALID_OLD_PASSWORD = 30006;
	static final int USER_PASSWORD_TOO_SHORT = 30007;
	static final int USER_MISSING_BUSINESS_INFO = 30008;
	static final int ACCOUNT_FEE_SPEC_MISSING_DEFAULT_VALUE = 30009;
	static final int ACCOUNT_INVALID_ACCOUNT_ID = 30010;
	static final int ACCOUNT_NOT_FOUND = 30011;
	static final int ACCOUNT_INVALID_FEE_TYPE = 30012;
	static final int ACCOUNT_INVALID_FEE_VALUE = 30013;
	static final int ACCOUNT_INVALID_FEE_SPEC = 30014;
	static final int ACCOUNT_FEE_SPEC_MISSING_MATCH_KEY = 30015;
	static final int BIZ_USER_ID_IS_NULL = 30016;
	static final int USER_INVALID_ORDER_TOKEN = 30017;
	static final int NOT_BIND_PHONE = 30018;
	
	/**
	 * Order errors run 50000 through 50026; 50019 to 50024 cover a missing parameter map or a
	 * missing entry inside it.
	 */
	static final int ORDER_TYPE_NOT_SUPPORT = 50000;
	static final int ORDER_PAY_TYPE_NOT_SUPPORT = 50001;
	static final int ORDER_NOT_FOUND = 50002;
	static final int ORDER_CALLBACK_FAILED = 50003;
	static final int ORDER_SERVICE_NOT_READY = 50004;
	static final int ORDER_INSUFFICIENT_BALANCE = 50005;
	static final int ORDER_BANK_NUMBER_NOT_FOUND = 50006;
	static final int ORDER_UNSUPPORTED_SETTLEMENT_TYPE = 50007;
	static final int ORDER_ALREADY_PAID = 50008;
	static final int ORDER_TYPE_NOT_REFUNDABLE = 50009;
	static final int ORDER_NOT_PAID = 50010;
	static final int ORDER_MISSING_PAYMENT_USER_PARAMETERS = 50011;
	static final int ORDER_CONFLICT_PAYMENT_USER_PARAMETERS = 50012;
	static final int ORDER_MISSING_ORIGINAL_ORDER_ID = 50013;
	static final int ORDER_ORIGINAL_ORDER_NOT_FOUND = 50014;
	static final int ORDER_MISSING_ORDER_AMOUNT = 50015;
	static final int ORDER_EXCEED_ORIGINAL_ORDER_AMOUNT = 50016;
	static final int ORDER_INVALID_ORDER_TOKEN = 50017;
	static final int ORDER_INVALID_CLIENT_APP_ORDER = 50018;
	static final int ORDER_MISSING_PARAM_MAP = 50019;
	static final int ORDER_MISSING_ACCT_IN_PARAM_MAP = 50020;
	static final int ORDER_MISSING_AUTH_CODE_IN_PARAM_MAP = 50021;
	static final int ORDER_MISSING_BANK_CARD_NUM_IN_PARAM_MAP = 50022;
	static final int ORDER_MISSING_UNION_BANK_IN_PARAM_MAP = 50023;
	static final int ORDER_MISSING_VSP_CUSID_IN_PARAM_MAP = 50024;
	static final int ORDER_EXIST = 50025;
	static final int ORDER_LESS_ACCOUNT = 50026;
	
	/**
	 * Configuration errors 10000 to 10005: driver, driver account, SOA URL and certificate, and
	 * public URL.
	 */
	static final int CONFIG_DRIVER_NOT_FOUND = 10000;
	static final int CONFIG_DRIVER_ACCOUNT_NOT_CONFIGED = 10001;
	static final int CONFIG_SOA_URL_NOT_FOUND = 10002;
	static final int CONFIG_SOA_CERTIFICATE_NOT_FOUND = 10003;
	static final int CONFIG_SOA_CERTIFICATE_NOT_VALID = 10004;
	static final int CONFIG_PUBLIC_URL_NOT_CONFIGED = 10005;
	
	/**
	 * Driver RPC failures: an exception, an error result and a failed verification.
	 */
	static final int DRIVER_RPC_EXCEPTION = 40000;
	static final int DRIVER_RPC_ERROR = 40001;
	static final int DRIVER_RPC_VERIFICATION_FAILED = 40002;
	
	/**
	 * Rule errors 60000 to 60008, from an empty or disabled rule through distribution settings to
	 * spec checks.
	 */
	static final int RULE_EMPTY = 60000;
	static final int RULE_NOT_ENABLED = 60001;
	static final int RULE_INVALID_DISTRIBUTION_TYPE = 60002;
	static final int RULE_MISSING_DEFAULT_MATCH_ENTRY = 60003;
	static final int RULE_INAVLID_DISTRIBUTION_CONFIG = 60004;
	static final int RULE_NOT_FOUND = 60005;
	static final int RULE_ITEM_NOT_FOUND = 60006;
	static final int RULE_SPEC_NOT_SPLITTABLE = 60007;
	static final int RULE_SPEC_INVALID = 60008;
	
	/**
	 * Client-app and client-app config lookups, 20000 and 20001.
	 */
	static final int CLIENTAPP_NOT_FOUND = 20000;
	static final int CLIENTAPP_CONFIG_NOT_FOUND = 20001;
	
	static final int APPKEY_IS_NULL = 12001;
	
	/**
	 * Codes 11001 and 11002 form their own small block, as does 12001 above.
	 */
	static final int SOURCE_URL_IS_NULL = 11001;
	static final int SYSTEM_ID_ID_NULL = 11002;
	
	/**
	 * Codes 70000 to 70014 cover menus, tokens, bank cards, contact details, registration, tags,
	 * passwords and user ids.
	 */
	static final int MENU_EMPTY = 70000;
	static final int OBTAIN_TOKWN_FAILED = 70001;
	static final int BANKCARD_NOT_FOUND = 70002;
	static final int EMAIL_IS_NULL = 70003;
	static final int CONTACT_NAME_IS_NULL = 70004;
	static final int REAL_NAME_VERIFICATION = 70005;
	static final int USER_BEEN_REGISTER = 70006;
	static final int ERROR_BAND_BANKCARD = 70007;
	static final int INVALID_TAKEN = 70008;
	static final int INVALID_USETAG = 70009;
	static final int GET_TOKEN_FAILED = 70010;
	static final int TAG_INFO_IS_NULL = 70011;
	static final int PASSWORD_IS_NULL = 70012;
	static final int INVALID_USER_REMARK = 70013;
	static final int USERIDS_IS_NULL = 70014;
	
	/**
	 * Bank-related, password and contract errors, starting at 80000.
	 */
	static final int ERROR_UNION_TYPE = 80000;
	static final int BANKAREACODE_IS_NULL = 80001;
	static final int BANKNO_OR_CITYNO_IS_NULL = 80002;
	static final int REQUEST_HANDLE_PWD_ERROR = 80003;
	static final int SEND_PWD_VERIFICATIONCODE_ERROR = 80004;
	static final int HANDLE_PASSWORD_ERROR = 80005;
	static final int INVALID_PAYPWDTYPE = 80006;
	static final int PASSWORD_PAY_ERROR = 8007;
	static final int SGIN_CONTRACT_ERROR = 8008;
	
	/**
	 * Business-system errors 90000 to 90002, followed by a receivables account error at 90003.
	 */
	static final int BIZSYSTEM_IS_NULL = 90000;
	static final int BIZSYSTEM_NOT_FOUND = 90001;
	static final int BIZSYSTEM_INVALID_BIZSYSTEM_ID = 90002;
	static final int RECEIVABLES_ACCOUNT_ERROR = 90003;
}
