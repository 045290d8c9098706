/*
 * Feeds a mixed key list into a RecyclerView, handing each AclinkModel to the registered item
 * provider whose viewType equals the model's item type; the top, near and other providers answer
 * to types 1, 2 and 3.
 */
package com.taltevo.android.vendor.module.aclink.main.key.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.MultipleItemRvAdapter;
import com.taltevo.android.vendor.module.aclink.main.key.adapter.provider.NearItemProvider;
import com.taltevo.android.vendor.module.aclink.main.key.adapter.provider.OtherItemProvider;
import com.taltevo.android.vendor.module.aclink.main.key.adapter.provider.TopItemProvider;
import com.taltevo.android.vendor.module.aclink.main.key.adapter.provider.TopNearItemProvider;
import com.taltevo.android.vendor.module.aclink.main.key.model.AclinkModel;

import java.util.List;

public class MyNewKeyAdapter extends MultipleItemRvAdapter<AclinkModel, BaseViewHolder> {

    public MyNewKeyAdapter(List<AclinkModel> data) {
        super(data);
        // Must run after super: this library step calls registerItemProvider and maps each
        // provider's view type, so without it no row could be bound.
        finishInitialize();
    }

    @Override
    public void registerItemProvider() {
        mProviderDelegate.registerProvider(new TopItemProvider());
        mProviderDelegate.registerProvider(new NearItemProvider());
        mProviderDelegate.registerProvider(new OtherItemProvider());
        mProviderDelegate.registerProvider(new TopNearItemProvider());
    }

    @Override
    public int getViewType(AclinkModel bean) {
        return bean.getItemType();
    }
}
