/*
 * Turns a video-listing resource into a LiveData holding its camera videos. It uses an empty list
 * whenever the result can't be used.
 */
package com.taltevo.android.vendor.module.aclink.admin.monitor.viewmodel;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.taltevo.aclink.rest.aclink.AclinkCameraVideoDTO;
import com.taltevo.rest.aclink.ListCurrentVideoRestResponse;
import com.taltevo.android.vendor.module.aclink.vo.Resource;
import com.taltevo.android.vendor.module.aclink.vo.Status;
import com.taltevo.rest.RestResponseBase;

internal object VideosMapper : Function<Resource<RestResponseBase>, LiveData<List<AclinkCameraVideoDTO>>> {
    override fun apply(input: Resource<RestResponseBase>?): MutableLiveData<List<AclinkCameraVideoDTO>> {
        // Starting from an empty list means observers get a list, never null, on every fallback
        // path.
        val live: MutableLiveData<List<AclinkCameraVideoDTO>> = MutableLiveData(listOf())
        if (input == null || input.status != Status.SUCCESS) {
            return live
        }
        // Other data types or a null response yield the empty list; only a populated
        // ListCurrentVideoRestResponse replaces it.
        if (input.data !is ListCurrentVideoRestResponse || (input.data as ListCurrentVideoRestResponse).response == null) {
            return live
        } else {
            live.value = (input.data as ListCurrentVideoRestResponse).response.videos
            return live
        }
    }
}
