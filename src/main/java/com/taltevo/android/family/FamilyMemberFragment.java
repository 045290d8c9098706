/*
 * Shows the members of one family and lets the user remove any member other than themselves. The
 * family id is read from the fragment arguments and used for two REST calls, one to list the
 * members and one to revoke a member, and both report back to this fragment. Each request carries
 * an id so onRestComplete can tell the two replies apart. Loaded members go into a list shared
 * with the adapter, with the current user moved to the top. A tap opens that member's detail
 * screen, and a confirmed long press revokes the member.
 */
package com.taltevo.android.family;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.contacts.groups.adapter.FamilyMemberAdapter;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.rest.family.ListOwningFamilyMembersRequest;
import com.taltevo.android.rest.family.RevokeMemberRequest;
import com.taltevo.android.sdk.widget.mildlistener.OnMildItemClickListener;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.family.FamilyMemberDTO;
import com.taltevo.rest.family.ListOwningFamilyMembersCommand;
import com.taltevo.rest.family.ListOwningFamilyMembersRestResponse;
import com.taltevo.rest.family.RevokeMemberCommand;

import java.util.ArrayList;
import java.util.List;

/**
 * 家庭成员列表，长按其他成员可将其删除
 */
public class FamilyMemberFragment extends BaseFragment implements AdapterView.OnItemLongClickListener, RestCallback {
    /**
     * Intent extra key for the family id; readers default to 0 when it is absent.
     */
    public static final String KEY_FAMILY_ID = "key_family_id";
    /**
     * Request ids passed to setId and matched in onRestComplete to choose which reply is being
     * handled.
     */
    private static final int REST_LIST_FAMILY_MEMBERS = 1;
    private static final int REST_REVOKE_MEMBER = 2;
    
    /**
     * Starts FragmentLaunch with this class name under "fragmentName" and the family id under
     * KEY_FAMILY_ID.
     */
    public static void actionActivity(Context context, long familyId) {
        Intent intent = new Intent(context, FragmentLaunch.class);
        intent.putExtra("fragmentName", FamilyMemberFragment.class.getName());
        intent.putExtra(KEY_FAMILY_ID, familyId);
        context.startActivity(intent);
    }

    private ListView mListView;

    /**
     * Backing list shared with mAdapter, so every change to it must be followed by
     * notifyDataSetChanged.
     */
    private ArrayList<FamilyMemberDTO> mArrayList;
    private FamilyMemberAdapter mAdapter;

    private long familyId;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setTitle(R.string.left_family_member);

        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_family_members, container, false);
        mListView = (ListView) contentView.findViewById(R.id.contacts_family_member_list);
        return contentView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initData needs mListView, so it must run after onCreateView has inflated the layout.
        initData();
    }

    private void initData() {
        // Missing arguments leave familyId at 0, and that value is still sent in both requests.
        familyId = getArguments().getLong(KEY_FAMILY_ID, 0);
        mArrayList = new ArrayList<>();
        mAdapter = new FamilyMemberAdapter(getActivity(), mArrayList);
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(mOnMildItemClickListener);
        mListView.setOnItemLongClickListener(this);

        // The first load happens here, and its reply fills mArrayList in onRestComplete.
        listMembers();
    }

    private void listMembers() {
        ListOwningFamilyMembersCommand command = new ListOwningFamilyMembersCommand();
        command.setId(familyId);
        ListOwningFamilyMembersRequest request = new ListOwningFamilyMembersRequest(getActivity(), command);
        request.setId(REST_LIST_FAMILY_MEMBERS);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    /**
     * The family id and the member's uid together pick the member to remove; the list is only
     * updated when the reply arrives.
     */
    private void revokeMember(long uid) {
        RevokeMemberCommand command = new RevokeMemberCommand();
        command.setId(familyId);
        command.setMemberUid(uid);
        RevokeMemberRequest request = new RevokeMemberRequest(getActivity(), command);
        request.setId(REST_REVOKE_MEMBER);
        request.setRestCallback(this);
        executeRequest(request.call());
    }
    
    private OnMildItemClickListener mOnMildItemClickListener = new OnMildItemClickListener() {
        @Override
        public void onMildItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The item comes from the list view, so the position maps directly into mArrayList.
            FamilyMemberDTO dto = (FamilyMemberDTO) mListView.getItemAtPosition(position);
            FamilyMemberInfoFragment.actionActivity(getActivity(), dto.getMemberUid());
        }
    };

    /**
     * Moves the first entry whose uid matches the signed-in user to index 0, changing the list in
     * place; for example [A, B, Me, C] becomes [Me, A, B, C]. If there is no match the order is
     * left as it is.
     */
    private void makeMeFirst(List<FamilyMemberDTO> list) {
        long meId = LocalPreferences.getUid(getActivity());
        for (int i = 0; i < list.size(); i++) {
            FamilyMemberDTO dto = list.get(i);
            if(dto.getMemberUid() == meId) {
                // remove(i) shifts the later items left before add(0, …) reinserts the entry, and
                // the break stops the loop before it can walk the shifted indices.
                list.add(0, list.remove(i));
                break;
            }
        }
    }

    /**
     * Row position of the member whose revoke request is in flight, read back when the revoke
     * reply arrives.
     */
    private int deleteIndex = 0;

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        final FamilyMemberDTO dto = (FamilyMemberDTO) mListView.getItemAtPosition(position);

        // The signed-in user's own row gets no dialog, so a user cannot revoke themselves from
        // this screen.
        if(dto.getMemberUid() != LocalPreferences.getUid(getActivity())) {
            new AlertDialog.Builder(getActivity())
                    .setTitle(R.string.button_delete)
                    .setMessage(R.string.dialog_delete_member_introduce)
                    .setNegativeButton(R.string.button_cancel, null)
                    .setPositiveButton(R.string.button_confirm, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The position is stored only on confirm, so cancelling the dialog
                            // leaves the previous index in place.
                            deleteIndex = position;
                            revokeMember(dto.getMemberUid());
                        }
                    })
                    .create().show();
        }
        // Returning true consumes the long press on every row, including the user's own row, so
        // the tap listener does not also fire.
        return true;
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        switch (request.getId()) {
            case REST_LIST_FAMILY_MEMBERS:
                ListOwningFamilyMembersRestResponse listFamilyMembersResponse = (ListOwningFamilyMembersRestResponse) response;
                // Clearing before addAll replaces the old rows instead of appending to them.
                mArrayList.clear();
                List<FamilyMemberDTO> list = listFamilyMembersResponse.getResponse();
                makeMeFirst(list);
                mArrayList.addAll(list);
                mAdapter.notifyDataSetChanged();
                break;
            case REST_REVOKE_MEMBER:
                // Removes the row by its stored position rather than by uid.
                mArrayList.remove(deleteIndex);
                mAdapter.notifyDataSetChanged();
                break;
        }
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String message) {
        // Errors change neither the list nor the progress indicator.
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        switch (state) {
            case RUNNING:
                showProgress();
                break;
            // Both a cancelled request and a finished one hide the progress indicator that RUNNING
            // showed.
            case QUIT:
            case DONE:
                hideProgress();
                break;
        }
    }
}
