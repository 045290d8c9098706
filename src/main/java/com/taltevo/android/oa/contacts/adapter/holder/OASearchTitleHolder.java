/*
 * Shows a section heading in search results by putting the item's name into a single text view. No
 * tap listener is attached, so the heading does not report taps.
 */
package com.taltevo.android.oa.contacts.adapter.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.oa.contacts.bean.OAContactsSearchItem;

public class OASearchTitleHolder extends RecyclerView.ViewHolder {
    public OASearchTitleHolder(@NonNull View itemView) {
        super(itemView);

        mTvName = itemView.findViewById(R.id.tv_name);

    }

    public final TextView mTvName;

    public void bindData(OAContactsSearchItem item) {
        String content = item.getName();
        mTvName.setText(content);
    }
}
