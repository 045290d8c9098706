/*
 * Collects the form module's error codes under the scope GeneralFormV2: 10001 to 10009 for form
 * operations and 20001 for structure import. Interface fields are implicitly public static final
 * compile-time constants, so callers inline the numbers and must be recompiled if one changes.
 */
package com.taltevo.rest.generalformv2;

public interface GeneralFormErrorCode {
    String SCOPE = "GeneralFormV2";

    int ERROR_FORM_INVALID_PARAMETER = 10001;  //参数错误
    int ERROR_FORM_NOT_EXISTS = 10002;         //表单不存在
    int ERROR_FORM_NAME_EXISTS = 10003;        //同名表单已存在
    int ERROR_FORM_PRINT_TEMPLATE_NOT_FOUND = 10004;       //打印模板不存在
    int ERROR_FORM_PRINT_TEMPLATE_IS_EXISTS = 10005;       //打印模板已存在
    int ERROR_FORM_SEARCH_FROMVALUES_FAILED = 10006;       //获取列表信息失败
    int ERROR_FORM_SYNC_TO_ES = 10007;                     //同步到es失败
    int ERROR_FORM_NOT_NEWEST = 10008;                     //表单不是最新版本
    int ERROR_EXPORT_VALUE = 10009;                        //导出失败

    int ERROR_IMPORT_STRUCTURE = 20001;         //导入结构失败

}
