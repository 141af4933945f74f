/*
 * Reads and writes WrapsMessageDetails in protobuf wire format, either through a sequential stream
 * or into a byte array, and takes its size from the record's own protobufSize. parseImpl loops
 * over tags and handles the three known tags itself. Every other tag goes to defaultCase, which
 * rejects the field, keeps it, or skips it. Kept unknown fields are sorted and stored in the
 * record, and both writeImpl variants emit them after the known fields. A static counter, shared
 * by all parses, sets the starting capacity of later unknown-field lists.
 */
package com.evnovia.hapi.node.state.history.codec;

import com.evnovia.hapi.node.state.history.WrapsMessageDetails;
import com.evnovia.hapi.node.state.history.schema.WrapsMessageDetailsSchema;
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
import edu.umd.cs.findbugs.annotations.Nullable;

import java.io.IOException;
import java.nio.BufferOverflowException;
import java.nio.BufferUnderflowException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Protobuf codec for parsing, writing and measuring the object {@link WrapsMessageDetails}.
 */
public final class WrapsMessageDetailsProtoCodec extends Codec<WrapsMessageDetails> {
    /**
     * Starts at 1 and only ever grows, to the largest unknown-field count seen by any parse; all
     * instances of this codec share it.
     */
    private static int $initialSizeOfUnknownFieldsArray = 1;

    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    @SuppressWarnings({"DataFlowIssue", "DuplicatedCode"})
    protected final WrapsMessageDetails parseImpl(
            @NonNull final ReadableSequentialData input,
            final boolean strictMode,
            final boolean parseUnknownFields,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        // Thrown before the try, so the depth message is not rewrapped.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Initialize all values to default
            com.evnovia.hapi.node.base.Timestamp temp_publication_time = null;
            // Holds either a WrapsPhase or the raw ordinal of an unrecognized enum value
            Object temp_phase =
                    com.evnovia.hapi.node.state.history.WrapsPhase.fromProtobufOrdinal(0);
            Bytes temp_message = Bytes.EMPTY;
            // Create a local variable to store a list of unknown PBJ fields, which we get from some object parsers
            @Nullable
            List<UnknownField> $unknownFields = null;
            // Ends at the input's current limit, which a caller parsing an enclosing message
            // narrows to this message's length.
            while (input.hasRemaining()) {
                final int tag;
                try {
                    // An end of input while reading a tag stops the loop quietly, and fields
                    // already read are kept.
                    tag = input.readVarInt(false);
                } catch (final EOFException e) {
                    // We had a partial field, ignore
                    break;
                }
                // A tag packs the field number above three wire-type bits: tag 26 (binary 11010)
                // is field 3 with wire type 2.
                final int field = tag >>> 3;
                final FieldDefinition f = WrapsMessageDetailsSchema.getField(field);
                // The switch matches the whole tag, not just the field number, so a known field
                // sent with the wrong wire type falls to default and is rejected there.
                switch (tag) {
                    // Tag 10 is field 1 with wire type 2, which means length-delimited.
                    case 10: // publication_time - singular message
                    {
                        // Preserve temp var
                        final com.evnovia.hapi.node.base.Timestamp value;
                        // In strict mode a second publication_time is an error; otherwise the last
                        // one read wins.
                        if (strictMode && temp_publication_time != null) {
                            throw new ParseException(
                                    "A non-repeated publication_time encountered more than once");
                        }
                        // Read the length
                        final int length = input.readVarInt(false);
                        // A zero-length embedded message becomes Timestamp.DEFAULT rather than
                        // null, so the field still counts as present.
                        if (length == 0) {
                            value = com.evnovia.hapi.node.base.Timestamp.DEFAULT;
                        } else {
                            // Lengths above maxSize are rejected before any limit is moved.
                            if (length > maxSize) {
                                throw new ParseException("publication_time size " + length + " is greater than max "
                                        + maxSize);
                            }
                            // The limit is narrowed to the end of the embedded message so the
                            // nested parser cannot read past it: position 20 and length 12 give
                            // newLimit 32.
                            final long oldLimit = input.limit();
                            final long newLimit = input.position() + length;
                            try {
                                // A length that runs past the current limit raises an underflow,
                                // which the outer catch turns into a ParseException.
                                if (newLimit > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                // Now parse the field
                                input.limit(newLimit);
                                // The nested parse gets one less level of depth, and it shares
                                // strictMode and parseUnknownFields with this parse.
                                value = com.evnovia.hapi.node.base.Timestamp.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                // Check the limit we stopped at is the limit we expected to stop at
                                if (newLimit != input.position()) {
                                    // The nested parser must use exactly length bytes; stopping
                                    // early is reported as an overflow.
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Restore the limit so parsing can continue properly
                                input.limit(oldLimit);
                            }
                        }
                        temp_publication_time = value;
                    }
                        break;
                    // Tag 16 is field 2 with wire type 0, which means varint.
                    case 16: // phase - singular enum
                    {
                        // Preserve temp var
                        final Object value;
                        final int enumOrdinal = ProtoParserTools.readEnum(input);
                        final com.evnovia.hapi.node.state.history.WrapsPhase enumValue =
                                com.evnovia.hapi.node.state.history.WrapsPhase.fromProtobufOrdinal(enumOrdinal);
                        // An ordinal with no matching constant is kept as a raw Integer so it can
                        // still be stored: ordinal 99 is kept as 99, not as UNRECOGNIZED.
                        value = enumValue != com.evnovia.hapi.node.state.history.WrapsPhase.UNRECOGNIZED
                                ? enumValue
                                : enumOrdinal;
                        temp_phase = value;
                    }
                        break;
                    // Tag 26 is field 3, length-delimited; readBytes enforces maxSize, and a later
                    // occurrence replaces an earlier one.
                    case 26: // message - singular bytes
                    {
                        // Preserve temp var
                        final Bytes value;
                        value = ProtoParserTools.readBytes(input, maxSize);
                        temp_message = value;
                    }
                        break;
                    default: // Unknown field, according to strictMode we either ignore it, save it as an unknownField or
                        // throw an exception
                        $unknownFields = defaultCase(
                                tag, field, f, strictMode, parseUnknownFields, $unknownFields, input, maxSize);
                }
            }
            // Stream parsed, now construct the actual object
            if ($unknownFields != null) {
                // The list is sorted before it is stored, so the record holds unknown fields in
                // UnknownField's own order whatever order they arrived in.
                Collections.sort($unknownFields);
                // Raises the shared capacity hint so later parses start with room for this many
                // unknown fields.
                $initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }
            return new com.evnovia.hapi.node.state.history.WrapsMessageDetails(
                    temp_publication_time, temp_phase, temp_message, $unknownFields);
        } catch (final Exception anyException) {
            // catch anything, especially buffer under/overflow
            if (anyException instanceof ParseException parseException) {
                // A ParseException passes through unchanged; any other exception is wrapped once.
                throw parseException;
            }
            throw new ParseException(anyException);
        }
    }

    /**
     * Handles every tag the switch did not match. The checks run in order: field 0 is invalid,
     * wire types above 5 are invalid, and a field number the schema does not know is rejected,
     * kept or skipped. A field number the schema does know reached this point only with an
     * unexpected wire type, which is an error.
     */
    private List<UnknownField> defaultCase(
            final int tag,
            final int field,
            final FieldDefinition f,
            final boolean strictMode,
            final boolean parseUnknownFields,
            List<UnknownField> $unknownFields,
            final ReadableSequentialData input,
            final int maxSize)
            throws ParseException, IOException {
        final int wireType = tag & 7;
        if (field == 0) {
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        } else if (wireType > 5) {
            throw new IOException("Cannot understand wire_type of " + wireType);
        } else if (f == null) {
            if (strictMode) {
                throw new UnknownFieldException(field);
            } else {
                if (parseUnknownFields) {
                    // this is a unknownField to preserve
                    // lazy create the $unknownFields
                    if ($unknownFields == null) {
                        // The list is created only when the first unknown field is kept, so
                        // messages without unknown fields pass null to the record.
                        $unknownFields = new ArrayList<>($initialSizeOfUnknownFieldsArray);
                    }
                    // The stored bytes are the field's content after the tag; the writers put the
                    // tag back in front of them.
                    $unknownFields.add(new UnknownField(
                            field,
                            ProtoConstants.get(wireType),
                            ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
                } else {
                    // skip the unknownField
                    ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
                }
            }
        } else {
            // Reached when the field number is known but the wire type is not: tag 8 is field 1
            // with wire type 0, but publication_time expects wire type 2.
            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
        }
        return $unknownFields;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected final void writeImpl(
            @NonNull final com.evnovia.hapi.node.state.history.WrapsMessageDetails data,
            @NonNull final WritableSequentialData out)
            throws IOException {
        // Known fields are written in field-number order, 1 then 2 then 3, and any unknown fields
        // follow.
        ProtoWriterTools.writeMessage(
                out,
                com.evnovia.hapi.node.state.history.schema.WrapsMessageDetailsSchema.PUBLICATION_TIME,
                data.publicationTime(),
                com.evnovia.hapi.node.base.Timestamp.PROTOBUF);
        // Writes the phase through its proto ordinal accessor rather than from the enum object.
        ProtoWriterTools.writeEnumProtoOrdinal(
                out,
                com.evnovia.hapi.node.state.history.schema.WrapsMessageDetailsSchema.PHASE,
                data.phaseProtoOrdinal());
        ProtoWriterTools.writeBytes(
                out, com.evnovia.hapi.node.state.history.schema.WrapsMessageDetailsSchema.MESSAGE, data.message(), true);
        // Unknown fields are written in their stored, sorted order.
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // Rebuilds the tag the parser split: field 7 with wire type 2 gives (7 << 3) | 2 =
                // 58.
                final int tag = (uf.field() << 3) | uf.wireType().ordinal();
                // write the tag
                out.writeVarInt(tag, false);
                // write the rest of the field
                uf.bytes().writeTo(out);
            });
        }
    }

    /**
     * {@inheritDoc}
     */
    @SuppressWarnings("DuplicatedCode")
    @Override
    protected final int writeImpl(
            @NonNull final com.evnovia.hapi.node.state.history.WrapsMessageDetails data,
            @NonNull final byte[] output,
            final int startOffset) {
        // Each writer returns the number of bytes it wrote, and offset moves forward by that
        // amount.
        int offset = startOffset;
        offset += ProtoArrayWriterTools.writeMessage(
                output,
                offset,
                com.evnovia.hapi.node.state.history.schema.WrapsMessageDetailsSchema.PUBLICATION_TIME,
                data.publicationTime(),
                com.evnovia.hapi.node.base.Timestamp.PROTOBUF);
        offset += ProtoArrayWriterTools.writeEnumProtoOrdinal(
                output,
                offset,
                com.evnovia.hapi.node.state.history.schema.WrapsMessageDetailsSchema.PHASE,
                data.phaseProtoOrdinal());
        offset += ProtoArrayWriterTools.writeBytes(
                output, offset, com.evnovia.hapi.node.state.history.schema.WrapsMessageDetailsSchema.MESSAGE,
                data.message(), true);
        for (final UnknownField uf : data.getUnknownFields()) {
            final int tag = (uf.field() << 3) | uf.wireType().ordinal();
            // write the tag
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            // write the rest of the field
            offset += uf.bytes().writeTo(output, offset);
        }
        // Returns the number of bytes written, not the final offset: starting at 10 and ending at
        // 42 returns 32.
        return offset - startOffset;
    }

    /** {@inheritDoc} */
    @Override
    public int measureRecord(final com.evnovia.hapi.node.state.history.WrapsMessageDetails data) {
        // The size comes from the record, not from this codec's write logic, so the two must
        // agree.
        return data.protobufSize();
    }

    /** {@inheritDoc} */
    @Override
    public com.evnovia.hapi.node.state.history.WrapsMessageDetails getDefaultInstance() {
        return WrapsMessageDetails.DEFAULT;
    }
}
