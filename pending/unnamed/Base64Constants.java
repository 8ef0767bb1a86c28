package unnamed;

public abstract class Base64Constants {
    public static final byte[] alphabet;

    // standard alphabet is kept; the URL-safe one is built but not stored
    static {
        EncodingCompanion instance = EncodingCompanion.INSTANCE;
        // Indexed by a 6-bit value 0..63. For example, 62 maps to '+' and 63 maps to '/'.
        alphabet = ContextKey.fromString("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/").bytes;
        ContextKey.fromString("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_");
    }
}
