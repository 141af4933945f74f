/*
 * Holds the protobuf file descriptor for a token service. Most of its calls take a
 * proto.Transaction and return a proto.TransactionResponse, while getTokenInfo and the three
 * NFT-info lookups take a proto.Query and return a proto.Response. The static initializer parses
 * the embedded serialized descriptor once, resolving its message types through the descriptors of
 * four other classes. getDescriptor then returns that shared instance for reflection or service
 * wiring, and the extension hooks add nothing.
 */
package com.evretor.service.proto.java;

public final class TokenServiceOuterClass {
  /**
   * No instances are made; every member is static.
   */
  private TokenServiceOuterClass() {
  }

  /**
   * There is nothing to register, so this does nothing, and the overload below ends up here as
   * well.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }

  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistry registry) {
    // ExtensionRegistry is a subclass of ExtensionRegistryLite, so the cast is always valid and
    // the call is a no-op.
    registerAllExtensions(
        (com.google.protobuf.ExtensionRegistryLite) registry);
  }

  /**
   * Returns the descriptor built in the static block; class initialization completes before any
   * static method runs, so the result is non-null.
   */
  public static com.google.protobuf.Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }

  /**
   * Written only by the static initializer and never reassigned.
   */
  private static com.google.protobuf.Descriptors.FileDescriptor
      descriptor;

  static {
    // The serialized descriptor is split across concatenated literals; the pieces are joined back
    // into one string before parsing, so changing any byte alters or breaks the parsed service
    // definition.
    String[] descriptorData = {
        "\n\023token_service.proto\022\005proto\032\013query.prot" +
            "o\032\016response.proto\032\032transaction_response." +
            "proto\032\021transaction.proto2\217\014\n\014TokenServic" +
            "e\022=\n\013createToken\022\022.proto.Transaction\032\032.p" +
            "roto.TransactionResponse\022=\n\013updateToken\022" +
            "\022.proto.Transaction\032\032.proto.TransactionR" +
            "esponse\022;\n\tmintToken\022\022.proto.Transactio" +
            "n\032\032.proto.TransactionResponse\022;\n\tburnTok" +
            "en\022\022.proto.Transaction\032\032.proto.Transacti" +
            "onResponse\022=\n\013deleteToken\022\022.proto.Trans" +
            "action\032\032.proto.TransactionResponse\022B\n\020wi" +
            "peTokenAccount\022\022.proto.Transaction\032\032.pro" +
            "to.TransactionResponse\022D\n\022freezeTokenAcc" +
            "ount\022\022.proto.Transaction\032\032.proto.Transac" +
            "tionResponse\022F\n\024unfreezeTokenAccount\022\022.p" +
            "roto.Transaction\032\032.proto.TransactionResp" +
            "onse\022H\n\026grantKycToTokenAccount\022\022.proto.T" +
            "ransaction\032\032.proto.TransactionResponse\022K" +
            "\n\031revokeKycFromTokenAccount\022\022.proto.Tran" +
            "saction\032\032.proto.TransactionResponse\022A\n\017a" +
            "ssociateTokens\022\022.proto.Transaction\032\032.pro" +
            "to.TransactionResponse\022B\n\020dissociateToke" +
            "ns\022\022.proto.Transaction\032\032.proto.Transacti" +
            "onResponse\022H\n\026updateTokenFeeSchedule\022\022.p" +
            "roto.Transaction\032\032.proto.TransactionResp" +
            "onse\022-\n\014getTokenInfo\022\014.proto.Query\032\017.pro" +
            "to.Response\0228\n\022getAccountNftInfos\022\014.prot" +
            "o.Query\032\017.proto.Response\"\003\210\002\001\0220\n\017getToke" +
            "nNftInfo\022\014.proto.Query\032\017.proto.Response\022" +
            "6\n\020getTokenNftInfos\022\014.proto.Query\032\017.prot" +
            "o.Response\"\003\210\002\001\022<\n\npauseToken\022\022.proto.T" +
            "ransaction\032\032.proto.TransactionResponse\022>" +
            "\n\014unpauseToken\022\022.proto.Transaction\032\032.pro" +
            "to.TransactionResponse\022<\n\nupdateNfts\022\022.p" +
            "roto.Transaction\032\032.proto.TransactionResp" +
            "onse\022=\n\013rejectToken\022\022.proto.Transaction\032" +
            "\032.proto.TransactionResponse\022?\n\rairdropTokens\022\022.proto.Trans" +
            "action\032\032.proto.TransactionResponse\022?\n\rca" +
            "ncelAirdrop\022\022.proto.Transaction\032\032.proto." +
            "TransactionResponse\022>\n\014claimAirdrop\022\022.pr" +
            "oto.Transaction\032\032.proto.TransactionRespo" +
            "nseB(\n&com.evretor.service.proto" +
            ".javab\006proto3"
    };
    // Each imported file named in the data must have its descriptor in this array; otherwise the
    // types used by the service calls cannot be resolved and the build fails during class
    // initialization.
    descriptor = com.google.protobuf.Descriptors.FileDescriptor
        .internalBuildGeneratedFileFrom(descriptorData,
            new com.google.protobuf.Descriptors.FileDescriptor[]{
                com.evretor.api.proto.java.QueryOuterClass.getDescriptor(),
                com.evretor.api.proto.java.ResponseOuterClass.getDescriptor(),
                com.evretor.api.proto.java.TransactionResponseOuterClass.getDescriptor(),
                com.evretor.api.proto.java.TransactionOuterClass.getDescriptor(),
            });
    // The results are ignored; these calls only force each dependency class through its own static
    // initialization.
    com.evretor.api.proto.java.QueryOuterClass.getDescriptor();
    com.evretor.api.proto.java.ResponseOuterClass.getDescriptor();
    com.evretor.api.proto.java.TransactionResponseOuterClass.getDescriptor();
    com.evretor.api.proto.java.TransactionOuterClass.getDescriptor();
  }
}
