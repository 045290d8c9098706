/*
 * Renders a contact row from a member DTO wrapped in a multiple item: avatar, name, joined job
 * titles, a not-signed-up badge, a call button and a divider. The constructor wires the row tap
 * and the call button to the sections adapter's listener, and both pass the item last given to
 * bindView. When the item carries no DTO, only the stored item changes and the views keep whatever
 * an earlier bind left in them.
 */
package com.taltevo.android.oa.contacts.adapter.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.oa.contacts.adapter.OAContactSectionsAdapter;
import com.taltevo.android.oa.contacts.bean.OAContactsMultipleItem;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.imageview.CircleImageView;
import com.taltevo.rest.neworganization.OrganizationMemberDetailDTO;

import java.util.List;

public class OAContactHolder extends RecyclerView.ViewHolder {

    public OAContactsMultipleItem item;
    public OAContactSectionsAdapter.OnItemClickListener listener;
    public final ImageView mIvCall;
    public final TextView mTvUnSignup;
    public final TextView mTvName;
    public final View mDivide;

    public CircleImageView imgAvatar;
    public final TextView mTvJobPosition;

    public OAContactHolder(@NonNull View itemView) {
        super(itemView);

        imgAvatar = itemView.findViewById(R.id.civ_avatar);
        mTvName = itemView.findViewById(R.id.tv_name);
        mTvJobPosition = itemView.findViewById(R.id.tv_job_position);
        mIvCall = itemView.findViewById(R.id.iv_call);
        mTvUnSignup = itemView.findViewById(R.id.tv_un_signup);
        mDivide = itemView.findViewById(R.id.divider);
        // Row taps and call taps go to two separate callbacks with the same item; both are dropped
        // while no listener is set.
        itemView.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                if (null != listener) {
                    listener.onItemClick(item);
                }
            }
        });

        mIvCall.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                if (null != listener) {
                    listener.onCallClick(item);
                }
            }
        });
    }

    public void bindView(OAContactsMultipleItem item) {
        this.item = item;
        OrganizationMemberDetailDTO detailDTO = item.getContactDTO();
        if (detailDTO != null) {
            // Null fields become empty strings so that the text and visibility checks below always
            // have a value to work with.
            String avatarUrl = detailDTO.getAvatar() == null? "" : detailDTO.getAvatar();
            String name = detailDTO.getContactName() == null? "" : detailDTO.getContactName();
            String phone = detailDTO.getContactToken() == null? "" : detailDTO.getContactToken();
            List<String> jobList = detailDTO.getJobPositionNames();
            // A missing or non-positive target id marks the member as not signed up; for example,
            // null or 0 shows the badge and 42 hides it.
            boolean unSignUp = detailDTO.getTargetId() == null || detailDTO.getTargetId() <= 0L;

            String jobDes = "";
            // Job names are joined with an ideographic comma and no leading separator, so
            // ["A","B","C"] becomes "A、B、C"; a null or empty list leaves an empty string, which
            // hides the job line below.
            if (jobList!= null && !jobList.isEmpty()) {
                for (int i = 0; i< jobList.size(); i ++) {
                    String job = jobList.get(i);
                    jobDes += (i>0? "、" :"") + job;
                }
            }

            boolean hideDivide = item.isHideDivide();

            RequestManager.applyPortrait(imgAvatar, R.drawable.user_avatar_icon, avatarUrl);
            mTvName.setText(name);
            mTvJobPosition.setText(jobDes);
            mTvJobPosition.setVisibility(TextUtils.isEmpty(jobDes) ? View.GONE : View.VISIBLE);
            // Visibility is set on every bind because holders are reused, so a row hidden for one
            // item must be shown again for the next.
            mDivide.setVisibility(hideDivide ? View.GONE : View.VISIBLE);
            mTvUnSignup.setVisibility(unSignUp ? View.VISIBLE : View.GONE);
            // INVISIBLE rather than GONE keeps the icon's space in the layout when there is no
            // phone token.
            mIvCall.setVisibility(TextUtils.isEmpty(phone) ? View.INVISIBLE : View.VISIBLE);
        }
    }

    public void setOnItemClickListener(OAContactSectionsAdapter.OnItemClickListener listener) {
        this.listener = listener;
    }
}
