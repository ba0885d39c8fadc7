// Stand-in for the ad SDK's HTTP request methods (io.bidmachine.core).
package io.bidmachine.core;

public enum RequestMethod {
    Get, Post
}
