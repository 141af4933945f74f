/*
 * Holds the protocol buffer schema for a fast transaction-record lookup, made of a query message
 * (header plus transaction ID) and a response message (header plus transaction record). A static
 * initializer first checks the protobuf runtime version, then builds the file descriptor from
 * embedded serialized data, linking it to the descriptors of four other schema classes. It then
 * pulls out the two message descriptors by position and builds a reflection accessor table for
 * each. The message classes read these package-private statics, so they are usable only after this
 * class has been initialized.
 */
package com.evretor.api.proto.java;

public final class TransactionGetFastRecord  extends com.google.protobuf.GeneratedFile {
  private TransactionGetFastRecord() {}
  static {
    // Throws during class initialization if the protobuf runtime on the classpath does not match
    // the expected version, so nothing here is built against a mismatched runtime.
    com.google.protobuf.RuntimeVersion.validateProtobufGencodeVersion(
      com.google.protobuf.RuntimeVersion.RuntimeDomain.PUBLIC,
      /* major= */ 4,
      /* minor= */ 34,
      /* patch= */ 1,
      /* suffix= */ "",
      "TransactionGetFastRecord");
  }
  /**
   * The schema declares no extensions, so there is nothing to register.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }

  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistry registry) {
    // The cast selects the Lite overload. Without it, this call would resolve to itself and
    // recurse without end.
    registerAllExtensions(
        (com.google.protobuf.ExtensionRegistryLite) registry);
  }
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_proto_TransactionGetFastRecordQuery_descriptor;
  static final 
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_proto_TransactionGetFastRecordQuery_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_proto_TransactionGetFastRecordResponse_descriptor;
  static final 
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_proto_TransactionGetFastRecordResponse_fieldAccessorTable;

  /**
   * Returns the descriptor assigned in the static block below.
   */
  public static com.google.protobuf.Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  private static  com.google.protobuf.Descriptors.FileDescriptor
      descriptor;
  static {
    // Serialized schema data, split into pieces that are joined and parsed when the descriptor is
    // built.
    String[] descriptorData = {
      "\n*services/transaction_get_fast_record.proto\022\005proto\032!services/tr" +
      "ansaction_record.proto\032\032services/basic_t" +
      "ypes.proto\032\033services/query_header.proto\032" +
      "\036services/response_header.proto\"t\n\035Trans" +
      "actionGetFastRecordQuery\022\"\n\006header\030\001 \001(\013" +
      "2\022.proto.QueryHeader\022+\n\rtransactionID\030\002 " +
      "\001(\0132\024.proto.TransactionID:\002\030\001\"\202\001\n TransactionGetFastRecordResponse\022%\n\006" +
      "header\030\001 \001(\0132\025.proto.ResponseHeader\0223\n\021t" +
      "ransactionRecord\030\002 \001(\0132\030.proto.Transactio" +
      "nRecord:\002\030\001B&\n\"com.evretor.api.p" +
      "roto.javaP\001b\006proto3"
    };
    // Calling each dependency's getDescriptor() initializes that class, so the referenced message
    // types can be resolved.
    descriptor = com.google.protobuf.Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new com.google.protobuf.Descriptors.FileDescriptor[] {
          com.evretor.api.proto.java.TransactionRecordOuterClass.getDescriptor(),
          com.evretor.api.proto.java.BasicTypes.getDescriptor(),
          com.evretor.api.proto.java.QueryHeaderOuterClass.getDescriptor(),
          com.evretor.api.proto.java.ResponseHeaderOuterClass.getDescriptor(),
        });
    // Message types are indexed in declaration order, so 0 is the query and 1 is the response.
    internal_static_proto_TransactionGetFastRecordQuery_descriptor =
      getDescriptor().getMessageType(0);
    // The names map to the Header and TransactionID accessors, listed in field order.
    internal_static_proto_TransactionGetFastRecordQuery_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_proto_TransactionGetFastRecordQuery_descriptor,
        new String[] { "Header", "TransactionID", });
    internal_static_proto_TransactionGetFastRecordResponse_descriptor =
      getDescriptor().getMessageType(1);
    internal_static_proto_TransactionGetFastRecordResponse_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_proto_TransactionGetFastRecordResponse_descriptor,
        new String[] { "Header", "TransactionRecord", });
    descriptor.resolveAllFeaturesImmutable();
    // Each call initializes that dependency's class if it has not run yet.
    com.evretor.api.proto.java.TransactionRecordOuterClass.getDescriptor();
    com.evretor.api.proto.java.BasicTypes.getDescriptor();
    com.evretor.api.proto.java.QueryHeaderOuterClass.getDescriptor();
    com.evretor.api.proto.java.ResponseHeaderOuterClass.getDescriptor();
  }

  // @@protoc_insertion_point(outer_class_scope)
}
