/*
 * Builds, once when the class loads, the protobuf file descriptor for a transaction body message
 * and the reflection table that goes with it, and hands that descriptor out to other code. The
 * static initializer first turns a serialized descriptor, split into string literals, into a
 * FileDescriptor by resolving it against the descriptors of the imported files. It then takes the
 * first message type from the result and builds a field accessor table from it and an ordered list
 * of camel-case names. The descriptor must exist before the message lookup and the table can be
 * built, so the order inside the static block matters. The state is static and shared by every
 * caller; it is set once here and only read afterwards.
 */
package com.evretor.api.proto.java;

import com.google.protobuf.Descriptors;
import com.evnovia.hapi.platform.event.legacy.StateSignatureTransactionOuterClass;
import com.evnovia.hapi.services.auxiliary.tss.legacy.TssEncryptionKey;
import com.evnovia.hapi.services.auxiliary.tss.legacy.TssMessage;
import com.evnovia.hapi.services.auxiliary.tss.legacy.TssShareSignature;
import com.evnovia.hapi.services.auxiliary.tss.legacy.TssVote;

/**
 * Holds only static descriptor state and helper methods, so it is final and is never extended or
 * given per-instance data.
 */
public final class TransactionBodyOuterClass {
    /**
     * The private constructor blocks instantiation, because every member is static and an instance
     * would carry no state.
     */
    private TransactionBodyOuterClass() {}

    /**
     * The body is empty because this file declares no extensions, so any registry passed in comes
     * back unchanged; a null registry is never dereferenced here.
     */
    public static void registerAllExtensions(com.google.protobuf.ExtensionRegistryLite registry) {
    }
    /**
     * Full-registry entry point that callers using the non-lite protobuf runtime can call; it
     * forwards to the lite overload so both paths behave the same.
     */
    public static void registerAllExtensions(
            com.google.protobuf.ExtensionRegistry registry) {
        // The cast to ExtensionRegistryLite picks the other overload at compile time; without it
        // the call would resolve to this same method and recurse until the stack overflows.
        registerAllExtensions(
                (com.google.protobuf.ExtensionRegistryLite) registry);
    }

    /**
     * The message descriptor picked out of the file descriptor in the static block; it is final,
     * so it is assigned exactly once there and is the key the accessor table is built on.
     */
    static final com.google.protobuf.Descriptors.Descriptor internal_static_proto_TransactionBody_descriptor;
    /**
     * The reflection table that maps each named field of the message to its accessor methods; it
     * is built in the static block from the message descriptor and the camel-case name list.
     */
    static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internal_static_proto_TransactionBody_fieldAccessorTable;

    /**
     * Returns the file descriptor built in the static initializer. Class initialization runs
     * before any outside caller can reach this method, so such callers get the fully built
     * descriptor, and every call returns the same object.
     */
    public static com.google.protobuf.Descriptors.FileDescriptor
    getDescriptor() {
        return descriptor;
    }

    /**
     * This field is not declared final but is assigned only once, in the static block, before the
     * message descriptor and accessor table are derived from it through getDescriptor.
     */
    private static  com.google.protobuf.Descriptors.FileDescriptor
            descriptor;

    static {
        // The serialized descriptor is split across many concatenated literals, which the compiler
        // joins into one constant; it forms a single array element, and the library concatenates
        // the elements before parsing. Editing any piece by hand changes the encoded bytes, and a
        // broken length prefix makes the build below fail when the class loads.
        String[] descriptorData = {"\n\026transaction_body.proto\022\005proto\032\023system_del" +
                "ete.proto\032\025system_undelete.proto\032\014freeze" +
                ".proto\032\023contract_call.proto\032\025contract_cre" +
                "ate.proto\032\025contract_update.proto\032\032crypto" +
                "_add_live_hash.proto\032\023crypto_create.prot" +
                "o\032\023crypto_delete.proto\032\035crypto_delete_li" +
                "ve_hash.proto\032\025crypto_transfer.proto\032\023cr" +
                "ypto_update.proto\032\036crypto_approve_allowa" +
                "nce.proto\032\035crypto_delete_allowance.proto" +
                "\032\032ethereum_transaction.proto\032\021file_appen" +
                "d.proto\032\021file_create.proto\032\021file_delete" +
                ".proto\032\021file_update.proto\032\016duration.pro" +
                "to\032\021basic_types.proto\032\025contract_delete.p" +
                "roto\032\034consensus_create_topic.proto\032\034con" +
                "sensus_update_topic.proto\032\034consensus_del" +
                "ete_topic.proto\032\036consensus_submit_messag" +
                "e.proto\032\026unchecked_submit.proto\032\022token_c" +
                "reate.proto\032\032token_freeze_account.proto\032" +
                "\034token_unfreeze_account.proto\032\025token_gra" +
                "nt_kyc.proto\032\026token_revoke_kyc.proto\032\022to" +
                "ken_delete.proto\032\022token_update.proto\032\020to" +
                "ken_mint.proto\032\020token_burn.proto\032\030token_" +
                "wipe_account.proto\032\025token_associate.proto" +
                "\032\026token_dissociate.proto\032\037token_fee_sche" +
                "dule_update.proto\032\021token_pause.proto\032\023to" +
                "ken_unpause.proto\032\027token_update_nfts.pro" +
                "to\032\022token_reject.proto\032\023token_airdrop.p" +
                "roto\032\032token_cancel_airdrop.proto\032\031token_" +
                "claim_airdrop.proto\032\025schedule_create.prot" +
                "o\032\025schedule_delete.proto\032\023schedule_sign." +
                "proto\032\027node_stake_update.proto\032\017util_prn" +
                "g.proto\032\021node_create.proto\032\021node_update" +
                ".proto\032\021node_delete.proto\032\037auxiliary/tss" +
                "/tss_message.proto\032\034auxiliary/tss/tss_vo" +
                "te.proto\032\'auxiliary/tss/tss_share_signat" +
                "ure.proto\032&auxiliary/tss/tss_encryption_" +
                "key.proto\032\'event/state_signature_transact" +
                "ion.proto\"\350 \n\017TransactionBody\022+\n\rtransac" +
                "tionID\030\001 \001(\0132\024.proto.TransactionID\022\'\n\rno" +
                "deAccountID\030\002 \001(\0132\020.proto.AccountID\022\026\n\016t" +
                "ransactionFee\030\003 \001(\004\0221\n\030transactionValidDu" +
                "ration\030\004 \001(\0132\017.proto.Duration\022\032\n\016generate" +
                "Record\030\005 \001(\010B\002\030\001\022\014\n\004memo\030\006 \001(\t\022:\n\014contra" +
                "ctCall\030\007 \001(\0132\".proto.ContractCallTransact" +
                "ionBodyH\000\022F\n\026contractCreateInstance\030\010 \001(\013" +
                "2$.proto.ContractCreateTransactionBodyH\000" +
                "\022F\n\026contractUpdateInstance\030\t \001(\0132$.proto.C" +
                "ontractUpdateTransactionBodyH\000\022H\n\021crypto" +
                "AddLiveHash\030\n \001(\0132\'.proto.CryptoAddLiveHa" +
                "shTransactionBodyB\002\030\001H\000\022A\n\023cryptoCreateA" +
                "ccount\030\013 \001(\0132\".proto.CryptoCreateTransact" +
                "ionBodyH\000\022:\n\014cryptoDelete\030\014 \001(\0132\".proto.C" +
                "ryptoDeleteTransactionBodyH\000\022N\n\024cryptoDe" +
                "leteLiveHash\030\r \001(\0132*.proto.CryptoDeleteLi" +
                "veHashTransactionBodyB\002\030\001H\000\022>\n\016cryptoTra" +
                "nsfer\030\016 \001(\0132$.proto.CryptoTransferTransac" +
                "tionBodyH\000\022A\n\023cryptoUpdateAccount\030\017 \001(\0132\"" +
                ".proto.CryptoUpdateTransactionBodyH\000\0226\n\nf" +
                "ileAppend\030\020 \001(\0132 .proto.FileAppendTransac" +
                "tionBodyH\000\0226\n\nfileCreate\030\021 \001(\0132 .proto.Fi" +
                "leCreateTransactionBodyH\000\0226\n\nfileDelete\030" +
                "\022 \001(\0132 .proto.FileDeleteTransactionBodyH\000" +
                "\0226\n\nfileUpdate\030\023 \001(\0132 .proto.FileUpdateTr" +
                "ansactionBodyH\000\022:\n\014systemDelete\030\024 \001(\0132\"." +
                "proto.SystemDeleteTransactionBodyH\000\022>\n\016sy" +
                "stemUndelete\030\025 \001(\0132$.proto.SystemUndelet" +
                "eTransactionBodyH\000\022F\n\026contractDeleteInst" +
                "ance\030\026 \001(\0132$.proto.ContractDeleteTransact" +
                "ionBodyH\000\022.\n\006freeze\030\027 \001(\0132\034.proto.FreezeT" +
                "ransactionBodyH\000\022J\n\024consensusCreateTopic" +
                "\030\030 \001(\0132*.proto.ConsensusCreateTopicTransa" +
                "ctionBodyH\000\022J\n\024consensusUpdateTopic\030\031 \001(\013" +
                "2*.proto.ConsensusUpdateTopicTransactionB" +
                "odyH\000\022J\n\024consensusDeleteTopic\030\032 \001(\0132*.pro" +
                "to.ConsensusDeleteTopicTransactionBodyH\000" +
                "\022N\n\026consensusSubmitMessage\030\033 \001(\0132,.proto." +
                "ConsensusSubmitMessageTransactionBodyH\000\0225" +
                "\n\017uncheckedSubmit\030\034 \001(\0132\032.proto.UncheckedS" +
                "ubmitBodyH\000\022:\n\rtokenCreation\030\035 \001(\0132!.prot" +
                "o.TokenCreateTransactionBodyH\000\022?\n\013tokenF" +
                "reeze\030\037 \001(\0132(.proto.TokenFreezeAccountTra" +
                "nsactionBodyH\000\022C\n\rtokenUnfreeze\030  \001(\0132*.p" +
                "roto.TokenUnfreezeAccountTransactionBody" +
                "H\000\022<\n\rtokenGrantKyc\030! \001(\0132#.proto.TokenGr" +
                "antKycTransactionBodyH\000\022>\n\016tokenRevokeKyc" +
                "\030\" \001(\0132$.proto.TokenRevokeKycTransactionB" +
                "odyH\000\022:\n\rtokenDeletion\030# \001(\0132!.proto.Token" +
                "DeleteTransactionBodyH\000\0228\n\013tokenUpdate\030$ " +
                "\001(\0132!.proto.TokenUpdateTransactionBodyH\000\022" +
                "4\n\ttokenMint\030% \001(\0132\037.proto.TokenMintTransa" +
                "ctionBodyH\000\0224\n\ttokenBurn\030& \001(\0132\037.proto.Tok" +
                "enBurnTransactionBodyH\000\022;\n\ttokenWipe\030\' \001" +
                "(\0132&.proto.TokenWipeAccountTransactionBod" +
                "yH\000\022>\n\016tokenAssociate\030( \001(\0132$.proto.TokenA" +
                "ssociateTransactionBodyH\000\022@\n\017tokenDissoc" +
                "iate\030) \001(\0132%.proto.TokenDissociateTransact" +
                "ionBodyH\000\022>\n\016scheduleCreate\030* \001(\0132$.proto" +
                ".ScheduleCreateTransactionBodyH\000\022>\n\016sched" +
                "uleDelete\030+ \001(\0132$.proto.ScheduleDeleteTr" +
                "ansactionBodyH\000\022:\n\014scheduleSign\030, \001(\0132\".p" +
                "roto.ScheduleSignTransactionBodyH\000\022Q\n\031tok" +
                "en_fee_schedule_update\030- \001(\0132,.proto.Token" +
                "FeeScheduleUpdateTransactionBodyH\000\0227\n\013to" +
                "ken_pause\030. \001(\0132 .proto.TokenPauseTransac" +
                "tionBodyH\000\022;\n\rtoken_unpause\030/ \001(\0132\".prot" +
                "o.TokenUnpauseTransactionBodyH\000\022N\n\026crypt" +
                "oApproveAllowance\0300 \001(\0132,.proto.CryptoApp" +
                "roveAllowanceTransactionBodyH\000\022L\n\025crypto" +
                "DeleteAllowance\0301 \001(\0132+.proto.CryptoDelet" +
                "eAllowanceTransactionBodyH\000\022=\n\023ethereumT" +
                "ransaction\0302 \001(\0132\036.proto.EthereumTransact" +
                "ionBodyH\000\022B\n\021node_stake_update\0303 \001(\0132%.pr" +
                "oto.NodeStakeUpdateTransactionBodyH\000\0223\n\tu" +
                "til_prng\0304 \001(\0132\036.proto.UtilPrngTransactio" +
                "nBodyH\000\022B\n\021token_update_nfts\0305 \001(\0132%.prot" +
                "o.TokenUpdateNftsTransactionBodyH\000\022Q\n\nno" +
                "deCreate\0306 \001(\0132;.com.evnovia.hapi.node.add" +
                "ressbook.NodeCreateTransactionBodyH\000\022Q\n\n" +
                "nodeUpdate\0307 \001(\0132;.com.evnovia.hapi.node." +
                "addressbook.NodeUpdateTransactionBodyH\000\022" +
                "Q\n\nnodeDelete\0308 \001(\0132;.com.evnovia.hapi.no" +
                "de.addressbook.NodeDeleteTransactionBodyH" +
                "\000\0228\n\013tokenReject\0309 \001(\0132!.proto.TokenRejec" +
                "tTransactionBodyH\000\022:\n\014tokenAirdrop\030: \001(\013" +
                "2\".proto.TokenAirdropTransactionBodyH\000\022F\n" +
                "\022tokenCancelAirdrop\030; \001(\0132(.proto.TokenCa" +
                "ncelAirdropTransactionBodyH\000\022D\n\021tokenCla" +
                "imAirdrop\030< \001(\0132\'.proto.TokenClaimAirdrop" +
                "TransactionBodyH\000\022W\n\ntssMessage\030= \001(\0132A.c" +
                "om.evnovia.hapi.services.auxiliary.tss.Tss" +
                "MessageTransactionBodyH\000\022Q\n\007tssVote\030> \001(\013" +
                "2>.com.evnovia.hapi.services.auxiliary.tss" +
                ".TssVoteTransactionBodyH\000\022e\n\021tssShareSign" +
                "ature\030? \001(\0132H.com.evnovia.hapi.services.au" +
                "xiliary.tss.TssShareSignatureTransactionB" +
                "odyH\000\022c\n\020tssEncryptionKey\030@ \001(\0132G.com.hed" +
                "era.hapi.services.auxiliary.tss.TssEncryp" +
                "tionKeyTransactionBodyH\000\022`\n\033state_signat" +
                "ure_transaction\030A \001(\01329.com.evnovia.hapi." +
                "platform.event.StateSignatureTransactionH" +
                "\000B\006\n\004dataJ\004\010\036\020\037B&\n\"com.evretor.api" +
                ".proto.javaP\001b\006proto3"};
        // Parses the serialized data and links it to the descriptors passed in, which stand for
        // the files the data imports. Each import named in the data must be matched by a
        // descriptor in this array, or building throws while the class is initializing. The class
        // then fails to load, and later uses of it raise NoClassDefFoundError. Evaluating each
        // getDescriptor call here also forces the matching outer class to initialize first, so a
        // dependency's descriptor is ready before this one links to it.
        descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData,
                new Descriptors.FileDescriptor[]{
                        SystemDelete.getDescriptor(),
                        SystemUndelete.getDescriptor(),
                        Freeze.getDescriptor(),
                        ContractCall.getDescriptor(),
                        ContractCreate.getDescriptor(),
                        ContractUpdate.getDescriptor(),
                        CryptoAddLiveHash.getDescriptor(),
                        CryptoCreate.getDescriptor(),
                        CryptoDelete.getDescriptor(),
                        CryptoDeleteLiveHash.getDescriptor(),
                        CryptoTransfer.getDescriptor(),
                        CryptoUpdate.getDescriptor(),
                        CryptoApproveAllowance.getDescriptor(),
                        CryptoDeleteAllowance.getDescriptor(),
                        EthereumTransaction.getDescriptor(),
                        FileAppend.getDescriptor(),
                        FileCreate.getDescriptor(),
                        FileDelete.getDescriptor(),
                        FileUpdate.getDescriptor(),
                        DurationOuterClass.getDescriptor(),
                        BasicTypes.getDescriptor(),
                        ContractDelete.getDescriptor(),
                        ConsensusCreateTopic.getDescriptor(),
                        ConsensusUpdateTopic.getDescriptor(),
                        ConsensusDeleteTopic.getDescriptor(),
                        ConsensusSubmitMessage.getDescriptor(),
                        UncheckedSubmit.getDescriptor(),
                        TokenCreate.getDescriptor(),
                        TokenFreezeAccount.getDescriptor(),
                        TokenUnfreezeAccount.getDescriptor(),
                        TokenGrantKyc.getDescriptor(),
                        TokenRevokeKyc.getDescriptor(),
                        TokenDelete.getDescriptor(),
                        TokenUpdate.getDescriptor(),
                        TokenMint.getDescriptor(),
                        TokenBurn.getDescriptor(),
                        TokenWipeAccount.getDescriptor(),
                        TokenAssociate.getDescriptor(),
                        TokenDissociate.getDescriptor(),
                        TokenFeeScheduleUpdate.getDescriptor(),
                        TokenPause.getDescriptor(),
                        TokenUnpause.getDescriptor(),
                        TokenUpdateNfts.getDescriptor(),
                        TokenReject.getDescriptor(),
                        TokenAirdrop.getDescriptor(),
                        TokenCancelAirdrop.getDescriptor(),
                        TokenClaimAirdrop.getDescriptor(),
                        ScheduleCreate.getDescriptor(),
                        ScheduleDelete.getDescriptor(),
                        ScheduleSign.getDescriptor(),
                        NodeStakeUpdate.getDescriptor(),
                        UtilPrng.getDescriptor(),
                        NodeCreate.getDescriptor(),
                        NodeUpdate.getDescriptor(),
                        NodeDelete.getDescriptor(),
                        TssMessage.getDescriptor(),
                        TssVote.getDescriptor(),
                        TssShareSignature.getDescriptor(),
                        TssEncryptionKey.getDescriptor(),
                        StateSignatureTransactionOuterClass.getDescriptor(),});
        // Takes the message type at index 0 in declaration order, so it depends on this message
        // being the first one in the serialized data; if another message were placed ahead of it,
        // this would pick up the wrong descriptor.
        internal_static_proto_TransactionBody_descriptor =
                getDescriptor().getMessageTypes().get(0);
        // This form of the constructor takes only the descriptor and names; in the protobuf
        // runtime the reflective method lookup is deferred until the table is later initialized
        // with the generated message and builder classes. Each name is used to find accessor
        // methods by prefixing it, so "TransactionFee" leads to getTransactionFee,
        // setTransactionFee and clearTransactionFee. The names must follow the descriptor's field
        // order, followed by any oneof names, which is why the list ends with "Data" after the
        // last field name.
        internal_static_proto_TransactionBody_fieldAccessorTable = new
                com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
                internal_static_proto_TransactionBody_descriptor,
                new String[]{"TransactionID", "NodeAccountID",
                        "TransactionFee", "TransactionValidDuration", "GenerateRecord", "Memo", "ContractCall",
                        "ContractCreateInstance", "ContractUpdateInstance",
                        "CryptoAddLiveHash", "CryptoCreateAccount", "CryptoDelete", "CryptoDeleteLiveHash",
                        "CryptoTransfer", "CryptoUpdateAccount",
                        "FileAppend", "FileCreate", "FileDelete",
                        "FileUpdate", "SystemDelete", "SystemUndelete",
                        "ContractDeleteInstance",
                        "Freeze", "ConsensusCreateTopic", "ConsensusUpdateTopic", "ConsensusDeleteTopic",
                        "ConsensusSubmitMessage", "UncheckedSubmit",
                        "TokenCreation", "TokenFreeze",
                        "TokenUnfreeze", "TokenGrantKyc", "TokenRevokeKyc", "TokenDeletion", "TokenUpdate",
                        "TokenMint", "TokenBurn", "TokenWipe",
                        "TokenAssociate", "TokenDissociate", "ScheduleCreate",
                        "ScheduleDelete",
                        "ScheduleSign", "TokenFeeScheduleUpdate", "TokenPause", "TokenUnpause",
                        "CryptoApproveAllowance", "CryptoDeleteAllowance",
                        "EthereumTransaction", "NodeStakeUpdate",
                        "UtilPrng", "TokenUpdateNfts", "NodeCreate",
                        "NodeUpdate", "NodeDelete", "TokenReject",
                        "TokenAirdrop", "TokenCancelAirdrop", "TokenClaimAirdrop",
                        "TssMessage", "TssVote", "TssShareSignature",
                        "TssEncryptionKey", "StateSignatureTransaction", "Data",});

        // These calls repeat the ones made while building the dependency array and discard their
        // results. Each outer class was already initialized at that point, so they return the same
        // descriptors and change no state here.
        SystemDelete.getDescriptor();
        SystemUndelete.getDescriptor();
        Freeze.getDescriptor();
        ContractCall.getDescriptor();
        ContractCreate.getDescriptor();
        ContractUpdate.getDescriptor();
        CryptoAddLiveHash.getDescriptor();
        CryptoCreate.getDescriptor();
        CryptoDelete.getDescriptor();
        CryptoDeleteLiveHash.getDescriptor();
        CryptoTransfer.getDescriptor();
        CryptoUpdate.getDescriptor();
        CryptoApproveAllowance.getDescriptor();
        CryptoDeleteAllowance.getDescriptor();
        EthereumTransaction.getDescriptor();
        FileAppend.getDescriptor();
        FileCreate.getDescriptor();
        FileDelete.getDescriptor();
        FileUpdate.getDescriptor();
        // The duration and basic-type descriptors are in the same repeated sequence as the
        // transaction-specific ones; their position in this list has no effect, because the
        // linking already happened in the build call above.
        DurationOuterClass.getDescriptor();
        BasicTypes.getDescriptor();
        ContractDelete.getDescriptor();
        ConsensusCreateTopic.getDescriptor();
        ConsensusUpdateTopic.getDescriptor();
        ConsensusDeleteTopic.getDescriptor();
        ConsensusSubmitMessage.getDescriptor();
        UncheckedSubmit.getDescriptor();
        TokenCreate.getDescriptor();
        TokenFreezeAccount.getDescriptor();
        TokenUnfreezeAccount.getDescriptor();
        TokenGrantKyc.getDescriptor();
        TokenRevokeKyc.getDescriptor();
        TokenDelete.getDescriptor();
        TokenUpdate.getDescriptor();
        TokenMint.getDescriptor();
        TokenBurn.getDescriptor();
        TokenWipeAccount.getDescriptor();
        TokenAssociate.getDescriptor();
        TokenDissociate.getDescriptor();
        TokenFeeScheduleUpdate.getDescriptor();
        TokenPause.getDescriptor();
        TokenUnpause.getDescriptor();
        TokenUpdateNfts.getDescriptor();
        TokenReject.getDescriptor();
        TokenAirdrop.getDescriptor();
        TokenCancelAirdrop.getDescriptor();
        TokenClaimAirdrop.getDescriptor();
        ScheduleCreate.getDescriptor();
        ScheduleDelete.getDescriptor();
        ScheduleSign.getDescriptor();
        NodeStakeUpdate.getDescriptor();
        UtilPrng.getDescriptor();
        NodeCreate.getDescriptor();
        NodeUpdate.getDescriptor();
        NodeDelete.getDescriptor();
        // The four calls starting here use the classes imported from the auxiliary package at the
        // top of the file, so those imports must stay in step with the dependency array above.
        TssMessage.getDescriptor();
        TssVote.getDescriptor();
        TssShareSignature.getDescriptor();
        TssEncryptionKey.getDescriptor();
        // This is the last of the repeated calls; it also uses an imported outer class whose
        // descriptor already sits at the end of the dependency array above.
        StateSignatureTransactionOuterClass.getDescriptor();
    }
}
