/*
 * Exposes the user's facial-recognition photo state to a screen as LiveData chains built on two
 * repository calls. Each refresh() writes reloadTrigger, which re-runs the photo-list request.
 * That resource result feeds a load status, the unwrapped response and the photo list. From those
 * come the displayed photo, avatar URL, upload time, sync status, upload intro and sync-failure
 * flag. The privacy policy is requested once when the ViewModel is constructed and unwrapped
 * separately, while the remaining methods forward sync and key-list commands straight to the
 * repository.
 */
package com.taltevo.android.vendor.module.aclink.main.face.viewmodel

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.taltevo.aclink.rest.aclink.AclinkPhotoStatus
import com.taltevo.aclink.rest.aclink.FaceRecognitionPhotoDTO
import com.taltevo.aclink.rest.aclink.ListFacialRecognitionKeyByUserCommand
import com.taltevo.aclink.rest.aclink.ListFacialRecognitionPhotoByUserResponse
import com.taltevo.aclink.rest.aclink.ListFacialRecognitionPhotoByUserRestResponse
import com.taltevo.rest.aclink.PhotoSyncOperateCode
import com.taltevo.aclink.rest.aclink.SyncFailedFacialAuthCommand
import com.taltevo.android.utils.DateUtils
import com.taltevo.android.utils.Stash
import com.taltevo.android.utils.Utils
import com.taltevo.android.vendor.module.aclink.main.face.FaceDataRepository
import com.taltevo.android.vendor.module.aclink.main.face.FaceSyncStatus
import com.taltevo.android.vendor.module.aclink.vo.Status
import com.taltevo.rest.StringRestResponse
import java.util.Date
import timber.log.Timber

class FaceViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Starts without a value, so the photo-list request does not run until refresh() is first
     * called.
     */
    private val reloadTrigger = MutableLiveData<Boolean>()

    /**
     * Every write to reloadTrigger, even a repeated value, swaps in a fresh repository LiveData;
     * the Boolean itself is not read here.
     */
    private val mDataSourceLiveData = Transformations.switchMap(reloadTrigger) {
        FaceDataRepository.INSTANCE.listFacialRecognitionPhotoByUser(application)
    }

    /**
     * A null resource is reported as SUCCESS rather than left without a status.
     */
    private val mStatusLiveData = Transformations.map(mDataSourceLiveData) {
        it?.status ?: Status.SUCCESS
    }

    /**
     * Emits null first and replaces it only when the resource succeeded and wraps a
     * ListFacialRecognitionPhotoByUserRestResponse with a non-null body, so loading and error
     * states reach downstream as null.
     */
    private val mDataLiveData = Transformations.switchMap(mDataSourceLiveData) {
        val data = MutableLiveData<ListFacialRecognitionPhotoByUserResponse>()
        data.value = null

        if (it?.status == Status.SUCCESS) {
            val res = it.data
            if (res is ListFacialRecognitionPhotoByUserRestResponse) {
                res.response?.let {
                    data.value = it
                }
            }
        }

        return@switchMap data
    }

    /**
     * A null response becomes an empty list before it reaches the photo and sync-status lambdas.
     */
    private val mPhotosLiveData = Transformations.map(mDataLiveData) {
        return@map it?.listPhoto ?: emptyList()
    }

    //图片
    private val _photo = Transformations.switchMap(mPhotosLiveData) {
        val data = MutableLiveData<FaceRecognitionPhotoDTO?>()
        if (it == null || it.isEmpty()) {
            data.value = null
            return@switchMap data
        }

        // Picks the photo to show: with two entries whose first is DELETING or DELETFAILED, the
        // first; with two entries whose second is UPLOAD_SUCCEED, the second; with one entry or
        // any other pair, the first.
        if (it.size == 2 && (it[0].status == FaceSyncStatus.DELETING.code || it[0].status == FaceSyncStatus.DELETFAILED.code)) {
            data.value = it[0]
            return@switchMap data
        }

        if (it.size == 2 && it[1] != null && it[1].status != null && it[1].status == FaceSyncStatus.UPLOAD_SUCCEED.code) {
            data.value = it[1]
            return@switchMap data
        }

        Timber.i("it0: ${it[0]}")
        data.value = it[0]
        return@switchMap data
    }
    //图片
    val photo: LiveData<FaceRecognitionPhotoDTO?> = _photo

    //图片
    val avatar = Transformations.map(photo) {
        return@map it?.imgUrl ?: ""
    }

    //上次上传时间
    private val _uploadTime = Transformations.switchMap(_photo) {
        val data = MutableLiveData<String>()
        data.value = ""
        // A photo without createTime, or no photo at all, yields an empty string.
        if(it?.createTime != null){
            data.value = DateUtils.changeDate2String3(Date(it.createTime.time));
        }

        return@switchMap data
    }
    //上次上传时间
    val uploadTime: LiveData<String> = _uploadTime

    //同步状态
    private val mSyncStatus = Transformations.switchMap(mPhotosLiveData) {
        val data = MutableLiveData<Byte>()

        if (it == null || it.isEmpty()) {
            data.value = FaceSyncStatus.NOT_UPLOADED.code
            return@switchMap data
        }

        if (it[0].status == null) {
            data.value = FaceSyncStatus.NOT_UPLOADED.code
            return@switchMap data
        }

        // With an audit-failed first photo, a lone entry asks for a retake. Paired with an
        // audit-succeeded second photo, it shows UPLOAD_SUCCEED once the user has acknowledged,
        // otherwise CHECK_FAILURE.
        if (it[0].status == AclinkPhotoStatus.AUDITFAILED.code) {
            if (it.size ==  1){
                data.value = FaceSyncStatus.CHECK_FAILURE_RETAKE.code
                return@switchMap data
            }

            if(it.size == 2 && it[1].status != null && it[1].status == AclinkPhotoStatus.AUDITSUCCEESSED.code){
                // isIKnow is read when this lambda runs, which is after the init block has loaded
                // it from Stash.
                if(isIKnow.value == true) {
                    data.value = FaceSyncStatus.UPLOAD_SUCCEED.code
                }else{
                    data.value = FaceSyncStatus.CHECK_FAILURE.code
                }

                return@switchMap data
            }

            return@switchMap data
        }

        // In every other case, the first photo's status byte is passed through unchanged as the
        // sync status code.
        data.value = it[0].status
        return@switchMap data
    }

    /**
     * 同步状态
     */
    val syncStatus: LiveData<Byte> get() = mSyncStatus

    val status: LiveData<Status> get() = mStatusLiveData

    /**
     * 刷新
     */
    fun refresh(needAutoRefreshPhoto: Boolean = false) {
        // The switchMap on reloadTrigger reloads on any write, whatever the value.
        reloadTrigger.value = needAutoRefreshPhoto
    }


    /**
     * 是否我知道了
     */
    private val isIKnow = MutableLiveData<Boolean>(false)

    init {
        // Restores the acknowledgement flag persisted under "is_i_know", or false when it is
        // absent.
        isIKnow.value = Stash.getBoolean("is_i_know", false)
    }

    private val _uploadIntro = Transformations.switchMap(mDataLiveData) {
        val data = MutableLiveData<String>()
        data.value = ""
        val res = it
        // A non-empty intro is also cached in Stash under "uploadIntro" on each emission.
        if (res != null && !Utils.isNullString(res.uploadIntro)) {
            Stash.put("uploadIntro", res.uploadIntro)
            data.value = res.uploadIntro
        }
        return@switchMap data
    }
    //上传说明
    val uploadIntro: LiveData<String> = _uploadIntro
    /**
     * These forwarders keep no state in the ViewModel and return whatever the repository returns.
     */
    fun getSyncFailedFacialAuthStatus(context: Context, cmd: SyncFailedFacialAuthCommand) = FaceDataRepository.INSTANCE.getSyncFailedFacialAuthStatus(context, cmd)

    fun syncFailedFacialAuth(context: Context, cmd: SyncFailedFacialAuthCommand) = FaceDataRepository.INSTANCE.syncFailedFacialAuth(context, cmd)

    //标志 是否同步失败
    private val _syncFail = Transformations.switchMap(mDataLiveData) {
        val data = MutableLiveData<Boolean>()
        val res = it
        // True only when systemSyncResult maps to a known PhotoSyncOperateCode other than SUCCESS;
        // a null or unrecognised code gives false.
        if (res != null && res.systemSyncResult != null && PhotoSyncOperateCode.fromCode(res.systemSyncResult) != null &&
            PhotoSyncOperateCode.fromCode(res.systemSyncResult) != PhotoSyncOperateCode.SUCCESS
        ) {
            data.value = true
            return@switchMap data
        }
        data.value = false
        return@switchMap data
    }
    //标志 是否同步失败
    val syncFail: LiveData<Boolean> = _syncFail

    //获取隐私协议
    private val _getPrivatePolicy =
        FaceDataRepository.INSTANCE.getPrivatePolicy(application)

    fun listFacialRecognitionKeyByUser(
        context: Context,
        cmd: ListFacialRecognitionKeyByUserCommand
    ) = FaceDataRepository.INSTANCE.listFacialRecognitionKeyByUser(context, cmd)


    //隐私协议
    private val _privatePolicy = Transformations.switchMap(_getPrivatePolicy) {
        val data = MutableLiveData<String>()
        data.value = ""
        val res = it
        // Stays an empty string unless the request succeeded with a StringRestResponse whose body
        // is non-null.
        if (res != null && res.status == Status.SUCCESS) {
            res.data?.let {
                if (it is StringRestResponse) {
                    it.response?.let {
                        data.value = it
                    }
                }
            }
        }
        return@switchMap data
    }

    //隐私协议
    val privatePolicy: LiveData<String> = _privatePolicy
}
