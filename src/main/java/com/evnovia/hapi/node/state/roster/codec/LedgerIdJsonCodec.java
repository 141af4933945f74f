package com.evnovia.hapi.node.state.roster.codec;

import com.evnovia.hapi.node.state.roster.LedgerId;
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
import java.util.List;

/**
 * JSON codec for LedgerId.
 */
@SuppressWarnings({"DuplicatedCode", "rawtypes", "ConstantValue", "DeprecatedIsStillUsed"})
public final class LedgerIdJsonCodec extends JsonCodec<LedgerId> {

    /**
     * Parse JSON objects into LedgerId object.
     *
     * @param input is a JSON parser context to parse
     * @param strictMode controls behaviour for JSON fields unknown to this message class
     * @param maxDepth the maximum depth of nested messages to parse
     * @param maxSize the maximum size of the message to parse
     * @return LedgerId that is parsed
     * @throws ParseException is thrown if anything goes wrong during parsing
     */
    @Override
    @NonNull
    @SuppressWarnings("unchecked")
    protected final LedgerId parseImpl(@Nullable JSONParser.ObjContext input, boolean strictMode, int maxDepth, int maxSize)
            throws ParseException {
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            // Keys absent from the JSON keep these defaults. A key seen twice overwrites the
            // earlier value.
            Bytes temp_ledger_id = Bytes.EMPTY;
            long temp_round = 0L;
            Bytes temp_ledger_signature = Bytes.EMPTY;
            com.evnovia.hapi.node.state.roster.RosterSignatures temp_roster_signatures = null;
            for (JSONParser.PairContext kvPair : input.pair()) {
                switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                    // Base64 text is allowed up to twice maxSize characters. The doubling is
                    // capped at Integer.MAX_VALUE so it cannot overflow; e.g. maxSize 1000 allows
                    // 2000 characters.
                    case "ledgerId" ->
                        temp_ledger_id = Bytes.fromBase64(JsonTools.checkSize("ledger_id", kvPair.value().STRING().getText(), (maxSize < Integer.MAX_VALUE / 2) ? maxSize * 2 : Integer.MAX_VALUE));
                    case "round" -> temp_round = JsonTools.parseLong(kvPair.value());
                    case "ledgerSignature" ->
                        temp_ledger_signature = Bytes.fromBase64(JsonTools.checkSize("ledger_signature", kvPair.value().STRING().getText(), (maxSize < Integer.MAX_VALUE / 2) ? maxSize * 2 : Integer.MAX_VALUE));
                    // The nested object is always parsed non-strictly, whatever strictMode is,
                    // with one less level of depth.
                    case "rosterSignatures" ->
                        temp_roster_signatures = RosterSignatures.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class,0), false, maxDepth - 1, maxSize);
                    default -> {
                        //noinspection StatementWithEmptyBody
                        if (strictMode) throw new UnknownFieldException(kvPair.STRING().getText());
                    }
                }
            }
            return new com.evnovia.hapi.node.state.roster.LedgerId(
                    temp_ledger_id,
                    temp_round,
                    temp_ledger_signature,
                    temp_roster_signatures);
        } catch (Exception ex) {
            // Every failure here, including an unknown field in strict mode or a null input, is
            // rethrown as a ParseException.
            throw new ParseException(ex);
        }
    }

    /**
     * Write data class to JSON output for this object
     *
     * @param data The data object to write out as a JSON
     * @param indent indentation to use
     * @param inline if true, we should not write any start indentation
     * @return String JSON representation of this message
     */
    @Override
    protected String toJSONImpl(@NonNull LedgerId data, String indent, boolean inline) {
        StringBuilder sb = new StringBuilder();
        // With inline set, the opening brace gets no indent, but the closing brace is always
        // indented.
        sb.append(inline ? "{\n" : indent + "{\n");
        final String childIndent = indent + "  ";
        List<String> fieldLines = new ArrayList<>();
        // Empty byte fields, a zero round and an absent nested message are all left out. A default
        // instance prints only the two braces.
        if (data.ledgerId() != Bytes.EMPTY && data.ledgerId() != null && data.ledgerId().length() > 0) {
            fieldLines.add(JsonTools.field("ledgerId",data.ledgerId()));
        }
        if (data.round() != 0L) {
            fieldLines.add(JsonTools.field("round",data.round()));
        }
        if (data.ledgerSignature() != Bytes.EMPTY && data.ledgerSignature() != null && data.ledgerSignature().length() > 0) {
            fieldLines.add(JsonTools.field("ledgerSignature",data.ledgerSignature()));
        }
        if (data.rosterSignatures() != null) {
            fieldLines.add(JsonTools.field(childIndent, "rosterSignatures", RosterSignatures.JSON,data.rosterSignatures()));
        }
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent,fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
