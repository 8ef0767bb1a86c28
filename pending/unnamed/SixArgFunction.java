package unnamed;

/**
 * Represents a function with 6 arguments.
 */
public interface SixArgFunction extends DialogContentSlot {

    /**
     * Invokes the function with the specified arguments.
     */
    public Object invoke(Object arg1, Object arg2, Object arg3, Object arg4, Object arg5, Object arg6);
}
