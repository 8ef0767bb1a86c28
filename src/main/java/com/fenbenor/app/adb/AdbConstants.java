/*
 * Holds integer constants for the ADB protocol: command codes, authentication subtypes, a version
 * value and a maximum data size. They are compile-time constants on a holder class that cannot be
 * instantiated.
 */
package com.fenbenor.app.adb;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 1)
public final class AdbConstants {
    public static final int $stable = 0;

    @NotNull
    public static final AdbConstants INSTANCE = new AdbConstants();
    public static final int CMD_CNXN = 1314410051;
    /**
     * The three authentication subtypes are numbered 1 to 3 in order and do not overlap any CMD_
     * value.
     */
    public static final int AUTH_TOKEN = 1;
    public static final int AUTH_SIGNATURE = 2;
    public static final int AUTH_RSAPUBLICKEY = 3;
    public static final int VERSION = 16777217;
    /**
     * 1048576 equals 2^20.
     */
    public static final int MAX_DATA = 1048576;
    public static final int CMD_AUTH = 1213486401;
    public static final int CMD_OPEN = 1313165391;
    public static final int CMD_OKAY = 1497451343;
    public static final int CMD_CLSE = 1163086915;
    public static final int CMD_WRTE = 1163154007;
    public static final int CMD_STLS = 1397511251;
    public static final int CMD_SYNC = 1129208147;

    private AdbConstants() {
    }
}
