/*
 * Shows a launchpad card whose body is a content view chosen by the router in the group's instance
 * config. bindView turns that config into a CardExtension, sets fixed title settings, and asks
 * CardExtensionViewMapping for a content view, which it adds to the content frame and measures.
 * After that, updateData passes refreshes to the content view. The content view calls back through
 * the listener methods to hide, show or resize the card, and a resize animates the frame from the
 * last height it applied.
 */
package com.taltevo.android.modual.standardlaunchpad.view.cardextension;

import android.animation.ValueAnimator;
import android.os.Handler;
import androidx.fragment.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.taltevo.android.R;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.dispatcher.moduledispatcher.ModuleDispatchingController;
import com.taltevo.android.modual.standardlaunchpad.view.LaunchPadBaseView;
import com.taltevo.android.modual.standardlaunchpad.view.LaunchpadTitleView;
import com.taltevo.android.modual.standardlaunchpad.view.cardextension.view.BaseContentView;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.common.TrueOrFalseFlag;
import com.taltevo.rest.launchpadbase.groupinstanceconfig.CardExtension;
import com.taltevo.rest.module.AccessControlType;
import com.taltevo.rest.portal.TitleFlag;
import com.taltevo.rest.portal.TitleSize;
import com.taltevo.rest.portal.TitleStyle;

/**
 * 卡片扩展，通过配置的router，映射到相应view
 */
public class CardExtensionView extends LaunchPadBaseView implements LaunchpadTitleView.OnMoreClickListener, BaseContentView.OnContentViewListener {

    private String mViewRouterKey;
    private View mContentView;
    private FrameLayout mLayoutContent;
    private BaseContentView mBaseContentView;
    private CardExtension mConfig;
    /**
     * Last height applied to the content frame: it is set from the first measurement in bindView
     * and updated on every animation frame, so each resize starts from the height currently shown.
     */
    private int mContentViewHeight;

    public CardExtensionView(FragmentActivity activity, Handler handler, RequestHandler requestHandler) {
        super(activity, handler, requestHandler);
    }

    @Override
    public View newView() {
        mView = mLayoutInflater.inflate(R.layout.launchpad_card_extension_view, null);
        mLayoutContent = (FrameLayout) mView.findViewById(R.id.layout_content);
        return mView;
    }

    @Override
    public void bindView() {
        // With no group, status 4 is set and no title or content is built.
        if(mItemGroup == null) {
            updateStatus(4);
        } else {
            updateStatus(1);
            if(mItemGroup.getInstanceConfig() != null) {
                // The instance config is round-tripped through JSON to turn whatever object the
                // group holds into a CardExtension. When the config is null, mConfig keeps any
                // value from an earlier bind.
                mConfig = GsonHelper.fromJson(GsonHelper.toJson(mItemGroup.getInstanceConfig()), CardExtension.class);
            }
            // 配置标题栏信息
            mItemGroup.setTitleFlag(TitleFlag.LEFT.getCode());
            mItemGroup.setTitleStyle(TitleStyle.LEFT_TWO.getCode());
            mItemGroup.setTitleSize(TitleSize.MEDIUM.getCode());
            // The more arrow is offered only when the config has a client handler type, a module
            // id and a non-empty router path.
            if(mConfig == null || mConfig.getClientHandlerType() == null
                    || mConfig.getModuleId() == null || Utils.isNullString(mConfig.getRouterPath())) {
                mItemGroup.setTitleMoreFlag(TrueOrFalseFlag.FALSE.getCode());
            } else {
                mItemGroup.setTitleMoreFlag(TrueOrFalseFlag.TRUE.getCode());
            }
            configAndShowTitleView(this);
            if(mConfig != null) {
                // The router string picks the content view class. A null result means the mapping
                // could not build the view, so the card goes to status 3 through onException.
                mBaseContentView = CardExtensionViewMapping.getInstance().getViewByStyle(mContext, mConfig.getRouter());
                if(mBaseContentView != null) {
                    updateStatus(2);
                    try {
                        mBaseContentView.setCardExtension(mConfig);
                        mBaseContentView.setOnContentViewListener(this);
                        mContentView = mBaseContentView.getView();
                        mLayoutContent.addView(mContentView);

                        // 不加约束地测量内容高度
                        mContentView.measure(0,0);
                        // This height is the start value for the first animation in onViewUpdate.
                        mContentViewHeight = mContentView.getMeasuredHeight();

                    } catch (Exception e) {
                        e.printStackTrace();
                        onException();
                    }
                } else {
                    onException();
                }
            }
        }
    }

    @Override
    public void updateData() {
        // With no content view, because config was missing or building failed, a refresh request
        // marks the card as failed.
        if(mBaseContentView != null) {
            mBaseContentView.refresh();
        } else {
            onException();
        }
    }

    @Override
    public void cancelUpdateData() {
        super.cancelUpdateData();
    }

    @Override
    public void onDestroy() {
        // The content view is released before the base class tears down the card.
        if(mBaseContentView != null){
            mBaseContentView.destroy();
        }
        super.onDestroy();
    }

    private void onException() {
        updateStatus(3);
    }

    @Override
    public void onViewHided() {
        hide();
    }

    @Override
    public void onViewShowed() {
        show();
    }

    @Override
    public void onViewUpdate() {
        // Re-measures the changed content and animates the frame height over 300 ms from the
        // previous height to the new one. For example, 120 to 200 sets an intermediate int height
        // on each frame.
        mContentView.measure(0,0);
        int newHeight = mContentView.getMeasuredHeight();
        ValueAnimator animator = ValueAnimator.ofInt(mContentViewHeight, newHeight);
        animator.setDuration(300);
        animator.setRepeatCount(0);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int currentValue = (Integer) animation.getAnimatedValue();
                ELog.e(CardExtensionView.class.getSimpleName(), "currentValue");
                ViewGroup.LayoutParams params = mLayoutContent.getLayoutParams();
                params.height = currentValue;
                mLayoutContent.requestLayout();
                mContentViewHeight = currentValue;
            }
        });
        animator.start();
    }

    @Override
    public void onMoreClicked() {
        if(mConfig != null) {
            // Opens the configured router through the module dispatcher with the logon access
            // type.
            ModuleDispatchingController.forward(mContext, AccessControlType.LOGON.getCode(), mConfig.getRouter());
        }
    }
}
