/*
 * Reads and writes WrapsMessageHistory in protobuf wire format, through a sequential stream or
 * into a byte array. Its one known field is a repeated embedded WrapsMessageDetails. Each
 * occurrence of tag 10 is parsed by the WrapsMessageDetails protobuf codec inside a narrowed input
 * limit and added to a list. After the loop the list is made read-only. Other tags go to
 * defaultCase, which rejects the field, keeps it, or skips it; kept fields are sorted, stored in
 * the record, and written after the known field. A static counter, shared by all parses, sets the
 * starting capacity of later unknown-field lists.
 */
package com.evnovia.hapi.node.state.history.codec;

import com.evnovia.hapi.node.state.history.WrapsMessageDetails;
import com.evnovia.hapi.node.state.history.WrapsMessageHistory;
import com.evnovia.hapi.node.state.history.schema.WrapsMessageHistorySchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.ProtoArrayWriterTools;
import com.evnovia.pbj.runtime.ProtoConstants;
import com.evnovia.pbj.runtime.ProtoParserTools;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.UnmodifiableArrayList;
import com.evnovia.pbj.runtime.io.ReadableSequentialData;
import com.evnovia.pbj.runtime.io.WritableSequentialData;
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
 * Protobuf codec for parsing, writing and measuring the object {@link WrapsMessageHistory}.
 */
public final class WrapsMessageHistoryProtoCodec extends Codec<WrapsMessageHistory> {
    /**
     * Starts at 1 and only grows, to the largest unknown-field count any parse has seen; all
     * instances of this codec share it.
     */
    private static int $initialSizeOfUnknownFieldsArray = 1;

    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    @SuppressWarnings({"DataFlowIssue", "DuplicatedCode"})
    protected final WrapsMessageHistory parseImpl(
            @NonNull final ReadableSequentialData input,
            final boolean strictMode,
            final boolean parseUnknownFields,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        // Thrown outside the try, so this message is not rewrapped.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Initialize all values to default; the list is made read-only once parsing is done
            List<WrapsMessageDetails> temp_messages = Collections.emptyList();
            // Create a local variable to store a list of unknown PBJ fields, which we get from some object parsers
            @Nullable
            List<UnknownField> $unknownFields = null;
            // Ends at the input's current limit, which an enclosing parser may have narrowed.
            while (input.hasRemaining()) {
                final int tag;
                try {
                    // An end of input while reading a tag ends the loop, and the elements already
                    // read are kept.
                    tag = input.readVarInt(false);
                } catch (final EOFException e) {
                    // We had a partial field, ignore
                    break;
                }
                // The low three bits are the wire type, the rest the field number: tag 10 is field
                // 1 with wire type 2.
                final int field = tag >>> 3;
                final FieldDefinition f = WrapsMessageHistorySchema.getField(field);
                // The whole tag is matched, so field 1 with a wire type other than 2 falls to
                // default and is rejected there.
                switch (tag) {
                    // Each occurrence of the tag carries one list element, so elements are added
                    // in the order they appear in the input.
                    case 10: // messages - repeated message
                    {
                        // Preserve temp var
                        final com.evnovia.hapi.node.state.history.WrapsMessageDetails value;
                        // Read the length
                        final int length = input.readVarInt(false);
                        // A zero-length entry still adds an element, WrapsMessageDetails.DEFAULT.
                        if (length == 0) {
                            value = com.evnovia.hapi.node.state.history.WrapsMessageDetails.DEFAULT;
                        } else {
                            // An element's byte length above maxSize is rejected before the limit
                            // is moved.
                            if (length > maxSize) {
                                throw new ParseException(
                                        "messages size " + length + " is greater than max " + maxSize);
                            }
                            // The limit is narrowed to the end of this element so the nested
                            // parser stops there: position 5 and length 40 give newLimit 45.
                            final long oldLimit = input.limit();
                            final long newLimit = input.position() + length;
                            try {
                                // An element that claims more bytes than remain before the current
                                // limit raises an underflow, later wrapped as a ParseException.
                                if (newLimit > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                // Now parse the field
                                input.limit(newLimit);
                                // Each level of nesting costs one unit of maxDepth, and the nested
                                // parse uses the same strictMode and parseUnknownFields.
                                value = com.evnovia.hapi.node.state.history.WrapsMessageDetails.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                // Check the limit we stopped at is the limit we expected to stop at
                                if (newLimit != input.position()) {
                                    // The nested parser must end exactly at the element's end;
                                    // ending anywhere else is reported as an overflow.
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Restore the limit so parsing can continue properly
                                input.limit(oldLimit);
                            }
                        }
                        // maxSize also caps the element count: with maxSize 100, elements 1 to 100
                        // are accepted, and the 101st finds size 100 and throws.
                        if (temp_messages.size() >= maxSize) {
                            throw new ParseException(
                                    "messages size %d is greater than max maxSize".formatted(temp_messages.size()));
                        }
                        // The result must be reassigned, since the starting empty list cannot be
                        // added to.
                        temp_messages = ProtoParserTools.addToList(temp_messages, value);
                    }
                        break;
                    default: // Unknown field, according to strictMode we either ignore it, save it as an unknownField or
                        // throw an exception
                        $unknownFields = defaultCase(
                                tag, field, f, strictMode, parseUnknownFields, $unknownFields, input, maxSize);
                }
            }
            // Freezes the list built by addToList before it goes into the record; with no elements
            // the immutable empty list is passed on as it is.
            if (temp_messages instanceof final UnmodifiableArrayList ual) {
                ual.makeReadOnly();
            }
            // Stream parsed, now construct the actual object
            if ($unknownFields != null) {
                // Unknown fields are stored in sorted order, and the shared capacity hint grows to
                // this count.
                Collections.sort($unknownFields);
                $initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }
            return new com.evnovia.hapi.node.state.history.WrapsMessageHistory(temp_messages, $unknownFields);
        } catch (final Exception anyException) {
            // catch anything, especially buffer under/overflow
            if (anyException instanceof ParseException parseException) {
                // A ParseException passes through unchanged; anything else is wrapped once.
                throw parseException;
            }
            throw new ParseException(anyException);
        }
    }

    /**
     * Handles tags the switch did not match. Field 0 and wire types above 5 are encoding errors. A
     * field number the schema does not know is rejected in strict mode, otherwise kept or skipped.
     * A known field number here came with an unexpected wire type and is rejected.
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
                        // The list is created only when the first unknown field is kept, so a
                        // history without unknown fields passes null.
                        $unknownFields = new ArrayList<>($initialSizeOfUnknownFieldsArray);
                    }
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
            // For example, tag 8 is field 1 with wire type 0, but messages expects wire type 2.
            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
        }
        return $unknownFields;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected final void writeImpl(
            @NonNull final com.evnovia.hapi.node.state.history.WrapsMessageHistory data,
            @NonNull final WritableSequentialData out)
            throws IOException {
        // The list is written through the WrapsMessageDetails protobuf codec, one entry per
        // element in list order.
        ProtoWriterTools.writeMessageList(
                out,
                com.evnovia.hapi.node.state.history.schema.WrapsMessageHistorySchema.MESSAGES,
                data.messages(),
                com.evnovia.hapi.node.state.history.WrapsMessageDetails.PROTOBUF);
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // Rebuilds the parsed tag: field 4 with wire type 0 gives 32.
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
            @NonNull final com.evnovia.hapi.node.state.history.WrapsMessageHistory data,
            @NonNull final byte[] output,
            final int startOffset) {
        // offset moves forward by each writer's byte count.
        int offset = startOffset;
        offset += ProtoArrayWriterTools.writeMessageList(
                output,
                offset,
                com.evnovia.hapi.node.state.history.schema.WrapsMessageHistorySchema.MESSAGES,
                data.messages(),
                com.evnovia.hapi.node.state.history.WrapsMessageDetails.PROTOBUF);
        for (final UnknownField uf : data.getUnknownFields()) {
            final int tag = (uf.field() << 3) | uf.wireType().ordinal();
            // write the tag
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            // write the rest of the field
            offset += uf.bytes().writeTo(output, offset);
        }
        // Returns the bytes written, counted from startOffset.
        return offset - startOffset;
    }

    /** {@inheritDoc} */
    @Override
    public int measureRecord(final WrapsMessageHistory data) {
        // The size comes from the record and must match what writeImpl produces.
        return data.protobufSize();
    }

    /** {@inheritDoc} */
    @Override
    public WrapsMessageHistory getDefaultInstance() {
        return WrapsMessageHistory.DEFAULT;
    }
}
