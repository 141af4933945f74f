/*
 * Reads and writes Acknowledgement in protobuf binary form, where the acknowledgements oneof is
 * either a length-delimited BlockAcknowledgement at field 1 or an ItemAcknowledgement at field 2.
 * parse reads tags until the input runs out and parses each nested message inside a temporarily
 * narrowed limit, keeping the last oneof value seen. write and measureRecord emit or size only the
 * field for the kind that is set, so the two must stay in step. measure and fastEquals both reuse
 * parse, so they consume input from its current position.
 */
package com.evnovia.hapi.block.codec;

import com.evnovia.hapi.block.Acknowledgement;
import com.evnovia.hapi.block.BlockAcknowledgement;
import com.evnovia.hapi.block.ItemAcknowledgement;
import com.evnovia.hapi.block.schema.AcknowledgementSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.OneOf;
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

/** Protobuf Codec for Acknowledgement */
public final class AcknowledgementProtoCodec extends Codec<Acknowledgement> {
    /**
     * Starting oneof for parse: kind UNSET with a null value, kept when no known field is read,
     * for example on empty input.
     */
    public static final OneOf<Acknowledgement.AcknowledgementsOneOfType> ACKNOWLEDGEMENTS_UNSET =
            new OneOf<>(Acknowledgement.AcknowledgementsOneOfType.UNSET, null);

    /**
     * {@inheritDoc}
     */
    @NonNull
    @Override
    public Acknowledgement parse(@NonNull final ReadableSequentialData input, final boolean strictMode, final int maxDepth)  throws ParseException {
        // maxDepth shrinks by one per nested message, which bounds recursion on deeply nested
        // input.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        } else {
            try {
                OneOf<Acknowledgement.AcknowledgementsOneOfType>   temp_acknowledgements  =  ACKNOWLEDGEMENTS_UNSET;
                while (input.hasRemaining()) {
                    int tag;
                    try {
                        // A tag is the varint (fieldId << 3) | wireType; running out of bytes
                        // while reading it ends the message instead of failing.
                        tag = input.readVarInt(false);
                    } catch (final EOFException e) {
                        break; // we reached the end of the buffer
                    }
                    final int fieldId = tag >>> 3;
                    // Only the default branch uses this lookup, to tell a field the schema does
                    // not know from a known field that arrived with an unexpected wire type.
                    final FieldDefinition field = AcknowledgementSchema.getField(fieldId);
                    switch (tag) {
                        // 10 is field 1 with wire type 2 (length-delimited): (1 << 3) | 2 = 10.
                        case 10 -> {
                            final int messageLength = input.readVarInt(false);
                            BlockAcknowledgement value;
                            // A zero length encodes a nested message with no fields, so the shared
                            // DEFAULT is used and the nested codec is not called.
                            if (messageLength == 0) {
                                value = BlockAcknowledgement.DEFAULT;
                            } else {
                                // 2097152 bytes (2 MiB) caps a nested message; the check runs
                                // before the limit is changed.
                                if (messageLength > 2097152) {
                                    throw new ParseException("block_ack size " + messageLength
                                            + " is greater than max 2097152");
                                }
                                final long limitBefore = input.limit();
                                final long startPos = input.position();
                                try {
                                    // A declared length that runs past the current limit means the
                                    // message is truncated; for example, start 10, length 20 and
                                    // limit 25 give 30 > 25.
                                    if ((startPos + messageLength) > limitBefore) {
                                        throw new BufferUnderflowException();
                                    }
                                    // restrict the nested parse to the message bytes
                                    input.limit(startPos + messageLength);
                                    value = BlockAcknowledgement.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                    // The nested parse must consume exactly messageLength bytes;
                                    // if it stops early, the position falls short of the end and
                                    // the message is rejected.
                                    if ((startPos + messageLength) != input.position()) {
                                        throw new BufferOverflowException();
                                    }
                                } finally {
                                    // Restores the outer limit whether the nested parse succeeded
                                    // or threw, so the outer loop can keep reading the fields that
                                    // follow.
                                    input.limit(limitBefore);
                                }
                            }
                            // Replaces any earlier value, so when both fields appear, or one field
                            // appears twice, the last one on the wire wins.
                            temp_acknowledgements = new OneOf<>(Acknowledgement.AcknowledgementsOneOfType.BLOCK_ACK, value);
                        }
                        // 18 is field 2 with wire type 2: (2 << 3) | 2 = 18; it is handled exactly
                        // like field 1.
                        case 18 -> {
                            final int messageLength = input.readVarInt(false);
                            ItemAcknowledgement value;
                            if (messageLength == 0) {
                                value = ItemAcknowledgement.DEFAULT;
                            } else {
                                if (messageLength > 2097152) {
                                    throw new ParseException("item_ack size " + messageLength
                                            + " is greater than max 2097152");
                                }
                                final long limitBefore = input.limit();
                                final long startPos = input.position();
                                try {
                                    if ((startPos + messageLength) > limitBefore) {
                                        throw new BufferUnderflowException();
                                    }
                                    // restrict the nested parse to the message bytes
                                    input.limit(startPos + messageLength);
                                    value = ItemAcknowledgement.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                    if ((startPos + messageLength) != input.position()) {
                                        throw new BufferOverflowException();
                                    }
                                } finally {
                                    input.limit(limitBefore);
                                }
                            }
                            temp_acknowledgements = new OneOf<>(Acknowledgement.AcknowledgementsOneOfType.ITEM_ACK, value);
                        }
                        default -> {
                            // Check the wire type so we know how much to read.
                            final int wireType = tag & 7;
                            // Unknown fields are skipped unless in strict mode.
                            if (fieldId == 0) {
                                throw new IOException("Bad protobuf encoding. We read a field value of " + fieldId);
                            } else if (wireType > 5) {
                                throw new IOException("Cannot understand wire_type of " + wireType);
                            } else if (field == null) {
                                if (strictMode) {
                                    throw new UnknownFieldException(fieldId);
                                }
                                // Skips the unknown field's bytes according to its wire type,
                                // passing 2097152 as the size bound.
                                ProtoParserTools.skipField(
                                        input, ProtoConstants.get(wireType), 2097152L);
                            } else {
                                // Reached when the schema returns a field for this id but the tag
                                // matched neither 10 nor 18, meaning a known field came with
                                // another wire type; if the schema defines field 1, tag 8 (field
                                // 1, wire type 0) lands here.
                                final var message = "Bad tag [%d], field [%d] wireType [%d]"
                                        .formatted(tag, fieldId, wireType);
                                throw new IOException(message);
                            }
                        }
                    }
                }
                return new Acknowledgement(temp_acknowledgements);
            } catch (final Exception anyException) {
                // A ParseException passes through unchanged so that nested errors are not wrapped
                // twice; every other exception, such as the IOExceptions and buffer exceptions
                // above, is wrapped.
                if (anyException instanceof ParseException parseException) {
                    throw parseException;
                }
                throw new ParseException(anyException);
            }
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void write(@NonNull final Acknowledgement acknowledgement, @NonNull final WritableSequentialData output) throws IOException {
        // write field acknowledgements
        if (acknowledgement.acknowledgements().kind() == Acknowledgement.AcknowledgementsOneOfType.BLOCK_ACK) {
            // Only one branch can run because kind() holds a single value; an UNSET oneof writes
            // nothing, so DEFAULT encodes to zero bytes.
            ProtoWriterTools.writeMessage(
                    output,
                    AcknowledgementSchema.BLOCK_ACK,
                    (BlockAcknowledgement) acknowledgement.acknowledgements().as(),
                    BlockAcknowledgement.PROTOBUF::write,
                    BlockAcknowledgement.PROTOBUF::measureRecord);

        }
        // write field acknowledgements
        if (acknowledgement.acknowledgements().kind() == Acknowledgement.AcknowledgementsOneOfType.ITEM_ACK) {
            // Same as the field 1 branch; as() is cast to the type that matches the kind just
            // checked.
            ProtoWriterTools.writeMessage(
                    output,
                    AcknowledgementSchema.ITEM_ACK,
                    (ItemAcknowledgement) acknowledgement.acknowledgements().as(),
                    ItemAcknowledgement.PROTOBUF::write,
                    ItemAcknowledgement.PROTOBUF::measureRecord);

        }
    }

    /**
     * {@inheritDoc}
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        // Parses a whole Acknowledgement from the current position and returns the number of bytes
        // consumed, leaving the input advanced past them.
        final var start = input.position();
        parse(input);
        final var end = input.position();
        return (int) (end - start);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int measureRecord(Acknowledgement acknowledgement) {
        // Mirrors write branch for branch, so the size returned equals the bytes write produces;
        // an UNSET oneof measures 0.
        int size = 0;
        // field acknowledgements
        if (acknowledgement.acknowledgements().kind() == Acknowledgement.AcknowledgementsOneOfType.BLOCK_ACK) {
            size += ProtoWriterTools.sizeOfMessage(
                    AcknowledgementSchema.BLOCK_ACK,
                    (BlockAcknowledgement) acknowledgement.acknowledgements().as(),
                    BlockAcknowledgement.PROTOBUF::measureRecord);
        }
        // field acknowledgements
        if (acknowledgement.acknowledgements().kind() == Acknowledgement.AcknowledgementsOneOfType.ITEM_ACK) {
            size += ProtoWriterTools.sizeOfMessage(
                    AcknowledgementSchema.ITEM_ACK,
                    (ItemAcknowledgement) acknowledgement.acknowledgements().as(),
                    ItemAcknowledgement.PROTOBUF::measureRecord);
        }
        return size;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean fastEquals(@NonNull final Acknowledgement item, @NonNull final ReadableSequentialData input) throws ParseException {
        // Fully parses the input and compares the result.
        return item.equals(parse(input));
    }
}
