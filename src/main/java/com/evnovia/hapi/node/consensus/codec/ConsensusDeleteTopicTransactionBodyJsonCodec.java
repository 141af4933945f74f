/*
 * Converts a ConsensusDeleteTopicTransactionBody to and from JSON, handling only its topicID
 * field. parseImpl walks the key/value pairs of an already-parsed JSON object and hands the nested
 * object to TopicID.JSON. toJSONImpl builds indented text from one line per field that is set.
 */
package com.evnovia.hapi.node.consensus.codec;

import com.evnovia.hapi.node.base.TopicID;
import com.evnovia.hapi.node.consensus.ConsensusDeleteTopicTransactionBody;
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
 * JSON Codec for com.evnovia.hapi.node.consensus.ConsensusDeleteTopicTransactionBody model object.
 */
public final class ConsensusDeleteTopicTransactionBodyJsonCodec
        extends JsonCodec<com.evnovia.hapi.node.consensus.ConsensusDeleteTopicTransactionBody> {
    @NonNull @Override
    @SuppressWarnings("DuplicatedCode")
    protected final ConsensusDeleteTopicTransactionBody parseImpl(
            @Nullable JSONParser.ObjContext root, final boolean strictMode, final int maxDepth, final int maxSize)
            throws ParseException {
        // The depth check runs before the try block, so going past the limit throws this
        // ParseException directly rather than wrapped.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            TopicID temp_topicID = null;
            for (JSONParser.PairContext kvPair : root.pair()) {
                // Outside strictMode, keys that match no case are ignored. A repeated topicID key
                // overwrites the earlier value.
                switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                    case "topicID" ->
                        temp_topicID = TopicID.JSON.parse(
                                kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize);
                    default -> {
                        if (strictMode)
                            throw new UnknownFieldException(
                                    kvPair.STRING().getText());
                    }
                }
            }
            return new ConsensusDeleteTopicTransactionBody(temp_topicID);
        } catch (Exception ex) {
            throw new ParseException(ex);
        }
    }

    @Override
    protected String toJSONImpl(
            @NonNull final ConsensusDeleteTopicTransactionBody data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // When inline is true, the brace follows a key already written on the same line, so the
        // indent is left off.
        sb.append(inline ? "{\n" : indent + "{\n");
        final String childIndent = indent + "  ";
        List<String> fieldLines = new ArrayList<>();
        if (data.topicID() != null) {
            fieldLines.add(JsonTools.field(childIndent, "topicID", TopicID.JSON, data.topicID()));
        }
        // With no topicID the output is only the two braces, for example "{\n}" when indent is
        // empty.
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent).append("}");
        return sb.toString();
    }
}
