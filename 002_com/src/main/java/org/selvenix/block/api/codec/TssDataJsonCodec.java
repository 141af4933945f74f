/*
 * Converts TssData to and from JSON. parse walks the key/value pairs of an already parsed JSON
 * object, decoding two base64 byte fields, a nested TssRoster object and a long. Keys that are
 * absent keep their default values. toJSON writes only the fields that differ from their defaults,
 * one per line at an indent two spaces deeper than the braces.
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

import org.selvenix.block.api.TssData;
import org.selvenix.block.api.TssRoster;

/**
 * JSON Codec for TssData model object. Generated based on protobuf schema.
 */
public final class TssDataJsonCodec implements JsonCodec<TssData> {

    /**
     * {@inheritDoc}
     */
    @NonNull
    @Override
    public TssData parse(
            @Nullable final JSONParser.ObjContext objectContext,
            final boolean strictMode,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        // Each nested roster parse passes maxDepth - 1, so nesting deeper than maxDepth fails
        // here.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // These defaults apply to any key that is absent: empty bytes, a null roster and 0.
            Bytes ledgerId = Bytes.EMPTY;
            Bytes wrapsVerificationKey = Bytes.EMPTY;
            TssRoster currentRoster = null;
            long validFromBlock = 0;
            for (final JSONParser.PairContext kvPair : objectContext.pair()) {
                // Each key is normalised before the switch, and the case labels match the
                // normalised names.
                final String elementName = JsonTools.toJsonFieldName(kvPair.STRING().getText());
                switch (elementName) {
                    // The base64 text is checked against twice maxSize, capped at
                    // Integer.MAX_VALUE when doubling would overflow. For example, maxSize 1000
                    // allows 2000 characters.
                    case "ledgerId" -> ledgerId = Bytes.fromBase64(JsonTools.checkSize(
                            "ledger_id",
                            kvPair.value().STRING().getText(),
                            (maxSize < Integer.MAX_VALUE / 2) ? (maxSize * 2) : Integer.MAX_VALUE));
                    case "wrapsVerificationKey" -> wrapsVerificationKey = Bytes.fromBase64(JsonTools.checkSize(
                            "wraps_verification_key",
                            kvPair.value().STRING().getText(),
                            (maxSize < Integer.MAX_VALUE / 2) ? (maxSize * 2) : Integer.MAX_VALUE));
                    // The nested roster is always parsed with strictMode false, whatever the
                    // caller passed, and one level deeper.
                    case "currentRoster" -> currentRoster = TssRoster.JSON.parse(
                            (JSONParser.ObjContext) kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                            false,
                            maxDepth - 1,
                            maxSize);
                    case "validFromBlock" -> validFromBlock = JsonTools.parseLong(kvPair.value());

                    default -> {
                        // Unknown keys are ignored unless strictMode is set.
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }
            return new TssData(ledgerId, wrapsVerificationKey, currentRoster, validFromBlock);
        } catch (Exception ex) {
            // Every exception is wrapped in a new ParseException, including a ParseException from
            // the nested roster parse.
            throw new ParseException(ex);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toJSON(
            @NonNull final TssData data, final String indent, final boolean isObjectField) {
        StringBuilder sb = new StringBuilder();
        // A value that follows a field name starts on the same line, so its opening brace gets no
        // indent.
        sb.append(isObjectField ? "{\n" : indent + "{\n");
        final String newIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();
        // Byte fields are written only when they are non-null and not empty.
        if (data.ledgerId() != Bytes.EMPTY
                && data.ledgerId() != null
                && data.ledgerId().length() > 0) {
            fieldLines.add(JsonTools.field("ledgerId", data.ledgerId()));
        }
        if (data.wrapsVerificationKey() != Bytes.EMPTY
                && data.wrapsVerificationKey() != null
                && data.wrapsVerificationKey().length() > 0) {
            fieldLines.add(JsonTools.field("wrapsVerificationKey", data.wrapsVerificationKey()));
        }
        if (data.currentRoster() != null) {
            // The roster is given newIndent so that its own lines nest one level deeper.
            fieldLines.add(JsonTools.field(newIndent, "currentRoster", TssRoster.JSON, data.currentRoster()));
        }
        if (data.validFromBlock() != 0) {
            fieldLines.add(JsonTools.field("validFromBlock", data.validFromBlock()));
        }
        // With no fields to write, the result is just the two braces, for example "{\n}".
        if (!fieldLines.isEmpty()) {
            sb.append(newIndent);
            sb.append(String.join(",\n" + newIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
