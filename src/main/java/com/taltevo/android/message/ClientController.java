/*
 * Keeps one WebSocket message channel for the logged-in user and routes each incoming frame to the
 * handlers registered for its app id. The constructor builds the client and registers a system
 * handler for app id 0 and a user handler for app id 1. connect() starts listening only when the
 * user is logged in, and disconnect() stops the client through mainHandler, either at once or
 * after 30 seconds; a later connect() cancels any pending stop. clientListener reacts to socket
 * events: it broadcasts connection state to PushService, sends a registration frame carrying the
 * stored token once connected, and feeds each parsed message through the handler chain for its app
 * id.
 */
package com.taltevo.android.message;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.core.threadpool.ThreadPool;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.sdk.message.core.UserMessageHandler;
import com.taltevo.android.sdk.message.core.client.ClientMessageHandler;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.push.PushService;
import com.taltevo.android.push.websocket.AccessPointChecker;
import com.taltevo.android.push.websocket.TlsCompat;
import com.taltevo.android.push.websocket.WebSocketClient;
import com.taltevo.rest.rpc.PduFrame;
import com.taltevo.rest.rpc.client.RegisterConnectionRequestPdu;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ClientController {
    private static final String TAG = ClientController.class.getName();

    private static final int MSG_STOP_CONNECT = 1;
    /**
     * Delay before a non-immediate disconnect takes effect: 30000 ms, i.e. 30 seconds.
     */
    private static final int DISCONNECT_DELAY = 30000;
    private final Context context;
    private WebSocketClient client;
    /**
     * Handlers per app id, kept in registration order, which is also the order onMessage calls
     * them.
     */
    private Map<Long, List<ClientMessageHandler>> messageHandlers;
    /**
     * Starts at 0, so the first access-point error after startup always passes the five-minute gap
     * test in onError.
     */
    private long lastCheckTime;

    public ClientController(Context context) {
        this.context = context;
        this.messageHandlers = new HashMap<>();
        // The client must exist before registration, because SystemMessageHandler is given this
        // client.
        initClient();

        {
            registerMessageHandler(0, new SystemMessageHandler(context, client));
            registerMessageHandler(1, new UserMessageHandler(context));
        }
    }

    private void initClient() {
        client = new WebSocketClient(context, ClientController.class.getSimpleName());
        client.setClientListener(clientListener);
        client.setAccessPointProvider(new WebSocketClient.AccessPointProvider() {
            @Override
            public String onSuccess() {
                // Passes the stored access points through TlsCompat.degrade with argument 0 and
                // hands the result to the client.
                return TlsCompat.degrade(0, LocalPreferences.getAccessPoints(context));
            }

            @Override
            public void onError(String accessPoint) {
                long now = System.currentTimeMillis();
                // Throttles checks to at most one per 300000 ms (5 minutes): with a check at t=0,
                // an error at t=200000 is ignored and one at t=300000 triggers a new check.
                if (now - lastCheckTime >= 300000) {
                    // lastCheckTime is updated only when the network is up, so errors while
                    // offline do not use up the five-minute window.
                    if (TaltevoApp.getNetHelper().isConnected()) {
                        lastCheckTime = System.currentTimeMillis();
                        // The access-point check runs on the shared thread pool so that this
                        // client callback returns right away.
                        TaltevoApp.getThreadPool().submit(new ThreadPool.Job<Void>() {

                            @Override
                            public Void run(ThreadPool.JobContext jc) {
                                AccessPointChecker checker = new AccessPointChecker(context);
                                checker.startCheck();
                                return null;
                            }
                        });
                    }
                }
            }
        });
    }

    public void registerMessageHandler(long appId, ClientMessageHandler messageHandler) {
        registerMessageHandler(new long[] {appId}, messageHandler);
    }

    public void registerMessageHandler(long[] appIds, ClientMessageHandler messageHandler) {
        // Java asserts run only when assertions are enabled; otherwise a null appIds reaches the
        // loop and throws NullPointerException there.
        assert (appIds != null);

        for (long appId : appIds) {
            List<ClientMessageHandler> ms = messageHandlers.get(appId);
            if (ms == null) {
                ms = new ArrayList<ClientMessageHandler>();
                messageHandlers.put(appId, ms);
            }

            // Duplicates are not filtered, so registering the same handler twice for one id makes
            // it run twice per frame.
            ms.add(messageHandler);
        }
    }

    public void connect() {
        // Cancels a stop scheduled by disconnect(false), so reconnecting within 30 seconds keeps
        // the existing connection.
        if (mainHandler != null) {
            mainHandler.removeMessages(MSG_STOP_CONNECT);
        }
        if (LocalPreferences.isLoggedIn(context)) {
            if (!client.isConnected()) {
                client.startListener();
            }
        }
    }

    /**
     * Both branches remove any pending stop first, so repeated calls restart the timer:
     * disconnect(false) at 0 s and again at 20 s stops the client at 50 s.
     */
    public void disconnect(boolean immediately) {
        if (mainHandler != null) {
            if (immediately) {
                mainHandler.removeMessages(MSG_STOP_CONNECT);
                mainHandler.sendEmptyMessage(MSG_STOP_CONNECT);
            } else {
                mainHandler.removeMessages(MSG_STOP_CONNECT);
                mainHandler.sendEmptyMessageDelayed(MSG_STOP_CONNECT, DISCONNECT_DELAY);
            }
        }
    }

    public boolean isConnected() {
        return client.isConnected();
    }

    /**
     * Field initializers run before the constructor body, so this is set before connect or
     * disconnect can be called. The no-argument Handler binds to the Looper of the thread that
     * creates this controller, and stopListener runs on that thread.
     */
    private Handler mainHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_STOP_CONNECT:
                    ELog.d(3, TAG, "message channel stop, ......................... ");
                    client.stopListener();
                    break;
            }
        }
    };

    private WebSocketClient.ClientListener clientListener = new WebSocketClient.ClientListener() {

        @Override
        public void onConnecting(int currentAttempt) {
            ELog.d(4, TAG, "onConnecting, currentAttempt = " + currentAttempt + ".........................");

        }

        @Override
        public void onConnected() {
            ELog.d(4, TAG, "onConnected \u221a\u221a\u221a\u221a\u221a\u221a\u221a\u221a\u221a\u221a\u221a\u221a\u221a\u221a\u221a\u221a\u221a\u221a\u221a\u221a\u221a\u221a\u221a\u221a\u221a\u221a\u221a\u221a\u221a\u221a\u221a\u221a\u221a\u221a\u221a\u221a\u221a\u221a\u221a\u221a\u221a\u221a\u221a\u221a\u221a\u221a\u221a\u221a\u221a\u221a");

            // 告诉PushService连接已经建立
            Intent intent = new Intent("com.taltevo.pushserver.action");
            intent.putExtra("action_type", PushService.ActionType.appInteractive);
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);

            // Registration needs the login token; without a login, the channel is closed at once
            // instead of being left open.
            if (LocalPreferences.isLoggedIn(context)) {
                // 先注册常连接
                RegisterConnectionRequestPdu registerPdu = new RegisterConnectionRequestPdu(LocalPreferences.getToken(context));

                PduFrame frame = new PduFrame();
                frame.setVersion("1.0");
                // App id 0 is the id under which the constructor registers SystemMessageHandler.
                frame.setAppId(0L);
                frame.setPayload(registerPdu);
                client.sendPduFrame(frame);
            } else {
                if (mainHandler != null) {
                    mainHandler.removeMessages(MSG_STOP_CONNECT);
                    mainHandler.sendEmptyMessage(MSG_STOP_CONNECT);
                }
            }
        }

        @Override
        public void onDisconnected() {
            ELog.d(4, TAG, "******************************************** onDisconnected");
            // Mirrors onConnected: PushService is told the channel is inactive through the same
            // local broadcast action.
            Intent intent = new Intent("com.taltevo.pushserver.action");
            intent.putExtra("action_type", PushService.ActionType.appInactive);
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
        }

        @Override
        public void onMessage(String message) {
            ELog.e(4, TAG, "onMessage:" + message);

            try {
                PduFrame pduFrame = PduFrame.fromJson(message);

                if (pduFrame != null) {
                    // A frame without an app id is treated as app id 0 and goes to the system
                    // handlers.
                    long appId = pduFrame.getAppId() != null ? pduFrame.getAppId().longValue() : 0;
                    List<ClientMessageHandler> mhList = messageHandlers.get(appId);
                    if (mhList != null) {
                        // Handlers form a chain: each receives the frame returned by the previous
                        // one. If a handler returns null, the loop breaks and later handlers for
                        // that app id are skipped.
                        for (ClientMessageHandler mh : mhList) {
                            if (pduFrame != null)
                            pduFrame = mh.onClientMessage(pduFrame);
                            else {
                                break;
                            }
                        }
                    } else {
                        ELog.w(TAG, "Unsupported json message: " + message);
                    }
                } else {
                    ELog.w(TAG, "Unrecoginized json message: " + message);
                }
            } catch (Throwable e) {
                // Any Throwable from parsing or from a handler is logged and swallowed, so one bad
                // message does not break the listener, but the remaining handlers for that frame
                // do not run.
                ELog.e(TAG, "Unexpected exception", e);
            }
        }
    };
}
