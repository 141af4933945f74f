/*
 * Converts MigrationWrappedHashes records to and from JSON. Parsing walks the key/value pairs of
 * an already parsed JSON object. Each recognised key overwrites a local that starts at the field
 * default (zero or Bytes.EMPTY), and those locals build the record at the end. Writing does the
 * reverse: it collects one line for each field that differs from its default, then wraps the lines
 * in braces indented from the given indent.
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

public final class MigrationWrappedHashesJsonCodec extends JsonCodec<MigrationWrappedHashes> {
    /**
     * JSON codec default constructor
     */
    public MigrationWrappedHashesJsonCodec() {}

    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    protected final MigrationWrappedHashes parseImpl(
            @Nullable final JSONParser.ObjContext root,
            final boolean strictMode,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        // A negative remaining depth is rejected before any pair is read, and this exception is
        // thrown outside the wrapping try.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        // Any failure in the body becomes a ParseException wrapping the cause. This includes
        // UnknownFieldException in strict mode and a NullPointerException from a null root at
        // root.pair().
        try {

            // Keys missing from the object leave these defaults in place. An empty object
            // therefore parses to zero and two empty byte values.
            long temp_block_number = 0L;
            Bytes temp_consensus_timestamp_hash = Bytes.EMPTY;
            Bytes temp_output_items_tree_root_hash = Bytes.EMPTY;
            for (final JSONParser.PairContext kvPair : root.pair()) {
                // If a key appears more than once, the later value overwrites the earlier one.
                switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                    case "blockNumber" -> temp_block_number = JsonTools.parseLong(kvPair.value());
                    // Base64 text is longer than the bytes it encodes, so the allowed text length
                    // is twice maxSize. It is capped to avoid int overflow: maxSize 1000 allows
                    // 2000 characters, while any maxSize of Integer.MAX_VALUE / 2 or more allows
                    // Integer.MAX_VALUE.
                    case "consensusTimestampHash" -> temp_consensus_timestamp_hash = Bytes.fromBase64(
                            JsonTools.checkSize("consensus_timestamp_hash", kvPair.value().STRING().getText(),
                                    (maxSize < (Integer.MAX_VALUE / 2)) ? maxSize * 2 : Integer.MAX_VALUE));
                    case "outputItemsTreeRootHash" -> temp_output_items_tree_root_hash = Bytes.fromBase64(
                            JsonTools.checkSize("output_items_tree_root_hash", kvPair.value().STRING().getText(),
                                    (maxSize < (Integer.MAX_VALUE / 2)) ? maxSize * 2 : Integer.MAX_VALUE));
                    // Unrecognised keys are silently dropped unless strictMode is set.
                    default -> {
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }
            return new MigrationWrappedHashes(temp_block_number,temp_consensus_timestamp_hash,temp_output_items_tree_root_hash);
        } catch (Exception ex) {
            throw new ParseException(ex);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected String toJSONImpl(
            @NonNull final MigrationWrappedHashes data, @NonNull final String indent, final boolean inline) {
        StringBuilder sb = new StringBuilder();
        // In inline mode the opening brace gets no indent prefix, but the closing brace is always
        // preceded by indent.
        sb.append(inline ? "{\n" : indent + "{\n");
        final String childIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();

        // Fields at their default are omitted, so a default record renders as just the two brace
        // lines.
        if (data.blockNumber() != 0L) fieldLines.add(JsonTools.field("blockNumber", data.blockNumber()));
        // A hash is written only if it is not the shared EMPTY instance, not null, and has a
        // length above zero.
        if (data.consensusTimestampHash() != Bytes.EMPTY && data.consensusTimestampHash() != null
                && data.consensusTimestampHash().length() > 0L)
            fieldLines.add(JsonTools.field("consensusTimestampHash", data.consensusTimestampHash()));
        if (data.outputItemsTreeRootHash() != Bytes.EMPTY && data.outputItemsTreeRootHash() != null
                && data.outputItemsTreeRootHash().length() > 0L)
            fieldLines.add(JsonTools.field("outputItemsTreeRootHash", data.outputItemsTreeRootHash()));
        // Joining with a comma and newline avoids a trailing comma. For example, indent "" with
        // two fields gives "{\n  a,\n  b\n}".
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join((",\n" + childIndent), fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
