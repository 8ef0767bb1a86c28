/*
 * Static setup that resolves the WindowExtensionsHost class reference, then creates a synchronized
 * lazy registry from a supplier and records the default context key.
 */
package unnamed;

public final class ProtoHolder {

   public static final ProtoHolder INSTANCE = new ProtoHolder();

   public static final SynchronizedLazy lazyRegistry;

   public static final ContextKey defaultConfig;

   static {
      ClassReferences.of(WindowExtensionsHost.class).resolve();
      SwitchSupplier supplier = new SwitchSupplier(26);
      lazyRegistry = new SynchronizedLazy(supplier);
      defaultConfig = ContextKey.DEFAULT;
   }
}
