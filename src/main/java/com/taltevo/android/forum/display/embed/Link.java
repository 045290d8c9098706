/*
 * Renders an embedded link in one of two layouts held in ViewStubs: a rich-text card when the
 * content type is exactly "create", and otherwise a link preview that opens the URL. newView only
 * looks up the stubs. bindView inflates the needed stub, hides the other layout if an earlier bind
 * inflated it, and points tvContent and imgPoster at the views of the layout being shown. After
 * binds of different posts, both layouts can exist in the same view with only one visible.
 */
package com.taltevo.android.forum.display.embed;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.browser.oauth.UrlHandler;
import com.taltevo.android.forum.PostHandler;
import com.taltevo.android.forum.display.PostView;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.tools.StringUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.link.LinkDTO;

public class Link extends PostView {
    private LinkDTO dto;
    private NetworkImageView imgPoster;

    private TextView tvContent;
    private ViewStub mViewStubLink, mViewStubRichTxt;
    private View mLayoutLink, mLayoutRichTxt;

    public Link(android.app.Activity context, PostHandler handler, byte entityTag) {
        super(context, handler, entityTag);
    }

    @Override
    public View newView() {
        View view = View.inflate(context, R.layout.embed_link, null);

        mViewStubLink = (ViewStub) view.findViewById(R.id.view_stub_link);
        mViewStubRichTxt = (ViewStub) view.findViewById(R.id.view_stub_rich_txt);

        return view;
    }

    @Override
    public void bindView() {
        dto = GsonHelper.fromJson(post.getPostDTO().getEmbeddedJson(), LinkDTO.class);
        if (dto == null) {
            return;
        }

        if (!Utils.isNullString(dto.getContentType()) && dto.getContentType().equals("create")) {
            if (mLayoutLink != null) {
                mLayoutLink.setVisibility(View.GONE);
            }
            // mLayoutRichTxt is assigned only by the first successful inflate, so later binds rely
            // on the reference kept from then.
            try {
                mViewStubRichTxt.inflate();
                mLayoutRichTxt = view.findViewById(R.id.layout_rich_txt);
            } catch (Exception e){
                // The stub was already inflated on an earlier bind.
            }
            mLayoutRichTxt.setVisibility(View.VISIBLE);
            tvContent = (TextView) view.findViewById(R.id.tv_rich_content);
            imgPoster = (NetworkImageView) view.findViewById(R.id.img_cover);
            int maxLines = context.getResources().getInteger(R.integer.post_content_lines_limit);
            tvContent.setMaxLines(maxLines);
            tvContent.setEllipsize(TextUtils.TruncateAt.END);
            // Tags are stripped from the rich content before display, and the text is hidden when
            // nothing remains after stripping.
            String content = StringUtils.stripTags(dto.getRichContent());
            tvContent.setText(content);
            int vis = Utils.isNullString(content) ? View.GONE : View.VISIBLE;
            tvContent.setVisibility(vis);

            // The cover is loaded and then hidden when Utils.isNullString reports no cover URI.
            RequestManager.applyPortrait(imgPoster, dto.getCoverUri());
            imgPoster.setVisibility(Utils.isNullString(dto.getCoverUri()) ? View.GONE : View.VISIBLE);

        } else {

            if (mLayoutRichTxt != null) {
                mLayoutRichTxt.setVisibility(View.GONE);
            }
            try {
                mViewStubLink.inflate();
                mLayoutLink = view.findViewById(R.id.layout_link);
            } catch (Exception e) {
                // The stub was already inflated on an earlier bind.
            }
            mLayoutLink.setVisibility(View.VISIBLE);

            imgPoster = (NetworkImageView) view.findViewById(R.id.img_poster);
            tvContent = (TextView) view.findViewById(R.id.tv_content);

            // The listener is set again on each bind and reads dto when clicked, so it always
            // follows the post bound most recently.
            mLayoutLink.setOnClickListener(new MildClickListener() {
                @Override
                public void onMildClick(View v) {
                    // The content field holds the target that UrlHandler redirects to.
                    if (dto != null && dto.getContent() != null) {
                        UrlHandler.redirect(context, dto.getContent());
                    }
                }
            });

            // ic_link_default is passed along with the cover URI for the preview image.
            RequestManager.applyPortrait(imgPoster, R.drawable.ic_link_default, dto.getCoverUri());
            tvContent.setText(dto.getTitle());
        }
    }
}
