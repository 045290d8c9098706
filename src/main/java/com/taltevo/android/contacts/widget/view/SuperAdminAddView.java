/*
 * Builds one checkable row of a contact list and refills it for each Contact passed to bindView.
 * The constructor inflates the row layout once and caches its child views, including the inherited
 * section header and divider. bindView shows a text field only when its value is non-empty and
 * hides the privacy and signed-in labels. It also sets the check box from two answers the choose
 * controller gives about the contact: whether it is attached and whether it is checked.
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
import com.taltevo.android.sdk.widget.imageview.CircleImageView;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;

public class SuperAdminAddView extends BaseView{
	private CircleImageView imgAvatar;
	private TextView tvDisplayName;
	private TextView tvDesc;
	private TextView tvDepartment;
	private TextView tvIsAdmin;
	private TextView tvPrivateProtected;
	private TextView tvIssign;

	private CheckBox checkBox;

	public SuperAdminAddView(Context context) {
		super(context);

		// No parent is passed, so the inflated row is not attached to any view group here, and the
		// root's layout_* attributes take effect only once a parent adds it.
		mView = LayoutInflater.from(mContext).inflate(R.layout.list_item_contact_enterprise_checkable, null);
		mTvSection = (TextView)mView.findViewById(R.id.include_section);
		imgAvatar = (CircleImageView)mView.findViewById(R.id.img_avatar);
		// The avatar gets its image config once here rather than on every bind.
		imgAvatar.setConfig(new NetworkImageView.Config(1));
		tvDisplayName = (TextView)mView.findViewById(R.id.tv_display_name);
		tvDesc = (TextView)mView.findViewById(R.id.tv_desc);
		tvDepartment = (TextView)mView.findViewById(R.id.tv_department);
		tvIsAdmin = (TextView)mView.findViewById(R.id.tv_is_admin);
		tvPrivateProtected = (TextView)mView.findViewById(R.id.tv_private_protected);
		tvIssign = (TextView)mView.findViewById(R.id.tv_issign);
		checkBox = (CheckBox)mView.findViewById(R.id.check_box);
		divider = mView.findViewById(R.id.divider);
	}

	@Override
	public void bindView(Contact contact) {
		// Base binding runs first, even for a null contact; with a null contact everything below
		// is skipped and the views keep what the last bind set.
		super.bindView(contact);

		if(contact != null){

			RequestManager.applyPortrait(imgAvatar, R.drawable.user_avatar_icon, contact.getAvatar());

			// A name that Utils.isNullString accepts hides the view with GONE so it takes no
			// space; otherwise both text and VISIBLE are set, because an earlier bind may have
			// hidden it.
			if(Utils.isNullString(contact.getDisplayName())){
				tvDisplayName.setVisibility(View.GONE);
			}else{
				tvDisplayName.setText(contact.getDisplayName());
				tvDisplayName.setVisibility(View.VISIBLE);
			}

			//部门
			if(Utils.isNullString(contact.getSubName())){
				tvDepartment.setVisibility(View.GONE);
			}else{
				tvDepartment.setText(contact.getSubName());
				tvDepartment.setVisibility(View.VISIBLE);
			}

			//是否是已参与的人
			if (mChooseController.isAttached(contact)) {
				tvIsAdmin.setVisibility(View.VISIBLE);
			}else {
				tvIsAdmin.setVisibility(View.GONE);
			}

			//是否隐私保护
			tvPrivateProtected.setVisibility(View.GONE);

			//是否是已签到的人
			tvIssign.setVisibility(View.GONE);

			//描述
			if(Utils.isNullString(contact.getJobPosition())){
				// The description line shows the job position, hidden in the same way as the name
				// when empty.
				tvDesc.setVisibility(View.GONE);
			}else{
				tvDesc.setText(contact.getJobPosition());
				tvDesc.setVisibility(View.VISIBLE);
			}

			//选择状态
			if(!contact.isCheckBoxVisible()){
				// INVISIBLE keeps the box's space so the row layout does not shift; drawable,
				// enabled and checked state are left as an earlier bind set them.
				checkBox.setVisibility(View.INVISIBLE);
			}else{
				// Enabled is reset before the branches because an earlier bind of this view may
				// have disabled it.
				checkBox.setEnabled(true);
				checkBox.setVisibility(View.VISIBLE);
				// Attached wins over checked: a contact that is both attached and checked gets the
				// attach drawable and a disabled box, and its checked flag is not touched.
				if (mChooseController != null && mChooseController.isAttached(contact)) {
					checkBox.setButtonDrawable(R.drawable.checkbox_attach_item);
					checkBox.setEnabled(false);
				}else if (mChooseController != null && mChooseController.isChecked(contact)){
					// Otherwise the common drawable is used and the box mirrors isChecked; setting
					// both true and false clears state left by a previous contact.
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
