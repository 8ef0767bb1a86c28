/*
 * Declares two callbacks, each receiving an int index.
 */
package unnamed;

public interface IntCallback {
  void onIndexSelected(int index);
  void onIndexChanged(int index);
}
