/*
 * Lists the price packages of one SitePriceRuleDTO and forwards the chosen package to
 * ReserveFragment. actionActivity launches it through FragmentLaunch, and newInstance builds the
 * same three arguments for a fragment the caller attaches itself. onCreate parses the rule JSON
 * and takes its package list, which onCreateView then gives to the adapter. The rental site JSON
 * and the price type pass through unchanged to ReserveFragment. After a pick the host activity is
 * finished.
 */
package com.taltevo.android.vendor.modual.resourcereservation.fragment;

import android.content.Context;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.sdk.widget.mildlistener.OnMildItemClickListener;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.modual.resourcereservation.adapter.ChoosePackageAdapter;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.rentalv2.SitePricePackageDTO;
import com.taltevo.rest.rentalv2.SitePriceRuleDTO;

import java.util.ArrayList;
import java.util.List;

/**
 * 套餐列表
 */


public class ChoosePackageFragment extends BaseFragment {


    private ListView mListView;
    /**
     * The empty list is replaced in onCreate by the rule's packages; the adapter and the click
     * handler share this list, so positions line up.
     */
    private List<SitePricePackageDTO> mSitePricePackageDTOs = new ArrayList<>();
    private ChoosePackageAdapter mAdapter;
    /**
     * Kept as raw JSON because it is only passed on, never read here.
     */
    private String rentalSiteDTO;
    private SitePriceRuleDTO sitePriceRuleDTO;
    private Byte mPriceType;


    /**
     * The bundle keys must match the ones read in onCreate. The price type is stored as a
     * Serializable because it is a boxed Byte.
     */
    public static void actionActivity(Context context, String rentalSiteDTO, String sitePriceRuleDTO, Byte priceType) {
        Bundle args = new Bundle();
        args.putString("rental_site_json", rentalSiteDTO);
        args.putString("price_package_json", sitePriceRuleDTO);//SitePriceRuleDTO
        args.putSerializable("price_type", priceType);

        FragmentLaunch.launch(context, ChoosePackageFragment.class.getName(), args);
    }

    /**
     * Uses the same keys as actionActivity, so onCreate reads the arguments the same way for both
     * entry points.
     */
    public static ChoosePackageFragment newInstance(String rentalSiteDTO, String sitePriceRuleDTO, Byte priceType) {
        ChoosePackageFragment fragment = new ChoosePackageFragment();
        Bundle bundle = new Bundle();
        bundle.putString("rental_site_json", rentalSiteDTO);
        bundle.putString("price_package_json", sitePriceRuleDTO);//SitePriceRuleDTO
        bundle.putSerializable("price_type", priceType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        Bundle args = getArguments();
        rentalSiteDTO = args.getString("rental_site_json");
        // Despite its key name, this argument holds a whole SitePriceRuleDTO; only its packages
        // are used.
        sitePriceRuleDTO = GsonHelper.fromJson(args.getString("price_package_json"), SitePriceRuleDTO.class);
        mSitePricePackageDTOs = sitePriceRuleDTO.getPricePackages();
        // Cast back to the boxed Byte; it is null if the caller passed null.
        mPriceType = (Byte) args.getSerializable("price_type");

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.activity_choose_time_unit, container, false);

        if (getSupportActionBar() != null) {
            getSupportActionBar().show();
            // A non-empty mActionBarTitle takes precedence over the default title.
            if (!Utils.isNullString(mActionBarTitle))
                setTitle(mActionBarTitle);
            else
                setTitle("套餐选择");

        }

        mListView = (ListView) v.findViewById(R.id.list);
        mAdapter = new ChoosePackageAdapter(mSitePricePackageDTOs);
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(new OnMildItemClickListener() {
            @Override
            public void onMildItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Indexes the list the adapter was built from, so the position maps to the tapped
                // package.
                SitePricePackageDTO dto = mSitePricePackageDTOs.get(position);
                ReserveFragment.actionActivity(getContext(), rentalSiteDTO, GsonHelper.toJson(dto), mPriceType,"");
                // Closes the picker after forwarding the choice.
                getActivity().finish();
            }
        });
        return v;
    }
}
