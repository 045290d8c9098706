/*
 * Shows the user's active private groups from the group cache in a fast-scroll list and lets the
 * user pick one to share to. Tapping a row opens a confirmation dialog titled with the group's
 * name. Confirming packs that group into a one-item share list, returns it as the host activity's
 * RESULT_OK result and closes the activity. The list field is the adapter's backing list, so
 * loading refills it in place.
 */
package com.taltevo.android.group.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.appcompat.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.cache.GroupCacheSupport;
import com.taltevo.android.contacts.groups.adapter.NCListAdapter;
import com.taltevo.android.sdk.widget.dialog.ShareToContactsActivity;
import com.taltevo.android.sdk.widget.mildlistener.OnMildItemClickListener;
import com.taltevo.rest.group.GroupDTO;
import com.taltevo.rest.group.GroupPrivacy;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * <ul>
 *     <li>可以选择私有圈子</li>
 * </ul>
 */
public class SharePrivateGroupListFragment extends BaseFragment implements Serializable {
    private ListView mListview;
    /**
     * The same instance is handed to the adapter, so loadData must clear and refill it rather than
     * assign a new list.
     */
    private ArrayList<GroupDTO> mNCList = new ArrayList<>();
    private NCListAdapter mAdater;

    public static void actionActivityForResult(Fragment fragment, int requestCode) {
        // No arguments are passed; the picked group comes back through the activity result for
        // requestCode.
        FragmentLaunch.launchForResult(fragment,
                SharePrivateGroupListFragment.class.getName(), null, requestCode);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_nc_list, null);
        setTitle(R.string.contacts_choose_group);
        mListview = (ListView) view.findViewById(R.id.list_nc);
        mAdater = new NCListAdapter(getActivity(), mNCList);
        mListview.setFastScrollEnabled(true);
        mListview.setAdapter(mAdater);
        mListview.setOnItemClickListener(mOnItemSelectedListener);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs here, after onCreateView has built mAdater, because loadData notifies that adapter.
        loadData();
    }

    private AdapterView.OnItemClickListener mOnItemSelectedListener = new OnMildItemClickListener() {
        @Override
        public void onMildItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The adapter row at the tapped position, captured final so the confirm button shares
            // exactly this group.
            final GroupDTO groupDTO = mAdater.getItem(position);
            new AlertDialog.Builder(getActivity()).setTitle(R.string.contacts_send_to)
                    .setMessage(groupDTO.getName())
                    .setNegativeButton(R.string.button_cancel, null)
                    .setPositiveButton(R.string.button_confirm, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            confirmShare(groupDTO);
                        }
                    })
                    .show();
        }
    };

    private void loadData() {
        mNCList.clear();
        // Only groups GroupCacheSupport returns as active with PRIVATE privacy are shown; an empty
        // result leaves an empty list.
        mNCList.addAll(GroupCacheSupport.getActiveGroup(getActivity(), GroupPrivacy.PRIVATE));
        mAdater.notifyDataSetChanged();
    }

    private void confirmShare(GroupDTO groupDTO) {
        ShareToContactsActivity.ShareContact shareContact = new ShareToContactsActivity.ShareContact();
        shareContact.id = groupDTO.getId();
        // The entry carries the group's id with type 2.
        shareContact.type = 2;
        ArrayList<ShareToContactsActivity.ShareContact> list = new ArrayList<>();
        list.add(shareContact);
        Intent intent = new Intent();
        // The one-element list is stored under ShareToContactsActivity's class name as the extra
        // key, so the caller must read that same key.
        intent.putExtra(ShareToContactsActivity.class.getName(), list);
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
    }
}
