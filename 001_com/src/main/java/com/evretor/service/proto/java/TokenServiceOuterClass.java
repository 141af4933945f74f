/*
 * Holds the protobuf file descriptor for a token service. Its state-changing RPCs, such as
 * createToken, mintToken and airdropTokens, take a Transaction and return a TransactionResponse.
 * getTokenInfo and getTokenNftInfo take a Query and return a Response. Loading the class runs a
 * runtime compatibility check, then builds the descriptor from the embedded data and links it to
 * its four imported message files. getDescriptor returns that one instance.
 */
package com.evretor.service.proto.java;

import com.google.protobuf.Descriptors;
import com.google.protobuf.GeneratedFile;
import com.google.protobuf.RuntimeVersion;

public final class TokenServiceOuterClass extends GeneratedFile {
  /**
   * The class has only static members, and the private constructor keeps it from being
   * instantiated.
   */
  private TokenServiceOuterClass() {}
  static {
    // Throws during static initialization when the protobuf runtime on the classpath is
    // incompatible with the version these descriptors target. The class is then left unusable
    // rather than half built.
    RuntimeVersion.validateProtobufGencodeVersion(
      RuntimeVersion.RuntimeDomain.PUBLIC,
      /* major= */ 4,
      /* minor= */ 34,
      /* patch= */ 1,
      /* suffix= */ "",
      "TokenServiceOuterClass");
  }
  /**
   * Empty because the token service file declares no extensions, but callers can still pass a
   * registry the same way as for the other descriptor holders.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }

  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistry registry) {
    registerAllExtensions(
        (com.google.protobuf.ExtensionRegistryLite) registry);
  }
  private static final Descriptors.FileDescriptor
      descriptor;
  static {
    // The serialized descriptor is kept as string pieces whose characters map one to one onto
    // bytes. The parser joins and reads them in sequence, so the pieces must stay in this order
    // and keep their exact content.
    String[] descriptorData = {
      "\n\034services/token_service.proto\022\005proto\032\024se" +
      "rvices/query.proto\032\027services/response.pr" +
      "oto\032#services/transaction_response.proto\032" +
      "\032services/transaction.proto2\235\013\n\014TokenServ" +
      "ice\022=\n\013createToken\022\022.proto.Transaction\032\032." +
      "proto.TransactionResponse\022=\n\013updateToken" +
      "\022\022.proto.Transaction\032\032.proto.TransactionR" +
      "esponse\022;\n\tmintToken\022\022.proto.Transaction\032" +
      "\032.proto.TransactionResponse\022;\n\tburnToken\022" +
      "\022.proto.Transaction\032\032.proto.TransactionRe" +
      "sponse\022=\n\013deleteToken\022\022.proto.Transaction" +
      "\032\032.proto.TransactionResponse\022B\n\020wipeToke" +
      "nAccount\022\022.proto.Transaction\032\032.proto.Tran" +
      "sactionResponse\022D\n\022freezeTokenAccount\022\022.p" +
      "roto.Transaction\032\032.proto.TransactionResp" +
      "onse\022F\n\024unfreezeTokenAccount\022\022.proto.Tran" +
      "saction\032\032.proto.TransactionResponse\022H\n\026gr" +
      "antKycToTokenAccount\022\022.proto.Transaction\032" +
      "\032.proto.TransactionResponse\022K\n\031revokeKycF" +
      "romTokenAccount\022\022.proto.Transaction\032\032.pr" +
      "oto.TransactionResponse\022A\n\017associateToken" +
      "s\022\022.proto.Transaction\032\032.proto.Transaction" +
      "Response\022B\n\020dissociateTokens\022\022.proto.Tran" +
      "saction\032\032.proto.TransactionResponse\022H\n\026up" +
      "dateTokenFeeSchedule\022\022.proto.Transaction\032" +
      "\032.proto.TransactionResponse\022-\n\014getTokenIn" +
      "fo\022\014.proto.Query\032\017.proto.Response\0220\n\017getT" +
      "okenNftInfo\022\014.proto.Query\032\017.proto.Respons" +
      "e\022<\n\npauseToken\022\022.proto.Transaction\032\032.pro" +
      "to.TransactionResponse\022>\n\014unpauseToken\022\022." +
      "proto.Transaction\032\032.proto.TransactionResp" +
      "onse\022<\n\nupdateNfts\022\022.proto.Transaction\032\032." +
      "proto.TransactionResponse\022=\n\013rejectToken\022" +
      "\022.proto.Transaction\032\032.proto.TransactionRe" +
      "sponse\022?\n\rairdropTokens\022\022.proto.Transacti" +
      "on\032\032.proto.TransactionResponse\022?\n\rcancelA" +
      "irdrop\022\022.proto.Transaction\032\032.proto.Transa" +
      "ctionResponse\022>\n\014claimAirdrop\022\022.proto.Tra" +
      "nsaction\032\032.proto.TransactionResponseB(\n&c" +
      "om.evretor.service.proto.javab\006p" +
      "roto3"
    };
    // Dependencies are listed in the same order as the file's imports: query, response,
    // transaction response, transaction. Type references in each method, such as .proto.Query,
    // resolve against them.
    descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData,
      new Descriptors.FileDescriptor[] {
        com.evretor.api.proto.java.QueryOuterClass.getDescriptor(),
        com.evretor.api.proto.java.ResponseOuterClass.getDescriptor(),
        com.evretor.api.proto.java.TransactionResponseOuterClass.getDescriptor(),
        com.evretor.api.proto.java.TransactionOuterClass.getDescriptor(),
      });
    // Resolves feature settings for every nested element now, so the shared descriptor needs no
    // further resolution later.
    descriptor.resolveAllFeaturesImmutable();
    com.evretor.api.proto.java.QueryOuterClass.getDescriptor();
    com.evretor.api.proto.java.ResponseOuterClass.getDescriptor();
    com.evretor.api.proto.java.TransactionResponseOuterClass.getDescriptor();
    com.evretor.api.proto.java.TransactionOuterClass.getDescriptor();
  }

  /**
   * Returns the instance built once when the class loads. The first call triggers that
   * initialization, including the version check.
   */
  public static Descriptors.FileDescriptor getDescriptor() {
    return descriptor;
  }
}
