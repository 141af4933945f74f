/*
 * Converts EventDescriptor to and from JSON. parseImpl reads a Base64 hash string into Bytes and
 * two long fields from an already parsed JSON object, then builds the record. toJSONImpl writes
 * back only the fields that are not at their defaults. An absent hash stays Bytes.EMPTY and absent
 * longs stay zero.
 */
package com.evnovia.hapi.platform.event.codec;

import com.evnovia.hapi.platform.event.EventDescriptor;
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
 * JSON Codec for EventDescriptor.
 *
 * This Codec can parse and write any object of type EventDescriptor.
 */
@SuppressWarnings({"DuplicatedCode", "rawtypes", "CStyleArrayDeclaration", "ConstantConditions", "OptionalUsedAsFieldOrParameterType", "DefaultAnnotationParam"})
public final class EventDescriptorJsonCodec extends JsonCodec<EventDescriptor> {
    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    protected final EventDescriptor parseImpl(@Nullable final JSONParser.ObjContext objContext,
            final boolean strictMode, final int depth, final int maxSize) throws ParseException {
        // A negative depth ends the parse with an unwrapped ParseException, since this check sits
        // outside the try.
        if (depth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            // The hash defaults to Bytes.EMPTY rather than null, a value toJSONImpl recognises and
            // omits.
            Bytes temp_hash = Bytes.EMPTY;
            long temp_creator_node_id = 0L;
            long temp_birth_round = 0L;
            // Loop through all the fields, checking which they are one-by-one
            for (final JSONParser.PairContext kvPair : objContext.pair()) {
                switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                    case "hash": {
                        // The limit passed to checkSize is twice maxSize; for example, maxSize
                        // 1000 gives 2000. From 1073741823 upward the limit is Integer.MAX_VALUE
                        // instead, because doubling 1073741824 would overflow int and turn
                        // negative.
                        temp_hash = Bytes.fromBase64(JsonTools.checkSize("hash",kvPair.value().STRING().getText(),(maxSize < 1073741823)? maxSize * 2 :Integer.MAX_VALUE));
                        break;
                    }
                    case "creatorNodeId": {
                        temp_creator_node_id = JsonTools.parseLong(kvPair.value());
                        break;
                    }
                    case "birthRound": {
                        temp_birth_round = JsonTools.parseLong(kvPair.value());
                        break;
                    }
                    default: {
                        // Unknown keys are ignored unless strictMode is set. A repeated known key
                        // is reassigned, so the last value wins.
                        if (strictMode) throw new UnknownFieldException(kvPair.STRING().getText());
                        break;
                    }
                }
            }
            return new EventDescriptor(temp_hash, temp_creator_node_id, temp_birth_round);
        } catch (final Exception e) {
            // Every exception, including a strict-mode UnknownFieldException, leaves this method
            // wrapped in a new ParseException.
            throw new ParseException(e);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected String toJSONImpl(@NonNull final EventDescriptor data,
            final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // When inline is set, the opening brace gets no leading indent.
        sb.append(inline ? "{\n" : indent + "{\n");
        final String indentPlus1 = indent + "  ";
        final List<String> fields = new ArrayList<>();
        // The hash is omitted when it is the Bytes.EMPTY instance, null, or any zero-length Bytes.
        // The null check comes before length(), so a null hash never reaches that call.
        if (!(data.hash() == Bytes.EMPTY) && data.hash() != null && data.hash().length() > 0) {
            fields.add(JsonTools.field("hash", data.hash()));
        }
        if (data.creatorNodeId() != 0) {
            fields.add(JsonTools.field("creatorNodeId", data.creatorNodeId()));
        }
        if (data.birthRound() != 0) {
            fields.add(JsonTools.field("birthRound", data.birthRound()));
        }
        if (!fields.isEmpty()) {
            sb.append(indentPlus1);
            // Fields are joined by a comma, a newline and indentPlus1. Example with indent "" and
            // only birthRound set: "{\n  <birthRound>\n}".
            sb.append(String.join(",\n" + indentPlus1, fields));
            sb.append("\n");
        }
        // The closing brace always carries indent, even when inline removed it from the opening
        // brace.
        sb.append(indent + "}");
        return sb.toString();
    }
}
