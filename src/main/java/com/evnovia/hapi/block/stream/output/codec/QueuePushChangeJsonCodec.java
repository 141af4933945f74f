/*
 * Converts QueuePushChange to and from JSON, where the value is a oneOf holding protoBytesElement,
 * protoStringElement or a nested transactionReceiptEntriesElement message. parseImpl walks the
 * key/value pairs of a parsed JSON object, keeps the member it last saw and builds the model from
 * it. Byte values are read as base64 text, string values are unescaped, and nested entries are
 * parsed by TransactionReceiptEntries.JSON one level deeper. toJSONImpl writes only the member
 * whose kind is set, so an unset value becomes an empty object.
 */
package com.evnovia.hapi.block.stream.output.codec;

import com.evnovia.hapi.block.stream.output.QueuePushChange;
import com.evnovia.hapi.node.state.recordcache.TransactionReceiptEntries;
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
import java.util.List;

/**
 * JSON codec for {@link QueuePushChange} model object.
 */
public final class QueuePushChangeJsonCodec extends JsonCodec<QueuePushChange> {
    //==================================================================================================================
    // OneOf definition for QueuePushChange.value

    public static final OneOf<QueuePushChange.ValueOneOfType> VALUE_UNSET =
            new OneOf<>(QueuePushChange.ValueOneOfType.UNSET, null);

    /**
        * Parses a JSON object into an instance of {@link QueuePushChange}. Accepts the context from the PBJ JSON parser.
        *
        * @param root The root object from the context
        * @param strictMode Whether to enforce strict handling of unrecognised values.
        * @param maxDepth The maximum depth of nested messages allowed.
        * @return An instance of {@link QueuePushChange}.
        * @throws ParseException if parsing fails.
        */
    @Override
    @NonNull
    protected final QueuePushChange parseImpl(
            @Nullable final JSONParser.ObjContext root,
            final boolean strictMode,
            int maxDepth,
            final int maxSize)
            throws ParseException {
        // maxDepth is lowered by one for each nested message, so a negative value means the
        // nesting limit was passed before this object was reached.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // The oneOf starts UNSET, and each matching pair replaces it, so if a JSON object
            // names two members, the later pair wins.
            OneOf<QueuePushChange.ValueOneOfType> valueOneOf = VALUE_UNSET;
            for (final JSONParser.PairContext kvPair : root.pair()) {
                final String s = JsonTools.toJsonFieldName(kvPair.STRING().getText());
                switch (s) {
                    // The size limit is doubled only while maxSize is below Integer.MAX_VALUE / 2
                    // (1073741823), which keeps the int from overflowing. For example, maxSize
                    // 1000 allows 2000 characters, and maxSize 1500000000 allows
                    // Integer.MAX_VALUE.
                    case "protoBytesElement" -> {
                        // base64 text is longer than the bytes it encodes, so allow twice the size
                        valueOneOf = new OneOf<>(
                                QueuePushChange.ValueOneOfType.PROTO_BYTES_ELEMENT,
                                Bytes.fromBase64(JsonTools.checkSize(
                                        "proto_bytes_element",
                                        kvPair.value().STRING().getText(),
                                        maxSize < (Integer.MAX_VALUE / 2)
                                                ? maxSize * 2
                                                : Integer.MAX_VALUE)));
                    }
                    // When the JSON value is not a string token, STRING() is null, and null is
                    // passed on to checkSize and unescape rather than text.
                    case "protoStringElement" -> {
                        valueOneOf = new OneOf<>(
                                QueuePushChange.ValueOneOfType.PROTO_STRING_ELEMENT,
                                JsonTools.unescape(JsonTools.checkSize(
                                        "proto_string_element",
                                        kvPair.value().STRING() == null
                                                ? null
                                                : kvPair.value().STRING().getText(),
                                        maxSize)));
                    }
                    // The nested object is taken as the first ObjContext child of the value and
                    // parsed with strictMode false, whatever this call's setting is, and with
                    // maxDepth - 1.
                    case "transactionReceiptEntriesElement" -> {
                        valueOneOf = new OneOf<>(
                                QueuePushChange.ValueOneOfType.TRANSACTION_RECEIPT_ENTRIES_ELEMENT,
                                TransactionReceiptEntries.JSON.parse(
                                        kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                                        false,
                                        maxDepth - 1,
                                        maxSize));
                    }
                    // Keys are matched after toJsonFieldName, so the case labels use the camelCase
                    // names. A key that matches none of them fails only in strict mode.
                    default -> {
                        // Unknown, ignore or fail
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }
            // If no member key was present, the model is built with VALUE_UNSET.
            return new QueuePushChange(valueOneOf);
        } catch (final Exception ex) {
            // Every exception is wrapped in a new ParseException, including the
            // UnknownFieldException and ParseException thrown above.
            throw new ParseException(ex);
        }
    }

    /**
     * When inline is true, the opening brace gets no indent because the caller has already placed
     * it. The closing brace always gets the indent.
     */
    @Override
    protected String toJSONImpl(@NonNull final QueuePushChange data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        sb.append(inline ? "{\n" : indent + "{\n");
        final String childIndent = indent + "  ";
        List<String> fieldLines = new ArrayList<>();
        // At most one of these three checks can match, because the oneOf has a single kind.
        if (data.value().kind() == QueuePushChange.ValueOneOfType.PROTO_BYTES_ELEMENT) {
            fieldLines.add(JsonTools.field("protoBytesElement", data.protoBytesElement()));
        }
        if (data.value().kind() == QueuePushChange.ValueOneOfType.PROTO_STRING_ELEMENT) {
            fieldLines.add(JsonTools.field("protoStringElement", data.protoStringElement()));
        }
        if (data.value().kind() == QueuePushChange.ValueOneOfType.TRANSACTION_RECEIPT_ENTRIES_ELEMENT) {
            // The nested message is given childIndent so that its own lines line up one level
            // deeper.
            fieldLines.add(JsonTools.field(
                    childIndent,
                    "transactionReceiptEntriesElement",
                    TransactionReceiptEntries.JSON,
                    data.transactionReceiptEntriesElement()));
        }
        // With no set member the result is just the two braces. For example, indent "" gives
        // "{\n}".
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            // Lines are joined with a comma, a newline and childIndent, so each field after the
            // first starts on its own indented line.
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent
                + "}"
    );
        // The string has no trailing newline after the closing brace.
        return sb.toString();
    }

}
