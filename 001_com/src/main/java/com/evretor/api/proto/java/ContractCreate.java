/*
 * Builds and holds the runtime description of the contract-creation transaction body message. One
 * static block first checks that the protobuf runtime accepts this code's declared version. A
 * second block parses the serialized descriptor, links it to three dependency descriptors, and
 * derives the message descriptor and reflection accessor table that the message class reads
 * through the package-private fields. All state is static and set once during class
 * initialization, which the JVM completes before any member is used.
 */
package com.evretor.api.proto.java;

import com.google.protobuf.GeneratedFile;
import com.google.protobuf.RuntimeVersion;

public final class ContractCreate extends
    GeneratedFile {
  /**
   * Every member is static, so the private constructor keeps the class from being instantiated.
   */
  private ContractCreate() {}
  static {
    // Static initializers run in textual order, so this check runs before the descriptor block. If
    // the linked runtime rejects version 4.34.1, class initialization fails and nothing below is
    // built.
    RuntimeVersion.validateProtobufGencodeVersion(
      RuntimeVersion.RuntimeDomain.PUBLIC,
      /* major= */ 4,
      /* minor= */ 34,
      /* patch= */ 1,
      /* suffix= */ "",
      "ContractCreate");
  }
  /**
   * The body is empty because no extensions are declared here, so the registry is left unchanged.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }

  /**
   * ExtensionRegistry is a subclass of ExtensionRegistryLite, so the cast routes full registries
   * to the same no-op.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistry registry) {
    registerAllExtensions(
        (com.google.protobuf.ExtensionRegistryLite) registry);
  }
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_proto_ContractCreateTransactionBody_descriptor;
  static final
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_proto_ContractCreateTransactionBody_fieldAccessorTable;

  public static com.google.protobuf.Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  private static final com.google.protobuf.Descriptors.FileDescriptor
      descriptor;
  static {
    String[] descriptorData = {
      "\n\036services/contract_create.proto\022\005proto\032" +
      "\032services/basic_types.proto\032\027services/du" +
      "ration.proto\032\031services/hook_types.proto\"" +
      "\257\005\n\035ContractCreateTransactionBody\022\037\n\006fil" +
      "eID\030\001 \001(\0132\r.proto.FileIDH\000\022\022\n\010initcode\030\020" +
      " \001(\014H\000\022\034\n\010adminKey\030\003 \001(\0132\n.proto.Key\022\013\n\003" +
      "gas\030\004 \001(\003\022\026\n\016initialBalance\030\005 \001(\003\022,\n\016pro" +
      "xyAccountID\030\006 \001(\0132\020.proto.AccountIDB\002\030\001\022" +
      "(\n\017autoRenewPeriod\030\010 \001(\0132\017.proto.Duratio" +
      "n\022\035\n\025constructorParameters\030\t \001(\014\022\037\n\007sha" +
      "rdID\030\n \001(\0132\016.proto.ShardID\022\037\n\007realmID\030\013 " +
      "\001(\0132\016.proto.RealmID\022$\n\020newRealmAdminKey\030" +
      "\014 \001(\0132\n.proto.Key\022\014\n\004memo\030\r \001(\t\022(\n max_a" +
      "utomatic_token_associations\030\016 \001(\005\022/\n\025aut" +
      "o_renew_account_id\030\017 \001(\0132\020.proto.Account" +
      "ID\022-\n\021staked_account_id\030\021 \001(\0132\020.proto.Ac" +
      "countIDH\001\022\030\n\016staked_node_id\030\022 \001(\003H\001\022\026\n\016d" +
      "ecline_reward\030\023 \001(\b\022N\n\025hook_creation_det" +
      "ails\030\024 \003(\0132/.com.evnovia.hapi.node.hooks." +
      "HookCreationDetailsB\020\n\016initcodeSourceB\013\n" +
      "\tstaked_idB&\n\"com.evretor.api.pro" +
      "to.javaP\001b\006proto3"
    };
    // Parses the serialized descriptor and resolves its type references against the imported
    // files' descriptors. Those classes are initialized first by the getDescriptor calls in the
    // array.
    descriptor = com.google.protobuf.Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new com.google.protobuf.Descriptors.FileDescriptor[] {
          com.evretor.api.proto.java.BasicTypes.getDescriptor(),
          com.evretor.api.proto.java.DurationOuterClass.getDescriptor(),
          com.evnovia.hapi.node.hooks.legacy.HookTypes.getDescriptor(),
        });
    internal_static_proto_ContractCreateTransactionBody_descriptor =
      getDescriptor().getMessageType(0);
    // The runtime derives accessor method names from this list. It holds each field's camel-case
    // name in descriptor order, followed by the oneof names, so it must stay aligned with the
    // message class.
    internal_static_proto_ContractCreateTransactionBody_fieldAccessorTable = new com.google
      .protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_proto_ContractCreateTransactionBody_descriptor,
        new java.lang.String[] { "FileID", "Initcode", "AdminKey", "Gas", "InitialBalance", "ProxyAccountID", "AutoRenewPeriod", "ConstructorParameters", "ShardID", "RealmID", "NewRealmAdminKey", "Memo", "MaxAutomaticTokenAssociations", "AutoRenewAccountId", "StakedAccountId", "StakedNodeId", "DeclineReward", "HookCreationDetails", "InitcodeSource", "StakedId", });
    // Resolves feature settings across the whole file once, after every descriptor it holds has
    // been built.
    descriptor.resolveAllFeaturesImmutable();
    com.evretor.api.proto.java.BasicTypes.getDescriptor();
    com.evretor.api.proto.java.DurationOuterClass.getDescriptor();
    com.evnovia.hapi.node.hooks.legacy.HookTypes.getDescriptor();
  }

  // @@protoc_insertion_point(outer_class_scope)
}
