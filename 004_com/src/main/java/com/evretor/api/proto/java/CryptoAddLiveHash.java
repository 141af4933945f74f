/*
 * Builds and holds the protobuf descriptor for two messages, LiveHash and
 * CryptoAddLiveHashTransactionBody, along with a reflection table for each. The static initializer
 * checks the runtime version and parses the serialized file against its two imports. It then
 * fetches each message type by its position in the file and builds its accessor table. The second
 * message has a LiveHash field, so both tables come from the same file descriptor.
 */
package com.evretor.api.proto.java;

public final class CryptoAddLiveHash {
  private CryptoAddLiveHash() {}
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }

  /**
   * The call goes to the empty lite overload, so registering into a full registry adds nothing.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistry registry) {
    registerAllExtensions(
        (com.google.protobuf.ExtensionRegistryLite) registry);
  }
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_proto_LiveHash_descriptor;
  static final 
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_proto_LiveHash_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_proto_CryptoAddLiveHashTransactionBody_descriptor;
  static final 
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_proto_CryptoAddLiveHashTransactionBody_fieldAccessorTable;

  public static com.google.protobuf.Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  private static  com.google.protobuf.Descriptors.FileDescriptor
      descriptor;
  static {
    // Fails class initialization when the linked protobuf runtime is not compatible with these
    // version numbers.
    com.google.protobuf.RuntimeVersion.validateProtobufGencodeVersion(
      com.google.protobuf.RuntimeVersion.RuntimeDomain.PUBLIC,
      4,
      30,
      2,
      "",
      CryptoAddLiveHash.class.getName());
    java.lang.String[] descriptorData = {
      "\n#services/crypto_add_live_hash.proto\022\005p" +
      "roto\032\032services/basic_types.proto\032\027service" +
      "s/duration.proto\"~\n\010LiveHash\022#\n\taccountI" +
      "d\030\001 \001(\0132\020.proto.AccountID\022\014\n\004hash\030\002 \001(\014\022" +
      "\034\n\004keys\030\003 \001(\0132\016.proto.KeyList\022!\n\010duratio" +
      "n\030\005 \001(\0132\017.proto.Duration\"E\n CryptoAddLiv" +
      "eHashTransactionBody\022!\n\010liveHash\030\003 \001(\0132\017" +
      ".proto.LiveHashB&\n\"com.evretor.a" +
      "pi.proto.javaP\001b\006proto3"
    };
    // Only the basic types and duration files are passed, because these are the only imports this
    // file's descriptor needs to resolve its message types.
    descriptor = com.google.protobuf.Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new com.google.protobuf.Descriptors.FileDescriptor[] {
          com.evretor.api.proto.java.BasicTypes.getDescriptor(),
          com.evretor.api.proto.java.DurationOuterClass.getDescriptor(),
        });
    // LiveHash sits at position 0, so it must be fetched before the transaction body at position
    // 1.
    internal_static_proto_LiveHash_descriptor =
      getDescriptor().getMessageTypes().get(0);
    // The four names correspond to accountId, hash, keys and duration in declaration order.
    internal_static_proto_LiveHash_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_proto_LiveHash_descriptor,
        new java.lang.String[] { "AccountId", "Hash", "Keys", "Duration", });
    internal_static_proto_CryptoAddLiveHashTransactionBody_descriptor =
      getDescriptor().getMessageTypes().get(1);
    // This table holds a single accessor name for the one liveHash field.
    internal_static_proto_CryptoAddLiveHashTransactionBody_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_proto_CryptoAddLiveHashTransactionBody_descriptor,
        new java.lang.String[] { "LiveHash", });
    descriptor.resolveAllFeaturesImmutable();
    // The return values are unused, so these calls only force each imported descriptor class to
    // initialize.
    com.evretor.api.proto.java.BasicTypes.getDescriptor();
    com.evretor.api.proto.java.DurationOuterClass.getDescriptor();
  }


}
