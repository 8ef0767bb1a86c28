package unnamed;

import java.io.BufferedOutputStream;

import kotlin.jvm.functions.Function0;

/**
 * Where ApkExporter writes one export: the name actually used, the stream to fill, and the steps
 * that publish the finished file (commit) or discard a partial one (abort).
 */
public final class ExportTarget {
    public final String fileName;
    public final BufferedOutputStream output;
    public final Function0 commit;
    public final Function0 abort;

    public ExportTarget(String fileName, BufferedOutputStream output, Function0 commit, Function0 abort) {
        this.fileName = fileName;
        this.output = output;
        this.commit = commit;
        this.abort = abort;
    }
}
