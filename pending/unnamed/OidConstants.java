/*
 * Interns a fixed set of object identifiers as a side effect of initializing the interface's
 * constant fields. Each initializer method constructs identifiers, interns most of them, and keeps
 * only its last result or true.
 */
package unnamed;

public interface OidConstants {

   ObjectIdentifier subjectAttributeTypes = initSubjectAttributeTypes();

   static ObjectIdentifier initSubjectAttributeTypes() {
      // Only the identifier built on the last line is stored in subjectAttributeTypes; the earlier
      // ones are built just to be interned.
      new ObjectIdentifier("2.5.4.3").intern();
      new ObjectIdentifier("2.5.4.6").intern();
      new ObjectIdentifier("2.5.4.7").intern();
      new ObjectIdentifier("2.5.4.8").intern();
      new ObjectIdentifier("2.5.4.10").intern();
      new ObjectIdentifier("2.5.4.11").intern();
      return new ObjectIdentifier("2.5.4.20").intern();
   }

   ObjectIdentifier nameAttributeType = VectorPathHelpers.createFromString("2.5.4.41");

   ObjectIdentifier organizationIdentifierType = VectorPathHelpers.createFromString("2.5.4.97");

   boolean initialized = initialize();

   static boolean initialize() {
      new ObjectIdentifier("1.3.14.3.2.26").intern();
      new ObjectIdentifier("1.3.36.3.2.1").intern();
      new ObjectIdentifier("1.3.36.3.3.1.2").intern();
      new ObjectIdentifier("2.5.8.1.1").intern();
      ObjectIdentifier pkix = new ObjectIdentifier("1.3.6.1.5.5.7");
      // Identifiers built from pkix plus a suffix are constructed but not interned here; only the
      // two built under accessDescriptor are interned.
      new ObjectIdentifier(pkix, "6.30");
      new ObjectIdentifier(pkix, "6.31");
      new ObjectIdentifier(pkix, "6.32");
      new ObjectIdentifier(pkix, "6.33");
      new ObjectIdentifier(pkix, "1");
      new ObjectIdentifier("2.5.29");
      ObjectIdentifier accessDescriptor = new ObjectIdentifier(pkix, "48");
      new ObjectIdentifier(accessDescriptor, "2").intern();
      new ObjectIdentifier(accessDescriptor, "1").intern();
      new ObjectIdentifier("1.2.840.113533.7.66.13");
      return true;
   }
}
