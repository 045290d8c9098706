/*
 * Builds a detached launchpad toolbar with a circular avatar and a community-name label. The
 * constructor inflates the layout, tags the root, sends clicks on both children through one
 * MildClickListener, applies the WHITE style and schedules update. update loads the cached user's
 * avatar and the address title after a short delay. setStyle changes the label's text colour,
 * background opacity and tinted trailing icon.
 */
package com.taltevo.android.vendor.main.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import androidx.annotation.IntDef;
import androidx.core.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.cache.UserCacheSupport;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.imageview.CircleImageView;
import com.taltevo.android.utils.TintUtils;
import com.taltevo.rest.user.UserInfo;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class RuiAnLaunchpadToolbarView {

    public static final String VIEW_TAG = RuiAnLaunchpadToolbarView.class.getName();

    @Retention(RetentionPolicy.SOURCE)
    @IntDef({Style.WHITE, Style.GREY})
    public @interface Style {

        int WHITE = 0;
        int GREY = 1;
    }

    private Context mContext;
    private View mView;
    private CircleImageView mIvAvatar;
    private TextView tvCommunity;
    private OnClickListener mListener;

    /**
     * Clicks are routed by view id: the avatar calls onAvatarClick, the community label calls
     * onCommunityClick, and any other id or a null listener does nothing.
     */
    private MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            if (null != mListener) {
                switch (v.getId()) {
                    case R.id.iv_avatar:
                        mListener.onAvatarClick();
                        break;

                    case R.id.tv_community_name:
                        mListener.onCommunityClick();
                        break;
                }
            }
        }
    };

    public RuiAnLaunchpadToolbarView(Context context, OnClickListener onClick) {
        mContext = context;
        mListener = onClick;
        mView = LayoutInflater.from(mContext).inflate(R.layout.layout_launchpad_toolbar_for_ruian, null);
        mView.setTag(VIEW_TAG);
        mIvAvatar = (CircleImageView) mView.findViewById(R.id.iv_avatar);
        // The avatar is drawn with an inset equal to the divider_small dimension.
        mIvAvatar.setInset(mContext.getResources().getDimensionPixelOffset(R.dimen.divider_small));
        mIvAvatar.setOnClickListener(mMildClickListener);
        tvCommunity = (TextView) mView.findViewById(R.id.tv_community_name);
        tvCommunity.setOnClickListener(mMildClickListener);

        // The style is applied before the first update, so the label already has its colour,
        // background and icon when the text arrives.
        setStyle(Style.WHITE);

        update();
    }

    public View getView() {
        return mView;
    }

    public void update() {
        // Both views are refreshed 50 ms later from the label's message queue. With no cached
        // user, the avatar URL is an empty string rather than null.
        tvCommunity.postDelayed(new Runnable() {
            @Override
            public void run() {
                UserInfo userInfo = UserCacheSupport.get(mContext);
                RequestManager.applyPortrait(mIvAvatar, R.color.sdk_color_white_opacity, R.drawable.user_avatar_icon, (null == userInfo) ? "" : userInfo.getAvatarUrl());
                tvCommunity.setText(AddressSwitchDialog.getAddressTitle(mContext));
                mView.requestLayout();
            }
        }, 50);
    }

    public void show() {
        if (null != mView) {
            mView.setVisibility(View.VISIBLE);
        }
    }

    public void hide() {
        if (null != mView) {
            mView.setVisibility(View.GONE);
        }
    }

    public void setStyle(@Style int style) {
        int textColor = 0;
        // Both styles use the same black icon, which is tinted to the text colour below, so the
        // icon colour follows the style.
        int drawableResId = R.drawable.uikit_navigator_company_switch_black_icon;

        Drawable drawable = ContextCompat.getDrawable(mContext, drawableResId);
        // The label's background is kept fully opaque in the white style and made fully
        // transparent in the grey style.
        Drawable background = tvCommunity.getBackground();
        switch (style) {
            // Unknown style values fall through to WHITE.
            default:
            case Style.WHITE:
                textColor = R.color.text_white;
                background.setAlpha(0xff);
                break;

            case Style.GREY:
                textColor = R.color.text_black;
                background.setAlpha(0x00);
                break;
        }

        tvCommunity.setTextColor(ContextCompat.getColor(mContext, textColor));
        // The icon is tinted with the same resolved colour as the text, and its bounds are set to
        // its intrinsic size before it is attached on the label's right.
        drawable = TintUtils.tintDrawable(drawable, ContextCompat.getColor(mContext, textColor));
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        tvCommunity.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
    }

    public interface OnClickListener {
        void onAvatarClick();
        void onCommunityClick();
    }
}
