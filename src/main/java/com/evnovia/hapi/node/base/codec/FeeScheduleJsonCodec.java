/*
 * Converts a FeeSchedule to and from JSON text. Parsing walks the key/value pairs of an
 * already-parsed JSON object and gives the fee-schedule array and the expiry timestamp to those
 * types' own JSON codecs, with one less level of allowed depth. The record is built once every
 * pair has been read. Writing emits only fields that differ from their defaults, so an empty list
 * or a null expiry leaves no line, and an all-default schedule prints as an empty pair of braces.
 */
package com.evnovia.hapi.node.base.codec;

import com.evnovia.hapi.node.base.FeeSchedule;
import com.evnovia.hapi.node.base.TimestampSeconds;
import com.evnovia.hapi.node.base.TransactionFeeSchedule;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.JsonTools;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * JSON Codec for FeeSchedule PBJ Data Type.
 */
public final class FeeScheduleJsonCodec extends JsonCodec<FeeSchedule> {
    /**
     * {@inheritDoc}
     */

    @Override
    protected final @NonNull FeeSchedule parseImpl(
            @Nullable final JSONParser.ObjContext root, final boolean strictMode, final int depth, final int maxSize)
            throws ParseException {
        // depth counts down by one for each nested message. Once it is negative the input nests
        // too deeply, so parsing stops here before recursing further. This check sits outside the
        // try, so its ParseException is thrown directly rather than wrapped.
        if ((depth < 0)) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            // initialize parsing temps and outputs
            List<TransactionFeeSchedule> temp_transactionFeeSchedule = Collections.emptyList();
            // Keys that never appear keep these starting values: no fee schedules and no expiry
            // time.
            TimestampSeconds temp_expiryTime = null;

            // Pairs are handled in document order, so a key that appears twice ends with its last
            // value.
            for (JSONParser.PairContext kvPair : root.pair()) {
                // The raw key text passes through JsonTools.toJsonFieldName before it is compared
                // with the case labels.
                switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                    // checkSize is given the raw array and maxSize before parseObjArray runs over
                    // the elements. Each element goes to the TransactionFeeSchedule codec at depth
                    // - 1.
                    case "transactionFeeSchedule":
                        // array
                        temp_transactionFeeSchedule = JsonTools.parseObjArray(
                                JsonTools.checkSize(
                                        "transactionFeeSchedule",
                                        kvPair.value().arr().value(),
                                        maxSize),
                                TransactionFeeSchedule.JSON,
                                depth - 1,
                                maxSize);
                        continue;
                    // The value's first child is taken as a JSON object and parsed by the
                    // TimestampSeconds codec with strict mode off, whatever strictMode is.
                    case "expiryTime":
                        // message type
                        temp_expiryTime = TimestampSeconds.JSON.parse(
                                kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, depth - 1, maxSize);
                        continue;
                    default:
                        // In strict mode an unrecognized key aborts the parse; otherwise the pair
                        // is skipped.
                        if (strictMode) throw new UnknownFieldException(kvPair.STRING().getText());
                        continue;
                }
            }
            // build resulting object
            return new FeeSchedule(temp_transactionFeeSchedule, temp_expiryTime);
        } catch (Exception ex) {
            // Every failure inside the try is wrapped in a new ParseException, including an
            // UnknownFieldException or a ParseException from a nested codec.
            throw new ParseException(ex);
        }
    }
    /**
     * {@inheritDoc}
     */

    @Override
    protected String toJSONImpl(@NonNull final FeeSchedule data, final String indent, final boolean inline) {
        // inline decides whether indent goes before the opening brace, while the closing brace
        // always gets it. For example, indent "  " with inline false gives "  {", field lines at
        // four spaces, then "  }".
        final StringBuilder sb = new StringBuilder();
        sb.append(inline ? "{\n" : indent + "{\n");
        final String childIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();
        // The fee-schedule list adds a line only when it is non-empty, and the expiry only when it
        // is non-null.
        if (!data.transactionFeeSchedule().isEmpty()) {
            fieldLines.add(JsonTools.arrayField(
                    childIndent,
                    "transactionFeeSchedule",
                    TransactionFeeSchedule.JSON,
                    data.transactionFeeSchedule()));
        }
        if (data.expiryTime() != null) {
            fieldLines.add(JsonTools.field(childIndent, "expiryTime", TimestampSeconds.JSON, data.expiryTime()));
        }
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            // Joining with a comma, a newline and childIndent puts commas only between fields,
            // never after the last one. With no fields the result is just the two braces.
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
