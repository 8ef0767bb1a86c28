/*
 * Turns an observed State into a small status indicator. For kind 0, it instead hands the state,
 * Composer and int straight to a dialog helper. Kind 1 casts the value to a pairing state, and any
 * other kind casts it to a connection state. Each then emits one of three replace groups: a 20 dp
 * circular progress indicator in the primary color, a success status icon, or a right-arrow icon
 * in the on-surface-variant color. Wrapping each choice in its own group lets the composer swap
 * between them as the state changes.
 */
package unnamed;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Dp;

/**
 * {@code @Composable} lambdas chosen by kind: kind 0 forwards to the dialog content,
 * the others show a progress indicator, a success icon or an arrow for the observed
 * pairing or connection state.
 */
public final class WirelessStatusLambda implements Function2 {
  public final int kind;
  /**
   * Read on every run of kinds 1 and above. A non-null value of the wrong state type makes the
   * cast throw.
   */
  public final State state;

  public WirelessStatusLambda(State state, int kind) {
    this.kind = kind;
    this.state = state;
  }

  @Override
  public final Object invoke(Object arg0, Object arg1) {
    switch (kind) {
      case 0:
        return androidx.compose.ui.window.AndroidDialog_androidKt.a(
            state, (Composer) arg0, (Integer) arg1);
      case 1: {
        final Composer composer = (Composer) arg0;
        int $composer = (Integer) arg1;
        // The first test is false only when the two low bits are binary 10, for example 2, or 6
        // since 6 & 3 is 2. The composer may then skip.
        if (composer.shouldExecute(($composer & 3) != 2, $composer & 1)) {
          if (ComposerKt.isTraceInProgress()) {
            // Tracing runs only while a trace is active, and each start is matched by
            // traceEventEnd after the branch.
            ComposerKt.traceEventStart(2098010255, $composer, -1, "com.example.app.ui.pages.WirelessDebugPage.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (WirelessDebugPage.kt:276)");
          }
          // Pairing and ServiceFound both show the spinner. Success shows the success icon, and
          // every other pairing state shows the arrow.
          if (!(((com.fenbenor.app.adb.WirelessDebuggingManager.PairingState) state.getValue())
              instanceof com.fenbenor.app.adb.WirelessDebuggingManager.PairingState.Pairing)
              && !(((com.fenbenor.app.adb.WirelessDebuggingManager.PairingState) state.getValue())
              instanceof com.fenbenor.app.adb.WirelessDebuggingManager.PairingState.ServiceFound)) {
            if (((com.fenbenor.app.adb.WirelessDebuggingManager.PairingState) state.getValue())
                instanceof com.fenbenor.app.adb.WirelessDebuggingManager.PairingState.Success) {
              // Each branch opens a group with its own constant key, distinct from its siblings,
              // so the composer can tell the three outputs apart.
              composer.startReplaceGroup(1460082249);
              com.fenbenor.app.ui.theme.IOSComponentsKt.IOSStatusIcon(
                  com.fenbenor.app.ui.theme.IOSStatusType.SUCCESS, (Modifier) null, 20, composer,
                  390, 2);
              composer.endReplaceGroup();
            } else {
              composer.startReplaceGroup(1460356103);
              androidx.compose.material3.IconKt.Icon_ww6aTOc_3(
                  androidx.compose.material.icons.automirrored.filled.KeyboardArrowRightKt
                      .getKeyboardArrowRight(
                          androidx.compose.material.icons.Icons.AutoMirrored.Filled.INSTANCE),
                  (String) null, (Modifier) null,
                  androidx.compose.material3.MaterialTheme.INSTANCE.getColorScheme(composer, 6)
                      .getOnSurfaceVariant_0d7_KjU(), composer,
                  48, 4);
              composer.endReplaceGroup();
            }
          } else {
            composer.startReplaceGroup(1459680396);
            androidx.compose.material3.ProgressIndicatorKt.CircularProgressIndicator_4lLiAd8(
                SizeKt.size_3ABfNKs(Modifier.Companion_2, Dp.constructor_impl(20)),
                androidx.compose.material3.MaterialTheme.INSTANCE.getColorScheme(composer, 6)
                    .getPrimary_0d7_KjU(),
                Dp.constructor_impl(2), 0L, 0, 0.0F, composer,
                390, 56);
            composer.endReplaceGroup();
          }
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
          }
        } else {
          // On a skip, nothing is emitted or traced, and the composer moves past the content it
          // already holds for this group.
          composer.skipToGroupEnd();
        }
        // The composable kinds always return Unit, whereas kind 0 returns whatever the dialog
        // helper yields.
        return Unit.INSTANCE;
      }
      default: {
        final Composer composer = (Composer) arg0;
        int $composer = (Integer) arg1;
        if (composer.shouldExecute(($composer & 3) != 2, $composer & 1)) {
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(226148526, $composer, -1, "com.example.app.ui.pages.WirelessDebugPage.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (WirelessDebugPage.kt:375)");
          }
          // Checked in this order: Connecting shows the spinner, Connected shows the success icon,
          // and any other connection state falls to the arrow.
          if (((com.fenbenor.app.adb.WirelessDebuggingManager.ConnectionState) state.getValue())
              instanceof com.fenbenor.app.adb.WirelessDebuggingManager.ConnectionState.Connecting) {
            composer.startReplaceGroup(-1612785459);
            androidx.compose.material3.ProgressIndicatorKt.CircularProgressIndicator_4lLiAd8(
                SizeKt.size_3ABfNKs(Modifier.Companion_2, Dp.constructor_impl(20)),
                androidx.compose.material3.MaterialTheme.INSTANCE.getColorScheme(composer, 6)
                    .getPrimary_0d7_KjU(),
                Dp.constructor_impl(2), 0L, 0, 0.0F, composer,
                390, 56);
            composer.endReplaceGroup();
          } else if (((com.fenbenor.app.adb.WirelessDebuggingManager.ConnectionState) state.getValue())
              instanceof com.fenbenor.app.adb.WirelessDebuggingManager.ConnectionState.Connected) {
            composer.startReplaceGroup(-1612375670);
            com.fenbenor.app.ui.theme.IOSComponentsKt.IOSStatusIcon(
                com.fenbenor.app.ui.theme.IOSStatusType.SUCCESS, (Modifier) null, 20, composer,
                390, 2);
            composer.endReplaceGroup();
          } else {
            composer.startReplaceGroup(-1612101816);
            androidx.compose.material3.IconKt.Icon_ww6aTOc_3(
                androidx.compose.material.icons.automirrored.filled.KeyboardArrowRightKt
                    .getKeyboardArrowRight(
                        androidx.compose.material.icons.Icons.AutoMirrored.Filled.INSTANCE),
                (String) null, (Modifier) null,
                androidx.compose.material3.MaterialTheme.INSTANCE.getColorScheme(composer, 6)
                    .getOnSurfaceVariant_0d7_KjU(), composer,
                48, 4);
            composer.endReplaceGroup();
          }
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
          }
        } else {
          // The same skip path as kind 1 keeps the composer's group structure balanced when no
          // work is needed.
          composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
      }
    }
  }
}
