/*
 * Records phone Bluetooth door-open events as log items and uploads them, or caches them locally
 * when there is no network. The public syncLog overloads build an item from a LockDevice or a
 * DoorAuthLiteDTO plus the cached user and pass it to the private syncLog. syncLogFromDb later
 * sends every cached item in one request and keeps that request in dbSyncRequest. onRestComplete
 * clears the cache only when the completed request is that one.
 */
package com.taltevo.android.vendor.module.aclink.main.bluetooth.cache

import android.content.Context

import com.taltevo.aclink.rest.aclink.AclinkLogEventType
import com.taltevo.aclink.rest.aclink.CreateAclinkLogRequest
import com.taltevo.aclink.rest.aclink.DoorAuthLiteDTO
import com.taltevo.android.app.TaltevoApp
import com.taltevo.android.cache.AclinklogCache
import com.taltevo.android.cache.UserCacheSupport
import com.taltevo.android.vendor.modual.accesscontrol.model.LockDevice
import com.taltevo.android.volley.vendor.RestCallback
import com.taltevo.android.volley.vendor.RestRequestBase
import com.taltevo.android.volley.vendor.impl.RestRequestManager
import com.taltevo.rest.RestResponseBase
import com.taltevo.aclink.rest.aclink.AclinkLogCreateCommand
import com.taltevo.rest.aclink.AclinkLogItem
import com.taltevo.rest.user.UserInfo

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import timber.log.Timber

class SyncLogHelper(val context: Context) : RestCallback {

    /**
     * Batch request started by syncLogFromDb, compared by identity in onRestComplete; null when no
     * batch is pending.
     */
    private var dbSyncRequest: RestRequestBase? = null

    private fun syncLog2Db(item: AclinkLogItem) {
        // The insert runs on the IO dispatcher in GlobalScope, so it is not tied to any caller
        // lifecycle and finishes after syncLog2Db returns.
        GlobalScope.launch(Dispatchers.IO) {
            AclinklogCache.insert(context, item)
        }
    }

    /**
     * A completed batch upload from the cache clears the whole cache, not only the items that were sent.
     */
    override fun onRestComplete(request: RestRequestBase?, response: RestResponseBase?): Boolean {
        if (request == null)
            return false
        // Single-item uploads from the private syncLog finish here and leave the cache untouched.
        if (request !== dbSyncRequest)
            return true
        // Reset so that a later completion is not matched to this batch again.
        dbSyncRequest = null

        GlobalScope.launch(Dispatchers.IO) {
            AclinklogCache.deleteAll(context)
        }
        return true
    }

    override fun onRestError(request: RestRequestBase?, errorCode: Int, message: String?): Boolean {
        // Returns false on every error and leaves both dbSyncRequest and the cache unchanged.
        return false
    }

    override fun onRestStateChanged(request: RestRequestBase?, state: RestRequestBase.RestState?) {

    }

    fun syncLog(device: LockDevice?) {
        if (device == null) return
        val info: UserInfo? = UserCacheSupport.get(context)
        // Without a cached user id, no item is built and the event is not recorded.
        if (info?.id != null) {
            val item = AclinkLogItem().apply {
                eventType = AclinkLogEventType.PHONE_BLE_OPEN.code
                logTime = System.currentTimeMillis()
                doorId = device.doorId
                namespaceId = TaltevoApp.getBaseConfig().namespace
                remark = ""
                authId = device.authId
                userId = info.id
                // Only this overload sets keyId.
                keyId = device.keyId
            }

            syncLog(item)
        }
    }

    fun syncLogFromDb() {
        // When offline, nothing happens and the cached items wait for a later call.
        if (TaltevoApp.getNetHelper().isConnected) {
            AclinklogCache.query(context)?.let {
                if (it.isNotEmpty()) {
                    Timber.i(it.toString())
                    val cmd = AclinkLogCreateCommand().apply {
                        items = it
                    }
                    CreateAclinkLogRequest(context, cmd).apply {
                        restCallback = this@SyncLogHelper
                        // The request object is stored before call(); the object returned by
                        // call() is what gets registered with RestRequestManager.
                        dbSyncRequest = this
                    }.call().also { call -> RestRequestManager.addRequest(call, this) }
                }
            }
        }
    }

    fun syncLog(dto: DoorAuthLiteDTO?) {
        if (dto == null) return
        val info: UserInfo? = UserCacheSupport.get(context)
        if (info?.id != null) {
            val item = AclinkLogItem().apply {
                eventType = AclinkLogEventType.PHONE_BLE_OPEN.code
                logTime = System.currentTimeMillis()
                doorId = dto.doorId
                namespaceId = TaltevoApp.getBaseConfig().namespace
                remark = ""
                // authId comes from the DTO's id, and no keyId is set here.
                authId = dto.id
                userId = info.id
            }

            syncLog(item)
        }
    }

    /**
     * When online, the item is sent as a one-item command; otherwise it is cached for
     * syncLogFromDb to send later.
     */
    private fun syncLog(item: AclinkLogItem) {
        if (TaltevoApp.getNetHelper().isConnected) {
            val cmd = AclinkLogCreateCommand().apply {
                items = listOf(item)
            }

            CreateAclinkLogRequest(context, cmd).apply {
                restCallback = this@SyncLogHelper
            }.call().also { call -> RestRequestManager.addRequest(call, this) }
        } else {
            //网络没连接上，同步到数据库后续同步
            syncLog2Db(item)
        }
    }
}
