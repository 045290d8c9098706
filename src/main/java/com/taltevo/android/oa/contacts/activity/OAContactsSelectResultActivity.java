/*
 * Shows a list of chosen contact entries that the caller hands over through
 * ListUtils.selectedStaticList, and lets the user delete entries or add more. Adding opens a
 * bottom dialog whose choices start the department, label or employee picker for request code
 * 10001. onActivityResult merges the picker's returned static list into the adapter. finish writes
 * a copy of the adapter list back to the same static field for the caller. A contact-info request
 * runs alongside to put watermark text over the list.
 */
package com.taltevo.android.oa.contacts.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.contacts.ContactHelper;
import com.taltevo.android.contacts.rest.GetRelevantContactInfoRequest;
import com.taltevo.android.core.app.ModuleApplication;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.oa.contacts.adapter.OAContactsMultiSelectedAdapter;
import com.taltevo.android.oa.contacts.bean.OAContactsSelectParamenter;
import com.taltevo.android.oa.contacts.bean.OAContactsSelectResultParamenter;
import com.taltevo.android.oa.contacts.bean.OAContactsSelected;
import com.taltevo.android.oa.contacts.utils.ListUtils;
import com.taltevo.android.oa.contacts.utils.OAContactsSelectedOrderCollections;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.dialog.BottomDialog;
import com.taltevo.android.sdk.widget.dialog.BottomDialogItem;
import com.taltevo.android.utils.TintUtils;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.ui.user.GetRelevantContactInfoCommand;
import com.taltevo.rest.ui.user.SceneContactV2DTO;
import com.taltevo.rest.ui.user.UserGetRelevantContactInfoRestResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class OAContactsSelectResultActivity extends BaseFragmentActivity implements UiProgress.Callback, RestCallback {

    /**
     * Default title, kept when the intent carries no "title" extra.
     */
    public String mTitle = "结果页";

    /**
     * Starts as the workbench org id and is replaced by the "organizationId" extra when present;
     * the value is passed to the pickers and to the contact-info request.
     */
    public long mOrganizationId = WorkbenchHelper.getOrgId();
    public long mAppId;

    /**
     * Chooses how picker results are merged in onActivityResult: 1 replaces entries of the picked
     * type, any other value prepends the results.
     */
    public int mMode;

    /**显示那些类型添加选项*/
    public int mDrinkType = 3;
    /**记录用户所选的类型*/
    public int mCurrentSelectType;

    public UiProgress mProgress;
    public TextView mTvSelectedCount;
    public FrameLayout mFlContainer;
    public RecyclerView mRvList;
    public LinearLayout mllAdd;
    public ImageView mIvAdd;

    /**
     * Holds the same list object that ListUtils.selectedStaticList held when parseArgument ran, so
     * sorting it in initData also reorders that shared list.
     */
    public List<OAContactsSelected> list;

    public OAContactsMultiSelectedAdapter selectedAdapter;

    /**
     * Built lazily on the first tap of the add row and reused afterwards, so its items reflect
     * mDrinkType at that moment.
     */
    public BottomDialog bottomDialog;

    /**
     * The preselected entries go through the static ListUtils field, not the Bundle, so
     * parseArgument must read it before anything else overwrites that field.
     */
    public static void actionActivityForResult(Activity activity, OAContactsSelectResultParamenter paramenter) {
        Intent intent = new Intent(activity, OAContactsSelectResultActivity.class);
        Bundle bundle = new Bundle();
        bundle.putLong("organizationId", paramenter.getOrganizationId());
        bundle.putLong("appId", paramenter.getAppId());
        bundle.putString("title", paramenter.getTitle());
        bundle.putInt("oa_contacts_drink_type", paramenter.getDrinkType());
        bundle.putInt("mode", paramenter.getMode());
        ListUtils.selectedStaticList = paramenter.getPreprocessList();

        intent.putExtras(bundle);
        activity.startActivityForResult(intent, paramenter.getRequestCode());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oa_contacts_select_result);
        initialize();
    }

    /**
     * Order matters: initlistener and initData use the adapter, views and UiProgress that initView
     * creates.
     */
    private void initialize() {
        parseArgument();
        initView();
        initlistener();
        initData();

    }

    /**
     * With no extras, the field defaults stay and list stays null, so initData shows nothing.
     */
    private void parseArgument() {
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            mTitle = bundle.getString("title", mTitle);
            mOrganizationId = bundle.getLong("organizationId", mOrganizationId);
            mDrinkType = bundle.getInt("oa_contacts_drink_type", mDrinkType);
            mAppId = bundle.getLong("appId", 0);
            mMode = bundle.getInt("mode", 0);
            list = ListUtils.selectedStaticList;
            setTitle(mTitle);
        }
    }

    private void initlistener() {
        // Removes the tapped entry by its position in the adapter's list, then rewrites the count
        // label from that list's size, or a bare label when it is empty.
        selectedAdapter.setOnDeleteClickListener((info, groupPosition) -> {
            List<OAContactsSelected> list = selectedAdapter.getList();
            if (list != null && !list.isEmpty()) {
                int index = list.indexOf(info);
                if (index > -1) {
                    selectedAdapter.itemRemoved(index);
                }
            }
            if (!list.isEmpty()) {
                mTvSelectedCount.setText(String.format("已选（%1$d）", list.size()));
            } else {
                mTvSelectedCount.setText("已选");
            }
        });

        mllAdd.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // The dialog opens only when mDrinkType is above 2, and only values 4 to 7 add
                // items. For example, 5 offers ids 1 and 3, which start the department picker and
                // the employee picker.
                if (mDrinkType > 2) {
                    if (bottomDialog == null) {
                        ArrayList<BottomDialogItem> list = new ArrayList<>();
                        if (mDrinkType == 4) {
                            list.add(new BottomDialogItem(1, "部门"));
                            list.add(new BottomDialogItem(2, "标签"));
                        } else if (mDrinkType == 5) {
                            list.add(new BottomDialogItem(1, "部门"));
                            list.add(new BottomDialogItem(3, "员工"));
                        } else if (mDrinkType == 6) {
                            list.add(new BottomDialogItem(2, "标签"));
                            list.add(new BottomDialogItem(3, "员工"));
                        } else if (mDrinkType == 7) {
                            list.add(new BottomDialogItem(1, "部门"));
                            list.add(new BottomDialogItem(2, "标签"));
                            list.add(new BottomDialogItem(3, "员工"));
                        }

                        bottomDialog = new BottomDialog(OAContactsSelectResultActivity.this, list);
                        // Each picker gets the current adapter list as its preselection,
                        // selectType 2, the current mode and request code 10001, which
                        // onActivityResult checks for.
                        bottomDialog.setOnBottomDialogClickListener(item -> {

                            List<OAContactsSelected> list1 = selectedAdapter.getList();
                            OAContactsSelectParamenter paramenter = new OAContactsSelectParamenter();
                            paramenter.setOrganizationId(mOrganizationId);
                            paramenter.setAppId(mAppId);
                            paramenter.setSelectType(2);
                            paramenter.setPreprocessList(list1);
                            paramenter.setMode(mMode);
                            paramenter.setRequestCode(10001);
                            paramenter.setCanChooseUnSignup(false);

                            // Saved before launch because the result callback carries no type, and
                            // mode 1 needs it to know which entries to replace.
                            mCurrentSelectType = item.getId();

                            switch (item.getId()) {
                                case 1:
                                    OAContactsDepartmentSelectActivity.actionActivityForResult(OAContactsSelectResultActivity.this, paramenter);
                                    break;
                                case 3:
                                    OAContactsSelectActivity.actionActivityForResult(OAContactsSelectResultActivity.this, paramenter);
                                    break;
                                case 2:
                                    OAContactsLabelSelectActivity.actionActivityForResult(OAContactsSelectResultActivity.this, paramenter);
                                    break;
                                default:
                                    break;
                            }
                        });
                        bottomDialog.setMessage("请选择添加种类");
                    }
                    bottomDialog.show();
                }
            }
        });
    }

    private void initData() {
        // Started first and runs in the background; its reply only sets the watermark and does not
        // change the list.
        getCurrentContactRealInfo();

        if (list != null && !list.isEmpty()) {

            // Sorted before display so the order follows OAContactsSelectedOrderCollections rather
            // than the order the caller supplied.
            Collections.sort(list, new OAContactsSelectedOrderCollections());
            selectedAdapter.setList(list);

            mTvSelectedCount.setText(String.format("已选（%1$d）", list.size()));
            loadSuccess();
        }
    }

    private void initView() {
        mTvSelectedCount = (TextView) findViewById(R.id.tv_selected_count);
        mFlContainer = (FrameLayout) findViewById(R.id.fl_container);
        mRvList = (RecyclerView) findViewById(R.id.rv_list);
        mllAdd = (LinearLayout) findViewById(R.id.ll_add);
        mIvAdd = (ImageView) findViewById(R.id.iv_add);
        // mutate() gives this drawable its own state, so tinting it does not change other users of
        // the same resource.
        Drawable drawable = getResources().getDrawable(R.drawable.organization_select_mixing_add_icon).mutate();
        TintUtils.tintDrawable(drawable, ContextCompat.getColor(this, R.color.sdk_color_theme));
        mIvAdd.setImageDrawable(drawable);
        mRvList.setLayoutManager(new LinearLayoutManager(this));
        selectedAdapter = new OAContactsMultiSelectedAdapter();
        mRvList.setAdapter(selectedAdapter);


        mProgress = new UiProgress(this, this);
        mProgress.attach(mFlContainer, mRvList);
        // Starts in the empty state; initData switches to success only when the incoming list has
        // entries.
        loadSuccessButEmpty();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Only OK results are handled here; any other result code goes to the base class
        // unchanged.
        if (RESULT_OK == resultCode) {
            if (requestCode == 10001) {
                List<OAContactsSelected> selectedList = selectedAdapter.getList();
                // The picker returns its selection through the same static field this activity was
                // given.
                List<OAContactsSelected> newList = ListUtils.selectedStaticList;
                if (mMode == 1) {
                    //替换已选列表中对应类型的数据
                    List<OAContactsSelected> list = clearListByType(selectedList, mCurrentSelectType);
                    if (CollectionUtils.isNotEmpty(newList)) {
                        list.addAll(newList);
                    }
                    Collections.sort(list, new OAContactsSelectedOrderCollections());
                    //设置当前页面数据
                    selectedAdapter.setList(list);
                    if (CollectionUtils.isNotEmpty(list)) {
                        loadSuccess();
                    } else {
                        loadSuccessButEmpty();
                    }
                    return;
                }

                // In other modes an empty or null return leaves the list as it is. Otherwise the
                // new entries are put at the front and then sorted, so their final position comes
                // from the comparator.
                if (CollectionUtils.isNotEmpty(newList)) {
                    if (selectedList == null) {
                        //如果已选列表为空
                        selectedList = newList;
                    } else {
                        selectedList.addAll(0, newList);
                    }
                    Collections.sort(selectedList, new OAContactsSelectedOrderCollections());
                    selectedAdapter.setList(selectedList);
                    loadSuccess();
                    mTvSelectedCount.setText(String.format("已选（%1$d）", selectedList.size()));
                }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, intent);
        }
    }


    private void loadSuccess() {
        mProgress.loadingSuccess();
    }

    private void loadSuccessButEmpty() {
        mProgress.loadingSuccessButEmpty(R.drawable.uikit_blankpage_empty_icon, "暂时还没有选择", null);
    }

    /**
     * Builds a new list, so the adapter's current list is not modified. A null input gives an
     * empty list, and only entries whose getType() differs from type are kept.
     */
    private List<OAContactsSelected> clearListByType(List<OAContactsSelected> list, int type) {
        List<OAContactsSelected> newList = new ArrayList<>();

        if (list != null) {
            for (OAContactsSelected contactsSelected : list) {
                if (contactsSelected.getType() != type) {
                    newList.add(contactsSelected);
                }
            }
        }

        return newList;
    }

    @Override
    public void finish() {
        // RESULT_OK and the static copy are set whenever the adapter holds a list, even an empty
        // one, so deleting every entry reaches the caller as an empty list.
        List<OAContactsSelected> selectedList = selectedAdapter.getList();

        if (selectedList != null) {
            ListUtils.selectedStaticList = new ArrayList<>(selectedList);
            setResult(RESULT_OK);
        }

        super.finish();
    }

    /**
     * The three UiProgress callbacks do nothing, so empty, error and network-blocked states only
     * show the UiProgress view.
     */
    @Override
    public void todoAfterEmpty() {

    }

    @Override
    public void todoAfterError() {

    }

    @Override
    public void todoAfterNetworkBlocked() {

    }

    //请求当前联系人信息，用于设置水印
    public void getCurrentContactRealInfo() {
        // Uses the application context for the request, while this activity receives the callback.
        GetRelevantContactInfoCommand command = new GetRelevantContactInfoCommand();

        command.setOrganizationId(mOrganizationId);
        RestRequestBase request = new GetRelevantContactInfoRequest(ModuleApplication.getContext(), command);
        request.setRestCallback(OAContactsSelectResultActivity.this);
        executeRequest(request.call());
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String message) {
        return false;
    }

    @Override
    public boolean onRestComplete(RestRequestBase restRequestBase, RestResponseBase response) {
        // Responses of other types, and a null contact, leave the list without a watermark.
        if (response instanceof UserGetRelevantContactInfoRestResponse) {
            SceneContactV2DTO contact = ((UserGetRelevantContactInfoRestResponse) response).getResponse();
            if (contact != null) {
                ContactHelper.setWaterMarkText(ContactHelper.parseWaterMarkText(contact), mRvList);
            }
        }
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase restRequestBase, RestRequestBase.RestState restState) {

    }
}
