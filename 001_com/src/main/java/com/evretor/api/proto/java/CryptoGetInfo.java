/*
 * Builds and holds the protobuf file descriptor for a query message, its response message and the
 * response's nested account-info message, and gives the message classes in this package their
 * per-message descriptors and reflection accessor tables. One static initializer checks the
 * protobuf runtime version. A second one then parses the embedded descriptor data against six
 * dependency descriptors, looks up each message type by position and builds its accessor table.
 * These static fields are filled once when the class loads and are only read afterwards.
 */
package com.evretor.api.proto.java;

public final class CryptoGetInfo extends com.google.protobuf.GeneratedFile {
  /**
   * Private so the class serves only as a static holder and is never instantiated.
   */
  private CryptoGetInfo() {}
  static {
    // Static blocks run in textual order, so this check happens before the descriptor is built. If
    // the runtime library does not accept the version constants here, the check throws and class
    // loading fails.
    com.google.protobuf.RuntimeVersion.validateProtobufGencodeVersion(
      com.google.protobuf.RuntimeVersion.RuntimeDomain.PUBLIC,
      /* major= */ 4,
      /* minor= */ 34,
      /* patch= */ 1,
      /* suffix= */ "",
      "CryptoGetInfo");
  }
  /**
   * Empty because nothing is registered for this descriptor, but callers can still invoke it the
   * same way as for other descriptor classes.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }

  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistry registry) {
    // The cast selects the lite overload instead of recursing into this one, so a full registry
    // gets the same registration.
    registerAllExtensions(
        (com.google.protobuf.ExtensionRegistryLite) registry);
  }
  /**
   * Each descriptor and accessor-table pair below is assigned exactly once in the later static
   * block and is package-private so the message classes can read it.
   */
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_proto_CryptoGetInfoQuery_descriptor;
  static final
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_proto_CryptoGetInfoQuery_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_proto_CryptoGetInfoResponse_descriptor;
  static final
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_proto_CryptoGetInfoResponse_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_proto_CryptoGetInfoResponse_AccountInfo_descriptor;
  static final
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_proto_CryptoGetInfoResponse_AccountInfo_fieldAccessorTable;

  /**
   * Returns the descriptor built in the static block, so any caller that triggers class loading
   * receives a fully built value.
   */
  public static com.google.protobuf.Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  private static final com.google.protobuf.Descriptors.FileDescriptor
      descriptor;
  static {
    // Serialized descriptor data split across string literals; it is parsed byte for byte, so any
    // change to the contents alters or breaks the descriptor.
    String[] descriptorData = {
      "\n\036services/crypto_get_info.proto\022\005proto\032\030" +
      "services/timestamp.proto\032\027services/durat" +
      "ion.proto\032\032services/basic_types.proto\032\033s" +
      "ervices/query_header.proto\032\036services/res" +
      "ponse_header.proto\032#services/crypto_add_l" +
      "ive_hash.proto\"]\n\022CryptoGetInfoQuery\022\"\n\006" +
      "header\030\001 \001(\0132\022.proto.QueryHeader\022#\n\taccou" +
      "ntID\030\002 \001(\0132\020.proto.AccountID\"\307\006\n\025CryptoG" +
      "etInfoResponse\022%\n\006header\030\001 \001(\0132\025.proto.Re" +
      "sponseHeader\022=\n\013accountInfo\030\002 \001(\0132(.proto" +
      ".CryptoGetInfoResponse.AccountInfo\032\307\005\n\013A" +
      "ccountInfo\022#\n\taccountID\030\001 \001(\0132\020.proto.Acc" +
      "ountID\022\031\n\021contractAccountID\030\002 \001(\t\022\017\n\007del" +
      "eted\030\003 \001(\010\022,\n\016proxyAccountID\030\004 \001(\0132\020.prot" +
      "o.AccountIDB\002\030\001\022\031\n\rproxyReceived\030\006 \001(\003B\002" +
      "\030\001\022\027\n\003key\030\007 \001(\0132\n.proto.Key\022\017\n\007balance\030\010 " +
      "\001(\004\022\'\n\033generateSendRecordThreshold\030\t \001(\004B" +
      "\002\030\001\022*\n\036generateReceiveRecordThreshold\030\n \001" +
      "(\004B\002\030\001\022\033\n\023receiverSigRequired\030\013 \001(\010\022(\n\016e" +
      "xpirationTime\030\014 \001(\0132\020.proto.Timestamp\022(\n\017" +
      "autoRenewPeriod\030\r \001(\0132\017.proto.Duration\022#\n" +
      "\nliveHashes\030\016 \003(\0132\017.proto.LiveHash\0228\n\022tok" +
      "enRelationships\030\017 \003(\0132\030.proto.TokenRelati" +
      "onshipB\002\030\001\022\014\n\004memo\030\020 \001(\t\022\021\n\townedNfts\030\021 \001" +
      "(\003\022(\n max_automatic_token_associations\030\022 " +
      "\001(\005\022\r\n\005alias\030\023 \001(\014\022\021\n\tledger_id\030\024 \001(\014\022\026\n" +
      "\016ethereum_nonce\030\025 \001(\003\022(\n\014staking_info\030\026 \001" +
      "(\0132\022.proto.StakingInfo\022\032\n\022delegation_addr" +
      "ess\030\027 \001(\014J\004\010\005\020\006B&\n\"com.evretor.a" +
      "pi.proto.javaP\001b\006proto3"
    };
    // The dependency descriptors let references to types from other files resolve. Calling each
    // dependency's getDescriptor also forces that holder class to initialize first.
    descriptor = com.google.protobuf.Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new com.google.protobuf.Descriptors.FileDescriptor[] {
          com.evretor.api.proto.java.TimestampOuterClass.getDescriptor(),
          com.evretor.api.proto.java.DurationOuterClass.getDescriptor(),
          com.evretor.api.proto.java.BasicTypes.getDescriptor(),
          com.evretor.api.proto.java.QueryHeaderOuterClass.getDescriptor(),
          com.evretor.api.proto.java.ResponseHeaderOuterClass.getDescriptor(),
          com.evretor.api.proto.java.CryptoAddLiveHash.getDescriptor(),
        });
    // Index 0 and index 1 are the first and second top-level message types, so reordering messages
    // in the descriptor would shift these lookups.
    internal_static_proto_CryptoGetInfoQuery_descriptor =
      getDescriptor().getMessageTypes().get(0);
    // The accessor table uses these camel-case names to find reflective accessors such as
    // getHeader and getAccountID on the message class.
    internal_static_proto_CryptoGetInfoQuery_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_proto_CryptoGetInfoQuery_descriptor,
        new String[] { "Header", "AccountID", });
    internal_static_proto_CryptoGetInfoResponse_descriptor =
      getDescriptor().getMessageTypes().get(1);
    internal_static_proto_CryptoGetInfoResponse_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_proto_CryptoGetInfoResponse_descriptor,
        new String[] { "Header", "AccountInfo", });
    // The account-info message is nested inside the response, so it is found through the
    // response's nested types rather than the file's top-level list.
    internal_static_proto_CryptoGetInfoResponse_AccountInfo_descriptor =
      internal_static_proto_CryptoGetInfoResponse_descriptor.getNestedTypes().get(0);
    // Twenty-two names, paired by position with the nested message's fields, so the list must keep
    // the same count and order as those fields.
    internal_static_proto_CryptoGetInfoResponse_AccountInfo_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_proto_CryptoGetInfoResponse_AccountInfo_descriptor,
        new String[] { "AccountID", "ContractAccountID", "Deleted", "ProxyAccountID", "ProxyReceived", "Key", "Balance", "GenerateSendRecordThreshold", "GenerateReceiveRecordThreshold", "ReceiverSigRequired", "ExpirationTime", "AutoRenewPeriod", "LiveHashes", "TokenRelationships", "Memo", "OwnedNfts", "MaxAutomaticTokenAssociations", "Alias", "LedgerId", "EthereumNonce", "StakingInfo", "DelegationAddress", });
    // Resolves feature settings across the whole file once, after every accessor table has been
    // created.
    descriptor.resolveAllFeaturesImmutable();
    // These calls only make sure each dependency class is initialized; their return values are
    // discarded.
    com.evretor.api.proto.java.TimestampOuterClass.getDescriptor();
    com.evretor.api.proto.java.DurationOuterClass.getDescriptor();
    com.evretor.api.proto.java.BasicTypes.getDescriptor();
    com.evretor.api.proto.java.QueryHeaderOuterClass.getDescriptor();
    com.evretor.api.proto.java.ResponseHeaderOuterClass.getDescriptor();
    com.evretor.api.proto.java.CryptoAddLiveHash.getDescriptor();
  }

  // @@protoc_insertion_point(outer_class_scope)
}
