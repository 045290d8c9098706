/*
 * Shows chosen contacts in a non-scrolling grid and hands them to the popup as one JSON string
 * under a single key. The constructor wires an adapter whose add-contacts click passes the live
 * mContactList object to the registered listener. getValues, setValues and reset all work on that
 * one list instance, which is given to the adapter again after every change.
 */
package com.taltevo.android.oa.workreport.view.filter;

import android.content.ContentValues;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.taltevo.android.R;
import com.taltevo.android.contacts.widget.module.Contact;
import com.taltevo.android.oa.workreport.adapter.WorkReportReciverChooseListAdapter;
import com.taltevo.android.sdk.widget.NoScrollGridView;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class WorkReportContactsChooseFilter implements Filter{

    private static final String TAG = WorkReportContactsChooseFilter.class.getSimpleName();

    public static final String KEY_WORKREPORT_CONTACTS_CHOOSE_LIST = "workreport_contacts_choose_list";

    private Context mContext;
    private View mView;

    private NoScrollGridView mNsgvFilterWorkReportContactList;

    private WorkReportReciverChooseListAdapter mWorkReportReciverChooseListAdapter;
    private List<Contact> mContactList = new ArrayList<>();
    private WorkReportContactsChooseListener mWorkReportContactsChooseListener;

    public WorkReportContactsChooseFilter(Context context){
        this.mContext = context;
        this.mView = LayoutInflater.from(context).inflate(R.layout.filter_workreport_contacts_choose, null);
        mNsgvFilterWorkReportContactList = (NoScrollGridView) mView.findViewById(R.id.nsgv_filter_workreport_contact_list);
        mWorkReportReciverChooseListAdapter = new WorkReportReciverChooseListAdapter();
        mNsgvFilterWorkReportContactList.setAdapter(mWorkReportReciverChooseListAdapter);
        mWorkReportReciverChooseListAdapter.setOnAddContactsClickListener(new WorkReportReciverChooseListAdapter.OnAddContactsClickListener() {
            @Override
            public void onAddContactsClick() {
                // The listener is called with no null check, so
                // setWorkReportContactsChooseListener must be called before this button can be
                // tapped. The list passed is the filter's own, not a copy.
                mWorkReportContactsChooseListener.onAddContactButtonClick(mContactList);
            }
        });
    }

    @Override
    public View getFilterView() {
        return mView;
    }

    @Override
    public ContentValues getValues() {
        ContentValues values = new ContentValues();
        // An empty list writes no key, so the popup's merged values lack the key instead of
        // holding an empty JSON array.
        if (mContactList.size() > 0){
            final String contactListJs = GsonHelper.toJson(mContactList);
            values.put(KEY_WORKREPORT_CONTACTS_CHOOSE_LIST, contactListJs);
        }
        return values;
    }

    @Override
    public void setValues(ContentValues values) {
        // A missing key gives a null string here.
        String contactListJs = values.getAsString(KEY_WORKREPORT_CONTACTS_CHOOSE_LIST);
        List<Contact> contactList = GsonHelper.newGson().fromJson(contactListJs, new TypeToken<List<Contact>>(){}.getType());
        // When decoding yields null, the current contacts are kept unchanged.
        if (contactList != null){
            // Decoded contacts replace the current list.
            mContactList.clear();
            mContactList.addAll(contactList);
        }
        // The adapter is refreshed even when nothing was decoded, so the grid always matches
        // mContactList.
        mWorkReportReciverChooseListAdapter.setContactList(mContactList);
        mWorkReportReciverChooseListAdapter.notifyDataSetChanged();
    }

    @Override
    public void reset() {
        // The list is cleared in place, so the adapter and any listener holding this instance see
        // the empty list.
        mContactList.clear();
        mWorkReportReciverChooseListAdapter.setContactList(mContactList);
        mWorkReportReciverChooseListAdapter.notifyDataSetChanged();
    }

    public void setWorkReportContactsChooseListener(WorkReportContactsChooseListener workReportContactsChooseListener) {
        this.mWorkReportContactsChooseListener = workReportContactsChooseListener;
    }

    public interface WorkReportContactsChooseListener {
        void onAddContactButtonClick(List<Contact> contactList);
    }

}
