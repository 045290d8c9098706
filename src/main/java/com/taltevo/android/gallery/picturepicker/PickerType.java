package com.taltevo.android.gallery.picturepicker;

/**
 * Where a picture is taken from.
 */
public enum PickerType {
    /**
     * PicturePickerWithoutCrop.buildIntent maps this onto PicturePicker.TYPE, so the two enums
     * must stay in step.
     */
    TYPE_CAMERA,
    TYPE_ALBUM
}
