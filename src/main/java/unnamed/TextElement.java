package unnamed;

/** Base of the nodes of a laid-out text. */
public abstract class TextElement {
}
