/*
 * Builds a list of intents for a back stack and starts them together. Intents can be iterated
 * over. The addParentChain method inserts an activity's declared parent chain, and startActivities
 * launches the whole list in order. It needs at least one intent added first.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.Log;

import androidx.core.app.NavUtils;

import java.util.ArrayList;
import java.util.Iterator;

public final class IntentStack implements Iterable {
    public final ArrayList intents;
    public final Context context;

    public IntentStack(Context context) {
        this.intents = new ArrayList();
        this.context = context;
    }

    /**
     * Each parent is inserted at the same starting position, so later (higher) ancestors go in
     * front of earlier ones and the root ends up first. If C's parent is B and B's parent is A,
     * then starting from size n the list becomes [..., A, B].
     */
    public final void addParentChain(ComponentName componentName) {
        Context context = this.context;
        ArrayList arrayList = this.intents;
        int size = arrayList.size();
        try {
            Intent intent = NavUtils.getParentActivityIntent(context, componentName);
            while (intent != null) {
                arrayList.add(size, intent);
                intent = NavUtils.getParentActivityIntent(context, intent.getComponent());
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("TaskStackBuilder", "Bad ComponentName while traversing activity parent metadata");
            throw new IllegalArgumentException(e);
        }
    }

    public final void startActivities() {
        ArrayList arrayList = this.intents;
        if (!arrayList.isEmpty()) {
            Intent[] intentArr = (Intent[]) arrayList.toArray(new Intent[0]);
            // Only the first intent is replaced, with a copy that carries extra flags. The intent
            // stored in the list keeps its original flags.
            intentArr[0] = new Intent(intentArr[0]).addFlags(268484608);
            this.context.startActivities(intentArr, null);
            return;
        }
        // Calling this on an empty list throws IllegalStateException instead of doing nothing.
        throw new IllegalStateException("No intents added to TaskStackBuilder; cannot startActivities");
    }

    /**
     * The iterator is the list's own iterator. Adding intents while iterating makes it throw
     * ConcurrentModificationException.
     */
    @Override
    public final Iterator iterator() {
        return this.intents.iterator();
    }
}
