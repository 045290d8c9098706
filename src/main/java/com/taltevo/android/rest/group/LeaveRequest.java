/*
 * Leaves a group through /group/leave and then clears that group's local data, using a GroupDTO
 * from the caller rather than the server's reply. The group cache entry is deleted on the calling
 * thread right after the base handling. The owning forum's posts are then deleted from PostCache
 * on a background task, only when the private flag is zero.
 */
package com.taltevo.android.rest.group;

import android.content.Context;

import com.taltevo.android.cache.GroupCacheSupport;
import com.taltevo.android.cache.PostCache;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.thread.ThreadUtil;
import com.taltevo.android.volley.vendor.thread.WeakAsyncTask;
import com.taltevo.rest.StringRestResponse;
import com.taltevo.rest.group.GroupDTO;
import com.taltevo.rest.group.LeaveGroupCommand;

public class LeaveRequest extends RestRequestBase {

    private GroupDTO groupDTO;

    public LeaveRequest(Context context, LeaveGroupCommand query, GroupDTO groupDTO) {
        super(context, query);

        this.groupDTO = groupDTO;
        setApi("/group/leave");
        setResponseClazz(StringRestResponse.class);
    }

    @Override
    protected void onBackgroundResult() {
        super.onBackgroundResult();

        if (groupDTO == null) {
            // Without a GroupDTO there is no group id or forum id to clear, so only the base
            // handling runs.
            return;
        }

        GroupCacheSupport.deleteByGroupId(getContext(), groupDTO.getId());
        // Only public groups have their forum posts cached
        if(groupDTO.getPrivateFlag().byteValue() == 0) {
	        ThreadUtil.executeAsyncTask(new WeakAsyncTask<Object, Object, Object, Object>(getContext()) {
	
	            @Override
	            protected Object doInBackground(Object ref, Object... params) {
	                PostCache.deleteByForum(LeaveRequest.this.getContext(), LeaveRequest.this.groupDTO.getOwningForumId());
	                return null;
	            }
	        });
        }
    }
}
