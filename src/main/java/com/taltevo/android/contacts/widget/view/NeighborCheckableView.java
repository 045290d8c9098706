/*
 * Selectable row for a neighbor contact. Binding fills the avatar, the name, a status line from
 * the sub name and a description line, then sets up the checkbox. Unlike the enterprise checkable
 * row, it shows the box even without a choose controller and checks the controller for null at
 * each use. An unsigned contact always gets an unchecked, disabled box.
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
 * NeighborContact对应的View.
 */
public class NeighborCheckableView extends BaseView {

    private CircleImageView imgAvatar;
    private TextView tvDisplayName;
    private TextView tvStatus;
    private TextView tvDesc;
    private CheckBox checkBox;

    public NeighborCheckableView(Context context) {
        super(context);
        mView = LayoutInflater.from(mContext).inflate(R.layout.list_item_contact_neighbor, null);
        mTvSection = (TextView) mView.findViewById(R.id.include_section);
        imgAvatar = (CircleImageView) mView.findViewById(R.id.img_avatar);
        imgAvatar.setConfig(new NetworkImageView.Config(1));
        tvDisplayName = (TextView) mView.findViewById(R.id.tv_display_name);
        tvStatus = (TextView) mView.findViewById(R.id.tv_status);
        tvDesc = (TextView) mView.findViewById(R.id.tv_desc);
        checkBox = (CheckBox) mView.findViewById(R.id.check_box);

        divider = mView.findViewById(R.id.divider);
    }

    @Override
    public void bindView(Contact contact) {
        super.bindView(contact);

        if (contact != null) {
            RequestManager.applyPortrait(imgAvatar, R.drawable.user_avatar_icon, contact.getAvatar());
            if (Utils.isNullString(contact.getDisplayName())) {
                tvDisplayName.setVisibility(View.GONE);
            } else {
                tvDisplayName.setText(contact.getDisplayName());
                tvDisplayName.setVisibility(View.VISIBLE);
            }
            // The sub name goes to the status line here, not to a department line.
            if (Utils.isNullString(contact.getSubName())) {
                tvStatus.setVisibility(View.GONE);
            } else {
                tvStatus.setText(contact.getSubName());
                tvStatus.setVisibility(View.VISIBLE);
            }
            if (Utils.isNullString(contact.getDescription())) {
                tvDesc.setVisibility(View.GONE);
            } else {
                tvDesc.setText(contact.getDescription());
                tvDesc.setVisibility(View.VISIBLE);
            }

            //复选框
            if (!contact.isCheckBoxVisible()) {
                // INVISIBLE rather than GONE keeps the box's space so the text columns stay
                // aligned.
                checkBox.setVisibility(View.INVISIBLE);
            } else {
                // Enabled first because an earlier bind of this view may have disabled the box.
                checkBox.setEnabled(true);
                checkBox.setVisibility(View.VISIBLE);

                // A missing user id, or one of 0 or below, cannot be chosen: the box shows
                // unchecked and disabled whatever the controller says.
                if (contact.getUserId() == null || contact.getUserId() <= 0) {
                    checkBox.setButtonDrawable(R.drawable.checkbox_common_item);
                    checkBox.setChecked(false);
                    checkBox.setEnabled(false);

                } else {
                    // With no controller this test fails, so the current user's own row keeps a
                    // visible box.
                    if (mChooseController != null && !mChooseController.isSelfCheckable()
                            && contact.getUserId() == LocalPreferences.getUid(mContext)) {
                        checkBox.setVisibility(View.INVISIBLE);

                    } else {
                        // Attached contacts get the attach drawable and are locked by disabling
                        // the box; the checked state is not changed in this branch.
                        if (mChooseController != null && mChooseController.isAttached(contact)) {
                            checkBox.setButtonDrawable(R.drawable.checkbox_attach_item);
                            checkBox.setEnabled(false);
                        } else if (mChooseController != null && mChooseController.isChecked(contact)) {
                            checkBox.setButtonDrawable(R.drawable.checkbox_common_item);
                            checkBox.setChecked(true);
                        } else {
                            // Without a controller every signed-up contact ends here and shows
                            // unchecked.
                            checkBox.setButtonDrawable(R.drawable.checkbox_common_item);
                            checkBox.setChecked(false);
                        }
                    }
                }
            }
        }
    }
}
