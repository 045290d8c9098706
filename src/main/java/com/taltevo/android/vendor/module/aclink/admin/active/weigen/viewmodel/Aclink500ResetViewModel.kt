/*
 * Sends a reset request through the repository each time reset is called, then exposes both the
 * raw response and a QR-code string taken from it. Setting resetTrigger makes the first switchMap
 * start a repository call, and each new response rebuilds resetQRCode.
 */
package com.taltevo.android.vendor.module.aclink.admin.active.weigen.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations

import com.taltevo.android.vendor.module.aclink.admin.active.weigen.repository.Aclink500DataRepository
import com.taltevo.android.vendor.module.aclink.vo.Resource
import com.taltevo.android.vendor.module.aclink.vo.Status
import com.taltevo.rest.RestResponseBase
import com.taltevo.rest.StringRestResponse

class Aclink500ResetViewModel(application: Application) : AndroidViewModel(application) {
    private val resetTrigger = MutableLiveData<Boolean>()

    /**
     * Each new trigger value switches to a fresh repository LiveData, so only the latest call's
     * results reach resp.
     */
    private val _resp: LiveData<Resource<RestResponseBase>> = Transformations.switchMap(resetTrigger) {
        Aclink500DataRepository.INSTANCE.resetWeigen(application)
    }
    val resp: LiveData<Resource<RestResponseBase>> = _resp

    /**
     * Emits an empty string unless the resource succeeded with a StringRestResponse whose response
     * is non-null, so a loading or error result yields "".
     */
    private val _resetQRCode: LiveData<String> = Transformations.switchMap(resp) { result ->
        MutableLiveData<String>("").also { liveData ->
            if (result != null && result.status === Status.SUCCESS && result.data != null
                    && result.data is StringRestResponse && (result.data as StringRestResponse).response != null) {
                liveData.value = (result.data as StringRestResponse).response
            }
        }
    }

    val resetQRCode: LiveData<String> = _resetQRCode

    /**
     * Must be called on the main thread, since it assigns value directly rather than posting it.
     */
    fun reset(force: Boolean = false) {
        resetTrigger.value = force
    }

}
