/*
 * Declares an empty final class with no members or behavior.
 */
package com.fenbenor.app.adb.protocol;

public final class AdbConnectionKt {}
