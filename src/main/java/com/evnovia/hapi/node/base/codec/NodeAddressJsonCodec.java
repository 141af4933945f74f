/*
 * Converts NodeAddress records to and from JSON. parseImpl walks the key/value pairs of a parsed
 * JSON object, fills ten locals that start at proto default values, then builds one record from
 * them. toJSONImpl writes only the fields that differ from those defaults, one per line, one
 * indent level deeper than the braces. Nested AccountID and ServiceEndpoint values go to their own
 * JSON codecs with depth lowered by one.
 */
package com.evnovia.hapi.node.base.codec;

import static com.evnovia.pbj.runtime.JsonTools.field;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.NodeAddress;
import com.evnovia.hapi.node.base.ServiceEndpoint;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.JsonTools;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.io.buffer.Bytes;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** JSON codec for {@link NodeAddress}. */
public final class NodeAddressJsonCodec extends JsonCodec<NodeAddress> {
    @NonNull
    @Override
    protected final NodeAddress parseImpl(@Nullable final JSONParser.ObjContext obj,
            final boolean strictMode, final int depth, final int maxSize0) throws ParseException {
        // Limit depth of the parsing of nested messages.
        if(depth <0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        // Base64 text of bytes fields is longer than the decoded bytes, so allow double the size there.
        final int maxSize = maxSize0 < 1073741823 ? maxSize0 * 2: Integer.MAX_VALUE;
        try {
            // Each local starts at its zero, empty or null default, so any key missing from the
            // JSON leaves that default in the built record.
            Bytes ipAddress = Bytes.EMPTY;
            int portno = 0;
            Bytes memo = Bytes.EMPTY;
            String rsaPubKey = "";
            long nodeId = 0;
            AccountID nodeAccountId = null;
            Bytes nodeCertHash = Bytes.EMPTY;
            List<ServiceEndpoint> serviceEndpoint = Collections.emptyList();
            String description = "";
            long stake = 0;

            for(final var kvPair: obj.pair()) {
                // The key is converted by toJsonFieldName before matching, so each case compares
                // against the converted name, not the raw key text.
                switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {

                    // Base64 fields are size-checked against the doubled maxSize, while string and
                    // array fields use the caller's maxSize0.
                    case "ipAddress" ->
                        ipAddress = Bytes.fromBase64(JsonTools.checkSize("ipAddress", kvPair.value().STRING().getText(), maxSize));

                    case "portno" -> portno = JsonTools.parseInteger(kvPair.value());

                    case "memo" ->
                        memo = Bytes.fromBase64(JsonTools.checkSize("memo", kvPair.value().STRING().getText(), maxSize));

                    // A value that is not a JSON string passes null to checkSize instead of
                    // calling getText on a null node.
                    case "RSAPubKey" ->
                        rsaPubKey = JsonTools.unescape(JsonTools.checkSize("RSA_PubKey", kvPair.value().STRING() == null ? null : kvPair.value().STRING().getText(), maxSize0));

                    case "nodeId" -> nodeId = JsonTools.parseLong(kvPair.value());

                    // The nested object is the value's first child, and it is parsed with strict
                    // mode off whatever the caller passed.
                    case "nodeAccountId" ->
                        nodeAccountId = AccountID.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                                 false, depth - 1, maxSize0);

                    case "nodeCertHash" ->
                        nodeCertHash = Bytes.fromBase64(JsonTools.checkSize("nodeCertHash", kvPair.value().STRING().getText(), maxSize));

                    // The array's element count is checked against maxSize0 before any element is
                    // parsed.
                    case "serviceEndpoint" ->
                        serviceEndpoint = JsonTools.parseObjArray(JsonTools.checkSize("serviceEndpoint", kvPair.value().arr().value(), maxSize0), ServiceEndpoint.JSON, depth -1,  maxSize0);

                    case "description" ->
                        description = JsonTools.unescape(JsonTools.checkSize("description", kvPair.value().STRING() == null ? null : kvPair.value().STRING().getText(), maxSize0));

                    case "stake" -> stake = JsonTools.parseLong(kvPair.value());

                    // An unrecognised key throws only in strict mode; otherwise it is skipped.
                    default -> {
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }

            // Every case assigns its local, so a repeated key overwrites the earlier value.
            return new NodeAddress(ipAddress, portno, memo, rsaPubKey, nodeId, nodeAccountId, nodeCertHash,
                    serviceEndpoint, description, stake);
        } catch (Exception ex) {
            // Every failure, a strict-mode UnknownFieldException included, is wrapped in a new
            // ParseException.
            throw new ParseException(ex);
        }
    }

    @Override
    protected String toJSONImpl(@NonNull final NodeAddress data, final String indent, final boolean inline){
        // inline leaves the opening brace without indent, which suits a value placed after a key;
        // the closing brace always gets the indent.
        StringBuilder sb = new StringBuilder();
        sb.append(inline ? "{\n" : indent + "{\n");
        final var childIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();
        // Bytes fields are written only when not EMPTY, not null and not zero length, so an empty
        // value and an absent one give the same JSON.
        if(data.ipAddress() != Bytes.EMPTY && data.ipAddress() != null && data.ipAddress().length() >0){ fieldLines.add(field("ipAddress",data.ipAddress())); }
        if(data.portno() != 0){ fieldLines.add(field("portno",data.portno())); }
        if(data.memo() != Bytes.EMPTY && data.memo() != null && data.memo().length() >0) { fieldLines.add(field("memo",data.memo())); }
        if(data.rsaPubKey() != null && !data.rsaPubKey().isEmpty()) { fieldLines.add(JsonTools.field("RSAPubKey", data.rsaPubKey())); }
        if(data.nodeId() != 0){ fieldLines.add(field("nodeId",data.nodeId())); }
        if(data.nodeAccountId() != null) { fieldLines.add(JsonTools.field(childIndent,"nodeAccountId", AccountID.JSON,data.nodeAccountId())); }
        if(data.nodeCertHash() != Bytes.EMPTY && data.nodeCertHash() != null && data.nodeCertHash().length() >0) { fieldLines.add(field("nodeCertHash",data.nodeCertHash())); }
        if(!data.serviceEndpoint().isEmpty()) { fieldLines.add(JsonTools.arrayField(childIndent,"serviceEndpoint", ServiceEndpoint.JSON,data.serviceEndpoint())); }
        if(data.description() != null && !data.description().isEmpty()) { fieldLines.add(field("description",data.description())); }
        if(data.stake() != 0){ fieldLines.add(field("stake",data.stake())); }
        // With no field lines the result is "{\n" followed by indent and "}", with no blank body
        // line.
        if(!fieldLines.isEmpty()) {
            sb.append(childIndent);
            // For example, with only portno 50211 and stake 5 set, both at indent "", the body
            // reads "  portno" line, then ",\n  ", then the stake line.
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
