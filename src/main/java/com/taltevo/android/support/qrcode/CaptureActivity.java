/*
 * Opens the camera preview through CameraManager once the SurfaceView's surface exists, creates a
 * CaptureActivityHandler for live decoding, and reacts to each decoded zxing Result in
 * handleDecode; an image picked from the gallery is decoded on the app thread pool by Decoder and
 * handled the same way. Intent extras read in onCreate pick the mode: in return mode the decoded
 * text is sent back with setResult, otherwise QR text goes to Decoder, a workflow event, the app
 * router or a web redirect, and barcodes are sent to CheckBarcodeService, whose answer arrives as
 * a CheckBarcodeResultEvent on the main thread. The camera and handler are opened on resume or
 * surface creation and released in onPause, with hasSurface recording whether the surface outlived
 * a pause. QR text that CodeUtils sees as Base64 is decoded before use.
 */
package com.taltevo.android.support.qrcode;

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
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.taltevo.android.R;
import com.taltevo.android.annotation.Router;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.browser.oauth.UrlHandler;
import com.taltevo.android.core.threadpool.Future;
import com.taltevo.android.core.threadpool.FutureListener;
import com.taltevo.android.core.threadpool.ThreadPool;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.gallery.ImageChooserActivity;
import com.taltevo.android.gallery.module.Image;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.support.qrcode.camera.CameraManager;
import com.taltevo.android.support.qrcode.decoding.CaptureActivityHandler;
import com.taltevo.android.support.qrcode.decoding.InactivityTimer;
import com.taltevo.android.support.qrcode.view.ViewfinderView;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.android.utils.DeviceUtils;
import com.taltevo.android.utils.ImageUtils;
import com.taltevo.android.utils.PermissionUtils;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.modual.workflow.event.WorkflowEvent;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.barcode.BarcodeDTO;
import com.taltevo.rest.barcode.BarcodeType;
import com.taltevo.rest.flow.FlowButtonDTO;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Vector;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/***这个activity打开相机，在后台启动一个线程完成扫描任务；
 * */
@Router(
        value = {"native/scan"},
        stringParams = {"displayName"}
)
public class CaptureActivity extends BaseFragmentActivity implements
        SurfaceHolder.Callback, PermissionUtils.PermissionListener {

    // Result extras written by returnResult: whether decoding succeeded, the decoded text, and the
    // data type, which callers here pass as 2 for QR text and 1 for barcode text.
    public static final String KEY_RESULT_QR_SCAN = "key_result_qr_scan";
    public static final String KEY_RESULT_QR_DATA = "key_result_qr_data";
    public static final String KEY_RESULT_DATA_TYPE  = "key_result_data_type";
    // Boolean extra read in parseArguments that switches on return mode; every launcher below
    // except the displayName ones sets it.
    private static final String KEY_RETURN_QR = "result_qr";
    // 从相册选择图片
    public final static int REQUEST_CODE_ALBUM = 1;

    private static final String TAG = CaptureActivity.class.getSimpleName();

    // Applied to both channels of the beep player, on MediaPlayer's 0 to 1 scale.
    private static final float BEEP_VOLUME = 0.10f;
    // Vibration length in milliseconds.
    private static final long VIBRATE_DURATION = 200L;

    // Created by initCamera after the driver opens and quit and cleared in onPause, so it is null
    // while the camera is closed and getHandler can return null.
    private CaptureActivityHandler handler;
    protected ViewfinderView viewfinderView;
    // True from surfaceCreated until surfaceDestroyed; onResume uses it to open the camera
    // directly when the surface survived a pause, since surfaceCreated will not fire again.
    private boolean hasSurface;
    private SurfaceView surfaceView;
    protected InactivityTimer inactivityTimer;
    private MediaPlayer mediaPlayer;
    // Set again on every resume, false unless the ringer is in normal mode; it also decides
    // whether initBeepSound builds the player.
    private boolean playBeep;
    private boolean vibrate;

    // Reset to null on each resume and passed unchanged to CaptureActivityHandler; this class
    // assigns them no other value.
    private String characterSet;
    private Vector<BarcodeFormat> decodeFormats;

    // When true, scan results are returned to the caller instead of being acted on here.
    private boolean returnQr = false;

    // Every actionActivity overload calls this first and starts nothing when it returns false; the
    // toast is the only feedback the user gets.
    public static boolean checkCameraPermission(Context context) {
        if (!DeviceUtils.hasCameraPermission(context, StaticUtils.getPackageName())) {
            ToastManager.showToastShort(context, R.string.toast_no_camera_permission);
            return false;
        }
        return true;
    }

    public static void actionActivity(Activity activity) {
        if (checkCameraPermission(activity)) {
            Intent intent = new Intent(activity, CaptureActivity.class);
            activity.startActivity(intent);
        }
    }

    public static void actionActivity(Activity activity, String displayName) {
        if (checkCameraPermission(activity)) {
            Intent intent = new Intent(activity, CaptureActivity.class);
            intent.putExtra("displayName", displayName);
            activity.startActivity(intent);
        }
    }

    // Launched without a request code, so no caller receives the result that return mode sets;
    // isFinishAfterComplete is stored under the isCloseAfterComplete extra.
    public static void actionActivity(Activity activity, boolean isReturnQr, boolean isFinishAfterComplete) {
        if (checkCameraPermission(activity)) {
            Intent intent = new Intent(activity, CaptureActivity.class);
            intent.putExtra(KEY_RETURN_QR, isReturnQr);
            intent.putExtra("isCloseAfterComplete", isFinishAfterComplete);
            activity.startActivity(intent);
        }
    }

    public static void actionActivity(Activity activity, boolean isReturnQr, int requestCode) {
        if (checkCameraPermission(activity)) {
            Intent intent = new Intent(activity, CaptureActivity.class);
            intent.putExtra(KEY_RETURN_QR, isReturnQr);
            activity.startActivityForResult(intent, requestCode);
        }
    }

    // The permission check and the intent both use the fragment's host activity, while the result
    // goes to the fragment's onActivityResult.
    public static void actionActivity(Fragment fragment, boolean isReturnQr, int requestCode) {
        if (checkCameraPermission(fragment.getActivity())) {
            Intent intent = new Intent(fragment.getActivity(), CaptureActivity.class);
            intent.putExtra(KEY_RETURN_QR, isReturnQr);
            fragment.startActivityForResult(intent, requestCode);
        }
    }

    // Unlike the launchers, this skips the camera permission check, so the caller must do it.
    public static Intent buildIntent(Activity activity, boolean isReturnQr) {
        Intent intent = new Intent(activity, CaptureActivity.class);
        intent.putExtra(KEY_RETURN_QR, isReturnQr);
        return intent;
    }

    // b is the return-mode flag; data is expected to be FlowButtonDTO JSON, and together with
    // qrCodeUrl it lets handleDecode accept only a QR code whose decoded text equals that URL.
    public static void actionActivity(Activity activity, boolean b, int requestCode, String data, String qrCodeUrl) {
        if (checkCameraPermission(activity)) {
            Intent intent = new Intent(activity, CaptureActivity.class);
            intent.putExtra(KEY_RETURN_QR, b);
            intent.putExtra("qrCodeUrl", qrCodeUrl);
            intent.putExtra("data", data);
            activity.startActivityForResult(intent, requestCode);
        }
    }

    // Both json and qrCodeUrl must be non-empty for handleDecode's workflow match to apply.
    private String json;
    private String qrCodeUrl;
    // When true, the activity finishes after a scan has been handled, including after showing a
    // failure screen.
    private boolean isCloseAfterComplete;

    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.othres_two_dimention_main);

        // The mode fields must be filled before any scan result is handled.
        parseArguments();

        if(!Utils.isNullString(mActionBarTitle)){
            setTitle(mActionBarTitle);
        }

        // CameraManager must be initialised before initCamera and onPause call
        // CameraManager.get().
        CameraManager.init(getApplication());
		
		surfaceView = (SurfaceView) findViewById(R.id.preview_view);
		viewfinderView = (ViewfinderView) findViewById(R.id.viewfinder_view);
		
		hasSurface = false;
		inactivityTimer = new InactivityTimer(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		SurfaceHolder surfaceHolder = surfaceView.getHolder();
		// When the surface survived the pause, the preview is refitted as well, because the camera
		// was reopened.
		if (hasSurface) {
			// The activity was paused but not stopped, so the surface still
			// exists. Therefore
			// surfaceCreated() won't be called, so init the camera here.
			initCamera(surfaceHolder);
            onChangePreviewSize();

		} else {
			// Install the callback and wait for surfaceCreated() to init the
			// camera.
			surfaceHolder.addCallback(this);
			surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
		}
		// These are cleared after initCamera has already run in the branch above, but that call
		// only reuses an existing handler or builds one from the previous values, which are also
		// null.
		decodeFormats = null;
		characterSet = null;

		playBeep = true;
		// Silent and vibrate ringer modes disable the beep, but vibration stays on because vibrate
		// is always set to true below.
		AudioManager audioService = (AudioManager) getSystemService(AUDIO_SERVICE);
		if (audioService.getRingerMode() != AudioManager.RINGER_MODE_NORMAL) {
			playBeep = false;
		}
		initBeepSound();
		vibrate = true;

	}

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The menu is rebuilt from empty each time, so the gallery item shows only while
        // isVisibleMenu returns true.
        menu.clear();

        if(isVisibleMenu()){
            getMenuInflater().inflate(R.menu.menu_qr_from_gallery, menu);
        }

        return true;
    }

    @Override
    public boolean onOptionsItemMildSelected(MenuItem item) {
        boolean handled = true;
        int id = item.getItemId();
        if (id == R.id.menu_qrcode_from_gallery) {

            // Without storage permission, the chooser is not opened here; onPermissionGranted
            // opens it once the user grants the request.
            if (!PermissionUtils.hasPermissionForStorage(this)) {
                PermissionUtils.requestPermissions(this, PermissionUtils.PERMISSION_STORAGE, PermissionUtils.PERMISSION_REQUEST_CODE_STORAGE);
                handled = false;
            } else {
                Intent intent = new Intent(CaptureActivity.this, ImageChooserActivity.class);
                intent.putExtra("img_request_num",1);//选择图片数量
                startActivityForResult(intent, REQUEST_CODE_ALBUM);
            }

        } else {
            handled = super.onOptionsItemMildSelected(item);
        }
        return handled;
    }

    @Override
    public void onPermissionGranted(int requestCode) {
        // The request code is not checked; storage is the only permission this class requests.
        Intent intent = new Intent(CaptureActivity.this, ImageChooserActivity.class);
        intent.putExtra("img_request_num",1);//选择图片数量
        startActivityForResult(intent, REQUEST_CODE_ALBUM);
    }

    @Override
    public void onPermissionDenied(int requestCode) {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // PermissionUtils gets this activity as its listener; codes it does not handle fall
        // through to the platform handling.
        if(!PermissionUtils.onRequestPermissionResult(requestCode, permissions, grantResults, this)){
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /// <Image chooser>
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The request code is not checked, so any OK result that carries a files list is treated
        // as a chosen image.
        if(resultCode == Activity.RESULT_OK && data != null) {
            // 传入我们点击的图片路径
            ArrayList<Image> files = data.getParcelableArrayListExtra("files");
            if(files.size()>0 && files.get(0) != null) {
                Image image = files.get(0);
                // Only the first chosen image is scanned.
                scanQrCode(image.urlPath);
            }
        }
    }

    /**
     * get extend arguments
     */
    private void parseArguments() {
        json = getIntent().getStringExtra(
                "data");
        qrCodeUrl = getIntent().getStringExtra("qrCodeUrl");
        returnQr = getIntent().getBooleanExtra(KEY_RETURN_QR, false);
        isCloseAfterComplete = getIntent().getBooleanExtra("isCloseAfterComplete", false);
    }

    // Subclasses override this to hide the gallery menu item.
    protected boolean isVisibleMenu(){
        return true;
    }


    // Decodes a gallery image in the background and then applies the same mode rules as
    // handleDecode; a null path does nothing and shows no progress dialog.
    private void scanQrCode(final String path){
        if(path==null){
            return;
        }
        showProgressDialog(9);
        ThreadPool.Job<Result> job = new ThreadPool.Job<Result>() {
            @Override
            public Result run(ThreadPool.JobContext jc) {
                Result result;
                Bitmap bitmap = ImageUtils.decodeThumbnail(path, 1000);
                if(bitmap==null){
                    // An image that cannot be decoded gives a null result, which the listener
                    // handles as a failed scan.
                    result = null;
                } else{
                    Decoder decoder = Decoder.getInstance();
                    result = decoder.handleCodeFormPhoto(bitmap);
                }

                return result;
            }
        };

        TaltevoApp.getThreadPool().submit(job, new FutureListener<Result>() {
            @Override
            public void onFutureDone(final Future<Result> future) {
                CaptureActivity.this.hideProgressDialog();
                viewfinderView.disableFlashlight();
                Result rawResult = future.get();
                if (rawResult != null) {
                    String content = rawResult.getText();
                    // Decoded once here; the QR branches use url, while the barcode branches use
                    // the raw content.
                    String url = decodeQrCodeInfo(content);
                    if (returnQr) { // 扫描二维码/条形码 传入的内容
                        if (CodeUtils.isQrCode(rawResult)) {
                            // A QR code with empty text is returned as a failure with type 2
                            // rather than ignored.
                            if (Utils.isNullString(content)) {
                                returnResult(false, "", 2);
                            } else {
                                playBeepSoundAndVibrate();
                                returnResult(true, url, 2);
                            }
                        }else{
                            // 有可能是条形码
                            playBeepSoundAndVibrate();
                            // Non-QR text is returned as barcode type 1 only when
                            // CodeUtils.isValidBarCode accepts it; otherwise the failure screen
                            // opens and no result is set.
                            if(!Utils.isNullString(content) && CodeUtils.isValidBarCode(content)) {
                                returnResult(true, content, 1);
                            }else{
                                EmptyActivity.actionActivity(CaptureActivity.this, getString(R.string.scan_barcode_fail));
                            }
                        }

                        // returnResult already finishes, so the isFinishing check stops a second
                        // finish here and in the shared check at the end.
                        if (isCloseAfterComplete && !CaptureActivity.this.isFinishing()) {
                            finish();
                        }
                    }else{
                        if (CodeUtils.isQrCode(rawResult)) {
                            Decoder decoder = Decoder.getInstance();
                            // Decoder gets the first chance at the decoded string; when it
                            // consumes it, the screen closes at once.
                            if (decoder.handleResult(CaptureActivity.this, url)) {
                                playBeepSoundAndVibrate();
                                finish();
                            } else {


                                playBeepSoundAndVibrate();
                                if (isRouterUrl(url)) {
                                    com.taltevo.android.router.Router.open(CaptureActivity.this, url);
                                } else if (isUrl(url)) {
                                    UrlHandler.redirect(CaptureActivity.this, url);
                                } else {
                                    ToastManager.show(CaptureActivity.this, R.string.unsupport_qrcode);
                                }
                            }
                        }else{
                            // 有可能是条形码
                            viewfinderView.showProgress();
                            playBeepSoundAndVibrate();
                            if(!Utils.isNullString(content) && CodeUtils.isValidBarCode(content)) {
                                // The barcode is checked by CheckBarcodeService, whose answer
                                // arrives later in onCheckBarcodeResultEvent.
                                startService(CheckBarcodeService.newIntent(CaptureActivity.this, content));
                            }else{
                                viewfinderView.hideProgress();
                                EmptyActivity.actionActivity(CaptureActivity.this, getString(R.string.scan_barcode_fail));
                            }
                        }
                    }
                } else {
                    // Nothing was decoded: return mode reports a type 2 failure to the caller, and
                    // scan mode only shows a toast.
                    if (returnQr) { // 从相册选择失败
                        returnResult(false, "", 2);
                    } else {
                        ToastManager.showToastShort(CaptureActivity.this, "未能扫描到二维码/条码");
                    }
                }

                if (isCloseAfterComplete && !CaptureActivity.this.isFinishing()) {
                    finish();
                }
            }
        }, true);
    }




	@Override
	protected void onPause() {
		super.onPause();
		if (handler != null) {
			// The decode handler is stopped and dropped before the camera closes, so initCamera
			// builds a fresh one on the next resume.
			handler.quitSynchronously();
			handler = null;
		}
		CameraManager.get().closeDriver();
	}

	@Override
	protected void onDestroy() {
		try {
			inactivityTimer.shutdown();
            // stopService matches on the service component, so the barcode text in this intent
            // does not matter.
            stopService(CheckBarcodeService.newIntent(this, ""));
			super.onDestroy();
		} catch(Exception e) {
			e.printStackTrace();
		}
	}

	private void initCamera(SurfaceHolder surfaceHolder) {
		try {
			// Passes the action bar height plus the status bar height to the driver along with the
			// surface.
			CameraManager.get().openDriver(surfaceHolder, DensityUtils.getActionBarHeight(this) + DensityUtils.getStatusBarHeight(this));
		} catch (IOException ioe) {
			// An IOException returns quietly without creating a handler, so no decoding runs; a
			// RuntimeException shows a toast and closes the screen.
			return;
		} catch (RuntimeException e) {
			ToastManager.showToastShort(this, R.string.toast_fail_to_connect_to_camera);
			finish();
			return;
		}
		// A handler that already exists is reused rather than replaced.
		if (handler == null) {
			handler = new CaptureActivityHandler(this, decodeFormats, characterSet);
		}
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		// The guard keeps a repeated callback from opening the camera a second time.
		if (!hasSurface) {
			hasSurface = true;
			initCamera(holder);
            onChangePreviewSize();
		}

	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		// With this cleared, the next onResume registers the callback and waits for surfaceCreated
		// before opening the camera.
		hasSurface = false;
	}

	public ViewfinderView getViewfinderView() {
		return viewfinderView;
	}

	public Handler getHandler() {
		return handler;
	}

	public void drawViewfinder() {
		viewfinderView.drawViewfinder();
	}

	/**
	 * A valid barcode has been found, so give an indication of success and show
	 * the results.
	 *
	 * @param rawResult
	 *            The contents of the barcode.
     * @param barcode
     *            A greyscale bitmap of the camera data which was decoded.
	 */
	public void handleDecode(Result rawResult, Bitmap barcode) {
        // Progress is shown on entry; every branch hides it except a valid barcode sent to
        // CheckBarcodeService, which keeps it until the check result arrives.
        viewfinderView.disableFlashlight();
        viewfinderView.showProgress();

        // Return mode mirrors scanQrCode: QR text is Base64-decoded and returned as type 2, and
        // barcode text is returned as type 1 only if it is valid.
        if (returnQr) {
            if(CodeUtils.isQrCode(rawResult)) {  // 扫描二维码/条形码 传入的内容
                if (rawResult == null || Utils.isNullString(rawResult.getText())) {
                    returnResult(false, "", 2);
                } else {
                    playBeepSoundAndVibrate();
                    returnResult(true, decodeQrCodeInfo(rawResult.getText()), 2);
                }
            }else{
                // 有可能是条形码
                playBeepSoundAndVibrate();
                if(rawResult==null || Utils.isNullString(rawResult.getText()) || !CodeUtils.isValidBarCode(rawResult.getText())) {
                    EmptyActivity.actionActivity(CaptureActivity.this, getString(R.string.scan_barcode_fail));
                }else{
                    returnResult(true, rawResult.getText(), 1);
                }
            }

            viewfinderView.hideProgress();

            if (isCloseAfterComplete && !CaptureActivity.this.isFinishing()) {
                finish();
            }
		} else {
			inactivityTimer.onActivity();

            if (CodeUtils.isQrCode(rawResult)) {
                viewfinderView.hideProgress();
                if (rawResult == null || Utils.isNullString(rawResult.getText())) {

                } else {
                    ELog.d(TAG, "QRCode obj.text:" + rawResult.getText());

                    String b = rawResult.getText();

                    try {
                        String url = decodeQrCodeInfo(rawResult.getText());

                        // Workflow match: if the decoded text equals qrCodeUrl, a WorkflowEvent
                        // built from the JSON extra is posted and the screen finishes; any other
                        // text shows the failure screen. Either way the Decoder is skipped.
                        if (!Utils.isNullString(json) && !Utils.isNullString(qrCodeUrl)) {
                            if (qrCodeUrl.equals(url)) {
                                FlowButtonDTO buttonDTO = GsonHelper.fromJson(json, FlowButtonDTO.class);
                                EventBus.getDefault().post(new WorkflowEvent(buttonDTO));
                                finish();
                            } else {
                                EmptyActivity.actionActivity(this, getString(R.string.scan_barcode_fail));
                                finish();
                            }
                            return;
                        }
                    } catch (IllegalArgumentException e) {
                        e.printStackTrace();
                    }

                    Decoder decoder = Decoder.getInstance();
                    // This passes the Result object, whereas the gallery path passes the decoded
                    // string to Decoder.
                    if (decoder.handleResult(this, rawResult)) {
                        playBeepSoundAndVibrate();

                        // The bitmap is recycled only on this path, just before the activity
                        // closes.
                        if (barcode != null && !barcode.isRecycled()) {
                            barcode.recycle();
                        }

                        finish();

                    } else {
                        playBeepSoundAndVibrate();

                        if (rawResult != null) {
                            b = rawResult.getText();
                            if (!Utils.isNullString(b)) {
                                String url = decodeQrCodeInfo(b);
                                if (isRouterUrl(url)) {
                                    com.taltevo.android.router.Router.open(this, url);
                                } else if (isUrl(url)) {
                                    UrlHandler.redirect(this, url);
                                } else {
                                    ToastManager.show(this, R.string.unsupport_qrcode);
                                }
                            }

                            // In scan mode the activity stays open after routing unless
                            // isCloseAfterComplete is set.
                            if (isCloseAfterComplete && !CaptureActivity.this.isFinishing()) {
                                finish();
                            }
                        }

                    }
                }
            }
            else{
                // 有可能是条形码
                playBeepSoundAndVibrate();
                // An empty or invalid barcode hides the progress and opens the failure screen; a
                // valid one leaves the progress for the service check.
                if(Utils.isNullString(rawResult.getText()) || !CodeUtils.isValidBarCode(rawResult.getText())) {
                    viewfinderView.hideProgress();
                    EmptyActivity.actionActivity(CaptureActivity.this, getString(R.string.scan_barcode_fail));
                }else{
                    startService(CheckBarcodeService.newIntent(this, rawResult.getText()));
                }

                if (isCloseAfterComplete && !CaptureActivity.this.isFinishing()) {
                    finish();
                }
            }

		}
	}

	private void initBeepSound() {
		// The player is built once and kept across resumes; if the first resume had the beep off,
		// a later resume in normal mode builds it then.
		if (playBeep && mediaPlayer == null) {
			// Play the beep on the music stream.
			setVolumeControlStream(AudioManager.STREAM_MUSIC);
			mediaPlayer = new MediaPlayer();
			mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
			mediaPlayer.setOnCompletionListener(beepListener);

			AssetFileDescriptor file = getResources().openRawResourceFd(R.raw.beep);
			try {
				mediaPlayer.setDataSource(file.getFileDescriptor(), file.getStartOffset(), file.getLength());
				file.close();
				mediaPlayer.setVolume(BEEP_VOLUME, BEEP_VOLUME);
				mediaPlayer.prepare();
			} catch (IOException e) {
				// On IOException the player is dropped, so playBeepSoundAndVibrate vibrates
				// without a sound.
				mediaPlayer = null;
			}
		}
	}

	protected void playBeepSoundAndVibrate() {
		// The player is reused for every beep; the completion listener rewinds it so each start
		// plays from the beginning.
		if (playBeep && mediaPlayer != null) {
			mediaPlayer.start();
		}
		if (vibrate) {
			Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
			vibrator.vibrate(VIBRATE_DURATION);
		}
	}

    /**
	 * When the beep has finished playing, rewind to queue up another one.
	 */
	private final MediaPlayer.OnCompletionListener beepListener = new MediaPlayer.OnCompletionListener() {
		public void onCompletion(MediaPlayer mediaPlayer) {
			// Rewinds to the start so the next start() plays the whole beep again.
			mediaPlayer.seekTo(0);
		}
	};

	// requstCode is the data type stored under KEY_RESULT_DATA_TYPE, not a request code, and
	// RESULT_OK is set even when isQrScan is false; the activity then finishes.
	private void returnResult(boolean isQrScan, String data, int requstCode) {
        Intent intent = new Intent();
        intent.putExtra(KEY_RESULT_QR_SCAN, isQrScan);
		intent.putExtra(KEY_RESULT_QR_DATA, data);
        intent.putExtra(KEY_RESULT_DATA_TYPE, requstCode);
        setResult(Activity.RESULT_OK, intent);
		finish();
	}

	// Returns the input unchanged unless CodeUtils.isBase64String accepts it; when Base64 decoding
	// throws IllegalArgumentException, the original text is returned.
	private String decodeQrCodeInfo(String string) {
        ELog.d(TAG, "decodeQrCodeInfo, String = " + string);
        String afterDecode = string;
        try {
            if (CodeUtils.isBase64String(string)) {
                afterDecode = CodeUtils.base64ToString(string);

                ELog.d(TAG, "isBase64String = true, afterDecode = " + afterDecode);
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            return string;
        }
        return afterDecode;
    }

    public static boolean isUrl(String url) {
        if (Utils.isNullString(url)){
            return false;
        }
        return url.startsWith("http://") || url.startsWith("https://");
    }

    public static boolean isRouterUrl(String url) {
        if (Utils.isNullString(url)) {
            return false;
        }
        return url.startsWith("zl://");
    }

    // Resizes the preview and viewfinder to the camera aspect ratio once the views are measured;
    // it returns early if either view is missing.
    private void onChangePreviewSize() {
        if (null == surfaceView || null == viewfinderView) {
            return;
        }

        surfaceView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // The listener removes itself so the resize runs on one pre-draw only.
                surfaceView.getViewTreeObserver().removeOnPreDrawListener(this);
                double ratio = CameraManager.get().getAspectRatio();
                // A ratio of 0 leaves both views and the preview size unchanged.
                if (ratio != 0) {
                    //fitCenter
                    int targetHeight = (int)(surfaceView.getWidth() / ratio);
                    int measuredHeight = targetHeight > surfaceView.getMeasuredHeight() ? targetHeight : surfaceView.getMeasuredHeight();

                    if(targetHeight > surfaceView.getMeasuredHeight()){
                        ViewGroup.LayoutParams p = surfaceView.getLayoutParams();
                        p.height = targetHeight;
                        surfaceView.setLayoutParams(p);
                    }


                    CameraManager.get().setPreviewSize(surfaceView.getWidth(), measuredHeight);

                    // The viewfinder gets the same grow-only fit, but its size is not passed to
                    // CameraManager.
                    targetHeight = (int)(viewfinderView.getWidth() / ratio);
                    if(targetHeight > viewfinderView.getMeasuredHeight()){
                        ViewGroup.LayoutParams p = viewfinderView.getLayoutParams();
                        p.height = targetHeight;
                        viewfinderView.setLayoutParams(p);
                    }

                }
                // Returning true lets the current frame draw.
                return true;
            }
        });
    }


    /**
     * Receive result of barcode that has been checked.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCheckBarcodeResultEvent(CheckBarcodeResultEvent event){
        // Hides the progress left showing when the barcode was sent to the service.
        viewfinderView.hideProgress();

        BarcodeDTO barcodeDTO = event.getBarcodeDTO();

        if(barcodeDTO==null){
            EmptyActivity.actionActivity(CaptureActivity.this, getString(R.string.scan_barcode_fail));
        }else {
            String url = barcodeDTO.getUrl();
            // An unknown type code gives null, which leads to the failure screen along with an
            // empty URL.
            BarcodeType barcodeType = BarcodeType.fromCode(barcodeDTO.getType());

            if(Utils.isNullString(url) || barcodeType==null){
                EmptyActivity.actionActivity(CaptureActivity.this, getString(R.string.scan_barcode_fail));
            }else{
                // Only BIZ barcodes are opened, through UrlHandler, and then the screen closes;
                // every other type shows the failure screen and leaves the scanner open.
                switch (barcodeType){
                    case BIZ:
                        UrlHandler.redirect(CaptureActivity.this, url);
                        finish();
                        break;

                    default:
                        EmptyActivity.actionActivity(CaptureActivity.this, getString(R.string.scan_barcode_fail));
                        break;
                }
            }
        }
    }

}
