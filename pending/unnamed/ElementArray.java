/*
 * Holds an ElementEntry array as an ElementProvider, storing the passed array reference without
 * copying it.
 */
package unnamed;

public final class ElementArray implements ElementProvider {
    public final ElementEntry[] elements;

    public ElementArray(ElementEntry[] elementEntryArray) {
        this.elements = elementEntryArray;
    }
}
