/*
 * Runs three LiveData request chains for managing a door-access device: activating it, checking it
 * by serial and door number, and fetching an activation notice URL. Each chain starts when a
 * public method sets a trigger MutableLiveData. A switchMap passes that value to the repository,
 * and a second switchMap reduces the returned Resource to a Boolean, the first door, or a URL
 * string. The owner id and type come from a stashed owner type in init, and every activation
 * command carries them. The repository calls run only while the derived LiveData are observed.
 */
package com.taltevo.android.vendor.module.aclink.admin.active.weigen.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations

import com.taltevo.aclink.rest.aclink.AclinkValueOwnerType
import com.taltevo.aclink.rest.aclink.DoorAccessActivingV2Command
import com.taltevo.aclink.rest.aclink.DoorAccessDTO
import com.taltevo.aclink.rest.aclink.weigen.BaseWeigenCommand
import com.taltevo.aclink.rest.aclink.weigen.CheckWeigenDeviceResponse
import com.taltevo.aclink.rest.aclink.weigen.CheckWeigenRestResponse
import com.taltevo.aclink.rest.aclink.weigen.StaticUrlWeigenResponse
import com.taltevo.aclink.rest.aclink.weigen.StaticUrlWeigenRestResponse
import com.taltevo.android.app.TaltevoApp
import com.taltevo.android.cache.UserCacheSupport
import com.taltevo.android.modual.address.standard.CommunityHelper
import com.taltevo.android.modual.workbench.WorkbenchHelper
import com.taltevo.android.utils.Stash
import com.taltevo.android.vendor.module.aclink.admin.active.weigen.repository.Aclink500DataRepository
import com.taltevo.android.vendor.module.aclink.vo.Resource
import com.taltevo.android.vendor.module.aclink.vo.Status
import com.taltevo.rest.RestResponseBase
import com.taltevo.rest.StringRestResponse

class Aclink500ViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * These start with the enterprise org and its type, and init may replace both. Any stashed
     * code other than enterprise or community leaves these defaults in place.
     */
    private var mOwnerId: Long? = WorkbenchHelper.getOrgId()
    private var mOwnerType: Byte? = AclinkValueOwnerType.ENTERPRISE.code

    private val _cmd: MutableLiveData<DoorAccessActivingV2Command> = MutableLiveData()

    // -------------------------------------------------------------------------
    // 激活设备
    // -------------------------------------------------------------------------
    private val _resp: LiveData<Resource<RestResponseBase>> = Transformations.switchMap(_cmd) { cmd ->
        Aclink500DataRepository.INSTANCE.activeWeigen(application, cmd)
    }
    val resp = _resp
    /**
     * Each response gets a new LiveData that starts at false. It becomes true only on SUCCESS with
     * a StringRestResponse whose response is exactly "success". Loading, error, another body type
     * or a null response all stay false.
     */
    private val _result: LiveData<Boolean> = Transformations.switchMap(resp) { resp ->
        val liveData = MutableLiveData<Boolean>(false)
        if (resp?.status == Status.SUCCESS && resp.data != null && resp.data is StringRestResponse) {
            if (resp.data.response != null) {
               liveData.value = (resp.data.response == "success")
            }
        }
        liveData
    }
    val result = _result
    /**
     * This reads _resp directly, so it emits every status of the activation request, including the
     * in-progress ones, not only the final outcome.
     */
    private val _status = Transformations.map(_resp) { it.status }
    val status = _status



    // -------------------------------------------------------------------------
    // 校验设备
    // -------------------------------------------------------------------------
    private val _checkCmd: MutableLiveData<BaseWeigenCommand> = MutableLiveData()
    /**
     * One command instance is reused and changed by every checkWeigen call. getDoorNo and getSn
     * read back whatever values were set last.
     */
    private val cmd: BaseWeigenCommand = BaseWeigenCommand()
    private val _checkResponse: LiveData<Resource<RestResponseBase>> = Transformations.switchMap(_checkCmd) { cmd ->
        Aclink500DataRepository.INSTANCE.checkWeigen(application, cmd)
    }
    val checkResponse = _checkResponse
    /**
     * The first door is emitted only when the check succeeds and the doors list is non-empty with
     * a non-null first entry. In every other case the value stays null.
     */
    private val _checkResult: LiveData<DoorAccessDTO> = Transformations.switchMap(checkResponse) { resp ->
        val liveData = MutableLiveData<DoorAccessDTO>(null)
        if (resp?.status == Status.SUCCESS) {
            if (resp.data != null && resp.data is CheckWeigenRestResponse) {
                if (resp.data.response != null && resp.data.response is CheckWeigenDeviceResponse) {
                    if (resp.data.response.doors != null && resp.data.response.doors.isNotEmpty()) {
                        if (resp.data.response.doors[0] != null) {
                            liveData.value = resp.data.response.doors[0]
                        }
                    }
                }
            }
        }
        liveData
    }
    val checkResult = _checkResult



    // -------------------------------------------------------------------------
    // 获取激活地址
    // -------------------------------------------------------------------------
    private val _getStaticUrl: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * The lambda ignores the trigger's Boolean value, so any call to getStaticUrl asks the
     * repository again, whatever force is.
     */
    private val _urlResp: LiveData<Resource<RestResponseBase>> = Transformations.switchMap(_getStaticUrl) {
        Aclink500DataRepository.INSTANCE.staticUrlWeigen(application)
    }
    private val _staticUrl: LiveData<String> = Transformations.switchMap(_urlResp) {
        // The value starts as an empty string. Only a non-empty activeNoticeUrl from a successful
        // StaticUrlWeigenResponse replaces it, so observers see "" on failure.
        val liveData = MutableLiveData<String>("")
        if (it?.status == Status.SUCCESS) {
            if (it.data != null && it.data is StaticUrlWeigenRestResponse) {
                if (it.data.response != null && it.data.response is StaticUrlWeigenResponse) {
                    if (!it.data.response.activeNoticeUrl.isNullOrEmpty()) {
                        liveData.value = it.data.response.activeNoticeUrl
                    }
                }
            }
        }
        liveData
    }
    val staticUrl = _staticUrl

    init {
        // If nothing is stashed, the default is the enterprise code, which matches the field
        // defaults above.
        val aclinkOwnerType = Stash.getInt("ac_owner_type", AclinkValueOwnerType.ENTERPRISE.code.toInt())
        // When fromCode gives any other type or no type, the else branch changes nothing.
        when(AclinkValueOwnerType.fromCode(aclinkOwnerType.toByte())) {
            AclinkValueOwnerType.ENTERPRISE -> {
                mOwnerId = WorkbenchHelper.getOrgId()
                mOwnerType = AclinkValueOwnerType.ENTERPRISE.code
            }
            AclinkValueOwnerType.COMMUNITY -> {
                mOwnerId = CommunityHelper.getCommunityId()
                mOwnerType = AclinkValueOwnerType.COMMUNITY.code
            }
            else -> {}
        }
    }


    /**
     * Required values are always set. Optional strings are left unset when null or blank, and
     * optional ids when null, so the command never carries blank text.
     */
    fun activeWeigen(hardwareId: String, name: String, description: String?, address: String?,
                     buildingId: Long?, floorNum: String?, addressId: Long?, doorNo: Byte) {
        val cmd = DoorAccessActivingV2Command()
        cmd.setHardwareId(hardwareId)
        cmd.setOwnerType(mOwnerType)
        cmd.setOwnerId(mOwnerId)


        cmd.setName(name)
        // The name is sent both as the internal name and as the display name.
        cmd.setDisplayName(name)
        if (!description.isNullOrBlank()) {
            cmd.setDescription(description)
        }
        if (!address.isNullOrBlank()) {
            cmd.setAddress(address)
        }
        if (buildingId != null) {
            cmd.setBuilidngId(buildingId)
        }
        if (!floorNum.isNullOrBlank()) {
            cmd.setFloorNum(floorNum)
        }
        if (addressId != null) {
            cmd.setAddressId(addressId)
        }

        val baseConfig = TaltevoApp.getBaseConfig()
        cmd.setNamespaceId(baseConfig.namespace)

        val userInfo = UserCacheSupport.get(getApplication())
        cmd.setCreatorUid(userInfo.id)

        cmd.setDoorNo(doorNo)

        // setValue triggers the activation request, and it must be called on the main thread.
        _cmd.setValue(cmd)
    }

    fun checkWeigen(sn: Int, doorNo: Byte) {
        cmd.setSn(sn)
        cmd.setDoorNo(doorNo)
        // The same object is posted again each time, but setValue still dispatches, so a repeated
        // check sends a new request.
        _checkCmd.setValue(cmd)
    }



    fun getDoorNo(): Byte {
        // When the shared command has no door number, this falls back to door 1. The serial number
        // below falls back to 0 in the same way.
        return cmd.getDoorNo() ?: 1.toByte()
    }

    fun getSn(): Int {
        return cmd.getSn() ?: 0
    }


    fun getStaticUrl(force: Boolean = false) {
        // force only retriggers the request and does not reach the repository call.
        _getStaticUrl.setValue(force)
    }
}
