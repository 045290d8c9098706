/*
 * A stateless singleton reset listener for FilterPopupWindow, and clicking reset runs no code.
 */
package com.taltevo.android.vendor.module.aclink.admin.monitor

import com.taltevo.android.vendor.module.aclink.widget.filter.FilterPopupWindow

object ExceptionWarningFragmentShowCameraFilterClosure : FilterPopupWindow.OnResetButtonClickListener {
    override fun onResetButtonClick() {
    }
}
