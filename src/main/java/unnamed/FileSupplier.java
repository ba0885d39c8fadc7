package unnamed;

import java.io.File;

/** Gives a file, made on first use. */
public interface FileSupplier {
    File zza();
}
