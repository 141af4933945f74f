/*
 * Reads and writes ThrottleDefinitions in protobuf wire format, where the one known field is a
 * repeated ThrottleBucket message. parse walks the tags, fences each bucket's bytes with the input
 * limit and hands them to ThrottleBucket.PROTOBUF, which parses that bucket's groups one depth
 * lower. Unknown fields are rejected, kept or skipped depending on the mode flags, and write puts
 * kept ones back after the buckets. Every parse call shares a static sizing hint for the
 * unknown-field list.
 */
package com.evnovia.hapi.node.transaction.codec;

import com.evnovia.hapi.node.transaction.ThrottleBucket;
import com.evnovia.hapi.node.transaction.ThrottleDefinitions;
import com.evnovia.hapi.node.transaction.schema.ThrottleDefinitionsSchema;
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

/** Protobuf codec for the {@link ThrottleDefinitions} object. */
public final class ThrottleDefinitionsProtoCodec extends Codec<ThrottleDefinitions> {
    /** Static, cached value indicating the initial size of the unknown fields list the first time we deserialize. */
    private static int $initialSizeOfUnknownFieldsArray = 1;
    // ==================================================================================================================
    // Codec Methods

    @Override
    @NonNull
    public ThrottleDefinitions parse(
            @NonNull ReadableSequentialData input,
            final boolean strictMode,
            final boolean parseUnknownFields,
            final int maxDepth)
            throws ParseException {
        // This check runs before any read; each bucket is parsed with maxDepth - 1, so nesting
        // past the allowed depth fails here instead of recursing further.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // initialize values to parse into
            List<ThrottleBucket> throttleBuckets = Collections.emptyList();
            // No unknown-field list is created unless a field is kept, and an input with no field
            // 1 yields an empty bucket list.
            List<UnknownField> $unknownFields = null;
            // start looping over the stream to parse
            while (input.hasRemaining()) {
                // read the next varint and decode the field number and wire type
                int tag;
                try {
                    // Running out of bytes while reading a tag ends the loop, and the message is
                    // built from the buckets read so far.
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    break;
                }
                // Tag 10 splits into field 1 (10 >>> 3) and wire type 2 (10 & 7), which is the
                // length-delimited type the bucket case expects.
                final int field = tag >>> 3;
                final FieldDefinition fieldDefinition = ThrottleDefinitionsSchema.getField(field);
                // Only the exact tag 10 reaches the bucket case; field 1 with any other wire type,
                // such as tag 8, goes to default and is rejected as a bad tag because the schema
                // knows field 1.
                switch (tag) {
                    case 10 -> {
                        // field #1: throttle_buckets
                        final ThrottleBucket value;
                        // This varint is the byte length of the encoded bucket that follows.
                        final var messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            // An empty bucket is stored as the shared DEFAULT, and the limit is
                            // left unchanged.
                            value = ThrottleBucket.DEFAULT;
                        } else {
                            // Lengths over 2097152 bytes are refused before any limit change.
                            if (messageLength > 2097152) { // 2MB
                                throw new ParseException("throttleBuckets size " + messageLength
                                        + " is greater than max 2097152");
                            }
                            // The limit is set to startPos + messageLength so the bucket parser
                            // cannot read into the following fields; with startPos 40 and length
                            // 12, it sees only bytes 40 to 51.
                            final var limitBefore = input.limit();
                            final var startPos = input.position();
                            try {
                                // The length is checked against the limit saved above, so a length
                                // pointing past the available bytes fails instead of widening the
                                // limit.
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = ThrottleBucket.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1);
                                // The position must land exactly on the bucket's end, because
                                // ending short of it means the declared length and the encoded
                                // bucket disagree.
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException(); // a sub message's parse did not end at its
                                    // boundary
                                }
                            } finally {
                                // The outer limit is restored on both success and failure.
                                input.limit(limitBefore);
                            }
                        }
                        // The bucket count is capped at 2097152 entries, checked before each add.
                        if (throttleBuckets.size() >= 2097152) { // 2MB
                            throw new ParseException("throttleBuckets size %d is greater than max 2097152"
                                    .formatted(throttleBuckets.size()));
                        }
                        // Buckets keep the order in which they appear in the input.
                        throttleBuckets = ProtoParserTools.addToList(throttleBuckets, value);
                    }
                    default -> {
                        // Parse the field value
                        final var wireType = tag & 7;
                        // Field number 0 and wire types 6 and 7 cannot appear in valid protobuf,
                        // so they fail before the schema lookup result is used.
                        if (field == 0) {
                            // Field number 0 is not valid protobuf, so report a parse error.
                            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                        } else if (wireType > 5) {
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        }
                        if (fieldDefinition == null) {
                            // it is an unknown field, so depending on our strict mode configuration we either throw an
                            // exception, or we collect or skip it.
                            if (strictMode) {
                                throw new UnknownFieldException(field);
                            } else if (parseUnknownFields) {
                                if ($unknownFields == null) {
                                    // The initial capacity reuses the largest unknown-field count
                                    // that any earlier parse of this type has kept.
                                    $unknownFields = new ArrayList<>($initialSizeOfUnknownFieldsArray);
                                }
                                // extractField reads past the value and keeps its bytes, so write
                                // can copy them back unchanged.
                                $unknownFields.add(new UnknownField(
                                        field,
                                        ProtoConstants.get(wireType),
                                        ProtoParserTools.extractField(
                                                input, ProtoConstants.get(wireType), 2097152L)));
                            } else {
                                // Skipping consumes the value so that the next tag read starts at
                                // the right byte.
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
                // Unknown fields are sorted with UnknownField's ordering, and the static hint is
                // raised, never lowered, to this message's count.
                Collections.sort($unknownFields);
                $initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }
            return new ThrottleDefinitions(throttleBuckets, $unknownFields);
        } catch (Exception anyException) {
            // Only ParseException leaves this method: it is rethrown as is, and anything else,
            // such as the IOExceptions above, is wrapped.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            }
            throw new ParseException(anyException);
        }
    }

    /** {@inheritDoc} */
    @Override
    public void write(@NonNull final ThrottleDefinitions data, @NonNull final WritableSequentialData out)
            throws IOException {
        // field #1: throttle_buckets
        ProtoWriterTools.writeMessageList(
                out, ThrottleDefinitionsSchema.THROTTLE_BUCKETS, data.throttleBuckets(), ThrottleBucket.PROTOBUF);

        // Unknown fields go after the buckets, each as a tag built from the field number and the
        // wire-type ordinal followed by its raw bytes; field 7 with ordinal 0 gives tag 56.
        if (!(data.getUnknownFields().isEmpty())) {
            data.getUnknownFields().forEach(uf -> {
                final int tag = uf.field() << 3 | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }
    }

    /**
     * Returns how many bytes one full parse consumes, leaving the input just past the message; the
     * long difference is cast to int.
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        final long start = input.position();
        parse(input);
        final long end = input.position();
        return (int) (end - start);
    }

    @Override
    public int measureRecord(final ThrottleDefinitions data) {
        // The size comes from the record's own computation, without encoding it.
        return data.protobufSize();
    }

    @Override
    public boolean fastEquals(@NonNull final ThrottleDefinitions item, @NonNull final ReadableSequentialData input)
            throws ParseException {
        // Equality is decided by parsing the whole input and calling equals.
        return item.equals(parse(input));
    }

    /** {@inheritDoc} */
    @Override
    public ThrottleDefinitions getDefaultInstance() {
        return ThrottleDefinitions.DEFAULT;
    }
}
