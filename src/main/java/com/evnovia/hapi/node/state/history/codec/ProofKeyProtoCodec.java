package com.evnovia.hapi.node.state.history.codec;

import com.evnovia.hapi.node.state.history.ProofKey;
import com.evnovia.hapi.node.state.history.schema.ProofKeySchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.ProtoArrayWriterTools;
import com.evnovia.pbj.runtime.ProtoConstants;
import com.evnovia.pbj.runtime.ProtoParserTools;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.io.ReadableSequentialData;
import com.evnovia.pbj.runtime.io.WritableSequentialData;
import com.evnovia.pbj.runtime.io.buffer.Bytes;
import com.evnovia.pbj.runtime.io.stream.EOFException;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Protobuf codec for {@link ProofKey}.
 */
public final class ProofKeyProtoCodec extends Codec<ProofKey> {
    /**
     * Starting capacity for unknown-field lists, shared by all parses here. It only grows, to the
     * largest count seen.
     */
    private static int $initialSizeOfUnknownFieldsArray = 1;

    /**
     * Fields may come in any order, and a repeated field keeps its last value. Absent fields stay
     * 0 or Bytes.EMPTY.
     */
    @NonNull
    @Override
    protected final ProofKey parseImpl(
            @NonNull ReadableSequentialData input,
            boolean strictMode,
            boolean parseUnknownFields,
            int maxDepth,
            int maxSize)
            throws ParseException {
        // java can continue using the same depth as we are not recursivly calling parse that increases the budget used
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            long temp_node_id = 0;
            Bytes temp_key = Bytes.EMPTY;
            List<UnknownField> $unknownFields = null;
            while (input.hasRemaining()) {
                final int tag;
                try {
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    // If we reach the end of the input, we break out of the loop and return the object.
                    break;
                }
                // Tag 8 is field 1 with wire type 0 (varint), and 18 is field 2 with wire type 2
                // (length-delimited).
                final int field = tag >>> 3;
                FieldDefinition f = ProofKeySchema.getField(field);
                // Matching the whole tag sends a known field with the wrong wire type to
                // defaultCase, which rejects it.
                switch (tag) {
                    case 8 -> { /* 1 uint64 */
                        long value = ProtoParserTools.readUint64(input);
                        temp_node_id = value;
                    }
                    case 18 -> { /* 2 BYTES */
                        Bytes value = ProtoParserTools.readBytes(input, maxSize);
                        temp_key = value;
                    }
                    default -> $unknownFields = defaultCase(
                            tag, field, f, strictMode, parseUnknownFields, $unknownFields, input, maxSize);
                }
            }
            // The list stays null when no unknown field was kept, so the record receives null.
            if ($unknownFields != null) {
                // Unknown fields are stored sorted, so the writers emit them in sorted order.
                Collections.sort($unknownFields);
                $initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }
            return new ProofKey(temp_node_id, temp_key, $unknownFields);
        } catch (Exception anyException) {
            // Callers only see ParseException; other exceptions, including IOException from
            // defaultCase, are wrapped.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            }
            throw new ParseException(anyException);
        }
    }

    /**
     * Default case handling for unknown or unexpected field/tag parsed.
     *
     * @param tag The tag value
     * @param field The field parsed
     * @param f The field definition
     * @param strictMode The strict mode
     * @param parseUnknownFields True if client code wants to keep the bytes for unknown fields
     * @param $unknownFields The list of unknown fields, if parseUnknownFields is true and list has been preallocated
     * @param input The input stream
     * @param maxSize The max message size allowed for this field
     * @return The list of unknown fields, only if parseUnknownFields is true.
     * @throws ParseException For protobuf ill-formed or any error during parsing
     */
    private List<UnknownField> defaultCase(
            int tag,
            int field,
            FieldDefinition f,
            boolean strictMode,
            boolean parseUnknownFields,
            List<UnknownField> $unknownFields,
            ReadableSequentialData input,
            int maxSize)
            throws ParseException, IOException {
        final int wireType = tag & 7;
        // Check if we have a zero field
        if (field == 0) {
            // Tags 0 to 7 carry field number 0, which protobuf never assigns.
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        }
        // Check if we have an unknown wire type, which is a big problem
        if (wireType > 5) {
            // Only wire types 0 to 5 are handled; 6 and 7 leave the field length unknown.
            throw new IOException("Cannot understand wire_type of " + wireType);
        }
        // Check if we have an unknown field, which is normal when new states are sent over the network, or be can be an
        // indication of error or attack
        if (f == null) {
            // An unknown field is rejected in strict mode, kept as raw bytes when requested, or
            // skipped so the next tag can be read.
            if (strictMode) {
                throw new UnknownFieldException(field);
            } else if (parseUnknownFields) {
                if ($unknownFields == null) {
                    $unknownFields = new ArrayList<>($initialSizeOfUnknownFieldsArray);
                }
                $unknownFields.add(new UnknownField(
                        field,
                        ProtoConstants.get(wireType),
                        ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
            } else {
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
            }
            return $unknownFields;
        } else {
            // Reached only for a known field number whose wire type matched no case.
            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
        }
    }

    /**
     * A zero nodeId and an empty key are skipped, so default values take no bytes.
     */
    @Override
    protected final void writeImpl(@NonNull ProofKey data, @NonNull WritableSequentialData out) throws IOException {
        // #3.1 Writing "node_id"
        ProtoWriterTools.writeLong(out, ProofKeySchema.NODE_ID, data.nodeId(), true /* NON DEFAULT ONLY */);
        // #3.2 Writing "key"
        ProtoWriterTools.writeBytes(out, ProofKeySchema.KEY, data.key(), true /* NON DEFAULT ONLY */);
        if (!data.getUnknownFields().isEmpty()) {
            // preserve the ordering just as we read and parsed them
            data.getUnknownFields().forEach(uf -> {
                // Field 5 with wire type 2 rebuilds tag 42. This relies on the wire-type ordinal
                // equalling its protobuf number.
                int tag = uf.field() << 3 | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }
    }

    @Override
    protected final int writeImpl(
            @NonNull final ProofKey data,
            @NonNull final byte[] output,
            final int startOffset) {
        int offset = startOffset;
        // #3.1 Writing "node_id"
        offset += ProtoArrayWriterTools.writeInt64(output, offset, ProofKeySchema.NODE_ID, data.nodeId(), true);
        // #3.2 Writing "key"
        offset += ProtoArrayWriterTools.writeBytes(output, offset, ProofKeySchema.KEY, data.key(), true);
        for (var uf : data.getUnknownFields()) { // preserve the ordering just as we read and parsed them
            int tag = uf.field() << 3 | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }
        // Returns bytes written after startOffset, not the end offset.
        return offset - startOffset;
    }

    @Override
    public int measureRecord(ProofKey data) {
        return data.protobufSize();
    }

    @Override
    public ProofKey getDefaultInstance() {
        return ProofKey.DEFAULT;
    }
}
