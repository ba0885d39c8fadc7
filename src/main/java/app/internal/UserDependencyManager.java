package app.internal;

import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;

/**
 * The dependencies of one user: the disk cache of the user's stored values. The cache keeps its
 * values in a journal in the user's folder, one "key=value" line a value (the value URL-encoded in
 * UTF-8, so that any text fits the journal's ASCII line), a later line for a key replacing the earlier one.
 */
public final class UserDependencyManager {
    public final HashMap<String, String> diskCache = new HashMap<>();
    private final File journal;

    public UserDependencyManager(File userDirectory) {
        this.journal = new File(userDirectory, "disk_cache.journal");
        // A user with no stored values starts with an empty cache.
        if(this.journal.exists()) {
            try(LineReader reader = new LineReader(new FileInputStream(this.journal), CharsetConstants.SUPPORTED)) {
                while(true) {
                    String line = reader.readLine();
                    int separator = line.indexOf('=');
                    if(separator > 0) {
                        this.diskCache.put(line.substring(0, separator), URLDecoder.decode(line.substring(separator + 1), StandardCharsets.UTF_8));
                    }
                }
            }
            catch(EOFException end) {
                // The journal ends here; a last line that a write left without its LF is dropped.
            }
            catch(IOException e) {
                throw new IllegalStateException("Cannot read " + this.journal, e);
            }
        }
    }

    /** Stores the value and appends it to the journal, on a line of its own after a torn last line. */
    public final void put(String key, String value) {
        this.journal.getParentFile().mkdirs();
        try(RandomAccessFile out = new RandomAccessFile(this.journal, "rw")) {
            long length = out.length();
            String line = key + "=" + URLEncoder.encode(value, StandardCharsets.UTF_8) + "\n";
            if(length > 0) {
                out.seek(length - 1);
                if(out.read() != '\n') {
                    line = "\n" + line;
                }
            }
            out.write(line.getBytes(CharsetConstants.SUPPORTED));
        }
        catch(IOException e) {
            throw new IllegalStateException("Cannot write " + this.journal, e);
        }
        this.diskCache.put(key, value);
    }
}
