/*
 * Stand-in for ART's hidden-API policy, which the JVM under Robolectric lacks. HiddenApiBypass edits
 * ART's runtime objects, so on the JVM its class cannot even load. Nothing is hidden from code on
 * the JVM, so adding exemptions has nothing to do and succeeds. Registered in robolectric.properties.
 */
package stubs;

import org.lsposed.hiddenapibypass.HiddenApiBypass;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(HiddenApiBypass.class)
public class ShadowHiddenApiBypass {
    @Implementation
    protected static void __staticInitializer__() {
    }

    @Implementation
    protected static boolean addHiddenApiExemptions(String... signaturePrefixes) {
        return true;
    }
}
