/*
 * Lists the path verbs Move, Line, Quadratic, Conic, Cubic and Close, followed by Done, in ordinal
 * order.
 */
package unnamed;

public enum PathVerb {
    Move,
    Line,
    Quadratic,
    Conic,
    Cubic,
    Close,
    Done,
}
