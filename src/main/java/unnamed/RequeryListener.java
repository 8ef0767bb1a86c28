package unnamed;

import androidx.lifecycle.ViewModel;

/**
 * Subclasses receive one ViewModel value on each onRequery call.
 */
public abstract class RequeryListener {
    public abstract void onRequery(ViewModel diff);
}
