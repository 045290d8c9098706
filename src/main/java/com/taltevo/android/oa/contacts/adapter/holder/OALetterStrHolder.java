/*
 * Binds a section header that shows the item's letter string; a null string is shown as empty
 * text.
 */
package com.taltevo.android.oa.contacts.adapter.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.oa.contacts.bean.OAContactsMultipleItem;

public class OALetterStrHolder extends RecyclerView.ViewHolder {

    public final TextView mTvName;

    public OALetterStrHolder(@NonNull View itemView) {
        super(itemView);
        mTvName = itemView.findViewById(R.id.txt_section);
        // The section text is made visible once here because binding never changes its visibility.
        mTvName.setVisibility(View.VISIBLE);
    }

    public void bindData(OAContactsMultipleItem item) {
        String letterStr = item.getLetterStr() == null ? "" : item.getLetterStr();
        mTvName.setText(letterStr);
    }


}
