/*
 * Converts a MigrationWrappedHashes record to and from JSON. parse walks the key/value pairs of an
 * already-parsed JSON object, fills three local defaults and builds the record once all pairs are
 * read. toJSON writes back only the fields that differ from those defaults. The two hash fields
 * travel as base64 text and the block number goes through JsonTools' long handling.
 */
package com.evnovia.hapi.node.state.blockrecords.codec;

import com.evnovia.hapi.node.state.blockrecords.MigrationWrappedHashes;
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

/** JSON Codec for {@link MigrationWrappedHashes} */
public final class MigrationWrappedHashesJsonCodec implements JsonCodec<MigrationWrappedHashes> {
    @NonNull
    @Override
    public MigrationWrappedHashes parse(
            @Nullable final JSONParser.ObjContext root, final boolean strictMode, final int maxDepth, final int maxSize)
            throws ParseException {
        // Checked before any work, so a caller that has used up its depth budget fails even for an
        // empty object.
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            // Keys that are absent keep these defaults of zero and empty bytes; a key that appears
            // twice keeps its last value.
            long temp_block_number = 0;
            Bytes temp_consensus_timestamp_hash = Bytes.EMPTY;
            Bytes temp_output_items_tree_root_hash = Bytes.EMPTY;
            for (final JSONParser.PairContext kvPair : root.pair()) {
                // The raw key is passed through toJsonFieldName before it is matched against the
                // camelCase names below.
                final String fieldName = JsonTools.toJsonFieldName(kvPair.STRING().getText());
                switch (fieldName) {
                    case "blockNumber" -> temp_block_number = JsonTools.parseLong(kvPair.value());
                    // The text limit is twice maxSize because base64 text is longer than the bytes
                    // it encodes; for example, maxSize 1000 allows 2000 characters. From
                    // 1073741823 up, doubling would overflow int, so the limit is
                    // Integer.MAX_VALUE instead.
                    case "consensusTimestampHash" -> temp_consensus_timestamp_hash = Bytes.fromBase64(JsonTools.checkSize(
                            "consensus_timestamp_hash", kvPair.value().STRING().getText(), maxSize < 1073741823 ? maxSize * 2 : Integer.MAX_VALUE));
                    case "outputItemsTreeRootHash" -> temp_output_items_tree_root_hash = Bytes.fromBase64(JsonTools.checkSize(
                            "output_items_tree_root_hash", kvPair.value().STRING().getText(), maxSize < 1073741823 ? maxSize * 2 : Integer.MAX_VALUE));
                    default -> {
                        // Without strict mode, unknown keys are ignored.
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }

            return new MigrationWrappedHashes(
                    temp_block_number,
                    temp_consensus_timestamp_hash,
                    temp_output_items_tree_root_hash);
        } catch (Exception ex) {
            // Every failure, including an unknown key in strict mode, reaches the caller as a new
            // ParseException wrapping the cause.
            throw new ParseException(ex);
        }
    }

    @Override
    public String toJSON(@NonNull final MigrationWrappedHashes data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // When inline, the opening brace follows the caller's text with no indent, while the
        // closing brace is always indented.
        sb.append(inline ? "{\n" : indent + "{\n");
        final var childIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();
        // Default values are omitted, so a record with block number 0 and empty hashes renders as
        // the opening brace line followed by the indent and the closing brace.
        if (data.blockNumber() != 0) fieldLines.add(JsonTools.field("blockNumber", data.blockNumber()));
        // Empty hashes are dropped both by the identity check against Bytes.EMPTY and by the
        // length check; the null check guards the length call.
        if(data.consensusTimestampHash() != Bytes.EMPTY && data.consensusTimestampHash() != null) {
            if(data.consensusTimestampHash().length() > 0) fieldLines.add(JsonTools.field("consensusTimestampHash", data.consensusTimestampHash()));
        }
        if(data.outputItemsTreeRootHash() != Bytes.EMPTY && data.outputItemsTreeRootHash() != null) {
            if(data.outputItemsTreeRootHash().length() > 0) fieldLines.add(JsonTools.field("outputItemsTreeRootHash", data.outputItemsTreeRootHash()));
        }
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            // Fields are joined by a comma, a newline and the child indent; for example, with
            // indent "" and only a block number set, the output is "{", a newline, two spaces,
            // that field, a newline and "}".
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
