/*
 * Converts SignatureObject records to JSON text and back from a parsed JSON object tree: a type
 * enum by name, two ints, signature bytes as base64 text and a nested hash object. parse starts
 * each field at its protobuf default and overwrites it from matching keys. toJSON leaves out any
 * field still at that default, so the output shows only set values.
 */
package com.evnovia.hapi.streams.codec;

import com.evnovia.hapi.streams.HashObject;
import com.evnovia.hapi.streams.SignatureType;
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

/** JSON codec for SignatureObject. */
public final class SignatureObjectJsonCodec implements JsonCodec<com.evnovia.hapi.streams.SignatureObject> {
    /** {@inheritDoc} */
    @Override
    public @NonNull com.evnovia.hapi.streams.SignatureObject parse(
            @Nullable final JSONParser.ObjContext root,
            final boolean strictMode,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Defaults for absent keys: the ordinal-0 type, zeros, empty bytes and a null hash
            // object.
            com.evnovia.hapi.streams.SignatureType temp_type = SignatureType.fromProtobufOrdinal(0);
            int temp_length = 0;
            int temp_checksum = 0;
            Bytes temp_signature = Bytes.EMPTY;
            com.evnovia.hapi.streams.HashObject temp_hash_object = null;
            for (final var kvPair : root.pair()) {
                switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                    // The type is read by its name through fromString, not by number.
                    case "type" -> temp_type = SignatureType.fromString(kvPair.value().STRING().getText());
                    case "length" -> temp_length = JsonTools.parseInteger(kvPair.value());
                    case "checksum" -> temp_checksum = JsonTools.parseInteger(kvPair.value());
                    // The base64 text length is limited to twice maxSize. For example, maxSize
                    // 1000 allows 2000 characters, and from Integer.MAX_VALUE / 2 upward the limit
                    // is capped at Integer.MAX_VALUE so maxSize * 2 cannot overflow an int.
                    case "signature" -> temp_signature = Bytes.fromBase64(
                            JsonTools.checkSize(
                                    "signature",
                                    kvPair.value().STRING().getText(),
                                    maxSize < Integer.MAX_VALUE / 2 ? maxSize * 2 : Integer.MAX_VALUE));
                    // The hash object is parsed one level deeper with strict mode always off, so
                    // unknown keys inside it are ignored.
                    case "hashObject" -> temp_hash_object = com.evnovia.hapi.streams.HashObject.JSON.parse(
                            kvPair.value()
                                    .getChild(JSONParser.ObjContext.class, 0),
                            false,
                            maxDepth - 1, maxSize);
                    // Unknown keys only fail in strict mode.
                    default -> {
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }
            return new com.evnovia.hapi.streams.SignatureObject(
                    temp_type, temp_length, temp_checksum, temp_signature, temp_hash_object);
        } catch (Exception ex) {
            // Every exception, including UnknownFieldException, leaves wrapped in a new
            // ParseException.
            throw new ParseException(ex);
        }
    }

    /** {@inheritDoc} */
    @Override
    public String toJSON(
            @NonNull final com.evnovia.hapi.streams.SignatureObject data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        sb.append(inline ? "{\n" : indent + "{\n");

        final String childIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();
        // A type equal to the ordinal-0 value is omitted, which matches parse's default, so
        // reading the output back restores the same type.
        if (data.type() != SignatureType.fromProtobufOrdinal(0)) {
            fieldLines.add(JsonTools.field("type", data.type().protoName()));
        }
        if (data.length() != 0) {
            fieldLines.add(JsonTools.field("length", data.length()));
        }
        if (data.checksum() != 0) {
            fieldLines.add(JsonTools.field("checksum", data.checksum()));
        }
        // The signature is left out when it is null, the same instance as Bytes.EMPTY, or zero
        // bytes long.
        if (data.signature() != null && data.signature() != Bytes.EMPTY && data.signature().length() > 0L) {
            fieldLines.add(JsonTools.field("signature", data.signature()));
        }
        // The nested hash object is written through its own JSON codec at childIndent.
        if (data.hashObject() != null) {
            fieldLines.add(
                    JsonTools.field(
                            childIndent, "hashObject", HashObject.JSON, data.hashObject()));
        }
        // With no fields set, only the two braces are written.
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
