package com.evnovia.hapi.node.base.codec;

import com.evnovia.hapi.node.base.FeeData;
import com.evnovia.hapi.node.base.EvnoviaFunctionality;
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
 * JSON codec for TransactionFeeSchedule. Nested FeeData values are parsed and written through
 * FeeData.JSON.
 */
public final class TransactionFeeScheduleJsonCodec extends JsonCodec<TransactionFeeSchedule>{

    /**
     * Parse logic for the TransactionFeeSchedule model object.
     *
     * @param root where to parse the TransactionFeeSchedule fields from.
     * @param strictMode when true, fail on unknown fields.
     * @param maxDepth A soft-limit on the depth of the parsing
     * @param maxSize The maximum size (bytes) of the data to be parsed
     * @return The parsed TransactionFeeSchedule object. This will not return null.
     * @throws ParseException If the input ended unexpectedly or the
     *    data contained in the input did not match the requirements
     *    of the TransactionFeeSchedule object.
     */
    @NonNull
    @Override
    protected final TransactionFeeSchedule parseImpl(@Nullable final JSONParser.ObjContext root, final boolean strictMode, final int maxDepth, final int maxSize) throws ParseException {
        // Nested feeData and fees are parsed with maxDepth - 1, so nesting below zero fails here.
        if (maxDepth < 0) {
              throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Initialize object with default values
            EvnoviaFunctionality temp_evnoviaFunctionality = EvnoviaFunctionality.fromProtobufOrdinal(0);
            // feeData stays null when absent, and the writer skips null.
            FeeData temp_feeData = null;
            List<FeeData> temp_fees = Collections.emptyList();
            // For every field that is encoded
            for(JSONParser.PairContext kvPair: root.pair()) {
                // Based on the field we part, we parse it into the object or skip over it if unknown field
                switch(JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                    // The value must be a JSON string. Anything fromString rejects becomes a
                    // ParseException in the catch below.
                    case "evnoviaFunctionality" -> temp_evnoviaFunctionality = EvnoviaFunctionality.fromString(kvPair.value().STRING().getText());
                    // The nested object is always parsed with strictMode false, so unknown keys
                    // inside feeData are ignored even in strict mode.
                    case "feeData" -> temp_feeData = FeeData.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize);
                    // checkSize is applied to the array against maxSize before any element is
                    // parsed.
                    case "fees" -> temp_fees = JsonTools.parseObjArray(JsonTools.checkSize("fees", kvPair.value().arr().value(), maxSize), FeeData.JSON, maxDepth - 1, maxSize);
                    default -> {
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }

        // Return the final object
            return new TransactionFeeSchedule(temp_evnoviaFunctionality, temp_feeData, temp_fees);
        } catch (Exception ex) {
            // Every failure, including a null root or a wrongly typed value, is wrapped as a
            // ParseException.
            throw new ParseException(ex);
        }
    }

    /**
     * Write logic for the TransactionFeeSchedule model object to write json for that
     * object.
     *
     * @param data The object to write.
     * @param indent The starting indent (spaces) for the output.
     * @param inline if true, no 'indent' for the first line
     * @return A json string corresponding for the object provided.
     */
    @Override
    protected String toJSONImpl(@NonNull final TransactionFeeSchedule data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        sb.append(inline ? "{\n" : indent + "{\n");
        final String childIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();
        // Writes the enum's protobuf name, which is the form the parser reads back through
        // fromString.
        if (data.evnoviaFunctionality()!=EvnoviaFunctionality.fromProtobufOrdinal(0)) fieldLines.add(JsonTools.field("evnoviaFunctionality",data.evnoviaFunctionality().protoName()));
        if (data.feeData()!=null) fieldLines.add(JsonTools.field(childIndent, "feeData", FeeData.JSON, data.feeData()));
        // An empty fees list is left out. Parsing then gives back the empty default list.
        if (!data.fees().isEmpty()) fieldLines.add(JsonTools.arrayField(childIndent, "fees", FeeData.JSON, data.fees()));
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }

}
