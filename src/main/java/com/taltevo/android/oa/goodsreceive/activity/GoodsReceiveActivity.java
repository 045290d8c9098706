/*
 * Lets the user request stock items from a warehouse: pick an item on a separate selection screen,
 * enter a quantity and a reason, then submit the request. On create it reads the launch extras,
 * binds the views, attaches listeners, then checks warehouse availability behind a UiProgress
 * loading overlay. The selection comes back from GoodsSelectActivity as JSON and is decoded into
 * mSelectDto. updateUI then sets mStock, and checkInputNumber clamps the quantity to that stock.
 * mSelectDto and mInputNumber together decide the submit button state. On a successful submit it
 * opens the workflow detail for the new flow and closes; other replies and errors show toasts or
 * dialogs.
 */
package com.taltevo.android.oa.goodsreceive.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.taltevo.android.R;
import com.taltevo.android.annotation.Router;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.oa.base.utils.SoftInputUtils;
import com.taltevo.android.oa.goodsreceive.model.bean.CommonSelectDto;
import com.taltevo.android.oa.goodsreceive.rest.CheckWarehouseAvailableRequest;
import com.taltevo.android.oa.goodsreceive.rest.RequestMaterialFromAppRequest;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.SubmitMaterialButton;
import com.taltevo.android.utils.ValidatorUtil;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.flow.FlowUserType;
import com.taltevo.rest.warehouse.ListCategoriesByWarehouseDTO;
import com.taltevo.rest.warehouse.ListWarehousesByCommunityCommand;
import com.taltevo.rest.warehouse.ListWarehousesByCommunityDTO;
import com.taltevo.rest.warehouse.RequestMaterialFromAppCommand;
import com.taltevo.rest.warehouse.RequestMaterialFromAppResponse;
import com.taltevo.rest.warehouse.RequestMaterialFromAppRestResponse;
import com.taltevo.rest.warehouse.SearchMaterialsByCategoryDTO;

/**
 * 物品领用
 */
@Router(value = {"warehouse/index"}, longParams = { "appId", "organizationId" }, stringParams = { "displayName" })
public class GoodsReceiveActivity extends BaseFragmentActivity implements RestCallback, UiProgress.Callback {

    // These ids are shared by the REST callbacks and onActivityResult. This one is both the
    // request code for the selection screen's result and the id of the availability call.
    public static final int REQUEST_CHECK_WARE_HOUSE_AVAILABLE = 1001;
    public static final int REQUEST_MATERIAL_FROM_APP = 1002;

    // Maximum length of the reason text. The counter turns red once the text reaches this length.
    public static final int INPUT_TEXT_LIMIT = 500;

    // Minus one means no item has been picked yet, and checkInputNumber skips the stock cap while
    // it is negative. updateUI replaces it with the picked item's stock, or 0 when the stock is
    // null.
    public long mStock = -1;
    public int mNameSpaceId = TaltevoApp.getBaseConfig().getNamespace();
    // Default organization id, replaced in parseArgument by the "organizationId" extra when that
    // key is present.
    public long mOrganizationId = WorkbenchHelper.getOrgId();
    public long mAppId;

    // Null until the selection screen returns a result. While it is null, checkStatus keeps the
    // submit button in state 0. requestMaterialFromAppRequest reads its category, material and
    // warehouse DTOs directly.
    public CommonSelectDto mSelectDto;
    // Parsed quantity after clamping to mStock. It is sent as the request number.
    public long mInputNumber;

    public FrameLayout mFlContainer;
    public LinearLayout mllContainer;
    public UiProgress mProgress;

    public RelativeLayout mRlGoodsSelect;
    public LinearLayout mllGoodsUnselected;
    public LinearLayout mllGoodsSelected;
    public TextView mTvGoodName;
    public TextView mTvRepertory;
    public TextView mTvGoodModel;
    public TextView mTvGoodWareHouse;
    public TextView mTvGoodClassify;
    public EditText mEditReceiveSum;
    public TextView mTvTextLimit;
    public EditText mEditReceiveReason;
    public SubmitMaterialButton mSmbCommit;

    // Starts the screen with no extras, so parseArgument keeps the default organization id.
    public static void actionActivity(Context context) {
        Intent intent = new Intent(context, GoodsReceiveActivity.class);
        context.startActivity(intent);
    }

    public MildClickListener mildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            switch (v.getId()) {
                case R.id.rl_goods_select:
                    // The selection comes back to onActivityResult under this same request code.
                    GoodsSelectActivity.actionActivityForResult(GoodsReceiveActivity.this, REQUEST_CHECK_WARE_HOUSE_AVAILABLE);
                    break;
                case R.id.smb_commit:
                    /**
                     * 清除焦点
                     */
                    mTvGoodName.requestFocus();
                    SoftInputUtils.hideSoftInputFromWindow(GoodsReceiveActivity.this);

                    // Uses mSelectDto and mInputNumber as they stand at the moment of the click.
                    requestMaterialFromAppRequest();
                    break;
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_receive);
        initialize();
    }

    @Override
    public void onBackPressed() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("您确定要退出当前操作么？");
        builder.setPositiveButton("确定", (dialog, which) -> {
            finish();
        });
        builder.setNegativeButton("取消", null);
        builder.show();
    }

    // The order matters. Arguments are parsed first so the availability call uses the extra
    // organization id. Views are bound before listeners are attached to them. initData comes last
    // because it calls mProgress, which initView creates.
    private void initialize() {
        parseArgument();
        initView();
        initListener();
        initData();
    }

    private void parseArgument() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mOrganizationId = bundle.getLong("organizationId", mOrganizationId);
            mAppId = bundle.getLong("appId");
        }
    }

    private void initView() {
        mFlContainer = (FrameLayout) findViewById(R.id.fl_container);
        mllContainer = (LinearLayout) findViewById(R.id.ll_container);
        mRlGoodsSelect = (RelativeLayout) findViewById(R.id.rl_goods_select);
        mllGoodsUnselected = (LinearLayout) findViewById(R.id.ll_goods_unselected);
        mllGoodsSelected = (LinearLayout) findViewById(R.id.ll_goods_selected);
        mTvGoodName = (TextView) findViewById(R.id.tv_good_name);
        mTvRepertory = (TextView) findViewById(R.id.tv_repertory);
        mTvGoodModel = (TextView) findViewById(R.id.tv_good_model);
        mTvGoodWareHouse = (TextView) findViewById(R.id.tv_good_warehouse);
        mTvGoodClassify = (TextView) findViewById(R.id.tv_good_classify);
        mEditReceiveSum = (EditText) findViewById(R.id.edit_receive_sum);
        mEditReceiveReason = (EditText) findViewById(R.id.edit_receive_reason);
        mTvTextLimit = findViewById(R.id.tv_text_limit);
        mSmbCommit = findViewById(R.id.smb_commit);
        // Submit starts in state 0, the same state checkStatus resets to before it rechecks the
        // selection and quantity.
        mSmbCommit.updateState(0);

        setSupportHomeButtonFinish(false);

        // The counter starts from the current reason length; on an empty field it shows 0 against
        // 500.
        mTvTextLimit.setText(getString(R.string.form_count_limit, mEditReceiveReason.getText().toString().length(), INPUT_TEXT_LIMIT));
        ValidatorUtil.lengthFilterIgnoreChineseOrEnglish(this, mEditReceiveReason, INPUT_TEXT_LIMIT, "");

        mProgress = new UiProgress(this, this);
        mProgress.attach(mFlContainer, mllContainer);
    }

    private void initListener() {
        mRlGoodsSelect.setOnClickListener(mildClickListener);
        mSmbCommit.setOnClickListener(mildClickListener);

        // Every edit to the quantity re-parses and clamps it, then refreshes the submit state.
        mEditReceiveSum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                checkInputNumber();
            }
        });

        mEditReceiveReason.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter updates on every change. Its color is red at or above the limit and
                // a fixed hex color below it.
                mTvTextLimit.setText(getString(R.string.form_count_limit, s.length(), INPUT_TEXT_LIMIT));

                if (s.length() >= INPUT_TEXT_LIMIT) {
                    mTvTextLimit.setTextColor(ContextCompat.getColor(GoodsReceiveActivity.this, R.color.sdk_color_red));
                } else {
                    mTvTextLimit.setTextColor(Color.parseColor("#B2B2B2"));
                }
            }
        });
    }

    private void initData() {
        // The screen stays in the loading state until this call completes, fails or quits.
        checkWarehouseAvailableRequest();
    }

    // Called after a new selection and after a reply carrying new stock, so mSelectDto must be
    // non-null here. Views and mStock change only when all three DTOs are present; otherwise the
    // previous display remains.
    private void updateUI() {
        ListWarehousesByCommunityDTO warehousesDTO = mSelectDto.getWarehousesDTO();
        ListCategoriesByWarehouseDTO warehouseCategoriesDTO = mSelectDto.getCategoryDTO();
        SearchMaterialsByCategoryDTO materialDTO = mSelectDto.getMaterialDTO();
        if (warehousesDTO != null & warehouseCategoriesDTO != null & materialDTO != null) {
            String wareHouse = warehousesDTO.getWarehouseName() == null ? "" : warehousesDTO.getWarehouseName();
            String category = warehouseCategoriesDTO.getCategoryName() == null ? "" : warehouseCategoriesDTO.getCategoryName();
            String good = materialDTO.getMaterialName() == null ? "" : materialDTO.getMaterialName();
            String typeNo = materialDTO.getTypeNo() == null ? "" : materialDTO.getTypeNo();
            // A null stock becomes 0, so any typed quantity is then clamped to 0 and the no-stock
            // tip is shown.
            mStock = materialDTO.getStock() == null ? 0 : materialDTO.getStock();

            mTvGoodName.setText(good);
            mTvRepertory.setText(String.format("库存:%1$d", mStock));
            mTvGoodModel.setText(String.format("物品型号：%1$s", typeNo));
            mTvGoodWareHouse.setText(String.format("物品仓库：%1$s", wareHouse));
            mTvGoodClassify.setText(String.format("物品分类：%1$s", category));
            mllGoodsUnselected.setVisibility(View.GONE);
            mllGoodsSelected.setVisibility(View.VISIBLE);

            // Re-clamps a quantity typed before the selection changed; for example, 5 typed with a
            // stock of 3 becomes 3.
            checkInputNumber();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only successful results are handled, so cancelling the selection screen keeps the
        // previous selection.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CHECK_WARE_HOUSE_AVAILABLE:
                    /**
                     * 获取选中的item
                     */
                    if (data != null) {
                        String selectedStr = data.getStringExtra("selectDto");
                        if (!TextUtils.isEmpty(selectedStr)) {
                            // The selection arrives as a JSON string in the "selectDto" extra. A
                            // missing or empty string leaves mSelectDto unchanged.
                            mSelectDto = GsonHelper.fromJson(selectedStr, CommonSelectDto.class);
                            updateUI();
                        }
                    }
                    break;
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    private void checkStatus() {
        // The state is reset first, so the button ends in state 1 only when both conditions hold
        // right now. Clearing the quantity drops it back to 0.
        mSmbCommit.updateState(0);
        if (mSelectDto != null && mInputNumber > 0) {
            mSmbCommit.updateState(1);
        }
    }

    private void checkInputNumber() {
        // An empty field counts as 0 and keeps the button in state 0.
        String s = mEditReceiveSum.getText().toString().trim();
        mInputNumber = TextUtils.isEmpty(s) ? 0 : Long.valueOf(s);
        // Clamps only once the stock is known. With stock 3 and input 7, the value becomes 3 and
        // the over-stock tip shows; with stock 0 and input 2, it becomes 0 with the no-stock tip.
        // The setText below fires afterTextChanged again, but the value now equals mStock, so the
        // second pass does not clamp and the recursion ends.
        if (mStock >= 0 && mInputNumber > mStock) {
            mInputNumber = mStock;
            mEditReceiveSum.setText(String.valueOf(mInputNumber));
            showTopTip(mStock == 0 ? "您所选的物品暂无库存" : "所选物品数量超出库存，请重新填写");
        }
        checkStatus();
    }

    private void checkWarehouseAvailableRequest() {
        // The overlay is cleared by loadingSuccess, error or networkblocked in the callbacks
        // below.
        mProgress.loading();
        ListWarehousesByCommunityCommand command = new ListWarehousesByCommunityCommand();
        // Community and namespace are read fresh here, while the submit call uses mNameSpaceId
        // captured when the activity was created.
        command.setCommunityId(CommunityHelper.getCommunityId());
        command.setNamespaceId(TaltevoApp.getBaseConfig().getNamespace());
        command.setOrganizationId(mOrganizationId);

        CheckWarehouseAvailableRequest request = new CheckWarehouseAvailableRequest(this, command);
        request.setId(REQUEST_CHECK_WARE_HOUSE_AVAILABLE);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    private void requestMaterialFromAppRequest() {
        // The progress dialog is hidden on every outcome except success, where the screen finishes
        // instead.
        showProgress("正在提交数据");
        RequestMaterialFromAppCommand command = new RequestMaterialFromAppCommand();
        command.setCommunityId(CommunityHelper.getCommunityId());
        command.setOrganizationId(mOrganizationId);
        command.setCategoryId(mSelectDto.getCategoryDTO().getCategoryId());
        command.setMaterialId(mSelectDto.getMaterialDTO().getMaterialId());
        command.setWarehouseId(mSelectDto.getWarehousesDTO().getWarehouseId());
        command.setNamespaceId(mNameSpaceId);
        command.setRequestNum(mInputNumber);
        command.setContext(mEditReceiveReason.getText().toString().trim());
        RequestMaterialFromAppRequest request = new RequestMaterialFromAppRequest(this, command);
        request.setId(REQUEST_MATERIAL_FROM_APP);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        if (request.getId() == REQUEST_CHECK_WARE_HOUSE_AVAILABLE) {
            mProgress.loadingSuccess();
        } else if (response instanceof RequestMaterialFromAppRestResponse) {
            RequestMaterialFromAppResponse requestMaterialFromAppResponse = ((RequestMaterialFromAppRestResponse) response).getResponse();
            int errorCode = requestMaterialFromAppResponse.getErrorCode() == null ? 0 : requestMaterialFromAppResponse.getErrorCode();
            // On 200 it opens the workflow detail for the returned flow id as the applicant, using
            // 0 when the id is null, and closes this screen.
            if (errorCode == 200) {
                long flowCaseId = requestMaterialFromAppResponse.getFlowId() == null ? 0 : requestMaterialFromAppResponse.getFlowId();
                String routerUrl = "zl://workflow/detail?flowCaseId=" + flowCaseId + "&moduleId=0&flowUserType=" + FlowUserType.APPLIER.getCode();
                com.taltevo.android.router.Router.open(GoodsReceiveActivity.this, routerUrl);
                finish();
            } else if (errorCode == 10010) {
                hideProgress();
                long newStocks = requestMaterialFromAppResponse.getNewStocks() == null ? 0 : requestMaterialFromAppResponse.getNewStocks();
                mSelectDto.getMaterialDTO().setStock(newStocks);
                updateUI();
            } else {
                hideProgress();
                ToastManager.showToastShort(this, "提交失败！");
            }
        }
        // Returns true for every request.
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, final int errorCode, String message) {
        // For a submit, codes 10038 and 10011 show a dialog that leaves the screen open, and any
        // other code shows the server message as a toast.
        if (request.getId() == REQUEST_MATERIAL_FROM_APP) {
            hideProgress();
            if (10038 == errorCode) {
                showExitDialog("您所选的物品暂无库存", false);
            } else if (10011 == errorCode) {
                showExitDialog("请在后台配置物品申领审批流程后再进行申请", false);
            } else {
                ToastManager.show(this, message);
            }
        } else if (request.getId() == REQUEST_CHECK_WARE_HOUSE_AVAILABLE) {
            if (errorCode == 10036) {
                String str = "未购买仓库产品功能";
                showExitDialog(str, true);
                mProgress.loadingSuccess();
            }else{
                mProgress.error(R.drawable.uikit_blankpage_error_interface_icon, message, getString(R.string.retry));
            }
        }
        return true;
    }


    // The dismiss listener runs however the cancelable dialog closes, so with isFinish set the
    // screen always finishes after it.
    private void showExitDialog(@NonNull String message, boolean isFinish) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(message);
        builder.setCancelable(true);
        builder.setNegativeButton("知道了", null);
        builder.setOnDismissListener(dialog -> {
            if (isFinish) {
                finish();
            }
        });
        builder.show();
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        switch (state) {
            case QUIT:
                if (request.getId() == REQUEST_MATERIAL_FROM_APP) {
                    hideProgress();
                    ToastManager.show(this, "提交失败,请稍后重试。");
                } else if (request.getId() == REQUEST_CHECK_WARE_HOUSE_AVAILABLE) {
                    mProgress.networkblocked();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onOptionsItemMildSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemMildSelected(item);
    }

    @Override
    public void todoAfterEmpty() {
    }

    @Override
    public void todoAfterError() {
        checkWarehouseAvailableRequest();
    }

    @Override
    public void todoAfterNetworkBlocked() {
        checkWarehouseAvailableRequest();
    }
}
