/*
 * Holds the protobuf file descriptor for an address book service whose methods, createNode,
 * deleteNode, updateNode and their registered-node variants, each take a Transaction and return a
 * TransactionResponse. Loading the class first checks the protobuf runtime version, then parses
 * the embedded descriptor data and links it to the transaction and transaction-response
 * descriptors. getDescriptor hands out that one shared object afterwards.
 */
package com.evretor.service.proto.java;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedFile;
import com.google.protobuf.RuntimeVersion;

public final class AddressBookServiceOuterClass extends GeneratedFile {

  private AddressBookServiceOuterClass() {}

  static {
     // Static initializers run in source order, so this check finishes before the descriptor block
     // below. If the runtime is incompatible with these numbers it throws, and the class fails to
     // load.
     RuntimeVersion.validateProtobufGencodeVersion(
       RuntimeVersion.RuntimeDomain.PUBLIC,
       /* major= */ 4,
       /* minor= */ 34,
       /* patch= */ 1,
       /* suffix= */ "",
       "AddressBookServiceOuterClass");
  }

  /**
   * The body is empty, so the registry passed in is left unchanged.
   */
  public static void registerAllExtensions(
      ExtensionRegistryLite registry) {}

  public static void registerAllExtensions(
      ExtensionRegistry registry) {
    // The cast picks the lite overload. Without it, the call would bind to this same method and
    // recurse until the stack overflows.
    registerAllExtensions(
        (ExtensionRegistryLite) registry);
  }
  /**
   * Assigned exactly once, in the static block below.
   */
  private static final Descriptors.FileDescriptor
      descriptor;
  static {
    String[] descriptorData = {
      "\n#services/address_book_service.proto\022\005proto\032#se" +
      "rvices/transaction_response.proto\032\032servic" +
      "es/transaction.proto2\246\003\n\022AddressBookServi" +
      "ce\022<\n\ncreateNode\022\022.proto.Transaction\032\032.pr" +
      "oto.TransactionResponse\022<\n\ndeleteNode\022\022.p" +
      "roto.Transaction\032\032.proto.TransactionRespo" +
      "nse\022<\n\nupdateNode\022\022.proto.Transaction\032\032.p" +
      "roto.TransactionResponse\022F\n\024createRegiste" +
      "redNode\022\022.proto.Transaction\032\032.proto.Trans" +
      "actionResponse\022F\n\024deleteRegisteredNode\022\022." +
      "proto.Transaction\032\032.proto.TransactionResp" +
      "onse\022F\n\024updateRegisteredNode\022\022.proto.Tran" +
      "saction\032\032.proto.TransactionResponseB(\n&co" +
      "m.evretor.service.proto.javab\006p" +
      "roto3"
    };
    // Parses the joined strings into a descriptor. The array supplies the two dependency
    // descriptors, and calling their getDescriptor forces those classes to initialize first.
    descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData,
        new Descriptors.FileDescriptor[] {
          com.evretor.api.proto.java.TransactionResponseOuterClass.getDescriptor(),
          com.evretor.api.proto.java.TransactionOuterClass.getDescriptor(),
        });
    // Resolves feature settings for the whole file up front, so the shared descriptor is complete
    // before anyone reads it.
    descriptor.resolveAllFeaturesImmutable();
    com.evretor.api.proto.java.TransactionResponseOuterClass.getDescriptor();
    com.evretor.api.proto.java.TransactionOuterClass.getDescriptor();
  }

  public static Descriptors.FileDescriptor
      getDescriptor() {
    // Returns the same instance on every call; the first call triggers class loading.
    return descriptor;
  }

  // @@protoc_insertion_point(outer_class_scope)
}
