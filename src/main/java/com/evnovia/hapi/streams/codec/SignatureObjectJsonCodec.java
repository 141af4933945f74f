package com.evnovia.hapi.streams.codec;

import com.evnovia.hapi.streams.HashObject;
import com.evnovia.hapi.streams.SignatureObject;
import com.evnovia.hapi.streams.SignatureType;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.JsonTools;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.io.buffer.Bytes;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

/**
 * Codec for reading and writing a SignatureObject object to and from JSON format
 */
public final class SignatureObjectJsonCodec extends JsonCodec<SignatureObject> {
    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    protected final SignatureObject parseImpl(
            @Nullable JSONParser.ObjContext json,
            boolean strictMode,
            int maxDepth,
            int maxSize)
            throws ParseException {
        if (maxDepth < 0) { // Note, Messages only
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }

        try {
            // Starting values match the protobuf defaults. toJSONImpl leaves out fields equal to
            // them, so a parse restores what was omitted.
            SignatureType type = SignatureType.fromProtobufOrdinal(0);
            int length = 0;
            int checksum = 0;
            Bytes signature = Bytes.EMPTY;
            HashObject hashObject = null;
            // For-loop over the JSON key/value pairs
            for (var kvPair : json.pair()) {

                switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                    case "type": { // Read field type of type enum SignatureType
                        type = SignatureType.fromString(kvPair.value().STRING().getText());
                        break;
                    }
                    case "length": { // Read field length of type int32
                        // The cast narrows the parsed value to the int32 field.
                        length = JsonTools.parseInteger(kvPair.value());
                        break;
                    }
                    case "checksum": { // Read field checksum of type int32
                        checksum = JsonTools.parseInteger(kvPair.value());
                        break;
                    }
                    case "signature": { // Read field signature of type bytes
                        // The limit applies to the base64 text, which is about 4/3 of the decoded
                        // size, so 2 * maxSize leaves room. For example, maxSize 1000 allows 2000
                        // characters. Doubling is skipped near Integer.MAX_VALUE to avoid int
                        // overflow.
                        signature = Bytes.fromBase64(JsonTools.checkSize(
                                "signature",
                                kvPair.value().STRING().getText(),
                                maxSize < Integer.MAX_VALUE / 2
                                        ? // Check for really big value to avoid overflow
                                        (maxSize * 2) // base64 encoding is about 4/3 * maxSize
                                        : Integer.MAX_VALUE));
                        break;
                    }
                    case "hashObject": { // Read field hashObject of type message HashObject
                        // Always parsed non-strictly, so unknown keys inside hashObject are
                        // ignored. Depth drops by one.
                        hashObject = HashObject.JSON.parse(
                                kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                                false,
                                maxDepth - 1,
                                maxSize);
                        break;
                    }
                    default: { // Found unknown field
                        if (strictMode) { // When parsing strictly, should not encounter Unknowns.
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }
            // Build the object
            return new SignatureObject(type, length, checksum, signature, hashObject);
        } catch (Exception ex) {
            // Every failure becomes a new ParseException, including one raised by a nested parse.
            throw new ParseException(ex);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected String toJSONImpl(
            @NonNull final SignatureObject data, final String indent, final boolean inline) {
        StringBuilder sb = new StringBuilder();
        // Write the start of the object
        sb.append(inline ? "{\n" : indent + "{\n");
        final java.util.List<String> fields = new java.util.ArrayList<>();
        // Write the fields - fields are already in order so just write 1,2,3... etc.
        if (data.type() != SignatureType.fromProtobufOrdinal(0)) {
            fields.add(JsonTools.field("type", data.type().protoName()));
        }
        if (data.length() != 0) {
            fields.add(JsonTools.field("length", data.length()));
        }
        if (data.checksum() != 0) {
            fields.add(JsonTools.field("checksum", data.checksum()));
        }
        // Only non-empty signatures are written. The identity check against Bytes.EMPTY is a
        // shortcut, and the length check catches other empty instances.
        if (data.signature() != Bytes.EMPTY && data.signature() != null && data.signature().length() > 0) {
            fields.add(JsonTools.field("signature", data.signature()));
        }
        if (data.hashObject() != null) {
            fields.add(JsonTools.field(indent + "  ", "hashObject", HashObject.JSON, data.hashObject()));
        }
        // write all fields
        if (!fields.isEmpty()) {
            sb.append(indent + "  ");
            sb.append(String.join(",\n" + indent + "  ", fields));
            sb.append("\n");
        }
        // Write the end of the object
        sb.append(indent + "}");
        return sb.toString();
    }
}
