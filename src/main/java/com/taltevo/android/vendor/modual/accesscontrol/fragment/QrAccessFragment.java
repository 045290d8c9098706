/*
 * Shows the user's access-control QR keys inside a Progress overlay that covers loading, empty,
 * error and blocked-network states. A QrLayoutController does the fetching and drawing, reads and
 * fills the mData list it shares with this fragment, and reports back through the OnRequestResult
 * callbacks. Cached keys are shown as soon as the view exists, and onResume starts a fresh fetch.
 * When the light flag is 1, the fragment saves the system brightness, sets its window to full
 * brightness while it is visible, and restores the saved value when it is paused or hidden.
 */
package com.taltevo.android.vendor.modual.accesscontrol.fragment;

import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.nirvana.base.Progress;
import com.taltevo.android.support.json.JSONException;
import com.taltevo.android.support.json.JSONObject;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.main.view.UiSceneView;
import com.taltevo.android.vendor.modual.accesscontrol.common.AccessControlQrDisplayType;
import com.taltevo.android.vendor.modual.accesscontrol.controller.QrLayoutController;
import com.taltevo.android.vendor.modual.accesscontrol.model.QrKey;
import com.taltevo.android.vendor.modual.accesscontrol.model.QrkeyCache;
import com.taltevo.android.vendor.modual.accesscontrol.utils.CacheDoorKey;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;

import java.util.ArrayList;

public class QrAccessFragment extends BaseFragment implements UiSceneView.OnUiSceneRetryListener, QrLayoutController.OnRequestResult {

    public static final String INTENT_VIEW_TYPE = "view_type";
    public static final String INTENT_LIGHT_TYPE = "light_type";    //没设置或者为0的话不点亮, 设置为1的话点亮

    private static final String TAG = QrAccessFragment.class.getName();
    private final int REQUEST_LIST_KEY = 1;
    private final int TYPE_HIGHLIGHT = 1;

    private Progress mProgress;

    // ui
    private FrameLayout mContainer;
    private RelativeLayout mContainerLayout;

    // data
    private ArrayList<QrKey> mData;
    /**
     * Built in initViews from mData and the parsed display type, so parseArguments must run first.
     */
    private QrLayoutController mLayoutController;
    private AccessControlQrDisplayType mViewType = AccessControlQrDisplayType.QR_DISPLAY_ZUOLIN;

    public static QrAccessFragment newInstance() {
        return newInstance(AccessControlQrDisplayType.QR_DISPLAY_ZUOLIN, 0);
    }

    /**
     * A null type leaves the fragment without arguments, so it keeps the QR_DISPLAY_ZUOLIN default
     * and a light flag of 0. The type is stored as Gson JSON and parsed back in parseArguments.
     */
    public static QrAccessFragment newInstance(AccessControlQrDisplayType type, int lightType) {
        QrAccessFragment fragment = new QrAccessFragment();

        if (type != null) {
            String param = GsonHelper.toJson(type);
            Bundle bundle = new Bundle();
            bundle.putString(INTENT_VIEW_TYPE, param);
            bundle.putInt(INTENT_LIGHT_TYPE, lightType);
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_qraccess, container, false);
        // Order matters: parseArguments sets mViewType before initViews hands it to the
        // controller, and initProgress needs the containers that initViews looks up.
        parseArguments();
        initViews(contentView);
        initProgress();

        return contentView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadCache();

        if (mHighlightFlag == 1) {
            isShow = true;
            // The system brightness is read before the window is brightened, so onPause and
            // onHiddenChanged can restore it later.
            getScreenBrightness();
            setScreenBrightness(255);
        }
    }

    /**
     * On reshow the controller's config is set up again. With the light flag on, isShow follows
     * visibility so onResume only brightens while the fragment is shown.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            if (mLayoutController != null) {
                mLayoutController.initConfig();
            }
        }

        if (mHighlightFlag == 1) {
            isShow = !hidden;
            if (!hidden) {
                setScreenBrightness(255);
            } else {
                setScreenBrightness(screenBrightness);
            }
        }
    }

    private void initViews(View contentView) {
        mContainer = (FrameLayout) contentView.findViewById(R.id.container);
        mContainerLayout = (RelativeLayout) contentView.findViewById(R.id.layout_container);

        // The controller keeps this same list, so loadCache and the controller's own fetch fill
        // what it draws.
        mData = new ArrayList<>();
        mLayoutController = new QrLayoutController(getContext(), mData, verifyQrType());
        mLayoutController.setOnRequestResult(this);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT
                , ViewGroup.LayoutParams.MATCH_PARENT);
        mContainerLayout.addView(mLayoutController.layout(), layoutParams);
    }

    private void initProgress() {
        mProgress = new Progress(getContext(), new Progress.Callback() {
            @Override
            public void todoAfterEmpty() {
                // Tapping the empty page's "refresh page" button starts a new fetch.
                loadData();
            }

            @Override
            public void todoAfterError() {

            }

            @Override
            public void todoAfterNetworkBlocked() {

            }
        });

        mProgress.attach(mContainer, mContainerLayout);
    }

    private void parseArguments() {
        // parse arguments
        if (null != getArguments()) {
            Bundle bundle = getArguments();
            // Reads the "view_type" and "light_type" keys that newInstance writes, then a JSON
            // string under "param" if present.
            if (bundle.containsKey(INTENT_VIEW_TYPE)) {
                mViewType = GsonHelper.fromJson(bundle.getString(INTENT_VIEW_TYPE), AccessControlQrDisplayType.class);
                mHighlightFlag = bundle.getInt(INTENT_LIGHT_TYPE, 0);
            }
            // A JSON string under "param" is read after the typed keys, so its values override
            // them.
            String bundleParam = bundle.getString("param");
            if (Utils.isNullString(bundleParam)) {
                return;
            }
            JSONObject param;
            try {
                param = new JSONObject(bundleParam);
                String neighbor = param.optString(INTENT_VIEW_TYPE);
                if (neighbor != null) {
                    mViewType = GsonHelper.fromJson(neighbor, AccessControlQrDisplayType.class);
                }

                // A "param" string without light_type leaves the flag at 0, even when the typed
                // key set it.
                mHighlightFlag = param.optInt(INTENT_LIGHT_TYPE, 0);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    private AccessControlQrDisplayType verifyQrType() {
        return mViewType;
    }


    ///////////////////////////////////////////////////////////////////////////
    // loadData
    ///////////////////////////////////////////////////////////////////////////

    private void loadCache() {
        QrkeyCache cache = CacheDoorKey.loadCacheQrkey(getContext());
        // Only a cache with at least one key replaces mData. Otherwise the list stays empty and
        // loadData shows the loading state.
        if (cache != null && cache.getDataList() != null && cache.getDataList().size() > 0) {
            mData.clear();
            mData.addAll(cache.getDataList());
            mLayoutController.setIntroUrl(cache.getIntroUrl());
            mLayoutController.notifySetDataChanged();
        }
    }

    public void loadData() {
        // The spinner appears only when nothing is on screen, so cached keys stay visible while
        // the refresh runs.
        if (mData.size() == 0) {
            mProgress.loading();
        }
        mLayoutController.loadData(true);
    }


    ///////////////////////////////////////////////////////////////////////////
    // 屏幕亮度相关
    ///////////////////////////////////////////////////////////////////////////
    private int mHighlightFlag = 0;         //0:不变, 1:设置亮度为最高
    /**
     * True while the fragment is visible with the light flag on; onResume checks it before
     * brightening.
     */
    private boolean isShow;
    /**
     * Raw system brightness in 0–255. It stays 0 if the setting cannot be read.
     */
    private int screenBrightness;

    /**
     * 设置屏幕的亮度
     *
     * @param value
     */
    private void setScreenBrightness(float value) {
        WindowManager.LayoutParams params = getActivity().getWindow().getAttributes();
        // Maps 0–255 onto the window's 0–1 scale: 255 gives 1.0, and a saved 128 gives about
        // 0.502. This overrides brightness for this window only.
        params.screenBrightness = Float.valueOf(value) * (1f / 255f);
        getActivity().getWindow().setAttributes(params);
    }

    /**
     * 获取当前屏幕的亮度
     */
    private void getScreenBrightness() {
        try {
            screenBrightness = Settings.System.getInt(getContext().getContentResolver(), Settings.System.SCREEN_BRIGHTNESS);
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
    }


    ///////////////////////////////////////////////////////////////////////////
    // Override methods
    ///////////////////////////////////////////////////////////////////////////

    @Override
    public void onResume() {
        super.onResume();
        loadData();
        mLayoutController.onResume();

        if (mHighlightFlag == 1 && isShow) {
            setScreenBrightness(255);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        mLayoutController.onPause();

        // Restores the saved brightness on every pause, whether or not the fragment was shown.
        if (mHighlightFlag == 1) {
            setScreenBrightness(screenBrightness);
        }
    }

    @Override
    public void onRestComplete(ArrayList<QrKey> data) {
        // An empty list gives the empty page. A null or non-empty list clears the overlay.
        if (data != null && data.size() == 0) {
            mProgress.loadingSuccessButEmpty(R.drawable.uikit_blankpage_empty_icon, "对不起，您没有相关门禁的二维码钥匙", "刷新页面");
        } else {
            mProgress.loadingSuccess();
        }
    }

    @Override
    public void onRestError(int server, String errorDescription) {
        // An error only replaces the screen when there are no keys to show. Cached keys stay
        // visible otherwise.
        if (mData.size() == 0) {
            mProgress.error(R.drawable.uikit_blankpage_empty_icon, "数据获取失败，请刷新试试", "刷新页面");
        }
    }

    @Override
    public void onRestStateChanged(RestRequestBase req, RestRequestBase.RestState state) {
        // Only QUIT changes the overlay, to the blocked-network page. All other states are
        // ignored.
        switch (state) {
            case QUIT:
                mProgress.networkblocked();
                break;
            default:
                break;
        }
    }

    @Override
    public void onUiSceneRetry() {
        loadData();
    }
}
