/*
 * Converts a NodeCreateTransactionBody to and from JSON text. parse walks the parsed JSON object's
 * key/value pairs, fills local variables that start at proto3-style defaults, and builds the body
 * in one constructor call. Nested messages (account, key, endpoints) are handed to those types'
 * own JSON codecs with one less unit of depth. toJSON does the reverse, writing only the fields
 * that differ from those defaults.
 */
package com.evnovia.hapi.node.addressbook.codec;

import com.evnovia.hapi.node.addressbook.NodeCreateTransactionBody;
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

/** JSON codec for NodeCreateTransactionBody */
public final class NodeCreateTransactionBodyJsonCodec implements JsonCodec<NodeCreateTransactionBody> {
    /**
     * Parse JSON into a NodeCreateTransactionBody object
     *
     * @param json The JSON to parse
     * @param strictMode If true, then unknown fields cause an exception
     * @param maxDepth The maximum depth of nested objects to parse
     * @return The parsed object
     */
    @Override
    @NonNull
    public NodeCreateTransactionBody parse(
            @Nullable final JSONParser.ObjContext json, final boolean strictMode, final int maxDepth)
            throws ParseException {
        // The depth budget is checked before any work. For example, maxDepth 1 lets this object
        // parse and its nested AccountID parse at 0, but anything nested inside that would get -1
        // and fail here.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }

        // Every failure inside this block becomes a ParseException, including a strict-mode
        // UnknownFieldException and errors from nested codecs, so callers see one exception type.
        try {
            // These starting values are what a missing key yields, and they match the cases toJSON
            // leaves out, so absent and default fields look the same.
            AccountID accountId = null;
            String description = "";
            List<ServiceEndpoint> gossipEndpoint = Collections.emptyList();
            List<ServiceEndpoint> serviceEndpoint = Collections.emptyList();
            Bytes gossipCaCertificate = Bytes.EMPTY;
            Bytes grpcCertificateHash = Bytes.EMPTY;
            Key adminKey = null;
            boolean declineReward = false;
            ServiceEndpoint grpcProxyEndpoint = null;

            // If a key appears twice, the later pair overwrites the earlier value.
            for (var kvPair : json.pair()) {
                switch (kvPair.STRING().getText()) {
                    // Nested messages are always parsed with strictMode false, so unknown keys
                    // inside them are ignored even when this call is strict.
                    case "accountId" -> accountId = AccountID.JSON.parse(
                            kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1);
                    case "description" -> description = JsonTools.unescape(kvPair.value().STRING().getText());
                    case "gossipEndpoint" -> gossipEndpoint =
                            JsonTools.parseObjArray(kvPair.value().arr(), ServiceEndpoint.JSON, maxDepth - 1);
                    case "serviceEndpoint" -> serviceEndpoint =
                            JsonTools.parseObjArray(kvPair.value().arr(), ServiceEndpoint.JSON, maxDepth - 1);
                    // Byte fields are carried in JSON as base64 strings.
                    case "gossipCaCertificate" -> gossipCaCertificate =
                            Bytes.fromBase64(kvPair.value().STRING().getText());
                    case "grpcCertificateHash" -> grpcCertificateHash =
                            Bytes.fromBase64(kvPair.value().STRING().getText());
                    case "adminKey" -> adminKey = Key.JSON.parse(
                            kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1);
                    case "declineReward" -> declineReward = JsonTools.parseBoolean(kvPair.value());
                    case "grpcProxyEndpoint" -> grpcProxyEndpoint = ServiceEndpoint.JSON.parse(
                            kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1);
                    // Keys not listed above are skipped unless strictMode is set.
                    default -> {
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
                    grpcProxyEndpoint);
        } catch (final Exception e) {
            throw new ParseException(e);
        }
    }

    /**
     * Write JSON for a NodeCreateTransactionBody object
     *
     * @param data The object to write
     * @param indent The indent to use for pretty printing
     * @param inline If true, then the opening brace is written without the indent
     * @return The JSON for the object
     */
    @Override
    public String toJSON(@NonNull final NodeCreateTransactionBody data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // When inline is true, the opening brace follows text already on the caller's line, so no
        // indent is written before it.
        sb.append(inline ? "{\n" : indent + "{\n");
        // Nested values are indented two spaces deeper than this object.
        final String childIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();
        if (data.accountId() != null) fieldLines.add(JsonTools.field(childIndent, "accountId", AccountID.JSON, data.accountId()));
        if (data.description() != "") fieldLines.add(JsonTools.field("description", data.description()));
        if (!data.gossipEndpoint().isEmpty())
            fieldLines.add(
                    JsonTools.arrayField(childIndent, "gossipEndpoint", ServiceEndpoint.JSON, data.gossipEndpoint()));
        if (!data.serviceEndpoint().isEmpty())
            fieldLines.add(
                    JsonTools.arrayField(childIndent, "serviceEndpoint", ServiceEndpoint.JSON, data.serviceEndpoint()));
        // The certificate is written only when it is non-null and has at least one byte; the null
        // test comes before length() so that call never runs on null.
        if (data.gossipCaCertificate() != Bytes.EMPTY
                && data.gossipCaCertificate() != null
                && data.gossipCaCertificate().length() > 0)
            fieldLines.add(JsonTools.field("gossipCaCertificate", data.gossipCaCertificate()));
        if (data.grpcCertificateHash() != Bytes.EMPTY
                && data.grpcCertificateHash() != null
                && data.grpcCertificateHash().length() > 0)
            fieldLines.add(JsonTools.field("grpcCertificateHash", data.grpcCertificateHash()));
        if (data.adminKey() != null) fieldLines.add(JsonTools.field(childIndent, "adminKey", Key.JSON, data.adminKey()));
        // The flag is emitted only when true, since false is the default that parse assumes.
        if (data.declineReward()) fieldLines.add(JsonTools.field("declineReward", data.declineReward()));
        if (data.grpcProxyEndpoint() != null)
            fieldLines.add(
                    JsonTools.field(childIndent, "grpcProxyEndpoint", ServiceEndpoint.JSON, data.grpcProxyEndpoint()));
        // With no fields to write, the output is just the braces, e.g. "{\n}" when inline.
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            // Fields are joined so each starts on its own indented line. Two fields a and b give
            // childIndent+a+",\n"+childIndent+b followed by a newline.
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
