/*
 * Overlays a full-screen GuideView on the activity's decor view, passing it the registered
 * ElementBeans to highlight. For each bean that asks for an indicator, it adds an arrow image and
 * an optional white caption beside the bean. Callers add beans, may set touch behaviour and a
 * listener, then call show. show attaches the overlay only while it is detached, and remove
 * detaches it, nulls the GuideView and notifies the listener. Indicator positions are the bean's
 * screen rectangle shifted up by the status-bar height, matching the top padding show applies.
 */
package com.taltevo.android.vendor.modual.guide;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.RectF;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.utils.WidgetUtils;
import com.taltevo.android.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

public class GuideIndicate {
    private Context mContext;
    private Activity mActivity;
    /**
     * Set to null by remove, after which show is a no-op, so a removed guide needs a new
     * GuideIndicate.
     */
    private GuideView mGuideView;
    private FrameLayout mParentView;
    /**
     * Beans in insertion order; duplicates are kept.
     */
    private List<ElementBean> mHoleList;
    private OnGuideChangedListener mOnGuideChangedListener;

    /**
     * When true, any touch on the overlay dismisses it.
     */
    private boolean mEveryWhereTouchable = true;
    /**
     * Compared against ElementBean.getIndicate in addIndicateImg; NONE and any unlisted value fall
     * through to the lower-right layout.
     */
    public static final int INDICATE_DIRECTION_NONE = 0;
    public static final int INDICATE_DIRECTION_LEFT_TOP = 1;
    public static final int INDICATE_DIRECTION_RIGHT_TOP = 2;
    public static final int INDICATE_DIRECTION_LEFT_BOTTOM = 3;
    public static final int INDICATE_DIRECTION_RIGHT_BOTTOM = 4;
    public static final int CENTER = 0;

    public GuideIndicate(Context context) {
        init(context);
    }

    /**
     * The context must be an Activity, or the casts throw ClassCastException; the overlay is built
     * once per instance here.
     */
    private GuideIndicate init(Context context) {
        mContext = context;
        mActivity = (Activity) mContext;
        mParentView = (FrameLayout) ((Activity) mContext).getWindow().getDecorView();
        mGuideView = new GuideView(mActivity);
        mHoleList = new ArrayList<>();
        return this;
    }

    /**
     * addHighLightViews
     *
     * @return GuideIndicate
     */
    public GuideIndicate addHighLightView(ElementBean bean) {
        // Beans added after the overlay is attached are neither highlighted nor given indicators,
        // because show does nothing once attached.
        mHoleList.add(bean);
        return this;
    }

    /**
     * show
     */
    public void show() {
        // Runs only while the overlay exists and is detached, so repeat calls and calls after
        // remove do nothing.
        if (null != mGuideView && null == mGuideView.getParent()) {
            int statusBarHeight = DensityUtils.getStatusBarHeight(mActivity);
            mGuideView.setPadding(0, statusBarHeight, 0, 0);
            mGuideView.setDate(mHoleList);
            // Indicators are built before attaching and read each bean's screen position now, so
            // target views must already be laid out.
            for (int i = 0; i < mHoleList.size(); i++) {
                ElementBean bean = mHoleList.get(i);
                if (bean.isNeedIndicate()) {
                    addIndicateImg(bean);
                }
            }
            // The overlay is added to the decor view at full size, covering the whole window.
            mParentView.addView(mGuideView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            if (null != mOnGuideChangedListener) {
                mOnGuideChangedListener.onShowed();
            }
            if (mEveryWhereTouchable) {
                // The listener returns false, so the touch is not consumed here.
                mGuideView.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        remove();
                        return false;
                    }
                });
            }
        }
    }

    /**
     * remove
     */
    public void remove() {
        if (null != mGuideView && null != mGuideView.getParent()) {
            // recycler runs while the view is still attached; the detach follows.
            mGuideView.recycler();
            ((ViewGroup) mGuideView.getParent()).removeView(mGuideView);
            // Without nulling, a later show would pass its null-parent check and re-add the
            // recycled view.
            mGuideView = null;
            if (null != mOnGuideChangedListener) {
                mOnGuideChangedListener.onRemoved();
            }
        }
    }

    /**
     * addIndicateImg
     * 添加指示图片
     *
     * @return GuideIndicate
     */
    public GuideIndicate addIndicateImg(ElementBean bean) {
        RectF rectF = bean.getRectF();
        int left = (int) rectF.left;
        // The status-bar height is subtracted from top and bottom so the coordinates line up with
        // the overlay content below its top padding.
        int top = (int) rectF.top - DensityUtils.getStatusBarHeight(mActivity);
        int right = (int) rectF.right;
        int bottom = (int) rectF.bottom - DensityUtils.getStatusBarHeight(mActivity);
        int indicateDirection = bean.getIndicate();
        String describe = bean.getDescribe();
        //提示文本宽度
        int screenWidth = 200;
        //间隔
        int dividerWidth = 25;
        //箭头图标宽高
        int iconWidth = 40;
        int iconHeight = 86;
        // The dp values become px: caption width 200dp, vertical gap 25dp, arrow 40x86dp, plus a
        // 10dp horizontal offset and a 2dp gap under the arrow.
        screenWidth = WidgetUtils.dp2px(mContext, screenWidth);
        dividerWidth = WidgetUtils.dp2px(mContext, dividerWidth);
        iconWidth = WidgetUtils.dp2px(mContext, iconWidth);
        iconHeight = WidgetUtils.dp2px(mContext, iconHeight);
        int descovery_xiaobao_load = WidgetUtils.dp2px(mContext, 10);
        int arrow_dimen = WidgetUtils.dp2px(mContext, 2);
        ImageView imageView = new ImageView(mActivity);
        // Arrow starts 10dp to the right of the target, with its top on the target's bottom. The
        // caption is centred on the arrow and sits 2dp below it; at density 1, right 300 and
        // bottom 400 give the arrow at (310,400) and the caption at (230,488).
        if (indicateDirection == INDICATE_DIRECTION_LEFT_TOP) {
            //左上方向
            int leftWidth = right + descovery_xiaobao_load;
            int textLeftWidth = leftWidth + iconWidth / 2 - screenWidth / 2;
            int topHeight = bottom + arrow_dimen + iconHeight;
            imageView.setImageResource(R.drawable.uikit_guide_arrow_top_left_corner);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(iconWidth, iconHeight);
            params.setMargins(leftWidth, bottom, 0, 0);
            imageView.setLayoutParams(params);
            mGuideView.addView(imageView, params);

            if (!TextUtils.isEmpty(describe)) {
                TextView textView = new TextView(mActivity);
                RelativeLayout.LayoutParams textparams = new RelativeLayout.LayoutParams(screenWidth, RelativeLayout.LayoutParams.WRAP_CONTENT);
                textparams.setMargins(textLeftWidth, topHeight, 0, 0);
                textView.setLayoutParams(textparams);
                // The id comes from the child count before this caption is added, so it is at
                // least 1.
                textView.setId(mGuideView.getChildCount() + 1);
                textView.setText(describe);
                textView.setTextSize(16);
                textView.setTextColor(Color.WHITE);
                mGuideView.addView(textView, textparams);
            }
        } else if (indicateDirection == INDICATE_DIRECTION_RIGHT_TOP) {
            //右上方向
            int leftWidth = left - iconWidth - descovery_xiaobao_load;
            int textLeftWidth = leftWidth + iconWidth / 2 - screenWidth / 2;
            int topHeight = bottom + arrow_dimen + iconHeight;
            imageView.setImageResource(R.drawable.uikit_guide_arrow_top_right_corner);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(iconWidth, iconHeight);
            params.setMargins(leftWidth, bottom, 0, 0);
            imageView.setLayoutParams(params);
            mGuideView.addView(imageView, params);

            if (!TextUtils.isEmpty(describe)) {
                TextView textView = new TextView(mActivity);
                RelativeLayout.LayoutParams textparams = new RelativeLayout.LayoutParams(screenWidth, RelativeLayout.LayoutParams.WRAP_CONTENT);
                textparams.setMargins(textLeftWidth, topHeight, 0, 0);
                textView.setLayoutParams(textparams);
                textView.setId(mGuideView.getChildCount() + 1);
                textView.setText(describe);
                textView.setTextSize(16);
                textView.setTextColor(Color.WHITE);
                mGuideView.addView(textView, textparams);
            }
        } else if (indicateDirection == INDICATE_DIRECTION_LEFT_BOTTOM) {
            //左下方向
            int leftWidth = right + descovery_xiaobao_load;
            int textLeftWidth = leftWidth + iconWidth / 2 - screenWidth / 2;
            int topHeight = top - iconHeight - dividerWidth;
            imageView.setImageResource(R.drawable.uikit_guide_arrow_lower_left_corner);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(iconWidth, iconHeight);
            params.setMargins(leftWidth, top - iconHeight, 0, 0);
            imageView.setLayoutParams(params);
            mGuideView.addView(imageView, params);
            if (!TextUtils.isEmpty(describe)) {
                TextView textView = new TextView(mActivity);
                RelativeLayout.LayoutParams textparams = new RelativeLayout.LayoutParams(screenWidth, RelativeLayout.LayoutParams.WRAP_CONTENT);
                textparams.setMargins(textLeftWidth, topHeight, 0, 0);
                textView.setLayoutParams(textparams);
                textView.setId(mGuideView.getChildCount() + 1);
                textView.setText(describe);
                textView.setTextSize(16);
                textView.setTextColor(Color.WHITE);
                mGuideView.addView(textView, textparams);
            }
        } else {
            //右下方向
            int leftWidth = left - iconWidth - descovery_xiaobao_load;
            int textLeftWidth = leftWidth + iconWidth / 2 - screenWidth / 2;
            int topHeight = top - iconHeight - dividerWidth;
            imageView.setImageResource(R.drawable.uikit_guide_arrow_lower_right_corner);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(iconWidth, iconHeight);
            params.setMargins(leftWidth, top - iconHeight, 0, 0);
            imageView.setLayoutParams(params);
            mGuideView.addView(imageView, params);
            if (!TextUtils.isEmpty(describe)) {
                TextView textView = new TextView(mActivity);
                RelativeLayout.LayoutParams textparams = new RelativeLayout.LayoutParams(screenWidth, RelativeLayout.LayoutParams.WRAP_CONTENT);
                textparams.setMargins(textLeftWidth, topHeight, 0, 0);
                textView.setLayoutParams(textparams);
                textView.setText(describe);
                textView.setTextSize(16);
                textView.setTextColor(Color.WHITE);
                textView.setGravity(Gravity.CENTER_HORIZONTAL);
                textView.setId(mGuideView.getChildCount() + 1);
                mGuideView.addView(textView, textparams);
            }
        }
        return this;
    }

    /**
     * setEveryWhereTouchable
     *
     * @return GuideIndicate
     */
    public GuideIndicate setEveryWhereTouchable(boolean mEveryWhereTouchable) {
        // Read only inside show, so it must be set before show to take effect.
        this.mEveryWhereTouchable = mEveryWhereTouchable;
        return this;
    }

    /**
     * setOnGuideChangedListener
     */
    public void setOnGuideChangedListener(OnGuideChangedListener listener) {
        // Must be set before show for onShowed to be delivered.
        mOnGuideChangedListener = listener;
    }

    /**
     * OnGuideChangedListener
     */
    public interface OnGuideChangedListener {
        public void onRemoved();

        public void onShowed();
    }
}
