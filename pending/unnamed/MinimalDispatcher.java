/*
 * Singleton whose R always returns KindTokens.DEFAULT and whose y returns -1 for any non-null
 * descriptor and throws on null.
 */
package unnamed;

public final class MinimalDispatcher extends e30 {

   public static final MinimalDispatcher INSTANCE = new MinimalDispatcher();
   public static final KindToken defaultValue = KindTokens.DEFAULT;

   @Override
   public final KindToken R() {
      return defaultValue;
   }

   @Override
   public final int y(ElementDescriptor descriptor) {
      descriptor.getClass();
      return -1;
   }
}
