package com.evnovia.hapi.node.hooks.codec;

import com.evnovia.hapi.node.hooks.LambdaStorageSlot;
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

/** JSON Codec to serialize/deserialize the data class object for the schema LambdaStorageSlot */
public final class LambdaStorageSlotJsonCodec implements JsonCodec<LambdaStorageSlot> {
    /**
    * Parse from JSON
    *
    * @param root The JSON to parse.
    * @param strictMode If true, will fail if unknown fields are found
    * @param maxDepth the maximum depth of the JSON to parse before returning a parse error
    * @return The parsed object
    * @throws ParseException If the JSON was invalid or does not match the schema.
    */
    @Override
    @NonNull
    public LambdaStorageSlot parse(
        final @Nullable JSONParser.ObjContext root,
        final boolean strictMode,
        final int maxDepth)
        throws ParseException {
        // Nested messages are parsed with maxDepth - 1, so a negative value means the nesting is
        // too deep.
        if(maxDepth < 0){
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {

            // A key or value that is absent from the JSON stays Bytes.EMPTY.
            Bytes temp_key = Bytes.EMPTY;
            Bytes temp_value = Bytes.EMPTY;
            
            // A null root fails here and surfaces as a ParseException.
            for (JSONParser.PairContext kvPair: root.pair()) {
                // parse JSON to json objects
                switch (kvPair.STRING().getText()){
                    // Both fields must be base64 JSON strings. A repeated name overwrites the
                    // earlier value.
                    case "key" -> temp_key = Bytes.fromBase64(kvPair.value().STRING().getText());
                    case "value" -> temp_value = Bytes.fromBase64(kvPair.value().STRING().getText());
                    // Unrecognized names are ignored unless strictMode is set.
                    default -> {
                    /* skip anything we do not recognize */
                        if(strictMode){
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                } 
            }
            return new LambdaStorageSlot(temp_key, temp_value);
        } catch (Exception ex) {
            // Every failure, including an unknown field in strict mode, is wrapped in
            // ParseException.
            throw new ParseException(ex);
        }
    }

    /**
     * Writes the data item out as JSON.
     *
     * @param data The data item to write.
     * @param indent The indent to use.
     * @param inline If true, the opening brace is not indented.
     * @return A JSON string.
     */
    @Override
    public String toJSON(final @NonNull LambdaStorageSlot data, String indent, final boolean inline) {
        StringBuilder sb = new StringBuilder();
        sb.append((inline? "{\n" : indent+"{\n"));
        final String childIndent = indent + "  ";
    
        // Create a list to collect JSON fields
        List<String> fieldLines = new ArrayList<>();
        
        // serialize each field
        if(data.key() != Bytes.EMPTY&& data.key() != null && data.key().length() > 0){
            fieldLines.add(JsonTools.field("key",data.key()));
        }
        if(data.value() != Bytes.EMPTY&& data.value() != null && data.value().length() > 0){
            fieldLines.add(JsonTools.field("value",data.value()));
        }
        
        // Output field lines joined by commas, each line
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            // Fields are separated by a comma, a newline and childIndent. With no fields the
            // output is just "{", a newline, then indent and "}".
            sb.append(String.join(",\n"+childIndent, fieldLines));
            sb.append("\n");
        }
        
        // The closing brace always carries indent, even when inline drops it from the opening
        // brace.
        sb.append(indent+"}");
    
        return sb.toString();
    }
    
}
