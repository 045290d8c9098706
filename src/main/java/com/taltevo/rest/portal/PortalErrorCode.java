package com.taltevo.rest.portal;

/**
 * <ul>
 * <li>100011: 参数错误</li>
 * <li>100021：版本冲突</li>
 * </ul>
 */
public interface PortalErrorCode {
    /**
     * Error scope paired with the numeric codes below; a code is only meaningful together with
     * this scope.
     */
    String SCOPE = "portal";

    /**
     * Invalid parameter error.
     */
    int ERROR_INVALID_PARAMETER = 100011;
    /**
     * Version conflict error.
     */
    int ERROR_VERSION_CONFLICT = 100021;


}
