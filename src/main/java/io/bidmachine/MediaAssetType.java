package io.bidmachine;

/**
 * The media assets a native ad can need.
 */
public enum MediaAssetType {
    Icon, Image, Video
}
