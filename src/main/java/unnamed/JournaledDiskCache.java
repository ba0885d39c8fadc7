package unnamed;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.Comparator;

import okio.BufferedSink;
import okio.Okio;

/**
 * A disk cache of files in one directory, kept under a size limit, with a journal that records each
 * removal and is rewritten from the directory's entries when it grows long.
 */
public final class JournaledDiskCache {
    private final File directory;
    private final long maxSize;
    private final File journal;
    public boolean initialized;
    public boolean closed;
    public boolean mostRecentTrimFailed;
    public boolean mostRecentRebuildFailed;
    public int operationsSinceRebuild;
    public BufferedSink journalWriter;

    public JournaledDiskCache(File directory, long maxSize) throws IOException {
        this.directory = directory;
        this.maxSize = maxSize;
        this.journal = new File(directory, "journal");
        directory.mkdirs();
        journalWriter = Okio.buffer(Okio.appendingSink(journal));
        initialized = true;
    }

    private File[] entries() {
        File[] files = directory.listFiles(file -> file.isFile() && !file.getName().startsWith("journal"));
        return files == null ? new File[0] : files;
    }

    /** Removes the least recently modified entries until the cache fits its size limit. */
    public void trimToSize() throws IOException {
        File[] files = entries();
        Arrays.sort(files, Comparator.comparingLong(File::lastModified));
        long size = 0;
        for (File file : files) {
            size += file.length();
        }
        for (int i = 0; i < files.length && size > maxSize; i++) {
            size -= files[i].length();
            if (!files[i].delete()) {
                throw new IOException("failed to delete " + files[i]);
            }
            journalWriter.writeUtf8("REMOVE " + files[i].getName() + "\n").flush();
            operationsSinceRebuild++;
        }
    }

    /** Rewrites the journal as one CLEAN line per entry. */
    public void rebuildJournal() throws IOException {
        journalWriter.close();
        File tmp = new File(directory, "journal.tmp");
        try {
            try (BufferedSink sink = Okio.buffer(Okio.sink(tmp))) {
                for (File file : entries()) {
                    sink.writeUtf8("CLEAN " + file.getName() + " " + file.length() + "\n");
                }
            }
            if (!tmp.renameTo(journal)) {
                throw new IOException("failed to rename " + tmp);
            }
        } finally {
            journalWriter = Okio.buffer(Okio.appendingSink(journal));
        }
        operationsSinceRebuild = 0;
    }
}
