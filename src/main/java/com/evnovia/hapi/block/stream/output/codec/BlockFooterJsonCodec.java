/*
 * Converts BlockFooter, which holds three hash byte fields, between JSON and the message.
 * parseImpl starts each hash as Bytes.EMPTY, replaces it with base64-decoded bytes when its
 * camelCase key appears, and builds the footer from the three values. toJSONImpl does the reverse
 * and emits only hashes with content, so an empty footer prints as "{", a newline and "}". Both
 * methods use the same three key names.
 */
package com.evnovia.hapi.block.stream.output.codec;

import com.evnovia.hapi.block.stream.output.BlockFooter;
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
 * JSON codec for {@link BlockFooter}.
 */
@SuppressWarnings("UnnecessaryLocalVariable")
public final class BlockFooterJsonCodec extends JsonCodec<BlockFooter> {

    @NonNull
    @Override
    protected final BlockFooter parseImpl(
            @Nullable JSONParser.ObjContext root,
            boolean strictMode,
            int maxDepth,
            int maxSize
    ) throws ParseException {
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }

        try {
            // Bytes.EMPTY is each hash's default, so a key missing from the JSON yields an empty
            // hash, not null.
            Bytes temp_previous_block_root_hash = Bytes.EMPTY;
            Bytes temp_root_hash_of_all_block_hashes_tree = Bytes.EMPTY;
            Bytes temp_start_of_block_state_root_hash = Bytes.EMPTY;
            for (final var kvPair : root.pair()) {
                // Keys go through JsonTools.toJsonFieldName before matching the camelCase cases.
                // If a key appears twice, the later value overwrites the earlier one.
                String fieldName = JsonTools.toJsonFieldName(kvPair.STRING().getText());
                switch (fieldName) {
                    case "previousBlockRootHash" -> {
                        // The base64 text may be up to twice maxSize characters long, since base64
                        // text is about four thirds of the decoded length. The guard keeps
                        // maxSize*2 from overflowing: maxSize 1000 allows 2000 characters, while
                        // any maxSize of Integer.MAX_VALUE/2 or more allows Integer.MAX_VALUE.
                        temp_previous_block_root_hash = Bytes.fromBase64(JsonTools.checkSize(
                                "previous_block_root_hash",
                                kvPair.value().STRING().getText(),
                                maxSize < Integer.MAX_VALUE/2 ? maxSize*2 : Integer.MAX_VALUE));

                    }
                    case "rootHashOfAllBlockHashesTree" -> {
                        temp_root_hash_of_all_block_hashes_tree = Bytes.fromBase64(JsonTools.checkSize(
                                "root_hash_of_all_block_hashes_tree",
                                kvPair.value().STRING().getText(),
                                maxSize < Integer.MAX_VALUE/2 ? maxSize*2 : Integer.MAX_VALUE));

                    }
                    case "startOfBlockStateRootHash" -> {
                        temp_start_of_block_state_root_hash = Bytes.fromBase64(JsonTools.checkSize(
                                "start_of_block_state_root_hash",
                                kvPair.value().STRING().getText(),
                                maxSize < Integer.MAX_VALUE/2 ? maxSize*2 : Integer.MAX_VALUE));

                    }
                    default -> {
                        // Unknown keys are ignored unless strictMode is set, in which case the raw
                        // key text is reported.
                        if (strictMode) throw new UnknownFieldException(kvPair.STRING().getText());
                    }
                }
            }

            return new BlockFooter (
                    temp_previous_block_root_hash,
                    temp_root_hash_of_all_block_hashes_tree,
                    temp_start_of_block_state_root_hash);

        } catch (Exception ex) {
            // Every exception from the block above, size and base64 failures included, is wrapped
            // in a new ParseException.
            throw new ParseException(ex);
        }
    }

    @Override
    protected String toJSONImpl(
            @NonNull final BlockFooter data,
            final String indent,
            final boolean inline
    ) {
        final var sb = new StringBuilder();
        sb.append(inline ? "{\n" : indent + "{\n");
        final var childIndent = indent + "  ";
        // a. Create a list to store each field
        final List<String> fieldLines = new ArrayList<>();
        // A hash is written only when it is not the shared EMPTY instance, not null and not
        // zero-length. The null test precedes length() in the && chain. Omitted hashes parse back
        // as Bytes.EMPTY, so the round trip keeps empty hashes empty.
        if ((data.previousBlockRootHash() != Bytes.EMPTY) && (data.previousBlockRootHash() != null) && (data.previousBlockRootHash().length() > 0L)) {
            fieldLines.add(JsonTools.field("previousBlockRootHash", data.previousBlockRootHash()));
        }
        if ((data.rootHashOfAllBlockHashesTree() != Bytes.EMPTY) && (data.rootHashOfAllBlockHashesTree() != null) && (data.rootHashOfAllBlockHashesTree().length() > 0L)) {
            fieldLines.add(JsonTools.field("rootHashOfAllBlockHashesTree", data.rootHashOfAllBlockHashesTree()));
        }
        if ((data.startOfBlockStateRootHash() != Bytes.EMPTY) && (data.startOfBlockStateRootHash() != null) && (data.startOfBlockStateRootHash().length() > 0L)) {
            fieldLines.add(JsonTools.field("startOfBlockStateRootHash", data.startOfBlockStateRootHash()));
        }

        // Field strings are joined with a comma, a newline and the child indent. With indent ""
        // and two hashes a and b, the output is "{\n  a,\n  b\n}".
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }

       
        // e. Append  closing parentheses with proper indentation
        sb.append(indent + "}");

        return sb.toString();
    }

}
