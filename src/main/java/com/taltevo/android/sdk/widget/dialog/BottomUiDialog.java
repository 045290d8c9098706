/*
 * Shows a bottom-anchored single-level list of BottomDialogItem rows under a title with a cancel
 * control. Every tap closes the dialog first; the cancel view, or an item whose id equals
 * INDEX_CANCEL, then calls onCancel, and any other item moves the tick to its row and goes to
 * onClick. Each row is styled from its item: text colour by style, an optional icon, a tick for
 * selected items, and text from textId or title.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.utils.Utils;

import java.util.ArrayList;

public class BottomUiDialog extends Dialog {
    /**
     * Item id that makes a row act like the cancel control: tapping it reports onCancel instead of
     * onClick.
     */
    public static final int INDEX_CANCEL = 65536;

    public final Context mContext;
    public ArrayList<BottomDialogItem> mItems;
    public String mMsg;
    public TextView mTvTitleMsg;
    public View mSelectView;
    public OnBottomDialogClickListener mListener;

    /**
     * Dismisses before checking the listener, so any tap closes the dialog even when no listener
     * is set.
     */
    public MildClickListener mOnClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            dismiss();
            if (mListener == null) {
                return;
            }
            if (v.getId() == R.id.tv_title_cancel) {
                mListener.onCancel();
            } else {
                if (v.getTag() == null) {
                    return;
                }
                BottomDialogItem item = (BottomDialogItem) v.getTag();
                if (item.id == INDEX_CANCEL) {
                    mListener.onCancel();
                } else {
                    // The tick moves to the tapped row and the previous one is hidden; the items'
                    // isSelect flags stay unchanged, so a rebuild by updateItems places the tick
                    // where the items say.
                    if (mSelectView != null) {
                        mSelectView.setVisibility(View.GONE);
                    }
                    mSelectView = v.findViewById(R.id.iv_picture_dialog_button);
                    mSelectView.setVisibility(View.VISIBLE);
                    mListener.onClick(item);
                }
            }
        }
    };

    /**
     * The listener is assigned after the views are built, which works because it is read only at
     * click time.
     */
    public BottomUiDialog(Context context, ArrayList<BottomDialogItem> items, OnBottomDialogClickListener listener) {
        this(context, items);
        mListener = listener;
    }

    public BottomUiDialog(Context context, ArrayList<BottomDialogItem> items) {
        super(context);
        mItems = items;
        mContext = context;
        init();
    }

    private void createView() {
        ViewGroup view = (ViewGroup) getLayoutInflater().inflate(R.layout.dialog_bottom_list_ui, null, false);
        
        // A minimum width larger than any screen makes the content take the full width the window
        // allows.
        view.setMinimumWidth(10000);
        
        setContentView(view);

        RelativeLayout layout_title = (RelativeLayout) view.findViewById(R.id.item_layout_title);

        mTvTitleMsg = (TextView) view.findViewById(R.id.tv_title_msg);
        // Reapplies a stored title when updateItems rebuilds the view.
        if (!Utils.isNullString(mMsg)) {
            mTvTitleMsg.setText(mMsg);
        }
        TextView cancelView = (TextView) view.findViewById(R.id.tv_title_cancel);
        
        layout_title.setVisibility(View.VISIBLE);
        
        cancelView.setOnClickListener(mOnClickListener);
        
        LinearLayout layout = (LinearLayout) view.findViewById(R.id.item_layout);

        initLayout(layout, mItems);
    }

    private void init() {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.x = 0;
        params.y = -1000;
        params.gravity = Gravity.BOTTOM;

        onWindowAttributesChanged(params);
        setCanceledOnTouchOutside(true);

        Window window = getWindow();
        // Window features must be requested before content is set, which is why createView runs
        // last.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        window.setBackgroundDrawableResource(R.drawable.shape_bg_transparent);
        window.setWindowAnimations(R.style.bottom_dialog_anim);

        createView();
    }


    /**
     * Inflates one row 54 dp high, wires it to the shared click listener and appends it to the
     * given container.
     */
    private View addButton(LinearLayout layout) {

        View dternalview = View.inflate(getContext(), R.layout.dialog_bottom_layout, null);
        dternalview.setOnClickListener(mOnClickListener);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.height = StaticUtils.dpToPixel(54);
        layout.addView(dternalview, params);
        return dternalview;
    }

    private void addDividerLine(LinearLayout layout) {
        View view = View.inflate(getContext(), R.layout.divider, null);
        layout.addView(view);
    }

    public interface OnBottomDialogClickListener {
        void onClick(BottomDialogItem item);

        void onCancel();
    }

    public void setMessage(@StringRes int resid) {
        setMessage(mContext.getResources().getString(resid));
    }

    public void setOnBottomDialogClickListener(OnBottomDialogClickListener listener) {
        this.mListener = listener;
    }

    /**
     * Inflates and sets a fresh content view filled from mItems, so changes to the list after
     * construction appear.
     */
    public void updateItems() {
        createView();
    }

    public void setMessage(String msg) {
        mMsg = msg;
        if (!Utils.isNullString(mMsg) && mTvTitleMsg != null) {
            mTvTitleMsg.setText(mMsg);
        }
    }

    /**
     * Adds a divider before every row, the first one included, and tags each row with its item for
     * the click handler.
     */
    private void initLayout(LinearLayout layout, ArrayList<BottomDialogItem> items) {

        for (int i = 0, size = items.size(); i < size; i++) {
            addDividerLine(layout);
            BottomDialogItem item = items.get(i);
            View dialogbutton = addButton(layout);

            TextView button = ((TextView) dialogbutton.findViewById(R.id.tv_picture_dialog_button));
            ImageView icon = (ImageView) dialogbutton.findViewById(R.id.iv_picture_dialog_icon);
            ImageView select = (ImageView) dialogbutton.findViewById(R.id.iv_picture_dialog_button);

            // Style 1 uses a theme colour, style 2 a grey text appearance and disables only the
            // text view, and any other value a fixed grey colour.
            switch (item.style) {
                case 1:
                    button.setTextColor(ContextCompat.getColor(mContext, R.color.sdk_color_016));
                    break;
                case 2:
                    button.setTextAppearance(getContext(),R.style.Sdk_TextAppearance_Gray_Dark_Normal);
                    button.setEnabled(false);
                    break;
                default:
                    button.setTextColor(Color.parseColor("#494949"));
                    break;
            }

            // The icon is shown only for a non-zero resource id; otherwise it keeps the visibility
            // from the row layout.
            if (item.getImgResourceId() != 0) {
                icon.setImageResource(item.getImgResourceId());
                icon.setVisibility(View.VISIBLE);
            }

            // If several items are selected, each shows a tick but mSelectView ends on the last
            // one, so only that tick is hidden on the next tap.
            if (item.isSelect) {
                select.setVisibility(View.VISIBLE);
                select.setImageResource(R.drawable.theme_list_tick_icon);
                mSelectView = select;
            } else {
                select.setVisibility(View.GONE);
            }


            // A non-zero textId wins over title; with neither, the row keeps the text from its
            // layout.
            if (item.textId != 0) {
                button.setText(item.textId);
            } else if (!TextUtils.isEmpty(item.title)) {
                button.setText(item.title);
            }
            dialogbutton.setTag(item);
        }
    }
}
