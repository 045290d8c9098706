package com.taltevo.android.modual.address.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.rest.ui.user.FormSourceDTO;

import java.util.List;

/**
 * 认证表单列表：每行一个表单的名称
 */
public class ApplyCertifyAdapter extends BaseAdapter {

    private List<FormSourceDTO> mList;

    public ApplyCertifyAdapter(List<FormSourceDTO> list) {
        // Kept by reference: the screen refills this list and then calls notifyDataSetChanged.
        this.mList = list;
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public FormSourceDTO getItem(int position) {
        // position must be below getCount(); there is no bounds check.
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids do not follow items when the list is refilled.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.simple_list_item_text, parent, false);
        }
        TextView tv = (TextView) convertView.findViewById(android.R.id.text1);
        // Entries must not be null; a null entry throws here.
        tv.setText(getItem(position).getName());
        return convertView;
    }
}
