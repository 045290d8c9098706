/*
 * Handles frames for app id 0. It drops frames with no name, ignores heartbeats, and passes each
 * other named frame, together with this object, to NamedHandlerDispatcher. After a registration
 * success it asks for the status of app ids 0, 1 and 2 over the shared WebSocket client. Every
 * path returns null, which ends the handler chain in ClientController.
 */
package com.taltevo.android.sdk.message.core;

import android.content.Context;

import com.taltevo.android.sdk.message.core.client.ClientMessageHandler;
import com.taltevo.android.sdk.message.push.websocket.WebSocketClient;
import com.taltevo.android.sdk.message.support.Logger;
import com.taltevo.rest.rpc.HeartbeatPdu;
import com.taltevo.rest.rpc.PduFrame;
import com.taltevo.rest.user.AppIdStatusCommand;
import com.taltevo.rest.user.RegistedOkResponse;
import com.taltevo.util.NamedHandler;
import com.taltevo.util.NamedHandlerDispatcher;

import java.util.ArrayList;

public class SystemMessageHandler implements ClientMessageHandler {

    public static final String TAG = SystemMessageHandler.class.getSimpleName();

    public Context context;
    public WebSocketClient client;

    public SystemMessageHandler(Context context, WebSocketClient client){
        this.context = context;
        this.client = client;
    }

    @NamedHandler( byClass = HeartbeatPdu.class, value = "" )
    private void handleHeartbeatPdu(PduFrame frame) {
		HeartbeatPdu pdu = frame.getPayload(HeartbeatPdu.class);
	}

    /**
     * Sends an AppIdStatusCommand for app ids 0, 1 and 2 in a version 1.0 frame on app id 0,
     * through the client given to the constructor.
     */
    @NamedHandler( byClass = RegistedOkResponse.class, value = "" )
    private void handleRegistedOk(PduFrame frame) {
        AppIdStatusCommand cmd = new AppIdStatusCommand();
        ArrayList<Long> longs = new ArrayList<Long>();
        longs.add(0L);
        longs.add(1L);
        longs.add(2L);
        cmd.setAppIds(longs);
        PduFrame f = new PduFrame();
        f.setVersion("1.0");
        f.setAppId(0L);
        f.setPayload(cmd);
        client.sendPduFrame(f);
        Logger.d(TAG, "appId = 0, query message");

    }


    @Override
    public PduFrame onClientMessage(PduFrame frame) {
        if(frame == null) {
            return null;
        }
		
		// A frame with no name cannot be dispatched, so it is logged with its encoded payload and
		// dropped.
		if(frame.getName() == null || frame.getName().isEmpty()) {
            Logger.e(TAG, "Missing name in frame: " + frame.getEncodedPayload());
			return null;
		}
				
		if("heartbeat".equals(frame.getName())) {
			return null;
		}

		NamedHandlerDispatcher.invokeHandler(this, frame.getName(), frame);

		return null;
	}
}
