package unnamed;

/** How the consent UI is shown. */
public enum UiVariant {
    SHEET, FULL, POPUP_BOTTOM, POPUP_CENTER
}
