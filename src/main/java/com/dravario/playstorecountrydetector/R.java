package com.dravario.playstorecountrydetector;

public final class R {
    private R() {
    }
}
