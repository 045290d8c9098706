/*
 * Fills the list-style action panel. initViews finds the title and subtitle text views and sets up
 * a vertical list that has a divider and a ListTypeOperationAdapter. updateUI then copies the
 * inherited title, subtitle, items, click listener, close callback and dismiss flag into those
 * views and that adapter. initViews has to run before updateUI, because updateUI uses the views
 * and the adapter that initViews creates.
 */
package com.taltevo.android.sdk.widget.panel.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.decorator.DividerItemDecoration;
import com.taltevo.android.utils.Utils;

import org.apache.commons.collections4.CollectionUtils;

/**
 * 列表样式的Panel
 */
public class ListTypeActionPanelLayout extends BaseActionPanelLayout {

    public TextView tvTitle;
    public TextView tvSubTitle;
    public RecyclerView recyclerView;

    public ListTypeOperationAdapter adapter;

    public ListTypeActionPanelLayout(Context context, View root) {
        super(context, root);
    }

    @Override
    public ActionPanelDialog.ActionPanelType getType() {
        return ActionPanelDialog.ActionPanelType.LIST;
    }

    @Override
    public int getDefaultTitleLayoutId() {
        return R.layout.action_panel_list_title_layout;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.action_panel_list_content_layout;
    }

    @Override
    public void initViews() {
        // Relies on layoutDefaultTitle and layoutContent already holding their inflated layouts;
        // an id missing from those layouts leaves its field null.
        tvTitle = layoutDefaultTitle.findViewById(R.id.tv_title);
        tvSubTitle = layoutDefaultTitle.findViewById(R.id.tv_sub_title);
        recyclerView = layoutContent.findViewById(R.id.recycler_view);
        // A plain LinearLayoutManager lays the rows out vertically, one item per row.
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.addItemDecoration(new DividerItemDecoration(context, 1, ContextCompat.getDrawable(context, R.drawable.layer_list_divider_with_margin_xl_c107), false));
        adapter = new ListTypeOperationAdapter(context);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void updateUI() {
        // When only one of the two texts is present, it goes into tvTitle in the normal gray
        // style, wrapping up to 4 lines, and tvSubTitle is hidden. When title and subTitle are
        // both empty, no branch runs, so both views keep the text, style and visibility they
        // already had.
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
        // A null or empty item list hides the whole content area, and the adapter keeps its
        // previous items.
        if (CollectionUtils.isEmpty(listTypeItems)) {
            layoutContent.setVisibility(View.GONE);
        } else {
            layoutContent.setVisibility(View.VISIBLE);
            // Items go in first, and the listener, close callback and dismiss flag are set right
            // after, so they are already in place for the rebind that setListItems requests.
            adapter.setListItems(listTypeItems);
            adapter.setItemClickListener(itemClickListener);
            adapter.setOnCloseActivityCallback(onCloseActivityCallback);
            adapter.setDismissAfterClick(dismissAfterClick);
        }
    }
}
