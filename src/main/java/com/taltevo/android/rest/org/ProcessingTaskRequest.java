/*
 * Sends a processing action on an organization task, then writes the returned post into PostCache
 * from an async task. When the post carries embedded JSON and the caller gave a task DTO, the
 * embedded task is parsed, given the caller's entrance privilege and option, and serialized back
 * before the post is cached. This keeps the cached post showing the caller's values for those two
 * fields rather than the ones parsed from the reply.
 */
package com.taltevo.android.rest.org;

import android.content.Context;

import com.taltevo.android.cache.PostCache;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.thread.ThreadUtil;
import com.taltevo.android.volley.vendor.thread.WeakAsyncTask;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.forum.PostDTO;
import com.taltevo.rest.organization.OrganizationTaskDTO;
import com.taltevo.rest.ui.organization.OrgProcessingTaskRestResponse;
import com.taltevo.rest.ui.organization.ProcessingTaskCommand;

public class ProcessingTaskRequest extends RestRequestBase {

    /**
     * Supplies the entrance privilege and option copied into the returned task. When it is null,
     * the embedded JSON is cached exactly as received.
     */
    private OrganizationTaskDTO mOrganizationTaskDTO;

    public ProcessingTaskRequest(Context context, ProcessingTaskCommand command, OrganizationTaskDTO organizationTaskDTO) {
        super(context, command);
        setApi("/ui/org/processingTask");
        setResponseClazz(OrgProcessingTaskRestResponse.class);
        mOrganizationTaskDTO = organizationTaskDTO;
    }

    @Override
    protected void onBackgroundResult() {
        ThreadUtil.executeAsyncTask(new WeakAsyncTask<Object, Object, Object, Object>(
                getContext()) {
            @Override
            protected Object doInBackground(Object target, Object... params) {
                // Read inside the async task, so the reply's payload is inspected off the calling
                // path.
                PostDTO post = ((OrgProcessingTaskRestResponse) getRestResponse()).getResponse();

                if (null != post) {
                    // Both checks are needed, because the JSON is what gets parsed and the DTO is
                    // where the two copied fields come from.
                    if (null != post.getEmbeddedJson()
                            && null != mOrganizationTaskDTO) {
                        OrganizationTaskDTO organizationTaskDTO = GsonHelper.fromJson(post.getEmbeddedJson(), OrganizationTaskDTO.class);
                        organizationTaskDTO.setEntrancePrivilege(mOrganizationTaskDTO.getEntrancePrivilege());
                        organizationTaskDTO.setOption(mOrganizationTaskDTO.getOption());
                        post.setEmbeddedJson(GsonHelper.toJson(organizationTaskDTO));
                    }
                    // Runs whether or not the JSON was rewritten, while a null post caches
                    // nothing.
                    PostCache.updateItem(ProcessingTaskRequest.this.getContext(), post);
                }

                return null;
            }
        });
    }
}
