/*
 * Converts RoundRosterPair records to and from protobuf binary form, with the round number as
 * varint field 1 and the active roster hash as length-delimited field 2. parse reads tags until
 * input runs out and keeps the last value seen for each field. write emits both fields, skipping
 * defaults. The class declares no fields, so parse and write depend only on their arguments.
 */
package com.evnovia.hapi.node.state.roster.codec;

import com.evnovia.hapi.node.state.roster.RoundRosterPair;
import com.evnovia.hapi.node.state.roster.schema.RoundRosterPairSchema;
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

public final class RoundRosterPairProtoCodec implements Codec<RoundRosterPair> {
    /**
     * {@inheritDoc}
     */
    @NonNull
    @Override
    public RoundRosterPair parse(@NonNull final ReadableSequentialData input, final boolean strictMode, final int maxDepth) throws ParseException {
        // This message has no embedded messages, so maxDepth is only checked here and never passed
        // on.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {

            // A missing field keeps its default: round 0 and an empty hash.
            long roundNumber = 0L;
            Bytes activeRosterHash = Bytes.EMPTY;

            while (input.hasRemaining()) {
                final int tag;
                try {
                    // End of stream at a tag boundary ends the message.
                    tag = input.readVarInt(false);
                } catch (EOFException ex) {
                    break;
                }

                // Tag 8 is field 1 with wire type 0 (varint), and tag 18 is field 2 with wire type
                // 2; any other tag goes to default.
                final int fieldNum = tag >>> 3;
                final FieldDefinition field = RoundRosterPairSchema.getField(fieldNum);

                switch (tag) {
                    // field 1 (round_number), varint
                    case 8 -> roundNumber = ProtoParserTools.readUint64(input);
                    // field 2 (active_roster_hash), length-delimited
                    case 18 -> activeRosterHash = ProtoParserTools.readBytes(input, 2097152L);
                    default -> {
                        final int wireType = tag & 7;
                        // Field 0 and wire types 6 and 7 have no meaning in protobuf and are
                        // rejected before the schema lookup result is used.
                        if (fieldNum == 0) {
                            throw new IOException("Bad protobuf encoding. We read a field value of " + fieldNum);
                        } else if (wireType > 5) {
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        } else if (field == null) {
                            // Unknown field numbers fail in strict mode and are otherwise skipped
                            // using their wire type.
                            if (strictMode) {
                                throw new UnknownFieldException(fieldNum);
                            } else {
                                ProtoParserTools.skipField(input,ProtoConstants.get(wireType), 2097152L);
                            }
                        } else {
                            // A known field number arrived with a wire type other than the one
                            // matched above.
                            throw new IOException("Bad tag [" + tag + "], field [" + fieldNum + "] wireType [" + wireType +"]");
                        }
                    }
                }
            }

            // Build the final object
            return new RoundRosterPair(
                roundNumber,
                activeRosterHash);
        } catch (final Exception anyException) {
            // Keeps ParseException as is and wraps any other exception, so callers handle a single
            // type.
            if (anyException instanceof ParseException pe) throw pe;
            throw new ParseException(anyException);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void write(@NonNull final RoundRosterPair data, @NonNull final WritableSequentialData out) throws IOException {
        // With skipDefault, round 0 and an empty hash are omitted, so a default pair writes zero
        // bytes. RosterStateProtoCodec maps that zero-length entry back to
        // RoundRosterPair.DEFAULT.
        ProtoWriterTools.writeLong(out, RoundRosterPairSchema.ROUND_NUMBER, data.roundNumber(), /*skipDefault*/ true);
        ProtoWriterTools.writeBytes(out, RoundRosterPairSchema.ACTIVE_ROSTER_HASH, data.activeRosterHash(), /*skipDefault*/ true);
    }

    /**
     * {@inheritDoc}
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        // Byte length of one encoded pair, found by parsing from the current position and leaving
        // input after it.
        final long startPos = input.position();
        this.parse(input);
        return (int)(input.position() - startPos);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int measureRecord(RoundRosterPair data) {
        // Delegates to the record's own size computation.
        return data.protobufSize();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean fastEquals(@NonNull final RoundRosterPair item, @NonNull final ReadableSequentialData input) throws ParseException {
        // Decodes fully and compares with equals.
        return item.equals(this.parse(input));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public RoundRosterPair getDefaultInstance() {
        return RoundRosterPair.DEFAULT;
    }
}
