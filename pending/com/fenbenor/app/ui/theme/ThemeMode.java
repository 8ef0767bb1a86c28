package com.fenbenor.app.ui.theme;

import unnamed.TrackedList;
import unnamed.e30;

public enum ThemeMode {

    /**
     * ThemeManager persists ordinals, so add new modes at the end and never reorder them, or saved
     * choices change meaning.
     */
    SYSTEM,
    LIGHT,
    DARK;

    private static final TrackedList ENTRIES;

    public static TrackedList getEntries() {
        return ENTRIES;
    }

    static {
        ENTRIES = e30.I(values());
    }
}
