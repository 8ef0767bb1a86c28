/*
 * Value key: two instances are equal when key, title and entries all match, and a null field
 * equals only null. hashCode hashes the same three fields, so equal keys hash alike.
 */
package unnamed;

import java.util.List;
import java.util.Objects;

public final class TextGroupKey {
    public String key;
    public String title;
    public List entries;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TextGroupKey)) {
            return false;
        }
        TextGroupKey other = (TextGroupKey) obj;
        if (!Objects.equals(this.key, other.key) || !Objects.equals(this.title, other.title) || !Objects.equals(this.entries, other.entries)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.key, this.title, this.entries);
    }
}
