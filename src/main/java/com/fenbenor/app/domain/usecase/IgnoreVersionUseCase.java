/*
 * Wraps the update repository's ignored-version operations so that no exception reaches the
 * caller. Each method catches any Exception and logs it. Reads fall back to an empty set or to
 * false, and a failed write is only logged, so the caller cannot tell success from failure.
 * clearIgnoredVersions and getIgnoredVersions also log their start and their success.
 */
package com.fenbenor.app.domain.usecase;

import androidx.annotation.NonNull;

import com.fenbenor.app.common.LogUtils;
import com.fenbenor.app.data.repository.UpdateRepository;

import java.util.Set;

import kotlin.collections.SetsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class IgnoreVersionUseCase {
    private static final String TAG = "IgnoreVersionUseCase";

    @NonNull
    private final UpdateRepository updateRepository;
    public static final Companion Companion = new Companion(null);
    public static final int $stable = 8;

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }
    }

    public IgnoreVersionUseCase(@NonNull UpdateRepository updateRepository) {
        updateRepository.getClass();
        this.updateRepository = updateRepository;
    }

    /**
     * Gives the caller no signal of failure; only the error log records that the clear did not
     * happen.
     */
    public final void clearIgnoredVersions() {
        LogUtils logUtils = LogUtils.INSTANCE;
        logUtils.d(TAG, "开始执行: 清除所有忽略的版本");
        try {
            this.updateRepository.clearIgnoredVersions();
            logUtils.d(TAG, "执行成功: 清除所有忽略的版本");
        } catch (Exception e) {
            LogUtils.INSTANCE.e(TAG, "执行失败: 清除所有忽略的版本", e);
        }
    }

    @NonNull
    public final Set<String> getIgnoredVersions() {
        // Falls back to an empty set when the repository fails
        Set<String> versions = SetsKt.emptySet();
        LogUtils.INSTANCE.d(TAG, "开始执行: 获取忽略版本列表");
        try {
            Set<String> ignoredVersions = this.updateRepository.getIgnoredVersions();
            LogUtils.INSTANCE.d(TAG, "执行成功: 获取忽略版本列表");
            versions = ignoredVersions;
        } catch (Exception e) {
            LogUtils.INSTANCE.e(TAG, "执行失败，使用默认值: 获取忽略版本列表", e);
        }
        return versions;
    }

    /**
     * Named invoke so Kotlin callers can write useCase(version). A null version throws
     * NullPointerException before the try, so unlike repository errors it is not swallowed.
     */
    public final void invoke(@NonNull String version) {
        version.getClass();
        try {
            LogUtils.INSTANCE.d(TAG, "忽略版本: " + version);
            this.updateRepository.ignoreVersion(version);
        } catch (Exception e) {
            LogUtils.INSTANCE.e(TAG, "忽略版本失败", e);
        }
    }

    /**
     * Any repository error makes the result false, so a version whose check fails counts as not
     * ignored.
     */
    public final boolean isVersionIgnored(@NonNull String version) {
        version.getClass();
        try {
            return this.updateRepository.isVersionIgnored(version);
        } catch (Exception e) {
            LogUtils.INSTANCE.e(TAG, "检查版本忽略状态失败", e);
            return false;
        }
    }
}
