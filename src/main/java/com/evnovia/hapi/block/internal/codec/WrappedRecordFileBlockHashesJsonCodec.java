/*
 * Converts a record holding a block number and two hashes between a JSON object tree and JSON
 * text. Parsing starts each field at its zero value, meaning 0 or empty bytes. The number is read
 * with JsonTools.parseLong and the hashes are decoded from base64 strings, and a repeated key
 * overwrites the earlier value. Writing leaves out fields still at their zero value, so a record
 * with all defaults prints as an object with no fields.
 */
package com.evnovia.hapi.block.internal.codec;

import com.evnovia.hapi.block.internal.WrappedRecordFileBlockHashes;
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

public final class WrappedRecordFileBlockHashesJsonCodec extends JsonCodec<WrappedRecordFileBlockHashes> {

    @Override
    @NonNull
    protected final WrappedRecordFileBlockHashes parseImpl(
            @Nullable JSONParser.ObjContext root,
            final boolean strictMode,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        // maxDepth counts the nesting levels still allowed, so a negative value means the caller's
        // limit was exceeded.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {

            // These defaults remain whenever the matching key is absent from the JSON object.
            long temp_block_number = 0L;

            Bytes temp_consensus_timestamp_hash = Bytes.EMPTY;

            Bytes temp_output_items_tree_root_hash = Bytes.EMPTY;

            for (JSONParser.PairContext kvPair : root.pair()) {
                switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                    case "blockNumber" -> temp_block_number = JsonTools.parseLong(kvPair.value());

                    // The size check applies to the base64 text, which is longer than the decoded
                    // bytes, so the limit is doubled. The guard keeps maxSize * 2 within int
                    // range; for example, a maxSize of 2,000,000,000 exceeds Integer.MAX_VALUE / 2
                    // and gets Integer.MAX_VALUE.
                    case "consensusTimestampHash" -> temp_consensus_timestamp_hash =
                            Bytes.fromBase64(JsonTools.checkSize(
                                    "consensus_timestamp_hash",
                                    kvPair.value().STRING().getText(),
                                    (maxSize < Integer.MAX_VALUE / 2) ? maxSize * 2 : Integer.MAX_VALUE));

                    case "outputItemsTreeRootHash" -> temp_output_items_tree_root_hash =
                            Bytes.fromBase64(JsonTools.checkSize(
                                    "output_items_tree_root_hash",
                                    kvPair.value().STRING().getText(),
                                    (maxSize < Integer.MAX_VALUE / 2) ? maxSize * 2 : Integer.MAX_VALUE));

                    // Unknown keys fail only in strict mode and are otherwise skipped.
                    default -> {
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }

            return new WrappedRecordFileBlockHashes(
                    temp_block_number,
                    temp_consensus_timestamp_hash,
                    temp_output_items_tree_root_hash);
        } catch (Exception ex) {
            // Every failure is rewrapped as a ParseException, including the strict-mode
            // UnknownFieldException and base64 decoding errors.
            throw new ParseException(ex);
        }
    }

    @Override
    protected String toJSONImpl(
        @NonNull WrappedRecordFileBlockHashes data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        sb.append(inline ? "{\n" : indent + "{\n");
        final String childIndent = indent + "  ";

        final List<String> fieldLines = new ArrayList<>();

        // A block number of 0 is omitted; parsing the output restores it through the default.
        if (data.blockNumber() != 0L) {
            fieldLines.add(JsonTools.field("blockNumber", data.blockNumber()));
        }

        // The identity test against Bytes.EMPTY only catches that shared instance, so null and any
        // other zero-length Bytes are also treated as absent.
        if (data.consensusTimestampHash() != Bytes.EMPTY
                && data.consensusTimestampHash() != null
                && data.consensusTimestampHash().length() > 0) {
            fieldLines.add(JsonTools.field("consensusTimestampHash", data.consensusTimestampHash()));
        }

        if (data.outputItemsTreeRootHash() != Bytes.EMPTY
                && data.outputItemsTreeRootHash() != null
                && data.outputItemsTreeRootHash().length() > 0) {
            fieldLines.add(JsonTools.field("outputItemsTreeRootHash", data.outputItemsTreeRootHash()));
        }

        // Joining with ",\n" plus the child indent leaves no trailing comma after the last field.
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }

        sb.append(indent + "}");
        return sb.toString();
    }
}
