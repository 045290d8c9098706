/*
 * Draws a vertical strip of index entries, each taking an equal share of the padded height and
 * shown as a bitmap or as centered text. Down and move events map the finger's y to an entry, and
 * only a change of entry updates the optional preview TextView and notifies the optional listener.
 * Any other action ends the gesture and hides the preview.
 */
package com.taltevo.android.oa.contacts.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.taltevo.android.R;
import com.taltevo.android.oa.contacts.bean.OAIndexBarBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 通讯录右侧的字母索引条：按住滑动时报告所到的一项，并在预览框中显示它
 */
public class IndexBar extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<OAIndexBarBean> mData = new ArrayList<>();
    private TextView mSelectedIndexTextView;
    private OnIndexChangedListener mOnIndexChangedListener;
    /**
     * Last reported index, -1 outside a gesture; stops repeated move events inside one entry from
     * firing again.
     */
    private int mSelected = -1;

    public IndexBar(Context context) {
        this(context, null);
    }

    public IndexBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(11 * getResources().getDisplayMetrics().scaledDensity);
        mPaint.setColor(ContextCompat.getColor(context, R.color.sdk_color_008));
    }

    public void setData(List<OAIndexBarBean> data) {
        // Null becomes an empty list so the size checks elsewhere need no null test; the given
        // list is kept, not copied.
        mData = data == null ? new ArrayList<OAIndexBarBean>() : data;
        requestLayout();
    }

    public void setSelectedIndexTextView(TextView textView) {
        mSelectedIndexTextView = textView;
    }

    public void setOnIndexChangedListener(OnIndexChangedListener listener) {
        mOnIndexChangedListener = listener;
    }

    private float itemHeight() {
        // 0 for no entries so callers never divide by zero; height 560, padding 20 and 20, and 26
        // entries give 20 each.
        return mData.isEmpty() ? 0 : (float) (getHeight() - getPaddingTop() - getPaddingBottom()) / mData.size();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float itemHeight = itemHeight();
        float x = getWidth() / 2f;
        Paint.FontMetrics metrics = mPaint.getFontMetrics();
        for (int i = 0; i < mData.size(); i++) {
            OAIndexBarBean bean = mData.get(i);
            float centerY = getPaddingTop() + itemHeight * i + itemHeight / 2;
            if (bean.type == OAIndexBarBean.TYPE_IMAGE && bean.getBitmap() != null) {
                int half = (int) Math.min(itemHeight / 2, getWidth() / 2f);
                canvas.drawBitmap(bean.getBitmap(), null, new Rect((int) x - half, (int) centerY - half, (int) x + half, (int) centerY + half), mPaint);
            } else if (bean.getContent() != null) {
                // Moving the baseline by half of ascent plus descent centers the glyphs on
                // centerY.
                canvas.drawText(bean.getContent(), x, centerY - (metrics.ascent + metrics.descent) / 2, mPaint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float itemHeight = itemHeight();
        if (itemHeight <= 0) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // y 65 with padding 20 and slot 20 gives 2; the clamp keeps drags past either end
                // on the first or last entry.
                int index = (int) ((event.getY() - getPaddingTop()) / itemHeight);
                index = Math.max(0, Math.min(index, mData.size() - 1));
                if (index != mSelected) {
                    mSelected = index;
                    OAIndexBarBean bean = mData.get(index);
                    // Entries without text leave the preview unchanged, but the listener is still
                    // told.
                    if (mSelectedIndexTextView != null && bean.getContent() != null) {
                        mSelectedIndexTextView.setText(bean.getContent());
                        mSelectedIndexTextView.setVisibility(VISIBLE);
                    }
                    if (mOnIndexChangedListener != null) {
                        mOnIndexChangedListener.onIndexChanged(bean);
                    }
                }
                return true;
            default:
                // Up, cancel and other actions reset the selection so the next touch reports even
                // the same entry again.
                mSelected = -1;
                if (mSelectedIndexTextView != null) {
                    mSelectedIndexTextView.setVisibility(GONE);
                }
                return true;
        }
    }

    public interface OnIndexChangedListener {
        void onIndexChanged(OAIndexBarBean bean);
    }
}
