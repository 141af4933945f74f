/*
 * Reads and writes ThrottleBucket values in protobuf wire format. parse loops over tags and
 * decodes a name string, a burst period varint and repeated nested ThrottleGroup messages. Each
 * nested message goes to ThrottleGroup.PROTOBUF with the input's limit narrowed to exactly that
 * message's bytes. Unknown fields are rejected, kept or skipped depending on the two mode flags,
 * and write emits the known fields followed by any kept unknown fields. measure and fastEquals
 * both run a full parse, and every parse call shares the static sizing hint below.
 */
package com.evnovia.hapi.node.transaction.codec;

import com.evnovia.hapi.node.transaction.ThrottleBucket;
import com.evnovia.hapi.node.transaction.ThrottleGroup;
import com.evnovia.hapi.node.transaction.schema.ThrottleBucketSchema;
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

/** Protobuf codec for the {@link ThrottleBucket} object. */
public final class ThrottleBucketProtoCodec extends Codec<ThrottleBucket> {
    /** Static, cached value indicating the initial size of the unknown fields list the first time we deserialize. */
    private static int $initialSizeOfUnknownFieldsArray = 1;
    // ==================================================================================================================
    // Codec Methods

    @Override
    @NonNull
    public ThrottleBucket parse(
            @NonNull ReadableSequentialData input,
            final boolean strictMode,
            final boolean parseUnknownFields,
            final int maxDepth)
            throws ParseException {
        // maxDepth drops by one for each nested message, so a negative value means the nesting is
        // deeper than the caller allowed; checking before any read stops recursion on deeply
        // nested input.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // initialize values to parse into
            String name = "";
            // Absent fields keep these values, so an empty input yields an empty name, a zero
            // period and no groups; the unknown-field list stays null until a field is actually
            // kept.
            long burstPeriodMs = 0L;
            List<ThrottleGroup> throttleGroups = Collections.emptyList();
            List<UnknownField> $unknownFields = null;
            // start looping over the stream to parse
            while (input.hasRemaining()) {
                // read the next varint and decode the field number and wire type
                int tag;
                try {
                    // An EOFException while reading a tag ends the loop, and the bucket is built
                    // from what was read so far.
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    break;
                }
                // The low three bits of a tag hold the wire type and the rest hold the field
                // number; for example, tag 26 is field 3 (26 >>> 3) with wire type 2 (26 & 7).
                final int field = tag >>> 3;
                final FieldDefinition fieldDefinition = ThrottleBucketSchema.getField(field);
                // Switching on the whole tag matches a field only together with its expected wire
                // type: 10 is field 1 length-delimited, 16 is field 2 varint and 26 is field 3
                // length-delimited.
                switch (tag) {
                    case 10 -> {
                        // field #1: name
                        final var value = ProtoParserTools.readString(input, 2097152L); // 2MB
                        // A repeated name field overwrites the earlier value, so the last
                        // occurrence wins.
                        name = value;
                    }
                    case 16 -> {
                        // field #2: burst_period_ms
                        final var value = ProtoParserTools.readUint64(input);
                        burstPeriodMs = value;
                    }
                    case 26 -> {
                        // field #3: throttle_groups
                        final ThrottleGroup value;
                        // This varint is the byte length of the encoded ThrottleGroup that
                        // follows.
                        final var messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            // A zero length encodes a group with every field at its default, so
                            // the shared DEFAULT instance is used and the limit is never touched.
                            value = ThrottleGroup.DEFAULT;
                        } else {
                            if (messageLength > 2097152) { // 2MB
                                throw new ParseException("throttleGroups size " + messageLength
                                        + " is greater than max 2097152");
                            }
                            // The outer limit and start position are saved so the child parser can
                            // be fenced to exactly messageLength bytes; for example, startPos 100
                            // and length 20 set the limit to 120.
                            final var limitBefore = input.limit();
                            final var startPos = input.position();
                            try {
                                // A length that runs past the current limit means the data is
                                // truncated or the length is corrupt, and this check fails before
                                // the limit could be widened.
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = ThrottleGroup.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1);
                                // The child must consume its whole slice; stopping at 115 when the
                                // end is 120 means the declared length and the encoded group
                                // disagree.
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException(); // a sub message's parse did not end at its
                                    // boundary
                                }
                            } finally {
                                // Restoring in finally hands the input back with its original
                                // limit whether the child parse succeeds or throws.
                                input.limit(limitBefore);
                            }
                        }
                        // Each occurrence of field 3 appends one group, and the list is capped at
                        // 2097152 entries, checked before each add.
                        if (throttleGroups.size() >= 2097152) { // 2MB
                            throw new ParseException("throttleGroups size %d is greater than max 2097152"
                                    .formatted(throttleGroups.size()));
                        }
                        // The list returned by addToList replaces the local one, which starts as
                        // the shared empty list.
                        throttleGroups = ProtoParserTools.addToList(throttleGroups, value);
                    }
                    default -> {
                        // Parse the field value
                        final var wireType = tag & 7;
                        // Any tag not matched above lands here, and field 0 and wire types 6 and 7
                        // are rejected before the schema lookup result is used.
                        if (field == 0) {
                            // Field number 0 is not valid protobuf, so report a parse error.
                            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                        } else if (wireType > 5) {
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        }
                        // A known field reaching this point carried an unexpected wire type; for
                        // example, tag 8 is field 1 as a varint, and the else branch below rejects
                        // it.
                        if (fieldDefinition == null) {
                            // it is an unknown field, so depending on our strict mode configuration we either throw an
                            // exception, or we collect or skip it.
                            if (strictMode) {
                                throw new UnknownFieldException(field);
                            } else if (parseUnknownFields) {
                                if ($unknownFields == null) {
                                    // The list is presized with the largest unknown-field count
                                    // that any earlier parse kept, to avoid regrowth.
                                    $unknownFields = new ArrayList<>($initialSizeOfUnknownFieldsArray);
                                }
                                $unknownFields.add(new UnknownField(
                                        field,
                                        ProtoConstants.get(wireType),
                                        ProtoParserTools.extractField(
                                                input, ProtoConstants.get(wireType), 2097152L)));
                            } else {
                                // Skipping still reads past the value, so the next readVarInt
                                // starts on a tag.
                                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2097152L);
                            }
                        } else {
                            // If we get here, the wire-type was wrong!
                            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType
                                    + "]");
                        }
                    }
                }
            }
            if ($unknownFields != null) {
                // Kept unknown fields are sorted by UnknownField's own ordering before being
                // stored.
                Collections.sort($unknownFields);
                // The static hint only grows, so later parses start with a list at least as large
                // as the biggest seen so far.
                $initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }
            return new ThrottleBucket(name, burstPeriodMs, throttleGroups, $unknownFields);
        } catch (Exception anyException) {
            // ParseExceptions pass through unchanged, and any other exception, such as the
            // IOExceptions and buffer exceptions above, is wrapped, so callers only ever see
            // ParseException.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            }
            throw new ParseException(anyException);
        }
    }

    /** {@inheritDoc} */
    @Override
    public void write(@NonNull final ThrottleBucket data, @NonNull final WritableSequentialData out)
            throws IOException {
        // field #1: name
        ProtoWriterTools.writeString(out, ThrottleBucketSchema.NAME, data.name(), true);

        // field #2: burst_period_ms
        ProtoWriterTools.writeLong(out, ThrottleBucketSchema.BURST_PERIOD_MS, data.burstPeriodMs(), true);

        // field #3: throttle_groups
        ProtoWriterTools.writeMessageList(
                out, ThrottleBucketSchema.THROTTLE_GROUPS, data.throttleGroups(), ThrottleGroup.PROTOBUF);

        // Known fields are written first in field-number order, and kept unknown fields follow
        // them.
        if (!(data.getUnknownFields().isEmpty())) {
            data.getUnknownFields().forEach(uf -> {
                // The tag is rebuilt from the field number and the wire-type constant's ordinal,
                // e.g. field 5 with ordinal 2 gives tag 42, and then the stored bytes are copied
                // verbatim; the round trip relies on that ordinal equalling the wire-type number
                // parse read.
                final int tag = uf.field() << 3 | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }
    }

    /**
     * Counts encoded bytes by parsing one whole message and returning how far the position moved,
     * which leaves the input positioned after the message.
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        final long start = input.position();
        parse(input);
        final long end = input.position();
        return (int) (end - start);
    }

    @Override
    public int measureRecord(final ThrottleBucket data) {
        // The size comes from the record itself, without encoding it.
        return data.protobufSize();
    }

    @Override
    public boolean fastEquals(@NonNull final ThrottleBucket item, @NonNull final ReadableSequentialData input)
            throws ParseException {
        // Runs a full parse and compares the result with equals, so it costs as much as parse.
        return item.equals(parse(input));
    }

    /** {@inheritDoc} */
    @Override
    public ThrottleBucket getDefaultInstance() {
        return ThrottleBucket.DEFAULT;
    }
}
