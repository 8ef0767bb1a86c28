/*
 * Holds four shared MenuCallbackAdapter instances, one for each pairing of a ContextKey (none or
 * ContextKey.DEFAULT) with a false or true flag, so callers can reuse them instead of allocating.
 */
package unnamed;

public abstract class PresetTextDirections {
    public static final MenuCallbackAdapter ltrNoLocale = new MenuCallbackAdapter((ContextKey) null, false);
    public static final MenuCallbackAdapter rtlNoLocale = new MenuCallbackAdapter((ContextKey) null, true);
    public static final MenuCallbackAdapter ltrWithLocale;
    public static final MenuCallbackAdapter rtlWithLocale;

    static {
        ContextKey key = ContextKey.DEFAULT;
        ltrWithLocale = new MenuCallbackAdapter(key, false);
        rtlWithLocale = new MenuCallbackAdapter(key, true);
    }
}
