package unnamed;

public final class ProtoMessageBuilder extends GeneratedBuilderBase {
    public ProtoMessageBuilder(GeneratedMessageBase protoMessage) {
        super(protoMessage);
    }
}
