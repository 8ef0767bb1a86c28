/*
 * Converts an insets type index and an insets value to their platform forms and sets them on the
 * platform builder. It can start empty or from an existing insets holder.
 */
package unnamed;

public final class StatusResultCallback extends InsetsBuilderBase {
    public StatusResultCallback() {
    }

    @Override
    public void setInsets(int i, InsetsValue insets) {
        InsetsBuilderApi.setInsets(platformBuilder, InsetsTypes.toPlatformType(i), insets.toPlatformInsets());
    }

    public StatusResultCallback(WindowInsetsHolder holder) {
        super(holder);
    }
}
