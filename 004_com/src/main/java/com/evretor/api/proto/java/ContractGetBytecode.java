/*
 * Builds and exposes the protobuf descriptor for a file declaring two messages, a query for a
 * contract's bytecode and its response, which draw on basic types, query header and response
 * header descriptors. The static initializer checks the runtime version and builds the file
 * descriptor. It then takes each message descriptor by position, 0 for the query and 1 for the
 * response, and builds an accessor table for each. Both message descriptors and both tables depend
 * on the file descriptor being built first.
 */
package com.evretor.api.proto.java;

public final class ContractGetBytecode {
  private ContractGetBytecode() {
  }

  /**
   * The query message, at position 0 in the file's message types.
   */
  static final com.google.protobuf.Descriptors.Descriptor internal_static_proto_ContractGetBytecodeQuery_descriptor;
  static final com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_proto_ContractGetBytecodeQuery_fieldAccessorTable;
  /**
   * The response message, at position 1, so reordering the messages in the file would swap these
   * lookups.
   */
  static final com.google.protobuf.Descriptors.Descriptor internal_static_proto_ContractGetBytecodeResponse_descriptor;
  static final com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_proto_ContractGetBytecodeResponse_fieldAccessorTable;

  /**
   * Empty since no extensions are declared here.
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
    // Rejects an incompatible protobuf runtime before any descriptor is built, which also fails
    // class initialization.
    com.google.protobuf.RuntimeVersion.validateProtobufGencodeVersion(
        com.google.protobuf.RuntimeVersion.RuntimeDomain.PUBLIC, 4, 30, 2, "",
        ContractGetBytecode.class.getName());
    java.lang.String[] descriptorData = {
        "\n$services/contract_get_bytecode.proto\022\005" +
            "proto\032\032services/basic_types.proto\032\033servic" +
            "es/query_header.proto\032\036services/response_" +
            "header.proto\"e\n\030ContractGetBytecodeQuery\022" +
            "\"\n\006header\030\001 \001(\0132\022.proto.QueryHeader\022%\n\ncon" +
            "tractID\030\002 \001(\0132\021.proto.ContractID\"V\n\033Cont" +
            "ractGetBytecodeResponse\022%\n\006header\030\001 \001(\0132\025" +
            ".proto.ResponseHeader\022\020\n\010bytecode\030\006 \001(\014B&" +
            "\n\"com.evretor.api.proto.javaP\001b\006pr" +
            "oto3"
    };
    // The three dependency descriptors supply the types that the query and response fields refer
    // to.
    descriptor = com.google.protobuf.Descriptors.FileDescriptor
        .internalBuildGeneratedFileFrom(descriptorData,
            new com.google.protobuf.Descriptors.FileDescriptor[]{
                com.evretor.api.proto.java.BasicTypes.getDescriptor(),
                com.evretor.api.proto.java.QueryHeaderOuterClass.getDescriptor(),
                com.evretor.api.proto.java.ResponseHeaderOuterClass.getDescriptor(),
            });
    internal_static_proto_ContractGetBytecodeQuery_descriptor =
        getDescriptor().getMessageTypes().get(0);
    // Both tables begin with Header, but each resolves names against its own message descriptor,
    // so the shared name never clashes.
    internal_static_proto_ContractGetBytecodeQuery_fieldAccessorTable = new
        com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_proto_ContractGetBytecodeQuery_descriptor,
        new java.lang.String[]{"Header", "ContractID", });
    internal_static_proto_ContractGetBytecodeResponse_descriptor =
        getDescriptor().getMessageTypes().get(1);
    // Bytecode is looked up by name, so the table does not depend on that field's number.
    internal_static_proto_ContractGetBytecodeResponse_fieldAccessorTable = new
        com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_proto_ContractGetBytecodeResponse_descriptor,
        new java.lang.String[]{"Header", "Bytecode", });
    // Called once, after both accessor tables exist, to resolve and freeze the descriptor's
    // features.
    descriptor.resolveAllFeaturesImmutable();
    // These calls only ensure the three dependency classes are initialized, and their results are
    // discarded.
    com.evretor.api.proto.java.BasicTypes.getDescriptor();
    com.evretor.api.proto.java.QueryHeaderOuterClass.getDescriptor();
    com.evretor.api.proto.java.ResponseHeaderOuterClass.getDescriptor();
  }

}
