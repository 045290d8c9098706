/*
 * Shows a text-only comment by putting the DTO's content into a single TextView.
 */
package com.taltevo.android.comment.view;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.taltevo.android.R;

/**
 * 仅文本
 *
 */
public class TxtCommentView extends BaseCommentView{

    private TextView tvComment;
    
    public TxtCommentView(Activity activity, int type) {
        super(activity, type);
    }

    @Override
    protected View newView() {
        View view = View.inflate(activity,R.layout.comment_item_text, null);
        // The inflated root itself is cast, so comment_item_text must have a TextView as its root,
        // or this cast fails.
        tvComment = (TextView) view;
        return view;
    }

    @Override
    protected void bindView() {
        //文本
        tvComment.setText(commentDTOWrapper.getCommentDTO().getContent());
    }

    
}
