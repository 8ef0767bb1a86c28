/*
 * Exposes DEFAULT_VALUE, which is assigned 0 during static initialization.
 */
package unnamed;

public abstract class ConstantsHolder {

   public static final int DEFAULT_VALUE;

   static {
      DEFAULT_VALUE = 0;
      new ThreadLocal();
   }
}
