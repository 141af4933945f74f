/*
 * Builds, once when the class loads, a protobuf file descriptor from an embedded serialized form
 * and links it against the descriptors of four dependency files. getDescriptor then exposes that
 * descriptor to callers. The static block also takes the file's first message type and builds a
 * reflection field accessor table over its two fields. Both extension registration overloads add
 * nothing, because the Lite overload has an empty body.
 */
package com.evretor.api.proto.java;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.WrappersProto;

public final class TokenUpdateNft {

    private TokenUpdateNft() {}

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
        // The upcast sends this call to the Lite overload, so both overloads share the same
        // behavior.
        registerAllExtensions((ExtensionRegistryLite) registry);
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    static final com.google.protobuf.Descriptors.Descriptor
            internal_static_proto_TokenUpdateNftTransactionBody_descriptor;
    static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
            internal_static_proto_TokenUpdateNftTransactionBody_fieldAccessorTable;

    private static Descriptors.FileDescriptor descriptor;
    static {
        // Serialized descriptor bytes, split across concatenated literals; they are parsed as
        // protobuf data, not read as text.
        String[] descriptorData = {
                "\n\026token_update_nft.proto\022\005proto\032\021basic_t" +
                        "ypes.proto\032\016duration.proto\032\017timestamp.pr" +
                        "oto\032\036google/protobuf/wrappers.proto\"l\n\035T" +
                        "okenUpdateNftTransactionBody\022\034\n\006nft_id\030" +
                        "\001 \001(\0132\014.proto.NftID\022-\n\010metadata\030\002 \001(\0132\033" +
                        ".google.protobuf.BytesValueB&\n\"com.hede" +
                        "rahashgraph.api.proto.javaP\001b\006proto3"
        };
        // Each dependency's getDescriptor call runs before this file's descriptor is built, so
        // those dependency classes are initialized first.
        descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(
                descriptorData, new Descriptors.FileDescriptor[] {
                        com.evretor.api.proto.java.BasicTypes.getDescriptor(),
                        com.evretor.api.proto.java.DurationOuterClass.getDescriptor(),
                        com.evretor.api.proto.java.TimestampOuterClass.getDescriptor(),
                        com.google.protobuf.WrappersProto.getDescriptor(),
                });
        // Index 0 is the first message type declared in the file; the accessor table below needs
        // this field to be set first.
        internal_static_proto_TokenUpdateNftTransactionBody_descriptor =
                getDescriptor().getMessageTypes().get(0);
        // The accessor names are matched by name to generated getter and setter methods, in field
        // order, so they must stay aligned with the message's two fields.
        internal_static_proto_TokenUpdateNftTransactionBody_fieldAccessorTable = new
                com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
                internal_static_proto_TokenUpdateNftTransactionBody_descriptor,
                new String[] { "NftId", "Metadata", });
        com.evretor.api.proto.java.BasicTypes.getDescriptor();
        com.evretor.api.proto.java.DurationOuterClass.getDescriptor();
        com.evretor.api.proto.java.TimestampOuterClass.getDescriptor();
        com.google.protobuf.WrappersProto.getDescriptor();
    }
}
