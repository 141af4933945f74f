/*
 * Converts NodeCreateTransactionBody to and from JSON. parse sets every field to its default (null
 * for nested messages, "" for description, empty lists and Bytes.EMPTY, false), then overwrites
 * the fields whose camelCase key appears. It passes nested objects and endpoint arrays to the JSON
 * codecs of AccountID, Key and ServiceEndpoint with one less depth, and then builds the record.
 * toJSON reverses this: it writes only the fields that differ from those defaults and joins them
 * with commas.
 */
package com.evnovia.hapi.node.addressbook.codec;

import com.evnovia.hapi.node.addressbook.NodeCreateTransactionBody;
import com.evnovia.hapi.node.addressbook.schema.NodeCreateTransactionBodySchema;
import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.Key;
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

/**
 * Json Codec for parsing and writing NodeCreateTransactionBody in JSON format
 */
public final class NodeCreateTransactionBodyJsonCodec extends JsonCodec<NodeCreateTransactionBody> {
    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    public NodeCreateTransactionBody parse(
            @Nullable final JSONParser.ObjContext objContext,
            final boolean strictMode,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        // Checked outside the try, so this exception is thrown without being wrapped.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Absent keys keep these defaults, the same values as an empty message.
            AccountID accountId = null;
            String description = "";
            List<ServiceEndpoint> gossipEndpoint = Collections.emptyList();
            List<ServiceEndpoint> serviceEndpoint = Collections.emptyList();
            Bytes gossipCaCertificate = Bytes.EMPTY;
            Bytes grpcCertificateHash = Bytes.EMPTY;
            Key adminKey = null;
            boolean declineReward = false;
            ServiceEndpoint grpcProxyEndpoint = null;
            List<Long> associatedRegisteredNode = Collections.emptyList();
            for (var kvPair : objContext.pair()) {
                String jsonName = JsonTools.toJsonFieldName(kvPair.STRING().getText());
                switch (jsonName) {
                    // Nested objects are parsed with strictMode false, so unknown keys inside them
                    // are ignored even when the outer parse is strict; maxDepth - 1 uses up one
                    // level of depth for each nesting step.
                    case "accountId" -> accountId = AccountID.JSON.parse(
                            kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize);
                    // A value that is not a JSON string passes null into checkSize instead of
                    // failing on this line; unescaping happens only after the length check.
                    case "description" -> description = JsonTools.unescape(JsonTools.checkSize(
                            "description", kvPair.value().STRING() == null ? null : kvPair.value().STRING().getText(), maxSize));
                    // The array length is checked first, then each element is parsed by
                    // ServiceEndpoint.JSON with one less depth.
                    case "gossipEndpoint" -> gossipEndpoint = JsonTools.parseObjArray(
                            JsonTools.checkSize("gossip_endpoint", kvPair.value().arr().value(), maxSize),
                            ServiceEndpoint.JSON,
                            maxDepth - 1,
                            maxSize);
                    case "serviceEndpoint" -> serviceEndpoint = JsonTools.parseObjArray(
                            JsonTools.checkSize("service_endpoint", kvPair.value().arr().value(), maxSize),
                            ServiceEndpoint.JSON,
                            maxDepth - 1,
                            maxSize);
                    // Base64 text is about 4/3 the size of its bytes, so the text limit is
                    // doubled; from Integer.MAX_VALUE / 2 upward it uses Integer.MAX_VALUE so
                    // doubling cannot overflow (maxSize 1,500,000,000 would double to a negative
                    // int).
                    case "gossipCaCertificate" -> gossipCaCertificate = Bytes.fromBase64(JsonTools.checkSize(
                            "gossip_ca_certificate",
                            kvPair.value().STRING().getText(),
                            maxSize < Integer.MAX_VALUE / 2 ? maxSize * 2 : Integer.MAX_VALUE));
                    case "grpcCertificateHash" -> grpcCertificateHash = Bytes.fromBase64(JsonTools.checkSize(
                            "grpc_certificate_hash",
                            kvPair.value().STRING().getText(),
                            maxSize < Integer.MAX_VALUE / 2 ? maxSize * 2 : Integer.MAX_VALUE));
                    case "adminKey" -> adminKey = Key.JSON.parse(
                            kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize);
                    case "declineReward" -> declineReward = JsonTools.parseBoolean(kvPair.value());
                    case "grpcProxyEndpoint" -> grpcProxyEndpoint = ServiceEndpoint.JSON.parse(
                            kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize);
                    // Same handling as the list-only message: check the length, then parse each
                    // element with parseLong.
                    case "associatedRegisteredNode" -> associatedRegisteredNode = JsonTools.checkSize(
                            "associated_registered_node", kvPair.value().arr().value(), maxSize).stream()
                            .map(v -> JsonTools.parseLong(v))
                            .toList();
                    default -> {
                        // Unknown keys are ignored unless strictMode is set.
                        if (strictMode) throw new UnknownFieldException(kvPair.STRING().getText());
                    }
                }
            }
            return new NodeCreateTransactionBody(
                    accountId,
                    description,
                    gossipEndpoint,
                    serviceEndpoint,
                    gossipCaCertificate,
                    grpcCertificateHash,
                    adminKey,
                    declineReward,
                    grpcProxyEndpoint,
                    associatedRegisteredNode);
        } catch (Exception ex) {
            // Any exception is wrapped, including a ParseException thrown by a nested codec.
            throw new ParseException(ex);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toJSON(@NonNull NodeCreateTransactionBody data, String indent, boolean inline) {
        final var sb = new StringBuilder();
        // Inline output continues the caller's current line, so the opening brace gets no indent.
        sb.append(inline ? "{\n" : indent + "{\n");
        final var childIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();
        // Nested objects get childIndent so their own braces and fields sit one level deeper.
        if (data.accountId() != null)
            fieldLines.add(JsonTools.field(childIndent, "accountId", AccountID.JSON, data.accountId()));
        // A null or empty description is left out, matching the "" that parse uses by default.
        if (data.description() != null && !data.description().isEmpty())
            fieldLines.add(JsonTools.field("description", data.description()));
        if (!data.gossipEndpoint().isEmpty())
            fieldLines.add(JsonTools.arrayField(
                    childIndent, "gossipEndpoint", ServiceEndpoint.JSON, data.gossipEndpoint()));
        if (!data.serviceEndpoint().isEmpty())
            fieldLines.add(JsonTools.arrayField(
                    childIndent, "serviceEndpoint", ServiceEndpoint.JSON, data.serviceEndpoint()));
        // The identity check against Bytes.EMPTY only catches that one instance; any other empty
        // Bytes is caught by length() > 0.
        if (data.gossipCaCertificate() != Bytes.EMPTY
                && data.gossipCaCertificate() != null
                && data.gossipCaCertificate().length() > 0
        )
            fieldLines.add(JsonTools.field("gossipCaCertificate", data.gossipCaCertificate()));
        if (data.grpcCertificateHash() != Bytes.EMPTY
                && data.grpcCertificateHash() != null
                && data.grpcCertificateHash().length() > 0
        )
            fieldLines.add(JsonTools.field("grpcCertificateHash", data.grpcCertificateHash()));
        if (data.adminKey() != null)
            fieldLines.add(JsonTools.field(childIndent, "adminKey", Key.JSON, data.adminKey()));
        // false is the default, so only true is written.
        if (data.declineReward()) fieldLines.add(JsonTools.field("declineReward", data.declineReward()));
        if (data.grpcProxyEndpoint() != null)
            fieldLines.add(
                    JsonTools.field(childIndent, "grpcProxyEndpoint", ServiceEndpoint.JSON, data.grpcProxyEndpoint()));
        // The long list is written with its schema field definition, while the message lists above
        // go through ServiceEndpoint.JSON with childIndent.
        if (!data.associatedRegisteredNode().isEmpty())
            fieldLines.add(JsonTools.arrayField(
                    "associatedRegisteredNode",
                    NodeCreateTransactionBodySchema.ASSOCIATED_REGISTERED_NODE,
                    data.associatedRegisteredNode()));
        // Without fields, only the braces are written.
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
