/*
 * Maps a key-info response to an ExtraKeyAuthInfoModel that holds a list of label/value rows, in
 * the form of an androidx Function. When the server already sends a non-empty auth-info list, that
 * list is passed through unchanged. Otherwise four rows are built from the response's byte flags
 * and its QR info.
 */
package com.taltevo.android.vendor.module.aclink.main.key;

import androidx.arch.core.util.Function;

import com.taltevo.aclink.rest.aclink.DoorAccessQRKeyDTO;
import com.taltevo.aclink.rest.aclink.GetUserKeyInfoResponse;
import com.taltevo.aclink.rest.aclink.KeyAuthInfoDTO;
import com.taltevo.android.vendor.module.aclink.main.key.model.ExtraKeyAuthInfoModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class KeyViewModel_extraModelClosure implements Function {
    public static final KeyViewModel_extraModelClosure INSTANCE = new KeyViewModel_extraModelClosure();

    @Override
    public Object apply(Object o) {
        return apply((GetUserKeyInfoResponse) o);
    }

    /**
     * There is no null check on the response, so a null argument throws NullPointerException at
     * the first getAuthInfo call.
     */
    public final ExtraKeyAuthInfoModel apply(GetUserKeyInfoResponse getUserKeyInfoResponse) {
        ExtraKeyAuthInfoModel extraKeyAuthInfoModel = new ExtraKeyAuthInfoModel();
        // A null or empty authInfo falls through to the built rows, so an empty server list never
        // reaches the model.
        if (getUserKeyInfoResponse.getAuthInfo() != null) {
            Collection authInfo = getUserKeyInfoResponse.getAuthInfo();
            if (!authInfo.isEmpty()) {
                extraKeyAuthInfoModel.setObject(getUserKeyInfoResponse.getAuthInfo());
                return extraKeyAuthInfoModel;
            }
        }
        // Builds the "/"-separated list of supported open methods
        String openMethods;
        Byte isSupportQR = getUserKeyInfoResponse.getIsSupportQR();
        // Each flag counts only when it is exactly 1. Null is treated as 0, and any other value,
        // such as 2, leaves that open method out.
        if ((isSupportQR != null ? isSupportQR.byteValue() : 0) == (byte) 1) {
            openMethods = "" + "二维码/";
        } else {
            openMethods = "";
        }
        Byte isSupportCard = getUserKeyInfoResponse.getIsSupportCard();
        if ((isSupportCard != null ? isSupportCard.byteValue() : 0) == (byte) 1) {
            openMethods = openMethods + "IC卡/";
        }
        Byte isSupportCodeOpen = getUserKeyInfoResponse.getIsSupportCodeOpen();
        if ((isSupportCodeOpen != null ? isSupportCodeOpen.byteValue() : 0) == (byte) 1) {
            openMethods = openMethods + "密码/";
        }
        Byte isSupportBt = getUserKeyInfoResponse.getIsSupportBt();
        if ((isSupportBt != null ? isSupportBt.byteValue() : 0) == (byte) 1) {
            openMethods = openMethods + "蓝牙/";
        }
        Byte isSupportRemote = getUserKeyInfoResponse.getIsSupportRemote();
        if ((isSupportRemote != null ? isSupportRemote.byteValue() : 0) == (byte) 1) {
            openMethods = openMethods + "远程/";
        }
        Byte isSupportFaceOpen = getUserKeyInfoResponse.getIsSupportFaceOpen();
        if ((isSupportFaceOpen != null ? isSupportFaceOpen.byteValue() : 0) == (byte) 1) {
            openMethods = openMethods + "人脸识别/";
        }
        // Drops the single trailing separator, so "二维码/蓝牙/" becomes "二维码/蓝牙". With no flags set,
        // the string stays empty and the row shows an empty value.
        if (openMethods.endsWith("/")) {
            openMethods = openMethods.substring(0, openMethods.length() - 1);
        }
        List arrayList = new ArrayList();
        // The door name stays empty when qrInfo or its display name is null.
        String doorName = "";
        DoorAccessQRKeyDTO qrInfo = getUserKeyInfoResponse.getQrInfo();
        if (qrInfo != null) {
            String doorDisplayName = qrInfo.getDoorDisplayName();
            if (doorDisplayName != null) {
                doorName = doorDisplayName;
            }
        }
        // Rows are added in a fixed order: authorized door, allowed open methods (二维码 QR, IC卡
        // card, 密码 code, 蓝牙 Bluetooth, 远程 remote, 人脸识别 face), temporary authorization, then remote
        // opening.
        arrayList.add(new KeyAuthInfoDTO("被授权门禁", doorName));
        arrayList.add(new KeyAuthInfoDTO("允许开门方式", openMethods));
        Byte isSupportTempAuth = getUserKeyInfoResponse.getIsSupportTempAuth();
        // Shows 允许 (allowed) only for a flag of exactly 1. Null or any other value gives 不允许 (not
        // allowed).
        String tempAuth = isSupportTempAuth == null || isSupportTempAuth.byteValue() != (byte) 1 ? "不允许" : "允许";
        arrayList.add(new KeyAuthInfoDTO("临时授权", tempAuth));
        // This row reads getIsSupportRemote, the same flag that adds 远程 to the open-methods
        // string, so the two rows always agree.
        Byte isSupportRemoteOpen = getUserKeyInfoResponse.getIsSupportRemote();
        String remoteOpen = isSupportRemoteOpen == null || isSupportRemoteOpen.byteValue() != (byte) 1 ? "不允许" : "允许";
        arrayList.add(new KeyAuthInfoDTO("远程开门", remoteOpen));
        extraKeyAuthInfoModel.setObject(arrayList);
        return extraKeyAuthInfoModel;
    }
}
