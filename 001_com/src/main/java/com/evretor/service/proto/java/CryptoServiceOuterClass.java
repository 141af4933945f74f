/*
 * Carries the protobuf file descriptor for a crypto service. Its transaction methods, such as
 * createAccount, cryptoTransfer, approveAllowances and addLiveHash, take a Transaction and return
 * a TransactionResponse. Its queries, such as cryptoGetBalance, getAccountInfo,
 * getTransactionReceipts and getTxRecordByTxID, take a Query and return a Response. Class
 * initialization checks the runtime version, parses the descriptor data and links it to the query,
 * response, transaction-response and transaction descriptors. getDescriptor exposes the finished
 * descriptor.
 */
package com.evretor.service.proto.java;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedFile;
import com.google.protobuf.RuntimeVersion;

/**
 * Final with a private constructor, so it can be neither subclassed nor instantiated.
 */
public final class CryptoServiceOuterClass extends GeneratedFile {

  private CryptoServiceOuterClass() {}

  static {
     // Must stay ahead of the descriptor block: Java runs the two static blocks top to bottom. A
     // version mismatch here throws before any parsing starts.
     RuntimeVersion.validateProtobufGencodeVersion(
       RuntimeVersion.RuntimeDomain.PUBLIC,
       /* major= */ 4,
       /* minor= */ 34,
       /* patch= */ 1,
       /* suffix= */ "",
       "CryptoServiceOuterClass");
  }

  /**
   * Does nothing with the registry; the body is empty.
   */
  public static void registerAllExtensions(
      ExtensionRegistryLite registry) {}

  public static void registerAllExtensions(
      ExtensionRegistry registry) {
    // The downcast is what steers this call to the lite overload; dropping it would recurse
    // without end.
    registerAllExtensions(
        (ExtensionRegistryLite) registry);
  }
  /**
   * Static final, so it is set once while the class initializes and is shared by all callers.
   */
  private static final Descriptors.FileDescriptor
      descriptor;
  static {
    // The method entries in this data are kept in a fixed order within the serialized service
    // block. Changing a name alters the encoded lengths around it, so the text cannot be edited by
    // hand piece by piece.
    String[] descriptorData = {
      "\n\035services/crypto_service.proto\022\005proto\032\024s" +
      "ervices/query.proto\032\027services/response.pr" +
      "oto\032#services/transaction_response.proto\032" +
      "\032services/transaction.proto2\344\006\n\rCryptoServ" +
      "ice\022?\n\rcreateAccount\022\022.proto.Transaction\032" +
      "\032.proto.TransactionResponse\022?\n\rupdateAcco" +
      "unt\022\022.proto.Transaction\032\032.proto.Transacti" +
      "onResponse\022@\n\016cryptoTransfer\022\022.proto.Tran" +
      "saction\032\032.proto.TransactionResponse\022>\n\014cr" +
      "yptoDelete\022\022.proto.Transaction\032\032.proto.Tr" +
      "ansactionResponse\022C\n\021approveAllowances\022\022." +
      "proto.Transaction\032\032.proto.TransactionResp" +
      "onse\022B\n\020deleteAllowances\022\022.proto.Transact" +
      "ion\032\032.proto.TransactionResponse\022B\n\013addLiv" +
      "eHash\022\022.proto.Transaction\032\032.proto.Transac" +
      "tionResponse\"\003\210\002\001\022E\n\016deleteLiveHash\022\022.pr" +
      "oto.Transaction\032\032.proto.TransactionRespon" +
      "se\"\003\210\002\001\0221\n\013getLiveHash\022\014.proto.Query\032\017.p" +
      "roto.Response\"\003\210\002\001\0222\n\021getAccountRecords\022" +
      "\014.proto.Query\032\017.proto.Response\0226\n\020cryptoG" +
      "etBalance\022\014.proto.Query\032\017.proto.Response\"" +
      "\003\210\002\001\022/\n\016getAccountInfo\022\014.proto.Query\032\017.p" +
      "roto.Response\0227\n\026getTransactionReceipts\022" +
      "\014.proto.Query\032\017.proto.Response\0222\n\021getTxRe" +
      "cordByTxID\022\014.proto.Query\032\017.proto.Response" +
      "B(\n&com.evretor.service.proto.jav" +
      "ab\006proto3"
    };
    // Fetching each dependency's descriptor here also makes sure that dependency's class has
    // finished initializing before linking begins.
    descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData,
        new Descriptors.FileDescriptor[] {
          com.evretor.api.proto.java.QueryOuterClass.getDescriptor(),
          com.evretor.api.proto.java.ResponseOuterClass.getDescriptor(),
          com.evretor.api.proto.java.TransactionResponseOuterClass.getDescriptor(),
          com.evretor.api.proto.java.TransactionOuterClass.getDescriptor(),
        });
    // Completes feature resolution eagerly for every element of the file.
    descriptor.resolveAllFeaturesImmutable();
    // These calls only touch the dependency classes; their results are not used.
    com.evretor.api.proto.java.QueryOuterClass.getDescriptor();
    com.evretor.api.proto.java.ResponseOuterClass.getDescriptor();
    com.evretor.api.proto.java.TransactionResponseOuterClass.getDescriptor();
    com.evretor.api.proto.java.TransactionOuterClass.getDescriptor();
  }

  public static Descriptors.FileDescriptor
      getDescriptor() {
    // Returns the descriptor built at class load, identical across calls.
    return descriptor;
  }

  // @@protoc_insertion_point(outer_class_scope)
}
