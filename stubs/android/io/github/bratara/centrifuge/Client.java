// Stand-in for io.github.bratara.centrifuge.Client (not served here): a Centrifugo-style websocket
// client over OkHttp, speaking JSON text frames:
//   commands  {"id":n,"method":"connect|subscribe|unsubscribe|publish|refresh","params":{...}}
//   replies   {"id":n,"result":{...}} or {"id":n,"error":{"code":c,"message":"..."}}
//   pushes    {"push":{"channel":"...","data":"<base64>"}}
// The system property centrifuge.url, when set, replaces the URL the client is given.
package io.github.bratara.centrifuge;

import android.util.Base64;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import io.github.bratara.centrifuge.common.Error;
import io.github.bratara.centrifuge.publish.PublishCallback;
import io.github.bratara.centrifuge.publish.PublishRequest;
import io.github.bratara.centrifuge.subscriptions.Subscription;
import io.github.bratara.centrifuge.subscriptions.SubscriptionEventListener;
import io.github.bratara.centrifuge.subscriptions.SubscriptionState;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

public class Client {

    private enum State { DISCONNECTED, CONNECTING, CONNECTED, DISCONNECTING }

    private interface ReplyHandler {
        void onReply(JsonObject result, Error error);
    }

    private static final long MAX_RECONNECT_DELAY_MS = 8000;

    private final ClientEventListener listener;
    private final String url;
    private final OkHttpClient http;
    private final ClientLogger logger;
    private final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread thread = new Thread(r, "centrifuge-timer");
        thread.setDaemon(true);
        return thread;
    });
    /** Kept across reconnects: every subscription is sent again once a connection is up. */
    private final Map<String, Subscription> subscriptions = new HashMap<>();
    private final Map<Integer, ReplyHandler> replies = new HashMap<>();

    private State state = State.DISCONNECTED;
    private String token;
    private WebSocket socket;
    /** Changes whenever a socket is opened or dropped; events and timers of an older one are ignored. */
    private int epoch;
    private int nextId;
    private int reconnectAttempts;

    public Client(ClientOptions options, ClientEventListener listener, String url) {
        this.listener = listener;
        this.url = url;
        this.logger = new ClientLogger(options.isLogsEnabled());
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(options.getTimeout(), TimeUnit.MILLISECONDS)
                .pingInterval(options.getPingInterval(), TimeUnit.MILLISECONDS);
        if (options.getInterceptor() != null) {
            builder.addInterceptor(options.getInterceptor());
        }
        this.http = builder.build();
    }

    public synchronized boolean isConnected() {
        return state == State.CONNECTED;
    }

    public synchronized boolean isConnecting() {
        return state == State.CONNECTING;
    }

    public synchronized boolean isDisconnected() {
        return state == State.DISCONNECTED;
    }

    public synchronized boolean isDisconnecting() {
        return state == State.DISCONNECTING;
    }

    public synchronized void connect(String token) {
        this.token = token;
        if (state == State.DISCONNECTED || state == State.DISCONNECTING) {
            reconnectAttempts = 0;
            open();
        }
    }

    /** Closes the connection on purpose: onDisconnect reports a clean disconnect and no reconnect follows. */
    public synchronized void disconnect() {
        if (state == State.DISCONNECTED) {
            return;
        }
        state = State.DISCONNECTING;
        drop();
        state = State.DISCONNECTED;
        listener.onDisconnect(this, new ClientEventListener.DisconnectData(false, true));
    }

    public synchronized Subscription subscribe(String channel, SubscriptionEventListener subscriptionListener) {
        Subscription subscription = subscriptions.get(channel);
        if (subscription != null && subscription.getState() != SubscriptionState.SUBSCRIBE_ERROR) {
            // Already subscribed, or its subscribe is sent or will be sent on connect
            subscription.setListener(subscriptionListener);
            return subscription;
        }
        subscription = new Subscription(channel, subscriptionListener);
        subscriptions.put(channel, subscription);
        if (state == State.CONNECTED) {
            sendSubscribe(subscription);
        }
        return subscription;
    }

    public synchronized void unsubscribe(String channel) {
        Subscription subscription = subscriptions.remove(channel);
        if (subscription == null) {
            return;
        }
        if (state == State.CONNECTED) {
            send("unsubscribe", params("channel", channel), null);
        }
        if (subscription.getState() == SubscriptionState.SUBSCRIBED) {
            subscription.setState(SubscriptionState.UNSUBSCRIBED);
            subscription.getListener().onUnsubscribe(subscription, new SubscriptionEventListener.UnsubscribeEvent());
        }
    }

    public synchronized void publish(PublishRequest request, PublishCallback callback) {
        if (state != State.CONNECTED) {
            callback.onSendFail(new IllegalStateException("Not connected"));
            return;
        }
        JsonObject params = params("channel", request.getChannel());
        params.addProperty("data", Base64.encodeToString(request.getData(), Base64.NO_WRAP));
        boolean sent = send("publish", params, (result, error) -> {
            if (error != null) {
                callback.onReplyError(error);
            } else {
                callback.onReplySuccess(new PublishCallback.PublishResult());
            }
        });
        if (!sent) {
            callback.onSendFail(new IllegalStateException("Socket closed"));
        }
    }

    private void open() {
        state = State.CONNECTING;
        int openEpoch = ++epoch;
        String target = System.getProperty("centrifuge.url", url);
        logger.d("connecting to " + target);
        socket = http.newWebSocket(new Request.Builder().url(target).build(), new SocketListener(openEpoch));
        send("connect", params("token", token), (result, error) -> {
            if (error != null) {
                // A refused token ends the connection without a reconnect of its own: the listener
                // is told it may connect again with a fresh token.
                logger.d("connect error " + error.getCode() + " " + error.getMessage());
                drop();
                state = State.DISCONNECTED;
                listener.onDisconnect(this, new ClientEventListener.DisconnectData(false, false));
                return;
            }
            state = State.CONNECTED;
            reconnectAttempts = 0;
            scheduleRefresh(longOf(result, "ttl"));
            for (Subscription subscription : subscriptions.values()) {
                sendSubscribe(subscription);
            }
            listener.onConnect(this, new ClientEventListener.ConnectData());
        });
    }

    /** Closes the current socket, forgets its pending replies and marks every subscription unsubscribed. */
    private void drop() {
        epoch++;
        if (socket != null) {
            socket.close(1000, null);
            socket = null;
        }
        replies.clear();
        for (Subscription subscription : subscriptions.values()) {
            subscription.setState(SubscriptionState.UNSUBSCRIBED);
        }
    }

    private void sendSubscribe(Subscription subscription) {
        send("subscribe", params("channel", subscription.getChannel()), (result, error) -> {
            if (subscriptions.get(subscription.getChannel()) != subscription) {
                return;
            }
            if (error != null) {
                subscription.setState(SubscriptionState.SUBSCRIBE_ERROR);
                subscription.getListener().onSubscribeError(subscription, new SubscriptionEventListener.SubscribeErrorEvent());
            } else {
                subscription.setState(SubscriptionState.SUBSCRIBED);
                subscription.getListener().onSubscribeSuccess(subscription, new SubscriptionEventListener.SubscribeSuccessEvent());
            }
        });
    }

    private void scheduleRefresh(long ttlSeconds) {
        if (ttlSeconds <= 0) {
            return;
        }
        int refreshEpoch = epoch;
        timer.schedule(() -> {
            synchronized (this) {
                if (epoch != refreshEpoch) {
                    return;
                }
                listener.onRefresh(this, new ClientEventListener.RefreshTokenData(), new ClientEventListener.RefreshTokenCallback() {
                    @Override
                    public void onSuccess(String newToken) {
                        synchronized (Client.this) {
                            if (epoch != refreshEpoch) {
                                return;
                            }
                            token = newToken;
                            send("refresh", params("token", newToken), (result, error) -> {
                                if (error == null) {
                                    scheduleRefresh(longOf(result, "ttl"));
                                }
                            });
                        }
                    }

                    @Override
                    public void onFail(Throwable error) {
                        logger.d("token refresh failed: " + error);
                    }
                });
            }
        }, ttlSeconds, TimeUnit.SECONDS);
    }

    /** Sends a command on the current socket; the handler, if any, gets the reply with the same id. */
    private boolean send(String method, JsonObject params, ReplyHandler handler) {
        int id = ++nextId;
        JsonObject command = new JsonObject();
        command.addProperty("id", id);
        command.addProperty("method", method);
        command.add("params", params);
        if (handler != null) {
            replies.put(id, handler);
        }
        logger.d("> " + command);
        return socket != null && socket.send(command.toString());
    }

    private static JsonObject params(String key, String value) {
        JsonObject params = new JsonObject();
        params.addProperty(key, value);
        return params;
    }

    private static long longOf(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value != null && value.isJsonPrimitive() ? value.getAsLong() : 0;
    }

    /** An unexpected close or failure: report it, then open a new socket after a short, growing delay. */
    private void onSocketLost(int socketEpoch, String reason) {
        if (epoch != socketEpoch) {
            return;
        }
        logger.d("connection lost: " + reason);
        drop();
        state = State.CONNECTING;
        long delay = Math.min(500L << Math.min(reconnectAttempts++, 10), MAX_RECONNECT_DELAY_MS);
        int reconnectEpoch = epoch;
        timer.schedule(() -> {
            synchronized (this) {
                if (epoch == reconnectEpoch && state == State.CONNECTING) {
                    open();
                }
            }
        }, delay, TimeUnit.MILLISECONDS);
        listener.onDisconnect(this, new ClientEventListener.DisconnectData(true, false));
    }

    private class SocketListener extends WebSocketListener {

        private final int socketEpoch;

        SocketListener(int socketEpoch) {
            this.socketEpoch = socketEpoch;
        }

        @Override
        public void onMessage(WebSocket webSocket, String text) {
            synchronized (Client.this) {
                if (epoch != socketEpoch) {
                    return;
                }
                logger.d("< " + text);
                try {
                    handle(JsonParser.parseString(text).getAsJsonObject());
                } catch (RuntimeException e) {
                    logger.d("bad frame: " + e);
                }
            }
        }

        private void handle(JsonObject frame) {
            if (frame.has("push")) {
                JsonObject push = frame.getAsJsonObject("push");
                Subscription subscription = subscriptions.get(push.get("channel").getAsString());
                if (subscription != null) {
                    byte[] data = Base64.decode(push.get("data").getAsString(), Base64.DEFAULT);
                    subscription.getListener().onPublication(subscription, new SubscriptionEventListener.PublicationEvent(data));
                }
                return;
            }
            ReplyHandler handler = replies.remove(frame.get("id").getAsInt());
            if (handler == null) {
                return;
            }
            if (frame.has("error")) {
                JsonObject error = frame.getAsJsonObject("error");
                handler.onReply(null, new Error(error.get("code").getAsInt(), error.get("message").getAsString()));
            } else {
                handler.onReply(frame.has("result") ? frame.getAsJsonObject("result") : new JsonObject(), null);
            }
        }

        @Override
        public void onClosing(WebSocket webSocket, int code, String reason) {
            webSocket.close(1000, null);
            synchronized (Client.this) {
                onSocketLost(socketEpoch, "closed " + code + " " + reason);
            }
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            synchronized (Client.this) {
                onSocketLost(socketEpoch, String.valueOf(t));
            }
        }
    }

}
