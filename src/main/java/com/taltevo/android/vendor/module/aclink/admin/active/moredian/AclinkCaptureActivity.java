/*
 * Runs a camera barcode and QR scanner, and can also decode a code from an image picked from the
 * gallery. Decoded text is returned to the caller through setResult when returnQr is set.
 * Otherwise it is routed: to the mIsMoredian activation or config requests, to a workflow button
 * match, to Decoder, to a router link, to a web link, or, for barcodes, to CheckBarcodeService,
 * whose answer arrives as a CheckBarcodeResultEvent. The camera opens in onResume or
 * surfaceCreated, depending on the shared hasSurface flag, and only after camera permission is
 * held. onPause releases the handler and the camera.
 */
package com.taltevo.android.vendor.module.aclink.admin.active.moredian;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProviders;

import com.taltevo.aclink.rest.aclink.DoorAccessType;
import com.taltevo.aclink.rest.aclink.ThirdPartActivingCommand;
import com.taltevo.aclink.rest.aclink.ThirdPartCustomConfigCommand;
import com.taltevo.aclink.rest.aclink.ThirdPartCustomConfigResponse;
import com.taltevo.aclink.rest.aclink.ThirdPartCustomConfigRestResponse;
import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.browser.oauth.UrlHandler;
import com.taltevo.android.core.threadpool.ThreadPool;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.gallery.ImageChooserActivity;
import com.taltevo.android.gallery.module.Image;
import com.taltevo.android.modual.address.AuthFinishEvent;
import com.taltevo.android.router.Router;
import com.taltevo.android.support.qrcode.CaptureActivity;
import com.taltevo.android.support.qrcode.CheckBarcodeResultEvent;
import com.taltevo.android.support.qrcode.CheckBarcodeService;
import com.taltevo.android.support.qrcode.CodeUtils;
import com.taltevo.android.support.qrcode.Decoder;
import com.taltevo.android.support.qrcode.EmptyActivity;
import com.taltevo.android.support.qrcode.camera.CameraManager;
import com.taltevo.android.support.qrcode.decoding.CaptureActivityHandler;
import com.taltevo.android.support.qrcode.decoding.InactivityTimer;
import com.taltevo.android.support.qrcode.view.ViewfinderView;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.android.utils.DeviceUtils;
import com.taltevo.android.utils.ImageUtils;
import com.taltevo.android.utils.PermissionUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.vendor.modual.workflow.event.WorkflowEvent;
import com.taltevo.android.vendor.module.aclink.admin.active.moredian.viewmodel.MoredianViewModel;
import com.taltevo.android.vendor.module.aclink.vo.Status;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.barcode.BarcodeDTO;
import com.taltevo.rest.barcode.BarcodeType;
import com.taltevo.rest.flow.FlowButtonDTO;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Vector;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements SurfaceHolder.Callback so the preview surface's lifecycle decides when the camera
 * opens. Implements PermissionListener so that grant and deny results from PermissionUtils come
 * back here.
 */
public class AclinkCaptureActivity extends CaptureActivity implements SurfaceHolder.Callback,
PermissionUtils.PermissionListener {
    
        public static final String TAG = AclinkCaptureActivity.class.getSimpleName();
        /**
         * Set true in surfaceCreated and false in surfaceDestroyed. onResume opens the camera
         * right away when it is true; otherwise it registers this class as a surface callback and
         * waits.
         */
        public boolean hasSurface;
        /**
         * Built in onCreate and built again when camera permission is granted. Only the live
         * routing path in handleDecode notifies it, and onDestroy shuts it down.
         */
        public InactivityTimer inactivityTimer;
        public MediaPlayer mediaPlayer;
        /**
         * Recomputed on each onResume and on camera permission grant. It stays true only when the
         * ringer mode is normal, so silent and vibrate modes get no beep.
         */
        public boolean playBeep;
        /**
         * Used as both the left and right channel volume of the beep player.
         */
        public static final float BEEP_VOLUME = 0.1f;
        public boolean vibrate;
        /**
         * Vibration length in milliseconds passed to Vibrator.vibrate.
         */
        public static final long VIBRATE_DURATION = 200L;
        /**
         * Reset to null, together with decodeFormats, before each camera setup, so the
         * CaptureActivityHandler is always built with null for both.
         */
        public String characterSet;
        public SurfaceView surfaceView;
        public ViewfinderView viewfinderView;
        public String data;
        public Vector<BarcodeFormat> decodeFormats;
        /**
         * Raw "data" extra. When both this and qrCodeUrl are non-empty, a scanned QR code is
         * checked against qrCodeUrl and, on a match, this JSON is parsed as a FlowButtonDTO.
         */
        public String json;
        public String qrCodeUrl;
        /**
         * Created by initCamera only while null. onPause quits it and sets it back to null, so
         * each resume gets a fresh handler.
         */
        public CaptureActivityHandler handler;
        /**
         * When true, a decode is handed back through returnResult and the activity finishes, with
         * no routing.
         */
        public boolean returnQr = false;
        /**
         * Holds the same text that parseArguments reads as a literal, so launchers may use either.
         */
        public static final String KEY_RETURN_QR = "result_qr";
        /**
         * Result extras: a success flag, the decoded text, and a type code of 2 for a QR code or 1
         * for a barcode.
         */
        public static final String KEY_RESULT_QR_SCAN = "key_result_qr_scan";
        /**
         * 是否因为扫描成功而退出界面
         */
        public static final String KEY_IS_CLOSE_AFTER_SCAN = "key_is_close_after_scan";
        public static final String KEY_RESULT_QR_DATA = "key_result_qr_data";
        public static final String KEY_RESULT_DATA_TYPE = "key_result_data_type";
        /**
         * Used both as the storage permission request code and as the image chooser's request
         * code; onActivityResult filters on it.
         */
        public static final int REQUEST_CODE_ALBUM = 2;
        /**
         * Set by both the grant and the deny callbacks. After that, onResume takes the camera
         * setup path instead of requesting camera permission again.
         */
        public boolean hasRequestPermissions;
        public boolean isCloseAfterScan;
    /**
     * Read from the "isMoredian" extra, and forced to true after any image is picked from the
     * album.
     */
    public boolean mIsMoredian;
    /**
     * Parsed from the same "data" extra as json. It is null when no such extra was given.
     */
    public ThirdPartActivingCommand cmd;

    /**
     * Passes no "data" extra, so json and cmd stay null; neither overload sets "qrCodeUrl", so the
     * workflow-button check is skipped.
     */
    public static void actionActivity(Activity context, boolean returnQr, boolean closeAfterScan, boolean isMoredian) {
            Intent intent = new Intent(context, AclinkCaptureActivity.class);
            intent.putExtra(KEY_RETURN_QR, returnQr);
            intent.putExtra(KEY_IS_CLOSE_AFTER_SCAN, closeAfterScan);
        intent.putExtra("isMoredian", isMoredian);
            context.startActivity(intent);
        }

    /**
     * The data string becomes both json and, parsed as a ThirdPartActivingCommand, cmd.
     */
    public static void actionActivity(Activity context, boolean returnQr, boolean closeAfterScan, boolean isMoredian, String data) {
            Intent intent = new Intent(context, AclinkCaptureActivity.class);
            intent.putExtra(KEY_RETURN_QR, returnQr);
            intent.putExtra(KEY_IS_CLOSE_AFTER_SCAN, closeAfterScan);
        intent.putExtra("isMoredian", isMoredian);
            intent.putExtra("data", data);
            context.startActivity(intent);
        }

        public ViewfinderView getViewfinderView() {
            return viewfinderView;
        }

        /**
         * Returns null between onPause and the next successful initCamera.
         */
        public Handler getHandler() {
            return handler;
        }

        public void drawViewfinder() {
            viewfinderView.drawViewfinder();

        }

        /**
         * Turns off the flashlight and shows progress first, then branches. returnQr is tested
         * before anything else, then QR code versus barcode.
         */
        @Override
        public void handleDecode(Result obj, Bitmap barcode) {
            viewfinderView.disableFlashlight();
            viewfinderView.showProgress();
            // QR text is base64-decoded, if it looks base64, before being returned with type 2.
            // Barcode text is returned raw with type 1. An invalid barcode opens EmptyActivity
            // with a failure message instead. returnResult already calls finish, so the
            // isFinishing check keeps finish from running twice.
            if (returnQr) {
                if (CodeUtils.isQrCode(obj)) { // 二维码
                    if (obj != null && !Utils.isNullString(obj.getText())) {
                        playBeepSoundAndVibrate();
                        String qrInfo = decodeQrCodeInfo(obj.getText());
                        returnResult(true, qrInfo, 2);
                    } else {
                        returnResult(false, "", 2);
                    }
                } else { // 条形码
                    playBeepSoundAndVibrate();
                    if (obj != null && !Utils.isNullString(obj.getText())
                            && CodeUtils.isValidBarCode(obj.getText())) {
                        returnResult(true, obj.getText(), 1);
                    } else {
                        EmptyActivity.actionActivity(this, getString(R.string.scan_barcode_fail));
                    }
                }
                viewfinderView.hideProgress();
                if (isCloseAfterScan && !isFinishing()) {
                    finish();
                }
                return;
            }

            // Only the routing path notifies the inactivity timer; the returnQr path has already
            // returned.
            inactivityTimer.onActivity();

        if (CodeUtils.isQrCode(obj)) {
                viewfinderView.hideProgress();
            if (obj == null || Utils.isNullString(obj.getText())) {
                    return;
                }
            ELog.d(TAG, "QRCode obj.text:" + obj.getText());

            String text = obj.getText();
            // Here the raw text is used without base64 decoding. Text containing "moredian" starts
            // activation; any other text is sent as a config query. Both return before the
            // workflow check and Decoder, and the activity stays open while the request runs.
            if (mIsMoredian) {
                playBeepSoundAndVibrate();
                if (isMoredianUrl(text)) {
                    activeMoredian(text);
                } else {
                    configMoredian(text);
                }
                return;
            }
                // check url
                try {
                    String str = decodeQrCodeInfo(obj.getText());
                    if (!Utils.isNullString(json) && !Utils.isNullString(qrCodeUrl)) {
                        if (qrCodeUrl.equals(str)) {
                            FlowButtonDTO buttonDTO = GsonHelper.fromJson(json, FlowButtonDTO.class);
                            EventBus.getDefault().post(new WorkflowEvent(buttonDTO));
                            finish();
                            return;
                        }
                        EmptyActivity.actionActivity(this, getString(R.string.scan_barcode_fail));
                        finish();
                        return;
                    }
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }

                // A true result means Decoder consumed the code, so the frame bitmap is recycled
                // and the scanner closes.
                if (Decoder.getInstance().handleResult(this, obj)) {
                    playBeepSoundAndVibrate();
                    if (barcode != null) {
                        if (!barcode.isRecycled()) {
                            barcode.recycle();
                        }
                    }
                    finish();
                } else {
                    playBeepSoundAndVibrate();
                if (obj != null) {
                    String url = obj.getText();
                    if (!Utils.isNullString(url)) {
                        url = decodeQrCodeInfo(url);
                        if (isRouterUrl(url)) {
                            Router.open(this, url);
                        } else if (isUrl(url)) {
                            UrlHandler.redirect(this, url);
                        } else {
                            ToastManager.show(this, R.string.unsupport_qrcode);
                        }
                    }
                    if (isCloseAfterScan && !isFinishing()) {
                        finish();
                    }
                }
            }
        } else {
            // For a barcode, an empty or invalid text shows the failure screen. A valid one is
            // sent to CheckBarcodeService, and progress stays visible until
            // onCheckBarcodeResultEvent hides it.
            playBeepSoundAndVibrate();
            if (Utils.isNullString(obj.getText()) || !CodeUtils.isValidBarCode(obj.getText())) {
                viewfinderView.hideProgress();
                EmptyActivity.actionActivity(this, getString(R.string.scan_barcode_fail));
            } else {
                this.startService(CheckBarcodeService.newIntent(this, obj.getText()));
            }
            if (isCloseAfterScan && !isFinishing()) {
                finish();
            }
        }
        }

        private String decodeQrCodeInfo(String string) {
            ELog.d(TAG, "decodeQrCodeInfo, String = " + string);
            try {
                if (CodeUtils.isBase64String(string)) {
                    string = CodeUtils.base64ToString(string);
                    ELog.d(TAG, "isBase64String = true, afterDecode = " + string);
                }
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
            return string;
        }

        /**
         * The screen is kept on while scanning. parseArguments runs before the title is set, and
         * CameraManager.init runs before any CameraManager.get in onResume. hasSurface starts
         * false, so the first onResume registers the surface callback.
         */
        @Override
        public void onCreate(Bundle state) {
            super.onCreate(state);

            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

            setContentView(R.layout.othres_two_dimention_main);
            parseArguments();
            if (!Utils.isNullString(mActionBarTitle)) {
                setTitle(mActionBarTitle);
            }
            CameraManager.init(getApplication());
            surfaceView = (SurfaceView) findViewById(R.id.preview_view);
            viewfinderView = (ViewfinderView) findViewById(R.id.viewfinder_view);

            hasSurface = false;
            inactivityTimer = new InactivityTimer(this);
        }

    @Override
    public boolean isVisibleMenu() {
        // Returns true, so the gallery menu is always inflated.
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The menu is cleared first, so repeated calls do not stack a second copy of the gallery
        // item.
        menu.clear();
        if (isVisibleMenu()) {
            MenuInflater inflater = getMenuInflater();
            inflater.inflate(R.menu.menu_qr_from_gallery, menu);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemMildSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_qrcode_from_gallery:
                // Without storage permission, it requests permission with REQUEST_CODE_ALBUM and
                // returns false. The chooser opens only when the item is tapped while permission
                // is held.
                if (!PermissionUtils.hasPermissionForStorage(AclinkCaptureActivity.this)) {
                    PermissionUtils.requestPermissions(AclinkCaptureActivity.this, PermissionUtils.PERMISSION_STORAGE,
                            REQUEST_CODE_ALBUM);
                    return false;
                }
                Intent intent = new Intent(this, ImageChooserActivity.class);
                // Asks the chooser for one image through the img_request_num extra.
                intent.putExtra("img_request_num", 1);
                startActivityForResult(intent, REQUEST_CODE_ALBUM);
                return true;
            default:
                return super.onOptionsItemMildSelected(item);
        }
    }

    @Override
        public void onActivityResult(int requestCode, int resultCode,
                Intent data) {

        // Only the first picked file is scanned. Setting mIsMoredian here means an unconsumed QR
        // code from the album goes to activation or config instead of URL routing. Other request
        // codes go to the superclass.
        if (requestCode == REQUEST_CODE_ALBUM && resultCode == RESULT_OK && data != null) {
            ArrayList<Image> files = data.getParcelableArrayListExtra("files");
            if (files.size() > 0 && files.get(0) != null) {
                mIsMoredian = true;
                scanQrCode(files.get(0).urlPath);
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
        }

        /**
         * A null path is ignored. Otherwise a progress dialog is shown and decoding runs as a
         * thread pool job, whose callback routes the result much as handleDecode does.
         */
        private void scanQrCode(final String path) {
            if (path == null) {
                return;
            }

            showProgressDialog(9);
            ThreadPool.Job<Result> job = jc -> {

                    // The image is decoded as a thumbnail with the value 1000 passed in. A null
                    // bitmap makes the job return null, which the callback treats as "no code
                    // found".
                    Bitmap bitmap = ImageUtils.decodeThumbnail(path, 1000);
                    if (bitmap == null) {
                        return null;
                    }
                    return Decoder.getInstance().handleCodeFormPhoto(bitmap);
            };

            TaltevoApp.getThreadPool().submit(job, future -> {

                    hideProgressDialog();

                    viewfinderView.disableFlashlight();

                    Result result = future.get();
                    if (result != null) {
                        String text = result.getText();
                        // Both branches below use str, the base64-decoded text, for QR codes, and
                        // the raw text for barcodes.
                        String str = decodeQrCodeInfo(text);
                        if (returnQr) {
                            // auth only return qr text
                            if (CodeUtils.isQrCode(result)) {
                                // The empty check uses the raw text, but the success result
                                // carries the decoded str.
                                if (!Utils.isNullString(text)) {
                                    playBeepSoundAndVibrate();
                                    returnResult(true, str, 2);
                                } else {
                                    returnResult(false, "", 2);
                                }
                            } else {
                                playBeepSoundAndVibrate();
                                if (Utils.isNullString(text) || !CodeUtils.isValidBarCode(text)) {
                                    EmptyActivity.actionActivity(AclinkCaptureActivity.this,
                                            getString(R.string.scan_barcode_fail));
                                } else {
                                    returnResult(true, text, 1);
                                }
                            }
                            if (isCloseAfterScan && !isFinishing()) {
                                finish();
                            }
                            return;
                        }

                        // Unlike the live path, Decoder is tried before the mIsMoredian check, and
                        // it receives the decoded string instead of the Result.
                        if (CodeUtils.isQrCode(result)) { // 若
                        // 是
                            // 二维码
                            if (Decoder.getInstance().handleResult(AclinkCaptureActivity.this, str)) {
                                playBeepSoundAndVibrate();
                                finish();
                            } else {
                                playBeepSoundAndVibrate();
                                // This branch returns before the close-after-scan check at the
                                // end, so the activity stays open until the request succeeds.
                                if (mIsMoredian) {
                                    if (isMoredianUrl(str)) {
                                        activeMoredian(str);
                                    } else {
                                        configMoredian(str);
                                    }
                                    return;
                                } else if (isRouterUrl(str)) {
                                    Router.open(AclinkCaptureActivity.this, str);
                                } else if (isUrl(str)) {
                                    UrlHandler.redirect(AclinkCaptureActivity.this, str);
                                } else {
                                    ToastManager.show(AclinkCaptureActivity.this, R.string.unsupport_qrcode);
                                }
                            }
                        } else {
                            // Progress is shown only for barcodes from an image. It is hidden at
                            // once on the failure path, or later by onCheckBarcodeResultEvent on
                            // the service path.
                            viewfinderView.showProgress();
                            playBeepSoundAndVibrate();
                            if (Utils.isNullString(text) || !CodeUtils.isValidBarCode(text)) {
                                viewfinderView.hideProgress();
                                EmptyActivity.actionActivity(AclinkCaptureActivity.this,
                                        getString(R.string.scan_barcode_fail));
                            } else {
                                AclinkCaptureActivity.this.startService(CheckBarcodeService.newIntent(
                                        AclinkCaptureActivity.this, text));
                            }
                        }
                    } else {
                        // No code was found. In returnQr mode a failure result with an empty text
                        // is returned; otherwise a short toast is shown and the close-after-scan
                        // check below still applies.
                        if (returnQr) {
                            returnResult(false, "", 2);
                            return;
                        } else {
                            ToastManager.showToastShort(AclinkCaptureActivity.this,
                                    "未能扫描到二维码/条码");
                        }
                    }

                    if (isCloseAfterScan && !isFinishing()) {
                        finish();
                    }

            }, true);
        }

    /**
     * Shows a toast and returns false when the app lacks camera permission.
     */
    public static boolean checkCameraPermission(Context context) {

        if (!DeviceUtils.hasCameraPermission(context, StaticUtils.getPackageName())) {
            ToastManager.showToastShort(context, R.string.toast_no_camera_permission);
            return false;
        }
        return true;
    }

        @Override
        public void onPause() {
            // The handler is stopped and nulled before the camera driver closes, so the next
            // initCamera builds a new handler.
            if (handler != null) {
                handler.quitSynchronously();
                handler = null;
            }
            if (null != CameraManager.get()) {
                CameraManager.get().closeDriver();
            }
            // The surface callback is removed only while no surface exists. If a surface is alive,
            // the callback stays and onResume opens the camera directly.
            if (!hasSurface) {
                SurfaceView surfaceView = (SurfaceView) findViewById(R.id.preview_view);
                SurfaceHolder surfaceHolder = surfaceView.getHolder();
                surfaceHolder.removeCallback(this);
            }
            super.onPause();
        }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // PermissionUtils reports results through onPermissionGranted or onPermissionDenied when
        // it handles them; unhandled results go to the superclass.
        if (PermissionUtils.onRequestPermissionResult(requestCode, permissions, grantResults, this)) {
            return;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onPermissionGranted(int requestCode) {
        // Only the camera request code triggers setup. The steps repeat the onResume path because
        // onResume requested permission instead of opening the camera.
        if (requestCode == PermissionUtils.PERMISSION_REQUEST_CODE_CAMERA) {
            hasRequestPermissions = true;
            // The timer and CameraManager are rebuilt; any exception is only printed, and camera
            // setup goes ahead.
            try {
                inactivityTimer = new InactivityTimer(this);
                CameraManager.init(getApplication());
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Opens the camera on the current holder without touching hasSurface.
            initCamera(surfaceView.getHolder());
            onChangePreviewSize();
            decodeFormats = null;
            characterSet = null;

            playBeep = true;
            AudioManager audioService = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
            if (audioService != null && audioService.getRingerMode() != AudioManager.RINGER_MODE_NORMAL) {
                playBeep = false;
            }
            initBeepSound();
            vibrate = true;
        }
    }

    @Override
    public void onPermissionDenied(int requestCode) {
        // The flag is set even on denial, so the next onResume will not ask again before the
        // dialog is handled.
        hasRequestPermissions = true;
        PermissionUtils.showPermissionDialog(R.string.flavor_app_name,
                AclinkCaptureActivity.this, requestCode);
    }

        @Override
        public void onResume() {
            super.onResume();
            // 扫二维码页面权限处理
            if (hasRequestPermissions || PermissionUtils.hasPermissionForCamera(this)) {
                // With a live surface the camera opens now; without one, surfaceCreated opens it
                // later.
                SurfaceHolder surfaceHolder = surfaceView.getHolder();
                if (hasSurface) {
                    initCamera(surfaceHolder);
                    onChangePreviewSize();
                } else {
                    surfaceHolder.addCallback(this);
                    // SURFACE_TYPE_PUSH_BUFFERS is set along with the callback.
                    surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
                }
                decodeFormats = null;
                characterSet = null;

                playBeep = true;
                AudioManager audioService = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
                if (audioService != null && audioService.getRingerMode() != AudioManager.RINGER_MODE_NORMAL) {
                    playBeep = false;
                }
                initBeepSound();
                vibrate = true;
            } else {
                PermissionUtils.requestPermissions(this, PermissionUtils.PERMISSION_CAMERA, PermissionUtils.PERMISSION_REQUEST_CODE_CAMERA);
            }
        }

        @Override
        public void onDestroy() {
            try {
                // Shuts the timer down, then stops CheckBarcodeService with an intent built from
                // an empty text. Any exception is printed.
                inactivityTimer.shutdown();
                this.stopService(CheckBarcodeService.newIntent(this, ""));
                super.onDestroy();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * The top offset passed to the driver is the action bar height plus the status bar height.
         * An IOException returns quietly with no handler. A RuntimeException shows a
         * camera-failure toast and finishes the activity.
         */
        private void initCamera(SurfaceHolder surfaceHolder) {
            try {
                CameraManager.get().openDriver(
                        surfaceHolder,
                        DensityUtils.getActionBarHeight(this)
                                + DensityUtils.getStatusBarHeight(this));
            } catch (IOException ioe) {
                return;
            } catch (RuntimeException e) {
            ToastManager.showToastShort(this, R.string.toast_fail_to_connect_to_camera);
            finish();
                return;
            }
            if (handler == null) {
                handler = new CaptureActivityHandler(this, decodeFormats, characterSet);
            }
        }

        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            // The guard makes a repeated surfaceCreated open the camera only once per surface
            // lifetime.
            if (!hasSurface) {
                hasSurface = true;
                initCamera(holder);
                onChangePreviewSize();
        }
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width,
                int height) {

        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {

            // Clearing the flag makes the next onResume wait for a new surface instead of opening
            // the camera on a dead one.
            hasSurface = false;
        }

        /**
         * The player is built once, only when playBeep is true and no player exists yet. An
         * IOException while loading leaves mediaPlayer null, so later beeps are skipped.
         */
        private void initBeepSound() {
            if (playBeep && mediaPlayer == null) {
                // Routes the hardware volume keys to the music stream that the beep plays on.
                setVolumeControlStream(AudioManager.STREAM_MUSIC);
                mediaPlayer = new MediaPlayer();
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                mediaPlayer.setOnCompletionListener(beepListener);

                AssetFileDescriptor file = getResources().openRawResourceFd(
                        R.raw.zl_beep);
                try {
                    mediaPlayer.setDataSource(file.getFileDescriptor(),
                            file.getStartOffset(), file.getLength());
                    file.close();
                    mediaPlayer.setVolume(BEEP_VOLUME, BEEP_VOLUME);
                    mediaPlayer.prepare();
                } catch (IOException e) {
                    mediaPlayer = null;
                }
            }
        }

        /**
         * Rewinds the player after each beep so the next start plays from the beginning.
         */
        public final MediaPlayer.OnCompletionListener beepListener = new MediaPlayer.OnCompletionListener() {
            public void onCompletion(MediaPlayer mediaPlayer) {
                mediaPlayer.seekTo(0);
            }
        };

        @Override
        public void playBeepSoundAndVibrate() {
            // Each part runs on its own: the beep needs playBeep and a prepared player, and the
            // vibration needs only vibrate.
            if (playBeep && mediaPlayer != null) {
                mediaPlayer.start();
            }

            if (vibrate) {
                Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                vibrator.vibrate(VIBRATE_DURATION);
            }
        }

        /**
         * The literal keys "result_qr" and "key_is_close_after_scan" hold the same text as
         * KEY_RETURN_QR and KEY_IS_CLOSE_AFTER_SCAN. json and cmd are both read from the "data"
         * extra.
         */
        private void parseArguments() {
        json = getIntent().getStringExtra("data");
        qrCodeUrl = getIntent().getStringExtra("qrCodeUrl");
        returnQr = getIntent().getBooleanExtra("result_qr", false);
        isCloseAfterScan = getIntent().getBooleanExtra("key_is_close_after_scan", false);
        mIsMoredian = getIntent().getBooleanExtra("isMoredian", false);
        cmd = GsonHelper.fromJson(getIntent().getStringExtra("data"), ThirdPartActivingCommand.class);
        }

        /**
         * 控制摄像头Preview的size 使得不会变形
         */
        private void onChangePreviewSize() {
            // Without both views there is nothing to size.
            if (surfaceView == null || viewfinderView == null) {
            return;
        }
        // A one-shot pre-draw listener removes itself first, so the sizing runs once per call,
        // after layout gives real sizes.
        surfaceView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                surfaceView.getViewTreeObserver().removeOnPreDrawListener(this);
                int height;
                double ratio = CameraManager.get().getAspectRatio();
                // A ratio of 0 means the camera reported no ratio yet, so sizing is skipped to
                // avoid dividing by zero.
                if (ratio == 0) {
                    return true;
                }

                // For example, width 1080 and ratio 0.5 give a height of 2160. If the measured
                // height is 1920, the surface is stretched to 2160. With ratio 0.75 the computed
                // 1440 is shorter, so the measured 1920 is kept and used as the preview height.
                height = (int) ((double) surfaceView.getWidth() / ratio);
                if (height > surfaceView.getMeasuredHeight()) {
                    ViewGroup.LayoutParams params = surfaceView.getLayoutParams();
                    params.height = height;
                    surfaceView.setLayoutParams(params);
                } else {
                    height = surfaceView.getMeasuredHeight();
                }
                CameraManager.get().setPreviewSize(surfaceView.getWidth(), height);
                // The viewfinder is recomputed from its own width, and it is only ever made
                // taller.
                height = (int) ((double) viewfinderView.getWidth() / ratio);
                if (height > viewfinderView.getMeasuredHeight()) {
                    ViewGroup.LayoutParams params = viewfinderView.getLayoutParams();
                    params.height = height;
                    viewfinderView.setLayoutParams(params);
                }
                return true;
            }
        });
        }

        public static boolean isRouterUrl(String url) {
            if (Utils.isNullString(url))
                return false;
            return url.startsWith("zl://");
        }

        public static boolean isUrl(String url) {
            if (Utils.isNullString(url))
                return false;
            return (url.startsWith("http://") || (url.startsWith("https://")));
        }

    /**
     * Matches "moredian" anywhere in the text, not just as a prefix.
     */
    public static boolean isMoredianUrl(String url) {
        if (Utils.isNullString(url))
            return false;
        return (url.contains("moredian"));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAuthFinishEvent(AuthFinishEvent event) {
        // A null event is ignored; otherwise the scanner closes unless it is already finishing.
        if (null == event) {
            return;
        }
        if (!isFinishing()) {
            finish();
        }
    }

    /**
     * 校验二维码事件
     * @param event
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCheckBarcodeResultEvent(CheckBarcodeResultEvent event){

        // Hides the progress that was left shown when the barcode was sent to CheckBarcodeService.
        viewfinderView.hideProgress();
        BarcodeDTO item = event.getBarcodeDTO();
        if(item == null){
            EmptyActivity.actionActivity(this, getString(R.string.scan_barcode_fail));
            return;
        }
        String url = item.getUrl();
        BarcodeType barcodeType = BarcodeType.fromCode(item.getType());
        // Both a URL and a known BarcodeType are required. Only the BIZ type redirects and closes
        // the scanner; every other type shows the failure screen and keeps the scanner open.
        if(Utils.isNullString(url) || barcodeType == null){
            EmptyActivity.actionActivity(this, getString(R.string.scan_barcode_fail));
        }else {
                switch (barcodeType) {
                case BIZ:
                    UrlHandler.redirect(this, url);
                    finish();
                    break;
                default:
                    EmptyActivity.actionActivity(this, getString(R.string.scan_barcode_fail));
                    break;
            }
        }
    }

    /**
     * Always sets RESULT_OK; success or failure travels in KEY_RESULT_QR_SCAN. The activity always
     * finishes afterwards.
     */
    private void returnResult(boolean isSuccess, String data, int dataType) {
            Intent result = new Intent();
            result.putExtra(KEY_RESULT_QR_SCAN, isSuccess);
            result.putExtra(KEY_RESULT_QR_DATA, data);
            result.putExtra(KEY_RESULT_DATA_TYPE, dataType);
            setResult(Activity.RESULT_OK, result);
            finish();
        }

    private void activeMoredian(String url) {
        // Empty text is ignored. Otherwise the scanned text becomes the one-item custom info list
        // on cmd.
        if (!TextUtils.isEmpty(url)) {
            ArrayList<String> strings = new ArrayList<>(1);
            strings.add(url);
            // When no command came in through the intent, the request is sent with a null command;
            // a success then opens the result screen without a name.
            if (cmd != null) {
                cmd.setCustomInfo(strings);
            }
            MoredianViewModel viewModel = ViewModelProviders.of(this).get(MoredianViewModel.class);
            // Each call adds a new observer for this activity. ERROR and QUIT show the response
            // message in a dialog and keep the scanner open; SUCCESS opens the success screen and
            // finishes.
            viewModel.thirdPartActiving(this, cmd).observe(this, resource -> {
                if (resource.getStatus() == Status.ERROR || resource.getStatus() == Status.QUIT) {
                    new AlertDialog.Builder(this).setMessage(resource.getMessage()).setPositiveButton("我知道了", null).create().show();
                } else if (resource.getStatus() == Status.SUCCESS) {
                    QRActiveSuccessActivity.actionActivity(this, this.cmd != null ? this.cmd.getName() : null);
                    finish();
                }
            });
        }
    }

    /**
     * Builds a config command with the door type code and a JSON params string of the form
     * {"qrInfo": data}. A JSONException leaves params unset, and the request is still sent.
     */
    private void configMoredian(String data) {
        MoredianViewModel viewModel = ViewModelProviders.of(this).get(MoredianViewModel.class);
        ThirdPartCustomConfigCommand command = new ThirdPartCustomConfigCommand();
        command.setDoorType(DoorAccessType.MOREDIAN.getCode());
        JSONObject object = new JSONObject();
        try {
            object.put("qrInfo", data);
            command.setParams(object.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // ERROR and QUIT show the message in a dialog. SUCCESS opens ConfigCodeActivity only when
        // the response object and its result text are non-empty; otherwise the scanner stays open
        // with no feedback.
        viewModel.getDynamicPwd(this, command).observe(this, resource -> {
            if (resource.getStatus() == Status.ERROR || resource.getStatus() == Status.QUIT) {
                new AlertDialog.Builder(this).setMessage(resource.getMessage()).setPositiveButton("我知道了", null).create().show();
            } else if (resource.getStatus() == Status.SUCCESS) {
                if (resource.getData() != null && resource.getData() instanceof ThirdPartCustomConfigRestResponse &&
                        ((ThirdPartCustomConfigRestResponse) resource.getData()).getResponse() != null) {
                    ThirdPartCustomConfigResponse response = ((ThirdPartCustomConfigRestResponse) resource.getData()).getResponse();
                    if (!TextUtils.isEmpty(response.getResult())) {
                        ConfigCodeActivity.actionActivity(this, response.getResult());
                        finish();
                    }
                }
            }
        });
    }
}
