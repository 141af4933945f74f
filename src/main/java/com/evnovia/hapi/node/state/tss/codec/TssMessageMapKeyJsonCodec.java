/*
 * Converts TssMessageMapKey records to and from JSON, with rosterHash as base64 text and
 * sequenceNumber as a number read by JsonTools.parseLong. parseImpl fills each field from the
 * pairs of a parsed object. A missing key falls back to Bytes.EMPTY or 0. toJSONImpl omits an
 * empty hash and a zero sequence number, so a default key prints as bare braces.
 */
package com.evnovia.hapi.node.state.tss.codec;

import com.evnovia.hapi.node.state.tss.TssMessageMapKey;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.JsonTools;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.io.buffer.Bytes;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * TssMessageMapKeyJsonCodec JSON parser
 */
public final class TssMessageMapKeyJsonCodec extends JsonCodec<TssMessageMapKey> {

    @Override
    @NonNull
    protected final TssMessageMapKey parseImpl(
            @Nullable final JSONParser.ObjContext root, final boolean strictMode, final int maxDepth, final int maxSize)
            throws ParseException {
        // A negative depth budget rejects the message before any pair is read.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            Bytes temp_roster_hash = Bytes.EMPTY;
            long temp_sequence_number = 0;

            for (final JSONParser.PairContext kvPair : root.pair()) {
                final String jsonName = JsonTools.toJsonFieldName(kvPair.STRING().getText());
                switch (jsonName) {
                    // For maxSize 1024 the hash text may be up to 2048 characters. From 0x3fffffff
                    // upward, doubling could overflow an int, so the cap is Integer.MAX_VALUE.
                    case "rosterHash" ->
                        temp_roster_hash = Bytes.fromBase64(JsonTools.checkSize(
                                "roster_hash",
                                kvPair.value().STRING().getText(),
                                // allow twice maxSize characters, capped at Integer.MAX_VALUE
                                maxSize < 0x3fffffff ? maxSize * 2 : Integer.MAX_VALUE));
                    // The value node is parsed as a long, and a repeated key keeps its last value.
                    case "sequenceNumber" -> temp_sequence_number = JsonTools.parseLong(kvPair.value());
                    // Unknown keys are ignored unless strictMode is set, which reports the raw key
                    // text.
                    default -> {
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }
            return new TssMessageMapKey(temp_roster_hash, temp_sequence_number);
        } catch (Exception ex) {
            // Decoding, size and parse failures all surface as a ParseException wrapping the
            // cause.
            throw new ParseException(ex);
        }
    }

    @Override
    protected String toJSONImpl(final @NonNull TssMessageMapKey data, final String indent, final boolean inline) {

        // Build the JSON object string
        final StringBuilder sb = new StringBuilder();
        // Inline output gets no indent before the opening brace; the closing brace is always
        // indented.
        sb.append(inline ? "{\n" : indent + "{\n");

        // add fields
        final String childIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();
        if (data.rosterHash() != null && data.rosterHash() != Bytes.EMPTY &&     data.rosterHash().length() > 0) {
            fieldLines.add(JsonTools.field("rosterHash",data.rosterHash()));
        }
        // A sequence number of 0 is never written, so it reads back as the default 0.
        if (data.sequenceNumber() != 0) {

            fieldLines.add(JsonTools.field("sequenceNumber",data.sequenceNumber()));
        }

        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            // Two fields at indent "" render as "{\n  a,\n  b\n}".
            sb.append(String.join(",\n"+childIndent, fieldLines));
            sb.append("\n");
        }

        sb.append(indent + "}");
        return sb.toString();
    }
}
