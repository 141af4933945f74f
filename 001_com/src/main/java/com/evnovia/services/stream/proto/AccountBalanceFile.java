/*
 * Builds the protobuf file descriptor for three message types once, at class initialization, and
 * keeps a descriptor and a reflection accessor table for each in package-private static fields.
 * The static block checks the runtime version and parses the embedded serialized descriptor
 * against the basic-types and timestamp descriptors it depends on. It then selects each message
 * type by index and builds its table. Every field is final and assigned only in that block, so
 * getDescriptor returns the finished descriptor once the class has loaded.
 */
package com.evnovia.services.stream.proto;

import com.google.protobuf.GeneratedFile;

public final class AccountBalanceFile extends GeneratedFile {
  private AccountBalanceFile() {}
  /**
   * The body is empty, so this registers nothing and any registry passed in is left unchanged.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }

  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistry registry) {
    // The cast sends the full registry to the lite overload so both share one body; without it the
    // call would resolve back to this method and recurse forever.
    registerAllExtensions(
        (com.google.protobuf.ExtensionRegistryLite) registry);
  }
  /**
   * Each descriptor and accessor-table pair below is assigned only in the static block, in the
   * same order as the message indices it uses.
   */
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_proto_TokenUnitBalance_descriptor;
  static final
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_proto_TokenUnitBalance_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_proto_SingleAccountBalances_descriptor;
  static final
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_proto_SingleAccountBalances_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_proto_AllAccountBalances_descriptor;
  static final
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_proto_AllAccountBalances_fieldAccessorTable;

  public static com.google.protobuf.Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  private static final com.google.protobuf.Descriptors.FileDescriptor
      descriptor;
  static {
    // Runs before any parsing, so an incompatible protobuf runtime fails class initialization
    // instead of producing a half-built descriptor.
    com.google.protobuf.RuntimeVersion.validateProtobufGencodeVersion(com.google.protobuf.RuntimeVersion.RuntimeDomain.PUBLIC, /* major= */ 4, /* minor= */ 34, /* patch= */ 1, /* suffix= */ "", "AccountBalanceFile");
    java.lang.String[] descriptorData = {
      "\n\"streams/account_balance_file.proto\022\005proto" +
      "\032\032services/basic_types.proto\032\030services/" +
      "timestamp.proto\"D\n\020TokenUnitBalance\022\037\n\007t" +
      "okenId\030\001 \001(\0132\016.proto.TokenID\022\017\n\007balance" +
      "\030\002 \001(\004\"\205\001\n\025SingleAccountBalances\022#\n\taccou" +
      "ntID\030\001 \001(\0132\020.proto.AccountID\022\023\n\013hbarBala" +
      "nce\030\002 \001(\004\0222\n\021tokenUnitBalances\030\003 \003(\0132\027." +
      "proto.TokenUnitBalance\"u\n\022AllAccountBala" +
      "nces\022,\n\022consensusTimestamp\030\001 \001(\0132\020.proto" +
      ".Timestamp\0221\n\013allAccounts\030\002 \003(\0132\034.proto." +
      "SingleAccountBalancesB$\n com.evnovia.serv" +
      "ices.stream.protoP\001b\006proto3"
    };
    // Type references inside the serialized data resolve against these built dependency
    // descriptors, and each getDescriptor call here also forces that dependency's class to
    // initialize first.
    descriptor = com.google.protobuf.Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new com.google.protobuf.Descriptors.FileDescriptor[] {
          com.evretor.api.proto.java.BasicTypes.getDescriptor(),
          com.evretor.api.proto.java.TimestampOuterClass.getDescriptor(),
        });
    // Indices 0, 1 and 2 follow the declaration order inside the serialized descriptor, so
    // reordering messages there without changing these indices would bind the wrong tables.
    internal_static_proto_TokenUnitBalance_descriptor =
      getDescriptor().getMessageType(0);
    // The names are camel-cased field names in field order, and the table uses them to find
    // generated accessor methods, so the array's length and order must match the message's fields.
    internal_static_proto_TokenUnitBalance_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_proto_TokenUnitBalance_descriptor,
        new java.lang.String[] { "TokenId", "Balance", });
    internal_static_proto_SingleAccountBalances_descriptor =
      getDescriptor().getMessageType(1);
    internal_static_proto_SingleAccountBalances_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_proto_SingleAccountBalances_descriptor,
        new java.lang.String[] { "AccountID", "HbarBalance", "TokenUnitBalances", });
    internal_static_proto_AllAccountBalances_descriptor =
      getDescriptor().getMessageType(2);
    internal_static_proto_AllAccountBalances_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_proto_AllAccountBalances_descriptor,
        new java.lang.String[] { "ConsensusTimestamp", "AllAccounts", });
    // Runs last, after every table is built, and fixes the descriptor's resolved features as
    // immutable.
    descriptor.resolveAllFeaturesImmutable();
    com.evretor.api.proto.java.BasicTypes.getDescriptor();
    com.evretor.api.proto.java.TimestampOuterClass.getDescriptor();
  }
}
