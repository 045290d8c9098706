/*
 * Shows a bottom-anchored dialog that lets the user drill through up to three levels of
 * BottomMultistagDialogItem lists. The three level containers sit in mItemLayouts, index 0 for the
 * root and 1 and 2 for deeper levels, and mSelectLayout records which one is visible; both the
 * cancel handling and the row handling branch on it. Tapping an entry with children fills the next
 * container through initLayout and shows it, while tapping a leaf dismisses, resets to the root,
 * moves the tick and reports the item. The constructor builds every view, so the root list must be
 * non-null before construction.
 */
package com.taltevo.android.sdk.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.StringRes;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class BottomMultistageDialog extends Dialog{
    public static final int INDEX_CANCEL = 65536;

    public final Context mContext;
    public ArrayList<BottomMultistagDialogItem> mItems;
    public String mMsg;
    public TextView mTvTitleMsg;
    /**
     * Tick image and item of the row currently marked; set by initLayout for a pre-selected item
     * and by a leaf tap, and always replaced together.
     */
    public View mSelectView;
    public BottomMultistagDialogItem mSelectItem;
    public OnBottomDialogClickListener mListener;
    public TextView mTvCancel;
    public ImageView mIvCancel;
    /**
     * The three level containers in the order root, second, third; filled in createView and
     * indexed by level in the click handler.
     */
    public List<LinearLayout> mItemLayouts;
    /**
     * Container currently shown; its view id tells the click handler which level is active.
     */
    public LinearLayout mSelectLayout;
    public Animation slide_left_to_left;
    public Animation slide_right_to_left;
    public Animation slide_left_to_right;
    public Animation slide_left_to_left_in;

    /**
     * The list is kept by reference and becomes the root level; later changes to it appear only
     * after updateItems.
     */
    public BottomMultistageDialog(Context context, ArrayList<BottomMultistagDialogItem> list){
        super(context);
        mItems = list;
        mContext = context;
        init();
    }

    /**
     * Shared by both cancel controls and every row; until a listener is set it does nothing at
     * all, not even moving between levels.
     */
    public MildClickListener mOnClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            if (mListener == null) {
                return;
            }
            // Cancel steps back one level: from the root it closes and calls onCancel, from the
            // second level it returns to the root, and from the third level to the second.
            if (v.getId() == R.id.tv_title_cancel  || v.getId() == R.id.iv_title_cancel) {
                if (mSelectLayout.getId() == R.id.item_layout) {
                    dismiss();
                    mListener.onCancel();
                } else if (mSelectLayout.getId() == R.id.item_layout_2) {
                    // Going back only switches visibility, so the earlier level still shows the
                    // rows it was filled with.
                    setItemLayoutVisibility(mItemLayouts.get(0), false);
                } else {
                    setItemLayoutVisibility(mItemLayouts.get(1), false);
                }
            } else {
                // Only views carrying an item in their tag are handled.
                if (v.getTag() == null) {
                    return;
                }
                BottomMultistagDialogItem item = (BottomMultistagDialogItem) v.getTag();
                // Children are followed only from the first two levels; on the third level an
                // entry with children does nothing when tapped.
                if (item.getBottomDialogItems() != null && item.getBottomDialogItems().size() > 0){

                    if (mSelectLayout.getId() == R.id.item_layout) {
                        setItemLayoutVisibility(mItemLayouts.get(1), true);
                        initLayout(mItemLayouts.get(1), item.getBottomDialogItems());
                    } else if (mSelectLayout.getId() == R.id.item_layout_2) {
                        setItemLayoutVisibility(mItemLayouts.get(2), true);
                        initLayout(mItemLayouts.get(2), item.getBottomDialogItems());
                    }
                } else {
                    // A leaf ends the choice: the dialog closes and is set back to the root level,
                    // so it opens there the next time it is shown.
                    dismiss();
                    setItemLayoutVisibility(mItemLayouts.get(0), false);

                    // Only one row keeps the tick: the previous row's image is hidden and its item
                    // unselected before the tapped item is marked.
                    if (mSelectView != null) {
                        mSelectView.setVisibility(View.GONE);
                        mSelectItem.setSelect(false);
                    }
                    item.setSelect(true);
                    mSelectView = v.findViewById(R.id.iv_picture_dialog_button);
                    mSelectView.setVisibility(View.VISIBLE);
                    mSelectItem = item;

                    mListener.onClick(item);

                }

            }
        }
    };

    /**
     * Inflates the content, binds the title and both cancel controls, collects the three level
     * containers and fills only the root one; deeper levels are filled on demand.
     */
    private void createView() {
        
        ViewGroup view = (ViewGroup) getLayoutInflater().inflate(R.layout.dialog_bottom_multistage_list_ui, null, false);
        
        // A minimum width larger than any screen makes the content take the full width the window
        // allows.
        view.setMinimumWidth(10000);
        
        setContentView(view);

        RelativeLayout layout_title = (RelativeLayout) view.findViewById(R.id.item_layout_title);

        mTvTitleMsg = (TextView) view.findViewById(R.id.tv_title_msg);
        // Reapplies the stored title, which carries it over when updateItems rebuilds the view.
        setMessage(mMsg);
        mTvCancel = (TextView) view.findViewById(R.id.tv_title_cancel);
        mIvCancel = (ImageView) view.findViewById(R.id.iv_title_cancel);

        layout_title.setVisibility(View.VISIBLE);

        mTvCancel.setOnClickListener(mOnClickListener);
        mIvCancel.setOnClickListener(mOnClickListener);

        mItemLayouts = new ArrayList<>();
        LinearLayout layout = (LinearLayout) view.findViewById(R.id.item_layout);
        LinearLayout layout2 = (LinearLayout) view.findViewById(R.id.item_layout_2);
        LinearLayout layout3 = (LinearLayout) view.findViewById(R.id.item_layout_3);
        mItemLayouts.add(layout);
        mItemLayouts.add(layout2);
        mItemLayouts.add(layout3);
        //把 mItems的内容加载到 layout中去
        initLayout(layout, mItems);
    }

    private void init() {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.x = 0;
        params.y = -1000;
        params.gravity = android.view.Gravity.BOTTOM;

        onWindowAttributesChanged(params);
        setCanceledOnTouchOutside(true);

        Window window = getWindow();
        // Window features must be requested before content is set, which is why createView runs
        // last.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        window.setBackgroundDrawableResource(R.drawable.shape_bg_transparent);
        window.setWindowAnimations(R.style.bottom_dialog_anim);

        slide_left_to_left = AnimationUtils.loadAnimation(getContext(), R.anim.slide_left_to_left);
        slide_right_to_left = AnimationUtils.loadAnimation(getContext(), R.anim.slide_right_to_left);
        slide_left_to_right = AnimationUtils.loadAnimation(getContext(), R.anim.slide_left_to_right);
        slide_left_to_left_in = AnimationUtils.loadAnimation(getContext(), R.anim.slide_left_to_left_in);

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
        void onClick(BottomMultistagDialogItem item);

        void onCancel();
    }

    

    public void setMessage(@StringRes int resid) {
        setMessage(mContext.getResources().getString(resid));
    }

    public void setOnBottomDialogClickListener(OnBottomDialogClickListener listener) {
        this.mListener = listener;
    }

    /**
     * Re-inflates everything from mItems, so the dialog returns to the root level and rows built
     * for deeper levels are discarded.
     */
    public void updateItems() {
        createView();
    }

    public void setMessage(String msg) {
        mMsg = msg;
        // mTvTitleMsg is null only before createView has run; a message that Utils.isNullString
        // rejects is stored but leaves the shown text unchanged.
        if (!Utils.isNullString(mMsg) && mTvTitleMsg != null) {
            mTvTitleMsg.setText(mMsg);
        }
    }

    /**
     * Clears the container and makes it the active level, then adds a divider followed by a row
     * for each item, in list order.
     */
    private void initLayout(LinearLayout layout, List<BottomMultistagDialogItem> items) {

        layout.removeAllViews();
        mSelectLayout = layout;
        int size = items.size();
        for (int i = 0; i < size; i++) {
            addDividerLine(layout);
            BottomMultistagDialogItem item = items.get(i);
            View dialogbutton = addButton(layout);

            TextView button = ((TextView) dialogbutton.findViewById(R.id.tv_picture_dialog_button));

            ImageView select = (ImageView) dialogbutton.findViewById(R.id.iv_picture_dialog_button);
            // A pre-selected item shows the tick and becomes the current selection, so the next
            // leaf tap can clear it.
            if (item.isSelect()) {
                select.setVisibility(View.VISIBLE);
                select.setImageResource(R.drawable.theme_list_tick_icon);
                mSelectView = select;
                mSelectItem = item;
            } else {
                select.setVisibility(View.GONE);
            }
            // An entry with children shows a next arrow in the same image view, replacing the tick
            // even when the entry is also selected.
            if (item.getBottomDialogItems() != null && item.getBottomDialogItems().size() > 0){
                select.setVisibility(View.VISIBLE);
                select.setImageResource(R.drawable.ic_navigation_next);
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

    private void setSelectAnim(LinearLayout layout,Boolean visible,int index){
    }

    /**
     * Shows the container whose id matches layout and hides the other two; the root level gets the
     * text cancel control, deeper levels the image one. The visible flag is only passed on to
     * setSelectAnim.
     */
    private void setItemLayoutVisibility(LinearLayout layout,Boolean visible){

        mSelectLayout = layout;
        for (int i = 0,size = mItemLayouts.size(); i < size; i++) {
            LinearLayout itemlayout = mItemLayouts.get(i);
            if (itemlayout.getId() == layout.getId()) {
                itemlayout.setVisibility(View.VISIBLE);
                setSelectAnim(itemlayout,visible,i);
                if (layout.getId() == R.id.item_layout) {
                    mTvCancel.setVisibility(View.VISIBLE);
                    mIvCancel.setVisibility(View.GONE);
                } else {
                    mTvCancel.setVisibility(View.GONE);
                    mIvCancel.setVisibility(View.VISIBLE);
                }
            } else {
                itemlayout.setVisibility(View.GONE);
            }

        }
    }
}
