/*
 * Builds one row of a contact list without a check box and refills it for each Contact given to
 * bindView. The constructor inflates the row once and caches its child views, including the
 * inherited section header and divider. bindView shows text fields only when their values are
 * non-empty and hides the privacy and signed-in labels. Contacts that the choose controller
 * reports as attached are greyed out: the label is shown, and the background, name style and
 * avatar all change. Other contacts get white, black and opaque styling.
 */
package com.taltevo.android.contacts.widget.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.contacts.widget.module.Contact;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.sdk.widget.imageview.CircleImageView;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;

public class TransferSuperAdminView extends BaseView {
	/**
	 * Kept only so bindView can recolour the whole row according to attached state.
	 */
	private LinearLayout layoutContact;
	private CircleImageView imgAvatar;
	private TextView tvDisplayName;
	private TextView tvDesc;
	private TextView tvDepartment;
	private TextView tvIsAdmin;
	private TextView tvPrivateProtected;
	private TextView tvIssign;

	public TransferSuperAdminView(Context context) {
		super(context);

		mView = LayoutInflater.from(mContext).inflate(R.layout.list_item_transfer_super_admin, null);
		mTvSection = (TextView) mView.findViewById(R.id.include_section);
		layoutContact = (LinearLayout)mView.findViewById(R.id.layout_contact);
		imgAvatar = (CircleImageView) mView.findViewById(R.id.img_avatar);
		// The avatar's image config is set once at construction, not per bind.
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
		// Base binding runs even for a null contact; the null check below then skips all row
		// updates.
		super.bindView(contact);

		if (contact != null) {

			RequestManager.applyPortrait(imgAvatar, R.drawable.user_avatar_icon, contact.getAvatar());

			// Empty names collapse with GONE; non-empty ones set text and VISIBLE again, since the
			// view may have been hidden by an earlier bind.
			if (Utils.isNullString(contact.getDisplayName())) {
				tvDisplayName.setVisibility(View.GONE);
			} else {
				tvDisplayName.setText(contact.getDisplayName());
				tvDisplayName.setVisibility(View.VISIBLE);
			}

			//部门
			if (Utils.isNullString(contact.getSubName())) {
				tvDepartment.setVisibility(View.GONE);
			} else {
				tvDepartment.setText(contact.getSubName());
				tvDepartment.setVisibility(View.VISIBLE);
			}

			//是否隐私保护
			tvPrivateProtected.setVisibility(View.GONE);

			//是否是已签到的人
			tvIssign.setVisibility(View.GONE);

			//描述
			if (Utils.isNullString(contact.getJobPosition())) {
				// The job position fills the description line and is hidden when empty.
				tvDesc.setVisibility(View.GONE);
			} else {
				tvDesc.setText(contact.getJobPosition());
				tvDesc.setVisibility(View.VISIBLE);
			}

			//已关联的联系人置灰
			if (mChooseController.isAttached(contact)) {
				tvIsAdmin.setVisibility(View.VISIBLE);
				layoutContact.setBackgroundColor(mContext.getResources().getColor(R.color.sdk_color_002));
				// setTextAppearance applies the style's text attributes, which is how the name
				// turns grey without a separate colour call.
				tvDisplayName.setTextAppearance(mContext, R.style.Sdk_TextAppearance_Gray_Light_Large);
				imgAvatar.setAlpha(0.5f);
			}else {
				tvIsAdmin.setVisibility(View.GONE);
				layoutContact.setBackgroundColor(mContext.getResources().getColor(R.color.sdk_color_white));
				tvDisplayName.setTextAppearance(mContext, R.style.Sdk_TextAppearance_Black_Light_Large);
				imgAvatar.setAlpha(1.0f);
			}
		}
	}
}
