/*
 * Reads and writes UnreadableTransactionFee in protobuf wire format. parseImpl reads tags until
 * input ends, takes tag 8 as the fee, and passes any other tag to defaultCase, which rejects,
 * keeps or skips it. The writers emit the fee and then the kept unknown fields, either to a stream
 * or into a byte array. Parsing throws only ParseException. The unknown-field capacity hint is a
 * static field shared by all parses through this class.
 */
package org.selvenix.hapi.support.fees.codec;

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
import com.evnovia.pbj.runtime.io.stream.EOFException;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.selvenix.hapi.support.fees.UnreadableTransactionFee;
import org.selvenix.hapi.support.fees.schema.UnreadableTransactionFeeSchema;

public final class UnreadableTransactionFeeProtoCodec extends Codec<UnreadableTransactionFee> {
    /**
     * Capacity for each new unknown-field list, grown after each parse to the largest count of
     * unknown fields kept.
     */
    private static int $initialSizeOfUnknownFieldsArray = 1;

    @Override
    @NonNull
    protected final UnreadableTransactionFee parseImpl(
            @NonNull final ReadableSequentialData input,
            final boolean strictMode,
            final boolean parseUnknownFields,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Stays 0 when the fee tag is absent; if the tag repeats, the last value wins.
            long temp_fee = 0L;

            List<UnknownField> $unknownFields = null;
            while (input.hasRemaining()) {
                final int tag;
                try {
                    // Running out of bytes while reading a tag ends the loop instead of failing.
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    break;
                }
                final int field = tag >>> 3;
                final FieldDefinition f = UnreadableTransactionFeeSchema.getField(field);
                // Tag 8 is field 1 with wire type 0, a varint: 8 >>> 3 = 1 and 8 & 7 = 0. Field 1
                // in any other wire type falls through to defaultCase.
                switch (tag) {
                    case 8 -> {
                        // read uint64 field
                        final long value = ProtoParserTools.readUint64(input);
                        temp_fee = value;
                    }
                    default -> {
                        $unknownFields = defaultCase(
                                tag, field, f, strictMode, parseUnknownFields, $unknownFields, input, maxSize);
                    }
                }
            }

            // Kept unknown fields are sorted, and their count can raise the shared capacity hint.
            // When none were kept, null is passed to the constructor.
            if ($unknownFields != null) {
                Collections.sort($unknownFields);
                $initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }
            return new UnreadableTransactionFee(
                    temp_fee,
                    $unknownFields);
        } catch (Exception anyException) {
            // An existing ParseException is rethrown as is. IOExceptions from defaultCase and
            // other exceptions are wrapped.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            }
            throw new ParseException(anyException);
        }
    }

    /**
     * Decides what to do with an unmatched tag and returns the unknown-field list, creating it on
     * first use. Field number 0 or a wire type above 5 is malformed. A field number without a
     * schema definition throws in strict mode; otherwise it is stored as raw bytes when
     * parseUnknownFields is set, or skipped. A field the schema defines, but whose tag matched no
     * case, is also an error.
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
        int wireType = tag & 7;
        if (field == 0) {
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        } else if (wireType > 5) {
            throw new IOException("Cannot understand wire_type of " + wireType);
        } else if (f == null) {
            if (strictMode) {
                throw new UnknownFieldException(field);
            }
            if (parseUnknownFields) {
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
        } else {
            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
        }
        return $unknownFields;
    }

    @Override
    protected final void writeImpl(
            @NonNull final UnreadableTransactionFee data, @NonNull final WritableSequentialData out)
            throws IOException {
        // The fee is written first. Each unknown field follows with its tag rebuilt as field << 3
        // | wire-type ordinal, then its stored bytes; for example, field 3 with ordinal 0 gives
        // tag 24.
        ProtoWriterTools.writeLong(out, UnreadableTransactionFeeSchema.FEE, data.fee(), true);
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                final int tag = (uf.field() << 3) | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }
    }

    @Override
    protected final int writeImpl(
            @NonNull final UnreadableTransactionFee data, @NonNull final byte[] output, final int startOffset) {
        // Returns the number of bytes written from startOffset, the sum of the counts each writer
        // returns.
        int offset = startOffset;
        offset += ProtoArrayWriterTools.writeInt64(output, offset, UnreadableTransactionFeeSchema.FEE, data.fee(), true);
        for (UnknownField uf : data.getUnknownFields()) {
            final int tag = (uf.field() << 3) | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }
        return offset - startOffset;
    }

    @Override
    public int measureRecord(UnreadableTransactionFee data) {
        return data.protobufSize();
    }

    @Override
    public UnreadableTransactionFee getDefaultInstance() {
        return UnreadableTransactionFee.DEFAULT;
    }
}
