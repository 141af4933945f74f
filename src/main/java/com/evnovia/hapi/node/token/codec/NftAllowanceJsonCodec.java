/*
 * Converts NftAllowance records to and from JSON. parseImpl walks the pairs of an already parsed
 * JSON object and fills one local variable per known field. Nested token and account objects are
 * handed to their own JSON codecs with one less level of depth, and the locals are then passed to
 * the record constructor. toJSONImpl does the reverse: it collects one text line per field that is
 * set and joins them inside braces at the given indent.
 */
package com.evnovia.hapi.node.token.codec;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.TokenID;
import com.evnovia.hapi.node.token.NftAllowance;
import com.evnovia.hapi.node.token.schema.NftAllowanceSchema;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.JsonTools;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Codec for handling JSON serialization and parsing */
public final class NftAllowanceJsonCodec extends JsonCodec<NftAllowance> {
    @Override
    @NonNull
    protected final NftAllowance parseImpl(
            @Nullable JSONParser.ObjContext root, final boolean strictMode, int maxDepth, final int maxSize)
            throws ParseException {
        // Each nested message lowers maxDepth by one, so a chain of objects deeper than the
        // starting budget fails here. The check sits before the try, so this ParseException
        // reaches the caller unwrapped.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Keys missing from the object leave these at null, or at an empty list for serial
            // numbers, and the constructor receives them that way.
            TokenID temp_tokenId = null;
            AccountID temp_owner = null;
            AccountID temp_spender = null;
            List<Long> temp_serial_numbers = Collections.emptyList();
            Boolean temp_approved_for_all = null;
            AccountID temp_delegating_spender = null;
            // A key that appears twice is simply processed twice, so its last value wins.
            for (JSONParser.PairContext kvPair : root.pair()) {
                switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                    case "tokenId" -> {
                        // The first object child of the value is parsed with strictMode forced to
                        // false, so unknown keys inside nested objects are ignored even when the
                        // outer parse is strict.
                        temp_tokenId = TokenID.JSON.parse(
                                kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize);
                    }
                    case "owner" -> {
                        temp_owner = AccountID.JSON.parse(
                                kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize);
                    }
                    case "spender" -> {
                        temp_spender = AccountID.JSON.parse(
                                kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize);
                    }
                    case "serialNumbers" -> {
                        // The array length is checked against maxSize before any element is
                        // converted; each element is then read as a long.
                        temp_serial_numbers =
                                JsonTools.checkSize("serial_numbers", kvPair.value().arr().value(), maxSize).stream()
                                        .map(v -> JsonTools.parseLong(v))
                                        .toList();
                    }
                    case "approvedForAll" -> {
                        temp_approved_for_all = JsonTools.parseBoolean(kvPair.value());
                    }
                    case "delegatingSpender" -> {
                        temp_delegating_spender = AccountID.JSON.parse(
                                kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize);
                    }
                    default -> {
                        // Unknown keys are skipped silently unless strictMode is set.
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }
            return new NftAllowance(
                    temp_tokenId,
                    temp_owner,
                    temp_spender,
                    temp_serial_numbers,
                    temp_approved_for_all,
                    temp_delegating_spender);
        } catch (Exception ex) {
            // Any failure inside the loop, including UnknownFieldException, is rethrown wrapped in
            // a ParseException.
            throw new ParseException(ex);
        }
    }

    @Override
    protected String toJSONImpl(@NonNull NftAllowance data, String indent, boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // With inline set, the opening brace is not indented because the caller has already placed
        // it after a field name.
        sb.append(inline ? "{\n" : indent + "{\n");
        final String childIndent = indent + "  ";
        List<String> fieldLines = new ArrayList<>();
        if (data.tokenId() != null) {
            fieldLines.add(JsonTools.field(childIndent, "tokenId", TokenID.JSON, data.tokenId()));
        }
        if (data.owner() != null) {
            fieldLines.add(JsonTools.field(childIndent, "owner", AccountID.JSON, data.owner()));
        }
        if (data.spender() != null) {
            fieldLines.add(JsonTools.field(childIndent, "spender", AccountID.JSON, data.spender()));
        }

        // An empty serial list is left out entirely, and parsing that output yields an empty list
        // again, so the value round-trips.
        if (!data.serialNumbers().isEmpty()) {
            fieldLines.add(JsonTools.arrayField(
                    "serialNumbers", NftAllowanceSchema.SERIAL_NUMBERS, data.serialNumbers()));
        }
        if (data.approvedForAll() != null) {
            fieldLines.add(JsonTools.field("approvedForAll", data.approvedForAll()));
        }
        if (data.delegatingSpender() != null) {
            fieldLines.add(JsonTools.field(childIndent, "delegatingSpender", AccountID.JSON, data.delegatingSpender()));
        }
        // With fields tokenId and owner at indent "", this produces "{", then each field on its
        // own line indented two spaces with a comma after all but the last, then "}". With no
        // fields it produces just "{" and "}" on separate lines.
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
