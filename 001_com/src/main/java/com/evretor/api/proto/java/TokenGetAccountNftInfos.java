/*
 * Builds and holds the protobuf file descriptor for an account NFT info query message and its
 * response message, along with the reflection tables that link each message's fields to accessor
 * names. One static initializer checks runtime compatibility when the class loads. A second one
 * parses the embedded descriptor data against four dependency descriptors, picks both message
 * types by index and builds their field accessor tables. getDescriptor returns the finished
 * descriptor, and extension registration does nothing because no extensions are declared.
 */
package com.evretor.api.proto.java;

public final class TokenGetAccountNftInfos extends com.google.protobuf.GeneratedFile {
  private TokenGetAccountNftInfos() {}
  static {
    // Runs at class load, before the descriptor is built, so an incompatible protobuf runtime
    // fails with an exception here rather than at first message use.
    com.google.protobuf.RuntimeVersion.validateProtobufGencodeVersion(
      com.google.protobuf.RuntimeVersion.RuntimeDomain.PUBLIC,
      /* major= */ 4,
      /* minor= */ 34,
      /* patch= */ 1,
      /* suffix= */ "",
      "TokenGetAccountNftInfos");
  }
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }

  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistry registry) {
    // Widens to the lite overload, which is empty, so both overloads are no-ops.
    registerAllExtensions(
        (com.google.protobuf.ExtensionRegistryLite) registry);
  }
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_proto_TokenGetAccountNftInfosQuery_descriptor;
  static final 
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_proto_TokenGetAccountNftInfosQuery_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_proto_TokenGetAccountNftInfosResponse_descriptor;
  static final 
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_proto_TokenGetAccountNftInfosResponse_fieldAccessorTable;

  public static com.google.protobuf.Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  private static final com.google.protobuf.Descriptors.FileDescriptor
      descriptor;
  static {
    String[] descriptorData = {
      "\n*services/token_get_account_nft_infos.p" +
      "roto\022\005proto\032\032services/basic_types.proto\032" +
      "!services/token_get_nft_info.proto\032\033serv" +
      "ices/query_header.proto\032\036services/respon" +
      "se_header.proto\"\203\001\n\034TokenGetAccountNftIn" +
      "fosQuery\022\"\n\006header\030\001 \001(\0132\022.proto.QueryHe" +
      "ader\022#\n\taccountID\030\002 \001(\0132\020.proto.AccountI" +
      "D\022\r\n\005start\030\003 \001(\003\022\013\n\003end\030\004 \001(\003\"k\n\037TokenGe" +
      "tAccountNftInfosResponse\022%\n\006header\030\001 \001(\013" +
      "2\025.proto.ResponseHeader\022!\n\004nfts\030\002 \003(\0132\023." +
      "proto.TokenNftInfoB&\n\"com.hederahashgrap" +
      "h.api.proto.javaP\001b\006proto3"
    };
    // Parsing resolves message types referenced from the four dependency files, so their
    // descriptors are obtained first and passed in here.
    descriptor = com.google.protobuf.Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new com.google.protobuf.Descriptors.FileDescriptor[] {
          com.evretor.api.proto.java.BasicTypes.getDescriptor(),
          com.evretor.api.proto.java.TokenGetNftInfo.getDescriptor(),
          com.evretor.api.proto.java.QueryHeaderOuterClass.getDescriptor(),
          com.evretor.api.proto.java.ResponseHeaderOuterClass.getDescriptor(),
        });
    // Message types are indexed in declaration order, so index 0 and index 1 must stay paired with
    // the matching accessor tables.
    internal_static_proto_TokenGetAccountNftInfosQuery_descriptor =
      getDescriptor().getMessageType(0);
    // Reflection derives getter and setter names from these strings, in field order, so they must
    // match the message class's accessors.
    internal_static_proto_TokenGetAccountNftInfosQuery_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_proto_TokenGetAccountNftInfosQuery_descriptor,
        new java.lang.String[] { "Header", "AccountID", "Start", "End", });
    internal_static_proto_TokenGetAccountNftInfosResponse_descriptor =
      getDescriptor().getMessageType(1);
    internal_static_proto_TokenGetAccountNftInfosResponse_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_proto_TokenGetAccountNftInfosResponse_descriptor,
        new java.lang.String[] { "Header", "Nfts", });
    // Runs only after both accessor tables exist, as the last step that touches this file's own
    // descriptor.
    descriptor.resolveAllFeaturesImmutable();
    // Calling each dependency's getDescriptor again makes sure those classes have finished their
    // static initialization.
    com.evretor.api.proto.java.BasicTypes.getDescriptor();
    com.evretor.api.proto.java.TokenGetNftInfo.getDescriptor();
    com.evretor.api.proto.java.QueryHeaderOuterClass.getDescriptor();
    com.evretor.api.proto.java.ResponseHeaderOuterClass.getDescriptor();
  }

  // @@protoc_insertion_point(outer_class_scope)
}
