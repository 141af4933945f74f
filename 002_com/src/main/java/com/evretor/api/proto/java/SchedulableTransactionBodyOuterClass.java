/*
 * Builds the protobuf file descriptor for one message type once, when the class loads, and exposes
 * it to the rest of the program. The message's accessor names run from TransactionFee and Memo
 * through many per-operation bodies to MaxCustomFees and Data. Class initialization runs the
 * static blocks in textual order: the runtime version check, then parsing of the embedded
 * descriptor data, linking against every listed dependency's descriptor, taking message type 0,
 * building its field accessor table and resolving features. Each dependency class must finish
 * initializing before the link, which the getDescriptor calls inside the dependency array force.
 * All state is static and final, so once initialization ends the references never change and every
 * caller shares them.
 */
package com.evretor.api.proto.java;

import com.google.protobuf.GeneratedFile;
import com.google.protobuf.RuntimeVersion;

/**
 * Holds only static descriptor state; it inherits from GeneratedFile and declares no instance
 * fields.
 */
public final class SchedulableTransactionBodyOuterClass extends GeneratedFile {
  /**
   * Private, so no instance can be made; every member is reached statically.
   */
  private SchedulableTransactionBodyOuterClass() {}
  static {
    // First static block, so it runs before any descriptor data is parsed. The protobuf runtime
    // compares itself with the major, minor and patch numbers and empty suffix given here and
    // throws if it cannot serve them. That fails initialization of this class and of any class
    // whose initialization reaches it. The final argument identifies this class in that check.
    RuntimeVersion.validateProtobufGencodeVersion(
      RuntimeVersion.RuntimeDomain.PUBLIC,
      /* major= */ 4,
      /* minor= */ 34,
      /* patch= */ 0,
      /* suffix= */ "",
      "SchedulableTransactionBodyOuterClass");
  }
  /**
   * The body is empty, so calling it leaves the registry unchanged and never touches the argument,
   * not even when it is null.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }

  /**
   * Overload for the full registry; it also leaves the registry unchanged, because it only
   * forwards to the lite version.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistry registry) {
    // The upcast is what binds this call to the lite overload. Without it, overload resolution
    // picks this same method again, because ExtensionRegistry is the more specific parameter type,
    // and every call would recurse until the stack overflows.
    registerAllExtensions(
        (com.google.protobuf.ExtensionRegistryLite) registry);
  }

  /**
   * Descriptor of the file's first message type, package-private and static final. It is assigned
   * only in the second static block, after descriptor has been built, because it is read out of
   * that file descriptor.
   */
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_proto_SchedulableTransactionBody_descriptor;
  /**
   * Reflection table pairing the message descriptor above with the accessor names listed where it
   * is built. It is created right after that descriptor, because its constructor takes the
   * descriptor as an argument.
   */
  static final 
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_proto_SchedulableTransactionBody_fieldAccessorTable;

  /**
   * Entry point other classes use to reach this file's descriptor, for example ScheduleCreate,
   * whose dependency array calls it.
   */
  public static com.google.protobuf.Descriptors.FileDescriptor
      getDescriptor() {
    // Returns the reference set by the second static block; the JVM runs that block during class
    // initialization, before an ordinary outside call here proceeds.
    return descriptor;
  }
  /**
   * Built once in the static block below and never reassigned; every descriptor lookup in this
   * class starts from it.
   */
  private static final  com.google.protobuf.Descriptors.FileDescriptor
      descriptor;
  static {
    // One-element array of serialized descriptor data. The adjacent literals are joined into one
    // constant string at compile time, and the builder turns each char into one byte before
    // parsing. The escapes are raw bytes, so editing any of them, or the text between them,
    // changes lengths and tags the parser relies on. That either alters the descriptor or makes
    // parsing throw during class initialization.
    java.lang.String[] descriptorData = {
      "\n+services/schedulable_transaction_body.proto\022\005proto\032\034services/system_delete.proto\032" +
      "\036services/system_undelete.proto\032\025services/freeze.proto\032" +
      "\034services/contract_call.proto\032\036services/contract_create.proto\032\036services/contract_up" +
      "date.proto\032\034services/crypto_create.proto\032\034services/crypto_delete.proto\032\036services" +
      "/crypto_transfer.proto\032\034services/crypto_update.proto\032\'services/crypto_approve_allowa" +
      "nce.proto\032&services/crypto_delete_allowance.proto\032\032services/file_append.proto\032\032serv" +
      "ices/file_create.proto\032\032services/file_delete.proto\032\032services/file_update.proto\032\036s" +
      "ervices/contract_delete.proto\032%services/consensus_create_topic.proto\032%services/consens" +
      "us_update_topic.proto\032%services/consensus_delete_topic.proto\032\'services/consensus_submi" +
      "t_message.proto\032\033services/token_create.proto\032#services/token_freeze_account.proto\032%s" +
      "ervices/token_unfreeze_account.proto\032\036services/token_grant_kyc.proto\032\037services/token" +
      "_revoke_kyc.proto\032\033services/token_delete.proto\032\033services/token_update.proto\032\031servic" +
      "es/token_mint.proto\032\031services/token_burn.proto\032!services/token_wipe_account.proto\032\036s" +
      "ervices/token_associate.proto\032\037services/token_dissociate.proto\032(services/token_fee_s" +
      "chedule_update.proto\032\032services/token_pause.proto\032\034services/token_unpause.proto\032 serv" +
      "ices/token_update_nfts.proto\032\033services/token_reject.proto\032#services/token_cancel_air" +
      "drop.proto\032\"services/token_claim_airdrop.proto\032\034services/token_airdrop.proto\032\036servic" +
      "es/schedule_delete.proto\032\030services/util_prng.proto\032\032services/custom_fees.proto\032\032ser" +
      "vices/node_create.proto\032\032services/node_update.proto\032\032services/node_delete.proto\032%se" +
      "rvices/registered_node_create.proto\032%services/registered_node_update.proto\032%services/r" +
      "egistered_node_delete.proto\"\204\033\n\032SchedulableTransactionBody\022\026\n\016transactionFee\030\001 \001(\004" +
      "\022\014\n\004memo\030\002 \001(\t\022:\n\014contractCall\030\003 \001(\0132\".proto.ContractCallTransactionBodyH" +
      "\000\022F\n\026contractCreateInstance\030\004 \001(\0132$.proto.ContractCreateTransactionBodyH" +
      "\000\022F\n\026contractUpdateInstance\030\005 \001(\0132$.proto.ContractUpdateTransactionBodyH" +
      "\000\022F\n\026contractDeleteInstance\030\006 \001(\0132$.proto.ContractDeleteTransactionBodyH" +
      "\000\022A\n\023cryptoCreateAccount\030\007 \001(\0132\".proto.CryptoCreateTransactionBodyH" +
      "\000\022:\n\014cryptoDelete\030\010 \001(\0132\".proto.CryptoDeleteTransactionBodyH\000\022>" +
      "\n\016cryptoTransfer\030\t \001(\0132$.proto.CryptoTransferTransactionBodyH\000\022A" +
      "\n\023cryptoUpdateAccount\030\n" +
      " \001(\0132\".proto.CryptoUpdateTransactionBodyH\000\0226\n\nfile" +
      "Append\030\013" +
      " \001(\0132 .proto.FileAppendTransactionBodyH\000\0226\n\nfile" +
      "Create\030\f" +
      " \001(\0132 .proto.FileCreateTransactionBodyH\000\0226\n\nfile" +
      "Delete\030\r" +
      " \001(\0132 .proto.FileDeleteTransactionBodyH\000\0226\n\nfile" +
      "Update\030\016" +
      " \001(\0132 .proto.FileUpdateTransactionBodyH\000\022:\n\014syste" +
      "mDelete\030\017" +
      " \001(\0132\".proto.SystemDeleteTransactionBodyH\000\022>\n\016syst" +
      "emUndelete\030\020" +
      " \001(\0132$.proto.SystemUndeleteTransactionBodyH\000\022." +
      "\n\006freeze\030\021 \001(\0132\034.proto.FreezeTransactionBodyH\000\022" +
      "J\n\024consensusCreateTopic\030\022 \001(\0132*.proto.Con" +
      "sensusCreateTopicTransactionBodyH\000\022J\n\024con" +
      "sensusUpdateTopic\030\023 \001(\0132*.proto.Consensu" +
      "sUpdateTopicTransactionBodyH\000\022J\n\024consensu" +
      "sDeleteTopic\030\024 \001(\0132*.proto.ConsensusDelet" +
      "eTopicTransactionBodyH\000\022N\n\026consensusSubmi" +
      "tMessage\030\025 \001(\0132,.proto.ConsensusSubmitMes" +
      "sageTransactionBodyH\000\022:\n\rtokenCreation\030\026 " +
      "\001(\0132!.proto.TokenCreateTransactionBodyH\000\022?" +
      "\n\013tokenFreeze\030\027 \001(\0132(.proto.TokenFreezeAc" +
      "countTransactionBodyH\000\022C\n\rtokenUnfreeze\030" +
      "\030 \001(\0132*.proto.TokenUnfreezeAccountTransa" +
      "ctionBodyH\000\022<\n\rtokenGrantKyc\030\031 \001(\0132#.pro" +
      "to.TokenGrantKycTransactionBodyH\000\022>\n\016toke" +
      "nRevokeKyc\030\032 \001(\0132$.proto.TokenRevokeKycTr" +
      "ansactionBodyH\000\022:\n\rtokenDeletion\030\033 \001(\0132!" +
      ".proto.TokenDeleteTransactionBodyH\000\0228\n\013to" +
      "kenUpdate\030\034 \001(\0132!.proto.TokenUpdateTransa" +
      "ctionBodyH\000\0224\n\ttokenMint\030\035 \001(\0132\037.proto.To" +
      "kenMintTransactionBodyH\000\0224\n\ttokenBurn\030\036 " +
      "\001(\0132\037.proto.TokenBurnTransactionBodyH\000\022;\n" +
      "\ttokenWipe\030\037 \001(\0132&.proto.TokenWipeAccount" +
      "TransactionBodyH\000\022>\n\016tokenAssociate\030  \001(\013" +
      "2$.proto.TokenAssociateTransactionBodyH\000" +
      "\022@\n\017tokenDissociate\030! \001(\0132%.proto.TokenDi" +
      "ssociateTransactionBodyH\000\022>\n\016scheduleDel" +
      "ete\030\" \001(\0132$.proto.ScheduleDeleteTransacti" +
      "onBodyH\000\0227\n\013token_pause\030# \001(\0132 .proto.Tok" +
      "enPauseTransactionBodyH\000\022;\n\rtoken_unpause" +
      "\030$ \001(\0132\".proto.TokenUnpauseTransactionBod" +
      "yH\000\022N\n\026cryptoApproveAllowance\030% \001(\0132,.pro" +
      "to.CryptoApproveAllowanceTransactionBodyH" +
      "\000\022L\n\025cryptoDeleteAllowance\030& \001(\0132+.proto." +
      "CryptoDeleteAllowanceTransactionBodyH\000\022Q\n" +
      "\031token_fee_schedule_update\030\' \001(\0132,.proto." +
      "TokenFeeScheduleUpdateTransactionBodyH\000\0223" +
      "\n\tutil_prng\030( \001(\0132\036.proto.UtilPrngTransac" +
      "tionBodyH\000\022B\n\021token_update_nfts\030) \001(\0132%.p" +
      "roto.TokenUpdateNftsTransactionBodyH\000\022Q\n\n" +
      "nodeCreate\030* \001(\0132;.com.evnovia.hapi.node." +
      "addressbook.NodeCreateTransactionBodyH\000\022Q" +
      "\n\nnodeUpdate\030+ \001(\0132;.com.evnovia.hapi.nod" +
      "e.addressbook.NodeUpdateTransactionBodyH" +
      "\000\022Q\n\nnodeDelete\030, \001(\0132;.com.evnovia.hapi." +
      "node.addressbook.NodeDeleteTransactionBod" +
      "yH\000\0228\n\013tokenReject\030- \001(\0132!.proto.TokenRej" +
      "ectTransactionBodyH\000\022F\n\022tokenCancelAirdro" +
      "p\030. \001(\0132(.proto.TokenCancelAirdropTransac" +
      "tionBodyH\000\022D\n\021tokenClaimAirdrop\030/ \001(\0132\'.p" +
      "roto.TokenClaimAirdropTransactionBodyH\000\022:" +
      "\n\014tokenAirdrop\0300 \001(\0132\".proto.TokenAirdrop" +
      "TransactionBodyH\000\022e\n\024registeredNodeCreate" +
      "\0301 \001(\0132E.com.evnovia.hapi.node.addressbook" +
      ".RegisteredNodeCreateTransactionBodyH\000\022e\n" +
      "\024registeredNodeUpdate\0302 \001(\0132E.com.evnovia" +
      ".hapi.node.addressbook.RegisteredNodeUpda" +
      "teTransactionBodyH\000\022e\n\024registeredNodeDele" +
      "te\0303 \001(\0132E.com.evnovia.hapi.node.addressb" +
      "ook.RegisteredNodeDeleteTransactionBodyH\000" +
      "\022/\n\017max_custom_fees\030\351\007 \003(\0132\025.proto.CustomF" +
      "eeLimitB\006\n\004dataB&\n\"com.evretor.a" +
      "pi.proto.javaP\001b\006proto3"
    };
    // Parses the data and links it against the dependency descriptors in the array; each type the
    // data names from another file must resolve through one of them. Each getDescriptor call in
    // the array forces that dependency class to finish its own initialization first, so
    // dependencies are fully built before this file links against them. If parsing or linking
    // fails, an exception escapes the static block and this class cannot be initialized.
    descriptor = com.google.protobuf.Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new com.google.protobuf.Descriptors.FileDescriptor[] {
          com.evretor.api.proto.java.SystemDelete.getDescriptor(),
          com.evretor.api.proto.java.SystemUndelete.getDescriptor(),
          com.evretor.api.proto.java.Freeze.getDescriptor(),
          com.evretor.api.proto.java.ContractCall.getDescriptor(),
          com.evretor.api.proto.java.ContractCreate.getDescriptor(),
          com.evretor.api.proto.java.ContractUpdate.getDescriptor(),
          com.evretor.api.proto.java.CryptoCreate.getDescriptor(),
          com.evretor.api.proto.java.CryptoDelete.getDescriptor(),
          com.evretor.api.proto.java.CryptoTransfer.getDescriptor(),
          com.evretor.api.proto.java.CryptoUpdate.getDescriptor(),
          com.evretor.api.proto.java.CryptoApproveAllowance.getDescriptor(),
          com.evretor.api.proto.java.CryptoDeleteAllowance.getDescriptor(),
          com.evretor.api.proto.java.FileAppend.getDescriptor(),
          com.evretor.api.proto.java.FileCreate.getDescriptor(),
          com.evretor.api.proto.java.FileDelete.getDescriptor(),
          com.evretor.api.proto.java.FileUpdate.getDescriptor(),
          com.evretor.api.proto.java.ContractDelete.getDescriptor(),
          com.evretor.api.proto.java.ConsensusCreateTopic.getDescriptor(),
          com.evretor.api.proto.java.ConsensusUpdateTopic.getDescriptor(),
          com.evretor.api.proto.java.ConsensusDeleteTopic.getDescriptor(),
          com.evretor.api.proto.java.ConsensusSubmitMessage.getDescriptor(),
          com.evretor.api.proto.java.TokenCreate.getDescriptor(),
          com.evretor.api.proto.java.TokenFreezeAccount.getDescriptor(),
          com.evretor.api.proto.java.TokenUnfreezeAccount.getDescriptor(),
          com.evretor.api.proto.java.TokenGrantKyc.getDescriptor(),
          com.evretor.api.proto.java.TokenRevokeKyc.getDescriptor(),
          com.evretor.api.proto.java.TokenDelete.getDescriptor(),
          com.evretor.api.proto.java.TokenUpdate.getDescriptor(),
          com.evretor.api.proto.java.TokenMint.getDescriptor(),
          com.evretor.api.proto.java.TokenBurn.getDescriptor(),
          com.evretor.api.proto.java.TokenWipeAccount.getDescriptor(),
          com.evretor.api.proto.java.TokenAssociate.getDescriptor(),
          com.evretor.api.proto.java.TokenDissociate.getDescriptor(),
          com.evretor.api.proto.java.TokenFeeScheduleUpdate.getDescriptor(),
          com.evretor.api.proto.java.TokenPause.getDescriptor(),
          com.evretor.api.proto.java.TokenUnpause.getDescriptor(),
          com.evretor.api.proto.java.TokenUpdateNfts.getDescriptor(),
          com.evretor.api.proto.java.TokenReject.getDescriptor(),
          com.evretor.api.proto.java.TokenCancelAirdrop.getDescriptor(),
          com.evretor.api.proto.java.TokenClaimAirdrop.getDescriptor(),
          com.evretor.api.proto.java.TokenAirdrop.getDescriptor(),
          com.evretor.api.proto.java.ScheduleDelete.getDescriptor(),
          com.evretor.api.proto.java.UtilPrng.getDescriptor(),
          com.evretor.api.proto.java.CustomFees.getDescriptor(),
          com.evretor.api.proto.java.NodeCreate.getDescriptor(),
          com.evretor.api.proto.java.NodeUpdate.getDescriptor(),
          com.evretor.api.proto.java.NodeDelete.getDescriptor(),
          com.evretor.api.proto.java.RegisteredNodeCreate.getDescriptor(),
          com.evretor.api.proto.java.RegisteredNodeUpdate.getDescriptor(),
          com.evretor.api.proto.java.RegisteredNodeDelete.getDescriptor(),
        });
    // Index 0 takes the first top-level message type in the parsed file. The accessor names below
    // are matched against this descriptor, so the index and the names must describe the same
    // message.
    internal_static_proto_SchedulableTransactionBody_descriptor =
      getDescriptor().getMessageType(0);
    // Names are matched by position: the leading entries to the message's fields in declaration
    // order, any remaining ones to its oneofs. Reordering, adding or removing an entry binds
    // accessors to the wrong field or leaves one unmatched, so this list must follow any change to
    // the descriptor data. For example, "TransactionFee" at position 0 pairs with the first field
    // and "Memo" at position 1 with the second.
    internal_static_proto_SchedulableTransactionBody_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_proto_SchedulableTransactionBody_descriptor,
        new java.lang.String[] { "TransactionFee", "Memo", "ContractCall", "ContractCreateInstance", "ContractUpdateInstance", "ContractDeleteInstance", "CryptoCreateAccount", "CryptoDelete", "CryptoTransfer", "CryptoUpdateAccount", "FileAppend", "FileCreate", "FileDelete", "FileUpdate", "SystemDelete", "SystemUndelete", "Freeze", "ConsensusCreateTopic", "ConsensusUpdateTopic", "ConsensusDeleteTopic", "ConsensusSubmitMessage", "TokenCreation", "TokenFreeze", "TokenUnfreeze", "TokenGrantKyc", "TokenRevokeKyc", "TokenDeletion", "TokenUpdate", "TokenMint", "TokenBurn", "TokenWipe", "TokenAssociate", "TokenDissociate", "ScheduleDelete", "TokenPause", "TokenUnpause", "CryptoApproveAllowance", "CryptoDeleteAllowance", "TokenFeeScheduleUpdate", "UtilPrng", "TokenUpdateNfts", "NodeCreate", "NodeUpdate", "NodeDelete", "TokenReject", "TokenCancelAirdrop", "TokenClaimAirdrop", "TokenAirdrop", "RegisteredNodeCreate", "RegisteredNodeUpdate", "RegisteredNodeDelete", "MaxCustomFees", "Data", });
    // Resolves language features for every descriptor in the file and fixes them. It runs after
    // linking so the resolution covers the complete file, and later reads find the resolved
    // values.
    descriptor.resolveAllFeaturesImmutable();
    // Repeats the getDescriptor call on every dependency in the same order as the array above. The
    // returned descriptors are not stored, and each call reads a static field of a class the array
    // has already initialized.
    com.evretor.api.proto.java.SystemDelete.getDescriptor();
    com.evretor.api.proto.java.SystemUndelete.getDescriptor();
    com.evretor.api.proto.java.Freeze.getDescriptor();
    com.evretor.api.proto.java.ContractCall.getDescriptor();
    com.evretor.api.proto.java.ContractCreate.getDescriptor();
    com.evretor.api.proto.java.ContractUpdate.getDescriptor();
    com.evretor.api.proto.java.CryptoCreate.getDescriptor();
    com.evretor.api.proto.java.CryptoDelete.getDescriptor();
    com.evretor.api.proto.java.CryptoTransfer.getDescriptor();
    com.evretor.api.proto.java.CryptoUpdate.getDescriptor();
    com.evretor.api.proto.java.CryptoApproveAllowance.getDescriptor();
    com.evretor.api.proto.java.CryptoDeleteAllowance.getDescriptor();
    com.evretor.api.proto.java.FileAppend.getDescriptor();
    com.evretor.api.proto.java.FileCreate.getDescriptor();
    com.evretor.api.proto.java.FileDelete.getDescriptor();
    com.evretor.api.proto.java.FileUpdate.getDescriptor();
    com.evretor.api.proto.java.ContractDelete.getDescriptor();
    com.evretor.api.proto.java.ConsensusCreateTopic.getDescriptor();
    com.evretor.api.proto.java.ConsensusUpdateTopic.getDescriptor();
    com.evretor.api.proto.java.ConsensusDeleteTopic.getDescriptor();
    com.evretor.api.proto.java.ConsensusSubmitMessage.getDescriptor();
    com.evretor.api.proto.java.TokenCreate.getDescriptor();
    com.evretor.api.proto.java.TokenFreezeAccount.getDescriptor();
    com.evretor.api.proto.java.TokenUnfreezeAccount.getDescriptor();
    com.evretor.api.proto.java.TokenGrantKyc.getDescriptor();
    com.evretor.api.proto.java.TokenRevokeKyc.getDescriptor();
    com.evretor.api.proto.java.TokenDelete.getDescriptor();
    com.evretor.api.proto.java.TokenUpdate.getDescriptor();
    com.evretor.api.proto.java.TokenMint.getDescriptor();
    com.evretor.api.proto.java.TokenBurn.getDescriptor();
    com.evretor.api.proto.java.TokenWipeAccount.getDescriptor();
    com.evretor.api.proto.java.TokenAssociate.getDescriptor();
    com.evretor.api.proto.java.TokenDissociate.getDescriptor();
    com.evretor.api.proto.java.TokenFeeScheduleUpdate.getDescriptor();
    com.evretor.api.proto.java.TokenPause.getDescriptor();
    com.evretor.api.proto.java.TokenUnpause.getDescriptor();
    com.evretor.api.proto.java.TokenUpdateNfts.getDescriptor();
    com.evretor.api.proto.java.TokenReject.getDescriptor();
    com.evretor.api.proto.java.TokenCancelAirdrop.getDescriptor();
    com.evretor.api.proto.java.TokenClaimAirdrop.getDescriptor();
    com.evretor.api.proto.java.TokenAirdrop.getDescriptor();
    com.evretor.api.proto.java.ScheduleDelete.getDescriptor();
    com.evretor.api.proto.java.UtilPrng.getDescriptor();
    com.evretor.api.proto.java.CustomFees.getDescriptor();
    com.evretor.api.proto.java.NodeCreate.getDescriptor();
    com.evretor.api.proto.java.NodeUpdate.getDescriptor();
    com.evretor.api.proto.java.NodeDelete.getDescriptor();
    com.evretor.api.proto.java.RegisteredNodeCreate.getDescriptor();
    com.evretor.api.proto.java.RegisteredNodeUpdate.getDescriptor();
    com.evretor.api.proto.java.RegisteredNodeDelete.getDescriptor();
  }

}
