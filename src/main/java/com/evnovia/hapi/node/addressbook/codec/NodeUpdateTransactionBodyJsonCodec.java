/*
 * Converts a node update transaction body to and from JSON text. parse walks the pairs of an
 * already parsed JSON object, stores each recognised camelCase key in a local temporary, hands
 * nested messages and lists to their own types' JSON codecs, and builds the immutable record once
 * the loop ends. toJSON goes the other way: it collects one text line for each field that holds a
 * non-default value and joins them under the given indent. The two methods share no state, so
 * calls need no particular order.
 */
package com.evnovia.hapi.node.addressbook.codec;

import static com.evnovia.pbj.runtime.JsonTools.arrayField;
import static com.evnovia.pbj.runtime.JsonTools.field;
import static com.evnovia.pbj.runtime.JsonTools.parseBoolean;
import static com.evnovia.pbj.runtime.JsonTools.parseLong;
import static com.evnovia.pbj.runtime.JsonTools.parseObjArray;
import static com.evnovia.pbj.runtime.JsonTools.unescape;

import com.evnovia.hapi.node.addressbook.AssociatedRegisteredNodeList;
import com.evnovia.hapi.node.addressbook.NodeUpdateTransactionBody;
import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.Key;
import com.evnovia.hapi.node.base.ServiceEndpoint;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.io.buffer.Bytes;
import com.evnovia.pbj.runtime.jsonparser.JSONParser.ObjContext;
import com.evnovia.pbj.runtime.jsonparser.JSONParser.PairContext;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * JSON codec for {@link NodeUpdateTransactionBody}
 */
public final class NodeUpdateTransactionBodyJsonCodec extends JsonCodec<NodeUpdateTransactionBody> {

    /**
     *  Parse a java object from a parsed JSON object.
     *
     * @param root The JSON object to read from
     * @param strictMode if fields not in schema should throw UnknownFieldException
     * @param maxDepth The maximum depth of the input structure
     * @return parsed java object
     * @throws ParseException If some error in the schema happened during parsing.
     */
    @Override
    @NonNull
    public NodeUpdateTransactionBody parse(
            @Nullable final ObjContext root, final boolean strictMode, final int maxDepth) throws ParseException {
        // Each nested message or list below is parsed with maxDepth - 1, so a depth of 0 still
        // allows this object but makes any nested object fail at the next level.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        // Every temporary starts at its unset value, so a key missing from the JSON leaves 0, null
        // or an empty list in the record.
        try {
            long temp_node_id = 0L;
            AccountID temp_account_id = null;
            String temp_description = null;
            // An empty list rather than null is the default here, which is what lets toJSON call
            // isEmpty on both endpoint lists without a null check.
            List<ServiceEndpoint> temp_gossip_endpoint = Collections.emptyList();
            List<ServiceEndpoint> temp_service_endpoint = Collections.emptyList();
            Bytes temp_gossip_ca_certificate = null;
            Bytes temp_grpc_certificate_hash = null;
            Key temp_admin_key = null;
            Boolean temp_decline_reward = null;
            ServiceEndpoint temp_grpc_proxy_endpoint = null;
            AssociatedRegisteredNodeList temp_associated_registered_node_list = null;
            // If a key appears more than once, the later pair overwrites the earlier value.
            for (final PairContext kvPair : root.pair()) {
                final String key = kvPair.STRING().getText();
                switch (key) {
                    case "nodeId" -> temp_node_id = parseLong(kvPair.value());
                    // Nested messages are always parsed with strictMode false, so unknown keys
                    // inside them are ignored even when this call is strict.
                    case "accountId" -> temp_account_id = AccountID.JSON.parse(
                            kvPair.value().getChild(ObjContext.class, 0), false, maxDepth - 1);
                    case "description" -> temp_description = unescape(kvPair.value().STRING().getText());
                    case "gossipEndpoint" -> temp_gossip_endpoint =
                            parseObjArray(kvPair.value().arr(), ServiceEndpoint.JSON, maxDepth - 1);
                    case "serviceEndpoint" -> temp_service_endpoint =
                            parseObjArray(kvPair.value().arr(), ServiceEndpoint.JSON, maxDepth - 1);
                    // Binary fields are read as base64 strings, matching how toJSON passes Bytes
                    // values to field.
                    case "gossipCaCertificate" -> temp_gossip_ca_certificate =
                            Bytes.fromBase64(kvPair.value().STRING().getText());
                    case "grpcCertificateHash" -> temp_grpc_certificate_hash =
                            Bytes.fromBase64(kvPair.value().STRING().getText());
                    case "adminKey" -> temp_admin_key = Key.JSON.parse(
                            kvPair.value().getChild(ObjContext.class, 0), false, maxDepth - 1);
                    case "declineReward" -> temp_decline_reward = parseBoolean(kvPair.value());
                    case "grpcProxyEndpoint" -> temp_grpc_proxy_endpoint = ServiceEndpoint.JSON.parse(
                            kvPair.value().getChild(ObjContext.class, 0), false, maxDepth - 1);
                    case "associatedRegisteredNodeList" -> temp_associated_registered_node_list =
                            AssociatedRegisteredNodeList.JSON.parse(kvPair.value().getChild(ObjContext.class, 0), false, maxDepth - 1);
                    // In non-strict mode an unrecognised key is dropped without any trace, because
                    // this codec keeps no list of unknown fields.
                    default -> {
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }
            return new NodeUpdateTransactionBody(
                    temp_node_id,
                    temp_account_id,
                    temp_description,
                    temp_gossip_endpoint,
                    temp_service_endpoint,
                    temp_gossip_ca_certificate,
                    temp_grpc_certificate_hash,
                    temp_admin_key,
                    temp_decline_reward,
                    temp_grpc_proxy_endpoint,
                    temp_associated_registered_node_list);
        } catch (Exception ex) {
            // Any failure is wrapped in a new ParseException, including a ParseException thrown by
            // a nested codec or the depth check of a child, and also an UnknownFieldException.
            throw new ParseException(ex);
        }
    }

    /**
     * Write a data item to JSON
     *
     * @param data The data item to write. Can't be null
     * @param indent The indent to use for the object
     * @param inline If the object is written inline, without leading indent
     * @return the JSON text
     */
    @Override
    public String toJSON(@NonNull final NodeUpdateTransactionBody data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // With inline true the opening brace follows whatever text comes before it, so only the
        // closing brace carries the indent.
        sb.append(inline ? "{\n" : indent + "{\n");
        final String childIndent = indent + "  ";
        List<String> fieldLines = new ArrayList<>();
        // Fields equal to their default are skipped, so a nodeId of 0 never appears in the output
        // and parse restores it as 0.
        if (data.nodeId() != 0L) {
            fieldLines.add(field("nodeId", data.nodeId()));
        }
        if (data.accountId() != null) {
            fieldLines.add(field(childIndent, "accountId", AccountID.JSON, data.accountId()));
        }
        if (data.description() != null) {
            fieldLines.add(field("description", data.description()));
        }
        if (!data.gossipEndpoint().isEmpty()) {
            fieldLines.add(arrayField(childIndent, "gossipEndpoint", ServiceEndpoint.JSON, data.gossipEndpoint()));
        }
        if (!data.serviceEndpoint().isEmpty()) {
            fieldLines.add(arrayField(childIndent, "serviceEndpoint", ServiceEndpoint.JSON, data.serviceEndpoint()));
        }
        if (data.gossipCaCertificate() != null) {
            fieldLines.add(field("gossipCaCertificate", data.gossipCaCertificate()));
        }
        if (data.grpcCertificateHash() != null) {
            fieldLines.add(field("grpcCertificateHash", data.grpcCertificateHash()));
        }
        if (data.adminKey() != null) {
            fieldLines.add(field(childIndent, "adminKey", Key.JSON, data.adminKey()));
        }
        // declineReward is a boxed Boolean, so an explicit false is still written; only null is
        // omitted.
        if (data.declineReward() != null) {
            fieldLines.add(field("declineReward", data.declineReward()));
        }
        if (data.grpcProxyEndpoint() != null) {
            fieldLines.add(field(childIndent, "grpcProxyEndpoint", ServiceEndpoint.JSON, data.grpcProxyEndpoint()));
        }
        if (data.associatedRegisteredNodeList() != null) {
            fieldLines.add(field(childIndent, "associatedRegisteredNodeList", AssociatedRegisteredNodeList.JSON, data.associatedRegisteredNodeList()));
        }
        // Lines are joined with a comma and a newline plus childIndent. For example, with indent
        // "" and only nodeId and description set, the result is an opening brace line, then two
        // indented lines separated by a comma, then a closing brace.
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        // For a record with every field at its default, fieldLines stays empty and the output is
        // just an opening brace, a newline, the indent and a closing brace.
        sb.append(indent + "}");
        return sb.toString();
    }
}
