/*
 * Builds a request for /remind/getRemindCategoryColors from a context alone, with no command. It
 * registers GetRemindCategoryColorsRestResponse as the response class.
 */
package com.taltevo.android.oa.remind.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.remind.GetRemindCategoryColorsRestResponse;

public class GetRemindCategoryColorsRequest extends RestRequestBase {
  
  public GetRemindCategoryColorsRequest(Context context) {
    super(context);
    
    setApi("/remind/getRemindCategoryColors");
    setResponseClazz(GetRemindCategoryColorsRestResponse.class);
  }
  
}
