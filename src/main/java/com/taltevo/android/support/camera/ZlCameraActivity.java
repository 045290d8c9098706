/*
 * Runs a full-screen photo capture screen on the legacy android.hardware.Camera API and returns
 * the saved image path to the caller as an activity result. The camera is opened from
 * surfaceChanged through initCamera and startCameraPreview. It is released in surfaceDestroyed,
 * onDestroy and returnResult. A shot's JPEG bytes are kept in mData, and a rotated copy (mirrored
 * for the front camera) is shown on a result layer. From there the user can retake, open
 * IMGEditActivity, or save through saveImage on a worker thread. mIsCameraInPreview records
 * whether preview is running, so every start and stop in the class checks and updates it.
 * mEditImagePath, once set by the editor, replaces re-encoding mData on later saves and edits.
 */
package com.taltevo.android.support.camera;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.Camera;
import android.hardware.Camera.CameraInfo;
import android.hardware.Camera.Parameters;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.core.utils.FileProviderUtil;
import com.taltevo.android.sdk.image.IMGEditActivity;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.SubmitMaterialButton;
import com.taltevo.android.sdk.widget.SubmitTextView;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.android.utils.SensorRotateUtil;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.main.StatusBarCompat;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Implements SensorEventListener to keep mSensorRotation in step with the accelerometer, and
 * SurfaceHolder.Callback so the camera's lifetime follows the preview surface.
 */
public class ZlCameraActivity extends BaseFragmentActivity implements SensorEventListener, SurfaceHolder.Callback {

    /**
     * Used in both directions: as an input extra it is the file to save to, and as a result extra
     * it carries the path that was actually saved or edited.
     */
    public static final String OUTPUT_PATH = "output_path";
    public static final String IMAGE_WIDTH = "image_width";
    public static final String IMAGE_HEIGHT = "image_height";
    public static final String CAMERA_FACING = "camera_facing"; // 前置或后置摄像头，根据需要打开;  默认为后置摄像头
    public static final String HIDE_CAMERA_SWITCHBUTTON = "hide_camera_switchbutton"; //是否隐藏切换摄像头

    /**
     * Only used when no output path was given, to name files IMG_ followed by this date-time stamp
     * and .jpg.
     */
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss");

    /**
     * UI-side flash states. switchFlashLight maps AUTO, OPEN and CLOSE to FLASH_MODE_AUTO,
     * FLASH_MODE_ON and FLASH_MODE_OFF, while initCamera reads FLASH_MODE_TORCH back as OPEN.
     */
    public interface FlashLightMode {
        int AUTO = 0;
        int OPEN = 1;
        int CLOSE = 2;
    }

    /**
     * Starts as the back camera, can be replaced by parseArguments and is toggled by
     * switchFrontOrBackCamera. It is passed to Camera.open and the orientation helper, and
     * compared with the facing constants to choose focus, flash and mirroring behaviour.
     */
    public int mCameraId = CameraInfo.CAMERA_FACING_BACK;

    public View mLayoutTopBar;
    public View mSurfaceViewHolder;
    public View mBtnFlashLightSwitch;
    public SurfaceView mSurfaceView;
    public TextView mTvCancel;
    public ImageView mIvPhotoGraph;

    public ImageView mIvFrontCameraSwitch;
    public SubmitTextView mTvEdit;
    public SubmitMaterialButton mBtnDone;
    public View mLayoutFlashLightControl;
    public TextView mTvFlashLightAuto;
    public TextView mTvFlashLightOpen;
    public TextView mTvFlashLightClose;
    public ImageView mIvBack;
    public ImageView mIvDone;
    public ImageView mIvExit;

    public View mLayoutPhotoGraph;
    public View mLayoutResultControl;
    public View mLayoutPreview;
    public View mLayoutPreviewBack;
    public ImageView mIvPreview;
    public View mPicPreviewHolder;

    /**
     * Null whenever no camera is open; releaseCamera always sets it back to null.
     */
    public Camera mCamera;
    public SurfaceHolder mSurfaceHolder;
    public SensorManager mSensorManager;
    public Sensor mSensor;
    /**
     * JPEG bytes of the last shot, set in the picture callback and read by saveImage on a worker
     * thread. onBackPressed clears it when the user retakes.
     */
    public byte[] mData;
    /**
     * Display orientation at capture time. takePicture leaves it as computed, but saveImage
     * reverses it in place for the front camera.
     */
    public int mPhotographDegree;
    /**
     * mPicWidth is the display width and mPicHeight a 3:4 height derived from it. Both are passed
     * swapped to the size helpers and serve as the view size for tap focus.
     */
    public int mPicWidth;
    public int mPicHeight;
    public int mSensorRotation;
    public String mSavePath;
    public boolean mHideCameraSwitchButton = false;
    public SensorRotateUtil mSensorRotateUtil;
    public boolean mIsCameraInPreview = false; // prevent call stopPreview() twice!!!
    public ArrayList<View> mSensorRotateViews = new ArrayList<>();
    /**
     * Path returned by the image editor. When non-empty, saveImageAndReturn and editImage reuse
     * this file instead of writing mData again; a retake resets it to "".
     */
    public String mEditImagePath;
    /**
     * Created during construction on the main thread, so runnables posted from the save threads
     * run on the main looper.
     */
    public Handler mHandler = new Handler();

    /**
     * Sends only OUTPUT_PATH, so the facing and switch-button extras keep their defaults. The
     * caller receives RESULT_OK with OUTPUT_PATH set to the saved path.
     */
    public static void action(Activity activity, String outputPath, int requestCode) {
        Intent intent = new Intent();
        intent.setClass(activity, ZlCameraActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(OUTPUT_PATH, outputPath);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // A missing camera shows a dialog and returns before the sensor, views and listeners are
        // set up, so the lifecycle callbacks below skip their work in that state.
        setContentView(R.layout.activity_zlcamera);

        if (!CameraUtils.checkCameraHardware(getApplicationContext())) {
            new AlertDialog.Builder(this).setTitle(R.string.dialog_title_hint)
                    .setMessage("相机启动失败！")
                    .setPositiveButton(R.string.exit, (dialog, which) -> ZlCameraActivity.this.finish()).create()
                    .show();
            return;
        }

        mSensorRotateUtil = new SensorRotateUtil(this);
        mSensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        mSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);

        // Height is 4/3 of the width with the division done first. For example, 1080 gives 360 * 4
        // = 1440, and 1081 also gives 1440 because 1081 / 3 truncates to 360.
        mPicWidth = DensityUtils.displayWidth(getApplicationContext());
        mPicHeight = (mPicWidth / 3) * 4;

        // parseArguments must run before initViews, which reads mHideCameraSwitchButton to hide
        // the switch icon.
        parseArguments();
        initViews();
        initListeners();

    }

    /**
     * With no extras, all three fields keep their defaults: no save path (saveImage then falls
     * back to DCIM), switch button visible, back camera.
     */
    private void parseArguments() {
        Bundle bundle = getIntent().getExtras();

        if (null != bundle) {
            mSavePath = bundle.getString(OUTPUT_PATH);
            mHideCameraSwitchButton = bundle.getBoolean(HIDE_CAMERA_SWITCHBUTTON, false);
            mCameraId = bundle.getInt(CAMERA_FACING, CameraInfo.CAMERA_FACING_BACK);
        }
    }

    @Override
    public void onPause() {
        // Only the preview is stopped and the camera stays open; onResume restarts it unless the
        // captured photo is on screen.
        if (null != mCamera && mIsCameraInPreview) {
            mCamera.stopPreview();
            mIsCameraInPreview = false;
        }
        if (null != mSensorRotateUtil) mSensorRotateUtil.unregisterSensor();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // mSensorManager is null only after onCreate returned early for missing hardware. The
        // views are then null too, so this guard keeps the lines below from running.
        if (null == mSensorManager) return;
        mSensorManager.registerListener(this, mSensor, SensorManager.SENSOR_DELAY_NORMAL);
        // While the result layer is visible, preview stays stopped so the captured photo is not
        // replaced by live frames.
        if (mLayoutPreview.getVisibility() != View.VISIBLE) {
            if (null != mCamera && !mIsCameraInPreview) {
                mCamera.startPreview();
                mIsCameraInPreview = true;
            }
        }
    }

    @Override
    public void onDestroy() {
        releaseCamera();
        super.onDestroy();
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            float x = event.values[SensorManager.DATA_X];
            float y = event.values[SensorManager.DATA_Y];
            float z = event.values[SensorManager.DATA_Z];
        }
        // The rotation comes from the X and Y values of each event delivered; the listener is only
        // registered for mSensor in onResume.
        mSensorRotation = CameraUtils.calculateSensorRotation(event.values[SensorManager.DATA_X],
                event.values[SensorManager.DATA_Y]);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    @Override
    public void onStop() {
        // Pairs with the registration in onResume.
        if (null != mSensorManager) mSensorManager.unregisterListener(this, mSensor);
        super.onStop();
    }


    /**
     * 初始化相机
     */
    private synchronized void initCamera() {
        // Any open camera is released first, so a repeated surfaceChanged or a camera switch
        // reopens from a known state. Camera.open throws a RuntimeException when the camera cannot
        // be opened; here it reaches the caller.
        if (mCamera != null) {
            releaseCamera();
        }

        if (null == mCamera) {
            mCamera = Camera.open(mCameraId);
        }

        if (null != mCamera) {
            try {
                // A failure here is only logged, and the code goes on to start preview.
                mCamera.setPreviewDisplay(mSurfaceHolder);
            } catch (IOException e) {
                e.printStackTrace();
            }

            Parameters params = mCamera.getParameters();
            if (null != params) {
                // The flash menu is synced from the camera's current mode only for the back
                // camera. A mode other than the three checked leaves the current selection
                // unchanged.
                if (CameraInfo.CAMERA_FACING_BACK == mCameraId) {

                    String tempMode = params.getFlashMode();
                    if (null != tempMode) {
                        if (tempMode.equals(Parameters.FLASH_MODE_AUTO)) {
                            updateFlashLightControlUI(FlashLightMode.AUTO);
                        }
                        else if (tempMode.equals(Parameters.FLASH_MODE_TORCH)) {
                            updateFlashLightControlUI(FlashLightMode.OPEN);
                        }
                        else if (tempMode.equals(Parameters.FLASH_MODE_OFF)) {
                            updateFlashLightControlUI(FlashLightMode.CLOSE);
                        }
                    }

                }

                params.setRecordingHint(true);
                params.setPreviewFormat(ImageFormat.NV21);
                mCamera.setPreviewCallback((data, camera) -> {

                });

                // Continuous-picture focus is requested only for the back camera; the front camera
                // keeps its default focus mode.
                if (mCameraId == CameraInfo.CAMERA_FACING_BACK) {
                    params.setFocusMode(Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
                }

                // This writes the batch; startCameraPreview then re-reads the parameters to set
                // the sizes, so the order matters.
                mCamera.setParameters(params);
            }
            startCameraPreview();

        }
    }

    /**
     * 重置某些UI到初始状态
     */
    private void resetUI() {
        // Restores the shooting state after a retake. It re-enables the shutter disabled on click,
        // closes the flash menu and hides the result layer, which also lets onResume restart
        // preview again.
        mIvPhotoGraph.setEnabled(true);
        mLayoutFlashLightControl.setVisibility(View.GONE);
        mBtnFlashLightSwitch.setVisibility(View.VISIBLE);
        mLayoutPhotoGraph.setVisibility(View.VISIBLE);
        mLayoutPreview.setVisibility(View.GONE);
    }

    /**
     * 开启相机预览效果
     */
    private synchronized void startCameraPreview() {
        if (null != mCamera) {

            // Sizes are requested with height and width swapped. On a 1080-wide display the target
            // point is (1440, 1080). The orientation from the helper is applied after the sizes
            // and before preview starts.
            int degree = CameraUtils.calculateCameraPreviewOrientation(this, mCameraId);

            // 设置预览尺寸应该与照片比例保持一致
            // 相机预览取能获取的最佳尺寸
            // 这里应该是反过来调用
            setPreviewSize(mCamera, mPicHeight, mPicWidth);
            // 相机设置照片尺寸
            setPictureSize(mCamera, mPicHeight, mPicWidth);
            mCamera.setDisplayOrientation(degree);

            int rotation = CameraUtils.calculateCameraPreviewOrientation(this, mCameraId);
            mCamera.setDisplayOrientation(rotation);
            if (!mIsCameraInPreview) {
                mCamera.startPreview();
                mIsCameraInPreview = true;
            }
        }
    }

    /**
     * 切换前后置摄像头
     */
    private void switchFrontOrBackCamera() {
        // For the front camera the flash button is dimmed and made unclickable; switchFlashLight
        // ignores the front camera anyway.
        if (CameraInfo.CAMERA_FACING_BACK == mCameraId) {
            mCameraId = CameraInfo.CAMERA_FACING_FRONT;
            mBtnFlashLightSwitch.setAlpha(0.3f);
            mBtnFlashLightSwitch.setClickable(false);
        } else {
            mCameraId = CameraInfo.CAMERA_FACING_BACK;
            mBtnFlashLightSwitch.setAlpha(1.0f);
            mBtnFlashLightSwitch.setClickable(true);
        }
        // A failed open is caught and logged here, leaving mCamera null until the next
        // surfaceChanged.
        try {
            releaseCamera();
            initCamera();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps the tap to a focus area and cancels any running focus. It switches to macro for one
     * autofocus pass, then restores the previous mode in the callback. The area (weight 800) is
     * set only when the device reports at least one focus area.
     */
    private void handleFocus(MotionEvent event, Camera camera) {
        int viewWidth = mPicWidth;
        int viewHeight = mPicHeight;
        // 普通情况下的触摸屏幕聚焦
        Rect rect = calculateTapArea(event.getX(), event.getY(), viewWidth, viewHeight, 1f);
        camera.cancelAutoFocus();

        Camera.Parameters parameters = camera.getParameters();

        if (parameters.getMaxNumFocusAreas() > 0) {
            List<Camera.Area> focusAreas = new ArrayList<>();
            focusAreas.add(new Camera.Area(rect, 800));
            parameters.setFocusAreas(focusAreas);
        }
        final String currentFocusMode = parameters.getFocusMode();

        // 聚焦微距(macro)
        parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_MACRO);
        camera.setParameters(parameters);

        camera.autoFocus(new Camera.AutoFocusCallback() {
            @Override
            public void onAutoFocus(boolean success, Camera camera) {
                Camera.Parameters params = camera.getParameters();
                // 恢复之前到聚焦模式
                params.setFocusMode(currentFocusMode);
                camera.setParameters(params);
            }

        });
    }

    /**
     * Maps a tap into the camera's -1000..1000 space, dividing x by the view height and y by the
     * view width. For a 1080x1440 view, a tap at (720, 540) gives centre (0, 0) and the rect
     * (-100, -100, 100, 100).
     */
    private Rect calculateTapArea(float x, float y, int viewWidth, int viewHeight, float coefficient) {
        float focusSize = 200;
        float touchSize = focusSize * coefficient;

        int centerX = (int) (x / viewHeight * 2000 - 1000);
        int centerY = (int) (y / viewWidth * 2000 - 1000);

        int left = clamp(centerX - (int) (touchSize / 2), -1000, 1000);
        int top = clamp(centerY - (int) (touchSize / 2), -1000, 1000);
        // Right and bottom come from the already-clamped left and top, so an edge square can
        // shrink. A centre of 1000 gives left 900, and right clamps from 1100 to 1000, leaving a
        // width of 100.
        int right = clamp(left + (int) touchSize, -1000, 1000);
        int bottom = clamp(top + (int) touchSize, -1000, 1000);

        return new Rect(left, top, right, bottom);
    }

    private int clamp(int x, int min, int max) {
        if (x > max) {
            return max;
        }
        if (x < min) {
            return min;
        }
        return x;
    }

    private void adaptiveScreen() {
        StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(this, android.R.color.black));
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initViews() {
        mLayoutTopBar = findViewById(R.id.layout_topbar);
        mSurfaceViewHolder = findViewById(R.id.layout_surfaceview_holder);
        mBtnFlashLightSwitch = findViewById(R.id.btn_flashlight_switch);
        mSurfaceView = (SurfaceView) findViewById(R.id.surfaceview);
        mTvCancel = (TextView) findViewById(R.id.tv_cancel);
        mIvPhotoGraph = (ImageView) findViewById(R.id.iv_photograph);
        mIvFrontCameraSwitch = (ImageView) findViewById(R.id.iv_front_camera_switch);
        mIvFrontCameraSwitch.setVisibility(mHideCameraSwitchButton ? View.GONE : View.VISIBLE);
        mIvBack = (ImageView) findViewById(R.id.iv_back);
        mIvDone = (ImageView) findViewById(R.id.iv_done);
        mIvExit = (ImageView) findViewById(R.id.iv_exit);
        mBtnDone = (SubmitMaterialButton) findViewById(R.id.btn_done);
        mTvEdit = (SubmitTextView) findViewById(R.id.tv_edit);

        mLayoutFlashLightControl = findViewById(R.id.layout_flashlight_control);
        mTvFlashLightAuto = (TextView) findViewById(R.id.tv_flashlight_auto);
        mTvFlashLightOpen = (TextView) findViewById(R.id.tv_flashlight_open);
        mTvFlashLightClose = (TextView) findViewById(R.id.tv_flashlight_close);

        mSurfaceView = (SurfaceView) findViewById(R.id.surfaceview);
        mSurfaceHolder = mSurfaceView.getHolder();
        mSurfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        // Registering the callback is what eventually opens the camera, because surfaceChanged
        // calls initCamera.
        mSurfaceHolder.addCallback(this);

        mLayoutPhotoGraph = findViewById(R.id.layout_photograph);
        mLayoutResultControl = findViewById(R.id.layout_result_control);
        mLayoutPreview = findViewById(R.id.zlcamera_preview);
        mLayoutPreviewBack = findViewById(R.id.layout_preview_back);
        mPicPreviewHolder = findViewById(R.id.layout_preview_holder);
        mIvPreview = (ImageView) findViewById(R.id.iv_preview);

        mSensorRotateViews.add(mTvCancel);
        mSensorRotateViews.add(mIvFrontCameraSwitch);
        mSensorRotateViews.add(mIvBack);
        mSensorRotateViews.add(mIvDone);
        mSensorRotateViews.add(mIvExit);

        adaptiveScreen();

    }

    /**
     * Every click goes through the single mMildClickListener, which dispatches on view id.
     * tv_back, tv_edit and btn_done are bound by id lookup.
     */
    private void initListeners() {
        mBtnFlashLightSwitch.setOnClickListener(mMildClickListener);
        mTvCancel.setOnClickListener(mMildClickListener);
        mIvPhotoGraph.setOnClickListener(mMildClickListener);
        mIvFrontCameraSwitch.setOnClickListener(mMildClickListener);
        mTvFlashLightAuto.setOnClickListener(mMildClickListener);
        mTvFlashLightOpen.setOnClickListener(mMildClickListener);
        mTvFlashLightClose.setOnClickListener(mMildClickListener);
        mIvBack.setOnClickListener(mMildClickListener);
        mIvDone.setOnClickListener(mMildClickListener);
        mIvExit.setOnClickListener(mMildClickListener);
        mLayoutPreview.setOnClickListener(mMildClickListener);

        findViewById(R.id.tv_back).setOnClickListener(mMildClickListener);
        findViewById(R.id.tv_edit).setOnClickListener(mMildClickListener);
        findViewById(R.id.btn_done).setOnClickListener(mMildClickListener);

    }

    /**
     * Initialised as a field at construction, so it exists before initListeners attaches it in
     * onCreate.
     */
    public MildClickListener mMildClickListener = new MildClickListener() {

        @Override
        public void onMildClick(View v) {
            if (v.getId() == R.id.btn_flashlight_switch) {
                mLayoutFlashLightControl.setVisibility(mLayoutFlashLightControl.getVisibility() == View.VISIBLE ? View
                        .GONE : View.VISIBLE);
            } else if (v.getId() == R.id.tv_cancel || v.getId() == R.id.iv_exit) {
                ZlCameraActivity.this.finish();
            } else if (v.getId() == R.id.iv_photograph) {
                // 禁止用户操作，直到重置界面
                mIvPhotoGraph.setEnabled(false);
                takePicture();
            } else if (v.getId() == R.id.iv_front_camera_switch) {
                switchFrontOrBackCamera();
            } else if (v.getId() == R.id.tv_flashlight_auto) {
                switchFlashLight(FlashLightMode.AUTO);
            } else if (v.getId() == R.id.tv_flashlight_open) {
                switchFlashLight(FlashLightMode.OPEN);
            } else if (v.getId() == R.id.tv_flashlight_close) {
                switchFlashLight(FlashLightMode.CLOSE);
            } else if (v.getId() == R.id.tv_back) {

                // Reuses onBackPressed, so the on-screen back button and the system back key take
                // the same retake-or-exit path.
                onBackPressed();

            } else if (v.getId() == R.id.btn_done) {

                mBtnDone.updateState(2);

                // mBtnDone is put into its busy state first; the save itself may run on a worker
                // thread.
                saveImageAndReturn();

            } else if (v.getId() == R.id.tv_edit) {
                editImage();
            }
        }
    };

    /**
     * Clears all three options and then selects one, so an unknown mode leaves none selected.
     */
    private void updateFlashLightControlUI(int mode) {
        mTvFlashLightAuto.setSelected(false);
        mTvFlashLightOpen.setSelected(false);
        mTvFlashLightClose.setSelected(false);

        switch (mode) {
            case FlashLightMode.AUTO:
                mTvFlashLightAuto.setSelected(true);
                break;

            case FlashLightMode.OPEN:
                mTvFlashLightOpen.setSelected(true);

                break;

            case FlashLightMode.CLOSE:
                mTvFlashLightClose.setSelected(true);

                break;
            default:
                break;
        }

    }

    /**
     * 闪光灯切换
     */
    private void switchFlashLight(int mode) {
        // For the front camera or with no open camera, the method returns before the final line,
        // so the flash menu stays open.
        if (mCameraId == CameraInfo.CAMERA_FACING_FRONT) {
            return;
        }

        if (null == mCamera) {
            return;
        }

        Camera.Parameters params = mCamera.getParameters();

        if (null == params) {
            return;
        }

        // The UI is updated before the camera parameters. OPEN writes FLASH_MODE_ON, which fires
        // the flash at capture rather than keeping a torch on.
        updateFlashLightControlUI(mode);
        switch (mode) {
            case FlashLightMode.AUTO:
                mTvFlashLightAuto.setSelected(true);
                params.setFlashMode(Camera.Parameters.FLASH_MODE_AUTO);
                mCamera.setParameters(params);

                break;

            case FlashLightMode.OPEN:
                mTvFlashLightOpen.setSelected(true);
                params.setFlashMode(Camera.Parameters.FLASH_MODE_ON);
                mCamera.setParameters(params);

                break;

            case FlashLightMode.CLOSE:
                mTvFlashLightClose.setSelected(true);
                params.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                mCamera.setParameters(params);

                break;
            default:
                break;
        }
        mLayoutFlashLightControl.setVisibility(View.GONE);
    }

    /**
     * 拍照
     */
    private void takePicture() {
        // The shutter is re-enabled here so the user is not left with a disabled button when no
        // camera is open.
        if (null == mCamera) {
            mIvPhotoGraph.setEnabled(true);
            return;
        }
        // Only the JPEG callback is passed, so the raw and shutter stages get no handler.
        mCamera.takePicture(null, null, (data, camera) -> {
            // After takePicture the camera leaves preview. The flag is cleared here so onResume
            // and onBackPressed know to restart it.
            if (mIsCameraInPreview) {
                mCamera.stopPreview();
                mIsCameraInPreview = false;
            }

            // 存放当前要保存的数据
            mData = data;

            // The angle comes from the display orientation for this camera, not from the
            // accelerometer reading.
            mPhotographDegree = CameraUtils.calculateCameraPreviewOrientation(this, mCameraId);
            if (null != mData && mData.length > 0) {
                Bitmap bitmap = BitmapFactory.decodeByteArray(mData, 0, mData.length);

                Matrix matrix = new Matrix();

                if (mCameraId == CameraInfo.CAMERA_FACING_BACK) {
                    matrix.setRotate(mPhotographDegree); // 顺时针旋转对应的角度

                } else {
                    // The front camera turns the other way, for example 90 becomes 270. The % 360
                    // keeps 0 at 0 instead of 360. The field keeps the unreversed angle.
                    int frontDegree = (360 - mPhotographDegree) % 360; // 前置摄像旋转需要反向
                    matrix.setRotate(frontDegree); // 顺时针旋转对应的角度
                    matrix.postScale(-1, 1);
                }

                // Filtering is on; the rotated copy, not the decoded original, is what the result
                // layer shows.
                Bitmap scaleBm = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);

                mIvPreview.setImageBitmap(scaleBm);
            }

            // The result layer is shown even when no bytes arrived. This makes onResume keep
            // preview stopped and makes back act as a retake.
            mLayoutPreview.setVisibility(View.VISIBLE);
        });
    }

    /**
     * 保存图片并返回结果
     */
    private void saveImageAndReturn() {
        // With no edited file, mData is encoded on a worker thread and the result is posted to the
        // main thread through mHandler. With an edited file, its path is returned directly and
        // nothing is written.
        if(Utils.isNullString(mEditImagePath)){
            new Thread(() -> {
                File file = saveImage();
                mHandler.post(() -> returnResult(file.getAbsolutePath()));
            }).start();
        }else{
            returnResult(mEditImagePath);
        }
    }

    /**
     * Request code 0 is the editor launched by editImage, which returns the file in the
     * "imagePath" extra. A cancelled edit leaves mEditImagePath as it was.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 0:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    mEditImagePath = data.getStringExtra("imagePath");
                    if(!Utils.isNullString(mEditImagePath)){
                        if(new File(mEditImagePath).exists()){
                            // Both Glide caches are bypassed, so the file is read from disk each
                            // time it is shown.
                            Glide.with(this).load(mEditImagePath)
                                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                                    .skipMemoryCache(true)
                                    .apply(new RequestOptions().priority(Priority.HIGH).fitCenter()).into(mIvPreview);
                        }
                    }
                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        // 如果正在处于预览模式, 则显示前一个界面
        // 其他情况下按back键都是直接退出...
        if (mLayoutPreview.getVisibility() == View.VISIBLE) {
            // Clearing the edited path and the bytes makes the next save or edit start from the
            // new shot.
            mEditImagePath = "";
            mData = null;
            resetUI();

            if (mCamera != null && !mIsCameraInPreview) {
                mCamera.startPreview();
                mIsCameraInPreview = true;
            }

        } else {
            finish();
        }
    }

    /**
     * 编辑图片
     */
    private void editImage() {
        // The first edit writes mData to a file on a worker thread and then opens the editor on
        // it. Later edits reopen the editor on the already edited file.
        if(Utils.isNullString(mEditImagePath)){
            mTvEdit.setIndicatorColor(ContextCompat.getColor(this, android.R.color.white));
            mTvEdit.updateState(2);
            new Thread(() -> {
                File file = saveImage();
                mHandler.post(() -> {
                    mTvEdit.updateState(1);
                    IMGEditActivity.actionActivityForResult(ZlCameraActivity.this, Uri.fromFile(file), file.getAbsolutePath(), 0);
                });
            }).start();
        }else{
            File file = new File(mEditImagePath);
            IMGEditActivity.actionActivityForResult(ZlCameraActivity.this, Uri.fromFile(file), file.getAbsolutePath(), 0);
        }
    }

    /**
     * 保存照片
     */
    private File saveImage() {

        File dirFile;
        if (!Utils.isNullString(mSavePath)) {
            dirFile = new File(mSavePath);
        }
        else {
            String dirPath = "";
            if (Build.BRAND.equalsIgnoreCase("XiaoMi")) {
                dirPath = Environment.getExternalStorageDirectory().getPath() + File.separator + "DCIM";
            }
            else {
                dirPath = Environment.getExternalStorageDirectory().getPath() + File.separator + "DCIM"
                        + File.separator + "Camera";
            }

            File file = new File(dirPath);

            if (!file.exists()) {
                // mkdir creates only the last directory level, so DCIM must already exist for the
                // Camera subfolder to be made.
                file.mkdir();
            }

            dirFile = new File(file,
                    "IMG_" + dateFormat.format(new Date(System.currentTimeMillis())) + ".jpg");
        }

        // An existing file at the target is deleted so the write starts empty.
        if (dirFile.exists()) {
            dirFile.delete();
        }
        FileOutputStream fileOutputStream = null;
        Bitmap bitmap = null;
        try {
            // With no captured bytes nothing is written, yet the scan broadcast is still sent and
            // the path returned.
            if(null != mData && mData.length > 0){
                fileOutputStream = new FileOutputStream(dirFile);
                Bitmap temp = BitmapFactory.decodeByteArray(mData, 0, mData.length);
                Matrix matrix = new Matrix();

                if (mCameraId == CameraInfo.CAMERA_FACING_BACK) {
                    matrix.setRotate(mPhotographDegree); // 顺时针旋转对应的角度
                }
                else {
                    // Unlike takePicture, this overwrites the field, so each call on the front
                    // camera flips it between the two values. For example, 90 becomes 270 and then
                    // 90 again on the next call.
                    mPhotographDegree = (360 - mPhotographDegree) % 360; // 前置摄像旋转需要反向
                    matrix.setRotate(mPhotographDegree); // 顺时针旋转对应的角度
                    // 前置摄像头左右镜像
                    matrix.postScale(-1, 1);
                }

                bitmap = Bitmap.createBitmap(temp, 0, 0, temp.getWidth(), temp.getHeight(), matrix, true);
                // Re-encoded as JPEG at quality 100 after rotation, not copied from the camera
                // bytes.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);

                temp.recycle();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closes the stream and recycles the rotated bitmap whether or not encoding failed;
            // errors here are only logged.
            try {
                if (null != fileOutputStream) {
                    fileOutputStream.close();
                }

                if (null != bitmap) {
                    bitmap.recycle();
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }

        // Asks the media scanner to index the file so it appears in galleries.
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        mediaScanIntent.setData(FileProviderUtil.fromFile(this, dirFile));
        sendBroadcast(mediaScanIntent);

        return dirFile;
    }

    /**
     * The camera is released before finishing so it is not held while the caller resumes.
     */
    private void returnResult(String path) {
        releaseCamera();

        Intent intent = new Intent();
        intent.putExtra(OUTPUT_PATH, path);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * 释放摄像头
     */
    public void releaseCamera() {

        // Stops preview by the flag, clears the callback, then locks and releases the camera. With
        // no camera open, calling it again does nothing.
        if (null != mCamera) {
            if (mIsCameraInPreview) {
                mCamera.stopPreview();
                mIsCameraInPreview = false;
            }

            mCamera.setPreviewCallback(null);
            mCamera.lock();
            mCamera.release();
            mCamera = null;
        }

    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {

    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // Fires after creation and again on each size or format change; every call reopens the
        // camera through initCamera.
        initCamera();

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // The camera is released while the surface is gone; surfaceChanged() reopens it when the
        // surface comes back.
        if (null != mCamera && mIsCameraInPreview) {
            mCamera.stopPreview();
            mIsCameraInPreview = false;
        }
        releaseCamera();

    }

    /**
     * Picks the best supported picture size for the target point. If none is found, the current
     * size is kept, but the parameters are still written back.
     */
    private void setPictureSize(Camera camera, int width, int height) {
        Camera.Parameters parameters = camera.getParameters();
        if (null != parameters) {
            Camera.Size size = CameraUtils.findBestPictureSize(new Point(width, height),
                    parameters.getSupportedPictureSizes());
            if (null != size) {
                parameters.setPictureSize(size.width, size.height);
            }
            camera.setParameters(parameters);
        }
    }

    /**
     * 相机预览尺寸应该与照片尺寸保持一致
     *
     * @param width
     * @param height
     */
    private void setPreviewSize(Camera camera, int width, int height) {
        Camera.Parameters parameters = camera.getParameters();
        if (null != parameters) {
            Camera.Size size = CameraUtils.findProperSize(new Point(width, height),
                    parameters.getSupportedPreviewSizes());
            if (null != size) {
                parameters.setPreviewSize(size.width, size.height);
            }
            camera.setParameters(parameters);
        }
    }
}
