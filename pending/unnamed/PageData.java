/*
 * Holds a page class, its title and a home flag. equals and hashCode use all three, and toString
 * adds fixed titleRes, showMenu and useCatch values.
 */
package unnamed;

public final class PageData {
    public final Class page;
    public String title;
    public final boolean isHome;

    public PageData(int flags, Class page) {
        // isHome stays true unless bit 8 of the flags is set
        boolean isHome = (flags & 8) == 0;
        this.page = page;
        this.title = null;
        this.isHome = isHome;
        // The title always starts as the class's simple name, and a later write to the public
        // field replaces it.
        this.title = page.getSimpleName();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof PageData) {
            PageData pageData = (PageData) obj;
            if (!ho0.c(this.page, pageData.page) || !ho0.c(this.title, pageData.title) || this.isHome != pageData.isHome) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.page.hashCode() * 31;
        String str = this.title;
        // The constants -1 and false stand for the same fixed titleRes, showMenu and useCatch
        // values that toString prints, so only page, title and isHome can make two hashes differ.
        // Because title is mutable and hashed, changing it also changes the hash of an instance
        // already stored in a hash-based collection.
        return Boolean.hashCode(false) + HashCombiner.combineBooleanHash(HashCombiner.combineBooleanHash(VectorHelpers.combineIntHash(-1, (hashCode + (str == null ? 0 : str.hashCode())) * 31, 31), 31, this.isHome), 31, false);
    }

    @Override
    public final String toString() {
        Class page = this.page;
        String title = this.title;
        boolean isHome = this.isHome;
        StringBuilder sb = new StringBuilder("PageData(page=");
        sb.append(page);
        sb.append(", title=");
        sb.append(title);
        sb.append(", titleRes=");
        sb.append(-1);
        sb.append(", isHome=");
        sb.append(isHome);
        sb.append(", showMenu=");
        sb.append(false);
        sb.append(", useCatch=");
        sb.append(false);
        sb.append(")");
        return sb.toString();
    }
}
