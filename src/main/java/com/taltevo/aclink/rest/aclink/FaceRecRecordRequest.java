/*
 * Builds a REST request that carries the given FaceRecRecordCommand to /aclink/getFaceRecRecord
 * and reads the reply as a GetFaceRecRecordRestResponse.
 */
package com.taltevo.aclink.rest.aclink;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.aclink.FaceRecRecordCommand;

/**
 * Lists the face recognition records of a community.
 */
public class FaceRecRecordRequest extends RestRequestBase {

    public FaceRecRecordRequest(Context context, FaceRecRecordCommand command) {
        super(context, command);
        setApi("/aclink/getFaceRecRecord");
        setResponseClazz(GetFaceRecRecordRestResponse.class);
    }
}
