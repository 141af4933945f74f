/*
 * Decodes and encodes a freeze transaction body in protobuf wire format. parse reads one tag after
 * another until the input ends and switches on the whole tag to fill eight locals that start at
 * their defaults, then builds one body from them. Nested FileID and Timestamp messages are parsed
 * by narrowing the input limit to their declared length and restoring it afterwards. write emits
 * the fields in field-number order, while measure and fastEquals both run a full parse, so they
 * move the input position. Parse failures reach the caller as ParseException.
 */
package com.evnovia.hapi.node.freeze.codec;

import com.evnovia.hapi.node.freeze.FreezeTransactionBody;
import com.evnovia.hapi.node.freeze.FreezeType;
import com.evnovia.hapi.node.freeze.schema.FreezeTransactionBodySchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.ProtoConstants;
import com.evnovia.pbj.runtime.ProtoParserTools;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.io.ReadableSequentialData;
import com.evnovia.pbj.runtime.io.WritableSequentialData;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.io.IOException;
import java.nio.BufferOverflowException;
import java.nio.BufferUnderflowException;

/**
 * Protobuf codec implementation for {@link FreezeTransactionBody} model object.
 */
public final class FreezeTransactionBodyProtoCodec implements Codec<FreezeTransactionBody> {
    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    public FreezeTransactionBody parse(
            @NonNull final ReadableSequentialData input, final boolean strictMode, final int maxDepth)
            throws ParseException {
        // Each nested message is parsed with maxDepth - 1, so nesting deeper than the starting
        // value fails here before any byte is read.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Every local starts at its proto3 default, so a field absent from the input stays
            // zero, null, empty bytes or the enum of ordinal 0. A field that appears twice keeps
            // its last value.
            int startHour = 0;
            int startMin = 0;
            int endHour = 0;
            int endMin = 0;
            com.evnovia.hapi.node.base.FileID updateFile = null;
            com.evnovia.pbj.runtime.io.buffer.Bytes fileHash = com.evnovia.pbj.runtime.io.buffer.Bytes.EMPTY;
            com.evnovia.hapi.node.base.Timestamp startTime = null;
            com.evnovia.hapi.node.freeze.FreezeType freezeType = FreezeType.fromProtobufOrdinal(0);
            // Loop through all the fields in the input stream
            while (input.hasRemaining()) {
                int tag;
                try {
                    tag = input.readVarInt(false);
                } catch (final com.evnovia.pbj.runtime.io.stream.EOFException e) {
                    /*
                    When attempting to read the compressed Integer wire type,
                    we don't know whether we will succeed or fail, so reaching
                    the end of the input here is expected and ends the parsing.
                    At this point, the input stream is fully consumed.
                    */
                    break;
                }
                // The field number is stored above the three wire type bits
                final int field = tag >>> 3;
                // The definition is used only in the default branch, where it separates an unknown
                // field number from a known one sent with the wrong wire type.
                final FieldDefinition fieldDefinition = FreezeTransactionBodySchema.getField(field);
                // The switch is on the full tag, field number shifted left three bits OR wire
                // type. For example, field 5 length-delimited is (5 << 3) | 2 = 42 and field 1
                // varint is (1 << 3) | 0 = 8, so a known field with any other wire type falls to
                // default.
                switch (tag) {
                    case 8: {
                        final int value = ProtoParserTools.readInt32(input);
                        startHour = value;
                        break;
                    }
                    case 16: {
                        final int value = ProtoParserTools.readInt32(input);
                        startMin = value;
                        break;
                    }
                    case 24: {
                        final int value = ProtoParserTools.readInt32(input);
                        endHour = value;
                        break;
                    }
                    case 32: {
                        final int value = ProtoParserTools.readInt32(input);
                        endMin = value;
                        break;
                    }
                    case 42: {
                        final com.evnovia.hapi.node.base.FileID value;
                        // A zero length yields FileID.DEFAULT rather than null, so an explicitly
                        // present empty message differs from an absent field.
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            value = com.evnovia.hapi.node.base.FileID.DEFAULT;
                        } else {
                            // Lengths above 2097152 bytes are refused before the limit is touched.
                            if (messageLength > 2097152) {
                                throw new ParseException("update_file size " + messageLength
                                        + " is greater than max 2097152");
                            }
                            // Create a limited stream for parsing the message
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                // A declared length that runs past the current limit means the
                                // nested message is truncated.
                                if (startPos + messageLength > oldLimit) {
                                    throw new BufferUnderflowException();
                                }

                                // With the limit moved to the message end, the nested parser's
                                // read loop stops exactly there instead of consuming the outer
                                // message's remaining fields.
                                input.limit(startPos + messageLength);
                                value = com.evnovia.hapi.node.base.FileID.PROTOBUF.parse(
                                        input, strictMode, maxDepth - 1);

                                // A nested parse that stops short of the declared end means the
                                // length prefix and content disagree.
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // The outer limit is put back even when the nested parse throws,
                                // so the input is left with its original bound.
                                input.limit(oldLimit);
                            }
                        }

                        updateFile = value;
                        break;
                    }
                    case 50: {
                        // The byte string is read with the same 2097152-byte cap that is applied
                        // to nested messages.
                        final com.evnovia.pbj.runtime.io.buffer.Bytes value = ProtoParserTools.readBytes(
                                input, 2097152L);
                        fileHash = value;
                        break;
                    }
                    case 58: {
                        final com.evnovia.hapi.node.base.Timestamp value;
                        // Same length-prefixed scheme as update_file: zero gives
                        // Timestamp.DEFAULT, oversize or mismatched lengths fail.
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            value = com.evnovia.hapi.node.base.Timestamp.DEFAULT;
                        } else {
                            if (messageLength > 2097152) {
                                throw new ParseException("start_time size " + messageLength
                                        + " is greater than max 2097152");
                            }
                            // Create a limited stream for parsing the message
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > oldLimit) {
                                    throw new BufferUnderflowException();
                                }

                                input.limit(startPos + messageLength);
                                value = com.evnovia.hapi.node.base.Timestamp.PROTOBUF.parse(
                                        input, strictMode, maxDepth - 1);

                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }

                        startTime = value;
                        break;
                    }
                    case 64: {
                        final com.evnovia.hapi.node.freeze.FreezeType value =
                                FreezeType.fromProtobufOrdinal(ProtoParserTools.readEnum(input));
                        freezeType = value;
                        break;
                    }
                    default:
                        // If we encounter an unknown field, skip it.
                        final int wireType = tag & 7;
                        // Field number 0 is never valid in protobuf, so a tag below 8 cannot be a
                        // real field.
                        if (field == 0) {
                            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                        } else if (wireType > 5) {
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        } else if (fieldDefinition == null) {
                            // If we encounter an unknown field, and strict mode is disabled, skip it.
                            if (strictMode) {
                                // In strict mode any field number not in the schema aborts the
                                // parse.
                                throw new UnknownFieldException(field);
                            } else {
                                // Outside strict mode the unknown field's bytes are skipped by
                                // wire type and dropped, with the same 2097152-byte bound; they
                                // are not kept on the result.
                                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2097152L);
                            }
                        } else {
                            // A schema field arriving with an unexpected wire type fails in both
                            // modes, since its bytes cannot be read as the declared type.
                            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType
                                    + "]");
                        }
                        break;
                }
            }
            // These are the fields that were read from the input stream
            return new FreezeTransactionBody(
                    startHour, startMin, endHour, endMin, updateFile, fileHash, startTime, freezeType);
        } catch (final Exception anyException) {
            // An existing ParseException is rethrown as is so it is not wrapped twice;
            // IOException, buffer exceptions and others are wrapped.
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
    public void write(
            @NonNull final FreezeTransactionBody data, @NonNull final WritableSequentialData out) throws IOException {
        // Write fields that have a value
        ProtoWriterTools.writeInteger(out, FreezeTransactionBodySchema.START_HOUR, data.startHour(), true);
        // START_HOUR is written just before this; the fields go out in field-number order 1 to 8,
        // matching the tags parse switches on.
        ProtoWriterTools.writeInteger(out, FreezeTransactionBodySchema.START_MIN, data.startMin(), true);
        ProtoWriterTools.writeInteger(out, FreezeTransactionBodySchema.END_HOUR, data.endHour(), true);
        ProtoWriterTools.writeInteger(out, FreezeTransactionBodySchema.END_MIN, data.endMin(), true);
        ProtoWriterTools.writeMessage(
                out, FreezeTransactionBodySchema.UPDATE_FILE, data.updateFile(),
                com.evnovia.hapi.node.base.FileID.PROTOBUF);
        ProtoWriterTools.writeBytes(out, FreezeTransactionBodySchema.FILE_HASH, data.fileHash(), true);
        ProtoWriterTools.writeMessage(
                out, FreezeTransactionBodySchema.START_TIME, data.startTime(),
                com.evnovia.hapi.node.base.Timestamp.PROTOBUF);
        // freezeType is field 8, read back by parse under tag 64 as an enum ordinal.
        ProtoWriterTools.writeEnum(out, FreezeTransactionBodySchema.FREEZE_TYPE, data.freezeType());
    }

    /**
     * {@inheritDoc}
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        // The size is found by parsing the whole message and taking the position difference, so
        // the input ends up past the message and malformed input throws instead of returning a
        // size.
        final long start = input.position();
        parse(input);
        final long end = input.position();
        return (int) (end - start);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int measureRecord(FreezeTransactionBody freezeTransactionBody) {
        // Uses the model's own size calculation instead of encoding the record.
        return freezeTransactionBody.protobufSize();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean fastEquals(
            @NonNull final FreezeTransactionBody freezeTransactionBody, @NonNull final ReadableSequentialData input)
            throws ParseException {
        // Equality is decided by a full decode and equals, so the input is advanced and malformed
        // input throws rather than returning false.
        return freezeTransactionBody.equals(parse(input));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public FreezeTransactionBody getDefaultInstance() {
        // Returns the shared default instance rather than building a new one.
        return FreezeTransactionBody.DEFAULT;
    }
}
