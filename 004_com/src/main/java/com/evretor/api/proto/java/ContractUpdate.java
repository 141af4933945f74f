/*
 * Builds and holds the protobuf descriptor for the ContractUpdateTransactionBody message and the
 * reflection table that message classes use to reach its fields. One static initializer does all
 * the work in order: it checks the runtime version, parses the serialized file descriptor against
 * the descriptors of its imported files, and picks out the message type. It then builds the field
 * accessor table and resolves features. Each value is set once during class initialization and
 * read afterwards through getDescriptor or the package-private fields.
 */
package com.evretor.api.proto.java;

public final class ContractUpdate {
  private ContractUpdate() {}
  /**
   * The body is empty because this file declares no extensions, so the registry is left unchanged.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }

  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistry registry) {
    // The cast selects the lite overload rather than this one, so the call does not recurse and
    // has no effect.
    registerAllExtensions(
        (com.google.protobuf.ExtensionRegistryLite) registry);
  }
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_proto_ContractUpdateTransactionBody_descriptor;
  static final 
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_proto_ContractUpdateTransactionBody_fieldAccessorTable;

  public static com.google.protobuf.Descriptors.FileDescriptor
      getDescriptor() {
    // The field is assigned in the static initializer below, so it is set once the class has
    // finished initializing.
    return descriptor;
  }
  private static  com.google.protobuf.Descriptors.FileDescriptor
      descriptor;
  static {
    // Class initialization fails if the protobuf runtime on the classpath is not compatible with
    // the version numbers passed here.
    com.google.protobuf.RuntimeVersion.validateProtobufGencodeVersion(
      com.google.protobuf.RuntimeVersion.RuntimeDomain.PUBLIC,
      4,
      30,
      2,
      "",
      ContractUpdate.class.getName());
    // Holds the serialized descriptor of the proto file as escaped bytes, split into string pieces
    // only to keep each literal short.
    java.lang.String[] descriptorData = {
      "\n\036services/contract_update.proto\022\005proto\032\032" +
      "services/basic_types.proto\032\027services/dura" +
      "tion.proto\032\030services/timestamp.proto\032\036go" +
      "ogle/protobuf/wrappers.proto\"\341\004\n\035Contrac" +
      "tUpdateTransactionBody\022%\n\ncontractID\030\001 \001" +
      "(\0132\021.proto.ContractID\022(\n\016expirationTime\030" +
      "\002 \001(\0132\020.proto.Timestamp\022\034\n\010adminKey\030\003 \001" +
      "(\0132\n.proto.Key\022,\n\016proxyAccountID\030\006 \001(\0132\020" +
      ".proto.AccountIDB\002\030\001\022(\n\017autoRenewPeriod\030" +
      "\007 \001(\0132\017.proto.Duration\022!\n\006fileID\030\010 \001(\0132\r" +
      ".proto.FileIDB\002\030\001\022\022\n\004memo\030\t \001(\tB\002\030\001H\000\0223\n" +
      "\013memoWrapper\030\n \001(\0132\034.google.protobuf.Str" +
      "ingValueH\000\022E\n max_automatic_token_associ" +
      "ations\030\013 \001(\0132\033.google.protobuf.Int32Valu" +
      "e\022/\n\025auto_renew_account_id\030\014 \001(\0132\020.proto" +
      ".AccountID\022-\n\021staked_account_id\030\r \001(\0132\020." +
      "proto.AccountIDH\001\022\030\n\016staked_node_id\030\016 \001(" +
      "\003H\001\0222\n\016decline_reward\030\017 \001(\0132\032.google.pro" +
      "tobuf.BoolValueB\013\n\tmemoFieldB\013\n\tstaked_i" +
      "dB&\n\"com.evretor.api.proto.javaP" +
      "\001b\006proto3"
    };
    // Each imported file's descriptor must be supplied here so that type references such as
    // ContractID, Timestamp or the wrapper types can be resolved.
    descriptor = com.google.protobuf.Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new com.google.protobuf.Descriptors.FileDescriptor[] {
          com.evretor.api.proto.java.BasicTypes.getDescriptor(),
          com.evretor.api.proto.java.DurationOuterClass.getDescriptor(),
          com.evretor.api.proto.java.TimestampOuterClass.getDescriptor(),
          com.google.protobuf.WrappersProto.getDescriptor(),
        });
    // Index 0 is the first message type declared in the file.
    internal_static_proto_ContractUpdateTransactionBody_descriptor =
      getDescriptor().getMessageTypes().get(0);
    // Accessor names appear in field order, followed by the two oneof names MemoField and
    // StakedId; the table uses these names to find the matching methods on the message class.
    internal_static_proto_ContractUpdateTransactionBody_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_proto_ContractUpdateTransactionBody_descriptor,
        new java.lang.String[] { "ContractID", "ExpirationTime", "AdminKey", "ProxyAccountID", "AutoRenewPeriod", "FileID", "Memo", "MemoWrapper", "MaxAutomaticTokenAssociations", "AutoRenewAccountId", "StakedAccountId", "StakedNodeId", "DeclineReward", "MemoField", "StakedId", });
    descriptor.resolveAllFeaturesImmutable();
    // The results are discarded, so these calls only ensure that each imported descriptor class
    // has been initialized.
    com.evretor.api.proto.java.BasicTypes.getDescriptor();
    com.evretor.api.proto.java.DurationOuterClass.getDescriptor();
    com.evretor.api.proto.java.TimestampOuterClass.getDescriptor();
    com.google.protobuf.WrappersProto.getDescriptor();
  }


}
