/*
 * Adds drag-and-drop to a SpanVariableGridView. startDragAndDrop takes the item at
 * mPressedPosition, fades it and claims the touch stream from its parents. While a drag is active,
 * every touch event goes to onTouchEvent, which moves the item's view with the finger and tells
 * the listener each time the finger enters a new allowed item. On release or cancel it resets the
 * view and the state, then reports the final from and to positions. The listener moves the data,
 * and this view only tracks positions.
 */
package com.taltevo.android.modual.launchpad.navigator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A SpanVariableGridView whose items can be moved: after a long press, startDragAndDrop() lets the
 * pressed item be dragged to another place; the listener hears where it was taken and dropped, and
 * moves the data itself.
 */
public class DragAndDropGridView extends SpanVariableGridView {

    private DragAndDropListener mDragAndDropListener;

    /**
     * INVALID_POSITION in mDragPosition means no drag is active, and every touch method keys off
     * this.
     */
    private int mDragPosition = INVALID_POSITION;
    private int mDropPosition = INVALID_POSITION;
    /**
     * Where the finger went down, so the dragged view's offset is the finger's distance from that
     * point.
     */
    private float mDownX;
    private float mDownY;

    public DragAndDropGridView(Context context) {
        super(context);
    }

    public DragAndDropGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DragAndDropGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setDragAndDropListener(DragAndDropListener listener) {
        mDragAndDropListener = listener;
    }

    /**
     * Starts dragging the item that was long-pressed last; the listener hears onDragNotTriggered
     * when there is none or it may not move.
     */
    public void startDragAndDrop() {
        // Fails when nothing was pressed, no listener is set, or the listener refuses that
        // position, and only an existing listener hears onDragNotTriggered.
        if (mPressedPosition == INVALID_POSITION || mDragAndDropListener == null
                || !mDragAndDropListener.isDragAndDropEnabled(mPressedPosition)) {
            if (mDragAndDropListener != null) {
                mDragAndDropListener.onDragNotTriggered();
            }
            return;
        }
        mDragPosition = mPressedPosition;
        mDropPosition = mPressedPosition;
        // getChildAt takes an index among the attached children, so the position is used as a
        // child index and the view may be missing.
        View child = getChildAt(mDragPosition);
        if (child != null) {
            child.setAlpha(0.5f);
        }
        // Stops parents such as scroll containers from taking over the rest of the gesture.
        getParent().requestDisallowInterceptTouchEvent(true);
        mDragAndDropListener.onDragItem(mDragPosition);
    }

    private int positionAt(float x, float y) {
        // Returns the first child whose bounds hold the point. Left and top edges count and right
        // and bottom edges do not, so a point on a shared edge belongs to the next child.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (x >= child.getLeft() && x < child.getRight() && y >= child.getTop() && y < child.getBottom()) {
                return i;
            }
        }
        return INVALID_POSITION;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Down is recorded before any drag starts, so the long press's down point becomes the drag
        // origin.
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownX = ev.getX();
            mDownY = ev.getY();
        }
        // Once a drag is active, every event is intercepted from the children.
        return mDragPosition != INVALID_POSITION || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (mDragPosition != INVALID_POSITION) {
            // While dragging, children and the superclass are bypassed, so no item click fires.
            return onTouchEvent(ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mDragPosition == INVALID_POSITION) {
            return super.onTouchEvent(ev);
        }
        View child = getChildAt(mDragPosition);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                if (child != null) {
                    // For example, with the finger down at (100, 200) and now at (130, 180), the
                    // view shifts 30 right and 20 up.
                    child.setTranslationX(ev.getX() - mDownX);
                    child.setTranslationY(ev.getY() - mDownY);
                }
                int position = positionAt(ev.getX(), ev.getY());
                // The listener hears only changes of target. Hovering the same item, a blank spot
                // or a refused item keeps the last target.
                if (position != INVALID_POSITION && position != mDropPosition
                        && mDragAndDropListener.isDragAndDropEnabled(position)) {
                    mDropPosition = position;
                    mDragAndDropListener.onDraggingItem(mDragPosition, mDropPosition);
                }
                return true;
            case MotionEvent.ACTION_UP:
            // A cancel is treated like a release and still reports a drop.
            case MotionEvent.ACTION_CANCEL:
                if (child != null) {
                    child.setTranslationX(0);
                    child.setTranslationY(0);
                    child.setAlpha(1f);
                }
                // The state is cleared before onDropItem, so the listener sees no active drag. If
                // the finger never reached another allowed item, to equals from.
                int from = mDragPosition;
                int to = mDropPosition;
                mDragPosition = INVALID_POSITION;
                mDropPosition = INVALID_POSITION;
                mPressedPosition = INVALID_POSITION;
                mDragAndDropListener.onDropItem(from, to);
                return true;
            default:
                // Any other action, such as an extra pointer, is consumed without effect.
                return true;
        }
    }

    public interface DragAndDropListener {

        void onDragItem(int from);

        void onDraggingItem(int from, int to);

        void onDropItem(int from, int to);

        void onDragNotTriggered();

        /**
         * Asked for the start position and again for each candidate target.
         */
        boolean isDragAndDropEnabled(int position);
    }
}
