/*
 * Exposes the activation intro URL. The repository lookup starts when the view model is built, and
 * its Resource is turned into a URL string by the closure.
 */
package com.taltevo.android.vendor.module.aclink.admin.active.moredian.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.taltevo.android.vendor.module.aclink.admin.active.moredian.repository.MoredianDataRepository;
import com.taltevo.android.vendor.module.aclink.vo.Resource;
import com.taltevo.rest.RestResponseBase;

public final class ActiveIntroViewModel extends AndroidViewModel {
  /**
   * Field initializers run after super(application) returns, so getApplication() is already set
   * here; the lookup runs once per view model instance.
   */
  public final MutableLiveData<Resource<RestResponseBase>> _activeIntro = MoredianDataRepository.INSTANCE.getMoredianActiveIntroUrl(getApplication());
  public final LiveData<String> _activeIntroUrl;
  public final LiveData<String> activeIntroUrl;

  public final LiveData<String> getActiveIntroUrl() {
    return this.activeIntroUrl;
  }

  public ActiveIntroViewModel(Application application) {
    super(application);
    this._activeIntroUrl = Transformations.switchMap(this._activeIntro, ActiveIntroViewModel_activeIntroUrlClosure.INSTANCE);
    this.activeIntroUrl = this._activeIntroUrl;
  }
}
