/*
 * Post editor for the lost-and-found form. Once the base layout is inflated, it finds the optional
 * "visible_scope" sub menu and makes a click open the visible-scope chooser with the currently
 * selected region ids. For posting, it supplies the fixed embed app id 30 and an embed JSON
 * holding the scope id and the OPEN status.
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
import com.taltevo.rest.forum.LostAndFoundCommand;
import com.taltevo.rest.forum.LostAndFoundStatus;

/**
 * <p>失物招领</p>
 */
public class PostEditorLostAndFound extends PostEditor {
    /**
     * Assigned in inflateSubLayout, and stays null if the form has no scope picker.
     */
    public EditSubMenu subMenuOfVisibleScope;

    private Context context;

    public PostEditorLostAndFound(Context context) {
        this.context = context;
    }
    @Override
    public void inflateSubLayout(OnRequest onRequest, LayoutInflater inflater, ViewGroup viewGroup) {
        super.inflateSubLayout(onRequest, inflater, viewGroup);
        // Lookup must follow super.inflateSubLayout.
        subMenuOfVisibleScope = (EditSubMenu) findEditViewByTagName("visible_scope");
        if (null != subMenuOfVisibleScope) {
            subMenuOfVisibleScope.setOnClickListener(new EditSubMenu.onClickListener() {
                @Override
                public void onClick() {
                    // The selected region list is read on each click rather than captured once at
                    // inflation. Request code 3 matches the id given to this sub menu in
                    // PostEditorConfigs.
                    Intent intent = PostVisibleScopeChosenFragment.buildIntent(context, getSelectVisibleRegionIdList());
                    subMenuOfVisibleScope.startActivityForResult(intent, 3);
                }
            });
        }
    }
    @Override
    public Long getEmbedAppId() {
        return 30L;
    }

    @Override
    public String getEmbedJson() {
        LostAndFoundCommand lostAndFoundCommand = new LostAndFoundCommand();
        // The scope id is read at the moment the JSON is built.
        lostAndFoundCommand.setId(getScopeId());
        lostAndFoundCommand.setStatus(LostAndFoundStatus.OPEN.getCode());
        return GsonHelper.toJson(lostAndFoundCommand);
    }
}
