/*
 * Read-only row for an enterprise contact. Binding fills the avatar, display name, department
 * (from the sub name) and job position, each hidden when its string is null or empty, and toggles
 * the admin and unsigned badges from the contact's flags. There is no checkbox or click handling,
 * so the choose controller is never consulted.
 */
package com.taltevo.android.contacts.widget.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.contacts.widget.module.Contact;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.sdk.widget.imageview.CircleImageView;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;

/**
 * EnterpriseContact对应的View.
 */
public class EnterpriseContactView extends BaseView {

    private CircleImageView imgAvatar;
    private TextView tvDisplayName;
    private TextView tvDesc;
    private TextView tvDepartment;
    private TextView tvIsAdmin;
    private TextView tvPrivateProtected;
    private TextView tvIssign;

    public EnterpriseContactView(Context context) {
        super(context);
        // Inflated without a parent; the list that holds the rows attaches it.
        mView = LayoutInflater.from(mContext).inflate(R.layout.list_item_contact_enterprise, null);
        mTvSection = (TextView) mView.findViewById(R.id.include_section);
        imgAvatar = (CircleImageView) mView.findViewById(R.id.img_avatar);
        imgAvatar.setConfig(new NetworkImageView.Config(1));
        tvDisplayName = (TextView) mView.findViewById(R.id.tv_display_name);
        tvDesc = (TextView) mView.findViewById(R.id.tv_desc);
        tvDepartment = (TextView) mView.findViewById(R.id.tv_department);
        tvIsAdmin = (TextView) mView.findViewById(R.id.tv_is_admin);
        tvPrivateProtected = (TextView) mView.findViewById(R.id.tv_private_protected);
        tvIssign = (TextView) mView.findViewById(R.id.tv_issign);

        divider = mView.findViewById(R.id.divider);
    }

    @Override
    public void bindView(Contact contact) {
        super.bindView(contact);
        // A null contact only clears mContact in the base; the views keep whatever an earlier bind
        // put there.
        if (contact != null) {
            RequestManager.applyPortrait(imgAvatar, R.drawable.user_avatar_icon, contact.getAvatar());
            if (Utils.isNullString(contact.getDisplayName())) {
                tvDisplayName.setVisibility(View.GONE);
            } else {
                tvDisplayName.setText(contact.getDisplayName());
                tvDisplayName.setVisibility(View.VISIBLE);
            }
            if (Utils.isNullString(contact.getSubName())) {
                tvDepartment.setVisibility(View.GONE);
            } else {
                tvDepartment.setText(contact.getSubName());
                tvDepartment.setVisibility(View.VISIBLE);
            }
            // Only a positive isAdmin byte shows the admin badge; null, 0 or a negative value
            // hides it.
            if (contact.getIsAdmin() == null || contact.getIsAdmin().byteValue() <= 0) {
                tvIsAdmin.setVisibility(View.GONE);
            } else {
                //如果要显示"管理员"
                tvIsAdmin.setVisibility(View.VISIBLE);
            }
            if (contact.getVisiableFlag() == null || contact.getVisiableFlag().byteValue() > 0) {
                tvPrivateProtected.setVisibility(View.GONE);
            } else {
                tvPrivateProtected.setVisibility(View.GONE);
            }
            // No user id, or one of 0 or below, means the contact has not signed up, so the
            // unsigned badge shows.
            if (contact.getUserId() == null || contact.getUserId() <= 0) {
                tvIssign.setVisibility(View.VISIBLE);
            } else {
                tvIssign.setVisibility(View.GONE);
            }

            // The description line carries the job position, not a description field.
            if (Utils.isNullString(contact.getJobPosition())) {
                tvDesc.setVisibility(View.GONE);
            } else {
                tvDesc.setText(contact.getJobPosition());
                tvDesc.setVisibility(View.VISIBLE);
            }
        }
    }
}
