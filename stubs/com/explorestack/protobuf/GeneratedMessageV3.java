// Stand-in for the ad SDK's shaded protobuf runtime (com.explorestack.protobuf), which no registry
// serves. Each message wraps a protobuf-java Message built from a descriptor, so encoding and
// parsing are done by protobuf-java.
package com.explorestack.protobuf;

import com.google.protobuf.DescriptorProtos;
import com.google.protobuf.Descriptors;
import com.google.protobuf.DynamicMessage;
import com.google.protobuf.Message;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

public abstract class GeneratedMessageV3 {
    public final Message proto;

    protected GeneratedMessageV3(Message proto) {
        this.proto = proto;
    }

    public final byte[] toByteArray() {
        return proto.toByteArray();
    }

    protected final Descriptors.FieldDescriptor field(String name) {
        return proto.getDescriptorForType().findFieldByName(name);
    }

    protected final Object get(String name) {
        return proto.getField(field(name));
    }

    protected final boolean has(String name) {
        return proto.hasField(field(name));
    }

    protected final <T> T msg(String name, Function<Message, T> wrap) {
        return wrap.apply((Message) get(name));
    }

    protected final <T> List<T> list(String name, Function<Object, T> wrap) {
        List<T> out = new ArrayList<>();
        for (Object item : (List<?>) get(name)) {
            out.add(wrap.apply(item));
        }
        return out;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof GeneratedMessageV3 && proto.equals(((GeneratedMessageV3) other).proto);
    }

    @Override
    public int hashCode() {
        return proto.hashCode();
    }

    @Override
    public String toString() {
        return proto.toString();
    }

    static Object unwrap(Object value) {
        if (value instanceof GeneratedMessageV3) {
            return ((GeneratedMessageV3) value).proto;
        }
        if (value instanceof Builder) {
            return ((Builder<?>) value).builder.build();
        }
        return value;
    }

    /** Parses bytes into a message of the given type. */
    protected static Message parse(Descriptors.Descriptor type, byte[] bytes) throws InvalidProtocolBufferException {
        try {
            return DynamicMessage.parseFrom(type, bytes);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            // Only the message text is carried over, so the cause and any partly parsed message
            // are lost, whereas protobuf-java's exception can hold the unfinished message.
            throw new InvalidProtocolBufferException(e.getMessage());
        }
    }

    /**
     * Builds a file of messages. Each field is "name:type:number", with a trailing "*" on the
     * number for a repeated field; a type that starts with "." names a message.
     */
    protected static Descriptors.FileDescriptor file(String pkg, Descriptors.FileDescriptor[] imports,
                                                     DescriptorProtos.DescriptorProto... messages) {
        DescriptorProtos.FileDescriptorProto.Builder file = DescriptorProtos.FileDescriptorProto.newBuilder()
            .setName(pkg + ".proto").setPackage(pkg).setSyntax("proto3")
            .addDependency("google/protobuf/wrappers.proto").addDependency("google/protobuf/struct.proto")
            .addDependency("google/protobuf/timestamp.proto");
        for (DescriptorProtos.DescriptorProto message : messages) {
            file.addMessageType(message);
        }
        List<Descriptors.FileDescriptor> dependencies = new ArrayList<>(List.of(
            com.google.protobuf.WrappersProto.getDescriptor(), com.google.protobuf.StructProto.getDescriptor(),
            com.google.protobuf.TimestampProto.getDescriptor()));
        for (Descriptors.FileDescriptor dependency : imports) {
            file.addDependency(dependency.getName());
            dependencies.add(dependency);
        }
        try {
            return Descriptors.FileDescriptor.buildFrom(file.build(), dependencies.toArray(new Descriptors.FileDescriptor[0]));
        } catch (Descriptors.DescriptorValidationException e) {
            throw new IllegalStateException(e);
        }
    }

    protected static DescriptorProtos.DescriptorProto message(String name, String... fields) {
        DescriptorProtos.DescriptorProto.Builder message = DescriptorProtos.DescriptorProto.newBuilder().setName(name);
        for (String spec : fields) {
            String[] parts = spec.split(":");
            boolean repeated = parts[2].endsWith("*");
            DescriptorProtos.FieldDescriptorProto.Builder field = DescriptorProtos.FieldDescriptorProto.newBuilder()
                .setName(parts[0]).setNumber(Integer.parseInt(parts[2].replace("*", "")))
                .setLabel(repeated ? DescriptorProtos.FieldDescriptorProto.Label.LABEL_REPEATED
                    : DescriptorProtos.FieldDescriptorProto.Label.LABEL_OPTIONAL);
            if (parts[1].startsWith(".")) {
                field.setType(DescriptorProtos.FieldDescriptorProto.Type.TYPE_MESSAGE).setTypeName(parts[1]);
            } else {
                field.setType(DescriptorProtos.FieldDescriptorProto.Type.valueOf("TYPE_" + parts[1].toUpperCase()));
            }
            message.addField(field);
        }
        return message.build();
    }

    public abstract static class Builder<B extends Builder<B>> {
        public final Message.Builder builder;

        protected Builder(Message.Builder builder) {
            this.builder = builder;
        }

        protected Builder(Descriptors.Descriptor type) {
            this(DynamicMessage.newBuilder(type));
        }

        @SuppressWarnings("unchecked")
        protected final B set(String name, Object value) {
            builder.setField(builder.getDescriptorForType().findFieldByName(name), unwrap(value));
            return (B) this;
        }

        @SuppressWarnings("unchecked")
        protected final B add(String name, Iterable<?> values) {
            Descriptors.FieldDescriptor field = builder.getDescriptorForType().findFieldByName(name);
            for (Object value : values) {
                builder.addRepeatedField(field, unwrap(value));
            }
            return (B) this;
        }

        protected final Message proto() {
            return builder.build();
        }
    }
}
