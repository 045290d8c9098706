/*
 * Enterprise contact row with a call button. Binding fills the same fields and badges as the plain
 * enterprise row and shows the call icon only when the contact has a phone. A tap on the icon does
 * not dial that phone. Instead it parses the contact's stored JSON into a SceneContactDTO and
 * dials its contact phone, or shows an invalid-number toast when there is no contact, no JSON, or
 * no phone in the JSON.
 */
package com.taltevo.android.contacts.widget.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.contacts.widget.module.Contact;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.imageview.CircleImageView;
import com.taltevo.android.utils.DeviceUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.ui.user.SceneContactDTO;

/**
 * EnterpriseContact对应的View.
 */
public class EnterpriseContactWithCallView extends BaseView {

    private CircleImageView imgAvatar;
    private TextView tvDisplayName;
    private TextView tvDesc;
    private TextView tvDepartment;
    private final TextView tvIsAdmin;
    private final TextView tvPrivateProtected;
    private TextView tvIssign;
    private ImageView imgCall;

    public EnterpriseContactWithCallView(Context context) {
        super(context);
        mView = LayoutInflater.from(mContext).inflate(R.layout.list_item_contact_enterprise_with_call, null);
        imgAvatar = (CircleImageView) mView.findViewById(R.id.img_avatar);
        imgAvatar.setConfig(new NetworkImageView.Config(1));
        mTvSection = (TextView) mView.findViewById(R.id.include_section);
        tvDisplayName = (TextView) mView.findViewById(R.id.tv_display_name);
        tvDesc = (TextView) mView.findViewById(R.id.tv_desc);
        tvDepartment = (TextView) mView.findViewById(R.id.tv_department);
        tvIsAdmin = (TextView) mView.findViewById(R.id.tv_is_admin);
        tvPrivateProtected = (TextView) mView.findViewById(R.id.tv_private_protected);
        tvIssign = (TextView) mView.findViewById(R.id.tv_issign);
        imgCall = (ImageView) mView.findViewById(R.id.img_call);

        divider = mView.findViewById(R.id.divider);
    }

    @Override
    public void bindView(Contact contact) {
        super.bindView(contact);

        // A null contact leaves the views and the call listener as an earlier bind set them.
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
            if (contact.getUserId() == null || contact.getUserId() <= 0) {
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

            //call
            final boolean isCallable = !Utils.isNullString(contact.getPhone());
            // The phone only decides visibility; INVISIBLE keeps the icon's space so rows line up.
            imgCall.setVisibility(isCallable ? View.VISIBLE : View.INVISIBLE);
            // The same listener is set on every bind and reads mContact at click time, so it acts
            // on the latest bound contact.
            imgCall.setOnClickListener(mMildClickListener);
        }
    }

    /**
     * One listener per row, created with the object; it switches on the view id, so only the call
     * icon reacts.
     */
    private MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            switch (v.getId()) {
                case R.id.img_call:
                    boolean callable = false;
                    if (mContact != null) {
                        // The number dialed comes from this JSON, not from getPhone, which only
                        // decided whether the icon shows.
                        String json = mContact.getContactJson();
                        if (!Utils.isNullString(json)) {
                            SceneContactDTO sceneContactDTO = GsonHelper.fromJson(json, SceneContactDTO.class);
                            if (!Utils.isNullString(sceneContactDTO.getContactPhone())) {
                                callable = true;
                                DeviceUtils.call(mContext, sceneContactDTO.getContactPhone());
                            }
                        }
                    }
                    // Reached when there is no contact, no JSON, or no phone inside it.
                    if (!callable) {
                        ToastManager.showToastShort(mContext, "无效的号码！");
                    }
                    break;
            }
        }
    };
}
