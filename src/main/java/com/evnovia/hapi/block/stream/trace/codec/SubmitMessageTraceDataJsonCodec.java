/*
 * Converts SubmitMessageTraceData records to and from JSON. parseImpl reads a long sequence number
 * and a base64 running hash from the pairs of a parsed JSON object into local defaults of 0 and
 * Bytes.EMPTY, then builds the record. toJSONImpl writes each field only when it differs from that
 * default.
 */
package com.evnovia.hapi.block.stream.trace.codec;

import com.evnovia.hapi.block.stream.trace.SubmitMessageTraceData;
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

public final class SubmitMessageTraceDataJsonCodec extends JsonCodec<SubmitMessageTraceData> {

    @NonNull
    @Override
    protected final SubmitMessageTraceData parseImpl(@Nullable final JSONParser.ObjContext obj, final boolean strictMode, final int maxDepth, final int maxSize) throws ParseException {
        // The depth check runs first, so a negative maxDepth fails before the object is read.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {

            // define all intermediate values;
            long temp_sequence_number = 0L; 
            Bytes temp_running_hash = Bytes.EMPTY; 

            // read each field in json byte stream as a key-value pair and store them to intermediate
            // values
            for (JSONParser.PairContext kvPair: obj.pair())  {
                switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                    // JsonTools.parseLong reads the pair's value. If the key repeats, the last
                    // value wins.
                    case "sequenceNumber" -> temp_sequence_number = JsonTools.parseLong(kvPair.value());
                    // The limit is twice maxSize to allow for base64 expansion, capped at
                    // Integer.MAX_VALUE once doubling would overflow.
                    case "runningHash" -> temp_running_hash = Bytes.fromBase64(JsonTools.checkSize("running_hash", kvPair.value().STRING().getText(), maxSize<(Integer.MAX_VALUE/2) ? maxSize*2 : Integer.MAX_VALUE));
                    default -> {
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }
            // A missing key leaves the default, so {} parses to sequence 0 with an empty hash.
            return new SubmitMessageTraceData(temp_sequence_number, temp_running_hash);
        } catch(Exception ex) {
            // Unknown keys in strict mode and other parse errors surface wrapped as
            // ParseException.
            throw new ParseException(ex);
        }
    }

    @Override
    protected String toJSONImpl(@NonNull final SubmitMessageTraceData data, String indent, final boolean inline) {
        StringBuilder sb = new StringBuilder();
        sb.append(inline ? "{\n" : indent+"{\n");
        final String nestedIndent = indent + "  ";
        List<String> fields = new ArrayList<>();
        // A sequence number of 0 is omitted, so 0 and an absent key serialize the same way.
        if (data.sequenceNumber() != 0L) {
            fields.add(JsonTools.field("sequenceNumber", data.sequenceNumber()));
        }
        // An empty or null hash is omitted, and the null test guards the call to length().
        if (data.runningHash() != Bytes.EMPTY && data.runningHash() != null && data.runningHash().length() > 0) {
            fields.add(JsonTools.field("runningHash", data.runningHash()));
        }
        // If both fields are omitted, the output is just the opening brace line and the indented
        // closing brace.
        if (!fields.isEmpty()) {
            sb.append(nestedIndent);
            sb.append(String.join(",\n"+nestedIndent, fields));
            sb.append("\n");
        }
        sb.append(indent+"}");
        return sb.toString();
    }

}
