/*
 * Captures every argument of one Material 3 text field call so it can be replayed later as a
 * function of a Composer and an int. invoke unpacks those two arguments, then passes all stored
 * values in fixed order, followed by the Composer and int. They go to the outlined helper when
 * kind is 0 and to the filled helper otherwise. Nothing is validated or transformed on the way.
 */
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.material3.OutlinedTextFieldKt;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.input.VisualTransformation;

/**
 * {@code @Composable} bridge around OutlinedTextFieldKt.f / TextFieldKt.e.
 * Holds the text field call parameters and the trailing flag values passed on to them.
 */
public final class TextFieldContentLambda implements Function2 {
  // 0 = outlined, otherwise filled (TextField)
  public final int kind;

  public final String value;
  public final Function1 onValueChange;
  public final Modifier modifier;
  public final boolean enabled;
  public final boolean readOnly;
  public final TextStyle textStyle;
  public final Function2 label;
  public final Function2 placeholder;
  public final Function2 leadingIcon;
  public final Function2 trailingIcon;
  public final Function2 prefix;
  public final Function2 suffix;
  public final Function2 supportingText;
  public final boolean isError;
  public final VisualTransformation visualTransformation;
  public final KeyboardOptions keyboardOptions;
  public final KeyboardActions keyboardActions;
  public final boolean singleLine;
  /**
   * No bounds check happens here. maxLines and minLines reach the helper exactly as given.
   */
  public final int maxLines;
  public final int minLines;
  public final MutableInteractionSource interactionSource;
  public final Shape shape;
  public final TextFieldColors colors;

  /**
   * Four int flag words passed after colors and never read by this class. Their order must match
   * the helper's parameter order.
   */
  public final int changedFlagsA;
  public final int changedFlagsB;
  public final int changedFlagsC;
  public final int changedFlagsD;

  /**
   * kind is taken last but stored first. Since the four flag words and kind are all int, passing
   * them in a swapped order still compiles and silently changes the call.
   */
  public TextFieldContentLambda(
      String value,
      Function1 onValueChange,
      Modifier modifier,
      boolean enabled,
      boolean readOnly,
      TextStyle textStyle,
      Function2 label,
      Function2 placeholder,
      Function2 leadingIcon,
      Function2 trailingIcon,
      Function2 prefix,
      Function2 suffix,
      Function2 supportingText,
      boolean isError,
      VisualTransformation visualTransformation,
      KeyboardOptions keyboardOptions,
      KeyboardActions keyboardActions,
      boolean singleLine,
      int maxLines,
      int minLines,
      MutableInteractionSource interactionSource,
      Shape shape,
      TextFieldColors colors,
      int changedFlagsA,
      int changedFlagsB,
      int changedFlagsC,
      int changedFlagsD,
      int kind
  ) {
    this.kind = kind;
    this.value = value;
    this.onValueChange = onValueChange;
    this.modifier = modifier;
    this.enabled = enabled;
    this.readOnly = readOnly;
    this.textStyle = textStyle;
    this.label = label;
    this.placeholder = placeholder;
    this.leadingIcon = leadingIcon;
    this.trailingIcon = trailingIcon;
    this.prefix = prefix;
    this.suffix = suffix;
    this.supportingText = supportingText;
    this.isError = isError;
    this.visualTransformation = visualTransformation;
    this.keyboardOptions = keyboardOptions;
    this.keyboardActions = keyboardActions;
    this.singleLine = singleLine;
    this.maxLines = maxLines;
    this.minLines = minLines;
    this.interactionSource = interactionSource;
    this.shape = shape;
    this.colors = colors;
    this.changedFlagsA = changedFlagsA;
    this.changedFlagsB = changedFlagsB;
    this.changedFlagsC = changedFlagsC;
    this.changedFlagsD = changedFlagsD;
  }

  @Override
  public final Object invoke(Object arg0, Object arg1) {
    final Composer composer = (Composer) arg0;
    // This int is forwarded as the helper's final argument. A null arg1 throws on unboxing before
    // either helper runs.
    final int $composer = (Integer) arg1;
    // Only exactly 0 picks the outlined field. Any other value, including a negative one, builds
    // the filled one below.
    if (kind == 0) {
      return OutlinedTextFieldKt.f(value, onValueChange, modifier, enabled, readOnly, textStyle,
          label, placeholder, leadingIcon, trailingIcon, prefix, suffix, supportingText, isError,
          visualTransformation, keyboardOptions, keyboardActions, singleLine, maxLines, minLines,
          interactionSource, shape, colors, changedFlagsA, changedFlagsB, changedFlagsC,
          changedFlagsD, composer, $composer);
    }
    return androidx.compose.material3.TextFieldKt.e(value, onValueChange, modifier, enabled,
        readOnly, textStyle, label, placeholder, leadingIcon, trailingIcon, prefix, suffix,
        supportingText, isError, visualTransformation, keyboardOptions, keyboardActions,
        singleLine, maxLines, minLines, interactionSource, shape, colors, changedFlagsA,
        changedFlagsB, changedFlagsC, changedFlagsD, composer, $composer);
  }
}
