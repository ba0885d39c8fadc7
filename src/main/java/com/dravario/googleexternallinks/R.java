package com.dravario.googleexternallinks;

public final class R {
    private R() {
    }
}
