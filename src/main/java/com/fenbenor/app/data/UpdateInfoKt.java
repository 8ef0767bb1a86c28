/*
 * Joins an UpdateConfig's URL, check interval in milliseconds, auto-check flag and config version
 * into one readable line.
 */
package com.fenbenor.app.data;

import org.jetbrains.annotations.NotNull;

public final class UpdateInfoKt {
    @NotNull
    public static final String getSummary(@NotNull UpdateConfig updateConfig) {
        return "URL: " + updateConfig.getUpdateUrl() + ", Interval: " + updateConfig.getCheckInterval() + "ms, AutoCheck: " + updateConfig.getAutoCheck() + ", Version: " + updateConfig.getConfigVersion();
    }
}
