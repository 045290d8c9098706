/*
 * Draws a rotating arc whose length swells and shrinks as it turns, with a round dot capping each
 * end. onDraw drives the animation itself: while isStop is false, each frame advances the start
 * angle by mRate degrees and calls invalidate to request the next frame. start clears the flag and
 * triggers the first redraw; stop only sets the flag, so the frame in progress finishes and none
 * follows.
 */
package com.taltevo.android.oa.punch.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.taltevo.android.R;
import com.taltevo.android.tools.StaticUtils;

/**
 * 自定义的转动的圆弧View
 *
 */
public class PunchOutRadianView extends View {
    private static final String TAG = "RadianView";
    private int mRadianColor = Color.parseColor("#10A1F1");
    private float mMaxRadian = 120;
    private float mMinRadian = 30;
    private float mRate = 10;
    private float mStrokeWidth = StaticUtils.dpToPixel(10);

    /**
     * One pixel is taken off the radius and given back as margin: the view measures 2*radius+2 and
     * the canvas is shifted by radius+1, leaving a pixel of slack on each side.
     */
    private float mRadius = StaticUtils.dpToPixel(80) -1;

    private float mCurrentRadian = 0;

    private boolean isStop = true;

    public PunchOutRadianView(Context context, AttributeSet attrs,
                          int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize();
    }

    public PunchOutRadianView(Context context){
        this(context,null);
        initialize();
    }
    public PunchOutRadianView(Context context, AttributeSet attrs){
        this(context,attrs,0);
        initialize();
    }

    private void initialize() {
        mRadianColor = getResources().getColor(R.color.theme);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The cast binds to mRadius before the multiply; the size is fixed and the parent's
        // measure specs are ignored.
        setMeasuredDimension((int)mRadius*2+2,(int)mRadius*2+2);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Paint paint = new Paint();
        paint.setColor(mRadianColor);
        paint.setStrokeWidth(mStrokeWidth);
        paint.setAntiAlias(true);
        canvas.save();
        // 平移到中间
        canvas.translate(mRadius+1, mRadius+1);

        // Half the stroke insets the arc rectangle so the stroke's outer edge lands on mRadius,
        // and it doubles as the end-dot radius so each dot is as thick as the stroke.
        float startX = mStrokeWidth /2;
        float startY = mStrokeWidth/2;

        paint.setStyle(Paint.Style.STROKE);
        float sweepAngle = caculator(mCurrentRadian);
        canvas.drawArc(new RectF( -mRadius+startX,-mRadius+startY,mRadius-startX,mRadius-startY),mCurrentRadian,sweepAngle,false,paint);
        paint.setStyle(Paint.Style.FILL);
        // 绘制一端的圆点
        canvas.drawCircle((float) ((mRadius - startX) * Math.cos(mCurrentRadian /180 * Math.PI)),(float)((mRadius-startX)*Math.sin(mCurrentRadian/180*Math.PI)),startX,paint);
        // 绘制另一端的圆点
        canvas.drawCircle((float) ((mRadius - startX) * Math.cos((mCurrentRadian+sweepAngle) /180 * Math.PI)),(float)((mRadius-startX)*Math.sin((mCurrentRadian+sweepAngle)/180*Math.PI)),startX,paint);

        canvas.restore();
        if(!isStop) {
            mCurrentRadian += mRate;
            // Wrapping keeps the angle in 0..350 with a 10-degree rate, the range caculator maps.
            mCurrentRadian = mCurrentRadian%360;
            invalidate();
        }

    }

    /**
     * 开始转动
     */
    public void start(){
        isStop = false;
        invalidate();
    }

    /**
     * 停止转动
     */
    public void stop(){
        isStop = true;
    }
    public boolean isStop() {
        return isStop;
    }
    /**
     * 圆弧的变化函数
     */
    private float caculator(float startRadiant){
        float subRadian = mMaxRadian-mMinRadian;
        // With 120 and 30 the divisor is 180/90 = 2: a start of 0 gives a 30-degree sweep, 90
        // gives 75, 180 gives 120, then it falls back, with 270 giving 75 and 350 giving 35.
        return startRadiant>180?mMaxRadian-(startRadiant-180)/(180/subRadian):startRadiant/(180/subRadian)+mMinRadian;
    }
}
