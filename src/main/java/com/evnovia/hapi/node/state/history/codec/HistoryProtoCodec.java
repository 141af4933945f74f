package com.evnovia.hapi.node.state.history.codec;

import com.evnovia.hapi.node.state.history.History;
import com.evnovia.hapi.node.state.history.schema.HistorySchema;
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
 * Protobuf codec for {@link History}.
 */
public final class HistoryProtoCodec extends Codec<History> {
    /**
     * Starting capacity for unknown-field lists, shared by every parse in this class. It only
     * grows, to the largest unknown-field count any parse has seen.
     */
    private static int $initialSizeOfUnknownFieldsArray = 1;

    /**
     * Fields may arrive in any order. A repeated field keeps its last value, and a field that
     * never appears stays Bytes.EMPTY.
     */
    @NonNull
    @Override
    protected final History parseImpl(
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
            Bytes temp_address_book_hash = Bytes.EMPTY;
            Bytes temp_metadata = Bytes.EMPTY;
            List<UnknownField> $unknownFields = null;
            while (input.hasRemaining()) {
                final int tag;
                try {
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    // If we reach the end of the input, we break out of the loop and return the object.
                    break;
                }
                // The tag holds the field number above three wire-type bits. Tag 10 is field 1
                // with wire type 2 (length-delimited), and 18 is field 2 with wire type 2.
                final int field = tag >>> 3;
                FieldDefinition f = HistorySchema.getField(field);
                // Matching on the whole tag, not the field number, sends a known field with the
                // wrong wire type to defaultCase, which rejects it.
                switch (tag) {
                    case 10 -> { /* 1 BYTES */
                        Bytes value = ProtoParserTools.readBytes(input, maxSize);
                        temp_address_book_hash = value;
                    }
                    case 18 -> { /* 2 BYTES */
                        Bytes value = ProtoParserTools.readBytes(input, maxSize);
                        temp_metadata = value;
                    }
                    default -> $unknownFields = defaultCase(
                            tag, field, f, strictMode, parseUnknownFields, $unknownFields, input, maxSize);
                }
            }
            // The list stays null when no unknown field was kept, so the record receives null
            // rather than an empty list.
            if ($unknownFields != null) {
                // Unknown fields are stored sorted, so the writers emit them in sorted order, not
                // wire order.
                Collections.sort($unknownFields);
                $initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }
            return new History(
                    temp_address_book_hash, temp_metadata, $unknownFields);
        } catch (Exception anyException) {
            // Callers only ever see ParseException. One thrown inside passes through unchanged,
            // and IOException or runtime failures are wrapped.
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
        // The wire type is the low three bits of the tag; tag 42, for example, gives wire type 2
        // and field 5.
        final int wireType = tag & 7;
        // Check if we have a zero field
        if (field == 0) {
            // Tags 0 to 7 carry field number 0, which protobuf never assigns.
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        }
        // Check if we have an unknown wire type, which is a big problem
        if (wireType > 5) {
            // Only wire types 0 to 5 are handled; with 6 or 7 the length of the field could not be
            // worked out.
            throw new IOException("Cannot understand wire_type of " + wireType);
        }
        // Check if we have an unknown field, which is normal when new states are sent over the network, or be can be an
        // indication of error or attack
        if (f == null) {
            // An unknown field is rejected in strict mode, kept as raw bytes when requested, or
            // else skipped so parsing resumes at the next tag.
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
            // f is non-null here only when the field number is known but the tag matched no case,
            // which means the wire type is wrong.
            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
        }
    }

    /**
     * Empty bytes are not written, so a History with default fields and no unknown fields encodes
     * to zero bytes.
     */
    @Override
    protected final void writeImpl(@NonNull History data, @NonNull WritableSequentialData out) throws IOException {
        // #3.1 Writing "address_book_hash"
        ProtoWriterTools.writeBytes(out, HistorySchema.ADDRESS_BOOK_HASH, data.addressBookHash(), true /* NON DEFAULT ONLY */);
        // #3.2 Writing "metadata"
        ProtoWriterTools.writeBytes(out, HistorySchema.METADATA, data.metadata(), true /* NON DEFAULT ONLY */);
        if (!data.getUnknownFields().isEmpty()) {
            // preserve the ordering just as we read and parsed them
            data.getUnknownFields().forEach(uf -> {
                // This rebuilds the tag from field and wire type, so field 5 with wire type 2
                // gives 42. It relies on the wire-type ordinal equalling its protobuf number.
                int tag = uf.field() << 3 | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }
    }

    @Override
    protected final int writeImpl(
            @NonNull final History data,
            @NonNull final byte[] output,
            final int startOffset) {
        int offset = startOffset;
        // #3.1 Writing "address_book_hash"
        offset += ProtoArrayWriterTools.writeBytes(output, offset, HistorySchema.ADDRESS_BOOK_HASH, data.addressBookHash(), true);
        // #3.2 Writing "metadata"
        offset += ProtoArrayWriterTools.writeBytes(output, offset, HistorySchema.METADATA, data.metadata(), true);
        for (var uf : data.getUnknownFields()) { // preserve the ordering just as we read and parsed them
            int tag = uf.field() << 3 | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }
        // Returns the count of bytes written after startOffset, not the end offset.
        return offset - startOffset;
    }

    @Override
    public int measureRecord(History data) {
        return data.protobufSize();
    }

    @Override
    public History getDefaultInstance() {
        return History.DEFAULT;
    }
}
