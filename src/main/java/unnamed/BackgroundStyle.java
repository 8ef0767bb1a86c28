package unnamed;

/**
 * Background of a RoundedEditText: NORMAL is the plain rounded field, FOCUSED adds the animated
 * accent outline.
 */
public enum BackgroundStyle {
    NORMAL,
    FOCUSED
}
