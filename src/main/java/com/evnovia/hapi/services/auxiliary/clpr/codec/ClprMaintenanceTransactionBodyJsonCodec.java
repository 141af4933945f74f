/*
 * Converts a ClprMaintenanceTransactionBody to and from JSON; its only field, reason, is carried
 * as the enum's proto name string. Parsing starts from the ordinal-0 value and replaces it for
 * each reason key. Writing leaves reason out when it equals that value.
 */
package com.evnovia.hapi.services.auxiliary.clpr.codec;

import com.evnovia.hapi.services.auxiliary.clpr.ClprMaintenanceReason;
import com.evnovia.hapi.services.auxiliary.clpr.ClprMaintenanceTransactionBody;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.JsonTools;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * JSON codec for {@link ClprMaintenanceTransactionBody}.
 */
public final class ClprMaintenanceTransactionBodyJsonCodec
        extends JsonCodec<ClprMaintenanceTransactionBody> {
    @NonNull
    @Override
    protected final ClprMaintenanceTransactionBody parseImpl(
            @Nullable final JSONParser.ObjContext ctx,
            final boolean strictMode,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }

        try {
            // Ordinal 0 is CLPR_MAINTENANCE_REASON_UNSPECIFIED, so a missing reason key yields
            // that value.
            var reason = ClprMaintenanceReason.fromProtobufOrdinal(0);

            for (final var kvPair : ctx.pair()) {
                switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                    case "reason" -> {
                        // fromString accepts only the five named proto values; any other text,
                        // UNRECOGNIZED included, throws IllegalArgumentException, which is wrapped
                        // below as a ParseException.
                        reason = (ClprMaintenanceReason.fromString(kvPair.value().STRING().getText()));
                    }
                    default -> {
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }

            return new ClprMaintenanceTransactionBody(reason);
        } catch (final Exception e) {
            throw new ParseException(e);
        }
    }

    @Override
    protected String toJSONImpl(
            @NonNull final ClprMaintenanceTransactionBody value, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // When inline is set, the opening brace follows the caller's text directly; otherwise it
        // gets the current indent.
        sb.append(inline ? "{\n" : indent + "{\n");
        final var childIndent = indent + "  ";

        final List<String> list = new ArrayList<>();
        // Omitting the default keeps writing and parsing symmetric: an UNSPECIFIED reason prints
        // as empty braces and reads back as UNSPECIFIED.
        if (value.reason() != ClprMaintenanceReason.fromProtobufOrdinal(0)) {
            list.add(JsonTools.field("reason", value.reason().protoName()));
        }

        if (!list.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, list));
            sb.append("\n");
        }

        // The closing brace takes the caller's indent, not the child indent.
        sb.append(indent + "}");
        return sb.toString();
    }
}
