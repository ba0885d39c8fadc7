package unnamed;

/** How the consent banner's first layer is presented: as a bottom sheet, a dialog or full screen. */
public abstract class PresentationMode {
}
