/*
 * Walks one level of a directory: nextFile hands out the root, then the entries from
 * root.listFiles one at a time.
 */
package unnamed;

import java.io.File;

public final class FileTreeIterator extends FileWalkState {
    public File[] files;
    public int index;
    public boolean started;

    public FileTreeIterator(File root) {
        super(root);
    }

    // Returns the root first, then each of its direct children, then null.
    @Override // unnamed.FileWalkState
    public final File nextFile() {
        boolean started = this.started;
        File root = this.root;
        if (!started) {
            this.started = true;
            return root;
        }
        File[] files = this.files;
        if (files != null && this.index >= files.length) {
            return null;
        }
        // The listing is fetched on the second call, and a null or empty listing ends the walk.
        // After a null listing, files stays null, so each later call lists again.
        if (files == null) {
            files = root.listFiles();
            this.files = files;
            if (files == null || files.length == 0) {
                return null;
            }
        }
        return files[this.index++];
    }
}
