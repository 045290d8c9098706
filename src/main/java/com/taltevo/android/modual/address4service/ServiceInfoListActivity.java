/*
 * Shows a sectioned list of addresses to pick from and returns the chosen contact, address, id and
 * tag to the caller. items backs the adapter: scene addresses under their header come first, then
 * a header followed by the service addresses loaded from the server. services remembers that
 * loaded part, so a reload can swap it out. This activity is the single RestCallback for both the
 * list and delete requests, and it tells them apart by request id. A menu toggle switches edit
 * mode, where rows can be deleted after a confirmation. The claim row opens
 * ServiceAddressClaimActivity, and a completely empty list opens it automatically.
 */
package com.taltevo.android.modual.address4service;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.app.AlertDialog;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.modual.address4service.adapter.ServiceInfoAdapter;
import com.taltevo.android.rest.address.DeleteServiceAddressRequest;
import com.taltevo.android.rest.user.GetUserRelateServiceAddressRequest;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.mildlistener.OnMildItemClickListener;
import com.taltevo.android.vendor.main.view.UiSceneView;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.address.DeleteServiceAddressCommand;
import com.taltevo.rest.openapi.UserServiceAddressDTO;
import com.taltevo.rest.user.GetUserRelateServiceAddressRestResponse;

import java.util.ArrayList;
import java.util.List;

public class ServiceInfoListActivity extends BaseFragmentActivity implements RestCallback {


    /**
     * These ids are read back through request.getId() in both REST callbacks to pick the branch.
     */
    private static final int REST_ID_SERVICE_ADDRESS_LIST = 1;
    private static final int REST_ID_SERVICE_ADDRESS_DELETE = 2;

    private ListView listView;
    private LinearLayout layoutClaim;
    /**
     * The adapter holds this same list, so it is changed in place and each change is followed by
     * notifyDataSetChanged.
     */
    private List<IServiceAddressItem> items = new ArrayList<>();
    private List<IServiceAddressItem> sceneAddressList = new ArrayList<>(); // 场景地址，企业、家庭
    /**
     * This holds the loaded rows plus their header, kept so that a reload removes exactly these
     * instances from items.
     */
    private List<IServiceAddressItem> services = new ArrayList<>();// 服务地址列表

    private UiSceneView uiSceneView;
    private FrameLayout layoutContainer;
    private ServiceInfoAdapter adapter;

    private boolean isEditMode = false;
    private String name;
    private String cellphone;
    /**
     * Read from the start Intent and 0 when absent, then handed to the adapter.
     */
    private long curAddressId; // 当前正在使用的服务地址id


    /**
     * One code is used for a claim the user opened, the other for a claim opened because the list
     * was empty; onActivityResult handles their results differently.
     */
    private static final int REQUEST_CODE_CLAIM_SERVICE_ADDRESS = 0x1;
    private static final int REQUEST_CODE_ADDRESS_NULL = 0x2;

    public static final String KEY_SERVICE_NAME = "key_service_name";
    public static final String KEY_SERVICE_CELLPHONE = "key_service_cellphone";
    public static final String KEY_SERVICE_ADDRESS = "service_address";
    public static final String KEY_SERVICE_ADDRESS_TAG = "service_address_tag";
    public static final String KEY_SERVICE_ADDRESS_ID = "service_address_id";

    public static Intent buildIntent(Activity starter){
        Intent intent = new Intent(starter, ServiceInfoListActivity.class);
        return intent;
    }

    /**
     * 通过id来标明当前使用的服务地址
     */
    public static Intent buildIntent(Activity starter, long addressId){
        Intent intent = new Intent(starter, ServiceInfoListActivity.class);
        intent.putExtra(KEY_SERVICE_ADDRESS_ID, addressId);
        return intent;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_info_list);
        initViews();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        initData();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_action_done, menu);
        // The title reads 完成 in edit mode and 编辑 otherwise. invalidateOptionsMenu rebuilds the
        // menu after each toggle so the title follows the mode.
        if(isEditMode){
            menu.findItem(R.id.menu_action_done).setTitle("完成");
        }else{
            menu.findItem(R.id.menu_action_done).setTitle("编辑");
        }
        return true;
    }

    @Override
    public boolean onOptionsItemMildSelected(MenuItem item) {
        boolean handled = false;
        if(item.getItemId() == R.id.menu_action_done){
            // Toggling flips both the menu title and the adapter's row mode. The adapter is null
            // until initData runs in onPostCreate.
            isEditMode = !isEditMode;
            invalidateOptionsMenu();
            if(adapter != null)
                adapter.setEditMode(isEditMode);
            handled = true;
        }
        return handled ? handled : super.onOptionsItemMildSelected(item);
    }

    private void initViews() {
        listView = (ListView) findViewById(R.id.listView);
        layoutClaim = (LinearLayout) findViewById(R.id.layout_claim);
        layoutClaim.setOnClickListener(mMildClickListener);

        layoutContainer = (FrameLayout)findViewById(R.id.layout_container);
        // The scene view wraps listView, and retry reloads only the server addresses; the scene
        // rows stay in items.
        UiSceneView uiSceneView = new UiSceneView(this, listView);
        uiSceneView.setOnRetryListener(new UiSceneView.OnUiSceneRetryListener() {
            @Override
            public void onUiSceneRetry() {
                loadServiceAddress();
            }
        });
        layoutContainer.addView(uiSceneView.getView());
        this.uiSceneView = uiSceneView;
    }

    /**
     * 初始化一些信息，显示固定场景地址，下拉是服务地址列表
     * 1.公司，2.家
     */
    private void initData() {
        // The id must be read before the adapter is created, because the adapter is given it right
        // away.
        curAddressId = getIntent().getLongExtra(ServiceInfoListActivity.KEY_SERVICE_ADDRESS_ID, 0);
        adapter = new ServiceInfoAdapter(this, items, onItemDelete);
        adapter.setCurAddressId(curAddressId);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(mOnMildItemClickListener);
        name = ServiceAddressUtils.getDefaultName(this);
        cellphone = ServiceAddressUtils.getDefaultPhone(this);
        sceneAddressList.addAll(ServiceAddressUtils.getSceneCompanyAddress(this, name, cellphone));
        sceneAddressList.addAll(ServiceAddressUtils.getSceneFamilyAddress(this, name, cellphone));
        // The header is added only when the scene section has rows. With both helpers returning
        // empty lists, it is not added.
        if(sceneAddressList.size() > 0){
            sceneAddressList.add(0, new ServiceHeaderInfo("认证地址", "*认证地址不可编辑"));
        }
        items.addAll(sceneAddressList);
        adapter.notifyDataSetChanged();
        loadServiceAddress();
    }

    private void loadServiceAddress() {
        // The loading state is replaced in onRestComplete or onRestError.
        uiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING);
        GetUserRelateServiceAddressRequest request = new GetUserRelateServiceAddressRequest(this);
        request.setId(REST_ID_SERVICE_ADDRESS_LIST);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    private void deleteServiceAddress(ServiceInfoItem item){
        DeleteServiceAddressCommand cmd = new DeleteServiceAddressCommand();
        cmd.setId(item.targetId);
        DeleteServiceAddressRequest request = new DeleteServiceAddressRequest(this, cmd);
        // The item rides on the request so that the delete callback can remove that exact instance
        // from items.
        request.setServiceInfoItem(item);
        request.setId(REST_ID_SERVICE_ADDRESS_DELETE);
        request.setRestCallback(this);
        executeRequest(request.call());
        // The progress indicator is hidden again in both the success and the error callback.
        showProgress();
    }

    private OnMildItemClickListener mOnMildItemClickListener = new OnMildItemClickListener() {
        @Override
        public void onMildItemClick(AdapterView<?> parent, View view, int position, long id) {
            if(adapter.isHeader(position)){
                return;
            }else{
                IServiceAddressItem item = (IServiceAddressItem) listView.getItemAtPosition(position);
                if(item != null){
                    if(item instanceof ServiceInfoItem){
                        // In edit mode a tap on a row leaves edit mode instead of selecting it.
                        // Rows that are not ServiceInfoItem do nothing.
                        if(isEditMode){
                            isEditMode = !isEditMode;
                            invalidateOptionsMenu();
                            if(adapter != null)
                                adapter.setEditMode(isEditMode);
                        }else{
                            ServiceInfoItem infoItem = (ServiceInfoItem) item;
                            result(infoItem.name, infoItem.cellphone, infoItem.address, infoItem.targetId, infoItem.addressTag);
                        }
                    }
                }
            }
        }
    };

    /**
     * Sends the choice back under the KEY_SERVICE_* extras with RESULT_OK and closes the screen.
     */
    private void result(String name, String cellPhone, String address, long targetId, String addressTag){
        Intent i = new Intent();
        i.putExtra(KEY_SERVICE_NAME, name);
        i.putExtra(KEY_SERVICE_CELLPHONE, cellPhone);
        i.putExtra(KEY_SERVICE_ADDRESS, address);
        i.putExtra(KEY_SERVICE_ADDRESS_ID, targetId);
        i.putExtra(KEY_SERVICE_ADDRESS_TAG, addressTag);
        setResult(RESULT_OK, i);
        finish();
    }

    ServiceInfoAdapter.OnItemDelete onItemDelete = new ServiceInfoAdapter.OnItemDelete() {
        @Override
        public void onDelete(final ServiceInfoItem serviceInfoItem) {
            // Deletion runs only after the user confirms in the dialog.
            if(serviceInfoItem != null){
                new AlertDialog.Builder(ServiceInfoListActivity.this)
                        .setTitle("提示")
                        .setMessage("确定删除该地址？")
                        .setNegativeButton(R.string.button_cancel, null)
                        .setPositiveButton(R.string.button_confirm, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                deleteServiceAddress(serviceInfoItem);
                            }
                        })
                        .create().show();
            }
        }
    };

    private MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            switch (v.getId()){
                case R.id.layout_claim:
                    ServiceAddressClaimActivity.actionForResult(ServiceInfoListActivity.this, REQUEST_CODE_CLAIM_SERVICE_ADDRESS);
                    break;
            }
        }
    };

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        switch (request.getId()){
            case REST_ID_SERVICE_ADDRESS_LIST:
                uiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_SUCCESS);
                // Old server rows, their header included, are removed before rebuilding. The scene
                // rows are different instances, so they stay.
                items.removeAll(services);
                services.clear();
                List<UserServiceAddressDTO> dtoList = ((GetUserRelateServiceAddressRestResponse)response).getResponse();
                if(dtoList != null && dtoList.size() > 0){
                    for(UserServiceAddressDTO dto : dtoList){
                        // A missing name or phone falls back to the cached user's defaults read in
                        // initData.
                        String userName = dto.getUserName() == null ? name : dto.getUserName();
                        String cellPhone = dto.getCallPhone() == null ? cellphone : dto.getCallPhone();
                        String address = dto.getAddress();
                        services.add(new ServiceInfoItem(userName, cellPhone, address, IServiceAddressItem.SOURCE_TYPE_SERVICE, dto.getId()));
                    }
                    if(services.size() > 0){
                        // The header goes in only when at least one server row exists.
                        services.add(0, new ServiceHeaderInfo("自定义地址", ""));
                    }

                    items.addAll(services);
                    if(adapter != null)
                        adapter.notifyDataSetChanged();
                }
                // When there are no scene rows and the server returns none, the claim screen opens
                // automatically and the empty state is shown behind it.
                if(items.size() == 0){
                    ServiceAddressClaimActivity.actionForResult(ServiceInfoListActivity.this, REQUEST_CODE_ADDRESS_NULL);
                    uiSceneView.updateUIStatus(UiSceneView.UiScene.EMPTY);
                    overridePendingTransition(0,0);
                }
                break;
            case REST_ID_SERVICE_ADDRESS_DELETE:
                hideProgress();
                DeleteServiceAddressRequest deleteRequest = (DeleteServiceAddressRequest) request;
                ServiceInfoItem item = deleteRequest.getItem();
                if(item != null){
                    // The index is taken before removal, so index-1 is the row above the deleted
                    // one and index is the row that followed it.
                    int index = items.indexOf(item);
                    items.remove(item);
                    // drop the section header only once its section has no items left
                    if(index-1 >= 0 && index-1 < items.size() && items.get(index-1) instanceof ServiceHeaderInfo
                            && (index >= items.size() || items.get(index) instanceof ServiceHeaderInfo)){
                        // With [header, A], deleting A gives index 1 and leaves [header]; since
                        // index 1 equals the size, the header goes too. With [header, A, B],
                        // deleting A leaves B at index 1, so the header stays.
                        items.remove(index-1);
                    }
                    if(items.size() == 0){
                        uiSceneView.updateUIStatus(UiSceneView.UiScene.EMPTY);
                    }
                    if(adapter != null)
                        adapter.notifyDataSetChanged();
                }
                break;
        }
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int error, String errorDescription) {
        switch (request.getId()){
            case REST_ID_SERVICE_ADDRESS_LIST:
                // If the list load fails but scene rows exist, they are shown as a normal list.
                // Otherwise the failed state offers a retry.
                if(sceneAddressList.size() > 0){
                    uiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_SUCCESS);
                }else{
                    uiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_FAILED);
                }
                break;
            case REST_ID_SERVICE_ADDRESS_DELETE:
                hideProgress();
                break;
        }
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode == RESULT_OK){
            switch (requestCode){
                // For the automatically opened claim, data is set only after a save, so the list
                // is reloaded. A confirmed back returns no data, and since there is nothing to
                // pick, this screen closes as cancelled.
                case REQUEST_CODE_ADDRESS_NULL:
                    if(data != null){
                        loadServiceAddress();
                    }else{
                        setResult(RESULT_CANCELED);
                        finish();
                        overridePendingTransition(0,0);
                    }
                    break;
                case REQUEST_CODE_CLAIM_SERVICE_ADDRESS:
                    // A confirmed back from a user-opened claim leaves the list as it is.
                    if(data != null){
                        loadServiceAddress();
                    }
                    break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back always reports RESULT_CANCELED, so the caller receives no address.
        setResult(RESULT_CANCELED);
        super.onBackPressed();
    }
}
