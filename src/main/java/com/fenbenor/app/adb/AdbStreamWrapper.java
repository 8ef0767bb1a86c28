/*
 * Holds shell output that was already collected into one string; readAll returns that string on
 * every call, and close does nothing.
 */
package com.fenbenor.app.adb;

import java.io.Closeable;

public final class AdbStreamWrapper implements Closeable {
    public final String output;
    public static final int $stable = 0;

    public AdbStreamWrapper(String output) {
        this.output = output;
    }

    public final String readAll() {
        return this.output;
    }

    @Override
    public void close() {

    }
}
