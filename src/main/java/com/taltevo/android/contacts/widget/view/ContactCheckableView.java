/*
 * Row for a simple selectable contact list: it inflates a layout with the contact's name and a
 * tick mark, and each bind shows the tick when the choose controller reports the contact as
 * checked or attached, and hides it otherwise.
 */
package com.taltevo.android.contacts.widget.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.contacts.widget.module.Contact;

/**
 * ContactCheckableView占位对应的View, 包含自定义布局, 复选框.
 */
public class ContactCheckableView extends BaseView {

    private static final String TAG = ContactCheckableView.class.getSimpleName();

    private TextView mTvSectionName;
    private TextView mTvCheckbox;

    public ContactCheckableView(Context context) {
        super(context);
        // Inflated without a parent, so the list that attaches it supplies the layout params.
        mView = LayoutInflater.from(mContext).inflate(R.layout.list_item_contact_select, null);
        mTvSectionName = (TextView) mView.findViewById(R.id.tv_section_name);
        mTvCheckbox = (TextView) mView.findViewById(R.id.checkbox);
        // Stored in the base field so setSection can show or hide this header.
        mTvSection = (TextView) mView.findViewById(R.id.include_section);

        divider = mView.findViewById(R.id.divider);
    }

    @Override
    public void bindView(Contact contact) {
        super.bindView(contact);
        // Only the name depends on a non-null contact; the tick check below always runs and uses
        // the controller unguarded, so setChooseController must come before bindView.
        if (contact != null) {
            mTvSectionName.setText(contact.getDisplayName());
        }
        // 已选中或已附加的联系人显示勾选标记
        if (mChooseController.isChecked(contact) || mChooseController.isAttached(contact)) {
            mTvCheckbox.setVisibility(View.VISIBLE);
        } else {
            mTvCheckbox.setVisibility(View.GONE);
        }
    }
}
