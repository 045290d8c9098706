/*
 * Implements the GROUP panel. The header's styling depends on which of title and subTitle are
 * present. The content shows either a multi-group view or a single-group view, depending on how
 * many groups there are. The click listener, dismiss flag and close callback are forwarded to
 * whichever view is used, so item clicks behave the same way as in the other panel types.
 */
package com.taltevo.android.sdk.widget.panel.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.utils.Utils;

import org.apache.commons.collections4.CollectionUtils;

public class GroupTypeActionPanelLayout extends BaseActionPanelLayout {

    public TextView tvTitle;
    public TextView tvSubTitle;
    public MultiGroupTypeOperationView multiGroupTypeOperationView;
    public SingleGroupTypeOperationView singleGroupTypeOperationView;

    public GroupTypeActionPanelLayout(Context context, View root) {
        super(context, root);
    }

    @Override
    public int getDefaultTitleLayoutId() {
        return R.layout.action_panel_list_title_layout;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.action_panel_group_content_layout;
    }

    @Override
    public ActionPanelDialog.ActionPanelType getType() {
        return ActionPanelDialog.ActionPanelType.GROUP;
    }

    @Override
    public void initViews() {
        tvTitle = layoutDefaultTitle.findViewById(R.id.tv_title);
        tvSubTitle = layoutDefaultTitle.findViewById(R.id.tv_sub_title);
        multiGroupTypeOperationView = layoutContent.findViewById(R.id.multi_group_view);
        singleGroupTypeOperationView = layoutContent.findViewById(R.id.single_group_view);
    }

    @Override
    public void updateUI() {
        // There are three cases. With only one of the two texts, it goes into the title view in
        // normal style, wrapping up to 4 lines with an ellipsis, and the subtitle view is hidden.
        // With both, the title is bold on one line and the subtitle is shown. With neither, no
        // branch runs, but the base update has already hidden the title area.
        if (Utils.isNullString(title) && !Utils.isNullString(subTitle)) {
            tvTitle.setText(subTitle);
            tvTitle.setTextAppearance(context, R.style.Sdk_TextAppearance_Gray_Dark_Normal);
            tvTitle.setSingleLine(false);
            tvTitle.setMaxLines(4);
            tvTitle.setEllipsize(TextUtils.TruncateAt.END);

            tvSubTitle.setVisibility(View.GONE);
        } else if (!Utils.isNullString(title) && Utils.isNullString(subTitle)) {
            tvTitle.setText(title);
            tvTitle.setTextAppearance(context, R.style.Sdk_TextAppearance_Gray_Dark_Normal);
            tvTitle.setSingleLine(false);
            tvTitle.setMaxLines(4);
            tvTitle.setEllipsize(TextUtils.TruncateAt.END);

            tvSubTitle.setVisibility(View.GONE);
        } else if (!Utils.isNullString(title) && !Utils.isNullString(subTitle)) {
            tvTitle.setText(title);
            tvTitle.setTextAppearance(context, R.style.Sdk_TextAppearance_Black_Light_Large_Bold);
            tvTitle.setSingleLine(true);
            tvTitle.setMaxLines(1);
            tvTitle.setEllipsize(TextUtils.TruncateAt.END);

            tvSubTitle.setText(subTitle);
            tvSubTitle.setVisibility(View.VISIBLE);
        }

        // A null or empty list hides the whole content area.
        if (CollectionUtils.isEmpty(groupTypeItems)) {
            layoutContent.setVisibility(View.GONE);
        } else {
            layoutContent.setVisibility(View.VISIBLE);

            // Two or more groups use the multi view, and exactly one uses the single view with the
            // group at index 0. The other view is hidden in each case.
            if (groupTypeItems.size() > 1) {
                multiGroupTypeOperationView.setVisibility(View.VISIBLE);
                singleGroupTypeOperationView.setVisibility(View.GONE);

                // The settings are copied again on every update, so changes made through the
                // fragment reach the view in use.
                multiGroupTypeOperationView.setItemClickListener(itemClickListener);
                multiGroupTypeOperationView.setDismissAfterClick(dismissAfterClick);
                multiGroupTypeOperationView.setOnCloseActivityCallback(onCloseActivityCallback);
                multiGroupTypeOperationView.setGroups(groupTypeItems);

            } else {
                multiGroupTypeOperationView.setVisibility(View.GONE);
                singleGroupTypeOperationView.setVisibility(View.VISIBLE);

                singleGroupTypeOperationView.setItemClickListener(itemClickListener);
                singleGroupTypeOperationView.setDismissAfterClick(dismissAfterClick);
                singleGroupTypeOperationView.setOnCloseActivityCallback(onCloseActivityCallback);

                singleGroupTypeOperationView.setGroup(groupTypeItems.get(0));
            }
        }
    }
}
