/*
 * Converts ContractGetInfoResponse, and through the nested ContractInfoJsonCodec also
 * ContractInfo, between records and JSON text. Parsing walks the key/value pairs of an already
 * parsed JSON object and matches each normalized key to a field. Nested objects go to that type's
 * JSON codec with maxDepth - 1, and the record is built once all pairs are read. Unknown keys
 * throw only in strict mode. Writing collects one line for each field that is set, joins the lines
 * with commas at an indent two spaces deeper, and closes the brace at the caller's indent.
 */
package com.evnovia.hapi.node.contract.codec;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.ContractID;
import com.evnovia.hapi.node.base.Duration;
import com.evnovia.hapi.node.base.Key;
import com.evnovia.hapi.node.base.ResponseHeader;
import com.evnovia.hapi.node.base.StakingInfo;
import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.hapi.node.base.TokenRelationship;
import com.evnovia.hapi.node.contract.ContractGetInfoResponse;
import com.evnovia.hapi.node.contract.ContractInfo;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.JsonTools;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.io.buffer.Bytes;
import com.evnovia.pbj.runtime.jsonparser.JSONParser.ObjContext;
import com.evnovia.pbj.runtime.jsonparser.JSONParser.PairContext;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ContractGetInfoResponseJsonCodec extends JsonCodec<ContractGetInfoResponse> {

    @Override
    @NonNull
    protected final ContractGetInfoResponse parseImpl(
            @Nullable final ObjContext root,
            final boolean strictMode,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        // Nested parses pass maxDepth - 1, so each level of nesting spends one unit of the budget.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            ResponseHeader temp_header = null;
            ContractInfo temp_contractInfo = null;
            for (PairContext kvPair : root.pair()) {
                // The key goes through toJsonFieldName before matching, so the case labels must be
                // in the form that method returns.
                switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                    // Nested objects are always parsed with strictMode false, so unknown keys
                    // inside them are ignored even when this parse is strict.
                    case "header" ->
                        temp_header = ResponseHeader.JSON.parse(
                                kvPair.value().getChild(ObjContext.class, 0),
                                false,
                                maxDepth - 1,
                                maxSize);
                    case "contractInfo" ->
                        temp_contractInfo = ContractInfo.JSON.parse(
                                kvPair.value().getChild(ObjContext.class, 0),
                                false,
                                maxDepth - 1,
                                maxSize);
                    default -> {
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }
            // Absent keys leave their fields null. If a key repeats, its last value wins.
            return new ContractGetInfoResponse(temp_header, temp_contractInfo);
        } catch (Exception ex) {
            // Every failure, including a ParseException or UnknownFieldException thrown above, is
            // wrapped in a new ParseException.
            throw new ParseException(ex);
        }
    }

    @Override
    protected String toJSONImpl(@NonNull final ContractGetInfoResponse data, String indent, boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // When inline is true, the opening brace follows text already on the line, so it gets no
        // indent.
        sb.append(inline ? "{\n" : indent + "{\n");
        final String childIndent = indent + "  ";
        List<String> fieldLines = new ArrayList<>();
        if (data.header() != null) {
            fieldLines.add(JsonTools.field(childIndent, "header", ResponseHeader.JSON, data.header()));
        }
        if (data.contractInfo() != null) {
            fieldLines.add(JsonTools.field(childIndent, "contractInfo", ContractInfo.JSON, data.contractInfo()));
        }
        // With no fields set the output is just the braces. With only a header and indent "", it
        // is "{\n  <header line>\n}".
        if (!fieldLines.isEmpty()){
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }

    /**
     * Same parsing and writing scheme as the outer codec, applied to the fifteen ContractInfo
     * fields.
     */
    public static final class ContractInfoJsonCodec extends JsonCodec<ContractInfo> {
        @Override
        @NonNull
        protected final ContractInfo parseImpl(
                @Nullable final ObjContext root,
                final boolean strictMode,
                final int maxDepth,
                final int maxSize)
                throws ParseException {
            if (maxDepth < 0) {
                throw new ParseException("Reached maximum allowed depth of nested messages");
            }
            try {
                ContractID temp_contractID = null;
                AccountID temp_accountID = null;
                // Absent keys fall back to defaults: "" for strings, 0 for numbers, false, an
                // empty list, Bytes.EMPTY, and null for nested messages. These match what
                // toJSONImpl leaves out.
                String temp_contractAccountID = "";
                Key temp_adminKey = null;
                Timestamp temp_expirationTime = null;
                Duration temp_autoRenewPeriod = null;
                long temp_storage = 0L;
                String temp_memo = "";
                long temp_balance = 0L;
                boolean temp_deleted = false;
                List<TokenRelationship> temp_tokenRelationships = Collections.emptyList();
                Bytes temp_ledger_id = Bytes.EMPTY;
                AccountID temp_auto_renew_account_id = null;
                int temp_max_automatic_token_associations = 0;
                StakingInfo temp_staking_info = null;
                for (PairContext kvPair : root.pair()) {
                    switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                        case "contractID" ->
                            temp_contractID = ContractID.JSON.parse(
                                    kvPair.value().getChild(ObjContext.class, 0),
                                    false,
                                    maxDepth - 1,
                                    maxSize);
                        case "accountID" ->
                            temp_accountID = AccountID.JSON.parse(
                                    kvPair.value().getChild(ObjContext.class, 0),
                                    false,
                                    maxDepth - 1,
                                    maxSize);
                        // When the value is not a JSON string, null is passed to checkSize. A
                        // string within maxSize is then unescaped.
                        case "contractAccountID" ->
                            temp_contractAccountID = JsonTools.unescape(JsonTools.checkSize("contractAccountID", kvPair.value().STRING() == null ? null : kvPair.value().STRING().getText(), maxSize));
                        case "adminKey" ->
                            temp_adminKey = Key.JSON.parse(
                                    kvPair.value().getChild(ObjContext.class, 0),
                                    false,
                                    maxDepth - 1,
                                    maxSize);
                        case "expirationTime" ->
                            temp_expirationTime = Timestamp.JSON.parse(
                                    kvPair.value().getChild(ObjContext.class, 0),
                                    false,
                                    maxDepth - 1,
                                    maxSize);
                        case "autoRenewPeriod" ->
                            temp_autoRenewPeriod = Duration.JSON.parse(
                                    kvPair.value().getChild(ObjContext.class, 0),
                                    false,
                                    maxDepth - 1,
                                    maxSize);
                        // Numeric fields are read from the value node by JsonTools.parseLong
                        // rather than from raw text.
                        case "storage" -> temp_storage = JsonTools.parseLong(kvPair.value());
                        case "memo" ->
                            temp_memo = JsonTools.unescape(JsonTools.checkSize("memo", kvPair.value().STRING() == null ? null : kvPair.value().STRING().getText(), maxSize));
                        case "balance" -> temp_balance = JsonTools.parseLong(kvPair.value());
                        case "deleted" -> temp_deleted = JsonTools.parseBoolean(kvPair.value());
                        // The size check applies to the array's element list. Each element is then
                        // parsed as a TokenRelationship one level deeper.
                        case "tokenRelationships" ->
                            temp_tokenRelationships = JsonTools.parseObjArray(JsonTools.checkSize("tokenRelationships", kvPair.value().arr().value(), maxSize),
                                    TokenRelationship.JSON, maxDepth - 1, maxSize);
                        // base64 text may be longer than the decoded bytes, so the size limit is doubled without overflowing
                        case "ledgerId" -> temp_ledger_id = Bytes.fromBase64(JsonTools.checkSize("ledger_id", kvPair.value().STRING().getText(), maxSize < Integer.MAX_VALUE / 2 ? maxSize * 2 : Integer.MAX_VALUE));
                        case "autoRenewAccountId" ->
                            temp_auto_renew_account_id = AccountID.JSON.parse(
                                    kvPair.value().getChild(ObjContext.class, 0),
                                    false,
                                    maxDepth - 1,
                                    maxSize);
                        // Parsed with parseInteger, so it yields an int, unlike the long fields
                        // above.
                        case "maxAutomaticTokenAssociations" -> temp_max_automatic_token_associations = JsonTools.parseInteger(kvPair.value());
                        case "stakingInfo" ->
                            temp_staking_info = StakingInfo.JSON.parse(
                                    kvPair.value().getChild(ObjContext.class, 0),
                                    false,
                                    maxDepth - 1,
                                    maxSize);
                        default -> {
                            if (strictMode) {
                                throw new UnknownFieldException(kvPair.STRING().getText());
                            }
                        }
                    }
                }
                // Arguments are passed in the ContractInfo constructor's parameter order, so
                // adding a field means updating both this call and the variable list above.
                return new ContractInfo(
                        temp_contractID,
                        temp_accountID,
                        temp_contractAccountID,
                        temp_adminKey,
                        temp_expirationTime,
                        temp_autoRenewPeriod,
                        temp_storage,
                        temp_memo,
                        temp_balance,
                        temp_deleted,
                        temp_tokenRelationships,
                        temp_ledger_id,
                        temp_auto_renew_account_id,
                        temp_max_automatic_token_associations,
                        temp_staking_info);
            } catch (Exception ex) {
                // As in the outer codec, every failure is wrapped in a new ParseException.
                throw new ParseException(ex);
            }
        }

        @Override
        protected String toJSONImpl(@NonNull final ContractInfo data, String indent, boolean inline) {
            final StringBuilder sb = new StringBuilder();
            sb.append(inline ? "{\n" : indent + "{\n");
            final String childIndent = indent + "  ";
            List<String> fieldLines = new ArrayList<>();
            if (data.contractID() != null) {
                fieldLines.add(JsonTools.field(childIndent, "contractID", ContractID.JSON, data.contractID()));
            }
            if (data.accountID() != null) {
                fieldLines.add(JsonTools.field(childIndent, "accountID", AccountID.JSON, data.accountID()));
            }
            // Strings are left out when null or empty, so an empty memo or contractAccountID never
            // appears in the output.
            if (data.contractAccountID() != null && !data.contractAccountID().isEmpty()) {
                // Scalar fields use the field overload without childIndent; only nested messages
                // and arrays receive the indent.
                fieldLines.add(JsonTools.field("contractAccountID", data.contractAccountID()));
            }
            if (data.adminKey() != null) {
                fieldLines.add(JsonTools.field(childIndent, "adminKey", Key.JSON, data.adminKey()));
            }
            if (data.expirationTime() != null) {
                fieldLines.add(JsonTools.field(childIndent, "expirationTime", Timestamp.JSON, data.expirationTime()));
            }
            if (data.autoRenewPeriod() != null) {
                fieldLines.add(JsonTools.field(childIndent, "autoRenewPeriod", Duration.JSON, data.autoRenewPeriod()));
            }
            // Zero numbers and a false deleted flag are left out, which parsing turns back into
            // the same defaults.
            if (data.storage() !=  0L) {
                fieldLines.add(JsonTools.field("storage", data.storage()));
            }
            if (data.memo() != null && !data.memo().isEmpty()) {
                fieldLines.add(JsonTools.field("memo", data.memo()));
            }
            if (data.balance() !=  0L) {
                fieldLines.add(JsonTools.field("balance", data.balance()));
            }
            if (data.deleted()) {
                fieldLines.add(JsonTools.field("deleted", data.deleted()));
            }
            if (!data.tokenRelationships().isEmpty()) {
                fieldLines.add(JsonTools.arrayField(childIndent, "tokenRelationships", TokenRelationship.JSON, data.tokenRelationships()));
            }
            // The reference test against Bytes.EMPTY comes before the null test; together with the
            // length test, any empty ledgerId is left out.
            if (data.ledgerId() != Bytes.EMPTY && data.ledgerId() != null && data.ledgerId().length() > 0) {
                fieldLines.add(JsonTools.field("ledgerId", data.ledgerId()));
            }
            if (data.autoRenewAccountId() != null) {
                fieldLines.add(JsonTools.field(childIndent, "autoRenewAccountId", AccountID.JSON, data.autoRenewAccountId()));
            }
            if (data.maxAutomaticTokenAssociations() !=  0) {
                fieldLines.add(JsonTools.field("maxAutomaticTokenAssociations", data.maxAutomaticTokenAssociations()));
            }
            if (data.stakingInfo() != null) {
                fieldLines.add(JsonTools.field(childIndent, "stakingInfo", StakingInfo.JSON, data.stakingInfo()));
            }
            // Fields appear in the order they were added above, separated by a comma and a new
            // line.
            if (!fieldLines.isEmpty()){
                sb.append(childIndent);
                sb.append(String.join(",\n" + childIndent, fieldLines));
                sb.append("\n");
            }
            sb.append(indent + "}");
            return sb.toString();
        }

    }

}
