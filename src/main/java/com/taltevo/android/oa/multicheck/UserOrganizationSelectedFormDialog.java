/*
 * Selected-items dialog for AddressModel entries. Its only job is to give the base dialog a
 * UserOrganizationListSelectedAdapter over the shared list, which the base constructor requests
 * before this constructor's body runs.
 */
package com.taltevo.android.oa.multicheck;

import android.content.Context;

import com.taltevo.android.modual.address.standard.AddressModel;
import com.taltevo.android.oa.multicheck.adapter.BaseListSelectedAdapter;
import com.taltevo.android.oa.multicheck.adapter.UserOrganizationListSelectedAdapter;

import java.util.List;

/**
 * 已选的地址列表
 */
public class UserOrganizationSelectedFormDialog extends BaseSelectedFormDialog<AddressModel> {

    public UserOrganizationSelectedFormDialog(Context context, List<AddressModel> list) {
        super(context, list);
    }

    @Override
    public BaseListSelectedAdapter<AddressModel> createAdapter(Context context, List<AddressModel> list) {
        return new UserOrganizationListSelectedAdapter(context, list);
    }
}
