/*
 * Provides the protobuf file descriptor for a network service. Three of its queries,
 * getVersionInfo, getAccountDetails and getExecutionTime, take a Query and return a Response. One
 * method, uncheckedSubmit, takes a Transaction and returns a TransactionResponse. A version check
 * runs at class load, then the descriptor is parsed and linked to four dependency descriptors. The
 * result is shared through getDescriptor.
 */
package com.evretor.service.proto.java;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedFile;
import com.google.protobuf.RuntimeVersion;

public final class NetworkServiceOuterClass extends GeneratedFile {

  /**
   * Prevents instantiation; the class is only a holder for static state.
   */
  private NetworkServiceOuterClass() {}

  static {
     // A failure here makes the class unusable: the exception aborts static initialization, and
     // later access fails too.
     RuntimeVersion.validateProtobufGencodeVersion(
       RuntimeVersion.RuntimeDomain.PUBLIC,
       /* major= */ 4,
       /* minor= */ 34,
       /* patch= */ 1,
       /* suffix= */ "",
       "NetworkServiceOuterClass");
  }

  /**
   * Intentionally adds nothing; the body is empty.
   */
  public static void registerAllExtensions(
      ExtensionRegistryLite registry) {}

  public static void registerAllExtensions(
      ExtensionRegistry registry) {
    // Forwards to the lite variant; without the cast, the call would resolve back to this method.
    registerAllExtensions(
        (ExtensionRegistryLite) registry);
  }
  /**
   * Set once in the static block that follows.
   */
  private static final Descriptors.FileDescriptor
      descriptor;
  static {
    // The embedded data lists the query, response, transaction-response and transaction files as
    // imports. The array passed to the builder below supplies those same four.
    String[] descriptorData = {
      "\n\036services/network_service.proto\022\005proto\032\024" +
      "services/query.proto\032\027services/response.p" +
      "roto\032#services/transaction_response.proto" +
      "\032\032services/transaction.proto2\365\001\n\016Network" +
      "Service\022/\n\016getVersionInfo\022\014.proto.Query\032\017" +
      ".proto.Response\0222\n\021getAccountDetails\022\014.pr" +
      "oto.Query\032\017.proto.Response\0226\n\020getExecutio" +
      "nTime\022\014.proto.Query\032\017.proto.Response\"\003\210\002" +
      "\001\022F\n\017uncheckedSubmit\022\022.proto.Transaction\032" +
      "\032.proto.TransactionResponse\"\003\210\002\001B(\n&com." +
      "evretor.service.proto.javab\006pr" +
      "oto3"
    };
    descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData,
        new Descriptors.FileDescriptor[] {
          com.evretor.api.proto.java.QueryOuterClass.getDescriptor(),
          com.evretor.api.proto.java.ResponseOuterClass.getDescriptor(),
          com.evretor.api.proto.java.TransactionResponseOuterClass.getDescriptor(),
          com.evretor.api.proto.java.TransactionOuterClass.getDescriptor(),
        });
    // Completes feature resolution so the descriptor is fully set up before getDescriptor can
    // return it.
    descriptor.resolveAllFeaturesImmutable();
    // The results of these four calls are thrown away; they only reach into the dependency
    // classes.
    com.evretor.api.proto.java.QueryOuterClass.getDescriptor();
    com.evretor.api.proto.java.ResponseOuterClass.getDescriptor();
    com.evretor.api.proto.java.TransactionResponseOuterClass.getDescriptor();
    com.evretor.api.proto.java.TransactionOuterClass.getDescriptor();
  }

  public static Descriptors.FileDescriptor
      getDescriptor() {
    // Every call yields the same descriptor instance.
    return descriptor;
  }

  // @@protoc_insertion_point(outer_class_scope)
}
