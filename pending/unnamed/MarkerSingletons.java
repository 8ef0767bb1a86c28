/*
 * Provides two separate shared instances of the same j82 subclass.
 */
package unnamed;

public final class MarkerSingletons extends j82 {
   public static final MarkerSingletons INSTANCE = new MarkerSingletons();
   public static final MarkerSingletons ALT_INSTANCE = new MarkerSingletons();
}
