package com.evnovia.hapi.node.state.clpr.codec;

import com.evnovia.hapi.node.state.clpr.SeiValidatorEntry;
import com.evnovia.hapi.node.state.clpr.SeiValidatorSet;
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
 * Json Codec for SeiValidatorSet class.
 */
final public class SeiValidatorSetJsonCodec extends JsonCodec<SeiValidatorSet> {
    /**
     * Parse from JSON object to data item.
     *
     * @param obj                  The JSON object to parse from
     * @param strictMode           If strict mode is to be used during parsing
     * @param maxDepth             The maximum depth allowed for nested schemas, at which point a ParseException will be thrown.
     * @param maxSizeOfIndividualField The maximum size of an individual field in the JSON object.
     * @return Parsed data item
     * @throws ParseException if parsing failed
     */
    @NonNull
    @Override
    protected final SeiValidatorSet parseImpl(
            @Nullable final JSONParser.ObjContext obj,
            final boolean strictMode,
            final int maxDepth,
            final int maxSizeOfIndividualField)
            throws ParseException {
        // Nested entries get maxDepth - 1, so a negative value means nesting went too deep.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // A missing key leaves the shared immutable empty list.
            List<SeiValidatorEntry> temp_validators = Collections.emptyList();
            for (JSONParser.PairContext kvPair : obj.pair()){
                switch(JsonTools.toJsonFieldName(kvPair.STRING().getText())){
                    // The size limit applies to the array's elements. Each element is parsed one
                    // level deeper with the same per-field limit. A repeated key replaces the
                    // whole list rather than appending to it.
                    case "validators" -> temp_validators =
                        JsonTools.parseObjArray(
                            JsonTools.checkSize(
                                "validators",
                                kvPair.value().arr().value(),
                                maxSizeOfIndividualField),
                            SeiValidatorEntry.JSON,
                            maxDepth-1,
                            maxSizeOfIndividualField);
                    // Unknown keys are ignored unless strictMode is set.
                    default -> {
                        if(strictMode){
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }
            // Ignored keys are not kept, so they do not round-trip.
            return new SeiValidatorSet(
                temp_validators
            );
        } catch (Exception ex) {
            // Every failure, including unknown keys in strict mode, is reported as a
            // ParseException.
            throw new ParseException(ex);
        }
    }

    /**
     * Generates json ojb for this data item
     *
     * @param data data to write
     * @param indent The indentation to apply to each line of the JSON output.
     * @param inline whether the opening brace is written without indentation
     * @return json text
     */
    @Override
    protected String toJSONImpl(@NonNull SeiValidatorSet data, String indent, boolean inline) {
        final var sb = new StringBuilder();
        sb.append(inline ? "{\n" : indent + "{\n");
        String childIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();
        // An empty list is omitted and parses back as the empty default.
        if(!data.validators().isEmpty()){
            fieldLines.add(JsonTools.arrayField(childIndent, "validators", SeiValidatorEntry.JSON, data.validators()));
        }
        if(!fieldLines.isEmpty()){
            sb.append(childIndent);
            sb.append(String.join(",\n"+childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent+"}");
        return sb.toString();
    }
}
