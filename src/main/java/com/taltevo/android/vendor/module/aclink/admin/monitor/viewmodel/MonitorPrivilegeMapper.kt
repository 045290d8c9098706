/*
 * Turns a privilege-check resource into a LiveData pair holding whether monitoring is allowed and
 * the resource message. It falls back to false whenever the response can't be used.
 */
package com.taltevo.android.vendor.module.aclink.admin.monitor.viewmodel;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.taltevo.aclink.rest.aclink.CheckMonitorPrivilegeRestResponse;
import com.taltevo.android.vendor.module.aclink.vo.Resource;
import com.taltevo.android.vendor.module.aclink.vo.Status;
import com.taltevo.rest.RestResponseBase;

import kotlin.Pair;

internal object MonitorPrivilegeMapper : Function<Resource<RestResponseBase>, LiveData<Pair<Boolean, String>>> {
    override fun apply(input: Resource<RestResponseBase>?): MutableLiveData<Pair<Boolean, String>> {
        // Defaults to "no privilege" with the resource message until a successful response says otherwise
        val live = MutableLiveData(Pair(false, input?.message ?: ""))
        // A success without a message also keeps the default, which is what keeps message!! below
        // from failing.
        if (input?.message == null || input.status != Status.SUCCESS) {
            return live
        }
        // Only a CheckMonitorPrivilegeRestResponse with a non-null response counts. For example,
        // SUCCESS with message "ok" and response true gives (true, "ok").
        if (input.data !is CheckMonitorPrivilegeRestResponse || (input.data as CheckMonitorPrivilegeRestResponse).response == null) {
            return live
        } else {
            val v = (input.data as CheckMonitorPrivilegeRestResponse).response!!
            live.value = Pair(v, input.message!!)
            return live
        }
    }
}
