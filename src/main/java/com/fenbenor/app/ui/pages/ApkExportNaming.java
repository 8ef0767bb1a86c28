/*
 * Builds names for exported APK files. formatFor picks APK when there are no split APKs and APKS
 * otherwise. baseName joins the sanitized app name, version and package with "_", and each part
 * falls back to a default when nothing usable is left.
 */
package com.fenbenor.app.ui.pages;

import kotlin.collections.CollectionsKt;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

public final class ApkExportNaming {
    public static final int $stable = 0;
    public static final ApkExportNaming INSTANCE = new ApkExportNaming();
    /**
     * Matches Windows-reserved filename characters, the path separators and control characters,
     * each of which is replaced by "_".
     */
    public static final Regex invalidCharPattern = new Regex("[\\\\/:*?\"<>|\\p{Cntrl}]");

    private ApkExportNaming() {
    }

    public final ApkExportFormat formatFor(String[] splitApks) {
        return (splitApks == null || splitApks.length == 0) ? ApkExportFormat.APK : ApkExportFormat.APKS;
    }

    public final String baseName(String appName, String versionName, String packageName) {
        // Example: "My App", "1.2." and "com.x" give "My App_1.2_com.x". A null version becomes
        // "", which then falls back to the fixed placeholder.
        return String.join("_", CollectionsKt.listOf(new String[]{sanitizePart(appName, packageName), sanitizePart(versionName == null ? "" : versionName, "未知版本"), sanitizePart(packageName, "unknown.package")}));
    }

    /**
     * Example: "a:b. " becomes "a_b. ", trims to "a_b.", and after the trailing dot is dropped
     * returns "a_b".
     */
    public final String sanitizePart(String str, String fallback) {
        String trimmed = StringsKt.trim((CharSequence) invalidCharPattern.replace(str, "_")).toString();
        char[] chars = {'.'};
        // Drop trailing dots
        CharSequence string = "";
        // Scans from the end for the first character that is not a dot. If every character is a
        // dot, string stays "" and the fallback is returned.
        for (int index = trimmed.length() - 1; index >= 0; index--) {
            char c = trimmed.charAt(index);
            boolean isTrimmed = false;
            for (char trimChar : chars) {
                if (c == trimChar) {
                    isTrimmed = true;
                    break;
                }
            }
            if (!isTrimmed) {
                string = trimmed.subSequence(0, index + 1);
                break;
            }
        }
        // The 80-character cap is applied after the dots are dropped, and a result that is blank
        // after this step is replaced by the fallback.
        String truncated = StringsKt.take(string.toString(), 80);
        return StringsKt.isBlank(truncated) ? fallback : truncated;
    }
}
