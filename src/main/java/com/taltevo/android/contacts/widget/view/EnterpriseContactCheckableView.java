/*
 * Selectable row for an enterprise contact. Binding fills avatar, name, department, job position
 * and the admin and unsigned badges from the Contact, then works out the checkbox state from the
 * choose controller. The box is hidden when the contact asks for that, and disabled and hidden
 * when there is no controller. It is greyed out for unsigned users the controller won't accept,
 * and hidden on the current user's row unless self-selection is allowed. Otherwise it is drawn as
 * attached, checked or unchecked.
 */
package com.taltevo.android.contacts.widget.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.contacts.widget.module.Contact;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.sdk.widget.imageview.CircleImageView;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;

/**
 * EnterpriseContactCheckableView对应的View.
 */
public class EnterpriseContactCheckableView extends BaseView {

    private CircleImageView imgAvatar;
    private TextView tvDisplayName;
    private TextView tvDesc;
    private TextView tvDepartment;
    private TextView tvIsAdmin;
    private TextView tvPrivateProtected;
    private TextView tvIssign;
    private CheckBox checkBox;

    public EnterpriseContactCheckableView(Context context) {
        super(context);
        mView = LayoutInflater.from(mContext).inflate(R.layout.list_item_contact_enterprise_checkable, null);
        mTvSection = (TextView) mView.findViewById(R.id.include_section);
        imgAvatar = (CircleImageView) mView.findViewById(R.id.img_avatar);
        imgAvatar.setConfig(new NetworkImageView.Config(1));
        tvDisplayName = (TextView) mView.findViewById(R.id.tv_display_name);
        tvDesc = (TextView) mView.findViewById(R.id.tv_desc);
        tvDepartment = (TextView) mView.findViewById(R.id.tv_department);
        tvIsAdmin = (TextView) mView.findViewById(R.id.tv_is_admin);
        tvPrivateProtected = (TextView) mView.findViewById(R.id.tv_private_protected);
        tvIssign = (TextView) mView.findViewById(R.id.tv_issign);

        checkBox = (CheckBox) mView.findViewById(R.id.check_box);

        divider = mView.findViewById(R.id.divider);
    }

    @Override
    public void bindView(Contact contact) {
        super.bindView(contact);
        if (contact != null) {
            RequestManager.applyPortrait(imgAvatar, R.drawable.user_avatar_icon, contact.getAvatar());
            // Each optional text follows one pattern: hide when Utils.isNullString is true,
            // otherwise set the text and show it again, which undoes a GONE left by an earlier
            // bind of this same view.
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
            if (contact.getVisiableFlag() == null || contact.getVisiableFlag().byteValue() > 0) {
                tvPrivateProtected.setVisibility(View.GONE);
            } else {
                tvPrivateProtected.setVisibility(View.GONE);
            }
            // Only a positive isAdmin byte shows the admin badge; null, 0 or a negative value
            // hides it.
            if (contact.getIsAdmin() == null || contact.getIsAdmin().byteValue() <= 0) {
                tvIsAdmin.setVisibility(View.GONE);
            } else {
                //如果要显示"管理员"
                tvIsAdmin.setVisibility(View.VISIBLE);
            }
            // A missing user id, or one of 0 or below, marks the contact as unsigned; for example
            // userId 0 shows the badge.
            if (contact.getUserId() == null || contact.getUserId() <= 0) {
                //如果要显示"未签约"
                tvIssign.setVisibility(View.VISIBLE);
            } else {
                tvIssign.setVisibility(View.GONE);
            }
            if (Utils.isNullString(contact.getJobPosition())) {
                tvDesc.setVisibility(View.GONE);
            } else {
                tvDesc.setText(contact.getJobPosition());
                tvDesc.setVisibility(View.VISIBLE);
            }

            //复选框
            if (!contact.isCheckBoxVisible()) {
                // INVISIBLE rather than GONE keeps the box's space, so the text columns line up
                // whether or not a box shows.
                checkBox.setVisibility(View.INVISIBLE);
            } else {
                // Without a controller a selection cannot be tracked, so the box is both disabled
                // and hidden.
                if (mChooseController == null) {
                    checkBox.setEnabled(false);
                    checkBox.setVisibility(View.INVISIBLE);
                } else {
                    // Re-enabled first because an earlier bind of this view may have disabled the
                    // box.
                    checkBox.setEnabled(true);
                    checkBox.setVisibility(View.VISIBLE);

                    // Unsigned contacts can be picked only when the controller allows it;
                    // otherwise the box shows unchecked and disabled.
                    if ((contact.getUserId() == null || contact.getUserId() <= 0) && !mChooseController.isCanChooseUnsignup()) {
                        checkBox.setButtonDrawable(R.drawable.checkbox_common_item);
                        checkBox.setChecked(false);
                        checkBox.setEnabled(false);
                    } else {
                        // The current user's own row hides the box unless the controller allows
                        // self-selection; a null user id skips this check.
                        if (!mChooseController.isSelfCheckable()
                                && contact.getUserId() != null
                                && (contact.getUserId() == LocalPreferences.getUid(mContext))) {

                            checkBox.setVisibility(View.INVISIBLE);

                        } else {
                            // Attached is tested before checked, so a contact that is both gets
                            // the attach drawable; both cases show as ticked.
                            if (mChooseController.isAttached(contact)) {
                                checkBox.setButtonDrawable(R.drawable.checkbox_attach_item);
                                checkBox.setChecked(true);
                            } else if (mChooseController.isChecked(contact)) {
                                checkBox.setButtonDrawable(R.drawable.checkbox_common_item);
                                checkBox.setChecked(true);
                            } else {
                                checkBox.setButtonDrawable(R.drawable.checkbox_common_item);
                                checkBox.setChecked(false);
                            }
                        }
                    }
                }
            }
        }
    }
}
