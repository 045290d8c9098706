/*
 * Shows a moment's tag name as a single text line and hides the whole view when the DTO has no tag
 * name; it needs no listeners or extra data setup.
 */
package com.taltevo.android.oa.associates.view;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.rest.enterprisemoment.MomentDTO;

public class AssociatesTagView extends AssociatesBaseView {

    private TextView mTvTagName;

    public AssociatesTagView(Activity mActivity) {
        super(mActivity);
    }

    @Override
    public void parseArgument() {

    }

    @Override
    public View initView() {
        mView = LayoutInflater.from(mActivity).inflate(R.layout.view_associates_tag, null);
        mTvTagName = (TextView)mView.findViewById(R.id.tv_tag_name);
        return mView;
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void binData(MomentDTO dto) {
        // Null is turned into an empty string, so null and empty names both take the hide branch.
        String name = dto.getTagName() == null ? "" : dto.getTagName();
        if(!TextUtils.isEmpty(name)){
            mTvTagName.setText(name);
            this.showView();
        } else {
            this.hideView();
        }
    }
}
