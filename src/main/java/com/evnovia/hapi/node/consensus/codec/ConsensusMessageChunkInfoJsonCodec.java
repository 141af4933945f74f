/*
 * Converts ConsensusMessageChunkInfo to and from JSON. The parser reads initialTransactionID as a
 * nested object through TransactionID's JSON codec and reads total and number as integers. The
 * writer emits only the fields that are non-null or non-zero.
 */
package com.evnovia.hapi.node.consensus.codec;

import com.evnovia.hapi.node.base.TransactionID;
import com.evnovia.hapi.node.consensus.ConsensusMessageChunkInfo;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.JsonTools;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

public final class ConsensusMessageChunkInfoJsonCodec extends JsonCodec<ConsensusMessageChunkInfo> {
    /**
     * JSON PARSER
     */
    @Override
    @NonNull
    protected final ConsensusMessageChunkInfo parseImpl(
            @Nullable final JSONParser.ObjContext root, final boolean strictMode, int maxDepth, final int maxSize)
            throws com.evnovia.pbj.runtime.ParseException {
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            TransactionID temp_initialTransactionID = null;
            // An absent total or number stays 0. The writer omits zeros, so a zero round-trips as
            // a missing key.
            int temp_total = 0;
            int temp_number = 0;
            for (final var kvPair : root.pair()) {
                final var fieldName = JsonTools.toJsonFieldName(kvPair.STRING().getText());
                switch (fieldName) {
                    // The nested transaction ID is parsed with strict mode off and one less depth
                    // allowance.
                    case "initialTransactionID" -> temp_initialTransactionID = TransactionID.JSON.parse(
                            kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize);
                    // Integer fields are read straight from the value node rather than from a
                    // nested object.
                    case "total" -> temp_total = JsonTools.parseInteger(kvPair.value());
                    case "number" -> temp_number = JsonTools.parseInteger(kvPair.value());
                    default -> {
                        // Unknown keys are skipped unless strictMode is set, and the error then
                        // reports the raw key text.
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }
            return new ConsensusMessageChunkInfo(temp_initialTransactionID, temp_total, temp_number);
        } catch (final Exception ex) {
            // Any failure in the loop, including UnknownFieldException, surfaces as a
            // ParseException.
            throw new ParseException(ex);
        }
    }

    /**
     * JSON WRITER
     */
    @Override
    protected String toJSONImpl(@NonNull final ConsensusMessageChunkInfo data, String indent, boolean inline) {
        final var sb = new StringBuilder();
        sb.append(inline ? "{\n" : indent + "{\n");
        String childIndent = indent + "  ";
        List<String> fieldLines = new ArrayList<>();
        if (data.initialTransactionID() != null) {
            fieldLines.add(JsonTools.field(
                    childIndent, "initialTransactionID", TransactionID.JSON, data.initialTransactionID()));
        }
        // Zero values are left out, so total 0 with number 3 writes only the number line.
        if (data.total() != 0) {
            // No indent is passed here; these lines get their indentation from the childIndent
            // placed before the first line and inside the join separator.
            fieldLines.add(JsonTools.field("total", data.total()));
        }
        if (data.number() != 0) {
            fieldLines.add(JsonTools.field("number", data.number()));
        }
        // With no fields written the output is "{", a newline, the indent and "}".
        if (fieldLines.isEmpty() == false) {
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
