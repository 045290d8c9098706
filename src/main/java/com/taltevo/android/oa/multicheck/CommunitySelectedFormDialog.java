/*
 * Selected-items dialog for CommunityModel entries. Its only job is to give the base dialog a
 * CommunityListSelectedAdapter over the shared list, which the base constructor requests before
 * this constructor's body runs.
 */
package com.taltevo.android.oa.multicheck;

import android.content.Context;

import com.taltevo.android.modual.address.standard.CommunityModel;
import com.taltevo.android.oa.multicheck.adapter.BaseListSelectedAdapter;
import com.taltevo.android.oa.multicheck.adapter.CommunityListSelectedAdapter;

import java.util.List;

/**
 * 已选的项目列表
 */
public class CommunitySelectedFormDialog extends BaseSelectedFormDialog<CommunityModel> {

    public CommunitySelectedFormDialog(Context context, List<CommunityModel> list) {
        super(context, list);
    }

    @Override
    public BaseListSelectedAdapter<CommunityModel> createAdapter(Context context, List<CommunityModel> list) {
        return new CommunityListSelectedAdapter(context, list);
    }
}
