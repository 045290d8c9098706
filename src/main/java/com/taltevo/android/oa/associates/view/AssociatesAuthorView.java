/*
 * Shows a moment's creator as a name and a round avatar, and opens that person's contact page when
 * the avatar is tapped. getView from the base class inflates the layout and wires the click.
 * binData then fills the views and stores the creator ids that the click handler reads, so binData
 * must run before a tap can pass real ids.
 */
package com.taltevo.android.oa.associates.view;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.contacts.fragment.ContactInfoFragment;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.imageview.CircleImageView;
import com.taltevo.rest.enterprisemoment.MomentDTO;

public class AssociatesAuthorView extends AssociatesBaseView {
    private TextView mTvName;
    private CircleImageView mCivPic;
    private Long mCreatorUid;
    private Long mCreatorDetailId;
    /**
     * Read once, when the instance is created, and passed with every contact-page request this
     * view makes.
     */
    private long mOrganizationId = WorkbenchHelper.getOrgId();

    public AssociatesAuthorView(Activity mActivity) {
        super(mActivity);
    }

    @Override
    public void parseArgument() {

    }

    @Override
    public View initView() {
        mView = LayoutInflater.from(mActivity).inflate(R.layout.view_associates_author, null);
        mTvName = (TextView) mView.findViewById(R.id.tv_name);
        mCivPic = (CircleImageView) mView.findViewById(R.id.civ_pic);
        return mView;
    }

    @Override
    public void initListener() {
        mCivPic.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                ContactInfoFragment.newInstance(mActivity,mCreatorUid,mCreatorDetailId,(String)null,true,mOrganizationId);
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void binData(MomentDTO dto) {
        // A null url or name becomes an empty string, and applyPortrait is also given the default
        // avatar drawable resource.
        String avatarUrl = dto.getCreatorAvatarUrl() == null ? "" : dto.getCreatorAvatarUrl();
        String name = dto.getCreatorName() == null ? "" : dto.getCreatorName();
        mCreatorUid = dto.getCreatorUid();
        mCreatorDetailId = dto.getCreatorDetailId();
        mTvName.setText(name);
        RequestManager.applyPortrait(mCivPic,R.drawable.user_avatar_icon,avatarUrl);
    }
}
