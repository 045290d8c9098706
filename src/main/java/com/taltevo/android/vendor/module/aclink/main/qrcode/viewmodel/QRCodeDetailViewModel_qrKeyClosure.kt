/*
 * Builds the QR payload for a door key DTO straight from its fields, paired with a flag that is
 * true only for DAOER and UCLBRT. It first settles one time value, timeMills. It then dispatches
 * on driver and door type like the qrCode closure, but passes timeMills to the flap door and
 * WEIGEN encoders instead of a fixed 60000 ms. A null DTO gives false and an empty string.
 */
package com.taltevo.android.vendor.module.aclink.main.qrcode.viewmodel

import androidx.arch.core.util.Function

import com.taltevo.aclink.rest.aclink.DoorAccessDriverType
import com.taltevo.aclink.rest.aclink.DoorAccessQRKeyDTO
import com.taltevo.aclink.rest.aclink.DoorAccessType
import com.taltevo.android.vendor.module.aclink.main.common.util.QrCodeUtil

import kotlin.Pair

object QRCodeDetailViewModel_qrKeyClosure : Function<DoorAccessQRKeyDTO?, Pair<Boolean, String?>> {
    override fun apply(dto: DoorAccessQRKeyDTO?): Pair<Boolean, String> {
        if (dto != null) {
            // Starts as qrImageTimeout. Without it, the value is the current clock plus 600000 ms,
            // for instance 1700000600000 at 1700000000000.
            var timeMills: Long = dto.qrImageTimeout ?: (System.currentTimeMillis() + 10 * 60 * 1000)

            // WEIGEN drivers take expireTimeMs first, and otherwise now plus qrImageTimeout or
            // 600000 ms. With a 30000 timeout and no expiry at 1700000000000, timeMills is
            // 1700000030000.
            if (dto.qrDriver != null && (dto.qrDriver == DoorAccessDriverType.WEIGEN.code)) {
                timeMills = dto.expireTimeMs ?: System.currentTimeMillis() + (dto.qrImageTimeout ?: 10 * 60 * 1000L)
            }

            // WEIGEN doors prefer expireTimeMs under any driver, so ZUOLIN_V2 WEIGEN codes get the
            // expiry; without it they end the image timeout from now.
            if (dto.doorType != null && (dto.doorType == DoorAccessType.WEIGEN.code || dto.doorType == DoorAccessType.WEIGEN_UNION.code)) {
                timeMills = dto.expireTimeMs ?: System.currentTimeMillis() + (dto.qrImageTimeout ?: 10 * 60 * 1000L)

            }

            // The driver code is looked up again in the when. An unrecognised code skips ahead to
            // the raw key.
            if (DoorAccessDriverType.fromCode(dto.qrDriver) != null) {
                when (DoorAccessDriverType.fromCode(dto.qrDriver)) {
                    DoorAccessDriverType.ZUOLIN -> {
                        if (dto.doorType == DoorAccessType.ZLACLINK_WIFI.code || dto.doorType == DoorAccessType.ZLACLINK_NOWIFI.code || dto.doorType == DoorAccessType.ACLINK_ZL_GROUP.code) {
                            var thirdPart = dto.qrCodeKey
                            return Pair(false, QrCodeUtil.createZlQrCode(thirdPart))
                        } else if (dto.doorType == DoorAccessType.ZUOLIN_V3.code || dto.doorType == DoorAccessType.ZLACLINK_UNION.code || dto.doorType == DoorAccessType.WEIGEN.code) {
                            return Pair(false, dto.qrCodeKey)
                        }
                    }
                    DoorAccessDriverType.ZUOLIN_V2 -> {
                        if (dto.doorType == DoorAccessType.ZLACLINK_WIFI.code || dto.doorType == DoorAccessType.ZLACLINK_NOWIFI.code || dto.doorType == DoorAccessType.ACLINK_ZL_GROUP.code) {
                            var thirdPart = dto.qrCodeKey
                            // Uses timeMills as set above, so door types other than WEIGEN get
                            // qrImageTimeout or now plus 600000 ms.
                            return Pair(false, QrCodeUtil.createZlQrCodeForFlapDoor(thirdPart, timeMills))
                        } else if (dto.doorType == DoorAccessType.ZUOLIN_V3.code || dto.doorType == DoorAccessType.ZLACLINK_UNION.code) {
                            // currentTime is passed as the DTO holds it, with no default, unlike
                            // the qrCode closure's 0.
                            return Pair(false, QrCodeUtil.createZlQrCodeForFlapDoorNew(dto.qrCodeKey, dto.currentTime, timeMills))
                        } else if (dto.doorType == DoorAccessType.WEIGEN.code || dto.doorType == DoorAccessType.WEIGEN_UNION.code) {
                            return Pair(false, QrCodeUtil.createWeiGenV2QrCode(dto.qrCodeKey, dto.currentTime, timeMills))
                        }
                    }

                    DoorAccessDriverType.WEIGEN ->
                        return Pair(false, QrCodeUtil.createWeiGenV2QrCode(dto.qrCodeKey, dto.currentTime, timeMills))

                    DoorAccessDriverType.DAOER, DoorAccessDriverType.UCLBRT ->
                        return Pair(true, dto.qrCodeKey )

                    // Uses the same suffix as the qrCode closure: the last four clock digits, with
                    // leading zeros dropped.
                    DoorAccessDriverType.VANZHIHUI ->
                        return Pair(false, dto.qrCodeKey + (System.currentTimeMillis() % 10000).toInt())

                    else -> return Pair(false, dto.qrCodeKey )
                }
                // ZUOLIN / ZUOLIN_V2 with an unsupported door type
                return Pair(false, "")
            }
            // Unknown driver codes return the key unchanged with a false flag.
            return Pair(false, dto.qrCodeKey )
        }
        return Pair(false, "")
    }
}
