/*
 * Builds the protobuf file descriptor for an NFT info query and its response once, at class load,
 * and exposes per-message descriptors and reflection accessor tables through getDescriptor and
 * package-private static fields. One static block first checks the protobuf runtime against the
 * expected version. A second block parses the embedded descriptor data, links it to four
 * dependency descriptors, and then fetches three message types by position.
 */
package com.evretor.api.proto.java;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedFile;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.RuntimeVersion;

/**
 * Outer class holding the file descriptor for {@code services/token_get_nft_info.proto}.
 */
public final class TokenGetNftInfo extends GeneratedFile {
  private TokenGetNftInfo() {}
  static {
    // Throws during class initialization if the linked protobuf runtime is incompatible with the
    // stated version, so a mismatch shows up before any descriptor is built.
    RuntimeVersion.validateProtobufGencodeVersion(
      RuntimeVersion.RuntimeDomain.PUBLIC,
      /* major= */ 4,
      /* minor= */ 34,
      /* patch= */ 1,
      /* suffix= */ "",
      "TokenGetNftInfo");
  }
  /**
   * This file declares no extensions, so registration does nothing.
   */
  public static void registerAllExtensions(
      ExtensionRegistryLite registry) {
  }

  public static void registerAllExtensions(
      ExtensionRegistry registry) {
    // The cast sends the full registry to the lite overload, so registrations live in one place.
    registerAllExtensions(
        (ExtensionRegistryLite) registry);
  }
  static final Descriptors.Descriptor
    internal_static_proto_TokenGetNftInfoQuery_descriptor;
  static final 
    GeneratedMessage.FieldAccessorTable
      internal_static_proto_TokenGetNftInfoQuery_fieldAccessorTable;
  static final Descriptors.Descriptor
    internal_static_proto_TokenNftInfo_descriptor;
  static final 
    GeneratedMessage.FieldAccessorTable
      internal_static_proto_TokenNftInfo_fieldAccessorTable;
  static final Descriptors.Descriptor
    internal_static_proto_TokenGetNftInfoResponse_descriptor;
  static final 
    GeneratedMessage.FieldAccessorTable
      internal_static_proto_TokenGetNftInfoResponse_fieldAccessorTable;

  public static Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  private static final Descriptors.FileDescriptor
      descriptor;
  static {
    String[] descriptorData = {
      "\n!services/token_get_nft_info.proto\022\005pr" +
      "oto\032\032services/basic_types.proto\032\033servic" +
      "es/query_header.proto\032\036services/response" +
      "_header.proto\032\030services/timestamp.proto\"" +
      "W\n\024TokenGetNftInfoQuery\022\"\n\006header\030\001 \001(\013" +
      "2\022.proto.QueryHeader\022\033\n\005nftID\030\002 \001(\0132\014.pr" +
      "oto.NftID\"\303\001\n\014TokenNftInfo\022\033\n\005nftID\030\001 \001" +
      "(\0132\014.proto.NftID\022#\n\taccountID\030\002 \001(\0132\020.p" +
      "roto.AccountID\022&\n\014creationTime\030\003 \001(\0132\020.p" +
      "roto.Timestamp\022\020\n\010metadata\030\004 \001(\014\022\021\n\tledg" +
      "er_id\030\005 \001(\014\022$\n\nspender_id\030\006 \001(\0132\020.proto." +
      "AccountID\"b\n\027TokenGetNftInfoResponse\022%\n\006" +
      "header\030\001 \001(\0132\025.proto.ResponseHeader\022 \n\003n" +
      "ft\030\002 \001(\0132\023.proto.TokenNftInfoB&\n\"com.hed" +
      "erahashgraph.api.proto.javaP\001b\006proto3"
    };
    // The dependency array must supply every file the serialized data imports. Calling
    // getDescriptor on each one forces those classes to initialize first.
    descriptor =
      Descriptors.FileDescriptor
        .internalBuildGeneratedFileFrom(descriptorData,
          new Descriptors.FileDescriptor[] {
            BasicTypes.getDescriptor(),
            QueryHeaderOuterClass.getDescriptor(),
            ResponseHeaderOuterClass.getDescriptor(),
            TimestampOuterClass.getDescriptor(),
          });
    // getMessageTypes lists messages in file order, so each index used here must match the
    // position of the message named by its field.
    internal_static_proto_TokenGetNftInfoQuery_descriptor =
      getDescriptor().getMessageTypes().get(0);
    internal_static_proto_TokenGetNftInfoQuery_fieldAccessorTable = new
      GeneratedMessage.FieldAccessorTable(
        internal_static_proto_TokenGetNftInfoQuery_descriptor,
        new String[] { "Header", "NftID", });
    internal_static_proto_TokenNftInfo_descriptor =
      getDescriptor().getMessageTypes().get(1);
    internal_static_proto_TokenNftInfo_fieldAccessorTable = new
      GeneratedMessage.FieldAccessorTable(
        internal_static_proto_TokenNftInfo_descriptor,
        new String[] { "NftID", "AccountID", "CreationTime", "Metadata", "LedgerId", "SpenderId", });
    internal_static_proto_TokenGetNftInfoResponse_descriptor =
      getDescriptor().getMessageTypes().get(2);
    internal_static_proto_TokenGetNftInfoResponse_fieldAccessorTable = new
      GeneratedMessage.FieldAccessorTable(
        internal_static_proto_TokenGetNftInfoResponse_descriptor,
        new String[] { "Header", "Nft", });
    // Resolves feature settings for the whole file only after all three tables exist.
    descriptor.resolveAllFeaturesImmutable();
    // The results are discarded. These calls only make sure each dependency class is initialized
    // together with this one.
    BasicTypes.getDescriptor();
    QueryHeaderOuterClass.getDescriptor();
    ResponseHeaderOuterClass.getDescriptor();
    TimestampOuterClass.getDescriptor();
  }

  // @@protoc_insertion_point(outer_class_scope)
}
