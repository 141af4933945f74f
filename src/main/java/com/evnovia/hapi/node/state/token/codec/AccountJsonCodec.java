/*
 * Converts an Account between its JSON text form and the Account record. parse walks the key/value
 * pairs of one parsed JSON object and keeps each known field in a local variable that starts at
 * its default (zero, false, empty bytes, empty list, null or the unset staked-id choice). It hands
 * nested messages and lists to their own codecs with one less level of depth, and builds the
 * Account once all pairs are read. toJSON goes the other way, writing only fields that differ from
 * those defaults, in a fixed order, and joining them into an indented block. The only shared state
 * is the STAKED_ID_UNSET constant, which parse uses as its starting choice.
 */
package com.evnovia.hapi.node.state.token.codec;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.Key;
import com.evnovia.hapi.node.base.NftID;
import com.evnovia.hapi.node.base.PendingAirdropId;
import com.evnovia.hapi.node.base.TokenID;
import com.evnovia.hapi.node.state.token.Account;
import com.evnovia.hapi.node.state.token.AccountApprovalForAllAllowance;
import com.evnovia.hapi.node.state.token.AccountCryptoAllowance;
import com.evnovia.hapi.node.state.token.AccountFungibleTokenAllowance;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.JsonTools;
import com.evnovia.pbj.runtime.OneOf;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.io.buffer.Bytes;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** JSON codec for parsing/writing Account */
public final class AccountJsonCodec extends JsonCodec<Account> {
    /** Unset "OneOf" for the account's staked ID field */
    public static final OneOf<Account.StakedIdOneOfType> STAKED_ID_UNSET =
            new OneOf<>(Account.StakedIdOneOfType.UNSET, null);

    /**
     * Parse json object into Account object.
     *
     * @param root object context from antlr parser
     * @param strictMode if we are parsing in strict mode, if true unknown JSON fields will cause exception.
     * @param maxDepth max level of depth, this is to stop malicious JSON from recursive structures causing stack
     *     overflow attacks.
     * @return parsed object
     * @throws ParseException If there was a failure JSON parsing object
     */
    @NonNull
    @Override
    @SuppressWarnings({"DuplicatedCode", "rawtypes", "unchecked"})
    public Account parse(@Nullable final JSONParser.ObjContext root, final boolean strictMode, final int maxDepth)
            throws ParseException {
        // Each nested message or array call below passes maxDepth - 1, so a top-level call with
        // maxDepth 2 reads this object's own pairs and hands 1 to each nested codec. This throw
        // sits outside the try, so it reaches the caller as this ParseException itself rather than
        // wrapped inside another one.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        // Everything from here is inside one try, so any failure is rethrown by the catch at the
        // end as a ParseException wrapping the original. That includes a null root (root.pair()
        // then throws NullPointerException), a malformed number, a failing nested codec or an
        // UnknownFieldException.
        try {
            // Each local holds the value Account gets when its key is absent. These are the same
            // values toJSON compares against before writing a field, so a field left out on
            // writing comes back as its default on parsing.
            AccountID temp_account_id = null;
            Bytes temp_alias = Bytes.EMPTY;
            Key temp_key = null;
            long temp_expiration_second = 0;
            long temp_tinybar_balance = 0;
            String temp_memo = "";
            boolean temp_deleted = false;
            long temp_staked_to_me = 0;
            long temp_stake_period_start = 0;
            // The staked id is a one-of: it starts as the shared unset constant and is replaced by
            // whichever of stakedAccountId or stakedNodeId is read.
            OneOf<Account.StakedIdOneOfType> temp_staked_id = STAKED_ID_UNSET;
            boolean temp_decline_reward = false;
            boolean temp_receiver_sig_required = false;
            TokenID temp_head_token_id = null;
            NftID temp_head_nft_id = null;
            long temp_head_nft_serial_number = 0;
            long temp_number_owned_nfts = 0;
            // Fields declared int are read with parseInteger and those declared long with
            // parseLong, so each temporary keeps the width of its field.
            int temp_max_auto_associations = 0;
            int temp_used_auto_associations = 0;
            int temp_number_associations = 0;
            boolean temp_smart_contract = false;
            int temp_number_positive_balances = 0;
            long temp_ethereum_nonce = 0;
            long temp_stake_at_start_of_last_rewarded_period = 0;
            AccountID temp_auto_renew_account_id = null;
            long temp_auto_renew_seconds = 0;
            int temp_contract_kv_pairs_number = 0;
            // When their keys are absent, the three allowance lists stay as
            // Collections.emptyList() rather than null, so toJSON's isEmpty checks can be called
            // on them.
            List<AccountCryptoAllowance> temp_crypto_allowances = Collections.emptyList();
            List<AccountApprovalForAllAllowance> temp_approve_for_all_nft_allowances = Collections.emptyList();
            List<AccountFungibleTokenAllowance> temp_token_allowances = Collections.emptyList();
            int temp_number_treasury_titles = 0;
            boolean temp_expired_and_pending_removal = false;
            Bytes temp_first_contract_storage_key = Bytes.EMPTY;
            PendingAirdropId temp_head_pending_airdrop_id = null;
            long temp_number_pending_airdrops = 0;
            long temp_number_hooks_in_use = 0;
            long temp_first_hook_id = 0;
            long temp_number_evm_hook_storage_slots = 0;
            Bytes temp_delegation_address = Bytes.EMPTY;
            // Pairs are handled in document order and each case only assigns. A key that appears
            // twice keeps its last value; for example "tinybarBalance": 5 followed by
            // "tinybarBalance": 7 gives 7.
            for (final var kvPair : root.pair()) {
                switch (kvPair.STRING().getText()) {
                    // Nested message values are taken as the first object child of the value node.
                    // They are parsed by the field type's codec with strict mode passed as false,
                    // whatever this call's strictMode is, so the strict check here covers only
                    // this object's own keys.
                    case "accountId" -> temp_account_id = AccountID.JSON.parse(
                            kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1);
                    // Byte fields arrive as strings and are decoded with Bytes.fromBase64 from the
                    // token's text.
                    case "alias" -> temp_alias = Bytes.fromBase64(kvPair.value().STRING().getText());
                    case "key" -> temp_key = Key.JSON.parse(
                            kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1);
                    case "expirationSecond" -> temp_expiration_second = JsonTools.parseLong(kvPair.value());
                    case "tinybarBalance" -> temp_tinybar_balance = JsonTools.parseLong(kvPair.value());
                    // Text values are run through JsonTools.unescape, so JSON escape sequences in
                    // the memo become the characters they stand for.
                    case "memo" -> temp_memo = JsonTools.unescape(kvPair.value().STRING().getText());
                    case "deleted" -> temp_deleted = JsonTools.parseBoolean(kvPair.value());
                    case "stakedToMe" -> temp_staked_to_me = JsonTools.parseLong(kvPair.value());
                    case "stakePeriodStart" -> temp_stake_period_start = JsonTools.parseLong(kvPair.value());
                    // Both staked keys write the same one-of variable, so when a document has
                    // both, the one that comes later wins. For example, stakedNodeId after
                    // stakedAccountId leaves the kind as STAKED_NODE_ID.
                    case "stakedAccountId" -> temp_staked_id = new OneOf<>(
                            Account.StakedIdOneOfType.STAKED_ACCOUNT_ID,
                            AccountID.JSON
                                    .parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1));
                    // The node id is the long from parseLong, boxed as the one-of's value; toJSON
                    // reads it back with longValue().
                    case "stakedNodeId" -> temp_staked_id =
                            new OneOf<>(Account.StakedIdOneOfType.STAKED_NODE_ID, JsonTools.parseLong(kvPair.value()));
                    case "declineReward" -> temp_decline_reward = JsonTools.parseBoolean(kvPair.value());
                    case "receiverSigRequired" -> temp_receiver_sig_required = JsonTools.parseBoolean(kvPair.value());
                    case "headTokenId" -> temp_head_token_id = TokenID.JSON.parse(
                            kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1);
                    case "headNftId" -> temp_head_nft_id = NftID.JSON.parse(
                            kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1);
                    case "headNftSerialNumber" -> temp_head_nft_serial_number = JsonTools.parseLong(kvPair.value());
                    case "numberOwnedNfts" -> temp_number_owned_nfts = JsonTools.parseLong(kvPair.value());
                    case "maxAutoAssociations" -> temp_max_auto_associations = JsonTools.parseInteger(kvPair.value());
                    case "usedAutoAssociations" -> temp_used_auto_associations = JsonTools.parseInteger(kvPair.value());
                    case "numberAssociations" -> temp_number_associations = JsonTools.parseInteger(kvPair.value());
                    case "smartContract" -> temp_smart_contract = JsonTools.parseBoolean(kvPair.value());
                    case "numberPositiveBalances" -> temp_number_positive_balances =
                            JsonTools.parseInteger(kvPair.value());
                    case "ethereumNonce" -> temp_ethereum_nonce = JsonTools.parseLong(kvPair.value());
                    case "stakeAtStartOfLastRewardedPeriod" -> temp_stake_at_start_of_last_rewarded_period =
                            JsonTools.parseLong(kvPair.value());
                    case "autoRenewAccountId" -> temp_auto_renew_account_id = AccountID.JSON.parse(
                            kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1);
                    case "autoRenewSeconds" -> temp_auto_renew_seconds = JsonTools.parseLong(kvPair.value());
                    case "contractKvPairsNumber" -> temp_contract_kv_pairs_number =
                            JsonTools.parseInteger(kvPair.value());
                    // Array values are read from the value's arr() node and passed to
                    // JsonTools.parseObjArray with the element type's codec and one less level of
                    // depth.
                    case "cryptoAllowances" -> {
                        final var jsonListStr = kvPair.value().arr();
                        temp_crypto_allowances =
                                JsonTools.parseObjArray(jsonListStr, AccountCryptoAllowance.JSON, maxDepth - 1);
                    }
                    case "approveForAllNftAllowances" -> {
                        final var jsonListStr = kvPair.value().arr();
                        temp_approve_for_all_nft_allowances = JsonTools.parseObjArray(
                                jsonListStr, AccountApprovalForAllAllowance.JSON, maxDepth - 1);
                    }
                    case "tokenAllowances" -> {
                        final var jsonListStr = kvPair.value().arr();
                        temp_token_allowances =
                                JsonTools.parseObjArray(jsonListStr, AccountFungibleTokenAllowance.JSON, maxDepth - 1);
                    }
                    case "numberTreasuryTitles" -> temp_number_treasury_titles = JsonTools.parseInteger(kvPair.value());
                    case "expiredAndPendingRemoval" -> temp_expired_and_pending_removal =
                            JsonTools.parseBoolean(kvPair.value());
                    // Read the same way as alias: the string token's text is base64-decoded into
                    // Bytes.
                    case "firstContractStorageKey" -> temp_first_contract_storage_key =
                            Bytes.fromBase64(kvPair.value().STRING().getText());
                    case "headPendingAirdropId" -> temp_head_pending_airdrop_id = PendingAirdropId.JSON.parse(
                            kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1);
                    case "numberPendingAirdrops" -> temp_number_pending_airdrops = JsonTools.parseLong(kvPair.value());
                    case "numberHooksInUse" -> temp_number_hooks_in_use = JsonTools.parseLong(kvPair.value());
                    case "firstHookId" -> temp_first_hook_id = JsonTools.parseLong(kvPair.value());
                    case "numberEvmHookStorageSlots" -> temp_number_evm_hook_storage_slots =
                            JsonTools.parseLong(kvPair.value());
                    case "delegationAddress" -> temp_delegation_address =
                            Bytes.fromBase64(kvPair.value().STRING().getText());
                    // Unknown keys are skipped when strictMode is false and rejected with
                    // UnknownFieldException when it is true; the catch below then wraps that
                    // exception too.
                    default -> {
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }
            // The argument order must match the Account constructor's parameter order. Many
            // neighbours share a type (longs, ints and booleans), so a swap would still compile
            // but put values into the wrong fields.
            return new Account(
                    temp_account_id,
                    temp_alias,
                    temp_key,
                    temp_expiration_second,
                    temp_tinybar_balance,
                    temp_memo,
                    temp_deleted,
                    temp_staked_to_me,
                    temp_stake_period_start,
                    temp_staked_id,
                    temp_decline_reward,
                    temp_receiver_sig_required,
                    temp_head_token_id,
                    temp_head_nft_id,
                    temp_head_nft_serial_number,
                    temp_number_owned_nfts,
                    temp_max_auto_associations,
                    temp_used_auto_associations,
                    temp_number_associations,
                    temp_smart_contract,
                    temp_number_positive_balances,
                    temp_ethereum_nonce,
                    temp_stake_at_start_of_last_rewarded_period,
                    temp_auto_renew_account_id,
                    temp_auto_renew_seconds,
                    temp_contract_kv_pairs_number,
                    temp_crypto_allowances,
                    temp_approve_for_all_nft_allowances,
                    temp_token_allowances,
                    temp_number_treasury_titles,
                    temp_expired_and_pending_removal,
                    temp_first_contract_storage_key,
                    temp_head_pending_airdrop_id,
                    temp_number_pending_airdrops,
                    temp_number_hooks_in_use,
                    temp_first_hook_id,
                    temp_number_evm_hook_storage_slots,
                    temp_delegation_address);
        } catch (final Exception ex) {
            // Because the catch takes every Exception, ParseException is the only checked failure
            // callers of this method have to handle.
            throw new ParseException(ex);
        }
    }

    /**
     * Write data object to a JSON string
     *
     * @param data Input data object
     * @param indent the indentation prefix for this object, nested fields get two more spaces
     * @param inline if true then inline first object, so it follows on from parents field name.
     * @return JSON string version of object
     */
    @Override
    public String toJSON(@NonNull final Account data, String indent, boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // When inline is true, the opening brace follows the parent's field name on the same line,
        // so no indent is written before it; the closing brace is indented either way.
        sb.append(inline ? "{\n" : indent + "{\n");
        // This object's fields sit two spaces deeper than its braces. Nested message and array
        // writers receive childIndent, so their own content nests one step further.
        final String childIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();
        // A field is added only when it differs from its default. Output order is this fixed
        // sequence, not the order in which keys were parsed.
        if (data.accountId() != null) {
            fieldLines.add(JsonTools.field(childIndent, "accountId", AccountID.JSON, data.accountId()));
        }
        // An alias that is the shared empty constant, null or of length zero is left out; parse
        // then reads the missing key back as Bytes.EMPTY.
        if (!(data.alias() == Bytes.EMPTY || data.alias() == null || data.alias().length() == 0)) {
            fieldLines.add(
                    JsonTools.field("alias", data.alias()));
        }
        if (data.key() != null) {
            fieldLines.add(JsonTools.field(childIndent, "key", Key.JSON, data.key()));
        }
        // Numeric fields equal to zero are omitted; parse restores zero for missing keys, so a
        // value of 0 survives a write-then-parse cycle.
        if (data.expirationSecond() != 0) {
            fieldLines.add(JsonTools.field("expirationSecond", data.expirationSecond()));
        }
        if (data.tinybarBalance() != 0) {
            fieldLines.add(JsonTools.field("tinybarBalance", data.tinybarBalance()));
        }
        if (data.memo() != "") {
            fieldLines.add(JsonTools.field("memo", data.memo()));
        }
        // Booleans are written only when true, matching the false default in parse.
        if (data.deleted()) {
            fieldLines.add(JsonTools.field("deleted", data.deleted()));
        }
        if (data.stakedToMe() != 0) {
            fieldLines.add(JsonTools.field("stakedToMe", data.stakedToMe()));
        }
        if (data.stakePeriodStart() != 0) {
            fieldLines.add(JsonTools.field("stakePeriodStart", data.stakePeriodStart()));
        }
        // Checking kind means at most one of the two staked keys is written. An unset one-of
        // writes neither, and parse reads that back as STAKED_ID_UNSET.
        if (data.stakedId().kind() == Account.StakedIdOneOfType.STAKED_ACCOUNT_ID) {
            fieldLines.add(JsonTools.field(childIndent, "stakedAccountId", AccountID.JSON, data.stakedAccountId()));
        }
        if (data.stakedId().kind() == Account.StakedIdOneOfType.STAKED_NODE_ID) {
            // longValue() unboxes the node id held in the one-of so it is written as a plain
            // number.
            fieldLines.add(JsonTools.field("stakedNodeId", data.stakedNodeId().longValue()));
        }
        if (data.declineReward()) {
            fieldLines.add(JsonTools.field("declineReward", data.declineReward()));
        }
        if (data.receiverSigRequired()) {
            fieldLines.add(JsonTools.field("receiverSigRequired", data.receiverSigRequired()));
        }
        if (data.headTokenId() != null) {
            fieldLines.add(JsonTools.field(childIndent, "headTokenId", TokenID.JSON, data.headTokenId()));
        }
        if (data.headNftId() != null) {
            fieldLines.add(JsonTools.field(childIndent, "headNftId", NftID.JSON, data.headNftId()));
        }
        if (data.headNftSerialNumber() != 0) {
            fieldLines.add(JsonTools.field("headNftSerialNumber", data.headNftSerialNumber()));
        }
        if (data.numberOwnedNfts() != 0) {
            fieldLines.add(JsonTools.field("numberOwnedNfts", data.numberOwnedNfts()));
        }
        if (data.maxAutoAssociations() != 0) {
            fieldLines.add(JsonTools.field("maxAutoAssociations", data.maxAutoAssociations()));
        }
        if (data.usedAutoAssociations() != 0) {
            fieldLines.add(JsonTools.field("usedAutoAssociations", data.usedAutoAssociations()));
        }
        if (data.numberAssociations() != 0) {
            fieldLines.add(JsonTools.field("numberAssociations", data.numberAssociations()));
        }
        if (data.smartContract()) {
            fieldLines.add(JsonTools.field("smartContract", data.smartContract()));
        }
        if (data.numberPositiveBalances() != 0) {
            fieldLines.add(JsonTools.field("numberPositiveBalances", data.numberPositiveBalances()));
        }
        if (data.ethereumNonce() != 0) {
            fieldLines.add(JsonTools.field("ethereumNonce", data.ethereumNonce()));
        }
        if (data.stakeAtStartOfLastRewardedPeriod() != 0) {
            fieldLines.add(JsonTools.field(
                    "stakeAtStartOfLastRewardedPeriod", data.stakeAtStartOfLastRewardedPeriod()));
        }
        if (data.autoRenewAccountId() != null) {
            fieldLines.add(JsonTools.field(childIndent, "autoRenewAccountId", AccountID.JSON, data.autoRenewAccountId()));
        }
        if (data.autoRenewSeconds() != 0) {
            fieldLines.add(JsonTools.field("autoRenewSeconds", data.autoRenewSeconds()));
        }
        if (data.contractKvPairsNumber() != 0) {
            fieldLines.add(JsonTools.field("contractKvPairsNumber", data.contractKvPairsNumber()));
        }
        // Empty allowance lists are omitted; parse turns a missing key back into an empty list.
        if (!data.cryptoAllowances().isEmpty()) {
            fieldLines.add(JsonTools.arrayField(
                    childIndent, "cryptoAllowances", AccountCryptoAllowance.JSON, data.cryptoAllowances()));
        }
        if (!data.approveForAllNftAllowances().isEmpty()) {
            fieldLines.add(JsonTools.arrayField(
                    childIndent,
                    "approveForAllNftAllowances",
                    AccountApprovalForAllAllowance.JSON,
                    data.approveForAllNftAllowances()));
        }
        if (!data.tokenAllowances().isEmpty()) {
            fieldLines.add(JsonTools.arrayField(
                    childIndent, "tokenAllowances", AccountFungibleTokenAllowance.JSON, data.tokenAllowances()));
        }
        if (data.numberTreasuryTitles() != 0) {
            fieldLines.add(JsonTools.field("numberTreasuryTitles", data.numberTreasuryTitles()));
        }
        if (data.expiredAndPendingRemoval()) {
            fieldLines.add(JsonTools.field("expiredAndPendingRemoval", data.expiredAndPendingRemoval()));
        }
        // This uses the same emptiness test as alias: the shared empty constant, null or zero
        // length means the key is left out.
        if (!(data.firstContractStorageKey() == Bytes.EMPTY
                || data.firstContractStorageKey() == null
                || data.firstContractStorageKey().length() == 0)) {
            fieldLines.add(JsonTools.field(
                    "firstContractStorageKey",
                    data.firstContractStorageKey()));
        }
        if (data.headPendingAirdropId() != null) {
            fieldLines.add(JsonTools.field(
                    childIndent, "headPendingAirdropId", PendingAirdropId.JSON, data.headPendingAirdropId()));
        }
        if (data.numberPendingAirdrops() != 0) {
            fieldLines.add(JsonTools.field("numberPendingAirdrops", data.numberPendingAirdrops()));
        }
        if (data.numberHooksInUse() != 0) {
            fieldLines.add(JsonTools.field("numberHooksInUse", data.numberHooksInUse()));
        }
        if (data.firstHookId() != 0) {
            fieldLines.add(JsonTools.field("firstHookId", data.firstHookId()));
        }
        if (data.numberEvmHookStorageSlots() != 0) {
            fieldLines.add(JsonTools.field("numberEvmHookStorageSlots", data.numberEvmHookStorageSlots()));
        }
        // Only null and zero length are tested here. An empty delegation address is left out, and
        // parse reads the missing key back as Bytes.EMPTY.
        if (data.delegationAddress() != null && data.delegationAddress().length() > 0) {
            fieldLines.add(JsonTools.field("delegationAddress", data.delegationAddress()));
        }
        // Lines are joined with a comma, a newline and childIndent. For example, two fields a and
        // b with indent "" and inline false give "{\n  a,\n  b\n}". With no fields the whole
        // result is "{\n" followed by the indent and "}".
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        // The closing brace uses the caller's indent, so it lines up with the start of the line
        // that opened this object.
        sb.append(indent + "}");
        return sb.toString();
    }
}
