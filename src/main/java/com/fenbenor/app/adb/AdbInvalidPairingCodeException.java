/*
 * Checked exception with a fixed message and no cause.
 */
package com.fenbenor.app.adb;

public final class AdbInvalidPairingCodeException extends Exception {
    public static final int $stable = 8;

    public AdbInvalidPairingCodeException() {
        super("Pairing code is invalid");
    }
}
