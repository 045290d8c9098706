/*
 * Wraps a photo id in a DeletePhotoByIdCommand and returns FaceDataRepository's delete LiveData,
 * acting as the first switchMap step of DeletePhotoViewModel. The application it holds is passed
 * to every delete call.
 */
package com.taltevo.android.vendor.module.aclink.main.face.viewmodel;

import android.app.Application;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;

import com.taltevo.aclink.rest.aclink.DeletePhotoByIdCommand;
import com.taltevo.android.vendor.module.aclink.main.face.FaceDataRepository;
import com.taltevo.android.vendor.module.aclink.vo.Resource;
import com.taltevo.rest.RestResponseBase;

public final class DeleteSourceFunction implements Function<Long, LiveData<Resource<RestResponseBase>>> {

    public final Application application;

    public DeleteSourceFunction(Application application) {
        this.application = application;
    }

    @Override
    public LiveData<Resource<RestResponseBase>> apply(Long id) {
        DeletePhotoByIdCommand cmd = new DeletePhotoByIdCommand();
        cmd.setPhotoId(id);
        return FaceDataRepository.INSTANCE.deletePhotoById(application, cmd);
    }
}
