package com.evnovia.hapi.node.addressbook.codec;

import com.evnovia.hapi.node.addressbook.RegisteredServiceEndpoint;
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

/**
 * JSON Codec for {@code RegisteredServiceEndpoint} model object.
 */
public final class RegisteredServiceEndpointJsonCodec
        extends JsonCodec<RegisteredServiceEndpoint> {

    /**
     * JSON Codec for {@link RegisteredServiceEndpoint.BlockNodeEndpoint} model object.
     */
    public static final class BlockNodeEndpointJsonCodec extends JsonCodec<RegisteredServiceEndpoint.BlockNodeEndpoint> {
        /**
         * Parse a BlockNodeEndpoint from JSON.
         *
         * @param root The object context to parse
         * @param strictMode If {@code true} an exception will be thrown when unknown fields are found
         * @param maxDepth The maximum nesting depth to allow
         * @param maxSize The maximum size of a value
         * @return A PBJ {@code BlockNodeEndpoint} model object
         * @throws ParseException if parsing fails
         */
        @Override
        @NonNull
        protected final RegisteredServiceEndpoint.BlockNodeEndpoint parseImpl(
                @Nullable final JSONParser.ObjContext root, final boolean strictMode, final int maxDepth, final int maxSize)
                throws ParseException {
            // A negative maxDepth means the parent has already used up its nesting budget. Zero is
            // still allowed.
            if (maxDepth < 0) {
                throw new ParseException("Reached maximum allowed depth of nested messages");
            }
            try {
                // With no "endpointApi" key the list stays empty, and toJSONImpl leaves an empty
                // list out, so the two forms round-trip.
                List<RegisteredServiceEndpoint.BlockNodeEndpoint.BlockNodeApi> endpointApi = Collections.emptyList();
                for (JSONParser.PairContext kvPair : root.pair()) {
                    final String fieldName = JsonTools.toJsonFieldName(kvPair.STRING().getText());
                    switch (fieldName) {
                        case "endpointApi" -> { // field RegisteredServiceEndpoint.BlockNodeEndpoint.endpoint_api
                            // The array is checked against maxSize before any element is
                            // converted. A repeated key replaces the whole list rather than
                            // appending to it.
                            endpointApi = JsonTools.checkSize(
                                            "endpoint_api", kvPair.value().arr().value(), maxSize)
                                    .stream()
                                    .map(v -> RegisteredServiceEndpoint.BlockNodeEndpoint.BlockNodeApi.fromString(
                                            v.STRING().getText()))
                                    .toList();
                        }
                        default -> {
                            if (strictMode) {
                                throw new UnknownFieldException(
                                        kvPair.STRING().getText());
                            }
                        }
                    }
                }
                return new RegisteredServiceEndpoint.BlockNodeEndpoint(endpointApi);
            } catch (Exception ex) {
                // Any failure, including an unknown field in strict mode or a null root, reaches
                // the caller as a ParseException.
                throw new ParseException(ex);
            }
        }
        /**
         * Write a BlockNodeEndpoint to JSON.
         *
         * @param data The PBJ {@code BlockNodeEndpoint} model object.
         * @param indent The indent to use for the object.
         * @param inline If {@code true} the opening brace is not indented.
         * @return The JSON text.
         */
        @Override
        protected String toJSONImpl(@NonNull final RegisteredServiceEndpoint.BlockNodeEndpoint data, final String indent, final boolean inline) {
            final StringBuilder sb = new StringBuilder();
            // Same brace and indent rules as the outer codec: no indent before an inline opening
            // brace, and the closing brace is always indented.
            sb.append(inline ? "{\n" : indent+"{\n");
            final String childIndent = indent + "  ";
            List<String> fieldLines = new ArrayList<>();
            // An empty list is left out entirely, matching the empty default used when parsing.
            if (!data.endpointApi().isEmpty()) {
                fieldLines.add(JsonTools.arrayField("endpointApi",
                        RegisteredServiceEndpointSchema.BlockNodeEndpointSchema.ENDPOINT_API,
                        data.endpointApi()));
            }
            // Complete the message
            if (!fieldLines.isEmpty()) {
                sb.append(childIndent);
                sb.append(String.join(",\n" + childIndent, fieldLines));
                sb.append("\n");
            }
            sb.append(indent+"}");
            return sb.toString();
        }
    }

    /**
     * JSON Codec for {@link RegisteredServiceEndpoint.MirrorNodeEndpoint} model object.
     */
    public static final class MirrorNodeEndpointJsonCodec extends JsonCodec<RegisteredServiceEndpoint.MirrorNodeEndpoint> {
        /**
         * Parse a MirrorNodeEndpoint from JSON.
         *
         * @param root The object context to parse
         * @param strictMode If {@code true} an exception will be thrown when unknown fields are found
         * @param maxDepth The maximum nesting depth to allow
         * @param maxSize The maximum size of a value
         * @return A PBJ {@code MirrorNodeEndpoint} model object
         * @throws ParseException if parsing fails
         */
        @Override
        @NonNull
        protected final RegisteredServiceEndpoint.MirrorNodeEndpoint parseImpl(
                @Nullable final JSONParser.ObjContext root, final boolean strictMode, final int maxDepth, final int maxSize)
                throws ParseException {
            if (maxDepth < 0) {
                throw new ParseException("Reached maximum allowed depth of nested messages");
            }
            try {
                // This message has no fields, so every key is unknown. It throws only in strict
                // mode, and the enclosing codec always parses it with strictMode false.
                for (JSONParser.PairContext kvPair : root.pair()) {
                    final String fieldName = JsonTools.toJsonFieldName(kvPair.STRING().getText());
                    switch (fieldName) {
                        default -> {
                            if (strictMode) {
                                throw new UnknownFieldException(
                                        kvPair.STRING().getText());
                            }
                        }
                    }
                }
                // Every accepted input gives an equal, empty object.
                return new RegisteredServiceEndpoint.MirrorNodeEndpoint();
            } catch (Exception ex) {
                throw new ParseException(ex);
            }
        }
        /**
         * Write a MirrorNodeEndpoint to JSON.
         *
         * @param data The PBJ {@code MirrorNodeEndpoint} model object.
         * @param indent The indent to use for the object.
         * @param inline If {@code true} the opening brace is not indented.
         * @return The JSON text.
         */
        @Override
        protected String toJSONImpl(@NonNull final RegisteredServiceEndpoint.MirrorNodeEndpoint data, final String indent, final boolean inline) {
            final StringBuilder sb = new StringBuilder();
            sb.append(inline ? "{\n" : indent+"{\n");
            final String childIndent = indent + "  ";
            // With no fields, the list stays empty and the output is always just the opening and
            // closing braces.
            List<String> fieldLines = new ArrayList<>();
            // Complete the message
            if (!fieldLines.isEmpty()) {
                sb.append(childIndent);
                sb.append(String.join(",\n" + childIndent, fieldLines));
                sb.append("\n");
            }
            sb.append(indent+"}");
            return sb.toString();
        }
    }

    /**
     * JSON Codec for {@link RegisteredServiceEndpoint.RpcRelayEndpoint} model object.
     */
    public static final class RpcRelayEndpointJsonCodec extends JsonCodec<RegisteredServiceEndpoint.RpcRelayEndpoint> {
        /**
         * Parse a RpcRelayEndpoint from JSON.
         *
         * @param root The object context to parse
         * @param strictMode If {@code true} an exception will be thrown when unknown fields are found
         * @param maxDepth The maximum nesting depth to allow
         * @param maxSize The maximum size of a value
         * @return A PBJ {@code RpcRelayEndpoint} model object
         * @throws ParseException if parsing fails
         */
        @Override
        @NonNull
        protected final RegisteredServiceEndpoint.RpcRelayEndpoint parseImpl(
                @Nullable final JSONParser.ObjContext root, final boolean strictMode, final int maxDepth, final int maxSize)
                throws ParseException {
            if (maxDepth < 0) {
                throw new ParseException("Reached maximum allowed depth of nested messages");
            }
            try {
                // Like MirrorNodeEndpoint, this message has no fields, so any key counts as
                // unknown.
                for (JSONParser.PairContext kvPair : root.pair()) {
                    final String fieldName = JsonTools.toJsonFieldName(kvPair.STRING().getText());
                    switch (fieldName) {
                        default -> {
                            if (strictMode) {
                                throw new UnknownFieldException(
                                        kvPair.STRING().getText());
                            }
                        }
                    }
                }
                return new RegisteredServiceEndpoint.RpcRelayEndpoint();
            } catch (Exception ex) {
                throw new ParseException(ex);
            }
        }
        /**
         * Write a RpcRelayEndpoint to JSON.
         *
         * @param data The PBJ {@code RpcRelayEndpoint} model object.
         * @param indent The indent to use for the object.
         * @param inline If {@code true} the opening brace is not indented.
         * @return The JSON text.
         */
        @Override
        protected String toJSONImpl(@NonNull final RegisteredServiceEndpoint.RpcRelayEndpoint data, final String indent, final boolean inline) {
            final StringBuilder sb = new StringBuilder();
            sb.append(inline ? "{\n" : indent+"{\n");
            final String childIndent = indent + "  ";
            // No fields are ever added, so the output is always an empty object.
            List<String> fieldLines = new ArrayList<>();
            // Complete the message
            if (!fieldLines.isEmpty()) {
                sb.append(childIndent);
                sb.append(String.join(",\n" + childIndent, fieldLines));
                sb.append("\n");
            }
            sb.append(indent+"}");
            return sb.toString();
        }
    }

    /**
     * JSON Codec for {@link RegisteredServiceEndpoint.GeneralServiceEndpoint} model object.
     */
    public static final class GeneralServiceEndpointJsonCodec extends JsonCodec<RegisteredServiceEndpoint.GeneralServiceEndpoint> {
        /**
         * Parse a GeneralServiceEndpoint from JSON.
         *
         * @param root The object context to parse
         * @param strictMode If {@code true} an exception will be thrown when unknown fields are found
         * @param maxDepth The maximum nesting depth to allow
         * @param maxSize The maximum size of a value
         * @return A PBJ {@code GeneralServiceEndpoint} model object
         * @throws ParseException if parsing fails
         */
        @Override
        @NonNull
        protected final RegisteredServiceEndpoint.GeneralServiceEndpoint parseImpl(
                @Nullable final JSONParser.ObjContext root, final boolean strictMode, final int maxDepth, final int maxSize)
                throws ParseException {
            if (maxDepth < 0) {
                throw new ParseException("Reached maximum allowed depth of nested messages");
            }
            try {
                // An absent "description" key gives the empty string, which toJSONImpl leaves out
                // again.
                String description = "";
                for (JSONParser.PairContext kvPair : root.pair()) {
                    final String fieldName = JsonTools.toJsonFieldName(kvPair.STRING().getText());
                    switch (fieldName) {
                        case "description" -> { // field RegisteredServiceEndpoint.GeneralServiceEndpoint.description
                            // When the value is not a JSON string, STRING() is null, and null is
                            // handed on rather than dereferenced here.
                            description = JsonTools.unescape(JsonTools.checkSize(
                                    "description",
                                    kvPair.value().STRING() == null
                                            ? null
                                            : kvPair.value().STRING().getText(),
                                    maxSize));
                        }
                        default -> {
                            if (strictMode) {
                                throw new UnknownFieldException(
                                        kvPair.STRING().getText());
                            }
                        }
                    }
                }
                return new RegisteredServiceEndpoint.GeneralServiceEndpoint(description);
            } catch (Exception ex) {
                throw new ParseException(ex);
            }
        }
        /**
         * Write a GeneralServiceEndpoint to JSON.
         *
         * @param data The PBJ {@code GeneralServiceEndpoint} model object.
         * @param indent The indent to use for the object.
         * @param inline If {@code true} the opening brace is not indented.
         * @return The JSON text.
         */
        @Override
        protected String toJSONImpl(@NonNull final RegisteredServiceEndpoint.GeneralServiceEndpoint data, final String indent, final boolean inline) {
            final StringBuilder sb = new StringBuilder();
            sb.append(inline ? "{\n" : indent+"{\n");
            final String childIndent = indent + "  ";
            List<String> fieldLines = new ArrayList<>();
            // Both null and empty descriptions are left out, so either one reads back as the empty
            // string.
            if (data.description() != null && !data.description().isEmpty()) {
                fieldLines.add(JsonTools.field("description", data.description()));
            }
            // Complete the message
            if (!fieldLines.isEmpty()) {
                sb.append(childIndent);
                sb.append(String.join(",\n" + childIndent, fieldLines));
                sb.append("\n");
            }
            sb.append(indent+"}");
            return sb.toString();
        }
    }
    /**
     * Parse Json object as message object.
     *
     * @param root The root json object to use
     * @param strictMode {@code true} if strict mode parsing should be used (throwing exception when encountering unknown field)
     * @param maxDepth The maximum allowed depth of nested messages
     * @param maxSize The maximum allowed size for a parsed text string
     */
    @Override
    @NonNull
    protected final RegisteredServiceEndpoint parseImpl(
            @Nullable final JSONParser.ObjContext root, final boolean strictMode, final int maxDepth, final int maxSize)
            throws ParseException {
        // The depth check sits outside the try, so it throws directly and is not wrapped a second
        // time by the catch below.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        // Every failure inside the body, including a null root, an unknown field in strict mode,
        // or a nested ParseException, is rethrown as a ParseException wrapping the original.
        try {
            // Each oneof starts as the shared UNSET constant and is replaced whenever one of its
            // keys appears. A later key wins over an earlier one, so input holding both
            // "ipAddress" and "domainName" keeps whichever comes last.
            OneOf<RegisteredServiceEndpoint.AddressOneOfType> address = ADDRESS_UNSET;
            // port and requiresTls start at their zero values, which toJSONImpl leaves out. An
            // absent key and a zero or false value therefore give the same object and the same
            // output.
            int port = 0;
            boolean requiresTls = false;
            // As with address, each of the four endpoint keys overwrites this oneof, so only the
            // last one in the object survives.
            OneOf<RegisteredServiceEndpoint.EndpointTypeOneOfType> endpointType = ENDPOINT_TYPE_UNSET;
            for (JSONParser.PairContext kvPair : root.pair()) {
                // Keys are normalised before matching. The unknown-field error still reports the
                // raw key text.
                final String fieldName = JsonTools.toJsonFieldName(kvPair.STRING().getText());
                switch (fieldName) {
                    // The allowed text length is twice maxSize, so maxSize 500 accepts up to 1000
                    // base64 characters, which decode to about 750 bytes. 1073741823 is the
                    // largest value whose double, 2147483646, still fits in an int.
                    case "ipAddress" -> { // field com.evnovia.hapi.node.addressbook.RegisteredServiceEndpoint.ip_address
                        // base64 text is longer than the bytes it encodes; the limit is capped to avoid overflow
                        address = new OneOf<>(
                                RegisteredServiceEndpoint.AddressOneOfType.IP_ADDRESS,
                                Bytes.fromBase64(JsonTools.checkSize(
                                        "ip_address", kvPair.value().STRING().getText(),
                                        maxSize < 1073741823 ? maxSize * 2 : Integer.MAX_VALUE)));
                    }
                    // The null check avoids dereferencing a non-string value. The ipAddress case
                    // above reads STRING() directly.
                    case "domainName" -> { // field com.evnovia.hapi.node.addressbook.RegisteredServiceEndpoint.domain_name
                        address = new OneOf<>(
                                RegisteredServiceEndpoint.AddressOneOfType.DOMAIN_NAME,
                                JsonTools.unescape(JsonTools.checkSize(
                                        "domain_name",
                                        kvPair.value().STRING() == null
                                                ? null
                                                : kvPair.value().STRING().getText(),
                                        maxSize)));
                    }
                    case "port" -> { // field com.evnovia.hapi.node.addressbook.RegisteredServiceEndpoint.port
                        port = JsonTools.parseInteger(kvPair.value());
                    }
                    case "requiresTls" -> { // field com.evnovia.hapi.node.addressbook.RegisteredServiceEndpoint.requires_tls
                        requiresTls = JsonTools.parseBoolean(kvPair.value());
                    }
                    // Nested messages are always parsed with strictMode false, whatever the caller
                    // asked for, so an unknown key inside a nested object never throws. Each level
                    // consumes one unit of maxDepth. With maxDepth 1 here, the nested object gets
                    // 0 and still parses, but anything nested inside it would get -1 and fail.
                    case "blockNode" -> { // field com.evnovia.hapi.node.addressbook.RegisteredServiceEndpoint.block_node
                        endpointType = new OneOf<>(
                                RegisteredServiceEndpoint.EndpointTypeOneOfType.BLOCK_NODE,
                                RegisteredServiceEndpoint.BlockNodeEndpoint.JSON.parse(
                                        (JSONParser.ObjContext)(Object) (kvPair.value().getChild(JSONParser.ObjContext.class, 0)),
                                        false,
                                        maxDepth - 1,
                                        maxSize));
                    }
                    case "mirrorNode" -> { // field com.evnovia.hapi.node.addressbook.RegisteredServiceEndpoint.mirror_node
                        endpointType = new OneOf<>(
                                RegisteredServiceEndpoint.EndpointTypeOneOfType.MIRROR_NODE,
                                RegisteredServiceEndpoint.MirrorNodeEndpoint.JSON.parse(
                                        (JSONParser.ObjContext)(Object) (kvPair.value().getChild(JSONParser.ObjContext.class, 0)),
                                        false,
                                        maxDepth - 1,
                                        maxSize));
                    }
                    case "rpcRelay" -> { // field com.evnovia.hapi.node.addressbook.RegisteredServiceEndpoint.rpc_relay
                        endpointType = new OneOf<>(
                                RegisteredServiceEndpoint.EndpointTypeOneOfType.RPC_RELAY,
                                RegisteredServiceEndpoint.RpcRelayEndpoint.JSON.parse(
                                        (JSONParser.ObjContext)(Object) (kvPair.value().getChild(JSONParser.ObjContext.class, 0)),
                                        false,
                                        maxDepth - 1,
                                        maxSize));
                    }
                    case "generalService" -> { // field com.evnovia.hapi.node.addressbook.RegisteredServiceEndpoint.general_service
                        endpointType = new OneOf<>(
                                RegisteredServiceEndpoint.EndpointTypeOneOfType.GENERAL_SERVICE,
                                RegisteredServiceEndpoint.GeneralServiceEndpoint.JSON.parse(
                                        (JSONParser.ObjContext)(Object) (kvPair.value().getChild(JSONParser.ObjContext.class, 0)),
                                        false,
                                        maxDepth - 1,
                                        maxSize));
                    }
                    default -> {
                        if (strictMode) {
                            throw new UnknownFieldException(
                                    kvPair.STRING().getText());
                        }
                    }
                }
            }
            // The arguments follow the constructor order: address, port, requiresTls, then
            // endpointType.
            return new RegisteredServiceEndpoint(address, port, requiresTls, endpointType);
        } catch (Exception ex) {
            throw new ParseException(ex);
        }
    }
    /**
     * Write a RegisteredServiceEndpoint to JSON.
     *
     * @param data The PBJ {@code RegisteredServiceEndpoint} model object.
     * @param indent The indent to use for the object.
     * @param inline If {@code true} the opening brace is not indented.
     * @return The JSON text.
     */
    @Override
    protected String toJSONImpl(@NonNull final RegisteredServiceEndpoint data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // When inline is true, the caller has already placed the brace after a key on the current
        // line, so no indent is added. The closing brace is always indented.
        sb.append(inline ? "{\n" : indent+"{\n");
        final String childIndent = indent + "  ";
        List<String> fieldLines = new ArrayList<>();
        // oneOf address
        if (data.address().kind() == RegisteredServiceEndpoint.AddressOneOfType.IP_ADDRESS) {
            fieldLines.add(JsonTools.field("ipAddress", data.ipAddress()));
        }
        // oneOf address
        if (data.address().kind() == RegisteredServiceEndpoint.AddressOneOfType.DOMAIN_NAME) {
            fieldLines.add(JsonTools.field("domainName", data.domainName()));
        }
        // Zero and false are left out to match the parse defaults above, so they round-trip as
        // absent keys.
        if (data.port() != 0) {
            fieldLines.add(JsonTools.field("port", data.port()));
        }
        if (data.requiresTls()) {
            fieldLines.add(JsonTools.field("requiresTls", data.requiresTls()));
        }
        // oneOf endpointType
        if (data.endpointType().kind() == RegisteredServiceEndpoint.EndpointTypeOneOfType.BLOCK_NODE) {
            // Nested objects get childIndent so their closing brace lines up with this object's
            // other fields.
            fieldLines.add(JsonTools.field(childIndent, "blockNode", RegisteredServiceEndpoint.BlockNodeEndpoint.JSON,
                    data.blockNode()));
        }
        // oneOf endpointType
        if (data.endpointType().kind() == RegisteredServiceEndpoint.EndpointTypeOneOfType.MIRROR_NODE) {
            fieldLines.add(JsonTools.field(childIndent, "mirrorNode", RegisteredServiceEndpoint.MirrorNodeEndpoint.JSON,
                    data.mirrorNode()));
        }
        // oneOf endpointType
        if (data.endpointType().kind() == RegisteredServiceEndpoint.EndpointTypeOneOfType.RPC_RELAY) {
            fieldLines.add(JsonTools.field(childIndent, "rpcRelay", RegisteredServiceEndpoint.RpcRelayEndpoint.JSON,
                    data.rpcRelay()));
        }
        // oneOf endpointType
        if (data.endpointType().kind() == RegisteredServiceEndpoint.EndpointTypeOneOfType.GENERAL_SERVICE) {
            fieldLines.add(JsonTools.field(childIndent, "generalService",
                    RegisteredServiceEndpoint.GeneralServiceEndpoint.JSON, data.generalService()));
        }
        // Complete the message
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent+"}");
        return sb.toString();
    }

    /**
     * UNSET carries a null value. Parsing always starts from these shared instances rather than
     * from a null oneof.
     */
    public static final OneOf<RegisteredServiceEndpoint.AddressOneOfType> ADDRESS_UNSET =
            new OneOf<>(RegisteredServiceEndpoint.AddressOneOfType.UNSET, null);
    public static final OneOf<RegisteredServiceEndpoint.EndpointTypeOneOfType> ENDPOINT_TYPE_UNSET =
            new OneOf<>(RegisteredServiceEndpoint.EndpointTypeOneOfType.UNSET, null);
}
