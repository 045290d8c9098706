/*
 * Lets the user pick stock items from a warehouse and returns them as JSON to the screen that
 * launched it. On view creation it reads the owner and any earlier choices from the arguments,
 * asks the server for the owner's warehouses, and then asks for the first warehouse's stock.
 * onRestComplete tells the two responses apart by request id. Picking another warehouse in the
 * bottom dialog, or typing in the search box, queries stock again for the selected warehouse. Item
 * taps add entries to or remove them from mWarhouseChooses, which the OK button serializes under
 * KEY_CHOOSES_CODE into the activity result.
 */
package com.taltevo.android.vendor.modual.propertyrepair;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.core.log.Utils;
import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.decorator.DividerItemDecoration;
import com.taltevo.android.sdk.widget.dialog.BottomDialogItem;
import com.taltevo.android.sdk.widget.dialog.BottomUiDialog;
import com.taltevo.android.vendor.modual.propertyrepair.adapter.WarehousesAdapter;
import com.taltevo.android.vendor.modual.propertyrepair.model.WarehouseType;
import com.taltevo.android.vendor.modual.propertyrepair.rest.SearchWarehouseStocksRequest;
import com.taltevo.android.vendor.modual.propertyrepair.rest.SearchWarehousesRequest;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.warehouse.SearchWarehouseStocksCommand;
import com.taltevo.rest.warehouse.SearchWarehouseStocksRestResponse;
import com.taltevo.rest.warehouse.SearchWarehousesCommand;
import com.taltevo.rest.warehouse.SearchWarehousesRestResponse;
import com.taltevo.rest.warehouse.WarehouseDTO;
import com.taltevo.rest.warehouse.WarehouseStockDTO;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class WarehouseAddFragment extends BaseFragment implements RestCallback, UiProgress.Callback, WarehousesAdapter.OnItemClickListener {

    /**
     * Ids set on each outgoing request and switched on in onRestComplete; REQUEST_WAREHOUSE_RESULT
     * is the activity request code used by actionActivity.
     */
    public static final int REQUEST_SEARCH_WAREHOUSES = 2;
    public static final int REQUEST_SEARCH_WAREHOUSES_STOCKS = 3;
    public static final int REQUEST_WAREHOUSE_RESULT = 4;
    public UiProgress mProgress;
    public Integer mNamespaceId;
    public Long mOwnerId;
    public String mOwnerType;
    public TextView mTvWarehouseCancel;
    public TextView mTvWarehouseOk;
    public RecyclerView mRecyclerView;
    public TextView mTvWarehouseName;
    public RelativeLayout mRltTitle;
    public BottomUiDialog mBottomDialog;
    public EditText mEtSearch;
    /**
     * Warehouses from the last list response; bottom dialog item ids are index + 1 into this list.
     */
    public List<WarehouseDTO> mWarehouseDTOs;
    /**
     * Warehouse whose stock is shown; it is the first warehouse after loading and is replaced by
     * dialog picks, and its owner and id feed every stock search.
     */
    public WarehouseDTO mSelectWarehouseDto;
    /**
     * Extra key used both for the incoming JSON of earlier choices and for the JSON returned on
     * OK.
     */
    public final static String KEY_CHOOSES_CODE = "key_chooses_code";
    public WarehousesAdapter mAdapter;
    /**
     * Running selection; it is replaced by the parsed argument JSON when present and handed to
     * each new adapter.
     */
    public List<WarehouseType> mWarhouseChooses = new ArrayList<>();
    /**
     * True when the latest stock search came from typing, so an empty result keeps the search box
     * visible for another keyword.
     */
    public Boolean isSearchResponse = false;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_warehouse_add,null);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        // Order matters: loadData uses the views and progress from initView and the owner fields
        // from parseArg.
        initView(view);
        parseArg();
        loadData();
    }

    private void loadData() {
        // The divider is drawn under every row, including the last.
        RecyclerView.ItemDecoration itemDecoration = new DividerItemDecoration(getContext(), 1, ContextCompat.getDrawable(getContext(), R.drawable.layer_list_divider_with_margin_xl));
        ((DividerItemDecoration) itemDecoration).setLastDividerEnable(true);
        mRecyclerView.addItemDecoration(itemDecoration);
        RecyclerView.LayoutManager layoutManaver = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(layoutManaver);
        // Loading state stays until the warehouse list answers; the success, empty or network
        // states are set in the REST callbacks.
        mProgress.loading();
        searchWarehouses(mOwnerType, mOwnerId);
        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit sends a stock search against the selected warehouse with the typed
                // text as keyword.
                isSearchResponse = true;
                SearchWarehouseStocks(mSelectWarehouseDto.getOwnerType(), mSelectWarehouseDto.getOwnerId(), mSelectWarehouseDto.getId(), s.toString());
            }
        });
    }

    /**
     * Asks for the owner's warehouses in the current community; the answer arrives in
     * onRestComplete under REQUEST_SEARCH_WAREHOUSES.
     */
    private void searchWarehouses(String ownerType, long ownerId) {
        SearchWarehousesCommand cmd = new SearchWarehousesCommand();
        cmd.setNamespaceId(mNamespaceId);
        cmd.setOwnerType(ownerType);
        cmd.setOwnerId(ownerId);
        cmd.setCommunityId(CommunityHelper.getCommunityId());
        // Anchor 0 requests the first page; no later pages are requested anywhere here.
        cmd.setPageAnchor(0l);
        SearchWarehousesRequest request = new SearchWarehousesRequest(getContext(), cmd);
        request.setId(REQUEST_SEARCH_WAREHOUSES);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    /**
     * Asks for one warehouse's stock, optionally filtered by name; the answer arrives under
     * REQUEST_SEARCH_WAREHOUSES_STOCKS.
     */
    private void SearchWarehouseStocks(String ownerType, long ownerId, long warehouseId, String keyword) {
        SearchWarehouseStocksCommand cmd = new SearchWarehouseStocksCommand();
        cmd.setNamespaceId(mNamespaceId);
        cmd.setOwnerType(ownerType);
        cmd.setOwnerId(ownerId);
        cmd.setWarehouseId(warehouseId);
        // An empty keyword sends no name filter, which is how the unfiltered stock list is
        // requested.
        if (!Utils.isEmpty(keyword)) {
            cmd.setName(keyword);
        }
        cmd.setPageAnchor(0l);
        cmd.setCommunityId(CommunityHelper.getCommunityId());
        SearchWarehouseStocksRequest request = new SearchWarehouseStocksRequest(getContext(), cmd);
        request.setId(REQUEST_SEARCH_WAREHOUSES_STOCKS);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    private void parseArg() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Bundle number getters return 0 when the key is absent.
            mNamespaceId = bundle.getInt("namespaceId");
            mOwnerId = bundle.getLong("ownerId");
            mOwnerType = bundle.getString("ownerType");
            // A non-empty JSON array restores earlier choices, e.g. a list returned by a previous
            // OK can be passed back in and is then given to the adapter.
            String string = bundle.getString(KEY_CHOOSES_CODE,"");
            if (!Utils.isEmpty(string)){
                Gson gson = GsonHelper.newGson();
                mWarhouseChooses = gson.fromJson(string,new TypeToken<List<WarehouseType>>(){}.getType());

            }
        }
    }

    private void initView(View view) {
        mTvWarehouseCancel = view.findViewById(R.id.tv_warehouse_cancel);
        mTvWarehouseOk = view.findViewById(R.id.tv_warehouse_ok);
        mTvWarehouseName = view.findViewById(R.id.tv_warehouse_name);
        mRecyclerView = view.findViewById(R.id.recycler_warehouse);
        mTvWarehouseName.setOnClickListener(mMildClickListener);
        mRltTitle = view.findViewById(R.id.rlt_warehouse_container);
        mEtSearch = view.findViewById(R.id.et_warehouse_search);
        FrameLayout root_container = view.findViewById(R.id.root_container);
        View content_container = view.findViewById(R.id.content_container);
        mProgress = new UiProgress(getContext(), this);
        mProgress.attach(root_container, content_container, View.GONE);
        mTvWarehouseOk.setOnClickListener(mMildClickListener);
        mTvWarehouseCancel.setOnClickListener(mMildClickListener);
        mEtSearch.clearFocus();
    }

   /**
    * Starts FragmentLaunch hosting this class by name, copies the caller's extras into the intent,
    * and uses REQUEST_WAREHOUSE_RESULT so the caller can read KEY_CHOOSES_CODE from the result.
    */
   public static void actionActivity(Context context, BaseFragment fragment, Bundle bundle){
        BaseFragmentActivity activity = (BaseFragmentActivity)context;
        Intent intent = new Intent(context, FragmentLaunch.class);
        intent.putExtra("fragmentName", WarehouseAddFragment.class.getName());
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        activity.startActivityFromFragment(fragment,intent,REQUEST_WAREHOUSE_RESULT);
    }


    public MildClickListener mMildClickListener = new MildClickListener() {

        @Override
        public void onMildClick(View v) {
            if (v.getId() == R.id.tv_warehouse_name) {
                initBottomDialog();
            } else if (v.getId() == R.id.llt_classification_select) {
            } else if (v.getId() == R.id.tv_warehouse_cancel) {
                // Cancel finishes without setting a result, so no choices are returned.
                getActivity().finish();
            } else if (v.getId() == R.id.tv_warehouse_ok){
                //结束activity、返回数据
                String jsonResult = GsonHelper.toJson(mWarhouseChooses);
                // OK returns the whole current selection as a JSON list, so earlier choices from
                // the arguments are included unless they were unticked.
                Intent intent = new Intent();
                intent.putExtra(KEY_CHOOSES_CODE,jsonResult);
                getActivity().setResult(Activity.RESULT_OK,intent);
                getActivity().finish();
            }
        }
    };

    private void initBottomDialog() {
        // The dialog is built once from mWarehouseDTOs and reused; later opens show the same
        // items.
        if (mBottomDialog == null) {
            ArrayList<BottomDialogItem> items = new ArrayList<>();
            for (int i = 0; i < mWarehouseDTOs.size(); i++) {     //仓库名称Item
                WarehouseDTO warehouseDTO = mWarehouseDTOs.get(i);
                // Ids start at 1 and the click handler maps back with id - 1; e.g. the third
                // warehouse gets id 3 and index 2.
                BottomDialogItem item = new BottomDialogItem(i + 1, warehouseDTO.getName());
                item.setSelect(i == 0 ? true : false);
                items.add(item);
            }
            mBottomDialog = new BottomUiDialog(getContext(), items);
            mBottomDialog.setMessage("选择仓库");
            mBottomDialog.setOnBottomDialogClickListener(new BottomUiDialog.OnBottomDialogClickListener() {
                @Override
                public void onClick(BottomDialogItem dialogItem) {
                    int id = dialogItem.getId();
                    mSelectWarehouseDto = mWarehouseDTOs.get(id - 1);
                    mTvWarehouseName.setText(mSelectWarehouseDto.getName());
                    // Clearing the text runs the TextWatcher, which sets isSearchResponse and
                    // sends a keyword search; the flag is then reset and an unfiltered search
                    // follows.
                    mEtSearch.setText("");
                    isSearchResponse = false;
                    SearchWarehouseStocks(mSelectWarehouseDto.getOwnerType(), mSelectWarehouseDto.getOwnerId(), mSelectWarehouseDto.getId(), "");
                }

                @Override
                public void onCancel() {

                }
            });
        }
        mBottomDialog.show();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        switch (request.getId()) {
            case REQUEST_SEARCH_WAREHOUSES:
                SearchWarehousesRestResponse warehousesRestResponse = (SearchWarehousesRestResponse) response;
                mWarehouseDTOs = warehousesRestResponse.getResponse().getWarehouseDTOs();
                if (mWarehouseDTOs != null && mWarehouseDTOs.size() > 0) {
                    // With a single warehouse there is nothing to choose, so the drawables and the
                    // click that opens the dialog are removed.
                    if (mWarehouseDTOs.size() == 1) {   //仓库数量为一，取消按钮
                        mTvWarehouseName.setCompoundDrawables(null, null, null, null);
                        mTvWarehouseName.setOnClickListener(null);
                    }
                    // The first warehouse is selected by default, and its unfiltered stock is
                    // requested.
                    mSelectWarehouseDto = mWarehouseDTOs.get(0);
                    mTvWarehouseName.setText(mSelectWarehouseDto.getName());
                    isSearchResponse = false;
                    SearchWarehouseStocks(mSelectWarehouseDto.getOwnerType(), mSelectWarehouseDto.getOwnerId(), mSelectWarehouseDto.getId(), "");//仓库id
                    mTvWarehouseName.setVisibility(View.VISIBLE);
                    mEtSearch.setVisibility(View.VISIBLE);
                } else {
                    // No warehouses means the picker and the search box are hidden and the empty
                    // message is shown.
                    mTvWarehouseName.setVisibility(View.GONE);
                    mEtSearch.setVisibility(View.GONE);
                    mProgress.loadingSuccessButEmpty("暂无物品，请联系仓库管理员添加物品");
                }
                break;
            case REQUEST_SEARCH_WAREHOUSES_STOCKS:
                SearchWarehouseStocksRestResponse restResponse = (SearchWarehouseStocksRestResponse) response;
                List<WarehouseStockDTO> stockDTOs = restResponse.getResponse().getStockDTOs();
                if (stockDTOs != null && stockDTOs.size() > 0) {
                    mProgress.loadingSuccess();
                    // A new adapter is built for each response with the current choice list, and
                    // this fragment is attached as its click listener each time.
                    mAdapter = new WarehousesAdapter(stockDTOs, mWarhouseChooses);
                    mRecyclerView.setAdapter(mAdapter);
                    mAdapter.setOnItemClickListener(this);
                    // Brings the search box back if an earlier empty unfiltered result hid it.
                    if (mEtSearch.getVisibility() != View.VISIBLE){
                        mEtSearch.setVisibility(View.VISIBLE);
                        mEtSearch.clearFocus();
                    }
                } else {
                    mProgress.loadingSuccessButEmpty("暂无物品，请联系仓库管理员添加物品");
                    // Only an empty unfiltered result hides the search box; after a keyword search
                    // the box stays, so the user can change the keyword.
                    if (!isSearchResponse){
                        mEtSearch.setVisibility(View.GONE);
                    }
                }
                break;
        }

        return false;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String message) {
        // A failure of either request shows the network-blocked state.
        mProgress.networkblocked();
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {

    }

    @Override
    public void todoAfterEmpty() {

    }

    @Override
    public void todoAfterError() {

    }

    @Override
    public void todoAfterNetworkBlocked() {

    }


    @Override
    public void onItemClick(boolean isChooses, int position, WarehouseStockDTO stockDTO) {
        if (isChooses) {
            // Records the stock item with the selected warehouse's id, its amount and its
            // reference price, then enables OK at full opacity.
            WarehouseType warehouseType = new WarehouseType();
            warehouseType.setId(stockDTO.getId());
            warehouseType.setMaterialId(stockDTO.getMaterialId());
            warehouseType.setChoosen(isChooses);
            warehouseType.setName(stockDTO.getMaterialName());
            warehouseType.setWareHouseId(mSelectWarehouseDto.getId());
            warehouseType.setAmount(stockDTO.getAmount());
            warehouseType.setReferencePrice(stockDTO.getReferencePrice());
            mWarhouseChooses.add(warehouseType);
            mTvWarehouseOk.setAlpha(1);
            mTvWarehouseOk.setEnabled(true);
        }else {
            // Removes every entry with the same material and warehouse, then keeps OK enabled only
            // if a remaining entry is still chosen; e.g. with A and B chosen, unticking A leaves B
            // so OK stays on, while unticking the only item dims OK to 0.3 and disables it.
            Boolean isEnabled = false;
            for (int i=0;i<mWarhouseChooses.size();i++){
                WarehouseType type = mWarhouseChooses.get(i);
                 if (type.getMaterialId().longValue() == stockDTO.getMaterialId().longValue() && type.getWareHouseId() == stockDTO.getWarehouseId().longValue()){
                     mWarhouseChooses.remove(i);
                     // Marked unchosen so that the isChoosen check below does not count the
                     // removed entry.
                     type.setChoosen(false);
                     // stay on this index so the element shifted into it is still checked
                     i--;
                 }
                 if (type.isChoosen()){
                     isEnabled =true;
                 }
            }
            if (!isEnabled){
                mTvWarehouseOk.setAlpha(0.3f);
                mTvWarehouseOk.setEnabled(false);
            }
        }


    }
}
