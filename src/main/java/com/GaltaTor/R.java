package com.GaltaTor;

/**
 * Android resource definitions.
 */
public final class R {
    private R() {
    }
}
