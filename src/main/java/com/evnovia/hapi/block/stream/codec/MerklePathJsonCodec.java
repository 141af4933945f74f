/*
 * Converts MerklePath records to and from JSON text. parse reads an already parsed JSON object key
 * by key. It decodes the siblings array through SiblingNode's JSON codec, the path index as an
 * integer, and the four content keys from base64 strings into a single OneOf. toJSON writes back,
 * under the same camelCase keys, only the fields that differ from their defaults.
 */
package com.evnovia.hapi.block.stream.codec;

import com.evnovia.hapi.block.stream.MerklePath;
import com.evnovia.hapi.block.stream.MerklePath.ContentOneOfType;
import com.evnovia.hapi.block.stream.SiblingNode;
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

public final class MerklePathJsonCodec extends JsonCodec<MerklePath> {
    /**
     * Starting content value in parse, kept when none of the four content keys is present.
     */
    public static final OneOf<ContentOneOfType> CONTENT_UNSET =
            new OneOf<>(ContentOneOfType.UNSET, null);

    @Override
    @NonNull
    public MerklePath parse(@Nullable final JSONParser.ObjContext root, final boolean strictMode, int maxDepth, final int maxSize)
            throws ParseException {
        // Each sibling is parsed with maxDepth - 1, so a negative value means the nesting limit
        // has been passed.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Absent keys leave no siblings, index 0 and unset content.
            List<SiblingNode> tempSiblings = Collections.emptyList();
            int tempNextPathIndex = 0;
            OneOf<ContentOneOfType> tempContent = CONTENT_UNSET;
            // Keys are visited in document order, so when several content keys appear, the last
            // one decides the content.
            for (final JSONParser.PairContext kvPair : root.pair()) {
                // The key text is passed through JsonTools.toJsonFieldName before matching, while
                // the strict-mode error reports the key as written.
                switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                    case "siblings" -> {
                        // The element count is checked against maxSize before any element is
                        // parsed.
                        final List<JSONParser.ValueContext> pbjElements =
                                JsonTools.checkSize("siblings", kvPair.value().arr().value(), maxSize);
                        tempSiblings = JsonTools.parseObjArray(pbjElements, SiblingNode.JSON, maxDepth - 1, maxSize);
                    }
                    case "nextPathIndex" -> tempNextPathIndex = JsonTools.parseInteger(kvPair.value());
                    case "hash" -> {
                        // Base64 text is longer than the bytes it encodes, so the string limit is
                        // twice maxSize. Once maxSize reaches Integer.MAX_VALUE >> 1 (1073741823),
                        // doubling would overflow, so Integer.MAX_VALUE is used instead. With
                        // maxSize 1000 the string may be up to 2000 characters.
                        final String baseString = JsonTools.checkSize(
                                "hash",
                                kvPair.value().STRING().getText(),
                                maxSize < Integer.MAX_VALUE >> 1 ? maxSize << 1 : Integer.MAX_VALUE);
                        tempContent = new OneOf<>(ContentOneOfType.HASH, Bytes.fromBase64(baseString));
                    }
                    case "stateItemLeaf" -> {
                        // Uses the same doubled limit as hash; the snake_case name given to
                        // checkSize labels the field.
                        final String baseString = JsonTools.checkSize(
                                "state_item_leaf",
                                kvPair.value().STRING().getText(),
                                maxSize < Integer.MAX_VALUE >> 1 ? maxSize << 1 : Integer.MAX_VALUE);
                        tempContent = new OneOf<>(ContentOneOfType.STATE_ITEM_LEAF, Bytes.fromBase64(baseString));
                    }
                    case "blockItemLeaf" -> {
                        final String baseString = JsonTools.checkSize(
                                "block_item_leaf",
                                kvPair.value().STRING().getText(),
                                maxSize < Integer.MAX_VALUE >> 1 ? maxSize << 1 : Integer.MAX_VALUE);
                        tempContent = new OneOf<>(ContentOneOfType.BLOCK_ITEM_LEAF, Bytes.fromBase64(baseString));
                    }
                    case "timestampLeaf" -> {
                        final String baseString = JsonTools.checkSize(
                                "timestamp_leaf",
                                kvPair.value().STRING().getText(),
                                maxSize < Integer.MAX_VALUE >> 1 ? maxSize << 1 : Integer.MAX_VALUE);
                        tempContent = new OneOf<>(ContentOneOfType.TIMESTAMP_LEAF, Bytes.fromBase64(baseString));
                    }
                    // Unrecognized keys are ignored unless strictMode is set.
                    default -> {
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }

            return new MerklePath(tempSiblings, tempNextPathIndex, tempContent);
        } catch (final Exception ex) {
            // Every failure is wrapped in a new ParseException, including a ParseException or
            // UnknownFieldException thrown in the loop and the NullPointerException from a null
            // root.
            throw new ParseException(ex);
        }
    }

    /** {@inheritDoc} */
    @Override
    @SuppressWarnings("StringConcatenationInLoop")
    public String toJSON(@NonNull final MerklePath data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // With inline set, the leading indent is left off the opening brace; the closing brace
        // always gets the indent.
        sb.append(inline ? "{\n" : indent + "{\n");
        final String childIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();

        // Fields at their defaults are omitted: an empty siblings list and a zero nextPathIndex
        // produce no line, and only the key for the content kind that is set is written.
        if (!data.siblings().isEmpty()) {
            fieldLines.add(JsonTools.arrayField(
                    childIndent,
                    "siblings",
                    SiblingNode.JSON,
                    data.siblings()));
        }
        if (data.nextPathIndex() != 0) {
            fieldLines.add(JsonTools.field("nextPathIndex", data.nextPathIndex()));
        }
        if (data.content().kind() == ContentOneOfType.HASH) {
            fieldLines.add(JsonTools.field("hash", data.hash()));
        }
        if (data.content().kind() == ContentOneOfType.STATE_ITEM_LEAF) {
            fieldLines.add(JsonTools.field("stateItemLeaf", data.stateItemLeaf()));
        }
        if (data.content().kind() == ContentOneOfType.BLOCK_ITEM_LEAF) {
            fieldLines.add(JsonTools.field("blockItemLeaf", data.blockItemLeaf()));
        }
        if (data.content().kind() == ContentOneOfType.TIMESTAMP_LEAF) {
            fieldLines.add(JsonTools.field("timestampLeaf", data.timestampLeaf()));
        }

        // Field lines are joined with a comma, a newline and the child indent. With no fields only
        // the braces remain, so indent "" with inline false gives "{\n}".
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
