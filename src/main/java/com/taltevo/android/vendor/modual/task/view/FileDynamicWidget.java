/*
 * Shows a task operation record's file list as a vertical list of file rows. initViews sets up the
 * list and its adapter, and bindData hides the list or passes the record's files to the adapter,
 * so initViews has to run before bindData.
 */
package com.taltevo.android.vendor.modual.task.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.decorator.DividerItemDecoration;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.android.vendor.modual.task.adapter.FileAdapter;
import com.taltevo.rest.generaltask.GeneralTaskOperationRecordDTO;

import org.apache.commons.collections4.CollectionUtils;

public class FileDynamicWidget extends BaseDynamicWidget{
    public FileAdapter fileAdapter;
    public RecyclerView recyclerView;

    public FileDynamicWidget(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public void bindData(GeneralTaskOperationRecordDTO dto) {
        // A missing record and a record without files are handled the same way: the list is hidden
        // and the adapter keeps whatever rows it already had.
        if (dto == null) {
            recyclerView.setVisibility(View.GONE);
            return;
        }
        if (CollectionUtils.isEmpty(dto.getFiles())) {
            recyclerView.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            fileAdapter.setFileValueItems(dto.getFiles());
        }
    }

    @Override
    public int layoutView() {
        return R.layout.recycler_view_task_details_dynamics;
    }

    @Override
    public void initViews() {
        // The inflated root is cast directly, so the root of recycler_view_task_details_dynamics
        // must be a RecyclerView.
        recyclerView = (RecyclerView) view;
        // Nested scrolling is turned off so the list does not scroll separately inside its
        // scrolling parent.
        recyclerView.setNestedScrollingEnabled(false);
        // A transparent drawable with a 4dp height acts as empty spacing between file rows.
        DividerItemDecoration decorator = new DividerItemDecoration(context, 1, ContextCompat.getDrawable(context, R.drawable.shape_transparent), false);
        decorator.setHeight(DensityUtils.dp2px(context, 4f));
        recyclerView.addItemDecoration(decorator);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        fileAdapter = new FileAdapter(context);
        recyclerView.setAdapter(fileAdapter);
    }
}
