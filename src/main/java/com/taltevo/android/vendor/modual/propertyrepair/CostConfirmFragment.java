/*
 * Edits the costs of one repair task: a service fee, a goods fee and, when the owner's materials
 * come from a warehouse, a list of chosen goods whose prices and counts make up the goods fee. On
 * view creation it reads the task and owner ids from the arguments and asks for the material
 * source type. In modify mode it also asks for the order details submitted before. Each response
 * is dispatched in onRestComplete by the id that send gave its request. The source type sets
 * mFromWarehouse, which shows the goods section, locks the goods fee field and makes that field
 * follow goodsFee(). Goods are picked in WarehouseAddFragment and come back as JSON through
 * onActivityResult. Submit sends one CreateOrderDetailsCommand as either a create or a modify
 * request, then finishes with RESULT_OK.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.google.gson.reflect.TypeToken;
import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.modual.propertyrepair.model.WarehouseType;
import com.taltevo.android.vendor.modual.propertyrepair.rest.CreateOrderDetailsRequest;
import com.taltevo.android.vendor.modual.propertyrepair.rest.FindMaterialStockByMaterialIdRequest;
import com.taltevo.android.vendor.modual.propertyrepair.rest.GetMaterialSourceTypeRequest;
import com.taltevo.android.vendor.modual.propertyrepair.rest.GetOrderDetailsRequest;
import com.taltevo.android.vendor.modual.propertyrepair.rest.ModifyOrderDetailsRequest;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.pmtask.CreateOrderDetailsCommand;
import com.taltevo.rest.pmtask.GetMaterialSourceTypeCommand;
import com.taltevo.rest.pmtask.GetMaterialSourceTypeRestResponse;
import com.taltevo.rest.pmtask.GetOrderDetailsCommand;
import com.taltevo.rest.pmtask.GetOrderDetailsRestResponse;
import com.taltevo.rest.pmtask.PmTaskOrderDTO;
import com.taltevo.rest.pmtask.PmTaskProductDTO;
import com.taltevo.rest.warehouse.FindMaterialStockByMaterialIdRestResponse;
import com.taltevo.rest.warehouse.FindMeterialStockCommand;
import com.taltevo.rest.warehouse.WarehouseStockDTO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * The cost confirmation of a repair task ("property-repair/costconfirm"): the service fee and the goods used, taken
 * from the warehouse (WarehouseAddFragment) or, where the goods do not come from a warehouse, their fee typed in.
 * submitType 0 submits the costs, 1 modifies those submitted before.
 */
public class CostConfirmFragment extends BaseFragment implements RestCallback {

    /**
     * Values of the submitType argument; any value other than MODIFY behaves as create.
     */
    public static final byte SUBMIT_TYPE_CREATE = 0;
    public static final byte SUBMIT_TYPE_MODIFY = 1;
    /** The material source type of goods taken from a warehouse. */
    public static final byte MATERIAL_SOURCE_WAREHOUSE = 1;

    /**
     * Request ids set by send and switched on in onRestComplete; only REQUEST_SUBMIT drives the
     * progress indicator.
     */
    private static final int REQUEST_SOURCE_TYPE = 1;
    private static final int REQUEST_ORDER_DETAILS = 2;
    private static final int REQUEST_STOCK = 3;
    private static final int REQUEST_SUBMIT = 4;

    private long mTaskId;
    private long mOwnerId;
    private String mOwnerType;
    private int mNamespaceId;
    private byte mSubmitType;
    /**
     * Stays false until the source-type response says warehouse, so until then showGoods never
     * overwrites the goods fee field.
     */
    private boolean mFromWarehouse;
    /**
     * The chosen goods. productAmount is the count taken, amount is the stock held (the cap on the
     * plus button), and referencePrice is the unit price.
     */
    private List<WarehouseType> mGoods = new ArrayList<>();

    private EditText mEtServiceFee;
    private EditText mEtGoodsFee;
    private LinearLayout mGoodsContainer;
    private View mGoodsSection;
    private TextView mTvTotal;

    public static void actionActivity(Context context, Bundle bundle) {
        FragmentLaunch.launch(context, CostConfirmFragment.class.getName(), bundle);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_property_repair_cost_confirm, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // With no arguments an empty bundle is used, so the ids read as 0 and the owner type as
        // null.
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        mTaskId = args.getLong("taskId");
        mOwnerId = args.getLong("ownerId");
        mOwnerType = args.getString("ownerType");
        mNamespaceId = args.getInt("namespaceId");
        // Falls back to create when the argument is absent.
        mSubmitType = args.getByte("submitType", SUBMIT_TYPE_CREATE);
        // title is preferred over displayName; if Utils.isNullString rejects the result, the fixed
        // cost-confirm string is used.
        String title = args.getString("title", args.getString("displayName"));
        if (Utils.isNullString(title)) {
            setTitle(R.string.vendor2_cost_confirm);
        } else {
            setTitle(title);
        }

        mEtServiceFee = view.findViewById(R.id.et_service_fee);
        mEtGoodsFee = view.findViewById(R.id.et_goods_fee);
        mGoodsContainer = view.findViewById(R.id.goods_container);
        mGoodsSection = view.findViewById(R.id.goods_section);
        mTvTotal = view.findViewById(R.id.tv_total);
        // One watcher on both fee fields recomputes the total on every change, including the
        // setText calls made in showGoods and showOrder.
        TextWatcher totalWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                showTotal();
            }
        };
        mEtServiceFee.addTextChangedListener(totalWatcher);
        mEtGoodsFee.addTextChangedListener(totalWatcher);
        view.findViewById(R.id.tv_add_goods).setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                addGoods();
            }
        });
        view.findViewById(R.id.btn_submit).setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                submit();
            }
        });
        // Draws the still-empty goods list and an initial total before any response arrives.
        showGoods();

        GetMaterialSourceTypeCommand cmd = new GetMaterialSourceTypeCommand();
        cmd.setOwnerType(mOwnerType);
        cmd.setOwnerId(mOwnerId);
        cmd.setNamespaceId(mNamespaceId);
        GetMaterialSourceTypeRequest request = new GetMaterialSourceTypeRequest(getContext(), cmd);
        // The source-type and order-details responses can arrive in either order. If the order
        // comes first, its goods fee is written into the field. When the source type later turns
        // out to be warehouse, showGoods overwrites that fee with the computed sum. Both orders
        // end in the same state.
        send(request, REQUEST_SOURCE_TYPE);
        if (mSubmitType == SUBMIT_TYPE_MODIFY) {
            GetOrderDetailsCommand detailsCmd = new GetOrderDetailsCommand();
            detailsCmd.setTaskId(mTaskId);
            detailsCmd.setOwnerType(mOwnerType);
            detailsCmd.setOwnerId(mOwnerId);
            detailsCmd.setNamespaceId(mNamespaceId);
            send(new GetOrderDetailsRequest(getContext(), detailsCmd), REQUEST_ORDER_DETAILS);
        }
    }

    /**
     * Tags the request with an id so the callbacks can tell responses apart, then runs it with
     * this fragment as the callback.
     */
    private void send(RestRequestBase request, int id) {
        request.setId(id);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    private void addGoods() {
        Bundle bundle = new Bundle();
        bundle.putInt("namespaceId", mNamespaceId);
        bundle.putLong("ownerId", mOwnerId);
        bundle.putString("ownerType", mOwnerType);
        // The current selection goes to the picker as JSON, under the same key the picked list
        // comes back with.
        bundle.putString(WarehouseAddFragment.KEY_CHOOSES_CODE, GsonHelper.toJson(mGoods));
        WarehouseAddFragment.actionActivity(getActivity(), this, bundle);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful pick that carries data is handled. The returned list replaces mGoods
        // wholesale, so goods left out of it are dropped.
        if (requestCode == WarehouseAddFragment.REQUEST_WAREHOUSE_RESULT && resultCode == Activity.RESULT_OK && data != null) {
            List<WarehouseType> chosen = GsonHelper.newGson().fromJson(data.getStringExtra(WarehouseAddFragment.KEY_CHOOSES_CODE),
                    new TypeToken<List<WarehouseType>>() {
                    }.getType());
            // A null list becomes empty, so later loops never meet null.
            mGoods = chosen == null ? new ArrayList<>() : chosen;
            for (WarehouseType goods : mGoods) {
                // A missing count or a count below 1 is raised to 1. showGoods then unboxes every
                // count safely, and minus can never go below 1.
                if (goods.getProductAmount() == null || goods.getProductAmount() < 1) {
                    goods.setProductAmount(1);
                }
            }
            showGoods();
        }
    }

    /** One row a good: its name and price, fewer and more (up to the stock), and its removal. */
    private void showGoods() {
        // The rows are rebuilt from scratch each time; every button handler first changes mGoods
        // or a count and then calls showGoods again.
        mGoodsContainer.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (final WarehouseType goods : mGoods) {
            View row = inflater.inflate(R.layout.item_property_repair_goods, mGoodsContainer, false);
            ((TextView) row.findViewById(R.id.tv_goods_name)).setText(goods.getName());
            ((TextView) row.findViewById(R.id.tv_goods_price)).setText(getString(R.string.vendor2_price, format(price(goods))));
            ((TextView) row.findViewById(R.id.tv_goods_amount)).setText(String.valueOf(goods.getProductAmount()));
            row.findViewById(R.id.tv_minus).setOnClickListener(v -> {
                // Minus stops at 1; taking a good out goes through the delete button instead.
                if (goods.getProductAmount() > 1) {
                    goods.setProductAmount(goods.getProductAmount() - 1);
                    showGoods();
                }
            });
            row.findViewById(R.id.tv_plus).setOnClickListener(v -> {
                // With no known stock, plus always succeeds. With stock known, a count of 5
                // against a stock of 5 is refused and the toast shows the stock.
                if (goods.getAmount() == null || goods.getProductAmount() < goods.getAmount()) {
                    goods.setProductAmount(goods.getProductAmount() + 1);
                    showGoods();
                } else {
                    ToastManager.showToastShort(getContext(), getString(R.string.vendor2_stock_short, goods.getAmount()));
                }
            });
            row.findViewById(R.id.tv_delete).setOnClickListener(v -> {
                // Takes this good's entry out of the list and redraws.
                mGoods.remove(goods);
                showGoods();
            });
            mGoodsContainer.addView(row);
        }
        // In warehouse mode the goods fee is computed rather than typed, so the field is
        // overwritten with the sum of the goods.
        if (mFromWarehouse) {
            mEtGoodsFee.setText(format(goodsFee()));
        }
        showTotal();
    }

    private static BigDecimal price(WarehouseType goods) {
        // A good without a reference price counts as costing zero.
        return goods.getReferencePrice() == null ? BigDecimal.ZERO : goods.getReferencePrice();
    }

    private BigDecimal goodsFee() {
        BigDecimal fee = BigDecimal.ZERO;
        for (WarehouseType goods : mGoods) {
            // Adds unit price times count for each good: 12.50 × 2 plus 3 × 1 gives 28.00.
            fee = fee.add(price(goods).multiply(BigDecimal.valueOf(goods.getProductAmount())));
        }
        return fee;
    }

    /**
     * Empty text counts as zero. Text that BigDecimal cannot parse, such as 1.2.3, yields null, so
     * callers can tell invalid input apart from empty input.
     */
    private static BigDecimal amountOf(EditText editText) {
        String text = editText.getText().toString().trim();
        try {
            return Utils.isNullString(text) ? BigDecimal.ZERO : new BigDecimal(text);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static String format(BigDecimal amount) {
        // Rounds half-up to two decimals (2.345 becomes 2.35 and 7 becomes 7.00); toPlainString
        // avoids exponent notation.
        return amount.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    private void showTotal() {
        BigDecimal serviceFee = amountOf(mEtServiceFee);
        BigDecimal goodsFee = amountOf(mEtGoodsFee);
        // Invalid text counts as zero for the displayed total only; submit rejects it instead.
        BigDecimal total = (serviceFee == null ? BigDecimal.ZERO : serviceFee).add(goodsFee == null ? BigDecimal.ZERO : goodsFee);
        mTvTotal.setText(getString(R.string.vendor2_total, format(total)));
    }

    private void submit() {
        BigDecimal serviceFee = amountOf(mEtServiceFee);
        // In warehouse mode the submitted fee is recomputed from the goods, not read from the
        // field, so it always matches the products sent.
        BigDecimal goodsFee = mFromWarehouse ? goodsFee() : amountOf(mEtGoodsFee);
        // Stops with a toast if either fee field holds unparseable text; nothing is sent.
        if (serviceFee == null || goodsFee == null) {
            ToastManager.showToastShort(getContext(), R.string.vendor2_fee_invalid);
            return;
        }
        CreateOrderDetailsCommand cmd = new CreateOrderDetailsCommand();
        cmd.setTaskId(mTaskId);
        cmd.setOwnerType(mOwnerType);
        cmd.setOwnerId(mOwnerId);
        cmd.setNamespaceId(mNamespaceId);
        cmd.setServiceFee(serviceFee);
        cmd.setProductFee(goodsFee);
        List<PmTaskProductDTO> products = new ArrayList<>();
        // The goods list is sent in either source mode, each good with its unit price defaulting
        // to zero, as in goodsFee.
        for (WarehouseType goods : mGoods) {
            PmTaskProductDTO product = new PmTaskProductDTO();
            product.setMaterialId(goods.getMaterialId());
            product.setWarehouseId(goods.getWareHouseId());
            product.setProductName(goods.getName());
            product.setProductAmount(goods.getProductAmount());
            product.setProductPrice(price(goods));
            products.add(product);
        }
        cmd.setProducts(products);
        // Create and modify share one command and one request id, so the success handling is
        // identical for both.
        send(mSubmitType == SUBMIT_TYPE_MODIFY ? new ModifyOrderDetailsRequest(getContext(), cmd)
                : new CreateOrderDetailsRequest(getContext(), cmd), REQUEST_SUBMIT);
    }

    /** The goods submitted before, each with the stock of its material looked up so that more are not taken than held. */
    private void showOrder(PmTaskOrderDTO order) {
        // A null fee leaves the field as it is.
        if (order.getServiceFee() != null) {
            mEtServiceFee.setText(format(order.getServiceFee()));
        }
        // When the goods fee is derived from warehouse goods it is not copied from the order; the
        // showGoods call below recomputes it.
        if (order.getProductFee() != null && !mFromWarehouse) {
            mEtGoodsFee.setText(format(order.getProductFee()));
        }
        mGoods = new ArrayList<>();
        if (order.getProducts() != null) {
            for (PmTaskProductDTO product : order.getProducts()) {
                WarehouseType goods = new WarehouseType();
                goods.setMaterialId(product.getMaterialId());
                // A missing warehouse id is stored as 0, which the stock response may later
                // replace with the stock's warehouse.
                goods.setWareHouseId(product.getWarehouseId() == null ? 0 : product.getWarehouseId());
                goods.setName(product.getProductName());
                goods.setReferencePrice(product.getProductPrice());
                // A missing count becomes 1, the same rule that applies to freshly picked goods.
                goods.setProductAmount(product.getProductAmount() == null ? 1 : product.getProductAmount());
                goods.setChoosen(true);
                mGoods.add(goods);
                if (product.getMaterialId() != null) {
                    FindMeterialStockCommand cmd = new FindMeterialStockCommand();
                    cmd.setMaterialId(product.getMaterialId());
                    // The request carries the good itself (read back as mType), so the stock
                    // response updates that exact object. Goods without a material id never get a
                    // stock cap.
                    send(new FindMaterialStockByMaterialIdRequest(getContext(), cmd, goods), REQUEST_STOCK);
                }
            }
        }
        showGoods();
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        switch (request.getId()) {
            case REQUEST_SOURCE_TYPE:
                Byte sourceType = ((GetMaterialSourceTypeRestResponse) response).getResponse();
                // Only source type 1 means warehouse; null or any other value keeps the goods fee
                // typed by hand.
                mFromWarehouse = sourceType != null && sourceType == MATERIAL_SOURCE_WAREHOUSE;
                mGoodsSection.setVisibility(mFromWarehouse ? View.VISIBLE : View.GONE);
                mEtGoodsFee.setEnabled(!mFromWarehouse);
                // Redraws so the goods fee is recomputed now that the mode is known.
                showGoods();
                break;
            case REQUEST_ORDER_DETAILS:
                PmTaskOrderDTO order = ((GetOrderDetailsRestResponse) response).getResponse();
                if (order != null) {
                    showOrder(order);
                }
                break;
            case REQUEST_STOCK:
                WarehouseStockDTO stock = ((FindMaterialStockByMaterialIdRestResponse) response).getResponse();
                // Several stock requests can be pending at once; each response finds its good
                // through the request that carried it.
                WarehouseType goods = ((FindMaterialStockByMaterialIdRequest) request).mType;
                if (stock != null) {
                    // amount becomes the plus button's cap. No redraw follows, but the click
                    // handler reads the cap at tap time, so it applies from the next tap.
                    goods.setId(stock.getId() == null ? 0 : stock.getId());
                    goods.setAmount(stock.getAmount());
                    // Fills the warehouse id only when the order had none, which was stored as 0.
                    if (goods.getWareHouseId() == 0 && stock.getWarehouseId() != null) {
                        goods.setWareHouseId(stock.getWarehouseId());
                    }
                }
                break;
            case REQUEST_SUBMIT:
                ToastManager.showToastShort(getContext(), R.string.vendor2_submit_success);
                // Marks success on the hosting activity so that whoever launched it for a result
                // learns the costs were saved.
                getActivity().setResult(Activity.RESULT_OK);
                getActivity().finish();
                break;
        }
        // Every id is reported as handled, including one no case matches.
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorMessage) {
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // Only the submit request shows progress; the source, order and stock lookups run without
        // it.
        if (request.getId() != REQUEST_SUBMIT) {
            return;
        }
        if (state == RestRequestBase.RestState.RUNNING) {
            showProgress();
        } else {
            hideProgress();
        }
    }
}
