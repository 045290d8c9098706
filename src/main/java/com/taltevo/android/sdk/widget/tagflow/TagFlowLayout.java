/*
 * Renders an adapter's items as tags in a flow layout and keeps a set of chosen positions in step
 * with each tag's checked state. setAdapter registers a data-change callback and rebuilds every
 * child through changeAdapter, clearing the chosen set first each time. Each child is a checkable
 * frame wrapping the adapter's view. A tap goes through setChecked, which updates the frame state,
 * the chosen set and the adapter's onSelected or unSelected callback together. The max_select
 * attribute bounds how many tags may be chosen, and a value of zero or less sets no bound.
 */
package com.taltevo.android.sdk.widget.tagflow;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;
import android.widget.FrameLayout;

import com.taltevo.android.R;

import java.util.HashSet;
import java.util.Set;

/**
 * A FlowLayout of tags from a TagAdapter; a tap on a tag toggles its selection (the checked and
 * selected state of the frame that holds it, which the tag draws), tells the adapter, then the
 * click listener. With max_select 1 a tap chooses its tag and unchooses the one chosen before.
 */
public class TagFlowLayout extends FlowLayout {
    private TagAdapter mAdapter;
    private OnTagClickListener mOnTagClickListener;
    /**
     * Positions of the chosen tags. A child's index equals its adapter position because
     * changeAdapter adds one frame per item in order, and the click handler relies on that when it
     * calls getChildAt(position).
     */
    private final Set<Integer> mSelectedView = new HashSet<>();
    /**
     * Is -1 when the attribute is absent. Zero or less means no limit, 1 switches to single
     * choice, and a larger value caps the count.
     */
    private final int mSelectedMax;

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    public TagFlowLayout(Context context) {
        this(context, null);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TagFlowLayout);
        mSelectedMax = a.getInt(R.styleable.TagFlowLayout_max_select, -1);
        a.recycle();
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        mOnTagClickListener = listener;
    }

    public void setAdapter(TagAdapter adapter) {
        mAdapter = adapter;
        // The chosen set is cleared before each rebuild so that positions from the old data do not
        // carry over. Only the adapter's pre-checked list restores choices, and the cleared
        // entries get no unSelected call.
        mAdapter.setOnDataChangedListener(() -> {
            mSelectedView.clear();
            changeAdapter();
        });
        // The same reset runs at once, so the new adapter's tags appear without waiting for a data
        // change.
        mSelectedView.clear();
        changeAdapter();
    }

    public TagAdapter getAdapter() {
        return mAdapter;
    }

    /**
     * Returns a copy, so callers can iterate it while taps change the live set.
     */
    public Set<Integer> getSelectedList() {
        return new HashSet<>(mSelectedView);
    }

    @SuppressWarnings("unchecked")
    private void changeAdapter() {
        removeAllViews();
        // Read once per rebuild. Each index in it is marked chosen as soon as its frame has been
        // added, which also fires onSelected for it.
        Set<Integer> preChecked = mAdapter.getPreCheckedList();
        for (int i = 0; i < mAdapter.getCount(); i++) {
            final int position = i;
            final View tag = mAdapter.getView(this, i, mAdapter.getItem(i));
            final TagView frame = new TagView(getContext());
            // The flow layout measures its direct children, so the tag's own layout params move to
            // the frame, and the tag then fills the frame.
            frame.setLayoutParams(tag.getLayoutParams() != null ? tag.getLayoutParams() : generateDefaultLayoutParams());
            // Lets the tag mirror the frame's checked and selected state, so state-list drawables
            // on the tag follow the frame's choice.
            tag.setDuplicateParentStateEnabled(true);
            frame.addView(tag, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            addView(frame);
            if (preChecked.contains(i)) {
                setChecked(i, frame, true);
            }
            frame.setOnClickListener(v -> {
                if (mSelectedMax == 1) {
                    // Iterates the copy from getSelectedList because setChecked removes entries
                    // from mSelectedView inside this loop. For example, with {2} chosen, tapping 5
                    // unchecks 2 and then checks 5, leaving {5}.
                    for (Integer chosen : getSelectedList()) {
                        if (chosen != position) {
                            setChecked(chosen, (TagView) getChildAt(chosen), false);
                        }
                    }
                    setChecked(position, frame, true);
                } else if (mSelectedView.contains(position) || mSelectedMax <= 0 || mSelectedView.size() < mSelectedMax) {
                    setChecked(position, frame, !mSelectedView.contains(position));
                }
                // Runs after the state change, and also for taps that the limit refused.
                if (mOnTagClickListener != null) {
                    mOnTagClickListener.onTagClick(tag, position, TagFlowLayout.this);
                }
            });
        }
    }

    /**
     * Sets checked for the drawable state and selected for views that read isSelected. The adapter
     * receives the frame's first child, which is the tag view added in changeAdapter.
     */
    private void setChecked(int position, TagView frame, boolean checked) {
        frame.setChecked(checked);
        frame.setSelected(checked);
        View view = frame.getChildAt(0);
        if (checked) {
            mSelectedView.add(position);
            mAdapter.onSelected(position, view);
        } else {
            mSelectedView.remove(position);
            mAdapter.unSelected(position, view);
        }
    }

    /** The frame of one tag: checkable, so that the tag's state_checked drawables show its choice. */
    private static class TagView extends FrameLayout implements Checkable {
        /**
         * Merged into the drawable state while checked, using the one extra slot that
         * onCreateDrawableState reserves.
         */
        private static final int[] CHECKED_STATE_SET = {android.R.attr.state_checked};
        private boolean mChecked;

        TagView(Context context) {
            super(context);
        }

        @Override
        public void setChecked(boolean checked) {
            // Refreshes only on a real change, so a repeated setChecked(true) from single-choice
            // taps does not redraw.
            if (mChecked != checked) {
                mChecked = checked;
                refreshDrawableState();
            }
        }

        @Override
        public boolean isChecked() {
            return mChecked;
        }

        @Override
        public void toggle() {
            setChecked(!mChecked);
        }

        @Override
        protected int[] onCreateDrawableState(int extraSpace) {
            int[] state = super.onCreateDrawableState(extraSpace + 1);
            if (mChecked) {
                mergeDrawableStates(state, CHECKED_STATE_SET);
            }
            return state;
        }
    }
}
