/*
 * Builds, once when the class loads, a protobuf file descriptor and, for its first message type, a
 * reflection accessor table that reads and writes fields by name. One static block checks the
 * protobuf runtime version. A later one parses the serialized descriptor against four dependency
 * descriptors and derives the message descriptor and accessor table from it. Callers get the
 * result through getDescriptor, and the extension registration methods add nothing.
 */
package com.evretor.api.proto.java;

public final class TransactionReceiptOuterClass extends com.google.protobuf.GeneratedFile {
  /**
   * The private constructor leaves the class usable only through its static members.
   */
  private TransactionReceiptOuterClass() {}
  static {
    // Static blocks run in textual order, so this version check runs before any descriptor parsing
    // and an incompatible runtime is reported at class load.
    com.google.protobuf.RuntimeVersion.validateProtobufGencodeVersion(
      com.google.protobuf.RuntimeVersion.RuntimeDomain.PUBLIC,
      /* major= */ 4,
      /* minor= */ 34,
      /* patch= */ 1,
      /* suffix= */ "",
      "TransactionReceiptOuterClass");
  }
  /**
   * Assigned once in the second static block to the message type at index 0 of the file
   * descriptor.
   */
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_proto_TransactionReceipt_descriptor;
  /**
   * The table pairs each name in its array with the descriptor's fields by position, so the names
   * must stay in field order.
   */
  static final 
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_proto_TransactionReceipt_fieldAccessorTable;
  
    private static final com.google.protobuf.Descriptors.FileDescriptor
        descriptor
        ;
  static {
    // Raw descriptor bytes written as escaped string pieces; any edit must keep them byte-exact or
    // parsing fails.
    java.lang.String[] descriptorData = {
      "\n\"services/transaction_receipt.proto\022\005pr" +
      "oto\032\032services/basic_types.proto\032\034service" +
      "s/response_code.proto\032\034services/exchange" +
      "_rate.proto\032\036google/protobuf/wrappers.pr" +
      "oto\"\335\004\n\022TransactionReceipt\022\'\n\006status\030\001 \001" +
      "(\0162\027.proto.ResponseCodeEnum\022#\n\taccountID" +
      "\030\002 \001(\0132\020.proto.AccountID\022\035\n\006fileID\030\003 \001(\013" +
      "2\r.proto.FileID\022%\n\ncontractID\030\004 \001(\0132\021.pr" +
      "oto.ContractID\022,\n\014exchangeRate\030\005 \001(\0132\026.p" +
      "roto.ExchangeRateSet\022\037\n\007topicID\030\006 \001(\0132\016." +
      "proto.TopicID\022\033\n\023topicSequenceNumber\030\007 \001" +
      "(\004\022\030\n\020topicRunningHash\030\010 \001(\014\022\037\n\027topicRun" +
      "ningHashVersion\030\t \001(\004\022\037\n\007tokenID\030\n \001(\0132\016" +
      ".proto.TokenID\022\026\n\016newTotalSupply\030\013 \001(\004\022%" +
      "\n\nscheduleID\030\014 \001(\0132\021.proto.ScheduleID\0224\n" +
      "\026scheduledTransactionID\030\r \001(\0132\024.proto.Tr" +
      "ansactionID\022\025\n\rserialNumbers\030\016 \003(\003\022\017\n\007no" +
      "de_id\030\017 \001(\004\022\032\n\022registered_node_id\030\020 \001(\004\022" +
      "2\n\014block_number\030\021 \001(\0132\034.google.protobuf.U" +
      "Int64ValueB&\n\"com.evretor.api.pro" +
      "to.javaP\001b\006proto3"
    };
    // Type references resolve only against the listed dependency descriptors, and asking each for
    // its descriptor forces that class to initialize first.
    descriptor = com.google.protobuf.Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new com.google.protobuf.Descriptors.FileDescriptor[] {
          com.evretor.api.proto.java.BasicTypes.getDescriptor(),
          com.evretor.api.proto.java.ResponseCode.getDescriptor(),
          com.evretor.api.proto.java.ExchangeRateOuterClass.getDescriptor(),
          com.google.protobuf.WrappersProto.getDescriptor(),
        });
    // This call returns the field assigned just above, so it must come after that assignment.
    internal_static_proto_TransactionReceipt_descriptor =
      getDescriptor().getMessageType(0);
    internal_static_proto_TransactionReceipt_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_proto_TransactionReceipt_descriptor,
        new java.lang.String[] { "Status", "AccountID", "FileID", "ContractID", "ExchangeRate", "TopicID", "TopicSequenceNumber", "TopicRunningHash", "TopicRunningHashVersion", "TokenID", "NewTotalSupply", "ScheduleID", "ScheduledTransactionID", "SerialNumbers", "NodeId", "RegisteredNodeId", "BlockNumber", });
    // Resolves feature settings after the accessor table exists, leaving them fixed for later
    // reads.
    descriptor.resolveAllFeaturesImmutable();
    com.evretor.api.proto.java.BasicTypes.getDescriptor();
    com.evretor.api.proto.java.ResponseCode.getDescriptor();
    com.evretor.api.proto.java.ExchangeRateOuterClass.getDescriptor();
    com.google.protobuf.WrappersProto.getDescriptor();
  }

  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }

  /**
   * Upcasts and delegates, so both registry kinds get the same empty registration.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistry registry) {
    registerAllExtensions(
        (com.google.protobuf.ExtensionRegistryLite) registry);
  }
  /**
   * Not null once the class has finished static initialization.
   */
  public static com.google.protobuf.Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
}
