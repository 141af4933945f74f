/*
 * Converts SeiCommitSig records to and from protobuf wire bytes. parseImpl decodes tag 10 as a
 * nested Timestamp through Timestamp.PROTOBUF inside a narrowed input limit, reads tag 18 as raw
 * signature bytes, and passes any other tag to defaultCase. Both writeImpl overloads emit
 * timestamp, then signature, then any kept unknown fields. The static size hint for the
 * unknown-field list is shared by every parse and only grows.
 */
package com.evnovia.hapi.node.state.clpr.codec;

import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.hapi.node.state.clpr.SeiCommitSig;
import com.evnovia.hapi.node.state.clpr.schema.SeiCommitSigSchema;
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
import java.nio.BufferOverflowException;
import java.nio.BufferUnderflowException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Protobuf codec for SeiCommitSig
 */
public final class SeiCommitSigProtoCodec extends Codec<SeiCommitSig> {
    /**
     * Value hint for knowing how big to make the array that holds the unknown fields during parsing. Default is just 1,
     * but will be changed and benefit future parsing.
     */
    private static int $initialSizeOfUnknownFieldsArray = 1;

    /**
     * Stops when input runs out or a tag read meets end of stream. Absent fields leave timestamp
     * null and signature empty. A repeated signature keeps its last value, and so does a repeated
     * timestamp unless strictMode is on.
     */
    @SuppressWarnings("DuplicatedCode")
    @NonNull
    @Override
    protected final SeiCommitSig parseImpl(
            @NonNull ReadableSequentialData input, boolean strictMode, boolean parseUnknownFields, int maxDepth, int maxSize)
            throws ParseException {
        // maxDepth drops by one for the nested Timestamp, which bounds how deeply messages can
        // nest.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // initialize temps to defaults/nulls
            Timestamp temp_timestamp = null;
            Bytes temp_signature = Bytes.EMPTY;
            // obtained using tag = (field_number << 3) | wiretype
            int tag;
            List<UnknownField> $unknownFields = null;
            while (input.hasRemaining()) {
                try {
                    tag = input.readVarInt(false);
                } catch (EOFException ignored) {
                    break;
                }
                final int field = tag >>> 3;
                final FieldDefinition f = SeiCommitSigSchema.getField(field);
                // Tag 10 is field 1 and tag 18 is field 2, both length-delimited. Either field
                // arriving with another wire type misses both cases.
                switch (tag) {
                    // timestamp
                    case 10 -> {
                        // In strict mode a duplicate of this non-repeated field is an error
                        if (strictMode && temp_timestamp != null) {
                            throw new ParseException("A non-repeated timestamp encountered more than once");
                        }
                        // Parse from input
                        final int length = input.readVarInt(false);
                        final Timestamp value;
                        // A zero-length timestamp becomes Timestamp.DEFAULT, which is non-null, so
                        // in strict mode a second occurrence still counts as a duplicate.
                        if (length == 0) {
                            value = Timestamp.DEFAULT;
                        } else if (length <= maxSize) {
                            // Narrowing the limit keeps the Timestamp parser inside its length,
                            // and finally restores the outer limit whatever happens. With position
                            // 50, length 8 and limit 55, endOfObj is 58, which exceeds the limit,
                            // so parsing fails before the nested call.
                            long oldLimit = input.limit();
                            final long endOfObj = input.position() + length;
                            try {
                                if (endOfObj > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(endOfObj);
                                value = Timestamp.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                // The nested parser must finish exactly at endOfObj, or the parse
                                // fails.
                                if (endOfObj != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        } else {
                            throw new ParseException("timestamp size " + length + " is greater than max " + maxSize);
                        }
                        temp_timestamp = value;
                    }
                    // signature
                    case 18 -> {
                        final Bytes value = ProtoParserTools.readBytes(input, maxSize);
                        temp_signature = value;
                    }
                    default -> $unknownFields = defaultCase(
                            tag, field, f, strictMode, parseUnknownFields, $unknownFields, input, maxSize);
                }
            }
            // Put all the unknown fields, if any, into an UnknownFields list in the Pbj model
            if ($unknownFields != null) {
                // Sorting uses UnknownField's natural order, so the stored order is independent of
                // input order.
                Collections.sort($unknownFields);
                // Update hint for size of UnknownFields array for next parse since more than zero will probably be
                // returned
                $initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }

            return new SeiCommitSig(
                    temp_timestamp,
                    temp_signature,
                    $unknownFields);

        } catch (Exception anyException) {
            // ParseExceptions pass through unchanged. Others, such as IOException from defaultCase
            // or the buffer exceptions above, are wrapped.
            if (anyException instanceof ParseException parseException) {
                // rethrow
                throw parseException;
            }
            throw new ParseException(anyException);
        }
    }

    /**
     * Default case for parsing unknown field.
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
        // Field 0 and wire types 6 and 7 are malformed and rejected first. The list is created
        // lazily with the shared hint as its capacity and is returned so the caller keeps any new
        // list.
        int wireType = tag & 7;
        if (field == 0) {
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        }

        if (wireType > 5) {
            throw new IOException("Cannot understand wire_type of " + wireType);
        }

        // Only field numbers absent from SeiCommitSigSchema count as unknown. Skipping still
        // consumes the field's bytes, so the next tag is read in step.
        if (f == null) {
            if (strictMode) {
                throw new UnknownFieldException(field);
            } else if (parseUnknownFields) {
                if ($unknownFields == null) {
                    $unknownFields = new ArrayList<>($initialSizeOfUnknownFieldsArray);
                }
                $unknownFields.add(new UnknownField(
                        field, ProtoConstants.get(wireType), ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
            } else {
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
            }
            return $unknownFields;
        }

        // A schema-known field whose tag matched no case ends here; for example, field 2 sent as a
        // varint arrives as tag 16.
        throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
    }

    @Override
    protected final void writeImpl(@NonNull SeiCommitSig data, @NonNull WritableSequentialData out) throws IOException {
        // Unknown fields follow the known ones. The wire type's ordinal supplies the low tag bits;
        // for example, field 4 with ordinal 0 yields tag 32.
        ProtoWriterTools.writeMessage(out, SeiCommitSigSchema.TIMESTAMP, data.timestamp(), Timestamp.PROTOBUF);
        ProtoWriterTools.writeBytes(out, SeiCommitSigSchema.SIGNATURE, data.signature(), true);
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                int fieldTag = uf.field() << 3 | uf.wireType().ordinal();
                out.writeVarInt(fieldTag, false);
                uf.bytes().writeTo(out);
            });
        }
    }

    @Override
    protected final int writeImpl(@NonNull SeiCommitSig data, @NonNull byte[] output, int startOffset) {
        // Writes the same layout into output from startOffset, summing each helper's byte count
        // and returning the total written.
        int offset = startOffset;
        offset += ProtoArrayWriterTools.writeMessage(output, offset, SeiCommitSigSchema.TIMESTAMP, data.timestamp(), Timestamp.PROTOBUF);
        offset += ProtoArrayWriterTools.writeBytes(output, offset, SeiCommitSigSchema.SIGNATURE, data.signature(), true);
        for (UnknownField uf : data.getUnknownFields()) {
            final int fieldTag = (uf.field() << 3) | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, fieldTag);
            offset += uf.bytes().writeTo(output, offset);
        }
        return offset - startOffset;
    }

    /**
     * The size comes from the record's protobufSize.
     */
    @Override
    public int measureRecord(SeiCommitSig data) {
        return data.protobufSize();
    }

    @Override
    public SeiCommitSig getDefaultInstance() {
        return SeiCommitSig.DEFAULT;
    }
}
