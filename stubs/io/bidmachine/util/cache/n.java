// Stand-in for the ad SDK's cache, as the repository's factory makes it.
package io.bidmachine.util.cache;

public final class n {
}
