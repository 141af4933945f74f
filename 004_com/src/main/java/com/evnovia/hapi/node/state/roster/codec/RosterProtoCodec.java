/*
 * Converts a Roster, which holds only a repeated list of roster entries, to and from protobuf wire
 * format. parse collects each field-1 occurrence as a RosterEntry decoded by RosterEntry.PROTOBUF
 * inside a limit narrowed to its declared length, appends it in arrival order, and builds the
 * Roster when the input runs out. write emits the list as repeated nested messages, and measure
 * and fastEquals both run a full parse that advances the input.
 */
package com.evnovia.hapi.node.state.roster.codec;

import com.evnovia.hapi.node.state.roster.Roster;
import com.evnovia.hapi.node.state.roster.RosterEntry;
import com.evnovia.hapi.node.state.roster.schema.RosterSchema;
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
import java.util.Collections;
import java.util.List;

/**
 * Codec for the record {@link Roster}
 */
public final class RosterProtoCodec implements Codec<Roster> {
    /**
     * Empty input gives a Roster with an empty entry list.
     */
    @NonNull
    @Override
    public Roster parse(@NonNull final ReadableSequentialData input, final boolean strictMode, final int maxDepth)
            throws ParseException {
        // We must guard against going deeper into a poisoned data structure, so we track the remaining safe depth.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            List<RosterEntry> temp_roster_entries = Collections.emptyList();
            while (input.hasRemaining()) {
                final int tag;
                try {
                    // End of data while reading a tag ends the roster instead of failing it.
                    tag = input.readVarInt(false);
                } catch (EOFException eofException) {
                    break;
                }
                final int field = tag >>> 3;
                final FieldDefinition f = RosterSchema.getField(field);
                // Only tag 10, field 1 length-delimited, is recognized; field 1 with another wire
                // type reaches the default branch.
                switch (tag) {
                    case 10 -> {
                        RosterEntry value = null;
                        final int length = input.readVarInt(false);
                        // A zero-length entry is added as RosterEntry.DEFAULT without recursing,
                        // so it passes even at maxDepth 0.
                        if (length == 0) {
                            value = RosterEntry.DEFAULT;
                        } else {
                            // Entries longer than 2097152 bytes (2 MiB) are refused before any
                            // limit is changed.
                            if (length > 2097152) {
                                throw new ParseException(
                                        "roster_entries size " + length + " is greater than max 2097152");
                            }
                            final long oldLimit = input.limit();
                            final long startPosition = input.position();
                            try {
                                if (startPosition + length > oldLimit) {
                                    // protect against a malformed length that runs past the available data
                                    throw new BufferUnderflowException();
                                }
                                // Narrowing the limit confines the entry's parse to its declared
                                // bytes; for a 20-byte entry at position 5 the limit is 25, and
                                // the position must be 25 afterward.
                                input.limit(startPosition + length);
                                value = RosterEntry.PROTOBUF.parse(
                                        input, strictMode, maxDepth - 1);
                                if (startPosition + length != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Restored in finally so the caller's limit is kept whether or not
                                // the entry parses.
                                input.limit(oldLimit);
                            }
                        }
                        // Checked before adding, so the list stops at 2097152 entries and the next
                        // entry fails the parse.
                        if (temp_roster_entries.size() >= 2097152) {
                            throw new ParseException(
                                    "roster_entries size %d is greater than max 2097152".formatted(temp_roster_entries.size()));
                        }
                        // addToList's return value replaces the list, which starts as the
                        // immutable Collections.emptyList().
                        temp_roster_entries = ProtoParserTools.addToList(temp_roster_entries, value);
                    }
                    default -> {
                        // Unknown field, based on strictMode we either throw an exception to fail the parsing or we
                        // skip the unknown field.
                        final int wireType = tag & 7;
                        // corner case where field is zero
                        if (field == 0) {
                            throw new IOException(
                                    "Bad protobuf encoding. We read a field value of " + field);
                        }
                        if (wireType > 5) {
                            // we can't know the size of the field so we throw
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        }
                        // Only field numbers RosterSchema does not define may be skipped, and only
                        // when strictMode is false.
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
            return new Roster(temp_roster_entries);
        } catch (Exception anyException) {
            // IOExceptions and buffer exceptions from above are wrapped so only ParseException
            // leaves parse.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            }
            throw new ParseException(anyException);
        }
    }

    @Override
    public void write(
            @NonNull final Roster data, @NonNull final WritableSequentialData out) throws IOException {
        // Entries go through RosterEntry.PROTOBUF, the same codec parse uses to read them back.
        ProtoWriterTools.writeMessageList(
                out, RosterSchema.ROSTER_ENTRIES, data.rosterEntries(), RosterEntry.PROTOBUF);
    }

    /**
     * Returns the bytes one parse consumes as the change in position.
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        final long startPosition = input.position();
        parse(input);
        final long endPosition = input.position();
        return (int) (endPosition - startPosition);
    }

    @Override
    public int measureRecord(final Roster data) {
        return data.protobufSize();
    }

    /**
     * Parses the whole roster and compares with equals, so malformed input throws rather than
     * returning false.
     */
    @Override
    public boolean fastEquals(@NonNull final Roster item, @NonNull final ReadableSequentialData input)
            throws ParseException {
        return item.equals(parse(input));
    }

    @Override
    public Roster getDefaultInstance() {
        return Roster.DEFAULT;
    }
}
