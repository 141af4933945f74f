/*
 * Builds the protobuf schema for a sidecar file and its per-transaction records, and keeps the
 * reflection tables for those two message types. All state is static and built once, in the class
 * initializer. The runtime version is checked first. Next the file descriptor is parsed from
 * embedded data and linked to the timestamp and contract descriptors it depends on. Last, the
 * per-message descriptors and accessor tables are filled in.
 */
package com.evnovia.services.stream.proto;

public final class SidecarFileOuterClass extends com.google.protobuf.GeneratedFile {
  private SidecarFileOuterClass() {}

  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {}

  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistry registry) {
    // Delegates to the lite overload, which has an empty body, so nothing is ever registered.
    registerAllExtensions(
        (com.google.protobuf.ExtensionRegistryLite) registry);
  }

  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_proto_SidecarFile_descriptor;
  static final
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_proto_SidecarFile_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_proto_TransactionSidecarRecord_descriptor;
  static final
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_proto_TransactionSidecarRecord_fieldAccessorTable;

  public static com.google.protobuf.Descriptors.FileDescriptor
      getDescriptor() {
    // Non-null once the class has loaded, because the static block below assigns it.
    return descriptor;
  }
  private static final com.google.protobuf.Descriptors.FileDescriptor
      descriptor;
  static {
    // Throws at class load if the protobuf runtime on the classpath is older than the one this
    // code targets.
    com.google.protobuf.RuntimeVersion.validateProtobufGencodeVersion(
      com.google.protobuf.RuntimeVersion.RuntimeDomain.PUBLIC,
      /* major= */ 4,
      /* minor= */ 34,
      /* patch= */ 1,
      /* suffix= */ "",
      "SidecarFileOuterClass");
    // The serialized descriptor is split across concatenated literals and must stay byte-exact.
    java.lang.String[] descriptorData = {
      "\n\032streams/sidecar_file.proto\022\005proto\032\030serv" +
      "ices/timestamp.proto\032#streams/contract_s" +
      "tate_change.proto\032\035streams/contract_acti" +
      "on.proto\032\037streams/contract_bytecode.proto" +
      "\"G\n\013SidecarFile\0228\n\017sidecar_records\030\001 \003(\013" +
      "2\037.proto.TransactionSidecarRecord\"\375\001\n\030Tr" +
      "ansactionSidecarRecord\022-\n\023consensus_times" +
      "tamp\030\001 \001(\0132\020.proto.Timestamp\022\021\n\tmigratio" +
      "n\030\002 \001(\b\0224\n\rstate_changes\030\003 \001(\0132\033.proto.C" +
      "ontractStateChangesH\000\022)\n\007actions\030\004 \001(\0132\026" +
      ".proto.ContractActionsH\000\022+\n\010bytecode\030\005 \001" +
      "(\0132\027.proto.ContractBytecodeH\000B\021\n\017sidecar" +
      "_recordsB$\n com.evnovia.services.stream." +
      "protoP\001b\006proto3"
    };
    // The dependency descriptors are passed in so that field types referring to them can resolve.
    descriptor = com.google.protobuf.Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new com.google.protobuf.Descriptors.FileDescriptor[] {
          com.evretor.api.proto.java.TimestampOuterClass.getDescriptor(),
          com.evnovia.services.stream.proto.ContractStateChangeOuterClass.getDescriptor(),
          com.evnovia.services.stream.proto.ContractActionOuterClass.getDescriptor(),
          com.evnovia.services.stream.proto.ContractBytecodeOuterClass.getDescriptor(),
        });
    // Index 0 relies on declaration order within the serialized descriptor.
    internal_static_proto_SidecarFile_descriptor =
      getDescriptor().getMessageType(0);
    // Camel-case names drive reflective lookup of the generated accessors.
    internal_static_proto_SidecarFile_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_proto_SidecarFile_descriptor,
        new java.lang.String[] { "SidecarRecords", });
    internal_static_proto_TransactionSidecarRecord_descriptor =
      getDescriptor().getMessageType(1);
    // Five field names come first. The trailing "SidecarRecords" names the oneof that groups the
    // last three fields.
    internal_static_proto_TransactionSidecarRecord_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_proto_TransactionSidecarRecord_descriptor,
        new java.lang.String[] { "ConsensusTimestamp", "Migration", "StateChanges", "Actions", "Bytecode", "SidecarRecords", });
    // Finalizes feature resolution across the built descriptor before any message uses it.
    descriptor.resolveAllFeaturesImmutable();
    com.evretor.api.proto.java.TimestampOuterClass.getDescriptor();
    com.evnovia.services.stream.proto.ContractStateChangeOuterClass.getDescriptor();
    com.evnovia.services.stream.proto.ContractActionOuterClass.getDescriptor();
    com.evnovia.services.stream.proto.ContractBytecodeOuterClass.getDescriptor();
  }
}
