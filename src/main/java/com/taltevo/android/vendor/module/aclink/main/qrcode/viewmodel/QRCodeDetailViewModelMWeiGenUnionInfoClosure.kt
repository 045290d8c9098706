/*
 * Converts a Resource from the QR key list request into a LiveData carrying the response's
 * wgMixKey DTO. It applies the same checks as the mixKey closure: SUCCESS status, the list
 * response type, and a non-null response field.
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

object QRCodeDetailViewModelMWeiGenUnionInfoClosure : Function<Resource<out RestResponseBase?>?, MutableLiveData<DoorAccessQRKeyDTO?>> {
    override fun apply(resource: Resource<out RestResponseBase?>?): MutableLiveData<DoorAccessQRKeyDTO?> {
        // A new LiveData starting at null is built on each call. A null, non-SUCCESS or
        // differently typed Resource, or one without wgMixKey, still gives observers null.
        var doorAccessQRKeyDTOMutableLiveData = MutableLiveData<DoorAccessQRKeyDTO?>(null)
        if (resource?.status == Status.SUCCESS) { // success
            if (resource.data != null && resource.data is ListDoorAccessQRKeyNewRestResponse) {
                val wrapper: ListDoorAccessQRKeyNewRestResponse = resource.data as ListDoorAccessQRKeyNewRestResponse
                val response: ListDoorAccessQRKeyNewResponse? = wrapper.response
                if (response?.wgMixKey != null) {
                    // Setting value on a MutableLiveData requires the main thread.
                    doorAccessQRKeyDTOMutableLiveData.value = wrapper.response.wgMixKey
                }
            }
        }
        return doorAccessQRKeyDTOMutableLiveData
    }
}
