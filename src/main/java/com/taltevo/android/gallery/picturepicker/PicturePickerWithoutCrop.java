package com.taltevo.android.gallery.picturepicker;

import android.content.Context;
import android.content.Intent;

/**
 * Takes one picture with the camera or from the album as it is; the caller gets its path as
 * "result-path".
 */
public class PicturePickerWithoutCrop extends PicturePicker {

    /**
     * Any type other than TYPE_CAMERA, null included, opens the album.
     */
    public static Intent buildIntent(Context context, PickerType pickerType) {
        Intent intent = new Intent(context, PicturePickerWithoutCrop.class);
        intent.putExtra(KEY_TYPE, pickerType == PickerType.TYPE_CAMERA ? TYPE.TYPE_CAMERA.name() : TYPE.TYPE_ALBUM.name());
        return intent;
    }

    @Override
    protected boolean needCompress() {
        return true;
    }

    @Override
    protected String onPicked(String source) {
        return source;
    }
}
