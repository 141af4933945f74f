package com.evnovia.hapi.block.stream.output.codec;

import com.evnovia.hapi.block.stream.output.ApproveAllowanceOutput;
import com.evnovia.hapi.block.stream.output.schema.ApproveAllowanceOutputSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.ProtoArrayWriterTools;
import com.evnovia.pbj.runtime.ProtoConstants;
import com.evnovia.pbj.runtime.ProtoParserTools;
import com.evnovia.pbj.runtime.UnknownField;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.io.ReadableSequentialData;
import com.evnovia.pbj.runtime.io.WritableSequentialData;
import com.evnovia.pbj.runtime.io.stream.EOFException;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Protobuf codec for reading and writing a ApproveAllowanceOutput object to and from protobuf format.
 */
public final class ApproveAllowanceOutputProtoCodec extends Codec<ApproveAllowanceOutput> {
    /**
     * Holds the largest size of the unknown fields list seen so far. This is used to size the initial list for the
     * unknown fields of the next parse. The initial value is 1, so the first parse that meets an unknown field
     * allocates a list of size 1.
     */
    private static int $initialSizeOfUnknownFieldsArray = 1;

    /**
     * Parses a ApproveAllowanceOutput object from the provided input stream.
     * @param input The {@link ReadableSequentialData} of bytes to read the object from
     * @param strictMode Whether to parse in strict mode (fail on unknown fields)
     * @param parseUnknownFields Whether to parse unknown fields (ignored if strictMode is true)
     * @param maxDepth The maximum recursion depth allowed during parsing
     * @param maxSize The maximum size in bytes allowed to attempt to read for any value
     * @return The parsed ApproveAllowanceOutput object
     * @throws ParseException If the parsing fails due to invalid data
     */
    @Override
    @NonNull
    public ApproveAllowanceOutput parse(
            @NonNull ReadableSequentialData input, boolean strictMode, boolean parseUnknownFields, int maxDepth, int maxSize)
            throws ParseException {
        // A negative depth means the nesting budget is spent. The check runs before any byte is
        // read, so nothing is consumed when it fails.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Define the varibles for the record
            List<UnknownField> $unknownFields = null;

            // Reads tag and value pairs until the input is exhausted. Empty input yields a message
            // with no unknown fields.
            while (input.hasRemaining()) {
                final int tag;
                try {
                    // A stream that ends while a tag is being read stops the loop and keeps what
                    // was parsed so far instead of failing.
                    tag = input.readVarInt(false);
                } catch (final EOFException e) {
                    break;
                }
                // The bits above the low three are the field number, e.g. tag 10 >>> 3 = field 1.
                final int field = tag >>> 3;
                FieldDefinition f = ApproveAllowanceOutputSchema.getField(field);

                // This message declares no fields, so every tag goes to defaultCase, which
                // rejects, keeps or skips it.
                switch (tag) {
                    default -> {
                        $unknownFields = defaultCase(
                                tag,
                                field,
                                f,
                                strictMode,
                                parseUnknownFields,
                                $unknownFields,
                                input,
                                maxSize);
                    }
                }
            }
            if ($unknownFields != null) {
                // Sorts the kept unknown fields by UnknownField's natural ordering before they go
                // into the record.
                Collections.sort($unknownFields);
                // The size hint only grows, so later parses preallocate for the largest count any
                // earlier parse of this type kept.
                $initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }
            // $unknownFields is still null here when no unknown field was kept.
            return new ApproveAllowanceOutput($unknownFields);
        } catch (Exception anyException) {
            // Callers see only ParseException: one thrown inside passes through unchanged, and
            // anything else, such as IOException from defaultCase, is wrapped.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            } else {
                throw new ParseException(anyException);
            }
        }
    }

    /**
     * Handle the case where the tag is not recognized. If the field is not known to the schema, then it is
     * either rejected in strict mode, added to the unknown fields list, or skipped.
     * @param tag The tag
     * @param field The field number
     * @param f The field definition
     * @param strictMode Whether to parse in strict mode (fail on unknown fields)
     * @param parseUnknownFields Whether to parse unknown fields (ignored if strictMode is true)
     * @param $unknownFields the list of unknown fields
     * @param input The input stream
     * @return the list of unknown fields
     * @throws ParseException if the field is unknown and strictMode is true or the parsing fails due to invalid data
     * @throws IOException if an I/O error occurs while reading the input stream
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
        // The low three bits are the wire type, e.g. 10 & 7 = 2. Only 0 to 5 are defined, so 6 and
        // 7 reach the final IOException.
        final int wireType = tag & 7;
        // Field number 0 is never valid in protobuf, so the tag is treated as malformed input.
        if (field == 0) {
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        } else if (wireType <= 5) {
            // A non-null definition means the field number is known but came with a wire type the
            // switch did not match, which is rejected as corrupt.
            if (f == null) {
                if (strictMode) {
                    // Strict mode fails on the first unknown field whatever parseUnknownFields
                    // says.
                    throw new UnknownFieldException(field);
                } else {
                    if (parseUnknownFields) {
                        // The list is created lazily, so messages without unknown fields allocate
                        // nothing.
                        $unknownFields = $unknownFields == null
                                ? new ArrayList<>($initialSizeOfUnknownFieldsArray)
                                : $unknownFields;
                        $unknownFields.add(new UnknownField(
                                field,
                                ProtoConstants.get(wireType),
                                ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
                    } else {
                        // Skipping still moves input past the value, so the next loop iteration
                        // starts on a tag.
                        ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
                    }
                    return $unknownFields;
                }
            } else {
                throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
            }
        } else {
            throw new IOException("Cannot understand wire_type of " + wireType);
        }
    }

    /**
     * Writes a ApproveAllowanceOutput object to the provided output stream.
     * @param data The ApproveAllowanceOutput object to write
     * @param out The {@link WritableSequentialData} to write the bytes to
     * @throws IOException If it is unable to write
     */
    @Override
    public void write(@NonNull final ApproveAllowanceOutput data, @NonNull final WritableSequentialData out)
            throws IOException {
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // Rebuilds the tag as field << 3 | wire type. This relies on the ordinal of the
                // constant from ProtoConstants.get(wireType) equalling wireType.
                int tag = uf.field() << 3 | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                // The bytes kept at parse time follow the tag unchanged.
                uf.bytes().writeTo(out);
            });
        }
    }

    /**
     * Writes a ApproveAllowanceOutput object to the provided output stream.
     * @param data   object to get fields from
     * @param output stream to write to
     * @param startOffset starting offset for written bytes
     * @return the number of bytes wirtten
     */
    @Override
    public int write(@NonNull final ApproveAllowanceOutput data, @NonNull final byte[] output, int startOffset) {
        // Returns the number of bytes written, not the end offset. The caller must size output to
        // fit.
        int offset = startOffset;
        for (final UnknownField unknownField : data.getUnknownFields()) {
            final int tag = unknownField.field() << 3 | unknownField.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += unknownField.bytes().writeTo(output, offset);
        }
        return offset - startOffset;
    }
    /**
     * Returns the number of bytes that would be written to output if {@link #write} where called.
     * @param input to measure the size of an object
     * @return the number of bytes required to write object
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        // Measures by parsing, so it consumes the message from input and throws ParseException on
        // invalid data just as parse does.
        final long start = input.position();
        parse(input);
        final long end = input.position();
        return (int) (end - start);
    }

    /**
     * Returns the number of bytes needed to store the ApproveAllowanceOutput object.
     * @param data The ApproveAllowanceOutput object to measure
     * @return The number of bytes needed to store the ApproveAllowanceOutput object
     */
    @Override
    public int measureRecord(final ApproveAllowanceOutput data) {
        // The size comes from the record itself instead of encoding it.
        return data.protobufSize();
    }

    /**
     * Fast equality check for dynamic values. There are a lot of cases where if we are given a byte array, the
     * actual work to parse and then do the equals on objects can be quite expensive compared a fast check first.
     * This method would be an example where we are given two protobuf byte arrays and need to know if they are
     * equal or not. Construction from parse would be arguably very expensive and it can be much less expensive
     * to determine if they are not equal, simply by checking each byte for equality and being done, vs parse and
     * then equals.
     *
     * @param item contains data for an object of type T
     * @param input The {@link ReadableSequentialData} to read the bytes from. readPosition should start at the
     *              beginning on the object.
     * @return true if the bytes from 'input' are equal to 'item'
     * @throws ParseException If the parsing fails due to invalid data
     */
    @Override
    public boolean fastEquals(@NonNull ApproveAllowanceOutput item, @NonNull ReadableSequentialData input)
            throws ParseException {
        // Parses the whole message and compares with equals, so it costs a full parse and moves
        // input past the message.
        return item.equals(parse(input));
    }

    /**
     * Returns the default instance of the ApproveAllowanceOutput object. All fields are set to their default values.
     *
     * @return the default instance of the ApproveAllowanceOutput object
     */
    @Override
    public ApproveAllowanceOutput getDefaultInstance() {
        // Returns the shared default instead of allocating an empty message.
        return ApproveAllowanceOutput.DEFAULT;
    }
}
