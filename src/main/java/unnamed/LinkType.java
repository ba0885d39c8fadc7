/*
 * Three kinds of link element: link, button, and more-link button.
 */
package unnamed;

public enum LinkType {
    LINK,
    BUTTON,
    MORE_LINK_BUTTON
}
