/*
 * Drives a scan loop between the main thread, a private decode thread and the shared
 * CameraManager. The constructor sets up the zxing reader, starts the thread and the preview, and
 * asks for the first frame. Each frame reaches the decode thread as a decode message, is rotated
 * and decoded there, and the outcome comes back to this handler as decode_succeeded or
 * decode_failed. A failure asks for another frame; a success hands the Result to the activity and
 * asks for none until restart_preview arrives. quitSynchronously ends the loop and must run before
 * the activity goes away.
 */
package com.taltevo.android.support.qrcode.decoding;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.taltevo.android.R;
import com.taltevo.android.support.qrcode.CaptureActivity;
import com.taltevo.android.support.qrcode.camera.CameraManager;

import java.util.EnumMap;
import java.util.Map;
import java.util.Vector;

/**
 * Runs the scan of a capture screen: preview frames are decoded one at a time on a decode thread,
 * a found code goes to the activity's handleDecode, a miss asks for the next frame.
 */
public final class CaptureActivityHandler extends Handler {

    private enum State {
        PREVIEW, SUCCESS, DONE
    }

    private final CaptureActivity mActivity;
    private final HandlerThread mDecodeThread;
    private final Handler mDecodeHandler;
    private final MultiFormatReader mReader = new MultiFormatReader();
    /**
     * Read and written only in methods that run on the main looper; restartPreviewAndDecode acts
     * only in SUCCESS.
     */
    private State mState;

    public CaptureActivityHandler(CaptureActivity activity, Vector<BarcodeFormat> decodeFormats, String characterSet) {
        // Bound to the main looper, so results posted from the decode thread reach the activity on
        // the UI thread.
        super(Looper.getMainLooper());
        mActivity = activity;
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        // No formats given: the reader tries every format it knows.
        if (decodeFormats != null && !decodeFormats.isEmpty()) {
            hints.put(DecodeHintType.POSSIBLE_FORMATS, decodeFormats);
        }
        if (characterSet != null) {
            hints.put(DecodeHintType.CHARACTER_SET, characterSet);
        }
        // TRY_HARDER makes zxing spend more time per frame to find codes it would otherwise miss.
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        mReader.setHints(hints);

        mDecodeThread = new HandlerThread("decode");
        mDecodeThread.start();
        mDecodeHandler = new Handler(mDecodeThread.getLooper()) {
            @Override
            public void handleMessage(Message message) {
                if (message.what == R.id.decode) {
                    decode((byte[]) message.obj, message.arg1, message.arg2);
                } else if (message.what == R.id.quit) {
                    // Ending this looper lets the HandlerThread finish, which is what
                    // quitSynchronously waits for.
                    Looper.myLooper().quit();
                }
            }
        };
        // Starting in SUCCESS lets the guard in restartPreviewAndDecode pass, so the first frame
        // gets requested.
        mState = State.SUCCESS;
        // CameraManager.init and openDriver must already have run; requestPreviewFrame does
        // nothing unless the preview is running.
        CameraManager.get().startPreview();
        restartPreviewAndDecode();
    }

    /** Decodes one NV21 frame, turned upright first since the camera delivers it landscape. */
    private void decode(byte[] data, int width, int height) {
        // Copies only the luminance plane (the first width*height bytes of NV21) and turns it 90°
        // clockwise: pixel (x, y) goes to row x, column height-1-y. For a 4x2 frame, (0,0) lands
        // at index 1 and (3,1) at index 6.
        byte[] rotated = new byte[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                rotated[x * height + height - y - 1] = data[x + y * width];
            }
        }
        Result result = null;
        try {
            // Width and height are swapped because the image is now upright; the crop is the whole
            // image, so the code is searched for in the full frame.
            PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(rotated, height, width, 0, 0, height, width, false);
            result = mReader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
        } catch (ReaderException | IllegalArgumentException e) {
            // no code in this frame
        } finally {
            // Clears the reader's state so that each frame is decoded on its own; the hints set in
            // the constructor stay.
            mReader.reset();
        }
        if (result != null) {
            obtainMessage(R.id.decode_succeeded, result).sendToTarget();
        } else {
            obtainMessage(R.id.decode_failed).sendToTarget();
        }
    }

    @Override
    public void handleMessage(Message message) {
        if (message.what == R.id.restart_preview) {
            restartPreviewAndDecode();
        } else if (message.what == R.id.decode_succeeded) {
            mState = State.SUCCESS;
            mActivity.handleDecode((Result) message.obj, null);
        } else if (message.what == R.id.decode_failed) {
            // A miss: the next frame is decoded straight away.
            mState = State.PREVIEW;
            CameraManager.get().requestPreviewFrame(mDecodeHandler, R.id.decode);
        }
    }

    public void quitSynchronously() {
        // A restart_preview that arrives later finds DONE and requests no frame.
        mState = State.DONE;
        CameraManager.get().stopPreview();
        // The quit message is queued behind any decode already waiting, and join waits at most 500
        // ms for the thread to end.
        mDecodeHandler.obtainMessage(R.id.quit).sendToTarget();
        try {
            mDecodeThread.join(500L);
        } catch (InterruptedException e) {
            // closing anyway
        }
        // The decode thread may have queued a result; it is dropped.
        removeMessages(R.id.decode_succeeded);
        removeMessages(R.id.decode_failed);
    }

    private void restartPreviewAndDecode() {
        if (mState == State.SUCCESS) {
            // Moving to PREVIEW here means a second restart while a frame is in flight does not
            // request another one.
            mState = State.PREVIEW;
            CameraManager.get().requestPreviewFrame(mDecodeHandler, R.id.decode);
            mActivity.drawViewfinder();
        }
    }
}
