/*
 * Value wrapper around a display-feature list. Equality needs exactly this class and equal lists,
 * and hashCode is the list's own, which keeps it consistent with equals.
 */
package unnamed;

import kotlin.collections.CollectionsKt;

import java.util.List;

public final class WindowLayoutInfoValue {
    public final List displayFeatures;

    public WindowLayoutInfoValue(List displayFeatures) {
        this.displayFeatures = displayFeatures;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other != null) {
            Class otherClass = WindowLayoutInfoValue.class;
            return otherClass.equals(other.getClass()) && displayFeatures
                    .equals(((WindowLayoutInfoValue)other).displayFeatures);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return displayFeatures.hashCode();
    }

    @Override
    public String toString() {
        // A limit of -1 means no truncation, so the "..." marker is never used. Features A and B
        // print as WindowLayoutInfo{ DisplayFeatures[A, B] }.
        return CollectionsKt.joinToString(displayFeatures, ", ",
                "WindowLayoutInfo{ DisplayFeatures[", "] }",
                -1, "...", null);
    }
}
