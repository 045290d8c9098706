/*
 * Draws a vertical list of strings centred horizontally, with a horizontal band of
 * `selectedAreaHeight` at the view's vertical middle marking the selected row. Rows are spaced one
 * pitch apart, where the pitch is `textSize + selectedAreaHeight / 2` and the band half uses
 * integer division. Dragging changes `offset`, and `position` is derived from `offset` by rounding
 * to the nearest pitch, with the listener told of each change. `setData` computes the scroll limit
 * from the current text size and band height, so those two should be set before data.
 */
package com.taltevo.android.sdk.widget.picker;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.taltevo.android.sdk.widget.R;

import java.util.List;

public class Picker extends View {

    public int position = 0;
    public int selectedColor;//选中区域边框的颜色（包括两条线一个是选中区域，一个是选中区域的底线）
    public int selectedTextColor;//选中区域文字的颜色
    public int normalTextColor;//选中区域当前item上下的文字颜色
    public float textSize;//文字大小
    /**
     * After touch handling this stays within `[-dataHeight, 0]`. At 0, item 0 is centred in the
     * band, and each later item is one pitch further negative.
     */
    public float offset = 0;//手滑动时的偏移量
    /**
     * Largest scroll distance, `(size - 1)` pitches, computed only in `setData`.
     */
    public float dataHeight;
    public int selectedAreaHeight;//选中区域高度
    public OnPositionChangeListener mOnPositionChangeListener;
    public List<String> dataList;
    public boolean mClickable = true;//是否可点击上下选择（默认true）
    /**
     * The down-event coordinates, compared on release to tell a tap from a drag.
     */
    public float clickX = 0;
    public float clickY = 0;
    /**
     * Last seen Y, used to turn each move event into a delta.
     */
    public float y;

    public Picker(Context context) {
        this(context, null);
    }

    public Picker(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Picker(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The loop visits only attributes actually present, so any attribute left out of the XML
        // keeps the field's zero value instead of the `getColor` default.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.Picker, defStyleAttr, 0);
        if (typedArray != null) {
            int n = typedArray.getIndexCount();
            for (int i = 0; i < n; i++) {
                int attr = typedArray.getIndex(i);
                if (attr == R.styleable.Picker_selectedColor) {
                    selectedColor = typedArray.getColor(attr, Color.GRAY);
                } else if (attr == R.styleable.Picker_selectedTextColor) {
                    selectedTextColor = typedArray.getColor(attr, Color.BLACK);
                } else if (attr == R.styleable.Picker_textSize) {
                    textSize = typedArray.getDimensionPixelSize(attr, 16);
                } else if (attr == R.styleable.Picker_normalTextColor) {
                    normalTextColor = typedArray.getColor(attr, Color.GRAY);
                } else if (attr == R.styleable.Picker_selectedAreaHeight) {
                    selectedAreaHeight = typedArray.getDimensionPixelSize(attr, 0);
                }
            }
        }
    }

    public String getItem(int position) {
        if (dataList != null && dataList.size() > position && position >= 0) {
            return dataList.get(position);
        }
        return null;
    }

    public int getNormalTextColor() {
        return normalTextColor;
    }

    public int getPosition() {
        return position;
    }

    public int getSelectedAreaHeight() {
        return selectedAreaHeight;
    }

    public int getSelectedColor() {
        return selectedColor;
    }

    public int getSelectedTextColor() {
        return selectedTextColor;
    }

    public float getTextSize() {
        return textSize;
    }


    //下一个
    public void next() {
        if (dataList != null && dataList.size() - 1 > position) {
            position++;
            // Jumps straight to the next row without animation and without calling the position
            // listener.
            offset = -(textSize + selectedAreaHeight / 2) * position;
            invalidate();
        }
    }

    public void notifyData() {
        if (mOnPositionChangeListener != null) {
            // Reports the current position as both old and new, letting a listener sync with the
            // current value without a change.
            mOnPositionChangeListener.onPositionChange(position, position);
        }
    }


    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int height = getMeasuredHeight();
        int width = getMeasuredWidth();
        int height_middle = height / 2;
        int width_middle = width / 2;

        Paint linePaint = new Paint();
        linePaint.setColor(selectedColor);

        TextPaint paint = new TextPaint();
        paint.setTextSize(textSize);
        paint.setAntiAlias(true);
        paint.setColor(normalTextColor);


        TextPaint paint2 = new TextPaint();
        paint2.setTextSize(textSize);
        paint2.setAntiAlias(true);
        paint2.setColor(selectedTextColor);

        if (dataList != null) {
            for (int i = 0, size = dataList.size(); i < size; i++) {
                String text = dataList.get(i);
                if (text != null) {
                    // The baseline is lowered by a third of the text size from the middle line,
                    // then shifted by whole pitches and the drag offset. Example: height 300,
                    // textSize 30, band 60 gives a pitch of 60. Item 1 at offset -60 then draws at
                    // 150 + 10 + 60 - 60 = 160.
                    canvas.drawText(text, width_middle - paint.measureText(text) / 2, height_middle + textSize / 3 + i * ((selectedAreaHeight / 2) + textSize) + offset, paint);
                }
            }
        }

        canvas.drawLine(0, height_middle - selectedAreaHeight / 2, width, height_middle - selectedAreaHeight / 2, linePaint);
        canvas.drawLine(0, selectedAreaHeight / 2 + height_middle, width, selectedAreaHeight / 2 + height_middle, linePaint);


        // Everything drawn after this lands only inside the band, so the second pass repaints just
        // the centred text in the selected colour over the normal-colour pass.
        canvas.clipRect(0, height_middle - selectedAreaHeight / 2, width, selectedAreaHeight / 2 + height_middle);

        if (dataList != null) {
            for (int i = 0, size = dataList.size(); i < size; i++) {
                String text = dataList.get(i);
                if (text != null) {
                    canvas.drawText(text, width_middle - paint2.measureText(text) / 2, height_middle + textSize / 3 + i * ((selectedAreaHeight / 2) + textSize) + offset, paint2);
                }
            }
        }
    }


    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean isTouch = false;

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                isTouch = true;
                clickX = event.getX();
                clickY = event.getY();
                y = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                isTouch = true;
                // Moves the list with the finger, then clamps it so the first and last items
                // cannot be dragged past the band.
                offset += event.getY() - y;
                y = event.getY();
                if (offset <= -dataHeight) {
                    offset = -dataHeight;
                } else if (offset >= 0) {
                    offset = 0;
                }
                invalidate();
                // Example: with a pitch of 60 and offset -100, `-round(-1.667)` gives position 2.
                // The listener fires on every row crossed during the drag, not just on release.
                int newPosition = -Math.round(offset / (textSize + selectedAreaHeight / 2));
                if (position != newPosition) {
                    int old = position;
                    position = newPosition;
                    if (mOnPositionChangeListener != null) {
                        mOnPositionChangeListener.onPositionChange(old, position);
                    }
                }
                break;

            case MotionEvent.ACTION_UP:
                isTouch = true;

                // A release at exactly the down point counts as a tap. It shifts the list by the
                // distance from the tap to the middle, bringing the tapped row into the band.
                // Example: height 300, pitch 60, offset 0 and a tap at y 210 give offset -60,
                // which is position 1.
                if (clickX == event.getX()
                        && clickY == event.getY()
                        && mClickable) {
                    int height = getMeasuredHeight();
                    offset += height / 2 - y;
                    if (offset <= -dataHeight) {
                        offset = -dataHeight;
                    } else if (offset >= 0) {
                        offset = 0;
                    }
                }
                newPosition = -Math.round(offset / (textSize + selectedAreaHeight / 2));
                if (position != newPosition) {
                    int old = position;
                    position = newPosition;
                    if (mOnPositionChangeListener != null) {
                        mOnPositionChangeListener.onPositionChange(old, position);
                    }
                }
                // Snaps to the exact row offset so that a partly scrolled list settles centred on
                // the chosen item.
                offset = -(textSize + selectedAreaHeight / 2) * position;
                invalidate();
                break;
        }

        // Returning true for `ACTION_DOWN` is what keeps the move and up events coming; any other
        // action returns false.
        return isTouch;
    }

    //上一个
    public void previous() {
        if (position <= 0) {
            return;
        }
        position--;
        offset = -(textSize + selectedAreaHeight / 2) * position;
        invalidate();
    }

    /**
     * Negative positions are ignored, and larger ones are clamped to the last index. Offset is
     * updated so that the chosen item sits in the centre band.
     */
    public void scrollToPosition(int position) {
        if (position >= 0) {
            if (dataList != null) {
                int size = dataList.size();
                if (position >= size) {
                    position = size - 1;
                }
                this.position = position;
                // Like `setPosition`, this does not notify the position listener.
                offset = -(textSize + selectedAreaHeight / 2) * this.position;
            }
        }
        invalidate();
    }

    public void setData(List<String> dataList) {
        this.dataList = dataList;
        if (dataList != null) {
            int size = dataList.size();
            // Uses the text size and band height current at this call; the setters for those do
            // not recompute it. Position and offset are left unchanged, and a null list keeps the
            // old value.
            dataHeight = (selectedAreaHeight / 2 + textSize) * (size - 1);
        }
        invalidate();
    }

    public void setNormalTextColor(int normalTextColor) {
        this.normalTextColor = normalTextColor;
    }

    public void setOnPositionChangeListener(OnPositionChangeListener listener) {
        mOnPositionChangeListener = listener;
    }

    public void setPickerClickable(boolean mClickable) {
        this.mClickable = mClickable;
    }


    public void setPosition(int position) {
        this.position = position;
        // Does not redraw or notify the listener, so the caller must trigger a redraw to see the
        // change.
        offset = -(textSize + selectedAreaHeight / 2) * position;
    }

    public void setSelectedAreaHeight(int selectedAreaHeight) {
        // Changes only future drawing and touch maths; `offset` and `dataHeight` keep values
        // computed with the old height until `setData` or a position change.
        this.selectedAreaHeight = selectedAreaHeight;
    }


    public void setSelectedColor(int selectedColor) {
        this.selectedColor = selectedColor;
    }

    public void setSelectedTextColor(int selectedTextColor) {
        this.selectedTextColor = selectedTextColor;
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }

    /**
     * Called during drags and on release with the previous and new index, and from `notifyData`
     * with the same index twice.
     */
    public interface OnPositionChangeListener {
        void onPositionChange(int oldPosition, int newPosition);
    }

}
