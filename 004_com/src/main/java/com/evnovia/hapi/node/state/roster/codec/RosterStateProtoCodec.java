/*
 * Converts RosterState records to and from protobuf binary form. The candidate roster hash is
 * field 1, and each RoundRosterPair is a repeated embedded message in field 2. parse consumes tags
 * until input is exhausted, decodes each embedded pair with RoundRosterPair.PROTOBUF within a
 * narrowed read limit, and builds the record from the collected values. write emits the same
 * fields in field order. measure and fastEquals reuse parse, so each decodes the full message.
 */
package com.evnovia.hapi.node.state.roster.codec;

import com.evnovia.hapi.node.state.roster.RosterState;
import com.evnovia.hapi.node.state.roster.RoundRosterPair;
import com.evnovia.hapi.node.state.roster.schema.RosterStateSchema;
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
import java.util.Collections;
import java.util.List;

public final class RosterStateProtoCodec implements Codec<RosterState> {
    /**
     * {@inheritDoc}
     */
    @NonNull
    @Override
    public RosterState parse(@NonNull final ReadableSequentialData input, final boolean strictMode, final int maxDepth) throws ParseException {
        // Nested pairs are parsed at maxDepth - 1, so a negative depth means the nesting allowed
        // by the caller is used up.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {

            // Defaults for fields missing from the input. A repeated field-1 entry replaces the
            // earlier hash, while field-2 entries accumulate.
            Bytes candidateRosterHash = Bytes.EMPTY;
            List<RoundRosterPair> roundRosterPairs = Collections.emptyList();

            while (input.hasRemaining()) {
                final int tag;
                try {
                    // Running out of bytes where a tag would begin ends the loop instead of
                    // failing.
                    tag = input.readVarInt(false);
                } catch (EOFException ex) {
                    break;
                }

                // The field number is the tag without its low three wire-type bits. Tag 10 is
                // field 1 with wire type 2 (length-delimited), the form both fields use.
                final int fieldNum = tag >>> 3;
                final FieldDefinition field = RosterStateSchema.getField(fieldNum);

                switch (tag) {
                    // field 1 (candidate_roster_hash), length-delimited
                    case 10 -> candidateRosterHash = ProtoParserTools.readBytes(input, 2097152L);
                    // field 2 (round_roster_pairs), length-delimited
                    case 18 -> {
                        final RoundRosterPair value;
                        // Byte length of this embedded pair. A zero length encodes a pair with all
                        // fields at their defaults, so RoundRosterPair.DEFAULT is used without
                        // parsing.
                        final int valueSize = input.readVarInt(false);
                        if (valueSize == 0) {
                            value = RoundRosterPair.DEFAULT;
                        } else {
                            if (valueSize > 2097152) {
                                throw new ParseException("round_roster_pairs size " + valueSize + " is greater than max 2097152");
                            }
                            // Narrowing the limit to startPos + valueSize confines the nested
                            // parse to this pair's bytes; position 40 with length 12 gives limit
                            // 52. The finally block restores the outer limit on every path.
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                // A declared length running past the available data is rejected
                                // before the limit is moved.
                                if (startPos + valueSize > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + valueSize);
                                value = RoundRosterPair.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                // Anything other than landing exactly on the pair's end means the
                                // length prefix and the content disagree.
                                if (startPos + valueSize != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        // Limits how many pairs one message may hold to 2097152.
                        if (roundRosterPairs.size() >= 2097152) {
                            throw new ParseException("round_roster_pairs size %d is greater than max 2097152".formatted(roundRosterPairs.size()));
                        }
                        // addToList returns the list to keep, so its result replaces the initial
                        // immutable empty list.
                        roundRosterPairs = ProtoParserTools.addToList(roundRosterPairs, value);
                    }
                    default -> {
                        final int wireType = tag & 7;
                        // Checked in order: field 0 and wire types above 5 are invalid protobuf
                        // encodings regardless of the schema.
                        if (fieldNum == 0) {
                            throw new IOException("Bad protobuf encoding. We read a field value of " + fieldNum);
                        } else if (wireType > 5) {
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        } else if (field == null) {
                            // A field number the schema does not define fails in strict mode.
                            // Otherwise its bytes are skipped according to its wire type, passing
                            // the same 2097152 cap.
                            if (strictMode) {
                                throw new UnknownFieldException(fieldNum);
                            } else {
                                ProtoParserTools.skipField(input,ProtoConstants.get(wireType), 2097152L);
                            }
                        } else {
                            // The schema knows this field number, so the tag reached default only
                            // because its wire type differs from the expected one.
                            throw new IOException("Bad tag [" + tag + "], field [" + fieldNum + "] wireType [" + wireType +"]");
                        }
                    }
                }
            }

            // Build the final object
            return new RosterState(
                candidateRosterHash,
                roundRosterPairs);
        } catch (final Exception anyException) {
            // Existing ParseExceptions are rethrown as is; others, such as the
            // BufferUnderflowException or IOException thrown above, are wrapped.
            if (anyException instanceof ParseException pe) throw pe;
            throw new ParseException(anyException);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void write(@NonNull final RosterState data, @NonNull final WritableSequentialData out) throws IOException {
        // skipDefault leaves out an empty candidate hash entirely, which parse reads back as
        // Bytes.EMPTY.
        ProtoWriterTools.writeBytes(out, RosterStateSchema.CANDIDATE_ROSTER_HASH, data.candidateRosterHash(), /*skipDefault*/ true);
        // Writes one field-2 entry per pair, in list order, matching how parse appends them.
        ProtoWriterTools.writeMessageList(out, RosterStateSchema.ROUND_ROSTER_PAIRS, data.roundRosterPairs(), RoundRosterPair.PROTOBUF);
    }

    /**
     * {@inheritDoc}
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        // Measures the encoded length by parsing from the current position and subtracting; the
        // input is left just past the message.
        final long startPos = input.position();
        this.parse(input);
        return (int)(input.position() - startPos);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int measureRecord(RosterState data) {
        // The size comes from the record itself rather than from encoding it.
        return data.protobufSize();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean fastEquals(@NonNull final RosterState item, @NonNull final ReadableSequentialData input) throws ParseException {
        // Full decode followed by equals.
        return item.equals(this.parse(input));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public RosterState getDefaultInstance() {
        return RosterState.DEFAULT;
    }
}
