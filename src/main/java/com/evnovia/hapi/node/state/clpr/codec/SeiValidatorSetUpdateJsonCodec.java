package com.evnovia.hapi.node.state.clpr.codec;

import com.evnovia.hapi.node.state.clpr.SeiSignedHeader;
import com.evnovia.hapi.node.state.clpr.SeiValidatorSet;
import com.evnovia.hapi.node.state.clpr.SeiValidatorSetUpdate;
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
 * Json Codec for SeiValidatorSetUpdate class.
 */
final public class SeiValidatorSetUpdateJsonCodec extends JsonCodec<SeiValidatorSetUpdate> {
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
    protected final SeiValidatorSetUpdate parseImpl(
            @Nullable final JSONParser.ObjContext obj,
            final boolean strictMode,
            final int maxDepth,
            final int maxSizeOfIndividualField)
            throws ParseException {
        // Both nested parses get maxDepth - 1, so a negative value means nesting exceeded the
        // limit.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Absent keys stay null rather than defaulting to an empty instance. toJSONImpl skips
            // nulls, so absence round-trips.
            SeiSignedHeader temp_signed_header = null;
            SeiValidatorSet temp_next_validator_set = null;
            for (JSONParser.PairContext kvPair : obj.pair()){
                switch(JsonTools.toJsonFieldName(kvPair.STRING().getText())){
                    // The nested parse always runs non-strict, so unknown keys inside the header
                    // are ignored even when strictMode is set.
                    case "signedHeader" -> temp_signed_header =
                        SeiSignedHeader.JSON.parse(
                            kvPair.value()
                            .getChild(JSONParser.ObjContext.class, 0),
                            false,
                            maxDepth-1,
                            maxSizeOfIndividualField);
                    // This is also non-strict regardless of strictMode. A repeated key replaces
                    // the earlier value.
                    case "nextValidatorSet" -> temp_next_validator_set =
                        SeiValidatorSet.JSON.parse(
                            kvPair.value()
                            .getChild(JSONParser.ObjContext.class, 0),
                            false,
                            maxDepth-1,
                            maxSizeOfIndividualField);
                    // Only top-level unknown keys are subject to strictMode.
                    default -> {
                        if(strictMode){
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }
            // Unknown JSON keys are not retained on the record.
            return new SeiValidatorSetUpdate(
                temp_signed_header,
                temp_next_validator_set
            );
        } catch (Exception ex) {
            // Errors from the nested parses are wrapped here as well.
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
    protected String toJSONImpl(@NonNull SeiValidatorSetUpdate data, String indent, boolean inline) {
        final var sb = new StringBuilder();
        sb.append(inline ? "{\n" : indent + "{\n");
        String childIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();
        // Only null fields are omitted; a present but empty header is still written as an object.
        if(data.signedHeader() != null){
            // childIndent is passed so the nested object's lines sit one level deeper.
            fieldLines.add(JsonTools.field(childIndent, "signedHeader", SeiSignedHeader.JSON, data.signedHeader()));
        }
        if(data.nextValidatorSet() != null){
            fieldLines.add(JsonTools.field(childIndent, "nextValidatorSet", SeiValidatorSet.JSON, data.nextValidatorSet()));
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
