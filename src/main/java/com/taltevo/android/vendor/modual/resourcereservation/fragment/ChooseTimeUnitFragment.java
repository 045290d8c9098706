/*
 * Lists the price rules, or time units, of a rental site and routes the user onward depending on
 * how many packages the chosen rule has. The site arrives as JSON under the key "json"; onCreate
 * parses it and takes its rule list, which onCreateView gives to the adapter. On a click, the
 * chosen rule's rental type is written into the shared rentalSiteDTO, and the site is
 * re-serialized. The site then goes either straight to ReserveFragment or to
 * ChoosePackageFragment. actionActivity launches through FragmentLaunch, and newInstance builds
 * the same argument for a fragment the caller attaches itself.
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
import com.taltevo.android.vendor.modual.resourcereservation.adapter.ChooseTimeUnitAdapter;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.rentalv2.RentalSiteDTO;
import com.taltevo.rest.rentalv2.SitePriceRuleDTO;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

/**
 * 选择时间提交的列表页
 */

public class ChooseTimeUnitFragment extends BaseFragment {


    private ListView mListView;
    /**
     * The click handler indexes the list the adapter shows, so positions match.
     */
    private List<SitePriceRuleDTO> mSitePriceRules = new ArrayList<>();
    private ChooseTimeUnitAdapter mAdapter;
    /**
     * A parsed object that is changed on each click before it is serialized onward.
     */
    private RentalSiteDTO rentalSiteDTO;

    public static void actionActivity(Context context, String rentalSiteDTO) {
        Bundle args = new Bundle();
        args.putString("json", rentalSiteDTO);//RentalSiteDTO

        FragmentLaunch.launch(context, ChooseTimeUnitFragment.class.getName(), args);
    }

    public static ChooseTimeUnitFragment newInstance(String rentalSiteDTO) {
        ChooseTimeUnitFragment fragment = new ChooseTimeUnitFragment();
        Bundle bundle = new Bundle();
        bundle.putString("json", rentalSiteDTO);//RentalSiteDTO
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // Assumes the "json" argument holds a valid RentalSiteDTO.
        rentalSiteDTO = GsonHelper.fromJson(args.getString("json"), RentalSiteDTO.class);
        mSitePriceRules = rentalSiteDTO.getSitePriceRules();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.activity_choose_time_unit, container, false);

        if (getSupportActionBar() != null) {
            getSupportActionBar().show();
            if (!Utils.isNullString(mActionBarTitle))
                setTitle(mActionBarTitle);
            else
                setTitle("时间单元选择");

        }

        mListView = (ListView) v.findViewById(R.id.list);
        mAdapter = new ChooseTimeUnitAdapter(mSitePriceRules);
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(new OnMildItemClickListener() {
            @Override
            public void onMildItemClick(AdapterView<?> parent, View view, int position, long id) {
                SitePriceRuleDTO dto = mSitePriceRules.get(position);
                // Copies the picked rule's rental type into the site, so the JSON sent to the next
                // screen carries that choice.
                rentalSiteDTO.setRentalType(dto.getRentalType());
                // Example: a rule with exactly 1 package goes straight to ReserveFragment with
                // that package. With 3 packages, the whole rule goes to ChoosePackageFragment.
                // With a null or empty list, ReserveFragment gets an empty package string. A null
                // price type is sent as 0 in every branch.
                if (CollectionUtils.isNotEmpty(dto.getPricePackages()) && dto.getPricePackages().size() == 1){
                    //只有一个套餐，直接跳转到 ReserveFragment
                    ReserveFragment.actionActivity(getContext(), GsonHelper.toJson(rentalSiteDTO),
                            GsonHelper.toJson(dto.getPricePackages().get(0)), dto.getPriceType() != null ? dto.getPriceType() : (byte) 0, "");
                }else if (CollectionUtils.isNotEmpty(dto.getPricePackages()) && dto.getPricePackages().size()>1){
                    //跳转到套餐列表 ChoosePackageFragment
                    ChoosePackageFragment.actionActivity(getContext(), GsonHelper.toJson(rentalSiteDTO),
                            GsonHelper.toJson(dto), dto.getPriceType() != null ? dto.getPriceType() : (byte) 0);
                }else {
                    //直接跳转到 ReserveFragment
                    ReserveFragment.actionActivity(getContext(), GsonHelper.toJson(rentalSiteDTO), "", dto.getPriceType() != null ? dto.getPriceType() : (byte) 0, "");
                }


                // Finishes this screen in all three branches once the next screen is started.
                getActivity().finish();
            }
        });
        return v;
    }
}
