/*
 * Converts a SchedulableTransactionBody to and from JSON: parse walks the key/value pairs of an
 * already parsed JSON object, and toJSON writes a value back out as indented text. The body holds
 * a fee, a memo, a list of custom fee limits, and a one-of data field that carries at most one
 * nested transaction body. Each one-of arm ties together a JSON key, a DataOneOfType kind and the
 * nested codec reached through that body type's JSON field. Both methods use the same key text,
 * and toJSON leaves out fields at their default values, which parse fills back in from its
 * starting values. Nested bodies and the fee list are handed to their own codecs with the depth
 * budget reduced by one.
 */
package com.evnovia.hapi.node.scheduled.codec;

import static com.evnovia.hapi.node.scheduled.SchedulableTransactionBody.DataOneOfType.*;

import com.evnovia.hapi.node.addressbook.NodeCreateTransactionBody;
import com.evnovia.hapi.node.addressbook.NodeDeleteTransactionBody;
import com.evnovia.hapi.node.addressbook.NodeUpdateTransactionBody;
import com.evnovia.hapi.node.addressbook.RegisteredNodeCreateTransactionBody;
import com.evnovia.hapi.node.addressbook.RegisteredNodeDeleteTransactionBody;
import com.evnovia.hapi.node.addressbook.RegisteredNodeUpdateTransactionBody;
import com.evnovia.hapi.node.consensus.ConsensusCreateTopicTransactionBody;
import com.evnovia.hapi.node.consensus.ConsensusDeleteTopicTransactionBody;
import com.evnovia.hapi.node.consensus.ConsensusSubmitMessageTransactionBody;
import com.evnovia.hapi.node.consensus.ConsensusUpdateTopicTransactionBody;
import com.evnovia.hapi.node.contract.ContractCallTransactionBody;
import com.evnovia.hapi.node.contract.ContractCreateTransactionBody;
import com.evnovia.hapi.node.contract.ContractDeleteTransactionBody;
import com.evnovia.hapi.node.contract.ContractUpdateTransactionBody;
import com.evnovia.hapi.node.file.FileAppendTransactionBody;
import com.evnovia.hapi.node.file.FileCreateTransactionBody;
import com.evnovia.hapi.node.file.FileDeleteTransactionBody;
import com.evnovia.hapi.node.file.FileUpdateTransactionBody;
import com.evnovia.hapi.node.file.SystemDeleteTransactionBody;
import com.evnovia.hapi.node.file.SystemUndeleteTransactionBody;
import com.evnovia.hapi.node.freeze.FreezeTransactionBody;
import com.evnovia.hapi.node.scheduled.SchedulableTransactionBody;
import com.evnovia.hapi.node.scheduled.SchedulableTransactionBody.DataOneOfType;
import com.evnovia.hapi.node.scheduled.ScheduleDeleteTransactionBody;
import com.evnovia.hapi.node.token.CryptoApproveAllowanceTransactionBody;
import com.evnovia.hapi.node.token.CryptoCreateTransactionBody;
import com.evnovia.hapi.node.token.CryptoDeleteAllowanceTransactionBody;
import com.evnovia.hapi.node.token.CryptoDeleteTransactionBody;
import com.evnovia.hapi.node.token.CryptoTransferTransactionBody;
import com.evnovia.hapi.node.token.CryptoUpdateTransactionBody;
import com.evnovia.hapi.node.token.TokenAirdropTransactionBody;
import com.evnovia.hapi.node.token.TokenAssociateTransactionBody;
import com.evnovia.hapi.node.token.TokenBurnTransactionBody;
import com.evnovia.hapi.node.token.TokenCancelAirdropTransactionBody;
import com.evnovia.hapi.node.token.TokenClaimAirdropTransactionBody;
import com.evnovia.hapi.node.token.TokenCreateTransactionBody;
import com.evnovia.hapi.node.token.TokenDeleteTransactionBody;
import com.evnovia.hapi.node.token.TokenDissociateTransactionBody;
import com.evnovia.hapi.node.token.TokenFeeScheduleUpdateTransactionBody;
import com.evnovia.hapi.node.token.TokenFreezeAccountTransactionBody;
import com.evnovia.hapi.node.token.TokenGrantKycTransactionBody;
import com.evnovia.hapi.node.token.TokenMintTransactionBody;
import com.evnovia.hapi.node.token.TokenPauseTransactionBody;
import com.evnovia.hapi.node.token.TokenRejectTransactionBody;
import com.evnovia.hapi.node.token.TokenRevokeKycTransactionBody;
import com.evnovia.hapi.node.token.TokenUnfreezeAccountTransactionBody;
import com.evnovia.hapi.node.token.TokenUnpauseTransactionBody;
import com.evnovia.hapi.node.token.TokenUpdateNftsTransactionBody;
import com.evnovia.hapi.node.token.TokenUpdateTransactionBody;
import com.evnovia.hapi.node.token.TokenWipeAccountTransactionBody;
import com.evnovia.hapi.node.transaction.CustomFeeLimit;
import com.evnovia.hapi.node.util.UtilPrngTransactionBody;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.JsonTools;
import com.evnovia.pbj.runtime.OneOf;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Declares no instance fields; its only field is the shared static unset constant, so parse and
 * toJSON work only from their arguments.
 */
public final class SchedulableTransactionBodyJsonCodec extends JsonCodec<SchedulableTransactionBody> {

    /**
     * One-of value with kind UNSET and a null value. parse starts from it, so an input with no
     * one-of key yields this value as data. toJSON writes no data key for it, because none of its
     * kind checks match UNSET.
     */
    public static final OneOf<DataOneOfType> DATA_UNSET = new OneOf<>(DataOneOfType.UNSET, null);

    @NonNull
    @Override
    public SchedulableTransactionBody parse(@Nullable JSONParser.ObjContext json, final boolean strictMode, final int depth) throws ParseException {
        // depth is the remaining nesting budget. Each nested body and the custom fee list is
        // parsed with depth - 1, so every level of nesting spends one unit. For example, parse
        // called with depth 0 passes this check but hands -1 to any nested body or fee list it
        // meets. This check sits outside the try, so its ParseException reaches the caller as is,
        // not wrapped.
        if (depth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }

        // Everything below runs inside one try, so any failure leaves as a ParseException wrapping
        // the original exception. That includes a null json, which makes json.pair() throw, an
        // UnknownFieldException from strict mode, and an error from a nested codec.
        try {
            // These starting values are the field defaults. A key that never appears leaves its
            // field at 0, the empty string, unset data or an empty list, which are exactly the
            // values toJSON leaves out.
            long temp_transactionFee = 0L;
            String temp_memo = "";
            // temp_data is replaced wholesale by each one-of case, never merged, so it ends
            // holding either DATA_UNSET or the last arm seen.
            OneOf<DataOneOfType> temp_data = DATA_UNSET;
            // Stays the empty list unless a maxCustomFees key is present.
            List<CustomFeeLimit> temp_max_custom_fees = Collections.emptyList();

            // Pairs are handled in document order, and each assignment overwrites the previous
            // one, so a repeated key keeps its final value. When the input names two different
            // one-of keys, the later one wins and the earlier parsed body is dropped. For example,
            // an object with fileCreate followed by fileDelete yields data of kind FILE_DELETE.
            for (final var kvPair : json.pair()) {
                // Keys are matched by exact, case-sensitive text against the same names toJSON
                // writes. A key spelled any other way falls to the default branch.
                switch (kvPair.STRING().getText()) {
                    // The fee is read from the pair's value node by JsonTools.parseLong into a
                    // Java long.
                    case "transactionFee" -> temp_transactionFee = JsonTools.parseLong(kvPair.value());
                    // The memo is taken from the value's string token and passed through
                    // JsonTools.unescape before it is stored.
                    case "memo" -> temp_memo = JsonTools.unescape(kvPair.value().STRING().getText());
                    // Every one-of case has the same shape: take the first object child of the
                    // value node, parse it with that body type's JSON codec at depth - 1, and wrap
                    // the result with its matching kind. Nested bodies are always parsed with
                    // strictMode false, whatever the caller passed, so the strict setting of this
                    // call is not carried into nested bodies.
                    case "contractCall" -> temp_data = new OneOf<>(DataOneOfType.CONTRACT_CALL, ContractCallTransactionBody.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, depth - 1));
                    case "contractCreateInstance" -> temp_data = new OneOf<>(DataOneOfType.CONTRACT_CREATE_INSTANCE, ContractCreateTransactionBody.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, depth - 1));
                    case "contractUpdateInstance" -> temp_data = new OneOf<>(DataOneOfType.CONTRACT_UPDATE_INSTANCE, ContractUpdateTransactionBody.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, depth - 1));
                    case "contractDeleteInstance" -> temp_data = new OneOf<>(DataOneOfType.CONTRACT_DELETE_INSTANCE, ContractDeleteTransactionBody.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, depth - 1));
                    // Keys follow the field names, not the type names. cryptoCreateAccount is read
                    // with CryptoCreateTransactionBody's codec and stored as kind
                    // CRYPTO_CREATE_ACCOUNT, which toJSON maps back to the same key.
                    case "cryptoCreateAccount" -> temp_data = new OneOf<>(DataOneOfType.CRYPTO_CREATE_ACCOUNT, CryptoCreateTransactionBody.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, depth - 1));
                    case "cryptoDelete" -> temp_data = new OneOf<>(DataOneOfType.CRYPTO_DELETE, CryptoDeleteTransactionBody.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, depth - 1));
                    case "cryptoTransfer" -> temp_data = new OneOf<>(DataOneOfType.CRYPTO_TRANSFER, CryptoTransferTransactionBody.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, depth - 1));
                    case "cryptoUpdateAccount" -> temp_data = new OneOf<>(DataOneOfType.CRYPTO_UPDATE_ACCOUNT, CryptoUpdateTransactionBody.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, depth - 1));
                    case "fileAppend" -> temp_data = new OneOf<>(DataOneOfType.FILE_APPEND, FileAppendTransactionBody.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, depth - 1));
                    case "fileCreate" -> temp_data = new OneOf<>(DataOneOfType.FILE_CREATE, FileCreateTransactionBody.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, depth - 1));
                    case "fileDelete" -> temp_data = new OneOf<>(DataOneOfType.FILE_DELETE, FileDeleteTransactionBody.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, depth - 1));
                    case "fileUpdate" -> temp_data = new OneOf<>(DataOneOfType.FILE_UPDATE, FileUpdateTransactionBody.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, depth - 1));
                    case "systemDelete" -> temp_data = new OneOf<>(DataOneOfType.SYSTEM_DELETE, SystemDeleteTransactionBody.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, depth - 1));
                    case "systemUndelete" -> temp_data = new OneOf<>(DataOneOfType.SYSTEM_UNDELETE, SystemUndeleteTransactionBody.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, depth - 1));
                    // freeze is parsed with FreezeTransactionBody's codec like any other arm;
                    // nothing here treats it differently.
                    case "freeze" -> temp_data = new OneOf<>(DataOneOfType.FREEZE, FreezeTransactionBody.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, depth - 1));
                    case "consensusCreateTopic" -> temp_data = new OneOf<>(DataOneOfType.CONSENSUS_CREATE_TOPIC, ConsensusCreateTopicTransactionBody.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, depth - 1));
                    case "consensusUpdateTopic" -> temp_data = new OneOf<>(DataOneOfType.CONSENSUS_UPDATE_TOPIC, ConsensusUpdateTopicTransactionBody.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, depth - 1));
                    case "consensusDeleteTopic" -> temp_data = new OneOf<>(DataOneOfType.CONSENSUS_DELETE_TOPIC, ConsensusDeleteTopicTransactionBody.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, depth - 1));
                    case "consensusSubmitMessage" -> temp_data = new OneOf<>(DataOneOfType.CONSENSUS_SUBMIT_MESSAGE, ConsensusSubmitMessageTransactionBody.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, depth - 1));
                    // tokenCreation and, further down, tokenDeletion are read with
                    // TokenCreateTransactionBody and TokenDeleteTransactionBody. The key, kind and
                    // codec for each arm must stay in step with the matching block in toJSON, or
                    // that arm will not survive a round trip.
                    case "tokenCreation" -> temp_data = new OneOf<>(DataOneOfType.TOKEN_CREATION, TokenCreateTransactionBody.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, depth - 1));
                    // tokenFreeze, tokenUnfreeze and tokenWipe are read with the body types whose
                    // names end in Account, while their keys and kinds do not include that word.
                    case "tokenFreeze" -> temp_data = new OneOf<>(DataOneOfType.TOKEN_FREEZE, TokenFreezeAccountTransactionBody.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, depth - 1));
                    case "tokenUnfreeze" -> temp_data = new OneOf<>(DataOneOfType.TOKEN_UNFREEZE, TokenUnfreezeAccountTransactionBody.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, depth - 1));
                    case "tokenGrantKyc" -> temp_data = new OneOf<>(DataOneOfType.TOKEN_GRANT_KYC, TokenGrantKycTransactionBody.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, depth - 1));
                    case "tokenRevokeKyc" -> temp_data = new OneOf<>(DataOneOfType.TOKEN_REVOKE_KYC, TokenRevokeKycTransactionBody.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, depth - 1));
                    case "tokenDeletion" -> temp_data = new OneOf<>(DataOneOfType.TOKEN_DELETION, TokenDeleteTransactionBody.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, depth - 1));
                    case "tokenUpdate" -> temp_data = new OneOf<>(DataOneOfType.TOKEN_UPDATE, TokenUpdateTransactionBody.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, depth - 1));
                    case "tokenMint" -> temp_data = new OneOf<>(DataOneOfType.TOKEN_MINT, TokenMintTransactionBody.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, depth - 1));
                    case "tokenBurn" -> temp_data = new OneOf<>(DataOneOfType.TOKEN_BURN, TokenBurnTransactionBody.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, depth - 1));
                    case "tokenWipe" -> temp_data = new OneOf<>(DataOneOfType.TOKEN_WIPE, TokenWipeAccountTransactionBody.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, depth - 1));
                    case "tokenAssociate" -> temp_data = new OneOf<>(DataOneOfType.TOKEN_ASSOCIATE, TokenAssociateTransactionBody.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, depth - 1));
                    case "tokenDissociate" -> temp_data = new OneOf<>(DataOneOfType.TOKEN_DISSOCIATE, TokenDissociateTransactionBody.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, depth - 1));
                    // scheduleDelete sits among the token arms. Case order here has no effect,
                    // because the switch matches on exact key text.
                    case "scheduleDelete" -> temp_data = new OneOf<>(DataOneOfType.SCHEDULE_DELETE, ScheduleDeleteTransactionBody.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, depth - 1));
                    case "tokenPause" -> temp_data = new OneOf<>(DataOneOfType.TOKEN_PAUSE, TokenPauseTransactionBody.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, depth - 1));
                    case "tokenUnpause" -> temp_data = new OneOf<>(DataOneOfType.TOKEN_UNPAUSE, TokenUnpauseTransactionBody.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, depth - 1));
                    case "cryptoApproveAllowance" -> temp_data = new OneOf<>(DataOneOfType.CRYPTO_APPROVE_ALLOWANCE, CryptoApproveAllowanceTransactionBody.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, depth - 1));
                    case "cryptoDeleteAllowance" -> temp_data = new OneOf<>(DataOneOfType.CRYPTO_DELETE_ALLOWANCE, CryptoDeleteAllowanceTransactionBody.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, depth - 1));
                    case "tokenFeeScheduleUpdate" -> temp_data = new OneOf<>(DataOneOfType.TOKEN_FEE_SCHEDULE_UPDATE, TokenFeeScheduleUpdateTransactionBody.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, depth - 1));
                    case "utilPrng" -> temp_data = new OneOf<>(DataOneOfType.UTIL_PRNG, UtilPrngTransactionBody.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, depth - 1));
                    case "tokenUpdateNfts" -> temp_data = new OneOf<>(DataOneOfType.TOKEN_UPDATE_NFTS, TokenUpdateNftsTransactionBody.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, depth - 1));
                    // The three node arms use body types from the addressbook package but are
                    // matched exactly like the others.
                    case "nodeCreate" -> temp_data = new OneOf<>(DataOneOfType.NODE_CREATE, NodeCreateTransactionBody.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, depth - 1));
                    case "nodeUpdate" -> temp_data = new OneOf<>(DataOneOfType.NODE_UPDATE, NodeUpdateTransactionBody.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, depth - 1));
                    case "nodeDelete" -> temp_data = new OneOf<>(DataOneOfType.NODE_DELETE, NodeDeleteTransactionBody.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, depth - 1));
                    case "tokenReject" -> temp_data = new OneOf<>(DataOneOfType.TOKEN_REJECT, TokenRejectTransactionBody.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, depth - 1));
                    case "tokenCancelAirdrop" -> temp_data = new OneOf<>(DataOneOfType.TOKEN_CANCEL_AIRDROP, TokenCancelAirdropTransactionBody.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, depth - 1));
                    case "tokenClaimAirdrop" -> temp_data = new OneOf<>(DataOneOfType.TOKEN_CLAIM_AIRDROP, TokenClaimAirdropTransactionBody.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, depth - 1));
                    case "tokenAirdrop" -> temp_data = new OneOf<>(DataOneOfType.TOKEN_AIRDROP, TokenAirdropTransactionBody.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, depth - 1));
                    // The registered node arms follow the same pattern. toJSON checks them with
                    // the qualified DataOneOfType name, which refers to the same enum constants as
                    // the static import.
                    case "registeredNodeCreate" -> temp_data = new OneOf<>(DataOneOfType.REGISTERED_NODE_CREATE, RegisteredNodeCreateTransactionBody.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, depth - 1));
                    case "registeredNodeUpdate" -> temp_data = new OneOf<>(DataOneOfType.REGISTERED_NODE_UPDATE, RegisteredNodeUpdateTransactionBody.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, depth - 1));
                    case "registeredNodeDelete" -> temp_data = new OneOf<>(DataOneOfType.REGISTERED_NODE_DELETE, RegisteredNodeDeleteTransactionBody.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, depth - 1));
                    // maxCustomFees is the only repeated field. Its value is read as a JSON array,
                    // and each element is parsed with CustomFeeLimit's codec through
                    // JsonTools.parseObjArray at depth - 1. A later maxCustomFees key replaces the
                    // whole list rather than adding to it.
                    case "maxCustomFees" -> temp_max_custom_fees = JsonTools.parseObjArray(kvPair.value().arr(), CustomFeeLimit.JSON, depth - 1);

                    // Any other key lands here, including a misspelled one-of name or a key
                    // differing only in case.
                    default -> {
                        // In strict mode an unrecognised key stops the parse; the thrown
                        // UnknownFieldException names the key and is then wrapped by the catch
                        // below. Otherwise the pair is skipped, and its value is never read or
                        // depth-checked.
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }

            // The four collected values go to the constructor in the order fee, memo, data, custom
            // fee limits. data holds at most one arm, because each one-of case replaced the
            // previous value.
            return new SchedulableTransactionBody(temp_transactionFee, temp_memo, temp_data, temp_max_custom_fees);

        } catch (Exception ex) {
            // Catching Exception also takes in runtime errors raised while reading value nodes, so
            // every failure inside the loop reaches the caller as ParseException with the cause
            // attached.
            throw new ParseException(ex);
        }
    }

    /**
     * indent is the indentation of the enclosing level. inline is true when this object follows a
     * key on the same line, in which case the opening brace gets no indentation.
     */
    @Override
    public String toJSON(@NonNull SchedulableTransactionBody value, String indent, boolean inline) {
        // The output is built from the opening brace, one joined block of field lines, and the
        // closing brace.
        final StringBuilder sb = new StringBuilder();
        // When inline is true, the brace follows a key already on the current line and takes no
        // indent. The closing brace always uses indent, which lines it up with the enclosing
        // level.
        sb.append(inline ? "{\n" : indent + "{\n");
        // Fields sit two spaces deeper than the enclosing level. childIndent is also passed to
        // JsonTools.field and arrayField for nested values, so each level of nesting adds two more
        // spaces.
        final String childIndent = indent + "  ";

        // Create array to build value lines so comma can be right after value before newline
        final List<String> valueLines = new ArrayList<>();

        // Fields
        if (value.transactionFee() != 0L) valueLines.add(JsonTools.field("transactionFee", value.transactionFee()));
        // Scalar fields are written only when they differ from their defaults, 0 for the fee and
        // the empty string for the memo. parse restores those defaults for missing keys, so
        // leaving them out does not change the parsed result. These two calls take no indent,
        // because childIndent is added when the lines are joined.
        if (!"".equals(value.memo())) valueLines.add(JsonTools.field("memo", value.memo()));

        // At most one of the following blocks fires, since data has a single kind; for UNSET none
        // match and no data key is written. Each block reads the body through the accessor for its
        // arm and writes the key parse switches on. For example, kind CONTRACT_CALL writes
        // contractCall, which parse reads back as CONTRACT_CALL.
        if (value.data().kind() == CONTRACT_CALL) {
            valueLines.add(JsonTools.field(childIndent, "contractCall", ContractCallTransactionBody.JSON, value.contractCall()));
        }

        if (value.data().kind() == CONTRACT_CREATE_INSTANCE) {
            valueLines.add(JsonTools.field(childIndent, "contractCreateInstance", ContractCreateTransactionBody.JSON, value.contractCreateInstance()));
        }

        if (value.data().kind() == CONTRACT_UPDATE_INSTANCE) {
            valueLines.add(JsonTools.field(childIndent, "contractUpdateInstance", ContractUpdateTransactionBody.JSON, value.contractUpdateInstance()));
        }

        if (value.data().kind() == CONTRACT_DELETE_INSTANCE) {
            valueLines.add(JsonTools.field(childIndent, "contractDeleteInstance", ContractDeleteTransactionBody.JSON, value.contractDeleteInstance()));
        }

        if (value.data().kind() == CRYPTO_CREATE_ACCOUNT) {
            valueLines.add(JsonTools.field(childIndent, "cryptoCreateAccount", CryptoCreateTransactionBody.JSON, value.cryptoCreateAccount()));
        }

        if (value.data().kind() == CRYPTO_DELETE) {
            valueLines.add(JsonTools.field(childIndent, "cryptoDelete", CryptoDeleteTransactionBody.JSON, value.cryptoDelete()));
        }

        if (value.data().kind() == CRYPTO_TRANSFER) {
            valueLines.add(JsonTools.field(childIndent, "cryptoTransfer", CryptoTransferTransactionBody.JSON, value.cryptoTransfer()));
        }

        if (value.data().kind() == CRYPTO_UPDATE_ACCOUNT) {
            valueLines.add(JsonTools.field(childIndent, "cryptoUpdateAccount", CryptoUpdateTransactionBody.JSON, value.cryptoUpdateAccount()));
        }

        if (value.data().kind() == FILE_APPEND) {
            valueLines.add(JsonTools.field(childIndent, "fileAppend", FileAppendTransactionBody.JSON, value.fileAppend()));
        }

        if (value.data().kind() == FILE_CREATE) {
            valueLines.add(JsonTools.field(childIndent, "fileCreate", FileCreateTransactionBody.JSON, value.fileCreate()));
        }

        if (value.data().kind() == FILE_DELETE) {
            valueLines.add(JsonTools.field(childIndent, "fileDelete", FileDeleteTransactionBody.JSON, value.fileDelete()));
        }

        if (value.data().kind() == FILE_UPDATE) {
            valueLines.add(JsonTools.field(childIndent, "fileUpdate", FileUpdateTransactionBody.JSON, value.fileUpdate()));
        }

        if (value.data().kind() == SYSTEM_DELETE) {
            valueLines.add(JsonTools.field(childIndent, "systemDelete", SystemDeleteTransactionBody.JSON, value.systemDelete()));
        }

        if (value.data().kind() == SYSTEM_UNDELETE) {
            valueLines.add(JsonTools.field(childIndent, "systemUndelete", SystemUndeleteTransactionBody.JSON, value.systemUndelete()));
        }

        // freeze is emitted only when the kind is FREEZE, under the same key parse expects.
        if (value.data().kind() == FREEZE) {
            valueLines.add(JsonTools.field(childIndent, "freeze", FreezeTransactionBody.JSON, value.freeze()));
        }

        if (value.data().kind() == CONSENSUS_CREATE_TOPIC) {
            valueLines.add(JsonTools.field(childIndent, "consensusCreateTopic", ConsensusCreateTopicTransactionBody.JSON, value.consensusCreateTopic()));
        }

        if (value.data().kind() == CONSENSUS_UPDATE_TOPIC) {
            valueLines.add(JsonTools.field(childIndent, "consensusUpdateTopic", ConsensusUpdateTopicTransactionBody.JSON, value.consensusUpdateTopic()));
        }

        if (value.data().kind() == CONSENSUS_DELETE_TOPIC) {
            valueLines.add(JsonTools.field(childIndent, "consensusDeleteTopic", ConsensusDeleteTopicTransactionBody.JSON, value.consensusDeleteTopic()));
        }

        if (value.data().kind() == CONSENSUS_SUBMIT_MESSAGE) {
            valueLines.add(JsonTools.field(childIndent, "consensusSubmitMessage", ConsensusSubmitMessageTransactionBody.JSON, value.consensusSubmitMessage()));
        }

        if (value.data().kind() == TOKEN_CREATION) {
            valueLines.add(JsonTools.field(childIndent, "tokenCreation", TokenCreateTransactionBody.JSON, value.tokenCreation()));
        }

        if (value.data().kind() == TOKEN_FREEZE) {
            valueLines.add(JsonTools.field(childIndent, "tokenFreeze", TokenFreezeAccountTransactionBody.JSON, value.tokenFreeze()));
        }

        if (value.data().kind() == TOKEN_UNFREEZE) {
            valueLines.add(JsonTools.field(childIndent, "tokenUnfreeze", TokenUnfreezeAccountTransactionBody.JSON, value.tokenUnfreeze()));
        }

        if (value.data().kind() == TOKEN_GRANT_KYC) {
            valueLines.add(JsonTools.field(childIndent, "tokenGrantKyc", TokenGrantKycTransactionBody.JSON, value.tokenGrantKyc()));
        }

        if (value.data().kind() == TOKEN_REVOKE_KYC) {
            valueLines.add(JsonTools.field(childIndent, "tokenRevokeKyc", TokenRevokeKycTransactionBody.JSON, value.tokenRevokeKyc()));
        }

        if (value.data().kind() == TOKEN_DELETION) {
            valueLines.add(JsonTools.field(childIndent, "tokenDeletion", TokenDeleteTransactionBody.JSON, value.tokenDeletion()));
        }

        if (value.data().kind() == TOKEN_UPDATE) {
            valueLines.add(JsonTools.field(childIndent, "tokenUpdate", TokenUpdateTransactionBody.JSON, value.tokenUpdate()));
        }

        if (value.data().kind() == TOKEN_MINT) {
            valueLines.add(JsonTools.field(childIndent, "tokenMint", TokenMintTransactionBody.JSON, value.tokenMint()));
        }

        if (value.data().kind() == TOKEN_BURN) {
            valueLines.add(JsonTools.field(childIndent, "tokenBurn", TokenBurnTransactionBody.JSON, value.tokenBurn()));
        }

        if (value.data().kind() == TOKEN_WIPE) {
            valueLines.add(JsonTools.field(childIndent, "tokenWipe", TokenWipeAccountTransactionBody.JSON, value.tokenWipe()));
        }

        if (value.data().kind() == TOKEN_ASSOCIATE) {
            valueLines.add(JsonTools.field(childIndent, "tokenAssociate", TokenAssociateTransactionBody.JSON, value.tokenAssociate()));
        }

        if (value.data().kind() == TOKEN_DISSOCIATE) {
            valueLines.add(JsonTools.field(childIndent, "tokenDissociate", TokenDissociateTransactionBody.JSON, value.tokenDissociate()));
        }

        // The order of these blocks has no effect on output, because only the block for the
        // current kind adds a line.
        if (value.data().kind() == SCHEDULE_DELETE) {
            valueLines.add(JsonTools.field(childIndent, "scheduleDelete", ScheduleDeleteTransactionBody.JSON, value.scheduleDelete()));
        }

        if (value.data().kind() == TOKEN_PAUSE) {
            valueLines.add(JsonTools.field(childIndent, "tokenPause", TokenPauseTransactionBody.JSON, value.tokenPause()));
        }

        if (value.data().kind() == TOKEN_UNPAUSE) {
            valueLines.add(JsonTools.field(childIndent, "tokenUnpause", TokenUnpauseTransactionBody.JSON, value.tokenUnpause()));
        }

        if (value.data().kind() == CRYPTO_APPROVE_ALLOWANCE) {
            valueLines.add(JsonTools.field(childIndent, "cryptoApproveAllowance", CryptoApproveAllowanceTransactionBody.JSON, value.cryptoApproveAllowance()));
        }

        if (value.data().kind() == CRYPTO_DELETE_ALLOWANCE) {
            valueLines.add(JsonTools.field(childIndent, "cryptoDeleteAllowance", CryptoDeleteAllowanceTransactionBody.JSON, value.cryptoDeleteAllowance()));
        }

        if (value.data().kind() == TOKEN_FEE_SCHEDULE_UPDATE) {
            valueLines.add(JsonTools.field(childIndent, "tokenFeeScheduleUpdate", TokenFeeScheduleUpdateTransactionBody.JSON, value.tokenFeeScheduleUpdate()));
        }

        if (value.data().kind() == UTIL_PRNG) {
            valueLines.add(JsonTools.field(childIndent, "utilPrng", UtilPrngTransactionBody.JSON, value.utilPrng()));
        }

        if (value.data().kind() == TOKEN_UPDATE_NFTS) {
            valueLines.add(JsonTools.field(childIndent, "tokenUpdateNfts", TokenUpdateNftsTransactionBody.JSON, value.tokenUpdateNfts()));
        }

        if (value.data().kind() == NODE_CREATE) {
            valueLines.add(JsonTools.field(childIndent, "nodeCreate", NodeCreateTransactionBody.JSON, value.nodeCreate()));
        }

        if (value.data().kind() == NODE_UPDATE) {
            valueLines.add(JsonTools.field(childIndent, "nodeUpdate", NodeUpdateTransactionBody.JSON, value.nodeUpdate()));
        }

        if (value.data().kind() == NODE_DELETE) {
            valueLines.add(JsonTools.field(childIndent, "nodeDelete", NodeDeleteTransactionBody.JSON, value.nodeDelete()));
        }

        if (value.data().kind() == TOKEN_REJECT) {
            valueLines.add(JsonTools.field(childIndent, "tokenReject", TokenRejectTransactionBody.JSON, value.tokenReject()));
        }

        if (value.data().kind() == TOKEN_CANCEL_AIRDROP) {
            valueLines.add(JsonTools.field(childIndent, "tokenCancelAirdrop", TokenCancelAirdropTransactionBody.JSON, value.tokenCancelAirdrop()));
        }

        if (value.data().kind() == TOKEN_CLAIM_AIRDROP) {
            valueLines.add(JsonTools.field(childIndent, "tokenClaimAirdrop", TokenClaimAirdropTransactionBody.JSON, value.tokenClaimAirdrop()));
        }

        if (value.data().kind() == TOKEN_AIRDROP) {
            valueLines.add(JsonTools.field(childIndent, "tokenAirdrop", TokenAirdropTransactionBody.JSON, value.tokenAirdrop()));
        }

        // These three checks spell out DataOneOfType, but they name the same constants the static
        // import brings in, so they behave like the unqualified checks above.
        if (value.data().kind() == DataOneOfType.REGISTERED_NODE_CREATE) {
            valueLines.add(JsonTools.field(childIndent, "registeredNodeCreate", RegisteredNodeCreateTransactionBody.JSON, value.registeredNodeCreate()));
        }

        if (value.data().kind() == DataOneOfType.REGISTERED_NODE_UPDATE) {
            valueLines.add(JsonTools.field(childIndent, "registeredNodeUpdate", RegisteredNodeUpdateTransactionBody.JSON, value.registeredNodeUpdate()));
        }

        if (value.data().kind() == DataOneOfType.REGISTERED_NODE_DELETE) {
            valueLines.add(JsonTools.field(childIndent, "registeredNodeDelete", RegisteredNodeDeleteTransactionBody.JSON, value.registeredNodeDelete()));
        }

        // The custom fee list is written only when it is non-empty, so an empty list and an absent
        // key both parse back to the empty default.
        if (!value.maxCustomFees().isEmpty()) {
            valueLines.add(JsonTools.arrayField(childIndent, "maxCustomFees", CustomFeeLimit.JSON, value.maxCustomFees()));
        }

        // Write all the value lines
        if (!valueLines.isEmpty()) {
            // The first line gets its indent here; each later line gets its indent from the join
            // separator.
            sb.append(childIndent);
            // Joining with a comma, a newline and childIndent puts the comma right after every
            // value except the last. For example, with indent empty and two lines A and B, the
            // block reads two spaces, A, a comma, a newline, two spaces, B.
            sb.append(String.join(",\n" + childIndent, valueLines));
            // Ends the last value line so the closing brace starts on its own line.
            sb.append("\n");
        }
        // The closing brace gets no trailing newline or comma. If every field was at its default,
        // the field block above is skipped and the result is just the opening brace, a newline,
        // then indent and the closing brace. For example, at indent empty with inline false, the
        // result is an open brace, a newline and a close brace.
        sb.append(indent + '}');
        return sb.toString();
    }
}
