package com.taltevo.android.sdk.widget.multiimagechooser;

import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * Receives a bitmap that Util loaded off the main thread, with the view it was loaded for.
 */
public interface ImgCallBack {
    /**
     * Called with the view the load was started for and the loaded bitmap.
     */
    void resultImgCall(ImageView imageView, Bitmap bitmap);
}
