/*
 * Builds the QR payload for a door key DTO and returns it paired with a flag that is true only for
 * the DAOER and UCLBRT drivers. A first pass copies the DTO into a QrKey and fills defaults for a
 * missing id and door type, plus the timing fields for ZUOLIN_V2. A second pass picks the payload
 * by driver and door type: the raw key, a QrCodeUtil encoding, or the key with a clock suffix.
 * Each result is built within one call, and nothing is kept between calls.
 */
package com.taltevo.android.vendor.module.aclink.main.qrcode.viewmodel

import androidx.arch.core.util.Function

import com.taltevo.aclink.rest.aclink.DoorAccessDriverType
import com.taltevo.aclink.rest.aclink.DoorAccessQRKeyDTO
import com.taltevo.aclink.rest.aclink.DoorAccessType
import com.taltevo.android.utils.Utils
import com.taltevo.android.vendor.modual.accesscontrol.model.QrKey
import com.taltevo.android.vendor.module.aclink.main.common.util.QrCodeUtil

import kotlin.Pair

object QRCodeDetailViewModel_qrCodeClosure : Function<DoorAccessQRKeyDTO?, Pair<Boolean, String?>> {
    override fun apply(doorAccessQRKeyDTO: DoorAccessQRKeyDTO?): Pair<Boolean, String?> {
        // A null DTO yields an empty payload, as in the qrKey closure.
        if (doorAccessQRKeyDTO == null) return Pair(false, "")
        val qrKey = QrKey()
        // An empty or null qrDriver skips the copy, which leaves QrKey at its own defaults for the
        // later steps.
        if (!doorAccessQRKeyDTO.qrDriver.isNullOrEmpty()) {
            when (DoorAccessDriverType.fromCode(doorAccessQRKeyDTO.qrDriver)) {
                DoorAccessDriverType.ZUOLIN -> {
                    qrKey.id = doorAccessQRKeyDTO.id ?: 0
                    qrKey.qrDriver = doorAccessQRKeyDTO.qrDriver
                    // The display name wins unless Utils.isNullString flags it. The same rule
                    // repeats in each branch.
                    qrKey.doorName =
                        if (Utils.isNullString(doorAccessQRKeyDTO.doorDisplayName)) doorAccessQRKeyDTO.doorName else doorAccessQRKeyDTO.doorDisplayName
                    qrKey.qrCodeKey = doorAccessQRKeyDTO.qrCodeKey
                    qrKey.doorType = doorAccessQRKeyDTO.doorType ?: 0
                }
                DoorAccessDriverType.ZUOLIN_V2 -> {
                    qrKey.id = doorAccessQRKeyDTO.id ?: 0
                    qrKey.qrDriver = doorAccessQRKeyDTO.qrDriver
                    qrKey.doorName =
                        if (Utils.isNullString(doorAccessQRKeyDTO.doorDisplayName)) doorAccessQRKeyDTO.doorName else doorAccessQRKeyDTO.doorDisplayName
                    qrKey.qrCodeKey = doorAccessQRKeyDTO.qrCodeKey
                    qrKey.currentTime = doorAccessQRKeyDTO.currentTime ?: 0
                    // A missing timeout defaults to 60000 ms, and a missing expireTimeMs falls
                    // back to that timeout. A DTO with neither field therefore gets an
                    // expireTimeMs of 60000.
                    qrKey.qrImageTimeout = doorAccessQRKeyDTO.qrImageTimeout ?: 1000 * 60L
                    qrKey.expireTimeMs = doorAccessQRKeyDTO.expireTimeMs ?: qrKey.qrImageTimeout
                    qrKey.doorType = doorAccessQRKeyDTO.doorType ?: 0
                }
                DoorAccessDriverType.HUARUN_ANGUAN, DoorAccessDriverType.DAOER, DoorAccessDriverType.UCLBRT, DoorAccessDriverType.DINGXIN, DoorAccessDriverType.VANZHIHUI, DoorAccessDriverType.DASHI, 
                DoorAccessDriverType.HAIKANGWEISHI , DoorAccessDriverType.HUAKE-> {
                    qrKey.id = doorAccessQRKeyDTO.id ?: 0
                    qrKey.qrDriver = doorAccessQRKeyDTO.qrDriver
                    qrKey.doorName =
                        if (Utils.isNullString(doorAccessQRKeyDTO.doorDisplayName)) doorAccessQRKeyDTO.doorName else doorAccessQRKeyDTO.doorDisplayName
                    qrKey.qrCodeKey = doorAccessQRKeyDTO.qrCodeKey
                    qrKey.doorType = doorAccessQRKeyDTO.doorType ?: 0
                }
                else -> {
                    // Drivers not listed above, WEIGEN included, copy only the common fields.
                    // Their currentTime and expireTimeMs keep QrKey's defaults.
                    qrKey.id = doorAccessQRKeyDTO.id ?: 0
                    qrKey.qrDriver = doorAccessQRKeyDTO.qrDriver
                    qrKey.doorName =
                        if (Utils.isNullString(doorAccessQRKeyDTO.doorDisplayName)) doorAccessQRKeyDTO.doorName else doorAccessQRKeyDTO.doorDisplayName
                    qrKey.qrCodeKey = doorAccessQRKeyDTO.qrCodeKey
                    qrKey.doorType = doorAccessQRKeyDTO.doorType ?: 0
                }
            }
        }

        // Driver codes that fromCode does not recognise skip the dispatch and reach the final
        // return.
        if (DoorAccessDriverType.fromCode(doorAccessQRKeyDTO.qrDriver) != null) {
            when (DoorAccessDriverType.fromCode(doorAccessQRKeyDTO.qrDriver)) {
                DoorAccessDriverType.ZUOLIN -> {
                    // ZLACLINK_WIFI, ZLACLINK_NOWIFI and ACLINK_ZL_GROUP keys are wrapped by
                    // createZlQrCode. ZUOLIN_V3, ZLACLINK_UNION and WEIGEN doors pass the key
                    // unchanged.
                    if (qrKey.doorType == DoorAccessType.ZLACLINK_WIFI.code || qrKey.doorType == DoorAccessType.ZLACLINK_NOWIFI.code || qrKey.doorType == DoorAccessType.ACLINK_ZL_GROUP.code) {
                        var thirdPart = qrKey.qrCodeKey

                        return Pair(false, QrCodeUtil.createZlQrCode(thirdPart))
                    } else if (qrKey.doorType == DoorAccessType.ZUOLIN_V3.code || qrKey.doorType == DoorAccessType.ZLACLINK_UNION.code || qrKey.doorType == DoorAccessType.WEIGEN.code) {
                        return Pair(false, qrKey.qrCodeKey)
                    }
                }
                DoorAccessDriverType.ZUOLIN_V2 -> {
                    if (qrKey.doorType == DoorAccessType.ZLACLINK_WIFI.code || qrKey.doorType == DoorAccessType.ZLACLINK_NOWIFI.code || qrKey.doorType == DoorAccessType.ACLINK_ZL_GROUP.code) {
                        // This flap door code always gets a fixed 60000 ms window and ignores the
                        // DTO's qrImageTimeout and expireTimeMs.
                        var timeMills = 60 * 1000L // 注意单位：ms
                        var thirdPart = qrKey.qrCodeKey
                        return Pair(false, QrCodeUtil.createZlQrCodeForFlapDoor(thirdPart, timeMills))

                    } else if (qrKey.doorType == DoorAccessType.ZUOLIN_V3.code || qrKey.doorType == DoorAccessType.ZLACLINK_UNION.code) {
                        // ZUOLIN_V3 and ZLACLINK_UNION also use a fixed 60000 ms, along with the
                        // DTO's currentTime or 0.
                        return Pair(
                            false, QrCodeUtil.createZlQrCodeForFlapDoorNew(
                                qrKey.qrCodeKey, qrKey.currentTime, 60 * 1000L
                            )
                        )
                    } else if (qrKey.doorType == DoorAccessType.WEIGEN.code || qrKey.doorType == DoorAccessType.WEIGEN_UNION.code) {
                        // WEIGEN door types under ZUOLIN_V2 use expireTimeMs, which falls back to
                        // the timeout copied earlier.
                        return Pair(
                            false, QrCodeUtil.createWeiGenV2QrCode(
                                qrKey.qrCodeKey, qrKey.currentTime, qrKey.expireTimeMs
                            )
                        )
                    }
                }
                // WEIGEN takes currentTime and expireTimeMs from the DTO, falling back to the
                // QrKey defaults when the server omits them.
                DoorAccessDriverType.WEIGEN -> return Pair(
                    false, QrCodeUtil.createWeiGenV2QrCode(
                        qrKey.qrCodeKey,
                        doorAccessQRKeyDTO.currentTime ?: qrKey.currentTime,
                        doorAccessQRKeyDTO.expireTimeMs ?: qrKey.expireTimeMs
                    )
                )
                // Only these two drivers set the flag to true, and they return the key unchanged.
                DoorAccessDriverType.DAOER, DoorAccessDriverType.UCLBRT -> return Pair(true, qrKey.qrCodeKey)
                // Appends the clock's last four digits as an Int, so leading zeros drop. At
                // 1700000000045 ms the suffix is 45, giving the key followed by 45.
                DoorAccessDriverType.VANZHIHUI -> return Pair(
                    false,
                    qrKey.qrCodeKey + (System.currentTimeMillis() % 10000).toInt()
                )
                else -> return Pair(false, qrKey.qrCodeKey)
            }
            // ZUOLIN / ZUOLIN_V2 with an unsupported door type
            return Pair(false, "")
        }
        // Reached when fromCode finds no driver. It returns the key copied in the first pass, or
        // QrKey's default when qrDriver was empty.
        return Pair(false, qrKey.qrCodeKey)
    }
}
