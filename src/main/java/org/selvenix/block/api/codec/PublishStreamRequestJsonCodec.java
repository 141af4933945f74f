/*
 * Converts PublishStreamRequest to and from JSON. The request's request field is a oneof that
 * holds one of three kinds: block items, end of stream, or end of block. Parsing walks the
 * key/value pairs of an already parsed JSON object, matches each normalized key, and hands the
 * value object to the matching type's own JSON codec with one less level of depth. Writing emits
 * only the member that is set. The nested EndStreamJsonCodec handles the end-stream payload, an
 * end code and two block numbers, and omits values equal to their defaults when writing them.
 */
package org.selvenix.block.api.codec;

import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.JsonTools;
import com.evnovia.pbj.runtime.OneOf;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

import org.selvenix.block.api.BlockEnd;
import org.selvenix.block.api.BlockItemSet;
import org.selvenix.block.api.PublishStreamRequest;

/**
 * JSON codec for parsing and writing models of type {@link PublishStreamRequest}.
 */
public final class PublishStreamRequestJsonCodec extends JsonCodec<PublishStreamRequest> {

    /** oneof field selector constant for request unset */
    public static final OneOf<PublishStreamRequest.RequestOneOfType> REQUEST_UNSET =
            new OneOf<>(PublishStreamRequest.RequestOneOfType.UNSET, null);

    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    protected final PublishStreamRequest parseImpl(
            final @Nullable JSONParser.ObjContext root, final boolean strictMode, final int maxDepth, int maxSize)
            throws ParseException {
        // Each nested parse passes maxDepth - 1, so a negative value means the nesting limit was
        // passed.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Starts as the shared UNSET selector, so an object with none of the three keys yields
            // a request with no member set.
            OneOf<PublishStreamRequest.RequestOneOfType> request = REQUEST_UNSET;
            for (JSONParser.PairContext kvPair : root.pair()) {
                final String fieldName = JsonTools.toJsonFieldName(kvPair.STRING().getText());
                // Each matching key overwrites request. If the JSON holds both blockItems and
                // endStream, the one that appears later wins.
                switch (fieldName) {
                    // Nested members are parsed with strict mode false, so unknown keys inside
                    // them are ignored even when the outer call is strict.
                    case "blockItems" -> request = new OneOf<>(
                            PublishStreamRequest.RequestOneOfType.BLOCK_ITEMS,
                            BlockItemSet.JSON.parse(
                                    kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                                    false,
                                    maxDepth - 1,
                                    maxSize));
                    case "endStream" -> request = new OneOf<>(
                            PublishStreamRequest.RequestOneOfType.END_STREAM,
                            PublishStreamRequest.EndStream.JSON.parse(
                                    kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                                    false,
                                    maxDepth - 1,
                                    maxSize));
                    case "endOfBlock" -> request = new OneOf<>(
                            PublishStreamRequest.RequestOneOfType.END_OF_BLOCK,
                            BlockEnd.JSON.parse(
                                    kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                                    false,
                                    maxDepth - 1,
                                    maxSize));
                    // In strict mode an unknown key fails with its raw key text; otherwise it is
                    // skipped.
                    default -> {
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                        // else ignore unknown fields
                    }
                }
            }
            return new PublishStreamRequest(
                    // properties
                    request
                    // done
                    );
        } catch (Exception ex) {
            // Every exception is wrapped in a new ParseException, including UnknownFieldException
            // from strict mode.
            throw new ParseException(ex);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected String toJSONImpl(@NonNull PublishStreamRequest data,
            String indent, boolean inline) {
        StringBuilder sb = new StringBuilder();
        // The inline flag drops the indent before the opening brace only; the closing brace always
        // uses indent.
        sb.append(inline ? "{\n" : indent + "{\n");

        String childIndent = indent + "  ";

        List<String> fieldLines = new ArrayList<>();
        // Only the oneof kind that is set produces a line, so at most one field is written and an
        // unset request becomes an empty object.
        if (data.request().kind() == PublishStreamRequest.RequestOneOfType.BLOCK_ITEMS) {
            fieldLines.add(JsonTools.field(childIndent, "blockItems", BlockItemSet.JSON, data.blockItems()));
        }
        if (data.request().kind() == PublishStreamRequest.RequestOneOfType.END_STREAM) {
            fieldLines.add(JsonTools.field(childIndent, "endStream", PublishStreamRequest.EndStream.JSON, data.endStream()));
        }
        if (data.request().kind() == PublishStreamRequest.RequestOneOfType.END_OF_BLOCK) {
            fieldLines.add(JsonTools.field(childIndent, "endOfBlock", BlockEnd.JSON, data.endOfBlock()));
        }
        // Lines are joined with a comma and newline, each indented by two more spaces, so no
        // trailing comma appears.
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }

        sb.append(indent + "}");
        return sb.toString();
    }

    /**
     * JSON Codec for parsing and writing models of type {@link PublishStreamRequest.EndStream}
     */
    public static final class EndStreamJsonCodec extends JsonCodec<PublishStreamRequest.EndStream> {

        /**
         * {@inheritDoc}
         */
        @Override
        @NonNull
        protected final PublishStreamRequest.EndStream parseImpl(
                final @Nullable JSONParser.ObjContext root,
                final boolean strictMode,
                final int maxDepth,
                int maxSize)
                throws ParseException {
            if (maxDepth < 0) {
                throw new ParseException("Reached maximum allowed depth of nested messages");
            }
            try {
                // The defaults are the ordinal-0 code and zero for both block numbers; keys that
                // are absent keep these values.
                PublishStreamRequest.EndStream.Code endCode = PublishStreamRequest.EndStream.Code.fromProtobufOrdinal(0);
                long earliestBlockNumber = 0L;
                long latestBlockNumber = 0L;
                for (JSONParser.PairContext kvPair : root.pair()) {
                    final String fieldName = JsonTools.toJsonFieldName(kvPair.STRING().getText());
                    switch (fieldName) {
                        // The end code is read from the string value and resolved by
                        // Code.fromString.
                        case "endCode" -> endCode = PublishStreamRequest.EndStream.Code.fromString(kvPair.value().STRING().getText());
                        case "earliestBlockNumber" -> earliestBlockNumber = JsonTools.parseLong(kvPair.value());
                        case "latestBlockNumber" -> latestBlockNumber = JsonTools.parseLong(kvPair.value());
                        default -> {
                            if (strictMode) {
                                // Unknown keys fail only in strict mode; otherwise they are
                                // ignored.
                                throw new UnknownFieldException(kvPair.STRING().getText());
                            }
                            // else ignore unknown fields
                        }
                    }
                }
                return new PublishStreamRequest.EndStream(
                        // properties
                        endCode, earliestBlockNumber, latestBlockNumber
                        // done
                        );
            } catch (Exception ex) {
                // Every failure, including a strict-mode unknown key, reaches the caller as a
                // ParseException.
                throw new ParseException(ex);
            }
        }

        /**
         * {@inheritDoc}
         */
        @Override
        protected String toJSONImpl(@NonNull PublishStreamRequest.EndStream data,
                String indent, boolean inline) {
            StringBuilder sb = new StringBuilder();
            sb.append(inline ? "{\n" : indent + "{\n");

            String childIndent = indent + "  ";

            List<String> fieldLines = new ArrayList<>();
            // Values equal to their defaults are omitted. For example, earliestBlockNumber 0
            // writes no line, and parsing the output restores it as 0.
            if (data.endCode() != PublishStreamRequest.EndStream.Code.fromProtobufOrdinal(0)) {
                // The code is written by its protoName.
                fieldLines.add(JsonTools.field("endCode", data.endCode().protoName()));
            }
            if (data.earliestBlockNumber() != 0L) {
                fieldLines.add(JsonTools.field("earliestBlockNumber", data.earliestBlockNumber()));
            }
            if (data.latestBlockNumber() != 0L) {
                fieldLines.add(JsonTools.field("latestBlockNumber", data.latestBlockNumber()));
            }
            // With every value at its default, the result is just an empty pair of braces.
            if (!fieldLines.isEmpty()) {
                sb.append(childIndent);
                sb.append(String.join(",\n" + childIndent, fieldLines));
                sb.append("\n");
            }

            sb.append(indent + "}");
            return sb.toString();
        }
    }
}
