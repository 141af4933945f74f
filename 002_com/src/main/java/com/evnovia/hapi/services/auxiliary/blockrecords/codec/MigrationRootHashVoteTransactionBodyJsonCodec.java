package com.evnovia.hapi.services.auxiliary.blockrecords.codec;

import com.evnovia.hapi.services.auxiliary.blockrecords.MigrationRootHashVoteTransactionBody;
import com.evnovia.hapi.services.auxiliary.blockrecords.schema.MigrationRootHashVoteTransactionBodySchema;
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

/**
 * Converts MigrationRootHashVoteTransactionBody to and from JSON, using camel-case keys and base64
 * text for byte fields, and leaving out fields that hold their default value.
 */
public final class MigrationRootHashVoteTransactionBodyJsonCodec implements JsonCodec<MigrationRootHashVoteTransactionBody> {
    /**
      * Parses a JSON object into a MigrationRootHashVoteTransactionBody
      *
      * @param root    The JSON object to parse
      * @param strictMode When true throw if unknown fields are found
      * @param maxDepth The maximum depth of the object that is supported. Exceeding this results in ParseException
      * @param maxSize The maximum amount of input we are willing to parse. Larger values throw ParseException
      * @return a MigrationRootHashVoteTransactionBody
      * @throws ParseException If the JSON was invalid or didn't match the specification for this object.
     */
    @NonNull
    @Override
    public MigrationRootHashVoteTransactionBody parse(@Nullable JSONParser.ObjContext root, boolean strictMode, int maxDepth, int maxSize) throws ParseException {
        // Checked before any key is read, so a negative depth fails even for an empty object.
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            // Fields absent from the JSON keep these defaults: empty bytes, an empty list and
            // zero.
            Bytes previousWrappedRecordBlockRootHash = Bytes.EMPTY;
            List<Bytes> wrappedIntermediatePreviousBlockRootHashes = Collections.emptyList();
            long wrappedIntermediateBlockRootsLeafCount = 0L;
            for (JSONParser.PairContext kvPair: root.pair()) {
                // Keys are normalized before matching. If a key appears twice, the last value is
                // kept.
                switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                    case "previousWrappedRecordBlockRootHash" -> {
                        // Base64 text is longer than the bytes it encodes, so the string limit is
                        // twice maxSize, e.g. 2000 characters for maxSize 1000. From
                        // Integer.MAX_VALUE/2 upward it is pinned at Integer.MAX_VALUE so the
                        // doubling cannot overflow an int.
                        previousWrappedRecordBlockRootHash = Bytes.fromBase64(JsonTools.checkSize(
                    "previous_wrapped_record_block_root_hash", kvPair.value().STRING().getText(),
                                maxSize < Integer.MAX_VALUE/2 ? maxSize*2 : Integer.MAX_VALUE));
                    }
                    case "wrappedIntermediatePreviousBlockRootHashes" -> {
                        // The element count is capped at maxSize, and each element's text has the
                        // same doubled limit as the single hash.
                        wrappedIntermediatePreviousBlockRootHashes =
                                JsonTools.checkSize("wrapped_intermediate_previous_block_root_hashes", kvPair.value().arr().value(), maxSize)
                                        .stream()
                                        .map(v -> Bytes.fromBase64(JsonTools.checkSize("wrapped_intermediate_previous_block_root_hashes", v.STRING().getText(),
                                                        maxSize < Integer.MAX_VALUE/2 ? maxSize*2 : Integer.MAX_VALUE)))
                                        .toList();
                    }
                    case "wrappedIntermediateBlockRootsLeafCount" -> {
                        wrappedIntermediateBlockRootsLeafCount = JsonTools.parseLong(kvPair.value());
                    }
                    default -> {
                        // Outside strict mode, unknown keys are ignored.
                        if (strictMode) throw new UnknownFieldException(kvPair.STRING().getText());
                    }
                }
            }
            return new MigrationRootHashVoteTransactionBody(previousWrappedRecordBlockRootHash, wrappedIntermediatePreviousBlockRootHashes, wrappedIntermediateBlockRootsLeafCount);
        } catch (final Exception ex) {
            // Every failure, including an unknown key in strict mode, surfaces as a
            // ParseException.
            throw new ParseException(ex);
        }
    }

    /**
      * Writes to a JSON string from the given object.
      *
      * @param data The object to write as JSON. Cannot be null.
      * @param indent The prefix for each new line of JSON
      * @return The JSON
     */
    @Override
    public String toJSON(@NonNull final MigrationRootHashVoteTransactionBody data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // When inline, no indent is added before the opening brace. The closing brace always gets
        // the indent.
        sb.append(inline ? "{\n" : indent + "{\n");
        final String conIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();
        // Empty bytes are left out, matching the parse default.
        if (data.previousWrappedRecordBlockRootHash() != Bytes.EMPTY && data.previousWrappedRecordBlockRootHash() != null && data.previousWrappedRecordBlockRootHash().length() > 0) {
            fieldLines.add(JsonTools.field("previousWrappedRecordBlockRootHash", data.previousWrappedRecordBlockRootHash()));
        }
        if (!data.wrappedIntermediatePreviousBlockRootHashes().isEmpty()) {
            fieldLines.add(JsonTools.arrayField("wrappedIntermediatePreviousBlockRootHashes",
                MigrationRootHashVoteTransactionBodySchema.WRAPPED_INTERMEDIATE_PREVIOUS_BLOCK_ROOT_HASHES, data.wrappedIntermediatePreviousBlockRootHashes()));
        }
        if (data.wrappedIntermediateBlockRootsLeafCount() != 0L) {
            fieldLines.add(JsonTools.field("wrappedIntermediateBlockRootsLeafCount", data.wrappedIntermediateBlockRootsLeafCount()));
        }
        if (!fieldLines.isEmpty()) {
        	sb.append(conIndent);
            // Joining puts a comma between fields and none after the last. With no fields, the
            // output is just the two braces.
            sb.append(String.join(",\n" + conIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent);
        sb.append("}");
        return sb.toString();
    }
}
