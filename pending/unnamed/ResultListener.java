package unnamed;

/**
 * A single-method callback that receives one gv result.
 */
public interface ResultListener {
    void onResult(gv result);
}
