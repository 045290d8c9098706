/*
 * Keeps one Jetty WebSocket connection open by polling on a single-thread scheduled executor.
 * startListener sets expectConnected and schedules checkConnection every second. When the network
 * is up and the backoff deadline has passed, checkConnection asks the AccessPointProvider for a
 * URL and opens a connection. Jetty's WebSocketListener callbacks move connectionState between
 * connected and disconnected and pass text frames on to the ClientListener. A disconnect while
 * expectConnected is set delays the next attempt by a random backoff. stopListener and shutdown
 * clear expectConnected so that the next check closes the connection, and startListener rebuilds
 * the executor and factory after a shutdown.
 */
package com.taltevo.android.sdk.message.push.websocket;

import android.content.Context;

import com.taltevo.android.sdk.message.support.Logger;
import com.taltevo.android.tools.NetHelper;
import com.taltevo.android.utils.RandomGenerator;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.rpc.PduFrame;
import com.google.gson.Gson;

import java.io.IOException;
import java.net.URI;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import org.eclipse.jetty.websocket.WebSocket;
import org.eclipse.jetty.websocket.WebSocketClientFactory;

public class WebSocketClient {

	public Context mContext;
	public WebSocket.Connection connection;

	public WebSocketClientFactory factory;
	/**
	 * Written under setConnectionState's lock but read without it from the executor thread and
	 * from Jetty callback threads, hence volatile.
	 */
	public volatile ConnectionState connectionState = ConnectionState.disconnected;
	public ScheduledExecutorService connectionExecutor;// 线程池
	/**
	 * The once-a-second checkConnection task, or null when none is scheduled; onOpen cancels it,
	 * so no polling runs while connected.
	 */
	public ScheduledFuture timingFuture;

	public int connectAttemptCount = 0;
	public int backoffMinMs = 1000 * 1;
	public int backoffMaxMs = 1000 * 5;

	/**
	 * Wall-clock time in ms before which checkConnection starts no new connection attempt.
	 */
	public long backoffExpirationTick;
	/**
	 * Set by startListener and cleared by stopListener and shutdown; checkConnection connects when
	 * it is true and closes an open connection when it is false.
	 */
	public boolean expectConnected;

	public String tag;

	public ClientListener listener;
	public AccessPointProvider accessPointProvider;

	/**
	 * Used as the factory buffer size and as each client's maximum text and binary message size.
	 */
	public int bufferSize = 64 * 1024;
	public Gson gson;

	public WebSocketClient(Context context, String name) {
		this.mContext = context;
		// For example, the name "push" gives the tag WebSocketClient->push.
		this.tag = WebSocketClient.class.getSimpleName() + "->" + name;
		factory = new WebSocketClientFactory();
		try {
			factory.setBufferSize(bufferSize);
			factory.start();
			connectionExecutor = Executors.newScheduledThreadPool(1);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public interface ClientListener {

		void onMessage(String message);

		void onConnected();

		void onDisconnected();

		void onConnecting(int attempt);

	}

	/**
	 * onSuccess supplies the URL to connect to, and a null URL halts retries; onError receives the
	 * URL whose attempt threw.
	 */
	public interface AccessPointProvider {
		String onSuccess();

		void onError(String errorURL);
	}

	public Runnable timingChecker = new Runnable() {
		@Override
		public void run() {
			checkConnection();
		}
	};

	private void checkConnection() {
		if (!expectConnected) {
			if (getConnectionState() == ConnectionState.connected) {
				outLog("WebSocketClient went to offline state. close connection");
				closeConnection();
			}

		} else {
			if (NetHelper.isNetworkConnected(mContext)) {
				// Restarts polling that onOpen or an offline check had cancelled, once the
				// connection is down again.
				if (timingFuture == null && getConnectionState() == ConnectionState.disconnected) {

					timingFuture = connectionExecutor.scheduleAtFixedRate(timingChecker, 0, 1000,
							TimeUnit.MILLISECONDS);
				}

				// Backoff gate: after a disconnect at t=10000 with a random backoff of 3000, no
				// attempt is made until the clock reaches 13000.
				if (getConnectionState() == ConnectionState.disconnected
						&& System.currentTimeMillis() >= backoffExpirationTick) {

					String url = accessPointProvider != null ? accessPointProvider.onSuccess() : null;

					if (url == null) {
						outLog("Server is not configured with access borders. We will cease connect retry until your next login");
						setConnectionState(ConnectionState.disconnected);
						// Pushes the deadline about 24.8 days ahead, using long arithmetic, and
						// startListener's setBackoff(0) lifts it.
						setBackoff(Integer.MAX_VALUE);
					} else {
						outLog("Create web socket connection to border " + url);
						// Incremented before the state change so that onConnecting sees attempts
						// numbered from 1; it is reset to 0 on connected.
						connectAttemptCount++;
						setConnectionState(ConnectionState.connecting);
						try {
							connect(new URI(url));
						} catch (Exception e) {
							outLog("Unable to establish notification connection, error = " + e.getMessage());
							// Leaving connecting for disconnected also schedules a fresh random
							// backoff in setConnectionState while expectConnected holds.
							setConnectionState(ConnectionState.disconnected);
							if (accessPointProvider != null) {
								accessPointProvider.onError(url);
							}
						}
					}
				}
			} else {
				// Polling stops while offline; it resumes only when checkConnection runs again
				// through kickConnectionCheck or startListener.
				if (timingFuture != null) {
					timingFuture.cancel(false);
					timingFuture = null;
				}
				setConnectionState(ConnectionState.disconnected);
			}
		}

	}

	/**
	 * Nulling the field makes repeated calls no-ops and makes queued sends skip the message.
	 */
	private void closeConnection() {
		Logger.i(tag, "closeConnection -------------------------");
		if (connection != null) {
			connection.close();
			connection = null;
		}
	}

	/**
	 * Blocks the executor thread for up to 10 seconds. A timeout or open failure throws into
	 * checkConnection's catch.
	 */
	private void connect(URI uri) throws Exception {
		Logger.e(tag, "connect to WebSocket:" + uri.toString() + "-------------------------");
		Logger.addMessageLog("WebSocketClient -> connect to WebSocket:" + uri.toString());
		org.eclipse.jetty.websocket.WebSocketClient client = factory.newWebSocketClient();
		client.setMaxBinaryMessageSize(bufferSize);
		client.setMaxTextMessageSize(bufferSize);
		Future<WebSocket.Connection> ret = client.open(uri, new WebSocketListener());

		// WebSocketListener.onOpen() sets connectionState to connected
		connection = ret.get(10L, TimeUnit.SECONDS);
	}

	private ConnectionState getConnectionState() {
		Logger.d(tag, "getConnectionState = " + connectionState);
		return connectionState;
	}

	private void outLog(String message) {
		Logger.d(tag, message);
	}

	private void setBackoff(int backoffMs) {
		Logger.d(tag, "setBackoff, backoffMs = " + backoffMs);
		this.backoffExpirationTick = System.currentTimeMillis() + backoffMs;
	}

	/**
	 * An unchanged state returns early, so listeners are not notified twice for the same state.
	 */
	private synchronized void setConnectionState(ConnectionState newState) {
		if (getConnectionState() == newState) {
			return;
		}
		connectionState = newState;
		switch (newState) {
		case connected:
			outLog("Connection state -> connected");
			if (listener != null) {
				listener.onConnected();
			}
			// Reset after notifying, so the next reconnect cycle counts its attempts from 1 again.
			connectAttemptCount = 0;
			break;
		case connecting:
			outLog("Connection state -> connecting, attempt count: " + connectAttemptCount);
			if (listener != null) {
				listener.onConnecting(connectAttemptCount);
			}
			break;
		case disconnected:
			outLog("Connection state -> disconnected");
			if (listener != null) {
				listener.onDisconnected();
			}
			if (expectConnected) {
				// For example, with the defaults the deadline lands between 1000 and 5000 ms from
				// now, as computed in setRandomBackoff.
				setRandomBackoff();
			}
			break;
		}
	}

	private void setRandomBackoff() {
		this.backoffExpirationTick = System.currentTimeMillis()
				+ RandomGenerator.getRandomNumberBetween(backoffMinMs, backoffMaxMs);
		Logger.d(tag, "setRandomBackoff = " + this.backoffExpirationTick);
	}

	public boolean isConnected() {
		return getConnectionState() == ConnectionState.connected;
	}

	/**
	 * Runs one check right away on the executor thread instead of waiting for the next polling
	 * tick.
	 */
	public void kickConnectionCheck() {
		connectionExecutor.execute(new Runnable() {

			@Override
			public void run() {
				checkConnection();
			}
		});
	}

	/**
	 * A null frame is ignored; the Gson instance is created on the first send and reused after
	 * that.
	 */
	public void sendPduFrame(PduFrame frame) {
		if (frame == null) {
			return;
		}
		if (gson == null) {
			gson = GsonHelper.newGson();
		}
		sendWebSocketMessage(gson.toJson(frame));
	}

	public void sendWebSocketMessage(final String message) {
		outLog("sendWebSocketMessage " + message);
		Logger.addMessageLog("WebSocketClient -> sendWebSocketMessage:\n" + message);
		// Queued on the same executor as the connection checks, so sends run in order after any
		// pending connect. A message queued while there is no connection is dropped without
		// notice.
		connectionExecutor.execute(new Runnable() {

			@Override
			public void run() {
				if (connection != null) {
					try {
						connection.sendMessage(message);
					} catch (IOException e) {
						outLog("sendMessage() encountered IO exception. message: " + message);
					}
				}
			}
		});
	}

	public void setAccessPointProvider(AccessPointProvider provider) {
		this.accessPointProvider = provider;
	}

	public void setClientListener(ClientListener listener) {
		this.listener = listener;
	}

	public void shutdown() {
		outLog("Shutdown is called, forcely switch to offline and perform shutdown");
		expectConnected = false;
		if (getConnectionState() == ConnectionState.connected) {
			// The close is queued before the executor is shut down, so it still runs.
			// awaitTermination then waits up to 5 seconds for it, and an interrupt is ignored.
			connectionExecutor.execute(new Runnable() {

				@Override
				public void run() {
					outLog("WebSocketClient went to offline state. close connection");
					closeConnection();
				}
			});
		}
		connectionExecutor.shutdown();
		outLog("Shutting down connection executor");
		try {
			connectionExecutor.awaitTermination(5000, TimeUnit.MILLISECONDS);
		} catch (InterruptedException e) {
		}
		outLog("Connection executor stopped");
		try {
			factory.stop();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void startListener() {
		Logger.d(tag, "startListener");
		expectConnected = true;
		if (getConnectionState() == ConnectionState.connected) {
			return;
		}
		// Needed after shutdown, because the old executor cannot accept the polling task or the
		// kick.
		if (connectionExecutor.isShutdown()) {
			connectionExecutor = Executors.newScheduledThreadPool(1);
			// restarted after shutdown: the factory is started again too
			try {
				factory.start();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		if (timingFuture == null) {
			timingFuture = connectionExecutor.scheduleAtFixedRate(timingChecker, 0, 1000, TimeUnit.MILLISECONDS);
		}
		// Clears any earlier deadline, including the Integer.MAX_VALUE one set when no URL was
		// available, so the kicked check can connect at once.
		setBackoff(0);

		// kick run checkConnection method
		kickConnectionCheck();
	}

	public void stopListener() {
		Logger.d(tag, "stopListener");
		expectConnected = false;
		synchronized (WebSocketClient.class) {
			if (timingFuture != null && !timingFuture.isCancelled()) {
				timingFuture.cancel(false);
				timingFuture = null;
			}
		}

		// The kicked checkConnection sees expectConnected as false and closes the open connection.
		if (getConnectionState() == ConnectionState.connected) {
			// kick run closeConnection method
			kickConnectionCheck();
		}
	}

	public class WebSocketListener implements WebSocket.OnTextMessage {

		/**
		 * Runs on a Jetty thread while connect may still be waiting in ret.get; polling is
		 * cancelled because nothing needs checking while connected.
		 */
		@Override
		public void onOpen(WebSocket.Connection connection) {
			outLog("Connection is open");
			Logger.addMessageLog(
					"<font color='#007bb0'>" + WebSocketClient.class.getSimpleName() + " -> Connection is open</font>");
			setConnectionState(ConnectionState.connected);
			if (timingFuture != null) {
				timingFuture.cancel(false);
				timingFuture = null;
			}
		}

		@Override
		public void onMessage(final String data) {
			outLog("onMessage: " + data);
			Logger.addMessageLog(WebSocketClient.class.getSimpleName() + " -> onMessage: " + data);

			if (listener != null) {
				listener.onMessage(data);
			}
		}

		@Override
		public void onClose(int closeCode, String message) {
			outLog("Connection is closed. close code: " + closeCode + ", message: " + message);
			Logger.addMessageLog("<font color='#D10000'>" + WebSocketClient.class.getSimpleName()
					+ " -> Connection is closed. close code: " + closeCode + ", message: " + message + "</font>");
			closeConnection();
			// Marking the state disconnected after closing applies the random backoff.
			// startListener then brings back the polling that onOpen had cancelled, and
			// reconnection waits for the backoff deadline.
			setConnectionState(ConnectionState.disconnected);
			if (expectConnected && timingFuture == null) {
				startListener();
			}
		}

	}

	public static enum ConnectionState {
		disconnected, connecting, connected;
	}

}
