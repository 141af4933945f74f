package com.evnovia.hapi.node.state.clpr.codec;

import com.evnovia.hapi.node.state.clpr.SeiValidatorEntry;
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

/**
 * Json Codec for SeiValidatorEntry class.
 */
final public class SeiValidatorEntryJsonCodec extends JsonCodec<SeiValidatorEntry> {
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
    protected final SeiValidatorEntry parseImpl(
            @Nullable final JSONParser.ObjContext obj,
            final boolean strictMode,
            final int maxDepth,
            final int maxSizeOfIndividualField)
            throws ParseException {
        // Each nested parse is given maxDepth - 1, so a negative value means nesting went too
        // deep; this check runs before obj is touched.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Absent keys leave these defaults, so a missing key gives empty bytes and zero voting
            // power.
            Bytes temp_ed25519_pub_key = Bytes.EMPTY;
            long temp_voting_power = 0L;
            for (JSONParser.PairContext kvPair : obj.pair()){
                switch(JsonTools.toJsonFieldName(kvPair.STRING().getText())){
                    // The limit is doubled because base64 text is longer than the bytes it decodes
                    // to. The Integer.MAX_VALUE / 2 guard keeps the doubling from overflowing int.
                    // For example, a limit of 100 allows 200 characters.
                    case "ed25519PubKey" -> temp_ed25519_pub_key =
                        Bytes.fromBase64(
                            JsonTools.checkSize(
                                "ed25519_pub_key",
                                kvPair.value().STRING().getText(),
                                maxSizeOfIndividualField < (Integer.MAX_VALUE/2) ?
                                    maxSizeOfIndividualField * 2 :
                                    Integer.MAX_VALUE));
                    // A repeated key overwrites the earlier value, so the last occurrence wins.
                    case "votingPower" -> temp_voting_power = JsonTools.parseLong(kvPair.value());
                    // In non-strict mode unknown keys are silently ignored.
                    default -> {
                        if(strictMode){
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }
            // No unknown fields are carried over from JSON, so ignored keys are lost on
            // re-serialization.
            return new SeiValidatorEntry(
                temp_ed25519_pub_key,
                temp_voting_power
            );
        } catch (Exception ex) {
            // Every failure, including UnknownFieldException and errors from a missing object,
            // surfaces as a ParseException.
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
    protected String toJSONImpl(@NonNull SeiValidatorEntry data, String indent, boolean inline) {
        final var sb = new StringBuilder();
        sb.append(inline ? "{\n" : indent + "{\n");
        String childIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();
        // Empty keys are omitted, and parsing the output restores Bytes.EMPTY through the parse
        // default.
        if (data.ed25519PubKey() != Bytes.EMPTY && data.ed25519PubKey() != null &&
            data.ed25519PubKey().length() > 0) {
                fieldLines.add(JsonTools.field("ed25519PubKey", data.ed25519PubKey()));
            }
        // Zero is omitted for the same reason; absence parses back to 0.
        if(data.votingPower() != 0L){
            fieldLines.add(JsonTools.field("votingPower", data.votingPower()));
        }
        // With no fields the result is just "{", a newline and the indented "}".
        if(!fieldLines.isEmpty()){
            sb.append(childIndent);
            sb.append(String.join(",\n"+childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent+"}");
        return sb.toString();
    }
}
