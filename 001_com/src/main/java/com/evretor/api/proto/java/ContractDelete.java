/*
 * Supplies the descriptor and reflection accessor table for the contract-deletion transaction body
 * message, built once during static initialization. The version check runs first. The serialized
 * descriptor is then parsed against the basic-types dependency, and the single message type at
 * index 0 gets its accessor table.
 */
package com.evretor.api.proto.java;

import com.google.protobuf.GeneratedFile;
import com.google.protobuf.RuntimeVersion;

public final class ContractDelete extends
    GeneratedFile {
  private ContractDelete() {}
  static {
    // Throws during class initialization if the protobuf runtime on the classpath is incompatible
    // with the declared 4.34.1 gencode version.
    RuntimeVersion.validateProtobufGencodeVersion(
      RuntimeVersion.RuntimeDomain.PUBLIC,
      /* major= */ 4,
      /* minor= */ 34,
      /* patch= */ 1,
      /* suffix= */ "",
      "ContractDelete");
  }
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }

  /**
   * Both overloads end in the empty Lite variant, because this file registers no extensions.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistry registry) {
    registerAllExtensions(
        (com.google.protobuf.ExtensionRegistryLite) registry);
  }
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_proto_ContractDeleteTransactionBody_descriptor;
  static final
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_proto_ContractDeleteTransactionBody_fieldAccessorTable;

  public static com.google.protobuf.Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  private static final com.google.protobuf.Descriptors.FileDescriptor
      descriptor;
  static {
    String[] descriptorData = {
      "\n\036services/contract_delete.proto\022\005proto\032" +
      "\032services/basic_types.proto\"\316\001\n\035Contract" +
      "DeleteTransactionBody\022%\n\ncontractID\030\001 \001(" +
      "\0132\021.proto.ContractID\022-\n\021transferAccountI" +
      "D\030\002 \001(\0132\020.proto.AccountIDH\000\022/\n\022transferC" +
      "ontractID\030\003 \001(\0132\021.proto.ContractIDH\000\022\031\n\021" +
      "permanent_removal\030\004 \001(\010B\013\n\tobtainersB&\n" +
      "\"com.evretor.api.proto.javaP\001b\006p" +
      "roto3"
    };
    descriptor = com.google.protobuf.Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new com.google.protobuf.Descriptors.FileDescriptor[] {
          com.evretor.api.proto.java.BasicTypes.getDescriptor(),
        });
    // Index 0 is the first message type in the parsed descriptor. This field must be assigned
    // before the accessor table that reads it.
    internal_static_proto_ContractDeleteTransactionBody_descriptor =
      getDescriptor().getMessageType(0);
    // Field names come first in declaration order, then oneof names. The runtime finds getters and
    // setters on the message class by these names.
    internal_static_proto_ContractDeleteTransactionBody_fieldAccessorTable = new com.google
      .protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_proto_ContractDeleteTransactionBody_descriptor,
        new java.lang.String[] { "ContractID", "TransferAccountID", "TransferContractID", "PermanentRemoval", "Obtainers", });
    descriptor.resolveAllFeaturesImmutable();
    // The result is discarded; the call only makes sure the dependency class has been initialized.
    com.evretor.api.proto.java.BasicTypes.getDescriptor();
  }

  // @@protoc_insertion_point(outer_class_scope)
}
