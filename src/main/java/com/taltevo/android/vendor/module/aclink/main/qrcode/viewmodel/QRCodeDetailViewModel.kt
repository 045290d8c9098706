/*
 * Drives a door-access QR key detail screen from one DoorAccessQRKeyDTO that the caller sets. Each
 * refresh call writes reloadTrigger, which restarts the per-user key lookup and the union lookup.
 * mLiveData then exposes one of three result streams, picked by the door type held at that moment.
 * The remaining properties are plain maps of the same DTO that the layout reads as flags and text.
 * setDoorAccessQRKeyDTO has to run before refresh, because the switchMap lambdas read the DTO's
 * current value only when the trigger fires.
 */
package com.taltevo.android.vendor.module.aclink.main.qrcode.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.Transformations
import com.taltevo.aclink.rest.aclink.DoorAccessQRKeyDTO
import com.taltevo.aclink.rest.aclink.DoorAccessType
import com.taltevo.aclink.rest.aclink.DoorAuthType
import com.taltevo.aclink.rest.aclink.GetUserKeyInfoCommand
import com.taltevo.aclink.rest.aclink.GetUserKeyInfoRestResponse
import com.taltevo.android.utils.Stash
import com.taltevo.android.vendor.module.aclink.main.common.util.CacheAccessControl
import com.taltevo.android.vendor.module.aclink.main.qrcode.QRCodeDataRepository
import com.taltevo.android.vendor.module.aclink.vo.Resource
import com.taltevo.android.vendor.module.aclink.vo.Status
import com.taltevo.rest.RestResponseBase
import timber.log.Timber

class QRCodeDetailViewModel(application: Application, savedStateHandle: SavedStateHandle): AndroidViewModel(application) {

    /**
     * Taken from saved state under "data"; falls back to an empty string when the key is absent.
     */
    val data = savedStateHandle.get<String>("data")?:""

    companion object{
        // 二维码刷新时间，60s
        const val QR_REFRESH_INTERVAL = 60 * 1000L
    }

    private val _doorAccessQRKeyDTO = MutableLiveData<DoorAccessQRKeyDTO>()
    fun setDoorAccessQRKeyDTO(doorAccessQRKeyDTO: DoorAccessQRKeyDTO?) {
        _doorAccessQRKeyDTO.value = doorAccessQRKeyDTO
    }

    /**
     * The Boolean is the delayed flag from refresh; only the union source passes it on, and the
     * per-user source ignores it.
     */
    private val reloadTrigger = MutableLiveData<Boolean>()


    fun refresh(delayed : Boolean = false) {
        reloadTrigger.value = delayed
    }

    /**
     * Java callers reach this getter as refresh(), an overload next to refresh(Boolean).
     */
    @get:JvmName("refresh")
    val mLiveData =Transformations.switchMap(reloadTrigger){
        Timber.i(_doorAccessQRKeyDTO.value?.doorType.toString())
        // A null DTO or null doorType falls to the else branch, so the per-user key stream is
        // shown.
        when(_doorAccessQRKeyDTO.value?.doorType){
            DoorAccessType.ZLACLINK_UNION.code ->  mMixKeyUnionInfo
            DoorAccessType.WEIGEN_UNION.code ->  mWeiGenUnionInfo
            else ->  mUserKeyInfo
        }
    }

    private val mDataSourceLiveData = Transformations.switchMap(reloadTrigger) {
        val cmd = GetUserKeyInfoCommand()
        cmd.authId = _doorAccessQRKeyDTO.value?.id
        // authId is null when no DTO has been set yet.
        QRCodeDataRepository.INSTANCE.getUserKeyInfo(application, cmd)
    }

    /**
     * it carries the delayed flag, so each refresh can request a delayed union reload.
     */
    private val mUnionDataSourceLiveData = Transformations.switchMap(reloadTrigger) { QRCodeDetailViewModelMUnionDataSourceLiveDataClosure(application).apply(it) }

    /**
     * Both union streams are built on the one shared union source, so a single reload feeds
     * whichever of them mLiveData picks.
     */
    private val mMixKeyUnionInfo: LiveData<DoorAccessQRKeyDTO?> = Transformations.switchMap(mUnionDataSourceLiveData) { QRCodeDetailViewModelMMixKeyUnionInfoClosure.apply(it) }

    private val mWeiGenUnionInfo: LiveData<DoorAccessQRKeyDTO?> = Transformations.switchMap(mUnionDataSourceLiveData) { QRCodeDetailViewModelMWeiGenUnionInfoClosure.apply(it) }

    /**
     * Each emission builds a fresh holder, so an emission that sets nothing leaves observers
     * without a value instead of the previous card.
     */
    private val mUserKeyInfo = Transformations.switchMap(mDataSourceLiveData) {
        val mQRCodeCard = MutableLiveData<DoorAccessQRKeyDTO>()

        if (null == it) {
            return@switchMap mQRCodeCard
        }
        when (it.status) {
            // Loading sets nothing, so the screen keeps waiting until SUCCESS, ERROR or QUIT
            // arrives.
            Status.LOADING -> {}
            Status.SUCCESS -> {
                if (null != it.data && it.data is GetUserKeyInfoRestResponse) {
                    val response = it.data as GetUserKeyInfoRestResponse
                    if (null != response.response
                        && null != response.response.qrInfo) {
                        mQRCodeCard.value = response.response.qrInfo
                    }
                }
            }
            // On failure or quit, the card is looked up in the cached key list, so a previously
            // saved QR key can still be shown offline.
            Status.QUIT, Status.ERROR -> {
                val withCacheQRRestResponseBase=
                    CacheAccessControl.loadCacheQRRestResponseBase(application)
                if (null != withCacheQRRestResponseBase
                    && null != withCacheQRRestResponseBase.response
                    && null != withCacheQRRestResponseBase.response.keys
                    && withCacheQRRestResponseBase.response.keys.isNotEmpty()
                ) {
                // Matches on the DTO id, or 0 when it is null. For example, DTO id 12 selects the
                // cached key with id 12; if no key has that id, nothing is emitted.
                val controlCards = withCacheQRRestResponseBase.response.keys.find { it.id ==
                            (_doorAccessQRKeyDTO.value?.id ?: 0) }
                    if (controlCards != null) {
                        mQRCodeCard.value = controlCards
                    }
                }
            }
        }
        mQRCodeCard

    }
    /**
     * Starts from the stashed "qrIntro" text, or an empty string if none was stored.
     */
    private val _qrIntro = MutableLiveData<String>().apply {
        value = Stash.getString("qrIntro", "")
    }
    val qrIntro: MutableLiveData<String> = _qrIntro
    private val _name: LiveData<String?> = Transformations.map(_doorAccessQRKeyDTO, QRCodeDetailViewModel_nameClosure)
    val name: LiveData<String?> = _name
    /**
     * True only when doorType matches one of the two union codes; a null DTO or null doorType
     * gives false.
     */
    private val _isUnion = Transformations.map(_doorAccessQRKeyDTO) {
        if (null != it?.doorType) {
            it.doorType == DoorAccessType.ZLACLINK_UNION.code ||
                    it.doorType == DoorAccessType.WEIGEN_UNION.code
        }else{
            false
        }
    }
    val isUnion: LiveData<Boolean> = _isUnion
    /**
     * This is the inverse of _isUnion, except that a null doorType gives true, so an unset DTO
     * counts as not-union.
     */
    private val _isNotUnion = Transformations.map(_doorAccessQRKeyDTO) {
        if (null != it?.doorType) {
            !(it.doorType == DoorAccessType.ZLACLINK_UNION.code ||
                    it.doorType == DoorAccessType.WEIGEN_UNION.code)
        }else{
            true
        }
    }
    val isNotUnion: LiveData<Boolean> = _isNotUnion

    /**
     * True only for DoorAuthType.TEMPERATE; a missing authType gives false.
     */
    private val _isTempAuth = Transformations.map(_doorAccessQRKeyDTO) {
        if (null != it?.authType) {
            it.authType == DoorAuthType.TEMPERATE.code
        }else{
            false
        }
    }

    val isTempAuth: LiveData<Boolean> = _isTempAuth

    private val _isWeiGenUnion = Transformations.map(_doorAccessQRKeyDTO) {
        if (null != it?.doorType) {
            it.doorType == DoorAccessType.WEIGEN_UNION.code
        }else{
            false
        }
    }

    val isWeiGenUnion: LiveData<Boolean> = _isWeiGenUnion
    private val _isZuoLinUnion = Transformations.map(_doorAccessQRKeyDTO) {
        if (null != it?.doorType) {
            it.doorType == DoorAccessType.ZLACLINK_UNION.code
        }else{
            false
        }
    }

    val isZuoLinUnion: LiveData<Boolean> = _isZuoLinUnion

    private val _qrCode: LiveData<Pair<Boolean, String?>> = Transformations.map(_doorAccessQRKeyDTO, QRCodeDetailViewModel_qrCodeClosure)
    val qrCode: LiveData<Pair<Boolean, String?>> = _qrCode

    private val _qrKey: LiveData<Pair<Boolean, String?>> = Transformations.map(_doorAccessQRKeyDTO, QRCodeDetailViewModel_qrKeyClosure)
    val qrKey: LiveData<Pair<Boolean, String?>> = _qrKey

}
