/*
 * Builds, once at class load, the protobuf descriptor for a crypto account info query and its
 * response, whose response nests an AccountInfo message. The static block checks the protobuf
 * runtime, parses the serialized descriptor against the descriptors of the files it depends on,
 * and then looks up each message by position. It pairs each message with a field accessor table
 * that reflective access uses. All the state lives in static final fields, which are filled in
 * before any caller can read them.
 */
package com.evretor.api.proto.java;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.RuntimeVersion;

public final class CryptoGetInfo {
  /**
   * The private constructor keeps the class as a holder of statics that is never instantiated.
   */
  private CryptoGetInfo() {
  }

  /**
   * Descriptor of the query message, taken as message type 0 of the file.
   */
  static final Descriptors.Descriptor internal_static_proto_CryptoGetInfoQuery_descriptor;

  /**
   * Maps the query's fields to accessor methods by the names listed in the static block.
   */
  static final GeneratedMessage.FieldAccessorTable internal_static_proto_CryptoGetInfoQuery_fieldAccessorTable;

  static final Descriptors.Descriptor internal_static_proto_CryptoGetInfoResponse_descriptor;

  static final GeneratedMessage.FieldAccessorTable internal_static_proto_CryptoGetInfoResponse_fieldAccessorTable;

  /**
   * Descriptor of AccountInfo, found as nested type 0 of the response rather than as a top-level
   * type.
   */
  static final Descriptors.Descriptor internal_static_proto_CryptoGetInfoResponse_AccountInfo_descriptor;

  static final GeneratedMessage.FieldAccessorTable internal_static_proto_CryptoGetInfoResponse_AccountInfo_fieldAccessorTable;

  /**
   * Does nothing, because this file declares no extensions to register.
   */
  public static void registerAllExtensions(ExtensionRegistryLite registry) {
  }

  /**
   * Forwards to the lite overload, so both registry kinds go through one path.
   */
  public static void registerAllExtensions(ExtensionRegistry registry) {
    registerAllExtensions((ExtensionRegistryLite) registry);
  }

  /**
   * Returns the descriptor set by the static block, which has always run before any outside call
   * reaches this method.
   */
  public static Descriptors.FileDescriptor getDescriptor() {
    return descriptor;
  }

  private static Descriptors.FileDescriptor descriptor;
  static {
    // Checks that the protobuf runtime accepts the version numbers passed here. A mismatch fails
    // class initialization before any descriptor is built.
    RuntimeVersion.validateProtobufGencodeVersion(
      RuntimeVersion.RuntimeDomain.PUBLIC,
      4,
      30,
      2,
      "",
      CryptoGetInfo.class.getName());
    // Serialized descriptor bytes, split into string pieces and joined into one array entry.
    String[] descriptorData = { "\n\036services/crypto_get_info.proto\022\005prot" + 
      "o\032\030services/timestamp.proto\032\027services/d" + 
      "uration.proto\032\032services/basic_types.prot" + 
      "o\032\033services/query_header.proto\032\036service" + 
      "s/response_header.proto\032#services/crypto" + 
      "_add_live_hash.proto\"]\n\022CryptoGetInfoQue" + 
      "ry\022\"\n\006header\030\001 \001(\0132\022.proto.QueryHeader\022#" + 
      "\n\taccountID\030\002 \001(\0132\020.proto.AccountID\"\253\006\n\025" + 
      "CryptoGetInfoResponse\022%\n\006header\030\001 \001(\0132\025." + 
      "proto.ResponseHeader\022=\n\013accountInfo\030\002 \001(" + 
      "\0132(.proto.CryptoGetInfoResponse.AccountI" + 
      "nfo\032\253\005\n\013AccountInfo\022#\n\taccountID\030\001 \001(\0132\020" + 
      ".proto.AccountID\022\031\n\021contractAccountID\030\002 " + 
      "\001(\t\022\017\n\007deleted\030\003 \001(\010\022,\n\016proxyAccountID\030\004" + 
      " \001(\0132\020.proto.AccountIDB\002\030\001\022\031\n\rproxyReceiv" + 
      "ed\030\006 \001(\003B\002\030\001\022\027\n\003key\030\007 \001(\0132\n.proto.Key\022\017\n\007" + 
      "balance\030\010 \001(\004\022\'\n\033generateSendRecordThresh" + 
      "old\030\t \001(\004B\002\030\001\022*\n\036generateReceiveRecordThr" + 
      "eshold\030\n \001(\004B\002\030\001\022\033\n\023receiverSigRequired\030" + 
      "\013 \001(\010\022(\n\016expirationTime\030\014 \001(\0132\020.proto.Ti" + 
      "mestamp\022(\n\017autoRenewPeriod\030\r \001(\0132\017.proto" + 
      ".Duration\022#\n\nliveHashes\030\016 \003(\0132\017.proto.Liv" + 
      "eHash\0228\n\022tokenRelationships\030\017 \003(\0132\030.prot" + 
      "o.TokenRelationshipB\002\030\001\022\f\n\004memo\030\020 \001(\t\022\021\n\t" + 
      "ownedNfts\030\021 \001(\003\022(\n max_automatic_token_as" + 
      "sociations\030\022 \001(\005\022\r\n\005alias\030\023 \001(\014\022\021\n\tledger" + 
      "_id\030\024 \001(\014\022\026\n\016ethereum_nonce\030\025 \001(\003\022(\n\014stak" + 
      "ing_info\030\026 \001(\0132\022.proto.StakingInfoJ\004\010\005\020\006B" + 
      "&\n\"com.evretor.api.proto.javaP\001b" + 
      "\006proto3" };
    // The array supplies the descriptors of the files whose types this one references. Calling
    // each getDescriptor also forces those classes to initialize first.
    descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData,
      new Descriptors.FileDescriptor[] {
        com.evretor.api.proto.java.TimestampOuterClass.getDescriptor(),
        com.evretor.api.proto.java.DurationOuterClass.getDescriptor(),
        com.evretor.api.proto.java.BasicTypes.getDescriptor(),
        com.evretor.api.proto.java.QueryHeaderOuterClass.getDescriptor(),
        com.evretor.api.proto.java.ResponseHeaderOuterClass.getDescriptor(),
        com.evretor.api.proto.java.CryptoAddLiveHash.getDescriptor(),
      });
    // Index 0 relies on the order of the messages in the serialized data. Reordering there would
    // bind the wrong descriptor.
    internal_static_proto_CryptoGetInfoQuery_descriptor =
      getDescriptor().getMessageTypes().get(0);
    // The accessor names are camel-case field names, listed in field order, so Header pairs with
    // field 1 and AccountID with field 2.
    internal_static_proto_CryptoGetInfoQuery_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(
        internal_static_proto_CryptoGetInfoQuery_descriptor,
        new String[] { "Header", "AccountID", });
    internal_static_proto_CryptoGetInfoResponse_descriptor =
      getDescriptor().getMessageTypes().get(1);
    internal_static_proto_CryptoGetInfoResponse_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(
        internal_static_proto_CryptoGetInfoResponse_descriptor,
        new String[] { "Header", "AccountInfo", });
    // The response must be resolved first, since AccountInfo is looked up through its nested
    // types.
    internal_static_proto_CryptoGetInfoResponse_AccountInfo_descriptor =
      internal_static_proto_CryptoGetInfoResponse_descriptor.getNestedTypes().get(0);
    // The 21 names follow the declared field order of AccountInfo.
    internal_static_proto_CryptoGetInfoResponse_AccountInfo_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(
        internal_static_proto_CryptoGetInfoResponse_AccountInfo_descriptor,
        new String[] { "AccountID", "ContractAccountID", "Deleted", "ProxyAccountID", "ProxyReceived", "Key", "Balance", "GenerateSendRecordThreshold", "GenerateReceiveRecordThreshold", "ReceiverSigRequired", "ExpirationTime", "AutoRenewPeriod", "LiveHashes", "TokenRelationships", "Memo", "OwnedNfts", "MaxAutomaticTokenAssociations", "Alias", "LedgerId", "EthereumNonce", "StakingInfo", });
    // Resolves the feature settings of every descriptor in the file before the descriptors are
    // used.
    descriptor.resolveAllFeaturesImmutable();
    // These calls discard their results and only ensure that each dependency class is initialized.
    com.evretor.api.proto.java.TimestampOuterClass.getDescriptor();
    com.evretor.api.proto.java.DurationOuterClass.getDescriptor();
    com.evretor.api.proto.java.BasicTypes.getDescriptor();
    com.evretor.api.proto.java.QueryHeaderOuterClass.getDescriptor();
    com.evretor.api.proto.java.ResponseHeaderOuterClass.getDescriptor();
    com.evretor.api.proto.java.CryptoAddLiveHash.getDescriptor();
  }
  
}
