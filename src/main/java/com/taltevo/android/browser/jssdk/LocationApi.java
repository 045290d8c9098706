/*
 * Bridges a page's location request to MapHelper and answers through the caller's JsContext.
 * getLocation starts a locate at once when location permission is held. Without it, getLocation
 * posts a PermissionEvent and parks the context; onPermissionGrantedEvent replays the parked
 * contexts when the matching grant arrives. The constructor subscribes to the default EventBus and
 * onRecycle unsubscribes. A locate result becomes a latitude/longitude object on success or an
 * errCode object on failure.
 */
package com.taltevo.android.browser.jssdk;

import com.taltevo.android.R;
import com.taltevo.android.browser.FeatureProxy;
import com.taltevo.android.browser.JsContext;
import com.taltevo.android.browser.JsInterface;
import com.taltevo.android.browser.JsLocateErrorCode;
import com.taltevo.android.browser.RunOnType;
import com.taltevo.android.browser.event.PermissionEvent;
import com.taltevo.android.browser.event.PermissionGrantedEvent;
import com.taltevo.android.sdk.map.LocateResultListener;
import com.taltevo.android.sdk.map.LocationMsg;
import com.taltevo.android.sdk.map.MapHelper;
import com.taltevo.android.support.json.JSONObject;
import com.taltevo.android.utils.PermissionUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

public class LocationApi extends ApiWrapper {

    /**
     * Contexts waiting for the location permission, in call order. Only getLocation and
     * onPermissionGrantedEvent touch it, and both run on the main thread according to their
     * annotations.
     */
    private final List<JsContext> mJsContexts = new ArrayList<>();

    public LocationApi(FeatureProxy proxy) {
        super(proxy);
        // The isRegistered check keeps the same instance from being registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onRecycle() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onRecycle();
    }

    @JsInterface(RunOnType.UI_THREAD)
    public void getLocation(final JsContext jsContext){
        // Without permission the call is parked in mJsContexts and replayed by
        // onPermissionGrantedEvent; every call parked before the grant is replayed.
        if (!PermissionUtils.hasPermissionForLocation(getActivity())) {
            EventBus.getDefault().post(new PermissionEvent(PermissionUtils.PERMISSION_REQUEST_CODE_LOCATION));
            mJsContexts.add(jsContext);
            return;
        }
        JSONObject params = jsContext.getArg();
        // The coordinate type defaults to "wgs84" when the page passes none, and it is set on the
        // helper before locate is called.
        String type = params.getString("type", "wgs84");
        MapHelper mapHelper = new MapHelper(getActivity());
        // The progress shown here is hidden first thing in the result callback, whatever the
        // outcome.
        showProgress(R.string.locating);
        mapHelper.setCoorType(type);
        mapHelper.locate(new LocateResultListener() {
            @Override
            public void locateResult(LocationMsg msg) {
                hideProgress();
                switch (msg.getLocateType()){
                    // locate types that are reported as a usable position
                    case 61:
                    case 65:
                    case 66:
                    case 68:
                    case 161:
                        jsContext.success(return4GetLocation(msg.getLatitude(),msg.getLongitude()));
                        break;
                    default:
                        // Any other locate type is passed to JsLocateErrorCode.generateErrorCode
                        // and returned as {errCode: n} through return4GetLocationFailed.
                        jsContext.fail(return4GetLocationFailed(JsLocateErrorCode.generateErrorCode(msg.getLocateType())));
                        break;
                }
            }
        });
    }

    public JSONObject return4GetLocation(double latitude, double longitude){
        JSONObject result = new JSONObject();
        result.put("latitude", latitude);
        result.put("longitude", longitude);
        return result;
    }

    public JSONObject return4GetLocationFailed(int errorCode){
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("errCode", errorCode);
        return jsonObject;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPermissionGrantedEvent(PermissionGrantedEvent event) {
        if (event != null && event.requestCode == PermissionUtils.PERMISSION_REQUEST_CODE_LOCATION) {
            // The list is copied and cleared before the replay because getLocation parks the
            // context again if permission is still missing. Iterating mJsContexts directly while
            // it grows would modify the list being looped over.
            List<JsContext> parked = new ArrayList<>(mJsContexts);
            mJsContexts.clear();
            for (JsContext jsContext : parked) {
                getLocation(jsContext);
            }
        }
    }
}
