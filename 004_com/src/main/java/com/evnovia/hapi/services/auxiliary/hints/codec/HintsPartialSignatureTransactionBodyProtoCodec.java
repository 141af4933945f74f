/*
 * Encodes and decodes a hinTS partial signature transaction body, made of a uint64 construction id
 * (field 1) and two byte strings, the message (field 2) and the partial signature (field 3). parse
 * collects field values in locals that start at 0L and Bytes.EMPTY, overwrites them as tags
 * arrive, and builds the immutable record at the end. write emits the three fields in field-number
 * order, which parse does not require. measure and fastEquals run a full parse, and measureRecord
 * uses the record's own size calculation.
 */
package com.evnovia.hapi.services.auxiliary.hints.codec;

import com.evnovia.hapi.services.auxiliary.hints.HintsPartialSignatureTransactionBody;
import com.evnovia.hapi.services.auxiliary.hints.schema.HintsPartialSignatureTransactionBodySchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.ProtoConstants;
import com.evnovia.pbj.runtime.ProtoParserTools;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.io.ReadableSequentialData;
import com.evnovia.pbj.runtime.io.WritableSequentialData;
import com.evnovia.pbj.runtime.io.buffer.Bytes;
import com.evnovia.pbj.runtime.io.stream.EOFException;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.io.IOException;

public final class HintsPartialSignatureTransactionBodyProtoCodec
        implements Codec<HintsPartialSignatureTransactionBody> {
    @NonNull
    @Override
    public HintsPartialSignatureTransactionBody parse(
            @NonNull final ReadableSequentialData input, final boolean strictMode, final int maxDepth)
            throws ParseException {
        // The depth check runs first, so an exhausted nesting budget fails before the input is
        // touched.
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");

        try {
            // Create a place to hold the partially constructed fields.
            long temp_construction_id = 0L;
            // If the encoding leaves out a field, these starting values become the record's
            // values: 0L for the id and empty bytes for the others.
            Bytes temp_message = Bytes.EMPTY;
            Bytes temp_partial_signature = Bytes.EMPTY;
            // The loop runs until the input's limit, so a caller that embeds this message must
            // narrow the limit to the message length first.
            while (input.hasRemaining()) {
                final int tag;
                try {
                    // Reaching the end of the data while reading a tag is treated as a normal end
                    // of the message.
                    tag = input.readVarInt(false);
                } catch (EOFException ignored) {
                    break;
                }
                // The low three bits hold the wire type; for tag 26 the shift gives field 3, and
                // 26 & 7 gives wire type 2.
                final int field = tag >>> 3;
                // read the field definition for the field indicated by tagType.
                final var f = HintsPartialSignatureTransactionBodySchema.getField(field);

                // The cases are full tags: 8 is field 1 as varint, 18 is field 2 and 26 is field
                // 3, both length-delimited. A known field with any other wire type reaches the
                // default branch.
                switch (tag) {
                    case (8) -> {
                        // parse uint64 construction_id from field#1 of type VARINT
                        final long value;

                        // The varint is read as unsigned 64-bit, so ids at or above 2^63 are kept
                        // in the long as negative values with the same bits.
                        value = ProtoParserTools.readUint64(input);

                        temp_construction_id = value;
                    }
                    case (18) -> {
                        // parse Bytes message from field#2 of type WIRE_DELIMITED
                        final Bytes value;

                        // Both byte fields share the 2097152-byte cap applied by readBytes to the
                        // length prefix.
                        value = ProtoParserTools.readBytes(input, 2097152);

                        temp_message = value;
                    }
                    case (26) -> {
                        // parse Bytes partial_signature from field#3 of type WIRE_DELIMITED
                        final Bytes value;

                        value = ProtoParserTools.readBytes(input, 2097152);

                        temp_partial_signature = value;
                    }

                    // Rejects field 0 and wire types above 5, then skips or rejects unknown fields
                    // depending on strictMode. A known field with the wrong wire type always
                    // raises "Bad tag".
                    default -> {
                        final int wireType = tag & 7;
                        if (field == 0)
                            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                        if (wireType > 5)
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        if (f == null) { // If the field is not defined and unknown field handling is strict, then
                            if (strictMode) throw new UnknownFieldException(field);
                            // Skipping by wire type lets encoders add new fields without breaking
                            // lenient readers.
                            ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2097152); // skip unknown field
                        } else {
                            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType ["
                                    + wireType + "]");
                        }
                    }
                }
            }
            // Build the final object and return it

            return new HintsPartialSignatureTransactionBody(temp_construction_id, temp_message, temp_partial_signature);
        } catch (final Exception anyException) {
            // Wrap anything that isn't already a ParseException.
            if (anyException instanceof ParseException parseException) {
                // Let this one propagate up. This doesn't prevent us from checking for ParseException specifically
                // in the try.
                throw parseException;
            }
            // Non-ParseException failures are wrapped so they carry their cause.
            throw new ParseException(anyException);
        }
    }

    @Override
    public void write(@NonNull final HintsPartialSignatureTransactionBody data, @NonNull final WritableSequentialData out)
            throws IOException {
        // construction_id in field 1 of type VARINT
        ProtoWriterTools.writeLong(out, HintsPartialSignatureTransactionBodySchema.CONSTRUCTION_ID, data.constructionId(), true);
        // message in field 2 of type WIRE_DELIMITED
        ProtoWriterTools.writeBytes(out, HintsPartialSignatureTransactionBodySchema.MESSAGE, data.message(), true);
        // partial_signature in field 3 of type WIRE_DELIMITED
        ProtoWriterTools.writeBytes(out, HintsPartialSignatureTransactionBodySchema.PARTIAL_SIGNATURE, data.partialSignature(), true);
    }

    /**
     * The result is cast to int, so the measured length must fit in an int.
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        final long start = input.position();
        parse(input);
        final long end = input.position();
        return (int) (end - start);
    }

    @Override
    public int measureRecord(HintsPartialSignatureTransactionBody data) {
        return data.protobufSize();
    }

    @Override
    public boolean fastEquals(
            @NonNull final HintsPartialSignatureTransactionBody item, @NonNull final ReadableSequentialData input)
            throws ParseException {
        // A full decode followed by record equality, so a malformed input throws instead of
        // returning false.
        return item.equals(parse(input));
    }

    @Override
    public HintsPartialSignatureTransactionBody getDefaultInstance() {
        return HintsPartialSignatureTransactionBody.DEFAULT;
    }
}
