/*
 * Converts a RosterEntry to and from JSON without keeping any state. Parsing walks the key/value
 * pairs of an already parsed JSON object, fills three locals that start at zero or Bytes.EMPTY,
 * and builds the entry from them. Writing emits only fields that differ from those defaults, one
 * per line, indented one step deeper than the braces.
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

import org.selvenix.block.api.RosterEntry;

/** JSON codec for {@link RosterEntry} */
public final class RosterEntryJsonCodec extends JsonCodec<RosterEntry> {

    /** No arg constructor */
    public RosterEntryJsonCodec() {
        // No initiation needed for this codec.
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected final @NonNull RosterEntry parseImpl(
            @Nullable final JSONParser.ObjContext root,
            final boolean strictMode,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        // The depth budget is checked first, so a negative maxDepth fails before any pair is read.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // A key missing from the JSON leaves its default. If a key repeats, the last
            // occurrence wins because each case simply overwrites the local.
            long temp_node_id = 0;
            long temp_weight = 0;
            Bytes temp_schnorr_public_key = Bytes.EMPTY;
            for (JSONParser.PairContext kvPair : root.pair()) {
                // The raw key text goes through JsonTools.toJsonFieldName before it is matched, so
                // the cases compare against the camel-case names.
                switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                    case "nodeId" -> temp_node_id = JsonTools.parseLong(kvPair.value());
                    case "weight" -> temp_weight = JsonTools.parseLong(kvPair.value());
                    // base64 text may be up to twice the byte limit; cap to avoid int overflow
                    case "schnorrPublicKey" -> temp_schnorr_public_key = Bytes.fromBase64(JsonTools.checkSize("schnorr_public_key",kvPair.value().STRING().getText(), maxSize < Integer.MAX_VALUE / 2 ? maxSize * 2 : Integer.MAX_VALUE));
                    // Unrecognised keys are silently ignored unless strictMode is set.
                    default -> {
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }

                    }
                }
            }

            return new RosterEntry(temp_node_id,temp_weight,temp_schnorr_public_key);
        } catch (Exception ex) {
            // Any failure inside the try reaches the caller as a ParseException with the original
            // exception as its cause, including the UnknownFieldException thrown above.
            throw new ParseException(ex);
        }
    }

    /** {@inheritDoc} */
    @Override
    protected String toJSONImpl(@NonNull final RosterEntry data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // When inline is set, the opening brace continues the caller's current line, so it gets no
        // indent. The closing brace is always indented.
        sb.append(inline ? "{\n" : indent + "{\n");
        final String childIndent = indent + "  ";
        List<String> fieldLines = new ArrayList<>();
        // Zero values are omitted, which matches the parse defaults, so a round trip restores the
        // same entry.
        if (data.nodeId() != 0) fieldLines.add(JsonTools.field("nodeId", data.nodeId()));
        if (data.weight() != 0) fieldLines.add(JsonTools.field("weight", data.weight()));
        if (data.schnorrPublicKey() != null && data.schnorrPublicKey() != Bytes.EMPTY && data.schnorrPublicKey().length() > 0)
            fieldLines.add(JsonTools.field("schnorrPublicKey", data.schnorrPublicKey()));
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            // For example, with indent "" and lines a and b, the output is "{\n  a,\n  b\n}".
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
