/*
 * A title-bar compound view that inflates its own layout, tints the left icon, shows a title and
 * an optional "more" label, and forwards taps on that label to a listener. The constructors build
 * the child views, and `config` then sets the title, the label's visibility and the listener. A
 * tap that comes before `config`, or after `config` was given a null listener, does nothing.
 */
package com.taltevo.android.modual.standardlaunchpad.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import androidx.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.utils.TintUtils;

public class LaunchpadTitleView extends LinearLayout implements View.OnClickListener {
    private ImageView mIvLeft;
    private TextView mTvTitle;
    private TextView mTvMore;
    private OnMoreClickListener mOnMoreClickListener;

    private LayoutInflater mLayoutInflater;

    public LaunchpadTitleView(Context context) {
        super(context);
        init();
    }

    public LaunchpadTitleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LaunchpadTitleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Every constructor calls this, so the child views exist whichever way the view is created.
     * Inflating with attachToRoot true adds the layout's children directly to this LinearLayout,
     * which is why `findViewById` on `this` finds them.
     */
    private void init() {
        mLayoutInflater = LayoutInflater.from(getContext());
        mLayoutInflater.inflate(R.layout.layout_standard_launchpad_title_view, this, true);
        mIvLeft = (ImageView) findViewById(R.id.iv_left);
        Drawable drawable = mIvLeft.getDrawable();
        // The icon keeps its layout drawable but is redrawn through `TintUtils` with one fixed
        // color.
        mIvLeft.setImageDrawable(TintUtils.tintDrawable(drawable, Color.parseColor("#06A6F0")));
        mTvTitle = (TextView) findViewById(R.id.tv_title);
        mTvMore = (TextView) findViewById(R.id.tv_more);
        mTvMore.setOnClickListener(this);
    }

    public void config(String title, boolean showMore, OnMoreClickListener onMoreClickListener) {
        mTvTitle.setText(title);

        // GONE rather than INVISIBLE, so a hidden label takes no space in the bar.
        mTvMore.setVisibility(showMore ? View.VISIBLE : View.GONE);
        mOnMoreClickListener = onMoreClickListener;
    }

    @Override
    public void onClick(View v) {
        // Only the "more" label is registered with this listener, so every other id falls through.
        switch (v.getId()) {
            case R.id.tv_more:
                if (mOnMoreClickListener != null) {
                    mOnMoreClickListener.onMoreClicked();
                }
                break;
            default:
                break;
        }
    }

    public interface OnMoreClickListener {
        void onMoreClicked();
    }

}
