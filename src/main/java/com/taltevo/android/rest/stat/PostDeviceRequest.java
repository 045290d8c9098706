/*
 * Collects a device profile (brand, model and OS version, device ID, MAC, IMEI, network type, time
 * zone, locale, screen density and carrier) and sends it to /stat/event/postDevice, reading the
 * reply as EventPostDeviceRestResponse. When the background result arrives, the statistics service
 * is started with argument 1.
 */
package com.taltevo.android.rest.stat;

import android.content.Context;
import android.os.Build;

import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.scene.SceneHelper;
import com.taltevo.android.sdk.widget.utils.WidgetUtils;
import com.taltevo.android.statistics.StatisticsIntentService;
import com.taltevo.android.statistics.StatisticsUtils;
import com.taltevo.android.utils.DateUtils;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.statistics.event.EventPostDeviceRestResponse;
import com.taltevo.rest.statistics.event.StatPostDeviceCommand;

public class PostDeviceRequest extends RestRequestBase {

    public PostDeviceRequest(Context context) {
        // The command comes from a static method because no instance code can run before super
        // returns; its device time is the moment of construction.
        super(context, generateCommand());
        setApi("/stat/event/postDevice");
        setResponseClazz(EventPostDeviceRestResponse.class);
    }

    @Override
    protected void onBackgroundResult() {
        super.onBackgroundResult();
        // Runs after the base background handling has returned, then starts the statistics
        // service.
        StatisticsIntentService.startService(getContext(), 1);
    }

    public static StatPostDeviceCommand generateCommand() {
        StatPostDeviceCommand command = new StatPostDeviceCommand();
        command.setSceneToken(SceneHelper.getToken());
        command.setDeviceTime(System.currentTimeMillis());
        command.setDeviceId(StaticUtils.getDeviceID(TaltevoApp.getContext()));
        command.setDeviceBrand(Build.BRAND);
        command.setDeviceModel(Build.MODEL);
        command.setAccess(StatisticsUtils.getCurrentNetworkType().trim());
        command.setMc(StaticUtils.getMacAddress());
        command.setImei(StaticUtils.getIMEI());
        command.setTimezone(DateUtils.getTimeZome());
        command.setCountry(TaltevoApp.getContext().getResources().getConfiguration().locale.getCountry());
        command.setLanguage(TaltevoApp.getContext().getResources().getConfiguration().locale.getLanguage());
        command.setResolution(WidgetUtils.getScreenDensityDisplay(TaltevoApp.getContext()));
        String imsi = StaticUtils.getImsi();
        // Carrier is the IMSI's first five characters, or "0" when the IMSI is null or shorter
        // than five.
        command.setCarrier(imsi != null && imsi.length() >= 5 ? imsi.substring(0, 5) : "0");
        command.setOsVersion(Build.VERSION.RELEASE);

        return command;
    }
}
