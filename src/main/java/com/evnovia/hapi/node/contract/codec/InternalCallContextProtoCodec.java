/*
 * Converts the three-field call context between protobuf wire bytes and its object form. parseImpl
 * reads tags until the input ends, taking two varint fields and one length-delimited bytes field.
 * It sends other tags to defaultCase, which rejects, keeps or skips them. Kept unknown fields are
 * sorted and stored on the object, and both writeImpl variants write them again after the known
 * fields. The static initialSizeOfUnknownFieldsArray is raised by parses and shared by all of
 * them.
 */
package com.evnovia.hapi.node.contract.codec;

import com.evnovia.hapi.node.contract.InternalCallContext;
import com.evnovia.hapi.node.contract.schema.InternalCallContextSchema;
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

public final class InternalCallContextProtoCodec extends Codec<InternalCallContext> {
    /**
     * Starting capacity for a new unknown-field list. After each parse that kept unknown fields it
     * rises to the largest count seen; for example, keeping 4 fields raises it from 1 to 4.
     */
    private static int initialSizeOfUnknownFieldsArray = 1;

    @Override
    @NonNull
    protected final InternalCallContext parseImpl(
            @NonNull ReadableSequentialData input, boolean strictMode, boolean parseUnknownFields, int maxDepth, int maxSize)
            throws ParseException {
        // A negative depth budget fails before any byte is read.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Fields absent from the input keep these defaults: zero, zero and the shared empty
            // Bytes.
            long gas = 0L;
            long value = 0L;
            Bytes callData = Bytes.EMPTY;
            List<UnknownField> unknownFields = null;
            while (input.hasRemaining()) {
                final int tag;
                try {
                    // An EOFException while reading the next tag ends the message normally.
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    break;
                }
                final int field = (tag >>> 3);
                FieldDefinition f = InternalCallContextSchema.getField(field);
                // Tags 0x8 and 0x10 are fields 1 and 2 with wire type 0 (varint), and 0x1a is
                // field 3 with wire type 2 (length-delimited). No strict-mode duplicate check is
                // made here, so a repeated field keeps its last value.
                switch (tag) {
                    case 0x8: {
                        // The value is read as uint64 into a signed long, so values above
                        // Long.MAX_VALUE show up as negative numbers.
                        final long value2 = ProtoParserTools.readUint64(input);

                        gas = value2;
                        break;
                    }
                    case 0x10: {
                        final long value2 = ProtoParserTools.readUint64(input);

                        value = value2;
                        break;
                    }
                    case 0x1a: {
                        // maxSize is passed to readBytes as the size bound for this field.
                        final Bytes value2 = ProtoParserTools.readBytes(input, maxSize);
                        callData = value2;
                        break;
                    }
                    default:
                        // Every unmatched tag comes here, and the possibly new list replaces the
                        // local reference.
                        unknownFields = defaultCase(tag, field, f, strictMode, parseUnknownFields, unknownFields, input, maxSize);
                }
            }

            // build the object
            if (unknownFields != null) {
                // Kept fields are ordered by UnknownField's natural ordering, and the capacity
                // hint is raised to this count if it is larger.
                Collections.sort(unknownFields);
                initialSizeOfUnknownFieldsArray = Math.max(initialSizeOfUnknownFieldsArray, unknownFields.size());
            }
            return new InternalCallContext(gas, value, callData, unknownFields);
        } catch (final Exception anyException) {
            // A ParseException is rethrown unchanged; any other exception is wrapped in a
            // ParseException.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            }
            throw new ParseException(anyException);
        }
    }

    private List<UnknownField> defaultCase(
            int tag,
            int field,
            FieldDefinition f,
            boolean strictMode,
            boolean parseUnknownFields,
            List<UnknownField> unknownFields,
            ReadableSequentialData input, int maxSize)
            throws ParseException, IOException {
        // The low three bits are the wire type. Field number 0 and wire types above 5 are invalid
        // protobuf.
        int wireType = tag & 0x7;
        if (field == 0) {
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        }
        if (wireType > 5) {
            throw new IOException("Cannot understand wire_type of " + wireType);
        }
        // A field number without a schema definition is rejected in strict mode. Otherwise its raw
        // bytes are kept when parseUnknownFields is set, or skipped so that the next read starts
        // at a tag.
        if (f == null) {
            if (strictMode) {
                throw new UnknownFieldException(field);
            } else if (parseUnknownFields) {
                if (unknownFields == null) {
                    unknownFields = new ArrayList<>(initialSizeOfUnknownFieldsArray);
                }
                unknownFields.add(new UnknownField(
                        field,
                        ProtoConstants.get(wireType),
                        ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
            } else {
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
            }
            return unknownFields;
        } else {
            // The field number is known but the tag matched no case, so its wire type is wrong.
            // For example, tag 0xa would be field 1 sent length-delimited.
            throw new IOException(
                    "Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
        }
    }

    @Override
    protected final void writeImpl(@NonNull InternalCallContext data, @NonNull WritableSequentialData out)
            throws IOException {
        // Known fields are written in field order 1 to 3, then any unknown fields.
        ProtoWriterTools.writeLong(out, InternalCallContextSchema.GAS, data.gas(), true);
        ProtoWriterTools.writeLong(out, InternalCallContextSchema.VALUE, data.value(), true);
        ProtoWriterTools.writeBytes(out, InternalCallContextSchema.CALL_DATA, data.callData(), true);
        if (!data.getUnknownFields().isEmpty()) data.getUnknownFields().forEach(uf -> {
            // The tag is rebuilt as the field number shifted left three bits, OR-ed with the wire
            // type's ordinal, reversing parseImpl's split.
            int tag = ((uf.field() << 3) | uf.wireType().ordinal());
            out.writeVarInt(tag, false);
            uf.bytes().writeTo(out);
        });
    }

    @Override
    protected final int writeImpl(@NonNull InternalCallContext data, @NonNull byte[] output, int startOffset) {
        // Each writer returns the bytes it wrote, which advance offset; the method returns the
        // total since startOffset.
        int offset = startOffset;
        offset += ProtoArrayWriterTools.writeInt64(output, offset, InternalCallContextSchema.GAS, data.gas(), true);
        offset += ProtoArrayWriterTools.writeInt64(output, offset, InternalCallContextSchema.VALUE, data.value(), true);
        offset += ProtoArrayWriterTools.writeBytes(output, offset, InternalCallContextSchema.CALL_DATA, data.callData(), true);
        for (UnknownField uf : data.getUnknownFields()) {
            int tag = ((uf.field() << 3) | uf.wireType().ordinal());
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }
        return offset - startOffset;
    }


    @Override
    public int measureRecord(InternalCallContext data) {
        // Delegates to the record's own protobufSize.
        return data.protobufSize();
    }

    @Override
    public InternalCallContext getDefaultInstance() {
        return InternalCallContext.DEFAULT;
    }
}
