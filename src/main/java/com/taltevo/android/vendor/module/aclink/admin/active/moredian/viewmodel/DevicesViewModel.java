/*
 * Loads the paged list of door access devices for the current owner. setCommand records the page
 * anchor and pushes a query into _cmd; switchMap turns each query into a request Resource, from
 * which one branch extracts the doors and next anchor and another maps the status. Owner id and
 * type are settled once in the constructor from the stashed owner type, and callers use isLoadMore
 * and getNextPageAnchor to decide whether to append and where the next page starts.
 */
package com.taltevo.android.vendor.module.aclink.admin.active.moredian.viewmodel;

import android.app.Application;

import androidx.arch.core.util.Function;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.taltevo.aclink.rest.aclink.AclinkValueOwnerType;
import com.taltevo.aclink.rest.aclink.DoorAccessDTO;
import com.taltevo.aclink.rest.aclink.GetDoorAccessByHardwareIdRestResponse;
import com.taltevo.aclink.rest.aclink.ListDoorAccessResponse;
import com.taltevo.aclink.rest.aclink.QueryDoorAccessAdminCommand;
import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.utils.Stash;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.module.aclink.vo.Resource;
import com.taltevo.android.vendor.module.aclink.vo.Status;
import com.taltevo.rest.RestResponseBase;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

public final class DevicesViewModel extends AndroidViewModel {
  public final MutableLiveData<Long> _pageAnchor;
  public final MutableLiveData<QueryDoorAccessAdminCommand> _cmd;
  public final LiveData<Resource<RestResponseBase>> _resource;
  public final LiveData<List<DoorAccessDTO>> _devices;
  public final MutableLiveData<Long> _nextPageAnchor;
  public final LiveData<Status> _status;
  public final LiveData<List<DoorAccessDTO>> devices;
  public final LiveData<Status> status;
  /**
   * Defaults to the enterprise owner; the constructor overwrites both fields when the stashed
   * owner type is community.
   */
  public Long mOwnerId = WorkbenchHelper.getOrgId();
  public Byte mOwnerType = AclinkValueOwnerType.ENTERPRISE.getCode();

  public final LiveData<List<DoorAccessDTO>> getDevices() {
    return this.devices;
  }

  public final LiveData<Status> getStatus() {
    return this.status;
  }

  /**
   * True when the latest setCommand passed a non-null anchor, meaning the request is for a page
   * after the first.
   */
  public final boolean isLoadMore() {
    return this._pageAnchor.getValue() != null;
  }

  /**
   * Holds the anchor from the last non-empty page; an empty page leaves the previous value in
   * place.
   */
  public final Long getNextPageAnchor() {
    return this._nextPageAnchor.getValue();
  }

  /**
   * Setting _pageAnchor before _cmd means isLoadMore already reflects this query when its result
   * arrives. A null pageAnchor asks for the first page, a keyword that Utils.isNullString rejects
   * is not sent, and the page size is fixed at 15.
   */
  public final void setCommand(Long pageAnchor, byte doorType, String keyword) {
    this._pageAnchor.setValue(pageAnchor);
    QueryDoorAccessAdminCommand queryDoorAccessAdminCommand = new QueryDoorAccessAdminCommand();
    queryDoorAccessAdminCommand.setPageAnchor(pageAnchor);
    queryDoorAccessAdminCommand.setDoorType(Byte.valueOf(doorType));
    if (!Utils.isNullString(keyword)) {
      queryDoorAccessAdminCommand.setSearch(keyword);
    }
    queryDoorAccessAdminCommand.setOwnerId(this.mOwnerId);
    queryDoorAccessAdminCommand.setOwnerType(this.mOwnerType);
    queryDoorAccessAdminCommand.setPageSize(Integer.valueOf(15));
    this._cmd.setValue(queryDoorAccessAdminCommand);
  }

  public DevicesViewModel(Application application) {
    super(application);
    // The stashed owner type is read as an int, defaulting to the enterprise code, and narrowed to
    // a byte; if fromCode finds no match, the field defaults stay.
    AclinkValueOwnerType fromCode = AclinkValueOwnerType.fromCode(Byte.valueOf((byte) Stash.getInt("ac_owner_type", AclinkValueOwnerType.ENTERPRISE.getCode().byteValue())));
    if (fromCode != null) {
      switch (fromCode) {
        case ENTERPRISE:
          this.mOwnerId = WorkbenchHelper.getOrgId();
          this.mOwnerType = AclinkValueOwnerType.ENTERPRISE.getCode();
          break;
        case COMMUNITY:
          this.mOwnerId = CommunityHelper.getCommunityId();
          this.mOwnerType = AclinkValueOwnerType.COMMUNITY.getCode();
          break;
        default:
          break;
      }
    }
    // _cmd must exist before switchMap uses it as a source a few lines below.
    this._pageAnchor = new MutableLiveData();
    this._cmd = new MutableLiveData();
    this._nextPageAnchor = new MutableLiveData();
    this._resource = Transformations.switchMap(this._cmd, new DevicesViewModel_resourceClosure(application));
    this._devices = Transformations.switchMap(this._resource, new Function() {
      @Override
      public Object apply(Object o) {
        return apply((Resource) o);
      }

      public final MutableLiveData<List<DoorAccessDTO>> apply(Resource<? extends RestResponseBase> resource) {
        // Each Resource yields a fresh LiveData that starts as an empty list, so a failed request,
        // a response of another type or a null body shows no devices. Example: a success carrying
        // 15 doors emits those 15 and stores their next anchor.
        MutableLiveData mutableLiveData = new MutableLiveData(Collections.emptyList());
        if (resource != null && resource.getStatus() == Status.SUCCESS && resource.getData() != null
            && resource.getData() instanceof GetDoorAccessByHardwareIdRestResponse
            && ((GetDoorAccessByHardwareIdRestResponse) resource.getData()).getResponse() != null) {
          ListDoorAccessResponse response = ((GetDoorAccessByHardwareIdRestResponse) resource.getData()).getResponse();
          Collection doors = response.getDoors();
          // Only a non-empty page replaces the list and advances the anchor
          if (doors != null && !doors.isEmpty()) {
            mutableLiveData.setValue(response.getDoors());
            DevicesViewModel.this._nextPageAnchor.setValue(response.getNextPageAnchor());
          }
        }
        return mutableLiveData;
      }
    });
    this._status = Transformations.map(this._resource, DevicesViewModel_statusClosure.INSTANCE);
    this.devices = this._devices;
    this.status = this._status;
  }
}
