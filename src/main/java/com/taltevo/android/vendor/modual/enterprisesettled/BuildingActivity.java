/*
 * Fetches the community's building list page by page through an enterprise request handler and
 * appends each page to a name list shown in a plain list view. The handler's onComplete hands
 * every reply to onBuildings, which adds rows and then asks for the next page while the reply
 * carries an anchor, so all pages load one after another. mBuildings and mNames grow in step, so a
 * tapped position indexes both. The handler's progress callbacks do nothing and its onError
 * returns false.
 */
package com.taltevo.android.vendor.modual.enterprisesettled;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.sdk.widget.mildlistener.OnMildItemClickListener;
import com.taltevo.android.vendor.modual.communityenterprise.EnterpriseHandler;
import com.taltevo.android.vendor.modual.communitymap.activity.BuildingDetailActivity;
import com.android.volley.Request;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.community.BuildingDTO;
import com.taltevo.rest.community.ListBuildingCommandResponse;
import com.taltevo.rest.community.ListBuildingsRestResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * The buildings of the current community that enterprises can settle in (route
 * park-service/settle-building-list): every page of the building list, one row per building; a
 * tap opens the building's detail.
 */
public class BuildingActivity extends BaseFragmentActivity {

    /**
     * Parallel to mNames: index i in both lists is the same building, which the click handler
     * relies on.
     */
    private final List<BuildingDTO> mBuildings = new ArrayList<>();
    private final List<String> mNames = new ArrayList<>();
    private ArrayAdapter<String> mAdapter;

    /**
     * Only onComplete, call and cancel do work; call runs each built request through the
     * activity's own executeRequest.
     */
    private final EnterpriseHandler mHandler = new EnterpriseHandler(this) {
        @Override
        public void onStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        }

        @Override
        public void call(Request request) {
            executeRequest(request);
        }

        @Override
        public void cancel(Request request) {
            request.cancel();
        }

        @Override
        public void progressShow() {
        }

        @Override
        public void progressHide() {
        }

        @Override
        public void onComplete(RestRequestBase request, RestResponseBase response) {
            onBuildings(((ListBuildingsRestResponse) response).getResponse());
        }

        @Override
        public boolean onError(RestRequestBase request, int errorCode, String errorDescription) {
            return false;
        }

        @Override
        public void requestForResult(RequestHandler.OnRequestForResultListener listener, Intent intent, int requestCode) {
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settle_building_list);
        setTitle(getString(R.string.settle_building_list));
        ListView listView = (ListView) findViewById(R.id.list_view);
        // The adapter keeps a reference to mNames, so adding to that list and notifying is enough
        // to show new rows.
        mAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, mNames);
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(new OnMildItemClickListener() {
            @Override
            public void onMildItemClick(AdapterView<?> parent, View view, int position, long id) {
                BuildingDTO building = mBuildings.get(position);
                BuildingDetailActivity.actionActivity(BuildingActivity.this, building.getId(), mNames.get(position));
            }
        });
        // A null anchor requests the first page.
        mHandler.listBuilding(null);
    }

    private void onBuildings(ListBuildingCommandResponse page) {
        // A null page adds nothing and ends the paging chain.
        if (page == null) {
            return;
        }
        if (page.getBuildings() != null) {
            for (BuildingDTO building : page.getBuildings()) {
                mBuildings.add(building);
                // Falls back to the plain name when buildingName is null.
                mNames.add(building.getBuildingName() != null ? building.getBuildingName() : building.getName());
            }
            mAdapter.notifyDataSetChanged();
        }
        // A non-null anchor means more pages remain; requesting it here chains the next page until
        // a reply comes back without one.
        if (page.getNextPageAnchor() != null) {
            mHandler.listBuilding(page.getNextPageAnchor());
        }
    }
}
