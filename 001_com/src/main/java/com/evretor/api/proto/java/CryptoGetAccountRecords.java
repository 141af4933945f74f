/*
 * Builds the protobuf file descriptor for the account-records query and response messages once,
 * when the class loads, and exposes a descriptor and field accessor table for each message. The
 * version check runs first, and the descriptor block runs after it. The descriptor block parses
 * the embedded descriptor bytes and links them to four imported descriptors, including the one
 * that defines the record type. It then selects message types 0 and 1 and binds each to its
 * property names. The extension registration methods do nothing, because no extensions are
 * declared.
 */
package com.evretor.api.proto.java;

import com.google.protobuf.GeneratedFile;
import com.google.protobuf.RuntimeVersion;

public final class CryptoGetAccountRecords extends GeneratedFile {
  private CryptoGetAccountRecords() {}
  static {
    // If the protobuf runtime is incompatible with version 4.34.1, initialization of this class
    // fails before the descriptor block below can run.
    RuntimeVersion.validateProtobufGencodeVersion(
      RuntimeVersion.RuntimeDomain.PUBLIC,
      /* major= */ 4,
      /* minor= */ 34,
      /* patch= */ 1,
      /* suffix= */ "",
      "CryptoGetAccountRecords");
  }
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }

  /**
   * Casts the full registry to its lite form and delegates to the lite overload, which has nothing
   * to register.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistry registry) {
    registerAllExtensions(
        (com.google.protobuf.ExtensionRegistryLite) registry);
  }
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_proto_CryptoGetAccountRecordsQuery_descriptor;
  static final
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_proto_CryptoGetAccountRecordsQuery_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_proto_CryptoGetAccountRecordsResponse_descriptor;
  static final
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_proto_CryptoGetAccountRecordsResponse_fieldAccessorTable;

  public static com.google.protobuf.Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  @SuppressWarnings("MutablePublicArray")
  private static final com.google.protobuf.Descriptors.FileDescriptor descriptor;
  static {
    // These concatenated literals are one serialized descriptor, and parsing depends on every
    // escaped byte staying exactly as written.
    String[] descriptorData = {"\n)services/crypto_get_account_records.proto\022\005pro" +
      "to\032\032services/basic_types.proto\032!services/" +
      "transaction_record.proto\032\033services/query" +
      "_header.proto\032\036services/response_header." +
      "proto\"g\n\034CryptoGetAccountRecordsQuery\022\"\n\006" +
      "header\030\001 \001(\0132\022.proto.QueryHeader\022#\n\taccou" +
      "ntID\030\002 \001(\0132\020.proto.AccountID\"\230\001\n\037CryptoG" +
      "etAccountRecordsResponse\022%\n\006header\030\001 \001(\013" +
      "2\025.proto.ResponseHeader\022#\n\taccountID\030\002 \001" +
      "(\0132\020.proto.AccountID\022)\n\007records\030\003 \003(\0132\030." +
      "proto.TransactionRecordB&\n\"com.hederahas" +
      "hgraph.api.proto.javaP\001b\006proto3"
    };
    // The dependency array must cover every file whose types this descriptor refers to, or
    // resolution of those types fails while the class is loading.
    descriptor = com.google.protobuf.Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new com.google.protobuf.Descriptors.FileDescriptor[] {
          com.evretor.api.proto.java.BasicTypes.getDescriptor(),
          com.evretor.api.proto.java.TransactionRecordOuterClass.getDescriptor(),
          com.evretor.api.proto.java.QueryHeaderOuterClass.getDescriptor(),
          com.evretor.api.proto.java.ResponseHeaderOuterClass.getDescriptor(),
        });
    // Index 0 is the query message; it has only two fields and no oneof.
    internal_static_proto_CryptoGetAccountRecordsQuery_descriptor =
      getDescriptor().getMessageType(0);
    internal_static_proto_CryptoGetAccountRecordsQuery_fieldAccessorTable =
      new
        com.google.protobuf.GeneratedMessage.FieldAccessorTable(
            internal_static_proto_CryptoGetAccountRecordsQuery_descriptor,
            new String[] { "Header", "AccountID", });
    internal_static_proto_CryptoGetAccountRecordsResponse_descriptor =
      getDescriptor().getMessageType(1);
    // "Records" refers to the repeated record field of the response, listed after the header and
    // account ID in field-number order.
    internal_static_proto_CryptoGetAccountRecordsResponse_fieldAccessorTable =
      new
        com.google.protobuf.GeneratedMessage.FieldAccessorTable(
            internal_static_proto_CryptoGetAccountRecordsResponse_descriptor,
            new String[] { "Header", "AccountID", "Records", });
    // Resolves the feature settings on this descriptor ahead of any use.
    descriptor.resolveAllFeaturesImmutable();
    // Touches each imported class once more; the descriptors returned are not kept.
    com.evretor.api.proto.java.BasicTypes.getDescriptor();
    com.evretor.api.proto.java.TransactionRecordOuterClass.getDescriptor();
    com.evretor.api.proto.java.QueryHeaderOuterClass.getDescriptor();
    com.evretor.api.proto.java.ResponseHeaderOuterClass.getDescriptor();
  }
}
