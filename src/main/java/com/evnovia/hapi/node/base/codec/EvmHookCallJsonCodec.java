/*
 * Converts an EvmHookCall between a parsed JSON object and JSON text. parseImpl reads the base64
 * data and the gasLimit pairs, leaving absent ones at empty bytes and zero, and toJSONImpl writes
 * back only fields that differ from those values. Unknown keys throw in strict mode and are
 * otherwise dropped, so nothing unknown survives a round trip.
 */
package com.evnovia.hapi.node.base.codec;

import com.evnovia.hapi.node.base.EvmHookCall;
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

@SuppressWarnings("DuplicatedCode")
public final class EvmHookCallJsonCodec extends JsonCodec<EvmHookCall> {
    @SuppressWarnings({"unused", "CaughtExceptionImmediatelyRethrown", "DuplicateBranchesInSwitch"})
    @NonNull
    @Override
    protected final EvmHookCall parseImpl(
            @Nullable final JSONParser.ObjContext root, final boolean strictMode, final int maxDepth, int maxSize)
            throws ParseException {
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            Bytes temp_data = Bytes.EMPTY;
            long temp_gas_limit = 0;
            for (final JSONParser.PairContext kvPair : root.pair()) {
                switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                    // With maxSize 1000 the text may be 2000 characters; from 1073741823 up,
                    // doubling would pass the int range, so Integer.MAX_VALUE is used.
                    case "data" -> {
                        // base64 text may be up to twice the byte limit; avoid int overflow
                        temp_data = Bytes.fromBase64(JsonTools.checkSize(
                                "data", kvPair.value().STRING().getText(), maxSize < 1073741823 ? maxSize * 2 : Integer.MAX_VALUE));
                    }
                    case "gasLimit" -> {
                        temp_gas_limit = JsonTools.parseLong(kvPair.value());
                    }
                    default -> {
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                        // else, just do nothing, ignoring the field.
                    }
                }
            }
            // A repeated key overwrites the earlier value.
            return new EvmHookCall(temp_data, temp_gas_limit);
        } catch (Exception ex) {
            // Every exception, including UnknownFieldException and the NullPointerException a null
            // root would raise, is wrapped in a new ParseException.
            throw new ParseException(ex);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected String toJSONImpl(@NonNull final EvmHookCall data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // With inline set the opening brace gets no indent, while the closing brace always does.
        sb.append(inline ? "{\n" : indent + "{\n");
        final String childIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();
        if (data.data() != Bytes.EMPTY && data.data() != null && data.data().length() > 0) {
            fieldLines.add(JsonTools.field("data", data.data()));
        }
        if (data.gasLimit() != 0) {
            fieldLines.add(JsonTools.field("gasLimit", data.gasLimit()));
        }
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            // Joining with a comma and newline plus childIndent puts each field on its own line
            // with no trailing comma.
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
