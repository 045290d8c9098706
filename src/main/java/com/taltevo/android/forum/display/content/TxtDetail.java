/*
 * Renders a text-only post in detail: the body content and, when present, the subject. When the
 * subject is empty, a post whose embedded app id is 21 shows its own content or, failing that, the
 * abstract from its embedded LinkDTO; other subject-less posts just hide the subject. newView must
 * run first to create the text views that bindView fills.
 */
package com.taltevo.android.forum.display.content;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.forum.PostHandler;
import com.taltevo.android.forum.display.PostView;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.link.LinkDTO;

public class TxtDetail extends PostView {

    public TextView tvSubject;
    public TextView tvPostContent;

    public TxtDetail(Activity context, PostHandler postHandler, byte source) {
        super(context, postHandler, source);

    }

    @Override
    public View newView() {
        // The body text style is applied here, once per inflated view, rather than on every bind.
        View view = View.inflate(context, R.layout.post_item_txt_detail, null);
        tvSubject = view.findViewById(R.id.tv_subject);
        tvPostContent = view.findViewById(R.id.tv_post_content);
        tvPostContent.setTextAppearance(context, R.style.Sdk_TextAppearance_Black_Light_Large);
        return view;
    }

    @Override
    public void bindView() {

        // Set before the subject check so every branch starts with the post's own content in
        // place.
        tvPostContent.setText(post.getPostDTO().getContent());
        if (!com.taltevo.android.core.log.Utils.isEmpty(post.getPostDTO().getSubject())) {
            tvSubject.setVisibility(View.VISIBLE);
            tvSubject.setText(post.getPostDTO().getSubject());

        } else {
            //分享文章的frombiz帖子没有subject
            if (post.getPostDTO().getEmbeddedAppId() != null && post.getPostDTO().getEmbeddedAppId().equals(21L)) {
                // The link is parsed whatever the content holds, but it is only used when the
                // content is empty.
                LinkDTO linkDTO = GsonHelper.fromJson(post.getPostDTO().getEmbeddedJson(), LinkDTO.class);
                tvSubject.setVisibility(View.GONE);
                //优先显示写的帖子，不是直接分享的文章
                if (!com.taltevo.android.core.log.Utils.isEmpty(post.getPostDTO().getContent())) {
                    // The post's own written content wins over the link abstract when both exist.
                    tvPostContent.setVisibility(View.VISIBLE);
                    tvPostContent.setText(post.getPostDTO().getContent());

                } else if (linkDTO != null && !com.taltevo.android.core.log.Utils.isEmpty(linkDTO.getContentAbstract())) {
                    // Reached only when the content is empty and the link parsed with a non-empty
                    // abstract.
                    tvPostContent.setVisibility(View.VISIBLE);
                    tvPostContent.setText(linkDTO.getContentAbstract());

                } else {
                    // With neither content nor abstract the body is hidden too, leaving no text at
                    // all.
                    tvPostContent.setVisibility(View.GONE);
                }

            } else {
                // Here only the subject is hidden; the body keeps the content set above and its
                // current visibility.
                tvSubject.setVisibility(View.GONE);

            }

        }

    }
}
