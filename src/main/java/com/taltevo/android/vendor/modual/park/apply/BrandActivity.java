/*
 * Lists parking car brands grouped under letter headers, with a side bar that jumps to a letter
 * and a tap that opens BrandCategoryActivity for the chosen brand. initData asks the ParkHandler
 * for the car series. onRequestComplete turns the reply into one flat list of Item rows, with
 * headers of type 0 and brands of type 1, passes the header letters to the SideBar and builds the
 * BrandAdapter over the same list. The handler's state callbacks move the UiSceneView from loading
 * to success or failure, and the menu's add action opens AddModelActivity.
 */
package com.taltevo.android.vendor.modual.park.apply;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.sdk.widget.mildlistener.OnMildItemClickListener;
import com.taltevo.android.sdk.widget.pinnedsectionlistview.PinnedSectionListView;
import com.taltevo.android.tools.PinyinUtil;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.main.view.UiSceneView;
import com.taltevo.android.vendor.modual.park.AppManager;
import com.taltevo.android.vendor.modual.park.ParkHandler;
import com.taltevo.android.vendor.modual.park.apply.adapter.BrandAdapter;
import com.taltevo.android.vendor.modual.park.model.Item;
import com.taltevo.android.vendor.modual.park.widget.SideBar;
import com.android.volley.Request;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.parking.ListParkingCarSeriesResponse;
import com.taltevo.rest.parking.ListParkingCarSeriesRestResponse;
import com.taltevo.rest.parking.ParkingCarSerieDTO;

import java.util.ArrayList;

import org.apache.commons.collections4.CollectionUtils;

public class BrandActivity extends BaseFragmentActivity implements UiSceneView.OnUiSceneRetryListener, SideBar.OnTouchingLetterChangedListener {
    private static final String TAG = BrandActivity.class.getSimpleName();

    private FrameLayout mLayoutRoot;
    private FrameLayout mLayoutContainer;
    private UiSceneView mUiSceneView;

    private SideBar mSideBar;
    private TextView mDialog;
    private PinnedSectionListView mListView;

    /**
     * Holds the header letters in the order they were first met. The side bar receives this list,
     * and onRequestComplete checks it so that no header is inserted twice.
     */
    private ArrayList<String> groups = new ArrayList<>();
    /**
     * Holds the rows shown in the list, in display order; click positions index into it directly.
     */
    private ArrayList<Item> items = new ArrayList<>();
    private BrandAdapter mAdapter;

    public static void actionActivity(Context context) {
        Intent intent = new Intent(context, BrandActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_brand);
        AppManager.addActivity(this);
        initView();
        initListener();
        initData();
    }

    private void initView() {
        mLayoutContainer = (FrameLayout) findViewById(R.id.root_container);
        mLayoutRoot = (FrameLayout) findViewById(R.id.frame_root);
        mUiSceneView = new UiSceneView(this, mLayoutRoot);
        // 错误或者空白时，保证视觉上刷新成功
        mUiSceneView.setFailedMsg(R.string.activity_shots_loading_failed);
        mUiSceneView.setEmptyOrFailedShowDelayMillis(100);
        mLayoutContainer.addView(mUiSceneView.getView());
        // Starts in the loading scene; the handler's DONE or QUIT state later replaces it.
        mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING);

        mSideBar = (SideBar) findViewById(R.id.side_bar);
        mDialog = (TextView) findViewById(R.id.dialog);
        mListView = (PinnedSectionListView) findViewById(R.id.list);
        mSideBar.setTextView(mDialog);

        mListView.setShadowVisible(false);
    }

    private void initListener() {
        mListView.setOnItemClickListener(new OnMildItemClickListener() {
            @Override
            public void onMildItemClick(AdapterView<?> parent, View view, int position, long id) {
                // No header views are added to the list, so the position matches the index in
                // items.
                Item item = items.get(position);
                // type 1: a brand entry, type 0: a letter section header
                if (item.type == 1) {
                    // A brand row carries the series id in parentId and the name in text; the next
                    // screen receives them as the parent id and the brand.
                    BrandCategoryActivity.actionActivity(BrandActivity.this, item.parentId, item.text);
                }
            }
        });

        mSideBar.setOnTouchingLetterChangedListener(this);

        mUiSceneView.setOnRetryListener(this);
    }

    private void initData() {
        mHandler.listParkingCarSeries(null);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_manual_add, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemMildSelected(MenuItem item) {
        boolean consume = true;
        switch (item.getItemId()) {
            case R.id.action_add:
                AddModelActivity.actionActivity(this);
                break;
            default:
                consume = super.onOptionsItemMildSelected(item);
                break;
        }
        return consume;
    }

    @Override
    public void onTouchingLetterChanged(String s) {
        if (mAdapter == null) {
            return;
        }
        // Only the first character of the touched letter is looked up. A result of -1 means the
        // adapter found no section for it, and the list then stays where it is.
        int position = mAdapter.getPositionForSection(s.charAt(0));
        if (position != -1) {
            mListView.setSelection(position);
        }
    }

    @Override
    public void onUiSceneRetry() {
        mHandler.listParkingCarSeries(null);
    }

    private void onRequestComplete(RestRequestBase request, RestResponseBase response) {
        ListParkingCarSeriesRestResponse rsp = (ListParkingCarSeriesRestResponse) response;
        ListParkingCarSeriesResponse parkingCarSeriesResponse = rsp.getResponse();
        if (parkingCarSeriesResponse != null
                && CollectionUtils.isNotEmpty(parkingCarSeriesResponse.getCarSeries())) {

            for (ParkingCarSerieDTO dto: parkingCarSeriesResponse.getCarSeries()) {
                // The group is the first character of the pinyin sort key, upper-cased. Example: a
                // name whose key is "baoma" falls under "B". The first brand with a new letter
                // gets a type 0 header row just before it, and later brands with that letter are
                // appended without another header.
                String key = PinyinUtil.getSortKey(dto.getName());
                // A null or empty key adds no header, but the brand row is still appended under
                // whichever header came before it.
                if (!Utils.isNullString(key)) {
                    String group = key.substring(0, 1).toUpperCase();
                    if (!groups.contains(group)) {
                        groups.add(group);
                        Item item = new Item();
                        item.type = 0;
                        item.text = group;
                        items.add(item);
                    }
                }

                Item item = new Item();
                item.type = 1;
                item.text = dto.getName();
                item.parentId = dto.getId();
                items.add(item);
            }

            // The side bar gets the letters in first-seen order, which matches the order of the
            // headers in items.
            mSideBar.setB(groups.toArray(new String[groups.size()]));
            // The adapter is created only when brands exist. With an empty result mAdapter stays
            // null, and touches on the side bar are then ignored in onTouchingLetterChanged.
            mAdapter = new BrandAdapter(this, -1, items);
            mListView.setAdapter(mAdapter);
        }
    }

    private ParkHandler mHandler = new ParkHandler(this) {

        @Override
        public void onStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
            switch (state) {
                case DONE:
                    // DONE always switches to the success scene, even when the reply held no
                    // brands and the list stays empty.
                    mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_SUCCESS);
                    break;
                case QUIT:
                    // A quit is treated as a failed load whatever is already on screen.
                    mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_FAILED);
                    break;
                default:
                    break;
            }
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
            BrandActivity.this.onRequestComplete(request, response);
        }

        @Override
        public boolean onError(RestRequestBase request, int error, String message) {
            mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_FAILED);
            return true;
        }

        @Override
        public void requestForResult(RequestHandler.OnRequestForResultListener requestForResultListener, Intent intent, int resultCode) {

        }
    };
}
