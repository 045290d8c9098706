/*
 * Loads the next page of door-open records when the list adapter asks for more. It passes the
 * activity's current owner, door, event type, auth type, time range, keyword and page anchor to
 * the view model, then observes the result on the activity's lifecycle. Each result appends its
 * records to activity.dtos, notifies only the inserted range, and stores the returned anchor for
 * the next request.
 */
package com.taltevo.android.vendor.module.aclink.admin.statistics.view

import androidx.lifecycle.Observer

import com.chad.library.adapter.base.BaseQuickAdapter
import com.taltevo.aclink.rest.aclink.QueryLogsByUserIdRestResponse
import com.taltevo.rest.RestResponseBase

import org.apache.commons.collections4.CollectionUtils

class OpenDoorRecordActivityInitRecyclerViewClosure(val activity: OpenDoorRecordActivity) : BaseQuickAdapter.RequestLoadMoreListener {
    override fun onLoadMoreRequested() {
        activity.mViewModel.getDoorOpenRecord(
            activity, activity.cmd.ownerId,
            activity.cmd.ownerType, activity.cmd.doorId,
            activity.eventType, activity.authType,
            activity.startTime, activity.endTime,
            activity.mKeyword, activity.mNextPageAnchor
        )
            .observe(activity, object : Observer<RestResponseBase> {
                override fun onChanged(res: RestResponseBase?) {
                    // Results of any other type leave the list, the anchor and the adapter's
                    // load-more state untouched.
                    if (res is QueryLogsByUserIdRestResponse) {
                        val response = res.response
                        val dtos = response.dtos
                        if (CollectionUtils.isNotEmpty(dtos)) {
                            // The old size is the first inserted position. For example, with 20
                            // rows and 10 new records, items 20 through 29 are reported as
                            // inserted.
                            val positionStart = activity.dtos.size
                            activity.dtos.addAll(dtos)
                            activity.mAdapter?.notifyItemRangeInserted(positionStart, dtos.size)
                        }

                        // The anchor is replaced even when the page is empty. A null anchor means
                        // no further page, so loadMoreEnd is called; otherwise loadMoreComplete
                        // lets the adapter request another page.
                        activity.mNextPageAnchor = response.nextPageAnchor
                        if (activity.mNextPageAnchor != null) {
                            activity.mAdapter?.loadMoreComplete()
                        } else {
                            activity.mAdapter?.loadMoreEnd()
                        }
                    }
                }
            })
    }
}
