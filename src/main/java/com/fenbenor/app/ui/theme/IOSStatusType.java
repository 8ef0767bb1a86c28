/*
 * Enumerates five status kinds; getEntries returns them as a list built once from values(), in
 * declaration order.
 */
package com.fenbenor.app.ui.theme;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum IOSStatusType {

    SUCCESS,
    ERROR,
    WARNING,
    INFO,
    LOADING;

    private static final EnumEntries ENTRIES;

    public static EnumEntries getEntries() {
        return ENTRIES;
    }

    static {
        ENTRIES = EnumEntriesKt.enumEntries(values());
    }
}
