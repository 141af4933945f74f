/*
 * Converts a TokenUpdateNftsTransactionBody to and from JSON, covering a token, a list of serial
 * numbers and base64 metadata. parseImpl walks the object's pairs, passes the token to TokenID's
 * JSON codec one depth lower, and bounds both the serial array and the metadata string by maxSize.
 * toJSONImpl writes only the token and metadata when non-null and the serial numbers when
 * non-empty.
 */
package com.evnovia.hapi.node.token.codec;

import com.evnovia.hapi.node.base.TokenID;
import com.evnovia.hapi.node.token.TokenUpdateNftsTransactionBody;
import com.evnovia.hapi.node.token.schema.TokenUpdateNftsTransactionBodySchema;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.JsonTools;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.io.buffer.Bytes;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

// spotless:off
public final class TokenUpdateNftsTransactionBodyJsonCodec extends JsonCodec<TokenUpdateNftsTransactionBody> {

    @Override
    protected final @NonNull TokenUpdateNftsTransactionBody parseImpl(
            final @Nullable JSONParser.ObjContext root,
            final boolean strictMode,
            final int maxDepth,
            final int maxSize) throws ParseException {
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            TokenID temp_token = null;
            // Starting from an empty list means a missing "serialNumbers" key gives an empty list,
            // not null. Token and metadata stay null when absent.
            List<Long> temp_serial_numbers = Collections.emptyList();
            Bytes temp_metadata = null;
            for (JSONParser.PairContext kvPair : root.pair()) {
                switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                    case "token" ->
                        temp_token = TokenID.JSON.parse(
                            kvPair
                                .value()
                                .getChild(JSONParser.ObjContext.class, 0),false,
                            maxDepth - 1,
                            maxSize);
                    // The element count is checked against maxSize before any element is
                    // converted. Each element is then parsed with JsonTools.parseLong, and the
                    // results are collected by Stream.toList, which returns an unmodifiable list.
                    case "serialNumbers" ->
                        temp_serial_numbers = JsonTools.checkSize("serial_numbers",kvPair.value().arr().value(),maxSize).stream()
                                    .map( v -> JsonTools.parseLong(v)).toList();
                    // The base64 text may be up to twice maxSize characters long; for example,
                    // maxSize 1000 allows 2000. When maxSize is 1073741823 or more, doubling could
                    // overflow an int, so the limit becomes Integer.MAX_VALUE instead.
                    case "metadata" ->
                        temp_metadata = Bytes.fromBase64(JsonTools.checkSize("metadata",kvPair.value().STRING().getText(),maxSize < 1073741823 ? maxSize * 2 : Integer.MAX_VALUE));
                    // Unknown keys fail only in strict mode; otherwise they are skipped.
                    default -> {
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }
            // Any exception thrown above, such as a size-check failure or a bad number or base64
            // value, is rewrapped as a ParseException.
            return new TokenUpdateNftsTransactionBody(temp_token,temp_serial_numbers,temp_metadata);
        } catch (Exception ex) {
            throw new ParseException(ex);
        }

    }

    @Override
    protected String toJSONImpl(
            final @NonNull TokenUpdateNftsTransactionBody data,
            final String indent,
            final boolean inline) {
        StringBuilder sb = new StringBuilder();
            sb.append((inline) ? "{\n" : indent + "{\n");
        String childIndent = indent + "  ";
        List<String> fieldLines = new ArrayList<>();
        if (data.token() != null) {
            fieldLines.add(JsonTools.field(childIndent, "token",TokenID.JSON, data.token()));
        }
        // An empty serial list is left out of the output. Because an absent key also parses to an
        // empty list, the two round-trip the same way.
        if (!data.serialNumbers().isEmpty()) {
            fieldLines.add(JsonTools.arrayField("serialNumbers", TokenUpdateNftsTransactionBodySchema.SERIAL_NUMBERS,
                    data.serialNumbers()));
        }
        // Metadata is written whenever it is non-null, even when it holds no bytes, so parsing
        // that output gives back non-null metadata.
        if (data.metadata() != null) {
            fieldLines.add(JsonTools.field("metadata", data.metadata()));
        }
                    // Lines are joined with ",\n" plus the child indent, so every field except the
                    // last ends in a comma. With no fields the output is just the two braces.
                    if (!fieldLines.isEmpty()) {
                sb.append(childIndent);
                sb.append(String.join(",\n" + childIndent, fieldLines));
                sb.append("\n");
            }

        sb.append(indent + "}");
        return sb.toString();
    }


}
// spotless:on
