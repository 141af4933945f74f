/*
 * Reads and writes StateProofResponse as JSON. parse takes the status from its proto name and
 * passes the stateProof object to StateProof's own JSON codec one depth level down. toJSON omits a
 * default status and an absent proof, and writes the proof's JSON at a deeper indent.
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

import org.selvenix.block.api.StateProof;
import org.selvenix.block.api.StateProofResponse;

public final class StateProofResponseJsonCodec extends JsonCodec<StateProofResponse> {
    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    public StateProofResponse parse(
            @Nullable final JSONParser.ObjContext objectContext, final boolean strictMode, final int maxDepth)  throws ParseException {
        // The nested proof is parsed with maxDepth - 1, so each level of nesting uses up one unit.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // When their keys are missing, the status defaults to the code with protobuf ordinal 0
            // and the proof to null.
            StateProofResponse.Code status = StateProofResponse.Code.fromProtobufOrdinal(0);
            StateProof stateProof = null;
            for (final JSONParser.PairContext kvPair : objectContext.pair()) {
                switch(kvPair.STRING().getText()) {
                    case "status" -> status = StateProofResponse.Code.fromString(kvPair.value().STRING().getText());
                    // The nested object is taken as the value's first ObjContext child and parsed
                    // with strictMode false. Unknown keys inside the proof are therefore ignored
                    // even when the outer parse is strict.
                    case "stateProof" -> stateProof = StateProof.JSON.parse((JSONParser.ObjContext) kvPair.value().getChild(JSONParser.ObjContext.class,0), false, maxDepth -1);
                    default -> {
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }
            return new StateProofResponse(status, stateProof);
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
    public String toJSON(@NonNull final StateProofResponse data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        sb.append(inline ? "{\n": indent + "{\n");
        final String childIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();
        // Status is written by proto name, matching the fromString lookup in parse, and left out
        // when it is the ordinal-0 code.
        if (data.status() != StateProofResponse.Code.fromProtobufOrdinal(0)) fieldLines.add(JsonTools.field("status", data.status().protoName()));
        // The child indent is passed on so the proof's JSON lines up one level deeper.
        if (data.stateProof() != null) fieldLines.add(JsonTools.field(childIndent, "stateProof", StateProof.JSON, data.stateProof()));
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
