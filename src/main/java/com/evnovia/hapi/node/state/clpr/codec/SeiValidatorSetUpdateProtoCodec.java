/*
 * Converts SeiValidatorSetUpdate records to and from protobuf wire bytes. parseImpl reads tags
 * until the input ends. It hands each of the two length-delimited message fields to its nested
 * codec while the input limit is narrowed to that field's bytes. Every other tag goes to
 * defaultCase, which rejects it, skips it or keeps it as an unknown field. The two writeImpl
 * variants emit the same field sequence, one to a stream and one into an array, with known fields
 * first and kept unknown fields after. A static counter shared by every parse sizes the
 * unknown-field list from the largest count seen so far.
 */
package com.evnovia.hapi.node.state.clpr.codec;

import com.evnovia.hapi.node.state.clpr.SeiSignedHeader;
import com.evnovia.hapi.node.state.clpr.SeiValidatorSet;
import com.evnovia.hapi.node.state.clpr.SeiValidatorSetUpdate;
import com.evnovia.hapi.node.state.clpr.schema.SeiValidatorSetUpdateSchema;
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
import com.evnovia.pbj.runtime.io.stream.EOFException;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.io.IOException;
import java.nio.BufferOverflowException;
import java.nio.BufferUnderflowException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Protocol buffer codec for {@link SeiValidatorSetUpdate} messages.
 * <p>
 * This codec provides serialization and deserialization capabilities for the
 * SeiValidatorSetUpdate message type following the Protocol Buffers wire format.
 * The class is marked as final and cannot be extended.
 * </p>
 *
 * @see SeiValidatorSetUpdate
 * @see Codec
 */
public final class SeiValidatorSetUpdateProtoCodec extends Codec<SeiValidatorSetUpdate> {
    /**
     * This is used when creating the unknown fields list, as a reasonable initial size for the resulting array.
     * On first run, this value is 1 (we know nothing, so have to guess), but after that it is the max of all past and prior runs.
     */
    private static int $initialSizeOfUnknownFieldsArray = 1;

    /**
     * {@inheritDoc}
     */
    @NonNull
    @Override
    protected final SeiValidatorSetUpdate parseImpl(
            @NonNull final ReadableSequentialData input,
            final boolean strictMode,
            final boolean parseUnknownFields,
            final int maxDepth,
            final int maxSize) throws ParseException {
        // Each nested message is parsed with maxDepth - 1, so a chain of nested messages deeper
        // than the starting maxDepth stops here instead of recursing further.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Fields absent from the input stay null and reach the record constructor as null. The
            // unknown-field list is only created when the first kept unknown field arrives.
            SeiSignedHeader temp_signed_header = null;
            SeiValidatorSet temp_next_validator_set = null;
            List<UnknownField> $unknownFields = null;
            while (input.hasRemaining()) {
                int tag;
                try {
                    // Running out of input while reading the next tag ends the message normally.
                    // Running out inside a field value surfaces as an exception and is wrapped
                    // below.
                    tag = input.readVarInt(false);
                } catch (EOFException ignored) {
                    break;
                }

                // Field number is the tag without its lowest 3 bits
                final int field = tag >>> 3;
                final FieldDefinition f = SeiValidatorSetUpdateSchema.getField(field);
                // The switch matches the whole tag, field number and wire type together: 10 is
                // field 1 with wire type 2 (1 << 3 | 2) and 18 is field 2 with wire type 2. A
                // known field number arriving with another wire type therefore falls to the
                // default case.
                switch (tag) {
                    case 10 -> {
                        // signed_header (1) [ type: MESSAGE, repeated: false, optional: false, nullable: false]
                        if (strictMode && temp_signed_header != null) {
                            // Outside strict mode a repeated occurrence is accepted, and the later
                            // value replaces the earlier one.
                            throw new ParseException("A non-repeated signed_header encountered more than once");
                        }

                        // [START] Parse SeiSignedHeader data.
                        final int messageLength = input.readVarInt(false);
                        final SeiSignedHeader value;
                        // A zero-length body decodes as the default instance without calling the
                        // nested codec or touching the limit.
                        if (messageLength == 0) {
                            value = SeiSignedHeader.DEFAULT;
                        } else {
                            // The length is rejected before any body bytes are consumed, e.g. a
                            // 5000-byte header against maxSize 4096 fails here.
                            if (messageLength > maxSize) {
                                throw new ParseException("signed_header size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // A declared length that runs past the current limit cannot be
                                // satisfied and fails before the limit changes, e.g. start 100,
                                // length 50, limit 120.
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                // The nested parser loops until no input remains, so without this
                                // narrower limit it would read on into the following outer fields.
                                input.limit(startPos + messageLength);
                                value = SeiSignedHeader.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                // make sure we stopped at the right place, neither before nor after
                                if ((startPos + messageLength) != input.position()) {
                                    // Stopping short would leave part of the body to be read as
                                    // outer tags, so anything but an exact match fails.
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // reset to the original limit
                                input.limit(limitBefore);
                            }
                        }
                        temp_signed_header = value;
                        // [END] Parse SeiSignedHeader data.
                    }
                    // Same steps as signed_header, with SeiValidatorSet as the nested codec.
                    case 18 -> {
                        // next_validator_set (2) [ type: MESSAGE, repeated: false, optional: false, nullable: false]
                        if (strictMode && temp_next_validator_set != null) {
                            throw new ParseException("A non-repeated next_validator_set encountered more than once");
                        }

                        // [START] Parse SeiValidatorSet data.
                        final int messageLength = input.readVarInt(false);
                        final SeiValidatorSet value;
                        if (messageLength == 0) {
                            value = SeiValidatorSet.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("next_validator_set size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = SeiValidatorSet.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                // make sure we stopped at the right place, neither before nor after
                                if ((startPos + messageLength) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // reset to the original limit
                                input.limit(limitBefore);
                            }
                        }
                        temp_next_validator_set = value;
                        // [END] Parse SeiValidatorSet data.
                    }
                    // defaultCase may create the list, so its result must be reassigned here.
                    default -> $unknownFields = defaultCase(tag, field, f, strictMode, parseUnknownFields, $unknownFields, input, maxSize);
                }
            }
            if ($unknownFields != null) {
                // The kept unknown fields are sorted before being stored, so the writers emit them
                // in sorted order rather than input order.
                Collections.sort($unknownFields);
                // The static size hint only grows, e.g. after parses that kept 3 and then 1
                // unknown fields it stays 3.
                $initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }
            return new SeiValidatorSetUpdate(
                    temp_signed_header,
                    temp_next_validator_set,
                    $unknownFields
            );
        } catch (Exception anyException) {
            // Parse failures keep their own message, while IO, buffer and other runtime failures
            // are wrapped so callers see one checked exception type.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            } else {
                throw new ParseException(anyException);
            }
        }
    }

    /**
     * Handles a tag the switch did not match, taking the wire type from the low three bits. Field
     * number 0 and wire types above 5 are rejected as malformed. An unknown field number fails in
     * strict mode. Otherwise it is kept with its raw bytes when parseUnknownFields is set, or
     * skipped so the loop resumes at the next tag. A field the schema knows only arrives here with
     * an unexpected wire type, e.g. tag 8 is field 1 with wire type 0, and is rejected. The method
     * returns the possibly newly allocated list.
     */
    private List<UnknownField> defaultCase(
            final int tag,
            final int field,
            final FieldDefinition f,
            final boolean strictMode,
            final boolean parseUnknownFields,
            List<UnknownField> $unknownFields,
            final ReadableSequentialData input,
            final int maxSize) throws ParseException, IOException {
        // Wire Type is the last 3 bits
        final int wireType = tag & 7;
        if (field == 0) {
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        }
        if (wireType > 5) {
            throw new IOException("Cannot understand wire_type of " + wireType);
        }
        if (f == null) {
            if (strictMode) {
                throw new UnknownFieldException(field);
            }
            if (parseUnknownFields) {
                if ($unknownFields == null) {
                    $unknownFields = new ArrayList<>($initialSizeOfUnknownFieldsArray);
                }
                $unknownFields.add(new UnknownField(field, ProtoConstants.get(wireType),
                        ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
            } else {
                // skip this field
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
            }
        } else {
            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
        }
        return $unknownFields;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected final void writeImpl(
            @NonNull final SeiValidatorSetUpdate data,
            @NonNull final WritableSequentialData out)
            throws IOException {
        // Field 1 is written before field 2, the same order as the array writer, so both produce
        // identical bytes.
        ProtoWriterTools.writeMessage(out, SeiValidatorSetUpdateSchema.SIGNED_HEADER, data.signedHeader(), SeiSignedHeader.PROTOBUF);
        ProtoWriterTools.writeMessage(out, SeiValidatorSetUpdateSchema.NEXT_VALIDATOR_SET, data.nextValidatorSet(), SeiValidatorSet.PROTOBUF);
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // Each unknown field's tag is rebuilt from its number and wire type ordinal, e.g.
                // field 5 with ordinal 2 gives 42. The raw bytes kept at parse time are written
                // after it.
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
    protected final int writeImpl(
            @NonNull final SeiValidatorSetUpdate data,
            @NonNull final byte[] output,
            final int startOffset) {
        // Each helper returns the number of bytes it wrote, so offset moves past every field. The
        // result is the total length written, e.g. a start of 10 and an end of 47 gives 37.
        int offset = startOffset;
        offset += ProtoArrayWriterTools.writeMessage(output, offset, SeiValidatorSetUpdateSchema.SIGNED_HEADER, data.signedHeader(), SeiSignedHeader.PROTOBUF);
        offset += ProtoArrayWriterTools.writeMessage(output, offset, SeiValidatorSetUpdateSchema.NEXT_VALIDATOR_SET, data.nextValidatorSet(), SeiValidatorSet.PROTOBUF);
        for (UnknownField unknownField : data.getUnknownFields()) {
            final int tag = (unknownField.field() << 3) | unknownField.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += unknownField.bytes().writeTo(output, offset);
        }
        return offset - startOffset;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int measureRecord(SeiValidatorSetUpdate data) {
        // The size comes from the record's own protobufSize rather than from a trial write.
        return data.protobufSize();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public SeiValidatorSetUpdate getDefaultInstance() {
        // Returns the record type's shared DEFAULT constant rather than a new instance.
        return SeiValidatorSetUpdate.DEFAULT;
    }
}
