/*
 * Converts a StateSnapshotRequest to and from JSON using the camelCase keys lastBlockNumber and
 * retrieveLatest. parse walks the object's key/value pairs into local defaults. toJSON writes only
 * fields that differ from their defaults, so a default record comes out as an empty object.
 */
package com.evnovia.hapi.block.codec;

import com.evnovia.hapi.block.StateSnapshotRequest;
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
 * {@code StateSnapshotRequest} message.
 */
public final class StateSnapshotRequestJsonCodec extends JsonCodec<StateSnapshotRequest> {
    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    public StateSnapshotRequest parse(@Nullable final JSONParser.ObjContext objContext, final boolean strictMode, final int maxDepth) throws ParseException {
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {

            // Keys missing from the JSON leave these defaults in the record, and a key given twice
            // keeps its last value.
            long lastBlockNumber = 0L;
            boolean retrieveLatest = false;

            for (JSONParser.PairContext pairCtx : objContext.pair()) {
                switch (pairCtx.STRING().getText()) {
                    case "lastBlockNumber" -> lastBlockNumber = JsonTools.parseLong(pairCtx.value());
                    case "retrieveLatest" -> retrieveLatest = JsonTools.parseBoolean(pairCtx.value());
                    // Lenient mode drops unknown keys without notice; strict mode fails on the
                    // first one.
                    default -> {
                        if (strictMode) {
                            throw new UnknownFieldException(pairCtx.STRING().getText());
                        }
                    }
                }
            }

            return new StateSnapshotRequest(lastBlockNumber, retrieveLatest);
        } catch (final Exception e) {
            // Every failure, including UnknownFieldException and bad values, comes back wrapped in
            // a new ParseException.
            throw new ParseException(e);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toJSON(@NonNull final StateSnapshotRequest data, String indent, boolean inline) {
        final StringBuilder sb = new StringBuilder();

        // inline drops the indent before the opening brace only; the closing brace is always
        // indented.
        sb.append(inline ? "{\n" : indent + "{\n");
        final String fieldIndent = indent+"  ";

        final List<String> fieldValues = new ArrayList<>();

        // Fields equal to 0 or false are omitted, matching the defaults parse fills in for missing
        // keys.
        if (data.lastBlockNumber() != 0L) {
            fieldValues.add(JsonTools.field("lastBlockNumber", data.lastBlockNumber()));
        }

        if (data.retrieveLatest() ) {
            fieldValues.add(JsonTools.field("retrieveLatest", data.retrieveLatest()));
        }

        // Fields go one per line at indent plus two spaces, joined by a comma and newline. For
        // example, with indent "" and only lastBlockNumber set, the result is "{", one indented
        // field line, then "}".
        if(!fieldValues.isEmpty()) {
            sb.append(fieldIndent);
            sb.append(String.join(",\n"+fieldIndent, fieldValues));
            sb.append("\n");
        }
        sb.append(indent+"}");
        return sb.toString();
    }
}
