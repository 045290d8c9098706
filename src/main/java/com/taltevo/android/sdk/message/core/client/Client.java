/*
 * Declares the message client that callers set up, sign in and then use. It covers tuning of
 * heartbeat, backoff and REST concurrency, and a lifecycle of init and shutdown. Sign-in is either
 * by namespace, iid and device id or by a token, and frame handlers are registered per app id.
 * REST calls and uploads have responses typed as subclasses of RestResponseBase. Sign-in and REST
 * calls each come as a blocking form that returns the result and as a form that hands it to a
 * ConsumerCallback.
 */
package com.taltevo.android.sdk.message.core.client;

import com.taltevo.android.support.ConsumerCallback;
import com.taltevo.rest.RestResponseBase;

import java.util.Map;

/**
 * The message client: its connection settings, the signed-in user, the handlers of incoming
 * frames and the REST calls and uploads that go through it.
 */
public interface Client {

    int getHeartbeatIntervalMs();

    /**
     * Paired with getHeartbeatIntervalMs; the setter's name is used as it stands.
     */
    void setHeartbeatInervalMs(int heartbeatIntervalMs);

    int getBackoffMinMs();

    void setBackoffMinMs(int backoffMinMs);

    int getBackoffMaxMs();

    void setBackoffMaxMs(int backoffMaxMs);

    int getRestConccurrencyLevel();

    void setRestConcurrencyLevel(int restConcurrencyLevel);

    /**
     * Takes the device id and the listener that ClientListener says is told of the client's state;
     * it reports success as a boolean.
     */
    boolean init(String deviceId, ClientListener clientListener);

    void shutdown();

    boolean logon(String namespace, String iid, String deviceId);

    void logon(String namespace, String iid, String deviceId, ConsumerCallback<Boolean> callback);

    boolean logonByToken(String token);

    void logonByToken(String token, ConsumerCallback<Boolean> callback);

    void logoff();

    long getLoggedUid();

    String getLoginToken();

    /**
     * Every app id in the array gets this handler; frames then pass between the handlers of one
     * app id as ClientMessageHandler describes.
     */
    void registerMessageHandler(long[] appIds, ClientMessageHandler messageHandler);

    <T extends RestResponseBase> void uploadStorage(StorageBase storageBase, UploadRequestCallback<T> callback);

    <T extends RestResponseBase> void uploadFile(String url, Map<String, String> formDataMap,
            UploadRequestCallback<T> callback);

    <T extends RestResponseBase> T restCall(String api, String suffix, Map<String, String> headers,
            Class<T> responseClazz);

    <T extends RestResponseBase> T restCall(String api, String suffix, Object request, Class<T> responseClazz);

    <T extends RestResponseBase> void restCall(String api, String suffix, Object request, Class<T> responseClazz,
            ConsumerCallback<T> callback);

    <T extends RestResponseBase> void restCall(String api, String suffix, Map<String, String> headers,
            Class<T> responseClazz, ConsumerCallback<T> callback);
}
