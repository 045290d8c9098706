/*
 * Exposes two request chains for the monitor screen. Setting a page anchor builds a
 * ListCameraLabelCommand for the current owner, fetches it through MonitorDataRepository and maps
 * the result to a label list with LabelsFunction. Setting a status asks the repository to switch
 * exception warnings and maps the reply to a string with WarningStatusFunction. The constructor
 * fixes owner id and type before either chain runs. Nothing is requested until a setter is called
 * and the output LiveData is observed. Both setters use setValue, so they must run on the main
 * thread.
 */
package com.taltevo.android.vendor.module.aclink.admin.monitor.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.arch.core.util.Function;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.taltevo.aclink.rest.aclink.AclinkCameraLabelDTO;
import com.taltevo.aclink.rest.aclink.AclinkValueOwnerType;
import com.taltevo.aclink.rest.aclink.ListCameraLabelCommand;
import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.utils.Stash;
import com.taltevo.android.vendor.module.aclink.admin.monitor.repository.MonitorDataRepository;
import com.taltevo.android.vendor.module.aclink.vo.Resource;
import com.taltevo.rest.RestResponseBase;

import java.util.List;

public final class MonitorViewModel extends AndroidViewModel {

    // LiveData
    public final LiveData<Resource<RestResponseBase>> _resource;
    public final LiveData<List<AclinkCameraLabelDTO>> _labels;
    public final MutableLiveData<Long> _pageAnchor;
    public final LiveData<List<AclinkCameraLabelDTO>> labels;

    // LiveData for warning status
    public final MutableLiveData<Byte> _status;
    public final LiveData<Resource<RestResponseBase>> _warningStatusResource;
    public final LiveData<String> _waringStatus;
    public final LiveData<String> waringStatus;

    public Byte mOwnerType;
    public Long mOwnerId;

    public MonitorViewModel(@NonNull final Application application) {
        super(application);

        // Enterprise values are set first, so they remain whenever the stored type is missing,
        // unknown or neither of the two handled cases.
        mOwnerId = WorkbenchHelper.getOrgId();
        mOwnerType = AclinkValueOwnerType.ENTERPRISE.getCode();
        // The stored int is cast to byte. With nothing stored, the enterprise code is read back,
        // which gives the same result as the defaults.
        AclinkValueOwnerType tempOwnerType =
                AclinkValueOwnerType.fromCode((byte) Stash.getInt("monitor_owner_type",
                        AclinkValueOwnerType.ENTERPRISE.getCode().byteValue()));
        if (tempOwnerType != null) {
            switch (tempOwnerType) {
                case ENTERPRISE:
                    mOwnerId = WorkbenchHelper.getOrgId();
                    mOwnerType = AclinkValueOwnerType.ENTERPRISE.getCode();
                    break;
                case COMMUNITY:
                    mOwnerId = CommunityHelper.getCommunityId();
                    mOwnerType = AclinkValueOwnerType.COMMUNITY.getCode();
                    break;
                default:
                    break;
            }
        }

        // labels
        _pageAnchor = new MutableLiveData<>();
        _resource = Transformations.switchMap(_pageAnchor,
                new Function<Long, LiveData<Resource<RestResponseBase>>>() {
                    @Override
                    public MutableLiveData<Resource<RestResponseBase>> apply(Long input) {
                        // The owner fields are read for each request, so changing the public
                        // mOwnerId or mOwnerType affects the next anchor, not earlier ones.
                        ListCameraLabelCommand cmd = new ListCameraLabelCommand();
                        cmd.setOwnerId(mOwnerId);
                        cmd.setOwnerType(mOwnerType);
                        cmd.setPageAnchor(input);
                        return MonitorDataRepository.INSTANCE.listLabels(application, cmd);
                    }
                });
        // Every resource emission, success or not, replaces the observed list, and a non-success
        // emission shows an empty list.
        _labels = Transformations.switchMap(_resource, LabelsFunction.INSTANCE);
        labels = _labels;

        // warning status
        _status = new MutableLiveData<>();
        _warningStatusResource = Transformations.switchMap(_status, new WarningStatusResourceFunction(application));
        _waringStatus = Transformations.switchMap(_warningStatusResource, WarningStatusFunction.INSTANCE);
        waringStatus = _waringStatus;
    }

    public final LiveData<List<AclinkCameraLabelDTO>> getLabels() {
        return labels;
    }

    /**
     * switchMap drops the previous request's LiveData when a new anchor arrives, so only the
     * latest page's result reaches labels.
     */
    public final void setPageAnchor(Long pageAnchor) {
        _pageAnchor.setValue(pageAnchor);
    }

    public final LiveData<String> getWaringStatus() {
        return waringStatus;
    }

    public final void setStatus(Byte status) {
        _status.setValue(status);
    }
}
