/*
 * Converts LedgerId records to and from protobuf wire format. parse reads tags until the input
 * runs out and stores each recognized field in a local that starts at its empty value, then builds
 * the record once at the end. The nested roster_signatures message is read by narrowing the
 * input's limit to its declared length and passing it to RosterSignatures.PROTOBUF with one less
 * level of depth. write emits the four fields in field-number order, and measure and fastEquals
 * both run a full parse that advances the input.
 */
package com.evnovia.hapi.node.state.roster.codec;

import com.evnovia.hapi.node.state.roster.LedgerId;
import com.evnovia.hapi.node.state.roster.RosterSignatures;
import com.evnovia.hapi.node.state.roster.schema.LedgerIdSchema;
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
import java.nio.BufferOverflowException;
import java.nio.BufferUnderflowException;

/**
 * Codec for the record {@link LedgerId}
 */
public final class LedgerIdProtoCodec implements Codec<LedgerId> {
    /**
     * Reads up to the input's limit. A singular field that appears twice keeps its last value, and
     * absent fields keep the starting values below, so empty input gives empty bytes, round 0 and
     * null roster signatures.
     */
    @NonNull
    @Override
    public LedgerId parse(
            @NonNull final ReadableSequentialData input, final boolean strictMode, final int maxDepth)
            throws ParseException {
        // We must guard against going deeper into a poisoned data structure, so we track the remaining safe depth.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            Bytes temp_ledger_id = Bytes.EMPTY;
            long temp_round = 0L;
            Bytes temp_ledger_signature = Bytes.EMPTY;
            RosterSignatures temp_roster_signatures = null;
            while (input.hasRemaining()) {
                final int tag;
                try {
                    // Running out of data while reading a tag ends the message instead of failing
                    // it.
                    tag = input.readVarInt(false);
                } catch (EOFException eofException) {
                    break;
                }
                final int field = tag >>> 3;
                final FieldDefinition f = LedgerIdSchema.getField(field);
                // Whole tags are matched, so each field must also carry its expected wire type:
                // 10, 26 and 34 are fields 1, 3 and 4 length-delimited, and 16 is field 2 as a
                // varint.
                switch (tag) {
                    case 10 -> {
                        // Every length-delimited read and skip in this codec is bounded by 2097152
                        // bytes, which is 2 MiB.
                        final Bytes value = ProtoParserTools.readBytes(input, 2097152L);
                        temp_ledger_id = value;
                    }
                    case 16 -> {
                        final long value = ProtoParserTools.readUint64(input);
                        temp_round = value;
                    }
                    case 26 -> {
                        final Bytes value = ProtoParserTools.readBytes(input, 2097152L);
                        temp_ledger_signature = value;
                    }
                    case 34 -> {
                        RosterSignatures value = null;
                        final int length = input.readVarInt(false);
                        // An empty nested message becomes RosterSignatures.DEFAULT without
                        // recursing, so it is accepted even when maxDepth is 0.
                        if (length == 0) {
                            value = RosterSignatures.DEFAULT;
                        } else {
                            if (length > 2097152) {
                                throw new ParseException(
                                        "roster_signatures size " + length + " is greater than max 2097152");
                            }
                            final long oldLimit = input.limit();
                            final long startPosition = input.position();
                            try {
                                if (startPosition + length > oldLimit) {
                                    // protect against a malformed length that runs past the available data
                                    throw new BufferUnderflowException();
                                }
                                // For a 12-byte value starting at position 40 the limit becomes
                                // 52, so the nested parse sees only those bytes; it must finish
                                // exactly at 52 or the check below throws.
                                input.limit(startPosition + length);
                                value = RosterSignatures.PROTOBUF.parse(
                                        input, strictMode, maxDepth - 1);
                                if (startPosition + length != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Restored in finally so the caller's limit survives a failing
                                // nested parse.
                                input.limit(oldLimit);
                            }
                        }
                        temp_roster_signatures = value;
                    }
                    default -> {
                        // Unknown field, based on strictMode we either throw an exception to fail the parsing or we
                        // skip the unknown field.
                        final int wireType = tag & 7;
                        // corner case where field is zero
                        if (field == 0) {
                            // Tags 0 through 7 all decode to field 0, which protobuf does not
                            // allow.
                            throw new IOException(
                                    "Bad protobuf encoding. We read a field value of " + field);
                        }
                        if (wireType > 5) {
                            // we can't know the size of the field so we throw
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        }
                        // Only field numbers the schema lacks can be skipped, and only when
                        // strictMode is false; a known field with the wrong wire type gets the Bad
                        // tag error.
                        if (f == null) {
                            if (strictMode) {
                                throw new UnknownFieldException(field);
                            } else {
                                // we can skip this field safely
                                ProtoParserTools.skipField(
                                        input,
                                        ProtoConstants.get(wireType),
                                        2097152L);
                            }
                        } else {
                            throw new IOException(
                                    "Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
                        }
                    }
                }
            }
            return new LedgerId(temp_ledger_id, temp_round, temp_ledger_signature, temp_roster_signatures);
        } catch (Exception anyException) {
            // IOExceptions and buffer exceptions thrown above are wrapped so callers see only
            // ParseException.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            }
            throw new ParseException(anyException);
        }
    }

    /**
     * roster_signatures goes through RosterSignatures.PROTOBUF, the same codec parse uses for
     * field 4.
     */
    @Override
    public void write(@NonNull final LedgerId data, @NonNull final WritableSequentialData out) throws IOException {
        ProtoWriterTools.writeBytes(out, LedgerIdSchema.LEDGER_ID, data.ledgerId(), true);
        ProtoWriterTools.writeLong(out, LedgerIdSchema.ROUND, data.round(), true);
        ProtoWriterTools.writeBytes(out, LedgerIdSchema.LEDGER_SIGNATURE, data.ledgerSignature(), true);
        ProtoWriterTools.writeMessage(
                out, LedgerIdSchema.ROSTER_SIGNATURES, data.rosterSignatures(), RosterSignatures.PROTOBUF);
    }

    /**
     * Returns the bytes one parse consumes as the change in position, leaving the input just past
     * the message.
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        final long startPosition = input.position();
        parse(input);
        final long endPosition = input.position();
        return (int) (endPosition - startPosition);
    }

    /**
     * Uses the record's own protobufSize, so nothing is parsed or written.
     */
    @Override
    public int measureRecord(final LedgerId data) {
        return data.protobufSize();
    }

    /**
     * Parses fully and compares with equals, so malformed input throws instead of returning false.
     */
    @Override
    public boolean fastEquals(@NonNull final LedgerId item, @NonNull final ReadableSequentialData input)
            throws ParseException {
        return item.equals(parse(input));
    }

    @Override
    public LedgerId getDefaultInstance() {
        return LedgerId.DEFAULT;
    }
}
