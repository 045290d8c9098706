/*
 * Lazily inflates a list footer holding one text view and fills that view with a formatted total
 * count of contacts.
 */
package com.taltevo.android.contacts.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.taltevo.android.R;

public class ContactsListCountFooter {

    private static final String TAG = "ContactsListCountFooter";
    private Context mContext;

    private View mView;
    private TextView mTvContactsCount;

    public ContactsListCountFooter(Context context) {
        mContext = context;
    }

    public View getView() {

        // Inflated once and cached, so repeated calls return the same view.
        if (null == mView) {
            mView = LayoutInflater.from(mContext).inflate(R.layout.list_footer_contacts_count, null);
            mTvContactsCount = (TextView) mView.findViewById(R.id.contacts_count);
        }

        return mView;
    }

    public void setCountText(String title) {
        // getView must have been called first, since mTvContactsCount is only set there.
        mTvContactsCount.setText(title);
    }

    public void setCount(long count) {
        // The count is passed as the format argument of the total_count string resource.
        setCountText(mContext.getString(R.string.total_count, count));
    }

}
