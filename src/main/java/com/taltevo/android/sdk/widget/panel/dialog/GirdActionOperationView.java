/*
 * A grid cell view that inflates an icon and label layout into itself, whichever constructor is
 * used. bindData shows or hides the icon and label depending on what the item supplies.
 * setStaticSize pins the cell to fixed dimensions for layouts that need uniform cells.
 */
package com.taltevo.android.sdk.widget.panel.dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.taltevo.android.R;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.sdk.widget.panel.dialog.ActionPanelDialog.Item;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;

public class GirdActionOperationView extends FrameLayout {

    public NetworkImageView ivIcon;
    public TextView tvOperation;

    public GirdActionOperationView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public GirdActionOperationView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public GirdActionOperationView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.action_panel_group_item_view, this, true);
        ivIcon = findViewById(R.id.iv_icon);
        tvOperation = findViewById(R.id.tv_operation);
    }

    /**
     * The icon is hidden only when the item has neither a resource id nor a URL. A null item hides
     * both the icon and the label.
     */
    public void bindData(Item item) {
        if (item != null) {

            if (item.getIconResId() == 0 && Utils.isNullString(item.getIconUrl())) {
                ivIcon.setVisibility(View.GONE);
            } else {
                ivIcon.setVisibility(View.VISIBLE);
                // A zero resource id is replaced by the grey shape drawable, so an item with only
                // a URL still passes a non-zero drawable along with the URL.
                RequestManager.applyPortrait(ivIcon, item.getIconResId() == 0 ? R.drawable.shape_bg_grey_c106 : item.getIconResId(), item.getIconUrl());
            }

            // An empty or null operation hides the label instead of showing blank text.
            if (!Utils.isNullString(item.getOperation())) {
                tvOperation.setText(item.getOperation());
                tvOperation.setVisibility(View.VISIBLE);
            } else {
                tvOperation.setVisibility(View.GONE);
            }
        } else {
            ivIcon.setVisibility(View.GONE);
            tvOperation.setVisibility(View.GONE);
        }
    }

    /**
     * Sets the icon and the bg_layer view to 54 dp squares and caps the label at 72 dp wide. Both
     * views' layout params must be MarginLayoutParams, or the casts throw.
     */
    public void setStaticSize() {
        final View bgLayer = findViewById(R.id.bg_layer);

        ViewGroup.MarginLayoutParams ivLp = (ViewGroup.MarginLayoutParams) ivIcon.getLayoutParams();
        ivLp.height = StaticUtils.dpToPixel(54);
        ivLp.width = StaticUtils.dpToPixel(54);
        ivIcon.setLayoutParams(ivLp);


        ivLp = (ViewGroup.MarginLayoutParams) bgLayer.getLayoutParams();
        ivLp.height = StaticUtils.dpToPixel(54);
        ivLp.width = StaticUtils.dpToPixel(54);
        bgLayer.setLayoutParams(ivLp);


        tvOperation.setMaxWidth(StaticUtils.dpToPixel(72));
    }
}
