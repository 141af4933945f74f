/*
 * Converts HistoryProof records to and from JSON. parse walks the key/value pairs of an already
 * parsed JSON object and decodes the byte fields from base64. It hands the proof key array and the
 * nested history to the ProofKey and History JSON codecs with a depth budget reduced by one.
 * toJSON builds an indented object that lists only the fields holding data.
 */
package com.evnovia.hapi.node.state.history.codec;

import com.evnovia.hapi.node.state.history.History;
import com.evnovia.hapi.node.state.history.HistoryProof;
import com.evnovia.hapi.node.state.history.ProofKey;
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

/**
 * Codec for {@link HistoryProof}
 */
public final class HistoryProofJsonCodec implements JsonCodec<HistoryProof> {
    /**
     * Keys are the camelCase field names, and a repeated key overwrites the earlier value. An
     * unknown key throws in strict mode and is ignored otherwise. Apart from the depth check,
     * every failure is rethrown as ParseException.
     */
    @NonNull
    @Override
    public HistoryProof parse(
            @Nullable final JSONParser.ObjContext objContext, final boolean strictMode, final int maxDepth)
            throws ParseException {
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Initialize object to defaults
            Bytes sourceAddressBookHash = Bytes.EMPTY;
            List<ProofKey> targetProofKeys = Collections.emptyList();
            History targetHistory = null;
            Bytes proof = Bytes.EMPTY;

            // Iterate over the fields
            for (JSONParser.PairContext f : objContext.pair()) {
                switch (f.STRING().getText()) {
                    case "sourceAddressBookHash" -> sourceAddressBookHash =
                            Bytes.fromBase64(f.value().STRING().getText());
                    case "targetProofKeys" -> targetProofKeys =
                            JsonTools.parseObjArray(f.value().arr(), ProofKey.JSON, maxDepth - 1);
                    // The nested history is taken from the first object child of the value and
                    // parsed with strict mode off, whatever strictMode is.
                    case "targetHistory" -> targetHistory = History.JSON.parse(
                            f.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1);
                    case "proof" -> proof = Bytes.fromBase64(f.value().STRING().getText());
                    default -> {
                        if (strictMode) {
                            throw new UnknownFieldException(f.STRING().getText());
                        }
                    }
                }
            }
            return new HistoryProof(
                    sourceAddressBookHash,
                    targetProofKeys,
                    targetHistory,
                    proof);
        } catch (final Exception e) {
            throw new ParseException(e);
        }
    }

    /**
     * With includeSeparator the opening brace gets no indent, so it can follow a key on the same
     * line; the closing brace is always indented by tabs. Fields are indented by tabs plus two
     * spaces and joined with a comma and a newline. With tabs empty and only proof set, the result
     * is an opening brace, a newline, two spaces, the proof field, a newline and a closing brace.
     * With nothing set, it is just the two braces on separate lines.
     */
    @Override
    public String toJSON(@NonNull final HistoryProof data, final String tabs, final boolean includeSeparator) {
        final var sb = new StringBuilder();
        sb.append(includeSeparator ? "{\n" : tabs + "{\n");
        final var internalTabs = tabs + "  ";
        final List<String> fields = new ArrayList<>();
        // A byte field is left out when it is the shared EMPTY instance, when it is null, or when
        // its length is zero.
        if (data.sourceAddressBookHash() != Bytes.EMPTY
                && data.sourceAddressBookHash() != null
                && data.sourceAddressBookHash().length() > 0) {
            fields.add(JsonTools.field("sourceAddressBookHash", data.sourceAddressBookHash()));
        }
        // The key list and the nested history are left out when the list is empty or the history
        // is null.
        if (!data.targetProofKeys().isEmpty()) {
            fields.add(JsonTools.arrayField(internalTabs, "targetProofKeys", ProofKey.JSON, data.targetProofKeys()));
        }
        if (data.targetHistory() != null) {
            fields.add(JsonTools.field(internalTabs, "targetHistory", History.JSON, data.targetHistory()));
        }
        if (data.proof() != Bytes.EMPTY && data.proof() != null && data.proof().length() > 0) {
            fields.add(JsonTools.field("proof", data.proof()));
        }
        if (!fields.isEmpty()) {
            sb.append(internalTabs).append(String.join(",\n" + internalTabs, fields)).append("\n");
        }
        sb.append(tabs + "}");
        return sb.toString();
    }
}
