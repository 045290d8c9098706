/*
 * Builds one equally weighted TextView per text from app:texts (a string resource or a literal),
 * split at '|'. A tap restyles every segment so only the tapped one is filled, then reports its
 * index. New texts keep the selection, clamped to the last segment.
 */
package com.sevenheaven.segmentcontrol;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * SegmentControl (not served): a row of segments, one selected. The segments' texts come from the
 * layout's app:texts, split at '|'; a tap selects a segment and tells the listener its index.
 */
public class SegmentControl extends LinearLayout {
    private static final String APP_NS = "http://schemas.android.com/apk/res-auto";
    private static final int SELECTED_COLOR = Color.rgb(0x00, 0x7A, 0xFF);

    public interface OnSegmentControlClickListener {
        void onSegmentControlClick(int index);
    }

    private OnSegmentControlClickListener listener;
    private int selectedIndex;

    public SegmentControl(Context context) {
        this(context, null);
    }

    public SegmentControl(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        String texts = null;
        if (attrs != null) {
            int id = attrs.getAttributeResourceValue(APP_NS, "texts", 0);
            texts = id != 0 ? context.getString(id) : attrs.getAttributeValue(APP_NS, "texts");
        }
        setText(texts == null ? new String[0] : texts.split("\\|"));
    }

    public void setText(String... texts) {
        removeAllViews();
        for (int i = 0; i < texts.length; i++) {
            final int index = i;
            TextView segment = new TextView(getContext());
            segment.setText(texts[i]);
            segment.setGravity(Gravity.CENTER);
            int padding = (int) (6 * getResources().getDisplayMetrics().density);
            segment.setPadding(padding, padding, padding, padding);
            segment.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setSelectedIndex(index);
                    if (listener != null) {
                        listener.onSegmentControlClick(index);
                    }
                }
            });
            addView(segment, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        setSelectedIndex(Math.min(selectedIndex, Math.max(texts.length - 1, 0)));
    }

    public void setSelectedIndex(int index) {
        selectedIndex = index;
        for (int i = 0; i < getChildCount(); i++) {
            TextView segment = (TextView) getChildAt(i);
            boolean selected = i == index;
            GradientDrawable background = new GradientDrawable();
            background.setColor(selected ? SELECTED_COLOR : Color.WHITE);
            background.setStroke(1, SELECTED_COLOR);
            segment.setBackground(background);
            segment.setTextColor(selected ? Color.WHITE : SELECTED_COLOR);
            segment.setSelected(selected);
        }
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setOnSegmentControlClickListener(OnSegmentControlClickListener listener) {
        this.listener = listener;
    }
}
