/*
 * Checked exception with a message chosen by the caller and an optional cause.
 */
package com.fenbenor.app.adb;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class AdbPairingRequiredException extends Exception {
    public static final int $stable = 8;

    public AdbPairingRequiredException(String message, Throwable cause, int mask, DefaultConstructorMarker marker) {
        // If bit 2 of mask is set, the given cause is dropped and stays null.
        this(message, (mask & 2) != 0 ? null : cause);
    }

    public AdbPairingRequiredException(String message, Throwable cause) {
        super(message, cause);
    }
}
