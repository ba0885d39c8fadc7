package unnamed;

import java.io.File;

import kotlin.jvm.functions.Function0;

/**
 * Log text about a cached media file: kind 3 for a view being counted.
 */
public final class FileLogMessage implements Function0<String> {
    public final File file;
    public final int kind;

    public FileLogMessage(File file, int kind) {
        this.file = file;
        this.kind = kind;
    }

    @Override
    public String invoke() {
        return "Update view count of " + file.getName();
    }
}
