/*
 * Converts ClprCloseChannelTransactionBody to and from JSON, carrying its channel id and ownership
 * commitment as base64 strings under camelCase keys. Parsing walks each pair of the root object,
 * decodes the keys it recognises and, in strict mode, rejects any other key. Writing emits only
 * non-empty fields, so an all-empty message becomes an empty object.
 */
package com.evnovia.hapi.node.clpr.codec;

import com.evnovia.hapi.node.clpr.ClprCloseChannelTransactionBody;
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

public final class ClprCloseChannelTransactionBodyJsonCodec extends JsonCodec<ClprCloseChannelTransactionBody> {
    @Override
    @NonNull
    protected final ClprCloseChannelTransactionBody parseImpl(@Nullable JSONParser.ObjContext root, boolean strictMode, int maxDepth, int maxSize) throws ParseException {
        // The depth check runs before anything is read. A negative remaining depth fails
        // immediately.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        } else {
            try {
                // Both values start as Bytes.EMPTY, so a key that is absent from the JSON leaves
                // an empty field.
                Bytes temp_channel_id = Bytes.EMPTY;
                Bytes temp_ownership_commitment = Bytes.EMPTY;

                for (JSONParser.PairContext kvPair : root.pair()) {
                    // Each key passes through JsonTools.toJsonFieldName before it is compared with
                    // the camelCase names. If a key appears twice, the later value wins.
                    switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                        case "channelId":
                            // Base64 text is longer than the bytes it encodes, so the text limit
                            // is twice maxSize. At maxSize 1073741823 or more it is
                            // Integer.MAX_VALUE instead, because doubling could overflow an int.
                            // For example, doubling 1500000000 would give a negative number.
                            temp_channel_id = Bytes.fromBase64(JsonTools.checkSize("channel_id", kvPair.value().STRING().getText(), maxSize < 1073741823 ? maxSize * 2 : Integer.MAX_VALUE));
                            break;
                        case "ownershipCommitment":
                            temp_ownership_commitment = Bytes.fromBase64(JsonTools.checkSize("ownership_commitment", kvPair.value().STRING().getText(), maxSize < 1073741823 ? maxSize * 2 : Integer.MAX_VALUE));
                            break;
                        default:
                            // Outside strict mode an unrecognised key is ignored.
                            if (strictMode) {
                                throw new UnknownFieldException(kvPair.STRING().getText());
                            }
                    }
                }

                return new ClprCloseChannelTransactionBody(temp_channel_id, temp_ownership_commitment);
            } catch (Exception ex) {
                // Every failure inside the loop, including the strict-mode UnknownFieldException,
                // is rethrown wrapped in ParseException.
                throw new ParseException(ex);
            }
        }
    }

    @Override
    protected String toJSONImpl(@NonNull ClprCloseChannelTransactionBody data, String indent, boolean inline) {
        StringBuilder sb = new StringBuilder();
        // In inline mode the brace continues the current line, so it gets no leading indent.
        sb.append(inline ? "{\n" : indent + "{\n");
        String childIndent = indent + "  ";
        List<String> fieldLines = new ArrayList<>();
        // An empty field is left out of the output, which matches the Bytes.EMPTY default a parser
        // would restore.
        if (data.channelId() != Bytes.EMPTY && data.channelId() != null && data.channelId().length() > 0L) {
            fieldLines.add(JsonTools.field("channelId", data.channelId()));
        }

        if (data.ownershipCommitment() != Bytes.EMPTY && data.ownershipCommitment() != null && data.ownershipCommitment().length() > 0L) {
            fieldLines.add(JsonTools.field("ownershipCommitment", data.ownershipCommitment()));
        }

        // Fields are joined with a comma and newline at the child indent. With no fields and an
        // empty indent, the output is "{\n}".
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }

        sb.append(indent + "}");
        return sb.toString();
    }
}
