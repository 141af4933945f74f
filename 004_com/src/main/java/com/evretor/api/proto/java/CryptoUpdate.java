/*
 * Builds, once and at class load, the protobuf file descriptor for a single crypto-update
 * transaction message. It parses an embedded serialized descriptor and links it against the
 * descriptors of four dependency files. From that descriptor it takes the message descriptor and a
 * reflection accessor table, which stay in package-private static fields. The
 * extension-registration methods add nothing to the registry they receive.
 */
package com.evretor.api.proto.java;

public final class CryptoUpdate {
  /**
   * The private constructor blocks instantiation, since every member is static.
   */
  private CryptoUpdate() {
  }

  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }

  /**
   * Upcasts to the lite overload, so both overloads register exactly the same (empty) set.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistry registry) {
    registerAllExtensions(
        (com.google.protobuf.ExtensionRegistryLite) registry);
  }
  /**
   * Descriptor of the file's first message type, assigned in the static block below.
   */
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_proto_CryptoUpdateTransactionBody_descriptor;
  /**
   * Maps each field and oneof of the message to its accessor methods for reflection-based access,
   * built from the descriptor above.
   */
  static final 
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_proto_CryptoUpdateTransactionBody_fieldAccessorTable;

  public static com.google.protobuf.Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  private static  com.google.protobuf.Descriptors.FileDescriptor
      descriptor;
  static {
      // Rejects a protobuf runtime that cannot serve code built for 4.30.2, so an incompatible
      // classpath fails during class initialization and not later.
      com.google.protobuf.RuntimeVersion.validateProtobufGencodeVersion(
        com.google.protobuf.RuntimeVersion.RuntimeDomain.PUBLIC,
        /* major= */ 4,
        /* minor= */ 30,
        /* patch= */ 2,
        /* suffix= */ "",
        CryptoUpdate.class.getName());
    // Serialized descriptor bytes held one per char across concatenated literals; editing any
    // escape corrupts the parse.
    String[] descriptorData = {
      "\n\034services/crypto_update.proto\022\005proto\032\032se" +
      "rvices/basic_types.proto\032\027services/durati" +
      "on.proto\032\030services/timestamp.proto\032\036googl" +
      "e/protobuf/wrappers.proto\"\225\007\n\033CryptoUpda" +
      "teTransactionBody\022+\n\021accountIDToUpdate\030\002" +
      " \001(\0132\020.proto.AccountID\022\027\n\003key\030\003 \001(\0132\n.pr" +
      "oto.Key\022,\n\016proxyAccountID\030\004 \001(\0132\020.proto." +
      "AccountIDB\002\030\001\022\031\n\rproxyFraction\030\005 \001(\005B\002\030\001" +
      "\022!\n\023sendRecordThreshold\030\006 \001(\004B\002\030\001H\000\022F\n\032s" +
      "endRecordThresholdWrapper\030\013 \001(\0132\034.google" +
      ".protobuf.UInt64ValueB\002\030\001H\000\022$\n\026receiveRe" +
      "cordThreshold\030\007 \001(\004B\002\030\001H\001\022I\n\035receiveRecor" +
      "dThresholdWrapper\030\014 \001(\0132\034.google.protobu" +
      "f.UInt64ValueB\002\030\001H\001\022(\n\017autoRenewPeriod\030\010" +
      " \001(\0132\017.proto.Duration\022(\n\016expirationTime\030" +
      "\t \001(\0132\020.proto.Timestamp\022!\n\023receiverSigRe" +
      "quired\030\n \001(\010B\002\030\001H\002\022@\n\032receiverSigRequir" +
      "edWrapper\030\r \001(\0132\032.google.protobuf.BoolVa" +
      "lueH\002\022*\n\004memo\030\016 \001(\0132\034.google.protobuf.St" +
      "ringValue\022E\n max_automatic_token_associa" +
      "tions\030\017 \001(\0132\033.google.protobuf.Int32Value" +
      "\022-\n\021staked_account_id\030\020 \001(\0132\020.proto.Acco" +
      "untIDH\003\022\030\n\016staked_node_id\030\021 \001(\003H\003\0222\n\016decl" +
      "ine_reward\030\022 \001(\0132\032.google.protobuf.BoolV" +
      "alueB\032\n\030sendRecordThresholdFieldB\035\n\033rece" +
      "iveRecordThresholdFieldB\032\n\030receiverSigRe" +
      "quiredFieldB\013\n\tstaked_idB&\n\"com.hederahas" +
      "hgraph.api.proto.javaP\001b\006proto3"
    };
    // The dependency array must supply every file the serialized data imports; calling their
    // getDescriptor here also initializes those classes first.
    descriptor = com.google.protobuf.Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new com.google.protobuf.Descriptors.FileDescriptor[] {
          com.evretor.api.proto.java.BasicTypes.getDescriptor(),
          com.evretor.api.proto.java.DurationOuterClass.getDescriptor(),
          com.evretor.api.proto.java.TimestampOuterClass.getDescriptor(),
          com.google.protobuf.WrappersProto.getDescriptor(),
        });
    // Index 0 is the first message type declared in the descriptor data.
    internal_static_proto_CryptoUpdateTransactionBody_descriptor =
      getDescriptor().getMessageTypes().get(0);
    // The 21 names are 17 field properties in descriptor field order, then four oneof names; a
    // name out of step with the descriptor mismatches accessors.
    internal_static_proto_CryptoUpdateTransactionBody_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_proto_CryptoUpdateTransactionBody_descriptor,
        new String[] { "AccountIDToUpdate", "Key", "ProxyAccountID", "ProxyFraction", "SendRecordThreshold", "SendRecordThresholdWrapper", "ReceiveRecordThreshold", "ReceiveRecordThresholdWrapper", "AutoRenewPeriod", "ExpirationTime", "ReceiverSigRequired", "ReceiverSigRequiredWrapper", "Memo", "MaxAutomaticTokenAssociations", "StakedAccountId", "StakedNodeId", "DeclineReward", "SendRecordThresholdField", "ReceiveRecordThresholdField", "ReceiverSigRequiredField", "StakedId", });
    // Resolves features once and freezes them, before any other code reads the descriptor.
    descriptor.resolveAllFeaturesImmutable();
    // These calls only force the dependency classes to be initialized; their results are
    // discarded.
    com.evretor.api.proto.java.BasicTypes.getDescriptor();
    com.evretor.api.proto.java.DurationOuterClass.getDescriptor();
    com.evretor.api.proto.java.TimestampOuterClass.getDescriptor();
    com.google.protobuf.WrappersProto.getDescriptor();
  }

  // @@protoc_insertion_point(outer_class_scope)
}
