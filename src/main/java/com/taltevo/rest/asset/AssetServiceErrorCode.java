/*
 * Collects constants for asset errors: the scope string "asset", int codes 10001 to 10003
 * described by their own comments, and one notification key string.
 */
package com.taltevo.rest.asset;

public interface AssetServiceErrorCode {
    public static final String SCOPE = "asset";
    /**
     * <b>10001:账单不存在</b>
     */
    public static final int ASSET_BILL_NOT_EXIST = 10001;
    /**
     * <b>10002:生成Excel账单文件错误</b>
     */
    public static final int ERROR_CREATE_EXCEL = 10002;
    /**
     * <b>10003:上传凭证数量错误</b>
     */
    public static final int UPLOAD_CERTIFICATES_NUM_ERROR = 10003;


    /**
     * for notification
     */
    public static final String NOTIFY_FEE = "asset.notify.fee";
}
