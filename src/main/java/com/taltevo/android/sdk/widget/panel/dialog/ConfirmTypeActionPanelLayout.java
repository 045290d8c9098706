/*
 * Implements the CONFIRM panel: a single title line and a single operation text for
 * confirmTypeItem. The title line shows title, falling back to subTitle. Tapping the operation
 * closes the host when dismissAfterClick is set, and then passes the item to the listener.
 */
package com.taltevo.android.sdk.widget.panel.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.panel.dialog.ActionPanelDialog.ActionPanelType;
import com.taltevo.android.sdk.widget.panel.dialog.ActionPanelDialog.Item;
import com.taltevo.android.utils.Utils;

public class ConfirmTypeActionPanelLayout extends BaseActionPanelLayout {

    public TextView tvTitle, tvOperation;

    /**
     * Created once and reused for every update. It reads confirmTypeItem and the flags when the
     * click happens, so later updates change what is reported without re-attaching.
     */
    public MildClickListener mildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View view) {
            if (dismissAfterClick && onCloseActivityCallback != null) {
                onCloseActivityCallback.onCloseActivity();
            }
            if (itemClickListener != null) {
                itemClickListener.onItemClick(confirmTypeItem);
            }
        }
    };

    public ConfirmTypeActionPanelLayout(Context context, View root) {
        super(context, root);
    }

    @Override
    public int getDefaultTitleLayoutId() {
        return R.layout.action_panel_confirm_title_layout;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.action_panel_confirm_content_layout;
    }

    @Override
    public ActionPanelType getType() {
        return ActionPanelType.CONFIRM;
    }

    @Override
    public void initViews() {
        tvTitle = layoutDefaultTitle.findViewById(R.id.tv_title);
        tvOperation = layoutContent.findViewById(R.id.tv_operation);
    }

    @Override
    public void updateUI() {
        // Chooses title, then subTitle, then "". For example, title "" and subTitle "Delete?"
        // shows "Delete?".
        String titleStr = "";

        if (!Utils.isNullString(title)) {
            titleStr = title;
        } else if (!Utils.isNullString(subTitle)) {
            titleStr = subTitle;
        }
        tvTitle.setText(titleStr);

        // With no item the whole content area is hidden, leaving only the header.
        if (confirmTypeItem == null) {
            layoutContent.setVisibility(View.GONE);
        } else {
            layoutContent.setVisibility(View.VISIBLE);
            tvOperation.setText(confirmTypeItem.getOperation());
            tvOperation.setOnClickListener(mildClickListener);
            // WARN gets the red large text style; every other style, including null, gets the
            // black light large style.
            if (confirmTypeItem.getOperationStyle() == Item.OperationStyle.WARN) {
                tvOperation.setTextAppearance(context, R.style.Sdk_TextAppearance_Red_Large);
            } else {
                tvOperation.setTextAppearance(context, R.style.Sdk_TextAppearance_Black_Light_Large);
            }
        }
    }
}
