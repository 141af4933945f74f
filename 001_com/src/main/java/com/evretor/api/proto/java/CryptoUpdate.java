/*
 * Builds, once at class load, the protobuf descriptor for a single message type and exposes it for
 * reflection. The first static block checks the protobuf runtime against the version this code was
 * generated for. The second parses the embedded serialized descriptor against five dependency file
 * descriptors, then takes the file's first message type and builds its field accessor table. No
 * extensions are registered.
 */
package com.evretor.api.proto.java;

@SuppressWarnings("all")
public final class CryptoUpdate extends com.google.protobuf.GeneratedFile {
  private CryptoUpdate() {}
  /**
   * Message descriptor and accessor table, both assigned exactly once in the second static block
   * and read by the generated message class for reflective field access.
   */
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_proto_CryptoUpdateTransactionBody_descriptor;
  static final 
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_proto_CryptoUpdateTransactionBody_fieldAccessorTable;

  static {
    // Fails class initialization with an exception if the runtime on the classpath cannot serve
    // code generated for this version, so a mismatch surfaces here rather than during later
    // parsing.
    com.google.protobuf.RuntimeVersion.validateProtobufGencodeVersion(
      com.google.protobuf.RuntimeVersion.RuntimeDomain.PUBLIC,
      /* major= */ 4,
      /* minor= */ 34,
      /* patch= */ 1,
      /* suffix= */ "",
      "CryptoUpdate");
  }
  /**
   * Empty because the file declares no extensions.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }

  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistry registry) {
    // The cast selects the Lite overload; without it this call would resolve to itself and recurse
    // until the stack overflows.
    registerAllExtensions(
        (com.google.protobuf.ExtensionRegistryLite) registry);
  }
  public static com.google.protobuf.Descriptors.FileDescriptor
      getDescriptor() {
    // Non-null once class initialization has finished, because static blocks run in textual order
    // and the second block assigns it.
    return descriptor;
  }
  private static final com.google.protobuf.Descriptors.FileDescriptor
      descriptor;
  static {
    // Serialized descriptor bytes, split into string pieces that are joined at compile time; hand
    // edits would corrupt the length-prefixed encoding.
    java.lang.String[] descriptorData = {
      "\n\034services/crypto_update.proto\022\005proto\032\032se" +
      "rvices/basic_types.proto\032\027services/durat" +
      "ion.proto\032\031services/hook_types.proto\032\030se" +
      "rvices/timestamp.proto\032\036google/protobuf/" +
      "wrappers.proto\"\235\010\n\033CryptoUpdateTransacti" +
      "onBody\022+\n\021accountIDToUpdate\030\002 \001(\0132\020.prot" +
      "o.AccountID\022\027\n\003key\030\003 \001(\0132\n.proto.Key\022,\n\016" +
      "proxyAccountID\030\004 \001(\0132\020.proto.AccountIDB\002" +
      "\030\001\022\031\n\rproxyFraction\030\005 \001(\005B\002\030\001\022!\n\023sendRec" +
      "ordThreshold\030\006 \001(\004B\002\030\001H\000\022F\n\032sendRecordTh" +
      "resholdWrapper\030\013 \001(\0132\034.google.protobuf.U" +
      "Int64ValueB\002\030\001H\000\022$\n\026receiveRecordThresho" +
      "ld\030\007 \001(\004B\002\030\001H\001\022I\n\035receiveRecordThreshold" +
      "Wrapper\030\014 \001(\0132\034.google.protobuf.UInt64Va" +
      "lueB\002\030\001H\001\022(\n\017autoRenewPeriod\030\010 \001(\0132\017.pro" +
      "to.Duration\022(\n\016expirationTime\030\t \001(\0132\020.pr" +
      "oto.Timestamp\022!\n\023receiverSigRequired\030\n \001(" +
      "\010B\002\030\001H\002\022@\n\032receiverSigRequiredWrapper\030\r " +
      "\001(\0132\032.google.protobuf.BoolValueH\002\022*\n\004memo" +
      "\030\016 \001(\0132\034.google.protobuf.StringValue\022E\n " +
      "max_automatic_token_associations\030\017 \001(\0132\033" +
      ".google.protobuf.Int32Value\022-\n\021staked_acc" +
      "ount_id\030\020 \001(\0132\020.proto.AccountIDH\003\022\030\n\016sta" +
      "ked_node_id\030\021 \001(\003H\003\0222\n\016decline_reward\030\022 " +
      "\001(\0132\032.google.protobuf.BoolValue\022\032\n\022hook_i" +
      "ds_to_delete\030\023 \003(\003\022N\n\025hook_creation_detai" +
      "ls\030\024 \003(\0132/.com.evnovia.hapi.node.hooks.Ho" +
      "okCreationDetails\022\032\n\022delegation_address\030" +
      "\025 \001(\014B\032\n\030sendRecordThresholdFieldB\035\n\033rece" +
      "iveRecordThresholdFieldB\032\n\030receiverSigReq" +
      "uiredFieldB\013\n\tstaked_idB&\n\"com.hederahas" +
      "hgraph.api.proto.javaP\001b\006proto3"
    };
    // Types referenced by the message's fields are resolved against these dependency descriptors,
    // so dropping one makes the build throw.
    descriptor = com.google.protobuf.Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new com.google.protobuf.Descriptors.FileDescriptor[] {
          com.evretor.api.proto.java.BasicTypes.getDescriptor(),
          com.evretor.api.proto.java.DurationOuterClass.getDescriptor(),
          com.evnovia.hapi.node.hooks.legacy.HookTypes.getDescriptor(),
          com.evretor.api.proto.java.TimestampOuterClass.getDescriptor(),
          com.google.protobuf.WrappersProto.getDescriptor(),
        });
    // Index 0 selects the first message type declared in the file.
    internal_static_proto_CryptoUpdateTransactionBody_descriptor =
      getDescriptor().getMessageType(0);
    // Names are camel-case bases for the generated accessor methods, found reflectively; field
    // names come first in declaration order and the last four name oneof groups, so the order must
    // track the descriptor.
    internal_static_proto_CryptoUpdateTransactionBody_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_proto_CryptoUpdateTransactionBody_descriptor,
        new java.lang.String[] { "AccountIDToUpdate", "Key", "ProxyAccountID", "ProxyFraction", "SendRecordThreshold", "SendRecordThresholdWrapper", "ReceiveRecordThreshold", "ReceiveRecordThresholdWrapper", "AutoRenewPeriod", "ExpirationTime", "ReceiverSigRequired", "ReceiverSigRequiredWrapper", "Memo", "MaxAutomaticTokenAssociations", "StakedAccountId", "StakedNodeId", "DeclineReward", "HookIdsToDelete", "HookCreationDetails", "DelegationAddress", "SendRecordThresholdField", "ReceiveRecordThresholdField", "ReceiverSigRequiredField", "StakedId", });
    // Resolves and freezes feature settings before the descriptor is used.
    descriptor.resolveAllFeaturesImmutable();
    // These calls force each dependency's class to finish initializing.
    com.evretor.api.proto.java.BasicTypes.getDescriptor();
    com.evretor.api.proto.java.DurationOuterClass.getDescriptor();
    com.evnovia.hapi.node.hooks.legacy.HookTypes.getDescriptor();
    com.evretor.api.proto.java.TimestampOuterClass.getDescriptor();
    com.google.protobuf.WrappersProto.getDescriptor();
  }
}
