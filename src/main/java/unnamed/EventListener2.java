/*
 * Callback interface: onEvent takes a type code and a payload, and onComplete signals completion.
 */
package unnamed;

public interface EventListener2 {
    void onComplete();

    void onEvent(int type, Object data);
}
