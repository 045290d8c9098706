/*
 * Shows a bottom-anchored dialog whose body is a TagDiglogListView of TagDTO entries, laid out
 * with the width passed in. A tapped tag with a name closes the dialog and goes to the listener; a
 * null tag or one without a name leaves the dialog open and shows a toast. The cancel control only
 * closes the dialog, without any callback. List and width are used while the constructor builds
 * the view, so both must be ready before construction.
 */
package com.taltevo.android.sdk.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.StringRes;

import com.taltevo.android.R;
import com.taltevo.android.forum.widget.TagDiglogListView;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.rest.hotTag.TagDTO;

import java.util.ArrayList;
import java.util.List;

public class BottomTagDialog extends Dialog {
    public static final int INDEX_CANCEL = 65536;

    public final Context mContext;
    public List<TagDTO> mItems;
    public String mMsg;
    public TextView mTvTitleMsg;
    public OnBottomDialogClickListener mListener;
    public long mSelectViewId = -1;

    /**
     * Attached only to the cancel view; it dismisses before checking the listener, so cancel
     * always closes, and its switch handles no ids.
     */
    public MildClickListener mOnClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            dismiss();
            if (mListener == null) {
                return;
            }
            switch (v.getId()) {
                default:
            }
        }
    };
    public LinearLayout mItemLayout;
    public TagDiglogListView mTagListView;

    public int next ;
    public int mWidth;


    /**
     * Builds with width 0; the listener is assigned after the view exists, which works because it
     * is read only when a tag is tapped.
     */
    public BottomTagDialog(Context context, ArrayList<TagDTO> list, OnBottomDialogClickListener listener){
        this(context,list,0);
        mListener = listener;
    }
    /**
     * Lets the caller choose the width given to the tag list; mListener stays null until set.
     */
    public BottomTagDialog(Context context, List<TagDTO> list, int width){
        super(context);
        mItems = list;
        mContext = context;
        next = 0;
        mWidth = width;
        init();
    }

    private void createView() {

        ViewGroup view = (ViewGroup) getLayoutInflater().inflate(R.layout.dialog_bottom_list_tag, null, false);

        view.setMinimumWidth(10000);

        setContentView(view);

        RelativeLayout layout_title = (RelativeLayout) view.findViewById(R.id.item_layout_title);

        mTvTitleMsg = (TextView) view.findViewById(R.id.tv_title_msg);
        TextView cancelView = (TextView) view.findViewById(R.id.tv_title_cancel);

        layout_title.setVisibility(View.VISIBLE);

        cancelView.setOnClickListener(mOnClickListener);

        mItemLayout = (LinearLayout) view.findViewById(R.id.item_layout);

        mTagListView = (TagDiglogListView) view.findViewById(R.id.hot_tags_view);
        mTagListView.addvalueWidth(mWidth);
        addTag(mItems);
        mTagListView.setOnItemClickListener(new TagDiglogListView.OnItemClickListener() {
            @Override
            public void onItemClick(TagDTO tag) {
                // A valid tag calls mListener without a null check, so a listener must have been
                // set through the first constructor or setOnBottomDialogClickListener.
                if(tag == null || Utils.isNullString(tag.getName())){
                    ToastManager.show(getContext(),"invalid tag");
                }else{
                    dismiss();
                    mListener.onClick(tag);
                }
            }
        });
    }

    private void init() {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.x = -1;
        params.y = -1000;
        params.gravity = android.view.Gravity.BOTTOM;

        onWindowAttributesChanged(params);
        setCanceledOnTouchOutside(true);

        Window window = getWindow();
        window.requestFeature(Window.FEATURE_NO_TITLE);
        window.setBackgroundDrawableResource(R.drawable.shape_bg_transparent);
        window.setWindowAnimations(R.style.bottom_dialog_anim);

        createView();
    }

    /**
     * Forwards to the list view's addTag, the same path createView uses for the constructor's
     * list.
     */
    public void addTag(List<TagDTO> list) {
        mTagListView.addTag(list);
    }





    public interface OnBottomDialogClickListener {
        void onClick(TagDTO tag);
    }

    public void setMessage(@StringRes int resid) {
        setMessage(mContext.getResources().getString(resid));
    }

    public void setOnBottomDialogClickListener(OnBottomDialogClickListener listener) {
        this.mListener = listener;
    }

    /**
     * A message that Utils.isNullString rejects is stored but does not change the shown title.
     */
    public void setMessage(String msg) {
        mMsg = msg;
        if (!Utils.isNullString(mMsg) && mTvTitleMsg != null) {
            mTvTitleMsg.setText(mMsg);
        }
    }
}
