/*
 * Provides the file descriptor for a service with eight transaction methods and two read methods.
 * The transaction methods cover channel, bundle, connector and ledger-configuration operations,
 * each taking a Transaction and returning a TransactionResponse. The read methods,
 * getLedgerConfiguration and getEndpointManifest, take a Query and return a Response. One static
 * block checks the runtime version; a second builds the descriptor against four dependency
 * descriptors. getDescriptor returns the result, and callers need no setup because the first use
 * of the class runs both blocks in order.
 */
package com.evretor.service.proto.java;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedFile;
import com.google.protobuf.RuntimeVersion;

public final class ClprServiceOuterClass extends GeneratedFile {

  /**
   * Private so that no instance is ever made; every member is static.
   */
  private ClprServiceOuterClass() {}

  static {
     RuntimeVersion.validateProtobufGencodeVersion(
       RuntimeVersion.RuntimeDomain.PUBLIC,
       /* major= */ 4,
       /* minor= */ 34,
       /* patch= */ 1,
       /* suffix= */ "",
       "ClprServiceOuterClass");
  }

  /**
   * Registers nothing; the body is empty.
   */
  public static void registerAllExtensions(
      ExtensionRegistryLite registry) {}

  public static void registerAllExtensions(
      ExtensionRegistry registry) {
    // Casting to the lite type routes to the overload above instead of calling this method again.
    registerAllExtensions(
        (ExtensionRegistryLite) registry);
  }
  /**
   * Written once during class initialization and never reassigned.
   */
  private static final Descriptors.FileDescriptor
      descriptor;
  static {
    // One serialized description split across many concatenated literals. Only the joined text
    // matters; the split points carry no meaning.
    String[] descriptorData = {
      "\n\033services/clpr_service.proto\022\005proto\032\024serv" +
      "ices/query.proto\032\027services/response.proto" +
      "\032#services/transaction_response.proto\032\032se" +
      "rvices/transaction.proto2\240\005\n\013ClprService\022" +
      "A\n\017registerChannel\022\022.proto.Transaction\032\032." +
      "proto.TransactionResponse\022A\n\017completeChan" +
      "nel\022\022.proto.Transaction\032\032.proto.Transacti" +
      "onResponse\022>\n\014closeChannel\022\022.proto.Transa" +
      "ction\032\032.proto.TransactionResponse\022>\n\014subm" +
      "itBundle\022\022.proto.Transaction\032\032.proto.Tran" +
      "sactionResponse\022C\n\021registerConnector\022\022.p" +
      "roto.Transaction\032\032.proto.TransactionRespo" +
      "nse\022E\n\023deregisterConnector\022\022.proto.Transa" +
      "ction\032\032.proto.TransactionResponse\022C\n\021comp" +
      "leteConnector\022\022.proto.Transaction\032\032.proto" +
      ".TransactionResponse\022K\n\031updateLedgerConf" +
      "iguration\022\022.proto.Transaction\032\032.proto.Tra" +
      "nsactionResponse\0227\n\026getLedgerConfiguratio" +
      "n\022\014.proto.Query\032\017.proto.Response\0224\n\023getEn" +
      "dpointManifest\022\014.proto.Query\032\017.proto.Resp" +
      "onseB(\n&com.evretor.service.proto" +
      ".javab\006proto3"
    };
    // The four descriptors passed here are for the query, response, transaction-response and
    // transaction files, which the data names as its imports.
    descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData,
        new Descriptors.FileDescriptor[] {
          com.evretor.api.proto.java.QueryOuterClass.getDescriptor(),
          com.evretor.api.proto.java.ResponseOuterClass.getDescriptor(),
          com.evretor.api.proto.java.TransactionResponseOuterClass.getDescriptor(),
          com.evretor.api.proto.java.TransactionOuterClass.getDescriptor(),
        });
    // Settles feature settings for every element now rather than lazily on later reads.
    descriptor.resolveAllFeaturesImmutable();
    // Each call touches a dependency class again and discards the returned descriptor.
    com.evretor.api.proto.java.QueryOuterClass.getDescriptor();
    com.evretor.api.proto.java.ResponseOuterClass.getDescriptor();
    com.evretor.api.proto.java.TransactionResponseOuterClass.getDescriptor();
    com.evretor.api.proto.java.TransactionOuterClass.getDescriptor();
  }

  public static Descriptors.FileDescriptor
      getDescriptor() {
    // Hands back the single descriptor built in the static block.
    return descriptor;
  }

  // @@protoc_insertion_point(outer_class_scope)
}
