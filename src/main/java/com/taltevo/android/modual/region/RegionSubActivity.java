/*
 * Shows the sub-areas of one city and reports the user's choice to the caller. It reads the parent
 * id from its intent, creates the list adapter in onPostCreate and then loads the children through
 * a RegionHandler. A tapped item returns RESULT_OK with name and id extras, an empty child list
 * finishes with RESULT_CANCELED, and back or the home button returns RESULT_OK without data.
 */
package com.taltevo.android.modual.region;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.modual.region.adapter.RegionListAdapter;
import com.taltevo.android.rest.region.ListChildRequest;
import com.taltevo.android.sdk.widget.mildlistener.OnMildItemClickListener;
import com.android.volley.Request;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.region.RegionDTO;

import java.util.ArrayList;
import java.util.List;

public class RegionSubActivity extends BaseFragmentActivity {

    /**
     * Extra for the parent city id; request() writes it and onCreate reads it back, defaulting to
     * 0.
     */
    private static final String KEY_PARENT_ID = "key_parent_id";
    /**
     * This key and KEY_SUB_REGION_ID are the result extras read by
     * RegionActivity.onActivityResult.
     */
    public static final String KEY_SUB_REGION_NAME = "sub_region_name";
    public static final String KEY_SUB_REGION_ID = "sub_region_id";
    private RegionHandler handler;

    private ListView listView;
    private RegionListAdapter adapter;
    private long parentId;

    /**
     * Backs the adapter; rows are only appended here, never cleared.
     */
    private List<RegionDTO> regionDTOs = new ArrayList<RegionDTO>();

    /**
     * The caller receives the result under requestCode.
     */
    public static void request(Activity activity, long parentId, int requestCode) {
        Intent intent = new Intent(activity, RegionSubActivity.class);
        intent.putExtra(KEY_PARENT_ID, parentId);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sub_region);
        listView = (ListView)findViewById(R.id.list_region);
        parentId = getIntent().getLongExtra(KEY_PARENT_ID, 0);
        prepare();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        // The adapter exists before loadCitySub is issued, so onComplete can notify it.
        adapter = new RegionListAdapter(this, regionDTOs);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(mOnMildItemClickListener);

        handler.loadCitySub(parentId);
    }

    private void prepare() {
        // RegionHandler that runs requests through this activity and handles only the child-list
        // completion.
        handler = new RegionHandler(RegionSubActivity.this) {

            @Override
            public void call(Request request) {
                RegionSubActivity.this.executeRequest(request);
            }

            @Override
            public void cancel(Request request) {

            }

            @Override
            public void progressShow() {
                RegionSubActivity.this.showProgress("");
            }

            @Override
            public void progressHide() {
                RegionSubActivity.this.hideProgress();
            }

            @Override
            public void requestForResult(OnRequestForResultListener listener, Intent data, int requestCode) {

            }

            @Override
            public void onComplete(RestRequestBase request, RestResponseBase response) {
                switch (request.getId()) {
                    case RegionHandler.REST_ID_LOAD_CITY_SUB:
                        ListChildRequest listRegionRequest = (ListChildRequest)request;
                        List<RegionDTO> items = listRegionRequest.getRegionDTOs();
                        if (items != null && items.size() > 0) {
                            // Appended in place to the list the adapter wraps, then the adapter is
                            // told to redraw.
                            regionDTOs.addAll(items);
                            adapter.notifyDataSetChanged();
                        } else {
                            //子地址为空, 当前页选择的是地址项.
                            setResult(RESULT_CANCELED);
                            finish();
                        }
                        break;
                }
            }

            @Override
            public boolean onError(RestRequestBase request, int errorCode, String message) {
                return false;
            }
        };

    }

    private OnMildItemClickListener mOnMildItemClickListener = new OnMildItemClickListener() {
        @Override
        public void onMildItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Rows are RegionDTO objects directly because the adapter wraps regionDTOs.
            RegionDTO subRegionDTO = (RegionDTO)listView.getItemAtPosition(position);
            if (subRegionDTO != null) {
                Intent data = new Intent();
                data.putExtra(KEY_SUB_REGION_NAME, subRegionDTO.getName());
                // The caller joins this name to the city's name and returns this id.
                data.putExtra(KEY_SUB_REGION_ID, subRegionDTO.getId());
                setResult(RESULT_OK, data);
                finish();
            }
        }
    };

    @Override
    public boolean onOptionsItemMildSelected(MenuItem item) {
        // Routes the home button through onBackPressed, so it sends the same result as the back
        // key.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemMildSelected(item);
    }

    @Override
    public void onBackPressed() {
        //地址页返回, 返回到选择城市:不重新选择二级地址
        setResult(RESULT_OK);
        // RESULT_OK is set before super finishes the activity; with no data, the caller keeps its
        // city list open instead of returning.
        super.onBackPressed();
    }
}
