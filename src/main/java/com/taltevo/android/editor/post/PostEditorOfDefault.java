/*
 * Editor behind the topic and feedback forms. After the base inflation it looks up the
 * "visible_scope" sub menu and, when it exists, makes a click open the visible-scope chooser with
 * the current region ids, using request code 3.
 */
package com.taltevo.android.editor.post;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.taltevo.android.base.OnRequest;
import com.taltevo.android.editor.EditSubMenu;
import com.taltevo.android.forum.fragment.PostVisibleScopeChosenFragment;

/**
 * 发布默认板块使用
 *
 */
public class PostEditorOfDefault extends PostEditor {
    /**
     * Null until inflateSubLayout runs. It stays null for the feedback form and for topic forms
     * built without the scope block.
     */
    public EditSubMenu mSubMenuOfVisibleScope;

    private Context mContext;

    public PostEditorOfDefault(Context context) {
        this.mContext = context;
    }

    @Override
    public void inflateSubLayout(OnRequest onRequest, LayoutInflater inflater, ViewGroup viewGroup) {
        super.inflateSubLayout(onRequest, inflater, viewGroup);
        mSubMenuOfVisibleScope = (EditSubMenu) findEditViewByTagName("visible_scope");
        if (null != mSubMenuOfVisibleScope) {
            mSubMenuOfVisibleScope.setOnClickListener(new EditSubMenu.onClickListener() {
                @Override
                public void onClick() {
                    // The region id list is fetched on each click.
                    Intent intent = PostVisibleScopeChosenFragment.buildIntent(mContext, getSelectVisibleRegionIdList());
                    mSubMenuOfVisibleScope.startActivityForResult(intent, 3);
                }
            });
        }
    }
}
