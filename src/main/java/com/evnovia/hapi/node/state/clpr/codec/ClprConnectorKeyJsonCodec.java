/*
 * Converts a ClprConnectorKey, a pair of base64-encoded byte fields, to and from JSON. It follows
 * the same pattern as the connector codec: parse into local defaults and then build the record,
 * and write only the non-empty fields.
 */
package com.evnovia.hapi.node.state.clpr.codec;

import com.evnovia.hapi.node.state.clpr.ClprConnectorKey;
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

public final class ClprConnectorKeyJsonCodec extends JsonCodec<ClprConnectorKey> {
    /**
     * Parse method for JSONObjects, object context must be given to read from.
     *
     * @param root The root JSONParser.ObjContext for this object.
     * @return parsed object
     * @throws ParseException if the JSON cannot be parsed into this object type
     *                        or if the max nested depth is reached.
     */
    @Override
    @NonNull
    protected final ClprConnectorKey parseImpl(@Nullable JSONParser.ObjContext root, boolean strictMode, int maxDepth, int maxSize)
            throws ParseException {
        // This object has no nested fields, so maxDepth only matters when the caller has already
        // used it up.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            Bytes temp_channel_id = null;
            // A missing key yields empty bytes, not null.
            temp_channel_id = Bytes.EMPTY;
            Bytes temp_connector_id = null;
            temp_connector_id = Bytes.EMPTY;
            for (final JSONParser.PairContext kvPair : root.pair()) {
                //noinspection SwitchIntegerStatement,EnhancedSwitchMigration
                switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                    case "channelId":
                        // The text length is capped at twice maxSize before base64 decoding; the
                        // guard keeps maxSize * 2 within int range, e.g. maxSize 500 allows 1000
                        // characters.
                        temp_channel_id = Bytes.fromBase64(JsonTools.checkSize("channel_id", kvPair.value().STRING().getText(), maxSize < 1073741823 ? maxSize * 2 : Integer.MAX_VALUE));
                        break;
                    case "connectorId":
                        temp_connector_id = Bytes.fromBase64(JsonTools.checkSize("connector_id", kvPair.value().STRING().getText(), maxSize < 1073741823 ? maxSize * 2 : Integer.MAX_VALUE));
                        break;
                    default:
                        // Unknown keys are skipped unless strictMode is set; a repeated known key
                        // keeps its last value.
                        if (strictMode) {
                             throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                        break;
                }
            }
            return new ClprConnectorKey(temp_channel_id, temp_connector_id);
        } catch (Exception ex) {
            // Any failure is wrapped in a new ParseException, so callers see a single exception
            // type.
            throw new ParseException(ex);
        }
    }

    /**
     * Returns the given ClprConnectorKey object as a JSON string.
     *
     * @param data The data object to write to output
     */
    @Override
    protected String toJSONImpl(@NonNull ClprConnectorKey data, String indent, boolean inline) {
        final StringBuilder sb = new StringBuilder();
        sb.append(inline ? "{\n" : indent + "{\n");
        final String childIndent = indent + "  ";
        List<String> fieldLines = new ArrayList<>();
        // Empty or null bytes are left out, so an all-default key prints as braces only.
        if (data.channelId() != Bytes.EMPTY && data.channelId() != null && data.channelId().length() > 0) {
            fieldLines.add(JsonTools.field("channelId", data.channelId()));
        }
        if (data.connectorId() != Bytes.EMPTY && data.connectorId() != null && data.connectorId().length() > 0) {
            fieldLines.add(JsonTools.field("connectorId", data.connectorId()));
        }
        // Lines are separated by a comma and a newline at childIndent, e.g. both fields give two
        // lines, the first ending in a comma.
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
