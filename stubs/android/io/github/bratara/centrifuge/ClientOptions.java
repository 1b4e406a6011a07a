// Stand-in for io.github.bratara.centrifuge.ClientOptions (not served here): the client's timeouts,
// HTTP interceptor and log switch.
package io.github.bratara.centrifuge;

import okhttp3.Interceptor;

public class ClientOptions {

    private int timeout;
    private int pingInterval;
    private Interceptor interceptor;
    private boolean logsEnabled;

    /** Connect timeout in milliseconds. */
    public int getTimeout() {
        return timeout;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    /** Websocket ping interval in milliseconds; a missed pong closes the connection. */
    public int getPingInterval() {
        return pingInterval;
    }

    public void setPingInterval(int pingInterval) {
        this.pingInterval = pingInterval;
    }

    public Interceptor getInterceptor() {
        return interceptor;
    }

    public void setInterceptor(Interceptor interceptor) {
        this.interceptor = interceptor;
    }

    public boolean isLogsEnabled() {
        return logsEnabled;
    }

    public void setLogsEnabled(boolean logsEnabled) {
        this.logsEnabled = logsEnabled;
    }

}
