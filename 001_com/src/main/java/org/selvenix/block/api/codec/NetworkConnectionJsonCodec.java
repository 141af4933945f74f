/*
 * Converts NetworkConnection records and their nested ConnectionReference values to and from JSON
 * text. Parsing walks the key/value pairs of one JSON object and fills local variables that start
 * at the field defaults, then builds the record once at the end. The local and remote references
 * are parsed by the nested codec with one less level of depth. Writing does the reverse and emits
 * only fields that differ from those defaults, so an omitted key parses back to the same value.
 */
package org.selvenix.block.api.codec;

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

import org.selvenix.block.api.NetworkConnection;

public final class NetworkConnectionJsonCodec extends JsonCodec<NetworkConnection> {
    /**
     * Create the codec
     */
    public NetworkConnectionJsonCodec() {
    }

    @NonNull
    @Override
    protected final NetworkConnection parseImpl(@Nullable final JSONParser.ObjContext root, final boolean strictMode,
            int maxDepth, final int maxSize) throws ParseException {
        // maxDepth drops by one per nested object. A top-level call with maxDepth 0 can still read
        // this object, but its local or remote child is parsed with -1 and fails here.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Start values are the record defaults: null references, empty strings, protocol
            // ordinal 0, false and empty bytes. Any key absent from the JSON leaves its default in
            // place.
            org.selvenix.block.api.NetworkConnection.ConnectionReference temp_local = null;
            org.selvenix.block.api.NetworkConnection.ConnectionReference temp_remote = null;
            String temp_category = "";
            String temp_scheme = "";
            org.selvenix.block.api.NetworkConnection.IpProtocol temp_protocol =
                    org.selvenix.block.api.NetworkConnection.IpProtocol.fromProtobufOrdinal(0);
            boolean temp_tls_required = false;
            Bytes temp_certificate = Bytes.EMPTY;
            // process JSON pairs
            for (final JSONParser.PairContext kvPair : root.pair()) {
                // Keys are normalized by JsonTools.toJsonFieldName before matching. A repeated key
                // overwrites the earlier value, because each case simply assigns.
                switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                // Nested references are parsed with strict mode off whatever the caller asked, so
                // unknown keys inside local or remote are ignored. Only the first child object of
                // the value is read.
                case "local" ->
                    temp_local =
                        org.selvenix.block.api.NetworkConnection.ConnectionReference.JSON.parse(
                                kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize);
                case "remote" ->
                    temp_remote =
                        org.selvenix.block.api.NetworkConnection.ConnectionReference.JSON.parse(
                                kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize);
                // A value that is not a JSON string passes null to checkSize. Otherwise the text
                // is length-checked against maxSize and then unescaped.
                case "category" -> temp_category = JsonTools.unescape(JsonTools.checkSize("category",
                        kvPair.value().STRING() == null ? null : kvPair.value().STRING().getText(), maxSize));
                case "scheme" -> temp_scheme = JsonTools.unescape(JsonTools.checkSize("scheme",
                        kvPair.value().STRING() == null ? null : kvPair.value().STRING().getText(), maxSize));
                // The protocol is read from its name text, the same form toJSONImpl writes with
                // protoName().
                case "protocol" ->
                    temp_protocol = org.selvenix.block.api.NetworkConnection.IpProtocol.fromString(
                            kvPair.value().STRING().getText());
                case "tlsRequired" -> temp_tls_required = JsonTools.parseBoolean(kvPair.value());
                // Base64 text is longer than the bytes it encodes, so the length limit is twice
                // maxSize; maxSize 1000 allows 2000 characters. At Integer.MAX_VALUE / 2 or above,
                // doubling would overflow int, so the limit is capped at Integer.MAX_VALUE.
                case "certificate" -> temp_certificate = Bytes.fromBase64(JsonTools.checkSize("certificate",
                        kvPair.value().STRING().getText(),
                        (maxSize < (Integer.MAX_VALUE / 2) ? maxSize * 2 : Integer.MAX_VALUE)));
                // Unknown keys fail only in strict mode, which reports the raw key text; otherwise
                // they are skipped.
                default -> {
                    if (strictMode) {
                        throw new UnknownFieldException(kvPair.STRING().getText());
                    }
                }
                }
            }
            return new NetworkConnection(temp_local, temp_remote, temp_category, temp_scheme, temp_protocol,
                    temp_tls_required, temp_certificate);
        } catch (final Exception ex) {
            // Every failure is wrapped in a new ParseException here, including a ParseException
            // thrown by a nested parse.
            throw new ParseException(ex);
        }
    }

    @Override
    protected String toJSONImpl(@NonNull final NetworkConnection data, String indent, boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // When inline is true, the caller has already placed the brace after a key, so no leading
        // indent is added. The closing brace always uses indent.
        sb.append(inline ? "{\n" : indent + "{\n");
        final String childIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();
        // A field is added only when it differs from its default. A record with all defaults
        // therefore prints as an opening brace, a newline and the closing brace.
        if (data.local() != null) {
            fieldLines.add(JsonTools.field(childIndent, "local",
                    org.selvenix.block.api.NetworkConnection.ConnectionReference.JSON, data.local()));
        }
        if (data.remote() != null) {
            fieldLines.add(JsonTools.field(childIndent, "remote",
                    org.selvenix.block.api.NetworkConnection.ConnectionReference.JSON, data.remote()));
        }
        if (data.category() != null && !data.category().isEmpty()) {
            fieldLines.add(JsonTools.field("category", data.category()));
        }
        if (data.scheme() != null && !data.scheme().isEmpty()) {
            fieldLines.add(JsonTools.field("scheme", data.scheme()));
        }
        // Protocol ordinal 0 is the parse default, so it is left out like the other defaults.
        if (data.protocol() != org.selvenix.block.api.NetworkConnection.IpProtocol.fromProtobufOrdinal(0)) {
            fieldLines.add(JsonTools.field("protocol", data.protocol().protoName()));
        }
        if (data.tlsRequired()) {
            fieldLines.add(JsonTools.field("tlsRequired", data.tlsRequired()));
        }
        // The length test also drops empty Bytes that are not the Bytes.EMPTY instance.
        if ((data.certificate() != Bytes.EMPTY) && (data.certificate() != null)
                && (data.certificate().length() > 0)) {
            fieldLines.add(JsonTools.field("certificate", data.certificate()));
        }
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            // Joining with a comma, a newline and the child indent puts each field on its own line
            // with no trailing comma. The first line gets its indent from the append just above.
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }

    /**
     * Codec for the address-and-port pair used by local and remote. Both fields are plain strings
     * whose default is the empty string.
     */
    public static final class ConnectionReferenceJsonCodec extends JsonCodec<NetworkConnection.ConnectionReference> {
        /**
         * Create the codec
         */
        public ConnectionReferenceJsonCodec() {
        }

        @NonNull
        @Override
        protected final NetworkConnection.ConnectionReference parseImpl(@Nullable final JSONParser.ObjContext root,
                final boolean strictMode, int maxDepth, final int maxSize) throws ParseException {
            if (maxDepth < 0) {
                throw new ParseException("Reached maximum allowed depth of nested messages");
            }
            try {
                String temp_address = "";
                String temp_port = "";
                // process JSON pairs
                for (final JSONParser.PairContext kvPair : root.pair()) {
                    // Matching works as in the outer parser: keys are normalized, the last
                    // occurrence wins, and unknown keys are rejected only in strict mode.
                    switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                    case "address" -> temp_address = JsonTools.unescape(JsonTools.checkSize("address",
                            kvPair.value().STRING() == null ? null : kvPair.value().STRING().getText(), maxSize));
                    case "port" -> temp_port = JsonTools.unescape(JsonTools.checkSize("port",
                            kvPair.value().STRING() == null ? null : kvPair.value().STRING().getText(), maxSize));
                    default -> {
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                    }
                }
                return new NetworkConnection.ConnectionReference(temp_address, temp_port);
            } catch (final Exception ex) {
                throw new ParseException(ex);
            }
        }

        @Override
        protected String toJSONImpl(@NonNull final NetworkConnection.ConnectionReference data, String indent,
                boolean inline) {
            final StringBuilder sb = new StringBuilder();
            sb.append(inline ? "{\n" : indent + "{\n");
            final String childIndent = indent + "  ";
            final List<String> fieldLines = new ArrayList<>();
            // Null or empty strings are omitted, so a reference with both fields empty prints as
            // an empty object.
            if (data.address() != null && !data.address().isEmpty()) {
                fieldLines.add(JsonTools.field("address", data.address()));
            }
            if (data.port() != null && !data.port().isEmpty()) {
                fieldLines.add(JsonTools.field("port", data.port()));
            }
            if (!fieldLines.isEmpty()) {
                sb.append(childIndent);
                sb.append(String.join(",\n" + childIndent, fieldLines));
                sb.append("\n");
            }
            sb.append(indent + "}");
            return sb.toString();
        }
    }
}
