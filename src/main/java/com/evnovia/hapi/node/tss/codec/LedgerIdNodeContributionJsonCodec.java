/*
 * Converts LedgerIdNodeContribution objects to and from JSON. Parsing walks the key/value pairs of
 * a parsed JSON object, fills three locals and builds one instance. Writing emits only the fields
 * that differ from their defaults, so a default instance becomes an empty pair of braces.
 */
package com.evnovia.hapi.node.tss.codec;

import com.evnovia.hapi.node.tss.LedgerIdNodeContribution;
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
 * JSON codec for all the data elements in a LedgerIdNodeContribution object.
 */
public final class LedgerIdNodeContributionJsonCodec extends JsonCodec<LedgerIdNodeContribution> {
    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    protected final LedgerIdNodeContribution parseImpl(@Nullable final JSONParser.ObjContext json, final boolean strictMode, final int maxDepth, final int maxSize)
            throws com.evnovia.pbj.runtime.ParseException {
        // A negative depth means the nesting budget passed down by enclosing codecs is spent, so
        // no field is read.
        if (maxDepth < 0) {
            throw new com.evnovia.pbj.runtime.ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Locals start at the proto defaults, so an absent key leaves zero or empty bytes; if
            // a key repeats, the last value wins.
            long temp_node_id = 0;
            long temp_weight = 0;
            Bytes temp_history_proof_key = Bytes.EMPTY;
            for (JSONParser.PairContext kvPair : json.pair()) {
                switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                    case "nodeId" -> temp_node_id = JsonTools.parseLong(kvPair.value());
                    case "weight" -> temp_weight = JsonTools.parseLong(kvPair.value());
                    // Base64 text is longer than the bytes it holds, so the text limit is twice
                    // maxSize. At or above Integer.MAX_VALUE / 2 doubling would overflow an int,
                    // so the limit becomes Integer.MAX_VALUE instead; maxSize 1000 gives 2000.
                    case "historyProofKey" -> temp_history_proof_key = Bytes.fromBase64(JsonTools.checkSize(
                            "history_proof_key",kvPair.value().STRING().getText(),
                            maxSize < Integer.MAX_VALUE / 2 ? maxSize * 2 : Integer.MAX_VALUE));
                    // Unrecognized keys throw only in strict mode; otherwise they are dropped,
                    // since this constructor keeps no unknown fields.
                    default -> {
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }
            return new LedgerIdNodeContribution(temp_node_id,temp_weight,temp_history_proof_key);
        } catch (Exception ex) {
            // Any failure, including UnknownFieldException and a failed size check, reaches the
            // caller as a ParseException.
            throw new com.evnovia.pbj.runtime.ParseException(ex);
        }
    }

    @Override
    protected String toJSONImpl(@NonNull LedgerIdNodeContribution data, String indent, boolean inline) {
        StringBuilder sb = new StringBuilder();
        sb.append(inline?"{\n":indent+"{\n");
        String childIndent = indent+"  ";
        List<String> fieldLines = new ArrayList<>();
        // Zero numbers and empty key bytes are left out, matching the defaults the parser restores
        // for missing keys.
        if (data.nodeId() != 0) fieldLines.add(JsonTools.field("nodeId",data.nodeId()));
        if (data.weight() != 0) fieldLines.add(JsonTools.field("weight",data.weight()));
        if (data.historyProofKey() != Bytes.EMPTY && data.historyProofKey() != null && data.historyProofKey().length() > 0) fieldLines.add(JsonTools.field("historyProofKey",data.historyProofKey()));
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n"+childIndent,fieldLines));
            sb.append("\n");
        }
        sb.append(indent+"}");
        return sb.toString();
    }
}
