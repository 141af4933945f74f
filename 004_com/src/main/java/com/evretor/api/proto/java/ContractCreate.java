/*
 * Builds and exposes the protobuf file descriptor for one message type describing contract
 * creation, together with that message's descriptor and the field accessor table used for
 * reflective access. Everything is set once, in the static initializer: it checks the runtime
 * version, builds the file descriptor from serialized data and two dependency descriptors, then
 * derives the message descriptor and the accessor table from it. Callers reach the result through
 * getDescriptor, and the first use of the class triggers this whole sequence.
 */
package com.evretor.api.proto.java;

public final class ContractCreate {
  private ContractCreate() {
  }

  /**
   * Taken from index 0 of getMessageTypes, since the file declares a single message type.
   */
  static final com.google.protobuf.Descriptors.Descriptor internal_static_proto_ContractCreateTransactionBody_descriptor;
  /**
   * Binds each name in the array below to reflective getters and setters for the message described
   * by the field above.
   */
  static final com.google.protobuf.GeneratedMessage.FieldAccessorTable internal_static_proto_ContractCreateTransactionBody_fieldAccessorTable;

  /**
   * Empty because this file declares no extensions, so registering adds nothing.
   */
  public static void registerAllExtensions(com.google.protobuf.ExtensionRegistryLite registry) {
  }

  /**
   * Forwards to the lite overload, which is valid because ExtensionRegistry extends
   * ExtensionRegistryLite.
   */
  public static void registerAllExtensions(com.google.protobuf.ExtensionRegistry registry) {
    registerAllExtensions(
        (com.google.protobuf.ExtensionRegistryLite) registry);
  }

  public static com.google.protobuf.Descriptors.FileDescriptor getDescriptor() {
    return descriptor;
  }

  private static com.google.protobuf.Descriptors.FileDescriptor descriptor;

  static {
    // Fails class initialization if the protobuf runtime is incompatible with version 4.30.2,
    // before any descriptor is built.
    com.google.protobuf.RuntimeVersion.validateProtobufGencodeVersion(
        com.google.protobuf.RuntimeVersion.RuntimeDomain.PUBLIC, 4, 30, 2, "",
        ContractCreate.class.getName());
    java.lang.String[] descriptorData = {
        "\n\036services/contract_create.proto\022\005proto\032\032" +
            "services/basic_types.proto\032\027services/dura" +
            "tion.proto\"\337\004\n\035ContractCreateTransactionB" +
            "ody\022\037\n\006fileID\030\001 \001(\0132\r.proto.FileIDH\000\022\022\n\bi" +
            "nitcode\030\020 \001(\014H\000\022\034\n\010adminKey\030\003 \001(\0132\n.prot" +
            "o.Key\022\013\n\003gas\030\004 \001(\003\022\026\n\016initialBalance\030\005 \001" +
            "(\003\022,\n\016proxyAccountID\030\006 \001(\0132\020.proto.Accou" +
            "ntIDB\002\030\001\022(\n\017autoRenewPeriod\030\010 \001(\0132\017.prot" +
            "o.Duration\022\035\n\025constructorParameters\030\t \001(\f" +
            "\022\037\n\007shardID\030\n \001(\0132\016.proto.ShardID\022\037\n\007real" +
            "mID\030\013 \001(\0132\016.proto.RealmID\022$\n\020newRealmAdm" +
            "inKey\030\014 \001(\0132\n.proto.Key\022\014\n\004memo\030\r \001(\t\022(\n" +
            " max_automatic_token_associations\030\016 \001(\005\022/" +
            "\n\025auto_renew_account_id\030\017 \001(\0132\020.proto.Ac" +
            "countID\022-\n\021staked_account_id\030\021 \001(\0132\020.pro" +
            "to.AccountIDH\001\022\030\n\016staked_node_id\030\022 \001(\003H\001" +
            "\022\026\n\016decline_reward\030\023 \001(\bB\020\n\016initcodeSour" +
            "ceB\013\n\tstaked_idB&\n\"com.evretor.ap" +
            "i.proto.javaP\001b\006proto3"
    };
    // Types referenced by fields are resolved against the descriptors passed here, and calling
    // their getDescriptor initializes those classes first.
    descriptor = com.google.protobuf.Descriptors.FileDescriptor
        .internalBuildGeneratedFileFrom(descriptorData,
            new com.google.protobuf.Descriptors.FileDescriptor[]{
                com.evretor.api.proto.java.BasicTypes.getDescriptor(),
                com.evretor.api.proto.java.DurationOuterClass.getDescriptor(),
            });
    internal_static_proto_ContractCreateTransactionBody_descriptor =
        getDescriptor().getMessageTypes().get(0);
    // The accessor table takes the camel-case field names in declaration order, followed by oneof
    // names, so InitcodeSource and StakedId at the end are treated as oneofs; a new field must be
    // inserted before them in field order.
    internal_static_proto_ContractCreateTransactionBody_fieldAccessorTable = new
        com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_proto_ContractCreateTransactionBody_descriptor,
        new java.lang.String[]{"FileID", "Initcode", "AdminKey", "Gas", "InitialBalance",
                               "ProxyAccountID", "AutoRenewPeriod", "ConstructorParameters",
                               "ShardID", "RealmID", "NewRealmAdminKey", "Memo",
                               "MaxAutomaticTokenAssociations", "AutoRenewAccountId",
                               "StakedAccountId", "StakedNodeId", "DeclineReward",
                               "InitcodeSource", "StakedId", });
    // Runs after the accessor table is built, resolving and freezing feature settings on the
    // finished descriptor.
    descriptor.resolveAllFeaturesImmutable();
    // These repeated getDescriptor calls only make sure the dependency classes are initialized,
    // and their return values are discarded.
    com.evretor.api.proto.java.BasicTypes.getDescriptor();
    com.evretor.api.proto.java.DurationOuterClass.getDescriptor();
  }

}
