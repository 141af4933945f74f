/*
 * Converts WrappedRecordFileBlockHashes, a block number plus two hash byte fields, to and from
 * JSON. parse starts from zero and empty bytes, overwrites a field for each recognized key and
 * builds the record at the end. toJSON emits only fields that differ from those defaults, so an
 * all-default record is written as an empty object.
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

public final class WrappedRecordFileBlockHashesJsonCodec implements JsonCodec<WrappedRecordFileBlockHashes> {
    @Override
    @NonNull
    public WrappedRecordFileBlockHashes parse(@Nullable final JSONParser.ObjContext root, final boolean strictMode, final int maxDepth, final int maxSize) throws ParseException {
        // This type has no nested messages, so maxDepth is only checked here and is not passed
        // down.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            long blockNumber = 0L;
            Bytes consensusTimestampHash = Bytes.EMPTY;
            Bytes outputItemsTreeRootHash = Bytes.EMPTY;
            // A later key replaces an earlier one with the same name; unknown keys throw only in
            // strict mode.
            for (final JSONParser.PairContext kvPair: root.pair()) {
                final String jsonName = JsonTools.toJsonFieldName(kvPair.STRING().getText());
                switch (jsonName) {
                    // The block number is read with JsonTools.parseLong and has no size check.
                    case "blockNumber" -> blockNumber = JsonTools.parseLong(kvPair.value());
                    // Hashes arrive as base64 text. The cap on text length is twice maxSize, which
                    // leaves room for base64 turning 3 bytes into 4 characters. It falls back to
                    // Integer.MAX_VALUE when doubling would overflow: maxSize 1000 caps the text
                    // at 2000 characters, while maxSize 1,500,000,000 caps it at
                    // Integer.MAX_VALUE.
                    case "consensusTimestampHash" -> consensusTimestampHash = Bytes.fromBase64(JsonTools.checkSize("consensus_timestamp_hash", kvPair.value().STRING().getText(), maxSize < Integer.MAX_VALUE / 2 ? maxSize * 2 : Integer.MAX_VALUE));
                    case "outputItemsTreeRootHash" -> outputItemsTreeRootHash = Bytes.fromBase64(JsonTools.checkSize("output_items_tree_root_hash", kvPair.value().STRING().getText(), maxSize < Integer.MAX_VALUE / 2 ? maxSize * 2 : Integer.MAX_VALUE));
                    default -> {
                        if(strictMode){
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }
            return new WrappedRecordFileBlockHashes(blockNumber, consensusTimestampHash, outputItemsTreeRootHash);
        } catch (final Exception ex){
            // Every failure, including a failed size check or bad base64, is wrapped in a new
            // ParseException.
            throw new ParseException(ex);
        }
    }

    @Override
    public String toJSON(@NonNull WrappedRecordFileBlockHashes data, String indent, boolean inline) {
        StringBuilder sb = new StringBuilder();
        sb.append(inline ? "{\n" : indent + "{\n");
        String childIndent = indent +"  ";
        List<String> fieldLines = new ArrayList<>();
        // Default values are left out: a zero block number, and a hash that is the EMPTY instance,
        // null or zero length. The null check runs before length() is called.
        if (data.blockNumber() != 0) {
            fieldLines.add(JsonTools.field("blockNumber", data.blockNumber()));
        }
        if (data.consensusTimestampHash() != Bytes.EMPTY && data.consensusTimestampHash() != null && data.consensusTimestampHash().length() > 0) {
            fieldLines.add(JsonTools.field("consensusTimestampHash", data.consensusTimestampHash()));
        }
        if (data.outputItemsTreeRootHash() != Bytes.EMPTY && data.outputItemsTreeRootHash() != null && data.outputItemsTreeRootHash().length() > 0) {
            fieldLines.add(JsonTools.field("outputItemsTreeRootHash", data.outputItemsTreeRootHash()));
        }
        // With no fields, the output is just the braces; for example, indent "" with inline false
        // gives an opening brace, a newline and a closing brace.
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
