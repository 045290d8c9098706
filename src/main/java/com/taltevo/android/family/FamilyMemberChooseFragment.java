/*
 * Lists the members of one family and hands the tapped member back to the caller, then finishes
 * the activity. The screen needs a familyId argument and is started for a result. The member goes
 * back as a one-element JSON list under "key_family_member_choose_list" with RESULT_OK; the
 * signed-in user cannot be chosen. A Progress wraps the list view to show loading, empty and error
 * states. Its retry callbacks run listMembers again, and onRestComplete refills the list that the
 * adapter shares.
 */
package com.taltevo.android.family;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.family.adapter.FamilyMemberChooseAdapter;
import com.taltevo.android.nirvana.base.Progress;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.rest.family.ListOwningFamilyMembersRequest;
import com.taltevo.android.sdk.widget.mildlistener.OnMildItemClickListener;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.family.FamilyMemberDTO;
import com.taltevo.rest.family.ListOwningFamilyMembersCommand;
import com.taltevo.rest.family.ListOwningFamilyMembersRestResponse;

import java.util.ArrayList;
import java.util.List;

public class FamilyMemberChooseFragment extends BaseFragment implements Progress.Callback, RestCallback {


    private FrameLayout mLayoutContainer;
    private ListView mListView;
    private Progress mProgress;
    private FamilyMemberChooseAdapter mAdapter;
    /**
     * The same instance is handed to the adapter. onRestComplete clears and refills it in place so
     * the adapter sees the new data.
     */
    private ArrayList<FamilyMemberDTO> mArrayList;

    /**
     * Stays 0 when the fragment has no arguments.
     */
    private long mFamilyId;

    private OnMildItemClickListener mOnMildItemClickListener = new OnMildItemClickListener() {
        @Override
        public void onMildItemClick(AdapterView<?> parent, View view, int position, long id) {
            FamilyMemberDTO dto = (FamilyMemberDTO) mListView.getItemAtPosition(position);
            //不要选择自己
            if(dto != null && dto.getMemberUid() != null && dto.getMemberUid() != LocalPreferences.getUid(getContext())) {

                // Even a single pick is sent as a list, serialized with GsonHelper under the
                // result key.
                List<FamilyMemberDTO> choosedMemberList = new ArrayList<>();
                choosedMemberList.add(dto);

                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putString("key_family_member_choose_list", GsonHelper.toJson(choosedMemberList));
                intent.putExtras(bundle);
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
            }
        }
    };

    /**
     * Launches for a result from an Activity caller; the Fragment overload below does the same for
     * a fragment caller.
     */
    public static void actionActivity(Activity activity, int requestCode, long familyId) {

        Bundle bundle = new Bundle();
        bundle.putLong("familyId", familyId);
        FragmentLaunch.launchForResult(activity, FamilyMemberChooseFragment.class.getName(), bundle, requestCode);

    }

    public static void actionActivity(Fragment fragment, int requestCode, long familyId) {

        Bundle bundle = new Bundle();
        bundle.putLong("familyId", familyId);
        FragmentLaunch.launchForResult(fragment, FamilyMemberChooseFragment.class.getName(), bundle, requestCode);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_family_member_choose, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Arguments are read before listMembers needs mFamilyId. Views and Progress are built
        // before the request, so its callbacks find them ready.
        parseArguments();
        initViews();
        initListener();
        listMembers();
    }

    private void parseArguments() {
        Bundle args = getArguments();
        if(args != null) {
            mFamilyId = args.getLong("familyId");
        }
    }

    private void initViews() {
        setTitle(R.string.left_family_member);

        mArrayList = new ArrayList<>();
        mListView = (ListView) findViewById(R.id.contacts_family_member_list);
        mAdapter = new FamilyMemberChooseAdapter(getActivity(), mArrayList);
        mListView.setAdapter(mAdapter);

        mLayoutContainer = (FrameLayout)findViewById(R.id.layout_container);
        mProgress = new Progress(getContext(), this);
        // Progress is attached to the container and the list, and it calls back into this fragment
        // for retries.
        mProgress.attach(mLayoutContainer, mListView);
    }

    private void initListener() {
        mListView.setOnItemClickListener(mOnMildItemClickListener);
    }

    /**
     * No request id is set, since the callbacks handle only this one request kind.
     */
    private void listMembers() {

        ListOwningFamilyMembersCommand cmd = new ListOwningFamilyMembersCommand();
        cmd.setId(mFamilyId);
        ListOwningFamilyMembersRequest request = new ListOwningFamilyMembersRequest(getActivity(), cmd);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    /**
     * Moves the first entry whose uid matches the signed-in user to index 0 and leaves the rest in
     * order. For example, [B, me, C] becomes [me, B, C].
     */
    private void makeMeFirst(List<FamilyMemberDTO> datas) {
        long uid = LocalPreferences.getUid(getActivity());

        for(int i=0; i<datas.size(); i++) {
            if(datas.get(i).getMemberUid() == uid) {
                datas.add(0, datas.remove(i));
                break;
            }
        }
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {

        // Clearing first means a retry replaces the rows rather than appending duplicates. The
        // adapter is notified even when members is null.
        mArrayList.clear();
        List<FamilyMemberDTO> members = ((ListOwningFamilyMembersRestResponse)response).getResponse();
        if (members != null) {
            mArrayList.addAll(members);
        }
        mAdapter.notifyDataSetChanged();

        // A null or empty list shows Progress's empty state; any members switch it to success.
        if (null == members || members.size() == 0) {
            mProgress.loadingSuccessButEmpty();
        } else {
            mProgress.loadingSuccess();
        }

        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String message) {
        mProgress.error();
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        switch (state){
            case QUIT:
                // A QUIT state also shows the error view, the same as a failed request.
                mProgress.error();
                break;
        }
    }

    @Override
    public void todoAfterNetworkBlocked() {
        // Reissues the same family member request.
        listMembers();
    }

    @Override
    public void todoAfterError() {
        listMembers();
    }

    @Override
    public void todoAfterEmpty() {

    }
}
