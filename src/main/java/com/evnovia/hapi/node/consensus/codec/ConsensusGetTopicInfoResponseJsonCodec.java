/*
 * Converts ConsensusGetTopicInfoResponse values to and from JSON text. The parser walks the
 * key-value pairs of an already-parsed JSON object and hands each known key's nested object to the
 * JSON codec of that field's type, with one less depth allowance. It then builds the response from
 * whatever it found. The writer asks each nested codec to render its non-null field and joins the
 * results inside braces.
 */
package com.evnovia.hapi.node.consensus.codec;

import com.evnovia.hapi.node.base.ResponseHeader;
import com.evnovia.hapi.node.base.TopicID;
import com.evnovia.hapi.node.consensus.ConsensusGetTopicInfoResponse;
import com.evnovia.hapi.node.consensus.ConsensusTopicInfo;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.JsonTools;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

public final class ConsensusGetTopicInfoResponseJsonCodec extends JsonCodec<ConsensusGetTopicInfoResponse> {
    /**
     * JSON PARSER
     */
    @Override
    @NonNull
    protected final ConsensusGetTopicInfoResponse parseImpl(
            @Nullable final JSONParser.ObjContext root, final boolean strictMode, int maxDepth, final int maxSize)
            throws com.evnovia.pbj.runtime.ParseException {
        // A negative budget means nesting went deeper than the caller allowed; each nested field
        // below is parsed with maxDepth - 1, so a budget of 2 permits two further levels under
        // this object.
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            ResponseHeader temp_header = null;
            TopicID temp_topicID = null;
            ConsensusTopicInfo temp_topicInfo = null;
            // Keys absent from the object leave their field null, and a repeated key overwrites
            // the earlier value.
            for (final var kvPair : root.pair()) {
                final var fieldName = JsonTools.toJsonFieldName(kvPair.STRING().getText());
                switch (fieldName) {
                    // Nested values are parsed with strict mode off whatever strictMode is here,
                    // reading the first object child of the value node.
                    case "header" -> temp_header = ResponseHeader.JSON.parse(
                            kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize);
                    case "topicID" -> temp_topicID = TopicID.JSON.parse(
                            kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize);
                    case "topicInfo" -> temp_topicInfo = ConsensusTopicInfo.JSON.parse(
                            kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize);
                    default -> {
                        // Unknown keys are ignored unless strictMode is set, and the exception
                        // reports the raw key text rather than the normalized name.
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }
            return new ConsensusGetTopicInfoResponse(temp_header, temp_topicID, temp_topicInfo);
        } catch (final Exception ex) {
            // Every failure inside the try, including UnknownFieldException, reaches the caller
            // wrapped in a ParseException.
            throw new ParseException(ex);
        }
    }

    /**
     * JSON WRITER
     */
    @Override
    protected String toJSONImpl(@NonNull final ConsensusGetTopicInfoResponse data, String indent, boolean inline) {
        final var sb = new StringBuilder();
        // With inline set the opening brace carries no indent, so it can follow text already on
        // the current line.
        sb.append(inline ? "{\n" : indent + "{\n");
        String childIndent = indent + "  ";
        List<String> fieldLines = new ArrayList<>();
        if (data.header() != null) {
            fieldLines.add(JsonTools.field(childIndent, "header", ResponseHeader.JSON, data.header()));
        }
        if (data.topicID() != null) {
            fieldLines.add(JsonTools.field(childIndent, "topicID", TopicID.JSON, data.topicID()));
        }
        if (data.topicInfo() != null) {
            fieldLines.add(JsonTools.field(childIndent, "topicInfo", ConsensusTopicInfo.JSON, data.topicInfo()));
        }
        // With no non-null fields the result is just "{", a newline, the indent and "}"; otherwise
        // each field sits on its own childIndent-prefixed line, and a comma ends every line but
        // the last.
        if (fieldLines.isEmpty() == false) {
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
