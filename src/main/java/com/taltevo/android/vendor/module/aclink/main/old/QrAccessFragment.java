/*
 * Shows the user's QR door keys through a QrLayoutController and manages the loading overlay and
 * optional full screen brightness around it. onCreateView must run parseArguments, then initViews,
 * then initProgress. The display type read from the arguments is passed to the controller, and the
 * overlay attaches to containers that initViews looks up. onViewCreated fills mData from the
 * cache, every onResume asks the controller to load again, and the controller reports back through
 * the OnRequestResult methods. In highlight mode the fragment records the system brightness once,
 * then switches the window between full brightness and that value as it is shown, hidden, paused
 * or resumed.
 */
package com.taltevo.android.vendor.module.aclink.main.old;

import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.module.aclink.R;
import com.taltevo.android.vendor.module.aclink.main.common.AclinkQrDisplayType;
import com.taltevo.android.vendor.modual.accesscontrol.model.QrKey;
import com.taltevo.android.vendor.modual.accesscontrol.model.QrkeyCache;
import com.taltevo.android.vendor.module.aclink.main.common.util.CacheAccessControl;
import com.taltevo.android.vendor.module.aclink.main.old.controller.QrLayoutController;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class QrAccessFragment extends BaseFragment implements QrLayoutController.OnRequestResult {

    public static final String TAG = QrAccessFragment.class.getSimpleName();
    public static final String INTENT_VIEW_TYPE = "view_type";
    public static final String INTENT_LIGHT_TYPE = "light_type";

    public static final int TYPE_HIGHLIGHT = 0x01;//高亮模式

    public UiProgress mProgress;
    public ArrayList<QrKey> mData = new ArrayList<>();

    public FrameLayout mContainer;
    public FrameLayout mContainerLayout;

    public QrLayoutController mLayoutController;

    public AclinkQrDisplayType mViewType = AclinkQrDisplayType.QR_DISPLAY_ZUOLIN;//默认为左邻
    /**
     * Only a value equal to TYPE_HIGHLIGHT enables the brightness handling; any other value leaves
     * the window brightness alone.
     */
    public int mHighlightFlag = 0;
    public int screenBrightness; //获取当前亮度 0~255
    /**
     * Tracks whether the fragment is currently shown; onResume reapplies full brightness only
     * while this is true.
     */
    public boolean isShow; //当前显示状态

    public static QrAccessFragment newInstance() {
        return newInstance(AclinkQrDisplayType.QR_DISPLAY_ZUOLIN, 0);
    }

    /**
     * Serializes the display type to JSON with GsonHelper under view_type and stores the flag
     * under light_type. When the type is null no arguments are set, and parseArguments keeps the
     * defaults.
     */
    public static QrAccessFragment newInstance(AclinkQrDisplayType mViewType, int mHighlightFlag) {
        QrAccessFragment fragment = new QrAccessFragment();
        if (mViewType != null) {
            String json = GsonHelper.toJson(mViewType);
            Bundle bundle = new Bundle();
            bundle.putString("view_type", json);
            bundle.putInt("light_type", mHighlightFlag);
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    /**
     * Reads view_type and light_type directly from the arguments unless a param string is present.
     * In that case the same two keys are read from that JSON text. If param is not valid JSON, the
     * exception is printed and the current fields are kept.
     */
    private void parseArguments() {
        if (null != getArguments()) {
            Bundle bundle = getArguments();
            String param = bundle.getString("param");
            if (Utils.isNullString(param)) {
                String type = bundle.getString(INTENT_VIEW_TYPE);
                if (type != null) {
                    mViewType = GsonHelper.fromJson(type, AclinkQrDisplayType.class);
                }
                mHighlightFlag = bundle.getInt(INTENT_LIGHT_TYPE, 0);
                return;
            }

            try {
                JSONObject jsonObject = new JSONObject(param);
                String viewType = jsonObject.optString(INTENT_VIEW_TYPE);
                if (viewType != null) {
                    AclinkQrDisplayType displayType = GsonHelper.fromJson(viewType, AclinkQrDisplayType.class);
                    mViewType = displayType;
                }
                mHighlightFlag = jsonObject.optInt(INTENT_LIGHT_TYPE, 0);
            } catch (JSONException e) {
                e.printStackTrace();
                return;

            }

        }
    }

    // 初始化Progress
    private void initProgress() {
        mProgress = new UiProgress(getContext(), new UiProgress.Callback() {
            @Override
            public void todoAfterEmpty() {
                loadData();
            }

            @Override
            public void todoAfterError() {
                loadData();
            }

            @Override
            public void todoAfterNetworkBlocked() {
                loadData();
            }
        });
        // Attaches to the two containers found in initViews, so initViews must run first or the
        // fields are still null.
        mProgress.attach(mContainer, mContainerLayout);
    }

    // 初始化控件
    private void initViews(View view) {
        mContainer = (FrameLayout) view.findViewById(R.id.container);
        mContainerLayout = (FrameLayout) view.findViewById(R.id.layout_container);

        // The type is resolved here, after parseArguments, so a QR_DISPLAY_LINGLING forced by the
        // base config overrides whatever the arguments asked for.
        mLayoutController = new QrLayoutController(getContext(), mData, verifyQrType());
        mLayoutController.setOnRequestResult(this);
        mContainerLayout.addView(mLayoutController.layout(), new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private void loadCache() {
        QrkeyCache cache = CacheAccessControl.loadCacheQrkey(getContext());
        // Only a non-empty cached list replaces mData, so an empty or missing cache leaves the
        // list untouched. The cached intro URL is applied along with it.
        if (cache != null && cache.getDataList() != null && cache.getDataList().size() > 0) {
            mData.clear();
            mData.addAll(cache.getDataList());
            mLayoutController.setIntroUrl(cache.getIntroUrl());
            mLayoutController.notifySetDataChanged();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.aclink_fragment_qraccess, container, false);
        parseArguments();
        initViews(view);
        initProgress();
        return view;
    }
    public static final int REQUEST_LIST_KEY = 1;

    // 可以强制设置为令令类型。
    private AclinkQrDisplayType verifyQrType() {
        if (TaltevoApp.getBaseConfig().isAclinkLingling()) {
            // 开启令令则强制使用令令类型
            return AclinkQrDisplayType.QR_DISPLAY_LINGLING;
        }
        return mViewType;
    }

    public void loadData() {
        // The loading overlay appears only when nothing is listed, so cached keys stay visible
        // while the controller refreshes.
        if (mData.size() == 0)
            mProgress.loading();
        mLayoutController.loadData(true);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            if (mLayoutController != null) {
                // Each time the fragment becomes visible, the controller reruns initConfig.
                mLayoutController.initConfig();
            }
        }
        // Showing sets the window to full brightness; hiding restores the value captured in
        // onViewCreated.
        if (mHighlightFlag == TYPE_HIGHLIGHT) {
            isShow = !hidden;
            if (!hidden) {
                setScreenBrightness(255); //直接高亮
            } else {
                setScreenBrightness(screenBrightness);//打开之前状态
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        mLayoutController.onPause();
        if (mHighlightFlag == TYPE_HIGHLIGHT) {
            setScreenBrightness(screenBrightness);//打开之前状态
        }
    }

    @Override
    public void onRestComplete(ArrayList<QrKey> data) {
		// An empty list shows the empty page with a refresh action whose callback calls loadData.
		// Null data, like a non-empty list, just clears the overlay.
		if(data != null && data.size()==0) {
                mProgress.loadingSuccessButEmpty(R.drawable.uikit_blankpage_empty_icon,"对不起，您没有相关门禁的二维码钥匙","刷新页面");
		} else {
			mProgress.loadingSuccess();
		}
    }

    @Override
    public void onRestError(int errorCode, String description) {
		// Errors replace the content only when there are no keys to show.
		if(mData.size()==0)
			mProgress.error(R.drawable.uikit_blankpage_empty_icon, "数据获取失败，请刷新试试", "刷新页面");
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
		switch (state) {
		case QUIT:
		{
			// QUIT always switches to the network-blocked page, whose retry callback calls
			// loadData, even if keys are already on screen.
			mProgress.networkblocked();
			break;
		}
		default:
			break;

		}
    }


    @Override
    public void onResume() {
        super.onResume();
        loadData();
        mLayoutController.onResume();
        if (mHighlightFlag == TYPE_HIGHLIGHT && isShow) {
            setScreenBrightness(255); //直接高亮
        }
    }

    // 获取当前系统设置屏幕亮度值 0~255
    private void getScreenBrightness() {
        try {
            screenBrightness = Settings.System.getInt(getContext().getContentResolver(),
                    Settings.System.SCREEN_BRIGHTNESS);
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
    }

    // 设置当前屏幕亮度值 0~255
    private void setScreenBrightness(float value) {
        Window localWindow = getActivity().getWindow();
        WindowManager.LayoutParams localLayoutParams = localWindow.getAttributes();
        // Converts the 0 to 255 scale to the window's 0.0 to 1.0 brightness; for example, 255
        // gives 1.0 and 128 gives about 0.502. This overrides brightness for this window only and
        // leaves the system setting unchanged.
        float f = value * (1.0F / 255.0F);
        localLayoutParams.screenBrightness = f;
        getActivity().getWindow().setAttributes(localLayoutParams);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadCache();
        // Captures the current system brightness before raising it, so later restores return to
        // the user's setting.
        if (mHighlightFlag == TYPE_HIGHLIGHT) {
            isShow = true;
            getScreenBrightness();
            setScreenBrightness(255); //直接高亮
        }
    }
}
