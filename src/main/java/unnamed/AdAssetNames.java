package unnamed;

/** Names of native ad assets. */
public final class AdAssetNames {
    /** The media-video assets of content, app-install and unified native ads: a click on one opens the ad. */
    public static final NameList CLICK_ASSETS = new NameList("1009", "2011", "3010");

    private AdAssetNames() {
    }
}
