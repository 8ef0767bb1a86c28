package unnamed;

/**
 * Listeners should be removed with the same instance that was added.
 */
public interface ConfigurationListenerRegistry {
    void addOnConfigurationChangedListener(xx listener);

    void removeOnConfigurationChangedListener(xx listener);
}
