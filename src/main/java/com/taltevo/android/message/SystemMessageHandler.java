/*
 * Receives frames from the WebSocket client and routes each one to an annotated handler method
 * chosen by the frame's name, with frames named "heartbeat" ignored and frames without a name
 * logged as errors. onClientMessage always returns null, so no frame is sent back as a reply. Once
 * a registration succeeds, the handler sends a status command for a fixed list of app ids back
 * through the same client.
 */
package com.taltevo.android.message;

import android.content.Context;

import com.taltevo.android.developer.ELog;
import com.taltevo.android.sdk.message.core.client.ClientMessageHandler;
import com.taltevo.android.push.websocket.WebSocketClient;
import com.taltevo.rest.rpc.HeartbeatPdu;
import com.taltevo.rest.rpc.PduFrame;
import com.taltevo.rest.user.AppIdStatusCommand;
import com.taltevo.rest.user.RegistedOkResponse;
import com.taltevo.util.NamedHandler;
import com.taltevo.util.NamedHandlerDispatcher;

import java.util.ArrayList;
import java.util.List;

public class SystemMessageHandler implements ClientMessageHandler {
    private static final String TAG = SystemMessageHandler.class.getSimpleName();

    private Context context;
    private WebSocketClient client;

    public SystemMessageHandler(Context context, WebSocketClient client) {
        this.context = context;
        this.client = client;
    }

    @Override
    public PduFrame onClientMessage(PduFrame frame) {
        PduFrame response = null;
        if(frame.getName() == null || frame.getName().isEmpty()) {
            ELog.e(TAG, "Missing name in frame: " + frame.getEncodedPayload());
        } else {
            if(!"heartbeat".equals(frame.getName())) {
                // The dispatcher looks up the handler on this object by the frame name and passes
                // the frame to it.
                NamedHandlerDispatcher.invokeHandler(this, frame.getName(), frame);
            }
        }
        return response;
    }

    @NamedHandler(byClass = HeartbeatPdu.class, value = "")
    private void handleHeartbeatPdu(PduFrame frame) {
        // The payload is decoded but not used further.
        HeartbeatPdu pdu = frame.getPayload(HeartbeatPdu.class);
    }

    @NamedHandler(byClass = RegistedOkResponse.class, value = "")
    private void handleRegistedOk(PduFrame frame) {

        // set app_id to 0
        AppIdStatusCommand cmd = new AppIdStatusCommand();
// appids = 1, 0, 2
        List<Long> appIds = new ArrayList<Long>();
        appIds.add(1L);
        appIds.add(0L);
        appIds.add(2L);
        cmd.setAppIds(appIds);

        // The command goes out in a version "1.0" frame addressed to app id 0, and the list keeps
        // the order in which the ids were added.
        PduFrame reloadPdu = new PduFrame();
        reloadPdu.setVersion("1.0");
        reloadPdu.setAppId(0L);
        reloadPdu.setPayload(cmd);
        client.sendPduFrame(reloadPdu);

        ELog.d(TAG, "appId = 0, query message");
    }
}
