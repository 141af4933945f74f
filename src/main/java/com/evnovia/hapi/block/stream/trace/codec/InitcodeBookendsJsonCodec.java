/*
 * Converts InitcodeBookends records to and from JSON. parseImpl walks the pairs of an already
 * parsed JSON object, base64-decodes the two bytecode strings into locals that start as
 * Bytes.EMPTY, and builds the record from them. toJSONImpl goes the other way and writes only the
 * non-empty fields. Neither method keeps state between calls.
 */
package com.evnovia.hapi.block.stream.trace.codec;

import com.evnovia.hapi.block.stream.trace.InitcodeBookends;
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

public final class InitcodeBookendsJsonCodec extends JsonCodec<InitcodeBookends> {

    @NonNull
    @Override
    protected final InitcodeBookends parseImpl(@Nullable final JSONParser.ObjContext obj, final boolean strictMode, final int maxDepth, final int maxSize) throws ParseException {
        // A negative depth budget is rejected before obj is read at all.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {

            // define all intermediate values;
            Bytes temp_deploy_bytecode = Bytes.EMPTY; 
            Bytes temp_metadata_bytecode = Bytes.EMPTY; 

            // read each field in json byte stream as a key-value pair and store them to intermediate
            // values
            for (JSONParser.PairContext kvPair: obj.pair())  {
                // Keys pass through JsonTools.toJsonFieldName before they are matched. A key that
                // repeats overwrites the earlier value, because each case only reassigns its
                // local.
                switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                    // Base64 text is longer than the bytes it encodes, so the size check gets
                    // twice maxSize: maxSize 1000 allows 2000 characters. At Integer.MAX_VALUE/2
                    // or more, doubling would overflow, so the limit is capped at
                    // Integer.MAX_VALUE.
                    case "deployBytecode" -> temp_deploy_bytecode = Bytes.fromBase64(JsonTools.checkSize("deploy_bytecode", kvPair.value().STRING().getText(), maxSize<(Integer.MAX_VALUE/2) ? maxSize*2 : Integer.MAX_VALUE));
                    case "metadataBytecode" -> temp_metadata_bytecode = Bytes.fromBase64(JsonTools.checkSize("metadata_bytecode", kvPair.value().STRING().getText(), maxSize<(Integer.MAX_VALUE/2) ? maxSize*2 : Integer.MAX_VALUE));
                    default -> {
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }
            return new InitcodeBookends(temp_deploy_bytecode, temp_metadata_bytecode);
        } catch(Exception ex) {
            // Any failure, including the strict-mode UnknownFieldException and bad base64, leaves
            // wrapped in a ParseException.
            throw new ParseException(ex);
        }
    }

    @Override
    protected String toJSONImpl(@NonNull final InitcodeBookends data, String indent, final boolean inline) {
        StringBuilder sb = new StringBuilder();
        // With inline set, only the indent before the opening brace is left out.
        sb.append(inline ? "{\n" : indent+"{\n");
        final String nestedIndent = indent + "  ";
        List<String> fields = new ArrayList<>();
        // A field is written only if it has at least one byte. The null test runs before length(),
        // so a null value is skipped instead of throwing.
        if (data.deployBytecode() != Bytes.EMPTY && data.deployBytecode() != null && data.deployBytecode().length() > 0) {
            fields.add(JsonTools.field("deployBytecode", data.deployBytecode()));
        }
        if (data.metadataBytecode() != Bytes.EMPTY && data.metadataBytecode() != null && data.metadataBytecode().length() > 0) {
            fields.add(JsonTools.field("metadataBytecode", data.metadataBytecode()));
        }
        // With no fields, only the brace lines are produced. Otherwise the fields are joined by a
        // comma, a newline and the nested indent.
        if (!fields.isEmpty()) {
            sb.append(nestedIndent);
            sb.append(String.join(",\n"+nestedIndent, fields));
            sb.append("\n");
        }
        sb.append(indent+"}");
        return sb.toString();
    }

}
