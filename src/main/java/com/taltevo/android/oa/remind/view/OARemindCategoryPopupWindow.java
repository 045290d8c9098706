/*
 * A full-screen popup with two tabs: reminder categories for an organization, and persons who
 * share schedules with the user. Each list is filled by its own REST request, and both requests
 * are fired as soon as the popup is constructed. Every response comes back through the
 * RestCallback methods, which use the request id to pick a list. For that list they update its
 * Progress state and its adapter, then tell the matching optional refresh listener. Each show call
 * first trims the popup's height to the space below its anchor. Dismissing cancels all requests
 * queued under this instance's tag, and item taps in both lists go to one OnItemClickListenr.
 */
package com.taltevo.android.oa.remind.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.nirvana.base.Progress;
import com.taltevo.android.oa.remind.activity.OARemindCategoryManagerActivity;
import com.taltevo.android.oa.remind.adapter.OARemindCategoryTabAdapter;
import com.taltevo.android.oa.remind.bean.OARemindCategoryBean;
import com.taltevo.android.oa.remind.helper.OARemindBeanConvertHelper;
import com.taltevo.android.oa.remind.rest.ListRemindCategoriesRequest;
import com.taltevo.android.oa.remind.rest.ListSharingPersonsRequest;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.remind.ListRemindCategoriesCommand;
import com.taltevo.rest.remind.ListRemindCategoriesRestResponse;
import com.taltevo.rest.remind.ListSharingPersonsCommand;
import com.taltevo.rest.remind.ListSharingPersonsRestResponse;
import com.taltevo.rest.remind.SharingPersonDTO;

import java.util.List;

public class OARemindCategoryPopupWindow implements RestCallback{

    /**
     * Ids set on each request so the shared callback methods can tell which list a response
     * belongs to; the two values must stay distinct.
     */
    private final static int REQUEST_LIST_REMIND_CATEGORIES = 1;
    private final static int REQUEST_SHARING_PERSONS = 2;

    private Context context;

    private TextView mTvOARemindCategoryTabLeftTitle;
    private TextView mTvOARemindCategoryTabRightTitle;
    private FrameLayout mFlOARemindCategoryContainer;
    private RecyclerView mRvOARemindCategoryList;
    private FrameLayout mFlOARemindPersonContainer;
    private RecyclerView mRvOARemindPersonList;
    private RelativeLayout mRlOARemindCategoryTabManager;
    private FrameLayout mFlOARemindCategoryTabBackground;

    private Progress mOARemindCategoryProgress;
    private Progress mOARemindPersonProgress;

    private PopupWindow mOARemindPopupWindow;
    private OARemindCategoryTabAdapter mOARemindCategoryAdapter;
    private OARemindCategoryTabAdapter mOaRemindPersonAdapter;

    /**
     * Default organization, from WorkbenchHelper; the constructor keeps it only when it is given a
     * non-positive id.
     */
    private long mOrganizationId = WorkbenchHelper.getOrgId();

    /**
     * One listener receives taps from both lists, through separate methods for categories and
     * sharing persons.
     */
    private OnItemClickListenr mOnItemClickListener;
    /**
     * Set by refreshCategories and refreshSharingPersons and never cleared, so it also hears about
     * later responses of the same kind, including Progress retries.
     */
    private OnRefreshListener mOnRefreshCategoriesListener;
    private OnRefreshListener mOnRefreshSharingPersonListener;
    private OnDismissListener mOnDismissListener;

    private Handler mHandler;

    /**
     * mRoot is the inflated layout held by the PopupWindow; mContainer is the inner view whose
     * height refreshPopupWindowHeight rewrites.
     */
    private View mRoot;
    private View mContainer;

    /**
     * Called from the PopupWindow's dismiss listener, after pending requests under this popup's
     * tag are cancelled.
     */
    public interface OnDismissListener{
        public void onDismiss();
    }
    
    public interface OnItemClickListenr{
        public void onRemindCategoryItemClick(OARemindCategoryBean remindCategory);
        public void onShareMemberItemClick(SharingPersonDTO sharingPerson);
    }
    
    /**
     * Outcome of a list load; error() fires both for a REST error and for a request that reaches
     * the QUIT state.
     */
    public interface OnRefreshListener{
        public void success();
        public void error();
    }
    
    /**
     * Example: organizationId 0 or -1 keeps WorkbenchHelper.getOrgId(), while 42 is used as given.
     * Construction already starts both network requests.
     */
    public OARemindCategoryPopupWindow(Context context, long organizationId){
        this.context = context;
        mOrganizationId = organizationId > 0 ? organizationId : mOrganizationId;
        initialize();
    }
    
    /**
     * Order matters: initView creates the popup and views that initListener wires, and
     * initListener creates the adapters that initData attaches before it fires the requests.
     */
    private void initialize() {
        initView();
        initListener();
        initData();
    }

    private void initView(){
        mRoot = LayoutInflater.from(context).inflate(R.layout.view_oa_remind_category, null);
        // Height is a placeholder; each show call replaces it via refreshPopupWindowHeight.
        mOARemindPopupWindow = new PopupWindow(mRoot, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Focusable plus outside-touchable lets PopupWindow dismiss on touches outside it and on
        // the back key.
        mOARemindPopupWindow.setOutsideTouchable(true);
        mOARemindPopupWindow.setTouchable(true);  
        mOARemindPopupWindow.setFocusable(true);
        
        mContainer = mRoot.findViewById(R.id.container);
        
        mTvOARemindCategoryTabLeftTitle = (TextView) mRoot.findViewById(R.id.tv_oa_remind_category_tab_left_title);
        mTvOARemindCategoryTabRightTitle = (TextView) mRoot.findViewById(R.id.tv_oa_remind_category_tab_right_title);
        mFlOARemindCategoryContainer = (FrameLayout) mRoot.findViewById(R.id.frame_oa_remind_category_container);
        mRvOARemindCategoryList = (RecyclerView) mRoot.findViewById(R.id.rv_oa_remind_category_list);
        mFlOARemindPersonContainer = (FrameLayout) mRoot.findViewById(R.id.frame_oa_remind_person_container);
        mRvOARemindPersonList = (RecyclerView) mRoot.findViewById(R.id.rv_oa_remind_person_list);
        mRlOARemindCategoryTabManager = (RelativeLayout) mRoot.findViewById(R.id.relative_oa_remind_category_tab_manager);
        mFlOARemindCategoryTabBackground = (FrameLayout) mRoot.findViewById(R.id.frame_oa_remind_category_tab_background);
        // The categories tab starts selected; the tab listeners below handle later switching.
        mTvOARemindCategoryTabLeftTitle.setSelected(true);
        mTvOARemindCategoryTabRightTitle.setSelected(false);
        
        // All three retry paths of the category Progress view re-issue the same category request.
        mOARemindCategoryProgress = new Progress(context, new Progress.Callback() {
            
            @Override
            public void todoAfterNetworkBlocked() {
                listRemindCategories();
            }
            
            @Override
            public void todoAfterError() {
                listRemindCategories();
            }
            
            @Override
            public void todoAfterEmpty() {
                listRemindCategories();
            }
        });
        // The Progress view shows its loading state over the list until the first response or
        // error arrives.
        mOARemindCategoryProgress.attach(mFlOARemindCategoryContainer, mRvOARemindCategoryList);
        mOARemindCategoryProgress.loading();
        
        // The sharing-person Progress view mirrors the category one, retrying listSharingPersons
        // on every path.
        mOARemindPersonProgress = new Progress(context, new Progress.Callback() {
            
            @Override
            public void todoAfterNetworkBlocked() {
                listSharingPersons();
            }
            
            @Override
            public void todoAfterError() {
                listSharingPersons();
            }
            
            @Override
            public void todoAfterEmpty() {
                listSharingPersons();
            }
        });
        mOARemindPersonProgress.attach(mFlOARemindPersonContainer, mRvOARemindPersonList);
        mOARemindPersonProgress.loading();
    }

    private void initListener(){
        // Tab switching changes only selection and visibility; no request is made. The manager
        // entry is visible only with the categories tab.
        mTvOARemindCategoryTabLeftTitle.setOnClickListener(new MildClickListener() {
            
            @Override
            public void onMildClick(View v) {
                mTvOARemindCategoryTabLeftTitle.setSelected(true);
                mTvOARemindCategoryTabRightTitle.setSelected(false);
                mRlOARemindCategoryTabManager.setVisibility(View.VISIBLE);
                mFlOARemindCategoryContainer.setVisibility(View.VISIBLE);
                mFlOARemindPersonContainer.setVisibility(View.GONE);
            }
        });
        // Right tab shows the sharing-person list and hides both the category list and its manager
        // entry.
        mTvOARemindCategoryTabRightTitle.setOnClickListener(new MildClickListener() {
            
            @Override
            public void onMildClick(View v) {
                mTvOARemindCategoryTabLeftTitle.setSelected(false);
                mTvOARemindCategoryTabRightTitle.setSelected(true);
                mRlOARemindCategoryTabManager.setVisibility(View.GONE);
                mFlOARemindCategoryContainer.setVisibility(View.GONE);
                mFlOARemindPersonContainer.setVisibility(View.VISIBLE);
            }
        });
        // Opens the category manager with the organization id under the "organizationId" extra. No
        // result is awaited, so the popup's list changes only after refreshCategories.
        mRlOARemindCategoryTabManager.setOnClickListener(new MildClickListener() {
            
            @Override
            public void onMildClick(View v) {
                Intent intent = new Intent(context, OARemindCategoryManagerActivity.class);
                Bundle bundle = new Bundle();
                bundle.putLong("organizationId", mOrganizationId);
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        });
        // Taps on the background area dismiss the popup, which triggers the dismiss handler below.
        mFlOARemindCategoryTabBackground.setOnClickListener(new MildClickListener() {
            
            @Override
            public void onMildClick(View v) {
                mOARemindPopupWindow.dismiss();
            }
        });
        
        mOARemindPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            
            @Override
            public void onDismiss() {
                // Both list methods tag their requests with this.toString(), so this cancels every
                // request the popup has queued. A later show does not re-request.
                RestRequestManager.cancelAll(OARemindCategoryPopupWindow.this.toString());
                
                if(mOnDismissListener != null){
                    mOnDismissListener.onDismiss();
                }
            }
        });

        // The same adapter class serves both lists: list type 0 here for categories and 1 below
        // for persons, each wired only to its matching click callback.
        mOARemindCategoryAdapter = new OARemindCategoryTabAdapter();
        mOARemindCategoryAdapter.setListType(0);
        mOARemindCategoryAdapter.setOnCategoryTabClickListener(new OARemindCategoryTabAdapter.OnCategoryTabClickListener(){

            @Override
            public void onCategoryTabClick(OARemindCategoryBean remindCategory) {
                if(mOnItemClickListener != null){
                    mOnItemClickListener.onRemindCategoryItemClick(remindCategory);
                }
            }
            
        });
        
        mOaRemindPersonAdapter = new OARemindCategoryTabAdapter();
        mOaRemindPersonAdapter.setListType(1);
        mOaRemindPersonAdapter.setOnShareMemberClickListener(new OARemindCategoryTabAdapter.OnShareMemberClickListener() {
            
            @Override
            public void onShareMemberClick(SharingPersonDTO dto) {
                if(mOnItemClickListener != null){
                    mOnItemClickListener.onShareMemberItemClick(dto);
                }
            }
        });
    }

    private void initData(){
        // Handler() binds to the Looper of the thread running the constructor.
        mHandler = new Handler();

        mRvOARemindCategoryList.setLayoutManager(new LinearLayoutManager(context));
        mRvOARemindCategoryList.setAdapter(mOARemindCategoryAdapter);
        
        mRvOARemindPersonList.setLayoutManager(new LinearLayoutManager(context));
        mRvOARemindPersonList.setAdapter(mOaRemindPersonAdapter);

        // The two requests run independently; either may finish first, and each response updates
        // only its own list.
        listRemindCategories();
        listSharingPersons();
    }
    
    /**
     * The owner id is the organization id. The request id routes the response in onRestComplete
     * and onRestError, and the instance tag allows cancellation on dismiss.
     */
    private void listSharingPersons(){
        ListSharingPersonsCommand cmd = new ListSharingPersonsCommand();
        cmd.setOwnerId(mOrganizationId);
        ListSharingPersonsRequest request = new ListSharingPersonsRequest(TaltevoApp.getContext(), cmd);
        request.setId(REQUEST_SHARING_PERSONS);
        request.setRestCallback(this);
        RestRequestManager.addRequest(request.call(), this.toString());
    }
    
    private void listRemindCategories(){
        ListRemindCategoriesCommand cmd = new ListRemindCategoriesCommand();
        cmd.setOwnerId(mOrganizationId);
        ListRemindCategoriesRequest request = new ListRemindCategoriesRequest(TaltevoApp.getContext(), cmd);
        request.setId(REQUEST_LIST_REMIND_CATEGORIES);
        request.setRestCallback(this);
        RestRequestManager.addRequest(request.call(), this.toString());
    }

    /**
     * Ignored while already showing. Height example: display 1920, anchor top at 200, anchor
     * height 100 gives offset 300 and a popup 1620 tall. The category adapter is notified so its
     * rows are redrawn on each show.
     */
    public void showAsDropDown(View anchor){
        if(!mOARemindPopupWindow.isShowing()) {
            int[] location = new int[2];
            anchor.getLocationOnScreen(location);  
            int x = location[0];  
            
            refreshPopupWindowHeight(location[1] + anchor.getHeight());
            
            mOARemindCategoryAdapter.notifyCategoryDataSetChanged();
            mOARemindPopupWindow.showAsDropDown(anchor);
        }
    }

    /**
     * The vertical offset is included in the height: anchor top 200, yoff 20, height 100 gives
     * offset 320, so the popup is 1600 tall on a 1920 display.
     */
    public void showAsDropDown(View anchor, int xoff, int yoff){
        if(!mOARemindPopupWindow.isShowing()) {
            int[] location = new int[2];
            anchor.getLocationOnScreen(location);  
            int x = location[0];  
            refreshPopupWindowHeight(location[1] + yoff + anchor.getHeight());
            
            mOARemindCategoryAdapter.notifyCategoryDataSetChanged();
            mOARemindPopupWindow.showAsDropDown(anchor, xoff, yoff);
        }
    }

    /**
     * Here the offset is the parent's screen top plus y, not an anchor bottom; gravity and x
     * affect only placement, not the height.
     */
    public void showAtLocation(View parent, int gravity, int x, int y){
        if(!mOARemindPopupWindow.isShowing()) {
            int[] location = new int[2];
            parent.getLocationOnScreen(location);
            int x1 = location[0];

            refreshPopupWindowHeight(location[1] + y);
            
            mOARemindCategoryAdapter.notifyCategoryDataSetChanged();
            mOARemindPopupWindow.showAtLocation(parent, gravity, x, y);
        }
    }
    
    // Fit the popup between the given top offset and the bottom of the screen
    private void refreshPopupWindowHeight(int offsetY){
        // Example: display 1920 and offset 300 give 1620; the value is applied as computed, with
        // no lower bound.
        int popupHeight = StaticUtils.getDisplayHeight() - offsetY;
        
        // The inner container and the window both get the new height, so the content and the
        // window stay the same size.
        ViewGroup.LayoutParams params = mContainer.getLayoutParams();
        params.height = popupHeight;
        mContainer.setLayoutParams(params);
        mOARemindPopupWindow.setHeight(popupHeight);
    }
    
    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // Clears the request's callback first, as onRestError and the QUIT branch also do, so a
        // finished request keeps no link to this popup.
        request.setRestCallback(null);
        switch (request.getId()) {
            case REQUEST_LIST_REMIND_CATEGORIES:
                ListRemindCategoriesRestResponse mListRemindCategoriesRestResponse = (ListRemindCategoriesRestResponse) response;
                // Server DTOs are converted to beans for the adapter. Unlike the person list, an
                // empty category result still shows the plain success state.
                List<OARemindCategoryBean> remindCategoryBeanList = OARemindBeanConvertHelper.transRemindCategoryDTOList2BeanList(mListRemindCategoriesRestResponse.getResponse().getCategories());
                
                mOARemindCategoryProgress.loadingSuccess();
                mOARemindCategoryAdapter.setRemindCategories(remindCategoryBeanList);
                mOARemindCategoryAdapter.notifyCategoryDataSetChanged();
                
                if(mOnRefreshCategoriesListener != null){
                    mOnRefreshCategoriesListener.success();
                }
                
                break;
            case REQUEST_SHARING_PERSONS:
                ListSharingPersonsRestResponse mListSharingPersonsRestResponse = (ListSharingPersonsRestResponse) response;
                List<SharingPersonDTO> mShareMembers = mListSharingPersonsRestResponse.getResponse().getPersons();
                // A null or empty list switches to the empty page. The adapter still receives the
                // list, even if it is null.
                if(mShareMembers != null && mShareMembers.size() > 0){
                    mOARemindPersonProgress.loadingSuccess();
                }else{
                    // Empty page with the blank-page icon, a message and no button text.
                    mOARemindPersonProgress.loadingSuccessButEmpty(R.drawable.uikit_blankpage_empty_icon, "暂无同事给你共享日程", null);
                }
                mOaRemindPersonAdapter.setShareMembers(mShareMembers);
                mOaRemindPersonAdapter.notifyCategoryDataSetChanged();
                
                if(mOnRefreshSharingPersonListener != null){
                    mOnRefreshSharingPersonListener.success();
                }
                
                break;
            default:
                break;
        }
        // Every callback returns false.
        return false;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String message) {
        // Categories use the Progress default error view, while the person list gets a no-wifi
        // icon, a message and a button label. Either way, the matching refresh listener is told
        // error().
        request.setRestCallback(null);
        switch (request.getId()) {
            case REQUEST_LIST_REMIND_CATEGORIES:
                mOARemindCategoryProgress.error();
                
                if(mOnRefreshCategoriesListener != null){
                    mOnRefreshCategoriesListener.error();
                }
                
                break;
            case REQUEST_SHARING_PERSONS:
                mOARemindPersonProgress.error(R.drawable.uikit_blankpage_no_wifi_icon, "网络连接异常", "重试");
                
                if(mOnRefreshSharingPersonListener != null){
                    mOnRefreshSharingPersonListener.error();
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // Only the QUIT state is handled; other states leave the views and the callback untouched.
        switch (state) {
            case QUIT:
                request.setRestCallback(null);
                
                switch (request.getId()) {
                    case REQUEST_LIST_REMIND_CATEGORIES:
                        // Categories show the network-blocked view on QUIT, whose retry
                        // re-requests them.
                        mOARemindCategoryProgress.networkblocked();
                        
                        if(mOnRefreshCategoriesListener != null){
                            mOnRefreshCategoriesListener.error();
                        }
                        
                        break;
                    case REQUEST_SHARING_PERSONS:
                        // Persons show the same error view as in onRestError.
                        mOARemindPersonProgress.error(R.drawable.uikit_blankpage_no_wifi_icon, "网络连接异常", "重试");
                        
                        if(mOnRefreshSharingPersonListener != null){
                            mOnRefreshSharingPersonListener.error();
                        }
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
    }
    
    public boolean isShowing(){
        return mOARemindPopupWindow.isShowing();
    }
    
    public void dismiss(){
        mOARemindPopupWindow.dismiss();
    }
    
    /**
     * Replaces any earlier listener; null stops forwarding, because every forward is null-checked.
     */
    public void setOnItemClickListener(OnItemClickListenr listener) {
        this.mOnItemClickListener = listener;
    }

    /**
     * Stores the listener before requesting, so this response and later ones (including Progress
     * retries) reach it; a newer call replaces it.
     */
    public void refreshSharingPersons(OnRefreshListener onRefreshListener) {
        this.mOnRefreshSharingPersonListener = onRefreshListener;
        listSharingPersons();
    }

    /**
     * Same pattern as refreshSharingPersons, for the category list.
     */
    public void refreshCategories(OnRefreshListener onRefreshListener) {
        this.mOnRefreshCategoriesListener = onRefreshListener;
        listRemindCategories();
    }

    public void setOnDismissListener(OnDismissListener listener) {
        mOnDismissListener = listener;
    }

    /**
     * The adapters are created during construction, so the null check matters only for a
     * half-built instance. The result is whatever the adapter reports as selected, possibly null.
     */
    public OARemindCategoryBean getSelectedCategory(){
        return mOARemindCategoryAdapter == null ? null : mOARemindCategoryAdapter.getSelectedCategory();
    }
    
    public SharingPersonDTO getSelctedSharingPerson(){
        return mOaRemindPersonAdapter == null ? null : mOaRemindPersonAdapter.getSelctedSharingPerson();
    }
}
