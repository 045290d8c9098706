/*
 * Footer row placed after the final item by both adapters. It only inflates a fixed layout and has
 * no data or bind method.
 */
package com.taltevo.android.oa.filemanager.adapter.holder;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import com.taltevo.android.R;

public class FileManagerFinishHolder extends RecyclerView.ViewHolder {

    private static final String TAG = FileManagerFinishHolder.class.getSimpleName();

    public FileManagerFinishHolder(Context context) {
        super(inflateView(context));
    }

    /**
     * Inflated without a parent, like the other row holders.
     */
    private static View inflateView(Context context){
        return LayoutInflater.from(context).inflate(R.layout.item_filemanager_finish, null);
    }
}
