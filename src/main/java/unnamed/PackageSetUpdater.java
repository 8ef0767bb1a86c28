/*
 * Turns a Boolean toggle into an updated package set. On adds the app's package name, off removes
 * it, and the new set is passed to callback.
 */
package unnamed;

import com.fenbenor.app.ui.AppInfo;

import kotlin.Unit;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function1;

import java.util.Set;

public final class PackageSetUpdater implements Function1 { public final Function1 callback;
        public final Set packages;
        public final AppInfo appInfo;

        public PackageSetUpdater(Function1 callback, Set packages, AppInfo appInfo) {
            this.callback = callback;
            this.packages = packages;
            this.appInfo = appInfo;
        }

        @Override
        public final Object invoke(Object obj) {
            // A null argument throws NullPointerException when it is unboxed.
            boolean on = (Boolean) obj;
            // The stored set is never modified. For example, {a} toggled on for b passes {a, b} to
            // callback, while off passes a set equal to {a}.
            Set updated = on ? SetsKt.plus(this.packages, this.appInfo.getPackageName()) : SetsKt.minus(this.packages, this.appInfo.getPackageName());
            this.callback.invoke(updated);
            return Unit.INSTANCE;
        }
    }
