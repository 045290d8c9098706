/*
 * A read-only view of a repair task's confirmed costs. On view creation it fetches the order
 * details for the task and owner given in the arguments. onRestComplete then fills one row per
 * product, followed by the service fee, the goods fee and the total. Missing amounts display as
 * zero. When the order carries no total, the total falls back to the sum of the two fees.
 */
package com.taltevo.android.vendor.modual.propertyrepair;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.modual.propertyrepair.rest.GetOrderDetailsRequest;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.pmtask.GetOrderDetailsCommand;
import com.taltevo.rest.pmtask.GetOrderDetailsRestResponse;
import com.taltevo.rest.pmtask.PmTaskOrderDTO;
import com.taltevo.rest.pmtask.PmTaskProductDTO;

import java.math.BigDecimal;

/**
 * The goods used for a repair task ("property-repair/goodsinfo"): each good with its number and price, the service
 * fee, the goods fee and their total, as the task's costs were confirmed.
 */
public class GoodsInfoFragment extends BaseFragment implements RestCallback {

    private LinearLayout mGoodsContainer;

    public static void actionActivity(Context context, Bundle bundle) {
        FragmentLaunch.launch(context, GoodsInfoFragment.class.getName(), bundle);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_property_repair_goods_info, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        // Only displayName is read here, whereas CostConfirmFragment prefers title.
        String title = args.getString("displayName");
        if (Utils.isNullString(title)) {
            setTitle(R.string.vendor2_goods_info);
        } else {
            setTitle(title);
        }
        mGoodsContainer = view.findViewById(R.id.goods_container);
        GetOrderDetailsCommand cmd = new GetOrderDetailsCommand();
        // When there are no arguments the empty-bundle fallback makes these read as 0 or null.
        cmd.setTaskId(args.getLong("taskId"));
        cmd.setOwnerType(args.getString("ownerType"));
        cmd.setOwnerId(args.getLong("ownerId"));
        cmd.setNamespaceId(args.getInt("namespaceId"));
        GetOrderDetailsRequest request = new GetOrderDetailsRequest(getContext(), cmd);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    private static String format(BigDecimal amount) {
        // Accepts null, unlike CostConfirmFragment.format: null shows as 0.00, and 3.456 rounds
        // half-up to 3.46.
        return (amount == null ? BigDecimal.ZERO : amount).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        PmTaskOrderDTO order = ((GetOrderDetailsRestResponse) response).getResponse();
        // A response that arrives after the view is gone is dropped, because the view lookups
        // below need a live view.
        if (order == null || getView() == null) {
            return true;
        }
        // The rows are cleared first so that a repeated response does not add them twice.
        mGoodsContainer.removeAllViews();
        if (order.getProducts() != null) {
            LayoutInflater inflater = LayoutInflater.from(getContext());
            for (PmTaskProductDTO product : order.getProducts()) {
                // Each row shows the product name, its count (0 when null) and its unit price.
                View row = inflater.inflate(R.layout.item_property_repair_goods_info, mGoodsContainer, false);
                ((TextView) row.findViewById(R.id.tv_goods_name)).setText(product.getProductName());
                ((TextView) row.findViewById(R.id.tv_goods_amount)).setText(getString(R.string.vendor2_amount,
                        product.getProductAmount() == null ? 0 : product.getProductAmount()));
                ((TextView) row.findViewById(R.id.tv_goods_price)).setText(getString(R.string.vendor2_price, format(product.getProductPrice())));
                mGoodsContainer.addView(row);
            }
        }
        ((TextView) findViewById(R.id.tv_service_fee)).setText(getString(R.string.vendor2_price, format(order.getServiceFee())));
        ((TextView) findViewById(R.id.tv_goods_fee)).setText(getString(R.string.vendor2_price, format(order.getProductFee())));
        // The server's total is preferred. Only when it is null is the total computed: a service
        // fee of 50.00 with a null goods fee gives 50.00.
        BigDecimal total = order.getTotalAmount();
        if (total == null) {
            total = (order.getServiceFee() == null ? BigDecimal.ZERO : order.getServiceFee())
                    .add(order.getProductFee() == null ? BigDecimal.ZERO : order.getProductFee());
        }
        ((TextView) findViewById(R.id.tv_total)).setText(getString(R.string.vendor2_total, format(total)));
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorMessage) {
        // Errors are not handled here; the screen stays as the layout left it.
        return false;
    }

    /**
     * The load shows no progress indicator.
     */
    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
    }
}
