/*
 * Reads and writes StateProofRequest as JSON. parse walks the key/value pairs of an already-parsed
 * JSON object and assigns the two known keys. toJSON prints only fields that differ from their
 * defaults, one per line, at a two-space deeper indent.
 */
package org.selvenix.block.api.codec;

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

import org.selvenix.block.api.StateProofRequest;

public final class StateProofRequestJsonCodec extends JsonCodec<StateProofRequest> {
    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    public StateProofRequest parse(
            @Nullable final JSONParser.ObjContext objectContext, final boolean strictMode, final int maxDepth)  throws ParseException {
        // This message has no nested objects, so maxDepth is only checked here and never passed
        // on.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            long blockNumber = 0L;
            Bytes stateKey = Bytes.EMPTY;
            // A later duplicate key overwrites an earlier one, and keys other than the two known
            // ones are ignored unless strictMode is set.
            for (final JSONParser.PairContext kvPair : objectContext.pair()) {
                switch(kvPair.STRING().getText()) {
                    case "blockNumber" -> blockNumber = JsonTools.parseLong(kvPair.value());
                    // The key is decoded as base64 from the text of the value's string token.
                    case "stateKey" -> stateKey = Bytes.fromBase64(kvPair.value().STRING().getText());
                    default -> {
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }
            return new StateProofRequest(blockNumber, stateKey);
        } catch (Exception ex) {
            // Every exception, including the UnknownFieldException from strict mode, is wrapped in
            // a new ParseException.
            throw new ParseException(ex);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toJSON(@NonNull final StateProofRequest data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // When inline is set, the opening brace follows text already on the line, so it gets no
        // indent; the closing brace is always indented.
        sb.append(inline ? "{\n": indent + "{\n");
        final String childIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();
        if (data.blockNumber() != 0) fieldLines.add(JsonTools.field("blockNumber", data.blockNumber()));
        // The key is left out when it is null, the shared EMPTY instance or zero length, and the
        // block number is left out when it is 0.
        if (data.stateKey() != null && data.stateKey() != Bytes.EMPTY && data.stateKey().length() > 0) fieldLines.add(JsonTools.field("stateKey", data.stateKey()));
        // With no fields, the output is just an opening brace, a newline and the closing brace.
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
