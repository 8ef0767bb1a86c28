package com.fenbenor.app.ui.theme;

import unnamed.TrackedList;
import unnamed.e30;

public enum IOSStatusType {

    SUCCESS,
    ERROR,
    WARNING,
    INFO,
    LOADING;

    private static final TrackedList ENTRIES;

    public static TrackedList getEntries() {
        return ENTRIES;
    }

    static {
        // Built once from values(), so it lists the constants in declaration order.
        ENTRIES = e30.I(values());
    }
}
