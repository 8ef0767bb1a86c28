/*
 * Keeps a card's shadow drawable and its padding in step with the card view's flags. setRadius
 * pushes the value and both flags into the jf1 drawable behind the yp view, then updatePadding
 * derives content padding from that drawable. The view passed in must be a re whose d field holds
 * a jf1 and whose e_2 field holds a wp, or the casts fail.
 */
package unnamed;

public final class CardViewDelegateImpl implements zp {
    public final void setRadius(yp view, float value) {
        re delegate = (re) view;
        jf1 drawable = (jf1) delegate.d;
        boolean useCompatPadding = ((wp) delegate.e_2).getUseCompatPadding();
        boolean preventCornerOverlap = ((wp) ((re) view).e_2).getPreventCornerOverlap();
        // The drawable is rebuilt and invalidated only when the value or a flag differs, so
        // repeated identical calls skip the redraw. Padding is still recomputed after.
        if (value != drawable.e || drawable.f != useCompatPadding || drawable.g != preventCornerOverlap) {
            drawable.e = value;
            drawable.f = useCompatPadding;
            drawable.g = preventCornerOverlap;
            drawable.b(null);
            drawable.invalidateSelf();
        }
        updatePadding(view);
    }

    public final void updatePadding(yp view) {
        int horizontalPadding;
        int verticalPadding;
        if (!((wp) ((re) view).e_2).getUseCompatPadding()) {
            ((re) view).T(0, 0, 0, 0);
            return;
        }
        re delegate = (re) view;
        jf1 drawable = (jf1) delegate.d;
        float padding = drawable.e;
        float radius = drawable.a;
        wp cardView = (wp) delegate.e_2;
        // Example without corner overlap prevention: drawable.e = 4 gives horizontal ceil(4) = 4
        // and vertical ceil(4 * 1.5) = 6. With prevention, (1 - kf1.a) * drawable.a is added to
        // both before rounding up.
        if (cardView.getPreventCornerOverlap()) {
            horizontalPadding = (int) Math.ceil((float) (((1.0d - kf1.a) * radius) + padding));
        } else {
            int ignored = kf1.b;
            horizontalPadding = (int) Math.ceil(padding);
        }
        if (cardView.getPreventCornerOverlap()) {
            verticalPadding = (int) Math.ceil((float) (((1.0d - kf1.a) * radius) + (1.5f * padding)));
        } else {
            verticalPadding = (int) Math.ceil(padding * 1.5f);
        }
        delegate.T(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
    }
}
