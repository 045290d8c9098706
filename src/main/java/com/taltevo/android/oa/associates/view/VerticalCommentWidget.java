/*
 * Vertical list of comment rows that rebuilds all of its children each time addComments is called.
 * Each row is a TextView that reports its index to the single OnItemClickListener. A row shows the
 * comment's span when one is present, otherwise its plain content.
 */
package com.taltevo.android.oa.associates.view;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.taltevo.android.R;
import com.taltevo.android.oa.associates.bean.CommentDisposeDTO;

import java.util.List;

/**
 * 评论列表：每条评论一行，点某一行报告其序号
 */
public class VerticalCommentWidget extends LinearLayout {

    private OnItemClickListener mOnItemClickListener;

    public VerticalCommentWidget(Context context) {
        this(context, null);
    }

    public VerticalCommentWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /**
     * Clears the old rows first, so repeated calls replace the list instead of appending to it. A
     * null list leaves the widget empty.
     */
    public void addComments(List<CommentDisposeDTO> comments) {
        removeAllViews();
        if (comments == null) {
            return;
        }
        // The small padding is split half above and half below each row, so two adjacent rows are
        // one full padding apart.
        int padding = getResources().getDimensionPixelSize(R.dimen.padding_small);
        for (int i = 0; i < comments.size(); i++) {
            CommentDisposeDTO comment = comments.get(i);
            TextView textView = new TextView(getContext());
            textView.setPadding(0, padding / 2, 0, padding / 2);
            textView.setTextColor(ContextCompat.getColor(getContext(), R.color.sdk_color_106));
            textView.setText(comment.getCommentContentSpan() != null ? comment.getCommentContentSpan() : comment.getContent());
            // LinkMovementMethod makes clickable spans inside the comment respond to taps. A
            // highlight color of 0 stops the tapped text from being tinted.
            textView.setMovementMethod(LinkMovementMethod.getInstance());
            textView.setHighlightColor(0);
            // A final copy of the loop index is captured so that each row reports its own
            // position. The listener is read at click time, so it can be set after the rows are
            // built.
            final int position = i;
            textView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(position);
                    }
                }
            });
            addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
