/*
 * Shows the organization contacts screen. It reads the organization and app ids from the intent,
 * builds a toolbar and a UiProgress over the content frame, and then sends three REST requests: an
 * admin check, a relevant-contact lookup and a member-tree fetch. If a cached organization tree
 * exists, the contacts fragment is added at once, and the fresh tree later only posts a refresh
 * event. If not, a loading state stays up until the fetched tree is cached, and then the fragment
 * is added. The flag isInitData is shared by the cache task, the error handler and the state
 * handler, and it decides whether the progress UI reacts. Admin status and watermark text reach
 * other components only through EventBus.
 */
package com.taltevo.android.oa.contacts.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.taltevo.android.R;
import com.taltevo.android.annotation.Router;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.base.navigationbar.BaseToolbar;
import com.taltevo.android.cache.OAContactLabelCache;
import com.taltevo.android.cache.OAContactsCache;
import com.taltevo.android.cache.OAOrganizationCache;
import com.taltevo.android.contacts.ContactHelper;
import com.taltevo.android.contacts.rest.CheckContactAdminRequest;
import com.taltevo.android.contacts.rest.GetRelevantContactInfoRequest;
import com.taltevo.android.core.app.ModuleApplication;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.oa.contacts.OAContactsConstants;
import com.taltevo.android.oa.contacts.bean.OAContactAdminEvent;
import com.taltevo.android.oa.contacts.bean.OAContactNotifyDataSetChangedEvent;
import com.taltevo.android.oa.contacts.bean.OAWaterMarkText;
import com.taltevo.android.oa.contacts.fragment.OAContactsFragment;
import com.taltevo.android.oa.contacts.rest.FetchOrganizationMemberTreeRequest;
import com.taltevo.android.oa.contacts.utils.ListUtils;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.thread.ThreadUtil;
import com.taltevo.android.volley.vendor.thread.WeakAsyncTask;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.neworganization.FetchOrganizationMemberTreeCommand;
import com.taltevo.rest.neworganization.FetchOrganizationMemberTreeResponse;
import com.taltevo.rest.neworganization.FetchOrganizationMemberTreeRestResponse;
import com.taltevo.rest.neworganization.LabelDTO;
import com.taltevo.rest.neworganization.OrganizationMemberDetailDTO;
import com.taltevo.rest.neworganization.OrganizationMemberTreeDataType;
import com.taltevo.rest.organization.OrganizationDTO;
import com.taltevo.rest.ui.user.CheckContactAdminCommand;
import com.taltevo.rest.ui.user.CheckContactAdminResponse;
import com.taltevo.rest.ui.user.GetRelevantContactInfoCommand;
import com.taltevo.rest.ui.user.SceneContactV2DTO;
import com.taltevo.rest.ui.user.UserCheckContactAdminRestResponse;
import com.taltevo.rest.ui.user.UserGetRelevantContactInfoRestResponse;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * The longParams names are the same keys that parseArgument reads as longs from the intent extras.
 */
@Router(value = {"enterprise/contact", "enterprise-contact/index"}, longParams = {"organizationId", "appId"})
public class OAContactsActivity extends BaseFragmentActivity implements RestCallback, UiProgress.Callback {


    // Request ids tag each request. Of the three, only FETCH_ORGANIZATION_MEMBER_TREE is checked,
    // in the error and state callbacks.
    public static final int CHECK_CONTACT_ADMIN =0;

    /**
     * 获取通讯录使用
     */
    public static final int FETCH_ORGANIZATION_MEMBER_TREE = 1;
    public static final int GET_RELEVANT_CONTACT_INFO_REQUEST =2;
    /**
     * UI
     */
    public LinearLayout mllContainer;
    public FrameLayout mFlContainer;
    public FrameLayout mFlContent;
    public UiProgress mProgress;

    // True while no organization tree is shown yet. It is cleared only after a fetched tree has
    // been cached, and it is checked when the cache task finishes, when a tree fetch errors and
    // when the fetch reaches QUIT.
    public boolean isInitData;

    // This starts as 0 and is set by the admin check response. The fragment receives whatever
    // value it holds at the moment initFragment runs.
    public byte mIsAdmin;

    //数据
    public long mOrganizationId = WorkbenchHelper.getOrgId();
    public long mAppID;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oa_contacts);
        initialize();
    }

    private void initialize() {

        // The order matters. The ids must be parsed before any request is built, and initView must
        // create mProgress before initData may call loading() on it.
        parseArgument();
        initView();
        initlistener();
        initData();
    }




    ////////////////////UI//////////////////

    @SuppressLint("RestrictedApi")
    private void initView() {
        mllContainer = (LinearLayout) findViewById(R.id.ll_container);
        initToolbar();
        mFlContainer = (FrameLayout) findViewById(R.id.fl_container);
        mFlContent = (FrameLayout) findViewById(R.id.fl_content);
        mProgress = new UiProgress(this, this);
        // Binds the progress states to the container and content frames.
        mProgress.attach(mFlContainer,mFlContent);


    }

    private void initToolbar(){
        BaseToolbar baseToolbar = new BaseToolbar(this);
        baseToolbar.getView(mllContainer);
        baseToolbar.setTitle("通讯录");
        baseToolbar.setBackgroundColor(ContextCompat.getColor(this,R.color.bg_transparent));
    }
    private void initlistener() {
    }

    private void initFragment() {
        Fragment oaContactsFragment = OAContactsFragment.newInstance(mOrganizationId,mAppID, mIsAdmin, true);
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_content, oaContactsFragment)
                .commitAllowingStateLoss();
    }

    ////////////////////Data/////////////////

    private void initData() {
        checkContactAdmin();
        getCurrentContactRealInfo();

        // A null result means nothing is cached for this organization. In that case the screen
        // waits on the network with a loading state; otherwise the fragment shows cached data
        // right away.
        OrganizationDTO organizationTree = OAOrganizationCache.query(this, mOrganizationId, mOrganizationId);

        isInitData = organizationTree == null;

        // The tree is always refetched. The progress overlay is shown only when there was no
        // cache.
        fetchOrganizationMemberTreeRequest(isInitData);
        if (!isInitData){
            initFragment();
        }

    }

    private void parseArgument() {
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null ){
            mOrganizationId = bundle.getLong("organizationId",mOrganizationId);
            mAppID = bundle.getLong("appId",0);
        }
    }

    private void checkContactAdmin() {
        CheckContactAdminCommand command = new CheckContactAdminCommand();
        command.setOrganizationId(mOrganizationId);

        CheckContactAdminRequest request = new CheckContactAdminRequest(this, command);
        request.setId(CHECK_CONTACT_ADMIN);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    private void fetchOrganizationMemberTreeRequest(boolean isShowProgress) {

        // Retries pass true, so the loading state is shown again.
        if (isShowProgress){
            mProgress.loading();
        }

        FetchOrganizationMemberTreeCommand command = new FetchOrganizationMemberTreeCommand();
        command.setTopOrganizationId(mOrganizationId);
        command.setAppId(mAppID);
        // Asks for member details. The cache task drops the response unless this flag reads 1.
        command.setFetchMemberFlag(OAContactsConstants.GET_ORAGANIZATION_MEMEBER_DTO);

        // Only two data types are requested: the organization tree and the private label groups.
        List<String> types = new ArrayList<>();
        types.add(OrganizationMemberTreeDataType.ORGANIZATION.getCode());
        types.add(OrganizationMemberTreeDataType.LABEL_GROUP_PRIVATE.getCode());
        command.setDataTypes(types);
        FetchOrganizationMemberTreeRequest request = new FetchOrganizationMemberTreeRequest(this,command);
        request.setId(FETCH_ORGANIZATION_MEMBER_TREE);
        request.setRestCallback(this);
        executeRequest(request.call());

    }

    @SuppressLint("StaticFieldLeak")
    private void toCacheOrganizationMemberTree(FetchOrganizationMemberTreeResponse restResponse, final FetchOrganizationMemberTreeCommand command){
        // On a null response nothing is cached or posted, and the progress state stays as it was.
        if (restResponse ==  null)
            return;
        ThreadUtil.executeAsyncTask(new WeakAsyncTask<Object, Object, Object, Object>(this) {

            @Override
            public Object doInBackground(Object weakTarget, Object... params) {

                // Only cache when members were requested
                Byte fetchMemeber = command.getFetchMemberFlag();
                // The command is the one read back from the request, so this checks the flag that
                // was actually sent. Requests built by fetchOrganizationMemberTreeRequest always
                // pass.
                if (fetchMemeber == null || fetchMemeber.byteValue() != 1) return null;

                OrganizationDTO organization = restResponse.getOrganizationTree();

                OrganizationDTO myDepartmentTree = restResponse.getMyDepartmentTree();

                List<LabelDTO> labelDTOS = restResponse.getMyLabels();

                if (organization != null){
                    ArrayList<OrganizationDTO> oaOrganization = new ArrayList<>();
                    ArrayList<OrganizationMemberDetailDTO> oaMember = new ArrayList<>();
                    // ListUtils.getOrganizationDTO takes the whole tree and two empty lists. The
                    // filled lists then become the organization and member caches, keyed by the
                    // root organization id.
                    ListUtils.getOrganizationDTO(organization,oaOrganization,oaMember);
                    Long id = organization.getId();
                    OAOrganizationCache.updateAll(OAContactsActivity.this,id,oaOrganization);
                    OAContactsCache.updateAll(OAContactsActivity.this,id,oaMember);
                    OAContactLabelCache.updateAll(OAContactsActivity.this,id,labelDTOS);
                    OAOrganizationCache.update(OAContactsActivity.this,id,myDepartmentTree,1);
                    // Cache writes happen on the background thread. UI work is posted back through
                    // mFlContent, because progress changes and fragment transactions must run on
                    // the main thread. On first load the fragment is added now, since the cache it
                    // reads has just been filled; later loads only tell the existing fragment to
                    // refresh. If organization is null, nothing is posted.
                    mFlContent.post(()->{
                        if (isInitData){
                            mProgress.loadingSuccess();
                            isInitData = false;
                            initFragment();
                        }else {
                            EventBus.getDefault().post(new OAContactNotifyDataSetChangedEvent());
                        }
                    });
                }

                return null;
            }
        });
    }

    public void getCurrentContactRealInfo(){
        GetRelevantContactInfoCommand cmd = new GetRelevantContactInfoCommand();
        cmd.setOrganizationId(mOrganizationId);
        GetRelevantContactInfoRequest request = new GetRelevantContactInfoRequest(ModuleApplication.getContext(), cmd);
        request.setId(GET_RELEVANT_CONTACT_INFO_REQUEST);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        if (response instanceof UserCheckContactAdminRestResponse){
            CheckContactAdminResponse checkContactAdminResponse = ((UserCheckContactAdminRestResponse) response).getResponse();
            if (checkContactAdminResponse != null){
                // A null isAdmin is treated as 0.
                mIsAdmin = checkContactAdminResponse.getIsAdmin() == null ? 0 : checkContactAdminResponse.getIsAdmin();
                // The event is posted only when the user is an admin, so listeners never hear a 0.
                if (mIsAdmin == 1)
                    EventBus.getDefault().post(new OAContactAdminEvent(mIsAdmin));
            }

        }else if(response instanceof FetchOrganizationMemberTreeRestResponse){
            // The original command is passed along so the cache task can check the member flag
            // that was requested.
            FetchOrganizationMemberTreeCommand command = (FetchOrganizationMemberTreeCommand) request.getCommand();
            toCacheOrganizationMemberTree(((FetchOrganizationMemberTreeRestResponse) response).getResponse(),command);
        }else if(response instanceof UserGetRelevantContactInfoRestResponse){
            SceneContactV2DTO sceneContactV2DTO = ((UserGetRelevantContactInfoRestResponse) response).getResponse();
            if (sceneContactV2DTO != null){
                // The watermark text is built from the relevant-contact info and posted to whoever
                // displays it.
                String waterMarkText = ContactHelper.parseWaterMarkText(sceneContactV2DTO);
                EventBus.getDefault().post(new OAWaterMarkText(waterMarkText));
            }
        }
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        // Only tree-fetch errors are handled, and only before any tree is shown. When cached data
        // is already on screen, an error leaves it untouched.
        if (request.getId() == FETCH_ORGANIZATION_MEMBER_TREE){
            if (isInitData){
                mProgress.error();
            }
        }
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        switch (state){

            case QUIT:
                // QUIT switches to the network-blocked state only on first load, just like errors.
                if (request.getId() == FETCH_ORGANIZATION_MEMBER_TREE){
                    if (isInitData){
                        mProgress.networkblocked();
                    }
                }
                break;
            default:
                break;
        }

    }

    // Every retry hook re-sends the tree fetch with the loading state. Because isInitData is still
    // true until a fetch succeeds, the retry's outcome goes through the first-load branches again.
    @Override
    public void todoAfterNetworkBlocked() {
        fetchOrganizationMemberTreeRequest(true);
    }

    @Override
    public void todoAfterEmpty() {
        fetchOrganizationMemberTreeRequest(true);

    }

    @Override
    public void todoAfterError() {
        fetchOrganizationMemberTreeRequest(true);
    }
}
