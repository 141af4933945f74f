/*
 * Builds the protobuf file descriptor for a contract records query and its response when the class
 * loads, linking it to four dependency descriptors. It also exposes the per-message descriptors
 * and field accessor tables that the message classes use for reflection. The first static block
 * checks the protobuf runtime before anything else runs. The second parses the embedded descriptor
 * data and then resolves both message types by index.
 */
package com.evretor.api.proto.java;

public final class ContractGetRecords extends com.google.protobuf.GeneratedFile {
  /**
   * The private constructor blocks instances, since only the static members are used.
   */
  private ContractGetRecords() {}
  static {
    // Throws during class initialization if the protobuf runtime on the classpath rejects the
    // declared version, so no descriptor is built against an incompatible library.
    com.google.protobuf.RuntimeVersion.validateProtobufGencodeVersion(
      com.google.protobuf.RuntimeVersion.RuntimeDomain.PUBLIC,
      /* major= */ 4,
      /* minor= */ 34,
      /* patch= */ 1,
      /* suffix= */ "",
      "ContractGetRecords");
  }
  /**
   * The body is empty because this file registers no extensions, but callers can still pass any
   * registry in the same way.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }

  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistry registry) {
    // The cast picks the lite overload, so this call delegates instead of calling itself.
    registerAllExtensions(
        (com.google.protobuf.ExtensionRegistryLite) registry);
  }
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_proto_ContractGetRecordsQuery_descriptor;
  static final 
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_proto_ContractGetRecordsQuery_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_proto_ContractGetRecordsResponse_descriptor;
  static final 
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_proto_ContractGetRecordsResponse_fieldAccessorTable;

  public static com.google.protobuf.Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  private static final com.google.protobuf.Descriptors.FileDescriptor
      descriptor;
  static {
    // The adjacent literals are joined into one serialized descriptor.
    String[] descriptorData = {
      "\n#services/contract_get_records.proto\022\005p" +
      "roto\032\032services/basic_types.proto\032!servic" +
      "es/transaction_record.proto\032\033services/qu" +
      "ery_header.proto\032\036services/response_heade" +
      "r.proto\"h\n\027ContractGetRecordsQuery\022\"\n\006he" +
      "ader\030\001 \001(\0132\022.proto.QueryHeader\022%\n\ncontra" +
      "ctID\030\002 \001(\0132\021.proto.ContractID:\002\030\001\"\231\001\n\032Co" +
      "ntractGetRecordsResponse\022%\n\006header\030\001 \001(\013" +
      "2\025.proto.ResponseHeader\022%\n\ncontractID\030\002 " +
      "\001(\0132\021.proto.ContractID\022)\n\007records\030\003 \003(\0132" +
      "\030.proto.TransactionRecord:\002\030\001B&\n\"com.hed" +
      "erahashgraph.api.proto.javaP\001b\006proto3"
    };
    // Passes the dependency descriptors so that type references in the parsed data can be resolved
    // against them.
    descriptor = com.google.protobuf.Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new com.google.protobuf.Descriptors.FileDescriptor[] {
          com.evretor.api.proto.java.BasicTypes.getDescriptor(),
          com.evretor.api.proto.java.TransactionRecordOuterClass.getDescriptor(),
          com.evretor.api.proto.java.QueryHeaderOuterClass.getDescriptor(),
          com.evretor.api.proto.java.ResponseHeaderOuterClass.getDescriptor(),
        });
    // Index 0 is the first message type in the descriptor. The accessor names are matched to
    // accessor methods, for example "ContractID" to getContractID.
    internal_static_proto_ContractGetRecordsQuery_descriptor =
      getDescriptor().getMessageType(0);
    internal_static_proto_ContractGetRecordsQuery_fieldAccessorTable = new 
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_proto_ContractGetRecordsQuery_descriptor,
        new String[] { "Header", "ContractID", });
    // Index 1 selects the second message type, and its table lists three accessor names.
    internal_static_proto_ContractGetRecordsResponse_descriptor =
      getDescriptor().getMessageType(1);
    internal_static_proto_ContractGetRecordsResponse_fieldAccessorTable = new 
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_proto_ContractGetRecordsResponse_descriptor,
        new String[] { "Header", "ContractID", "Records", });
    // Resolves the feature settings for every element in the file once both tables exist.
    descriptor.resolveAllFeaturesImmutable();
    // Calling each dependency's getDescriptor forces its class to initialize.
    com.evretor.api.proto.java.BasicTypes.getDescriptor();
    com.evretor.api.proto.java.TransactionRecordOuterClass.getDescriptor();
    com.evretor.api.proto.java.QueryHeaderOuterClass.getDescriptor();
    com.evretor.api.proto.java.ResponseHeaderOuterClass.getDescriptor();
  }

}
