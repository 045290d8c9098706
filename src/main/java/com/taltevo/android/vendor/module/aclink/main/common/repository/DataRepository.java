/*
 * Loads a user's door-access keys from the server one page at a time, then adds nearby Bluetooth
 * scan results to them, handing each result back through a new MutableLiveData. A caller first
 * calls getAclinkModels, which turns the server reply into an AclinkKey holding an error code, the
 * next page anchor and a list of AclinkModel rows tagged by item type. The caller then passes that
 * AclinkKey to getBleDevices. getBleDevices changes the same AclinkKey in place, attaching each
 * scanned device whose MAC equals a row's hardware id, and then re-sorts the rows. Both methods
 * return at once and publish their value later from callbacks.
 */
package com.taltevo.android.vendor.module.aclink.main.common.repository;

import kotlin.collections.CollectionsKt;
import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;

import com.taltevo.aclink.rest.aclink.DoorAuthLiteDTO;
import com.taltevo.aclink.rest.aclink.ListAesUserKeyByUserCommand;
import com.taltevo.aclink.rest.aclink.ListAesUserKeyByUserRequest;
import com.taltevo.aclink.rest.aclink.ListUserAuthResponse;
import com.taltevo.aclink.rest.aclink.ListUserAuthRestResponse;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.vendor.module.aclink.main.common.util.AclinkController;
import com.taltevo.android.vendor.module.aclink.main.common.util.AclinkUtil;
import com.taltevo.android.vendor.module.aclink.main.key.model.AclinkKey;
import com.taltevo.android.vendor.module.aclink.main.key.model.AclinkModel;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.ble.data.BleDevice;
import com.taltevo.rest.RestResponseBase;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

// 数据访问层
public final class DataRepository {

    // 数据访问Repository, 单例
    public static final DataRepository INSTANCE = new DataRepository();

    // 获取门禁列表
    public final MutableLiveData<AclinkKey> getAclinkModels(Context context, Long pageAnchor) {
        // This Kotlin intrinsic check throws on a null context before any request is built.
        Intrinsics.checkParameterIsNotNull(context, "context");
        // Each call gets its own LiveData, so every page load can be observed separately, and
        // nothing is emitted until a callback fires.
        final MutableLiveData<AclinkKey> data = new MutableLiveData<AclinkKey>();
        // 构建请求体
        ListAesUserKeyByUserCommand cmd = new ListAesUserKeyByUserCommand();
        // 每页几个
        cmd.setPageSize(10);
        // 获取门禁第几页
        if (pageAnchor != null) {
            // With no anchor the server returns the first page, and only that page gets pinned
            // entries below.
            cmd.setPageAnchor(pageAnchor);
        }
        // 构建请求
        final RestRequestBase restRequestBase = new ListAesUserKeyByUserRequest(context, cmd);
        // 设置请求编码
        restRequestBase.setId(1);
        // The success path and the error path each set exactly one value on data, so an observer
        // gets one AclinkKey per request.
        restRequestBase.setRestCallback(new RestCallback() {
            @Override
            public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
                // 获取请求结果
                Intrinsics.checkParameterIsNotNull(response, "response");
                // The cast assumes the reply is a ListUserAuthRestResponse; any other type throws
                // ClassCastException.
                final ListUserAuthResponse resp = ((ListUserAuthRestResponse) response).getResponse();
                Intrinsics.checkExpressionValueIsNotNull(resp, "(response as ListUserAuthRestResponse).response");
                // The error code is copied even on success, because getBleDevices checks it
                // against 200.
                AclinkKey aclinkKey = new AclinkKey();
                Integer errorCode = response.getErrorCode(); // 错误编码
                Intrinsics.checkExpressionValueIsNotNull(errorCode, "response.getErrorCode()");
                aclinkKey.errCode = errorCode;
                // This is kept so the caller can pass it back as pageAnchor to ask for the
                // following page.
                aclinkKey.nextPageAnchor = resp.getNextPageAnchor();
                // 数据加入对象
                final List<DoorAuthLiteDTO> topAuths = resp.getTopAuths();
                Intrinsics.checkExpressionValueIsNotNull(topAuths, "resp.topAuths");
                // Example: a first page with 2 top auths and 3 auths gives 5 rows of types
                // 1,1,3,3,3 and 5 DTOs, while a later page with 3 auths gives only the 3 type-3
                // rows.
                if (pageAnchor == null) { // 仅处理第一页的置顶门禁
                    if (CollectionUtils.isNotEmpty(topAuths)) {
                        for (DoorAuthLiteDTO dto : topAuths) {
                            final AclinkModel model = new AclinkModel();
                            model.setDto(dto);
                            model.setItemType(1);
                            aclinkKey.aclinkModels.add(model);
                        }
                        // 排序
                        final List<AclinkModel> aclinkModels = aclinkKey.aclinkModels;
                        Intrinsics.checkExpressionValueIsNotNull(aclinkModels, "aclinkKey.aclinkModels");
                        // The order comes from AclinkModel's own comparison, and the list is
                        // sorted again once the regular rows are added.
                        CollectionsKt.sort(aclinkModels);
                        aclinkKey.doorAuthLiteDTOs.addAll(topAuths);
                    }
                }
                final List<DoorAuthLiteDTO> auths = resp.getAuths();
                Intrinsics.checkExpressionValueIsNotNull(auths, "resp.auths");
                // An empty auths list leaves the rows and the DTO list as they are, so a page may
                // publish only pinned rows or no rows at all.
                if (CollectionUtils.isNotEmpty(auths)) {
                    for (DoorAuthLiteDTO dto : auths) {
                        final AclinkModel model = new AclinkModel();
                        model.setDto(dto);
                        model.setItemType(3);
                        aclinkKey.aclinkModels.add(model);
                    }
                    // 排序
                    final List<AclinkModel> aclinkModels = aclinkKey.aclinkModels;
                    Intrinsics.checkExpressionValueIsNotNull(aclinkModels, "aclinkKey.aclinkModels");
                    CollectionsKt.sort(aclinkModels);
                    aclinkKey.doorAuthLiteDTOs.addAll(auths);
                }
                // 发布事件
                data.setValue(aclinkKey);
                return false;
            }

            // 请求异常
            @Override
            public boolean onRestError(RestRequestBase request, int errCode, String errMsg) {
                // Only the code is set here; the rows and the anchor keep whatever AclinkKey
                // starts them with.
                final AclinkKey aclinkKey = new AclinkKey();
                aclinkKey.errCode = errCode;
                data.setValue(aclinkKey);
                return false;
            }

            // 请求状态变化
            @Override
            public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {

            }
        });
        // The request is sent only here, after its callback is attached, and the repository
        // instance is passed along with it.
        RestRequestManager.addRequest(restRequestBase.call(), this);
        return data;
    }

    // 获取蓝牙列表
    public final MutableLiveData<AclinkKey> getBleDevices(final Context context, final AclinkKey aclinkKey) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(aclinkKey, "aclinkKey");
        final MutableLiveData<AclinkKey> data = new MutableLiveData<>();
        // Any code other than 200 skips the scan, and the same object is emitted unchanged.
        if (aclinkKey.errCode != 200) {
            // 请求出错时直接返回, 不扫描蓝牙
            data.setValue(aclinkKey);
            return data;
        }
        // This collects accepted devices across scanResult calls and is read only when scanStop
        // fires.
        final ArrayList<BleDevice> bleDevices = new ArrayList<BleDevice>();
        AclinkController controller = AclinkController.instance();
        controller.checkBluetoothStatus(context, new AclinkController.BluetoothStatusCallback() {
            @Override
            public final void isBleDone(boolean isBleValid, boolean needLocation, boolean needPermission) {
                // The scan starts once the status check calls back, whatever its three flags
                // report.
                AclinkController controller = AclinkController.instance();
                controller.scan(new AclinkController.ScanCallback() {
                    @Override
                    public void scanStart() {

                    }

                    @Override
                    public void scanResult(BleDevice bleDevice) {
                        Intrinsics.checkParameterIsNotNull(bleDevice, "bleDevice");
                        // Only devices that AclinkUtil accepts are kept, so other nearby
                        // peripherals never reach the matching step.
                        if (AclinkUtil.isAclink(bleDevice)) {
                            bleDevices.add(bleDevice);
                        }
                    }

                    @Override
                    public void scanStop() {
                        // With no rows there is nothing to match or sort, and the key is emitted
                        // as it came in.
                        if (CollectionUtils.isNotEmpty(aclinkKey.aclinkModels)) {
                            if (CollectionUtils.isNotEmpty(bleDevices)) {
                                // This becomes true once any row matches, and stays false only
                                // when devices were found but none fit a row.
                                boolean isMatched = false;
                                // 将扫描到的设备按硬件地址匹配到门禁
                                for (AclinkModel aclinkModel : aclinkKey.aclinkModels) {
                                    // There is no break, so if two scanned devices share a MAC,
                                    // the later one is the device left on the row.
                                    for (BleDevice bleDevice : bleDevices) {
                                        String mac = bleDevice.getMac();
                                        DoorAuthLiteDTO modelDto = aclinkModel.getDto();
                                        Intrinsics.checkExpressionValueIsNotNull(modelDto, "aclinkModel.dto");
                                        String modelDtoHardwareId = modelDto.getHardwareId();
                                        if (Intrinsics.areEqual(mac, modelDtoHardwareId)) {
                                            // A matched pinned row (1 or 4) becomes 4. Any other
                                            // matched row, including type 3, becomes 2. This keeps
                                            // the pinned and regular distinction after a device is
                                            // attached.
                                            if (aclinkModel.getItemType() == 1 || aclinkModel.getItemType() == 4) {
                                                aclinkModel.setItemType(4);
                                            } else {
                                                aclinkModel.setItemType(2);
                                            }
                                            // This changes the row inside the caller's AclinkKey,
                                            // so the object emitted by getAclinkModels now carries
                                            // the device.
                                            aclinkModel.setBleDevice(bleDevice);
                                            isMatched = true;
                                        }
                                    }
                                }
                                // No toast is shown when the scan found no accepted devices at
                                // all, only when devices were found but none matched.
                                if (!isMatched) {
                                    ToastManager.show(context, "未搜索到附近门禁");
                                }
                            }
                            // The rows are sorted again because matching may have changed their
                            // item types from 1 or 3 to 4 or 2.
                            final List<AclinkModel> aclinkModels = aclinkKey.aclinkModels;
                            Intrinsics.checkExpressionValueIsNotNull(aclinkModels, "aclinkKey.aclinkModels");
                            CollectionsKt.sort(aclinkModels);
                        }
                        // This is emitted once per scan stop, so if scanStop never fires,
                        // observers get no value.
                        data.setValue(aclinkKey);
                    }
                });
            }
        });
        // The LiveData is returned before the status check or the scan completes.
        return data;
    }
}
