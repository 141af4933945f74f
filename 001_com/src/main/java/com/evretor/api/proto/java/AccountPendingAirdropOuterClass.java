/*
 * Builds, at class load, the protobuf descriptor for the AccountPendingAirdrop message, using the
 * same steps as the account file: a runtime version check, parsing of the embedded descriptor
 * against BasicTypes, then one descriptor and accessor table pair for the file's single message.
 */
package com.evretor.api.proto.java;

public final class AccountPendingAirdropOuterClass extends com.google.protobuf.GeneratedFile {
  private AccountPendingAirdropOuterClass() {}
  static {
    // Runs first, so an incompatible protobuf runtime makes class loading fail before any
    // descriptor is parsed.
    com.google.protobuf.RuntimeVersion.validateProtobufGencodeVersion(
      com.google.protobuf.RuntimeVersion.RuntimeDomain.PUBLIC,
      /* major= */ 4,
      /* minor= */ 34,
      /* patch= */ 1,
      /* suffix= */ "",
      "AccountPendingAirdropOuterClass");
  }
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }

  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistry registry) {
    registerAllExtensions(
        (com.google.protobuf.ExtensionRegistryLite) registry);
  }
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_proto_AccountPendingAirdrop_descriptor;
  static final
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_proto_AccountPendingAirdrop_fieldAccessorTable;
  private static final com.google.protobuf.Descriptors.FileDescriptor
      descriptor;
  static {
    java.lang.String[] descriptorData = {
        "\n2services/state/token/account_pending_" +
        "airdrop.proto\022\005proto\032\032services/basic_typ" +
        "es.proto\"\264\001\n\025AccountPendingAirdrop\0229\n\025pe" +
        "nding_airdrop_value\030\001 \001(\0132\032.proto.Pendin" +
        "gAirdropValue\0221\n\020previous_airdrop\030\002 \001(\0132" +
        "\027.proto.PendingAirdropId\022-\n\014next_airdrop" +
        "\030\003 \001(\0132\027.proto.PendingAirdropIdB&\n\"com.h" +
        "ederahashgraph.api.proto.javaP\001b\006proto3"
    };
    // BasicTypes must be initialised first, because the message's three fields refer to types
    // declared there.
    descriptor = com.google.protobuf.Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new com.google.protobuf.Descriptors.FileDescriptor[] {
          com.evretor.api.proto.java.BasicTypes.getDescriptor(),
        });
    // Index 0 because the file declares only this one message.
    internal_static_proto_AccountPendingAirdrop_descriptor =
      getDescriptor().getMessageType(0);
    // These names must follow the field order of the descriptor, so the reflection layer binds
    // each name to its generated accessors.
    internal_static_proto_AccountPendingAirdrop_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_proto_AccountPendingAirdrop_descriptor,
        new java.lang.String[] { "PendingAirdropValue", "PreviousAirdrop", "NextAirdrop", });
    descriptor.resolveAllFeaturesImmutable();
    // Only ensures BasicTypes is initialised; the result is not used.
    com.evretor.api.proto.java.BasicTypes.getDescriptor();
  }

  public static com.google.protobuf.Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
}
