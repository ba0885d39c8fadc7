package unnamed;

import java.util.HashMap;

/** Reads the flags of an ad URL's parameters. */
public interface ParamHandler {
    void handleAdIdlessFlag(HashMap adUrl);
}
