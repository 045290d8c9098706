/*
 * Runs the startup sequence of REST calls that loads account, address and community data, showing
 * a progress bar until it ends. Each request reports back to onRestComplete, which reads the
 * request id and starts the next step. A logged-in user goes through user info, then community and
 * address lists fetched in parallel, then namespace detail and system info. A guest gets a default
 * community and then system info. The two parallel lists meet through a pair of success flags and
 * a stored address response, and any error or quit ends in a dialog offering a retry from init or
 * an exit.
 */
package com.taltevo.android.user.account;

import android.content.DialogInterface;
import android.os.Bundle;
import androidx.appcompat.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.taltevo.android.R;
import com.taltevo.android.app.ContextHelper;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.cache.AddressCache;
import com.taltevo.android.events.user.AuthChangedEvent;
import com.taltevo.android.message.conversation.ConversationUtils;
import com.taltevo.android.modual.address.standard.AddressHelper;
import com.taltevo.android.modual.address.standard.AddressModel;
import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.modual.address.standard.CommunityModel;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.push.PushPreferences;
import com.taltevo.android.rest.community.FindDefaultCommunityRequest;
import com.taltevo.android.rest.community.ListAllCommunitiesRequest;
import com.taltevo.android.rest.namespace.GetNamespaceDetailRequest;
import com.taltevo.android.rest.user.GetUserInfoRequest;
import com.taltevo.android.rest.user.GetUserSystemInfoRequest;
import com.taltevo.android.rest.user.ListUserAddressRequest;
import com.taltevo.android.vendor.main.MainActivity;
import com.taltevo.android.vendor.main.model.AddressCategory;
import com.taltevo.android.vendor.modual.community.activity.CommunitySwitchActivity;
import com.taltevo.android.volley.AuthorizationState;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.android.volley.vendor.tools.Preferences;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.community.CommunityInfoDTO;
import com.taltevo.rest.community.FindDefaultCommunityRestResponse;
import com.taltevo.rest.namespace.GetNamespaceDetailCommand;
import com.taltevo.user.rest.user.GetUserInfoRestResponse;
import com.taltevo.rest.user.ListAddressUsersCommand;
import com.taltevo.rest.user.ListAddressUsersResponse;
import com.taltevo.rest.user.ListUserAddressRestResponse;
import com.taltevo.rest.user.SystemInfoCommand;
import com.taltevo.rest.user.SystemInfoRestResponse;
import com.taltevo.rest.user.UserInfo;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the RestCallback for every request it starts, so each request is tagged with one of
 * the REST_ ids below before it runs.
 */
public class DataInitialFragment extends BaseFragment implements RestCallback {

    private static final String TAG = DataInitialFragment.class.getName();

    /**
     * Request ids that onRestComplete switches on; each must differ from the others for the
     * dispatch to pick the right step.
     */
    private static final int REST_GET_USER_INFO = 2;
    private static final int REST_GET_NAMESPACE_DETAIL = 3;
    private static final int REST_LIST_USER_ADDRESSES = 4;
    private static final int REST_LIST_ALL_COMMUNITIES = 5;
    private static final int REST_FIND_TOURIST_DEFAULT_COMMUNITY = 6;
    private static final int REST_GET_USER_SYSTEM_INFO = 7;

    private ProgressBar mLoadingProgress;
    /**
     * Holds the address list response from the moment it arrives until both parallel requests are
     * done, and is cleared once its addresses are written to AddressCache.
     */
    private ListUserAddressRestResponse listUserAddressRestResponse;
    /**
     * Set only on success. Together with isSucReqAddresses, these gate
     * onAddressAndCommunityReqComplete, which runs only after both parallel requests have
     * returned. They are reset to false when a pass starts and once the gate has passed.
     */
    private boolean isSucReqCommunities = false;
    private boolean isSucReqAddresses = false;

    /**
     * Delivered on the main thread; a successful token logon restarts the whole sequence through
     * init, while a null event or any other status is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogonByTokenSuccess(AuthChangedEvent event) {
        if (null == event) {
            return;
        }
        if (AuthorizationState.SUCCESS.code == event.status) {
            init();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_launchpad_loading, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The progress bar must be found before init runs, since initializeDone hides it at the
        // end of the sequence.
        mLoadingProgress = (ProgressBar) findViewById(R.id.progressbar);

        init();
    }

    /**
     * Entry point for both the first pass and a retry; the login state decides whether the
     * sequence goes through user info or through the guest default community.
     */
    private void init() {
        if (LocalPreferences.isLoggedIn(getContext())) {
            getUserInfo();
        } else {
            findTouristDefaultCommunity();
        }
        // Runs on every pass, retries included, separately from the requests started above.
        ConversationUtils.generateDefaultSnapshot(getActivity());
    }

    private void listUserAddresses() {
        ListUserAddressRequest rest = new ListUserAddressRequest(getContext(), new ListAddressUsersCommand());
        rest.setId(REST_LIST_USER_ADDRESSES);
        rest.setRestCallback(DataInitialFragment.this);
        executeRequest(rest.call());
    }

    private void listAllCommunities() {
        ListAllCommunitiesRequest rest = new ListAllCommunitiesRequest(getContext());
        rest.setId(REST_LIST_ALL_COMMUNITIES);
        rest.setRestCallback(DataInitialFragment.this);
        executeRequest(rest.call());
    }

    private void getUserInfo() {
        GetUserInfoRequest request = new GetUserInfoRequest(getActivity());
        request.setId(REST_GET_USER_INFO);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    private void getNamespaceDetailRequest() {
        GetNamespaceDetailCommand cmd = new GetNamespaceDetailCommand();
        // Uses the same fixed namespace id as getUserSystemInfo.
        cmd.setNamespaceId(999918);
        GetNamespaceDetailRequest request = new GetNamespaceDetailRequest(getActivity(), cmd);
        request.setId(REST_GET_NAMESPACE_DETAIL);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    private void findTouristDefaultCommunity() {
        FindDefaultCommunityRequest request = new FindDefaultCommunityRequest(getActivity());
        request.setId(REST_FIND_TOURIST_DEFAULT_COMMUNITY);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    /**
     * Sets the current community from the CommunityModel stored under "community" in args, then
     * continues with the namespace detail step. Null args, a value of another type or any
     * exception while setting it shows the failure dialog instead of continuing.
     */
    public void setCurrentCommunity(Bundle args){
        try {
            CommunityModel communityModel = (CommunityModel) args.getSerializable("community");
            CommunityHelper.setCurrent(communityModel);
        } catch (Exception e) {
            onDataInitialFailed();
            return;
        }
        getNamespaceDetailRequest();
    }

    private void getUserSystemInfo() {
        SystemInfoCommand cmd = new SystemInfoCommand();
        // The request carries the device id, the fixed namespace id and the push identifier read
        // from preferences.
        cmd.setDeviceIdentifier(LocalPreferences.getDeviceID(getContext()));
        cmd.setNamespaceId(999918);
        cmd.setPusherIdentify(PushPreferences.getPushIdentify());
        GetUserSystemInfoRequest request = new GetUserSystemInfoRequest(getContext(), cmd);
        request.setId(REST_GET_USER_SYSTEM_INFO);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    /**
     * Starts both list requests together; the flags are cleared first so that a flag left over
     * from an earlier pass does not count toward this one.
     */
    public void onAccountInfoComplete(){
        isSucReqCommunities = false;
        isSucReqAddresses = false;
        listAllCommunities();
        listUserAddresses();
    }

    private void onAddressAndCommunityReqComplete() {
        // Called once per list response. If addresses return first, only isSucReqAddresses is true
        // and this returns; the later communities response then finds both flags true and goes on.
        if (!(isSucReqAddresses && isSucReqCommunities)) {
            return;
        }
        isSucReqAddresses = false;
        isSucReqCommunities = false;
        // The fresh address list replaces the cache before any selection below reads from
        // AddressCache.
        if (null != listUserAddressRestResponse) {
            ListAddressUsersResponse response = listUserAddressRestResponse.getResponse();
            if (null != response) {
                AddressCache.deleteOldThenInsertNew(getContext(), response.getDtos());
            }
            listUserAddressRestResponse = null;
        }

        // In the standard app the first workbench-capable address becomes the workbench. The
        // current community is kept if it is still valid; otherwise the user is sent to pick one.
        if (ContextHelper.isStandardApp()){
            List<AddressModel> models = AddressCache.getSupportWorkBenchValidAddresses(getContext());
            if (null != models && models.size() > 0) {
                WorkbenchHelper.setCurrent(models.get(0));
            }
            if (CommunityHelper.isCurrentCommunityValid(getContext())){
                getNamespaceDetailRequest();
            } else {
                switchCommunity();
            }
        } else {
            // Otherwise each address is expanded into one category per community in its JSON
            // community list, and the category matching the current community id decides the
            // current address.
            List<AddressCategory> addressCategories = new ArrayList<>();
            List<AddressModel> addressModels = AddressCache.getAll(getActivity());
            Long communityId = CommunityHelper.getCommunityId();
            if (null != addressModels && addressModels.size() > 0) {
                boolean findCurrent = false;
                // One category per community attached to each address
                for (AddressModel  addressModel : addressModels) {
                    // Addresses whose community list is missing are skipped.
                    List<CommunityInfoDTO> communityInfoDTOs = (List<CommunityInfoDTO>) GsonHelper.fromJson(addressModel.getCommunityInfoListJson(),
                            new TypeToken<List<CommunityInfoDTO>>() {}.getType());
                    if (communityInfoDTOs == null)
                        continue;
                    for (CommunityInfoDTO communityInfoDTO : communityInfoDTOs) {
                        AddressCategory addressCategory = new AddressCategory();
                        addressCategory.setAddressModel(addressModel);
                        addressCategory.setCommunityId(communityInfoDTO.getId());
                        // The title prefers the alias; an empty alias falls back to the community
                        // name.
                        addressCategory.setTitleName(TextUtils.isEmpty(communityInfoDTO.getAliasName()) ? communityInfoDTO.getName()
                                : communityInfoDTO.getAliasName());
                        addressCategory.setCommunityType(communityInfoDTO.getCommunityType().byteValue());
                        addressCategories.add(addressCategory);
                    }
                }
                // For example, address A listing communities 10 and 20 and address B listing 30
                // give the categories A/10, A/20 and B/30. A current id of 20 makes A current,
                // while an id of 99 matches none and falls to the first category, A/10.
                if (null != communityId) {
                    for (AddressCategory addressCategory : addressCategories) {
                        if (communityId.equals(addressCategory.getCommunityId())) {
                            AddressHelper.setCurrent(addressCategory.getAddressModel());
                            WorkbenchHelper.setCurrent(addressCategory.getAddressModel());
                            findCurrent = true;
                            break;
                        }
                    }
                }
                // No category matched, so the first category becomes current. If addressCategories
                // is empty, which can happen when every address lists no community, no address is current.
                // The second argument to CommunityHelper.setCurrent is the inverse of what
                // AddressHelper.setCurrent returned.
                if (!findCurrent && addressCategories.isEmpty()) {
                    AddressHelper.setCurrent((AddressModel) null);
                    WorkbenchHelper.setCurrent(null);
                } else if (!findCurrent) {
                    boolean isDefaultCommunity = AddressHelper.setCurrent(addressCategories.get(0).getAddressModel());
                    WorkbenchHelper.setCurrent(addressCategories.get(0).getAddressModel());
                    CommunityHelper.setCurrent(addressCategories.get(0).getCommunityId(), !isDefaultCommunity);
                }
            } else {
                AddressHelper.setCurrent((AddressModel) null);
                WorkbenchHelper.setCurrent(null);
            }
            // With a current address the sequence moves on to namespace detail; with none, the
            // community switch screen opens instead of continuing.
            if (null != AddressHelper.getCurrent()){
                getNamespaceDetailRequest();
            } else {
                switchCommunity();
            }
        }
    }

    private void switchCommunity() {
        // Starts the switch screen for a result, with request code 1001.
        CommunitySwitchActivity.actionActivityForResult(getActivity(), 1001);
    }

    /**
     * Final step: hides the progress bar and reports completion to the host, but only when the
     * host is MainActivity.
     */
    private void initializeDone() {
        mLoadingProgress.setVisibility(View.GONE);

        if (getActivity() instanceof MainActivity){
            ((MainActivity) getActivity()).onDataInitialDone();
        }
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        int id = request.getId();

        switch (id) {
            case REST_GET_USER_INFO:
                // A missing user or an empty nickname sends the user to complete the account, with
                // request code 2000; otherwise the two list requests start.
                GetUserInfoRestResponse getUserInfoRestResponse = (GetUserInfoRestResponse) response;
                UserInfo userInfo = getUserInfoRestResponse.getResponse();
                if (userInfo == null || TextUtils.isEmpty(userInfo.getNickName())) {
                    AccountInfoCompleteActivity.request(getActivity(), 2000);
                } else {
                    onAccountInfoComplete();
                }
                break;
            case REST_LIST_USER_ADDRESSES:
                isSucReqAddresses = true;
                // The response is kept for the gate, which may run now or when the communities
                // list arrives.
                listUserAddressRestResponse = (ListUserAddressRestResponse)response;
                onAddressAndCommunityReqComplete();
                break;
            case REST_LIST_ALL_COMMUNITIES:
                isSucReqCommunities = true;
                onAddressAndCommunityReqComplete();
                break;
            case REST_GET_NAMESPACE_DETAIL:
                // The namespace detail result is not read; its completion only moves the sequence
                // on to system info.
                getUserSystemInfo();
                break;
            case REST_FIND_TOURIST_DEFAULT_COMMUNITY:
                // Guest path: a null default community counts as a failure. Otherwise it becomes
                // current and the namespace detail step is skipped.
                CommunityInfoDTO dto = ((FindDefaultCommunityRestResponse)response).getResponse();
                if (dto == null){
                    onDataInitialFailed();
                    break;
                }
                CommunityModel communityModel = CommunityHelper.wrap(dto);
                CommunityHelper.setCurrent(communityModel);
                getUserSystemInfo();
                break;
            case REST_GET_USER_SYSTEM_INFO:
                SystemInfoRestResponse systemInfoRestResponse = (SystemInfoRestResponse) response;
                // The system info, its access points and the content server are saved before the
                // sequence ends; the content server goes to two preference stores under the same
                // key.
                LocalPreferences.saveUserSystemInfo(TaltevoApp.getContext(), systemInfoRestResponse.getResponse());
                LocalPreferences.saveAccessPoints(TaltevoApp.getContext(), systemInfoRestResponse.getResponse().getAccessPoints());
                LocalPreferences.saveString(TaltevoApp.getContext(), "pref_key_content_server", systemInfoRestResponse.getResponse().getContentServer());
                Preferences.saveString(TaltevoApp.getContext(), "pref_key_content_server", systemInfoRestResponse.getResponse().getContentServer());
                initializeDone();
                break;
        }
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String message) {
        // Any request error, at any step, leads to the same failure dialog.
        onDataInitialFailed();
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // Only QUIT is treated as a failure; every other state is ignored.
        switch (state) {
            case QUIT:
                onDataInitialFailed();
                break;
        }
    }


    private void onDataInitialFailed() {
        // A dialog needs a live activity that is not finishing, so otherwise the failure is
        // dropped and not recorded.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        // Records the failure in preferences before asking the user what to do.
        LocalPreferences.saveBoolean(getActivity(), "pref_key_initial_sync_failed", true);
        new AlertDialog.Builder(getActivity())
                .setTitle(R.string.prompt_dialog_title)
                .setMessage(R.string.account_initial_failed)
                .setNegativeButton(R.string.button_exit_to_logon, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        exitApp();
                    }
                })
                .setPositiveButton(R.string.button_retry, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Retry restarts from init, which repeats the login-state branch from the
                        // start.
                        init();
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {

                    @Override
                    public void onCancel(DialogInterface dialog) {
                        // Cancelling the dialog is treated the same as choosing exit.
                        exitApp();
                    }
                })
                .create().show();
    }

    /**
     * Marks the user offline and closes the host activity.
     */
    private void exitApp() {
        LocalPreferences.offLine(getActivity());
        getActivity().finish();
    }
}
