package unnamed;

import java.lang.reflect.Constructor;

/** Loads an optional extension's constructor; a ClassNotFoundException means it is not there. */
public interface ExtensionLoader {
    Constructor zza() throws ClassNotFoundException, NoSuchMethodException;
}
