/*
 * Inflates one filter section, a title plus a tag flow of options, and binds the given data,
 * preselected index and click listener to the tag layout. The view is inflated without being
 * attached to parent, so the caller must add getView() itself.
 */
package com.taltevo.android.vendor.modual.task.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.tagflow.TagAdapter;
import com.taltevo.android.sdk.widget.tagflow.TagFlowLayout;

import java.util.List;

/**
 * 任务筛选中的一类选项：标题和一组单选标签
 */
public class TaskFilterCategoryView<T> {
    private View view;
    private TextView tvTitle;

    public TaskFilterCategoryView(Context context, ViewGroup parent, List<T> data, int selected,
                                  TagAdapter<T> adapter, TagFlowLayout.OnTagClickListener listener) {
        view = LayoutInflater.from(context).inflate(R.layout.task_filter_category_view, parent, false);
        tvTitle = view.findViewById(R.id.tv_title);
        TagFlowLayout tagFlowLayout = view.findViewById(R.id.tag_flow_layout);
        adapter.setData(data);
        // An index outside the data, such as -1, leaves no tag preselected instead of failing.
        if (selected >= 0 && selected < data.size()) {
            adapter.setSelectedList(selected);
        }
        tagFlowLayout.setAdapter(adapter);
        tagFlowLayout.setOnTagClickListener(listener);
    }

    /**
     * Until this is called, the title shows whatever the layout defines.
     */
    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public View getView() {
        return view;
    }
}
