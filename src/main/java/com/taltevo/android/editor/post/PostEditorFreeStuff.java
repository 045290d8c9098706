/*
 * Post editor for the free-stuff form. After the base layout is inflated, it finds the
 * "visible_scope" sub menu, if the form has one, and makes a click open the visible-scope chooser
 * with the currently selected region ids. When posting, it reports the fixed embed app id 29 and
 * an embed JSON holding the scope id and the OPEN status.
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
import com.taltevo.rest.forum.FreeStuffCommand;
import com.taltevo.rest.forum.FreeStuffStatus;

/**
 * <p>免费赠送</p>
 */
public class PostEditorFreeStuff extends PostEditor {
    /**
     * Set during inflateSubLayout, and stays null when the form was built without a scope picker.
     */
    public EditSubMenu subMenuOfVisibleScope;

    private Context context;

    public PostEditorFreeStuff(Context context) {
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
                    Intent intent = PostVisibleScopeChosenFragment.buildIntent(context, getSelectVisibleRegionIdList());
                    // Request code 3 equals the id that PostEditorConfigs passes when it creates
                    // this sub menu.
                    subMenuOfVisibleScope.startActivityForResult(intent, 3);
                }
            });
        }
    }

    @Override
    public Long getEmbedAppId() {
        return 29L;
    }

    @Override
    public String getEmbedJson() {
        FreeStuffCommand freeStuffCommand = new FreeStuffCommand();
        // getScopeId is read when the JSON is built, so the scope chosen at that moment is the one
        // sent.
        freeStuffCommand.setId(getScopeId());
        freeStuffCommand.setStatus(FreeStuffStatus.OPEN.getCode());
        return GsonHelper.toJson(freeStuffCommand);
    }
}
