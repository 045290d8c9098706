/*
 * Shows a post's text body in a single TextView, styled by whether it appears in a detail screen.
 */
package com.taltevo.android.forum.display.content;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.forum.PostHandler;
import com.taltevo.android.forum.display.PostView;

public class Txt extends PostView {
    private TextView tvPostContent;

    public Txt(Activity context, PostHandler handler, byte type) {
        super(context, handler, type);
    }

    @Override
    public View newView() {
        View item = View.inflate(context, R.layout.post_item_txt, null);
        tvPostContent = (TextView) item;
        // inDetail is read only when the view is first created, so the style comes from the
        // bindData call that built it. Outside the detail screen the text is cut to the resource
        // line limit with a trailing ellipsis.
        if (!inDetail) {
            tvPostContent.setMaxLines(context.getResources().getInteger(R.integer.post_content_lines_limit));
            tvPostContent.setEllipsize(TextUtils.TruncateAt.END);
            tvPostContent.setTextAppearance(context, R.style.Sdk_TextAppearance_Gray_Dark_Normal);
        } else {
            tvPostContent.setTextAppearance(context, R.style.Sdk_TextAppearance_Black_Light_Large);
        }
        return item;
    }

    @Override
    public void bindView() {
        tvPostContent.setText(post.getPostDTO().getContent());
    }
}
