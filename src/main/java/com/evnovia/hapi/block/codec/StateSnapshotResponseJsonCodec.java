/*
 * Converts a StateSnapshotResponse to and from JSON with the keys status, lastBlockNumber and
 * snapshotReference. parse reads each key/value pair of the object into local defaults and builds
 * the record at the end. toJSON lists only non-default fields, writing status by its proto name.
 */
package com.evnovia.hapi.block.codec;

import com.evnovia.hapi.block.StateSnapshotResponse;
import com.evnovia.hapi.block.StateSnapshotResponseCode;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.JsonTools;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * Single file containing all the core codec methods for the
 * {@code StateSnapshotResponse} message.
 */
public final class StateSnapshotResponseJsonCodec extends JsonCodec<StateSnapshotResponse>  { 
    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    public StateSnapshotResponse parse(@Nullable final JSONParser.ObjContext objContext, final boolean strictMode, final int maxDepth) throws ParseException {
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {

            // These defaults are used for absent keys: status ordinal 0, block number 0 and an
            // empty reference.
            StateSnapshotResponseCode status = StateSnapshotResponseCode.fromProtobufOrdinal(0);
            long lastBlockNumber = 0L;
            String snapshotReference = "";

            for (JSONParser.PairContext pairCtx : objContext.pair()) {
                switch (pairCtx.STRING().getText()) {
                    // status is read from the value's string token and mapped through fromString,
                    // and snapshotReference's raw token is passed through JsonTools.unescape.
                    case "status" -> status = StateSnapshotResponseCode.fromString(pairCtx.value().STRING().getText());
                    case "lastBlockNumber" -> lastBlockNumber = JsonTools.parseLong(pairCtx.value());
                    case "snapshotReference" -> snapshotReference = JsonTools.unescape(pairCtx.value().STRING().getText());
                    default -> {
                        if (strictMode) {
                            throw new UnknownFieldException(pairCtx.STRING().getText());
                        }
                    }
                }
            }

            return new StateSnapshotResponse(status, lastBlockNumber, snapshotReference);
        } catch (final Exception e) {
            // Any failure, including strict-mode unknown keys, surfaces as a ParseException
            // wrapping the cause.
            throw new ParseException(e);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toJSON(@NonNull final StateSnapshotResponse data, String indent, boolean inline) {
        final StringBuilder sb = new StringBuilder();

        sb.append(inline ? "{\n" : indent + "{\n");
        final String fieldIndent = indent+"  ";

        final List<String> fieldValues = new ArrayList<>();

        // Comparing with the ordinal-0 constant keeps a default status out of the output,
        // mirroring parse's default.
        if (data.status() != StateSnapshotResponseCode.fromProtobufOrdinal(0)) {
            fieldValues.add(JsonTools.field("status", data.status().protoName()));
        }

        if (data.lastBlockNumber() != 0L) {
            fieldValues.add(JsonTools.field("lastBlockNumber", data.lastBlockNumber()));
        }

        // An empty reference counts as a default and is left out.
        if (!"".equals(data.snapshotReference())) {
            fieldValues.add(JsonTools.field("snapshotReference", data.snapshotReference()));
        }

        // With no non-default fields, the output is just the opening and closing braces.
        if(!fieldValues.isEmpty()) {
            sb.append(fieldIndent);
            sb.append(String.join(",\n"+fieldIndent, fieldValues));
            sb.append("\n");
        }
        sb.append(indent+"}");
        return sb.toString();
    }
}
