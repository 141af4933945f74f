/*
 * Encodes and decodes an EvmHookCall in protobuf wire format: field 1 holds a byte string and
 * field 2 an unsigned 64-bit value kept in a long. parseImpl loops over tags, decoding the two
 * expected tags itself and passing others to defaultCase, which rejects bad tags and keeps, skips
 * or refuses unknown fields by mode. The stream and array writeImpl overloads write both fields
 * and then the kept unknown fields; the array one returns bytes written. A static count shared
 * across parses sets the unknown-field list's starting capacity.
 */
package com.evnovia.hapi.node.base.codec;

import com.evnovia.hapi.node.base.EvmHookCall;
import com.evnovia.hapi.node.base.schema.EvmHookCallSchema;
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
 * Protobuf codec for reading and writing a EvmHookCall object to a protobuf bytes.
 */
public final class EvmHookCallProtoCodec extends Codec<EvmHookCall> {
    /** Tracked size of unknown field's collection to avoiding resizing of array in report */
    private static int $initialSizeOfUnknownFieldsArray = 1;

    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    protected final EvmHookCall parseImpl(
            @NonNull final ReadableSequentialData input,
            final boolean strictMode,
            final boolean parseUnknownFields,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        // A negative maxDepth fails at once, even for empty input.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Absent fields parse as empty bytes and zero; repeated ones keep the last value.
            Bytes temp_data = Bytes.EMPTY;
            long temp_gas_limit = 0;
            // Null until a first unknown field is kept, so a message without unknown fields
            // allocates no list.
            List<UnknownField> $unknownFields = null;
            while (input.hasRemaining()) {
                final int tag;
                try {
                    tag = input.readVarInt(false);
                } catch (final EOFException ignored) {
                    // can ignore, if it thrown on this step just means end of the buffer stream
                    break;
                }
                // Shifting off the three wire-type bits: tag 16 gives field 2.
                final int field = tag >>> 3;
                FieldDefinition f = EvmHookCallSchema.getField(field);
                // Tag 10 is field 1 with wire type 2 and tag 16 is field 2 with wire type 0;
                // either field under another wire type goes to defaultCase and fails.
                switch (tag) {
                    // field 1 (data), length-delimited wire type
                    case 10 -> {
                        // The byte string is read subject to the maxSize limit.
                        final Bytes value = ProtoParserTools.readBytes(input, maxSize);
                        temp_data = value;
                    }
                    // field 2 (gas_limit), varint wire type
                    case 16 -> {
                        // A uint64 above Long.MAX_VALUE is held as a negative long.
                        final long value = ProtoParserTools.readUint64(input);
                        temp_gas_limit = value;
                    }
                    default -> $unknownFields = defaultCase(
                            tag,
                            field,
                            f,
                            strictMode,
                            parseUnknownFields,
                            $unknownFields,
                            input,
                            maxSize);
                }
            }
            if ($unknownFields != null) {
                // Sorting gives the kept fields their natural order before they are stored.
                Collections.sort($unknownFields);
                // Raising the shared static to this count lets the next list start with enough
                // room.
                $initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }
            return new EvmHookCall(temp_data, temp_gas_limit, $unknownFields);
        } catch (final Exception anyException) {
            // ParseException passes through; any other exception is wrapped.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            } else {
                throw new ParseException(anyException);
            }
        }
    }

    /**
     * Field 0 and wire types 6 and 7 are malformed, a schema field here has the wrong wire type,
     * and an unknown field throws in strict mode, else is stored with its bytes when
     * parseUnknownFields is set or skipped.
     */
    private List<UnknownField> defaultCase(
            final int tag,
            final int field,
            final FieldDefinition f,
            final boolean strictMode,
            final boolean parseUnknownFields,
            List<UnknownField> $unknownFields,
            final ReadableSequentialData input,
            final int maxSize)
            throws ParseException, IOException {
        // Tag 26 gives wire type 2 here, field 3 in the caller.
        final int wireType = tag & 7;
        if (field == 0) {
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        }
        if (wireType > 5) {
            throw new IOException("Cannot understand wire_type of " + wireType);
        }
        if (f == null) {
            if (strictMode) {
                throw new UnknownFieldException(field);
            } else {
                if (parseUnknownFields) {
                    if ($unknownFields == null) {
                        // The returned reference matters: the list may be born here, and Java
                        // passes the caller's variable by value.
                        $unknownFields = new ArrayList<>($initialSizeOfUnknownFieldsArray);
                    }
                    $unknownFields.add(new UnknownField(
                            field,
                            ProtoConstants.get(wireType),
                            ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
                } else {
                    // Skipping consumes the field so the next tag read starts after it.
                    ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
                }
                return $unknownFields;
            }
        } else {
            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected final void writeImpl(@NonNull final EvmHookCall data, @NonNull final WritableSequentialData out)
            throws IOException {
        // Data is written before gasLimit, then unknown fields in list order.
        ProtoWriterTools.writeBytes(out, EvmHookCallSchema.DATA, data.data(), true);
        ProtoWriterTools.writeLong(out, EvmHookCallSchema.GAS_LIMIT, data.gasLimit(), true);
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // Field 5 with wire type ordinal 0 gives tag 40.
                final int tag = uf.field() << 3 | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected final int writeImpl(@NonNull final EvmHookCall data, @NonNull final byte[] output, int startOffset) {
        // Offset advances by each writer's byte count, and the difference from startOffset is
        // returned.
        int offset = startOffset;
        offset += ProtoArrayWriterTools.writeBytes(output, offset, EvmHookCallSchema.DATA, data.data(), true);
        offset += ProtoArrayWriterTools.writeInt64(output, offset, EvmHookCallSchema.GAS_LIMIT, data.gasLimit(), true);
        for (UnknownField uf : data.getUnknownFields()) {
            final int tag = uf.field() << 3 | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }
        return offset - startOffset;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int measureRecord(EvmHookCall data) {
        return data.protobufSize();
    }

    @Override
    public EvmHookCall getDefaultInstance() {
        return EvmHookCall.DEFAULT;
    }
}
