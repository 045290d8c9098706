/*
 * Module entry point that builds the app-wide helpers in onCreate: build configs, StaticUtils, the
 * network helper and the thread pool. It also registers AppManager, then hands the helpers out
 * through static getters. The message objects and the voice player are made lazily on first
 * request under the class lock. Each message getter first makes sure MessageManager has its
 * UserMessageApp.
 */
package com.taltevo.android.app;

import android.app.Application;

import com.taltevo.android.build.BuildConfigs;
import com.taltevo.android.core.app.BaseConfig;
import com.taltevo.android.core.app.ModuleApplication;
import com.taltevo.android.core.threadpool.ThreadPool;
import com.taltevo.android.message.MessageManager;
import com.taltevo.android.message.MessageReceiver;
import com.taltevo.android.message.UserMessageApp;
import com.taltevo.android.sdk.message.core.ClientController;
import com.taltevo.android.sdk.message.core.MessageApp;
import com.taltevo.android.support.audio.PlayVoice;
import com.taltevo.android.tools.NetHelper;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.utils.AppManager;

import java.io.File;

/**
 * App主模块
 */
public class TaltevoApp extends ModuleApplication {

    /**
     * Set in onCreate; getNetHelper, getThreadPool and getBuildConfigs return null until it has
     * run.
     */
    private static NetHelper sNetHelper;
    private static ThreadPool sThreadPool;
    private static BuildConfigs sBuildConfigs;
    private static ClientController sClientController;
    private static PlayVoice sPlayVoice;

    @Override
    public void onCreate(Application application, BaseConfig baseConfig) {
        super.onCreate(application, baseConfig);
        sBuildConfigs = BuildConfigs.getInstance(getContext());
        StaticUtils.init(getContext());
        sNetHelper = new NetHelper(getContext());
        sThreadPool = new ThreadPool();
        AppManager.register(application);
    }

    public static Application getInstance() {
        return getApplication();
    }

    public static NetHelper getNetHelper() {
        return sNetHelper;
    }

    public static ThreadPool getThreadPool() {
        return sThreadPool;
    }

    public static BuildConfigs getBuildConfigs() {
        return sBuildConfigs;
    }

    /**
     * The message channel; made on first use, on the main thread.
     */
    public static synchronized ClientController getClientController() {
        if (sClientController == null) {
            // This call is made for its side effect: MessageManager is initialised before the
            // ClientController is built.
            getUserMessageApp();
            sClientController = new ClientController(getContext());
        }
        return sClientController;
    }

    public static synchronized UserMessageApp getUserMessageApp() {
        // This method and getClientController are both synchronized on the class, so concurrent
        // first calls through them cannot both run MessageManager.init.
        if (MessageManager.mUserMessageApp == null) {
            MessageManager.init();
        }
        return MessageManager.mUserMessageApp;
    }

    /**
     * Fetches the user messages that came while the channel was down.
     */
    public static MessageReceiver getMessageManual() {
        getUserMessageApp();
        // getUserMessageApp runs first so that MessageManager is set up before its receiver is
        // fetched. The cast requires that receiver to be a MessageReceiver.
        MessageReceiver receiver = (MessageReceiver) MessageApp.getMessageReceiver();
        receiver.queryMessage(1L);
        return receiver;
    }

    public static synchronized PlayVoice getPlayVoice() {
        if (sPlayVoice == null) {
            File dir = getContext().getExternalCacheDir();
            // getExternalCacheDir returns null when shared storage is unavailable, so the internal
            // cache dir is used instead. The player gets the path of a "voice" subfolder of
            // whichever dir is chosen.
            if (dir == null) {
                dir = getContext().getCacheDir();
            }
            sPlayVoice = new PlayVoice(getContext(), new File(dir, "voice").getAbsolutePath());
        }
        return sPlayVoice;
    }
}
