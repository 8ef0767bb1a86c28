package unnamed;

import androidx.activity.ComponentActivity;

/**
 * A single-method callback that receives one ComponentActivity result.
 */
public interface ResultListener {
    void onResult(ComponentActivity result);
}
