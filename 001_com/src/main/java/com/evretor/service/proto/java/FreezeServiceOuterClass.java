/*
 * Holds the protobuf file descriptor for a freeze service with one method, freeze, which takes a
 * Transaction and returns a TransactionResponse. Loading the class checks the runtime version,
 * then builds the descriptor linked to the transaction and transaction-response descriptors.
 * getDescriptor returns it.
 */
package com.evretor.service.proto.java;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedFile;
import com.google.protobuf.RuntimeVersion;

public final class FreezeServiceOuterClass extends GeneratedFile {

  private FreezeServiceOuterClass() {}

  static {
     // Ordered before the descriptor block so that an incompatible runtime fails fast instead of
     // failing mid-parse.
     RuntimeVersion.validateProtobufGencodeVersion(
       RuntimeVersion.RuntimeDomain.PUBLIC,
       /* major= */ 4,
       /* minor= */ 34,
       /* patch= */ 1,
       /* suffix= */ "",
       "FreezeServiceOuterClass");
  }

  /**
   * Leaves the registry untouched.
   */
  public static void registerAllExtensions(
      ExtensionRegistryLite registry) {}

  public static void registerAllExtensions(
      ExtensionRegistry registry) {
    // The cast prevents this overload from calling itself.
    registerAllExtensions(
        (ExtensionRegistryLite) registry);
  }
  private static final Descriptors.FileDescriptor
      descriptor;
  static {
    String[] descriptorData = {
      "\n\035services/freeze_service.proto\022\005proto\032#s" +
      "ervices/transaction_response.proto\032\032serv" +
      "ices/transaction.proto2I\n\rFreezeService\0228" +
      "\n\006freeze\022\022.proto.Transaction\032\032.proto.Tran" +
      "sactionResponseB(\n&com.evretor.se" +
      "rvice.proto.javab\006proto3"
    };
    // Only two dependencies are needed, because the single method uses only transaction types.
    descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData,
        new Descriptors.FileDescriptor[] {
          com.evretor.api.proto.java.TransactionResponseOuterClass.getDescriptor(),
          com.evretor.api.proto.java.TransactionOuterClass.getDescriptor(),
        });
    // Finishes feature resolution before the descriptor is exposed.
    descriptor.resolveAllFeaturesImmutable();
    com.evretor.api.proto.java.TransactionResponseOuterClass.getDescriptor();
    com.evretor.api.proto.java.TransactionOuterClass.getDescriptor();
  }

  public static Descriptors.FileDescriptor
      getDescriptor() {
    // Returns the descriptor built during class initialization.
    return descriptor;
  }

  // @@protoc_insertion_point(outer_class_scope)
}
