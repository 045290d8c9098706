/*
 * Shows a group card embedded in a post as a poster with the name, or with the description when
 * there is no name, and opens the group's detail screen on click. bindView parses the embedded
 * JSON into dto, which the click listener attached in newView reads when clicked. A private flag
 * of 1 uses a private-group avatar and does not navigate. A flag of 0 uses the community avatar
 * and opens ClubDetailActivity, while any other flag hides the poster and makes clicks do nothing.
 */
package com.taltevo.android.forum.display.embed;

import android.view.View;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.forum.PostHandler;
import com.taltevo.android.forum.display.PostView;
import com.taltevo.android.group.ClubDetailActivity;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.group.GroupCardDTO;

public class GroupCard extends PostView {

    private GroupCardDTO dto;
    private NetworkImageView imgPoster;
    private TextView tvContent;

    public GroupCard(android.app.Activity context, PostHandler handler, byte entityTag) {
        super(context, handler, entityTag);
    }

    @Override
    public View newView() {
        View view = View.inflate(context, R.layout.embed_summary, null);

        imgPoster = (NetworkImageView) view.findViewById(R.id.img_poster);
        tvContent = (TextView) view.findViewById(R.id.tv_content);
        view.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                if (dto == null) {
                    return;
                }

                if (dto.getPrivateFlag() == (byte) 1) {
                    // Private groups open no detail page.
                } else if (dto.getPrivateFlag() == (byte) 0) {
                    ClubDetailActivity.actionActivity(context, dto.getId());
                }
            }
        });
        return view;
    }

    @Override
    public void bindView() {
        dto = GsonHelper.fromJson(post.getPostDTO().getEmbeddedJson(), GroupCardDTO.class);
        if (dto == null) {
            return;
        }

        // Made visible first because an earlier bind with an unknown flag may have hidden it.
        imgPoster.setVisibility(View.VISIBLE);
        // Falls back to the description when Utils.isNullString reports the name as missing.
        tvContent.setText(Utils.isNullString(dto.getName()) ? dto.getDescription() : dto.getName());

        if (dto.getPrivateFlag() == (byte) 1) {

            RequestManager.applyPortrait(imgPoster, R.color.attention_family_background_7,
                    R.drawable.default_avatar_private_group, dto.getAvatarUrl());

        } else if (dto.getPrivateFlag() == (byte) 0) {
            RequestManager.applyPortrait(imgPoster, R.color.attention_family_background_4,
                    R.drawable.default_avatar_forum_community_around, dto.getAvatarUrl());
        } else {
            imgPoster.setVisibility(View.GONE);
        }
    }
}
