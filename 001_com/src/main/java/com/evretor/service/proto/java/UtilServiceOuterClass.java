/*
 * Holds the protobuf file descriptor for a utility service with two RPCs, prng and atomicBatch,
 * each taking a Transaction and returning a TransactionResponse. Loading the class checks runtime
 * compatibility, then builds the descriptor linked only to the transaction and transaction
 * response files it imports.
 */
package com.evretor.service.proto.java;

import com.google.protobuf.Descriptors;
import com.google.protobuf.GeneratedFile;
import com.google.protobuf.RuntimeVersion;

public final class UtilServiceOuterClass extends GeneratedFile {
  private UtilServiceOuterClass() {}
  static {
    RuntimeVersion.validateProtobufGencodeVersion(
      RuntimeVersion.RuntimeDomain.PUBLIC,
      /* major= */ 4,
      /* minor= */ 34,
      /* patch= */ 1,
      /* suffix= */ "",
      "UtilServiceOuterClass");
  }
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }

  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistry registry) {
    // Casts to the lite registry and delegates to the empty overload, since no extensions are
    // declared here.
    registerAllExtensions(
        (com.google.protobuf.ExtensionRegistryLite) registry);
  }
  private static final Descriptors.FileDescriptor
      descriptor;
  static {
    String[] descriptorData = {
      "\n\033services/util_service.proto\022\005proto\032#servi" +
      "ces/transaction_response.proto\032\032services" +
      "/transaction.proto2\204\001\n\013UtilService\0226\n\004prng" +
      "\022\022.proto.Transaction\032\032.proto.TransactionR" +
      "esponse\022=\n\013atomicBatch\022\022.proto.Transactio" +
      "n\032\032.proto.TransactionResponseB(\n&com.heder" +
      "ahashgraph.service.proto.javab\006proto3"
    };
    // Only two dependencies are passed because this descriptor imports no query or response file.
    // Passing fewer than it imports would make building fail when the class loads.
    descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData,
      new Descriptors.FileDescriptor[] {
        com.evretor.api.proto.java.TransactionResponseOuterClass.getDescriptor(),
        com.evretor.api.proto.java.TransactionOuterClass.getDescriptor(),
      });
    descriptor.resolveAllFeaturesImmutable();
    com.evretor.api.proto.java.TransactionResponseOuterClass.getDescriptor();
    com.evretor.api.proto.java.TransactionOuterClass.getDescriptor();
  }

  public static Descriptors.FileDescriptor getDescriptor() {
    return descriptor;
  }
}
