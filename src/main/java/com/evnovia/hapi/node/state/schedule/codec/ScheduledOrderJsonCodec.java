/*
 * Converts ScheduledOrder records to and from JSON. Parsing reads the pairs of an already parsed
 * object into a long expirySecond and an int orderNumber, both starting at zero, and builds the
 * record after every pair is consumed. Writing includes only fields whose value is not zero, so a
 * record with both fields at zero renders as an empty object.
 */
package com.evnovia.hapi.node.state.schedule.codec;

import com.evnovia.hapi.node.state.schedule.ScheduledOrder;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.JsonTools;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

public final class ScheduledOrderJsonCodec extends JsonCodec<ScheduledOrder> {
    @NonNull
    @Override
    protected final ScheduledOrder parseImpl(@Nullable JSONParser.ObjContext root, boolean strictMode, int maxDepth, int maxSize)
            throws ParseException {
        // A negative depth budget means the nesting limit was passed before this message was
        // reached.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }

        try {
            // Keys absent from the input keep these zero values, matching what the writer leaves
            // out.
            long temp_expiry_second = 0L;
            int temp_order_number = 0;

            for (final JSONParser.PairContext kvPair : root.pair()) {
                // Keys are normalised by JsonTools.toJsonFieldName before matching; a repeated key
                // overwrites the earlier value.
                switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                    // expirySecond is read as a long, while orderNumber is read as an int.
                    case "expirySecond" -> temp_expiry_second = JsonTools.parseLong(kvPair.value());

                    case "orderNumber" -> temp_order_number = JsonTools.parseInteger(kvPair.value());

                    // Unknown keys are ignored unless strictMode is set, in which case the
                    // original key text is reported.
                    default -> {
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }
            return new ScheduledOrder(temp_expiry_second, temp_order_number);
        } catch (Exception ex) {
            // Every failure is wrapped in a new ParseException, including the NullPointerException
            // that a null root raises at root.pair().
            throw new ParseException(ex);
        }
    }

    @Override
    protected String toJSONImpl(@NonNull final ScheduledOrder data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // Inline output continues the current line, so the opening brace skips the indent; the
        // closing brace always uses it.
        sb.append(inline ? "{\n" : indent + "{\n");
        final String childIndent = indent + "  ";

        final List<String> fieldLines = new ArrayList<>();

        // Zero values are omitted; for example, expirySecond 120 and orderNumber 0 yield one field
        // line.
        if (data.expirySecond() != 0L) {
            fieldLines.add(JsonTools.field("expirySecond", data.expirySecond()));
        }

        if (data.orderNumber() != 0) {
            fieldLines.add(JsonTools.field("orderNumber", data.orderNumber()));
        }

        // With no field lines the result is just the opening brace, a newline, the indent and the
        // closing brace.
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }

        sb.append(indent + "}");
        return sb.toString();
    }
}
