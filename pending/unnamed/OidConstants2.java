/*
 * Dotted-number object identifiers kept as shared s constants. SHA1_OID comes from a helper whose
 * result is the object built from its last string. The other three constants are each built
 * directly from one string.
 */
package unnamed;

public interface OidConstants2 {
    public static final s SHA1_OID = createSha1Oid();

    static s createSha1Oid() {
        new s("1.3.14.3.2.2");
        new s("1.3.14.3.2.3");
        new s("1.3.14.3.2.4");
        new s("1.3.14.3.2.6");
        new s("1.3.14.3.2.7");
        new s("1.3.14.3.2.8");
        new s("1.3.14.3.2.9");
        new s("1.3.14.3.2.17");
        return new s("1.3.14.3.2.26");
    }

    public static final s DSA_WITH_SHA1_OID = new s("1.3.14.3.2.27");
    public static final s RSA_SIGNATURE_OID = new s("1.3.14.3.2.29");
    public static final s SECURITY_ALGORITHM_OID = new s("1.3.14.7.2.1.1");
}
