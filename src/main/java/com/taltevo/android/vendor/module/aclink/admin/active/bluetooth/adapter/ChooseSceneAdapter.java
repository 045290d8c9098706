/*
 * RecyclerView adapter that lists ProjectDTO project names in a single-text row.
 */
package com.taltevo.android.vendor.module.aclink.admin.active.bluetooth.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taltevo.android.vendor.module.aclink.R;
import com.taltevo.rest.acl.ProjectDTO;

import java.util.List;

public final class ChooseSceneAdapter extends BaseQuickAdapter<ProjectDTO, BaseViewHolder> {
    public ChooseSceneAdapter(List<? extends ProjectDTO> data) {
        // Unchecked cast so any list of ProjectDTO subtypes can be passed; the adapter only reads
        // items from it.
        super(R.layout.aclink_recycler_item_simple_text, (List<ProjectDTO>) data);
    }

    @Override
    public void convert(BaseViewHolder helper, ProjectDTO item) {
        // A null item sets null text rather than throwing.
        helper.setText(R.id.text, (item != null) ? item.getProjectName() : null);
    }
}
