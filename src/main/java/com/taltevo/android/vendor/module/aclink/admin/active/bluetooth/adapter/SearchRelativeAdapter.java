/*
 * RecyclerView adapter for search results given as ChooseModel items, showing each name with a tag
 * that only enterprise owners display.
 */
package com.taltevo.android.vendor.module.aclink.admin.active.bluetooth.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taltevo.aclink.rest.aclink.AclinkValueOwnerType;
import com.taltevo.android.vendor.module.aclink.R;
import com.taltevo.android.vendor.module.aclink.admin.active.bluetooth.model.ChooseModel;

import java.util.List;

public class SearchRelativeAdapter extends BaseQuickAdapter<ChooseModel, BaseViewHolder> {
    public SearchRelativeAdapter(@Nullable List<ChooseModel> data) {
        super(R.layout.aclink_recycler_item_search_relative, data);
    }

    @Override
    public void convert(BaseViewHolder helper, ChooseModel item) {
        // getData() is expected to hold the owner type as a byte-castable value. It is compared
        // with the ENTERPRISE code, and any other type hides the tag view.
        byte owenrType = (byte) item.getData();
        helper.setText(R.id.tv_name, item.getName());
        helper.setGone(R.id.tv_tag, owenrType != AclinkValueOwnerType.ENTERPRISE.getCode());
    }
}
