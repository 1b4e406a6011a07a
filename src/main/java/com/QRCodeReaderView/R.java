package com.QRCodeReaderView;

/**
 * Android resource definitions.
 */
public final class R {
    private R() {
    }
}
