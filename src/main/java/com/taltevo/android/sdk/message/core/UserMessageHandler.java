/*
 * Handles frames for app id 1 and forwards them to the app's IMessageReceiver on the main thread.
 * A msg.stored frame schedules a query request behind a 150 ms debounce. A msg.realtime frame is
 * posted to the main thread, and its payload is delivered as a MessageDTO. Other named frames go
 * to NamedHandlerDispatcher. The receiver is fetched lazily from MessageApp and cached once it is
 * non-null.
 */
package com.taltevo.android.sdk.message.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.taltevo.android.sdk.message.core.client.ClientMessageHandler;
import com.taltevo.android.sdk.message.support.Logger;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.messaging.MessageDTO;
import com.taltevo.rest.rpc.PduFrame;
import com.taltevo.rest.rpc.client.StoredMessageIndicationPdu;
import com.taltevo.util.NamedHandler;
import com.taltevo.util.NamedHandlerDispatcher;

public class UserMessageHandler implements ClientMessageHandler {

    public static final String TAG = UserMessageHandler.class.getSimpleName();
    public static final int MSG_QUERY_MESSAGE = 1;
    public static final int MSG_REAL_TIME_MESSAGE = 2;

    public Context context;
    public IMessageReceiver messageReceiver;

    /**
     * Bound to the main looper, so receiver callbacks run on the main thread whatever thread
     * delivered the frame.
     */
    public Handler mainHandler;

    public UserMessageHandler(Context context) {
        this.context = context;
        mainHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                Logger.addMessageLog(UserMessageHandler.class.getSimpleName() + " -> mainHandler msg.what: " + msg.what);
                switch (msg.what) {
                    case MSG_QUERY_MESSAGE:
                        // Fetched on first use because the receiver may be set after this handler
                        // is built; while it is null, the request is skipped.
                        if (messageReceiver == null) {
                            messageReceiver = MessageApp.getMessageReceiver();
                        }
                        Logger.d(TAG, "appId = 1, query message");
                        Logger.addMessageLog(UserMessageHandler.class.getSimpleName() + " -> mainHandler:appId = 1, query message");
                        if (messageReceiver != null) {
                            // Only app id 1 is ever queried from here.
                            messageReceiver.onRequireQueryMessage(1L);
                        }

                        break;

                    case MSG_REAL_TIME_MESSAGE: {
                        // The frame arrives as msg.obj; its own app id, possibly null, is passed
                        // along with the payload read as MessageDTO.
                        PduFrame frame = (PduFrame) msg.obj;
                        if (frame != null) {
                            if (messageReceiver == null) {
                                messageReceiver = MessageApp.getMessageReceiver();
                            }

                            if (messageReceiver != null) {
                                messageReceiver.onReceiveRealTimeMessage(frame.getAppId(), frame.getPayload(MessageDTO.class));
                            }
                        }

                        break;
                    }
                }
            }
        };
    }


    @NamedHandler( byClass = StoredMessageIndicationPdu.class, value = "" )
    private void handleHeartMsgStored(PduFrame frame) {
        Logger.d(UserMessageHandler.class.getSimpleName(), "handleHeartMsgStored -> " + GsonHelper.toJson(frame));
        Logger.addMessageLog(UserMessageHandler.class.getSimpleName() + " -> handleHeartMsgStored: " + GsonHelper.toJson(frame));


        // Debounce: the pending query is removed before rescheduling, so a burst of stored notices
        // arriving less than 150 ms apart yields one query, 150 ms after the last notice.
        mainHandler.removeMessages(MSG_QUERY_MESSAGE);
        mainHandler.sendEmptyMessageDelayed(MSG_QUERY_MESSAGE, 150);
    }

    @Override
    public PduFrame onClientMessage(PduFrame frame) {
        if (frame == null) {
            return null;
        }

        if (TextUtils.isEmpty(frame.getName())) {
            return null;
        }

        Logger.addMessageLog(UserMessageHandler.class.getSimpleName() + " -> onClientMessage: " + GsonHelper.toJson(frame));

        // This if is not joined to the next one by else, so a msg.stored frame also reaches the
        // dispatcher below. The debounce still reduces repeated calls to one query.
        if (frame.getName().equals("msg.stored")) {
            handleHeartMsgStored(frame);
        }
        if (frame.getName().equals("msg.realtime")) {
            Message msg = mainHandler.obtainMessage();
            msg.what = MSG_REAL_TIME_MESSAGE;
            msg.obj = frame;
            mainHandler.sendMessage(msg);
        } else {
            NamedHandlerDispatcher.invokeHandler(this, frame.getName(), frame);
        }

        // Always null, which ends the handler chain for this frame.
        return null;
    }
}
