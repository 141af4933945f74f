/*
 * Converts RunningHashes records to and from JSON text. parseImpl walks the key/value pairs of an
 * already-parsed JSON object, decodes each of the four known hash fields from base64 into Bytes,
 * and builds the record, leaving any absent field as empty bytes. toJSONImpl goes the other way,
 * writing only the hash fields that hold at least one byte, one per indented line.
 */
package com.evnovia.hapi.node.state.blockrecords.codec;

import com.evnovia.hapi.node.state.blockrecords.RunningHashes;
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
 * JSON codec for RunningHashes.
 */
public final class RunningHashesJsonCodec extends JsonCodec<RunningHashes> {
    /**
     * {@inheritDoc}
     */
    @Override
    protected final @NonNull RunningHashes parseImpl(@Nullable final JSONParser.ObjContext root, boolean strictMode, final int maxDepth, final int maxSize)
            throws ParseException {
        // Fail fast if max depth is hit
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        // Every exception raised inside this block is turned into a ParseException by the catch at
        // the end, including failures in base64 decoding, size checks and unknown keys.
        try {
            // define all field values, temp variables before we build a record
            Bytes temp_running_hash = Bytes.EMPTY;
            // Starting each hash at Bytes.EMPTY means a key missing from the JSON yields an empty
            // hash in the record rather than null.
            Bytes temp_n_minus_1_running_hash = Bytes.EMPTY;
            Bytes temp_n_minus_2_running_hash = Bytes.EMPTY;
            Bytes temp_n_minus_3_running_hash = Bytes.EMPTY;
            // read fields from parsed JSON pairs
            for (final JSONParser.PairContext kvPair : root.pair()) {
                // Keys are matched in their camelCase JSON form. If a key appears twice, the later
                // value overwrites the earlier one.
                switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                case "runningHash": {
                    // Base64 text is longer than the bytes it decodes to, so the text is allowed
                    // twice maxSize characters. For example, maxSize 1000 allows 2000 characters.
                    // The ternary stops the doubling from overflowing: any maxSize of at least
                    // Integer.MAX_VALUE / 2 allows Integer.MAX_VALUE characters.
                    temp_running_hash = Bytes.fromBase64(JsonTools.checkSize("running_hash", kvPair.value().STRING().getText(), maxSize < Integer.MAX_VALUE / 2 ? maxSize *2 : Integer.MAX_VALUE));
                  }
                  break;
                case "nMinus1RunningHash": {
                    temp_n_minus_1_running_hash = Bytes.fromBase64(JsonTools.checkSize("n_minus_1_running_hash", kvPair.value().STRING().getText(), maxSize < Integer.MAX_VALUE / 2 ? maxSize *2 : Integer.MAX_VALUE));
                  }
                  break;
                case "nMinus2RunningHash": {
                    temp_n_minus_2_running_hash = Bytes.fromBase64(JsonTools.checkSize("n_minus_2_running_hash", kvPair.value().STRING().getText(), maxSize < Integer.MAX_VALUE / 2 ? maxSize *2 : Integer.MAX_VALUE));
                  }
                  break;
                case "nMinus3RunningHash": {
                    temp_n_minus_3_running_hash = Bytes.fromBase64(JsonTools.checkSize("n_minus_3_running_hash", kvPair.value().STRING().getText(), maxSize < Integer.MAX_VALUE / 2 ? maxSize *2 : Integer.MAX_VALUE));
                  }
                  break;
                default:
                    // Unknown keys are ignored unless strictMode is set.
                    if (strictMode) throw new UnknownFieldException(kvPair.STRING().getText());
                }
            }
            // build the final record
            return new RunningHashes(temp_running_hash, temp_n_minus_1_running_hash, temp_n_minus_2_running_hash, temp_n_minus_3_running_hash);
        } catch (Exception ex) {
            // Exceptions thrown on purpose above are wrapped here too, so the caller only ever
            // sees a ParseException.
            throw new ParseException(ex);
        }
    }

    @Override
    protected String toJSONImpl(final @NonNull RunningHashes data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // When inline is true, the caller has already positioned the brace, so no indent is
        // written before it.
        sb.append(inline ? "{\n" : indent + "{\n");
        // determine if we have any fields not default
        final String childIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();
        // The null check comes before length(), so a null hash is skipped instead of failing.
        // Empty hashes are left out, which keeps default values out of the output.
        if (data.runningHash() != Bytes.EMPTY && data.runningHash() != null && data.runningHash().length() >0) {
            fieldLines.add(JsonTools.field("runningHash", data.runningHash()));
        }
        if (data.nMinus1RunningHash() != Bytes.EMPTY && data.nMinus1RunningHash() != null && data.nMinus1RunningHash().length() >0) {
            fieldLines.add(JsonTools.field("nMinus1RunningHash", data.nMinus1RunningHash()));
        }
        if (data.nMinus2RunningHash() != Bytes.EMPTY && data.nMinus2RunningHash() != null && data.nMinus2RunningHash().length() >0) {
            fieldLines.add(JsonTools.field("nMinus2RunningHash", data.nMinus2RunningHash()));
        }
        if (data.nMinus3RunningHash() != Bytes.EMPTY && data.nMinus3RunningHash() != null && data.nMinus3RunningHash().length() >0) {
            fieldLines.add(JsonTools.field("nMinus3RunningHash", data.nMinus3RunningHash()));
        }
        // With no fields the result is just the braces, for example "{\n}" when indent is "".
        // Otherwise the lines are joined with a comma, a newline and childIndent.
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
