/*
 * Supplies the protobuf file descriptor for a consensus service. Four of its methods, createTopic,
 * updateTopic, deleteTopic and submitMessage, take a Transaction and return a TransactionResponse;
 * getTopicInfo takes a Query and returns a Response. At class load a version check runs first,
 * then the descriptor is parsed and linked to four dependency descriptors. All later callers share
 * that one object through getDescriptor.
 */
package com.evretor.service.proto.java;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedFile;
import com.google.protobuf.RuntimeVersion;

public final class ConsensusServiceOuterClass extends GeneratedFile {

  /**
   * No instances; the class only groups static members.
   */
  private ConsensusServiceOuterClass() {}

  static {
     // Throws during class initialization if the protobuf runtime does not accept these version
     // numbers. In that case every later use of the class fails as well.
     RuntimeVersion.validateProtobufGencodeVersion(
       RuntimeVersion.RuntimeDomain.PUBLIC,
       /* major= */ 4,
       /* minor= */ 34,
       /* patch= */ 1,
       /* suffix= */ "",
       "ConsensusServiceOuterClass");
  }

  /**
   * Empty, so calling it has no effect on the registry.
   */
  public static void registerAllExtensions(
      ExtensionRegistryLite registry) {}

  public static void registerAllExtensions(
      ExtensionRegistry registry) {
    // Without this cast, overload resolution would pick this method again and loop forever.
    registerAllExtensions(
        (ExtensionRegistryLite) registry);
  }
  private static final Descriptors.FileDescriptor
      descriptor;
  static {
    // The escaped characters are part of the serialized encoding; editing any literal changes what
    // gets parsed.
    String[] descriptorData = {
      "\n services/consensus_service.proto\022\005prot" +
      "o\032\024services/query.proto\032\027services/respon" +
      "se.proto\032#services/transaction_response." +
      "proto\032\032services/transaction.proto2\277\002\n\020Con" +
      "sensusService\022=\n\013createTopic\022\022.proto.Tran" +
      "saction\032\032.proto.TransactionResponse\022=\n\013up" +
      "dateTopic\022\022.proto.Transaction\032\032.proto.Tra" +
      "nsactionResponse\022=\n\013deleteTopic\022\022.proto.T" +
      "ransaction\032\032.proto.TransactionResponse\022?\n" +
      "\rsubmitMessage\022\022.proto.Transaction\032\032.prot" +
      "o.TransactionResponse\022-\n\014getTopicInfo\022\014.p" +
      "roto.Query\032\017.proto.ResponseB(\n&com.evnovia" +
      "hashgraph.service.proto.javab\006proto3"
    };
    // Building fails unless the data and the dependency descriptors passed here fit together.
    descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData,
        new Descriptors.FileDescriptor[] {
          com.evretor.api.proto.java.QueryOuterClass.getDescriptor(),
          com.evretor.api.proto.java.ResponseOuterClass.getDescriptor(),
          com.evretor.api.proto.java.TransactionResponseOuterClass.getDescriptor(),
          com.evretor.api.proto.java.TransactionOuterClass.getDescriptor(),
        });
    // Fixes all feature settings at once, so later readers see a finished descriptor.
    descriptor.resolveAllFeaturesImmutable();
    com.evretor.api.proto.java.QueryOuterClass.getDescriptor();
    com.evretor.api.proto.java.ResponseOuterClass.getDescriptor();
    com.evretor.api.proto.java.TransactionResponseOuterClass.getDescriptor();
    com.evretor.api.proto.java.TransactionOuterClass.getDescriptor();
  }

  public static Descriptors.FileDescriptor
      getDescriptor() {
    // The same object is returned on each call.
    return descriptor;
  }

  // @@protoc_insertion_point(outer_class_scope)
}
