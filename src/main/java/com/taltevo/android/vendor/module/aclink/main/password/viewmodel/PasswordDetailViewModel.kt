/*
 * Holds the state of a door-password detail screen as chains of LiveData. Setting an auth id
 * starts a user key info request through PasswordDataRepository. Its status and unwrapped response
 * are exposed, and the response's code info feeds an audit pair. A DoorAuthDTO set separately
 * feeds the door fields, with empty-string or zero defaults. refresh starts a separate code-update
 * request whose status and response are unwrapped the same way. The transformed LiveData only run
 * while something observes them.
 */
package com.taltevo.android.vendor.module.aclink.main.password.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.Transformations

import com.taltevo.aclink.rest.aclink.AclinkAuditStatus
import com.taltevo.aclink.rest.aclink.DoorAuthDTO
import com.taltevo.aclink.rest.aclink.DoorAuthType
import com.taltevo.aclink.rest.aclink.GetUserKeyInfoResponse
import com.taltevo.aclink.rest.aclink.GetUserKeyInfoRestResponse
import com.taltevo.aclink.rest.aclink.yunding.YunDingUpdateCodeResponse
import com.taltevo.aclink.rest.aclink.yunding.YundingUpdateCodeRestResponse
import com.taltevo.android.vendor.module.aclink.main.password.PasswordDataRepository
import com.taltevo.android.vendor.module.aclink.vo.Status

import timber.log.Timber

class PasswordDetailViewModel(application: Application, savedStateHandle: SavedStateHandle) : AndroidViewModel(application) {
    /**
     * Reads the "position" entry from saved state, falling back to 0 when it is absent.
     */
    val position: Int = (savedStateHandle["position"] ?: 0)

    init {
        Timber.i(position.toString())
    }


    /**
     * get userKeyInfo
     */
    private val _authId = MutableLiveData<Long>()
    val authId: MutableLiveData<Long> = _authId
    /**
     * switchMap drops the previous repository LiveData whenever a new auth id arrives, so only the
     * latest request's results reach observers.
     */
    private val _resource = Transformations.switchMap(authId) { PasswordDataRepository.INSTANCE.getUserKeyInfo(application, it) }
    private val _status = Transformations.map(_resource) { it.status }
    val status = _status
    /**
     * Each emission builds a fresh LiveData that stays null unless the status is SUCCESS and the
     * wrapped response is non-null, so observers also see null while loading or after an error.
     */
    private val _userKeyInfo = Transformations.switchMap(_resource) {
        val result = MutableLiveData<GetUserKeyInfoResponse>(null)
        if (it != null && it.status == Status.SUCCESS && (it.data is GetUserKeyInfoRestResponse)) {
            (it.data as GetUserKeyInfoRestResponse).let { rest ->
                if (rest.response != null) result.value = rest.response!!
            }
        }
        result
    }
    val userKeyInfo = _userKeyInfo

    /**
     * 门禁的一些信息
     */
    private val _doorAuthDTO = MutableLiveData<DoorAuthDTO>()
    val doorAuthDTO: MutableLiveData<DoorAuthDTO> = _doorAuthDTO
    private val _doorName = Transformations.map(doorAuthDTO) { it?.doorName ?: "" }
    val doorName = _doorName
    private val _ownerName = Transformations.map(_doorAuthDTO) { it?.ownerName ?: "" }
    val ownerName = _ownerName
    /**
     * True only when authType equals the TEMPERATE code, so a null DTO gives false.
     */
    private val _isTempAuth = Transformations.map(_doorAuthDTO) { it?.authType == DoorAuthType.TEMPERATE.code }
    val isTempAuth = _isTempAuth
    private val _newCode = Transformations.map(_doorAuthDTO) { it?.newCode ?: "" }
    val newCode = _newCode
    private val _oldCode = Transformations.map(_doorAuthDTO) { it?.oldCode ?: "" }
    val oldCode = _oldCode
    /**
     * Two different codeInfo fields are checked: status against SUCCESS and codeStatus against
     * WAITING. For example, status SUCCESS with codeStatus WAITING gives (true, true), and a null
     * userKeyInfo gives (false, false).
     */
    private val _isAuditSuccess = Transformations.map(_userKeyInfo) {
        val isSuccess = (it?.codeInfo?.status != null && it?.codeInfo?.status == AclinkAuditStatus.SUCCESS.code)
        val isWaiting = (it?.codeInfo?.codeStatus != null && it?.codeInfo?.codeStatus == AclinkAuditStatus.WAITING.code)
        Pair(isSuccess, isWaiting)
    }
    val isAuditSuccess = _isAuditSuccess
    private val _validMs = Transformations.map(_doorAuthDTO) { Pair(it?.validFromMs ?: 0L, it?.validEndMs ?: 0L) }

    private val _validFromMs = Transformations.map(_doorAuthDTO) { it?.validFromMs ?: 0L }
    val validFromMs = _validFromMs
    private val _validEndMs = Transformations.map(_doorAuthDTO) { it?.validEndMs ?: 0L }
    val validEndMs = _validEndMs


    // yundingUpdateCode
    private val yunDingUpdateTrigger = MutableLiveData<Pair<Boolean, Long>>()
    private val _updateResource = Transformations.switchMap(yunDingUpdateTrigger) {
        // The auth id comes from the second element of the trigger pair and falls back to 0 when
        // the trigger holds no value.
        val authId: Long = yunDingUpdateTrigger.value?.second ?: 0L
        PasswordDataRepository.INSTANCE.yunDingUpdateCode(application, authId)
    }
    private val _result = Transformations.switchMap(_updateResource) {
        val result = MutableLiveData<YunDingUpdateCodeResponse>(null)
        if (it != null && it.status == Status.SUCCESS && (it.data is YundingUpdateCodeRestResponse)) {
            (it.data as YundingUpdateCodeRestResponse).let { rest ->
                if (rest.response != null) result.value = rest.response!!
            }
        }
        result
    }
    val updateResult = _result
    private val _updateStatus = Transformations.map(_updateResource) { it.status }
    val updateStatus = _updateStatus

    /**
     * Every call stores a new Pair, and setting a MutableLiveData always emits, so repeating the
     * same arguments still issues a new request.
     */
    fun refresh(force: Boolean = false, authId: Long) {
        yunDingUpdateTrigger.value = Pair(force, authId)
    }

    fun setAuthId(id: Long) {
        // setValue must be called on the main thread, and each call starts a new key info request.
        _authId.value = id
    }

    fun setDoorAuthDTO(doorAuthDTO: DoorAuthDTO) {
        _doorAuthDTO.value = doorAuthDTO
    }

}
