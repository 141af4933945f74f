/*
 * Builds and holds the protobuf descriptor for the TransactionReceipt message from a serialized
 * file descriptor and the descriptors of the files it imports. One static block first checks that
 * the protobuf runtime on the classpath accepts this code. A second static block then builds the
 * file descriptor, takes its first message type and wraps that type in a field accessor table for
 * reflective field access. getDescriptor returns the shared file descriptor, which is fixed once
 * class initialisation ends.
 */
package com.evretor.api.proto.java;

public final class TransactionReceiptOuterClass extends
    com.google.protobuf.GeneratedFile {
  private TransactionReceiptOuterClass() {}
  static {
    // Runs during class loading, so an incompatible protobuf runtime stops this class from
    // initialising instead of failing later while parsing.
    com.google.protobuf.RuntimeVersion.validateProtobufGencodeVersion(
      com.google.protobuf.RuntimeVersion.RuntimeDomain.PUBLIC,
      /* major= */ 4,
      /* minor= */ 34,
      /* patch= */ 0,
      /* suffix= */ "",
      "TransactionReceiptOuterClass");
  }
  /**
   * No extensions are declared here, so both overloads leave the registry unchanged; the
   * full-registry overload only narrows its argument to the lite type.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }

  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistry registry) {
    registerAllExtensions(
        (com.google.protobuf.ExtensionRegistryLite) registry);
  }
  /**
   * Both fields are assigned in the static block below and are read by the message class for
   * reflection and parsing.
   */
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_proto_TransactionReceipt_descriptor;
  static final 
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_proto_TransactionReceipt_fieldAccessorTable;

  public static com.google.protobuf.Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  private static final com.google.protobuf.Descriptors.FileDescriptor
      descriptor;
  static {
    String[] descriptorData = {
      "\n\"services/transaction_receipt.proto\022\005p" +
      "roto\032\032services/basic_types.proto\032\034servic" +
      "es/response_code.proto\032\034services/exchang" +
      "e_rate.proto\032\036google/protobuf/wrappers.p" +
      "roto\"\335\004\n\022TransactionReceipt\022\'\n\006status\030\001" +
      " \001(\0162\027.proto.ResponseCodeEnum\022#\n\taccount" +
      "ID\030\002 \001(\0132\020.proto.AccountID\022\035\n\006fileID\030\003 " +
      "\001(\0132\r.proto.FileID\022%\n\ncontractID\030\004 \001(\0132\021" +
      ".proto.ContractID\022,\n\014exchangeRate\030\005 \001(\0132" +
      "\026.proto.ExchangeRateSet\022\037\n\007topicID\030\006 \001(\013" +
      "2\016.proto.TopicID\022\033\n\023topicSequenceNumber\030" +
      "\007 \001(\004\022\030\n\020topicRunningHash\030\010 \001(\014\022\037\n\027topic" +
      "RunningHashVersion\030\t \001(\004\022\037\n\007tokenID\030\n \001(" +
      "\0132\016.proto.TokenID\022\026\n\016newTotalSupply\030\013 \001(" +
      "\004\022%\n\nscheduleID\030\014 \001(\0132\021.proto.ScheduleID\022" +
      "4\n\026scheduledTransactionID\030\r \001(\0132\024.proto." +
      "TransactionID\022\025\n\rserialNumbers\030\016 \003(\003\022\017\n\007" +
      "node_id\030\017 \001(\004\022\032\n\022registered_node_id\030\020 \001(" +
      "\004\0222\n\014block_number\030\021 \001(\0132\034.google.protobu" +
      "f.UInt64ValueB&\n\"com.evretor.api" +
      ".proto.javaP\001b\006proto3"
    };
    // The array must hold the descriptor of every file that the serialized data imports, or
    // building fails; calling each getDescriptor also initialises those classes first.
    descriptor = com.google.protobuf.Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new com.google.protobuf.Descriptors.FileDescriptor[] {
          BasicTypes.getDescriptor(),
          ResponseCode.getDescriptor(),
          ExchangeRateOuterClass.getDescriptor(),
          com.google.protobuf.WrappersProto.getDescriptor(),
        });
    // Index 0 selects the TransactionReceipt message, and this lookup must follow the build step
    // above.
    internal_static_proto_TransactionReceipt_descriptor =
      getDescriptor().getMessageType(0);
    // The table looks up accessor methods from each name, so Status leads to getStatus. The 17
    // names must follow the message's fields in declaration order.
    internal_static_proto_TransactionReceipt_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_proto_TransactionReceipt_descriptor,
        new String[] { "Status", "AccountID", "FileID", "ContractID", "ExchangeRate", "TopicID", "TopicSequenceNumber", "TopicRunningHash", "TopicRunningHashVersion", "TokenID", "NewTotalSupply", "ScheduleID", "ScheduledTransactionID", "SerialNumbers", "NodeId", "RegisteredNodeId", "BlockNumber", });
    // Resolves feature settings across the whole descriptor tree and then freezes it, so later
    // readers see a fixed descriptor.
    descriptor.resolveAllFeaturesImmutable();
    // These calls repeat the dependency lookups so each imported class is initialised before this
    // one is used; their return values are discarded.
    BasicTypes.getDescriptor();
    ResponseCode.getDescriptor();
    ExchangeRateOuterClass.getDescriptor();
    com.google.protobuf.WrappersProto.getDescriptor();
  }

  // @@protoc_insertion_point(outer_class_scope)
}
