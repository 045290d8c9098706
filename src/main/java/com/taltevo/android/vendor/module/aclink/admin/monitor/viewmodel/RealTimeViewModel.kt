/*
 * Drives a real-time monitoring screen from two command LiveData streams. setParameters fills one
 * reused ListCurrentVideoCommand and emits it, which makes switchMap call the repository's video
 * listing. The resulting resource feeds both the status and videos streams, while the keyword
 * stream reads the same command. setPrivilege works the same way for a privilege check, whose
 * resource feeds monitorPrivilege and privilegeStatus. Nothing is requested until the matching
 * setter runs.
 */
package com.taltevo.android.vendor.module.aclink.admin.monitor.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.taltevo.aclink.rest.aclink.CheckAclinkPrivilegeCommand;
import com.taltevo.rest.aclink.ListCurrentVideoCommand;
import com.taltevo.android.vendor.module.aclink.admin.monitor.repository.MonitorDataRepository;

class RealTimeViewModel(application: Application) : AndroidViewModel(application) {
    private val cmd = ListCurrentVideoCommand()
    private val _cmd = MutableLiveData<ListCurrentVideoCommand>()

    private val _keyword = Transformations.map(_cmd, KeywordMapper)
    val keyword get() = _keyword

    /**
     * Each new command starts a fresh repository call, and switchMap drops the previous source, so
     * only the latest query's results flow on.
     */
    private val _videosResource = Transformations.switchMap(_cmd) {
        MonitorDataRepository.INSTANCE.listCurrentVideo(
            application, it.keyWord,
            it.cameraId,
            it.status,
            it.labelId
        )
    }
    private val _status = Transformations.map(_videosResource, StatusMapper)
    val status get() = _status

    private val _videos = Transformations.switchMap(_videosResource, VideosMapper)
    val videos get() = _videos

    private val _checkCommand = MutableLiveData<CheckAclinkPrivilegeCommand>()
    private val checkCommand = CheckAclinkPrivilegeCommand()

    private val _monitorPrivilegeResource = Transformations.switchMap(_checkCommand) {
        MonitorDataRepository.INSTANCE.checkMonitorPrivilege(
            application,
            it.appId,
            it.privilegeType
        )
    }
    private val _monitorPrivilege = Transformations.switchMap(_monitorPrivilegeResource, MonitorPrivilegeMapper)
    val monitorPrivilege get() = _monitorPrivilege

    private val _privilegeStatus = Transformations.map(_monitorPrivilegeResource, PrivilegeStatusMapper)
    val privilegeStatus get() = _privilegeStatus

    /**
     * All four filters are overwritten on each call, so passing null clears one. The setValue call
     * means this must run on the main thread.
     */
    fun setParameters(
        keyword: String?,
        cameraId: Long?,
        status: Byte?,
        labelId: Long?
    ) {
        cmd.keyWord = keyword
        cmd.cameraId = cameraId
        cmd.status = status
        cmd.labelId = labelId
        _cmd.value = cmd
    }

    fun setPrivilege(appId: Long, privilegeType: String) {
        checkCommand.appId = appId
        checkCommand.privilegeType = privilegeType
        _checkCommand.value = checkCommand
    }
}
