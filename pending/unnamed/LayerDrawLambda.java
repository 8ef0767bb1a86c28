/*
 * One Function1 class serves two drawing callbacks, told apart by the constructor that built it.
 * Both four-argument constructors store their values in shared untyped fields, and invoke casts
 * them back by selector before passing them, with the incoming scope, to a helper.
 */
package unnamed;

import androidx.compose.animation.core.Animatable;
import androidx.compose.foundation.text.selection.AndroidSelectionHandles_androidKt;
import androidx.compose.material3.ModalWideNavigationRailState;
import androidx.compose.material3.RailPredictiveBackState;
import androidx.compose.material3.WideNavigationRailKt;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.compose.ui.graphics.ImageBitmap;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;

public final class LayerDrawLambda implements Function1 {
    /**
     * Set only by the constructors: 0 for the provider and bitmap form, 1 for the rail form.
     */
    public final int selector;
    public final Object primary;
    public final Object secondary;
    /**
     * Holds a ColorFilter in the selector 0 form but a RailPredictiveBackState in the selector 1
     * form.
     */
    public final Object filter;
    public final boolean isAnimated;

    public LayerDrawLambda(Animatable scrimAlphaAnimationValue, ModalWideNavigationRailState state, RailPredictiveBackState predictiveBackState, boolean isInitializedAnimation) {
        this.selector = 1;
        this.primary = scrimAlphaAnimationValue;
        this.secondary = state;
        this.filter = predictiveBackState;
        this.isAnimated = isInitializedAnimation;
    }

    public LayerDrawLambda(Function0 provider, boolean flag, ImageBitmap imageBitmap, ColorFilter colorFilter) {
        this.selector = 0;
        this.primary = provider;
        this.isAnimated = flag;
        this.secondary = imageBitmap;
        this.filter = colorFilter;
    }

    @Override // unnamed.Function1
    public final Object invoke(Object obj) {
        switch (this.selector) {
            case 0:
                return AndroidSelectionHandles_androidKt.e((Function0) this.primary, this.isAnimated, (ImageBitmap) this.secondary, (ColorFilter) this.filter, (ContentDrawScope) obj);
            // Selector 1 lands here and expects a GraphicsLayerScope argument, whereas selector 0
            // expects a ContentDrawScope.
            default:
                return WideNavigationRailKt.i((Animatable) this.primary, (ModalWideNavigationRailState) this.secondary, (RailPredictiveBackState) this.filter, this.isAnimated, (GraphicsLayerScope) obj);
        }
    }
}
