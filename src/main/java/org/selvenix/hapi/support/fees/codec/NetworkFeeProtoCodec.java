/*
 * Encodes and decodes a NetworkFee in protobuf binary form; its only known field is the unsigned
 * 32-bit multiplier at field 1. parse loops over tags, reads tag 8 directly and passes every other
 * tag to defaultCase, which rejects it, keeps it as an unknown field or skips it. Both write
 * overloads emit the multiplier and then the kept unknown fields. measure and fastEquals run a
 * full parse, and a static counter shared by all parses sizes new unknown-field lists.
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

import org.selvenix.hapi.support.fees.NetworkFee;
import org.selvenix.hapi.support.fees.schema.NetworkFeeSchema;

/**
 * Protobuf codec for reading and writing a NetworkFee object in protobuf binary format.
 */
public final class NetworkFeeProtoCodec extends Codec<NetworkFee> {

    /**
     * Starting capacity for unknown-field lists, raised after each parse to the largest count kept
     * so far and never lowered.
     */
    private static int initialSizeOfUnknownFieldsArray = 1;

    /**
     * Parses a NetworkFee from the input stream.
     * {@inheritDoc}
     */
    @Override
    @NonNull
    public NetworkFee parse(
            @NonNull final ReadableSequentialData input,
            final boolean strictMode,
            final boolean parseUnknownFields,
            final int maxDepth,
            final int maxSize) throws ParseException {
        // This message has no nested fields, so only a negative maxDepth passed in by the caller
        // trips this check.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // multiplier stays 0 if the field is absent.
            int multiplier = 0;
            List<UnknownField> unknownFields = null;
            while (input.hasRemaining()) {
                final int tag;
                try {
                    tag = input.readVarInt(false);
                } catch (final EOFException e) {
                    break;
                }
                final int field = tag >>> 3;
                final FieldDefinition fieldDefinition = NetworkFeeSchema.getField(field);
                switch (tag) {
                    // Tag 8 is field 1 with wire type 0, a varint; a repeated occurrence
                    // overwrites the earlier value.
                    case 8 -> multiplier = ProtoParserTools.readUint32(input);
                    // Any other tag, including field 1 sent with another wire type, goes to
                    // defaultCase, whose returned list must replace the local one.
                    default -> unknownFields = defaultCase(tag, field, fieldDefinition, strictMode, parseUnknownFields, unknownFields, input, maxSize);
                }
            }
            // Sorting makes the stored order independent of the input order; when nothing was kept
            // the constructor gets null.
            if (unknownFields != null) {
                Collections.sort(unknownFields);
                initialSizeOfUnknownFieldsArray = Math.max(initialSizeOfUnknownFieldsArray, unknownFields.size());
            }
            return new NetworkFee(multiplier, unknownFields);
        } catch (final Exception anyException) {
            // ParseExceptions pass through, and other exceptions are wrapped, so callers see a
            // single exception type.
            if (anyException instanceof ParseException pe) {
                throw pe;
            }
            throw new ParseException(anyException);
        }
    }
    /**
     * Rejects field number 0, wire types above 5, and tags whose field number has a schema entry.
     * Otherwise the field fails in strict mode, has its raw bytes recorded as an UnknownField when
     * parseUnknownFields is set, or is skipped. The list is created lazily and returned, because
     * the caller cannot see a list created here.
     */
    private List<UnknownField> defaultCase(
            int tag,
            int field,
            FieldDefinition fieldDefinition,
            boolean strictMode,
            boolean parseUnknownFields,
            List<UnknownField> unknownFields,
            ReadableSequentialData input,
            int maxSize)
            throws ParseException, IOException {
        final int wireType = tag & 7;
        if (field == 0) {
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        } else if (wireType > 5) {
            throw new IOException("Cannot understand wire_type of " + wireType);
        } else if (fieldDefinition != null) {
            throw new IOException(
                    "Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
        } else if (strictMode) {
            throw new UnknownFieldException(field);
        } else {
            if (parseUnknownFields) {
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
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void write(@NonNull final NetworkFee data, @NonNull final WritableSequentialData out) throws IOException {
        // writeIfDefault is true, so the multiplier field is written even when its value is 0.
        ProtoWriterTools.writeInteger(out, NetworkFeeSchema.MULTIPLIER, data.multiplier(), /* writeIfDefault= */ true);
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // The tag is field << 3 | wire-type ordinal, so field 3 with ordinal 0 gives 24.
                // Unknown fields come after the multiplier regardless of where they appeared in
                // the input.
                int tag = uf.field() << 3 | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int write(@NonNull final NetworkFee data, @NonNull final byte[] output, final int startOffset) {
        // The offset advances by each helper's returned byte count, and the result is the total
        // written from startOffset.
        int offset = startOffset;
        offset += ProtoArrayWriterTools.writeUInt32(output, offset, NetworkFeeSchema.MULTIPLIER, data.multiplier(), /* writeIfDefault= */ true);
        for (UnknownField uf : data.getUnknownFields()) {
            int tag = uf.field() << 3 | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }
        return offset - startOffset;
    }

    /**
     * Measures the number of bytes a NetworkFee takes in the input by parsing it.
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        // Counts the bytes consumed by parsing one message from the current position.
        final long start = input.position();
        parse(input);
        final long end = input.position();
        return (int) (end - start);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int measureRecord(NetworkFee data) {
        return data.protobufSize();
    }

    /**
     * {@inheritDoc}
     */
    @SuppressWarnings("EqualsWhichDoesntCheckParameterClass")
    @Override
    public boolean fastEquals(@NonNull NetworkFee item, @NonNull ReadableSequentialData input) throws ParseException {
        // Compares by parsing the whole input, which consumes it.
        return item.equals(parse(input));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public NetworkFee getDefaultInstance() {
        return NetworkFee.DEFAULT;
    }
}
