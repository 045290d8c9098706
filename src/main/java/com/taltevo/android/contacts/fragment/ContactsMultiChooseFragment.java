/*
 * Shows a contact list in which the user picks one or several contacts, inside
 * ContactsMultiChooseActivity, whose settings and selected list it takes in onCreate. After the
 * view is built, it picks a resident or an enterprise list layout from the scene type or from the
 * address type of the organization id, then asks the server whether the user is a contact admin;
 * once that request ends, it loads either the department tree and contacts (enterprise) or
 * contacts only (family). Contacts arrive through ContactHelper, and every cache change reloads
 * them from ContactCache under the key that generateApiKey builds from departmentId and
 * mIsSignedup. In enterprise mode a title click opens a popup of department sections that
 * classification builds from mTreeDTO, and picking a department resets departmentId and reloads
 * the list. Keyword search runs on a worker thread, and results whose keyword is no longer current
 * are dropped.
 */
package com.taltevo.android.contacts.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import androidx.annotation.MainThread;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.cache.AddressCache;
import com.taltevo.android.cache.ContactCache;
import com.taltevo.android.cache.observer.ChangeNotifier;
import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.contacts.ContactHelper;
import com.taltevo.android.contacts.ContactsUtil;
import com.taltevo.android.contacts.groups.ContactsMultiChooseActivity;
import com.taltevo.android.contacts.rest.CheckContactAdminRequest;
import com.taltevo.android.contacts.rest.GetRelevantContactInfoRequest;
import com.taltevo.android.contacts.view.ContactsActionBar;
import com.taltevo.android.contacts.widget.ContactViewType;
import com.taltevo.android.contacts.widget.ContactWidget;
import com.taltevo.android.contacts.widget.module.Contact;
import com.taltevo.android.contacts.widget.module.ContactSectionList;
import com.taltevo.android.contacts.widget.module.SectionList;
import com.taltevo.android.contacts.widget.view.SectionSelectView;
import com.taltevo.android.group.fragment.SharePrivateGroupListFragment;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.rest.contact.GetContactTopDepartmentRequest;
import com.taltevo.android.rest.contact.ListAllTreeOrganizationsRequest;
import com.taltevo.android.rest.user.ListContactsBySceneRequest;
import com.taltevo.android.scene.SceneHelper;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.SearchHintBar;
import com.taltevo.android.sdk.widget.dialog.ShareToContactsActivity;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.android.tools.NetHelper;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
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
import com.taltevo.rest.ui.user.ListContactsBySceneCommand;
import com.taltevo.rest.ui.user.SceneContactV2DTO;
import com.taltevo.rest.ui.user.SceneType;
import com.taltevo.rest.ui.user.UserCheckContactAdminRestResponse;
import com.taltevo.rest.ui.user.UserGetRelevantContactInfoRestResponse;
import com.taltevo.rest.user.AddressUserType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ContactsMultiChooseFragment extends BaseFragment implements ChangeNotifier.ContentListener, ContactHelper.LoadContactListListener, ContactsMultiChooseActivity.ContainerListener, ContactsActionBar.OnKeywordChangeListener, SearchHintBar.OnSearchBarClickListener, RestCallback {

    private static final String TAG = ContactsMultiChooseFragment.class.getSimpleName();

    private static final int CONTACTS = 0;
    /**
     * Request id for the department tree request; onRestComplete switches on it to parse a
     * ListAllTreeOrganizationsRestResponse.
     */
    private static final int SECTION = 1;

    /**
     * Request id for the top department request; onRestComplete uses it to store mOrganizationDTO
     * and then call initData.
     */
    private static final int TOP_DEPARTMENT = 2;
    /**
     * Request code for the share-to-group screen started from the menu, and matched again in
     * onActivityResult.
     */
    private static final int SHARE_TO_GROUP = 3;

    private View mHeader;
    private View mLayoutApartmentHeader;
    private TextView mTvListTitle;
    private TextView mTvMemberCount;
    private TextView mTvContactsCount;

    private View mFooter;

    private ContactWidget mContactWidget;
    private ContactsActionBar mContactsActionBar;
    private String mActionBarTitle;

    /**
     * Taken from the host activity in onCreate and handed to the ContactWidget constructor in
     * uiForResident and uiForEnterprise.
     */
    private boolean mSelfCheckable = false;

    /**
     * Replaced in onCreate by the host activity's added member list; onItemCheck adds and removes
     * entries, and clearChoose empties it.
     */
    private ArrayList<Contact> mSelectedList = new ArrayList<Contact>();
    //公司通讯录已存成员的列表
    private ArrayList<String> mAttachMemberIds = new ArrayList<String>();

    /**
     * Registered in initListeners on the contact cache URI and unregistered in onDestroyView, so
     * onContentDirty only fires while the view exists.
     */
    private ChangeNotifier mNotifier;

    /**
     * Chooses the popup's starting path (NORMAL starts at the top department, SHARE at the root)
     * and the menu setup in onCreateOptionsMenu.
     */
    private ContactsMultiChooseActivity.Type mType;

    /**
     * Set only by initToolbar and only when no organization id is known; otherwise it stays null
     * and the address type decides the mode.
     */
    private SceneType mCurrentSceneType;

    private AppCompatActivity mActivity;

    private String mWaterMask;

    /**
     * Used both in the list request and in the cache key from generateApiKey, so the cached data
     * and the request match as long as both read this same value.
     */
    private Byte mIsSignedup;
    private ViewGroup mContainer;

    /**
     * Defaults to MULTI until onCreate copies the host's mode; SINGLE clears the selection before
     * each new pick and switches the widget to single-choose view types.
     */
    private ContactsMultiChooseActivity.ChooseMode mChooseMode = ContactsMultiChooseActivity.ChooseMode.MULTI;
    /**
     * Starts as the workbench organization id; onCreate replaces it only when the intent carries a
     * positive organizationId extra.
     */
    private Long mOrganizationId=WorkbenchHelper.getOrgId();

    //管理员标识 1--是管理员，0不是管理员
    private Byte mIsAdmin;
    //所在机构的顶级部门信息
    private OrganizationDTO mOrganizationDTO;
    //当前的 organizationId
    private Long departmentId;
    /**
     * Created during field initialisation, so it posts to the looper of the thread that builds the
     * fragment; updateUI uses it to return cache results from the background task.
     */
    private Handler mHandler = new Handler();
    /**
     * Department tree; it stays null until it is read from LocalPreferences or from a SECTION
     * response. expand, collapse and the popup treat a tree with one or no child entries as having
     * nothing to choose.
     */
    private OrganizationTreeDTO mTreeDTO;
    /**
     * Maps organization id to display name; classification fills it, and the section refresh uses
     * it for the title and refreshSearchHint for the hint text.
     */
    private Map<Long, String> mOrganizationNameList = new HashMap<Long, String>();
    /**
     * initToolbar sets this to false for enterprise scenes or ORGANIZATION addresses; it blocks
     * the title popup and picks between initData and a plain contact load.
     */
    private boolean isFamily = true;// 判断事物是否属于家庭类型

    /**
     * Created on the first title click together with mPopupWindow; classification fills it with
     * one section list per tree level.
     */
    private SectionSelectView mSectionSelectView;

    /**
     * Called when the user picks a node in the section popup; temp is the picked node.
     */
    private SectionSelectView.RefreshSectionListener mRefreshSectionListener = new SectionSelectView.RefreshSectionListener<OrganizationTreeDTO>() {

        @Override
        public void refresh(OrganizationTreeDTO temp, OrganizationTreeDTO dto) {
            // The sections are rebuilt along the picked node's path first, so the popup shows the
            // new position before departmentId changes.
            String path = temp.getPath();
            classification(path);
            departmentId = temp.getOrganizationId();


            // A node without child trees, or with only one entry, counts as a final department:
            // its contacts load, the keyword is cleared and the popup closes. A node with more
            // entries keeps the popup open for deeper choice.
            if (temp.getTrees() == null || temp.getTrees().size() <= 1) {
                //如果展开的是本部门
                listContactsByScene();
                mContactsActionBar.setTitle(mOrganizationNameList.get(departmentId));
                mContactsActionBar.setKeyword("");
                collapse();
                // The first section list is the top level; it goes back to position 0 only when
                // the picked node has no child list at all.
                SectionList sectionList = mSectionSelectView.getItem(0);
                if (temp.getTrees() == null) {
                    sectionList.currentSelectedPosition = 0;
                }
                mSectionSelectView.updateUI();

            }
            //刷新 搜索框
            refreshSearchHint(temp.getOrganizationId(), temp.getOrganizationName(), temp.getPath());
        }
    };

    /**
     * Built in the same block as mSectionSelectView; expand shows it and collapse dismisses it.
     */
    private PopupWindow mPopupWindow;
    /**
     * The newest non-empty search keyword; the UI thread compares it with the finished search's
     * keyword to drop stale results.
     */
    private String mKeyword = "";

    /**
     * Attached to the header's apartment layout; it repeats the title popup logic and acts only
     * when the clicked view's id is R.id.title.
     */
    private MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            switch (v.getId()) {
                case R.id.title:
                    if (isFamily)
                        return;
                    //预先判断有没有嵌套过section
                    //显示popuwindow
                    hideSoftInput();
                    if (mSectionSelectView == null) {
                        mSectionSelectView = new SectionSelectView(mActivity);
                        mSectionSelectView.setRefreshSectionListener(mRefreshSectionListener);

                        //把section加到一个假个popwindow
                        RelativeLayout relativeLayout = new RelativeLayout(mActivity);
                        // The height fills the screen below the toolbar: with a 1920 px display, a
                        // 72 px status bar and a 168 px action bar it is 1920 - 72 - 168 = 1680
                        // px.
                        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(StaticUtils.getDisplayWidth(), (StaticUtils.getDisplayHeight() - DensityUtils.getStatusBarHeight(getActivity()) - getSupportActionBar().getHeight()));
                        relativeLayout.setLayoutParams(layoutParams);
                        relativeLayout.addView(mSectionSelectView.getRecyclerView());
                        // The popup is focusable, so touches outside or the back key dismiss it,
                        // and the dismiss listener then runs collapse to reset the arrow and
                        // section state.
                        mPopupWindow = new PopupWindow(relativeLayout, StaticUtils.getDisplayWidth(), StaticUtils.getDisplayHeight() - DensityUtils.getStatusBarHeight(getActivity()) - getSupportActionBar().getHeight(), true);
                        mPopupWindow.setTouchable(true);
                        mPopupWindow.setOutsideTouchable(true);
                        // A non-null background lets outside touches dismiss the popup on older
                        // platform versions.
                        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0));
                        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                            @Override
                            public void onDismiss() {
                                collapse();
                            }
                        });

                        //给个背景色
                        relativeLayout.setBackgroundColor(getResources().getColor(R.color.bg_half_transparent));
                        relativeLayout.setOnClickListener(new MildClickListener() {
                            @Override
                            public void onMildClick(View v) {
                                collapse();
                            }
                        });


                        //放section数据
                        switch (mType) {
                            case NORMAL:
                                classification(mOrganizationDTO == null ? "" : mOrganizationDTO.getPath());
                                break;
                            case SHARE:
                                classification("");
                                break;
                        }
                    }

                    // Toggles the popup. When the tree is not loaded yet this click only starts
                    // the fetch, because the SECTION response does not expand the popup; a later
                    // click does.
                    if (mSectionSelectView.isExpand()) {
                        collapse();
                    } else {
                        if (mTreeDTO == null)
                            listAllTreeOrganizations();
                        else
                            expand();
                    }

                    break;
            }

        }
    };

    /**
     * Copies the choose settings from the host activity; with any other host it returns early and
     * keeps the field defaults.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (null == getActivity())
            return;
        if (!(getActivity() instanceof ContactsMultiChooseActivity))
            return;
        ContactsMultiChooseActivity activity = (ContactsMultiChooseActivity) getActivity();
        mActionBarTitle = activity.getActionBarTitle();
        mSelfCheckable = activity.isSelfCheckable();
        mSelectedList = activity.getAddedMemberList();
        mAttachMemberIds = activity.getAttachMemberIdList();
        mCanChooseUnSignup = activity.getCanChooseUnsignup();
        mChooseMode = activity.getChooseMode();
        // Registers for container clicks so the host can uncheck items here; onDestroy removes the
        // listener again.
        activity.addContactContainerListener(this);
        mType = activity.getType();
        activity.getSignedup();
        Intent intent = getActivity().getIntent();
        // A missing or non-positive extra keeps the default organization; departmentId starts at
        // the same id and later moves to the top department or the picked department.
        long organizationId = intent.getLongExtra("organizationId", 0);
        mOrganizationId = organizationId > 0 ? organizationId : mOrganizationId;
        departmentId = mOrganizationId;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The host is cast to AppCompatActivity here; initViews and initToolbar later use
        // mActivity, so this must run before onViewCreated.
        mActivity = (AppCompatActivity) getActivity();
        View view = inflater.inflate(R.layout.fragment_contacts_multi_choose, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initViews creates mContactWidget and mHeader, which initListeners then uses, so this
        // order is required; the admin check runs last because its callback loads data into the
        // widget.
        initViews();
        initListeners();
        checkContactAdmin();
    }


    /**
     * 判断当前用户是否为通讯录管理员
     */
    private void checkContactAdmin() {

        // The response stores the admin flag (null becomes 0) and then loads data. The QUIT state
        // in onRestStateChanged starts the same load whether or not a response came back.
        CheckContactAdminCommand checkContactAdminCommand = new CheckContactAdminCommand();
        checkContactAdminCommand.setOrganizationId(mOrganizationId);
        CheckContactAdminRequest checkContactAdminRequest = new CheckContactAdminRequest(mActivity, checkContactAdminCommand);
        checkContactAdminRequest.setRestCallback(new RestCallback() {
            @Override
            public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
                UserCheckContactAdminRestResponse userCheckContactAdminRestResponse = (UserCheckContactAdminRestResponse) response;
                CheckContactAdminResponse getContactsByServicesAdminResponse = userCheckContactAdminRestResponse.getResponse();
                if (getContactsByServicesAdminResponse != null) {
                    mIsAdmin = getContactsByServicesAdminResponse.getIsAdmin();
                    if (mIsAdmin == null)
                        mIsAdmin = 0;
                    // Enterprise mode loads the tree, contacts and watermark info; family mode
                    // loads only the contact list for departmentId.
                    if (!isFamily) {
                        initData();
                    } else {
                        listContactsByScene();
                    }
                }

                return true;
            }

            @Override
            public boolean onRestError(RestRequestBase request, int errorCode, String message) {
                return false;
            }

            @Override
            public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
                switch (state) {
                    case QUIT:
                        if (!isFamily) {
                            initData();
                        } else {
                            listContactsByScene();
                        }
                }
            }
        });

        executeRequest(checkContactAdminRequest.call());
    }

    /**
     * Does nothing until a tree with more than one entry is loaded; it then opens the sections,
     * drops the popup below the action bar's custom view and turns the title arrow upward.
     */
    public void expand() {
        if (mTreeDTO == null || mTreeDTO.getTrees() == null || mTreeDTO.getTrees().size() <= 1)
            return;
        mSectionSelectView.expand();
        mPopupWindow.showAsDropDown(getSupportActionBar().getCustomView());
        mContactsActionBar.upwardArrow();
    }

    /**
     * Has the same guard as expand, so with one or no tree entries the popup state is left alone.
     */
    public void collapse() {
        if (mTreeDTO == null || mTreeDTO.getTrees() == null || mTreeDTO.getTrees().size() <= 1) {
            return;
        }
        mSectionSelectView.collapse();
        mPopupWindow.dismiss();
        mContactsActionBar.downwardArrow();
    }

    /**
     * Sets the title again each time the fragment becomes visible, since other fragments may
     * change the shared action bar.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden)
            setTitle(mActionBarTitle);
    }

    @Override
    public void onDestroyView() {
        // Stops the cache observer before the view goes away, so onContentDirty cannot touch
        // widgets of a destroyed view.
        if (mNotifier != null)
            mNotifier.unregister();
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The network listener is only active between onResume and onPause.
        TaltevoApp.getNetHelper().addWeakListener(mNetStateListener);
    }

    @Override
    public void onPause() {
        TaltevoApp.getNetHelper().removeWeakListener(mNetStateListener);
        super.onPause();
    }

    @Override
    public void onDestroy() {
        if (getActivity() != null && getActivity() instanceof ContactsMultiChooseActivity) {
            ((ContactsMultiChooseActivity) getActivity()).removeContactsContainerListener(this);
        }
        super.onDestroy();
    }

    /**
     * When the connection comes back and the list is still empty, the top department is fetched
     * again; its response runs initData, which reloads the tree, the contacts and the watermark.
     */
    private NetHelper.NetStateListener mNetStateListener = new NetHelper.NetStateListener() {
        @Override
        public void onStateChange(boolean isConnected) {
            if (isConnected) {
                if (mContactWidget.getCount() <= 0) {
                    getContactTopDepartment();
                }
            }
        }
    };


    /**
     * A result from the share-to-group screen: RESULT_OK without data just finishes, and a result
     * carrying a contact list is passed on unchanged as this activity's result.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case SHARE_TO_GROUP:
                if (resultCode == Activity.RESULT_OK) {
                    if (data == null) {
                        mActivity.finish();
                        return;
                    }
                    ArrayList<Contact> contactList = (ArrayList<Contact>) data.getSerializableExtra(ShareToContactsActivity.class.getName());
                    if (contactList != null) {
                        mActivity.setResult(Activity.RESULT_OK, data);
                        mActivity.finish();
                    }
                }
                break;
        }
    }

    /**
     * Builds the list area; mContactWidget exists only after one of the uiFor methods runs, so
     * every widget call below depends on that branch.
     */
    private void initViews() {
        initToolbar();
        mContainer = (ViewGroup) findViewById(R.id.layout_container);
        mHeader = LayoutInflater.from(getActivity()).inflate(R.layout.list_header_add_group_member, null);
        mLayoutApartmentHeader = mHeader.findViewById(R.id.layout_apartment_header);
        mTvListTitle = (TextView)mHeader.findViewById(R.id.tv_count_title);
        mTvMemberCount = (TextView)mHeader.findViewById(R.id.tv_member_count);
        mFooter = LayoutInflater.from(getActivity()).inflate(R.layout.list_footer_contacts_count, null);
        mTvContactsCount = (TextView) mFooter.findViewById(R.id.contacts_count);

        // This must run after initToolbar, which sets mCurrentSceneType. With no scene type or an
        // unknown address type, the resident UI is used, matching the family default of isFamily.
        if (mOrganizationId == null || mOrganizationId == 0) {
            // 没有organizationId参数就用住在 scene 判断场景
            if (mCurrentSceneType == null) {
                uiForResident();
            } else switch (mCurrentSceneType) {
                case PM_ADMIN:
                case PARK_TOURIST:
                case ENTERPRISE:
                case ENTERPRISE_NOAUTH:
                    uiForEnterprise();
                    break;
                case DEFAULT:
                case FAMILY:
                default:
                    uiForResident();
                    break;
            }
        } else {
            // 有organizationId参数就用organizationId来区分是企业还是家庭
            AddressUserType type = AddressUserType.fromCode(AddressCache.getAddressById(getContext(), mOrganizationId).getType());
            switch (type) {
                case FAMILY:
                    uiForResident();
                    break;
                case ORGANIZATION:
                    uiForEnterprise();
                    break;
                default:
                    uiForResident();
                    break;
            }
        }

        // Section headers are hidden while the letter index bar stays on for the grouped map data.
        mContactWidget.setSectionHeaderEnable(false);
        mContactWidget.setIndexBarVisibility(true);

        // The search hint bar is the first list header; tapping it hides the bar and opens search
        // in the action bar through onSearchBarClick.
        mSearchHintBar = new SearchHintBar(mActivity);
        mSearchHintBar.setSearchHint(mActivity.getString(R.string.enterprise_contact_search));
        mSearchHintBar.setOnSearchBarClickListener(this);
        mContactWidget.addHeader(mSearchHintBar); //设置header

        // The footer holds the total count that both updateContactWidget overloads rewrite.
        mContactWidget.addFooter(mFooter);
        mContactWidget.setIndexBarVisibility(true);
        // Members that are already attached, and the current selection, are handed to the widget
        // so it can mark them.
        mContactWidget.setAttachList(mAttachMemberIds);
        mContactWidget.setChooseList(mSelectedList);

        mContactWidget.setCanChooseUnsignup(mCanChooseUnSignup);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        mContainer.addView(mContactWidget.getView(), params);
        // 更新界面数据, 无需本地缓存
        updateContactWidget(new HashMap<String, List<Contact>>());

        // A watermark from local data is shown at once; getCurrentContactRealInfo replaces it when
        // the server answers.
        mWaterMask = ContactHelper.getWaterMarkText(mActivity);
        // 添加水印
        ContactHelper.setWaterMarkText(mWaterMask, mContainer);
    }

    /**
     * Besides building the action bar, this decides isFamily; initViews relies on it running
     * first. Scene types not listed in the switch, and address types other than FAMILY and
     * ORGANIZATION, leave isFamily at its default.
     */
    private void initToolbar() {
        mContactsActionBar = new ContactsActionBar(mActivity, getSupportActionBar(), true);
        mContactsActionBar.setOnKeywordChangeLisetener(this);
        mContactsActionBar.setTitle(getString(R.string.contacts_title));
        if (mOrganizationId == null || mOrganizationId == 0) {
            // 没有organizationId参数就用住在 scene 判断场景
            mCurrentSceneType = SceneType.fromCode(SceneHelper.getSceneType());
            if (mCurrentSceneType == null) {
                return;
            }
            switch (mCurrentSceneType) {
                case PM_ADMIN:
                case PARK_TOURIST:
                case ENTERPRISE:
                case ENTERPRISE_NOAUTH:
                    isFamily = false;
                    break;
                case DEFAULT:
                case FAMILY:
                    isFamily = true;
                    break;
            }
        } else {
            // 有organizationId参数就用organizationId来区分是企业还是家庭
            AddressUserType type = AddressUserType.fromCode(AddressCache.getAddressById(getContext(), mOrganizationId).getType());
            switch (type) {
                case FAMILY:
                    isFamily = true;
                    break;
                case ORGANIZATION:
                    isFamily = false;
                    break;
            }
        }
    }

    /**
     * Hides the keyboard from the window's decor view before the popup opens, so the popup is not
     * drawn under the keyboard.
     */
    private void hideSoftInput(){
        InputMethodManager inputMethodManager = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(mActivity.getWindow().getDecorView().getWindowToken(), 0);
        }
    }


    /**
     * The ChangeNotifier calls onContentDirty whenever the contact cache URI changes, and that
     * reloads the list through updateUI.
     */
    public void initListeners() {
        mContactsActionBar.setOnTitleClickListener(onTitleClickListener);

        mHeader.findViewById(R.id.layout_apartment).setOnClickListener(mMildClickListener);
        mContactWidget.setOnItemListener(mOnItemListener);
        mNotifier = new ChangeNotifier(getActivity(), CacheProvider.CacheUri.CONTACT, this).register();
    }

    /**
     * acitonbar的title点击事件
     */
    private ContactsActionBar.OnTitleClickListener onTitleClickListener = new ContactsActionBar.OnTitleClickListener() {

        // Returns false in family mode so the action bar handles the click itself; otherwise it
        // toggles the department popup and reports the click as handled.
        @Override
        public boolean onTitleClick() {
            if (isFamily)
                return false;
            //预先判断有没有嵌套过section
            //显示popuwindow
            hideSoftInput();
            // The popup and the section view are built once and kept for the fragment's lifetime.
            if (mSectionSelectView == null) {
                mSectionSelectView = new SectionSelectView(mActivity);
                mSectionSelectView.setRefreshSectionListener(mRefreshSectionListener);

                //把section加到一个假个popwindow
                RelativeLayout relativeLayout = new RelativeLayout(mActivity);
                ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(StaticUtils.getDisplayWidth(), (StaticUtils.getDisplayHeight() - DensityUtils.getStatusBarHeight(getActivity()) - getSupportActionBar().getHeight()));
                relativeLayout.setLayoutParams(layoutParams);
                relativeLayout.addView(mSectionSelectView.getRecyclerView());
                mPopupWindow = new PopupWindow(relativeLayout, StaticUtils.getDisplayWidth(), StaticUtils.getDisplayHeight() - DensityUtils.getStatusBarHeight(getActivity()) - getSupportActionBar().getHeight(), true);
                mPopupWindow.setTouchable(true);
                mPopupWindow.setOutsideTouchable(true);
                mPopupWindow.setBackgroundDrawable(new ColorDrawable(0));
                mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        collapse();
                    }
                });

                //给个背景色
                relativeLayout.setBackgroundColor(getResources().getColor(R.color.bg_half_transparent));
                relativeLayout.setOnClickListener(new MildClickListener() {
                    @Override
                    public void onMildClick(View v) {
                        collapse();
                    }
                });


                //放section数据
                switch (mType) {
                    case NORMAL:
                        classification(mOrganizationDTO == null ? "" : mOrganizationDTO.getPath());
                        break;
                    case SHARE:
                        classification("");
                        break;
                }
            }


            if (mSectionSelectView.isExpand()) {
                collapse();
            } else {
                // Without a loaded tree this only fetches it; the popup opens on a later click.
                if (mTreeDTO == null)
                    listAllTreeOrganizations();
                else
                    expand();
            }
            return true;
        }
    };


    private ContactWidget.OnItemListener mOnItemListener = new ContactWidget.OnItemListener() {
        @Override
        public void onItemClick(int position, long id, Contact model) {
        }

        // Toggles a contact in mSelectedList and mirrors the change in the widget and in the
        // host's selected strip.
        @Override
        public void onItemCheck(int position, Contact model, boolean checked) {
             //有这个开关允许选择不可邀请的联系人 或者是 联系人已经注册
            if(!mCanChooseUnSignup && (model == null || model.getUserId() == null || model.getUserId() <= 0)){
                new AlertDialog.Builder(mActivity)
                        .setMessage(R.string.contacts_unregister_hint)
                        .setPositiveButton(R.string.contacts_i_know, null)
                        .create().show();
                return;
            }

            // contains and remove use the Contact's equals, so a matching contact found in the
            // list is treated as a second tap and removed.
            if (mSelectedList.contains(model)) {
                mSelectedList.remove(model);
                mContactWidget.unCheckContact(model);
                if(getActivity() instanceof ContactsMultiChooseActivity)
                    ((ContactsMultiChooseActivity)getActivity()).subViewByModel(model);
            } else {
                // In single mode the list is emptied first, so it holds at most the newly added
                // contact.
                if(mChooseMode == ContactsMultiChooseActivity.ChooseMode.SINGLE){
                    //每次选择单个的时候，之前选中的都清楚
                    mSelectedList.clear();

                }
                mSelectedList.add(model);
                mContactWidget.checkContact(model);
                if(getActivity() instanceof ContactsMultiChooseActivity)
                    ((ContactsMultiChooseActivity)getActivity()).addView(model);
            }
        }

        @Override
        public void onItemLongClick(int position, long id, Contact model) {
        }
    };

    /**
     * Enterprise loading: the tree is fetched only if it is not loaded yet, and the contact list
     * and watermark info are always requested.
     */
    private void initData() {
        //初始化组织机构数据 家庭模式下不需要初始化
        if (mTreeDTO == null && !isFamily)
            listAllTreeOrganizations();

        listContactsByScene();

        getCurrentContactRealInfo();

    }


    /**
     * Must run before any mContactWidget use; the view type depends on the single or multi choose
     * mode.
     */
    private void uiForResident() {
        //居住模式的UI以本来的数据为主
        mTvListTitle.setText(R.string.contacts_neighbor_list);
        mLayoutApartmentHeader.setVisibility(View.VISIBLE);
        mContactWidget = new ContactWidget(getActivity(), mChooseMode != null && mChooseMode == ContactsMultiChooseActivity.ChooseMode.SINGLE ? ContactViewType.NEIGHBOR_SINGLECHOOSE : ContactViewType.NEIGHBOR_MULTICHOOSE, mSelfCheckable);
    }

    private void uiForEnterprise() {
        //企业模式的UI为增效后的UI
        mTvListTitle.setText(R.string.contacts_colleague);
        mLayoutApartmentHeader.setVisibility(View.GONE);
        mContactWidget = new ContactWidget(getActivity(), mChooseMode != null && mChooseMode == ContactsMultiChooseActivity.ChooseMode.SINGLE ? ContactViewType.ENTERPRISECONTACT_SINGLECHOOSE : ContactViewType.ENTERPRISECONTACT_MULTICHOOSE, mSelfCheckable);
    }

    /**
     * Builds the same command as listContactsByScene only to get its API key, so cache reads and
     * searches hit the entry for the current departmentId and signup filter.
     */
    private String generateApiKey() {
        ListContactsBySceneCommand cmd = new ListContactsBySceneCommand();
        cmd.setOrganizationId(departmentId);
        cmd.setIsSignedup(mIsSignedup);
        //缓存key
        ListContactsBySceneRequest cacheRequest = new ListContactsBySceneRequest(getActivity(),cmd);
        return cacheRequest.getApiKey();
    }

    /**
     * Loads contacts for departmentId; ContactHelper reports back through loadFromLocal and
     * loadFromNetWord on this fragment.
     */
    private void listContactsByScene() {

        ListContactsBySceneCommand cmd = new ListContactsBySceneCommand();
        cmd.setOrganizationId(departmentId);
        cmd.setIsSignedup(mIsSignedup);
        ListContactsBySceneRequest request = new ListContactsBySceneRequest(getActivity(), cmd);
        ContactHelper.loadContactList(getActivity(), request, this);
    }

    /**
     * Reads the tree cached under the request's API key plus the user id. Offline with a cached
     * tree of more than one entry, that tree is used at once; otherwise the request goes out and
     * onRestComplete handles it under SECTION.
     */
    private void listAllTreeOrganizations() {
        ListAllTreeOrganizationsCommand command = new ListAllTreeOrganizationsCommand();
        command.setOrganizationId(mOrganizationId);
        ListAllTreeOrganizationsRequest request = new ListAllTreeOrganizationsRequest(getActivity(), command);
        request.setId(SECTION);
        request.setRestCallback(this);
        // mTreeDTO is overwritten with the cached value here even when the network is up, so it
        // may be null until the response arrives.
        mTreeDTO = GsonHelper.fromJson(LocalPreferences.getString(mActivity, request.getApiKey() + LocalPreferences.getUid(mActivity), ""), OrganizationTreeDTO.class);

        if (!NetHelper.isNetworkConnected(mActivity) && mTreeDTO != null && mTreeDTO.getTrees() != null && mTreeDTO.getTrees().size() > 1) {
            mContactsActionBar.downwardArrow();
            String title = Utils.isNullString(mTreeDTO.getOrganizationName()) ? "" : mTreeDTO.getOrganizationName();
            mContactsActionBar.setTitle(title);
        } else
            executeRequest(request.call());
    }

    /**
     * Same cache-then-network pattern as listAllTreeOrganizations: offline with a cached
     * department it moves departmentId there and loads; otherwise the response arrives under
     * TOP_DEPARTMENT.
     */
    private void getContactTopDepartment() {
        GetContactTopDepartmentCommand command = new GetContactTopDepartmentCommand();
        command.setOrganizationId(mOrganizationId);
        GetContactTopDepartmentRequest request = new GetContactTopDepartmentRequest(mActivity, command);
        request.setId(TOP_DEPARTMENT);
        request.setRestCallback(this);
        mOrganizationDTO = GsonHelper.fromJson(LocalPreferences.getString(mActivity, request.getApiKey() + LocalPreferences.getUid(mActivity), ""), OrganizationDTO.class);
        if (!NetHelper.isNetworkConnected(mActivity) && mOrganizationDTO != null) {
            departmentId = mOrganizationDTO.getId();
            initData();
        } else
            executeRequest(request.call());
    }

    /**
     * 获取实名认证联系人信息
     */
    public void getCurrentContactRealInfo() {
        // On a response this parses the watermark text and redraws it over the container; failures
        // leave the earlier watermark in place.
        GetRelevantContactInfoCommand getRealContactInfoCommand = new GetRelevantContactInfoCommand();
        getRealContactInfoCommand.setOrganizationId(mOrganizationId);
        GetRelevantContactInfoRequest getRealContactInfoRequest = new GetRelevantContactInfoRequest(mActivity, getRealContactInfoCommand);

        getRealContactInfoRequest.setRestCallback(new RestCallback() {
            @Override
            public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
                UserGetRelevantContactInfoRestResponse userGetRelevantContactInfoRestResponse = (UserGetRelevantContactInfoRestResponse) response;
                SceneContactV2DTO getContactsByServicesAdminResponse = userGetRelevantContactInfoRestResponse.getResponse();
                if (getContactsByServicesAdminResponse != null) {
                    // 解析水印
                    mWaterMask = ContactHelper.parseWaterMarkText(getContactsByServicesAdminResponse);
                    // 更新水印
                    ContactHelper.setWaterMarkText(mWaterMask, mContainer);
                }
                return false;
            }

            @Override
            public boolean onRestError(RestRequestBase request, int errorCode, String message) {
                return false;
            }

            @Override
            public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {

            }
        });

        executeRequest(getRealContactInfoRequest.call());
    }

    /**
     * 从缓存重新加载联系人列表
     */
    private void updateUI() {
        // Reads the cached map for the current key off the main thread. isAdded is checked in the
        // background and again on the main thread, because the fragment may detach between the
        // read and the post.
        ThreadUtil.executeAsyncTask(new WeakAsyncTask<Object, Object, Object, Object>(this) {

            @Override
            protected Object doInBackground(Object ref, Object... params) {
                synchronized (ContactsMultiChooseFragment.this) {
                    if (isAdded() && !getActivity().isFinishing()) {
                        final Map<String, List<Contact>> map = ContactCache.getDataMap(getActivity(), generateApiKey());
                        if (map != null) {
                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (isAdded()) {
                                        updateContactWidget(map);
                                    }
                                }
                            });
                        }
                    }
                    return null;
                }
            }

            @Override
            protected void onPostExecute(Object ref, Object result) {
                // no op
            }
        });
    }

    /**
     * The grouped map form is the full list, so the letter index bar is shown; null is treated as
     * an empty map, which sets the count to zero.
     */
    private void updateContactWidget(Map<String, List<Contact>> map) {
        if (map == null) {
            map = new HashMap<String, List<Contact>>();
        }
        mContactWidget.setIndexBarVisibility(true);
        mContactWidget.setData(map);
        mTvContactsCount.setText(getString(R.string.total_count, mContactWidget.getCount()));
    }

    /**
     * The flat list form holds search results, so the index bar is hidden; null is treated as an
     * empty list.
     */
    private void updateContactWidget(List<Contact> models) {
        if (models == null) {
            models = new ArrayList<Contact>();
        }
        mContactWidget.setIndexBarVisibility(false);
        mContactWidget.setData(models);
        mTvContactsCount.setText(getString(R.string.total_count, mContactWidget.getCount()));
    }


    /**
     * Called when the user removes an item from the host's selected strip; only the widget check
     * mark is cleared here.
     */
    @Override
    public void onContainerItemClick(Object model) {
        if (mContactWidget == null)
            return;
        if (model instanceof Contact) {
            mContactWidget.unCheckContact((Contact) model);
        }
    }

    /**
     * Any change to the contact cache reloads the list for the current department from the cache.
     */
    @Override
    public void onContentDirty(Uri uri) {
        updateUI();
    }

    /**
     * Sends each response by request id; both branches cache the JSON under API key plus user id
     * so the offline paths can read it back.
     */
    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        switch (request.getId()) {
            case SECTION:
                mTreeDTO = ((ListAllTreeOrganizationsRestResponse) response).getResponse();
                // A tree with one or no entries is neither cached nor shown in the title, which
                // leaves the popup disabled through the guards in expand and collapse.
                if (mTreeDTO != null && mTreeDTO.getTrees() != null && mTreeDTO.getTrees().size() > 1) {
                    //缓存
                    LocalPreferences.saveString(mActivity, request.getApiKey() + LocalPreferences.getUid(mActivity), GsonHelper.toJson(mTreeDTO));
                    mContactsActionBar.downwardArrow();
                    String title = Utils.isNullString(mTreeDTO.getOrganizationName()) ? "" : mTreeDTO.getOrganizationName();
                    mContactsActionBar.setTitle(title);
                }
                break;
            case TOP_DEPARTMENT:
                mOrganizationDTO = ((GetContactTopDepartmentRestResponse) response).getResponse();
                if (mOrganizationDTO != null) {
                    //缓存
                    LocalPreferences.saveString(mActivity, request.getApiKey() + LocalPreferences.getUid(mActivity), GsonHelper.toJson(mOrganizationDTO));
                    departmentId = mOrganizationDTO.getId();
                }

                // initData runs even with an empty response, and departmentId then stays at the
                // organization id.
                initData();
                break;
        }
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String message) {
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        switch (state) {

        }
    }

    /**
     * 清除所有已选联系人
     */
    public void clearChoose() {
        // Unchecks each selected contact in the widget, skipping null entries, and then empties
        // the shared list.
        if (mSelectedList == null)
            return;

        for (Object object : mSelectedList) {
            if (object == null)
                continue;
            if (object instanceof Contact)
                mContactWidget.unCheckContact((Contact) object);
        }
        mSelectedList.clear();
    }

    /**
     * Both modes inflate the share menu; NORMAL clears the action item's title and disables it, so
     * only SHARE offers the share-to-group action.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        switch (mType) {
            case NORMAL:
                inflater.inflate(R.menu.menu_contacts_share, menu);
                MenuItem item_go = menu.findItem(R.id.menu_action_nc);
                item_go.setTitle(null);
                item_go.setEnabled(false);
                break;
            case SHARE:
                inflater.inflate(R.menu.menu_contacts_share, menu);
                break;
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemMildSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Opens the private group list for a result; onActivityResult handles the reply under
            // SHARE_TO_GROUP.
            case R.id.menu_action_nc: {
                //分享到圈
                SharePrivateGroupListFragment.actionActivityForResult(this, SHARE_TO_GROUP);
                break;
            }
            default:
                break;
        }
        return super.onOptionsItemMildSelected(item);
    }

    /**
     * 分类(临时)
     *
     */
    private void classification(String path) {
        if (path == null || path.length() < 1)
            path = "/*";
        // Without a tree it shows a loading toast, starts the fetch and returns without building
        // any sections.
        if (mTreeDTO == null) {
            ToastManager.showToastShort(mActivity, "数据正在加载中...");
            listAllTreeOrganizations();
            return;
        } else {
            mSectionSelectView.clear();
            //根据route，获取结构
            if (mTreeDTO != null) {
                List<OrganizationTreeDTO> organiztionDTOList = mTreeDTO.getTrees();
                // The root's name is recorded so refreshSearchHint and the section refresh can
                // look it up by id.
                mOrganizationNameList.put(mTreeDTO.getOrganizationId(), mTreeDTO.getOrganizationName());
                String organizationPath = mTreeDTO.getPath();
                // With no tree path the sections stay cleared and updateUI is skipped.
                if (TextUtils.isEmpty(organizationPath))
                    return;
                String[] organizationStrs = organizationPath.substring(1, organizationPath.length()).trim().split("/");
                int length2 = organizationStrs.length;

                String[] paths = path.substring(1, path.length()).trim().split("/");
                int length1 = paths.length;

                //因为path是/12/*，所以减去1 就可以等于 organizationStrs的长度
                int i = length2 == length1 ? length2 - 1 : length2;
                for (int m = i; m <= length1; m++) {
                    if (organiztionDTOList == null) {
                        break;
                    }
                    int size = organiztionDTOList.size();
                    //如果长度不大于1，就没有儿子organization，updataUI的时候，就没有“展开图标”
                    if (size <= 1) {
                        break;
                    }
                    for (int j = 0; j < size; j++) {
                        OrganizationTreeDTO dto = organiztionDTOList.get(j);
                        if (!mOrganizationNameList.containsKey(dto.getOrganizationId())) {
                            mOrganizationNameList.put(dto.getOrganizationId(), dto.getOrganizationName());
                        }

                        ContactSectionList contactSectionList = ContactsUtil.createSectionListRank1(mActivity);
                        // The path segment at this depth matches this child, so the level is added
                        // with that child selected and the walk goes one level deeper.
                        if (m < length1 && paths[m].equals(dto.getOrganizationId().toString())) {
                            //定位到当前所在organization
                            contactSectionList.currentSelectedPosition = j;
                            contactSectionList.dtoList = organiztionDTOList;
                            mSectionSelectView.addSectionList(contactSectionList);
                            organiztionDTOList = dto.getTrees();
                            break;
                        }
                        //如果到了最后一级organization，那就加入一层room的list
                        if (j == size - 1) {
                            contactSectionList.dtoList = organiztionDTOList;
                            mSectionSelectView.addSectionList(contactSectionList);
                            organiztionDTOList = null;
                            continue;
                        }
                    }
                }
            }
            //更新数据
            mSectionSelectView.updateUI();
        }
    }

    /**
     * Cached contacts from ContactHelper are shown at once as the grouped map.
     */
    @Override
    public void loadFromLocal(Map<String, List<Contact>> dataMap) {
        // 加载...
        updateContactWidget(dataMap);
    }

    /**
     * ContactHelper hands back its network request, and it runs through this fragment's request
     * queue.
     */
    @Override
    public void loadFromNetWord(RestRequestBase request) {
        executeRequest(request.call());
    }

    /**
     * Swaps the hint bar for the action bar's search field; goBack reverses the swap.
     */
    @Override
    public void onSearchBarClick(View v) {
        if (mSearchHintBar.isShow()) {
            mSearchHintBar.hide();
            mContactsActionBar.openSearch();
        }
    }

    @Override
    @MainThread
    public boolean onBackPressed() {
        return goBack();
    }

    /**
     * Added as a list header in initViews and shown or hidden as search mode toggles.
     */
    private SearchHintBar mSearchHintBar;

    @MainThread
    private void refreshSearchHint(Long organizationId, String name, String path) {
        if (path == null || organizationId == null) {
            return;
        }
        if (path.startsWith("/" + organizationId)) {
            mSearchHintBar.setSearchHint(mActivity.getString(R.string.enterprise_contact_search));
        } else if ("全部".equals(name)) {
            mSearchHintBar.setSearchHint(String.format(mActivity.getString(R.string.enterprise_contact_search_on_department), mOrganizationNameList.get(organizationId)));
        } else {
            mSearchHintBar.setSearchHint(String.format(mActivity.getString(R.string.enterprise_contact_search_on_department), name));
        }
    }

    @Override
    public void beforeKeywordChanged(CharSequence s, int start, int count, int after) {
        // no op
    }

    @MainThread
    @Override
    public void onKeywordChanged(CharSequence s, int start, int before, int count) {
        // no op
    }

    /**
     * Only the final text starts a search; the other two keyword callbacks do nothing.
     */
    @Override
    public void afterKeywordChanged(Editable s) {
        search(s != null ? s.toString() : "");
    }

    private void search(final String keyword) {
        // An empty keyword ends the search and reloads the full grouped list from the cache.
        if (Utils.isNullString(keyword)) {
            updateUI();
        } else {
            synchronized (mKeyword) {
                mKeyword = keyword; //更新 mKeyword
            }
            new Thread() {
                @Override
                public void run() {
                    super.run();
                    final List<Contact> result = ContactCache.searchContact(mActivity, generateApiKey(), keyword);
                    if (result != null) {
                        mActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Results are shown only if no newer keyword was typed meanwhile,
                                // so a slow earlier search cannot overwrite a later one.
                                if (keyword.equals(mKeyword)) { //如果 mKeyword 还是搜索的关键字,就刷新
                                    updateContactWidget(result);
                                }
                            }
                        });
                    }
                }
            }.start();
        }
    }

    /**
     * Copied from the host activity; it is handed to the widget and also checked in onItemCheck
     * before a contact may be picked.
     */
    private boolean mCanChooseUnSignup = false;

    /**
     * The home button closes an open search first; when no search is open the click goes to the
     * superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = false;
        switch (item.getItemId()) {
            case android.R.id.home:
                handled = goBack();
                break;
        }
        if (!handled) {
            handled = super.onOptionsItemSelected(item);
        }
        return handled;
    }

    /**
     * The hint bar is hidden only while search is open, so its state tells whether there is a
     * search to close.
     */
    private boolean goBack() {
        boolean handled = false;
        if (!mSearchHintBar.isShow()) {
            mContactsActionBar.closeSearch();
            mSearchHintBar.show();
            handled = true;
        }
        return handled;
    }

}
