/*
 * Checks the app's package and signing certificate once at startup and reacts to the result. A
 * passing check or a debuggable build only logs; a failed check on any other build also clears the
 * stored beta-verified flag in PreferencesManager.
 */
package com.fenbenor.app.security;

import android.content.Context;

import com.fenbenor.app.common.LogUtils;
import com.fenbenor.app.common.PreferencesManager;

public final class SecurityGate {
    public static final int $stable = 0;
    public static final SecurityGate INSTANCE = new SecurityGate();

    public final void inspectOnStartup(Context context) {
        AppIntegrityVerifier.Result inspect = AppIntegrityVerifier.INSTANCE.inspect(context);
        if (inspect.getTrusted()) {
            LogUtils.INSTANCE.i("SecurityGate", "App package and signature verified");
            return;
        }
        // The message is built once and reused by both failure branches below, so both log the
        // same details about the package, the expected package and the signatures.
        String str = "App integrity check failed: package=" + inspect.getPackageName() + ", expectedPackage=" + inspect.getExpectedPackage() + ", trustedSignature=" + inspect.getTrustedSignature() + ", signatures=" + inspect.getSigningCertSha256();
        // ApplicationInfo.FLAG_DEBUGGABLE
        if ((context.getApplicationInfo().flags & 2) != 0) {
            LogUtils.INSTANCE.w("SecurityGate", str + "; ignored for debuggable build");
            return;
        }
        PreferencesManager.INSTANCE.setBetaVerified(context, false);
        LogUtils.INSTANCE.e("SecurityGate", str + "; beta verification cleared");
    }
}
