/*
 * Receives the outcome of a send: either success, or failure with its cause.
 */
package io.github.bratara.centrifuge.send;

public interface SendCallback {

    void onSendSuccess();

    void onSendFail(Throwable error);

}
