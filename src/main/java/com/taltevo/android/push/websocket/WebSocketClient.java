/*
 * Keeps one Jetty websocket connection open for as long as the caller wants it, and reconnects
 * after failures. startListener records that wish and starts a check that runs once a second on a
 * single-thread executor; network changes also queue a check. A check dials the address from the
 * access point provider when the network is up, the client is disconnected and the backoff time
 * has passed. stopListener or a lost network closes the connection. State changes and incoming
 * text go to the client listener, and sends run on the same executor thread as connects and
 * closes.
 */
package com.taltevo.android.push.websocket;

import android.content.Context;

import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.push.PushAndMessageDebugFragment;
import com.taltevo.android.utils.RandomGenerator;
import com.taltevo.android.tools.NetHelper;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.rpc.PduFrame;
import com.google.gson.Gson;

import java.io.IOException;
import java.net.URI;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import org.eclipse.jetty.websocket.WebSocket;
import org.eclipse.jetty.websocket.WebSocketClientFactory;

public class WebSocketClient {

	//连接状态：断开->正在连接->已连接 (网络状态监测，连接超时，onOpen)

	enum ConnectionState {
		disconnected,
		connecting,
		connected
	}


	private org.eclipse.jetty.websocket.WebSocketClientFactory factory;

	/**
	 * Volatile because caller threads, the executor thread and websocket callbacks all read it
	 * without a common lock.
	 */
	private volatile ConnectionState connectionState = ConnectionState.disconnected;
	private int connectAttemptCount = 0;

	private ClientListener listener;

	//退避机制
	private long backoffExpirationTick; //退避到期时间
	/**
	 * These bound the random delay used after a drop while a connection is still expected, so the
	 * next dial waits roughly 1 to 5 seconds.
	 */
	private int backoffMinMs = 1000;
	private int backoffMaxMs = 5000; //默认1-5s内随机

	/**
	 * One size serves as the factory buffer and as the maximum size of both text and binary
	 * messages.
	 */
	private int bufferSize = 65536;

	private WebSocket.Connection connection;
	private Gson gson;
	private NetHelper netHelper;

	private boolean expectConnected; //是否期望保持连接
	/**
	 * With a single thread, checks, connects, closes and sends run one at a time in the order they
	 * were queued.
	 */
	private ScheduledExecutorService connectionExecutor;
	/**
	 * Handle to the once-a-second check; null means none is scheduled, and the code tests for null
	 * before scheduling again.
	 */
	private ScheduledFuture timingFuture;

	/**
	 * Queues a check whether the network went up or down; checkConnection then reads the current
	 * network state itself.
	 */
	private NetHelper.NetStateListener netStateListener = new NetHelper.NetStateListener() {
		@Override
		public void onStateChange(boolean isConnected) {
			kickConnectionCheck();
		}
	};

	private Runnable timingChecker = new Runnable() {
		@Override
		public void run() {
			checkConnection();
		}
	};

	public WebSocketClient(Context context, String tag) {

		//初始化
		this.tag = getClass().getSimpleName() + "->" + tag;

		netHelper = TaltevoApp.getNetHelper();

		factory = new org.eclipse.jetty.websocket.WebSocketClientFactory();
		try {
			factory.setBufferSize(bufferSize);
			factory.start();

			// The executor is created only if factory.start returned without throwing.
			connectionExecutor = Executors.newScheduledThreadPool(1);

		} catch (Exception e) {
			e.printStackTrace();
		}
		netHelper.addWeakListener(netStateListener);
	}

	private String tag;

	private void outLog(String s) {
		ELog.d(4, tag, s);
	}

	public void setClientListener(ClientListener clientListener) {
		assert (clientListener != null);
		listener = clientListener;
	}

	public void setAccessPointProvider(AccessPointProvider provider) {
		accessPointProvider = provider;
	}

	/**
	 * The close is queued before the executor is shut down, so it still runs; awaitTermination
	 * then gives queued work up to 5 seconds before the factory stops.
	 */
	public void shutdown() {
		outLog("Shutdown is called, forcely switch to offline and perform shutdown");
		expectConnected = false;
		if (getConnectionState() == ConnectionState.connected) {
			connectionExecutor.execute(new Runnable() {
				@Override
				public void run() {
					outLog("WebSocketClient went to offline state. close connection");
					closeConnection();
				}
			});
		}

		//不再随网络变化提交任务到已关闭的线程池
		netHelper.removeWeakListener(netStateListener);
		connectionExecutor.shutdown();
		outLog("Shutting down connection executor");
		try {
			connectionExecutor.awaitTermination(5000, TimeUnit.MILLISECONDS);
		} catch (InterruptedException e) {}
		outLog("Connection executor stopped");
		try {
			factory.stop();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public boolean isConnected() {
		return getConnectionState() == ConnectionState.connected;
	}

	//同时做退避标记
	public void startListener() {
		// After shutdown the executor is rebuilt and the network listener and factory restarted,
		// so the client can be started again.
		ELog.d(4, tag, "startListener");
		expectConnected = true;

		if (getConnectionState() != ConnectionState.connected) {

			if (connectionExecutor.isShutdown()) {
				connectionExecutor = Executors.newScheduledThreadPool(1);
				//shutdown之后重新开启：恢复网络监听和factory
				netHelper.addWeakListener(netStateListener);
				try {
					factory.start();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			if (timingFuture == null) {
				timingFuture = connectionExecutor.scheduleAtFixedRate(timingChecker, 0, 1000, TimeUnit.MILLISECONDS);
			}

			//非链接态开启，将退避时间置0，第一次开启就立即尝试
			setBackoff(0);
			kickConnectionCheck();
		}
	}

	/**
	 * cancel(false) lets a check already in progress finish. If connected, the queued check sees
	 * expectConnected false and closes the connection.
	 */
	public void stopListener() {
		ELog.d(4, tag, "stopListener");

		expectConnected = false;
		synchronized (WebSocketClient.class) {
			if (timingFuture != null && !timingFuture.isCancelled()) {
				timingFuture.cancel(false);
				timingFuture = null;
			}
		}
		if (getConnectionState() == ConnectionState.connected) {
			kickConnectionCheck();
		}
	}

	/**
	 * Runs a check right away on the executor thread instead of waiting for the next tick.
	 */
	public void kickConnectionCheck() {
		connectionExecutor.execute(new Runnable() {
			@Override
			public void run() {
				checkConnection();
			}
		});
	}

	private AccessPointProvider accessPointProvider;

	private void checkConnection() {
		if (!expectConnected) {
			if (getConnectionState() == ConnectionState.connected) {
				outLog("WebSocketClient went to offline state. close connection");
				closeConnection();
			}
		} else {
			if (netHelper.isConnected()) {
				// Restarts the periodic check if onOpen or a network loss cancelled it and the
				// client is disconnected again.
				if (timingFuture == null) {
					if (getConnectionState() == ConnectionState.disconnected) {
						timingFuture = connectionExecutor.scheduleAtFixedRate(timingChecker, 0, 1000, TimeUnit.MILLISECONDS);
					}
				}
				if (getConnectionState() == ConnectionState.disconnected) {
					long curTick = System.currentTimeMillis();
					// Example: a drop at t=10000 with a random delay of 3000 gives 13000, so the
					// checks at 11000 and 12000 skip and the one at 13000 dials.
					if (curTick >= backoffExpirationTick) {
						String border = null;

						if (accessPointProvider != null) {
							border = accessPointProvider.onSuccess();
						}

						if (border != null) {
							outLog("Create web socket connection to border " + border);
							String url = border;
							// Counted before the state change so onConnecting receives the new
							// number; reaching connected resets it to 0.
							connectAttemptCount++;
							setConnectionState(ConnectionState.connecting);
							try {
								// Blocks this executor thread for up to 10 seconds. Any failure
								// marks the client disconnected, which sets a random backoff, and
								// tells the provider which address failed.
								connect(new URI(url));
							} catch (Exception e) {
								outLog("Unable to establish notification connection, error = " + e.getMessage());
								setConnectionState(ConnectionState.disconnected);
								if (accessPointProvider != null)
									accessPointProvider.onError(border);
							}
						} else {
							outLog("Server is not configured with access borders. We will cease connect retry until your next login");
							setConnectionState(ConnectionState.disconnected);
							// Integer.MAX_VALUE milliseconds is about 24.8 days, so no retry
							// happens until startListener resets the backoff to 0.
							setBackoff(Integer.MAX_VALUE);
						}
					}
				}
			} else {
				// With no network the timer stops and the connection closes; the next network
				// change queues a new check.
				if (timingFuture != null) {
					timingFuture.cancel(false);
					timingFuture = null;
				}
				closeConnection();
				setConnectionState(ConnectionState.disconnected);
			}
		}
	}



	//固定退避
	private void setBackoff(int backoffMs) {
		ELog.d(4, tag, "setBackoff, backoffMs = " + backoffMs);
		backoffExpirationTick = System.currentTimeMillis() + backoffMs;
	}

	//随机退避，固定1000~5000内
	private void setRandomBackoff() {
		backoffExpirationTick = System.currentTimeMillis() + RandomGenerator.getRandomNumberBetween(backoffMinMs, backoffMaxMs);
		ELog.d(4, tag, "setRandomBackoff = "+ backoffExpirationTick);
	}


	//建立连接
	private void connect(URI uri) throws Exception {
		ELog.e(4, tag, "connect -------------------------");
		// Each attempt gets a new Jetty client from the shared factory.
		org.eclipse.jetty.websocket.WebSocketClient client = factory.newWebSocketClient();// 创建client
		client.setMaxBinaryMessageSize(bufferSize); // 最大的二进制消息(b)
		client.setMaxTextMessageSize(bufferSize); // 最大的文本消息(b)
		connection = client.open(uri, new WebSocketListener()).get(10, TimeUnit.SECONDS);
	}

	//网络连接监听
	private class WebSocketListener implements WebSocket.OnTextMessage {
		public WebSocketListener() {
			super();
		}

		@Override
		public void onOpen(org.eclipse.jetty.websocket.WebSocket.Connection connection) {
			outLog("Connection is open");
			PushAndMessageDebugFragment.addLog("<font color='#D10000'>" + WebSocketClient.class.getSimpleName() + " -> Connection is open</font>");
			// Once connected the periodic check is no longer needed; onClose or checkConnection
			// schedules it again.
			setConnectionState(ConnectionState.connected);
			if (timingFuture != null) {
				timingFuture.cancel(false);
				timingFuture = null;
			}
		}

		@Override
		public void onClose(int closeCode, String message) {
			outLog("Connection is closed. close code: " + closeCode + ", message: " + message);

			PushAndMessageDebugFragment.addLog("<font color='#D10000'>" + WebSocketClient.class.getSimpleName() + " -> Connection is closed. close code: " + closeCode + ", message: " + message + "</font>");

			// Marking the client disconnected sets a random backoff. If a connection is still
			// wanted and no timer exists, startListener then resets the backoff to 0 and queues an
			// immediate check.
			closeConnection();
			setConnectionState(ConnectionState.disconnected);
			if (expectConnected) {
				if (timingFuture == null) {
					startListener();
				}
			}
		}

		@Override
		public void onMessage(String data) {
			outLog("onMessage: " + data);

			PushAndMessageDebugFragment.addLog(WebSocketClient.class.getSimpleName() + " -> onMessage: " + data);

			if (listener != null) {
				listener.onMessage(data);
			}
		}
	}




	/**
	 * onSuccess returns the address to dial, or null when none is configured; onError receives the
	 * address whose connect attempt threw.
	 */
	public interface AccessPointProvider {
		public String onSuccess();
		public void onError(String lastAccessPoint);
	}

	public interface ClientListener {
		public void onDisconnected();
		public void onConnected();
		public void onConnecting(int attemptCount);
		public void onMessage(String response);
	}

	public void sendPduFrame(PduFrame pduFrame) {
		if (pduFrame != null) {
			// Gson is built lazily on the first send, and null frames are ignored.
			if (gson == null) {
				gson = GsonHelper.newGson();
			}
			sendWebSocketMessage(gson.toJson(pduFrame));
		}
	}

	public void sendWebSocketMessage(final String message) {
		outLog("sendWebSocketMessage "+message);
		// Runs on the executor, so if there is no connection when the task runs the message is
		// dropped; IO errors are only logged.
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


	private ConnectionState getConnectionState() {
		return connectionState;
	}

	/**
	 * Does nothing when the state is unchanged, so each callback fires once per transition. The
	 * random backoff is set only while a connection is still expected.
	 */
	private synchronized void setConnectionState(ConnectionState connectionState) {
		if (getConnectionState() != connectionState) {
			this.connectionState = connectionState;

			switch (connectionState) {
				case connected:
					outLog("Connection state -> connected");
					if (listener != null) {
						listener.onConnected();
					}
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
					//重连时重新退避
					if (expectConnected) {
						setRandomBackoff();
					}
					break;
				default:
					assert(false);
			}
		}
	}

	/**
	 * Safe to call repeatedly, since the reference is cleared after the first close.
	 */
	private void closeConnection() {
		ELog.i(4, tag, "closeConnection -------------------------");
		if (connection != null) {
			connection.close();
			connection = null;
		}
	}
}
