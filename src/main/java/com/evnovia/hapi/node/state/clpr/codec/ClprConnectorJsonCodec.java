/*
 * Converts a ClprConnector to and from JSON. parseImpl walks the key/value pairs of an already
 * parsed object, fills local defaults for absent keys and builds the record once at the end.
 * toJSONImpl emits only fields that differ from those defaults. Byte fields travel as base64 text,
 * the contract and admin key as nested objects handled by their own JSON codecs, and the counters
 * as numbers.
 */
package com.evnovia.hapi.node.state.clpr.codec;

import com.evnovia.hapi.node.base.ContractID;
import com.evnovia.hapi.node.base.Key;
import com.evnovia.hapi.node.state.clpr.ClprConnector;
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

public final class ClprConnectorJsonCodec extends JsonCodec<ClprConnector> {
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
    protected final ClprConnector parseImpl(@Nullable JSONParser.ObjContext root, boolean strictMode, int maxDepth, int maxSize)
            throws ParseException {
        // Nested objects are parsed with maxDepth - 1, so a negative value means the depth limit
        // was passed.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            Bytes temp_connector_id = null;
            // Absent byte keys leave EMPTY, absent object keys leave null, and absent numbers
            // leave zero.
            temp_connector_id = Bytes.EMPTY;
            Bytes temp_channel_id = null;
            temp_channel_id = Bytes.EMPTY;
            ContractID temp_connector_contract = null;
            Key temp_admin_key = null;
            long temp_locked_stake = 0L;
            int temp_slash_count = 0;
            long temp_in_flight_message_count = 0L;
            // If a key repeats, the last value wins, since each case only assigns.
            for (final JSONParser.PairContext kvPair : root.pair()) {
                //noinspection SwitchIntegerStatement,EnhancedSwitchMigration
                switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                    case "connectorId":
                        // The base64 text length is checked before decoding against twice maxSize,
                        // since encoded text is longer than the bytes it carries; the ternary
                        // keeps the doubling from overflowing int, e.g. maxSize 1000 allows 2000
                        // characters, while maxSize 1073741823 or more allows Integer.MAX_VALUE.
                        temp_connector_id = Bytes.fromBase64(JsonTools.checkSize("connector_id", kvPair.value().STRING().getText(), maxSize < 1073741823 ? maxSize * 2 : Integer.MAX_VALUE));
                        break;
                    case "channelId":
                        temp_channel_id = Bytes.fromBase64(JsonTools.checkSize("channel_id", kvPair.value().STRING().getText(), maxSize < 1073741823 ? maxSize * 2 : Integer.MAX_VALUE));
                        break;
                    case "connectorContract":
                        // The nested object is taken as the first child of the value and parsed
                        // with strict mode off, so unknown keys inside it are not rejected.
                        temp_connector_contract = ContractID.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize);
                        break;
                    case "adminKey":
                        temp_admin_key = Key.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize);
                        break;
                    case "lockedStake":
                        temp_locked_stake = JsonTools.parseLong(kvPair.value());
                        break;
                    case "slashCount":
                        temp_slash_count = JsonTools.parseInteger(kvPair.value());
                        break;
                    case "inFlightMessageCount":
                        temp_in_flight_message_count = JsonTools.parseLong(kvPair.value());
                        break;
                    default:
                        // Unknown keys are ignored unless strictMode is set; the error names the
                        // key as it appeared in the input.
                        if (strictMode) {
                             throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                        break;
                }
            }
            return new ClprConnector(temp_connector_id, temp_channel_id, temp_connector_contract, temp_admin_key, temp_locked_stake, temp_slash_count, temp_in_flight_message_count);
        } catch (Exception ex) {
            // Every failure, including a ParseException from a nested codec, comes out wrapped in
            // a new ParseException.
            throw new ParseException(ex);
        }
    }

    /**
     * Returns the given ClprConnector object as a JSON string.
     *
     * @param data The data object to write to output
     */
    @Override
    protected String toJSONImpl(@NonNull ClprConnector data, String indent, boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // When inline, the brace follows a key already written on the same line, so no leading
        // indent is added.
        sb.append(inline ? "{\n" : indent + "{\n");
        final String childIndent = indent + "  ";
        List<String> fieldLines = new ArrayList<>();
        // Empty or null byte fields are omitted, matching the EMPTY default the parser uses for
        // missing keys.
        if (data.connectorId() != Bytes.EMPTY && data.connectorId() != null && data.connectorId().length() > 0) {
            fieldLines.add(JsonTools.field("connectorId", data.connectorId()));
        }
        if (data.channelId() != Bytes.EMPTY && data.channelId() != null && data.channelId().length() > 0) {
            fieldLines.add(JsonTools.field("channelId", data.channelId()));
        }
        if (data.connectorContract() != null) {
            // Nested objects get childIndent so their own lines line up under this object's
            // fields.
            fieldLines.add(JsonTools.field(childIndent, "connectorContract", ContractID.JSON, data.connectorContract()));
        }
        if (data.adminKey() != null) {
            fieldLines.add(JsonTools.field(childIndent, "adminKey", Key.JSON, data.adminKey()));
        }
        // Zero counters are omitted, since a missing key parses back to zero anyway.
        if (data.lockedStake() != 0L) {
            fieldLines.add(JsonTools.field("lockedStake", data.lockedStake()));
        }
        if (data.slashCount() != 0) {
            fieldLines.add(JsonTools.field("slashCount", data.slashCount()));
        }
        if (data.inFlightMessageCount() != 0L) {
            fieldLines.add(JsonTools.field("inFlightMessageCount", data.inFlightMessageCount()));
        }
        // Field lines are joined by a comma and a newline at childIndent; with no fields the
        // output is only an opening brace, a newline, the indent and the closing brace.
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
