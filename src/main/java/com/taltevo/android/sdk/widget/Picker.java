/*
 * A hand-drawn wheel picker that shows a list of strings in one vertical column and scrolls it by
 * a vertical offset. The row lying in the middle band is the selected position. Rows are spaced by
 * a pitch of textSize plus half of selectedAreaHeight, halved as an int. The offset stays between
 * minus dataHeight (the last row's distance) and 0, and the position is minus the offset divided
 * by the pitch, rounded. onTouchEvent drags the offset; on release it snaps the offset to the
 * nearest row, or for a tap first moves the tapped point to the centre, and reports position
 * changes to OnPositionChangeListener. onDraw paints every row in the normal colour, then clips to
 * the band and paints them again in the selected colour, so only the parts inside the band change
 * colour.
 */
package com.taltevo.android.sdk.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import androidx.annotation.Nullable;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.taltevo.android.R;

import java.util.List;

public class Picker extends View {

    private int selectedColor;
    private int selectedTextColor;
    private int normalTextColor;
    private float textSize;
    /**
     * Index of the selected row; in the normal case offset equals minus position times the pitch.
     */
    private int position = 0;
    /**
     * Scroll offset in pixels, 0 at the first row and growing more negative toward later rows.
     */
    private float offset = 0;
    private int selectedAreaHeight;
    /**
     * Offset reached at the last row, (size - 1) times the pitch, computed in setData.
     */
    private float dataHeight;

    /**
     * Last pointer y from DOWN or MOVE, used to turn moves into offset deltas and, on a tap, as
     * the tapped point.
     */
    private float y;

    private List<String> dataList;

    private OnPositionChangeListener mOnPositionChangeListener;

    private boolean mClickable = true;
    private float clickX = 0;
    private float clickY = 0;

    public Picker(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Only attributes present in the XML appear in the index loop, so missing ones leave their
        // field at 0 rather than the defaults below; a missing text size gives zero-size text.
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.Picker, defStyleAttr, 0);
        if (a != null) {
            int n = a.getIndexCount();
            int attr;
            for (int i = 0; i < n; i++) {
                attr = a.getIndex(i);
                // The case numbers are positions within R.styleable.Picker, so the order of that
                // styleable decides which attribute fills which field.
                switch (attr) {
                    case 0:
                        selectedColor = a.getColor(attr, Color.GRAY);
                        break;
                    case 1:
                        selectedTextColor = a.getColor(attr, Color.BLACK);
                        break;
                    case 2:
                        normalTextColor = a.getColor(attr, Color.GRAY);
                        break;
                    case 3:
                        selectedAreaHeight = a.getDimensionPixelSize(attr, 0);
                        break;
                    case 4:
                        textSize = a.getDimensionPixelSize(attr, 16);
                        break;
                }
            }
        }
    }

    public Picker(Context context) {
        this(context, null);
    }

    public Picker(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int height = getMeasuredHeight();
        int width = getMeasuredWidth();

        int centerY = height / 2;
        int centerX = width / 2;

        Paint mPaint = new Paint();
        mPaint.setColor(selectedColor);

        // normal text paint
        TextPaint maxPaint = new TextPaint();
        maxPaint.setTextSize(textSize);
        maxPaint.setAntiAlias(true);
        maxPaint.setColor(normalTextColor);

        // clip text paint
        TextPaint maxClipPaint = new TextPaint();
        maxClipPaint.setTextSize(textSize);
        maxClipPaint.setAntiAlias(true);
        maxClipPaint.setColor(selectedTextColor);

        if (dataList != null) {
            for (int i = 0, count = dataList.size(); i < count; i++) {
                String content = dataList.get(i);
                if (content != null) {
                    // Row i's baseline is centerY + textSize / 3 + i * pitch + offset, so when
                    // offset is minus pitch times position, that row sits at centerY + textSize /
                    // 3.
                    canvas.drawText(content, centerX - maxPaint.measureText(content) / 2,
                            centerY + (textSize / 3) + (i * (textSize + selectedAreaHeight / 2)) + offset, maxPaint);
                }
            }
        }

        canvas.drawLine(0, centerY - selectedAreaHeight / 2, width, centerY - selectedAreaHeight / 2, mPaint);
        canvas.drawLine(0, centerY + selectedAreaHeight / 2, width, centerY + selectedAreaHeight / 2, mPaint);

        // From here on, drawing is limited to the band between the two lines, so the second pass
        // recolours only what lies inside it.
        canvas.clipRect(0, centerY - selectedAreaHeight / 2, width, centerY + selectedAreaHeight / 2);

        if (dataList != null) {
            for (int i = 0, count = dataList.size(); i < count; i++) {
                String content = dataList.get(i);
                if (content != null) {
                    canvas.drawText(content, centerX - maxClipPaint.measureText(content) / 2,
                            centerY + (textSize / 3) + (i * (textSize + selectedAreaHeight / 2)) + offset, maxClipPaint);
                }
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true on DOWN keeps MOVE and UP coming to this view.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                clickX = event.getX();
                clickY = event.getY();
                y = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE: {
                offset += event.getY() - y;

                y = event.getY();

                // Clamps to the first and last rows: offset never goes above 0 or below minus
                // dataHeight.
                if (offset <= -dataHeight) {
                    offset = -dataHeight;
                } else if (offset >= 0) {
                    offset = 0;
                }

                invalidate();

                // Example: pitch 50 and offset -70 give -round(-1.4) = 1.
                final int position = -Math.round(offset / (textSize + selectedAreaHeight / 2));

                if (this.position != position) {
                    int old = this.position;
                    this.position = position;

                    if (mOnPositionChangeListener != null) {
                        mOnPositionChangeListener.onPositionChange(old, this.position);
                    }

                    // The stored position is put back, so getPosition() keeps the pre-drag row
                    // while dragging, and the listener fires again on each move while the row
                    // under the band differs from it.
                    this.position = old;
                }

                return true;
            }
            case MotionEvent.ACTION_UP: {
                // A tap counts only when the release point exactly equals the down point.
                if (clickX == event.getX() && clickY == event.getY()) {
                    if (mClickable) {
                        // Moves the tapped point to the centre: height 400, tap y 300 and offset 0
                        // give 200 - 300 + 0 = -100, which is row 2 at pitch 50.
                        offset = getMeasuredHeight() / 2 - y + offset;

                        if (offset <= -dataHeight) {
                            offset = -dataHeight;
                        } else if (offset >= 0) {
                            offset = 0;
                        }
                    }
                }

                final int position = -Math.round(offset / (textSize + selectedAreaHeight / 2));

                if (this.position != position) {
                    int old = this.position;
                    this.position = position;

                    if (mOnPositionChangeListener != null) {
                        mOnPositionChangeListener.onPositionChange(old, this.position);
                    }
                }

                // Snaps to the chosen row, for example offset -70 at pitch 50 becomes -50 for row
                // 1.
                this.offset = -(textSize + selectedAreaHeight / 2) * this.position;

                invalidate();
                return true;
            }
            default:
                break;
        }

        return false;
    }

    public void setData(List<String> data) {
        this.dataList = data;

        if (dataList != null) {
            // Uses the current textSize and selectedAreaHeight, so those should be set before
            // setData for the drag range to match.
            this.dataHeight = (dataList.size() - 1) * (textSize + selectedAreaHeight / 2);
            // A shrunken list pulls an out-of-range selection back to the last row and realigns
            // the offset; positions still in range are kept.
            if (position >= dataList.size()) {
                this.position = Math.max(0, dataList.size() - 1);
                this.offset = -(textSize + selectedAreaHeight / 2) * this.position;
            }
        }

        invalidate();
    }

    public void next() {
        if (dataList == null || dataList.size() - 1 <= position)
            return;

        this.position += 1;
        this.offset = -(textSize + selectedAreaHeight / 2) * position;
        invalidate();
    }

    public void previous() {
        // Bounded below only; the upper bound is left to next() and scrollToPosition().
        if (position <= 0)
            return;

        this.position -= 1;
        this.offset = -(textSize + selectedAreaHeight / 2) * position;
        invalidate();
    }

    /**
     * Neither clamps nor redraws nor notifies the listener; the new row shows at the next draw.
     */
    public void setPosition(int position) {
        this.position = position;
        this.offset = -(textSize + selectedAreaHeight / 2) * position;
    }

    public int getPosition() {
        return position;
    }

    public int getSelectedColor() {
        return selectedColor;
    }

    public void setSelectedColor(int selectedColor) {
        this.selectedColor = selectedColor;
    }

    public int getSelectedTextColor() {
        return selectedTextColor;
    }

    public void setSelectedTextColor(int selectedTextColor) {
        this.selectedTextColor = selectedTextColor;
    }

    public float getTextSize() {
        return textSize;
    }

    /**
     * textSize and selectedAreaHeight setters do not recompute dataHeight or offset or request a
     * redraw; calling setData afterwards updates the range.
     */
    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }

    public int getNormalTextColor() {
        return normalTextColor;
    }

    public void setNormalTextColor(int normalTextColor) {
        this.normalTextColor = normalTextColor;
    }

    public void scrollToPosition(int position) {
        if (position >= 0 && dataList != null) {
            int count = dataList.size();
            // Clamps to the last row; a negative position changes nothing, though a redraw is
            // still requested.
            this.position = position >= count ? count - 1 : position;
            this.offset = -(textSize + selectedAreaHeight / 2) * this.position;
        }

        invalidate();
    }

    public int getSelectedAreaHeight() {
        return selectedAreaHeight;
    }

    public void setSelectedAreaHeight(int selectedAreaHeight) {
        this.selectedAreaHeight = selectedAreaHeight;
    }

    public String getItem(int position) {
        // Returns null for a missing list or an index outside it instead of throwing.
        if (dataList == null || dataList.size() <= position || position < 0) return null;

        return dataList.get(position);
    }

    public void setOnPositionChangeListener(OnPositionChangeListener onPositionChangeListener) {
        mOnPositionChangeListener = onPositionChangeListener;
    }

    public void setPickerClickable(boolean pickerClickable) {
        mClickable = pickerClickable;
    }

    public void notifyData() {
        // Reports the current row as both old and new, letting the listener refresh for it without
        // any change.
        if (mOnPositionChangeListener != null) {
            mOnPositionChangeListener.onPositionChange(position, position);
        }
    }

    public interface OnPositionChangeListener {
        void onPositionChange(int oldPos, int newPos);
    }
}
