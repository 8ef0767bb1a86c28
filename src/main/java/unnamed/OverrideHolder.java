/*
 * Holds a single private boolean flag and declares no methods.
 */
package unnamed;

public class OverrideHolder {
	private boolean override;
}
