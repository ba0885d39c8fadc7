package unnamed;

/** What the user did to close the consent dialog. */
public final class DismissResult {
}
