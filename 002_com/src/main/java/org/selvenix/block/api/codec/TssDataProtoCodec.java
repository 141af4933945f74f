/*
 * Reads and writes the protobuf wire form of TssData, which has two byte fields, a nested
 * TssRoster message and a 64-bit block number. parse starts from default values and overwrites a
 * field each time its tag appears. The nested roster is parsed by its own codec inside a
 * temporarily narrowed input limit, and unrecognised tags go to defaultCase to be rejected, stored
 * or skipped. The two write methods emit fields 1 to 4 in order and then any stored unknown
 * fields. measure and fastEquals both work by running a full parse, and the static capacity hint
 * is shared by every parse call.
 */
package org.selvenix.block.api.codec;

import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.ProtoArrayWriterTools;
import com.evnovia.pbj.runtime.ProtoConstants;
import com.evnovia.pbj.runtime.ProtoParserTools;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.io.ReadableSequentialData;
import com.evnovia.pbj.runtime.io.WritableSequentialData;
import com.evnovia.pbj.runtime.io.buffer.Bytes;
import com.evnovia.pbj.runtime.io.stream.EOFException;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.io.IOException;
import java.nio.BufferOverflowException;
import java.nio.BufferUnderflowException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.selvenix.block.api.TssData;
import org.selvenix.block.api.TssRoster;
import org.selvenix.block.api.schema.TssDataSchema;

/**
 * Protobuf Codec for TssData model object. Generated based on protobuf schema.
 */
public final class TssDataProtoCodec implements Codec<TssData> {
    /**
     * Initial capacity of the unknown fields list; grows to the largest count seen so far.
     */
    private static int initialSizeOfUnknownFieldsArray = 1;

    /**
     * {@inheritDoc}
     */
    @NonNull
    @Override
    public TssData parse(
            @NonNull final ReadableSequentialData input,
            final boolean strictMode,
            final boolean parseUnknownFields,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        // Nested parses receive maxDepth - 1, so a roster nested beyond the limit fails here.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // A field whose tag never appears keeps these defaults, and currentRoster stays null.
            Bytes ledgerId = Bytes.EMPTY;
            Bytes wrapsVerificationKey = Bytes.EMPTY;
            TssRoster currentRoster = null;
            long validFromBlock = 0L;

            List<UnknownField> unknownFields = null;

            while (input.hasRemaining()) {
                // Terminate the loop cleanly when the end of the input is reached
                // while reading the next tag.
                final int tag;
                try {
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    break;
                }

                final int field = tag >>> 3;
                final FieldDefinition f = TssDataSchema.getField(field);

                // Tags 10, 18 and 26 are fields 1 to 3 with wire type 2 (length-delimited). Tag 32
                // is field 4 with wire type 0 (varint). A known field with any other wire type
                // fails in defaultCase.
                switch (tag) {
                    case 10 -> {
                        // The byte fields are length-prefixed and read with maxSize as their
                        // limit. A repeated tag replaces the earlier value.
                        final Bytes value = ProtoParserTools.readBytes(input, maxSize);
                        ledgerId = value;
                    }
                    case 18 -> {
                        final Bytes value = ProtoParserTools.readBytes(input, maxSize);
                        wrapsVerificationKey = value;
                    }
                    case 26 -> {
                        // The varint length of the nested roster comes right after the tag.
                        final int messageLength = input.readVarInt(false);
                        final TssRoster value;
                        // A zero-length roster becomes the shared default instance instead of
                        // staying null.
                        if (messageLength == 0) {
                            value = TssRoster.DEFAULT;
                        } else {
                            // The declared length is rejected when it is above maxSize, before any
                            // of the nested bytes are read.
                            if (messageLength > maxSize) {
                                throw new ParseException(
                                        "current_roster size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // The roster may not run past the current limit. The resulting
                                // buffer exception becomes a ParseException in the outer catch.
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                // The narrowed limit makes the nested parser stop at the end of
                                // the roster bytes.
                                input.limit(startPos + messageLength);
                                // fail if data length != bytes consumed
                                value = TssRoster.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                // The roster parser must consume exactly the declared length, or
                                // the parse fails.
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // The caller's limit is restored even when the nested parse
                                // throws.
                                input.limit(limitBefore);
                            }
                        }
                        currentRoster = value;
                    }
                    case 32 -> {
                        // Field 4 is read as an unsigned 64-bit varint into a long.
                        final long value = ProtoParserTools.readUint64(input);
                        validFromBlock = value;
                    }
                    // defaultCase may allocate the list, so its result is always assigned back.
                    default -> // Note: in strict mode we always fail when encountering an unknown field. In
                        // non-strict mode we store the value if requested. Otherwise, we skip it.
                        unknownFields = defaultCase(
                                tag, field, f, strictMode, parseUnknownFields, unknownFields, input, maxSize);
                }
            }

            if (unknownFields != null) {
                // Unknown fields are stored in sorted order, and the shared capacity hint grows to
                // the largest count seen.
                Collections.sort(unknownFields); // sort fields canonically order
                initialSizeOfUnknownFieldsArray =
                        Math.max(initialSizeOfUnknownFieldsArray, unknownFields.size());
            }

            // unknownFields is null when no unknown field was stored.
            return new TssData(ledgerId, wrapsVerificationKey, currentRoster, validFromBlock, unknownFields);
        } catch (Exception anyException) {
            // re-throw parse exceptions as they are and wrap any other exception as ParseException
            if (anyException instanceof ParseException parseException) {
                // Parse exceptions are rethrown unchanged, and every other exception is wrapped.
                throw parseException;
            }
            throw new ParseException(anyException);
        }
    }

    /**
     * Handles tags that no case matched. It returns the list of unknown fields, which is created
     * lazily and may be a new object.
     */
    private List<UnknownField> defaultCase(
            int tag,
            int field,
            FieldDefinition f,
            boolean strictMode,
            boolean parseUnknownFields,
            List<UnknownField> unknownFields,
            ReadableSequentialData input,
            int maxSize)
            throws ParseException, IOException {
        // need to mask out just the last three bits to get the wire type
        final int wireType = tag & 7;
        // Field 0 and wire types above 5 are rejected as malformed, whatever the mode.
        if (field == 0) {
            // Invalid Field ZERO found during parsing protobuf
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        } else if (wireType > 5) {
            // Invalid field wire type out of range
            throw new IOException("Cannot understand wire_type of " + wireType);
        } else {
            // Unknown field
            if (f == null) {
                // In strict mode an unknown field number always fails.
                if (strictMode) {
                    throw new UnknownFieldException(field);
                } else if (parseUnknownFields) {
                    // The first stored unknown field creates the list, sized from the shared hint.
                    if (unknownFields == null) {
                        // We haven't encountered any unknown fields yet
                        // in parsing this object, so we create a new list
                        // to hold them.
                        unknownFields = new ArrayList<>(initialSizeOfUnknownFieldsArray);
                    }
                    // Non-strict mode - we extract the value and return it
                    unknownFields.add(new UnknownField(
                            field,
                            ProtoConstants.get(wireType),
                            ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
                } else {
                    // Non-strict mode - we skip the field
                    ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
                }
                // A skipped field leaves the list unchanged and possibly null.
                return unknownFields;
            } else {
                // A known field number that arrives with the wrong wire type fails. For example,
                // tag 33 is field 4 with wire type 1 instead of the varint the field uses.
                throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
            }
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void write(@NonNull final TssData data, @NonNull final WritableSequentialData out) throws IOException {
        // Fields are written in field-number order from 1 to 4, and the stored unknown fields
        // follow them.
        ProtoWriterTools.writeBytes(out, TssDataSchema.LEDGER_ID, data.ledgerId(), true);
        ProtoWriterTools.writeBytes(out, TssDataSchema.WRAPS_VERIFICATION_KEY, data.wrapsVerificationKey(), true);
        ProtoWriterTools.writeMessage(out, TssDataSchema.CURRENT_ROSTER, data.currentRoster(), TssRoster.PROTOBUF);
        ProtoWriterTools.writeLong(out, TssDataSchema.VALID_FROM_BLOCK, data.validFromBlock(), true);
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // The tag is rebuilt from the field number and the wire type's ordinal. For
                // example, field 5 with ordinal 0 gives 40.
                final int tag = (uf.field() << 3) | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int write(@NonNull final TssData data, @NonNull final byte[] output, final int startOffset) {
        // Each helper returns the bytes it wrote, and the method returns the total written from
        // startOffset.
        int offset = startOffset;
        offset += ProtoArrayWriterTools.writeBytes(output, offset, TssDataSchema.LEDGER_ID, data.ledgerId(), true);
        offset += ProtoArrayWriterTools.writeBytes(
                output, offset, TssDataSchema.WRAPS_VERIFICATION_KEY, data.wrapsVerificationKey(), true);
        offset += ProtoArrayWriterTools.writeMessage(
                output, offset, TssDataSchema.CURRENT_ROSTER, data.currentRoster(), TssRoster.PROTOBUF);
        offset += ProtoArrayWriterTools.writeInt64(output, offset, TssDataSchema.VALID_FROM_BLOCK, data.validFromBlock(), true);
        // Unknown fields are written after field 4, in the order the list holds them.
        for (UnknownField uf : data.getUnknownFields()) {
            int tag = (uf.field() << 3) | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }
        return offset - startOffset;
    }

    /**
     * {@inheritDoc}
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        // Parsing moves the position past the whole message, and the distance it moved is the
        // size.
        final long start = input.position();
        parse(input);
        final long end = input.position();
        return (int) (end - start);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int measureRecord(TssData data) {
        // The size comes from the model object's own calculation.
        return data.protobufSize();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean fastEquals(@NonNull TssData item, @NonNull ReadableSequentialData input) throws ParseException {
        // The input is consumed by a full parse before the comparison.
        return item.equals(parse(input));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public TssData getDefaultInstance() {
        return TssData.DEFAULT;
    }
}
