/*
 * Builds, when the class loads, a protobuf file descriptor from embedded serialized data that
 * depends on BasicTypes' descriptor. It then takes that descriptor's first message type and makes
 * a reflection accessor table for it. The two static blocks run in source order, so the runtime
 * version check comes before the descriptor is built. getDescriptor returns the finished
 * descriptor, and neither registration method adds any extensions.
 */
package com.evretor.api.proto.java;

import com.google.protobuf.GeneratedFile;
import com.google.protobuf.RuntimeVersion;

public final class SystemUndelete extends GeneratedFile {
  private SystemUndelete() {}
  static {
    // Checks that the protobuf runtime supports code built for version 4.34.1.
    RuntimeVersion.validateProtobufGencodeVersion(
      RuntimeVersion.RuntimeDomain.PUBLIC,
      /* major= */ 4,
      /* minor= */ 34,
      /* patch= */ 1,
      /* suffix= */ "",
      "SystemUndelete");
  }
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_proto_SystemUndeleteTransactionBody_descriptor;
  static final 
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_proto_SystemUndeleteTransactionBody_fieldAccessorTable;

  /**
   * The body is empty, so no extensions are ever added.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }

  /**
   * Upcasts and delegates to the lite overload, so both overloads do nothing.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistry registry) {
    registerAllExtensions(
        (com.google.protobuf.ExtensionRegistryLite) registry);
  }

  public static com.google.protobuf.Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  private static final com.google.protobuf.Descriptors.FileDescriptor
      descriptor;
  static {
    String[] descriptorData = {
      "\n\036services/system_undelete.proto\022\005proto\032\032" +
      "services/basic_types.proto\"o\n\035SystemUndel" +
      "eteTransactionBody\022\037\n\006fileID\030\001 \001(\0132\r.pro" +
      "to.FileIDH\000\022\'\n\ncontractID\030\002 \001(\0132\021.proto." +
      "ContractIDH\000B\004\n\002idB&\n\"com.hederahashgrap" +
      "h.api.proto.javaP\001b\006proto3"
    };
    // Parses the serialized data and resolves references to other files against BasicTypes'
    // descriptor.
    descriptor = com.google.protobuf.Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new com.google.protobuf.Descriptors.FileDescriptor[] {
          BasicTypes.getDescriptor(),
        });
    // Index 0 is the only message type this class reads.
    internal_static_proto_SystemUndeleteTransactionBody_descriptor =
      getDescriptor().getMessageType(0);
    // The table derives its accessor method names from these names, which must line up with the
    // message's fields and oneofs.
    internal_static_proto_SystemUndeleteTransactionBody_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_proto_SystemUndeleteTransactionBody_descriptor,
        new String[] { "FileID", "ContractID", "Id", });
    // Resolves feature settings once so they cannot change after initialization.
    descriptor.resolveAllFeaturesImmutable();
    BasicTypes.getDescriptor();
  }

  // @@protoc_insertion_point(outer_class_scope)
}
