package com.taltevo.android.support.qrcode;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Toast;

import com.taltevo.android.R;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.dispatcher.actiondispatcher.ActionDispatcherActivity;
import com.taltevo.android.manager.ServiceConnectionManager;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.rest.qrcode.GetQRCodeInfoRequest;
import com.taltevo.android.router.Router;
import com.taltevo.android.services.IntentServiceBase;
import com.taltevo.android.support.qrcode.common.QRCodeConst;
import com.taltevo.android.utils.Utils;
import com.android.volley.toolbox.RequestFuture;
import com.taltevo.android.volley.vendor.impl.GsonRequest;
import com.taltevo.rest.qrcode.GetQRCodeInfoCommand;
import com.taltevo.rest.qrcode.GetQRCodeInfoRestResponse;
import com.taltevo.rest.qrcode.QRCodeDTO;
import com.taltevo.rest.user.qrcode.QRCodeStatus;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class QRCodeService extends IntentServiceBase {

    private static final String TAG = QRCodeService.class.getName();

    public static final String KEY_ACTION = "key_action";

    public static final int ACTION_GET_QRCODE_INFO = 1;

    public QRCodeService() {
        super();
    }

    public static void startService(Context context, int action, Bundle bundle) {
        // The implicit action is turned into an explicit intent by ServiceConnectionManager before
        // starting, and the bundle's extras sit beside KEY_ACTION.
        Intent implicit = new Intent("com.taltevo.android.fcvcpark.localaction.qrcode_service");
        implicit.putExtra(KEY_ACTION, action);
        implicit.putExtras(bundle);
        Intent intent = ServiceConnectionManager.createExplicitFromImplicitIntent(context, implicit);
        context.startService(intent);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mHandler = new Handler(this.getMainLooper());
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // A missing action reads as -1 and, like any unknown code, does nothing.
        int action = intent.getIntExtra(KEY_ACTION, -1);
        if (action == ACTION_GET_QRCODE_INFO) {
            String qrId = intent.getStringExtra("qrId");
            getQRCodeInfo(qrId);
        }
    }

    /**
     * Bound to the main looper so that toasts raised during the blocking lookup are shown on the
     * UI thread.
     */
    private Handler mHandler;//use for toast

    /**
     * Fetches the QR code info synchronously through a RequestFuture and opens its target.
     * @param qrId
     */
    public void getQRCodeInfo(String qrId) {
        GetQRCodeInfoCommand cmd = new GetQRCodeInfoCommand();
        cmd.setQrid(qrId);
        // The source code is sent only when QRCodeConst.mQrCodeSource has been set.
        if (QRCodeConst.mQrCodeSource != null) {
            cmd.setSource(QRCodeConst.mQrCodeSource.getCode());
        }

        GetQRCodeInfoRequest request = new GetQRCodeInfoRequest(getBaseContext(), cmd);

        RequestFuture<GetQRCodeInfoRestResponse> future = RequestFuture.newFuture();
        GetQRCodeInfoRestResponse response;
        // The future serves as both success and error listener, so get below returns the parsed
        // response or throws ExecutionException on a request error.
        GsonRequest gsonRequest = new GsonRequest(request, future, future);

        executeRequest(gsonRequest);
        try {
            // Blocks for up to 30 minutes; a timeout or interruption only prints the trace, with
            // no toast.
            response = future.get(30, TimeUnit.MINUTES);

            QRCodeDTO dto = response.getResponse();
            if (dto != null) {
                String url = dto.getRouteUri();
                //路由
                if (!Utils.isNullString(url) && isRouterUrl(url)) {
                    Router.open(getBaseContext(), url);
                    return;
                }

                if (dto.getStatus() == QRCodeStatus.ACTIVE.getCode()) {
                    //dispatcher
                    ELog.d(TAG, "QRCode info:"+dto.toString());
                    Intent intent = ActionDispatcherActivity.getIntent(this.getBaseContext(),
                            dto.getActionType().byteValue(), dto.getActionData());
                    // NEW_TASK is required because the activity is started from a service context
                    // rather than from an activity.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    return;
                } else if (dto.getStatus() == QRCodeStatus.INACTIVE.getCode()){
                    //提示已经过期
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            ToastManager.showToastShort(getBaseContext(), R.string.qrcode_already_invalid);
                        }
                    });
                    return;
                }

            }
            
            //request fail
            final String errorDescription = response.getErrorDescription();
            if (!Utils.isNullString(errorDescription)) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(getBaseContext(), errorDescription, Toast.LENGTH_SHORT).show();
                    }
                });
            } else {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        ToastManager.showToastShort(getBaseContext(), R.string.invalid_qrcode);
                    }
                });
            }

        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (TimeoutException e) {
            e.printStackTrace();
        } finally {
            // Runs after every branch, including the early returns and caught exceptions, so each
            // lookup ends the service.
            this.stopSelf();
        }
    }

    public static boolean isRouterUrl(String url) {
        if (Utils.isNullString(url)) {
            return false;
        }
        return url.startsWith("zl://");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ELog.d("QRCodeService", "onDestroy");
    }
}
