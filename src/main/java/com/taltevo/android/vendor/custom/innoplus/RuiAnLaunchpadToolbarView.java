/*
 * Builds the launchpad toolbar's custom content: an avatar image and a community title, inflated
 * from a layout and tagged with VIEW_TAG. Taps on either are forwarded through a MildClickListener
 * to the owner's OnClickListener. update reloads the avatar from the cached user and the title
 * from the address helper after a short delay. setStyle recolours the title, its trailing icon and
 * the title background.
 */
package com.taltevo.android.vendor.custom.innoplus;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.IntDef;
import androidx.core.content.ContextCompat;

import com.taltevo.android.R;
import com.taltevo.android.cache.UserCacheSupport;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.imageview.CircleImageView;
import com.taltevo.android.utils.TintUtils;
import com.taltevo.android.vendor.main.view.AddressSwitchDialog;
import com.taltevo.rest.user.UserInfo;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class RuiAnLaunchpadToolbarView {
    public Context mContext;
    public View mView;
    public CircleImageView mIvAvatar;
    public TextView tvCommunity;
    public OnClickListener mListener;
    public static final String VIEW_TAG = RuiAnLaunchpadToolbarView.class.getName();

    /**
     * tvCommunity has to be looked up before setStyle and update, because both use it. Inflating
     * with a null parent means the view's layout params come from whatever container it is added
     * to.
     */
    public RuiAnLaunchpadToolbarView(Context context, OnClickListener listener) {
        this.mContext = context;
        this.mListener = listener;
        mView = LayoutInflater.from(mContext).inflate(R.layout.layout_launchpad_toolbar_for_ruian, null);
        mView.setTag(VIEW_TAG);
        mIvAvatar = (CircleImageView) mView.findViewById(R.id.iv_avatar);
        mIvAvatar.setInset(mContext.getResources().getDimensionPixelOffset(R.dimen.divider_small));
        mIvAvatar.setOnClickListener(mMildClickListener);
        tvCommunity = (TextView) mView.findViewById(R.id.tv_community_name);
        tvCommunity.setOnClickListener(mMildClickListener);
        setStyle(Style.WHITE);
        update();
    }

    public View getView() {
        return mView;
    }

    public void hide() {
        if (mView != null) {
            mView.setVisibility(View.GONE);
        }
    }

    public void show() {
        if (mView != null) {
            mView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Deferred by 50 ms through the title view. A missing cached user passes an empty avatar URL,
     * and requestLayout makes the toolbar measure again for the new title width.
     */
    public void update() {
        tvCommunity.postDelayed(new Runnable() {
            @Override
            public void run() {
                UserInfo userInfo = UserCacheSupport.get(mContext);
                RequestManager.applyPortrait(mIvAvatar, R.color.sdk_color_white_opacity, R.drawable.user_avatar_icon, userInfo == null ? "" : userInfo.getAvatarUrl());
                tvCommunity.setText(AddressSwitchDialog.getAddressTitle(mContext));
                mView.requestLayout();
            }
        }, 50);
    }

    /**
     * WHITE gives white text on an opaque background, and GREY gives black text on a transparent
     * one; any other value falls back to WHITE. The switch icon is tinted with the same colour as
     * the text.
     */
    public void setStyle(@Style int style) {
        Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.uikit_navigator_company_switch_black_icon);
        int textColorResId;
        int backgroundAlphaValue;
        Drawable background = tvCommunity.getBackground();
        switch (style) {
            default:
            case Style.WHITE: {
                textColorResId = R.color.text_white;
                backgroundAlphaValue = 255;
                break;
            }
            case Style.GREY: {
                textColorResId = R.color.text_black;
                backgroundAlphaValue = 0;
                break;
            }
        }
        tvCommunity.setTextColor(ContextCompat.getColor(mContext, textColorResId));
        background.setAlpha(backgroundAlphaValue);
        drawable = TintUtils.tintDrawable(drawable, ContextCompat.getColor(mContext, textColorResId));
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        tvCommunity.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
    }

    /**
     * The IntDef limits setStyle arguments to these constants at compile time; source retention
     * keeps the annotation out of the built classes.
     */
    @IntDef({
            Style.WHITE,
            Style.GREY
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface Style {
        int WHITE = 0;
        int GREY = 1;
    }

    public MildClickListener mMildClickListener = new MildClickListener() {

        @Override
        public void onMildClick(View v) {
            // With no listener, taps are ignored.
            if (mListener == null) {
                return;
            }
            if (v.getId() == R.id.tv_community_name) {
                mListener.onCommunityClick();
            } else if (v.getId() == R.id.iv_avatar) {
                mListener.onAvatarClick();
            }
        }
    };

    public interface OnClickListener {
        void onCommunityClick();

        void onAvatarClick();
    }
}
