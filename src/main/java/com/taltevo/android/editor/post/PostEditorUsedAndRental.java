/*
 * Creates used-and-rental posts. It wires the visible-scope sub-menu to open the region chooser
 * and embeds a UsedAndRentalCommand, serialized to JSON, that carries the editor's scope id and an
 * open status.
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
import com.taltevo.rest.forum.UsedAndRentalCommand;
import com.taltevo.rest.forum.UsedAndRentalStatus;

public class PostEditorUsedAndRental extends PostEditor {
    private Context context;
    public EditSubMenu subMenuOfVisibleScope;

    public PostEditorUsedAndRental(Context context) {
        super();

        this.context = context;
    }

    @Override
    public void inflateSubLayout(OnRequest request, LayoutInflater inflater, ViewGroup viewGroup) {
        super.inflateSubLayout(request, inflater, viewGroup);

        // Null when no view carries the visible_scope tag; the click handler is then skipped.
        subMenuOfVisibleScope = (EditSubMenu) findEditViewByTagName("visible_scope");

        if(subMenuOfVisibleScope != null) {
            subMenuOfVisibleScope.setOnClickListener(new EditSubMenu.onClickListener() {
                @Override
                public void onClick() {
                    Intent intent = PostVisibleScopeChosenFragment.buildIntent(context, getSelectVisibleRegionIdList());
                    // Starts the chooser with request code 3, seeded with the currently selected
                    // region ids.
                    subMenuOfVisibleScope.startActivityForResult(intent, 3);
                }
            });
        }
    }

    @Override
    public Long getEmbedAppId() {
        // Fixed embed app id for used-and-rental posts.
        return 28L;
    }

    @Override
    public String getEmbedJson() {
        UsedAndRentalCommand cmd = new UsedAndRentalCommand();
        // The id comes from the editor's scope id, and the status is always OPEN's code for a
        // newly built post.
        cmd.setId(getScopeId());
        cmd.setStatus(UsedAndRentalStatus.OPEN.getCode());
        // 返回json
        return GsonHelper.toJson(cmd);
    }
}
