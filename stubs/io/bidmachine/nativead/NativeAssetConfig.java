// Stand-in for the ad SDK's native asset configuration (io.bidmachine.nativead): which asset types
// an ad needs, and whether they are checked.
package io.bidmachine.nativead;

import io.bidmachine.MediaAssetType;

import java.util.EnumSet;
import java.util.Set;

public final class NativeAssetConfig {
    public final boolean validateAssets;
    public final Set<MediaAssetType> assetTypes;

    public NativeAssetConfig(boolean validateAssets, Set<MediaAssetType> assetTypes) {
        this.validateAssets = validateAssets;
        this.assetTypes = assetTypes.isEmpty() ? EnumSet.noneOf(MediaAssetType.class) : EnumSet.copyOf(assetTypes);
    }

    public boolean hasAssetType(MediaAssetType type) {
        return assetTypes.contains(type);
    }
}
