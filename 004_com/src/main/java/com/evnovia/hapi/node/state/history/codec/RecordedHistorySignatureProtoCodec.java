/*
 * Decodes and encodes a RecordedHistorySignature record, which holds two nested messages: a
 * signing time and a history signature. parse loops over tags until the input is exhausted,
 * keeping each field in a local that starts as null. It then builds the record from those locals,
 * so any field absent from the input stays null in the result. Each nested message is decoded by
 * that type's own PROTOBUF codec, with the input limit narrowed to the declared length and the
 * depth budget reduced by one, and the limit restored afterwards. write encodes both fields
 * through the schema definitions, and measure and fastEquals reuse parse.
 */
package com.evnovia.hapi.node.state.history.codec;

import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.hapi.node.state.history.HistorySignature;
import com.evnovia.hapi.node.state.history.RecordedHistorySignature;
import com.evnovia.hapi.node.state.history.schema.RecordedHistorySignatureSchema;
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

/**
 * ProtoCodec for the RecordedHistorySignature.class data type.
 */
public final class RecordedHistorySignatureProtoCodec implements Codec<RecordedHistorySignature> {
    /**
     * {@inheritDoc}
     */
    @Override
    public @NonNull RecordedHistorySignature parse(
            @NonNull final ReadableSequentialData input, final boolean strictMode, final int maxDepth)
            throws ParseException {
        // The depth budget falls by one for every nested message, so a Timestamp or
        // HistorySignature inside this record is parsed with maxDepth - 1. When the count goes
        // negative, parsing stops here.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Initialize object to default values
            Timestamp signingTime = null;
            // Unlike bytes fields, missing message fields are not replaced by a default here; they
            // reach the record constructor as null.
            HistorySignature historySignature = null;

            // Read all fields
            while (input.hasRemaining()) {
                final int tag;
                try {
                    // The tag is read as an unsigned varint. Running out of data at this point
                    // ends the loop instead of raising an error.
                    tag = input.readVarInt(false);
                } catch (final EOFException ex) {
                    break;
                }
                // Dropping the wire-type bits gives the field number; for example tag 0xa (10)
                // gives field 1 with wire type 2.
                final int fieldNum = tag >>> 3;
                final FieldDefinition field = RecordedHistorySignatureSchema.getField(fieldNum);

                // Matching on the full tag rather than the field number alone means field 1 or 2
                // arriving with a wire type other than 2 is not decoded here but falls to the
                // default branch.
                switch (tag) {
                    case 0xa -> {
                        // field 1 signing_time type=MESSAGE wire_type=2
                        final int messageLength = input.readVarInt(false);
                        // An empty nested message becomes the Timestamp default rather than null,
                        // so a present-but-empty field differs from an absent one.
                        if (messageLength == 0) {
                            signingTime = Timestamp.DEFAULT;
                        } else {
                            // Declared lengths above 2097152 bytes are refused before touching the
                            // limit.
                            if (messageLength > 2097152) {
                                throw new ParseException("signing_time size " + messageLength
                                        + " is greater than max 2097152");
                            }
                            // bound the nested parse to the declared message length
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // Guards against a length that claims more bytes than remain below
                                // the current limit; for example, at position 100 with limit 110,
                                // a length of 20 fails.
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                // With the limit narrowed, the nested parser's hasRemaining loop
                                // ends exactly at the end of this field.
                                input.limit(startPos + messageLength);
                                signingTime = Timestamp.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                // Requires the nested parse to stop exactly at the declared end; a
                                // nested parse that stops earlier is treated as a corrupt
                                // encoding.
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Always restores the caller's limit, whether the nested parse
                                // succeeded or threw.
                                input.limit(limitBefore);
                            }
                        }
                    }
                    case 0x12 -> {
                        // field 2 history_signature type=MESSAGE wire_type=2
                        final int messageLength = input.readVarInt(false);
                        // Same empty-message rule as above: a zero length yields the
                        // HistorySignature default.
                        if (messageLength == 0) {
                            historySignature = HistorySignature.DEFAULT;
                        } else {
                            // Uses the same 2097152-byte ceiling as the signing time.
                            if (messageLength > 2097152) {
                                throw new ParseException("history_signature size " + messageLength
                                        + " is greater than max 2097152");
                            }
                            // bound the nested parse to the declared message length
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // As with the signing time, the declared length must fit below the
                                // current limit before narrowing.
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                // The nested codec sees only this field's bytes and inherits the
                                // strict-mode flag, so unknown fields inside the signature follow
                                // the same rule as at this level.
                                historySignature = HistorySignature.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (startPos + messageLength != input.position()) {
                                    // Any leftover bytes inside the declared length make the whole
                                    // parse fail.
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                    }
                    default -> {
                        // Rejects field number 0 and wire types above 5 outright. An unknown field
                        // throws in strict mode and is otherwise skipped with the 2097152-byte cap
                        // and not retained. A field the schema knows but that arrived with the
                        // wrong wire type throws.
                        final int wireType = tag & 7;
                        if (fieldNum == 0) {
                            throw new IOException("Bad protobuf encoding. We read a field value of " + fieldNum);
                        }
                        if (wireType > 5) {
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        }
                        if (field == null) {
                            if (strictMode) {
                                throw new UnknownFieldException(fieldNum);
                            } else {
                                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2097152L);
                            }
                        } else {
                            throw new IOException("Bad tag [" + tag + "], field [" + fieldNum + "] wireType ["
                                    + wireType + "]");
                        }
                    }
                }
            }
            // Either argument may be null when its field was absent from the input.
            return new RecordedHistorySignature(
                    signingTime,
                    historySignature);
        } catch (final Exception anyException) {
            // Keeps existing ParseExceptions as they are and wraps every other exception, so the
            // method's only checked failure is ParseException.
            if (anyException instanceof final ParseException parseException) throw parseException;
            throw new ParseException(anyException);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void write(@NonNull final RecordedHistorySignature data, @NonNull final WritableSequentialData out)
            throws IOException {
        // write fields in order and fully compliant with encoding spec
        ProtoWriterTools.writeMessage(
                out, RecordedHistorySignatureSchema.SIGNING_TIME, data.signingTime(), Timestamp.PROTOBUF);
        // The history signature is written after the signing time, following field-number order 1
        // then 2.
        ProtoWriterTools.writeMessage(
                out,
                RecordedHistorySignatureSchema.HISTORY_SIGNATURE,
                data.historySignature(),
                HistorySignature.PROTOBUF);
    }

    /**
     * {@inheritDoc}
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        // Measures by parsing from the current position and reporting how many bytes were
        // consumed; the input is left positioned after the record.
        final long startPos = input.position();
        parse(input);
        final long bytesRead = input.position() - startPos;
        return (int) bytesRead;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int measureRecord(final RecordedHistorySignature data) {
        // Uses the record's protobufSize rather than writing it out.
        return data.protobufSize();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean fastEquals(@NonNull final RecordedHistorySignature item, @NonNull final ReadableSequentialData input)
            throws ParseException {
        // Not a byte-level comparison: it decodes the full record, then compares with equals,
        // consuming the input.
        return item.equals(parse(input));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public RecordedHistorySignature getDefaultInstance() {
        // Returns the shared RecordedHistorySignature.DEFAULT instance.
        return RecordedHistorySignature.DEFAULT;
    }
}
