/*
 * Creates organization task posts. It wires the visible-scope sub-menu to open the region chooser.
 * When the post is built, it embeds a CreateOrganizationTaskCommand, serialized to JSON, whose
 * description is the post subject and whose status starts as unprocessed.
 */
package com.taltevo.android.editor.post;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.taltevo.android.base.OnRequest;
import com.taltevo.android.editor.EditSubMenu;
import com.taltevo.android.forum.fragment.PostVisibleScopeChosenFragment;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.organization.CreateOrganizationTaskCommand;
import com.taltevo.rest.organization.OrganizationTaskStatus;

public class PostEditorOrganizationTask extends PostEditor {
    private Context context;
    public EditSubMenu subMenuOfVisibleScope;

    public PostEditorOrganizationTask(Context context) {
        super();

        this.context = context;
    }

    @Override
    public void inflateSubLayout(OnRequest request, LayoutInflater inflater, ViewGroup viewGroup) {
        super.inflateSubLayout(request, inflater, viewGroup);

        // Null when no view carries the visible_scope tag, in which case no click handler is set.
        subMenuOfVisibleScope = (EditSubMenu) findEditViewByTagName("visible_scope");

        if(subMenuOfVisibleScope != null) {
            subMenuOfVisibleScope.setOnClickListener(new EditSubMenu.onClickListener() {
                @Override
                public void onClick() {
                    // Opens the chooser with the current region selection, using request code 3.
                    Intent intent = PostVisibleScopeChosenFragment.buildIntent(context, getSelectVisibleRegionIdList());
                    subMenuOfVisibleScope.startActivityForResult(intent, 3);
                }
            });
        }
    }

    @Override
    public Long getEmbedAppId() {
        // Fixed embed app id for organization task posts.
        return 27L;
    }

    @Override
    public String getEmbedJson() {
        CreateOrganizationTaskCommand cmd = new CreateOrganizationTaskCommand();
        // The description copies the post subject, and the status is always UNPROCESSED's code, so
        // every task built here starts unprocessed.
        cmd.setDescription(getSubject());
        cmd.setTaskStatus(OrganizationTaskStatus.UNPROCESSED.getCode());
        return GsonHelper.toJson(cmd);
    }
}
