/*
 * Converts ClprDeregisterConnectorTransactionBody records to and from JSON. parseImpl walks the
 * key/value pairs of an already-parsed JSON object, decodes channelId and connectorId from base64,
 * and passes stakeRecipient to AccountID's JSON codec with one less depth. toJSONImpl writes only
 * the fields that are present and non-empty, each on its own line at the child indent.
 */
package com.evnovia.hapi.node.clpr.codec;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.clpr.ClprDeregisterConnectorTransactionBody;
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

public final class ClprDeregisterConnectorTransactionBodyJsonCodec extends JsonCodec<ClprDeregisterConnectorTransactionBody>
{
    /**
     * {@inheritDoc}
     */
    @NonNull
    @Override
    @SuppressWarnings("DuplicatedCode")
    protected final ClprDeregisterConnectorTransactionBody parseImpl(
        @Nullable final JSONParser.ObjContext root,
        final boolean strictMode,
        final int maxDepth,
        final int maxSize)
        throws ParseException
    {
        // Guards recursion, because the nested stakeRecipient parse receives maxDepth - 1.
        if (maxDepth < 0)
        {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }

        try
        {
            Bytes temp_channel_id = Bytes.EMPTY;
            Bytes temp_connector_id = Bytes.EMPTY;
            AccountID temp_stake_recipient = null;

            // Pairs are handled in document order, so a repeated key overwrites the earlier value.
            for (JSONParser.PairContext kvPair : root.pair())
            {
                // Keys pass through JsonTools.toJsonFieldName before being matched against the
                // camelCase names below.
                switch (JsonTools.toJsonFieldName(kvPair.STRING().getText()))
                {
                    case "channelId":
                    {
                        // Allows base64 text of up to twice maxSize characters, and the guard
                        // keeps the doubling from overflowing int; for example, maxSize 1024
                        // permits 2048 characters, while any maxSize at or above
                        // Integer.MAX_VALUE/2 uses Integer.MAX_VALUE.
                        final Bytes value = Bytes.fromBase64(
                            JsonTools.checkSize("channel_id", kvPair.value().STRING().getText(), maxSize < (Integer.MAX_VALUE/2) ? maxSize*2 : Integer.MAX_VALUE));
                        temp_channel_id = value;
                        break;
                    }
                    case "connectorId":
                    {
                        final Bytes value = Bytes.fromBase64(
                            JsonTools.checkSize("connector_id", kvPair.value().STRING().getText(), maxSize < (Integer.MAX_VALUE/2) ? maxSize*2 : Integer.MAX_VALUE));
                        temp_connector_id = value;
                        break;
                    }
                    case "stakeRecipient":
                    {
                        // The nested object is the value's first ObjContext child, and it is
                        // parsed with strict mode off whatever strictMode is.
                        final AccountID value = AccountID.JSON.parse(
                            kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                            false,
                            maxDepth - 1,
                            maxSize);
                        temp_stake_recipient = value;
                        break;
                    }
                    default:
                    {
                        // Outside strict mode, unrecognized keys are skipped without being
                        // recorded.
                        if (strictMode)
                        {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }

            return new ClprDeregisterConnectorTransactionBody(
                temp_channel_id, temp_connector_id, temp_stake_recipient);
        }
        catch (Exception ex)
        {
            // Every failure is wrapped, including ParseExceptions thrown by the nested AccountID
            // parse.
            throw new ParseException(ex);
        }
    }

    @Override
    protected String toJSONImpl(
        @NonNull final ClprDeregisterConnectorTransactionBody data,
        final String indent,
        final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // With inline set, the opening brace continues the current line without indentation; the
        // closing brace still uses indent.
        sb.append(inline? "{\n" : indent + "{\n");
        final String childIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();
        // Null or zero-length byte fields are left out, so a default record has no channelId line.
        if (data.channelId() != Bytes.EMPTY && data.channelId() != null && data.channelId().length() > 0) {
            fieldLines.add(JsonTools.field("channelId", data.channelId()));
        }
        if (data.connectorId() != Bytes.EMPTY && data.connectorId() != null && data.connectorId().length() > 0) {
            fieldLines.add(JsonTools.field("connectorId", data.connectorId()));
        }
        if (data.stakeRecipient() != null) {
            fieldLines.add(JsonTools.field(childIndent, "stakeRecipient", AccountID.JSON, data.stakeRecipient()));
        }
        if (!fieldLines.isEmpty()) {
            // Lines are joined with a comma, a newline and the child indent, so the last field has
            // no trailing comma; with no fields the output is just the two braces.
            sb.append(childIndent).append(String.join(",\n" + childIndent, fieldLines)).append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
