/*
 * Picks the door label: doorDisplayName unless it is null, empty or whitespace, otherwise
 * doorName. A null DTO gives null.
 */
package com.taltevo.android.vendor.module.aclink.main.qrcode.viewmodel

import androidx.arch.core.util.Function

import com.taltevo.aclink.rest.aclink.DoorAccessQRKeyDTO

object QRCodeDetailViewModel_nameClosure : Function<DoorAccessQRKeyDTO?, String?> {
    override fun apply(dto: DoorAccessQRKeyDTO?): String? {
        return if (dto?.doorDisplayName.isNullOrBlank()) dto?.doorName else dto?.doorDisplayName
    }
}
