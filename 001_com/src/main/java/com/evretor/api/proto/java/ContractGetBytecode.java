/*
 * Holds the runtime descriptors for a bytecode query message and its matching response message,
 * built once during class initialization. After the version check, the serialized descriptor is
 * parsed against three dependency files. Each message type is then fetched by index and paired
 * with its own accessor table, and the query and response classes read these package-private
 * fields for reflection.
 */
package com.evretor.api.proto.java;

import com.google.protobuf.GeneratedFile;
import com.google.protobuf.RuntimeVersion;

public final class ContractGetBytecode extends
    GeneratedFile {
  private ContractGetBytecode() {}
  static {
    // Class initialization aborts with an exception if the linked runtime does not accept this
    // declared version, so no descriptor is built against an incompatible runtime.
    RuntimeVersion.validateProtobufGencodeVersion(
      RuntimeVersion.RuntimeDomain.PUBLIC,
      /* major= */ 4,
      /* minor= */ 34,
      /* patch= */ 1,
      /* suffix= */ "",
      "ContractGetBytecode");
  }
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }

  /**
   * Delegates to the Lite overload, which does nothing because this file declares no extensions.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistry registry) {
    registerAllExtensions(
        (com.google.protobuf.ExtensionRegistryLite) registry);
  }
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_proto_ContractGetBytecodeQuery_descriptor;
  static final
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_proto_ContractGetBytecodeQuery_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_proto_ContractGetBytecodeResponse_descriptor;
  static final
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_proto_ContractGetBytecodeResponse_fieldAccessorTable;

  public static com.google.protobuf.Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  private static final com.google.protobuf.Descriptors.FileDescriptor
      descriptor;
  static {
    String[] descriptorData = {
      "\n$services/contract_get_bytecode.proto\022\005" +
      "proto\032\032services/basic_types.proto\032\033servic" +
      "es/query_header.proto\032\036services/response_" +
      "header.proto\"e\n\030ContractGetBytecodeQuery" +
      "\022\"\n\006header\030\001 \001(\0132\022.proto.QueryHeader\022%\n\n" +
      "contractID\030\002 \001(\0132\021.proto.ContractID\"V\n\033C" +
      "ontractGetBytecodeResponse\022%\n\006header\030\001 \001" +
      "(\0132\025.proto.ResponseHeader\022\020\n\010bytecode\030\006 \001" +
      "(\014B&\n\"com.evretor.api.proto.java" +
      "P\001b\006proto3"
    };
    // The dependency descriptors are requested inside the array, so their classes finish
    // initializing before references to their types are linked.
    descriptor = com.google.protobuf.Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new com.google.protobuf.Descriptors.FileDescriptor[] {
          com.evretor.api.proto.java.BasicTypes.getDescriptor(),
          com.evretor.api.proto.java.QueryHeaderOuterClass.getDescriptor(),
          com.evretor.api.proto.java.ResponseHeaderOuterClass.getDescriptor(),
        });
    // The query fields take message index 0 and the response fields index 1. Swapping the indices
    // would pair each accessor table with the wrong message.
    internal_static_proto_ContractGetBytecodeQuery_descriptor =
      getDescriptor().getMessageType(0);
    internal_static_proto_ContractGetBytecodeQuery_fieldAccessorTable = new com.google
      .protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_proto_ContractGetBytecodeQuery_descriptor,
        new java.lang.String[] { "Header", "ContractID", });
    internal_static_proto_ContractGetBytecodeResponse_descriptor =
      getDescriptor().getMessageType(1);
    // Both tables start with a Header entry, but each resolves against its own message descriptor,
    // so the same name maps to different accessors.
    internal_static_proto_ContractGetBytecodeResponse_fieldAccessorTable = new com.google
      .protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_proto_ContractGetBytecodeResponse_descriptor,
        new java.lang.String[] { "Header", "Bytecode", });
    // Runs only after both message descriptors and tables exist, and resolves feature settings
    // across the whole file.
    descriptor.resolveAllFeaturesImmutable();
    com.evretor.api.proto.java.BasicTypes.getDescriptor();
    com.evretor.api.proto.java.QueryHeaderOuterClass.getDescriptor();
    com.evretor.api.proto.java.ResponseHeaderOuterClass.getDescriptor();
  }

  // @@protoc_insertion_point(outer_class_scope)
}
