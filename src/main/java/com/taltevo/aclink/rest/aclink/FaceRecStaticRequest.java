/*
 * Builds a REST request that carries the given FaceRecStaticCommand to
 * /aclink/getFaceRecStatistics and takes the reply as a GetFaceRecStatisticsRestResponse.
 */
package com.taltevo.aclink.rest.aclink;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.aclink.FaceRecStaticCommand;

/**
 * Counts the face recognition records of a community.
 */
public class FaceRecStaticRequest extends RestRequestBase {

    public FaceRecStaticRequest(Context context, FaceRecStaticCommand command) {
        super(context, command);
        setApi("/aclink/getFaceRecStatistics");
        setResponseClazz(GetFaceRecStatisticsRestResponse.class);
    }
}
