/*
 * Collects a region, a community name and an optional map location, submits them as a suggested
 * new community, and returns the server's community to the caller. Callers start it through
 * request, which hosts it in FragmentLaunch for a result and passes the initial region and name
 * under keys that onCreateView reads from the fragment's arguments. Choosing a region or a map
 * point starts other activities, and their results update both the visible text and mAddress,
 * whose coordinates go into the command. On commit the region text and community name must both be
 * non-empty. The server's region and community fields then go into the result intent, and the host
 * activity finishes.
 */
package com.taltevo.android.modual.address.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.modual.address.LocateByMapActivity;
import com.taltevo.android.modual.address.model.Address;
import com.taltevo.android.modual.region.RegionActivity;
import com.taltevo.android.rest.address.SuggestCommunityRequest;
import com.taltevo.android.sdk.widget.CleanableEditText;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.address.SuggestCommunityCommand;
import com.taltevo.rest.address.SuggestCommunityDTO;
import com.taltevo.rest.address.SuggestCommunityRestResponse;

public class AddCommunityFragment extends BaseFragment {

    private TextView mTvRegion;
    private CleanableEditText mEtCommunity;
    private TextView tvMap;
    private String mRegionName;
    private long mRegionId;
    private String mCommunityName;
    /**
     * Holds the map location and is kept in step with mRegionName and mRegionId, so a map pick
     * never replaces the chosen region.
     */
    private Address mAddress = new Address();

    private static final String KEY_REGION_NAME = "key_region_name";
    private static final String KEY_REGION_ID = "key_region_id";
    private static final String KEY_COMMUNITY_NAME = "key_community_name";
    /**
     * Extras of the result intent that the calling activity reads after this screen finishes
     * successfully.
     */
    public static final String KEY_RESULT_REGION_NAME = "key_result_region_name";
    public static final String KEY_RESULT_REGION_ID = "key_result_region_id";
    public static final String KEY_RESULT_COMMUNITY_NAME = "key_result_community_name";
    public static final String KEY_RESULT_COMMUNITY_ID = "key_result_community_id";

    /**
     * Distinguishes the region picker from the map picker in onActivityResult.
     */
    private static final int REQUEST_CODE_REGION = 2;
    private static final int REQUEST_POI_INFO = 1;

    private static final String TAG = AddCommunityFragment.class.getName();

    /**
     * The caller's requestCode comes back with the result, which carries the KEY_RESULT_* extras.
     */
    public static void request(Activity activity, String regionName, long regionId, String communityName, int requestCode) {
        Intent intent = new Intent(activity, FragmentLaunch.class);
        intent.putExtra("fragmentName", AddCommunityFragment.class.getName());
        intent.putExtra(KEY_REGION_NAME, regionName);
        intent.putExtra(KEY_REGION_ID, regionId);
        intent.putExtra(KEY_COMMUNITY_NAME, communityName);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        setTitle(R.string.add_new_community);
        View view = inflater.inflate(R.layout.fragment_add_community, container, false);
        // Arguments must be present. Missing keys fall back to an empty name and region id 0.
        mRegionName = getArguments().getString(KEY_REGION_NAME, "");
        mRegionId = getArguments().getLong(KEY_REGION_ID, 0);
        mCommunityName = getArguments().getString(KEY_COMMUNITY_NAME, "");
        // Seeds the location with the initial region, so a commit without a new region pick still
        // carries it.
        mAddress.setCityName(mRegionName);
        mAddress.setCityID(mRegionId);
        mTvRegion = (TextView) view.findViewById(R.id.tv_city);
        mEtCommunity = (CleanableEditText) view.findViewById(R.id.et_community);
        tvMap = (TextView) view.findViewById(R.id.tv_to_map);
        if (!TextUtils.isEmpty(mRegionName)) {
            mTvRegion.setText(mRegionName);
        }
        if (!TextUtils.isEmpty(mCommunityName)) {
            mEtCommunity.setText(mCommunityName);
        }
        mTvRegion.setOnClickListener(mMildClickListener);
        tvMap.setOnClickListener(mMildClickListener);
        return view;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_commit, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemMildSelected(MenuItem item) {
        boolean bSucess = true;
        if (item.getItemId() == R.id.action_commit) {
            // Validation checks only the displayed texts; the region id sent is whatever mRegionId
            // holds.
            if (TextUtils.isEmpty(mTvRegion.getText())) {
                ToastManager.showToastShort(getActivity(), R.string.toast_address_choose_region);
            } else if (TextUtils.isEmpty(mEtCommunity.getText())) {
                ToastManager.showToastShort(getActivity(), R.string.toast_address_input_community);
            } else {
                commitCommunity();
            }
        } else {
            // Other menu items go to the base class. The commit item returns true even when a
            // toast blocks the commit, so the event is consumed.
            bSucess = super.onOptionsItemMildSelected(item);
        }
        return bSucess;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (Activity.RESULT_OK == resultCode) {
            switch (requestCode) {
                case REQUEST_POI_INFO:
                    if (null != intent) {
                        // Only latitude, longitude and address text are taken from the map pick.
                        // The city is reset to the current region, so the region field keeps the
                        // user's region choice.
                        Address address = (Address) intent.getSerializableExtra("key_poi_info");
                        mAddress.setLatitude(address.getLatitude());
                        mAddress.setLongitude(address.getLongitude());
                        mAddress.setAddress(address.getAddress());
                        mAddress.setCityName(mRegionName);
                        mAddress.setCityID(mRegionId);
                        if (!TextUtils.isEmpty(mAddress.getAddress())) {
                            tvMap.setText(mAddress.getAddress());
                        }

                        if (!TextUtils.isEmpty(mAddress.getCityName())) {
                            mTvRegion.setText(mAddress.getCityName());
                        }
                    }
                    break;
                case REQUEST_CODE_REGION:
                    if (null != intent) {
                        // A region pick replaces both name and id; the previously picked map
                        // address and coordinates stay as they were.
                        mRegionName = intent.getExtras().getString("region_name");
                        mRegionId = intent.getExtras().getLong("region_id");
                        mTvRegion.setText(mRegionName);
                        mAddress.setCityName(mRegionName);
                        mAddress.setCityID(mRegionId);
                    }
                    break;
                default:
                    break;
            }
        }

    }

    private void commitCommunity() {
        SuggestCommunityCommand cmd = new SuggestCommunityCommand();
        cmd.setRegionId(mRegionId);
        // If no map point was picked, the coordinates are whatever a new Address holds.
        cmd.setLatitude(mAddress.getLatitude());
        cmd.setLongitude(mAddress.getLongitude());
        cmd.setName(mEtCommunity.getText().toString());
        SuggestCommunityRequest request = new SuggestCommunityRequest(getActivity(), cmd);
        request.setRestCallback(new RestCallback() {
            @Override
            public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
                // A successful reply is expected to carry a community DTO; its server-side region
                // and name, not the typed values, are returned.
                SuggestCommunityRestResponse commandRespon = (SuggestCommunityRestResponse) response;
                SuggestCommunityDTO dto = commandRespon.getResponse();
                Intent result = new Intent();
                result.putExtra(KEY_RESULT_REGION_NAME, dto.getRegionName());
                result.putExtra(KEY_RESULT_REGION_ID, dto.getRegionId());
                result.putExtra(KEY_RESULT_COMMUNITY_NAME, dto.getName());
                result.putExtra(KEY_RESULT_COMMUNITY_ID, dto.getId());
                // The result is set before finish so that it reaches the caller's
                // onActivityResult.
                getActivity().setResult(Activity.RESULT_OK, result);
                getActivity().finish();
                return true;
            }

            @Override
            public boolean onRestError(RestRequestBase request, int errorCode, String message) {

                return false;
            }

            @Override
            public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {

            }
        });
        executeRequest(request.call());
    }

    private MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {

            if (v.getId() == R.id.tv_city) {
                RegionActivity.request(getActivity(), REQUEST_CODE_REGION);
            } else if (v.getId() == R.id.tv_to_map) {
                // The map picker gets the region text as its search keyword and any previously
                // chosen address, or empty strings when either is unset.
                String keyword = TextUtils.isEmpty(mTvRegion.getText()) ? "" : mTvRegion.getText().toString();
                String address = TextUtils.isEmpty(tvMap.getText()) ? "" : tvMap.getText().toString();
                Intent intent = LocateByMapActivity.buildIntent(getActivity(), keyword, address);
                startActivityForResult(intent, REQUEST_POI_INFO);
            }
        }
    };

}
