/*
 * Reads and writes a record of two byte strings in protobuf wire format, with an aggregation key
 * as field 1 and a verification key as field 2. parse loops over tags until the input ends,
 * reading each length-delimited value with 2097152 as the length limit, and then builds the
 * record. write emits both fields in field order. measure and fastEquals reuse parse, so each of
 * them costs a full decode.
 */
package com.evnovia.hapi.node.state.hints.codec;

import com.evnovia.hapi.node.state.hints.PreprocessedKeys;
import com.evnovia.hapi.node.state.hints.schema.PreprocessedKeysSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.FieldDefinition;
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

/**
 * Protobuf codec for {@link PreprocessedKeys}.
 */
@SuppressWarnings("DuplicatedCode")
public final class PreprocessedKeysProtoCodec implements Codec<PreprocessedKeys> {
    /**
     * {@inheritDoc}
     */
    @SuppressWarnings("DuplicatedCode")
    @Override
    @NonNull
    public PreprocessedKeys parse(
            @NonNull final ReadableSequentialData input, final boolean strictMode, final int maxDepth)
            throws ParseException {
        // This is checked only at entry, since neither field is a nested message.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }

        try {
            // A field missing from the input becomes Bytes.EMPTY rather than null.
            Bytes temp_aggregation_key = Bytes.EMPTY;
            Bytes temp_verification_key = Bytes.EMPTY;

            while (input.hasRemaining()) {
                final int tag;
                try {
                    // Reaching the end of the stream while reading a tag ends the message
                    // normally.
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    break;
                }
                // Tags 10 and 18 are fields 1 and 2 with wire type 2 (length-delimited), because
                // the low three bits of a tag hold the wire type.
                final int field = tag >>> 3;
                final FieldDefinition f = PreprocessedKeysSchema.getField(field);
                switch (tag) {
                        /* bytes aggregation_key = 1; */
                    case 10 -> {
                        // The value is read with 2097152 as its length limit, and a repeated field
                        // 1 replaces the earlier value.
                        Bytes value = ProtoParserTools.readBytes(input, 2097152L);
                        temp_aggregation_key = value;
                    }

                        /* bytes verification_key = 2; */
                    case 18 -> {
                        // This reads the same way as field 1, under the same limit, and the last
                        // occurrence wins.
                        Bytes value = ProtoParserTools.readBytes(input, 2097152L);
                        temp_verification_key = value;
                    }

                    default -> {
                        // Field 0 and wire types 6 and 7 are malformed. A known field with another
                        // wire type, such as tag 8 (field 1 as a varint), is rejected as a bad tag
                        // regardless of strictMode.
                        final int wireType = tag & 7;
                        if (field == 0) {
                            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                        }
                        if (wireType > 5) {
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        }
                        if (f == null) {
                            // This is an unknown field, so skip it, or throw if strict mode is on
                            if (strictMode) {
                                throw new UnknownFieldException(field);
                            } else {
                                // In lenient mode, unknown fields are stepped over within the same
                                // 2097152 limit.
                                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2097152L);
                            }
                        } else {
                            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType
                                    + "]");
                        }
                    }
                }
            }

            return new PreprocessedKeys(temp_aggregation_key, temp_verification_key);
        } catch (Exception anyException) {
            // ParseExceptions pass through unchanged, and all other failures, including the I/O
            // exceptions above, are wrapped.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            }
            throw new ParseException(anyException);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void write(@NonNull final PreprocessedKeys data, @NonNull final WritableSequentialData out)
            throws IOException {
        // The aggregation key is written before the verification key, matching field order.
        ProtoWriterTools.writeBytes(out, PreprocessedKeysSchema.AGGREGATION_KEY, data.aggregationKey(), true);
        ProtoWriterTools.writeBytes(out, PreprocessedKeysSchema.VERIFICATION_KEY, data.verificationKey(), true);
    }

    /**
     * {@inheritDoc}
     */
    @SuppressWarnings("DuplicatedCode")
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        final long start = input.position();
        parse(input);
        final long end = input.position();
        // The size is the number of bytes consumed by a full parse, narrowed to int.
        return (int) (end - start);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int measureRecord(PreprocessedKeys data) {
        // The size comes from the record itself, so no input is read.
        return data.protobufSize();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean fastEquals(@NonNull PreprocessedKeys item, @NonNull ReadableSequentialData input)
            throws ParseException {
        // This is decided by a full parse followed by record equality.
        return item.equals(parse(input));
    }

    /**
     * Returns the shared DEFAULT constant.
     */
    @Override
    public PreprocessedKeys getDefaultInstance() {
        return PreprocessedKeys.DEFAULT;
    }
}
