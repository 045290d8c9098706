/*
 * Builds the REST request that asks for the message-push open prompt URL. The constructor passes
 * the prompt command to the base class, sets the messagePrompt API path and registers
 * GetMessagePushOpenPromptUrlRestResponse as the response class.
 */
package com.taltevo.android.rest.messagePrompt;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.message.GetMessagePushOpenPromptUrlRestResponse;
import com.taltevo.rest.messaging.message_prompt.GetMessagePushOpenPromptUrlCommand;

public class GetMessagePushOpenPromptUrlRequest extends RestRequestBase {

    public GetMessagePushOpenPromptUrlRequest(Context context, GetMessagePushOpenPromptUrlCommand request) {
        super(context, request);

        setApi("/messagePrompt/getMessagePushOpenPromptUrl");
        setResponseClazz(GetMessagePushOpenPromptUrlRestResponse.class);

    }

}
