/*
 * Builds a dialog anchored to the bottom of the window from a list of BottomDialogItem rows, each
 * preceded by an inflated divider, and adds a final row built from R.string.cancel. One shared
 * MildClickListener serves the rows and the title's cancel button. It dismisses the dialog and
 * then reports the clicked view's tag, or a new INDEX_CANCEL item when the view carries no item
 * tag. The title area starts hidden, and setMessage shows it only for a non-empty message.
 */
package com.taltevo.android.sdk.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.MildClickListener;

import java.util.List;

/**
 * A bottom sheet of rows with a cancel row under them; a click closes it and hands the row to the
 * listener. The cancel row comes back as an item whose id is INDEX_CANCEL.
 */
public class BottomDialog extends Dialog {
    public static final int INDEX_CANCEL = 65536;

    private final Context mContext;
    private final List<BottomDialogItem> mItems;
    private OnBottomDialogClickListener mListener;
    private TextView mTvTitleMsg;

    private final MildClickListener mOnClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            dismiss();
            // The title's cancel button has no tag, so it reports a fresh INDEX_CANCEL item with
            // an empty title. The bottom cancel row reports the INDEX_CANCEL item stored in its
            // tag.
            BottomDialogItem item = v.getTag() instanceof BottomDialogItem
                    ? (BottomDialogItem) v.getTag() : new BottomDialogItem(INDEX_CANCEL, "");
            if (mListener != null) {
                mListener.onClick(item);
            }
        }
    };

    public BottomDialog(Context context, List<BottomDialogItem> items) {
        super(context);
        mContext = context;
        mItems = items;
        init();
    }

    public BottomDialog(Context context, List<BottomDialogItem> items, OnBottomDialogClickListener listener) {
        this(context, items);
        mListener = listener;
    }

    private void init() {
        Window window = getWindow();
        // requestFeature must run before setContentView, which is why the window setup comes first
        // in init.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        window.setBackgroundDrawableResource(R.drawable.shape_bg_transparent);
        window.setWindowAnimations(R.style.bottom_dialog_anim);
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        // Pushes the changed gravity to the window so the sheet sits at the bottom.
        onWindowAttributesChanged(params);
        setCanceledOnTouchOutside(true);

        ViewGroup view = (ViewGroup) getLayoutInflater().inflate(R.layout.dialog_bottom_list_ui, null, false);
        // Asks for a minimum width of 10000px so the content stretches to the full width the
        // window allows.
        view.setMinimumWidth(10000);
        setContentView(view);
        mTvTitleMsg = view.findViewById(R.id.tv_title_msg);
        view.findViewById(R.id.item_layout_title).setVisibility(View.GONE);
        view.findViewById(R.id.tv_title_cancel).setOnClickListener(mOnClickListener);

        LinearLayout layout = view.findViewById(R.id.item_layout);
        for (BottomDialogItem item : mItems) {
            addRow(layout, item);
        }
        // mItems is looped over here, inside the constructor, so a null list throws before the
        // dialog is usable. An empty list gives a sheet with only the cancel row.
        addRow(layout, new BottomDialogItem(INDEX_CANCEL, R.string.cancel));
    }

    private void addRow(LinearLayout layout, BottomDialogItem item) {
        // Every row, the first included, is preceded by a divider inflated straight into the
        // layout.
        View.inflate(getContext(), R.layout.divider, layout);
        View row = View.inflate(getContext(), R.layout.dialog_bottom_layout, null);
        layout.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (54 * getContext().getResources().getDisplayMetrics().density)));
        TextView text = row.findViewById(R.id.tv_picture_dialog_button);
        row.findViewById(R.id.iv_picture_dialog_button).setVisibility(View.GONE);
        // textId takes priority over title. With neither set, the row keeps the layout's own text.
        if (item.textId != 0) {
            text.setText(item.textId);
        } else if (!TextUtils.isEmpty(item.title)) {
            text.setText(item.title);
        }
        switch (item.style) {
            case 1:
                text.setTextColor(ContextCompat.getColor(mContext, R.color.sdk_color_016));
                break;
            case 2:
                text.setTextColor(Color.GRAY);
                // Style 2 returns before the tag and click listener are set, so such a row shows
                // grey text and ignores taps.
                return;
            default:
                text.setTextColor(Color.parseColor("#494949"));
                break;
        }
        row.setTag(item);
        row.setOnClickListener(mOnClickListener);
    }

    public void setMessage(@StringRes int resid) {
        setMessage(mContext.getString(resid));
    }

    public void setMessage(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            mTvTitleMsg.setText(msg);
            // findViewById searches the dialog's content, which is the view inflated in init.
            findViewById(R.id.item_layout_title).setVisibility(View.VISIBLE);
        }
    }

    public void setOnBottomDialogClickListener(OnBottomDialogClickListener listener) {
        mListener = listener;
    }

    public interface OnBottomDialogClickListener {
        void onClick(BottomDialogItem item);
    }
}
