/*
 * Builds and fills the view for a post that embeds a linked article. newView inflates the layout,
 * stores its child views in the public fields and sizes the cover as a 21:9 band across the
 * screen. bindView depends on those fields being set. It parses the post's embedded JSON as a
 * LinkDTO and shows the title, the abstract and the cover.
 */
package com.taltevo.android.forum.display.embed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.forum.PostHandler;
import com.taltevo.android.forum.display.PostView;
import com.taltevo.android.forum.utils.ForumUtils;
import com.taltevo.android.sdk.widget.RoundAngleImageView;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.forum.PostDTO;
import com.taltevo.rest.link.LinkDTO;

public class Article extends PostView {

    public RelativeLayout rltContent;
    public TextView tvSubject;
    public TextView tvContent;

    public RoundAngleImageView imgCover;
    public ImageView ivEmbedShadow;

    /**
     * Holds the link parsed by the last bindView. Each bind replaces it, and it becomes null when
     * the JSON yields nothing.
     */
    public LinkDTO dto;

    public Article(android.app.Activity activity, PostHandler handler, byte type) {
        super(activity, handler, type);
    }

    @Override
    public View newView() {
        View view = View.inflate(context, R.layout.embed_article, null);
        rltContent = (RelativeLayout)view.findViewById(R.id.llt_post_contentAbstract);
        tvSubject = (TextView)view.findViewById(R.id.tv_subject);
        tvContent = (TextView)view.findViewById(R.id.tv_content);
        imgCover = (RoundAngleImageView)view.findViewById(R.id.img_cover);
        ivEmbedShadow = (ImageView) view.findViewById(R.id.iv_embed_activity_shadow);

        // 设置封面比例
        int width = DensityUtils.displayWidth(context);
        // Multiplying before dividing keeps the integer truncation to one step: a display 1080 px
        // wide gives 1080*9/21 = 462 px.
        int height = width * 9 / 21;// 按21:9显示
        imgCover.setMaxWidth(width);
        imgCover.setMaxHeight(height);
        // The max values only bound the image. These layout params set the width and height the
        // parent actually lays the cover out with.
        ViewGroup.LayoutParams layoutParams = imgCover.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = height;
        imgCover.setLayoutParams(layoutParams);
        return view;
    }

    @Override
    public void bindView(){
        PostDTO postDTO = post.getPostDTO();
        dto = GsonHelper.fromJson(postDTO.getEmbeddedJson(),LinkDTO.class);
        // When the embedded JSON yields no LinkDTO, the views keep whatever title, abstract and
        // cover they already show.
        if(dto == null){
            return;
        }
        tvSubject.setText(dto.getTitle());

        String abstracts = postDTO.getContentAbstract();
        // With an abstract, the text block sits under the cover, so the cover's bottom corners are
        // squared and the plain shadow is used. Without one, the block is hidden, the bottom
        // corners get the tiny spacing radius and the rounded shadow is used.
        if (!Utils.isNullString(abstracts)) {
            tvContent.setText(abstracts);
            rltContent.setVisibility(View.VISIBLE);

            imgCover.setLeftBottomRadius(0);
            imgCover.setRightBottomRadius(0);
            ivEmbedShadow.setBackgroundResource(R.drawable.embed_activity_subject);
        } else {
            rltContent.setVisibility(View.GONE);

            imgCover.setLeftBottomRadius(context.getResources().getDimensionPixelSize(R.dimen.sdk_spacing_tiny));
            imgCover.setRightBottomRadius(context.getResources().getDimensionPixelSize(R.dimen.sdk_spacing_tiny));
            ivEmbedShadow.setBackgroundResource(R.drawable.embed_activity_subject_radius);
        }

        // The cover URL comes from the post itself, not from the parsed link, and the default
        // article cover drawable is passed along.
        ForumUtils.loadGlideInto(context, postDTO.getCoverUrl(), imgCover, R.drawable.forum_article_cover_default_img);
    }
}
