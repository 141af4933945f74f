/*
 * Converts an address-book Node to and from JSON. parseImpl starts every field at a default,
 * overwrites a field for each recognised key, and parses nested objects and arrays through their
 * own JSON codecs one depth level lower before building the Node from the locals. toJSONImpl
 * writes a field only when it differs from those same defaults, so a default value and a missing
 * key read back alike. The two methods share no state.
 */
package com.evnovia.hapi.node.state.addressbook.codec;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.Key;
import com.evnovia.hapi.node.base.ServiceEndpoint;
import com.evnovia.hapi.node.state.addressbook.Node;
import com.evnovia.hapi.node.state.addressbook.schema.NodeSchema;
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

public final class NodeJsonCodec extends JsonCodec<Node> {
    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    protected final Node parseImpl(@Nullable final JSONParser.ObjContext root, boolean strictMode, final int maxDepth, final int maxSize) throws ParseException {
        // Nested objects and array elements receive maxDepth - 1, so a negative depth here means
        // the nesting has gone deeper than the caller allowed.
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            // These defaults (0, false, empty string, empty list, Bytes.EMPTY, null) are the
            // values toJSONImpl omits. A key absent from the input therefore yields the same Node
            // as one written with its default.
            long temp_node_id = 0L;
            AccountID temp_account_id = null;
            String temp_description = "";
            List<ServiceEndpoint> temp_gossip_endpoint = Collections.emptyList();
            List<ServiceEndpoint> temp_service_endpoint = Collections.emptyList();
            Bytes temp_gossip_ca_certificate = Bytes.EMPTY;
            Bytes temp_grpc_certificate_hash = Bytes.EMPTY;
            long temp_weight = 0L;
            boolean temp_deleted = false;
            Key temp_admin_key = null;
            boolean temp_decline_reward = false;
            ServiceEndpoint temp_grpc_proxy_endpoint = null;
            List<Long> temp_associated_registered_node = Collections.emptyList();
            for (var kvPair: root.pair()){
                var key = JsonTools.toJsonFieldName(kvPair.STRING().getText()); // No point checking size for keys
                var value = kvPair.value();
                switch (key) {
                    // Keys are matched after JsonTools.toJsonFieldName. A key given twice keeps
                    // its last value.
                    case "nodeId" -> temp_node_id = JsonTools.parseLong(value);
                    case "accountId" -> temp_account_id = AccountID.JSON.parse(value.getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize);
                    // A non-string value passes null into checkSize rather than failing on
                    // getText.
                    case "description" -> temp_description = JsonTools.unescape(JsonTools.checkSize("description", value.STRING() == null? null: value.STRING().getText(), maxSize));
                    // checkSize is applied to the array of element values before any element is
                    // parsed. Each element is then parsed by the ServiceEndpoint codec at maxDepth
                    // - 1.
                    case "gossipEndpoint" -> temp_gossip_endpoint = JsonTools.parseObjArray(JsonTools.checkSize("gossip_endpoint", value.arr().value(), maxSize), ServiceEndpoint.JSON, maxDepth - 1, maxSize);
                    case "serviceEndpoint" -> temp_service_endpoint = JsonTools.parseObjArray(JsonTools.checkSize("service_endpoint", value.arr().value(), maxSize), ServiceEndpoint.JSON, maxDepth - 1, maxSize);
                    // Base64 text is longer than the bytes it encodes, so the text limit is twice
                    // maxSize. Doubling is skipped near the int range: maxSize 1000 gives 2000,
                    // but 1,500,000,000 is not below Integer.MAX_VALUE/2 and gives
                    // Integer.MAX_VALUE instead of overflowing.
                    case "gossipCaCertificate" -> temp_gossip_ca_certificate = Bytes.fromBase64(JsonTools.checkSize("gossip_ca_certificate", value.STRING().getText(), maxSize < Integer.MAX_VALUE/2 ? maxSize * 2: Integer.MAX_VALUE));
                    // Uses the same doubled limit as gossipCaCertificate.
                    case "grpcCertificateHash" -> temp_grpc_certificate_hash = Bytes.fromBase64(JsonTools.checkSize("grpc_certificate_hash", value.STRING().getText(), maxSize < Integer.MAX_VALUE/2 ? maxSize * 2: Integer.MAX_VALUE));
                    case "weight" -> temp_weight = JsonTools.parseLong(value);
                    case "deleted" -> temp_deleted = JsonTools.parseBoolean(value);
                    // Like the other nested objects here, the key is parsed with strictMode false
                    // whatever the caller passed.
                    case "adminKey" -> temp_admin_key = Key.JSON.parse(value.getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize);
                    case "declineReward" -> temp_decline_reward = JsonTools.parseBoolean(value);
                    case "grpcProxyEndpoint" -> temp_grpc_proxy_endpoint = ServiceEndpoint.JSON.parse(value.getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize);
                    // checkSize is applied to the array of values, and each entry is then read
                    // with parseLong. Stream.toList returns an unmodifiable list.
                    case "associatedRegisteredNode" -> temp_associated_registered_node = JsonTools.checkSize("associated_registered_node", value.arr().value(), maxSize)
                            .stream().map(v -> JsonTools.parseLong(v)).toList();
                    default -> {
                        if (strictMode) {
                            // The message carries the key as it appeared in the input, not the
                            // matched form.
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                };
            }
            // The arguments follow the order of the locals above, and any key that never appeared
            // leaves its default in place.
            return new Node(
                    temp_node_id,
                    temp_account_id,
                    temp_description,
                    temp_gossip_endpoint,
                    temp_service_endpoint,
                    temp_gossip_ca_certificate,
                    temp_grpc_certificate_hash,
                    temp_weight,
                    temp_deleted,
                    temp_admin_key,
                    temp_decline_reward,
                    temp_grpc_proxy_endpoint,
                    temp_associated_registered_node);
        } catch (Exception ex) {
            // Every failure, including UnknownFieldException and nested ParseExceptions, is
            // wrapped in a new ParseException.
            throw new ParseException(ex);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected String toJSONImpl(@NonNull final Node data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // When inline, the opening brace gets no indent so it can follow text already on the line.
        sb.append(inline ? "{\n":indent + "{\n");
        final String childIndent = indent + "  ";
        List<String> fieldLines = new ArrayList<>();
        // Scalar fields use the field overload without childIndent. Message and list fields pass
        // childIndent so their nested output is indented one level deeper.
        if (data.nodeId() != 0L){
            fieldLines.add(JsonTools.field("nodeId", data.nodeId()));
        }
        if (data.accountId() != null){
            fieldLines.add(JsonTools.field(childIndent, "accountId", AccountID.JSON, data.accountId()));
        }
        // A null or empty description is left out, matching the "" default in parseImpl.
        if ((data.description() != null) && (!data.description().isEmpty())){
            fieldLines.add(JsonTools.field("description", data.description()));
        }
        if (!data.gossipEndpoint().isEmpty()){
            fieldLines.add(JsonTools.arrayField(childIndent, "gossipEndpoint", ServiceEndpoint.JSON, data.gossipEndpoint()));
        }
        if (!data.serviceEndpoint().isEmpty()){
            fieldLines.add(JsonTools.arrayField(childIndent, "serviceEndpoint", ServiceEndpoint.JSON, data.serviceEndpoint()));
        }
        // A value that is not the Bytes.EMPTY instance but has length 0 is still skipped by the
        // length test.
        if ((data.gossipCaCertificate() != Bytes.EMPTY) && (data.gossipCaCertificate() != null) && (data.gossipCaCertificate().length() > 0)){
            fieldLines.add(JsonTools.field("gossipCaCertificate", data.gossipCaCertificate()));
        }
        if ((data.grpcCertificateHash() != Bytes.EMPTY) && (data.grpcCertificateHash() != null) && (data.grpcCertificateHash().length() > 0)){
            fieldLines.add(JsonTools.field("grpcCertificateHash", data.grpcCertificateHash()));
        }
        if (data.weight() != 0L){
            fieldLines.add(JsonTools.field("weight", data.weight()));
        }
        // Booleans are written only when true, since false is the parse default.
        if (data.deleted()){
            fieldLines.add(JsonTools.field("deleted", data.deleted()));
        }
        if (data.adminKey() != null){
            fieldLines.add(JsonTools.field(childIndent, "adminKey", Key.JSON, data.adminKey()));
        }
        if (data.declineReward()){
            fieldLines.add(JsonTools.field("declineReward", data.declineReward()));
        }
        if (data.grpcProxyEndpoint() != null){
            fieldLines.add(JsonTools.field(childIndent, "grpcProxyEndpoint", ServiceEndpoint.JSON, data.grpcProxyEndpoint()));
        }
        if (!data.associatedRegisteredNode().isEmpty()){
            // The long list is rendered through the NodeSchema field definition rather than a
            // message codec.
            fieldLines.add(JsonTools.arrayField("associatedRegisteredNode", NodeSchema.ASSOCIATED_REGISTERED_NODE, data.associatedRegisteredNode()));
        }
        // With no fields the output is only the opening brace, a newline and the indented closing
        // brace.
        if (!fieldLines.isEmpty()){
            sb.append(childIndent);
            sb.append(String.join(",\n"+childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
