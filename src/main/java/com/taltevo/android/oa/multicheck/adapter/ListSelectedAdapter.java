/*
 * Rows show each selected string exactly as stored, because getContentText hands the value back
 * unchanged to BaseListSelectedAdapter.
 */
package com.taltevo.android.oa.multicheck.adapter;

import android.content.Context;

import java.util.List;

/**
 * 已选的表单选项值，每行一个值和删除按钮
 */
public class ListSelectedAdapter extends BaseListSelectedAdapter<String> {

    public ListSelectedAdapter(Context context, List<String> list) {
        super(context, list);
    }

    @Override
    public CharSequence getContentText(String data) {
        return data;
    }
}
