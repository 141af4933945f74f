/*
 * Converts TssData to and from JSON. parseImpl walks the key/value pairs of the parsed object and
 * fills four locals that start as empty bytes, a null roster and zero, then builds the record from
 * them; the nested roster is handed to TssRoster.JSON with one less depth. toJSONImpl goes the
 * other way and emits only fields that differ from those defaults, so an all-default record prints
 * as an empty pair of braces.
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

public final class TssDataJsonCodec extends JsonCodec<TssData> {

    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    protected final TssData parseImpl(
            @Nullable final JSONParser.ObjContext root, final boolean strictMode, final int maxDepth, final int maxSize)
            throws ParseException {
        // Each nested currentRoster parse passes maxDepth - 1, so a negative value means the
        // nesting budget is spent.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            @NonNull Bytes ledgerId = Bytes.EMPTY;
            @NonNull Bytes wrapsVerificationKey = Bytes.EMPTY;
            @Nullable TssRoster currentRoster = null;
            long validFromBlock = 0L;
            // Iterate through EVERY field in the map, filling in values.
            for (final var kvPair : root.pair()) {
                // The switch matches the normalised name, while the strict-mode error below
                // reports the raw key text.
                final String fieldName = JsonTools.toJsonFieldName(kvPair.STRING().getText());
                switch (fieldName) {
                    case "ledgerId":
                        // Base64 text is longer than the bytes it carries, so the size check
                        // allows twice maxSize. The guard stops the doubling from overflowing:
                        // with maxSize 1,500,000,000, which is not below 1,073,741,823, the limit
                        // becomes Integer.MAX_VALUE instead of a negative product.
                        ledgerId = Bytes.fromBase64(JsonTools.checkSize(
                                "ledger_id",
                                kvPair.value().STRING().getText(),
                                (maxSize < (Integer.MAX_VALUE / 2)) ? maxSize * 2 : Integer.MAX_VALUE));
                        break;
                    case "wrapsVerificationKey":
                        wrapsVerificationKey = Bytes.fromBase64(JsonTools.checkSize(
                                "wraps_verification_key",
                                kvPair.value().STRING().getText(),
                                (maxSize < (Integer.MAX_VALUE / 2)) ? maxSize * 2 : Integer.MAX_VALUE));
                        break;
                    case "currentRoster":
                        // The roster is parsed with strict mode off whatever strictMode is here,
                        // and with one less level of depth.
                        currentRoster = TssRoster.JSON.parse(
                                kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize);
                        break;
                    case "validFromBlock":
                        validFromBlock = JsonTools.parseLong(kvPair.value());
                        break;
                    default:
                        // Encountered a field name NOT in the schema!
                        if (strictMode) {
                            // We are in strict mode and encountered an field name NOT in the schema, this is bad!
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                        // Otherwise the unknown field is ignored.
                        break;
                }
            }
            // A key that appears twice keeps its last value, since each case simply overwrites its
            // local.
            return new TssData(ledgerId, wrapsVerificationKey, currentRoster, validFromBlock);
        } catch (final Exception ex) {
            // Any exception thrown inside, including the UnknownFieldException above, becomes the
            // cause of a new ParseException.
            throw new ParseException(ex);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected String toJSONImpl(@NonNull final TssData data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // When inline, the opening brace follows the caller's text directly, so no indent goes
        // before it; the closing brace is indented either way.
        sb.append(inline ? "{\n" : indent + "{\n");
        final String childIndent = indent + "  ";

        final List<String> fieldLines = new ArrayList<>();
        // Bytes fields are written only when non-empty; the identity check against Bytes.EMPTY
        // settles the default case before the null and length checks run.
        if ((data.ledgerId() != Bytes.EMPTY) && (data.ledgerId() != null) && (data.ledgerId().length() > 0)) {
            fieldLines.add(JsonTools.field("ledgerId", data.ledgerId()));
        }
        if ((data.wrapsVerificationKey() != Bytes.EMPTY)
                && (data.wrapsVerificationKey() != null)
                && (data.wrapsVerificationKey().length() > 0)) {
            fieldLines.add(JsonTools.field("wrapsVerificationKey", data.wrapsVerificationKey()));
        }
        // The child object gets childIndent, so its braces sit two spaces deeper than this
        // object's.
        if (data.currentRoster() != null) {
            fieldLines.add(JsonTools.field(childIndent, "currentRoster", TssRoster.JSON, data.currentRoster()));
        }
        // Zero is omitted, so zero and an absent key give the same output, and parsing either
        // yields 0.
        if (data.validFromBlock() != 0L) {
            fieldLines.add(JsonTools.field("validFromBlock", data.validFromBlock()));
        }

        // Lines are joined by a comma, a newline and childIndent. For example, two fields at
        // indent "" give "{\n  a,\n  b\n}".
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
