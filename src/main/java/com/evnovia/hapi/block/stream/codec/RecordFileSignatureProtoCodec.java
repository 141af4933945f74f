package com.evnovia.hapi.block.stream.codec;

import com.evnovia.hapi.block.stream.RecordFileSignature;
import com.evnovia.hapi.block.stream.schema.RecordFileSignatureSchema;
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
 * Protobuf codec for RecordFileSignature.
 */
public final class RecordFileSignatureProtoCodec extends Codec<RecordFileSignature> {
    /**
     * Initial capacity for unknown field lists, grown to the largest count seen so far.
     */
    private static int initialUnknownFieldsArraySize = 1;

    /**
     * Parse from simple input stream data binary format.
     *
     * @param input The input stream with data to parse
     * @param strictMode If true, check for duplicate fields and throw ParseException
     * @param parseUnknownFields If true, parse unknown fields into UnknownFields list, if false just skip
     * @param depthLimit The max depth of nested messages after which we throw a ParseException
     * @param maxSize The max size in bytes that should be parsed
     * @return parsed data Object
     * @throws ParseException If parsing fails
     */
    @NonNull
    @Override
    protected final RecordFileSignature parseImpl(
            @NonNull final ReadableSequentialData input,
            final boolean strictMode,
            final boolean parseUnknownFields,
            final int depthLimit,
            final int maxSize)
            throws ParseException {
        // verify depthLimit is not negative
        if (depthLimit < 0) {
            // This message has no sub-messages, so only the limit passed in is checked.
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // local variables for each field being parsed
            Bytes signaturesBytes = Bytes.EMPTY;
            // Fields absent from the input keep these defaults: empty bytes and 0.
            long nodeId = 0L;
            // Stays null until the first unknown field is stored.
            List<UnknownField> unknownFields = null;
            while (input.hasRemaining()) {
                final int tag;
                try {
                    // read the field tag info
                    tag = input.readVarInt(false);
                } catch (final EOFException ignored) {
                    // There are no more fields
                    break;
                }
                // The field number is the tag without its low three wire-type bits.
                final int field = tag >>> 3;
                final FieldDefinition fieldDef = RecordFileSignatureSchema.getField(field);
                // The switch is on the whole tag, so a known field with the wrong wire type falls
                // to defaultCase.
                switch (tag) {
                    // Tag 10 = field 1 << 3 | wire type 2 (length-delimited). The byte length is
                    // bounded by maxSize.
                    case 10 -> { // field 1 of type bytes
                        final Bytes value = ProtoParserTools.readBytes(input, maxSize);
                        // There is no duplicate check, even in strict mode. A later occurrence
                        // replaces the earlier one.
                        signaturesBytes = value;
                    }

                    // Tag 16 = field 2 << 3 | wire type 0 (varint).
                    case 16 -> { // field 2 of type uint64
                        final long value = ProtoParserTools.readUint64(input);
                        nodeId = value;
                    }
                    // Unmatched tags go to defaultCase, which rejects them, stores them or skips
                    // them.
                    default -> {
                        unknownFields = defaultCase(
                                tag,
                                field,
                                fieldDef,
                                strictMode,
                                parseUnknownFields,
                                unknownFields,
                                input,
                                maxSize);
                    }
                } // end of switch
            } // end of while loop

            if (unknownFields != null) {
                // sort the list of unknown fields so that we don't need to sort on writes
                Collections.sort(unknownFields);
                // update initial unknown fields array size
                initialUnknownFieldsArraySize = Math.max(initialUnknownFieldsArraySize, unknownFields.size());
            }
            return new RecordFileSignature(
                    signaturesBytes, nodeId, unknownFields);
        } catch (final Exception anyException) {
            // A ParseException is rethrown unchanged. Anything else is wrapped, so callers only
            // see ParseException.
            if (anyException instanceof ParseException pe) {
                throw pe;
            }
            throw new ParseException(anyException);
        }
    }

    /**
     * Handle parsing/skipping of unknown fields or invalid tags.
     *
     * @param tag The field_number combined with the wire_type
     * @param field The field_number ie field index in parent data structure
     * @param fieldDef The field definition for this field
     * @param strictMode If true, reject unknown fields
     * @param parseUnknownFields If true, parse unknown fields into UnknownFields list, if false just skip
     * @param unknownFields local variable containing the list of unknown fields so far
     * @param input The buffer to read data from
     * @param maxSize The maximum size in bytes that we are allowed to parse
     * @return the new unknownFields variable
     */
    private List<UnknownField> defaultCase(
            final int tag,
            final int field,
            final FieldDefinition fieldDef,
            final boolean strictMode,
            final boolean parseUnknownFields,
            List<UnknownField> unknownFields,
            final ReadableSequentialData input,
            final int maxSize)
            throws ParseException, IOException {
        // The low three bits hold the wire type, e.g. tag 16 gives wire type 0.
        final int wireType = tag & 7;
        if (field == 0) {
            // There are pathological cases where bytes of zeros will be as input. (Serializing doesn't
            // do this, but concatenating data certainly could.)
            // This case can be distinguished by the field number of 0, which is illegal and impossible
            // to encode.
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        } else if (wireType > 5) {
            // There are pathological cases where ascii text will be as input. (Serializing doesn't
            // do this, but concatenating data certainly could.)
            // This case can be distinguished by the wiretype that has values 6 and 7 as reserved.
            // This combined with a non 0 field is much more likely to be ascii text than a real
            // protobuf encoding that should be rejected.
            throw new IOException("Cannot understand wire_type of " + wireType);
        }
        // check if this is unknown field
        if (fieldDef == null) {
            // Strict mode rejects every field number the schema does not define.
            if (strictMode) {
                throw new UnknownFieldException(field);
            } else {
                if (parseUnknownFields) {
                    // store the unknown fields
                    if (unknownFields == null) {
                        // Created lazily, with the largest unknown-field count seen so far by this
                        // class.
                        unknownFields = new ArrayList<>(initialUnknownFieldsArraySize);
                    }
                    unknownFields.add(new UnknownField(
                            field,
                            ProtoConstants.get(wireType),
                            ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
                } else {
                    // just skip and don't store
                    ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
                }
            }
        } else {
            // The field number is known but its tag matched no case, so the wire type is wrong,
            // e.g. tag 8 (field 1 as a varint).
            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
        }
        return unknownFields;
    }

    /**
     * Write to output stream the binary format of the object using simple protobuf encoding.
     *
     * @param data The data to write
     * @param out The output stream to write protobuf binary format to
     * @throws IOException If an I/O error occurs
     */
    @Override
    protected final void writeImpl(@NonNull final RecordFileSignature data, @NonNull final WritableSequentialData out)
            throws IOException {
        // write field 1 of type bytes
        ProtoWriterTools.writeBytes(out, RecordFileSignatureSchema.SIGNATURES_BYTES, data.signaturesBytes(), true);
        // write field 2 of type uint64
        ProtoWriterTools.writeLong(out, RecordFileSignatureSchema.NODE_ID, data.nodeId(), true);

        // Unknown fields follow the known ones, in the order sorted at parse time.
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // The tag is rebuilt as field << 3 | wire type ordinal, e.g. field 5 with ordinal
                // 0 gives 40.
                final int tag =
                        uf.field() << 3 | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }
    }

    /**
     * Write object to the given byte array in protobuf format.
     *
     * @param data The data to write
     * @param output The byte array to write to
     * @param startOffset The point in the array to start writing
     * @return the number of bytes written
     */
    @Override
    protected final int writeImpl(@NonNull final RecordFileSignature data, @NonNull final byte[] output, final int startOffset) {
        // offset advances by the byte count each writer returns.
        int offset = startOffset;
        // write field 1 of type bytes
        offset += ProtoArrayWriterTools.writeBytes(output, offset, RecordFileSignatureSchema.SIGNATURES_BYTES, data.signaturesBytes(), true);
        // write field 2 of type uint64
        offset += ProtoArrayWriterTools.writeInt64(output, offset, RecordFileSignatureSchema.NODE_ID, data.nodeId(), true);

        // now write unknown fields
        for (final UnknownField uf : data.getUnknownFields()) {
            final int tag =
                    uf.field() << 3 | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }

        // Returns the number of bytes written, not the end offset.
        return offset - startOffset;
    }

    /**
     * Compute the number of bytes the record takes in protobuf format.
     *
     * @param data The data object to measure
     * @return the protobuf size of the data object
     */
    @Override
    public int measureRecord(final RecordFileSignature data) {
        return data.protobufSize();
    }

    /**
     * Get the default instance of this model object type
     *
     * @return default instance of type RecordFileSignature
     */
    @Override
    public RecordFileSignature getDefaultInstance() {
        return RecordFileSignature.DEFAULT;
    }
}
