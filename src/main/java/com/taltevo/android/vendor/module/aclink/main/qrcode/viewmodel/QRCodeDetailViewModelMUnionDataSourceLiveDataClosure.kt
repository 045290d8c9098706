/*
 * Turns each Boolean trigger into the repository's LiveData for the QR key list, using the held
 * Application.
 */
package com.taltevo.android.vendor.module.aclink.main.qrcode.viewmodel

import android.app.Application

import androidx.arch.core.util.Function
import androidx.lifecycle.MutableLiveData

import com.taltevo.android.vendor.module.aclink.main.qrcode.QRCodeDataRepository
import com.taltevo.android.vendor.module.aclink.vo.Resource
import com.taltevo.rest.RestResponseBase

class QRCodeDetailViewModelMUnionDataSourceLiveDataClosure(private val application: Application) :
    Function<Boolean?, MutableLiveData<Resource<RestResponseBase?>?>> {

    override fun apply(b: Boolean?): MutableLiveData<Resource<RestResponseBase?>?> {
        // The Boolean is ignored, even when it is null. Every apply call asks the repository anew,
        // with null as the second argument.
        return QRCodeDataRepository.INSTANCE.listDoorAccessQRKeyNew(application, null)
    }
}
