/*
 * Configures the general post editor. After the base layout is inflated, it finds the
 * visible-scope sub-menu, the all-scope check box and the tag view by tag name. It wires the
 * sub-menu to open the visible-scope chooser and the check box to toggle the sub-menu, and both
 * start hidden. It also reports fixed embed app id and content category values.
 */
package com.taltevo.android.editor.post;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.taltevo.android.base.OnRequest;
import com.taltevo.android.editor.EditCheckBox;
import com.taltevo.android.editor.EditSubMenu;
import com.taltevo.android.editor.EditTag;
import com.taltevo.android.forum.fragment.PostVisibleScopeChosenFragment;
import com.taltevo.rest.app.AppConstants;

public class PostEditorOfGeneral extends PostEditor implements AppConstants {
    /**
     * Kept so the click handler can build the chooser intent.
     */
    private Context mContext;
    public EditSubMenu mSubMenuOfVisibleScope;
    private EditCheckBox mAllScopeVisibleCheckBox;
    private EditTag mEditTag;

    public PostEditorOfGeneral(Context context) {
        super();

        mContext = context;
    }

    @Override
    public void inflateSubLayout(OnRequest request, LayoutInflater inflater, ViewGroup viewGroup) {
        // The base inflation runs before the lookups below; each lookup returns null when no view
        // carries that tag, which the null checks handle.
        super.inflateSubLayout(request, inflater, viewGroup);

        mSubMenuOfVisibleScope = (EditSubMenu) findEditViewByTagName("visible_scope");
        mAllScopeVisibleCheckBox = (EditCheckBox) findEditViewByTagName("all_scope_visible");

        if(mSubMenuOfVisibleScope != null) {
            mSubMenuOfVisibleScope.setOnClickListener(new EditSubMenu.onClickListener() {
                @Override
                public void onClick() {
                    // The chooser is seeded with the currently selected region ids and started
                    // through the sub-menu with request code 3.
                    Intent intent = PostVisibleScopeChosenFragment.buildIntent(mContext, getSelectVisibleRegionIdList());
                    mSubMenuOfVisibleScope.startActivityForResult(intent, 3);
                }
            });

            mSubMenuOfVisibleScope.showTopDivider(true);
            if(mSubMenuOfVisibleScope.getView() != null)
                mSubMenuOfVisibleScope.getView().setVisibility(View.GONE);
        }

        if(mAllScopeVisibleCheckBox != null) {
            mAllScopeVisibleCheckBox.setCheckBoxOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton button, boolean isChecked) {
                    // Checked hides the scope sub-menu and unchecked shows it, so a specific scope
                    // is only offered while all-scope visibility is off.
                    mSubMenuOfVisibleScope.getView().setVisibility((isChecked ? View.GONE : View.VISIBLE));
                }
            });

            // Whenever the check box exists, both it and the sub-menu start hidden.
            if(mAllScopeVisibleCheckBox.getView() != null)
                mAllScopeVisibleCheckBox.getView().setVisibility(View.GONE);
            if(mSubMenuOfVisibleScope != null)
                mSubMenuOfVisibleScope.getView().setVisibility(View.GONE);
        }
        mEditTag = (EditTag) findEditViewByTagName("tag");
    }

    @Override
    public Long getEmbedAppId() {
        return 0L;
    }

    @Override
    public long getContentCategory() {
        // Fixed category value reported for every post built by this editor.
        return 1001L;
    }


}
