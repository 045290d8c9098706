/*
 * Shows the images of one task operation record in a four-column grid and hides the grid
 * completely when there are none.
 */
package com.taltevo.android.vendor.modual.task.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.vendor.modual.task.adapter.MediaAdapter;
import com.taltevo.rest.generaltask.GeneralTaskOperationRecordDTO;

import org.apache.commons.collections4.CollectionUtils;

/**
 * 任务动态中的图片，每行四张
 */
public class PicsDynamicWidget extends BaseDynamicWidget {
    public MediaAdapter mediaAdapter;
    public RecyclerView recyclerView;

    public PicsDynamicWidget(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public int layoutView() {
        return R.layout.recycler_view_task_details_dynamics;
    }

    @Override
    public void initViews() {
        // The inherited view is cast here, so the layout returned by layoutView must have a
        // RecyclerView as its root.
        recyclerView = (RecyclerView) view;
        // Nested scrolling is turned off, so the grid leaves scrolling to its scrolling parent.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 4));
        mediaAdapter = new MediaAdapter(context);
        recyclerView.setAdapter(mediaAdapter);
    }

    @Override
    public void bindData(GeneralTaskOperationRecordDTO dto) {
        // initViews must have run first, because recyclerView is only set there. A null record and
        // an empty image list are both hidden.
        if (dto == null || CollectionUtils.isEmpty(dto.getImages())) {
            recyclerView.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            mediaAdapter.setImageValueItems(dto.getImages());
        }
    }
}
