/*
 * Exposes the protobuf file descriptor for a file service. It has six transaction methods:
 * createFile, updateFile, deleteFile, appendContent, systemDelete and systemUndelete. It has two
 * query methods, getFileContent and getFileInfo, which take a Query and return a Response. Loading
 * the class validates the runtime version, then builds the descriptor from the embedded strings
 * and four dependency descriptors. getDescriptor returns it to any caller.
 */
package com.evretor.service.proto.java;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedFile;
import com.google.protobuf.RuntimeVersion;

public final class FileServiceOuterClass extends GeneratedFile {

  /**
   * Never instantiated; all access goes through static members.
   */
  private FileServiceOuterClass() {}

  static {
     // Throws if the runtime rejects these version numbers, aborting class initialization before
     // the descriptor is built.
     RuntimeVersion.validateProtobufGencodeVersion(
       RuntimeVersion.RuntimeDomain.PUBLIC,
       /* major= */ 4,
       /* minor= */ 34,
       /* patch= */ 1,
       /* suffix= */ "",
       "FileServiceOuterClass");
  }

  /**
   * A no-op: nothing is added to the registry.
   */
  public static void registerAllExtensions(
      ExtensionRegistryLite registry) {}

  public static void registerAllExtensions(
      ExtensionRegistry registry) {
    // Delegates to the lite overload. The cast is required, or this method would call itself.
    registerAllExtensions(
        (ExtensionRegistryLite) registry);
  }
  private static final Descriptors.FileDescriptor
      descriptor;
  static {
    // Serialized description joined from the literals below; it must parse as one unit.
    String[] descriptorData = {
      "\n\033services/file_service.proto\022\005proto\032\024ser" +
      "vices/query.proto\032\027services/response.prot" +
      "o\032#services/transaction_response.proto\032\032s" +
      "ervices/transaction.proto2\351\003\n\013FileService" +
      "\022<\n\ncreateFile\022\022.proto.Transaction\032\032.prot" +
      "o.TransactionResponse\022<\n\nupdateFile\022\022.pro" +
      "to.Transaction\032\032.proto.TransactionRespons" +
      "e\022<\n\ndeleteFile\022\022.proto.Transaction\032\032.prot" +
      "o.TransactionResponse\022?\n\rappendContent\022\022." +
      "proto.Transaction\032\032.proto.TransactionResp" +
      "onse\022/\n\016getFileContent\022\014.proto.Query\032\017.pr" +
      "oto.Response\022,\n\013getFileInfo\022\014.proto.Query" +
      "\032\017.proto.Response\022>\n\014systemDelete\022\022.proto" +
      ".Transaction\032\032.proto.TransactionResponse\022" +
      "@\n\016systemUndelete\022\022.proto.Transaction\032\032.p" +
      "roto.TransactionResponseB(\n&com.hederahas" +
      "hgraph.service.proto.javab\006proto3"
    };
    // Links the parsed data to the query, response, transaction-response and transaction
    // descriptors. Those classes are initialized by these calls if they were not already.
    descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData,
        new Descriptors.FileDescriptor[] {
          com.evretor.api.proto.java.QueryOuterClass.getDescriptor(),
          com.evretor.api.proto.java.ResponseOuterClass.getDescriptor(),
          com.evretor.api.proto.java.TransactionResponseOuterClass.getDescriptor(),
          com.evretor.api.proto.java.TransactionOuterClass.getDescriptor(),
        });
    // Resolves feature settings for the file in one pass up front.
    descriptor.resolveAllFeaturesImmutable();
    com.evretor.api.proto.java.QueryOuterClass.getDescriptor();
    com.evretor.api.proto.java.ResponseOuterClass.getDescriptor();
    com.evretor.api.proto.java.TransactionResponseOuterClass.getDescriptor();
    com.evretor.api.proto.java.TransactionOuterClass.getDescriptor();
  }

  public static Descriptors.FileDescriptor
      getDescriptor() {
    // Same shared instance each time.
    return descriptor;
  }

  // @@protoc_insertion_point(outer_class_scope)
}
