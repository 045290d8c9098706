/*
 * Maps a video listing command to its keyword, so the view model can expose the current filter
 * text.
 */
package com.taltevo.android.vendor.module.aclink.admin.monitor.viewmodel;

import androidx.arch.core.util.Function;

import com.taltevo.rest.aclink.ListCurrentVideoCommand;

internal object KeywordMapper : Function<ListCurrentVideoCommand, String?> {
    override fun apply(input: ListCurrentVideoCommand): String? {
        return input.keyWord
    }
}
