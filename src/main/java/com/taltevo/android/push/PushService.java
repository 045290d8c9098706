/*
 * Keeps a WebSocket push connection open only while the app is in the background and for a while
 * after the screen goes off. Screen broadcasts, local broadcasts and start commands all feed
 * handleAction, which updates the app and device flags and keepTime. checkControlState then starts
 * the client, and resetTiming cancels or schedules the MSG_STOP_CONNECT message on mainHandler. A
 * five-minute repeating alarm, relayed by SystemStateReceiver, reopens the link from time to time.
 * Once connected, the service goes foreground and sends a handshake. A "notify" frame starts an
 * anchor-paged history fetch, and its last page raises one notification.
 */
package com.taltevo.android.push;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.PowerManager;
import android.os.SystemClock;
import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.core.threadpool.ThreadPool;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.push.websocket.AccessPointChecker;
import com.taltevo.android.sdk.message.push.websocket.HandShakeMessage;
import com.taltevo.android.push.websocket.TlsCompat;
import com.taltevo.android.push.websocket.WebSocketClient;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.main.MainActivity;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.messaging.DeviceMessage;
import com.taltevo.rest.pusher.RecentMessageCommand;
import com.taltevo.rest.pusher.RecentMessagesRestResponse;
import com.taltevo.rest.rpc.PduFrame;

import java.util.List;
import java.util.regex.Pattern;

public class PushService extends Service {

    private static final String TAG = PushService.class.getSimpleName();

    public static final String BROADCAST_ACTION = "com.taltevo.pushserver.action";
    public static final String ACTION_TYPE = "action_type";

    /**
     * 300000 ms is five minutes. It is both the alarm period and the minimum gap between
     * access-point checks in onError.
     */
    private static final long ALARM_INTERVAL = 300000;
    private static final long KEEP_TIME_DEFAULT = 60000;
    private static final long KEEP_TIME_ACTIVE_BY_ALARM = 60000;
    /**
     * Ten minutes of grace after the app leaves the foreground, used only if the screen is also
     * off.
     */
    private static final long KEEP_TIME_FOREGROUND_TO_BACKGROUND = 600000;

    private static final int MSG_STOP_CONNECT = 1;

    private WebSocketClient client;
    /**
     * Delay before the connection is stopped. It is -1 only while isAppInteractive is true, and
     * resetTiming takes its first branch then, so -1 never reaches sendEmptyMessageDelayed.
     */
    private long keepTime;
    private boolean isDeviceInteractive;
    private boolean isAppInteractive;

    public enum ActionType {
        /**app前台*/appInteractive,
        /**app后台*/appInactive,
        /**被踢*/kick,
        /**警报器*/alarm,
        /**屏幕被点亮*/deviceInteractive,
        /**屏幕被点灭（包含按电源键hold）*/deviceInactive
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        PowerManager pManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
        // Seeds the screen state before any screen broadcast arrives, so resetTiming can choose a
        // branch for the first event.
        isDeviceInteractive = pManager.isScreenOn();
        initClient();
        registerReceiver();
        setUpAlarm();
    }

    private void initClient() {
        client = new WebSocketClient(this, PushService.class.getSimpleName());
        client.setClientListener(clientListener);
        client.setAccessPointProvider(new WebSocketClient.AccessPointProvider(){

            @Override
            public String onSuccess() {
                // The access points are read fresh from preferences on every request, so a checker
                // that rewrites them affects the next connect.
                return TlsCompat.degrade(1, LocalPreferences.getAccessPoints(PushService.this));
            }

            @Override
            public void onError(String message) {
                // 若操作间隔时间大于一个ALARM周期
                if(System.currentTimeMillis() - lastCheckTime >= ALARM_INTERVAL){
                    if (TaltevoApp.getNetHelper().isConnected()){
                        // The time is stamped before the job is queued, so errors arriving while a
                        // check is still running do not queue more checks.
                        lastCheckTime = System.currentTimeMillis();
                        TaltevoApp.getThreadPool().submit(new ThreadPool.Job<Void>() {
                            @Override
                            public Void run(ThreadPool.JobContext jc) {
                                // The check runs on the thread pool, so the main thread is not
                                // blocked.
                                AccessPointChecker checker = new AccessPointChecker(PushService.this);
                                checker.startCheck();
                                return null;
                            }
                        });
                    }
                }
            }
        });
    }

    private long lastCheckTime;

    private void registerReceiver(){
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_SCREEN_ON);
        intentFilter.addAction(Intent.ACTION_SCREEN_OFF);
        // One receiver serves both system screen broadcasts and local BROADCAST_ACTION broadcasts.
        // onDestroy must unregister it from both.
        registerReceiver(innerReceiver, intentFilter);
        IntentFilter localIntentFilter = new IntentFilter(BROADCAST_ACTION);
        LocalBroadcastManager.getInstance(this).registerReceiver(innerReceiver, localIntentFilter);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A sticky restart can deliver a null intent. No action is handled then, and the service
        // waits for the next broadcast or alarm.
        if (intent != null) {
            ActionType actionType = (ActionType) intent.getSerializableExtra(ACTION_TYPE);
            ELog.d(3, TAG, "onStartCommand " + intent + ", flags=" +flags + ", startId=" + startId + ", "+actionType);
            if (actionType == null){
                // A start without an action type is treated as kick. That only resets keepTime to
                // the default and re-evaluates the connection.
                actionType = ActionType.kick;
            }
            handleAction(actionType);
        }
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(innerReceiver);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(innerReceiver);
        // Drops any pending delayed stop so it cannot reach the client after teardown.
        mainHandler.removeMessages(MSG_STOP_CONNECT);
        client.stopListener();
        ELog.d(3, TAG, "PushService destroy...");
        super.onDestroy();
    }

    /**
     * Built while the service is constructed on the main thread, so stop messages run there, in
     * order with the other callbacks.
     */
    private Handler mainHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_STOP_CONNECT:
                    ELog.d(3, TAG, "push stop, ......................... ");
                    client.stopListener();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Every event restarts the countdown. For example, appInactive with the screen off gives
     * keepTime 600000 and a stop in 600 s. An alarm in the background gives 60000, starts the
     * client, and stops it after 60 s if the screen is off.
     */
    private void handleAction(ActionType action) {
        ELog.d(3, TAG, "handleAction " + action);
        mainHandler.removeMessages(MSG_STOP_CONNECT);
        keepTime = KEEP_TIME_DEFAULT;
        switch (action) {
            case appInteractive:
                isAppInteractive = true;
                // The app in the foreground implies the screen is on, so both flags are set
                // together.
                isDeviceInteractive = true;
                keepTime = -1;
                break;
            case appInactive:
                isAppInteractive = false;
                keepTime = KEEP_TIME_FOREGROUND_TO_BACKGROUND;
                break;
            case alarm:
                if (!isAppInteractive){
                    // If the app is in the foreground, keepTime stays at the default. resetTiming
                    // then stops the client right away.
                    keepTime = KEEP_TIME_ACTIVE_BY_ALARM;
                }
                break;
            case deviceInteractive:
                isDeviceInteractive = true;
                break;
            case deviceInactive:
                isDeviceInteractive = false;
                // Screen off also means the app is not in the foreground. That sends resetTiming
                // to its delayed-stop branch.
                isAppInteractive = false;
                break;
            default:
                break;
        }
        checkControlState();
    }

    private BroadcastReceiver innerReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            ELog.d(3, TAG, "=================================================== onReceive " + intent);
            String action = intent.getAction();
            if (Intent.ACTION_SCREEN_ON.equals(action)) {
                handleAction(ActionType.deviceInteractive);
            } else if (Intent.ACTION_SCREEN_OFF.equals(action)) {
                handleAction(ActionType.deviceInactive);
            } else {
                // Local broadcasts, such as those from SystemStateReceiver, carry the action type
                // as a serializable extra. A missing extra falls back to kick, as in
                // onStartCommand.
                ActionType actionType = (ActionType) intent.getSerializableExtra(ACTION_TYPE);
                if (actionType == null){
                    actionType = ActionType.kick;
                }
                handleAction(actionType);
            }
        }
    };

    private void logCurrentState(){
        String msg = String.format("isLogon=%s, isAppInteractive=%s, isDeviceInteractive=%s, isConnected=%s, keepTime=%s"
                , LocalPreferences.isLoggedIn(this)
                ,isAppInteractive
                ,isDeviceInteractive
                ,client.isConnected()
                ,keepTime
        );
        ELog.e(3, TAG, msg);
    }

    private void checkControlState() {
        // Without network the client is stopped at once through the handler, and no countdown is
        // set.
        if (!TaltevoApp.getNetHelper().isConnected()) {
            if (mainHandler != null) {
                mainHandler.removeMessages(MSG_STOP_CONNECT);
                mainHandler.sendEmptyMessage(MSG_STOP_CONNECT);
            }
            return;
        }
        if (!isAppInteractive){
            // The client is never started from here while the app is in the foreground.
            // resetTiming then stops any open connection.
            client.startListener();
        }
        resetTiming();
    }

    // 使用AlameManager循环访问广播接受的方式达到不间断获取消息的目的。
    private void setUpAlarm() {
        AlarmManager am = (AlarmManager) getSystemService(ALARM_SERVICE);
        Intent i = new Intent(SystemStateReceiver.BROADCAST_ACTION);
        // Request code 0 with FLAG_UPDATE_CURRENT yields the same PendingIntent each time, so a
        // new onCreate replaces the alarm instead of adding a second one.
        PendingIntent pi=PendingIntent.getBroadcast(getApplicationContext(),0, i, PendingIntent.FLAG_UPDATE_CURRENT);
        // The first alarm fires one interval from now and can wake the device. Each firing reaches
        // SystemStateReceiver as an alarm action.
        am.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime()+ALARM_INTERVAL
                , ALARM_INTERVAL
                , pi);
    }

    private void resetTiming(){
        logCurrentState();
        // Foreground: stop now. Screen on: keep the link open with no deadline. Otherwise: stop
        // after keepTime.
        if (isAppInteractive){
            mainHandler.removeMessages(MSG_STOP_CONNECT);
            mainHandler.sendEmptyMessage(MSG_STOP_CONNECT);
        } else if (isDeviceInteractive){
            mainHandler.removeMessages(MSG_STOP_CONNECT);
        } else {
            ELog.e(TAG, "!!!!!!!! disconnect in "+keepTime/1000);
            mainHandler.removeMessages(MSG_STOP_CONNECT);
            mainHandler.sendEmptyMessageDelayed(MSG_STOP_CONNECT, keepTime);
        }
    }

    // *******************************   WebSocketClient   ************

    private WebSocketClient.ClientListener clientListener = new WebSocketClient.ClientListener() {

        @Override
        public void onConnecting(int attempt) {
            ELog.d(3, TAG, "onConnecting, currentAttempt = "+attempt+".........................");
        }

        @Override
        public void onConnected() {
            ELog.d(3, TAG, "onConnected √√√√√√√√√√√√√√√√√√√√√√√√√√√√√√√√√√√√√√√√√√√√√√√√√");
            // Re-arms the stop countdown from the moment of connection, then identifies the device
            // before any other frame.
            resetTiming();
            sendHandshakeMsg();
            NotificationCompat.Builder builder = new NotificationCompat.Builder(PushService.this);
            // Tapping the notification brings MainActivity to the front instead of stacking a new
            // copy.
            builder.setContentIntent(PendingIntent.getActivity(PushService.this, 0, new Intent(PushService.this, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP), 0))
                    .setSmallIcon(R.drawable.ic_notification)
                    .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher))
                    .setContentTitle(getText(R.string.flavor_app_name) + "正在运行")
                    .setContentText("该服务用于及时推送消息提醒")
                    .setWhen(System.currentTimeMillis());
            // The connection makes the service foreground with this fixed notification id.
            startForeground(999, builder.build());
        }

        @Override
        public void onDisconnected() {
            ELog.d(3, TAG, "******************************************** onDisconnected");
            // false leaves the notification on screen while the service drops foreground status.
            stopForeground(false);
        }

        @Override
        public void onMessage(String message) {
            ELog.e(3, TAG, "onMessage:" + message);
            try {
                // Null or empty frames are ignored.
                if (Utils.isNullString(message)) {
                    return;
                }
                //pdu帧
                if (Pattern.compile("[{]\"name\":\".*?\",\"payload\":\".*?\"[}]").matcher(message).find()) {
                    PduFrame frame = PduFrame.fromJson(message);
                    // Heartbeats return before resetTiming, so they do not extend the connection
                    // deadline.
                    if ("heartbeat".equalsIgnoreCase(frame.getName())) {
                        return;
                    }
                    resetTiming();
                    if ("notify".equalsIgnoreCase(frame.getName())) {
                        // A null anchor asks for the newest page.
                        fetchMessage(null);
                        return;
                    }
                //json,消息历史
                } else {
                    RecentMessagesRestResponse response = GsonHelper.fromJson(message, RecentMessagesRestResponse.class);
                    if (response != null && response.getResponse() != null) {
                        List<DeviceMessage> msgList = response.getResponse().getMessages();
                        if (msgList != null && msgList.size() > 0){
                            // Each page replaces latestMessage with what filterMsg returns for
                            // that page.
                            latestMessage = PushNotification.getInstance(getBaseContext()).filterMsg(msgList);

                            // 还有更多消息时继续按锚点拉取
                            Long anchor = response.getResponse().getAnchor();
                            if (anchor != null) {
                                // Another page exists, so the notification waits until a page
                                // arrives without an anchor or with no messages.
                                fetchMessage(anchor);
                                return;
                            }
                        }

                        // Raised on the final page with the last filtered message. The field is
                        // then cleared for the next fetch chain.
                        PushNotification.getInstance(getBaseContext()).sendNotificationV2(latestMessage);
                        latestMessage = null;
                    }
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }

        }
    };

    /**
     * Shared across the pages of one fetch chain. It is null between chains.
     */
    private DeviceMessage latestMessage;

    // *******************************   WebSocketClient   ************

    private void sendHandshakeMsg() {
        // The handshake frame carries only the device id and type, with app id 0 and no frame
        // name.
        PduFrame frame = new PduFrame();
        HandShakeMessage msg = new HandShakeMessage();
        msg.setDeviceId(LocalPreferences.getDeviceID(this));
        msg.setDeviceType("Android");

        frame.setVersion("1.0");
        frame.setAppId(0L);
        frame.setPayload(msg);
        client.sendPduFrame(frame);
    }

    /**
     * Each request asks for at most 8 messages. The anchor returned by the previous page selects
     * the next one.
     */
    private void fetchMessage(Long anchor) {
        ELog.d(TAG, "fetchMessage appId = " + 1 + ", anchor = " + anchor);
        RecentMessageCommand msg = new RecentMessageCommand();
        PduFrame frame = new PduFrame();
        msg.setCount(8);
        msg.setAnchor(anchor);
        msg.setNamespaceId(999918);

        frame.setVersion("1.0");
        frame.setAppId(1L);
        frame.setName("REQUEST");
        frame.setPayload(msg);
        client.sendPduFrame(frame);
    }
}
