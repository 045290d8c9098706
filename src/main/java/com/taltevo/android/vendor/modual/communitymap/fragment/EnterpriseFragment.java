/*
 * Shows a short list of the organizations located in a building, parsed from a JSON string passed
 * in the fragment arguments. newInstance packs the id, name and JSON into a Bundle, onCreate reads
 * them back into fields, and onCreateView builds the list from the parsed organizations. When five
 * or more arrive, the list is cut to five rows and a footer opens the full list. Tapping a row
 * searches that organization's buildings for ones matching the stored name and opens a detail
 * screen.
 */
package com.taltevo.android.vendor.modual.communitymap.fragment;

import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.mildlistener.OnMildItemClickListener;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.modual.communitymap.activity.OrganizationDetailActivity;
import com.taltevo.android.vendor.modual.communitymap.activity.SettledEnterpriseActivity;
import com.taltevo.android.vendor.modual.communitymap.adapter.SettledEnterpriseAdapter;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.address.ApartmentDTO;
import com.taltevo.rest.community_map.CommunityMapBuildingDTO;
import com.taltevo.rest.community_map.CommunityMapOrganizationDTO;
import com.taltevo.rest.community_map.CommunityMapSearchContentType;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * 入驻企业列表
 */

public class EnterpriseFragment extends BaseFragment {

    private Long id;
    private String name;

    private ListView mListView;
    private SettledEnterpriseAdapter mAdapter;

    private List<CommunityMapOrganizationDTO> mDTOs = new ArrayList<>();

    public static EnterpriseFragment newInstance(Long id, String name, String organizations) {
        EnterpriseFragment fragment = new EnterpriseFragment();
        Bundle args = new Bundle();
        args.putSerializable("id", id);
        args.putString("name", name);
        args.putString("organizations", organizations);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // The id was stored with putSerializable so a null Long survives the round trip, and it is
        // cast back here.
        id = (Long) args.getSerializable("id");
        name = args.getString("name");
        // The TypeToken keeps the generic element type so Gson builds CommunityMapOrganizationDTO
        // objects rather than untyped maps.
        mDTOs = GsonHelper.fromJson(args.getString("organizations"), new TypeToken<List<CommunityMapOrganizationDTO>>(){}.getType());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view;
        view = inflater.inflate(R.layout.fragment_enterprise, container, false);
        mListView = (ListView) view.findViewById(R.id.list);

        if (org.apache.commons.collections4.CollectionUtils.isNotEmpty(mDTOs)) {
            // With 8 organizations the footer is added and only the first 5 are shown; with
            // exactly 5 the footer is still added although nothing is hidden.
            if (mDTOs.size() >= 5) {
                TextView footerView = (TextView) inflater.inflate(R.layout.layout_footer_view_more, null, false);
                int height = getResources().getDimensionPixelSize(R.dimen.default_height);
                // The footer was inflated without a parent, so it gets list-specific layout params
                // here at the default row height.
                footerView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
                footerView.setOnClickListener(new MildClickListener() {
                    @Override
                    public void onMildClick(View v) {
                        // Opens the full list for the same id and name, filtered to organization
                        // content.
                        SettledEnterpriseActivity.actionActivity(getContext(), id, name, CommunityMapSearchContentType.ORGANIZATION.getCode());
                    }
                });

                mListView.addFooterView(footerView);

                // subList returns a view backed by the parsed list, and the adapter receives only
                // these first five entries.
                mDTOs = mDTOs.subList(0, 5);
            }
        }

        mAdapter = new SettledEnterpriseAdapter(mDTOs, name);
        mListView.setAdapter(mAdapter);

        mListView.setFocusable(false);
        mListView.setFocusableInTouchMode(false);

        mListView.setOnItemClickListener(new OnMildItemClickListener() {
            @Override
            public void onMildItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reads the item through the parent view rather than mDTOs, so the lookup goes
                // through the adapter the list actually uses.
                CommunityMapOrganizationDTO dto = (CommunityMapOrganizationDTO) parent.getItemAtPosition(position);

                if (org.apache.commons.collections4.CollectionUtils.isNotEmpty(dto.getBuildings())) {
                    for (CommunityMapBuildingDTO buildingDTO : dto.getBuildings()) {
                        // A building matches only when name is non-empty, the building's name or
                        // alias contains it, and the building has apartments. For example, with
                        // name "Tower A", a building named "Tower A North" matches. The loop has
                        // no break, so every matching building opens its own detail screen.
                        if ((!Utils.isNullString(name) &&
                                ((!Utils.isNullString(buildingDTO.getName()) && buildingDTO.getName().contains(name))
                                    || (!Utils.isNullString(buildingDTO.getAliasName()) && buildingDTO.getAliasName().contains(name))))
                                && org.apache.commons.collections4.CollectionUtils.isNotEmpty(buildingDTO.getApartments())) {
                            // Only the first apartment's address id is passed on.
                            ApartmentDTO apartmentDTO = buildingDTO.getApartments().get(0);
                            OrganizationDetailActivity.actionActivity(getContext(), dto.getId(), dto.getName(), apartmentDTO.getAddressId());
                        }
                    }
                }
            }
        });
        return view;
    }

}
