/*
 * Converts NftRemoveAllowance records, holding a token, an owner and a list of serial numbers, to
 * and from JSON. parseImpl walks the parsed object's pairs, delegates the token and owner objects
 * to their own codecs with one less level of depth, reads the serials as longs, and passes
 * everything to the record constructor. toJSONImpl writes only the fields that are set, one per
 * line, inside braces at the caller's indent.
 */
package com.evnovia.hapi.node.token.codec;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.TokenID;
import com.evnovia.hapi.node.token.NftRemoveAllowance;
import com.evnovia.hapi.node.token.schema.NftRemoveAllowanceSchema;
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
public final class NftRemoveAllowanceJsonCodec extends JsonCodec<NftRemoveAllowance> {
    @Override
    @NonNull
    protected final NftRemoveAllowance parseImpl(
            @Nullable JSONParser.ObjContext root, final boolean strictMode, int maxDepth, final int maxSize)
            throws ParseException {
        // This check is outside the try, so its ParseException reaches the caller unwrapped.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Missing keys leave the token and owner null and the serial list empty.
            TokenID temp_token_id = null;
            AccountID temp_owner = null;
            List<Long> temp_serial_numbers = Collections.emptyList();
            for (JSONParser.PairContext kvPair : root.pair()) {
                // A repeated key overwrites the value taken from its earlier occurrence.
                switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                    case "tokenId" -> {
                        // The nested object is parsed non-strictly regardless of this call's
                        // strictMode.
                        temp_token_id = TokenID.JSON.parse(
                                kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize);
                    }
                    case "owner" -> {
                        temp_owner = AccountID.JSON.parse(
                                kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize);
                    }
                    case "serialNumbers" -> {
                        // The array size is checked against maxSize before any element is
                        // converted.
                        temp_serial_numbers =
                                JsonTools.checkSize("serial_numbers", kvPair.value().arr().value(), maxSize).stream()
                                        .map(v -> JsonTools.parseLong(v))
                                        .toList();
                    }
                    default -> {
                        // In non-strict mode unknown keys are ignored; in strict mode the failure
                        // is wrapped in a ParseException by the catch below.
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }
            return new NftRemoveAllowance(temp_token_id, temp_owner, temp_serial_numbers);
        } catch (Exception ex) {
            throw new ParseException(ex);
        }
    }

    @Override
    protected String toJSONImpl(@NonNull NftRemoveAllowance data, String indent, boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // When inline is true the caller has already positioned the brace, so no indent is written
        // before it.
        sb.append(inline ? "{\n" : indent + "{\n");
        final String childIndent = indent + "  ";
        List<String> fieldLines = new ArrayList<>();
        if (data.tokenId() != null) {
            fieldLines.add(JsonTools.field(childIndent, "tokenId", TokenID.JSON, data.tokenId()));
        }
        if (data.owner() != null) {
            fieldLines.add(JsonTools.field(childIndent, "owner", AccountID.JSON, data.owner()));
        }

        // An empty serial list is omitted, and parsing the output produces an empty list again.
        if (!data.serialNumbers().isEmpty()) {
            fieldLines.add(JsonTools.arrayField(
                    "serialNumbers", NftRemoveAllowanceSchema.SERIAL_NUMBERS, data.serialNumbers()));
        }
        // With no fields set, only the two braces are written, on separate lines.
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
