/*
 * Lets the user pick a place from the current location, a text search, a map tap or nearby points
 * of interest, then returns it to the caller as an Address. On create it reads the launch extras,
 * builds a list whose header row shows the device's position, and asks MapHelper to locate. The
 * locateResult, geocode and reverse-geocode callbacks update the shared current* fields and the
 * header, and each geocode callback starts a POI search that refills the list in place. Tapping a
 * row opens an edit dialog; confirming it finishes with RESULT_OK and the Address under
 * KEY_POI_INFO.
 */
package com.taltevo.android.modual.address;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.model.LatLng;
import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.modual.address.model.Address;
import com.taltevo.android.sdk.map.GeoResultListener;
import com.taltevo.android.sdk.map.GeoResultMsg;
import com.taltevo.android.sdk.map.LocateResultListener;
import com.taltevo.android.sdk.map.LocationMsg;
import com.taltevo.android.sdk.map.MapHelper;
import com.taltevo.android.sdk.map.MyMapView;
import com.taltevo.android.sdk.map.PoiMsg;
import com.taltevo.android.sdk.map.PoiResultMsg;
import com.taltevo.android.sdk.map.PoiSearchResultListener;
import com.taltevo.android.sdk.map.ReverseGeoResultMsg;
import com.taltevo.android.sdk.widget.CleanableEditText;
import com.taltevo.android.sdk.widget.dialog.ZlInputDialog;
import com.taltevo.android.sdk.widget.mildlistener.OnMildItemClickListener;

import java.util.ArrayList;

public class LocateByMapActivity extends BaseFragmentActivity implements LocateResultListener {

    /**
     * Extra keys written by buildIntent and read back by parseArguments.
     */
    private static final String KEY_CITY = "key_city";
    private static final String KEY_ADDR = "key_addr";

    /**
     * Result extra key; the caller reads the Address stored under it when this activity finishes
     * with RESULT_OK.
     */
    public static final String KEY_POI_INFO = "key_poi_info";
    private LinearLayout mListHeader;
    private ListView mListView;

    private String mCity;
    private String mAddress;

    private CleanableEditText mEtInnerSearch;
    private MyMapView mMyMapView;
    private MapHelper mMapHelper;

    /**
     * Backing list shared by reference with mAdapter; the POI callback clears and refills it in
     * place and then notifies the adapter, so reassigning this field would leave the adapter
     * showing a stale list.
     */
    private ArrayList<PoiMsg> mAllPoiInfoAround = new ArrayList<PoiMsg>();
    private PoiAdapter mAdapter;

    /**
     * Row chosen by the last tap, kept in a field so the dialog's confirm callback edits and
     * returns that same object.
     */
    private PoiMsg mPoiMsg;
    /**
     * Address text in the list header; it shows the locating message until a locate or geocode
     * callback supplies an address.
     */
    private TextView tvCurrentAddr;

    /**
     * Last known position, set by locateResult and the geocode callbacks; used to build the PoiMsg
     * returned when the header row is tapped.
     */
    private String currentCity;
    private String currentAddress;
    private double currentLatitude;
    private double currentLongitude;

    /**
     * Builds the launch intent; the city becomes the fallback for the header row and the city used
     * when the search box regains focus.
     */
    public static Intent buildIntent(Context context, String city, String addr) {
        Intent intent = new Intent(context, LocateByMapActivity.class);
        intent.putExtra(KEY_CITY, city);
        intent.putExtra(KEY_ADDR, addr);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_locate_by_map);
        parseArguments();
        // Views must be bound before initData, which attaches the header and adapter to them and
        // registers the listeners.
        initViews();
        initData();
    }

    @Override
    public boolean onOptionsItemMildSelected(MenuItem item) {
        boolean handled = true;
        switch (item.getItemId()) {
            case android.R.id.home:
                // Closes any soft keyboard left open by the search box before the activity
                // finishes.
                hideInputWindow();
                finish();
                break;
            default:
                handled = super.onOptionsItemMildSelected(item);
                break;
        }

        return handled;
    }

    private void parseArguments() {
        Intent intent = getIntent();
        mCity = intent.getStringExtra(KEY_CITY);
        mAddress = intent.getStringExtra(KEY_ADDR);
    }

    private void initViews() {
        mEtInnerSearch = (CleanableEditText) findViewById(R.id.et_inner_search);
        mMyMapView = (MyMapView) findViewById(R.id.map_view);

        mListView = (ListView) findViewById(R.id.list_addr);
        // The header reuses the POI row layout, inflated without a parent, and only its address
        // text view is used.
        mListHeader = (LinearLayout) getLayoutInflater().inflate(R.layout.list_item_poi_info, null);
        tvCurrentAddr = (TextView) mListHeader.findViewById(R.id.tv_addr);
        tvCurrentAddr.setText(R.string.address_locating);
    }

    private void initData() {
        mAdapter = new PoiAdapter(this, mAllPoiInfoAround);
        // The header is added before setAdapter, so position 0 is the header and position 1 maps
        // to mAllPoiInfoAround item 0 through getItemAtPosition.
        mListView.addHeaderView(mListHeader);
        mListView.setAdapter(mAdapter);

        mListView.setOnItemClickListener(new OnMildItemClickListener() {
            @Override
            public void onMildItemClick(AdapterView<?> parent, View view, int position, long id) {
                mPoiMsg = new PoiMsg();
                // Position 0 is the header, so a PoiMsg is built from the current* fields; its
                // city falls back to the launch city while no callback has set currentCity.
                if (position == 0) {
                    mPoiMsg.setLatitude(currentLatitude);
                    mPoiMsg.setLongitude(currentLongitude);
                    mPoiMsg.setAddress(currentAddress);
                    if (TextUtils.isEmpty(currentCity)) {
                        mPoiMsg.setCity(mCity);
                    } else {
                        mPoiMsg.setCity(currentCity);
                    }

                } else {
                    mPoiMsg = (PoiMsg) mListView.getItemAtPosition(position);
                }
                // The same text serves as dialog title and hint, and the field is prefilled with
                // the chosen address.
                String string = getString(R.string.map_dialog_address_edit);
                new ZlInputDialog(LocateByMapActivity.this)
                        .setTitle(string)
                        .setHint(string)
                        .setContent(mPoiMsg.getAddress())
                        .setNegativeButton(R.string.cancel, null)
                        .setPositiveButton(R.string.button_confirm, new ZlInputDialog.OnButtonClickListener() {
                            @Override
                            public void onClick(ZlInputDialog dialog, int which) {
                                // The user's edited text replaces the address before it is
                                // packaged.
                                mPoiMsg.setAddress(dialog.getContent());

                                double latitude = 0 == mPoiMsg.getLatitude() ? 0 :  mPoiMsg.getLatitude();
                                double longitude = 0 == mPoiMsg.getLongitude() ? 0 : mPoiMsg.getLongitude();

                                // For the header row this PoiMsg was given no name in this code,
                                // only coordinates, address and city.
                                Address address = new Address(mPoiMsg.getCity(), mPoiMsg.getName(), mPoiMsg.getAddress(), latitude, longitude);

                                Intent intent = new Intent();
                                intent.putExtra(KEY_POI_INFO, address);
                                // The result is set before finish so the caller receives it along
                                // with RESULT_OK.
                                setResult(Activity.RESULT_OK, intent);
                                finish();

                            }
                        }).show();

            }
        });

        mMapHelper = new MapHelper(this);
        // Results of this locate call arrive in this activity's locateResult.
        mMapHelper.locate(this);
        mMapHelper.locateOnMap(mMyMapView, null);

        mEtInnerSearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // When the box regains focus with text already in it, that text is geocoded again
                // in mCity.
                if (hasFocus) {//  获得焦点

                    // 去搜索，更新当前列表的城市为搜索里面的城市。
                    if (!TextUtils.isEmpty(mEtInnerSearch.getText())) {
                        mMapHelper.geoCode(mCity, mEtInnerSearch.getText().toString());
                    }


                }
            }
        });

        mEtInnerSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editText) {
                // Each non-empty edit geocodes the text in currentCity; geoResult then searches
                // POIs around the match. Clearing the box sends no request, so the list keeps its
                // last results.
                if (editText.length() != 0) {
                    mMapHelper.geoCode(currentCity, editText.toString());
                }

            }
        });

        mMapHelper.setGeoResultListener(new GeoResultListener() {
            @Override
            public void geoResult(GeoResultMsg result) {
                // Searches POIs around the geocoded point, then stores that point so a header tap
                // returns it; currentCity is left to the POI callback.
                mMapHelper.poiSearch(result.getLatitude(), result.getLongitude(), result.getAddress(), 1);
                currentLatitude = result.getLatitude();
                currentLongitude = result.getLongitude();
                currentAddress = result.getAddress();
                if (TextUtils.isEmpty(result.getAddress())) {
                    tvCurrentAddr.setText(R.string.map_no_address);
                } else {
                    tvCurrentAddr.setText(result.getAddress());
                }
            }

            @Override
            public void reverseGeoResult(ReverseGeoResultMsg result) {
                // A null result from a map tap changes nothing. Otherwise the tapped city becomes
                // both mCity and currentCity, so later searches and header taps use it.
                if (null != result) {
                    mCity = result.getAddressComponent().city;
                    mMapHelper.poiSearch(result.getLatitude(), result.getLongitude(), result.getAddress(), 1);
                    currentCity = mCity;
                    currentLatitude = result.getLatitude();
                    currentLongitude = result.getLongitude();
                    currentAddress = result.getAddress();
                    if (TextUtils.isEmpty(result.getAddress())) {
                        tvCurrentAddr.setText(R.string.map_no_address);
                    } else {
                        tvCurrentAddr.setText(result.getAddress());
                    }
                }
            }

            @Override
            public void emptyResult() {


            }
        });

        mMapHelper.setPoiSearchResultListener(new PoiSearchResultListener() {

            @Override
            public void poiSearchResult(PoiResultMsg result) {
                // The list is emptied first, so a null POI list shows an empty list rather than
                // the previous results.
                mAllPoiInfoAround.clear();
                if (result.getPoiInfoList() == null) {
                    mAdapter.notifyDataSetChanged();
                } else {
                    mAllPoiInfoAround.addAll(result.getPoiInfoList());
                    mAdapter.notifyDataSetChanged();

                    if (mAdapter != null && !mAdapter.isEmpty()) {
                        // The first POI's city becomes the working city for later text searches
                        // and header taps.
                        mCity = mAdapter.getItem(0).getCity();
                        currentCity = mCity;
                    }
                }
            }

        });

        // 点击地图选点
        mMyMapView.getMapView().getMap().setOnMapClickListener(new BaiduMap.OnMapClickListener() {

            /**
             * 地图单击事件回调函数
             *
             * @param point 点击的地理坐标
             */
            @Override
            public void onMapClick(LatLng point) {
                // Drops a marker at the tapped point and reverse-geocodes it; the answer arrives
                // in reverseGeoResult.
                if (mMapHelper != null) {
                    mMapHelper.addMakerOnMap(mMyMapView, point.latitude, point.longitude, true);
                    mMapHelper.reverseGeoCode(point.latitude, point.longitude);
                }
            }

            /**
             * 地图内 Poi 单击事件回调函数
             *
             * @param poi 点击的 poi 信息
             */
            @Override
            public boolean onMapPoiClick(MapPoi poi) {
                return false;
            }
        });
    }

    /**
     * Adapter over the shared POI list; rows use list_item_poi_info with a Holder cached in each
     * view's tag.
     */
    class PoiAdapter extends BaseAdapter {

        private ArrayList<PoiMsg> dataSet = new ArrayList<>();

        private LayoutInflater mInflater;

        public PoiAdapter(Context context, ArrayList<PoiMsg> dataset) {
            this.mInflater = LayoutInflater.from(context);
            // Keeps the caller's list reference, not a copy, so clear and addAll on
            // mAllPoiInfoAround show after notifyDataSetChanged.
            dataSet = dataset;
        }

        @Override
        public int getCount() {
            return dataSet.size();
        }

        @Override
        public PoiMsg getItem(int position) {
            return dataSet.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // Recycled rows are reused; new ones are inflated against the parent without being
            // attached to it.
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.list_item_poi_info, parent, false);
            }

            Holder holder = getHolder(convertView);

            PoiMsg poiInfo = getItem(position);
            if (poiInfo != null) {
                // An empty name shows the default label, and an empty address clears the text so a
                // recycled row does not keep an earlier address.
                if (!TextUtils.isEmpty(poiInfo.getName())) {
                    holder.tvName.setText(poiInfo.getName());
                } else {
                    holder.tvName.setText(R.string.map_address_default);
                }
                if (!TextUtils.isEmpty(poiInfo.getAddress())) {
                    holder.tvAddr.setText(poiInfo.getAddress());
                } else {
                    holder.tvAddr.setText("");
                }
            }
            return convertView;
        }


        /**
         * Creates the Holder once per inflated view and stores it in the view's tag, so later
         * binds skip the findViewById lookups.
         */
        public Holder getHolder(View convertView) {
            Holder holder = (Holder) convertView.getTag();
            if (holder == null) {
                holder = new Holder(convertView);
                convertView.setTag(holder);
            }

            return holder;
        }

        class Holder {
            private TextView tvName;
            private TextView tvAddr;
            private ImageView imgChecked;

            public Holder(View view) {
                tvName = (TextView) view.findViewById(R.id.tv_name);
                tvAddr = (TextView) view.findViewById(R.id.tv_addr);
                imgChecked = (ImageView) view.findViewById(R.id.img_checked);

            }

        }
    }

    /**
     * Hides the keyboard through whichever view holds focus; if no view has focus nothing is done.
     */
    private void hideInputWindow() {
        InputMethodManager manager = ((InputMethodManager) this.getSystemService(Activity.INPUT_METHOD_SERVICE));
        View focus = this.getCurrentFocus();
        if (focus != null) {
            manager.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    @Override
    public void locateResult(LocationMsg location) {
        // A null location is ignored. The header text changes only for a non-null address, but
        // currentAddress is overwritten even with null.
        if (location != null) {
            if (location.getAddress() != null) {
                tvCurrentAddr.setText(location.getAddress());
            }
            currentCity = location.getCity();
            currentLatitude = location.getLatitude();
            currentLongitude = location.getLongitude();
            currentAddress = location.getAddress();
        }
    }

    // ----------------------------------------------------------------------------
    // 生命周期管理
    // ----------------------------------------------------------------------------
    @Override
    protected void onResume() {
        super.onResume();

        if (mMapHelper != null) {
            // Forwards the resume and pause lifecycle steps to MapHelper.
            mMapHelper.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        if (mMapHelper != null) {
            mMapHelper.onPause();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();

    }

    @Override
    protected void onDestroy() {
        // Map resources are released before the superclass tears the activity down.
        if (mMapHelper != null) {
            mMapHelper.release();
        }
        super.onDestroy();
    }

}
