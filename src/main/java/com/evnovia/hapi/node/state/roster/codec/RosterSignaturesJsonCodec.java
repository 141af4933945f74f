/*
 * Converts RosterSignatures to and from JSON: a roster hash carried as a base64 string, and a list
 * of node signatures handled by NodeSignature.JSON. parse reads the object's pairs by key into
 * defaults and builds the record. toJSON writes only the non-empty fields, one per line, inside
 * braces.
 */
package com.evnovia.hapi.node.state.roster.codec;

import com.evnovia.hapi.node.state.roster.NodeSignature;
import com.evnovia.hapi.node.state.roster.RosterSignatures;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.JsonTools;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.io.buffer.Bytes;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class RosterSignaturesJsonCodec extends JsonCodec<RosterSignatures> {
    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    public RosterSignatures parse(@Nullable final JSONParser.ObjContext root, final boolean strictMode, final int maxDepth)
            throws ParseException {
        // Nested signatures get maxDepth - 1, so a negative value means the allowed nesting was
        // exceeded.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // initialise to defaults
            Bytes temp_roster_hash = Bytes.EMPTY;
            List<NodeSignature> temp_node_signatures = Collections.emptyList();
            // iterate through all pairs and parse values
            for (final JSONParser.PairContext kvPair : root.pair()) {
                // switch on field name and parse value
                switch (kvPair.STRING().getText()) {
                    // The JSON value is a string, decoded from base64 into the hash bytes.
                    case "rosterHash":
                        /* field 1 of type BYTES -- roster_hash */
                        temp_roster_hash = Bytes.fromBase64(kvPair.value().STRING().getText());
                        break;
                    case "nodeSignatures":
                        /* field 2 of type MESSAGE -- node_signatures */
                        temp_node_signatures = JsonTools.parseObjArray(
                                kvPair.value().arr(), NodeSignature.JSON, maxDepth - 1);
                        break;
                    default:
                        // Unknown keys are ignored unless strictMode is set.
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                }
            }
            // build result
            return new RosterSignatures(temp_roster_hash, temp_node_signatures);
        } catch (final Exception ex) {
            // Any failure comes out as a new ParseException wrapping it, including one from base64
            // decoding or from a nested signature.
            throw new ParseException(ex);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toJSON(@NonNull final RosterSignatures data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        sb.append(inline ? "{\n" : indent + "{\n");
        final String childIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();
        // The hash line is written only for a non-empty hash, so an empty hash and a missing one
        // print the same.
        if (data.rosterHash() != Bytes.EMPTY
                && data.rosterHash() != null
                && data.rosterHash().length() > 0) {
            // This one-line field gets its indent from the join below, not from childIndent.
            fieldLines.add(JsonTools.field("rosterHash", data.rosterHash()));
        }
        // An empty signature list is omitted, so with both fields empty the output is just the two
        // braces.
        if (!data.nodeSignatures().isEmpty()) {
            fieldLines.add(JsonTools.arrayField(
                    childIndent, "nodeSignatures", NodeSignature.JSON, data.nodeSignatures()));
        }
        // append the field lines to out
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        // finish up
        sb.append(indent).append("}");
        return sb.toString();
    }
}
