/*
 * Builds and holds the protobuf file descriptor for a token NFT query message and its response,
 * plus each message's descriptor and reflection accessor table, which message classes in this
 * package read through the package-private statics. All of it is set once, in static initializers,
 * when the class loads. Building the descriptor needs four other files' descriptors, obtained
 * first through their getDescriptor calls.
 */
package com.evretor.api.proto.java;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedFile;
import com.google.protobuf.RuntimeVersion;

public final class TokenGetNftInfos extends GeneratedFile  {
  private TokenGetNftInfos() {}
  static {
    // Runs before the descriptor block, so an incompatible protobuf runtime on the classpath fails
    // class loading here instead of producing a broken descriptor.
    RuntimeVersion.validateProtobufGencodeVersion(
      RuntimeVersion.RuntimeDomain.PUBLIC,
      /* major= */ 4,
      /* minor= */ 34,
      /* patch= */ 1,
      /* suffix= */ "",
      "TokenGetNftInfos");
  }
  /**
   * Empty because this file declares no extensions, so the call leaves any registry unchanged.
   */
  public static void registerAllExtensions(ExtensionRegistryLite registry) {
  }

  /**
   * Upcasts to reach the lite overload, which registers nothing.
   */
  public static void registerAllExtensions(ExtensionRegistry registry) {
    registerAllExtensions((ExtensionRegistryLite) registry);
  }

  private static final Descriptors.FileDescriptor descriptor;
  static {
    String[] descriptorData = {
      "\n\"services/token_get_nft_infos.proto\022\005p" +
      "roto\032\032services/basic_types.proto\032!servic" +
      "es/token_get_nft_info.proto\032\033services/qu" +
      "ery_header.proto\032\036services/response_head" +
      "er.proto\"x\n\025TokenGetNftInfosQuery\022\"\n\006hea" +
      "der\030\001 \001(\0132\022.proto.QueryHeader\022\037\n\007tokenID" +
      "\030\002 \001(\0132\016.proto.TokenID\022\r\n\005start\030\003 \001(\003\022\013" +
      "\n\003end\030\004 \001(\003\"\205\001\n\030TokenGetNftInfosResponse" +
      "\022%\n\006header\030\001 \001(\0132\025.proto.ResponseHeader\022" +
      "\037\n\007tokenID\030\002 \001(\0132\016.proto.TokenID\022!\n\004nfts" +
      "\030\003 \003(\0132\023.proto.TokenNftInfoB&\n\"com.evnovia" +
      "hashgraph.api.proto.javaP\001b\006proto3"
    };
    // Dependency descriptors resolve type references inside the serialized data; calling each
    // getDescriptor also forces that class's static initialization.
    descriptor = Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new Descriptors.FileDescriptor[] {
          com.evretor.api.proto.java.BasicTypes.getDescriptor(),
          com.evretor.api.proto.java.TokenGetNftInfo.getDescriptor(),
          com.evretor.api.proto.java.QueryHeaderOuterClass.getDescriptor(),
          com.evretor.api.proto.java.ResponseHeaderOuterClass.getDescriptor(),
        });
    // Index 0 is the query message and index 1 the response, following declaration order in the
    // data; reordering the messages there would mismatch these lookups.
    internal_static_proto_TokenGetNftInfosQuery_descriptor =
      getDescriptor().getMessageType(0);
    // The reflection layer uses these names to find accessor methods on the message and builder
    // classes, so they must match the message's fields.
    internal_static_proto_TokenGetNftInfosQuery_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        TokenGetNftInfos.internal_static_proto_TokenGetNftInfosQuery_descriptor,
        new java.lang.String[] { "Header", "TokenID", "Start", "End", });
    internal_static_proto_TokenGetNftInfosResponse_descriptor =
      getDescriptor().getMessageType(1);
    internal_static_proto_TokenGetNftInfosResponse_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        TokenGetNftInfos.internal_static_proto_TokenGetNftInfosResponse_descriptor,
        new java.lang.String[] { "Header", "TokenID", "Nfts", });
    // Runs only after both message descriptors are fetched, so each one's resolved features are
    // fixed.
    descriptor.resolveAllFeaturesImmutable();
    // Return values are discarded; these calls only ensure the dependency classes are initialized.
    com.evretor.api.proto.java.BasicTypes.getDescriptor();
    com.evretor.api.proto.java.TokenGetNftInfo.getDescriptor();
    com.evretor.api.proto.java.QueryHeaderOuterClass.getDescriptor();
    com.evretor.api.proto.java.ResponseHeaderOuterClass.getDescriptor();
  }

  public static Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  /**
   * Assigned exactly once in the static block above; package-private for message classes to use.
   */
  static final Descriptors.Descriptor
    internal_static_proto_TokenGetNftInfosQuery_descriptor;
  static final 
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_proto_TokenGetNftInfosQuery_fieldAccessorTable;
  static final Descriptors.Descriptor
    internal_static_proto_TokenGetNftInfosResponse_descriptor;
  static final 
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_proto_TokenGetNftInfosResponse_fieldAccessorTable;
}
