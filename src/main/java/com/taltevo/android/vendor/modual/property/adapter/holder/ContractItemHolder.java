/*
 * Holds the title, value and divider views of one contract row, looks them up once in the
 * constructor, and writes a ContractItem's key and value into them.
 */
package com.taltevo.android.vendor.modual.property.adapter.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.vendor.modual.property.model.ContractItem;

public class ContractItemHolder extends RecyclerView.ViewHolder {

    public final TextView mTvTitle;
    public final TextView mTvValue;
    public final View divider;

    public ContractItemHolder(@NonNull View itemView) {
        super(itemView);
        mTvTitle = itemView.findViewById(R.id.tv_title);
        mTvValue = itemView.findViewById(R.id.tv_value);
        divider = itemView.findViewById(R.id.divider);
    }

    public void bindData(ContractItem item){
        mTvTitle.setText(item.getKey());
        // Both getters return "" for null fields, so the text views are never given null.
        mTvValue.setText(item.getValues());
    }

    public void setDivider(boolean show) {
        // True makes the divider GONE and false makes it VISIBLE; the adapter passes true only for
        // the last row.
        divider.setVisibility(show ? View.GONE : View.VISIBLE);
    }
}
