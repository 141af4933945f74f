/*
 * Builds and exposes the protobuf file descriptor for a transaction-body message holding one
 * repeated "PendingAirdrops" field, whose element type comes from the BasicTypes descriptor.
 * Static initializers run once at class load: a runtime version check, then descriptor
 * construction, then the message descriptor and its reflection accessor table.
 */
package com.evretor.api.proto.java;

public final class TokenClaimAirdrop extends com.google.protobuf.GeneratedFile {
  private TokenClaimAirdrop() {}
  static {
    // Class loading fails here if the protobuf runtime is incompatible with the version numbers
    // given.
    com.google.protobuf.RuntimeVersion.validateProtobufGencodeVersion(
      com.google.protobuf.RuntimeVersion.RuntimeDomain.PUBLIC,
      /* major= */ 4,
      /* minor= */ 34,
      /* patch= */ 1,
      /* suffix= */ "",
      "TokenClaimAirdrop");
  }
  /**
   * Nothing is registered because no extensions are declared; the full-registry overload only
   * delegates here.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }

  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistry registry) {
    registerAllExtensions(
        (com.google.protobuf.ExtensionRegistryLite) registry);
  }
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_proto_TokenClaimAirdropTransactionBody_descriptor;
  static final 
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_proto_TokenClaimAirdropTransactionBody_fieldAccessorTable;

  public static com.google.protobuf.Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  private static final com.google.protobuf.Descriptors.FileDescriptor
      descriptor;
  static {
    // BasicTypes must be listed as a dependency so the referenced element type resolves.
    descriptor = com.google.protobuf.Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(new java.lang.String[] {
      "\n\"services/token_claim_airdrop.proto\022\005p" +
      "roto\032\032services/basic_types.proto\"U\n TokenC" +
      "laimAirdropTransactionBody\0221\n\020pending_ai" +
      "rdrops\030\001 \003(\0132\027.proto.PendingAirdropIdB&\n\"" +
      "com.evretor.api.proto.javaP\001b\006pr" +
      "oto3"
    }, new com.google.protobuf.Descriptors.FileDescriptor[] {
        com.evretor.api.proto.java.BasicTypes.getDescriptor(),
    });
    // Index 0 is the only message type the descriptor defines.
    internal_static_proto_TokenClaimAirdropTransactionBody_descriptor =
      getDescriptor().getMessageType(0);
    // Accessor names match descriptor fields by position, so this single entry covers the single
    // field.
    internal_static_proto_TokenClaimAirdropTransactionBody_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_proto_TokenClaimAirdropTransactionBody_descriptor,
        new java.lang.String[] { "PendingAirdrops", });
    descriptor.resolveAllFeaturesImmutable();
    // Calling this forces BasicTypes to finish its own static initialization.
    com.evretor.api.proto.java.BasicTypes.getDescriptor();
  }

  // @@protoc_insertion_point(outer_class_scope)
}
