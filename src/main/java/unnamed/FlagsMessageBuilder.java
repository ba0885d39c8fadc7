/*
 * A message builder started from the given default instance, adding nothing to its base.
 */
package unnamed;

public final class FlagsMessageBuilder extends MessageBuilderBase {
    public FlagsMessageBuilder(GeneratedMessageBase defaultInstance) {
        super(defaultInstance);
    }
}
