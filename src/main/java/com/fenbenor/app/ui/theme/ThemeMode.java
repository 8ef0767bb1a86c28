/*
 * Three theme choices. ThemeManager saves a choice by its ordinal, so reordering these constants
 * changes what stored values mean.
 */
package com.fenbenor.app.ui.theme;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ThemeMode {

    SYSTEM,
    LIGHT,
    DARK;

    private static final EnumEntries ENTRIES;

    public static EnumEntries getEntries() {
        return ENTRIES;
    }

    static {
        ENTRIES = EnumEntriesKt.enumEntries(values());
    }
}
