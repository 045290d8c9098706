/*
 * Shows why a parking recharge failed and links to the order's details. newInstance stores the
 * error text and an order JSON string as arguments; onCreate reads them, and onCreateView inflates
 * the layout, binds its two text views, attaches the detail listener and parses the JSON, in that
 * order.
 */
package com.taltevo.android.vendor.modual.park.tempcard;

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
import com.taltevo.android.vendor.modual.park.recharge.RechargeOrderDetailActivity;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.parking.ParkingRechargeOrderDTO;

public class TempCardRechargeFailFragment extends BaseFragment{

    private final String TAG = TempCardRechargeFailFragment.class.getSimpleName();
    private TextView mTvDetail;
    private String errorDesc;
    private TextView mTvFailTips;
    private ParkingRechargeOrderDTO mParkingRechargeOrderDTO;
    private String mJson;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        parseArguments();
    }

    /**
     * Use this rather than the constructor so the error_desc and data arguments exist; without
     * them both fields stay null.
     */
    public static TempCardRechargeFailFragment newInstance(String errorDesc, String data){
        TempCardRechargeFailFragment fragment = new TempCardRechargeFailFragment();
        Bundle args = new Bundle();
        args.putString("error_desc", errorDesc);
        args.putString("data", data);
        fragment.setArguments(args);
        return fragment;
    }

    private void parseArguments() {
        Bundle args = getArguments();
        if(args != null){
            this.errorDesc = args.getString("error_desc");
            this.mJson = args.getString("data");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_card_recharge_fail, container, false);
        initView(view);
        initListener();
        loadData();
        return view;
    }

    private void initView(View view) {
        mTvFailTips = (TextView) view.findViewById(R.id.tv_fail_tips);
        mTvDetail = (TextView) view.findViewById(R.id.tv_detail);
    }

    private void initListener() {
        mTvDetail.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // The DTO is turned back into JSON for the detail screen, and the host activity is
                // then finished.
                RechargeOrderDetailActivity.actionActivity(getContext(), GsonHelper.toJson(mParkingRechargeOrderDTO));
                getActivity().finish();
            }
        });
    }

    private void loadData() {
        // Parsing runs after initView so the tips view exists; the parsed DTO is read only by the
        // detail click.
        mParkingRechargeOrderDTO = GsonHelper.fromJson(mJson, ParkingRechargeOrderDTO.class);
        // A null or empty error text leaves the layout's default tip in place.
        if(!Utils.isNullString(errorDesc)){
            mTvFailTips.setText(errorDesc);
        }
    }
}
