/*
 * Stores the arguments of one top app bar call and replays them when invoked with a Composer and
 * an int, which becomes the final argument. The stored kind routes to AppBarKt s for 0, c for 1, h
 * for 2, and k for any other value. Each of these receives the same eleven arguments in the same
 * order.
 */
package unnamed;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.material3.TopAppBarColors;
import androidx.compose.material3.TopAppBarScrollBehavior;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/**
 * {@code @Composable} bridge that calls one of the AppBarKt top app bar functions,
 * chosen by kind, with the stored call parameters.
 */
public final class TopAppBarContentLambda implements Function2 {
  public final int kind;

  public final Function2 title;
  public final Modifier modifier;
  public final Function2 navigationIcon;
  /**
   * Typed as ColumnContent, unlike title and navigationIcon, which are Function2.
   */
  public final ColumnContent actions;
  public final WindowInsets windowInsets;
  public final TopAppBarColors colors;
  public final TopAppBarScrollBehavior scrollBehavior;
  /**
   * Two flag words forwarded after scrollBehavior and never read here.
   */
  public final int changedFlags1;
  public final int changedFlags2;

  /**
   * kind is the last constructor argument, after both flag words, so the three ints must be given
   * in this order.
   */
  public TopAppBarContentLambda(
      Function2 title,
      Modifier modifier,
      Function2 navigationIcon,
      ColumnContent actions,
      WindowInsets windowInsets,
      TopAppBarColors colors,
      TopAppBarScrollBehavior scrollBehavior,
      int changedFlags1,
      int changedFlags2,
      int kind
  ) {
    this.kind = kind;
    this.title = title;
    this.modifier = modifier;
    this.navigationIcon = navigationIcon;
    this.actions = actions;
    this.windowInsets = windowInsets;
    this.colors = colors;
    this.scrollBehavior = scrollBehavior;
    this.changedFlags1 = changedFlags1;
    this.changedFlags2 = changedFlags2;
  }

  @Override
  public final Object invoke(Object arg0, Object arg1) {
    final Composer composer = (Composer) arg0;
    final int $composer = (Integer) arg1;
    // A kind of 3 or more, or a negative one, reaches the default branch.
    switch (kind) {
      case 0:
        return androidx.compose.material3.AppBarKt.s(title, modifier, navigationIcon, actions,
            windowInsets, colors, scrollBehavior, changedFlags1, changedFlags2, composer,
            $composer);
      case 1:
        return androidx.compose.material3.AppBarKt.c(title, modifier, navigationIcon, actions,
            windowInsets, colors, scrollBehavior, changedFlags1, changedFlags2, composer,
            $composer);
      case 2:
        return androidx.compose.material3.AppBarKt.h(title, modifier, navigationIcon, actions,
            windowInsets, colors, scrollBehavior, changedFlags1, changedFlags2, composer,
            $composer);
      default:
        return androidx.compose.material3.AppBarKt.k(title, modifier, navigationIcon, actions,
            windowInsets, colors, scrollBehavior, changedFlags1, changedFlags2, composer,
            $composer);
    }
  }
}
