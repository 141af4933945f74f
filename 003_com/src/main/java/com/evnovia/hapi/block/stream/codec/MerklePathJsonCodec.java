package com.evnovia.hapi.block.stream.codec;

import com.evnovia.hapi.block.stream.MerklePath;
import com.evnovia.hapi.block.stream.MerklePath.ContentOneOfType;
import com.evnovia.hapi.block.stream.SiblingNode;
import com.evnovia.hapi.node.state.blockstream.MerkleLeaf;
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

/**
 * JSON codec for MerklePath. Object keys are the camelCase field names, and keys not in the switch
 * are ignored unless strictMode is set.
 */
public final class MerklePathJsonCodec implements JsonCodec<MerklePath> {
    /**
     * Shared marker for "no content set". It is used as the default so a path without a leaf or
     * hash allocates nothing.
     */
    public static final OneOf<ContentOneOfType> CONTENT_UNSET = new OneOf<>(ContentOneOfType.UNSET, null);

    /**
     * Parses an instance of MerklePath from a JSON object.
     *
     * @param root the root JSON object
     * @param strictMode  If true, any tag in the input stream outside of the tags known in the schema will result in an
     *                    exception. If false, the value will be silently ignored.
     * @param maxDepth A guard against a stack overflow from a input which might be deeply nested
     * @param maxSize the maximum size of the object. If the object exceeds this size, a ParseException is thrown.
     * @return the parsed MerklePath
     * @throws ParseException If the parsing fails or the object size exceeds the maxSize.
     */
    @Override
    @NonNull
    public MerklePath parse(
            @Nullable final JSONParser.ObjContext root,
            final boolean strictMode,
            final int maxDepth,  final int maxSize)
            throws ParseException {
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // struct object holding the incremental state as we parse,
            // initialized at default values, and object references, if any, are null
            OneOf<ContentOneOfType> temp_content = CONTENT_UNSET;
            List<SiblingNode> temp_siblings = Collections.emptyList();
            int temp_nextPathIndex = 0;
            // root is marked nullable, but a null root fails here with a NullPointerException,
            // which is rethrown wrapped in a ParseException.
            for (final JSONParser.PairContext kvPair: root.pair()) {
                switch (kvPair.STRING().getText()) {
                    // leaf and hash share one oneof, so whichever key comes later in the object
                    // replaces the earlier one. The nested leaf is always parsed non-strict,
                    // whatever strictMode is.
                    case "leaf" -> temp_content = new OneOf<>(ContentOneOfType.LEAF,
                                        MerkleLeaf.JSON.parse((JSONParser.ObjContext)kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                                                false, maxDepth - 1, maxSize));
                    // Base64 text is about 4/3 of the decoded size, so the text limit is twice
                    // maxSize, e.g. 2000 characters for maxSize 1000. The cap applies only once
                    // doubling maxSize would overflow an int.
                    case "hash" -> temp_content = new OneOf<>(ContentOneOfType.HASH,
                                        Bytes.fromBase64(JsonTools.checkSize("hash", kvPair.value().STRING().getText(),
                                        // buffers use an int, so we can't go bigger than Integer.MAX_VALUE
                                        maxSize < 1073741823 ? maxSize*2 : Integer.MAX_VALUE)));
                    // Here maxSize bounds the number of array elements, not bytes.
                    case "siblings" -> temp_siblings = JsonTools.parseObjArray(JsonTools.checkSize("siblings", kvPair.value().arr().value(), maxSize), SiblingNode.JSON, maxDepth -1, maxSize);
                    case "nextPathIndex" -> temp_nextPathIndex = JsonTools.parseInteger(kvPair.value());
                    default -> {
                        if (strictMode) throw new UnknownFieldException(kvPair.STRING().getText());
                    }
                }
            }
            // build result object just passing in the fields, we do not need to check for nulls as we have defaults
            return new MerklePath(temp_content, temp_siblings, temp_nextPathIndex);
        } catch (Exception ex ) {
            // Every failure is wrapped in a new ParseException, including a ParseException from a
            // nested parse and an UnknownFieldException.
            throw new ParseException(ex);
        }
    }

    /**
     * Converts a MerklePath object to a JSON string.
     *
     * @param data the instance to write
     * @param indent the indentation to use
     * @param inline the inline flag
     * @return the JSON string
     */
    @Override
    public String toJSON(@NonNull final MerklePath data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // inline drops the indent from the opening brace only; the closing brace is always
        // indented.
        sb.append(inline ? "{\n" : indent + "{\n");
        String childIndent = indent + "  ";
        List<String> fieldLines = new ArrayList<>();
        // Only the set oneof alternative is written, and UNSET writes neither key.
        if (data.content().kind() == ContentOneOfType.LEAF)
            fieldLines.add(JsonTools.field(childIndent, "leaf", MerkleLeaf.JSON, data.leaf()));
        if (data.content().kind() == ContentOneOfType.HASH)
            fieldLines.add(JsonTools.field("hash", data.hash()));
        // Default values (an empty list, a zero index) are left out, so an all-default path prints
        // only the braces.
        if (!data.siblings().isEmpty())
            fieldLines.add(JsonTools.arrayField(childIndent, "siblings", SiblingNode.JSON, data.siblings()));
        if (data.nextPathIndex() != 0)
            fieldLines.add(JsonTools.field("nextPathIndex", data.nextPathIndex()));
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
