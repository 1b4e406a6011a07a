/*
 * When enabled at construction, writes debug messages to standard output, tagged with the name of
 * the calling thread.
 */
package io.github.bratara.centrifuge;

public class ClientLogger {

    private final boolean logsEnabled;

    public ClientLogger(boolean logsEnabled) {
        this.logsEnabled = logsEnabled;
    }

    public void d(String message) {
        if (logsEnabled) {
            System.out.println("------> " + message + " [" + Thread.currentThread().getName() + "]");

        }
    }

}
