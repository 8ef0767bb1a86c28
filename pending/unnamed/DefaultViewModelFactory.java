/*
 * Creates a model by kind: kind 0, which the shared DEFAULT uses, passes ho0.t(modelClass) to
 * BitmapUtils.m, and any other kind returns a new sg1; extras are ignored.
 */
package unnamed;

public final class DefaultViewModelFactory implements o22 {
    public static final DefaultViewModelFactory DEFAULT = new DefaultViewModelFactory(0);
    public final int kind;

    public DefaultViewModelFactory(int i) {
        this.kind = i;
    }

    @Override
    public final l22 create(np0 modelClass, m00 extras) {
        switch (this.kind) {
            case 0:
                return BitmapUtils.m(ho0.t(modelClass));
            default:
                return new sg1();
        }
    }
}
