/*
 * Owns one WebSocket connection for the logged-in user and routes each incoming JSON frame to the
 * handlers registered for that frame's app id. The constructor builds the client, then registers a
 * system handler under app id 0 and a user handler under app id 1. Once connected, the listener
 * registers the connection with the user's token. Stop requests go through a main-thread Handler,
 * so a later connect() can cancel a queued disconnect. When the access-point provider reports an
 * error, a background access-point check starts, at most once per five minutes and only while the
 * network is up.
 */
package com.taltevo.android.sdk.message.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.taltevo.android.sdk.message.core.client.ClientMessageHandler;
import com.taltevo.android.push.websocket.AccessPointChecker;
import com.taltevo.android.sdk.message.push.websocket.TlsCompat;
import com.taltevo.android.sdk.message.push.websocket.WebSocketClient;
import com.taltevo.android.sdk.message.support.Logger;
import com.taltevo.android.tools.NetHelper;
import com.taltevo.rest.rpc.PduFrame;
import com.taltevo.rest.rpc.client.RegisterConnectionRequestPdu;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ClientController {

    public static final String TAG = ClientController.class.getName();
    /**
     * Milliseconds a non-immediate disconnect waits (30 s) before stopping, which gives connect()
     * a window to cancel it.
     */
    public static final int DISCONNECT_DELAY = 30000;
    public static final int MSG_STOP_CONNECT = 1;

    public final Context context;
    public WebSocketClient client;
    /**
     * Runs stop requests on the main looper; because every stop goes through this queue,
     * removeMessages(MSG_STOP_CONNECT) in connect() or disconnect() can cancel one that has not
     * run yet.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_STOP_CONNECT) {
                Logger.d(TAG, "message channel stop, ......................... ");
                client.stopListener();
            }
        }
    };

    /**
     * Callbacks from the WebSocket client; onMessage is the one entry point that feeds frames into
     * messageHandlers.
     */
    public WebSocketClient.ClientListener clientListener = new WebSocketClient.ClientListener() {
        @Override
        public void onConnected() {
            Logger.d(TAG,
                    "onConnected \u221a\u221a\u221a\u221a\u221a\u221a\u221a\u221a\u221a\u221a\u221a\u221a\u221a\u221a\u221a\u221a\u221a\u221a\u221a\u221a\u221a\u221a\u221a\u221a\u221a\u221a\u221a\u221a\u221a\u221a\u221a\u221a\u221a\u221a\u221a\u221a\u221a\u221a\u221a\u221a\u221a\u221a\u221a\u221a\u221a\u221a\u221a\u221a\u221a\u221a");
            // Only a logged-in user registers the connection; otherwise a stop is posted at once
            // instead of keeping the socket.
            if (MessageApp.getUserInfoProvider().isLoggedIn()) {
                // The register request carries the user's token and goes out as a version 1.0
                // frame on app id 0, the id the system handler is registered under.
                RegisterConnectionRequestPdu pdu = new RegisterConnectionRequestPdu(MessageApp.getUserInfoProvider().getToken());
                PduFrame frame = new PduFrame();
                frame.setVersion("1.0");
                frame.setAppId(0L);

                frame.setPayload(pdu);
                client.sendPduFrame(frame);
            } else {
                if (mainHandler != null) {
                    mainHandler.removeMessages(MSG_STOP_CONNECT);
                    mainHandler.sendEmptyMessage(MSG_STOP_CONNECT);
                }
            }
        }

        @Override
        public void onConnecting(int currentAttempt) {
            Logger.d(TAG, "onConnecting, currentAttempt = " + currentAttempt + ".........................");
        }

        @Override
        public void onDisconnected() {
            Logger.d(TAG, "******************************************** onDisconnected");
        }

        @Override
        public void onMessage(String message) {
            Logger.e(TAG, "onMessage:" + message);
            try {
                // A null result means the text is not a frame, so it is logged and dropped.
                PduFrame frame = PduFrame.fromJson(message);
                if (frame == null) {
                    Logger.w(TAG, "Unrecoginized json message: " + message);
                    return;
                }

                // A frame without an app id counts as app id 0, so it reaches the system handler.
                long appId = 0L;
                if (frame.getAppId() != null) {
                    appId = frame.getAppId().longValue();
                }

                // The long autoboxes to Long to match the map's keys; with no handler list for the
                // id, the frame is dropped.
                List<ClientMessageHandler> handlers = messageHandlers.get(appId);
                if (handlers == null) {
                    Logger.w(TAG, "Unsupported json message: " + message);
                    return;
                }

                // Handlers run in registration order as a chain: each receives the frame the
                // previous one returned, and a null return ends the chain. Both handlers
                // registered in the constructor return null.
                for (ClientMessageHandler handler : handlers) {
                    if (frame == null)
                        return;

                    frame = handler.onClientMessage(frame);
                }

            } catch (Throwable e) {
                // Any error, including one thrown by a handler, is logged here and does not escape
                // into the client's callback.
                Logger.e(TAG, "Unexpected exception", e);
            }

        }
    };

    /**
     * App id to its handlers, in registration order; filled only through registerMessageHandler.
     */
    public Map<Long, List<ClientMessageHandler>> messageHandlers;
    /**
     * Start time in ms of the last access-point check; 0 lets the first error trigger a check.
     */
    public long lastCheckTime = 0;
    public ClientController(Context context) {
        this.context = context;

        messageHandlers = new HashMap<Long, List<ClientMessageHandler>>();

        // Must come before registration because SystemMessageHandler is handed the client
        // reference.
        initClient();

        registerMessageHandler(0L, new SystemMessageHandler(context , client));
        registerMessageHandler(1L, new UserMessageHandler(context));

    }

    private void initClient() {
        client = new WebSocketClient(context, ClientController.class.getSimpleName());
        client.setClientListener(this.clientListener);
        client.setAccessPointProvider(new WebSocketClient.AccessPointProvider() {
            @Override
            public void onError(String errorMsg) {

                // Throttle of one check per 300000 ms; for example, an error 4 minutes after the
                // last check returns without doing anything.
                if (System.currentTimeMillis() - lastCheckTime < 5 * 60 * 1000) {
                    //Five minutes to check a time
                    return;
                }
                if (!NetHelper.isNetworkConnected(context)) {
                    //如果当前无网络不进行更新 AccessPoints
                    return;
                }
                // Stamped before the thread starts, so errors that arrive while a check runs are
                // throttled and do not start another check.
                lastCheckTime = System.currentTimeMillis();
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        AccessPointChecker accessPointChecker = new AccessPointChecker(context);
                        accessPointChecker.startCheck();
                    }
                }).start();
            }

            @Override
            public String onSuccess() {
                // Reads the access points last saved through MessagePreference and returns the one
                // TlsCompat.degrade picks with argument 0.
                List<String> accessPoints = MessagePreference.getAccessPoints(context);
                String degradeAccessPoint = TlsCompat.degrade(0, accessPoints);
                return degradeAccessPoint;
            }
        });
    }

    /**
     * Cancels any pending stop first, so connect() within 30 s of disconnect(false) keeps the
     * connection. The listener starts only for a logged-in user whose client is not connected.
     */
    public void connect() {
        if (mainHandler != null) {
            mainHandler.removeMessages(MSG_STOP_CONNECT);
        }

        if (MessageApp.getUserInfoProvider().isLoggedIn() && !client.isConnected()) {

            client.startListener();
        }
    }

    /**
     * Both paths replace any queued stop: immediately posts the stop now, otherwise it runs after
     * DISCONNECT_DELAY unless connect() cancels it first.
     */
    public void disconnect(boolean immediately) {
        if (mainHandler == null) {
            return;
        }

        if (immediately) {
            mainHandler.removeMessages(MSG_STOP_CONNECT);
            mainHandler.sendEmptyMessage(MSG_STOP_CONNECT);

        } else {
            mainHandler.removeMessages(MSG_STOP_CONNECT);
            mainHandler.sendEmptyMessageDelayed(MSG_STOP_CONNECT, DISCONNECT_DELAY);
        }
    }

    public boolean isConnected() {
        return client.isConnected();
    }

    public void kickConnectionCheck() {
        if (client != null)
            client.kickConnectionCheck();
    }

    public void registerMessageHandler(long appId, ClientMessageHandler handler) {
        registerMessageHandler(new long[]{
                appId
        }, handler);
    }

    /**
     * The same handler is appended under each id without a duplicate check, so registering a
     * handler twice for one id makes it run twice per frame.
     */
    public void registerMessageHandler(long[] appIds, ClientMessageHandler handler) {
        for (long appId : appIds) {
            List<ClientMessageHandler> handlers = messageHandlers.get(appId);
            if (handlers == null) {
                handlers = new ArrayList<ClientMessageHandler>();
                messageHandlers.put(appId, handlers);
            }

            handlers.add(handler);
        }
    }
}
