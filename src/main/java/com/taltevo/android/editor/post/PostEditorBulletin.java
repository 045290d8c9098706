/*
 * Extends PostEditor so that, once the body views are inflated, clicking the visible-scope submenu
 * launches the intent built by PostVisibleScopeChoosenForBulletinFragment for a result. getSubject
 * simply delegates to the base template formatting.
 */
package com.taltevo.android.editor.post;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.taltevo.android.base.OnRequest;
import com.taltevo.android.editor.EditSubMenu;
import com.taltevo.android.vendor.modual.bulletinmanage.fragment.PostVisibleScopeChoosenForBulletinFragment;

/**
 * <p>重写{@link #getSubject()}</p>
 */
public class PostEditorBulletin extends PostEditor {
    /**
     * Context used only to build the chooser intent.
     */
    private Context mContext;

    public EditSubMenu mSubMenuOfVisibleScope;

    public PostEditorBulletin(Context context) {
        mContext = context;
    }

    @Override
    public void inflateSubLayout(OnRequest onRequest, LayoutInflater inflater, ViewGroup viewGroup) {
        // The base inflation runs first, adding the views and sending the admin check; only after
        // that can the scope submenu be found by tag.
        super.inflateSubLayout(onRequest, inflater, viewGroup);
        mSubMenuOfVisibleScope = (EditSubMenu) findEditViewByTagName(TAG_VISIBLE_SCOPE);
        if (mSubMenuOfVisibleScope != null) {
            mSubMenuOfVisibleScope.setOnClickListener(new EditSubMenu.onClickListener() {
                @Override
                public void onClick() {
                    // getScopeId is read at click time, so the chooser opens with the submenu's
                    // current scope; the result comes back through startActivityForResult with
                    // request code 8.
                    Intent intent = PostVisibleScopeChoosenForBulletinFragment.buildIntent(mContext,
                            getScopeId());
                    mSubMenuOfVisibleScope.startActivityForResult(intent, 8);
                }
            });
        }
    }

    @Override
    public String getSubject() {
        return super.getSubject();
    }

}
