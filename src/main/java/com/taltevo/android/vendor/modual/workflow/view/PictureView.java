/*
 * Image form item: the list constructor turns key-value pairs into the URL list the parent picture
 * view takes, one entry per pair's value, in order.
 */
package com.taltevo.android.vendor.modual.workflow.view;

import android.content.Context;

import com.taltevo.android.oa.base.view.workflow.OAFlowCasePictureView;

import java.util.ArrayList;

/**
 * 表单中的图片项：九宫格显示，点击预览
 */
public class PictureView extends OAFlowCasePictureView {

    public PictureView(Context context) {
        super(context);
    }

    public PictureView(Context context, ArrayList<KeyValue> keyValues, int layoutDirection) {
        super(context, urls(keyValues), layoutDirection);
    }

    private static ArrayList<String> urls(ArrayList<KeyValue> keyValues) {
        ArrayList<String> urls = new ArrayList<>();
        // A null list gives the parent an empty list rather than null.
        if (keyValues != null) {
            for (KeyValue keyValue : keyValues) {
                urls.add(keyValue.getValue());
            }
        }
        return urls;
    }
}
