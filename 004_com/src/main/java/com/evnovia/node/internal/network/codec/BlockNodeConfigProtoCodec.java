/*
 * Reads and writes a BlockNodeConfig in protobuf wire format, where field 1 is the address string
 * and field 2 is the port as a 32-bit integer. parse loops over tags until the input runs out and
 * matches each full tag, field number and wire type together, to fill local defaults. It builds
 * the config once at the end. write emits the two fields in field order. measure and fastEquals
 * both reuse parse, so they consume the input they are given.
 */
package com.evnovia.node.internal.network.codec;

import com.evnovia.node.internal.network.BlockNodeConfig;
import com.evnovia.node.internal.network.schema.BlockNodeConfigSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.ProtoConstants;
import com.evnovia.pbj.runtime.ProtoParserTools;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.io.ReadableSequentialData;
import com.evnovia.pbj.runtime.io.WritableSequentialData;
import com.evnovia.pbj.runtime.io.stream.EOFException;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.io.IOException;

/**
 * Codec for reading and writing a {@link BlockNodeConfig} in protobuf format.
 */
public final class BlockNodeConfigProtoCodec implements Codec<BlockNodeConfig> {

    @Override
    public @NonNull BlockNodeConfig parse(
            @NonNull final ReadableSequentialData input, final boolean strictMode, final int maxDepth)
            throws ParseException {
        // A negative remaining depth stops parsing before any byte is read.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            String address = "";
            int port = 0;
            int fieldNum;
            int wireType;
            // The loop runs while bytes remain; an EOFException while reading a tag ends it
            // quietly instead of failing.
            for (int tag = 0; input.hasRemaining(); ) {
                try {
                    tag = input.readVarInt(false);
                    // A tag keeps the wire type in its low three bits and the field number above
                    // them; for example, tag 10 gives wire type 2 and field 1, and tag 16 gives
                    // wire type 0 and field 2.
                    wireType = tag & 0b111;
                    fieldNum = tag >>> TAG_TYPE_BITS;
                } catch (final EOFException e) {
                    break;
                }
                // The schema lookup matters only in the default branch, where it tells a known
                // field with an unexpected wire type apart from an unknown field.
                final FieldDefinition field = BlockNodeConfigSchema.getField(fieldNum);
                // Switching on the whole tag means a known field matches only when it arrives with
                // its expected wire type.
                switch (tag) {
                    case ADDRESS_FIELD_NUMBER_TAG -> {
                        // A repeated address overwrites the earlier value, so the last occurrence
                        // wins.
                        address = ProtoParserTools.readString(input, MAX_SIZE);
                    }
                    case PORT_FIELD_NUMBER_TAG -> {
                        port = ProtoParserTools.readInt32(input);
                    }
                    default -> {
                        // Field number 0 is invalid in protobuf and wire types 6 and 7 are
                        // undefined, so both abort parsing.
                        if (fieldNum == 0)
                            throw new IOException("Bad protobuf encoding. We read a field value of " + fieldNum);
                        if (wireType > 5) throw new IOException("Cannot understand wire_type of " + wireType);
                        // In lenient mode an unknown field is skipped according to its wire type,
                        // so input carrying extra fields still parses; strict mode rejects it.
                        if (field == null) {
                            if (strictMode) throw new UnknownFieldException(fieldNum);
                            ProtoParserTools.skipField(input, ProtoConstants.get(wireType), MAX_SIZE);
                            continue;
                        }
                        // Reaching this throw means the field number is known but the wire type is
                        // wrong, for example field 2 sent with wire type 2.
                        throw new IOException(
                                "Bad tag [" + tag + "], field [" + fieldNum + "] wireType [" + wireType + "]");
                    }
                }
            }
            return new BlockNodeConfig(address, port);
        } catch (Exception anyException) {
            // ParseExceptions pass through unchanged and keep their message; anything else, such
            // as an IOException from the checks above, is wrapped.
            if (anyException instanceof ParseException parseException) throw parseException;
            throw new ParseException(anyException);
        }
    }

    @Override
    public void write(@NonNull final BlockNodeConfig data, @NonNull final WritableSequentialData out)
            throws IOException {
        // Fields are written in field-number order, address first and then port.
        ProtoWriterTools.writeString(out, BlockNodeConfigSchema.ADDRESS, data.address(), true);
        ProtoWriterTools.writeInteger(out, BlockNodeConfigSchema.PORT, data.port(), true);
    }

    /**
     * Returns how many bytes one full parse consumes by comparing positions before and after. The
     * input is advanced, and the long difference is narrowed to int.
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        final long start = input.position();
        parse(input);
        final long end = input.position();
        return (int) (end - start);
    }

    @Override
    public int measureRecord(BlockNodeConfig data) {
        return data.protobufSize();
    }

    @Override
    public boolean fastEquals(@NonNull BlockNodeConfig item, @NonNull ReadableSequentialData input)
            throws ParseException {
        // Equality here means decoding the whole input and comparing the result with equals, so
        // the input is consumed and any parse error propagates.
        return item.equals(this.parse(input));
    }

    @Override
    public BlockNodeConfig getDefaultInstance() {
        return BlockNodeConfig.DEFAULT;
    }
    /** Maximum size accepted for a single field or skipped value. */
    private static final int MAX_SIZE = 2097152;
    /** Number of low tag bits holding the wire type. */
    private static final int TAG_TYPE_BITS = 3;
    /** Field ordinal for {@code address}. */
    private static final int ADDRESS_FIELD_NUMBER = 1;
    /** Pre-computed tag for {@link #ADDRESS_FIELD_NUMBER} when the field uses wire type 2. */
    private static final int ADDRESS_FIELD_NUMBER_TAG = (ADDRESS_FIELD_NUMBER << TAG_TYPE_BITS) | 2;
    /** Field ordinal for {@code port}. */
    private static final int PORT_FIELD_NUMBER = 2;
    /** Pre-computed tag for {@link #PORT_FIELD_NUMBER} when the field uses wire type 0. */
    private static final int PORT_FIELD_NUMBER_TAG = (PORT_FIELD_NUMBER << TAG_TYPE_BITS) | 0;
}
