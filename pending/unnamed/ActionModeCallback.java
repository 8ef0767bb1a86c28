package unnamed;

/**
 * Receives start and finish of a support action mode. onWindowStartingSupportActionMode lets the
 * implementer supply the mode to start.
 */
public interface ActionModeCallback {
    public void onSupportActionModeFinished(SupportActionMode mode);
    public void onSupportActionModeStarted(SupportActionMode mode);
    public SupportActionMode onWindowStartingSupportActionMode(SupportActionModeCallback callback);
}
