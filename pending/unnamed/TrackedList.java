/*
 * Merges the List and ListTracker contracts into one type with no extra members.
 */
package unnamed;

import java.util.List;

public interface TrackedList extends List, ListTracker {
}
