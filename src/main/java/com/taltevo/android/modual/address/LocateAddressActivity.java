/*
 * Lets the user pick or view a place on a map and hands the chosen Address back by posting it on
 * the default EventBus when the confirm menu item is tapped. Launch extras, read in parseArgument,
 * seed a single mutable Address; initData then checks the network and GPS and calls initLocate,
 * and the map helper's location, reverse-geocode and POI-search callbacks keep filling that
 * Address and the info card below the map. In read-only mode the search bar, map taps and name
 * editing are left unwired, so the screen only shows the given place. In edit mode, typing in the
 * search field runs paged POI searches whose results fill a list overlay; picking a row moves the
 * map and updates the Address.
 */
package com.taltevo.android.modual.address;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import androidx.core.content.ContextCompat;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.manager.ToastManager;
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
import com.taltevo.android.sdk.widget.LoadingFooter;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.dialog.ZlInputDialog;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.android.tools.NetHelper;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.utils.Utils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

public class LocateAddressActivity extends BaseFragmentActivity implements LocateResultListener {

    private static final String TAG = LocateAddressActivity.class.getSimpleName();

    /**
     * Extra keys shared by buildBundle, actionActivity and parseArgument; a key left out of the
     * bundle is read back as an empty string, 0.0 or false.
     */
    private static final String KEY_CITY = "key_city";
    private static final String KEY_NAME = "key_name";
    private static final String KEY_LATITUDE = "key_latitude";
    private static final String KEY_LONGITUDE = "key_longitude";
    private static final String KEY_ONLY_READ = "key_only_read";

    private Toolbar mToolbar;
    private LinearLayout mLinearContainer;
    private FrameLayout mFrameSearchBar;
    private RelativeLayout mRelativeOnblur;
    private TextView mTvSearchStart;
    private FrameLayout mFrameContent;
    private ListView mListView;
    private TextView mTvWithoutResult;
    private BaiduMap mBaiduMap;
    private MapView mMapView;
    private MyMapView mMyMapView;
    private LinearLayout mRelativeAddressInfo;
    private TextView mTvAddressInfoName;
    private TextView mTvAddressInfoDetail;
    private LinearLayout mLinearSearchContainer;

    private SearchView mSvSearchView;
    private ImageView mIvBack;
    private EditText mEtSearchKeyword;

    private Button mBtnRelocate;

    /**
     * Set by search() and cleared at the end of showPoiMsgList, so afterTextChanged starts no
     * second search while a result is still pending.
     */
    private boolean isSearching;
    private MapHelper mMapHelper;
    private List<PoiMsg> mPoiMsgList = new ArrayList<>();
    private String mCurrentSearchKeyword;
    /**
     * Next result page to request; search() resets it to 1 and each non-empty page of results adds
     * one.
     */
    private int mPageNum = 1;
    private LoadingFooter mLoadingFooter;
    private LocateAddressActivity mActivity;
    /**
     * Coordinates of the latest accepted device fix, used to decide whether the map centre has
     * moved away from the user's own position.
     */
    private double mLatitude;
    private double mLongitude;
    /**
     * True while the screen waits to resolve caller-supplied coordinates: initLocate sets it when
     * a coordinate is non-zero, and the first reverse-geocode result clears it.
     */
    private boolean mIsInitialized;
    /**
     * The one Address edited by every callback and posted on confirm; it is never replaced after
     * parseArgument.
     */
    private Address mAddress;
    private boolean mIsOnlyRead;
    /**
     * Stays null until onCreateOptionsMenu runs, which is why showListView and hideListView check
     * it before toggling visibility.
     */
    private MenuItem mConfirm;

    @Deprecated
    public static Bundle buildBundle(String city, String name) {
        // Passes null coordinates, so none are stored and initLocate sees 0.0 for both and centres
        // on the device's location instead.
        return buildBundle(city, name, null, null);
    }

    /**
     * 构建Bundle
     *
     * @param name      名字
     * @param latitude  纬度
     * @param longitude 经度
     * @return Bundle
     */
    public static Bundle buildBundle(String name, Double latitude, Double longitude) {
        // Only non-null arguments are stored; this overload stores no city, so parseArgument reads
        // the city back as an empty string.
        Bundle bundle = new Bundle();

        if (null != name) {
            bundle.putString(KEY_NAME, name);
        }

        if (null != latitude) {
            bundle.putDouble(KEY_LATITUDE, latitude);
        }

        if (null != longitude) {
            bundle.putDouble(KEY_LONGITUDE, longitude);
        }

        return bundle;
    }


    /**
     * 构建Bundle
     *
     * @param city      城市
     * @param name      名字
     * @param latitude  纬度
     * @param longitude 经度
     * @return Bundle
     */
    public static Bundle buildBundle(String city, String name, Double latitude, Double longitude) {
        // Null arguments are skipped rather than stored, letting parseArgument fall back to its
        // defaults for each missing key.
        Bundle bundle = new Bundle();

        if (null != city) {
            bundle.putString(KEY_CITY, city);
        }

        if (null != name) {
            bundle.putString(KEY_NAME, name);
        }

        if (null != latitude) {
            bundle.putDouble(KEY_LATITUDE, latitude);
        }

        if (null != longitude) {
            bundle.putDouble(KEY_LONGITUDE, longitude);
        }

        return bundle;
    }

    /**
     * 启动Activity的辅助方法
     *
     * @param activity activity
     * @param bundle   bundle
     */
    public static void actionActivity(Activity activity, Bundle bundle, boolean isOnlyRead) {

        // Does nothing when either argument is null; otherwise it writes the read-only flag into
        // the caller's bundle before attaching it to the intent.
        if (null != activity && null != bundle) {
            Intent intent = new Intent(activity, LocateAddressActivity.class);
            bundle.putBoolean(KEY_ONLY_READ, isOnlyRead);
            intent.putExtras(bundle);
            activity.startActivity(intent);
        }
    }

    public static void actionActivity(Activity activity, Bundle bundle) {
        // The two-argument form always opens the screen in read-only mode.
        actionActivity(activity, bundle, true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before setContentView and initialize: it sets mActivity and mIsOnlyRead, which
        // the window flag, view setup and listener wiring all depend on.
        parseArgument();

        // 状态栏设置半透明
        if (mIsOnlyRead) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // A translucent status bar lets the map draw under it, which is why initViews
                // pushes the back button down by the status-bar height in this mode.
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            }
        }

        setContentView(R.layout.activity_locate_address);

        initialize();

    }

    private void initialize() {
        // Order matters: listeners need the views found here, and initData calls initLocate, which
        // uses the MapHelper created in initListener.
        initViews();
        initListener();
        initData();
    }

    private void parseArgument() {
        mActivity = this;
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            // Missing values default to empty strings and 0.0; the detail address always starts
            // empty and is filled later by reverse geocoding or a location fix.
            String cityName = bundle.getString(KEY_CITY, "");
            String addressName = bundle.getString(KEY_NAME, "");
            String address = "";
            double latitude = bundle.getDouble(KEY_LATITUDE, 0.0);
            double longitude = bundle.getDouble(KEY_LONGITUDE, 0.0);

            mAddress = new Address(cityName, addressName, address, latitude, longitude);
            mIsOnlyRead = bundle.getBoolean(KEY_ONLY_READ, false);
        } else {
            // Without extras mIsOnlyRead stays false, so the screen opens in edit mode around a
            // default Address.
            mAddress = new Address();
        }
    }

    private void initViews() {
        mLinearSearchContainer = (LinearLayout) findViewById(R.id.linear_search_container);
        mToolbar = (Toolbar) findViewById(R.id.tb_toolbar);
        mSvSearchView = (SearchView) findViewById(R.id.sv_searchview);
        mLinearContainer = (LinearLayout) findViewById(R.id.linear_container);
        mFrameSearchBar = (FrameLayout) findViewById(R.id.frame_search_bar);
        mRelativeOnblur = (RelativeLayout) findViewById(R.id.relative_onblur);
        mTvSearchStart = (TextView) findViewById(R.id.tv_search_start);
        mFrameContent = (FrameLayout) findViewById(R.id.frame_content);
        mMyMapView = (MyMapView) findViewById(R.id.my_map_view);
        // The map view, map controller and relocate button all come from the one composite view
        // rather than from the layout.
        mMapView = mMyMapView.getMapView();
        mBaiduMap = mMyMapView.getMap();
        mBtnRelocate = mMyMapView.getRelocateBtn();
        mListView = (ListView) findViewById(R.id.list_view);
        mTvWithoutResult = (TextView) findViewById(R.id.tv_without_result);
        mIvBack = (ImageView) findViewById(R.id.iv_back);
        mRelativeAddressInfo = (LinearLayout) findViewById(R.id.relative_address_info);
        mTvAddressInfoName = (TextView) findViewById(R.id.tv_address_info_name);
        mTvAddressInfoDetail = (TextView) findViewById(R.id.tv_address_info_detail);

        // Relies on mActivity, which parseArgument has already set.
        mLoadingFooter = new LoadingFooter(mActivity);

        if (mIsOnlyRead) {
            mFrameSearchBar.setVisibility(View.GONE);
            mIvBack.setVisibility(View.VISIBLE);
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mIvBack.getLayoutParams();
            // Example: with an 8 dp margin of 24 px and a 72 px status bar, the back button sits
            // 24 px from the left and 96 px from the top.
            int margin = StaticUtils.dpToPixel(8);
            layoutParams.setMargins(margin, margin + DensityUtils.getStatusBarHeight(mActivity), 0, 0);
            mIvBack.setLayoutParams(layoutParams);

            // Removes the edit icon from the name so the read-only card offers no hint of editing.
            mTvAddressInfoName.setCompoundDrawables(null, null, null, null);
        }

        initSupportActionBar();
    }

    private void initSupportActionBar() {
        if (mIsOnlyRead) {
            // In read-only mode no toolbar is installed as the action bar, so this screen's own
            // menu is not wired to it.
            mLinearSearchContainer.setVisibility(View.GONE);
        } else {
            // 将此Toolbar作为标题栏显示
            setSupportActionBar(mToolbar);
            // 设置是否有返回键
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }

        // Expanding the SearchView and then clearing its focus keeps the keyboard from popping up
        // when the screen opens.
        mSvSearchView.setIconified(false);
        mSvSearchView.setQueryHint("搜索");
        mSvSearchView.clearFocus();

        // Reaches into the SearchView's inner text field, because the IME search action and text
        // watcher below are attached to it directly.
        mEtSearchKeyword = (EditText) mSvSearchView.findViewById(R.id.search_src_text);
        mEtSearchKeyword.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        mEtSearchKeyword.setTextSize(16);
        mEtSearchKeyword.setTextColor(getResources().getColor(R.color.sdk_color_008));
    }

    private void initListener() {

        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Back from the toolbar first closes the search overlay; it only leaves the screen
                // when the overlay is already hidden.
                if (mListView.getVisibility() == View.VISIBLE) {
                    hideListView();
                } else {
                    hideInputWindow();
                    finish();
                }
            }
        });

        // Created here rather than in initViews; every map callback and initLocate in initData
        // depend on this instance.
        mMapHelper = new MapHelper(mActivity);

        mBtnRelocate.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View view) {
                mMapHelper.locateOnMap(mMyMapView, mActivity);
            }
        });

        mRelativeAddressInfo.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View view) {
                // Re-centres the map and marker on the Address currently shown in the card, even
                // after the user has panned away.
                mMapHelper.addInfoWindowOnMap(mMyMapView, mAddress.getLatitude(), mAddress.getLongitude(), true);
                MapStatusUpdate factory = MapStatusUpdateFactory.newLatLng(new LatLng(mAddress.getLatitude(), mAddress.getLongitude()));
                mBaiduMap.animateMapStatus(factory);
            }
        });

        mMapHelper.setGeoResultListener(new GeoResultListener() {
            @Override
            public void geoResult(GeoResultMsg geoResultMsg) {

            }

            @Override
            public void reverseGeoResult(ReverseGeoResultMsg reverseGeoResultMsg) {
                // Clears the progress shown by initLocate, since a reverse-geocode result can be
                // the last step of the first locate.
                hideProgress();

                // First result after launch with given coordinates: only the detail text is filled
                // in, and the caller's name and position are kept.
                if (mIsInitialized) {
                    mAddress.setAddress(reverseGeoResultMsg == null ? "" : reverseGeoResultMsg.getAddress());
                    markAddress(mAddress);

                    // Later reverse geocodes, started by map taps, take the other branch and
                    // overwrite city, text and position.
                    mIsInitialized = false;
                } else {
                    if (null != reverseGeoResultMsg) {
                        ReverseGeoResultMsg.AddressComponent addressComponent = reverseGeoResultMsg.getAddressComponent();
                        mAddress.setCityName(addressComponent.city);
                        // A POI tap has already set the name and a plain map tap cleared it, so
                        // the street name is used only in the tapped-point case.
                        if (TextUtils.isEmpty(mAddress.getName())) {
                            mAddress.setName(addressComponent.street);
                        }
                        mAddress.setAddress(reverseGeoResultMsg.getAddress());
                        mAddress.setLatitude(reverseGeoResultMsg.getLatitude());
                        mAddress.setLongitude(reverseGeoResultMsg.getLongitude());

                        showAddressInfo(mAddress);
                    }
                }
            }

            @Override
            public void emptyResult() {
                // An empty geo or search result is shown the same way as no POI results.
                showPoiMsgList(null);
            }
        });

        if (!mIsOnlyRead) {
            // 搜索
            mMapHelper.setPoiSearchResultListener(new PoiSearchResultListener() {
                @Override
                public void poiSearchResult(PoiResultMsg poiResultMsg) {
                    // Results from both the first page and later pages arrive through here.
                    showPoiMsgList(poiResultMsg);
                }
            });

            // 监听地图点击
            mBaiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
                /**
                 * 地图单击事件回调函数
                 *
                 * @param latLng 点击的地理坐标
                 */
                @Override
                public void onMapClick(LatLng latLng) {
                    if (null != mMapHelper) {
                        mMapHelper.addInfoWindowOnMap(mMyMapView, latLng.latitude, latLng.longitude, true);
                        // Clears the name so the reverse-geocode callback fills it with the street
                        // of the tapped point.
                        mAddress.setName("");
                        mMapHelper.reverseGeoCode(latLng.latitude, latLng.longitude);
                        mMyMapView.setRelocateEnable(true);
                    }
                }

                /**
                 * 地图内 Poi 单击事件回调函数
                 *
                 * @param mapPoi 点击的 poi 信息
                 */
                @Override
                public boolean onMapPoiClick(MapPoi mapPoi) {
                    if (null != mMapHelper && null != mapPoi) {
                        LatLng latLng = mapPoi.getPosition();
                        mMapHelper.addInfoWindowOnMap(mMyMapView, latLng.latitude, latLng.longitude, true);
                        // Keeps the POI's own name; the reverse-geocode callback then fills in
                        // only city, address and position.
                        mAddress.setName(mapPoi.getName());
                        mMapHelper.reverseGeoCode(latLng.latitude, latLng.longitude);
                        mMyMapView.setRelocateEnable(true);
                    }
                    // Returning false leaves the event unconsumed by this listener.
                    return false;
                }
            });

            mRelativeOnblur.setOnClickListener(new MildClickListener() {
                @Override
                public void onMildClick(View view) {
                    showListView();
                }
            });

            mTvAddressInfoName.setOnClickListener(new MildClickListener() {
                @Override
                public void onMildClick(View view) {
                    String title = getString(R.string.map_dialog_address_edit);
                    new ZlInputDialog(LocateAddressActivity.this)
                            .setTitle(title)
                            .setHint(title)
                            .setContent(mAddress.getName())
                            .setNegativeButton(R.string.cancel, null)
                            .setPositiveButton(R.string.button_confirm, new ZlInputDialog.OnButtonClickListener() {
                                @Override
                                public void onClick(ZlInputDialog dialog, int which) {
                                    // Only the name changes; city, address and coordinates stay as
                                    // they were.
                                    mAddress.setName(dialog.getContent());
                                    mTvAddressInfoName.setText(dialog.getContent());
                                }
                            })
                            .show();
                }
            });

        } else {
            mIvBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
        }

        mBaiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus) {

            }

            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus, int i) {

            }

            @Override
            public void onMapStatusChange(MapStatus mapStatus) {

            }

            @Override
            public void onMapStatusChangeFinish(MapStatus mapStatus) {
                // Example: centres of 39.90421 and a last fix of 39.90424 both format to 39.9042,
                // so if the longitudes also agree the relocate button is disabled.
                LatLng latLng = mapStatus.bound.getCenter();
                DecimalFormat df = new DecimalFormat("#.0000");
                if (df.format(latLng.latitude).equals(df.format(mLatitude)) && df.format(latLng.longitude).equals(df.format(mLongitude))) {
                    mMyMapView.setRelocateEnable(false);
                } else {
                    mMyMapView.setRelocateEnable(true);
                }
            }
        });

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The extra last row is the loading footer, at index equal to the list size, and
                // has no PoiMsg behind it.
                if (i >= mPoiMsgList.size()) {
                    return;
                }
                PoiMsg poiMsg = (PoiMsg) mAdapter.getItem(i);
                String cityName = poiMsg.getCity();
                String name = poiMsg.getName();
                String address = poiMsg.getAddress();
                double latitude = poiMsg.getLatitude();
                double longitude = poiMsg.getLongitude();

                mAddress.setCityName(cityName);
                mAddress.setName(name);
                mAddress.setAddress(address);
                mAddress.setLatitude(latitude);
                mAddress.setLongitude(longitude);

                // While the list is still visible this only updates the card's text; hideListView
                // below makes the card visible.
                showAddressInfo(mAddress);

                mMapHelper.addInfoWindowOnMap(mMyMapView, latitude, longitude, true);
                MapStatusUpdate factory = MapStatusUpdateFactory.newLatLng(new LatLng(latitude, longitude));
                mBaiduMap.animateMapStatus(factory);
                hideListView();
            }
        });

        mEtSearchKeyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                boolean consumed = false;
                // The listener consumes the key only when a non-empty keyword starts a search; an
                // empty one shows a toast and returns false.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideSoftInputFromWindow();
                    mCurrentSearchKeyword = mEtSearchKeyword.getText().toString().trim();
                    if (Utils.isNullString(mCurrentSearchKeyword)) {
                        ToastManager.showToastShort(LocateAddressActivity.this, "请输入搜索内容");
                    } else {
                        consumed = true;
                        mSvSearchView.clearFocus();
                        search();
                    }
                }
                return consumed;
            }
        });

        mEtSearchKeyword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                // Ignoring empty text keeps hideListView's setText("") from starting a search.
                if (editable.length() == 0) {
                    return;
                }

                // While a request is in flight, typing starts no new search; showPoiMsgList
                // notices the keyword changed and searches again.
                if (!isSearching) {
                    synchronized (this) {
                        search();
                    }
                }
            }
        });

    }

    private void search() {
        isSearching = true;
        // Keeps the untrimmed text, so showPoiMsgList can compare it to the field's current text
        // exactly.
        mCurrentSearchKeyword = mEtSearchKeyword.getText().toString();
        mPageNum = 1;
        mLoadingFooter.setState(LoadingFooter.State.Idle);
        // Clearing and notifying before the request empties the list at once; with no items
        // getCount returns 0, so no footer row asks for a page either.
        mPoiMsgList.clear();
        mAdapter.notifyDataSetChanged();
        // The first page is searched by keyword in the Address's city; the footer row loads later
        // pages with poiSearch around the Address's coordinates.
        mMapHelper.poiSearchInCity(mAddress.getCityName(), mCurrentSearchKeyword, mPageNum);
    }

    private synchronized void showPoiMsgList(PoiResultMsg poiResultMsg) {
        if (null != poiResultMsg) {
            mTvWithoutResult.setVisibility(View.GONE);
            // A result is applied only if the field still holds the keyword it was requested for;
            // otherwise a fresh search starts for the current text.
            if (mEtSearchKeyword.getText().toString().equals(mCurrentSearchKeyword)) {
                List<PoiMsg> poiMsgList = poiResultMsg.getPoiInfoList();
                mListView.setBackgroundColor(ContextCompat.getColor(this, R.color.sdk_color_white));
                if (null != poiMsgList && poiMsgList.size() > 0) {
                    mPageNum++;
                    mPoiMsgList.addAll(poiMsgList);
                    mLoadingFooter.setState(LoadingFooter.State.Idle);
                } else {
                    // An empty page that follows earlier results only ends paging; if nothing was
                    // ever found, the call with null shows the empty state.
                    if (mPoiMsgList.size() <= 0) {
                        showPoiMsgList(null);
                    }
                    mLoadingFooter.setState(LoadingFooter.State.TheEnd);
                }
                mAdapter.notifyDataSetChanged();
            } else {
                search();
            }
        } else {
            // The no-result hint appears only while the list overlay is open, so an empty geo
            // result during map use does not reveal it.
            if (mListView.getVisibility() == View.VISIBLE) {
                mTvWithoutResult.setVisibility(View.VISIBLE);
            }
            mPoiMsgList.clear();
            mAdapter.notifyDataSetChanged();
            mListView.setBackgroundColor(getResources().getColor(R.color.sdk_color_003));
        }
        // Reached on every path, including the branch that calls search() again, which sets the
        // flag back to true first.
        isSearching = false;
    }

    private void markAddress(Address address) {
        mMapHelper.addInfoWindowOnMap(mMyMapView, address.getLatitude(), address.getLongitude(), true);
        MapStatusUpdate factory = MapStatusUpdateFactory.newLatLng(new LatLng(address.getLatitude(), address.getLongitude()));
        mBaiduMap.animateMapStatus(factory);

        // Each marked address sets the map scale to 15, whatever zoom the user had.
        mMapHelper.setMapScale(mMyMapView, 15);

        showAddressInfo(address);
    }

    private void showAddressInfo(Address address) {
        // The card needs both a name and a detail address; if either is empty the card is hidden
        // and its text is cleared.
        if (null != address && !TextUtils.isEmpty(address.getName()) && !TextUtils.isEmpty(address.getAddress())) {
            mTvAddressInfoName.setText(address.getName());
            mTvAddressInfoDetail.setText(address.getAddress());
            // While the search overlay is open the card stays hidden; hideListView shows it again.
            if (mListView.getVisibility() != View.VISIBLE) {
                mRelativeAddressInfo.setVisibility(View.VISIBLE);
            }
            if (!mIsOnlyRead) {
                Drawable drawable = getResources().getDrawable(R.drawable.edit_orage);
                // setCompoundDrawables draws nothing without bounds, so they are set from the
                // drawable's minimum size.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                mTvAddressInfoName.setCompoundDrawables(null, null, drawable, null);
            }
        } else {
            mRelativeAddressInfo.setVisibility(View.GONE);
            mTvAddressInfoName.setText("");
            mTvAddressInfoDetail.setText("");
        }
    }

    private void showListView() {
        mSvSearchView.onActionViewExpanded();
        mSvSearchView.setVisibility(View.VISIBLE);
        if (null != mConfirm) {
            // The confirm item is hidden while searching, so an address can only be confirmed from
            // the map view.
            mConfirm.setVisible(false);
        }
        mFrameSearchBar.setVisibility(View.GONE);
        mListView.setVisibility(View.VISIBLE);
        mListView.setBackgroundColor(getResources().getColor(R.color.bg_half_transparent));
        mRelativeAddressInfo.setVisibility(View.GONE);
        mEtSearchKeyword.requestFocus();

        showInputWindow();
    }

    private void hideListView() {
        // Drops the results without notifying the adapter; the list is hidden at the same time.
        mPoiMsgList.clear();
        mRelativeAddressInfo.setVisibility(View.VISIBLE);
        mListView.setVisibility(View.GONE);
        mFrameSearchBar.setVisibility(View.VISIBLE);
        mSvSearchView.setVisibility(View.GONE);
        if (null != mConfirm) {
            mConfirm.setVisible(true);
        }
        mTvWithoutResult.setVisibility(View.GONE);
        mEtSearchKeyword.setText("");

        hideInputWindow();
    }

    private void initData() {
        mLoadingFooter.setTheEndHint("已经到底了");
        mMapView.showZoomControls(false);
        mListView.setAdapter(mAdapter);
        // With no network this only shows a toast; no locating starts and the progress indicator
        // is never shown.
        if (!NetHelper.isNetworkConnected(mActivity)) {
            ToastManager.show(mActivity, "请检查您的网络是否正常");
        } else {
            //GPS服务是否开启
            LocationManager locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);

            // Only the GPS provider is checked, so the dialog appears even when network location
            // is on.
            boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);

            String tip = "定位服务未开启";
            String gotoSetting = "请在系统里设置";

            if (!gps) {
                new AlertDialog.Builder(mActivity)
                        .setTitle(tip)
                        .setMessage(gotoSetting)
                        .setNegativeButton("暂不", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Declining the dialog still starts locating, using whatever
                                // providers are available.
                                initLocate();
                            }
                        })
                        .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Intent intent = new Intent();

                                intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                // Started as a new task; if the location settings screen cannot be
                                // resolved, general settings are tried and any failure there is
                                // ignored. Locating starts either way, as it does when declining.
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                try {
                                    startActivity(intent);
                                } catch (ActivityNotFoundException activityNotFound) {
                                    intent.setAction(Settings.ACTION_SETTINGS);
                                    try {
                                        startActivity(intent);
                                    } catch (Exception e) {
                                    }
                                }
                                initLocate();
                            }
                        })
                        .create()
                        .show();
            } else {
                initLocate();
            }
        }
    }

    public void initLocate() {
        // The progress indicator is hidden by locateResult on an accepted fix or by the
        // reverse-geocode callback.
        showProgress("正在定位");

        // Coordinates count as absent only when both are exactly 0.0, which is what parseArgument
        // reads when the keys are missing.
        if (mAddress.getLatitude() == 0 && mAddress.getLongitude() == 0) {
            mIsInitialized = false;
        } else {
            mIsInitialized = true;
        }
        // The fix comes back through locateResult, as this activity is passed in as the
        // LocateResultListener.
        mMapHelper.locateOnMap(mMyMapView, mActivity);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_locate_address, menu);

        mConfirm = menu.findItem(R.id.menu_locate_address_ok);
        // The menu can be rebuilt while the overlay is open, so the item's visibility follows the
        // list rather than always starting visible.
        if (mListView.getVisibility() == View.VISIBLE) {
            mConfirm.setVisible(false);
        } else {
            mConfirm.setVisible(true);
        }

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemMildSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_locate_address_ok:
                // Posts the current Address as it stands, including any name the user typed in the
                // edit dialog, then closes the screen.
                EventBus.getDefault().post(mAddress);
                finish();
                break;
            default:
                break;
        }


        return super.onOptionsItemMildSelected(item);
    }

    private void hideInputWindow() {
        InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        //隐藏软键盘
        imm.hideSoftInputFromWindow(mEtSearchKeyword.getWindowToken(), 0);
    }

    private void showInputWindow() {
        InputMethodManager imm = (InputMethodManager) this
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(mEtSearchKeyword, InputMethodManager.SHOW_FORCED);
    }

    /**
     * Holds result rows plus one footer row; the footer row, when drawn, triggers loading of the
     * next page.
     */
    private BaseAdapter mAdapter = new BaseAdapter() {
        @Override
        public int getCount() {
            int size = mPoiMsgList.size();
            // Example: 10 results give 11 rows, the last one being the footer; no results give 0
            // rows, with no footer at all.
            size = size <= 0 ? 0 : size + 1;
            return size;
        }

        @Override
        public PoiMsg getItem(int i) {
            // Valid only for result rows; the footer position equals the list size and is kept
            // away from here by onItemClick's guard.
            return mPoiMsgList.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ViewHolder viewHolder = null;

            if (null == view) {
                if (getItemViewType(i) == 0) {
                    view = LayoutInflater.from(mActivity).inflate(R.layout.item_locate_address, null);
                    viewHolder = new ViewHolder(view);
                    view.setTag(viewHolder);
                } else {
                    // The footer row always reuses the single view owned by mLoadingFooter instead
                    // of inflating a new one.
                    view = mLoadingFooter.getView();
                }
            } else {
                viewHolder = (ViewHolder) view.getTag();
            }

            if (getItemViewType(i) == 0) {
                viewHolder.bindData(getItem(i), mCurrentSearchKeyword);
            } else if (mLoadingFooter.getState().equals(LoadingFooter.State.Idle)) {
                mLoadingFooter.setState(LoadingFooter.State.Loading);
                mMapHelper.poiSearch(mAddress.getLatitude(), mAddress.getLongitude(), mCurrentSearchKeyword, mPageNum);
            }

            return view;
        }

        @Override
        public int getViewTypeCount() {
            return 2;
        }

        @Override
        public int getItemViewType(int position) {
            // With 11 rows, positions 0 to 9 are type 0 and position 10, the last, is type 1, the
            // footer.
            return position >= getCount() - 1 ? 1 : 0;
        }

        public void setLoadingFooterState(LoadingFooter.State state) {
            mLoadingFooter.setState(state);
        }
    };

    @Override
    public void locateResult(LocationMsg locationMsg) {

        int locateType = locationMsg.getLocateType();
        // 61: GPS定位, 161: 网络定位, 66: 离线定位
        if (locateType == 61 || locateType == 161 || locateType == 66) {

            // When the caller supplied coordinates, the device fix is used only as the trigger to
            // reverse-geocode those coordinates; the map moves there in the geo callback.
            if (mIsInitialized) {
                mMapHelper.reverseGeoCode(mAddress.getLatitude(), mAddress.getLongitude());
            } else {
                // In read-only mode without supplied coordinates the Address is left untouched,
                // and only the relocate state and last fix are recorded.
                if (null != locationMsg && !mIsOnlyRead) {
                    mAddress.setCityName(locationMsg.getCity());

                    mAddress.setName(locationMsg.getPoiName());

                    mAddress.setAddress(locationMsg.getAddress());
                    mAddress.setLatitude(locationMsg.getLatitude());
                    mAddress.setLongitude(locationMsg.getLongitude());

                    // Clears earlier markers so that only the marker for the new fix remains.
                    mBaiduMap.clear();
                    mMapHelper.addInfoWindowOnMap(mMyMapView, mAddress.getLatitude(), mAddress.getLongitude(), true);
                    showAddressInfo(mAddress);
                }
            }
            // The map now sits on the user's own position, so relocating is pointless until
            // onMapStatusChangeFinish sees the centre move.
            mMyMapView.setRelocateEnable(false);

            mLatitude = locationMsg.getLatitude();
            mLongitude = locationMsg.getLongitude();

            hideProgress();

        } else {
            // Any other locate type counts as failure; the Address and the recorded fix keep their
            // previous values.
            ToastManager.show(mActivity, "暂时无法取得定位,请稍后重试");
        }

    }

    /**
     * Caches the two text views of an inflated result row so that recycled rows skip findViewById.
     */
    private static class ViewHolder {
        private View mRoot;
        private TextView mTvAddressName;
        private TextView mTvAddressDetail;

        public ViewHolder(View root) {
            mRoot = root;
            mTvAddressName = (TextView) mRoot.findViewById(R.id.tv_address_name);
            mTvAddressDetail = (TextView) mRoot.findViewById(R.id.tv_address_detail);
        }

        public void bindData(PoiMsg data, String keyword) {
            String name = data.getName();
            // 关键字按普通文本匹配和替换
            String pattern = Pattern.quote(keyword);
            // Quoting both the pattern and the replacement makes characters such as $, \ or regex
            // symbols in the keyword match and insert literally.
            String replacement = Matcher.quoteReplacement("<font color=\"#f58f3e\">" + keyword + "</font>");
            // Every case-sensitive occurrence is wrapped in a coloured font tag; for example
            // keyword "park" turns "Central park" into "Central <font color=...>park</font>".
            mTvAddressName.setText(Html.fromHtml(name.replaceAll(pattern, replacement)));
            String address = data.getAddress();
            mTvAddressDetail.setText(Html.fromHtml(address.replaceAll(pattern, replacement)));
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mMapHelper != null) {
            // Each lifecycle step is passed on to the map helper, which was created in
            // initListener.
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
        if (mMapHelper != null) {
            mMapHelper.onPause();
        }
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        if (null != mMapHelper) {
            // Releases the map helper before the base class finishes destroying the activity.
            mMapHelper.release();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // A system back press, like the toolbar arrow, closes the search overlay before it leaves
        // the screen.
        if (mListView.getVisibility() == View.VISIBLE) {
            hideListView();
        } else {
            super.onBackPressed();
        }
    }
}
