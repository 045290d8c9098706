/*
 * A thin view model for the third-party activation screens that keeps no state of its own. Each
 * method forwards to the MoredianDataRepository singleton and returns the LiveData it produces;
 * only selectProject builds its own command, from the given ids plus the stored user id.
 */
package com.taltevo.android.vendor.module.aclink.admin.active.moredian.viewmodel;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.taltevo.aclink.rest.aclink.ThirdPartActivingCommand;
import com.taltevo.aclink.rest.aclink.ThirdPartCustomConfigCommand;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.vendor.module.aclink.admin.active.moredian.repository.MoredianDataRepository;
import com.taltevo.android.vendor.module.aclink.vo.Resource;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.community.CommunityFetchType;
import com.taltevo.rest.module.ListUserRelatedProjectByModuleCommand;

public final class MoredianViewModel extends ViewModel {
  public final MutableLiveData<Resource<RestResponseBase>> thirdPartActiving(Context context, ThirdPartActivingCommand thirdPartActivingCommand) {
    return MoredianDataRepository.INSTANCE.thirdPartActiving(context, thirdPartActivingCommand);
  }

  /**
   * Example: organizationId 5, moduleId 0 and appId 0 send only the organization id and leave the
   * other two unset.
   */
  public final MutableLiveData<Resource<RestResponseBase>> selectProject(Context context, long organizationId, long moduleId, long appId) {
    ListUserRelatedProjectByModuleCommand listUserRelatedProjectByModuleCommand = new ListUserRelatedProjectByModuleCommand();
    // Zero means "not set" for each filter
    if (organizationId != 0) {
      listUserRelatedProjectByModuleCommand.setOrganizationId(Long.valueOf(organizationId));
    }
    if (moduleId != 0) {
      listUserRelatedProjectByModuleCommand.setModuleId(Long.valueOf(moduleId));
    }
    if (appId != 0) {
      listUserRelatedProjectByModuleCommand.setAppId(Long.valueOf(appId));
    }
    // The user id comes from local preferences for the given context, not from a parameter.
    listUserRelatedProjectByModuleCommand.setUserId(Long.valueOf(LocalPreferences.getUid(context)));
    // Limits the fetched projects to communities.
    listUserRelatedProjectByModuleCommand.setCommunityFetchType(CommunityFetchType.ONLY_COMMUNITY.getCode());
    return MoredianDataRepository.INSTANCE.selectProject(context, listUserRelatedProjectByModuleCommand);
  }

  public final MutableLiveData<Resource<RestResponseBase>> getDynamicPwd(Context context, ThirdPartCustomConfigCommand thirdPartCustomConfigCommand) {
    return MoredianDataRepository.INSTANCE.getDynamicPwd(context, thirdPartCustomConfigCommand);
  }
}
