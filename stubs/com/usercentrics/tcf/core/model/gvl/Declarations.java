// Stand-in for Usercentrics' TCF declarations model (the purposes and features texts of one language).
package com.usercentrics.tcf.core.model.gvl;

import java.util.Map;

public final class Declarations {
    public final String language;
    public final Map<String, String> purposes;

    public Declarations(String language, Map<String, String> purposes) {
        this.language = language;
        this.purposes = purposes;
    }
}
