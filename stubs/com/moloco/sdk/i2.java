// Stand-in for the Moloco ad SDK: the mediation adapters an app can carry.
package com.moloco.sdk;

public enum i2 {
    MAX,
    LEVEL_PLAY
}
