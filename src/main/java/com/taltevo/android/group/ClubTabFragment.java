/*
 * Hosts the club tab, a fragment that fills its content frame with either a browse-all-clubs child
 * or a joined-clubs child. Every view creation requests group parameters. Logged-out users get the
 * browse child at once, while logged-in users see a loading scene until events arrive. The
 * parameter response stores per-type flags through ClubHelper and, when logged in, chains a public
 * group listing whose size is stored as the joined count. EventBus subscriptions, registered in
 * onCreate and dropped in onDestroy, pick the child, clear the loading scene and rebuild it after
 * logon.
 */
package com.taltevo.android.group;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.taltevo.android.R;
import com.taltevo.android.annotation.Router;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.cache.UserCacheSupport;
import com.taltevo.android.events.user.LogonEvent;
import com.taltevo.android.group.event.ClubLaunchpadShowEvent;
import com.taltevo.android.group.event.UpdateLoadingStateEvent;
import com.taltevo.android.group.utils.ClubHelper;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.rest.group.GetGroupParametersRequest;
import com.taltevo.android.rest.group.ListPublicGroupsRequest;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.android.vendor.main.view.UiSceneView;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.common.TrueOrFalseFlag;
import com.taltevo.rest.group.ClubType;
import com.taltevo.rest.group.GetGroupParametersCommand;
import com.taltevo.rest.group.GetGroupParametersRestResponse;
import com.taltevo.rest.group.GroupDTO;
import com.taltevo.rest.group.GroupParametersResponse;
import com.taltevo.rest.group.ListPublicGroupCommand;
import com.taltevo.rest.group.ListPublicGroupsRestResponse;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@Router(value = {"group/index"},intParams = {"isGuild"},stringParams = {"displayName"},booleanParams = {"key_index"})
public class ClubTabFragment extends BaseFragment implements RestCallback {

    // Created only by init, so it stays null on the logged-out path; onRestError and the loading
    // event handler check for null before using it.
    private UiSceneView uiSceneView;
    // Compared against mCurFragmentType, which starts at 0, so the first launchpad event for this
    // type always installs a child.
    private static final int ALL_CLUB_FRAGMENT = 1;
    private static final int CLUB_FRAGMENT = 2;

    private ClubType mType;
    private String mTitle;
    public boolean mIndex = false;
    private int mCurFragmentType;

    @Router(value = {"group/index"},intParams = {"isGuild"},stringParams = {"displayName"})
    public static void actionActivity(Context context, Bundle bundle) {
        // Routed launches always have key_index forced to false, so they never get the status bar
        // padding applied in onCreateView.
        bundle.putBoolean("key_index", false);
        FragmentLaunch.launch(context,ClubTabFragment.class.getName(),bundle);
    }
    public static Fragment newInstance(boolean index, int type, String displayName){
        Fragment fragment = new ClubTabFragment();
        fragment.setArguments(newBundle(index, type, displayName));
        return fragment;
    }

    public static Bundle newBundle(boolean index, int type, String displayName) {
        Bundle args = new Bundle();
        args.putBoolean("key_index", index);
        args.putString("displayName", displayName);
        args.putInt("isGuild", type);
        return args;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The guard keeps a second onCreate on the same instance from registering twice, which
        // EventBus would reject.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        setTitle("");
        // Must run before any request or child fragment is built, because those read mType and
        // mIndex.
        parseArguments();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View viewItem = inflater.inflate(R.layout.fragment_club_tab,container,false);

        // With key_index true on KitKat or later, the inflated view is padded at the top by the
        // status bar height so the content starts below it.
        if (mIndex && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            viewItem.setPadding(0, DensityUtils.getStatusBarHeight(getActivity()), 0, 0);
        }

        return viewItem;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getGroupParameters(999918);
        if (!LocalPreferences.isLoggedIn(getContext())) {
            // mCurFragmentType is not updated here, so a later launchpad event reporting an empty
            // list still replaces this browse child with a new one.
            getChildFragmentManager().beginTransaction().replace(R.id.content, AllClubFragment.newInstance(mIndex, mType.getCode())).commitAllowingStateLoss();
        } else {
            init();
        }
    }

    // Clears the content frame and shows a loading scene, which stays until an
    // UpdateLoadingStateEvent for this type or a request error arrives. Retry re-requests
    // parameters, and that response chains the group listing again.
    private void init() {
        FrameLayout content = (FrameLayout) findViewById(R.id.content);
        content.removeAllViewsInLayout();
        uiSceneView = new UiSceneView(getContext(), null);
        content.addView(uiSceneView.getView());
        uiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING);
        uiSceneView.setOnRetryListener(new UiSceneView.OnUiSceneRetryListener() {
            @Override
            public void onUiSceneRetry() {
                getGroupParameters(999918);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    private void parseArguments() {
        if (null != getArguments()) {
           mIndex = getArguments().getBoolean("key_index", false);
           // The combo_club string is used when no displayName was passed. The title and type are
           // then handed to ClubHelper for the selected type.
           mTitle = getArguments().getString("displayName", getString(R.string.combo_club));
           int type = getArguments().getInt("isGuild", 0);
           // Only 1 maps to GUILD; any other value, including the default 0 for a missing key,
           // gives NORMAL.
           mType = type == 1 ? ClubType.GUILD : ClubType.NORMAL;
           ClubHelper.setTilt(mType,mTitle);
        }
    }

    private void listPublicGroups(Long userId) {
        ListPublicGroupCommand cmd = new ListPublicGroupCommand();
        cmd.setUserId(userId);
        cmd.setClubType(mType.getCode());
        ListPublicGroupsRequest request = new ListPublicGroupsRequest(TaltevoApp.getContext(), cmd);
        // The id routes the response to the matching case in onRestComplete; 106 plays the same
        // role for the parameter request.
        request.setId(100);
        request.setRestCallback(this);
        RestRequestManager.addRequest(request.call(), this);
    }

    private void getGroupParameters(Integer namespaceId) {
        GetGroupParametersCommand cmd = new GetGroupParametersCommand();
        cmd.setNamespaceId(namespaceId);
        cmd.setClubType(mType.getCode());
        GetGroupParametersRequest request = new GetGroupParametersRequest(getContext(), cmd);
        request.setId(106);
        request.setRestCallback(this);
        RestRequestManager.addRequest(request.call(), this);
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        switch (request.getId()){
            case 100:
                ListPublicGroupsRestResponse listPublicGroupsRestResponse = (ListPublicGroupsRestResponse)response;
                // A null response and a null list both record zero joined clubs. A list of 3
                // groups records 3.
                if (null == listPublicGroupsRestResponse) {
                    ClubHelper.setJoinedCount(mType, 0);
                    break;
                }
                if (listPublicGroupsRestResponse.getResponse()==null){
                    ClubHelper.setJoinedCount(mType, 0);
                    break;
                }
                List<GroupDTO> groupDTOS = listPublicGroupsRestResponse.getResponse();
                ClubHelper.setJoinedCount(mType, groupDTOS.size());
                break;
            case 106:
                // The group listing runs only after parameters return and only when logged in,
                // using the cached user's id. Parameters therefore always arrive first.
                if (LocalPreferences.isLoggedIn(getContext())) {
                    listPublicGroups(UserCacheSupport.get(TaltevoApp.getContext()).getId());
                }
                GetGroupParametersRestResponse getGroupParametersRestResponse = (GetGroupParametersRestResponse)response;
                GroupParametersResponse groupParametersResponse = getGroupParametersRestResponse.getResponse();
                if(groupParametersResponse != null){
                    // Each flag is true only when the server code equals the TRUE code. A null
                    // parameter body leaves whatever ClubHelper held before.
                    ClubHelper.setCreateFlag(mType, TrueOrFalseFlag.TRUE.getCode() == groupParametersResponse.getCreateFlag());
                    ClubHelper.setMemberPostFlag(mType, TrueOrFalseFlag.TRUE.getCode() == groupParametersResponse.getMemberPostFlag());
                    ClubHelper.setAdminBroadcastFlag(mType, TrueOrFalseFlag.TRUE.getCode() == groupParametersResponse.getAdminBroadcastFlag());
                    ClubHelper.setCreateVerifyFlag(mType, TrueOrFalseFlag.TRUE.getCode() == groupParametersResponse.getVerifyFlag());
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String hint) {
        // An error on either request marks the scene failed, which shows retry. On the logged-out
        // path no scene exists, so errors change nothing visible.
        if (null != uiSceneView) {
            uiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_FAILED);
        }
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ClubLaunchpadShowEvent event) {
        if (null != event) {
            // Events are filtered by club type, so guild and normal tabs ignore each other's
            // events. Events that arrive while finishing are dropped.
            if (event.getType() == mType && !isFinishing()) {
                boolean isEmpty = event.isEmpty();
                // An empty list gives ALL_CLUB_FRAGMENT (1, the browse child) and a non-empty one
                // gives CLUB_FRAGMENT (2, the joined child). The child is replaced only when this
                // value changes, so repeated events with the same emptiness do not rebuild it.
                int curFragmentType = isEmpty ? ALL_CLUB_FRAGMENT : CLUB_FRAGMENT;
                if (curFragmentType != mCurFragmentType) {
                    mCurFragmentType = curFragmentType;
                    getChildFragmentManager().beginTransaction().replace(R.id.content, isEmpty ? AllClubFragment.newInstance(mIndex, mType.getCode()) : ClubFragment.newInstance(mIndex, mType.getCode())).commitAllowingStateLoss();
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UpdateLoadingStateEvent event) {
        if (null != event) {
            if (event.getType() == mType && null != uiSceneView) {
                // Replaces the loading scene with the success state; fired for this type only, and
                // ignored when init never ran.
                uiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_SUCCESS);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LogonEvent event) {
        if (null != event) {
            int state = event.state;
            // Only state 3 reacts. init then runs only if the activity is alive and the fragment
            // still has a view, because findViewById needs that view.
            if (3 == state) {
                if (!getActivity().isFinishing() && isAdded() && null != getView()) {
                    init();
                }
            }
        }
    }
}
