/*
 * Manages a horizontal bar of avatars for picked items, plus a confirm button. addElement inflates
 * a circular image for each object, tags it with that object and appends it to the container.
 * Tapping an avatar removes it through delElement and reports it with
 * OnPickBarListener.onDelElement, while tapping confirm calls onConfirm. After each add or delete,
 * updateConfirmView recomputes the button label from the container's child count. When
 * mOnlyShowOnSelected is set, it hides the whole bar once nothing is picked; that child count is
 * the only record of how many items are picked.
 */
package com.taltevo.android.contacts.widget.view;

import android.content.Context;
import androidx.core.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.imageview.CircleImageView;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;

public class PickResultBarView {

    private View mView;
    private HorizontalScrollView mLayoutHorizontalScrollView;
    private LinearLayout mContainerLayout;
    private TextView mTvConfirm;

    private static int neChoosenContainerLayout = R.layout.ne_choosen_container;
    private static int containerLayoutId = R.id.container_layout;

    private String mComfirmBottonText;

    // tag:用来标记默认图片,每次都要清除这张图
    private String TAG_DEFAULT = "default";
    // 默认的图片
    private int defaultImage = R.drawable.user_avatar_icon;

    // 是否只在选中的时候显示悬浮窗
    private boolean mOnlyShowOnSelected;

    private Context mContext;

    public PickResultBarView(Context context) {
        super();
        mContext = context;
        initViews();
        initListeners();
    }

    public View getView() {
        return mView;
    }

    /**
     * One shared listener dispatched by view id; only tv_confirm is wired to it, and without an
     * OnPickBarListener the tap does nothing.
     */
    private MildClickListener mMildClickListener = new MildClickListener() {

        @Override
        public void onMildClick(View v) {
            switch (v.getId()) {

                case R.id.tv_confirm: {
                    if (mOnPickBarListener != null) {
                        mOnPickBarListener.onConfirm();
                    }
                }
                break;

            }
        }
    };

    private void initViews() {
        mView = LayoutInflater.from(mContext).inflate(neChoosenContainerLayout, null);
        mLayoutHorizontalScrollView = (HorizontalScrollView)mView.findViewById(R.id.layout_horizontalscrollview);
        mContainerLayout = (LinearLayout)mView.findViewById(containerLayoutId);

        mTvConfirm = (TextView)mView.findViewById(R.id.tv_confirm);
        addDefaultItem();
        // Starts from a count of 0, so the button is enabled and, with no custom text yet, shows
        // the plain button_confirm label.
        updateConfirmView(0);
    }

    private void initListeners() {
        mTvConfirm.setOnClickListener(mMildClickListener);
    }

    private void addDefaultItem() {
    }

    private void setImageView(NetworkImageView imageView, Object element, String imageUrl, int defaultHead, int defaultUrl) {

        // A defaultUrl of 0 selects the class default drawable user_avatar_icon; any other value
        // is passed through unchanged.
        RequestManager.applyPortrait(imageView, defaultHead, defaultUrl == 0 ? defaultImage : defaultUrl, imageUrl);

        // Width and height both read contacts_avatar_height, so each avatar is a square of that
        // size, with conversation_transmit_image_margin on its left and right only.
        int width = 0;
        int height = 0;
        width = TaltevoApp.getContext()
            .getResources()
            .getDimensionPixelSize(R.dimen.contacts_avatar_height);
        height = TaltevoApp.getContext()
            .getResources()
            .getDimensionPixelSize(R.dimen.contacts_avatar_height);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);

        int margin = mContext.getResources()
            .getDimensionPixelSize(R.dimen.conversation_transmit_image_margin);
        params.setMargins(margin, 0, margin, 0);

        imageView.setLayoutParams(params);

        // A tap on an avatar deletes it with notification, so the listener hears about removals
        // made in the bar itself.
        imageView.setOnClickListener(new MildClickListener() {

            @Override
            public void onMildClick(View v) {
                delElement(element, true);
            }
        });
        // The tag is the picked object itself; delElement finds the view again with
        // findViewWithTag, which compares tags with equals, so equal objects resolve to the first
        // matching avatar.
        imageView.setTag(element);
    }

    /**
     * Any count of zero or more enables the button with sdk_color_theme; only a negative count
     * disables it with bg_green_transparent.
     */
    private void updateConfirmView(int size) {
        if (size >= 0) {
            mTvConfirm.setEnabled(true);
            mTvConfirm.setBackgroundColor(ContextCompat.getColor(TaltevoApp.getContext(), R.color.sdk_color_theme));
        } else {
            mTvConfirm.setEnabled(false);
            mTvConfirm.setBackgroundColor(ContextCompat.getColor(TaltevoApp.getContext(),R.color.bg_green_transparent));
        }
        // With items, the bar is forced visible and the count is appended in parentheses: 3 items
        // with custom text Send give Send(3), and with no custom text the button_confirm string is
        // used in the same way.
        if (size > 0) {
            if (mView.getVisibility() != View.VISIBLE) {
                mView.setVisibility(View.VISIBLE);
            }
            if (Utils.isNullString(mComfirmBottonText)) {
                mTvConfirm.setText(TaltevoApp.getContext().getResources().getString(R.string.button_confirm) + "(" + size + ")");
            } else {
                mTvConfirm.setText(mComfirmBottonText + "(" + size + ")");
            }
        } else {
            // With no items, either the whole bar is hidden in only-show-on-selected mode, leaving
            // the label text as it was, or the label is shown without a count.
            if (mOnlyShowOnSelected) {
                mView.setVisibility(View.GONE);
            } else {
                if (Utils.isNullString(mComfirmBottonText)) {
                    mTvConfirm.setText(TaltevoApp.getContext().getResources().getString(R.string.button_confirm));
                } else {
                    mTvConfirm.setText(mComfirmBottonText);
                }
            }
        }
    }

    private OnPickBarListener mOnPickBarListener;

   /**
    * Host callbacks: onDelElement fires only for avatar taps in the bar, onConfirm for the confirm
    * button.
    */
   public  interface OnPickBarListener {

        void onDelElement(Object delObject);

        void onConfirm();
    }

    public void setOnPickBarListener(OnPickBarListener mOnPickBarListener) {
        this.mOnPickBarListener = mOnPickBarListener;
    }

    /**
     * A null object is ignored; default_head and default_url go to the image request, where a
     * default_url of 0 selects user_avatar_icon.
     */
    public void addElement(Object object, String imageUrl, int default_head, int default_url) {

        if (object == null) {
            return;
        }

        CircleImageView imageView = (CircleImageView)LayoutInflater.from(mContext).inflate(R.layout.merge_image_view, null);
        imageView.setConfig(new NetworkImageView.Config(1));
        setImageView(imageView, object, imageUrl, default_head, default_url);
        mContainerLayout.addView(imageView);
        // Any child tagged TAG_DEFAULT is removed after the new avatar is added, so it is not
        // counted as a pick in the size below.
        View defaultView = mContainerLayout.findViewWithTag(TAG_DEFAULT);
        if (defaultView != null) {
            mContainerLayout.removeView(defaultView);
        }
        int size = mContainerLayout.getChildCount();
        updateConfirmView(size);
    }

    /**
     * If no child carries an equal tag, nothing happens: deleting an unknown or already removed
     * element neither updates the label nor notifies.
     */
    private void delElement(Object element, boolean hasNotify) {
        View element_to_view = mContainerLayout.findViewWithTag(element);
        if (element_to_view != null) {
            mContainerLayout.removeView(element_to_view);
            int size = mContainerLayout.getChildCount();
            updateConfirmView(size);
            if (size == 0) {// 如果没有成员，就加入默认图片
                addDefaultItem();
            }
            // hasNotify is true only from the avatar click handler; the public overload passes
            // false, so removals requested by the host are not echoed back through onDelElement.
            if (mOnPickBarListener != null && hasNotify) {
                mOnPickBarListener.onDelElement(element);
            }
        }
    }

    public void delElement(Object element) {
        delElement(element, false);
    }

    /**
     * Only the container is emptied; updateConfirmView is not called, so the label and bar
     * visibility keep their last state until the next addElement.
     */
    public void clearElements() {
        mContainerLayout.removeAllViews();
    }

    public void show() {
        mView.setVisibility(View.VISIBLE);
    }

    public void hide() {
        mView.setVisibility(View.GONE);
    }

    /**
     * The text is shown at once without a count; from the next add or delete, updateConfirmView
     * appends the count to it, falling back to button_confirm when the value is null or empty.
     */
    public void setComfirmBottonText(String text) {
        mTvConfirm.setText(text);
        mComfirmBottonText = text;
    }

    public void setComfirmBottonWidth(int width) {
        ViewGroup.LayoutParams layoutParams = mTvConfirm.getLayoutParams();
        layoutParams.width = width;
        mTvConfirm.setLayoutParams(layoutParams);
    }

    /**
     * Visibility follows the flag, not the current count, so turning the mode on while items are
     * picked still hides the bar until the next add or delete.
     */
    public void setOnlyShowOnSelected(boolean onlyShowOnSelected) {
        mOnlyShowOnSelected = onlyShowOnSelected;
        if (mOnlyShowOnSelected) {
            mView.setVisibility(View.GONE);
        } else {
            mView.setVisibility(View.VISIBLE);
        }
    }
}
