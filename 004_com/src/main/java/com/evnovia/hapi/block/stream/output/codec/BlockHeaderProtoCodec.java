/*
 * Decodes and encodes a block header in protobuf wire format: two semantic versions, a block
 * number, a timestamp and a hash algorithm. parse reads tags in a loop until the input ends and
 * dispatches on the full tag value. For each nested message it narrows the input's limit to the
 * declared length, calls that type's own codec with one less depth, then restores the limit. write
 * emits the five fields through the shared writer helpers. measure and fastEquals both run a full
 * parse over the input, so they advance its position just as parse does.
 */
package com.evnovia.hapi.block.stream.output.codec;

import com.evnovia.hapi.block.stream.output.BlockHeader;
import com.evnovia.hapi.block.stream.output.schema.BlockHeaderSchema;
import com.evnovia.hapi.node.base.BlockHashAlgorithm;
import com.evnovia.hapi.node.base.SemanticVersion;
import com.evnovia.hapi.node.base.Timestamp;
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
import java.nio.BufferOverflowException;
import java.nio.BufferUnderflowException;

public final class BlockHeaderProtoCodec implements Codec<BlockHeader> {
    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    public BlockHeader parse(@NonNull final ReadableSequentialData input, final boolean strictMode, final int maxDepth)
            throws ParseException {
        // Depth drops by one for each nested message, so nesting deeper than the caller's starting
        // maxDepth fails here before any bytes are read.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Each field starts at its proto default: messages as null, the number as 0 and the
            // hash algorithm as the constant for ordinal 0. Fields absent from the input keep
            // these values in the built header.
            SemanticVersion hapiProtoVersion = null;
            SemanticVersion softwareVersion = null;
            long number = 0L;
            Timestamp blockTimestamp = null;
            BlockHashAlgorithm hashAlgorithm = BlockHashAlgorithm.fromProtobufOrdinal(0);
            while (input.hasRemaining()) {
                int tag;
                try {
                    // A tag packs the field number above three low bits of wire type. For example,
                    // tag 10 is field 1 with wire type 2, a length-delimited message.
                    tag = input.readVarInt(false);
                } catch (final EOFException ex) {
                    break; // end of input, so return what we found.
                }
                int field = tag >>> 3;
                FieldDefinition fieldDefinition = BlockHeaderSchema.getField(field);
                // The switch matches the whole tag rather than the field number, so a known field
                // that arrives with an unexpected wire type falls through to the default branch.
                switch (tag) {
                    case 10:
                        final SemanticVersion value;
                        final int length = input.readVarInt(false);
                        // A zero-length nested message has no bytes to parse, so its default
                        // instance is used directly.
                        if (length == 0) {
                            value = SemanticVersion.DEFAULT;
                        } else {
                            if (length > 2097152) {
                                throw new ParseException("hapi_proto_version size " + length
                                        + " is greater than max " + 2097152);
                            }
                            long oldLimit = input.limit();
                            long startPos = input.position();
                            try {
                                // For example, with position 10 and limit 100, a declared length
                                // of 95 would end at 105, so parsing fails here instead of reading
                                // past the data.
                                if (startPos + length > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                // Narrowing the limit to startPos + length stops the nested parser
                                // from consuming bytes that belong to later fields. With position
                                // 10 and length 5, the limit becomes 15.
                                input.limit(startPos + length);
                                value = SemanticVersion.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                // The nested parse must stop exactly at the declared end. Stopping
                                // anywhere else means the size prefix and the content disagree.
                                if (startPos + length != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // The limit is restored in finally, so the outer bound comes back
                                // even when the nested parse throws.
                                input.limit(oldLimit);
                            }
                        }
                        // If this field appears more than once, each occurrence overwrites the
                        // earlier one, so the last one read wins.
                        hapiProtoVersion = value;
                        break;
                    case 18:
                        final SemanticVersion value1;
                        final int length1 = input.readVarInt(false);
                        if (length1 == 0) {
                            value1 = SemanticVersion.DEFAULT;
                        } else {
                            if (length1 > 2097152) {
                                throw new ParseException("software_version size " + length1
                                        + " is greater than max " + 2097152);
                            }
                            long oldLimit = input.limit();
                            long startPos = input.position();
                            try {
                                if (startPos + length1 > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + length1);
                                value1 = SemanticVersion.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (startPos + length1 != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        softwareVersion = value1;
                        break;
                    case 24:
                        // Tag 24 is field 3 as a varint, read as an unsigned 64-bit value into a
                        // Java long.
                        final long value2 = ProtoParserTools.readUint64(input);
                        number = value2;
                        break;
                    case 34:
                        final Timestamp value3;
                        final int length3 = input.readVarInt(false);
                        if (length3 == 0) {
                            value3 = Timestamp.DEFAULT;
                        } else {
                            if (length3 > 2097152) {
                                throw new ParseException("block_timestamp size " + length3
                                        + " is greater than max " + 2097152);
                            }
                            long oldLimit = input.limit();
                            long startPos = input.position();
                            try {
                                if (startPos + length3 > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + length3);
                                value3 = Timestamp.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (startPos + length3 != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        blockTimestamp = value3;
                        break;
                    case 40:
                        final BlockHashAlgorithm value4 =
                                BlockHashAlgorithm.fromProtobufOrdinal(ProtoParserTools.readEnum(input));
                        hashAlgorithm = value4;
                        break;
                    default:
                        final int wireType = tag & 7;
                        // Field number 0 is never valid in protobuf, so any tag below 8 reaches
                        // this check. Wire types above 5 are not defined by the format.
                        if (field == 0) {
                            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                        }
                        if (wireType > 5) {
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        }
                        // Field numbers the schema does not define are skipped in lenient mode and
                        // are an error in strict mode. A defined field reaching this branch came
                        // with a wire type no case matched and is rejected. For example, if the
                        // schema defines field 3, tag 25 (field 3, wire type 1) would be rejected
                        // here.
                        if (fieldDefinition == null) {
                            if (strictMode) {
                                throw new UnknownFieldException(field);
                            }
                            ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2097152);
                        } else {
                            throw new IOException(
                                    "Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
                        }
                        break;
                }
            }
            return new BlockHeader(hapiProtoVersion, softwareVersion, number, blockTimestamp, hashAlgorithm);
        } catch (Exception anyException) {
            // ParseExceptions pass through unchanged. Any other Exception, such as an IOException
            // or a buffer under- or overflow, is wrapped, so callers see a ParseException.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            } else {
                throw new ParseException(anyException);
            }
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void write(@NonNull final BlockHeader data, @NonNull final WritableSequentialData out) throws IOException {
        ProtoWriterTools.writeMessage(out, BlockHeaderSchema.HAPI_PROTO_VERSION, data.hapiProtoVersion(), SemanticVersion.PROTOBUF);
        ProtoWriterTools.writeMessage(out, BlockHeaderSchema.SOFTWARE_VERSION, data.softwareVersion(), SemanticVersion.PROTOBUF);
        ProtoWriterTools.writeLong(out, BlockHeaderSchema.NUMBER, data.number(), true);
        ProtoWriterTools.writeMessage(out, BlockHeaderSchema.BLOCK_TIMESTAMP, data.blockTimestamp(), Timestamp.PROTOBUF);
        ProtoWriterTools.writeEnum(out, BlockHeaderSchema.HASH_ALGORITHM, data.hashAlgorithm());
    }

    /**
     * Parses one header from the current position and returns how many bytes the position
     * advanced, narrowed from long to int. The parsed object is discarded and the input stays
     * consumed.
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        long start = input.position();
        parse(input);
        long end = input.position();
        return (int) (end - start);
    }

    @Override
    public int measureRecord(BlockHeader data) {
        return data.protobufSize();
    }

    @Override
    public boolean fastEquals(@NonNull final BlockHeader item, @NonNull final ReadableSequentialData input)
            throws ParseException {
        // The input is compared by decoding it completely and calling the record's equals, so the
        // call costs a full parse and advances the input.
        return item.equals(parse(input));
    }

    @Override
    public BlockHeader getDefaultInstance() {
        return BlockHeader.DEFAULT;
    }
}
