/*
 * Supplies composable content for two screens through one four-argument function object whose
 * branch is fixed by the constructor used. Built with the UpdateInfo constructor (kind 1), it
 * renders one pager page chosen by the page index: the tools page, the advanced page or the author
 * page. Built with the Context constructor (kind 0), it acts as a navigation destination: it
 * builds remembered navigation, state and update actions and hands them to MainToolsContent. In
 * both branches each remembered callback is cached in the composer and rebuilt only when a value
 * it captures changes.
 */
package unnamed;

import android.content.Context;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.foundation.pager.PagerScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

import com.fenbenor.app.MainActivityKt;
import com.fenbenor.app.data.UpdateInfo;
import com.fenbenor.app.ui.AdvancedPageKt;
import com.fenbenor.app.ui.update.UpdateViewModel;

public final class MainScreenLambda implements Function4Action {
    /**
     * Pager-page variant. payload must be an UpdateInfo, and handler and controller must be
     * MutableState objects, because the default branch of invoke casts them that way.
     */
    public MainScreenLambda(boolean visible, UpdateInfo payload, UpdateViewModel viewModel, MutableState state, MutableState handler, MutableState controller) {
        this.kind = 1;
        this.visible = visible;
        this.payload = payload;
        this.viewModel = viewModel;
        this.state = state;
        this.handler = handler;
        this.controller = controller;
    }

    /**
     * Navigation-destination variant. payload is a Context, handler a Function0Action and
     * controller a NavHostController, matching the casts in case 0 of invoke.
     */
    public MainScreenLambda(Context payload, boolean visible, Function0Action handler, NavHostController controller, MutableState state, UpdateViewModel viewModel) {
        this.kind = 0;
        this.payload = payload;
        this.visible = visible;
        this.handler = handler;
        this.controller = controller;
        this.state = state;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third, Object fourth) {
        Unit unit = Unit.INSTANCE;
        // Any kind other than 0 takes the default branch, so the pager path runs for kind 1.
        switch (this.kind) {
            default: {
                UpdateInfo info = (UpdateInfo) this.payload;
                MutableState handlerState = (MutableState) this.handler;
                MutableState controllerState = (MutableState) this.controller;
                PagerScope scope = (PagerScope) first;
                int page = (Integer) second;
                Composer composer = (Composer) third;
                int changed = (Integer) fourth;
                // getClass() throws a NullPointerException here if the pager scope is null.
                scope.getClass();
                // If the caller has not already said whether page changed (neither bit 16 nor bit
                // 32 set), the composer is asked. 32 is recorded if it changed, 16 if it is the
                // same.
                if ((changed & 48) == 0) {
                    changed |= composer.changed(page) ? 32 : 16;
                }

                // The body is skipped only when changed & 145 equals 144, that is, bits 16 and 128
                // are set and bit 1 is clear. For example, changed = 144 skips. A changed page
                // (32), or bit 1 set, runs the body.
                if (composer.shouldExecute((changed & 145) != 144, changed & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1543315367, changed, -1, "com.fenbenor.app.MainScreen.<anonymous>.<anonymous>.<anonymous> (MainActivity.kt:392)");
                    }

                    // Each page opens a replace group with its own key, so one page's remembered
                    // slots are never mixed with another's when the page index changes.
                    switch (page) {
                        case 0: {
                            composer.startReplaceGroup(1362353124);
                            // rememberedValue reads the next slot in call order. The three
                            // remember steps in this page must therefore keep the same order and
                            // count on every recomposition.
                            boolean infoChanged = composer.changedInstance(info);
                            Object openRemembered = composer.rememberedValue();
                            // The open action captures info, so it is rebuilt whenever a different
                            // UpdateInfo instance arrives. The two handlers below are created only
                            // while their slot is empty and then reused.
                            if (infoChanged || openRemembered == Composer.Companion_2.getEmpty()) {
                                openRemembered = new MultiplexFunction0(8, info, this.state);
                                composer.updateRememberedValue(openRemembered);
                            }

                            Function0Action openAction = (Function0Action) openRemembered;
                            Object handlerRemembered = composer.rememberedValue();
                            Composer.Companion companion = Composer.Companion_2;
                            if (handlerRemembered == companion.getEmpty()) {
                                // handlerState is wrapped twice: here with variant 22, and on page
                                // 2 with variant 24. The two are separate remembered objects
                                // living in separate groups.
                                handlerRemembered = new SearchStateHandler(handlerState, 22);
                                composer.updateRememberedValue(handlerRemembered);
                            }

                            ActivationCallback handlerCallback = (ActivationCallback) handlerRemembered;
                            Object controllerRemembered = composer.rememberedValue();
                            if (controllerRemembered == companion.getEmpty()) {
                                controllerRemembered = new SearchStateHandler(controllerState, 23);
                                composer.updateRememberedValue(controllerRemembered);
                            }

                            ActivationCallback controllerCallback = (ActivationCallback) controllerRemembered;
                            MainActivityKt.ToolsPage(this.visible, openAction, handlerCallback, controllerCallback, composer, 3456, 0);
                            composer.endReplaceGroup();
                            break;
                        }
                        case 1:
                            composer.startReplaceGroup(1362368836);
                            // The advanced page receives only the view model, with
                            // UpdateViewModel's stable marker passed as its change flags.
                            AdvancedPageKt.AdvancedPage(this.viewModel, composer, UpdateViewModel.$stable, 0);
                            composer.endReplaceGroup();
                            break;
                        case 2: {
                            composer.startReplaceGroup(1362372674);
                            Object authorRemembered = composer.rememberedValue();
                            if (authorRemembered == Composer.Companion_2.getEmpty()) {
                                authorRemembered = new SearchStateHandler(handlerState, 24);
                                composer.updateRememberedValue(authorRemembered);
                            }

                            MainActivityKt.AuthorPage((ActivationCallback) authorRemembered, composer, 6, 0);
                            composer.endReplaceGroup();
                            break;
                        }
                        // Unknown page indices still open and close an empty group, so the group
                        // structure stays balanced.
                        default:
                            composer.startReplaceGroup(-715984005);
                            composer.endReplaceGroup();
                            break;
                    }

                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // When the body is skipped, skipToGroupEnd keeps the previous output of this
                    // whole call.
                    composer.skipToGroupEnd();
                }
                break;
            }
            case 0: {
                Context context = (Context) this.payload;
                Function0Action backAction = (Function0Action) this.handler;
                NavHostController navController = (NavHostController) this.controller;
                AnimatedContentScope scope = (AnimatedContentScope) first;
                NavBackStackEntry entry = (NavBackStackEntry) second;
                Composer composer = (Composer) third;
                int changed = (Integer) fourth;
                // Both arguments are null-checked with getClass(), even though neither is read
                // afterwards.
                scope.getClass();
                entry.getClass();
                // Unlike the pager variant, this branch never checks changed for skipping and
                // always builds its content.
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-1979130039, changed, -1, "com.fenbenor.app.ToolsPage.<anonymous>.<anonymous>.<anonymous> (MainActivity.kt:607)");
                }

                boolean controllerChanged = composer.changedInstance(navController);
                Object firstRemembered = composer.rememberedValue();
                // Four NavControllerAction objects (variants 2 to 5) each capture navController.
                // Each is recreated whenever a different controller instance is supplied;
                // otherwise the cached instance is reused, so MainToolsContent receives the same
                // action objects across recompositions.
                if (controllerChanged || firstRemembered == Composer.Companion_2.getEmpty()) {
                    firstRemembered = new NavControllerAction(navController, 2);
                    composer.updateRememberedValue(firstRemembered);
                }

                Function0Action firstNavAction = (Function0Action) firstRemembered;
                boolean controllerChanged1 = composer.changedInstance(navController);
                Object secondRemembered = composer.rememberedValue();
                if (controllerChanged1 || secondRemembered == Composer.Companion_2.getEmpty()) {
                    secondRemembered = new NavControllerAction(navController, 3);
                    composer.updateRememberedValue(secondRemembered);
                }

                Function0Action secondNavAction = (Function0Action) secondRemembered;
                boolean controllerChanged2 = composer.changedInstance(navController);
                Object thirdRemembered = composer.rememberedValue();
                if (controllerChanged2 || thirdRemembered == Composer.Companion_2.getEmpty()) {
                    thirdRemembered = new NavControllerAction(navController, 4);
                    composer.updateRememberedValue(thirdRemembered);
                }

                Function0Action thirdNavAction = (Function0Action) thirdRemembered;
                // The state action is keyed with changed, which compares by equals, rather than
                // changedInstance, which compares by identity.
                boolean stateChanged = composer.changed(this.state);
                Object stateRemembered = composer.rememberedValue();
                if (stateChanged || stateRemembered == Composer.Companion_2.getEmpty()) {
                    stateRemembered = new StateCallbackLambda(this.state, 5);
                    composer.updateRememberedValue(stateRemembered);
                }

                Function0Action stateAction = (Function0Action) stateRemembered;
                boolean controllerChanged3 = composer.changedInstance(navController);
                Object fourthRemembered = composer.rememberedValue();
                if (controllerChanged3 || fourthRemembered == Composer.Companion_2.getEmpty()) {
                    fourthRemembered = new NavControllerAction(navController, 5);
                    composer.updateRememberedValue(fourthRemembered);
                }

                Function0Action fourthNavAction = (Function0Action) fourthRemembered;
                // The non-short-circuit | makes both changedInstance calls run every time. With
                // ||, a true first result would skip the second check and shift the composer's
                // slot positions.
                boolean updateChanged = composer.changedInstance(this.viewModel) | composer.changedInstance(context);
                Object updateRemembered = composer.rememberedValue();
                if (updateChanged || updateRemembered == Composer.Companion_2.getEmpty()) {
                    updateRemembered = new UpdateViewModelAction(this.viewModel, context, 5);
                    composer.updateRememberedValue(updateRemembered);
                }

                Function0Action updateAction = (Function0Action) updateRemembered;
                // backAction is the handler passed to the constructor. It is forwarded as is
                // rather than remembered here.
                MainActivityKt.MainToolsContent(context, this.visible, backAction, firstNavAction, secondNavAction, thirdNavAction, stateAction, fourthNavAction, updateAction, composer, 0, 0);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                break;
            }
        }

        return unit;
    }

    public final Object controller;
    public final Object handler;
    public final int kind;
    public final Object payload;
    public final MutableState state;
    public final UpdateViewModel viewModel;
    public final boolean visible;
}
