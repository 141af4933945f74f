/*
 * Reads and writes a CongestionLevelStarts record in protobuf wire form, as two repeated Timestamp
 * message fields: field 1 for generic level starts and field 2 for gas level starts. parse reads
 * tags in a loop and narrows the input's limit around each embedded message. It passes that
 * message to the Timestamp codec with one less depth and appends the result to the matching list.
 * Unknown fields are skipped, or rejected in strict mode, and every failure reaches the caller as
 * a ParseException. write emits field 1 then field 2, and measure, measureRecord and fastEquals
 * build on parse and on the record's protobufSize.
 */
package com.evnovia.hapi.node.state.congestion.codec;

import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.hapi.node.state.congestion.CongestionLevelStarts;
import com.evnovia.hapi.node.state.congestion.schema.CongestionLevelStartsSchema;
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
 * Protobuf codec for CongestionLevelStarts
 */
public final class CongestionLevelStartsProtoCodec implements Codec<CongestionLevelStarts> {
    @Override
    @NonNull
    public CongestionLevelStarts parse(@NonNull final ReadableSequentialData input, boolean strictMode, int maxDepth)
            throws ParseException {
        // A negative depth fails at once; each nested Timestamp parse receives maxDepth - 1, so
        // the limit shrinks by one per level of nesting.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Both lists start as the immutable empty list, so a field that never appears yields
            // an empty list, and each append must reassign the variable with the value addToList
            // returns.
            List<Timestamp> genericLevelStarts = Collections.emptyList();
            List<Timestamp> gasLevelStarts = Collections.emptyList();

            while (input.hasRemaining()) {
                final int tag;
                try {
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    // Running out of bytes while reading a tag ends the loop normally and returns
                    // whatever was collected so far.
                    break;
                }
                // A tag is the field number shifted left by 3 with the wire type in the low 3
                // bits.
                final var field = tag >>> 3;
                final FieldDefinition fieldDef = CongestionLevelStartsSchema.getField(field);
                // Matching on the whole tag means only the length-delimited wire type (2) reaches
                // the field cases: 0x0a is 1 << 3 | 2 = 10, and 0x12 is 2 << 3 | 2 = 18.
                switch (tag) {
                    case 0x0a: { // FIELD 1 - generic_level_starts
                        final int length = input.readVarInt(false);
                        final Timestamp value;
                        if (length == 0) {
                            // An empty embedded message still adds an element, the default
                            // Timestamp, to the list.
                            value = Timestamp.DEFAULT;
                        } else {
                            // Before we parse, make sure the length is within bounds
                            if (length > 2097152) {
                                throw new ParseException(
                                        "generic_level_starts size " + length + " is greater than max 2097152");
                            }
                            // Now we can parse the field value
                            final var oldLimit = input.limit();
                            final var bufferPosition = input.position();
                            try {
                                // For example, position 10 with length 6 needs a limit of at least
                                // 16; an outer limit of 14 fails here instead of reading into the
                                // following data.
                                if ((bufferPosition + length) > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                // Lowering the limit keeps the nested Timestamp parser from
                                // reading past this field's bytes; the finally block restores the
                                // outer limit afterwards.
                                input.limit(bufferPosition + length);
                                value = Timestamp.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                // If we did not read exactly the right number of bytes, fail
                                if ((bufferPosition + length) != input.position()) {
                                    // For example, position 10 and length 6 require the nested
                                    // parse to stop exactly at 16; stopping at 15 leaves bytes
                                    // unread and fails. This exception is later wrapped as a
                                    // ParseException.
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Return the limit back where it was, no matter what happened in the above
                                // code.
                                input.limit(oldLimit);
                            }
                        }
                        // Make sure the list does not grow beyond the maximum size
                        if (genericLevelStarts.size() >= 2097152) {
                            // The check runs before the append, so each list holds at most 2097152
                            // elements.
                            throw new ParseException("generic_level_starts size %d is greater than max 2097152"
                                    .formatted(genericLevelStarts.size()));
                        }
                        genericLevelStarts = ProtoParserTools.addToList(genericLevelStarts, value);
                        // Returns to the loop condition, so parsing continues until the input has
                        // no bytes left or a tag read reaches end of data.
                        continue;
                    }
                    case 0x12: { // FIELD 2 - gas_level_starts
                        final int length = input.readVarInt(false);
                        final Timestamp value;
                        if (length == 0) {
                            value = Timestamp.DEFAULT;
                        } else {
                            // Before we parse, make sure the length is within bounds
                            if (length > 2097152) {
                                throw new ParseException(
                                        "gas_level_starts size " + length + " is greater than max 2097152");
                            }
                            // Now we can parse the field value
                            final var oldLimit = input.limit();
                            final var bufferPosition = input.position();
                            try {
                                if ((bufferPosition + length) > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(bufferPosition + length);
                                value = Timestamp.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                // If we did not read exactly the right number of bytes, fail
                                if ((bufferPosition + length) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Return the limit back where it was, no matter what happened in the above
                                // code.
                                input.limit(oldLimit);
                            }
                        }
                        // Make sure the list does not grow beyond the maximum size
                        if (gasLevelStarts.size() >= 2097152) {
                            throw new ParseException("gas_level_starts size %d is greater than max 2097152"
                                    .formatted(gasLevelStarts.size()));
                        }
                        gasLevelStarts = ProtoParserTools.addToList(gasLevelStarts, value);
                        continue;
                    }
                    default: { // Unknown Tag Type
                        // Reached by any tag other than 0x0a or 0x12, including field 1 or 2 sent
                        // with a wire type other than 2.
                        final var wireType = tag & 7;
                        // First validate that this is either a valid field, or something we can ignore
                        if (field == 0) {
                            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                        }
                        if (wireType > 5) {
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        }
                        if (fieldDef == null) {
                            // Not part of our schema? Then we skip it.
                            if (strictMode) {
                                throw new UnknownFieldException(field);
                            }
                            // Skipped fields are discarded; the record is built without unknown
                            // fields.
                            ProtoParserTools.skipField(
                                    input, ProtoConstants.get(wireType), 2097152L);
                        } else {
                            // Tag is wrong, wireType is wrong, all we can do is throw.
                            throw new IOException(
                                    "Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
                        }
                    }
                }
            }

            // Uses the two-argument constructor, which turns a null list into an empty one and
            // stores no unknown fields.
            return new CongestionLevelStarts(genericLevelStarts, gasLevelStarts);
        } catch (final Exception anyException) {
            // This intentionally catches all exceptions.
            if (anyException instanceof ParseException p) {
                throw p;
            } else {
                // Any other exception, including the IOException and buffer exceptions thrown
                // above, is wrapped so callers handle only ParseException.
                throw new ParseException(anyException);
            }
        }
    }

    /**
     * Writes field 1 before field 2 in field-number order. Each list element goes out as a
     * separate entry under that field's schema definition.
     */
    @Override
    public void write(
            @NonNull final CongestionLevelStarts data, @NonNull final WritableSequentialData out)
            throws IOException {
        // FIELD 1 - generic_level_starts
        ProtoWriterTools.writeMessageList(
                out,
                CongestionLevelStartsSchema.GENERIC_LEVEL_STARTS,
                data.genericLevelStarts(),
                Timestamp.PROTOBUF);
        // FIELD 2 - gas_level_starts
        ProtoWriterTools.writeMessageList(
                out,
                CongestionLevelStartsSchema.GAS_LEVEL_STARTS,
                data.gasLevelStarts(),
                Timestamp.PROTOBUF);
    }

    /**
     * Returns the number of bytes one full parse consumes from the current position. The input is
     * left advanced past the message, not rewound.
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        final var startPos = input.position();
        parse(input);
        final var endPos = input.position();
        return (int) (endPos - startPos);
    }

    @Override
    public int measureRecord(CongestionLevelStarts data) {
        // Delegates to the record's protobufSize, which computes the size once and caches it on
        // the record.
        return data.protobufSize();
    }

    /** {@inheritDoc} */
    @Override
    public boolean fastEquals(
            @NonNull final CongestionLevelStarts item, @NonNull final ReadableSequentialData input)
            throws ParseException {
        // Parses the whole message and compares with equals, which looks only at the two lists, so
        // this is no cheaper than a full parse.
        return item.equals(parse(input));
    }

    /**
     * The default record is built from an empty builder, so both of its lists are empty.
     */
    @Override
    public CongestionLevelStarts getDefaultInstance() { return CongestionLevelStarts.DEFAULT; }
}
