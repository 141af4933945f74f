package com.evnovia.hapi.node.transaction.codec;

import com.evnovia.hapi.node.base.EvnoviaFunctionality;
import com.evnovia.hapi.node.transaction.ThrottleGroup;
import com.evnovia.hapi.node.transaction.schema.ThrottleGroupSchema;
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
 * JSON Codec for reading and writing ThrottleGroup objects.
 */
public final class ThrottleGroupJsonCodec extends JsonCodec<ThrottleGroup> {
    /**
     * Parse a object from a JSON document.
     *
     * @param root parsed JSON object to read the fields from
     * @param strictMode if true then a schema compliant parse must be done, otherwise unknown fields will be ignored
     * @param depth remaining allowed depth of nested messages
     * @param maxSize maximum allowed size of repeated fields
     * @return An instance of a object
     * @throws ParseException if parsing fails
     */
    @NonNull
    @Override
    protected final ThrottleGroup parseImpl(@Nullable final JSONParser.ObjContext root, final boolean strictMode, final int depth, final int maxSize)
            throws ParseException {
        // A negative depth means the nesting budget is spent, so parsing stops before any field is
        // read.
        if (depth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            // Keys absent from the JSON keep these schema defaults, an empty list and 0, which
            // matches what toJSONImpl leaves out.
            List<EvnoviaFunctionality> operations = Collections.emptyList();
            long milliOpsPerSec = 0;
            for (JSONParser.PairContext kvPair : root.pair()) {
                switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                    // The array length is checked against maxSize before any element is mapped, so
                    // an oversized array fails without converting its entries.
                    case "operations" -> operations = JsonTools.checkSize("operations",kvPair.value().arr().value(), maxSize).stream().map(v -> EvnoviaFunctionality.fromString(v.STRING().getText())).toList();
                    case "milliOpsPerSec" -> milliOpsPerSec = JsonTools.parseLong(kvPair.value());
                    default -> {
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }
			return new ThrottleGroup(operations,milliOpsPerSec);
        } catch (final Exception ex) {
            // Every failure, including UnknownFieldException and a null root, leaves this method
            // as a ParseException.
            throw new ParseException(ex);
        }
    }

    /** {@inheritDoc} */
    @SuppressWarnings("DuplicatedCode")
	@Override
    protected String toJSONImpl(@NonNull final ThrottleGroup data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // When inline, the brace continues text already on the caller's line, so no indent is
        // written before it.
        sb.append(inline ? "{\n" : indent + "{\n");
        final String childIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();
        // Default values are omitted: an empty list and a zero rate write nothing, and parsing
        // restores them as defaults.
        if (!data.operations().isEmpty()) {
            fieldLines.add(JsonTools.arrayField("operations",ThrottleGroupSchema.OPERATIONS,data.operations()));
        }
        if (data.milliOpsPerSec() != 0) {
            fieldLines.add(JsonTools.field("milliOpsPerSec", data.milliOpsPerSec()));
        }
        if(!fieldLines.isEmpty()) {
            sb.append(childIndent);
            // With both fields present and indent "", this yields "  operations...,\n
            // milliOpsPerSec...".
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
