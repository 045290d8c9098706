/*
 * Deletes a group by id through /group/deleteById and then removes it from the local group cache.
 * No response class is set here.
 */
package com.taltevo.android.rest.group;

import android.content.Context;

import com.taltevo.android.cache.GroupCacheSupport;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.group.DeleteGroupByIdCommand;

public class DeleteGroupByIdRequest extends RestRequestBase {

    public DeleteGroupByIdRequest(Context context, DeleteGroupByIdCommand query) {

        super(context, query);
        setApi("/group/deleteById");
    }

    @Override
    protected void onBackgroundResult() {
        super.onBackgroundResult();

        // Runs on the calling thread after the base handling, and takes the group id from the sent
        // command rather than from any reply.
        GroupCacheSupport.deleteByGroupId(getContext(), ((DeleteGroupByIdCommand) getCommand()).getGroupId());
    }
}
