/*
 * Reports whether the running install has the expected package name and a signing certificate
 * whose SHA-256 fingerprint is listed in SecurityConstants.TRUSTED_SIGNING_CERT_SHA256. inspect
 * reads the certificates once, turns them into colon-separated hex fingerprints, and packs both
 * checks plus the raw values into a Result; isTrustedInstall reduces that to one flag. The object
 * keeps no state, so each call queries the package manager again.
 */
package com.fenbenor.app.security

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import java.security.MessageDigest

object AppIntegrityVerifier {

    data class Result(
        val expectedPackage: Boolean,
        val trustedSignature: Boolean,
        val packageName: String,
        val signingCertSha256: List<String>
    ) {
        /**
         * Both checks must pass, so a trusted signature under a different package name is still
         * untrusted.
         */
        val trusted: Boolean
            get() = expectedPackage && trustedSignature
    }

    fun inspect(context: Context): Result {
        val signingCerts = getSigningCertSha256(context)
        return Result(
            expectedPackage = isExpectedPackage(context),
            trustedSignature = signingCerts.any { it in SecurityConstants.TRUSTED_SIGNING_CERT_SHA256 },
            packageName = context.packageName,
            signingCertSha256 = signingCerts
        )
    }

    fun isTrustedInstall(context: Context): Boolean = inspect(context).trusted

    fun isExpectedPackage(context: Context): Boolean {
        return context.packageName == "com.fenbenor.app"
    }

    @Suppress("DEPRECATION")
    fun getSigningCertSha256(context: Context): List<String> {
        return try {
            val packageManager = context.packageManager
            val packageInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                packageManager.getPackageInfo(context.packageName, PackageManager.GET_SIGNING_CERTIFICATES)
            } else {
                packageManager.getPackageInfo(context.packageName, PackageManager.GET_SIGNATURES)
            }

            val signatures = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                packageInfo.signingInfo?.let { signingInfo ->
                    if (signingInfo.hasMultipleSigners()) {
                        signingInfo.apkContentsSigners.toList()
                    } else {
                        signingInfo.signingCertificateHistory.toList()
                    }
                } ?: emptyList()
            } else {
                packageInfo.signatures?.toList() ?: emptyList()
            }

            signatures.map { signature ->
                val digest = MessageDigest.getInstance("SHA-256")
                    .digest(signature.toByteArray())
                // Each byte becomes two uppercase hex digits, so the bytes 0x0A and 0xFF give
                // "0A:FF".
                digest.joinToString(":") { byte -> "%02X".format(byte) }
            }
        } catch (e: Exception) {
            // A failed lookup yields no fingerprints instead of throwing.
            emptyList()
        }
    }
}
