/*
 * Shows the user's family addresses and organization addresses in two lists, each fed by a
 * CursorLoader over the cached ADDRESS URI and filtered by address type. On view creation it reads
 * the community type from shared preferences. It then builds the row handlers before the adapters
 * that capture them and starts both loaders. Except in commercial communities, it also fetches the
 * family section's labels and flags, and each resume re-checks whether form-based certification
 * applies. Row buttons reach AddressHandler and OrgAddressHandler, which confirm with dialogs and
 * send leave-family or leave-enterprise requests; every reply comes back through the REST
 * callbacks, keyed by request id. A ChangeNotifier on the ADDRESS URI restarts both loaders when
 * the cache changes, and updateUI then sets empty views and section visibility from adapter counts
 * and the community type.
 */
package com.taltevo.android.modual.address.fragment;

import android.content.DialogInterface;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;
import androidx.appcompat.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.cache.AddressCache;
import com.taltevo.android.cache.observer.ChangeNotifier;
import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.family.FamilyMemberFragment;
import com.taltevo.android.manager.SharedPreferenceManager;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.message.group.GroupChatQrCodeActivity;
import com.taltevo.android.modual.address.ApplyCertifyActivity;
import com.taltevo.android.modual.address.adapter.AddressAdapter;
import com.taltevo.android.modual.address.adapter.OrgAddressCursorAdapter;
import com.taltevo.android.modual.address.rest.GetFamilyButtonStatusRequest;
import com.taltevo.android.modual.address.rest.ListAuthFormsRequest;
import com.taltevo.android.modual.address.standard.AddressModel;
import com.taltevo.android.modual.auth.AuthController;
import com.taltevo.android.rest.contact.LeaveEnterpriseRequest;
import com.taltevo.android.rest.family.LeaveFamilyRequest;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.vendor.modual.communityenterprise.EnterpriseDetailsActivity;
import com.taltevo.android.sdk.widget.mildlistener.OnMildItemClickListener;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.enterprise.LeaveEnterpriseCommand;
import com.taltevo.rest.family.LeaveFamilyCommand;
import com.taltevo.rest.group.GroupMemberStatus;
import com.taltevo.rest.namespace.NamespaceCommunityType;
import com.taltevo.rest.ui.user.GetFamilyButtonStatusResponse;
import com.taltevo.rest.ui.user.UserGetFamilyButtonStatusRestResponse;
import com.taltevo.rest.ui.user.UserListAuthFormsRestResponse;
import com.taltevo.rest.user.AddressUserType;

import org.apache.commons.collections4.CollectionUtils;

/**
 * Acts as loader callback for both lists, content listener for the address cache and REST callback
 * for every request it sends, so each callback switches on a loader or request id.
 */
public class AllAddressFragment extends BaseFragment implements LoaderManager.LoaderCallbacks<Cursor>, AdapterView.OnItemLongClickListener, ChangeNotifier.ContentListener, RestCallback {

    private static final String TAG = AllAddressFragment.class.getSimpleName();
    /**
     * OPTION_VERIFY 认证
     * OPTION_MEMBERS 邻居
     * OPTION_QR 邀请邻居
     * OPTION_LEAVE_COMMUNITY 退出
     * OPTION_LEAVE_COMPANY 退出
     * OPTION_REVERTIFY 离开
     */
    public static final int OPTION_VERIFY = 4;
    /**
     * Option codes that come back with a row's button press. OPTION_REVERTIFY is shared: for a
     * family row it opens the leave dialog, for an organization row it sends a leave-enterprise
     * request.
     */
    public static final int OPTION_MEMBERS = 7;
    public static final int OPTION_QR = 6;
    public static final int OPTION_LEAVE_COMPANY = 8;
    public static final int OPTION_REVERTIFY = 9;
    public static final int OPTION_LEAVE_COMMUNITY = 10;

    //REST ID
    private static final int REST_LEAVE_ENTERPRISE = 4;
    /**
     * Request ids set on each outgoing request and matched in onRestComplete and onRestError;
     * their values overlap with option and loader ids, but they are only ever compared with
     * request.getId().
     */
    private static final int REST_ID_REVERIFY = 5;
    private static final int REQUEST_ID_GET_FAMILY_BUTTON_STATUS = 6;
    private static final int REQUEST_ID_LIST_AUTH_FORMS = 7;
    //Loader ID
    private static final int LOADER_ALL_FAMILY = 1;
    /**
     * Loader ids for the two lists. REST_ID_LEAVE_FAMILY, declared among them, is a request id and
     * differs from the other request ids.
     */
    private static final int LOADER_ALL_COMPANY = 2;
    private static final int REST_ID_LEAVE_FAMILY = 3;


    private AddressAdapter mAdapter;
    private OrgAddressCursorAdapter mOrgCursorAdapter;

    private LinearLayout mLayoutOrgEmpty;
    private LinearLayout mLayoutAddressEmpty;

    private ListView mOrgListView;
    private ListView mListView;

    private AddressHandler mAddressHandler;

    private OrgAddressHandler mOrgAddressHandler;

    private TextView mTvActionAddOrg;

    private TextView mTvActionAddAddress;

    private TextView mTvFamilyName;

    private TextView mTvFamilyListEmpty;

    /**
     * Row display flags from the family-button-status reply, handed to AddressAdapter. Each keeps
     * its last non-null value and is null before any reply.
     */
    private Byte mModifyFlag;

    private Byte mFamiliesFlag;

    private Byte mQrCodeFlag;

    private Byte mDeleteFlag;

    /**
     * Decides which sections show and whether the family requests are sent; prepare replaces this
     * default from shared preferences and falls back to it.
     */
    private NamespaceCommunityType mNamespaceCommunityType = NamespaceCommunityType.COMMUNITY_MIX;

    /**
     * Registered in initListener and unregistered in onDestroyView, so cache change callbacks stop
     * once the view is gone.
     */
    private ChangeNotifier mObserver;

    private RelativeLayout orgAddressView;

    private RelativeLayout familyAddressView;

    /**
     * True when the last auth-form listing returned any source entries; the add-address action
     * then opens the form screen instead of the residential auth flow.
     */
    private boolean mFormRedirectFlag = false;


    public AllAddressFragment() {
    }

    public static AllAddressFragment newInstance() {
        AllAddressFragment fragment = new AllAddressFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_all_addresses, container, false);
        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // prepare must run before initViews because the adapters receive the handler references at
        // construction; handlers created later would leave them holding null.
        super.onViewCreated(view, savedInstanceState);
        prepare();
        initViews();
        initListener();

        // Commercial communities hide the family section, so its labels and flags are not fetched.
        if (mNamespaceCommunityType != null && mNamespaceCommunityType != NamespaceCommunityType.COMMUNITY_COMMERCIAL) {
            getFamilyButtonStatus();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-queried on every resume so mFormRedirectFlag follows the latest reply; until a reply
        // arrives it keeps its prior value, false at first.
        if (mNamespaceCommunityType != null && mNamespaceCommunityType != NamespaceCommunityType.COMMUNITY_COMMERCIAL) {
            listAuthForms();
        }
    }

    /**
     * 初始化视图
     * 1、初始化公司CursorAdapter
     * 2、初始化住址CursorAdapter
     * 3、控制视图显示
     */
    private void initViews() {
        orgAddressView = (RelativeLayout) findViewById(R.id.org_address);
        familyAddressView = (RelativeLayout) findViewById(R.id.family_address);

        mLayoutOrgEmpty = (LinearLayout) findViewById(R.id.layout_org_empty);
        mLayoutAddressEmpty = (LinearLayout) findViewById(R.id.layout_address_empty);

        mTvActionAddOrg = (TextView) findViewById(R.id.txt_action_add_org);
        mTvActionAddAddress = (TextView) findViewById(R.id.txt_action_add_address);

        mTvFamilyName = (TextView) findViewById(R.id.txt_family_name);
        mTvFamilyListEmpty = (TextView) findViewById(R.id.txt_family_list_empty);

        //init company list view
        mOrgListView = (ListView) findViewById(R.id.list_org_addr);
        mOrgCursorAdapter = new OrgAddressCursorAdapter(getActivity(), mOrgAddressHandler);
        mOrgListView.setAdapter(mOrgCursorAdapter);
        mOrgListView.setFocusable(false);
        mOrgListView.setFocusableInTouchMode(false);

        mListView = (ListView) findViewById(R.id.list_family_addr);
        // The flags passed here are the current field values, null on first creation; the
        // family-button-status reply later replaces them through setFlag.
        mAdapter = new AddressAdapter(getActivity(), mAddressHandler, mModifyFlag, mFamiliesFlag, mQrCodeFlag, mDeleteFlag);
        mListView.setAdapter(mAdapter);
        mListView.setFocusable(false);
        mListView.setFocusableInTouchMode(false);

        // Sets the initial empty-state visibility from the new adapters' counts; onLoadFinished
        // recomputes it once rows arrive.
        updateUI();

        // initLoader reuses an existing loader with the same id when the view is recreated and
        // redelivers its last cursor instead of querying again.
        getLoaderManager().initLoader(LOADER_ALL_FAMILY, null, this);
        getLoaderManager().initLoader(LOADER_ALL_COMPANY,null,this);
    }

    private void initListener() {
        mTvActionAddOrg.setOnClickListener(mMildClickListener);
        mTvActionAddAddress.setOnClickListener(mMildClickListener);
        mListView.setOnItemLongClickListener(this);
        mOrgListView.setOnItemClickListener(mOnOrgAddressItemClickListener);

        // Listens for changes on the ADDRESS cache URI; onContentDirty then reloads both lists.
        mObserver = new ChangeNotifier(getActivity(), CacheProvider.CacheUri.ADDRESS, this).register();
    }

    /**
     * 根据Cursor是否为空，控制empty视图显示
     */
    private synchronized void updateUI() {
        // Empty states come only from adapter row counts, so this must run after every cursor
        // change to stay in step with the lists.
        boolean emptyFamily = mAdapter == null || mAdapter.getCount() == 0;
        mLayoutAddressEmpty.setVisibility(emptyFamily ? View.VISIBLE : View.GONE);
        boolean emptyOrg = (mOrgCursorAdapter == null || mOrgCursorAdapter.getCount() == 0);
        mLayoutOrgEmpty.setVisibility(emptyOrg ? View.VISIBLE : View.GONE);

        // Residential shows the organization section only when it has rows, commercial hides the
        // family section, and mixed shows both. A section a branch does not set keeps its current
        // visibility.
        if (mNamespaceCommunityType != null) {
            switch (mNamespaceCommunityType){
                case COMMUNITY_RESIDENTIAL:
                    orgAddressView.setVisibility(mOrgCursorAdapter == null || mOrgCursorAdapter.getCount() == 0 ? View.GONE : View.VISIBLE);
                    break;
                case COMMUNITY_COMMERCIAL:
                    familyAddressView.setVisibility(View.GONE);
                    break;
                case COMMUNITY_MIX:
                    orgAddressView.setVisibility(View.VISIBLE);
                    familyAddressView.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }


    @Override
    public void onDestroyView() {
        if (mAdapter != null) {
            // Detaches the family list's cursor before the view goes away.
            mAdapter.swapCursor(null);
        }
        if (mObserver != null) {
            mObserver.unregister();
        }
        super.onDestroyView();
    }

    private void prepare() {
        mAddressHandler = new AddressHandler() {
            @Override
            public void onAddressOption(final AddressModel item, int option) {
                // A null item is ignored. Any option not handled below throws
                // IllegalArgumentException with the item in its message.
                if (item != null) {
                    final long id = item.getId();
                    switch (option) {
                        case OPTION_VERIFY:
                            AddressIdentifyAccFragment.action(getActivity(), id);
                            break;
                        case OPTION_QR:
                            //拉起二维码页面
                            GroupChatQrCodeActivity.actionActivity(getContext(), GsonHelper.toJson(item), 1);
                            break;
                        case OPTION_MEMBERS:
                            //查看家庭成员
                            FamilyMemberFragment.actionActivity(getActivity(), item.getId());
                            break;
                        // handleDelAddress shows its own confirmation before anything is sent.
                        case OPTION_REVERTIFY:
                            handleDelAddress(item);
                            break;
                        // This dialog leads into handleDelAddress, which asks again, so a leave
                        // request is sent only after two confirmations.
                        case OPTION_LEAVE_COMMUNITY:
                            new AlertDialog.Builder(getActivity())
                                    .setTitle(R.string.dialog_title_hint)
                                    .setMessage("确定退出该地址?")
                                    .setNegativeButton(R.string.button_cancel, null)
                                    .setPositiveButton(R.string.button_confirm, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            handleDelAddress(item);
                                        }
                                    })
                                    .create().show();
                            break;
                        default:
                            throw new IllegalArgumentException(getActivity().getString(R.string.type_unsupported) + item);
                    }
                }
            }
        };

        /**
         * 企业地址操作
         */
        mOrgAddressHandler = new OrgAddressHandler() {
            @Override
            public void onOrgAddressOption(AddressModel model, int btnIndex) {
                // Unlisted button indexes are ignored. model must be non-null, since getId is
                // called on it directly.
                switch (btnIndex) {
                    case OPTION_LEAVE_COMPANY:
                        handleLeaveEnterprise(model.getId());
                        break;
                    case OPTION_REVERTIFY:
                        // Reverify sends the same leave-enterprise command as leaving, but with no
                        // dialog; only the request id differs, and that id picks the toast in
                        // onRestComplete.
                        leave(model.getId(), REST_ID_REVERIFY);
                        break;
                }
            }
        };

        // The stored code defaults to the mixed type's code when the preference is unset. If
        // fromCode yields null, the fallback below applies, so the field is non-null after
        // prepare.
        mNamespaceCommunityType = NamespaceCommunityType.fromCode(SharedPreferenceManager.getString(getActivity(), "key_namespace_community_type", NamespaceCommunityType.COMMUNITY_MIX.getCode()));
        if (mNamespaceCommunityType == null) {
            mNamespaceCommunityType = NamespaceCommunityType.COMMUNITY_MIX;
        }
    }

    private MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            switch (v.getId()) {
                case R.id.txt_action_add_org:
                    //认证公司
                    AuthController.auth(getActivity(), NamespaceCommunityType.COMMUNITY_COMMERCIAL.getCode());
                    break;
                case R.id.txt_action_add_address:
                    //是否跳转到表单认证
                    if (!mFormRedirectFlag) {
                        //认证住址
                        AuthController.auth(getActivity(), NamespaceCommunityType.COMMUNITY_RESIDENTIAL.getCode());
                    } else {
                        ApplyCertifyActivity.actionActivity(getActivity());
                    }
                    break;
            }
        }
    };

    private AdapterView.OnItemClickListener mOnOrgAddressItemClickListener = new OnMildItemClickListener() {
        @Override
        public void onMildItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Assumes the organization adapter's items are AddressModel instances; a null item is
            // skipped.
            if (mOrgListView.getItemAtPosition(position) != null) {
                AddressModel model = (AddressModel) mOrgListView.getItemAtPosition(position);
                //跳转到企业详情页面
                EnterpriseDetailsActivity.actionActivity(getActivity(), model.getId());
            }
        }
    };


    /**
     * 退出住址
     */
    private void handleDelAddress(final AddressModel addressModel) {
        new AlertDialog.Builder(getActivity())
                .setTitle(getActivity().getString(R.string.dialog_title_hint))
                .setMessage("确定退出该地址？")
                .setNegativeButton(R.string.button_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .setPositiveButton(R.string.button_confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Only the confirm button sends the request; cancel just closes the
                        // dialog.
                        leaveFamily(addressModel);
                    }
                })
                .create().show();

    }

    private void handleLeaveEnterprise(final long enterpriseId) {
        new AlertDialog.Builder(getActivity())
                .setTitle(R.string.dialog_title_hint)
                .setMessage(R.string.dialog_enterprise_exit_confirm)
                .setNegativeButton(R.string.button_cancel, null)
                .setPositiveButton(R.string.button_confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        leave(enterpriseId, REST_LEAVE_ENTERPRISE);
                    }
                })
                .create().show();
    }

    private void leaveFamily(AddressModel model) {
        LeaveFamilyCommand cmd = new LeaveFamilyCommand();
        cmd.setId(model.getId());
        LeaveFamilyRequest req = new LeaveFamilyRequest(getContext(), cmd);
        // The model travels on the request so onRestComplete can choose the toast from its status.
        req.setAddressModel(model);
        req.setId(REST_ID_LEAVE_FAMILY);
        req.setRestCallback(this);
        executeRequest(req.call());
    }

    /**
     * The second argument becomes the request id, letting one method serve both leaving and
     * reverifying; onRestComplete tells them apart by it.
     */
    private void leave(long enterpriseId, int restLeaveEnterprise) {
        LeaveEnterpriseCommand cmd = new LeaveEnterpriseCommand();
        cmd.setEnterpriseId(enterpriseId);

        LeaveEnterpriseRequest req = new LeaveEnterpriseRequest(getActivity(), cmd);
        req.setId(restLeaveEnterprise);
        req.setRestCallback(this);
        executeRequest(req.call());
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // Returning true consumes the long press on family rows, so nothing else reacts to it.
        return true;
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        return getLoader(id);
    }

    /**
     * Both loaders query the same URI and projection and differ only in a selection on the type
     * column; family rows use "type = " plus the FAMILY code cast to int. An unknown id returns
     * null.
     */
    public Loader<Cursor> getLoader(int id) {
        CursorLoader l = null;
        switch (id) {
            case LOADER_ALL_FAMILY: {
                String q = "type = " + (int) AddressUserType.FAMILY.getCode();
                l = new CursorLoader(getActivity(), CacheProvider.CacheUri.ADDRESS,
                        AddressCache.PROJECTION, q, null,
                        null);
            }
            break;
            case LOADER_ALL_COMPANY: {
                String q = "type = " + (int) AddressUserType.ORGANIZATION.getCode();
                l = new CursorLoader(getActivity(), CacheProvider.CacheUri.ADDRESS,
                        AddressCache.PROJECTION, q, null,
                        null);
            }
            break;
        }
        return l;
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        // Routes each cursor to the list whose loader produced it, then recomputes the empty
        // states.
        switch (loader.getId()) {
            case LOADER_ALL_FAMILY:
                mAdapter.changeCursor(data);
                break;
            case LOADER_ALL_COMPANY:
                mOrgCursorAdapter.changeCursor(data);
                break;
        }
        updateUI();
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        // Called when a loader's data becomes invalid; the matching adapter drops its cursor, so
        // that list shows as empty until a reload.
        switch (loader.getId()) {
            case LOADER_ALL_FAMILY:
                mAdapter.changeCursor(null);
                break;
            case LOADER_ALL_COMPANY:
                mOrgCursorAdapter.changeCursor(null);
                break;
        }
        updateUI();
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        switch (request.getId()) {
            // The toast depends on the left address's status: ACTIVE shows the exit-success text,
            // and any other status shows the alternate tip. A request without a model shows no
            // toast.
            case REST_ID_LEAVE_FAMILY:
                LeaveFamilyRequest req = (LeaveFamilyRequest) request;
                if (req.getAddressModel() != null) {
                    String tip = GroupMemberStatus.fromCode(Byte.valueOf((byte) req.getAddressModel().getStatus())) == GroupMemberStatus.ACTIVE ?
                            getString(R.string.address_exit_success) : getString(R.string.meeting_main_tips0);
                    ToastManager.showToastShort(getContext(), tip);
                }
                // updateUI only recomputes visibility from the adapters' current counts; the rows
                // themselves change only when the loaders deliver new cursors.
                updateUI();
                return true;
            case REST_LEAVE_ENTERPRISE:
                ToastManager.showToastShort(getContext(), R.string.address_exit_success);
                updateUI();
                return true;
            case REST_ID_REVERIFY:
                ToastManager.showToastShort(getContext(), R.string.meeting_main_tips0);
                updateUI();
                return true;
            case REQUEST_ID_GET_FAMILY_BUTTON_STATUS:
                // A text overrides the layout default only when it is not null or blank, and a
                // flag only when it is non-null, so a partial reply keeps earlier values.
                GetFamilyButtonStatusResponse resp = ((UserGetFamilyButtonStatusRestResponse) response).getResponse();
                if (!Utils.isNullString(resp.getTitle())) {
                    mTvFamilyName.setText(resp.getTitle().trim());
                }
                if (!Utils.isNullString(resp.getButtonDetail())) {
                    mTvActionAddAddress.setText(resp.getButtonDetail().trim());
                }
                if (!Utils.isNullString(resp.getBlankDetail())) {
                    mTvFamilyListEmpty.setText(resp.getBlankDetail().trim());
                }

                if (resp.getModifyFlag() != null) {
                    mModifyFlag = resp.getModifyFlag();
                }

                if (resp.getFamiliesFlag() != null) {
                    mFamiliesFlag = resp.getFamiliesFlag();
                }

                if (resp.getQrcodeFlag() != null) {
                    mQrCodeFlag = resp.getQrcodeFlag();
                }

                if (resp.getDeleteFlag() != null) {
                    mDeleteFlag = resp.getDeleteFlag();
                }

                // All four flags are pushed together, and the list is notified so existing rows
                // re-render with them.
                mAdapter.setFlag(mModifyFlag, mFamiliesFlag, mQrCodeFlag, mDeleteFlag);
                mAdapter.notifyDataSetChanged();
                break;
            case REQUEST_ID_LIST_AUTH_FORMS:
                // A non-empty source list switches the add-address action to the form screen; an
                // empty or null list switches it back.
                mFormRedirectFlag= CollectionUtils.isNotEmpty(((UserListAuthFormsRestResponse) response).getResponse().getSourceDto());
                break;
        }
        // Every id, including unknown ones, is reported as handled.
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        // Only this error code on a leave-enterprise request gets a dedicated dialog asking the
        // user to transfer or remove the admin role first. Outside touches do not close it, so the
        // button must be tapped.
        if (request.getId() == REST_LEAVE_ENTERPRISE && errorCode == 900031) {
            AlertDialog dialog = new AlertDialog.Builder(getContext())
                    .setPositiveButton(R.string.contacts_i_know, null)
                    .create();
            dialog.setCanceledOnTouchOutside(false);
            dialog.setTitle("无法退出公司");
            dialog.setMessage("请先到后台转让或删除管理员身份");
            dialog.show();
            return true;
        }

        // Any other error is left unhandled here by returning false.
        return false;
    }


    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // Progress shows while a request runs and hides on DONE or QUIT; other states change
        // nothing.
        switch (state) {
            case RUNNING:
                showProgress();
                break;
            case DONE:
            case QUIT:
                hideProgress();
                break;
        }

    }


    @Override
    public void onContentDirty(Uri uri) {
        // Reacts only while attached and only to the ADDRESS URI. restartLoader drops the old
        // query, so both lists reload from the cache.
        if (isAdded() && uri.equals(CacheProvider.CacheUri.ADDRESS)) {
            getLoaderManager().restartLoader(LOADER_ALL_FAMILY, null, this);
            getLoaderManager().restartLoader(LOADER_ALL_COMPANY, null,this);
        }
    }

    /**
     * Handed to AddressAdapter at construction; the implementation in prepare acts on the OPTION_
     * codes for family rows.
     */
    public interface AddressHandler {
        void onAddressOption(AddressModel model, int btnIndex);
    }

    /**
     * Handed to OrgAddressCursorAdapter at construction; the implementation in prepare handles
     * leaving and reverifying organizations.
     */
    public interface OrgAddressHandler {
        void onOrgAddressOption(AddressModel model, int btnIndex);
    }

    private void getFamilyButtonStatus() {
        // Sent with no command object; the reply fills the family section's labels and row flags
        // in onRestComplete.
        GetFamilyButtonStatusRequest request = new GetFamilyButtonStatusRequest(getContext(), null);
        request.setRestCallback(this);
        request.setId(REQUEST_ID_GET_FAMILY_BUTTON_STATUS);
        executeRequest(request.call());
    }

    private void listAuthForms() {
        // Sent with no command object; the reply sets mFormRedirectFlag in onRestComplete.
        ListAuthFormsRequest request = new ListAuthFormsRequest(getContext(), null);
        request.setRestCallback(this);
        request.setId(REQUEST_ID_LIST_AUTH_FORMS);
        executeRequest(request.call());
    }
}
