/*
 * Converts TssMetadata records to and from JSON. parse walks the key/value pairs of an
 * already-parsed JSON object and fills five fields: it hands the three nested objects to the JSON
 * codecs of CRSState, HintsConstruction and HistoryProofConstruction, and decodes the two byte
 * fields from Base64. toJSON writes back only the non-null messages and non-empty byte fields. The
 * two methods share no state.
 */
package com.evnovia.node.internal.network.codec;

import com.evnovia.hapi.node.state.hints.CRSState;
import com.evnovia.hapi.node.state.hints.HintsConstruction;
import com.evnovia.hapi.node.state.history.HistoryProofConstruction;
import com.evnovia.node.internal.network.TssMetadata;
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
 * JSON parse codec for TssMetadata
 */
public final class TssMetadataJsonCodec implements JsonCodec<TssMetadata> {
    @NonNull
    @Override
    public TssMetadata parse(@Nullable final JSONParser.ObjContext objContext,
            final boolean strictMode,
            final int maxDepth,
            final int maxSize) throws ParseException {
        // maxDepth drops by one for each nested message, so a negative value means nesting went
        // too deep; checking it first stops runaway recursion.
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            // Message fields start null and byte fields start as Bytes.EMPTY, so a key missing
            // from the JSON leaves that default in the built record. A repeated key overwrites the
            // earlier value with the last one.
            CRSState tempCrsState = null;
            HintsConstruction tempActiveHintsConstruction = null;
            HistoryProofConstruction tempActiveProofConstruction = null;
            Bytes tempHistoryProofVerificationKey = Bytes.EMPTY;
            Bytes tempWrapsProvingKeyHash = Bytes.EMPTY;

            for (final var pair: objContext.pair()){
                // The key text goes through JsonTools.toJsonFieldName before matching, and only
                // the five names below select a field.
                switch (JsonTools.toJsonFieldName(pair.STRING().getText())) {
                    case "crsState" -> {
                        // Nested messages are always parsed with strict mode off, whatever
                        // strictMode is, and with one less level of depth.
                        tempCrsState = CRSState.JSON.parse(pair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth -1, maxSize);
                    }
                    case "activeHintsConstruction" -> {
                        tempActiveHintsConstruction = HintsConstruction.JSON.parse(pair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth -1, maxSize);
                    }
                    case "activeProofConstruction" -> {
                        tempActiveProofConstruction = HistoryProofConstruction.JSON.parse(pair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth -1, maxSize);
                    }
                    case "historyProofVerificationKey" -> {
                        // Base64 text is checked against twice maxSize, since each byte takes more
                        // than one character; for example, maxSize 1000 allows 2000 characters.
                        // Below 1073741823 the doubling stays within int range, and at or above it
                        // the cap is Integer.MAX_VALUE.
                        tempHistoryProofVerificationKey = Bytes.fromBase64(JsonTools.checkSize("history_proof_verification_key", pair.value().STRING().getText(), maxSize < 1073741823 ? maxSize * 2 : Integer.MAX_VALUE));
                    }
                    case "wrapsProvingKeyHash" -> {
                        tempWrapsProvingKeyHash = Bytes.fromBase64(JsonTools.checkSize("wraps_proving_key_hash", pair.value().STRING().getText(), maxSize < 1073741823 ? maxSize * 2 : Integer.MAX_VALUE));
                    }
                    // Unknown keys throw only in strict mode; otherwise they are dropped, not
                    // kept.
                    default -> {
                        if (strictMode) {
                            throw new UnknownFieldException(pair.STRING().getText());
                        }
                    }
                }
            }

            return new TssMetadata(
                tempCrsState,
                tempActiveHintsConstruction,
                tempActiveProofConstruction,
                tempHistoryProofVerificationKey,
                tempWrapsProvingKeyHash);
        } catch (Exception ex) {
            // Every failure, including UnknownFieldException, reaches the caller wrapped in a
            // ParseException.
            throw new ParseException(ex);
        }
    }

    @Override
    public String toJSON(@NonNull final TssMetadata data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // When inline is true the opening brace carries no indent, but the closing brace is always
        // indented.
        sb.append(inline ? "{\n" : indent+"{\n");
        final String indent2 = indent +"  ";
         // Each present field is collected first so that commas go only between them; a record
         // with nothing set gives "{", a newline, then indent and "}".
         final List<String> fields = new ArrayList<>();
         if (data.crsState() != null) fields.add(JsonTools.field(indent2, "crsState", CRSState.JSON, data.crsState()));
         if (data.activeHintsConstruction() != null) fields.add(JsonTools.field(indent2, "activeHintsConstruction", HintsConstruction.JSON, data.activeHintsConstruction()));
         if (data.activeProofConstruction() != null) fields.add(JsonTools.field(indent2, "activeProofConstruction", HistoryProofConstruction.JSON, data.activeProofConstruction()));
         // An empty byte field is skipped, so it writes the same output as an absent one; its
         // indent comes from the join below.
         if (data.historyProofVerificationKey() != Bytes.EMPTY && data.historyProofVerificationKey() != null && data.historyProofVerificationKey().length() > 0) fields.add(JsonTools.field("historyProofVerificationKey", data.historyProofVerificationKey()));
         if (data.wrapsProvingKeyHash() != Bytes.EMPTY && data.wrapsProvingKeyHash() != null && data.wrapsProvingKeyHash().length() > 0) fields.add(JsonTools.field("wrapsProvingKeyHash", data.wrapsProvingKeyHash()));
         if (!fields.isEmpty()) {
            sb.append(indent2);
            sb.append(String.join(",\n" + indent2, fields));
            sb.append("\n");
         }
        sb.append(indent+"}");
        return sb.toString();
    }
}
