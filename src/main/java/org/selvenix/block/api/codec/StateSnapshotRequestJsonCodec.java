/*
 * Converts a snapshot request between JSON and the record. parseImpl walks the key/value pairs of
 * a parsed JSON object into the two field values, and toJSONImpl prints back only the fields that
 * differ from their defaults, one per indented line, so a default request prints as an empty
 * object.
 */
package org.selvenix.block.api.codec;

import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.JsonTools;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

import org.selvenix.block.api.StateSnapshotRequest;

public final class StateSnapshotRequestJsonCodec extends JsonCodec<StateSnapshotRequest> {
    /**
     * {@inheritDoc}
     */
    @NonNull
    @Override
    protected final StateSnapshotRequest parseImpl(@Nullable final JSONParser.ObjContext root, final boolean strictMode, final int maxDepth, final int maxSize)
        throws ParseException {
        // Checked before the try, so this ParseException reaches the caller unwrapped.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Keys absent from the JSON leave these defaults in place, and a key given twice keeps
            // its last value.
            long temp_last_block_number = 0L;
            boolean temp_retrieve_latest = false;
            for (JSONParser.PairContext kvPair: root.pair()) {
                switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                    case "lastBlockNumber" -> {
                        temp_last_block_number = JsonTools.parseLong(kvPair.value());
                    }
                    case "retrieveLatest" -> {
                        temp_retrieve_latest = JsonTools.parseBoolean(kvPair.value());
                    }
                    default -> {
                        // Unknown keys are skipped unless strict, and the UnknownFieldException
                        // thrown here is wrapped by the catch below into a ParseException.
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }
            return new StateSnapshotRequest(temp_last_block_number, temp_retrieve_latest);
        } catch (final Exception ex) {
            // Wrap any exception as a parse exception, as this is our catch all wrapper for parsing
            throw new ParseException(ex);
        }
    }

    
    /**
     * {@inheritDoc}
     */
    @Override
    protected String toJSONImpl(@NonNull StateSnapshotRequest data, String indent, boolean inline) {

        // For nested types indent needs to increase
        StringBuilder sb = new StringBuilder();
        // Inline output follows text already on the line, so the opening brace gets no indent.
        sb.append(inline ? "{\n" : indent + "{\n");
        final String childIndent = indent + "  ";
        // Only non-default values are added, so lastBlockNumber 0 with retrieveLatest true yields
        // a single line.
        final List<String> fieldLines = new ArrayList<>();

        // Field last_block_number in the message STATE_SNAPSHOT_REQUEST
        if (data.lastBlockNumber() != 0L) {
            fieldLines.add(JsonTools.field("lastBlockNumber", data.lastBlockNumber()));
        }

        // Field retrieve_latest in the message STATE_SNAPSHOT_REQUEST
        if (data.retrieveLatest()) {
            fieldLines.add(JsonTools.field("retrieveLatest", data.retrieveLatest()));
        }

        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            // The first line gets its indent from the previous append, and each later line gets it
            // after the comma and newline.
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        // With no fields set, the output is the opening brace, a newline, then the indent and the
        // closing brace.
        sb.append(indent + "}");
        return sb.toString();
    }
}
