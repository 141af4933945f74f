/*
 * Builds and exposes the protobuf descriptor for one message describing contract deletion, which
 * depends only on the basic types descriptor. The static initializer checks the runtime version,
 * builds the file descriptor, then derives the message descriptor and its reflective accessor
 * table from it. All of this is in place before getDescriptor can first return.
 */
package com.evretor.api.proto.java;

public final class ContractDelete {
  private ContractDelete() {
  }

  /**
   * Index 0 of the file's message types, since the file declares only this one message.
   */
  static final com.google.protobuf.Descriptors.Descriptor internal_static_proto_ContractDeleteTransactionBody_descriptor;
  static final com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_proto_ContractDeleteTransactionBody_fieldAccessorTable;

  /**
   * Does nothing because this file declares no extensions.
   */
  public static void registerAllExtensions(com.google.protobuf.ExtensionRegistryLite registry) {
  }

  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistry registry) {
    registerAllExtensions(
        (com.google.protobuf.ExtensionRegistryLite) registry);
  }

  public static com.google.protobuf.Descriptors.FileDescriptor getDescriptor() {
    return descriptor;
  }

  private static com.google.protobuf.Descriptors.FileDescriptor descriptor;

  static {
    // Stops class initialization if the protobuf runtime is not compatible with 4.30.2.
    com.google.protobuf.RuntimeVersion.validateProtobufGencodeVersion(
        com.google.protobuf.RuntimeVersion.RuntimeDomain.PUBLIC, 4, 30, 2, "",
        ContractDelete.class.getName());
    java.lang.String[] descriptorData = {
        "\n\036services/contract_delete.proto\022\005proto\032\032" +
            "services/basic_types.proto\"\316\001\n\035ContractDe" +
            "leteTransactionBody\022%\n\ncontractID\030\001 \001(\0132\021" +
            ".proto.ContractID\022-\n\021transferAccountID\030\002 " +
            "\001(\0132\020.proto.AccountIDH\000\022/\n\022transferContr" +
            "actID\030\003 \001(\0132\021.proto.ContractIDH\000\022\031\n\021perma" +
            "nent_removal\030\004 \001(\010B\013\n\tobtainersB&\n\"com.he" +
            "derahashgraph.api.proto.javaP\001b\006proto3"
    };
    // Only one dependency is passed, so any type referenced from this file must come from
    // BasicTypes.
    descriptor = com.google.protobuf.Descriptors.FileDescriptor
        .internalBuildGeneratedFileFrom(descriptorData,
            new com.google.protobuf.Descriptors.FileDescriptor[]{
                com.evretor.api.proto.java.BasicTypes.getDescriptor(),
            });
    internal_static_proto_ContractDeleteTransactionBody_descriptor =
        getDescriptor().getMessageTypes().get(0);
    // The four field names come first, in field order; Obtainers, the last entry, is read as a
    // oneof name.
    internal_static_proto_ContractDeleteTransactionBody_fieldAccessorTable = new
        com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_proto_ContractDeleteTransactionBody_descriptor,
        new java.lang.String[]{"ContractID", "TransferAccountID", "TransferContractID",
                               "PermanentRemoval", "Obtainers", });
    // Freezes feature resolution only after the descriptor and accessor table are both set.
    descriptor.resolveAllFeaturesImmutable();
    com.evretor.api.proto.java.BasicTypes.getDescriptor();
  }

}
