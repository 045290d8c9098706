/*
 * Builds the view for one contact row from a Contact. The constructor inflates list_item_neighbor
 * and caches its section header, avatar, name, description and divider views. bindView fills these
 * views after the base class has done its own binding.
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

public class NeighborView extends BaseView {

    private TextView tvDisplayName;
    private TextView tvDesc;
    private CircleImageView imgAvatar;

    public NeighborView(Context context) {
        super(context);
        // mView, mTvSection and divider are inherited fields, assigned here from the inflated
        // layout; inflating with a null parent means the root's layout params are not applied at
        // this point.
        mView = LayoutInflater.from(mContext).inflate(R.layout.list_item_neighbor, null);
        mTvSection = (TextView) mView.findViewById(R.id.include_section);
        imgAvatar = (CircleImageView) mView.findViewById(R.id.img_avatar);
        imgAvatar.setConfig(new NetworkImageView.Config(1));
        tvDisplayName = (TextView) mView.findViewById(R.id.tv_display_name);
        tvDesc = (TextView) mView.findViewById(R.id.tv_desc);
        divider = mView.findViewById(R.id.divider);

    }

    @Override
    public void bindView(Contact bean) {
        // Base binding runs first, even for a null bean; the fields below are only touched when
        // bean is non-null, so a null bean leaves whatever was shown before.
        super.bindView(bean);
        if (bean != null) {
            RequestManager.applyPortrait(imgAvatar, R.drawable.user_avatar_icon, bean.getAvatar());
            // An empty or null name collapses the TextView with GONE so it takes no space;
            // otherwise the text is set and visibility restored, which matters when the same view
            // is bound again.
            if (Utils.isNullString(bean.getDisplayName())) {
                tvDisplayName.setVisibility(View.GONE);
            } else {
                tvDisplayName.setText(bean.getDisplayName());
                tvDisplayName.setVisibility(View.VISIBLE);
            }
            if (Utils.isNullString(bean.getDescription())) {
                tvDesc.setVisibility(View.GONE);
            } else {
                tvDesc.setText(bean.getDescription());
                tvDesc.setVisibility(View.VISIBLE);
            }
        }
    }
}
