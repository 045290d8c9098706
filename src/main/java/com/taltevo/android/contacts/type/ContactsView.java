/*
 * Abstract controller for a contacts screen. It loads the contact list of one organization or
 * department, keeps a department tree for a drop-down picker, and filters contacts by keyword,
 * while subclasses draw the widget through the abstract update methods. The constructor starts an
 * admin check, and its success or QUIT state runs initData. initData picks the family or
 * enterprise path, then requests the tree, the contacts and the watermark info. The shared
 * requests are told apart in onRestComplete by id. mCurrentOrganizationId decides which contacts
 * are listed.
 */
package com.taltevo.android.contacts.type;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import androidx.fragment.app.Fragment;
import android.text.Editable;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.cache.ContactCache;
import com.taltevo.android.contacts.ContactHelper;
import com.taltevo.android.contacts.ContactsUtil;
import com.taltevo.android.contacts.rest.CheckContactAdminRequest;
import com.taltevo.android.contacts.rest.GetRelevantContactInfoRequest;
import com.taltevo.android.contacts.view.ContactsActionBar;
import com.taltevo.android.contacts.widget.ContactWidget;
import com.taltevo.android.contacts.widget.module.Contact;
import com.taltevo.android.contacts.widget.module.ContactSectionList;
import com.taltevo.android.contacts.widget.module.SectionList;
import com.taltevo.android.contacts.widget.view.SectionSelectView;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.rest.contact.GetContactTopDepartmentRequest;
import com.taltevo.android.rest.contact.ListAllTreeOrganizationsRequest;
import com.taltevo.android.rest.user.ListContactsBySceneRequest;
import com.taltevo.android.scene.SceneHelper;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.android.tools.NetHelper;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.android.volley.vendor.thread.ThreadUtil;
import com.taltevo.android.volley.vendor.thread.WeakAsyncTask;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.organization.GetContactTopDepartmentCommand;
import com.taltevo.rest.organization.GetContactTopDepartmentRestResponse;
import com.taltevo.rest.organization.ListAllTreeOrganizationsCommand;
import com.taltevo.rest.organization.ListAllTreeOrganizationsRestResponse;
import com.taltevo.rest.organization.OrganizationDTO;
import com.taltevo.rest.organization.OrganizationTreeDTO;
import com.taltevo.rest.ui.user.CheckContactAdminCommand;
import com.taltevo.rest.ui.user.CheckContactAdminResponse;
import com.taltevo.rest.ui.user.GetRelevantContactInfoCommand;
import com.taltevo.rest.ui.user.ListContactBySceneRespose;
import com.taltevo.rest.ui.user.ListContactsBySceneCommand;
import com.taltevo.rest.ui.user.SceneContactV2DTO;
import com.taltevo.rest.ui.user.SceneDTO;
import com.taltevo.rest.ui.user.SceneType;
import com.taltevo.rest.ui.user.UserCheckContactAdminRestResponse;
import com.taltevo.rest.ui.user.UserGetRelevantContactInfoRestResponse;
import com.taltevo.rest.ui.user.UserListContactsBySceneRestResponse;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class ContactsView implements ContactHelper.LoadContactListListener, ContactsActionBar.OnKeywordChangeListener, ContactsActionBar.OnTitleClickListener, ContactWidget.OnItemListener, SectionSelectView.RefreshSectionListener<OrganizationTreeDTO>, RestCallback {
    private final static String TAG = ContactsView.class.getSimpleName();
    /**
     * Request ids set with setId and switched on in onRestComplete, so each of the three shared
     * requests gets its own branch.
     */
    protected final static int SECTION = 1;
    protected final static int CONTACTS = 3;
    protected final static int TOP_DEPARTMENT=2;
    protected Handler mHandler = new Handler();
    protected boolean mIsIndex;
    protected Long mOrganizationId = WorkbenchHelper.getOrgId();//当前用户被认证通过的企业id
    /**
     * Organization whose contacts are listed and cached. The top-department response and refresh
     * move it away from mOrganizationId, and generateApiKey and listContactsByScene read it.
     */
    protected Long mCurrentOrganizationId = WorkbenchHelper.getOrgId();
    /**
     * Organization id to name map, filled by classification and read by refresh for the title and
     * the search hint.
     */
    protected Map<Long, String> mOrganizationNameList = new HashMap<Long, String>();
    protected ContactsActionBar mContactsActionBar;
    protected OrganizationTreeDTO mTreeDTO;
    protected OrganizationDTO mOrganizationDTO;
    protected View mView;
    protected PopupWindow mPopupWindow;
    protected SectionSelectView mSectionSelectView;
    /**
     * Latest non-empty search keyword. search compares against it to drop results for keywords
     * typed earlier.
     */
    protected String mKeyword = "";
    protected boolean mNeedWaterMask;
    protected String mWaterMask;
    /**
     * Set by initData from the scene type. When true, onTitleClick does nothing and the department
     * tree is not loaded.
     */
    protected boolean mIsFamily;
    protected String mScene;

    protected String mSceneToken;
    protected String mSceneType;
    /**
     * Admin flag from checkContactAdmin, set to 0 when the response carries null.
     */
    protected Byte mIsAdmin;

    protected Byte mIsSignedup;
    /**
     * Only one listener is kept. AddRequestCompleteListener replaces any earlier one.
     */
    private RequestCompleteListener mRequestCompleteListener;
    protected Activity mActivity;
    protected Fragment mFragment;
    protected Bundle mBundle;
    protected SceneContactV2DTO mSceneContactV2DTO;

    /**
     * The order matters. The action bar must be set before anything else touches it, and
     * parseArgument must fill the organization and scene fields before checkContactAdmin starts
     * the loading chain that reads them.
     */
    public ContactsView(Fragment fragment, ContactsActionBar actionBar, Bundle savedInstanceState) {
        this.mActivity = fragment.getActivity();
        this.mFragment = fragment;
        this.mBundle = savedInstanceState;
        setSupportActionBar(actionBar);
        parseArgument();
        initListener();
        checkContactAdmin();
    }

    protected abstract View loadView();

    /**
     * Gates the first load. initData runs once the admin check succeeds with a body, and also on
     * the QUIT state. A REST error, or a null response body, leaves initData not run.
     */
    private void checkContactAdmin() {
        CheckContactAdminCommand cmd = new CheckContactAdminCommand();
        cmd.setOrganizationId(mOrganizationId);
        CheckContactAdminRequest request = new CheckContactAdminRequest(TaltevoApp.getContext(), cmd);
        request.setRestCallback(new RestCallback() {
            @Override
            public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
                // Drops the callback so the request no longer holds this view after it completes.
                request.setRestCallback(null);
                CheckContactAdminResponse resp = ((UserCheckContactAdminRestResponse) response).getResponse();
                if (resp != null) {
                    mIsAdmin = resp.getIsAdmin();
                    if (mIsAdmin == null) {
                        mIsAdmin = 0;
                    }
                    // Data loading starts only here, after mIsAdmin is known.
                    initData();
                }
                return true;
            }

            @Override
            public boolean onRestError(RestRequestBase request, int error, String errorDescription) {
                request.setRestCallback(null);
                return false;
            }

            @Override
            public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
                switch (state) {
                    case QUIT:
                        //界面已经销毁
                        request.setRestCallback(null);
                        // Runs initData even though the request quit, so loading still proceeds.
                        initData();
                        break;
                    default:
                        break;
                }
            }
        });

        RestRequestManager.addRequest(request.call(), this);
    }

    private void initListener() {

    }

    /**
     * Without a bundle, the organization ids keep their defaults from WorkbenchHelper. An
     * organizationId of 0 or less is treated as absent and also keeps the default.
     */
    protected void parseArgument() {
        if (mBundle == null) {
            return;
        }
        long organizationId = mBundle.getLong("organizationId", 0L);
        if (organizationId > 0L) {
            mOrganizationId = organizationId;
        }
        // The listed organization starts equal to the target organization, and falls back to the
        // workbench id if that is null.
        mCurrentOrganizationId = mOrganizationId;
        if (mCurrentOrganizationId == null) {
            mCurrentOrganizationId = WorkbenchHelper.getOrgId();
        }
        // key_scene holds a SceneDTO as JSON. Its token and type override the SceneHelper values
        // that initData would otherwise use.
        mScene = mBundle.getString("key_scene");
        if (!TextUtils.isEmpty(mScene)) {
            SceneDTO sceneDTO = GsonHelper.fromJson(mScene, SceneDTO.class);
            if (sceneDTO != null) {
                mSceneToken = sceneDTO.getSceneToken();
                mSceneType = sceneDTO.getSceneType();
            }
        }
        mIsIndex = mBundle.getBoolean("key_index", false);
        // Bundle.getByte returns 0 when the key is missing, so mIsSignedup becomes 0 rather than
        // null.
        mIsSignedup = mBundle.getByte("key_is_signed");
        // Watermarking is on unless the caller passes false.
        mNeedWaterMask = mBundle.getBoolean("key_need_watermaster", true);
    }

    /**
     * Creates the view once through the subclass, and returns the same instance after that.
     */
    public View getView() {
        if (mView == null) {
            mView = loadView();
        }
        return mView;
    }

    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

    }

    public boolean onOptionsItemSelected(MenuItem item) {
        return false;
    }

    public boolean onBackPressed() {
        return false;
    }

    /**
     * Redraws the widget from ContactCache without a network call. The cache is read on a
     * background thread, and the result is posted to the main handler.
     */
    protected void updateUI() {
        if (mActivity.isFinishing()) {
            return;
        }

        ThreadUtil.executeAsyncTask(new WeakAsyncTask<Object, Object, Object, Object>(mActivity) {
            @Override
            protected Object doInBackground(Object target, Object... params) {
                // Locks the same monitor as listContactsByScene, so a cache read never overlaps
                // the offline read there.
                synchronized (ContactsView.this) {
                    final Map<String, List<Contact>> datamap = ContactCache.getDataMap(mActivity, generateApiKey());//get data from ContactCache
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            updateContactWidget(datamap);
                        }
                    });
                    return null;
                }
            }
        });
    }

    /**
     * Builds the same command as listContactsByScene, with the same organization and signed-up
     * flag, only to get its api key. This key is the ContactCache key used by updateUI and search.
     * If the two commands diverge, those reads miss the cached list.
     */
    protected String generateApiKey() {
        ListContactsBySceneCommand cmd = new ListContactsBySceneCommand();
        cmd.setOrganizationId(mCurrentOrganizationId);
        cmd.setIsSignedup(mIsSignedup);
        final ListContactsBySceneRequest request = new ListContactsBySceneRequest(TaltevoApp.getContext(), cmd);

        return request.getApiKey();

    }

    /**
     * On a background thread, it first posts the cached list when there is no network. It then
     * always posts the network request, so the cached data is shown before the fresh response
     * arrives.
     */
    protected void listContactsByScene() {
        ListContactsBySceneCommand cmd = new ListContactsBySceneCommand();
        cmd.setOrganizationId(mCurrentOrganizationId);
        cmd.setIsSignedup(mIsSignedup);
        final ListContactsBySceneRequest request = new ListContactsBySceneRequest(TaltevoApp.getContext(), cmd);
        request.setId(CONTACTS);
        request.setRestCallback(this);
        ThreadUtil.executeAsyncTask(new WeakAsyncTask<Object, Object, Object, Object>(mActivity) {
            @Override
            protected Object doInBackground(Object target, Object... params) {
                synchronized (ContactsView.this) {
                    String apiKey = request.getApiKey();
                    if (!NetHelper.isNetworkConnected(mActivity)) {

                        final Map<String, List<Contact>> dataMap = ContactCache.getDataMap(mActivity, apiKey);
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                // With no cached data and still no network, an empty map is shown
                                // so the widget is cleared instead of keeping stale rows.
                                if (dataMap != null && dataMap.size() > 0) {
                                    loadFromLocal(dataMap);
                                } else if (!NetHelper.isNetworkConnected(mActivity)) {
                                    Map<String, List<Contact>> dataMap = new HashMap<String, List<Contact>>();
                                    loadFromLocal(dataMap);
                                }
                            }
                        });

                    }
                    // Posted whether or not the device is online, so a request is queued even in
                    // the offline case.
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            loadFromNetWord(request);
                        }
                    });
                    return null;
                }
            }
        });
    }

    /**
     * Restores the cached tree, stored under the api key plus the user id. The cache is used only
     * when offline and when the tree has more than one child. In every other case, including
     * online with a cached tree, the request is sent again and handled in the SECTION branch.
     */
    protected void listAllTreeOrganizations() {
        ListAllTreeOrganizationsCommand cmd = new ListAllTreeOrganizationsCommand();
        cmd.setOrganizationId(mOrganizationId);
        final ListAllTreeOrganizationsRequest request = new ListAllTreeOrganizationsRequest(TaltevoApp.getContext(), cmd);
        request.setId(SECTION);
        request.setRestCallback(this);

        mTreeDTO = GsonHelper.fromJson(LocalPreferences.getString(mActivity, request.getApiKey() + LocalPreferences.getUid(mActivity), ""), OrganizationTreeDTO.class);
        // A tree with one child or none gives no choice, so the arrow and title are set only for a
        // tree with more than one child.
        if (!NetHelper.isNetworkConnected(mActivity) && mTreeDTO != null && mTreeDTO.getTrees() != null && mTreeDTO.getTrees().size() > 1) {
            mContactsActionBar.downwardArrow();
            String name = mTreeDTO.getOrganizationName();
            if (Utils.isNullString(mTreeDTO.getOrganizationName())) {
                name = "";
            }

            mContactsActionBar.setTitle(name);
        } else {
            RestRequestManager.addRequest(request.call(), toString());
        }
    }

    /**
     * Mirrors listAllTreeOrganizations for the top department. When offline with a cached DTO, it
     * moves mCurrentOrganizationId to that department and loads its data. Otherwise the
     * TOP_DEPARTMENT branch of onRestComplete handles the response.
     */
    protected void getContactTopDepartment() {
        GetContactTopDepartmentCommand cmd = new GetContactTopDepartmentCommand();
        cmd.setOrganizationId(mOrganizationId);
        final GetContactTopDepartmentRequest request = new GetContactTopDepartmentRequest(TaltevoApp.getContext(), cmd);
        request.setId(TOP_DEPARTMENT);
        request.setRestCallback(this);
        mOrganizationDTO = GsonHelper.fromJson(LocalPreferences.getString(mActivity, request.getApiKey() + LocalPreferences.getUid(mActivity), ""), OrganizationDTO.class);
        if (!NetHelper.isNetworkConnected(mActivity) && mOrganizationDTO != null) {
            mCurrentOrganizationId = mOrganizationDTO.getId();
            loadDepartmentData();
        } else {
            RestRequestManager.addRequest(request.call(), toString());
        }
    }


    /**
     * Fetches the user's contact info for the watermark. It has its own callback, so the shared id
     * switch does not see this response.
     */
    protected void getCurrentContactRealInfo() {
        GetRelevantContactInfoCommand cmd = new GetRelevantContactInfoCommand();
        cmd.setOrganizationId(mOrganizationId);
        GetRelevantContactInfoRequest request = new GetRelevantContactInfoRequest(TaltevoApp.getContext(), cmd);
        request.setRestCallback(new RestCallback() {
            @Override
            public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
                mSceneContactV2DTO = ((UserGetRelevantContactInfoRestResponse)response).getResponse();
                // The watermark text is applied to mView, the view last built by getView.
                if (mNeedWaterMask && mSceneContactV2DTO!= null) {
                    mWaterMask = ContactHelper.parseWaterMarkText(mSceneContactV2DTO);

                    ContactHelper.setWaterMarkText(mWaterMask, mView);
                }
                return false;
            }

            @Override
            public boolean onRestError(RestRequestBase request, int error, String errorDescription) {
                return false;
            }

            @Override
            public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {

            }
        });

        RestRequestManager.addRequest(request.call(), toString());
    }


    /**
     * Single callback for the SECTION, TOP_DEPARTMENT and CONTACTS requests. Each branch notifies
     * mRequestCompleteListener with its id after updating state.
     */
    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        request.setRestCallback(null);
        switch (request.getId()) {
            case SECTION:
                mTreeDTO = ((ListAllTreeOrganizationsRestResponse) response).getResponse();
                // The tree is saved to LocalPreferences only when it has more than one child, so
                // an offline start never restores a tree that offers no choice.
                if (mTreeDTO != null && mTreeDTO.getTrees() != null && mTreeDTO.getTrees().size() > 1) {
                    LocalPreferences.saveString(mActivity, request.getApiKey() + LocalPreferences.getUid(mActivity), GsonHelper.toJson(mTreeDTO));

                    mContactsActionBar.downwardArrow();
                    String name = mTreeDTO.getOrganizationName();
                    if (Utils.isNullString(mTreeDTO.getOrganizationName())) {
                        name = "";
                    }
                    mContactsActionBar.setTitle(name);
                }
                if (mRequestCompleteListener != null) {
                    mRequestCompleteListener.onRequestComplete(SECTION);
                }
                break;
            case TOP_DEPARTMENT:
                mOrganizationDTO = ((GetContactTopDepartmentRestResponse) response).getResponse();
                // The id is stored and moved only for a non-null DTO. initData then runs either
                // way and reloads with whatever mCurrentOrganizationId now holds.
                if(mOrganizationDTO!=null){
                    LocalPreferences.saveString(mActivity, request.getApiKey() + LocalPreferences.getUid(mActivity), GsonHelper.toJson(mOrganizationDTO));
                    mCurrentOrganizationId = mOrganizationDTO.getId();
                }
                initData();
                if (mRequestCompleteListener != null) {
                    mRequestCompleteListener.onRequestComplete(TOP_DEPARTMENT);
                }
                break;

            case CONTACTS:

                ListContactBySceneRespose restResponse = ((UserListContactsBySceneRestResponse) response).getResponse();
                // Only a null or empty contact list is pushed to the widget here, as an empty map
                // that clears it. A non-empty list is not passed on in this branch.
                if (restResponse == null || restResponse.getContacts() == null || restResponse.getContacts().size() <= 0) {
                    Map<String, List<Contact>> dataMap = new HashMap<String, List<Contact>>();
                    updateContactWidget(dataMap);
                }
                if (mRequestCompleteListener != null) {
                    mRequestCompleteListener.onRequestComplete(CONTACTS);
                }
                break;
            default:
                break;

        }
        return true;
    }

    /**
     * Clears the callback and returns false. No state changes on error, so fields keep their
     * cached or default values.
     */
    @Override
    public boolean onRestError(RestRequestBase request, int error, String errorDescription) {
        request.setRestCallback(null);
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        switch (state) {
            case QUIT:
                //界面已经销毁
                request.setRestCallback(null);
                break;
            default:
                break;
        }
    }

    protected abstract void updateContactWidget(Map<String, List<Contact>> data);

    protected abstract void updateContactWidget(List<Contact> data);

    protected abstract void updateContactViewType();

    /**
     * Called by listContactsByScene with cached or empty data when offline.
     */
    @Override
    public void loadFromLocal(Map<String, List<Contact>> data) {
        updateContactWidget(data);
    }

    /**
     * Sends the request tagged with toString(), and the shared callback receives the response with
     * the CONTACTS id.
     */
    @Override
    public void loadFromNetWord(RestRequestBase request) {
        RestRequestManager.addRequest(request.call(), toString());
    }

    /**
     * Must run before any other method uses mContactsActionBar, since this is the only place it is
     * assigned.
     */
    public void setSupportActionBar(ContactsActionBar contactsActionBar) {
        mContactsActionBar = contactsActionBar;
        mContactsActionBar.setOnTitleClickListener(this);
        mContactsActionBar.setOnKeywordChangeLisetener(this);
    }

    /**
     * Returns false for family scenes so the click is not handled. Otherwise it hides the
     * keyboard, builds the picker popup on first use, and toggles it. When no tree is loaded yet,
     * it requests the tree instead of opening.
     */
    @Override
    public boolean onTitleClick() {
        if (mIsFamily) {
            return false;
        }
        InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);

        if (imm != null) {
            imm.hideSoftInputFromWindow(mActivity.getWindow().getDecorView().getWindowToken(), 0);
        }


        // The popup height is the display height minus the status bar and action bar. For example,
        // 1920 minus 72 minus 168 gives 1680, so the popup fills the area below the bar.
        if (mSectionSelectView == null) {
            mSectionSelectView = new SectionSelectView<OrganizationTreeDTO>(mActivity);
            mSectionSelectView.setRefreshSectionListener(this);
            final RelativeLayout mRelativeLayout = new RelativeLayout(mActivity);
            mRelativeLayout.setLayoutParams(new ViewGroup.LayoutParams(StaticUtils.getDisplayWidth(), StaticUtils.getDisplayHeight() - DensityUtils.getStatusBarHeight(mActivity) - mContactsActionBar.getSupportActionBar().getHeight()));
            mRelativeLayout.addView(mSectionSelectView.getRecyclerView());
            mPopupWindow = new PopupWindow(mRelativeLayout, StaticUtils.getDisplayWidth(), StaticUtils.getDisplayHeight() - DensityUtils.getStatusBarHeight(mActivity) - mContactsActionBar.getSupportActionBar().getHeight(), true);
            mPopupWindow.setTouchable(true);
            mPopupWindow.setOutsideTouchable(true);
            // A transparent background lets the outside-touchable setting dismiss the popup, and
            // dismissal runs collapse through the listener.
            mPopupWindow.setBackgroundDrawable(new ColorDrawable(0));
            //通过dismiss监听收起选择区域
            mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    collapse();
                }
            });
            //内容区域点击，收起下拉
            mRelativeLayout.setBackgroundColor(mActivity.getResources().getColor(R.color.bg_half_transparent));
            mRelativeLayout.setOnClickListener(new MildClickListener() {
                @Override
                public void onMildClick(View v) {
                    collapse();
                }
            });
            String path = "";
            if (mOrganizationDTO != null) {
                path = mOrganizationDTO.getPath();
            }
            classification(path);
        }

        if (mSectionSelectView.isExpand()) {
            collapse();
        } else {
            if (mTreeDTO != null) {
                expand();
            } else {
                listAllTreeOrganizations();
            }
        }
        return true;
    }

    /**
     * Opens the picker only when the tree has more than one child, and flips the arrow to point
     * up.
     */
    public void expand() {

        if (mTreeDTO != null && mTreeDTO.getTrees() != null && mTreeDTO.getTrees().size() > 1) {
            mSectionSelectView.expand();
            mPopupWindow.showAsDropDown(mContactsActionBar.getSupportActionBar().getCustomView());
            mContactsActionBar.upwardArrow();
        }
    }

    /**
     * Uses the same more-than-one-child guard as expand, so a picker that never opened is not
     * touched.
     */
    public void collapse() {
        if (mTreeDTO != null && mTreeDTO.getTrees() != null && mTreeDTO.getTrees().size() > 1) {
            mSectionSelectView.collapse();
            mPopupWindow.dismiss();
            mContactsActionBar.downwardArrow();
        }
    }

    /**
     * Scene token and type come from the bundle when given, otherwise from SceneHelper. DEFAULT
     * and FAMILY mark a family user. The four enterprise types clear the flag. Any other type, or
     * an unknown code, keeps the previous value, which starts as false.
     */
    protected void initData() {
        if (mSceneToken == null) {
            mSceneToken = SceneHelper.getToken();
        }
        if (mSceneType == null) {
            mSceneType = SceneHelper.getSceneType();
        }

        SceneType sceneType = SceneType.fromCode(mSceneType);
        if (sceneType != null) {
            switch (sceneType) {
                case DEFAULT:
                case FAMILY:
                    mIsFamily = true;
                    break;
                case PM_ADMIN:
                case PARK_TOURIST:
                case ENTERPRISE:
                case ENTERPRISE_NOAUTH:
                    //企业用户
                    mIsFamily = false;
                    break;
                default:
                    break;
            }
        }

        // Enterprise users get the department search hint and the tree, plus contacts. Family
        // users get contacts only, and the arrow is hidden.
        if (!mIsFamily) {
            loadDepartmentData();
        } else {
            //如果是家庭用户
            listContactsByScene();
            mContactsActionBar.nonewardArrow();
        }
        //获取当前用户在当前场景的真实姓名
        getCurrentContactRealInfo();
    }

    private void loadDepartmentData(){
        mContactsActionBar.setQueryHint(mActivity.getString(R.string.enterprise_contact_search));
        // The tree is requested only while none is held. Later calls reuse mTreeDTO and refresh
        // only the contacts.
        if (mTreeDTO == null&&!mIsFamily) {
            listAllTreeOrganizations();
        }
        listContactsByScene();
    }

    /**
     * Rebuilds the picker columns so they follow path. Segments are counted after the first
     * character. Take a tree path "/10" and path "/10/20": treeLength is 1 and length is 2, so
     * start is 1. At i=1, the child with id 20 is selected and the loop descends into its
     * children. At i=2, no segment is left, so that child's children are added as the last column.
     */
    private void classification(String path) {
        //防止path为null的情况

        if (path == null || path.length() < 1) {
            path = "/*";
        }
        // Without a tree, it shows a "loading" toast and requests the tree. The columns are
        // rebuilt on a later call.
        if (mTreeDTO == null) {
            ToastManager.showToastShort(mActivity, "数据正在加载中...");
            listAllTreeOrganizations();
        } else {
            mSectionSelectView.clear();
            if (mTreeDTO != null) {
                List<OrganizationTreeDTO> trees = mTreeDTO.getTrees();
                mOrganizationNameList.put(mTreeDTO.getOrganizationId(), mTreeDTO.getOrganizationName());

                String treePath = mTreeDTO.getPath();
                // An empty tree path ends the method before updateUI, leaving the view cleared but
                // not redrawn.
                if (TextUtils.isEmpty(treePath)) {
                    return;
                }

                int treeLength = treePath.substring(1, treePath.length()).trim().split("/").length;//顶级到最底层的長度
                int length = path.substring(1, path.length()).trim().split("/").length;

                // When both paths have the same depth, start moves back one level so the top level
                // is also shown as a column.
                int start = treeLength;
                if (treeLength == length) {
                    //层级相同时也展示顶层
                    start = treeLength - 1;
                }
                for (int i = start; i <= length && trees != null; i++) {
                    int treesSize = trees.size();
                    // A level with one child or none gives no choice, so no more columns are
                    // added.
                    if (treesSize <= 1) {
                        break;
                    }
                    for (int j = 0; j < treesSize; j++) {

                        OrganizationTreeDTO dto = trees.get(j);
                        if (!mOrganizationNameList.containsKey(dto.getOrganizationId())) {
                            mOrganizationNameList.put(dto.getOrganizationId(), dto.getOrganizationName());
                        }
                        ContactSectionList sectionList = ContactsUtil.createSectionListRank1(mActivity);
                        if (i < length) {
                            String[] split = path.substring(1, path.length()).trim().split("/");
                            // A matching child becomes the selected row of this column, and its
                            // own children feed the next level.
                            if (split[i].equals(dto.getOrganizationId().toString())) {
                                sectionList.currentSelectedPosition = j;
                                sectionList.dtoList = trees;
                                mSectionSelectView.addSectionList(sectionList);
                                trees = dto.getTrees();
                                break;
                            }
                        }
                        // Reached only on the last child with no match. It adds the whole level as
                        // a column without a selection and stops descending.
                        if (j == treesSize - 1) {
                            sectionList.dtoList = trees;
                            mSectionSelectView.addSectionList(sectionList);
                            trees = null;
                            break;
                        }
                    }
                }
            }
            mSectionSelectView.updateUI();
        }
    }


    /**
     * A change to the contacts content redraws from the cache.
     */
    public void onContentDirty(Uri uri) {
        updateUI();
    }

    /**
     * Reloads only when the screen becomes primary and the activity is still running.
     */
    public void onStateChange(boolean isPrimary) {
        if (!isPrimary) {
            return;
        }
        if (mActivity.isFinishing()) {
            return;
        }
        initData();
    }

    /**
     * Called when a department is picked. It rebuilds the columns along the item's path and
     * switches the listed organization. A department with one child or none is a leaf: contacts
     * are reloaded, the title is set, the keyword is cleared and the picker closes.
     */
    @Override
    public void refresh(OrganizationTreeDTO item, OrganizationTreeDTO section) {
        String path = item.getPath();
        classification(path);
        mCurrentOrganizationId = item.getOrganizationId();
        if (item.getTrees() == null || item.getTrees().size() <= 1) {
            listContactsByScene();
            mContactsActionBar.setTitle(mOrganizationNameList.get(mCurrentOrganizationId));
            mContactsActionBar.setKeyword("");
            collapse();
            SectionList sectionList = mSectionSelectView.getItem(0);
            // An item with no child list resets the first column's selection to its first row.
            if (item.getTrees() == null) {
                sectionList.currentSelectedPosition = 0;
            }
            mSectionSelectView.updateUI();
        }

        Long organizationId = item.getOrganizationId();
        if (path != null && organizationId != null) {
            // A path starting with "/" plus the item's own id marks a top-level item, which gets
            // the plain search hint. Deeper items get a hint naming the department. For the "全部"
            // entry, the name comes from mOrganizationNameList instead of the item itself.
            if (path.startsWith("/" + organizationId)) {
                //列表根元素
                mContactsActionBar.setQueryHint(mActivity.getString(R.string.enterprise_contact_search));
            } else {
                //列表非根元素
                if ("全部".equals(item.getOrganizationName())) {
                    mContactsActionBar.setQueryHint(String.format(mActivity.getString(R.string.enterprise_contact_search_on_department), mOrganizationNameList.get(item.getOrganizationId())));
                } else {
                    mContactsActionBar.setQueryHint(String.format(mActivity.getString(R.string.enterprise_contact_search_on_department), item.getOrganizationName()));
                }
            }
        }
    }


    @Override
    public void beforeKeywordChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onKeywordChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterKeywordChanged(Editable editable) {
        // A null editable counts as an empty keyword, which restores the full list.
        final String keyword = editable != null ? editable.toString() : "";
        search(keyword);
    }

    /**
     * Searches ContactCache on a new thread under the key from generateApiKey. When results
     * arrive, they are shown only if the keyword is still current. If "ab" finishes after "abc"
     * was typed, its results are dropped.
     */
    private void search(final String keyword) {
        if (Utils.isNullString(keyword)) {
            //还原
            mKeyword = "";
            updateUI();
            return;
        }
        synchronized (mKeyword) {
            mKeyword = keyword;
        }
        new Thread() {
            @Override
            public void run() {
                super.run();
                final List<Contact> contactReuslt = ContactCache.searchContact(mActivity, generateApiKey(), keyword);
                // A null result leaves the widget as it was.
                if (contactReuslt != null) {
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (keyword.equals(mKeyword)) {
                                updateContactWidget(contactReuslt);
                            }
                        }
                    });
                }
            }
        }.start();
    }


    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    /**
     * Replaces any earlier listener. It is called with SECTION, TOP_DEPARTMENT or CONTACTS as each
     * shared request completes.
     */
    public void AddRequestCompleteListener(RequestCompleteListener requestCompleteListener) {
        this.mRequestCompleteListener = requestCompleteListener;
    }

    /**
     * Callback that reports which shared request finished, by its id.
     */
    public interface RequestCompleteListener {
        void onRequestComplete(int id);
    }
}
