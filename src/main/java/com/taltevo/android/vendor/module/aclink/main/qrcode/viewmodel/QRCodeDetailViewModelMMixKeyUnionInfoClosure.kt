/*
 * Converts a Resource from the QR key list request into a LiveData carrying the response's mixKey
 * DTO. The value is set only when the status is SUCCESS, the data is a
 * ListDoorAccessQRKeyNewRestResponse and its response has a mixKey. Any other input, including a
 * null Resource, gives a LiveData holding null. Each call builds a new LiveData.
 */
package com.taltevo.android.vendor.module.aclink.main.qrcode.viewmodel

import androidx.arch.core.util.Function
import androidx.lifecycle.MutableLiveData

import com.taltevo.aclink.rest.aclink.DoorAccessQRKeyDTO
import com.taltevo.aclink.rest.aclink.ListDoorAccessQRKeyNewResponse
import com.taltevo.aclink.rest.aclink.ListDoorAccessQRKeyNewRestResponse
import com.taltevo.android.vendor.module.aclink.vo.Resource
import com.taltevo.android.vendor.module.aclink.vo.Status
import com.taltevo.rest.RestResponseBase

object QRCodeDetailViewModelMMixKeyUnionInfoClosure : Function<Resource<out RestResponseBase?>?, MutableLiveData<DoorAccessQRKeyDTO?>> {
    override fun apply(resource: Resource<out RestResponseBase?>?): MutableLiveData<DoorAccessQRKeyDTO?> {
        var doorAccessQRKeyDTOMutableLiveData = MutableLiveData<DoorAccessQRKeyDTO?>(null)
        if (resource?.status == Status.SUCCESS) { // success
            if (resource.data != null && resource.data is ListDoorAccessQRKeyNewRestResponse) {
                val wrapper: ListDoorAccessQRKeyNewRestResponse = resource.data as ListDoorAccessQRKeyNewRestResponse
                val response: ListDoorAccessQRKeyNewResponse? = wrapper.response
                if (response?.mixKey != null) {
                    // Assigning value on a MutableLiveData must happen on the main thread, so
                    // apply has to be called there.
                    doorAccessQRKeyDTOMutableLiveData.value = wrapper.response.mixKey
                }
            }
        }
        return doorAccessQRKeyDTOMutableLiveData
    }
}
