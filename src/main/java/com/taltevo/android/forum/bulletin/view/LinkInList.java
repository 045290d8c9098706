/*
 * Shows an announcement whose embedded JSON describes a link, as a list item. For content type
 * "create" it shows the rich content as plain text, with tags stripped. Otherwise it shows a link
 * card with a cover image and title that redirects to the link on tap. The matching ViewStub is
 * inflated when binding, so only one of the two layouts appears.
 */
package com.taltevo.android.forum.bulletin.view;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.browser.oauth.UrlHandler;
import com.taltevo.android.forum.bulletin.BulletinBaseView;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.tools.StringUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.link.LinkDTO;

/**
 * <p>链接</p>
 */
public class LinkInList extends BulletinBaseView {

    private LinkDTO dto;
    private ViewStub viewStubLink;
    private ViewStub viewStubRichTxt;
    private View layoutLink;
    private NetworkImageView imgView;
    private TextView tvLinkTitle;
    private TextView tvContentText;

    public LinkInList(Activity activity, ViewGroup root, byte type) {
        super(activity, root, type);
    }

    @Override
    protected View newView() {
        View view = LayoutInflater.from(activity).inflate(R.layout.layout_list_bulletin_link, root, false);
        viewStubLink = (ViewStub) view.findViewById(R.id.view_stub_link);
        viewStubRichTxt = (ViewStub) view.findViewById(R.id.view_stub_rich_txt);
        return view;
    }

    @Override
    protected void bindView() {
        // Notice:当前大版评论/话题的展示类型是通过embedded类型判断的
        dto = GsonHelper.fromJson(data.getAnnouncementDTO().getEmbeddedJson(), LinkDTO.class);
        if (dto != null) {

            // Only the exact type "create" takes the rich-text branch; every other or empty type
            // gets the link card.
            if (!Utils.isNullString(dto.getContentType()) && dto.getContentType().equals("create")) {

                try {
                    // A stub inflates only once and then throws, so the exception is ignored to
                    // let the same view be bound again.
                    viewStubRichTxt.inflate();
                } catch (Exception ignored) {
                }

                tvContentText = (TextView) view.findViewById(R.id.tv_content_text);
                // Markup is stripped so the list shows plain text only.
                String content = StringUtils.stripTags(dto.getRichContent());
                tvContentText.setText(content);
                // The text view is hidden when stripping leaves nothing, so an empty row takes no
                // space.
                tvContentText.setVisibility(Utils.isNullString(content) ? View.GONE:View.VISIBLE);
            } else {

                try {
                    viewStubLink.inflate();
                } catch (Exception ignored) {
                }

                layoutLink = view.findViewById(R.id.layout_link);
                imgView = (NetworkImageView) view.findViewById(R.id.img_poster);
                tvLinkTitle = (TextView) view.findViewById(R.id.tv_link_title);

                // Only the link card is tappable here, unlike the detail view where the whole view
                // is. dto is read when the tap happens.
                layoutLink.setOnClickListener(new MildClickListener() {
                    @Override
                    public void onMildClick(View v) {
                        if (dto != null && dto.getContent() != null) {
                            UrlHandler.redirect(activity, dto.getContent());
                        }
                    }
                });

                // The link icon stands in when there is no cover image or it is still loading.
                RequestManager.applyPortrait(imgView, R.drawable.bulletin_list_link_icon, dto.getCoverUri());
                tvLinkTitle.setText(dto.getTitle());
            }
        }
    }
}
