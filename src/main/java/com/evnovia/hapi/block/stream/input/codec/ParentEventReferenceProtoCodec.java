package com.evnovia.hapi.block.stream.input.codec;

import com.evnovia.hapi.block.stream.input.ParentEventReference;
import com.evnovia.hapi.block.stream.input.schema.ParentEventReferenceSchema;
import com.evnovia.hapi.platform.event.EventDescriptor;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.OneOf;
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
 * ProtoCodec for {@link ParentEventReference} model object.
 */
public final class ParentEventReferenceProtoCodec extends Codec<ParentEventReference> {

    /**
     * Shared starting capacity for unknown-field lists, raised to the largest count any parse has
     * collected. It only sizes the list, so any value of at least zero gives the same parse
     * result.
     */
    private static int initialSizeOfUnknownFieldsArray = 1;

    /**
     * Marks that no parent arm has been read yet. Strict mode compares the running value against
     * it with equals to spot a second parent.
     */
    public static final OneOf<ParentEventReference.ParentOneOfType> PARENT_UNSET =
            new OneOf<>(ParentEventReference.ParentOneOfType.UNSET, null);

    /**
     * Parses the next object.
     *
     * @param input The input
     * @param strictMode if <b>true</b> then strict mode parsing is needed and
     * if a non-repeated value is encountered more than once an exception will be
     * thrown. If <b>false</b> then never throw exception last instance of a non-repeated
     * value will be used.
     * @param parseUnknownFields If <b>true</b> parsers will save unknown fields
     * in <b>getUnknownFields</b> else they will be discarded.
     * @param maxDepth The maximum depth of nested objects
     * @param maxSize The maximum size of the object being parsed
     * @return The parsed value
     * @throws ParseException if parsing fails
     */
    @Override
    @NonNull
    protected final ParentEventReference parseImpl(
            @NonNull final ReadableSequentialData input,
            final boolean strictMode,
            final boolean parseUnknownFields,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        // Check if we have reached maximum allowed depth
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        // Every failure inside is caught at the end and comes out as a ParseException.
        try {
            OneOf<ParentEventReference.ParentOneOfType> tempParent = PARENT_UNSET;
            List<UnknownField> unknownFields = null;
            while (input.hasRemaining()) {
                final int tag;
                try {
                    // An end of input exactly at a tag boundary ends the message normally.
                    tag = input.readVarInt(false);
                } catch (final EOFException e) {
                    break;
                }
                // Field number is the tag without its low three wire-type bits, e.g. tag 0xA gives
                // field 1 and tag 0x10 gives field 2.
                final int field = tag >>> 3;
                final FieldDefinition f = ParentEventReferenceSchema.getField(field);
                // Process all fields
                switch (tag) {
                    // Tag 0xA is field 1 with wire type 2 (length-delimited), the event_descriptor
                    // arm.
                    case 0xA: {
                        // Rejects any earlier parent, whichever arm set it, because both arms
                        // share one oneof.
                        if (strictMode && !tempParent.equals(PARENT_UNSET)) {
                            throw new ParseException("A non-repeated parent encountered more than once");
                        }
                        // Read and parse a length-delimited nested message
                        final EventDescriptor value;
                        int messageLength = input.readVarInt(false);
                        // A zero length is an empty nested message, so nothing is read and the
                        // shared default is used.
                        if (messageLength == 0) {
                            value = EventDescriptor.DEFAULT;
                        } else {
                            // The declared length is checked against maxSize before any limit is
                            // narrowed.
                            if (messageLength > maxSize) {
                                throw new ParseException("event_descriptor size " + messageLength
                                        + " is greater than max " + maxSize);
                            }
                            // The limit is narrowed to the nested message so the nested parser
                            // cannot read past it. The finally block restores it on both success
                            // and failure.
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                // A length running past the enclosing limit is reported as
                                // underflow, which the outer catch wraps.
                                if (startPos + messageLength > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                // One level of depth is used up for each nested message.
                                value = EventDescriptor.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                // check if we are at the expected limit
                                if (startPos + messageLength != input.position()) {
                                    // The nested parser must stop exactly at the declared end.
                                    // Stopping short or running over is an error.
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        // Outside strict mode a later occurrence replaces any earlier parent,
                        // including an index.
                        tempParent = new OneOf<>(ParentEventReference.ParentOneOfType.EVENT_DESCRIPTOR, value);
                        break;
                    }

                    // Tag 0x10 is field 2 with wire type 0 (varint), the index arm.
                    case 0x10: {
                        final int value = ProtoParserTools.readUint32(input);
                        tempParent = new OneOf<>(ParentEventReference.ParentOneOfType.INDEX, value);
                        break;
                    }

                    default:
                        // Covers unknown field numbers and also known numbers sent with the wrong
                        // wire type.
                        unknownFields = defaultCase(tag, field, f, strictMode, parseUnknownFields, unknownFields, input, maxSize);
                        break;
                }
            }
            if (unknownFields != null) {
                // Sorting makes the unknown-field order independent of arrival order.
                Collections.sort(unknownFields);
                // The shared hint only ever grows.
                initialSizeOfUnknownFieldsArray = Math.max(initialSizeOfUnknownFieldsArray, unknownFields.size());
            }
            // The unknown-field list stays null when none were collected.
            return new ParentEventReference(
                    tempParent,
                    unknownFields);
        } catch (final Exception anyException) {
            // ParseExceptions pass through unchanged; everything else is wrapped once.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            } else {
                throw new ParseException(anyException);
            }
        }
    }


    /**
     * Handles a tag that matches no known field of this message.
     *
     * @param tag               - the protobuf tag, (fieldNum << 3 | wireType)
     * @param field             - the field number read from tag above
     * @param f                 - field metadata from the schema
     * @param strictMode        - parseStrict mode
     * @param parseUnknownFields - should we save unknown fields or ignore them
     * @param unknownFields - collector for unknownFields
     * @param input             - ReadableSequentialData
     */
    private List<UnknownField> defaultCase(final int tag,
            final int field,
            final FieldDefinition f,
            final boolean strictMode,
            final boolean parseUnknownFields,
            List<UnknownField> unknownFields,
            @NonNull final com.evnovia.pbj.runtime.io.ReadableSequentialData input,
            final int maxSize) throws ParseException, IOException {
        // This field cannot be zero, if it is there is a failure!
        final int wireType = (tag & 7);
        // Field number 0 is never valid in protobuf.
        if (field == 0) {
            throw new IOException("Bad protobuf encoding. We read a field value of " +
                    field + "");
        }
        // Only wire types up to 5 are understood
        if ((wireType > 5)) {
            // Wire types 6 and 7 are undefined and cannot be skipped.
            throw new IOException("Cannot understand wire_type of " + wireType + "");
        }
        // If the field is not found then save or skip it
        if (f == null) {
            // In strict mode an unknown field is an error
            if (strictMode) {
                // In strict mode any unknown field fails the whole parse.
                throw new UnknownFieldException(field);
            } else {
                if (parseUnknownFields) {
                    // allocate the collector on first use, so messages without unknown fields allocate nothing
                    if (unknownFields == null) {
                        // The list is created on first use, so messages without unknown fields
                        // allocate nothing.
                        unknownFields = new ArrayList<>(initialSizeOfUnknownFieldsArray);
                    }
                    // we have a real field number and we are in parseUnknownFields mode, so let's parse and save
                    unknownFields.add(new UnknownField(
                            field,
                            ProtoConstants.get(wireType),
                            ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
                } else {
                    // we are in skip mode so just skip it
                    ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
                }
                // The list may have been created here, so the caller must keep the returned
                // reference.
                return unknownFields;
            }
        }
        // We found the field but is was the wrong type, so an unknown field type and is invalid protobuf
        throw new IOException("Bad tag [" + tag + "]" + ", " +
                "field [" + field + "]" + " " +
                "wireType [" + wireType + "]" + "");
    }

    /**
     * Writes the sub-tree of this object and all of its fields in protoBuf binary form to the
     * WritableSequentialData output stream.
     *
     * @param data The data item to write
     * @param out  The output stream to write to. The output is not a streaming
     *             format, but rather a protoBuf binary format
     * @throws IOException if there is a problem writing
     */
    @Override
    protected final void writeImpl(
            @NonNull final ParentEventReference data, @NonNull final WritableSequentialData out)
            throws IOException {
        // Only the arm that is set is written. An UNSET parent writes no field.
        if (data.parent().kind() == ParentEventReference.ParentOneOfType.EVENT_DESCRIPTOR) {
            ProtoWriterTools.writeMessage(
                    out,
                    ParentEventReferenceSchema.EVENT_DESCRIPTOR,
                    (EventDescriptor) data.parent().as(),
                    EventDescriptor.PROTOBUF);
        }

        if (data.parent().kind() == ParentEventReference.ParentOneOfType.INDEX) {
            ProtoWriterTools.writeInteger(
                    out, ParentEventReferenceSchema.INDEX, (Integer) data.parent().as(), true);
        }

        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // Rebuilds the tag from field and wire-type ordinal, e.g. field 5 with wire type 2
                // gives 42. The ordinal must equal the wire-type number.
                final int tag = (uf.field() << 3) | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }
    }

    /**
     * Writes the sub-tree of this object and all of its fields in protoBuf binary form to the
     * byte array output stream.
     *
     * @param data The data item to write
     * @param output output byte array to write to
     * @param startOffset starting offset in the byte array to write to
     * @return number of bytes written
     */
    @Override
    protected final int writeImpl(
            @NonNull final ParentEventReference data, @NonNull final byte[] output,
            final int startOffset) {
        // The offset advances by each writer's returned byte count.
        int offset = startOffset;
        if (data.parent().kind() == ParentEventReference.ParentOneOfType.EVENT_DESCRIPTOR) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    ParentEventReferenceSchema.EVENT_DESCRIPTOR,
                    (EventDescriptor) data.parent().as(),
                    EventDescriptor.PROTOBUF);
        }

        if (data.parent().kind() == ParentEventReference.ParentOneOfType.INDEX) {
            offset += ProtoArrayWriterTools.writeUInt32(
                    output, offset, ParentEventReferenceSchema.INDEX, (Integer) data.parent().as(), true);
        }

        for (final UnknownField uf : data.getUnknownFields()) {
            final int tag = (uf.field() << 3) | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }

        // Returns the bytes written, not the end offset.
        return offset - startOffset;
    }

    @Override
    public int measureRecord(final ParentEventReference data) {
        // Delegates to the model's own size calculation, so it must agree with both writers.
        return data.protobufSize();
    }

    @Override
    public ParentEventReference getDefaultInstance() {
        return ParentEventReference.DEFAULT;
    }
}
