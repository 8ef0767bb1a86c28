/*
 * Holds one shared instance carrying the expected package name and a one-element set of
 * colon-separated hex fingerprint strings, reachable both as static fields and through an instance
 * getter on INSTANCE.
 */
package com.fenbenor.app.security;

import java.util.Set;

import kotlin.collections.SetsKt;

/**
 * Expected package name and SHA-256 fingerprints of the trusted signing certificates.
 */
public final class SecurityConstants {
    public static final int $stable = 0;
    public static final SecurityConstants INSTANCE = new SecurityConstants();
    public static final String EXPECTED_PACKAGE_NAME = "com.fenbenor.app";
    public static final Set<String> TRUSTED_SIGNING_CERT_SHA256 = SetsKt.setOf("AC:F5:3B:EE:1D:7F:D8:20:FD:1E:C6:49:D5:0D:BE:2A:BD:88:4D:EC:B6:B9:6E:D4:3F:6F:25:20:0B:1E:23:60");

    public final Set<String> getTRUSTED_SIGNING_CERT_SHA256() {
        return TRUSTED_SIGNING_CERT_SHA256;
    }
}
