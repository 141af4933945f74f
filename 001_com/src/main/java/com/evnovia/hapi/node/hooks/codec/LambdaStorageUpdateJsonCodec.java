package com.evnovia.hapi.node.hooks.codec;

import com.evnovia.hapi.node.hooks.LambdaMappingEntries;
import com.evnovia.hapi.node.hooks.LambdaStorageSlot;
import com.evnovia.hapi.node.hooks.LambdaStorageUpdate;
import com.evnovia.hapi.node.hooks.LambdaStorageUpdate.UpdateOneOfType;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.JsonTools;
import com.evnovia.pbj.runtime.OneOf;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

/** JSON Codec to serialize/deserialize the data class object for the schema LambdaStorageUpdate */
public final class LambdaStorageUpdateJsonCodec implements JsonCodec<LambdaStorageUpdate> {
    /** The "UNSET" value for one of blocks */
    public static final OneOf<UpdateOneOfType> UPDATE_UNSET = new OneOf<UpdateOneOfType>(UpdateOneOfType.UNSET, null);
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
    public LambdaStorageUpdate parse(
        final @Nullable JSONParser.ObjContext root,
        final boolean strictMode,
        final int maxDepth)
        throws ParseException {
        // Each nested branch is parsed with maxDepth - 1, so a negative value means the nesting is
        // too deep.
        if(maxDepth < 0){
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {

            // If neither "storageSlot" nor "mappingEntries" is present, the update stays UNSET.
            OneOf<UpdateOneOfType> temp_update = UPDATE_UNSET;
            
            for (JSONParser.PairContext kvPair: root.pair()) {
                // parse JSON to json objects
                switch (kvPair.STRING().getText()){
                    // The value must be a JSON object. Nested parsing always runs with strictMode
                    // false, whatever the caller passed. If both branch names appear, the later
                    // one wins.
                    case "storageSlot" -> temp_update = new OneOf<>(UpdateOneOfType.STORAGE_SLOT, LambdaStorageSlot.JSON.parse(((JSONParser.ObjContext)(Object)kvPair.value().getChild(JSONParser.ObjContext.class, 0)), false, maxDepth - 1));
                    case "mappingEntries" -> temp_update = new OneOf<>(UpdateOneOfType.MAPPING_ENTRIES, LambdaMappingEntries.JSON.parse(((JSONParser.ObjContext)(Object)kvPair.value().getChild(JSONParser.ObjContext.class, 0)), false, maxDepth - 1));
                    // Unrecognized names are ignored unless strictMode is set.
                    default -> {
                    /* skip anything we do not recognize */
                        if(strictMode){
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                } 
            }
            return new LambdaStorageUpdate(temp_update);
        } catch (Exception ex) {
            // Every failure, including a value that is not an object, is wrapped in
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
    public String toJSON(final @NonNull LambdaStorageUpdate data, String indent, final boolean inline) {
        StringBuilder sb = new StringBuilder();
        sb.append((inline? "{\n" : indent+"{\n"));
        final String childIndent = indent + "  ";
    
        // Create a list to collect JSON fields
        List<String> fieldLines = new ArrayList<>();
        
        // serialize each field
        if(data.update().kind() == UpdateOneOfType.STORAGE_SLOT){
            // Only the active branch is written, so at most one field line appears. An UNSET
            // update prints an empty object.
            fieldLines.add(JsonTools.field(childIndent,"storageSlot", LambdaStorageSlot.JSON, data.storageSlot()));
        }
        if(data.update().kind() == UpdateOneOfType.MAPPING_ENTRIES){
            fieldLines.add(JsonTools.field(childIndent,"mappingEntries", LambdaMappingEntries.JSON, data.mappingEntries()));
        }
        
        // Output field lines joined by commas, each line
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n"+childIndent, fieldLines));
            sb.append("\n");
        }
        
        // The closing brace always carries indent, even when inline drops it from the opening
        // brace.
        sb.append(indent+"}");
    
        return sb.toString();
    }
    
}
