/*
 * Monitor data access for the aclink admin screens. Each public method builds a command and wraps
 * it in a REST request. It hands the request to RestRequestManager and returns at once with a new
 * MutableLiveData that is filled later by the request callback. Three of the methods scope their
 * command by the owner type read from Stash under "monitor_owner_type": an enterprise uses the
 * workbench organization id and a community uses the current community id. In every method,
 * completion maps to Status.SUCCESS, an error maps to Status.ERROR with a built response carrying
 * the code, and the QUIT state maps to Status.QUIT.
 */
package com.taltevo.android.vendor.module.aclink.admin.monitor.repository;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;

import com.taltevo.aclink.rest.aclink.AclinkCameraLabelDTO;
import com.taltevo.aclink.rest.aclink.AclinkValueOwnerType;
import com.taltevo.aclink.rest.aclink.CheckAclinkPrivilegeCommand;
import com.taltevo.aclink.rest.aclink.DoorAccessOwnerType;
import com.taltevo.aclink.rest.aclink.ListCameraLabelCommand;
import com.taltevo.aclink.rest.aclink.ListCameraLabelResponse;
import com.taltevo.rest.aclink.ListCurrentVideoCommand;
import com.taltevo.rest.aclink.OpenExceptionWarningCommand;
import com.taltevo.aclink.rest.aclink.CheckMonitorPrivilegeRestResponse;
import com.taltevo.aclink.rest.aclink.monitor.CheckMonitorPrivilegeRequest;
import com.taltevo.aclink.rest.aclink.monitor.ListCurrentVideoRequest;
import com.taltevo.aclink.rest.aclink.monitor.ListLabelsRequest;
import com.taltevo.aclink.rest.aclink.monitor.MonitorListLabelsRestResponse;
import com.taltevo.aclink.rest.aclink.monitor.StatusType;
import com.taltevo.aclink.rest.aclink.monitor.SwitchExceptionWarningRequest;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.tools.NetHelper;
import com.taltevo.android.utils.Stash;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.module.aclink.R;
import com.taltevo.android.vendor.module.aclink.vo.Resource;
import com.taltevo.android.vendor.module.aclink.vo.Status;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.rest.RestResponseBase;

import java.util.ArrayList;

public final class MonitorDataRepository {

    /**
     * Shared instance that the callers use. The class holds no fields of its own, so calls affect
     * each other only through the Stash value they read and the requests registered under this
     * object.
     */
    public static final MonitorDataRepository INSTANCE = new MonitorDataRepository();

    /**
     * 获取标签 for test
     */
    private MonitorListLabelsRestResponse testLabels() {
        MonitorListLabelsRestResponse response = new MonitorListLabelsRestResponse();
        ListCameraLabelResponse listCameraLabelResponse = new ListCameraLabelResponse();
        ArrayList<AclinkCameraLabelDTO> dtos = new ArrayList<>();

        AclinkCameraLabelDTO dto1 = new AclinkCameraLabelDTO();
        dto1.setId(3L);
        dto1.setName("话题");
        dtos.add(dto1);

        AclinkCameraLabelDTO dto2 = new AclinkCameraLabelDTO();
        dto2.setId(2L);
        dto2.setName("活动");
        dtos.add(dto2);

        AclinkCameraLabelDTO dto3 = new AclinkCameraLabelDTO();
        dto3.setId(1L);
        dto3.setName("投票");
        dtos.add(dto3);

        AclinkCameraLabelDTO dto4 = new AclinkCameraLabelDTO();
        dto4.setId(43L);
        dto4.setName("应用");
        dtos.add(dto4);

        AclinkCameraLabelDTO dto5 = new AclinkCameraLabelDTO();
        dto5.setId(56L);
        dto5.setName("商家");
        dtos.add(dto5);

        listCameraLabelResponse.setDtos(dtos);
        response.setResponse(listCameraLabelResponse);
        return response;
    }

    /**
     * 检查监控权限
     */
    public final MutableLiveData<Resource<RestResponseBase>> checkMonitorPrivilege(
            Context context, long appId, String privilegeType) {
        // Kotlin's Intrinsics check throws at once, naming the parameter, when context or
        // privilegeType is null, so no request is built for a null argument.
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(privilegeType, "privilegeType");

        // A fresh LiveData for each call. It holds no value until one of the callbacks below calls
        // setValue, which is LiveData's main-thread setter.
        MutableLiveData<Resource<RestResponseBase>> data = new MutableLiveData<>();

        CheckAclinkPrivilegeCommand cmd = new CheckAclinkPrivilegeCommand();

        // The stored value is compared with AclinkValueOwnerType codes, but the command receives
        // the matching DoorAccessOwnerType code. Any other stored value leaves the owner id and
        // owner type unset.
        int ownerType = Stash.getInt("monitor_owner_type");
        if (ownerType == AclinkValueOwnerType.ENTERPRISE.getCode()) {
            cmd.setOwnerId(WorkbenchHelper.getOrgId());
            cmd.setOwnerType(DoorAccessOwnerType.ENTERPRISE.getCode());
        } else if (ownerType == AclinkValueOwnerType.COMMUNITY.getCode()) {
            cmd.setOwnerId(CommunityHelper.getCommunityId());
            cmd.setOwnerType(DoorAccessOwnerType.COMMUNITY.getCode());
        }

        // An appId of 0 is treated as absent and is not sent.
        if (appId != 0L) {
            cmd.setAppId(appId);
        }

        // The organization id is skipped only when it equals 0. For example, 5 is sent as 5, 0 is
        // left off, and null passes the null check, so setOrganizationId is called with the value
        // read again from WorkbenchHelper.
        Long orgId = WorkbenchHelper.getOrgId();
        if (orgId == null || orgId != 0L) {
            cmd.setOrganizationId(WorkbenchHelper.getOrgId());
        }

        cmd.setPrivilegeType(privilegeType);

        // The callback is attached before call(), so it is already in place when the request is
        // handed to RestRequestManager.
        RestRequestBase request = new CheckMonitorPrivilegeRequest(context, cmd);
        request.setRestCallback(new RestCallback() {
            @Override
            public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
                // Any completed request is posted as SUCCESS, even when the response is null, with
                // the response's error description as the message.
                data.setValue(new Resource<>(Status.SUCCESS, response,
                        response != null ? response.getErrorDescription() : null));
                return true;
            }

            @Override
            public boolean onRestError(RestRequestBase request, int error, String errDesc) {
                // A response is built here so that observers of an ERROR can still read the error
                // code and description from the data, not only from the message.
                RestResponseBase resp = new RestResponseBase();
                resp.setErrorCode(error);
                resp.setErrorDescription(errDesc);

                // Error 100055 is posted as SUCCESS rather than ERROR, with the error code and
                // description still carried in the response. Observers that branch only on Status will
                // treat it as a completed check, so they must read the error code to tell it apart
                // from a real success.
                if (error == 100055) {
                    CheckMonitorPrivilegeRestResponse response = new CheckMonitorPrivilegeRestResponse();
                    response.setResponse(false);
                    response.setErrorCode(error);
                    response.setErrorDescription(errDesc);
                    data.setValue(new Resource<>(Status.SUCCESS, response, errDesc));
                } else {
                    data.setValue(new Resource<>(Status.ERROR, resp, errDesc));
                }
                return true;
            }

            @Override
            public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
                // Only QUIT produces a value, so this method never posts a loading state. The QUIT
                // message is the request's own error description, or null when the request is
                // null.
                if (state != null) {
                    switch (state) {
                        case QUIT:
                            data.setValue(new Resource<>(Status.QUIT, null,
                                    request == null ? null : request.getErrDesc()));
                            break;
                        case RUNNING:
                        case DONE:
                        default:
                            break;
                    }
                }
            }
        });
        // Each request is registered with the shared singleton as the second argument, so requests
        // from all four methods go through the same registration.
        RestRequestManager.addRequest(request.call(), this);
        return data;
    }

    /**
     * 获取当前监控列表
     */
    public final MutableLiveData<Resource<RestResponseBase>> listCurrentVideo(
            Context context, String keyword, Long cameraId, Byte status, Long labelId) {
        Intrinsics.checkParameterIsNotNull(context, "context");

        // Same pattern as checkMonitorPrivilege: one LiveData per call, filled by the callback.
        MutableLiveData<Resource<RestResponseBase>> data = new MutableLiveData<>();

        ListCurrentVideoCommand cmd = new ListCurrentVideoCommand();
        // The owner scope is chosen exactly as in checkMonitorPrivilege. An unmatched owner type
        // sends the command without an owner.
        int ownerType = Stash.getInt("monitor_owner_type");
        if (ownerType == AclinkValueOwnerType.ENTERPRISE.getCode()) {
            cmd.setOwnerId(WorkbenchHelper.getOrgId());
            cmd.setOwnerType(DoorAccessOwnerType.ENTERPRISE.getCode());
        } else if (ownerType == AclinkValueOwnerType.COMMUNITY.getCode()) {
            cmd.setOwnerId(CommunityHelper.getCommunityId());
            cmd.setOwnerType(DoorAccessOwnerType.COMMUNITY.getCode());
        }

        // The filters are optional. The keyword is copied only when Utils.isNullString rejects it,
        // and the camera and label ids are copied only when they are non-null.
        if (!Utils.isNullString(keyword)) {
            cmd.setKeyWord(keyword);
        }

        if (cameraId != null) {
            cmd.setCameraId(cameraId);
        }

        // StatusType.ALL means "no status filter". For example, if status equals ALL's code, the
        // field stays unset, and any other code is sent. A null status short-circuits the check
        // and is passed to setStatus unchanged.
        byte statusALL = StatusType.ALL.getCode();
        if (status == null || status != statusALL) {
            cmd.setStatus(status);
        }

        if (labelId != null) {
            cmd.setLabelId(labelId);
        }

        RestRequestBase request = new ListCurrentVideoRequest(context, cmd);
        request.setRestCallback(new RestCallback() {
            // The completion, error and state callbacks behave like those in
            // checkMonitorPrivilege, except that there is no special error code.
            @Override
            public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
                data.setValue(new Resource<>(Status.SUCCESS, response,
                        response != null ? response.getErrorDescription() : null));
                return true;
            }

            @Override
            public boolean onRestError(RestRequestBase request, int error, String errDesc) {
                RestResponseBase resp = new RestResponseBase();
                resp.setErrorCode(error);
                resp.setErrorDescription(errDesc);
                data.setValue(new Resource<>(Status.ERROR, resp, errDesc));
                return true;
            }

            @Override
            public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
                if (state != null) {
                    switch (state) {
                        case QUIT:
                            data.setValue(new Resource<>(Status.QUIT, null,
                                    request == null ? null : request.getErrDesc()));
                            break;
                        case RUNNING:
                        case DONE:
                        default:
                            break;
                    }
                }
            }
        });
        RestRequestManager.addRequest(request.call(), this);
        return data;
    }

    /**
     * 获取标签
     */
    public final MutableLiveData<Resource<RestResponseBase>> listLabels(Context context,
                                                                        ListCameraLabelCommand cmd) {
        // Unlike the other methods, no owner scope is added: the caller's command is sent as
        // given.
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(cmd, "cmd");

        MutableLiveData<Resource<RestResponseBase>> data = new MutableLiveData<>();

        RestRequestBase request = new ListLabelsRequest(context, cmd);
        request.setRestCallback(new RestCallback() {
            // Completion and error are mapped the same way as in the other methods. This method
            // differs only in how it reports states.
            @Override
            public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
                data.setValue(new Resource<>(Status.SUCCESS, response,
                        response != null ? response.getErrorDescription() : null));
                return true;
            }

            @Override
            public boolean onRestError(RestRequestBase request, int error, String errDesc) {
                RestResponseBase resp = new RestResponseBase();
                resp.setErrorCode(error);
                resp.setErrorDescription(errDesc);
                data.setValue(new Resource<>(Status.ERROR, resp, errDesc));
                return true;
            }

            @Override
            public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
                // This is the only method that posts Status.LOADING, when the request is RUNNING,
                // with an empty message. DONE falls through to default and posts nothing. The
                // switch has no null guard, unlike the other state callbacks.
                switch (state) {
                    case RUNNING:
                        data.setValue(new Resource<>(Status.LOADING, null, ""));
                        break;
                    case QUIT:
                        // Distinguish a missing network from a timeout
                        NetHelper netHelper = TaltevoApp.getNetHelper();
                        if (!netHelper.isConnected()) {
                            // The QUIT message here comes from string resources, not from the
                            // request's error description, so the caller's context must stay
                            // usable until the request quits.
                            data.setValue(new Resource<>(Status.QUIT, null,
                                    context.getString(R.string.load_no_network)));
                            break;
                        }
                        data.setValue(new Resource<>(Status.QUIT, null,
                                context.getString(R.string.load_overtime_network)));
                        break;
                    default:
                        break;
                }
            }
        });
        // Registered under the same singleton as the other requests.
        RestRequestManager.addRequest(request.call(), this);
        return data;
    }

    /**
     * 打开/关闭异常监控
     */
    public final MutableLiveData<Resource<RestResponseBase>> switchExceptionWarning(Context context,
                                                                                    Byte status) {
        Intrinsics.checkParameterIsNotNull(context, "context");

        MutableLiveData<Resource<RestResponseBase>> data = new MutableLiveData<>();

        // This command enables or disables exception warnings for the owner chosen from the stored
        // owner type, as in the other scoped methods.
        OpenExceptionWarningCommand cmd = new OpenExceptionWarningCommand();

        int ownerType = Stash.getInt("monitor_owner_type");
        if (ownerType == AclinkValueOwnerType.ENTERPRISE.getCode()) {
            cmd.setOwnerId(WorkbenchHelper.getOrgId());
            cmd.setOwnerType(DoorAccessOwnerType.ENTERPRISE.getCode());
        } else if (ownerType == AclinkValueOwnerType.COMMUNITY.getCode()) {
            cmd.setOwnerId(CommunityHelper.getCommunityId());
            cmd.setOwnerType(DoorAccessOwnerType.COMMUNITY.getCode());
        }

        // A null status leaves the command's status unset, so the request is still sent without a
        // value.
        if (status != null) {
            cmd.setStatus(status);
        }

        RestRequestBase request = new SwitchExceptionWarningRequest(context, cmd);
        // The callbacks mirror checkMonitorPrivilege without its special error code: SUCCESS on
        // completion, ERROR with a built response, and QUIT with the request's error description.
        request.setRestCallback(new RestCallback() {
            @Override
            public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
                data.setValue(new Resource<>(Status.SUCCESS, response,
                        response != null ? response.getErrorDescription() : null));
                return true;
            }

            @Override
            public boolean onRestError(RestRequestBase request, int error, String errDesc) {
                RestResponseBase resp = new RestResponseBase();
                resp.setErrorCode(error);
                resp.setErrorDescription(errDesc);
                data.setValue(new Resource<>(Status.ERROR, resp, errDesc));
                return true;
            }

            @Override
            public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
                if (state != null) {
                    switch (state) {
                        case QUIT:
                            data.setValue(new Resource<>(Status.QUIT, null,
                                    request == null ? null : request.getErrDesc()));
                            break;
                        case RUNNING:
                        case DONE:
                        default:
                            break;
                    }
                }
            }
        });
        // The returned LiveData is the only way the caller learns the result. Its first value
        // arrives through setValue in one of the callbacks above.
        RestRequestManager.addRequest(request.call(), this);
        return data;
    }
}
