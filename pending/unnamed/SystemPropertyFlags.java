/*
 * Looks a key up in three places in turn: a privileged PropertyLookupAction in mode 0, then a
 * per-thread override map, then mode 1. The first non-null result wins. isTrueValue then tests
 * whether that result spells true.
 */
package unnamed;

import java.security.AccessControlException;
import java.security.AccessController;
import java.util.Map;

public abstract class SystemPropertyFlags {
   /**
    * Holds a map from key to value. It is null until set on the current thread, in which case the
    * middle step is skipped.
    */
   public static final ThreadLocal threadLocalOverrides = new ThreadLocal();

   public static String getSystemOrEnvValue(String key) {
      String value = (String)AccessController.doPrivileged(new PropertyLookupAction(key, 0));
      if (value != null) {
         return value;
      } else {
         Map overrides = (Map) threadLocalOverrides.get();
         if (overrides != null) {
            value = (String)overrides.get(key);
            if (value != null) {
               return value;
            }
         }

         return (String)AccessController.doPrivileged(new PropertyLookupAction(key, 1));
      }
   }

   public static boolean isTrueValue(String propertyName) {
      try {
         String val = getSystemOrEnvValue(propertyName);
         // Matches exactly four letters, ignoring case, so "TrUe" passes while " true" or "yes"
         // fail.
         return val != null
            && val.length() == 4
            && (val.charAt(0) == 't' || val.charAt(0) == 'T')
            && (val.charAt(1) == 'r' || val.charAt(1) == 'R')
            && (val.charAt(2) == 'u' || val.charAt(2) == 'U')
            && (val.charAt(3) == 'e' || val.charAt(3) == 'E');
      } catch (AccessControlException e) {
         // A denied lookup counts as false instead of propagating.
         return false;
      }
   }
}
