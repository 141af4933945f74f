/*
 * Holds the protobuf file descriptor for a smart contract service whose RPCs take a Transaction or
 * a Query and answer with a TransactionResponse or a Response. Loading the class first checks the
 * protobuf runtime for compatibility. It then parses the embedded serialized descriptor and links
 * it to the descriptors of the four message files it imports. getDescriptor hands out the single
 * resulting instance.
 */
package com.evretor.service.proto.java;

import com.google.protobuf.Descriptors;
import com.google.protobuf.GeneratedFile;
import com.google.protobuf.RuntimeVersion;

public final class SmartContractServiceOuterClass extends GeneratedFile {
  private SmartContractServiceOuterClass() {}
  static {
    // Static initializers run in textual order, so this check runs before the descriptor block. An
    // incompatible protobuf runtime therefore fails class loading before any parsing is attempted.
    RuntimeVersion.validateProtobufGencodeVersion(
      RuntimeVersion.RuntimeDomain.PUBLIC,
      /* major= */ 4,
      /* minor= */ 34,
      /* patch= */ 1,
      /* suffix= */ "",
      "SmartContractServiceOuterClass");
  }
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }

  /**
   * Widens the argument to the lite registry and delegates, so both registry kinds share the one
   * empty body. Nothing is registered because the descriptor declares no extensions.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistry registry) {
    registerAllExtensions(
        (com.google.protobuf.ExtensionRegistryLite) registry);
  }
  private static final Descriptors.FileDescriptor
      descriptor;
  static {
    String[] descriptorData = {
      "\n%services/smart_contract_service.proto\022\005" +
      "proto\032#services/transaction_response.pro" +
      "to\032\024services/query.proto\032\027services/response.proto\032\032" +
      "services/transaction.proto2\303\006\n\024SmartCont" +
      "ractService\022@\n\016createContract\022\022.proto.Tra" +
      "nsaction\032\032.proto.TransactionResponse\022@\n\016u" +
      "pdateContract\022\022.proto.Transaction\032\032.proto" +
      ".TransactionResponse\022D\n\022contractCallMeth" +
      "od\022\022.proto.Transaction\032\032.proto.Transactio" +
      "nResponse\0228\n\027contractCallLocalMethod\022\014.p" +
      "roto.Query\032\017.proto.Response\0220\n\017getContra" +
      "ctInfo\022\014.proto.Query\032\017.proto.Response\0224\n\023" +
      "ContractGetBytecode\022\014.proto.Query\032\017.proto" +
      ".Response\0225\n\017getBySolidityID\022\014.proto.Quer" +
      "y\032\017.proto.Response\"\003\210\002\001\022=\n\027getTxRecordByC" +
      "ontractID\022\014.proto.Query\032\017.proto.Response\"" +
      "\003\210\002\001\022@\n\016deleteContract\022\022.proto.Transactio" +
      "n\032\032.proto.TransactionResponse\022C\n\014systemDe" +
      "lete\022\022.proto.Transaction\032\032.proto.Transact" +
      "ionResponse\"\003\210\002\001\022E\n\016systemUndelete\022\022.prot" +
      "o.Transaction\032\032.proto.TransactionResponse" +
      "\"\003\210\002\001\022>\n\014callEthereum\022\022.proto.Transactio" +
      "n\032\032.proto.TransactionResponse\022;\n\thookStor" +
      "e\022\022.proto.Transaction\032\032.proto.Transaction" +
      "ResponseB(\n&com.evretor.service." +
      "proto.javab\006proto3"
    };
    // The dependency array has to cover every file the descriptor imports, because type names such
    // as .proto.Transaction are resolved against it. A missing entry makes descriptor building
    // fail during class initialization.
    descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData,
      new Descriptors.FileDescriptor[] {
        com.evretor.api.proto.java.TransactionResponseOuterClass.getDescriptor(),
        com.evretor.api.proto.java.QueryOuterClass.getDescriptor(),
        com.evretor.api.proto.java.ResponseOuterClass.getDescriptor(),
        com.evretor.api.proto.java.TransactionOuterClass.getDescriptor(),
      });
    // Resolves feature settings once here, so every later reader of the shared descriptor sees it
    // fully resolved.
    descriptor.resolveAllFeaturesImmutable();
    com.evretor.api.proto.java.TransactionResponseOuterClass.getDescriptor();
    com.evretor.api.proto.java.QueryOuterClass.getDescriptor();
    com.evretor.api.proto.java.ResponseOuterClass.getDescriptor();
    com.evretor.api.proto.java.TransactionOuterClass.getDescriptor();
  }

  public static Descriptors.FileDescriptor getDescriptor() {
    return descriptor;
  }
}
