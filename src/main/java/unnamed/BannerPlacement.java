package unnamed;

/** Where the settings place the consent banner. */
public enum BannerPlacement {
    SHEET, FULL, POPUP_BOTTOM, POPUP_CENTER
}
