/*
 * Shared module constants; the negative id marks the all-apps entry, not a real module.
 */
package com.taltevo.android.dispatcher.moduledispatcher;

public interface Constants {
    /**
     * 标识跳转到“全部应用”模块的 moduleId
     */
    long ALL_ITEM_MODULE_ID = -10000;
}
