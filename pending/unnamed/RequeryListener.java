package unnamed;

/**
 * Subclasses receive one l22 value on each onRequery call.
 */
public abstract class RequeryListener {
    public abstract void onRequery(l22 diff);
}
