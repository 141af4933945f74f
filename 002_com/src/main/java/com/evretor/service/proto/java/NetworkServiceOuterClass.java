/*
 * Builds the protobuf file descriptor for a service definition that depends on the query,
 * response, transaction and transaction-response files. The version check runs first in its own
 * static block. The descriptor is then built from serialized data plus those four dependency
 * descriptors and frozen. The class keeps no message descriptors or field accessor tables; callers
 * reach only the file descriptor, through getDescriptor.
 */
package com.evretor.service.proto.java;

import com.evretor.api.proto.java.QueryOuterClass;
import com.evretor.api.proto.java.ResponseOuterClass;
import com.evretor.api.proto.java.TransactionOuterClass;
import com.evretor.api.proto.java.TransactionResponseOuterClass;

public final class NetworkServiceOuterClass extends
    com.google.protobuf.GeneratedFile {
  private NetworkServiceOuterClass() {}
  static {
    // Checked at class load, so a mismatched protobuf runtime fails here rather than later, when
    // the service is described.
    com.google.protobuf.RuntimeVersion.validateProtobufGencodeVersion(
      com.google.protobuf.RuntimeVersion.RuntimeDomain.PUBLIC,
      /* major= */ 4,
      /* minor= */ 34,
      /* patch= */ 0,
      /* suffix= */ "",
      "NetworkServiceOuterClass");
  }
  /**
   * Registers nothing because the body is empty; the ExtensionRegistry overload forwards to this
   * one.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }

  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistry registry) {
    registerAllExtensions(
        (com.google.protobuf.ExtensionRegistryLite) registry);
  }

  public static com.google.protobuf.Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  private static final com.google.protobuf.Descriptors.FileDescriptor
      descriptor;
  static {
    String[] descriptorData = {
      "\n\036services/network_service.proto\022\005proto\032" +
      "\024services/query.proto\032\027services/response" +
      ".proto\032#services/transaction_response.pr" +
      "oto\032\032services/transaction.proto2\365\001\n\016Netw" +
      "orkService\022/\n\016getVersionInfo\022\014.proto.Que" +
      "ry\032\017.proto.Response\0222\n\021getAccountDetails" +
      "\022\014.proto.Query\032\017.proto.Response\0226\n\020getExe" +
      "cutionTime\022\014.proto.Query\032\017.proto.Respons" +
      "e\"\003\210\002\001\022F\n\017uncheckedSubmit\022\022.proto.Transa" +
      "ction\032\032.proto.TransactionResponse\"\003\210\002\001B(" +
      "\n&com.evretor.service.proto.java" +
      "b\006proto3"
    };
    // Each import named in the serialized data needs its descriptor in this array, or building the
    // file descriptor fails.
    descriptor = com.google.protobuf.Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new com.google.protobuf.Descriptors.FileDescriptor[] {
          QueryOuterClass.getDescriptor(),
          ResponseOuterClass.getDescriptor(),
          TransactionResponseOuterClass.getDescriptor(),
          TransactionOuterClass.getDescriptor(),
        });
    // Freezes the resolved features so the service descriptor cannot change after loading; the
    // calls after it only ensure that the dependency classes are initialised.
    descriptor.resolveAllFeaturesImmutable();
    QueryOuterClass.getDescriptor();
    ResponseOuterClass.getDescriptor();
    TransactionResponseOuterClass.getDescriptor();
    TransactionOuterClass.getDescriptor();
  }

  // @@protoc_insertion_point(outer_class_scope)
}
