/*
 * Paints a rounded-rectangle background behind a TextView's text before the text itself is drawn,
 * with a stepped outline when wrapped text ends in a short last line. The radius and color come
 * from XML attributes in init, or the color from setRoundBackgroundColor. onDraw rebuilds the
 * shape from the current layout on every draw, reusing one paint and one rectangle. In the stepped
 * case the last line gets its own narrower rounded block, and a layer masked with DST_OUT carves a
 * concave corner where that block meets the wider block above.
 */
package com.taltevo.android.sdk.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Xfermode;
import android.text.Layout;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.ColorInt;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * 给TextView 添加圆角背景，支持多行文本。
 */
public class RoundBackgroundTextView extends AppCompatTextView {

    public Paint mBgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Always replaced in init: a missing radius attribute yields 0, not 12.
     */
    public int mBgRadius = 12;
    public int mBgColor;
    public int mPaddingLeft;
    public int mPaddingRight;

    public RectF mRectF = new RectF();
    public PorterDuff.Mode mProterDuffMode = PorterDuff.Mode.DST_OUT;

    public Xfermode mXfermode;
    public int mLineCount;

    public RoundBackgroundTextView(Context context) {
        super(context);
        init(null);
    }

    public RoundBackgroundTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public RoundBackgroundTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        TypedArray array = this.getContext().obtainStyledAttributes(attrs, R.styleable.RoundBackgroundTextView);
        // A non-zero resource id means the attribute points at a dimen resource, which is read
        // through Resources; otherwise the raw dimension is read, defaulting to 0.
        int bgRadiusDimen = array.getResourceId(R.styleable.RoundBackgroundTextView_backgroundRadius, 0);
        if (bgRadiusDimen <= 0){
            mBgRadius = array.getDimensionPixelOffset(R.styleable.RoundBackgroundTextView_backgroundRadius, 0);
        } else {
            mBgRadius = (int) this.getContext().getResources().getDimension(bgRadiusDimen);
        }
        int bgColorId = array.getResourceId(R.styleable.RoundBackgroundTextView_backgroundColor, 0);
        if (bgColorId > 0) {
            mBgColor = this.getContext().getResources().getColor(bgColorId);
        } else {
            // Without the attribute the color is 0, which is fully transparent.
            mBgColor = array.getColor(R.styleable.RoundBackgroundTextView_backgroundColor, 0);
        }
        array.recycle();

        mXfermode = new PorterDuffXfermode(mProterDuffMode);
    }

    @Override
    public void onDraw(Canvas canvas) {
        mLineCount = getLineCount();
        CharSequence text = getText();
        if (!TextUtils.isEmpty(text)) {
            mBgPaint.setColor(mBgColor);
            if (mLineCount == 1) {
                mRectF.set(0, 0, this.getWidth(), this.getHeight());
                canvas.drawRoundRect(mRectF, mBgRadius, mBgRadius, mBgPaint);
            } else {
                Layout layout = getLayout();
                mPaddingLeft = getPaddingLeft();
                mPaddingRight = getPaddingRight();
                float lastLineWidth = layout.getLineWidth(mLineCount - 1);
                if (mPaddingLeft + lastLineWidth + mPaddingRight + mBgRadius < getWidth() - mBgRadius) {


                    int lineHeight = getLineHeight();
                    // The last line's band is taken to be one line height at the bottom of the
                    // view, and the upper block covers everything above it.
                    int topHeight = this.getHeight() - lineHeight;

                    mRectF.set(0, 0, this.getWidth(), topHeight);
                    canvas.drawRoundRect(mRectF, mBgRadius, mBgRadius, mBgPaint);
                    //左下角
                    canvas.drawRect(0, topHeight - mBgRadius, mBgRadius, topHeight, mBgPaint);

                    float lastLineRight = mPaddingLeft + lastLineWidth + mPaddingRight;
                    // The lower block starts one pixel above topHeight so it overlaps the upper
                    // block and no seam shows; the two squares after it square off its top
                    // corners, so only its bottom corners stay round.
                    mRectF.set(0, topHeight-1, lastLineRight, this.getHeight());
                    canvas.drawRoundRect(mRectF, mBgRadius, mBgRadius, mBgPaint);
                    //左上角
                    canvas.drawRect(0, topHeight-1, mBgRadius, topHeight + mBgRadius-1, mBgPaint);
                    //右上角
                    canvas.drawRect(lastLineRight - mBgRadius, topHeight-1, lastLineRight, topHeight + mBgRadius-1, mBgPaint);

                    // 最后一行右侧的内凹圆角
                    mRectF.set(lastLineRight, topHeight-1, lastLineRight + mBgRadius, topHeight + mBgRadius-1);

                    // The layer confines the mask to the small square right of the last line: the
                    // square is filled, then a circle centered on its far corner is drawn with
                    // DST_OUT, erasing all but the corner piece that curves from the upper block's
                    // bottom edge into the last line's right edge.
                    int mLayer = canvas.saveLayer(mRectF, mBgPaint, Canvas.ALL_SAVE_FLAG);
                    canvas.drawRect(mRectF,mBgPaint);
                    mBgPaint.setXfermode(mXfermode);
                    canvas.drawCircle(lastLineRight + mBgRadius,  topHeight + mBgRadius - 1, mBgRadius, mBgPaint);
                    // The xfermode is cleared so the next draw with this shared paint fills
                    // normally.
                    mBgPaint.setXfermode(null);
                    canvas.restoreToCount(mLayer);
                } else {
                    // When the last line is too long for a step, the whole view gets one rounded
                    // rectangle.
                    mRectF.set(0, 0, this.getWidth(), this.getHeight());
                    canvas.drawRoundRect(mRectF, mBgRadius, mBgRadius, mBgPaint);
                }
            }
        }
        // Called last so the text lands on top of the background.
        super.onDraw(canvas);
    }

    public void setRoundBackgroundColor(@ColorInt int color) {
        this.mBgColor = color;
        // invalidate leads to onDraw, which reads mBgColor again.
        invalidate();
    }

}
