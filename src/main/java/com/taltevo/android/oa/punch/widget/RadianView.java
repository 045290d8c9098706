/*
 * Renders a spinning arc, 96dp in radius, that lengthens through the first half-turn and shortens
 * through the second, with filled dots on both ends. Each onDraw paints one frame and, unless
 * stopped, moves the start angle on by mRate and invalidates, so the view keeps redrawing itself
 * until stop is called. stop sets only the flag, so no frame is requested after the current one.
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
public class RadianView extends View {
    private static final String TAG = "RadianView";
    private int mRadianColor = Color.parseColor("#10A1F1");
    private float mMaxRadian = 120;
    private float mMinRadian = 30;
    private float mRate = 10;
    private float mStrokeWidth = StaticUtils.dpToPixel(10);

    /**
     * The canvas is translated by radius+1 and the measured size is 2*radius+2, so subtracting 1
     * here keeps a one-pixel border around the circle.
     */
    private float mRadius = StaticUtils.dpToPixel(96) -1;

    private float mCurrentRadian = 0;

    private boolean isStop = true;

    public RadianView(Context context, AttributeSet attrs,
                          int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize();
    }

    public RadianView(Context context){
        this(context,null);
        initialize();
    }
    public RadianView(Context context, AttributeSet attrs){
        this(context,attrs,0);
        initialize();
    }

    private void initialize() {
        mRadianColor = getResources().getColor(R.color.theme);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Fixed size regardless of the measure specs; the (int) cast applies to mRadius before
        // doubling.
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

        // Insetting the oval by half the stroke keeps the whole stroke inside the view; the same
        // value is the radius of the end dots.
        float startX = mStrokeWidth /2;
        float startY = mStrokeWidth/2;

        paint.setStyle(Paint.Style.STROKE);
        float sweepAngle = caculator(mCurrentRadian);
        canvas.drawArc(new RectF( -mRadius+startX,-mRadius+startY,mRadius-startX,mRadius-startY),mCurrentRadian,sweepAngle,false,paint);
        // The dots sit on the arc's centre line at the start angle and at start plus sweep,
        // converted from degrees to radians.
        paint.setStyle(Paint.Style.FILL);
        // 绘制一端的圆点
        canvas.drawCircle((float) ((mRadius - startX) * Math.cos(mCurrentRadian /180 * Math.PI)),(float)((mRadius-startX)*Math.sin(mCurrentRadian/180*Math.PI)),startX,paint);
        // 绘制另一端的圆点
        canvas.drawCircle((float) ((mRadius - startX) * Math.cos((mCurrentRadian+sweepAngle) /180 * Math.PI)),(float)((mRadius-startX)*Math.sin((mCurrentRadian+sweepAngle)/180*Math.PI)),startX,paint);

        canvas.restore();
        if(!isStop) {
            mCurrentRadian += mRate;
            // Modulo 360 keeps the start angle within one turn.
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
        // Sweep is linear in the start angle: subRadian is 90, so the divisor is 2. Start 60 gives
        // 60, start 180 reaches the 120 maximum, and start 300 gives 120-60 = 60, so the length
        // rises and falls symmetrically.
        return startRadiant>180?mMaxRadian-(startRadiant-180)/(180/subRadian):startRadiant/(180/subRadian)+mMinRadian;
    }
}
