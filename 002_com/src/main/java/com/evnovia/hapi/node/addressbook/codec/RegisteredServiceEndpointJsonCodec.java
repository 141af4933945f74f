/*
 * Converts a RegisteredServiceEndpoint, and the four endpoint kinds it can carry, to and from JSON
 * text. Parsing walks the key/value pairs of an already parsed JSON object, fills local variables
 * that start at protobuf defaults, and builds the record once at the end. Nested endpoint objects
 * are handed to the JSON codec held by each nested type, with the depth budget reduced by one.
 * Output writes only fields that differ from their defaults, joining one line per field under a
 * two-space deeper indent. Unknown keys fail only in strict mode, and every failure comes out as a
 * ParseException.
 */
package com.evnovia.hapi.node.addressbook.codec;

import com.evnovia.hapi.node.addressbook.RegisteredServiceEndpoint;
import com.evnovia.hapi.node.addressbook.RegisteredServiceEndpoint.AddressOneOfType;
import com.evnovia.hapi.node.addressbook.RegisteredServiceEndpoint.BlockNodeEndpoint;
import com.evnovia.hapi.node.addressbook.RegisteredServiceEndpoint.BlockNodeEndpoint.BlockNodeApi;
import com.evnovia.hapi.node.addressbook.RegisteredServiceEndpoint.EndpointTypeOneOfType;
import com.evnovia.hapi.node.addressbook.RegisteredServiceEndpoint.GeneralServiceEndpoint;
import com.evnovia.hapi.node.addressbook.RegisteredServiceEndpoint.MirrorNodeEndpoint;
import com.evnovia.hapi.node.addressbook.RegisteredServiceEndpoint.RpcRelayEndpoint;
import com.evnovia.hapi.node.addressbook.schema.RegisteredServiceEndpointSchema;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.JsonTools;
import com.evnovia.pbj.runtime.OneOf;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.io.buffer.Bytes;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class RegisteredServiceEndpointJsonCodec implements JsonCodec<RegisteredServiceEndpoint> {
    /**
     * Shared starting value for the address oneof, so an object with neither ipAddress nor
     * domainName builds a record whose address kind is UNSET with a null value.
     */
    public static final OneOf<AddressOneOfType> ADDRESS_UNSET = new OneOf<>(AddressOneOfType.UNSET, null);
    /**
     * Same role for the endpoint-type oneof when none of blockNode, mirrorNode, rpcRelay or
     * generalService is present.
     */
    public static final OneOf<EndpointTypeOneOfType> ENDPOINT_TYPE_UNSET =
            new OneOf<>(EndpointTypeOneOfType.UNSET, null);

    public RegisteredServiceEndpointJsonCodec() {}

    @NonNull
    @Override
    public RegisteredServiceEndpoint parse(
            @Nullable final JSONParser.ObjContext root,
            final boolean strictMode,
            final int depth,
            final int maxSize)
            throws ParseException {
        // Each nested call passes depth - 1, so a caller starting at depth 1 can parse this object
        // and one nested endpoint; a further level would arrive with -1 and stop here before any
        // pair is read.
        if (depth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        // Everything is wrapped so that any failure inside, including a null root, a wrong value
        // type, or an UnknownFieldException, leaves as a ParseException.
        try {
            // Starting values match what toJSON omits (unset oneofs, port 0, TLS false), so an
            // absent key and a default value parse to the same record.
            OneOf<AddressOneOfType> temp_address = ADDRESS_UNSET;
            int temp_port = 0;
            boolean temp_requires_tls = false;
            OneOf<EndpointTypeOneOfType> temp_endpoint_type = ENDPOINT_TYPE_UNSET;
            for (var kvPair : root.pair()) {
                // Keys are normalised by toJsonFieldName before matching the camelCase names
                // below; the raw key text is what an unknown-field error reports. A repeated key,
                // or two alternatives of one oneof, simply overwrite: the last one in the object
                // wins.
                switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                    // The text is base64, which is longer than the bytes it encodes, so the size
                    // limit is doubled. The guard stops the doubling from overflowing: maxSize
                    // 1000 allows 2000 characters, while maxSize 1,500,000,000 is above
                    // Integer.MAX_VALUE / 2 and becomes Integer.MAX_VALUE instead of a negative
                    // limit.
                    case "ipAddress" -> temp_address = new OneOf<>(
                            AddressOneOfType.IP_ADDRESS,
                            Bytes.fromBase64(JsonTools.checkSize(
                                    "ip_address",
                                    kvPair.value().STRING().getText(),
                                    (maxSize < Integer.MAX_VALUE / 2) ? maxSize * 2 : Integer.MAX_VALUE)));
                    // The null check stops getText from being called on a value that is not a
                    // string token.
                    case "domainName" -> temp_address = new OneOf<>(
                            AddressOneOfType.DOMAIN_NAME,
                            JsonTools.unescape(JsonTools.checkSize(
                                    "domain_name",
                                    (kvPair.value().STRING() == null)
                                            ? null
                                            : kvPair.value().STRING().getText(),
                                    maxSize)));
                    // Port and TLS are plain scalars, so setting them does not touch either oneof.
                    case "port" -> temp_port = JsonTools.parseInteger(kvPair.value());
                    case "requiresTls" -> temp_requires_tls = JsonTools.parseBoolean(kvPair.value());
                    // getChild takes the object node inside the value. Strict mode is passed as
                    // false, so unknown keys inside a nested endpoint are ignored even when this
                    // outer parse is strict.
                    case "blockNode" -> temp_endpoint_type = new OneOf<>(
                            EndpointTypeOneOfType.BLOCK_NODE,
                            BlockNodeEndpoint.JSON.parse(
                                    kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                                    false,
                                    depth - 1,
                                    maxSize));
                    case "mirrorNode" -> temp_endpoint_type = new OneOf<>(
                            EndpointTypeOneOfType.MIRROR_NODE,
                            MirrorNodeEndpoint.JSON.parse(
                                    kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                                    false,
                                    depth - 1,
                                    maxSize));
                    case "rpcRelay" -> temp_endpoint_type = new OneOf<>(
                            EndpointTypeOneOfType.RPC_RELAY,
                            RpcRelayEndpoint.JSON.parse(
                                    kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                                    false,
                                    depth - 1,
                                    maxSize));
                    case "generalService" -> temp_endpoint_type = new OneOf<>(
                            EndpointTypeOneOfType.GENERAL_SERVICE,
                            GeneralServiceEndpoint.JSON.parse(
                                    kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                                    false,
                                    depth - 1,
                                    maxSize));
                    // Any key not listed above ends up here: it is dropped in lenient mode and
                    // rejected in strict mode.
                    default -> {
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }
            // Both oneofs are stored as a kind/value pair, so which endpoint kind was present
            // travels with the record.
            return new RegisteredServiceEndpoint(temp_address, temp_port, temp_requires_tls, temp_endpoint_type);
        } catch (Exception ex) {
            throw new ParseException(ex);
        }
    }

    /**
     * When inline is true, the opening brace gets no indent because the caller has already placed
     * it after a key. The closing brace always uses indent. Example: indent "", a domain name set,
     * port 50211 and TLS false give two field lines joined by ",\n" plus two spaces, and no
     * requiresTls line.
     */
    @Override
    public String toJSON(@NonNull final RegisteredServiceEndpoint data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        sb.append((inline) ? "{\n" : indent + "{\n");
        final String childIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();
        // Each oneof alternative is written only when it is the active kind, so at most one
        // address key and one endpoint key appear.
        if (data.address().kind() == AddressOneOfType.IP_ADDRESS)
            fieldLines.add(JsonTools.field("ipAddress", data.ipAddress()));
        if (data.address().kind() == AddressOneOfType.DOMAIN_NAME)
            fieldLines.add(JsonTools.field("domainName", data.domainName()));
        if (data.port() != 0) fieldLines.add(JsonTools.field("port", data.port()));
        if (data.requiresTls()) fieldLines.add(JsonTools.field("requiresTls", data.requiresTls()));
        // Nested objects receive childIndent, so their own fields sit two spaces deeper and their
        // closing brace lines up with the key that holds them.
        if (data.endpointType().kind() == EndpointTypeOneOfType.BLOCK_NODE)
            fieldLines.add(JsonTools.field(childIndent, "blockNode", BlockNodeEndpoint.JSON, data.blockNode()));
        if (data.endpointType().kind() == EndpointTypeOneOfType.MIRROR_NODE)
            fieldLines.add(JsonTools.field(childIndent, "mirrorNode", MirrorNodeEndpoint.JSON, data.mirrorNode()));
        if (data.endpointType().kind() == EndpointTypeOneOfType.RPC_RELAY)
            fieldLines.add(JsonTools.field(childIndent, "rpcRelay", RpcRelayEndpoint.JSON, data.rpcRelay()));
        if (data.endpointType().kind() == EndpointTypeOneOfType.GENERAL_SERVICE)
            fieldLines.add(
                    JsonTools.field(childIndent, "generalService", GeneralServiceEndpoint.JSON, data.generalService()));
        // With no fields the result is just the braces; for example, indent "  " with inline false
        // gives "  {\n  }".
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
    /**
     * BlockNodeEndpoint JSON Parser
     */
    @SuppressWarnings("DuplicatedCode")
    public static final class BlockNodeEndpointJsonCodec implements JsonCodec<BlockNodeEndpoint> {
        @NonNull
        @Override
        public BlockNodeEndpoint parse(
                @Nullable final JSONParser.ObjContext root,
                final boolean strictMode,
                final int depth,
                final int maxSize)
                throws ParseException {
            if (depth < 0) {
                throw new ParseException("Reached maximum allowed depth of nested messages");
            }
            try {
                // An absent endpointApi key leaves an empty list rather than null.
                List<BlockNodeApi> temp_endpoint_api = Collections.emptyList();

                for (var kvPair : root.pair()) {
                    switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                        // checkSize limits the number of array elements to maxSize. Each element's
                        // text is mapped through BlockNodeApi.fromString; an element that is not a
                        // string token fails in getText and is reported as a ParseException.
                        // Stream.toList returns an unmodifiable list.
                        case "endpointApi" -> temp_endpoint_api = JsonTools.checkSize(
                                        "endpoint_api", kvPair.value().arr().value(), maxSize)
                                .stream()
                                .map(v -> BlockNodeApi.fromString(v.STRING().getText()))
                                .toList();
                        default -> {
                            if (strictMode) {
                                throw new UnknownFieldException(kvPair.STRING().getText());
                            }
                        }
                    }
                }
                return new BlockNodeEndpoint(temp_endpoint_api);
            } catch (Exception ex) {
                throw new ParseException(ex);
            }
        }

        @Override
        public String toJSON(@NonNull final BlockNodeEndpoint data, final String indent, final boolean inline) {
            final StringBuilder sb = new StringBuilder();
            sb.append((inline) ? "{\n" : indent + "{\n");
            final String childIndent = indent + "  ";
            final List<String> fieldLines = new ArrayList<>();
            // The array is written only when it has entries, matching the empty-list default on
            // parse. The schema field descriptor is passed so arrayField knows the element type it
            // is writing.
            if (!data.endpointApi().isEmpty()) fieldLines.add(JsonTools.arrayField(
                    "endpointApi", RegisteredServiceEndpointSchema.BlockNodeEndpointSchema.ENDPOINT_API, data.endpointApi
                    ()));
            if (!fieldLines.isEmpty()) {
                sb.append(childIndent);
                sb.append(String.join(",\n" + childIndent, fieldLines));
                sb.append("\n");
            }
            sb.append(indent + "}");
            return sb.toString();
        }
    }
    /**
     * MirrorNodeEndpoint JSON Parser
     */
    @SuppressWarnings("DuplicatedCode")
    public static final class MirrorNodeEndpointJsonCodec implements JsonCodec<MirrorNodeEndpoint> {
        @NonNull
        @Override
        public MirrorNodeEndpoint parse(
                @Nullable final JSONParser.ObjContext root,
                final boolean strictMode,
                final int depth,
                final int maxSize)
                throws ParseException {
            if (depth < 0) {
                throw new ParseException("Reached maximum allowed depth of nested messages");
            }
            try {

                // MirrorNodeEndpoint has no fields, so this loop only checks keys: in strict mode
                // any key at all fails, otherwise every key is ignored. Through the outer codec
                // above it is always called with strict mode off.
                for (var kvPair : root.pair()) {
                    switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                        default -> {
                            if (strictMode) {
                                throw new UnknownFieldException(kvPair.STRING().getText());
                            }
                        }
                    }
                }
                // The result carries no data; the nested object's presence is recorded only as the
                // oneof kind on the outer record.
                return new MirrorNodeEndpoint();
            } catch (Exception ex) {
                throw new ParseException(ex);
            }
        }

        @Override
        @SuppressWarnings("DuplicatedCode")
        public String toJSON(@NonNull final MirrorNodeEndpoint data, final String indent, final boolean inline) {
            // With no fields to write, the output is only the opening and closing braces at the
            // given indent.
            final StringBuilder sb = new StringBuilder();
            sb.append((inline) ? "{\n" : indent + "{\n");
            final String childIndent = indent + "  ";
            final List<String> fieldLines = new ArrayList<>();
            if (!fieldLines.isEmpty()) {
                sb.append(childIndent);
                sb.append(String.join(",\n" + childIndent, fieldLines));
                sb.append("\n");
            }
            sb.append(indent + "}");
            return sb.toString();
        }
    }
    /**
     * RpcRelayEndpoint JSON Parser
     */
    @SuppressWarnings("DuplicatedCode")
    public static final class RpcRelayEndpointJsonCodec implements JsonCodec<RpcRelayEndpoint> {
        @NonNull
        @Override
        public RpcRelayEndpoint parse(
                @Nullable final JSONParser.ObjContext root,
                final boolean strictMode,
                final int depth,
                final int maxSize)
                throws ParseException {
            if (depth < 0) {
                throw new ParseException("Reached maximum allowed depth of nested messages");
            }
            try {

                // Same key-only check as the mirror-node codec: in strict mode any key is
                // rejected, otherwise all keys are ignored.
                for (var kvPair : root.pair()) {
                    switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                        default -> {
                            if (strictMode) {
                                throw new UnknownFieldException(kvPair.STRING().getText());
                            }
                        }
                    }
                }
                return new RpcRelayEndpoint();
            } catch (Exception ex) {
                throw new ParseException(ex);
            }
        }

        @Override
        @SuppressWarnings("DuplicatedCode")
        public String toJSON(@NonNull final RpcRelayEndpoint data, final String indent, final boolean inline) {
            // As with the mirror node, the output is always an empty pair of braces, with the
            // opening brace indented unless inline.
            final StringBuilder sb = new StringBuilder();
            sb.append((inline) ? "{\n" : indent + "{\n");
            final String childIndent = indent + "  ";
            final List<String> fieldLines = new ArrayList<>();
            if (!fieldLines.isEmpty()) {
                sb.append(childIndent);
                sb.append(String.join(",\n" + childIndent, fieldLines));
                sb.append("\n");
            }
            sb.append(indent + "}");
            return sb.toString();
        }
    }
    /**
     * GeneralServiceEndpoint JSON Parser
     */
    @SuppressWarnings("DuplicatedCode")
    public static final class GeneralServiceEndpointJsonCodec implements JsonCodec<GeneralServiceEndpoint> {
        @NonNull
        @Override
        public GeneralServiceEndpoint parse(
                @Nullable final JSONParser.ObjContext root,
                final boolean strictMode,
                final int depth,
                final int maxSize)
                throws ParseException {
            if (depth < 0) {
                throw new ParseException("Reached maximum allowed depth of nested messages");
            }
            try {
                // An absent description parses to the empty string, never null.
                String temp_description = "";

                for (var kvPair : root.pair()) {
                    switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                        // A value that is not a string token yields null text here instead of a
                        // failure in getText.
                        case "description" -> temp_description = JsonTools.unescape(JsonTools.checkSize(
                                "description",
                                (kvPair.value().STRING() == null) ? null : kvPair.value().STRING().getText(),
                                maxSize));
                        default -> {
                            if (strictMode) {
                                throw new UnknownFieldException(kvPair.STRING().getText());
                            }
                        }
                    }
                }
                return new GeneralServiceEndpoint(temp_description);
            } catch (Exception ex) {
                throw new ParseException(ex);
            }
        }

        @Override
        @SuppressWarnings("DuplicatedCode")
        public String toJSON(@NonNull final GeneralServiceEndpoint data, final String indent, final boolean inline) {
            final StringBuilder sb = new StringBuilder();
            sb.append((inline) ? "{\n" : indent + "{\n");
            final String childIndent = indent + "  ";
            final List<String> fieldLines = new ArrayList<>();
            // Both null and empty descriptions are left out, so reading the output back gives ""
            // in either case.
            if (data.description() != null && !data.description().isEmpty())
                fieldLines.add(JsonTools.field("description", data.description()));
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
