/*
 * Shows a recharge failure message and, when order data was supplied, a link to that order's
 * details. newInstance stores the error text and order JSON as fragment arguments, and onCreate
 * reads them back. onCreateView then inflates the layout, binds the detail click, and fills the
 * text while parsing the JSON into an order DTO. Tapping detail serializes the DTO again, opens
 * RechargeOrderDetailActivity and finishes the host activity.
 */
package com.taltevo.android.vendor.modual.park.recharge;

import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.parking.ParkingRechargeOrderDTO;

public class CardRechargeFailFragment extends BaseFragment {

    private final String TAG = CardRechargeFailFragment.class.getSimpleName();

    private TextView mTvFailTips;
    private TextView mTvDetail;

    private String errorDesc;
    private String mJson;

    private ParkingRechargeOrderDTO mParkingRechargeOrderDTO;

    /**
     * Both values travel as arguments under the keys "error_desc" and "data", which parseArguments
     * reads back with the same keys.
     */
    public static CardRechargeFailFragment newInstance(String error_desc, String data){
        CardRechargeFailFragment fragment = new CardRechargeFailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("error_desc",error_desc);
        bundle.putString("data",data);
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        parseArguments();
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_card_recharge_fail,container,false);
        initView(view);
        initListener();
        loadData();
        return view;
    }

    /**
     * A missing bundle leaves both fields null, so no message is set and the detail tap does
     * nothing.
     */
    private void parseArguments(){
        Bundle bundle = getArguments();
        if(bundle != null){
            errorDesc = bundle.getString("error_desc");
            mJson = bundle.getString("data");
        }
    }

    private void initView(View view){
        mTvFailTips = (TextView) view.findViewById(R.id.tv_fail_tips);
        mTvDetail = (TextView) view.findViewById(R.id.tv_detail);

    }

    private void initListener(){
        mTvDetail.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // The tap is ignored until an order was parsed; after opening the detail screen,
                // the host activity finishes so the failure screen is not returned to.
                if(mParkingRechargeOrderDTO != null){
                    RechargeOrderDetailActivity.actionActivity(getContext(), GsonHelper.toJson(mParkingRechargeOrderDTO));
                    getActivity().finish();
                }
            }
        });
    }

    private void loadData(){
        // Blank JSON leaves the DTO null, which disables the detail link.
        if(!Utils.isNullString(mJson)){
            mParkingRechargeOrderDTO = GsonHelper.fromJson(mJson,ParkingRechargeOrderDTO.class);
        }

        // A blank description keeps whatever text the layout defines.
        if(!Utils.isNullString(errorDesc)){
            mTvFailTips.setText(errorDesc);
        }
    }
}
