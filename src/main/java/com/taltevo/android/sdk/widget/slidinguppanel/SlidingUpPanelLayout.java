/*
 * Keeps the panel's position in slideOffset and turns it into a translationY on the second child
 * whenever it moves or is laid out. setPanelState jumps straight to a state's offset. Touch
 * handling intercepts vertical moves over the panel that pass the touch slop, makes the offset
 * follow the finger, and on release snaps to the nearest of collapsed, anchored and expanded.
 * Listener lists are copied before each notification, so a listener can add others while it is
 * being called.
 */
package com.taltevo.android.sdk.widget.slidinguppanel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A layout whose second child is a panel over the first one, at the bottom: collapsed it shows its
 * top (the panel height), anchored half of this layout's height, expanded all of it, hidden none.
 * The panel is dragged up and down by a finger and then settles on the nearest of these; listeners
 * hear the offset (0 collapsed, 1 expanded) and each change of state, a drag being DRAGGING. A tap on
 * the first child while the panel is open goes to the fade click listener.
 */
public class SlidingUpPanelLayout extends FrameLayout {

    public enum PanelState {
        EXPANDED, COLLAPSED, ANCHORED, HIDDEN, DRAGGING
    }

    public interface PanelSlideListener {
        void onPanelSlide(View panel, float slideOffset);

        void onPanelStateChanged(View panel, PanelState previousState, PanelState newState);
    }

    /**
     * With a range of 1000 px, this puts the panel top 500 px above its collapsed place.
     */
    private static final float ANCHOR_POINT = 0.5f;
    private static final int PANEL_HEIGHT_DP = 68;

    private final List<PanelSlideListener> listeners = new ArrayList<>();
    /**
     * Converted to pixels once here: 68 dp at density 3 gives 204 px, and the cast truncates any
     * fraction.
     */
    private final int panelHeight;
    private final int touchSlop;
    /**
     * Starts collapsed, at offset 0.
     */
    private PanelState state = PanelState.COLLAPSED;
    private float slideOffset;
    /**
     * The finger position at ACTION_DOWN; together with downOffset, it lets a drag move relative
     * to where the gesture began.
     */
    private float downY;
    private float downOffset;
    private boolean dragging;
    private OnClickListener fadeOnClickListener;

    public SlidingUpPanelLayout(Context context) {
        this(context, null);
    }

    public SlidingUpPanelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        panelHeight = (int) (PANEL_HEIGHT_DP * getResources().getDisplayMetrics().density);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void addPanelSlideListener(PanelSlideListener listener) {
        listeners.add(listener);
    }

    public void setFadeOnClickListener(OnClickListener listener) {
        fadeOnClickListener = listener;
    }

    public PanelState getPanelState() {
        return state;
    }

    public void setPanelState(PanelState newState) {
        // Null, DRAGGING and the current state are ignored, so listeners hear only real changes,
        // and DRAGGING comes only from touch.
        if (newState == null || newState == PanelState.DRAGGING || newState == state) {
            return;
        }
        // Moves before announcing the state, so onPanelSlide fires before onPanelStateChanged.
        moveTo(offsetOf(newState));
        changeState(newState);
    }

    private View panel() {
        // Without a second child, moves change only the offset, and no touch counts as on the
        // panel.
        return getChildCount() > 1 ? getChildAt(1) : null;
    }

    /** The height that the panel can travel above its collapsed place. */
    private int range() {
        // Clamped to 0 while the layout is shorter than the panel or not yet measured.
        return Math.max(0, getHeight() - panelHeight);
    }

    private float offsetOf(PanelState s) {
        switch (s) {
            case EXPANDED:
                return 1f;
            case ANCHORED:
                return ANCHOR_POINT;
            case HIDDEN:
                // A negative offset just large enough to push the panel's top to the bottom edge:
                // with height 1204 and panel 204, range is 1000, offset is -0.204, and translation
                // is 1000 + 204 = 1204. Max(1, …) avoids dividing by zero.
                return -(float) panelHeight / Math.max(1, range());
            default:
                return 0f;
        }
    }

    private void moveTo(float offset) {
        slideOffset = offset;
        View panel = panel();
        if (panel != null) {
            // Offset 0 puts the panel top at range, so only panelHeight shows; offset 1 puts it at
            // 0.
            panel.setTranslationY(getHeight() - panelHeight - offset * range());
            for (PanelSlideListener listener : new ArrayList<>(listeners)) {
                listener.onPanelSlide(panel, offset);
            }
        }
    }

    private void changeState(PanelState newState) {
        PanelState previous = state;
        state = newState;
        for (PanelSlideListener listener : new ArrayList<>(listeners)) {
            // The panel passed here is null when there is no second child.
            listener.onPanelStateChanged(panel(), previous, newState);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        View panel = panel();
        if (panel != null) {
            // The panel is measured to fill the whole layout; sliding only shifts it, so expanded
            // it covers everything.
            panel.measure(MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View panel = panel();
        if (panel != null) {
            panel.layout(0, 0, right - left, bottom - top);
            // Recomputes the hidden offset, because it depends on the height, which may have
            // changed since setPanelState.
            if (state == PanelState.HIDDEN) {
                slideOffset = offsetOf(PanelState.HIDDEN);
            }
            // Reapplies the translation for the new size, so the panel keeps its state across
            // layout changes.
            panel.setTranslationY(getHeight() - panelHeight - slideOffset * range());
        }
    }

    private boolean onPanel(MotionEvent event) {
        View panel = panel();
        // A touch counts as on the panel when it is at or below the panel's current top edge.
        return panel != null && event.getY() >= panel.getTranslationY();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                downOffset = slideOffset;
                dragging = false;
                // A down outside the panel while it is open fires the fade click and takes the
                // whole gesture; open means anchored, expanded or still marked DRAGGING. Without a
                // fade listener, the touch goes on to the first child.
                if (!onPanel(event) && state != PanelState.COLLAPSED && state != PanelState.HIDDEN && fadeOnClickListener != null) {
                    fadeOnClickListener.onClick(this);
                    return true;
                }
                return false;
            case MotionEvent.ACTION_MOVE:
                // Intercepts once the finger, still over the panel, has moved more vertically than
                // the slop from the down point; horizontal movement is not measured.
                if (!dragging && onPanel(event) && Math.abs(event.getY() - downY) > touchSlop) {
                    dragging = true;
                    changeState(PanelState.DRAGGING);
                }
                return dragging;
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Claims the gesture only when it starts on the panel, for downs that no child
                // consumed.
                return onPanel(event);
            case MotionEvent.ACTION_MOVE:
                // The same drag-start check as in the intercept, for gestures this view received
                // from the start.
                if (!dragging && Math.abs(event.getY() - downY) > touchSlop) {
                    dragging = true;
                    changeState(PanelState.DRAGGING);
                }
                if (dragging && range() > 0) {
                    // Finger travel becomes offset, clamped to 0..1: with range 1000, a drag from
                    // offset 0.5 with the finger 200 px higher gives 0.7. Dragging never reaches
                    // HIDDEN.
                    moveTo(Math.max(0f, Math.min(1f, downOffset + (downY - event.getY()) / range())));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    PanelState nearest = PanelState.COLLAPSED;
                    // Collapsed is the starting candidate, and a tie keeps the earlier one. At
                    // offset 0.7 the distances are 0.7, 0.2 and 0.3, so ANCHORED wins.
                    for (PanelState s : new PanelState[]{PanelState.ANCHORED, PanelState.EXPANDED}) {
                        if (Math.abs(offsetOf(s) - slideOffset) < Math.abs(offsetOf(nearest) - slideOffset)) {
                            nearest = s;
                        }
                    }
                    moveTo(offsetOf(nearest));
                    // Called even when the nearest state equals the one before the drag, since the
                    // state is DRAGGING by now.
                    changeState(nearest);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
