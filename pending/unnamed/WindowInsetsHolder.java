/*
 * Base insets implementation that reports empty values: no inset sizes, no cutout, not round, not
 * consumed and every type visible, with setters that do nothing. It keeps the WindowInsetsCompat
 * it was built with and returns it from the methods that hand back whole insets. A static CONSUMED
 * value is built once at class load and returned by withInsets. equals and hashCode go through
 * overridable getters, so subclasses that report real values take part in the same comparison.
 */
package unnamed;

import android.os.Build;
import android.view.View;

import java.util.Objects;

public class WindowInsetsHolder
{
    /**
     * Built once in the static block and shared by all instances.
     */
    public static final WindowInsetsCompat CONSUMED;
    public final WindowInsetsCompat insets;
    
    static
    {
        // Builds the fully consumed insets with the builder for the running API level.
        final int sdk_INT = Build.VERSION.SDK_INT;
        // API 34 and above uses StatusResultCallback, 30 to 33 uses Api30WindowInsetsImpl, 29 uses
        // Api29WindowInsetsImpl and anything lower uses BaseWindowInsetsImpl; on API 31, for
        // example, the second branch builds the value before the chained calls consume it.
        CONSUMED = ((sdk_INT >= 34) ? new StatusResultCallback() : ((sdk_INT >= 30) ? new Api30WindowInsetsImpl() : ((sdk_INT >= 29) ? new Api29WindowInsetsImpl() : new BaseWindowInsetsImpl()))).buildInsets().insets.getInsets().insets.getInsetsIgnoringVisibility().insets.consumeInsets();
    }
    
    public WindowInsetsHolder(final WindowInsetsCompat insets) {
        super();
        this.insets = insets;
    }
    
    /**
     * In this base class, getInsets, getInsetsIgnoringVisibility and consumeInsets all return the
     * held insets unchanged.
     */
    public WindowInsetsCompat getInsets() {
        return this.insets;
    }
    
    public WindowInsetsCompat getInsetsIgnoringVisibility() {
        return this.insets;
    }
    
    public WindowInsetsCompat consumeInsets() {
        return this.insets;
    }
    
    /**
     * Caption bar, navigation bars and tappable element all defer to getStatusBars, so a subclass
     * that overrides only that method changes all four.
     */
    public Insets getCaptionBar() {
        return this.getStatusBars();
    }
    
    public DisplayCutoutCompat getDisplayCutout() {
        return null;
    }
    
    public Insets getInsetsForType(final int n) {
        return Insets.NONE;
    }
    
    public Insets getMaxImeInsets(final int n) {
        // A mask without bit 0x8, such as 0x3, yields Insets.NONE.
        if ((n & 0x8) == 0x0) {
            return Insets.NONE;
        }
        // With bit 0x8 set, logError is called, and null is returned if that call returns.
        CoroutineErrorLogger.logError("Unable to query the maximum insets for IME");
        return null;
    }
    
    public Insets getNavigationBars() {
        return this.getStatusBars();
    }
    
    public Insets getStatusBars() {
        return Insets.NONE;
    }
    
    public Insets getSystemGestures() {
        return Insets.NONE;
    }
    
    public Insets getTappableElement() {
        return this.getStatusBars();
    }
    
    public boolean isConsumed() {
        return false;
    }
    
    public boolean isRound() {
        return false;
    }
    
    public boolean isVisible(final int n) {
        return true;
    }
    
    public void onInsetsApplied(final WindowInsetsCompat windowInsetsCompat) {
    }
    
    public void onViewAttached(final View view) {
    }
    
    /**
     * Ignores all four offsets and always returns the shared CONSUMED value.
     */
    public WindowInsetsCompat withInsets(final int n, final int n2, final int n3, final int n4) {
        return WindowInsetsHolder.CONSUMED;
    }
    
    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o instanceof WindowInsetsHolder) {
            final WindowInsetsHolder windowInsetsHolder = (WindowInsetsHolder)o;
            // Compares only roundness, consumed state, status bars, system gestures and cutout,
            // not the held insets field; Objects.equals treats two null cutouts as equal.
            return this.isRound() == windowInsetsHolder.isRound() && this.isConsumed() == windowInsetsHolder.isConsumed() && Objects.equals(this.getStatusBars(), windowInsetsHolder.getStatusBars()) && Objects.equals(this.getSystemGestures(), windowInsetsHolder.getSystemGestures()) && Objects.equals(this.getDisplayCutout(), windowInsetsHolder.getDisplayCutout());
        }
        return false;
    }
    
    @Override
    public int hashCode() {
        // Hashes the same five values that equals compares, so equal holders get equal hashes.
        return Objects.hash(this.isRound(), this.isConsumed(), this.getStatusBars(), this.getSystemGestures(), this.getDisplayCutout());
    }
    
    /**
     * These setters do nothing here, so values written through them are not stored by this class.
     */
    public void setInsetsArray(final Insets[] array) {
    }
    
    public void setRootInsets(final WindowInsetsCompat windowInsetsCompat) {
    }
    
    public void setStatusBarsInset(final Insets insets) {
    }
    
    public void setImeInsets(final Insets insets) {
    }

    public void setTypes(int types) {
    }
}
