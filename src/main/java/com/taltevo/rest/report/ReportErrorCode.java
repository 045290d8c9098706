/*
 * Pairs the report error scope name with its export-failure code.
 */
package com.taltevo.rest.report;

public interface ReportErrorCode {
    String SCOPE = "report";

    int ERROR_FAIL_EXPORT = 101;//导出失败 101
}
