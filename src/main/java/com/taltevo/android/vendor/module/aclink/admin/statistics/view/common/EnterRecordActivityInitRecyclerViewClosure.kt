/*
 * Loads the next page of records into EnterRecordActivity's list whenever the list adapter asks
 * for more. It passes the activity's current filter fields and its saved page anchor to the view
 * model's getFaceRecRecord call. When the response arrives, it appends the returned items, tells
 * the adapter which rows were inserted, and stores the new anchor, which decides whether loading
 * more stays enabled.
 */
package com.taltevo.android.vendor.module.aclink.admin.statistics.view.common

import androidx.lifecycle.Observer

import com.chad.library.adapter.base.BaseQuickAdapter
import com.taltevo.aclink.rest.aclink.GetFaceRecRecordRestResponse
import com.taltevo.rest.RestResponseBase

import org.apache.commons.collections4.CollectionUtils

/**
 * Keeps no state of its own: it reads the filters from the activity and writes the activity's
 * list, adapter and anchor.
 */
class EnterRecordActivityInitRecyclerViewClosure(private val activity: EnterRecordActivity) :
    BaseQuickAdapter.RequestLoadMoreListener {
    override fun onLoadMoreRequested() {
        // Sending the anchor saved from the previous response makes the pages come in order;
        // observing with the activity as owner stops updates once the activity is destroyed.
        activity.mViewModel.getFaceRecRecord(
            activity,
            activity.cmd.ownerId,
            activity.cmd.ownerType,
            activity.cmd.doorId,
            activity.authType,
            activity.startTime,
            activity.endTime,
            activity.enterStatus,
            activity.mKeyword,
            activity.mNextPageAnchor
        ).observe(activity, Observer<RestResponseBase> {
            // Append the next page and update the load-more state
            if (it is GetFaceRecRecordRestResponse) {
                val faceRecRecordResponse = it.response
                val dtos = faceRecRecordResponse.dtos
                // Null or empty dtos leave the list untouched, but the anchor below is still
                // updated.
                if (CollectionUtils.isNotEmpty(dtos)) {
                    // The old size is where insertion starts, so 20 existing rows plus 10 new ones
                    // notifies start 20, count 10.
                    val dtosOldSize = activity.dtos.size
                    activity.dtos.addAll(dtos)
                    activity.mAdapter?.notifyItemRangeInserted(dtosOldSize, dtos.size)
                }
                activity.mNextPageAnchor = faceRecRecordResponse.nextPageAnchor
                // A null anchor means there are no more pages, so loadMoreEnd stops further
                // requests; otherwise loadMoreComplete re-arms the load-more trigger.
                if (activity.mNextPageAnchor != null)
                    activity.mAdapter?.loadMoreComplete()
                else
                    activity.mAdapter?.loadMoreEnd()
            }
        })
    }
}
