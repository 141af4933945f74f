/*
 * Decodes and encodes a Roster in protobuf wire format, where the only known field is a repeated
 * list of RosterEntry messages. parse reads tags until the input ends. It parses each
 * length-delimited entry through RosterEntry.PROTOBUF within a narrowed limit and keeps, skips or
 * rejects unknown fields depending on the two flags. write emits the entries through the same
 * entry codec and then replays the kept unknown fields.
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
import com.evnovia.pbj.runtime.UnknownField;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.io.ReadableSequentialData;
import com.evnovia.pbj.runtime.io.WritableSequentialData;
import com.evnovia.pbj.runtime.io.stream.EOFException;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.io.IOException;
import java.nio.BufferOverflowException;
import java.nio.BufferUnderflowException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class RosterProtoCodec extends Codec<Roster> {
    /**
     * Shared by every parse of this class: the unknown-field list starts at this capacity, which
     * grows to the largest count seen so far.
     */
    @SuppressWarnings("UnnecessaryDefault")
    private static int $initialSizeOfUnknownFieldsArray = 1;

    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    public Roster parse(
            @NonNull final ReadableSequentialData input,
            final boolean strictMode,
            final boolean parseUnknownFields,
            final int maxDepth)
            throws ParseException {
        // Each entry is parsed with maxDepth - 1, so the depth budget shrinks by one per level of
        // nesting.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // initialise to defaults
            List<RosterEntry> temp_roster_entries = Collections.emptyList();
            // Allocated only when the first unknown field is kept.
            List<UnknownField> $unknownFields = null;

            while (input.hasRemaining()) {
                int tag;
                try {
                    tag = input.readVarInt(false);
                } catch (EOFException ignored) {
                    /* When we throw EOFException, we have read to the end of the input stream, and we are done
                     * parsing. */
                    break;
                }

                // The field number sits above the three wire-type bits, and the schema lookup is
                // used only in the default branch.
                final int field = tag >>> 3;
                final FieldDefinition f = RosterSchema.getField(field);
                switch (tag) {
                    // 0xA is 10 = 1 << 3 | 2, field 1 with length-delimited wire type 2; field 1
                    // with any other wire type drops to default.
                    case 0xA -> {
                        /* field 1 of type MESSAGE -- roster_entries */
                        final RosterEntry value;
                        final int messageLength = input.readVarInt(false);
                        // An empty embedded message becomes the shared default entry, with no
                        // limit change needed.
                        if (messageLength == 0) {
                            value = RosterEntry.DEFAULT;
                        } else {
                            if (messageLength > 2097152) {
                                throw new ParseException("roster_entries size " + messageLength
                                        + " is greater than max 2097152");
                            }
                            // The outer limit is saved and put back in the finally block, so the
                            // loop continues with its own bounds.
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // Rejects a length that runs past the current limit; e.g. position
                                // 50, length 40 and limit 80 fail, since 90 exceeds 80.
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                // Confines RosterEntry.PROTOBUF to this entry's bytes, so it
                                // cannot consume the next entry.
                                input.limit(startPos + messageLength);
                                value = RosterEntry.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1);
                                // The entry parser must consume exactly messageLength bytes,
                                // ending at startPos + messageLength.
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        // Checked before appending, so at most 2097152 entries are accepted.
                        if (temp_roster_entries.size() >= 2097152) {
                            throw new ParseException("roster_entries size %d is greater than max 2097152"
                                    .formatted(temp_roster_entries.size()));
                        }
                        // The returned list is kept, because the initial unmodifiable empty list
                        // cannot be added to in place.
                        temp_roster_entries = ProtoParserTools.addToList(temp_roster_entries, value);
                    }
                    default -> {
                        final int wireType = tag & 7;
                        /* Field number 0 is not valid in protobuf, so the data is rejected. */
                        if (field == 0) {
                            throw new IOException(
                                    "Bad protobuf encoding. We read a field value of " + field);
                        }
                        // if wireType is bigger than 5, it means we have a bad wire type, the data is corrupt!
                        if (wireType > 5) {
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        }
                        // A known field number that reaches default carries an unexpected wire
                        // type and falls to the exception below.
                        if (f == null) {
                            // we don't recognize this field number
                            if (strictMode) {
                                throw new UnknownFieldException(field);
                            } else if (parseUnknownFields) {
                                if ($unknownFields == null) {
                                    $unknownFields = new ArrayList<>($initialSizeOfUnknownFieldsArray);
                                }
                                $unknownFields.add(new UnknownField(
                                        field,
                                        ProtoConstants.get(wireType),
                                        ProtoParserTools.extractField(
                                                input, ProtoConstants.get(wireType), 2097152L)));
                            } else {
                                // The field is consumed and dropped, so it is lost on a later
                                // write.
                                ProtoParserTools.skipField(
                                        input, ProtoConstants.get(wireType), 2097152L);
                            }
                        } else {
                            // E.g. tag 0x8 is field 1 as a varint; field 1 is known, but only 0xA
                            // is handled.
                            throw new IOException(
                                    "Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
                        }
                    }
                        // end default
                }
                // end switch
            }

            // sort the unknown fields, they come unordered but we need ordered for comparisons in .equal() and so
            // forth
            if ($unknownFields != null) {
                Collections.sort($unknownFields);
                // update the size so it is better for the next time (without this we can have new problems with huge
                // arrays being allocated every time because they are not sized right)
                $initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }
            // build result
            return new Roster(temp_roster_entries, $unknownFields);

        } catch (final Exception anyException) {
            // The entry codec's ParseException passes through unchanged, while other exceptions
            // are wrapped.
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
    public void write(@NonNull final Roster data, @NonNull final WritableSequentialData out) throws IOException {
        // Entries are written through RosterEntry.PROTOBUF, the same codec parse reads them with.
        ProtoWriterTools.writeMessageList(out, RosterSchema.ROSTER_ENTRIES, data.rosterEntries(), RosterEntry.PROTOBUF);

        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // Rebuilds the tag from field number and wire type; e.g. field 3 with ordinal 0
                // gives 24.
                final int tag = uf.field() << 3 | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }
    }

    /**
     * {@inheritDoc}
     * @return the measured size of the record
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        // Returns how many bytes one parse consumed, leaving the input just after the record.
        final long start = input.position();
        parse(input);
        final long end = input.position();
        return (int) (end - start);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int measureRecord(Roster data) {
        return data.protobufSize();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean fastEquals(@NonNull final Roster item, @NonNull final ReadableSequentialData input)
            throws ParseException {
        // Requires a full parse of the input before equals runs.
        return item.equals(parse(input));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Roster getDefaultInstance() {
        return Roster.DEFAULT;
    }
}
