package unnamed;

public abstract class ThemeDefaults {
    /**
     * Initialised before the static block below runs, because static initialisers execute in
     * textual order.
     */
    public static final SharedDispatcher defaultPolicy = SharedDispatcher.INSTANCE;

    static {
        // Reading the field makes sure the settings class is initialised.
        int settingsLevel = SchedulerSettings.level;
    }

    /**
     * Returns IoDispatcher2.INSTANCE, independent of the defaultPolicy field.
     */
    public static final IoDispatcher2 getDefaultPolicy() {
        return IoDispatcher2.INSTANCE;
    }
}
