/*
 * Builds messages of one generated type from its default instance.
 */
package unnamed;

public final class OptionsMessageBuilder extends MessageBuilderBase {
    public OptionsMessageBuilder(GeneratedMessageBase defaultInstance) {
        super(defaultInstance);
    }
}
