package com.taltevo.android.vendor.module.aclink.main.remote

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations

import com.taltevo.aclink.rest.aclink.AesUserKeyDTO
import com.taltevo.aclink.rest.aclink.ListAdminAesUserKeyRestResponse
import com.taltevo.android.vendor.module.aclink.vo.Resource
import com.taltevo.android.vendor.module.aclink.vo.Status
import com.taltevo.rest.RestResponseBase

/**
 * 远程开门: the keys that may open their door remotely, and the result of the last remote open.
 */
class RemoteViewModel(application: Application) : AndroidViewModel(application) {

    private val _pageAnchor = MutableLiveData<Long?>()

    /**
     * Each new anchor starts a new request. switchMap stops following the previous one, so a late
     * reply to it is never shown.
     */
    private val _resource: LiveData<Resource<RestResponseBase>> = Transformations.switchMap(_pageAnchor) {
        RemoteDataRepository.INSTANCE.listAdminAesUserKey(application, it)
    }

    val status: LiveData<Status> = Transformations.map(_resource) { it.status }

    val pageAnchor: Long?
        get() = _pageAnchor.value

    /**
     * The anchor of the page after the last one received; null when none follows.
     */
    var nextPageAnchor: Long? = null
        private set

    /**
     * Empty unless the request succeeded. The first page lists the pinned doors first.
     */
    val keys: LiveData<List<AesUserKeyDTO>> = Transformations.map(_resource) {
        val response = (it.data as? ListAdminAesUserKeyRestResponse)?.response
        // This is set while the keys are mapped, so the keys observer already sees the anchor of
        // the page after this one.
        nextPageAnchor = response?.nextPageAnchor
        (if (pageAnchor == null) response?.topKeys.orEmpty() else emptyList()) + response?.aesUserKeys.orEmpty()
    }

    private val _authId = MutableLiveData<Long>()

    /**
     * Each id set here starts an open request through the repository.
     */
    private val _openStatus: LiveData<Resource<RestResponseBase>> = Transformations.switchMap(_authId) {
        RemoteDataRepository.INSTANCE.aclinkRemoteOpen(application, it)
    }

    fun setPageAnchor(pageAnchor: Long?) {
        _pageAnchor.value = pageAnchor
    }

    /**
     * Asks the server to open the door of the key with this authorization.
     */
    fun remoteOpen(authId: Long) {
        _authId.value = authId
    }

    fun getOpenStatus(): LiveData<Resource<RestResponseBase>> {
        return _openStatus
    }
}
