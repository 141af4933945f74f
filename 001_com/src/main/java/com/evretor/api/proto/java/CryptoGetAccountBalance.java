/*
 * Builds the protobuf file descriptor for the account-balance query and response messages once,
 * when the class loads, and keeps a descriptor and a field accessor table for each message so
 * reflective field access can find them. The first static block checks that the protobuf runtime
 * is compatible before the second builds anything. The second block parses the embedded descriptor
 * bytes against the descriptors of three imported files. It then picks the two message types by
 * index and binds each one to its property names. No extensions are declared, so registration does
 * nothing.
 */
package com.evretor.api.proto.java;

import com.google.protobuf.GeneratedFile;
import com.google.protobuf.RuntimeVersion;

public final class CryptoGetAccountBalance extends GeneratedFile {
  private CryptoGetAccountBalance() {}
  static {
    // Static initializers run in text order, so this check runs before the descriptor is built. If
    // the protobuf runtime is incompatible with the 4.34.1 version named here, class
    // initialization fails instead of failing later during parsing.
    RuntimeVersion.validateProtobufGencodeVersion(
      RuntimeVersion.RuntimeDomain.PUBLIC,
      /* major= */ 4,
      /* minor= */ 34,
      /* patch= */ 1,
      /* suffix= */ "",
      "CryptoGetAccountBalance");
  }
  /**
   * The body is empty because no extensions are declared here; the overload taking the full
   * registry only casts its argument and delegates to this one.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }

  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistry registry) {
    registerAllExtensions(
        (com.google.protobuf.ExtensionRegistryLite) registry);
  }
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_proto_CryptoGetAccountBalanceQuery_descriptor;
  static final
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_proto_CryptoGetAccountBalanceQuery_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_proto_CryptoGetAccountBalanceResponse_descriptor;
  static final
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_proto_CryptoGetAccountBalanceResponse_fieldAccessorTable;

  public static com.google.protobuf.Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  @SuppressWarnings("MutablePublicArray")
  private static final com.google.protobuf.Descriptors.FileDescriptor descriptor;
  static {
    // The serialized descriptor is split across concatenated literals only to keep lines short, so
    // every byte must stay exactly as it is for parsing to succeed.
    String[] descriptorData = {"\n)services/crypto_get_account_balance.proto\022\005proto\032\032services/basi" +
      "c_types.proto\032\033services/query_header.proto\032\036services/response" +
      "_header.proto\"\247\001\n\034CryptoGetAccountBalanc" +
      "eQuery\022\"\n\006header\030\001 \001(\0132\022.proto.QueryHead" +
      "er\022%\n\taccountID\030\002 \001(\0132\020.proto.AccountIDH" +
      "\000\022\'\n\ncontractID\030\003 \001(\0132\021.proto.ContractIDH" +
      "\000:\002\030\001B\017\n\rbalanceSource\"\262\001\n\037CryptoGetAcco" +
      "untBalanceResponse\022%\n\006header\030\001 \001(\0132\025.pro" +
      "to.ResponseHeader\022#\n\taccountID\030\002 \001(\0132\020.p" +
      "roto.AccountID\022\017\n\007balance\030\003 \001(\004\022.\n\rtoken" +
      "Balances\030\004 \003(\0132\023.proto.TokenBalanceB\002\030\001:" +
      "\002\030\001B&\n\"com.evretor.api.proto.java" +
      "P\001b\006proto3"
    };
    // Each imported descriptor is passed in so that references to its message types can resolve;
    // calling getDescriptor() on each class also makes sure that class is initialized first.
    descriptor = com.google.protobuf.Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new com.google.protobuf.Descriptors.FileDescriptor[] {
          com.evretor.api.proto.java.BasicTypes.getDescriptor(),
          com.evretor.api.proto.java.QueryHeaderOuterClass.getDescriptor(),
          com.evretor.api.proto.java.ResponseHeaderOuterClass.getDescriptor(),
        });
    // Message types are indexed in declaration order: index 0 is the query and index 1 is the
    // response.
    internal_static_proto_CryptoGetAccountBalanceQuery_descriptor =
      getDescriptor().getMessageType(0);
    // The property names follow field-number order, and "BalanceSource" names the oneof that holds
    // either the account ID or the contract ID.
    internal_static_proto_CryptoGetAccountBalanceQuery_fieldAccessorTable =
      new
        com.google.protobuf.GeneratedMessage.FieldAccessorTable(
            internal_static_proto_CryptoGetAccountBalanceQuery_descriptor,
            new String[] { "Header", "AccountID", "ContractID", "BalanceSource", });
    internal_static_proto_CryptoGetAccountBalanceResponse_descriptor =
      getDescriptor().getMessageType(1);
    internal_static_proto_CryptoGetAccountBalanceResponse_fieldAccessorTable =
      new
        com.google.protobuf.GeneratedMessage.FieldAccessorTable(
            internal_static_proto_CryptoGetAccountBalanceResponse_descriptor,
            new String[] { "Header", "AccountID", "Balance", "TokenBalances", });
    // Resolves feature settings for every element now, so later lookups on this shared descriptor
    // find them already resolved.
    descriptor.resolveAllFeaturesImmutable();
    // These calls touch each imported class again and throw away the returned descriptor.
    com.evretor.api.proto.java.BasicTypes.getDescriptor();
    com.evretor.api.proto.java.QueryHeaderOuterClass.getDescriptor();
    com.evretor.api.proto.java.ResponseHeaderOuterClass.getDescriptor();
  }
}
