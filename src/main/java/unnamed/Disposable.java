/*
 * A single-method contract in which implementers put their cleanup in dispose.
 */
package unnamed;

public interface Disposable {
    void dispose();
}
