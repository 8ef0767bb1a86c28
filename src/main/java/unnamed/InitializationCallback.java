package unnamed;

/**
 * Receives the outcome of an initialization.
 */
public abstract class InitializationCallback {
  /**
   * Called when initialization fails; does nothing by default.
   */
  public void onFailed(Throwable throwable) {}

  /**
   * Called when initialization has completed.
   */
  public abstract void onInitialized();
}
