// Stand-in for io.github.bratara.centrifuge.ClientEventListener (not served here): connection
// callbacks, invoked on the client's socket thread; every method does nothing unless overridden.
package io.github.bratara.centrifuge;

public class ClientEventListener {

    public void onConnect(Client client, ConnectData data) {
    }

    public void onDisconnect(Client client, DisconnectData data) {
    }

    /**
     * Called shortly before the connection token expires; answer the callback with a new token to
     * keep the connection.
     */
    public void onRefresh(Client client, RefreshTokenData data, RefreshTokenCallback cb) {
    }

    public static class ConnectData {
    }

    public static class DisconnectData {

        private final boolean reconnectScheduled;
        private final boolean cleanDisconnect;

        public DisconnectData(boolean reconnectScheduled, boolean cleanDisconnect) {
            this.reconnectScheduled = reconnectScheduled;
            this.cleanDisconnect = cleanDisconnect;
        }

        /** True when the client reconnects by itself after this disconnect. */
        public boolean isReconnectScheduled() {
            return reconnectScheduled;
        }

        /** True when disconnect() closed the connection on purpose. */
        public boolean isCleanDisconnect() {
            return cleanDisconnect;
        }
    }

    public static class RefreshTokenData {
    }

    public interface RefreshTokenCallback {

        void onSuccess(String token);

        void onFail(Throwable error);
    }

}
