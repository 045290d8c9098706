/*
 * Renders one interaction message on a moment. It shows the operator's avatar, name and time, then
 * either a like icon or the comment text, and on the right the moment's picture, its text, a
 * struck-out notice or a placeholder. Every nullable DTO field is replaced by a default first, so
 * the branches below work on plain values. A row click passes the message to the listener, and a
 * tap on the avatar or name calls ContactInfoFragment.newInstance for that operator in the given
 * organization.
 */
package com.taltevo.android.oa.associates.adapter.holder;

import android.content.Context;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.contacts.fragment.ContactInfoFragment;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.oa.salary.utils.SpanUtils;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.imageview.CircleImageView;
import com.taltevo.android.sdk.widget.imageview.RoundedNetworkImageView;
import com.taltevo.android.utils.DateUtils;
import com.taltevo.rest.enterprisemoment.MessageType;
import com.taltevo.rest.enterprisemoment.MomentMessageDTO;

import java.util.Date;

public class OAAssociatesRecordMsgHolder extends RecyclerView.ViewHolder {

    private final CircleImageView mCivPic;
    private final TextView mTvName;
    private final TextView mTvContent;
    private final TextView mTvDate;
    private final TextView mTvPostContent;
    private final RoundedNetworkImageView mRnivPic;
    private final ImageView mIvLike;

    private OnItemClickListener listener;

    /**
     * Colors are looked up from the context once in the constructor, so every bind reuses them.
     */
    private final int mColor106;
    private final int mColor104;
    private final int mColor008;

    public OAAssociatesRecordMsgHolder(View itemView) {
        super(itemView);
        mCivPic = (CircleImageView) itemView.findViewById(R.id.civ_pic);
        mTvName = (TextView) itemView.findViewById(R.id.tv_name);
        mTvContent = (TextView) itemView.findViewById(R.id.tv_content);
        mTvDate = (TextView) itemView.findViewById(R.id.tv_date);
        mTvPostContent = (TextView) itemView.findViewById(R.id.tv_post_content);
        mRnivPic = (RoundedNetworkImageView) itemView.findViewById(R.id.rniv_content_pic);
        mIvLike = (ImageView) itemView.findViewById(R.id.iv_like);

        Context context = itemView.getContext();
        mColor106 = ContextCompat.getColor(context, R.color.sdk_color_106);
        mColor104 = ContextCompat.getColor(context, R.color.sdk_color_104);
        mColor008 = ContextCompat.getColor(context, R.color.sdk_color_008);
    }

    public void bindData(final MomentMessageDTO dto, final long organizationId) {

        String headerUrl = dto.getOperatorAvatarUrl() == null ? "" : dto.getOperatorAvatarUrl();
        String opName = dto.getOperatorName() == null ? "" : dto.getOperatorName();
        // A missing operator id becomes 0, and that 0 is what the avatar and name clicks pass on.
        final Long operatorUid = dto.getOperatorUid() == null ? 0L : dto.getOperatorUid();
        String content = dto.getMessage() == null ? "" : dto.getMessage();
        // A missing type defaults to the favourite code, so such a message is drawn as a like with
        // no text.
        byte messageType = dto.getMessageType() == null ? MessageType.DO_FAVOURITE.getCode() : dto.getMessageType();
        String picUrl = dto.getMomentAttachmentUrl() == null ? "" : dto.getMomentAttachmentUrl();
        String posContent = dto.getMomentContent() == null ? "" : dto.getMomentContent();
        Long opTime = dto.getOperateTime() == null ? System.currentTimeMillis() : dto.getOperateTime();
        // Both delete flags default to 0; only the value 1 selects a deleted display below.
        byte sourceDeleteFlag = dto.getSourceDeleteFlag() == null ? 0 : dto.getSourceDeleteFlag();
        byte momentDeleteFlag = dto.getMomentDeleteFlag() == null ? 0 : dto.getMomentDeleteFlag();

        RequestManager.applyPortrait(mCivPic, R.drawable.user_avatar_icon, headerUrl);
        mTvName.setText(opName);
        mTvDate.setText(DateUtils.changeDate2String3(new Date(opTime)));

        // Likes are checked first, so for a like the comment delete flag is never consulted and
        // the text view is hidden.
        if (messageType == MessageType.DO_FAVOURITE.getCode()) {
            mIvLike.setVisibility(View.VISIBLE);
            mTvContent.setVisibility(View.GONE);
        } else if (sourceDeleteFlag == 1) {  // 评论/回复 是否被删除
            mIvLike.setVisibility(View.GONE);
            mTvContent.setVisibility(View.VISIBLE);
            // A deleted comment shows a fixed notice in color 106 with strikethrough instead of
            // the message text.
            SpannableStringBuilder builder = new SpanUtils()
                    .append("评论已删除")
                    .setForegroundColor(mColor106)
                    .setStrikethrough()
                    .create();
            mTvContent.setText(builder);
        } else {
            mIvLike.setVisibility(View.GONE);
            mTvContent.setVisibility(View.VISIBLE);
            // Otherwise the message text, possibly empty, is shown in color 104.
            SpannableStringBuilder builder = new SpanUtils()
                    .append(content)
                    .setForegroundColor(mColor104)
                    .create();
            mTvContent.setText(builder);
        }

        if (momentDeleteFlag == 1) { // 动态是否被删除
            mTvPostContent.setVisibility(View.VISIBLE);
            // INVISIBLE keeps the hidden picture's space in the layout.
            mRnivPic.setVisibility(View.INVISIBLE);
            SpannableStringBuilder builder = new SpanUtils()
                    .append("动态已删除")
                    .setForegroundColor(mColor106)
                    .setStrikethrough()
                    .create();
            mTvPostContent.setText(builder);
        } else if (!TextUtils.isEmpty(picUrl)) {
            // The moment picture is loaded through the same portrait call, with the user avatar
            // drawable as its default image.
            RequestManager.applyPortrait(mRnivPic, R.drawable.user_avatar_icon, picUrl);
            mTvPostContent.setVisibility(View.INVISIBLE);
            mRnivPic.setVisibility(View.VISIBLE);
        } else if (!TextUtils.isEmpty(posContent)) {
            mTvPostContent.setVisibility(View.VISIBLE);
            mRnivPic.setVisibility(View.INVISIBLE);
            SpannableStringBuilder builder = new SpanUtils()
                    .append(posContent)
                    .setForegroundColor(mColor008)
                    .create();
            mTvPostContent.setText(builder);
        } else {
            // With neither a picture nor text, a fixed placeholder word is shown in color 106.
            mTvPostContent.setVisibility(View.VISIBLE);
            mRnivPic.setVisibility(View.INVISIBLE);
            SpannableStringBuilder builder = new SpanUtils()
                    .append("无")
                    .setForegroundColor(mColor106)
                    .create();
            mTvPostContent.setText(builder);
        }

        // Click listeners are replaced on every bind, so a recycled row reports its current
        // message and operator.
        itemView.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                if (listener != null) {
                    listener.onItemClick(dto);
                }
            }
        });

        mCivPic.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // operatorUid and organizationId are captured from this bind and passed with two
                // nulls and true; the name click below makes the same call.
                ContactInfoFragment.newInstance(itemView.getContext(), operatorUid, null, null, true, organizationId);
            }
        });

        mTvName.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                ContactInfoFragment.newInstance(itemView.getContext(), operatorUid, null, null, true, organizationId);
            }
        });

    }


    public void setOnItemClickListener(OAAssociatesRecordMsgHolder.OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(MomentMessageDTO dto);
    }
}
