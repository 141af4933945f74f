/*
 * Converts a snapshot response between JSON and the record. parseImpl reads status from a string
 * value, lastBlockNumber as a long and snapshotReference as a size-checked, unescaped string, and
 * any missing key keeps its default. toJSONImpl writes back only the fields that differ from those
 * defaults, one per indented line inside braces.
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

import org.selvenix.block.api.StateSnapshotResponse;

public final class StateSnapshotResponseJsonCodec extends JsonCodec<StateSnapshotResponse> {
    /**
     * {@inheritDoc}
     */
    @NonNull
    @Override
    protected final StateSnapshotResponse parseImpl(@Nullable final JSONParser.ObjContext root, final boolean strictMode, final int maxDepth, final int maxSize)
        throws ParseException {
        // Checked before the try, so this ParseException reaches the caller unwrapped.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // The status default is the code with protobuf ordinal 0, the same value toJSONImpl
            // treats as unset and omits.
            StateSnapshotResponse.Code temp_status = StateSnapshotResponse.Code.fromProtobufOrdinal(0);
            long temp_last_block_number = 0L;
            String temp_snapshot_reference = "";
            for (JSONParser.PairContext kvPair: root.pair()) {
                // Keys are normalized with toJsonFieldName before they are matched against the
                // camel-case names, and a repeated key keeps its last value.
                switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                    case "status" -> {
                        temp_status = StateSnapshotResponse.Code.fromString(kvPair.value().STRING().getText());
                    }
                    case "lastBlockNumber" -> {
                        temp_last_block_number = JsonTools.parseLong(kvPair.value());
                    }
                    case "snapshotReference" -> {
                        // The raw text is checked against maxSize under the proto field name
                        // before it is unescaped, and a value without a string token passes null
                        // to that check.
                        temp_snapshot_reference = JsonTools.unescape(
                            JsonTools.checkSize(
                                "snapshot_reference",
                                kvPair.value().STRING() == null ? null
                                                                : kvPair.value().STRING().getText(), maxSize));
                    }
                    default -> {
                        // Unknown keys are skipped unless strict, and the exception thrown here is
                        // wrapped by the catch below into a ParseException.
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }
            return new StateSnapshotResponse(temp_status, temp_last_block_number, temp_snapshot_reference);
        } catch (final Exception ex) {
            // Wrap any exception as a parse exception, as this is our catch all wrapper for parsing
            throw new ParseException(ex);
        }
    }

    
    /**
     * {@inheritDoc}
     */
    @Override
    protected String toJSONImpl(@NonNull StateSnapshotResponse data, String indent, boolean inline) {

        // For nested types indent needs to increase
        StringBuilder sb = new StringBuilder();
        // Inline output follows text already on the line, so the opening brace gets no indent.
        sb.append(inline ? "{\n" : indent + "{\n");
        final String childIndent = indent + "  ";
        // Each field is added only when it differs from its default: a status other than the
        // ordinal-0 code, a non-zero block number, or a non-null, non-empty reference.
        final List<String> fieldLines = new ArrayList<>();

        // Field status in the message STATE_SNAPSHOT_RESPONSE
        if (data.status() != StateSnapshotResponse.Code.fromProtobufOrdinal(0)) {
            // Status goes out as a JSON string holding its protoName, and parseImpl reads status
            // back from a string token.
            fieldLines.add(JsonTools.field("status", data.status().protoName()));
        }

        // Field last_block_number in the message STATE_SNAPSHOT_RESPONSE
        if (data.lastBlockNumber() != 0L) {
            fieldLines.add(JsonTools.field("lastBlockNumber", data.lastBlockNumber()));
        }

        // Field snapshot_reference in the message STATE_SNAPSHOT_RESPONSE
        if ((data.snapshotReference() != null) && !data.snapshotReference().isEmpty()) {
            fieldLines.add(JsonTools.field("snapshotReference", data.snapshotReference()));
        }

        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            // When status and lastBlockNumber are set, this gives two lines: the first is indented
            // by the previous append, the second comes after the comma, newline and child indent.
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        // With no fields set, the output is the opening brace, a newline, then the indent and the
        // closing brace.
        sb.append(indent + "}");
        return sb.toString();
    }
}
