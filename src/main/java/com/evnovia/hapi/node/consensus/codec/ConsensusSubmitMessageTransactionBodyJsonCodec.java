/*
 * Converts ConsensusSubmitMessageTransactionBody records to and from JSON. parseImpl walks the
 * key/value pairs of an already parsed JSON object, hands topicID and chunkInfo to their own JSON
 * codecs and decodes message from base64 text, then builds the record. toJSONImpl writes back only
 * the fields that are set, as an indented object.
 */
package com.evnovia.hapi.node.consensus.codec;

import com.evnovia.hapi.node.base.TopicID;
import com.evnovia.hapi.node.consensus.ConsensusMessageChunkInfo;
import com.evnovia.hapi.node.consensus.ConsensusSubmitMessageTransactionBody;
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

public final class ConsensusSubmitMessageTransactionBodyJsonCodec extends JsonCodec<ConsensusSubmitMessageTransactionBody> {
    @SuppressWarnings({"unchecked", "DuplicatedCode"})
    @Override
    @NonNull
    protected final ConsensusSubmitMessageTransactionBody parseImpl(@Nullable final JSONParser.ObjContext root,final boolean strictMode, final int maxDepth,
                                         final int maxSize)
            throws ParseException {
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        // Keys missing from the JSON leave these values: null for both sub-messages and empty
        // bytes for message.
        TopicID temp_topicID = null;
            Bytes temp_message = Bytes.EMPTY;
            ConsensusMessageChunkInfo temp_chunkInfo = null;

        try {
            for (final JSONParser.PairContext kvPair : root.pair()) {
                // Keys go through toJsonFieldName before matching, so the case labels must equal
                // what that method returns.
                final String fieldName= JsonTools.toJsonFieldName(kvPair.STRING().getText());
                switch (fieldName){
                    case "topicID": {
                            // Nested objects are parsed one level deeper with strict mode off,
                            // whatever this call's strictMode is.
                            temp_topicID = TopicID.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class,0), false, maxDepth - 1, maxSize);
                        break;
                    }
                    case "message": {
                    // The base64 text may be up to twice maxSize characters, so 1000 allows 2000.
                    // From 1073741823 upward, doubling would pass the int range, so
                    // Integer.MAX_VALUE is used instead.
                    temp_message = Bytes.fromBase64(JsonTools.checkSize(fieldName, kvPair.value().STRING().getText(), maxSize < 1073741823 ? maxSize * 2 : Integer.MAX_VALUE));
                        break;
                    }
                    case "chunkInfo": {
                            temp_chunkInfo = ConsensusMessageChunkInfo.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class,0), false, maxDepth - 1, maxSize);
                        break;
                    }
                    default: // Ignoring unknown field
                        // Unknown keys fail only in strict mode; otherwise they are dropped, since
                        // this codec keeps no unknown JSON fields.
                        if (strictMode) throw new UnknownFieldException(kvPair.STRING().getText());
                        break;
                }
            }
            return new ConsensusSubmitMessageTransactionBody(
                temp_topicID, temp_message, temp_chunkInfo);
        } catch (Exception ex) {
            // Every failure is wrapped here, including a ParseException thrown by a nested codec.
            throw new ParseException(ex);
        }
    }

    @Override
    protected String toJSONImpl(@NonNull ConsensusSubmitMessageTransactionBody data, String indent, boolean inline) {
        StringBuilder sb = new StringBuilder();
        // inline decides only whether the opening brace gets the indent; the closing brace always
        // gets it.
        sb.append(inline?"{\n":indent + "{\n");
        String childIndent = indent + "  ";
        List<String> fieldLines = new ArrayList<>();
                    if(data.topicID() != null) fieldLines.add(JsonTools.field(childIndent, "topicID", TopicID.JSON, data.topicID()));
                // message is written only when it holds at least one byte, so empty bytes and
                // empty fields both produce no key.
                if(data.message() != Bytes.EMPTY && data.message() != null && data.message().length() > 0) fieldLines.add(JsonTools.field("message", data.message()));
                    if(data.chunkInfo() != null) fieldLines.add(JsonTools.field(childIndent, "chunkInfo", ConsensusMessageChunkInfo.JSON, data.chunkInfo()));
        // The field lines are joined with a comma and newline. For example, indent "" with two
        // fields gives "{\n  first,\n  second\n}", and with no fields the result is "{\n}".
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
