/*
 * Decodes and encodes the protobuf binary form of a record that holds a repeated list of
 * WrapsMessageDetails messages plus any unknown fields. Parsing reads tags in a loop and parses
 * each field-1 entry as a nested message inside a temporarily narrowed input limit. Every other
 * tag goes to defaultCase, which rejects, keeps or skips it depending on strictMode and
 * parseUnknownFields. Writing emits the list under the schema's MESSAGES field, then replays kept
 * unknown fields as a raw tag followed by bytes. A static capacity hint, shared by all parses in
 * this class, sizes the unknown-field list.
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

import java.io.IOException;
import java.nio.BufferOverflowException;
import java.nio.BufferUnderflowException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Protobuf codec for WrapsMessageHistory.
 * <p>
 * Handles reading from and writing to the Protocol Buffers binary format,
 * providing serialization/deserialization of messages.
 */
public final class WrapsMessageHistoryProtoCodec implements Codec<WrapsMessageHistory> {
    /**
     * Starting capacity for the unknown-field list, shared by every parse in this class. After
     * each parse that kept unknown fields it is raised to the largest count seen so far, and it is
     * never lowered.
     */
    private static int initialSizeOfUnknownFieldsArray = 1;

    @Override
    @NonNull
    public WrapsMessageHistory parse(
            @NonNull final ReadableSequentialData input,
            final boolean strictMode,
            final boolean parseUnknownFields,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        // Nested parses receive maxDepth - 1, so a negative value here means the nesting budget is
        // spent. With maxDepth 1, this message and its WrapsMessageDetails children are passed the
        // guard here, and the children receive 0.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }

        try {
            // Initialize object with default values for any fields not found on
            // the wire to ensure all required data members are initialized
            List<WrapsMessageDetails> messages = Collections.emptyList();
            // Stays null until the first unknown field is kept, so a message with no unknown
            // fields allocates no list and the record receives null.
            List<UnknownField> unknownFields = null;

            // Read the next field until we know there are no more
            while (input.hasRemaining()) {
                final int tag;
                try {
                    // An EOFException while reading a tag means the data ended between fields, so
                    // the loop stops normally instead of failing.
                    tag = input.readVarInt(false);
                } catch (final EOFException e) {
                    // no more data to read
                    break;
                }

                // The unsigned shift drops the three wire-type bits; for example, tag 10 gives
                // field 1 and wire type 2.
                final int field = tag >>> 3;

                // Always allow for field=0 so the parsers will handle the error
                // otherwise the error gets handled by the 'default' switch case
                final FieldDefinition f = WrapsMessageHistorySchema.getField(field);

                // The switch matches the whole tag rather than the field number, so a known field
                // sent with the wrong wire type falls to the default branch and is rejected there.
                switch (tag) {
                    case 10 -> { // messages: field 1, length-delimited
                        final WrapsMessageDetails value;
                        // A zero length gives the DEFAULT instance without calling the nested
                        // parser.
                        final int messageLen = input.readVarInt(false);
                        // If the message was written with 0 length, the parser
                        // MUST treat that as the default value
                        if (messageLen == 0) {
                            value = WrapsMessageDetails.DEFAULT;
                        } else {
                            // maxSize caps the byte length of one element here, and below it also
                            // caps the number of elements in the list.
                            if (messageLen > maxSize) {
                                throw new ParseException("messages size " + messageLen + " is greater than max "
                                        + maxSize);
                            }

                            // Remember the old limit - but update it to be the
                            // end of this message when we parse it
                            final var oldLimit = input.limit();
                            final var startPos = input.position();
                            try {
                                // Rejects a length that runs past the current limit; for example,
                                // startPos 10, messageLen 5 and oldLimit 12 give 15 > 12, which
                                // fails before any nested read.
                                if (startPos + messageLen > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                // Lowering the limit to the element's end stops the nested parser
                                // from reading into the fields that follow.
                                input.limit(startPos + messageLen);

                                value = WrapsMessageDetails.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                // We MUST parse exactly as many bytes as
                                // promised in the length prefix
                                if ((startPos + messageLen) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // The limit is restored in finally, so the outer loop sees the
                                // full input again even when the nested parse throws.
                                input.limit(oldLimit);
                            }
                        }
                        // The count is checked before adding, so the list holds at most maxSize
                        // elements.
                        if (messages.size() >= maxSize) {
                            throw new ParseException("messages size %d is greater than max maxSize"
                                    .formatted(messages.size()));
                        }
                        // The result is assigned back because the starting value is the immutable
                        // empty list, so the helper's return value is the list to use from here
                        // on.
                        messages = ProtoParserTools.addToList(messages, value);
                    }
                    default -> unknownFields = defaultCase(
                            tag,
                            field,
                            f,
                            strictMode,
                            parseUnknownFields,
                            unknownFields,
                            input,
                            maxSize);
                }
            }

            // if a list is unmodifiable, make it immutable
            if (messages instanceof UnmodifiableArrayList ual) {
                // Freezes the list when it is an UnmodifiableArrayList, so the record's list
                // cannot be changed after parsing.
                ual.makeReadOnly();
            }

            if (unknownFields != null) { // we are parsing the unknown fields
                // Puts the kept unknown fields in UnknownField's natural order before they go into
                // the record.
                Collections.sort(unknownFields);
                // remember the size of this array to potentially speed up
                // the parser
                initialSizeOfUnknownFieldsArray = Math.max(initialSizeOfUnknownFieldsArray, unknownFields.size());
            }

            return new WrapsMessageHistory(messages, unknownFields);
        } catch (final Exception anyException) {
            // Parse errors pass through unchanged; every other failure, such as the buffer
            // exceptions above or IOExceptions from defaultCase, is wrapped in one ParseException.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            }
            throw new ParseException(anyException);
        }
    }

    /**
     * Returns the unknown-field list, which may be newly created here, so the caller must store
     * the result. Field 0 and wire types 6 and 7 are malformed. A field number the schema does not
     * know is thrown, kept or skipped by mode. A known field number that reaches here carried the
     * wrong wire type (for example, tag 8 is field 1 as a varint) and is rejected.
     */
    private List<UnknownField> defaultCase(
            final int tag,
            final int field,
            final FieldDefinition f,
            final boolean strictMode,
            final boolean parseUnknownFields,
            List<UnknownField> unknownFields,
            final ReadableSequentialData input,
            final int maxSize)
            throws ParseException, IOException {
        final int wireType = tag & 7;
        if (field == 0) {
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        }
        if (wireType > 5) {
            throw new IOException("Cannot understand wire_type of " + wireType);
        }
        if (f == null) {
            // Strict mode is checked before parseUnknownFields, so an unknown field fails even
            // when keeping was requested.
            if (strictMode) {
                throw new UnknownFieldException(field);
            } else if (parseUnknownFields) {
                if (unknownFields == null) {
                    unknownFields = new ArrayList<>(initialSizeOfUnknownFieldsArray);
                }
                unknownFields.add(new UnknownField(
                        field,
                        ProtoConstants.get(wireType),
                        ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
            } else {
                // Skipping still moves the input past the field's bytes, so the next tag read
                // lines up.
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
            }
        } else {
            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
        }

        return unknownFields;
    }

    @Override
    public void write(@NonNull final WrapsMessageHistory data, @NonNull final WritableSequentialData out)
            throws IOException {
        ProtoWriterTools.writeMessageList(
                out, WrapsMessageHistorySchema.MESSAGES, data.messages(), WrapsMessageDetails.PROTOBUF);

        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // Rebuilds the tag from the field number and the wire-type ordinal; for example,
                // field 7 with wire type 2 gives 7 << 3 | 2 = 58.
                final int tag = uf.field() << 3 | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }
    }

    /**
     * Writes the same layout as the stream version, into a caller-supplied array starting at
     * startOffset. Each helper returns the bytes it wrote, and the method returns their total.
     */
    @Override
    public int write(
            @NonNull final WrapsMessageHistory data, @NonNull final byte[] output, final int startOffset) {
        var offset = startOffset;
        offset += ProtoArrayWriterTools.writeMessageList(
                output, offset, WrapsMessageHistorySchema.MESSAGES, data.messages(), WrapsMessageDetails.PROTOBUF);

        for (final var uf : data.getUnknownFields()) {
            final int tag = uf.field() << 3 | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);

            offset += uf.bytes().writeTo(output, offset);
        }
        return offset - startOffset;
    }

    /**
     * Finds the encoded length of the next record by parsing it fully and returning how far the
     * position moved. The parsed value is discarded, and the input is left just after the record.
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        final long start = input.position();
        this.parse(input);
        final long end = input.position();
        return (int) (end - start);
    }

    @Override
    public int measureRecord(WrapsMessageHistory data) {
        return data.protobufSize();
    }

    @Override
    public boolean fastEquals(@NonNull WrapsMessageHistory item, @NonNull ReadableSequentialData input)
            throws ParseException {
        // Costs a complete parse that consumes the input, followed by an equals comparison.
        return item.equals(this.parse(input));
    }

    @Override
    public WrapsMessageHistory getDefaultInstance() {
        return WrapsMessageHistory.DEFAULT;
    }
}
