package com.evnovia.hapi.node.base.codec;

import com.evnovia.hapi.node.base.TopicID;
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
 * JSON codec for TopicID. It keeps no unknown fields: without strictMode they are dropped.
 */
public final class TopicIDJsonCodec extends JsonCodec<TopicID>{

    /**
     * Parse logic for the TopicID model object.
     *
     * @param root where to parse the TopicID fields from.
     * @param strictMode when true, fail on unknown fields.
     * @param maxDepth A soft-limit on the depth of the parsing
     * @param maxSize The maximum size (bytes) of the data to be parsed
     * @return The parsed TopicID object. This will not return null.
     * @throws ParseException If the input ended unexpectedly or the
     *    data contained in the input did not match the requirements
     *    of the TopicID object.
     */
    @NonNull
    @Override
    protected final TopicID parseImpl(@Nullable final JSONParser.ObjContext root, final boolean strictMode, final int maxDepth, final int maxSize) throws ParseException {
        // Nested parses get maxDepth - 1. A negative depth fails before any key is read.
        if (maxDepth < 0) {
              throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Initialize object with default values
            long temp_shardNum = 0L;
            long temp_realmNum = 0L;
            long temp_topicNum = 0L;
            // For every field that is encoded
            for(JSONParser.PairContext kvPair: root.pair()) {
                // Based on the field we part, we parse it into the object or skip over it if unknown field
                switch(JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                    // If a key repeats, the last value wins.
                    case "shardNum" -> temp_shardNum =  JsonTools.parseLong(kvPair.value());
                    case "realmNum" -> temp_realmNum = JsonTools.parseLong(kvPair.value());
                    case "topicNum" -> temp_topicNum = JsonTools.parseLong(kvPair.value());
                    // With strictMode off, unknown keys are ignored without error.
                    default -> {
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }

        // Return the final object
            return new TopicID(temp_shardNum, temp_realmNum, temp_topicNum);
        } catch (Exception ex) {
            // Every failure becomes a ParseException, including a null root or a value parseLong
            // rejects.
            throw new ParseException(ex);
        }
    }

    /**
     * Write logic for the TopicID model object to write json for that
     * object.
     *
     * @param data The object to write.
     * @param indent The starting indent (spaces) for the output.
     * @param inline if true, no 'indent' for the first line
     * @return A json string corresponding for the object provided.
     */
    @Override
    protected String toJSONImpl(@NonNull final TopicID data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // When inline is true, the opening brace takes no indent. The closing brace is always
        // indented.
        sb.append(inline ? "{\n" : indent + "{\n");
        final String childIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();
        // Zero fields are left out, so an all-zero TopicID writes only the two braces.
        if (data.shardNum() != 0) fieldLines.add(JsonTools.field("shardNum",data.shardNum()));
        if (data.realmNum() != 0) fieldLines.add(JsonTools.field("realmNum",data.realmNum()));
        if (data.topicNum() != 0) fieldLines.add(JsonTools.field("topicNum",data.topicNum()));
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }

}
