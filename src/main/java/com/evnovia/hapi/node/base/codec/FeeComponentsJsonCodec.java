/*
 * Converts FeeComponents, a record of eleven long values, between a parsed JSON object and JSON
 * text. parseImpl starts every value at zero and sets each one whose key appears, so absent keys
 * stay zero; toJSONImpl writes only non-zero values, so zeros vanish on output and come back as
 * zero when read. Unknown keys throw in strict mode and are dropped otherwise.
 */
package com.evnovia.hapi.node.base.codec;

import com.evnovia.hapi.node.base.FeeComponents;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.JsonTools;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("DuplicatedCode")
public final class FeeComponentsJsonCodec extends JsonCodec<FeeComponents> {
    @SuppressWarnings({"unused", "CaughtExceptionImmediatelyRethrown"})
    @NonNull
    @Override
    protected final FeeComponents parseImpl(
            @Nullable final JSONParser.ObjContext root, final boolean strictMode, final int maxDepth, int maxSize)
            throws ParseException {
        // The depth limit is checked once; none of these values is a nested message.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Each of the eleven values starts at zero, which is what an omitted key yields.
            long temp_min = 0;
            long temp_max = 0;
            long temp_constant = 0;
            long temp_bpt = 0;
            long temp_vpt = 0;
            long temp_rbh = 0;
            long temp_sbh = 0;
            long temp_gas = 0;
            long temp_tv = 0;
            long temp_bpr = 0;
            long temp_sbpr = 0;
            for (final JSONParser.PairContext kvPair : root.pair()) {
                // Keys go through toJsonFieldName before matching the eleven short names.
                switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                    case "min" -> {
                        // A repeated key overwrites the earlier value.
                        temp_min = JsonTools.parseLong(kvPair.value());
                    }
                    case "max" -> {
                        temp_max = JsonTools.parseLong(kvPair.value());
                    }
                    case "constant" -> {
                        temp_constant = JsonTools.parseLong(kvPair.value());
                    }
                    case "bpt" -> {
                        temp_bpt = JsonTools.parseLong(kvPair.value());
                    }
                    case "vpt" -> {
                        temp_vpt = JsonTools.parseLong(kvPair.value());
                    }
                    case "rbh" -> {
                        temp_rbh = JsonTools.parseLong(kvPair.value());
                    }
                    case "sbh" -> {
                        temp_sbh = JsonTools.parseLong(kvPair.value());
                    }
                    case "gas" -> {
                        temp_gas = JsonTools.parseLong(kvPair.value());
                    }
                    case "tv" -> {
                        temp_tv = JsonTools.parseLong(kvPair.value());
                    }
                    case "bpr" -> {
                        temp_bpr = JsonTools.parseLong(kvPair.value());
                    }
                    case "sbpr" -> {
                        temp_sbpr = JsonTools.parseLong(kvPair.value());
                    }
                    default -> {
                        // Strict mode reports the raw key text, not the converted name.
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                        // else, just do nothing, ignoring the field.
                    }
                }
            }
            // Arguments follow the same order as the local variables; because all eleven are long,
            // a swap would compile and silently mix fields up.
            return new FeeComponents(
                    temp_min,
                    temp_max,
                    temp_constant,
                    temp_bpt,
                    temp_vpt,
                    temp_rbh,
                    temp_sbh,
                    temp_gas,
                    temp_tv,
                    temp_bpr,
                    temp_sbpr);
        } catch (Exception ex) {
            // Every exception, including UnknownFieldException, is wrapped in a new
            // ParseException.
            throw new ParseException(ex);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected String toJSONImpl(@NonNull final FeeComponents data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // Inline output leaves the opening brace unindented; the closing brace is always indented.
        sb.append(inline ? "{\n" : indent + "{\n");
        final String childIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();
        // Zero values are left out: with min 5, max 10 and the rest zero, only two lines are
        // produced.
        if (data.min() != 0) {
            fieldLines.add(JsonTools.field("min", data.min()));
        }
        if (data.max() != 0) {
            fieldLines.add(JsonTools.field("max", data.max()));
        }
        if (data.constant() != 0) {
            fieldLines.add(JsonTools.field("constant", data.constant()));
        }
        if (data.bpt() != 0) {
            fieldLines.add(JsonTools.field("bpt", data.bpt()));
        }
        if (data.vpt() != 0) {
            fieldLines.add(JsonTools.field("vpt", data.vpt()));
        }
        if (data.rbh() != 0) {
            fieldLines.add(JsonTools.field("rbh", data.rbh()));
        }
        if (data.sbh() != 0) {
            fieldLines.add(JsonTools.field("sbh", data.sbh()));
        }
        if (data.gas() != 0) {
            fieldLines.add(JsonTools.field("gas", data.gas()));
        }
        if (data.tv() != 0) {
            fieldLines.add(JsonTools.field("tv", data.tv()));
        }
        if (data.bpr() != 0) {
            fieldLines.add(JsonTools.field("bpr", data.bpr()));
        }
        if (data.sbpr() != 0) {
            fieldLines.add(JsonTools.field("sbpr", data.sbpr()));
        }
        // With every value zero, no field lines are written and only the opening brace, a newline
        // and the indented closing brace remain.
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            // Joining with a comma, newline and childIndent keeps each value on its own line and
            // leaves no trailing comma.
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
