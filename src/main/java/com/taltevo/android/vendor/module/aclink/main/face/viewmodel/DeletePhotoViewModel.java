/*
 * Turns a photo id into a delete request and exposes its outcome as a byte. Setting _photoId makes
 * the first switchMap call DeleteSourceFunction, which starts a repository delete and returns its
 * LiveData. The second switchMap passes each resource that LiveData emits through
 * DeleteResultMapper, which yields the response byte, or null when the request did not succeed. As
 * with any switchMap chain, nothing upstream is observed until something observes deleteResult.
 */
package com.taltevo.android.vendor.module.aclink.main.face.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.taltevo.android.vendor.module.aclink.vo.Resource;
import com.taltevo.rest.RestResponseBase;

public final class DeletePhotoViewModel extends AndroidViewModel {

    public final MutableLiveData<Long> _photoId = new MutableLiveData<>();

    public final LiveData<Resource<RestResponseBase>> _deleteSource;
    public final LiveData<Byte> _deleteResult;

    public final LiveData<Byte> deleteResult;

    public DeletePhotoViewModel(Application application) {
        super(application);

        LiveData<Resource<RestResponseBase>> src =
                Transformations.switchMap(_photoId, new DeleteSourceFunction(application));
        _deleteSource = src;

        LiveData<Byte> dst =
                Transformations.switchMap(_deleteSource, DeleteResultMapper.INSTANCE);
        _deleteResult = dst;

        deleteResult = _deleteResult;
    }

    public final void deletePhoto(Long id) {
        // setValue must run on the main thread. switchMap does not filter out repeated values, so
        // calling this twice with the same id invokes DeleteSourceFunction twice. A null id is
        // passed on unchanged into the command.
        _photoId.setValue(id);
    }

    public final LiveData<Byte> getDeleteResult() {
        return deleteResult;
    }
}
