package unnamed;

import kotlinx.coroutines.internal.SystemPropsKt;

public abstract class FlowConcurrencyDefaults {
   /**
    * Set from the property read below.
    */
   public static final int DEFAULT_CONCURRENCY;

   static {
      // The property is read, and its value is stored.
      DEFAULT_CONCURRENCY = (int) SystemPropsKt.systemProp("kotlinx.coroutines.flow.defaultConcurrency", 16L, 1L, 2147483647L);
   }
}
