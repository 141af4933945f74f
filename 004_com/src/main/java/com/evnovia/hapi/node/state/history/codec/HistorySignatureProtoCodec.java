/*
 * Converts HistorySignature, a nested History plus signature bytes, to and from protobuf. parse
 * walks the input tag by tag and hands the History to History.PROTOBUF inside a read limit sized
 * to that message, with one less level of depth. It builds the record after the loop, while write
 * emits the history and then the signature. With no history field the record gets null; a
 * zero-length one gets History.DEFAULT.
 */
package com.evnovia.hapi.node.state.history.codec;

import com.evnovia.hapi.node.state.history.HistorySignature;
import com.evnovia.hapi.node.state.history.schema.HistorySignatureSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.ProtoParserTools;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.io.ReadableSequentialData;
import com.evnovia.pbj.runtime.io.WritableSequentialData;
import com.evnovia.pbj.runtime.io.buffer.Bytes;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.io.IOException;
import java.nio.BufferOverflowException;
import java.nio.BufferUnderflowException;

/**
 * Codec for a {@link  HistorySignature }
 *
 */
@SuppressWarnings({"DuplicatedCode", "rawtypes", "unused", "EnhancedSwitchMigration"})
public final class HistorySignatureProtoCodec implements Codec<HistorySignature> {

    // maxDepth 0 still lets this message parse, but a non-empty history then calls the nested
    // parser with -1 and fails.
    @Override
    @NonNull
    public HistorySignature parse(@NonNull final ReadableSequentialData input, final boolean strictMode, final int maxDepth)
            throws ParseException {
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // final state to use for the parsed value
            com.evnovia.hapi.node.state.history.History temp_history = null;
            // temp_history stays null when field 1 never appears, unlike the signature, which
            // starts as empty Bytes.
            com.evnovia.pbj.runtime.io.buffer.Bytes temp_signature = Bytes.EMPTY;

            // The loop stops on an empty input or an end of stream while reading a tag.
            while (input.hasRemaining()) {
                int fieldTag;
                try {
                    fieldTag = input.readVarInt(false);
                } catch (final com.evnovia.pbj.runtime.io.stream.EOFException e) {
                    break;
                }
                // Since a tag is (fieldNum << 3) | wireType, tag 10 is field 1 and tag 18 is field
                // 2, both length-delimited.
                final int fieldNum = fieldTag >>> 3;
                final com.evnovia.pbj.runtime.FieldDefinition field =
                        HistorySignatureSchema.getField(fieldNum);
                switch (fieldTag) {
                    case 10 -> {
                        // history
                        com.evnovia.hapi.node.state.history.History value;
                        final int messageLength = input.readVarInt(false);
                        // A zero-length history is all defaults, so History.DEFAULT is used
                        // without a nested parse.
                        if (messageLength == 0) {
                            value = com.evnovia.hapi.node.state.history.History.DEFAULT;
                        } else {
                            // Lengths over 2097152 are rejected before the limit is touched.
                            if (messageLength > 2097152) {
                                throw new ParseException(
                                        "history size " + messageLength + " is greater than max 2097152");
                            }
                            // Narrowing the limit confines the nested parse to the history's
                            // bytes. With startPos 50 and length 30 the limit becomes 80. A length
                            // past the current limit throws underflow, and stopping anywhere but
                            // 80 throws overflow.
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if ((startPos + messageLength) > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = com.evnovia.hapi.node.state.history.History.PROTOBUF.parse(
                                        input, strictMode, maxDepth - 1);
                                if ((startPos + messageLength) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // The outer limit is restored even on failure, so the caller keeps
                                // its bounds.
                                input.limit(limitBefore);
                            }
                        }
                        temp_history = value;
                    }

                    // The signature is read with a 2097152-byte limit, and a repeat replaces the
                    // earlier one.
                    case 18 -> {
                        // signature
                        final com.evnovia.pbj.runtime.io.buffer.Bytes value =
                                ProtoParserTools.readBytes(input, 2097152);
                        temp_signature = value;
                    }

                    default -> {
                        final int wireType = fieldTag & 7;
                        if (fieldNum == 0) {
                            throw new IOException("Bad protobuf encoding. We read a field value of " + fieldNum);
                        }
                        if (wireType > 5) {
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        }
                        // Unknown numbers are skipped unless strict. A known number with a wire
                        // type no case matched, such as tag 8 for field 1, is an error.
                        switch (field) {
                            case null -> {
                                // we have encountered an unknown field, so we skip it
                                if (strictMode) {
                                    throw new com.evnovia.pbj.runtime.UnknownFieldException(fieldNum);
                                } else {
                                    ProtoParserTools.skipField(
                                            input,
                                            com.evnovia.pbj.runtime.ProtoConstants.get(wireType),
                                            2097152L);
                                }
                            }
                            default ->
                                throw new IOException("Bad tag [" + fieldTag + "], field [" + fieldNum + "] wireType ["
                                        + wireType + "]");
                        }
                    }
                }
            }
            return new HistorySignature(temp_history, temp_signature);
        } catch (final Exception anyException) {
            if (anyException instanceof ParseException parseException) {
                // Do not re-wrap ParseException and throw it as it is
                throw parseException;
            }
            // Non-parse exceptions, including the buffer checks above, are wrapped into
            // ParseException.
            throw new ParseException(anyException);
        }
    }

    // Writes field 1 through History's codec, then field 2, matching the tags parse accepts.
    @Override
    public void write(@NonNull final HistorySignature data, @NonNull final WritableSequentialData out) throws IOException {
        ProtoWriterTools.writeMessage(
                out, HistorySignatureSchema.HISTORY, data.history(), com.evnovia.hapi.node.state.history.History.PROTOBUF);
        ProtoWriterTools.writeBytes(out, HistorySignatureSchema.SIGNATURE, data.signature(), true);
    }

    // Returns the bytes one parse consumes and leaves the input past them.
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        final long start = input.position();
        parse(input);
        final long end = input.position();

        return (int) (end - start);
    }

    @Override
    public int measureRecord(HistorySignature data) {
        return data.protobufSize();
    }

    // Does a full parse and then equals, so malformed input throws.
    @Override
    public boolean fastEquals(@NonNull final HistorySignature item, @NonNull final ReadableSequentialData input)
            throws ParseException {
        return item.equals(parse(input));
    }

    @Override
    public HistorySignature getDefaultInstance() {
        return HistorySignature.DEFAULT;
    }
}
