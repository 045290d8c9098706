/*
 * Groups shared constants: a SCOPE string and ten int codes numbered 10001 through 10010 with no
 * gaps or repeats. Any class implementing the interface inherits them unqualified, and a new code
 * needs a value not already used.
 */
package com.taltevo.rest.generalformv2;

public interface GeneralFormV2LocalStringCode {
    String SCOPE = "generalFormV2";

    int GENERAL_FORM_IMPORT_FORMAT_ERROR = 10001;
    int GENERAL_FORM_IMPORT_REQUIRED_VALUE = 10002;
    int GENERAL_FORM_IMPORT_SINGLE_LINE_TEXT_RULE = 10003;
    int GENERAL_FORM_IMPORT_LINE_TEXT_LENGTH = 10004;
    int GENERAL_FORM_IMPORT_NUMBER_LIMIT = 10005;
    int GENERAL_FORM_IMPORT_DATE_RANGE = 10006;
    int GENERAL_FORM_IMPORT_DATE_FUTURE = 10007;
    int GENERAL_FORM_IMPORT_DATE_HISTORY = 10008;
    int GENERAL_FORM_IMPORT_VALUE_NOT_IN_SELECTOR = 10009;
    int GENERAL_FORM_IMPORT_CHECK_BOX_LIMIT = 10010;

}
