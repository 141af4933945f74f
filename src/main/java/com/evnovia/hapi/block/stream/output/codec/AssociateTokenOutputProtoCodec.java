package com.evnovia.hapi.block.stream.output.codec;

import com.evnovia.hapi.block.stream.output.AssociateTokenOutput;
import com.evnovia.hapi.block.stream.output.schema.AssociateTokenOutputSchema;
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
 * Protobuf codec for reading and writing a AssociateTokenOutput object to and from protobuf format.
 */
public final class AssociateTokenOutputProtoCodec extends Codec<AssociateTokenOutput> {
    /**
     * Holds the largest size of the unknown fields list seen so far. This is used to size the initial list for the
     * unknown fields of the next parse. The initial value is 1, so the first parse that meets an unknown field
     * allocates a list of size 1.
     */
    private static int $initialSizeOfUnknownFieldsArray = 1;

    /**
     * Parses a AssociateTokenOutput object from the provided input stream.
     * @param input The {@link ReadableSequentialData} of bytes to read the object from
     * @param strictMode Whether to parse in strict mode (fail on unknown fields)
     * @param parseUnknownFields Whether to parse unknown fields (ignored if strictMode is true)
     * @param maxDepth The maximum recursion depth allowed during parsing
     * @param maxSize The maximum size in bytes allowed to attempt to read for any value
     * @return The parsed AssociateTokenOutput object
     * @throws ParseException If the parsing fails due to invalid data
     */
    @Override
    @NonNull
    public AssociateTokenOutput parse(
            @NonNull ReadableSequentialData input, boolean strictMode, boolean parseUnknownFields, int maxDepth, int maxSize)
            throws ParseException {
        // A negative depth means the nesting budget is spent. The check runs before anything is
        // consumed.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Define the varibles for the record
            List<UnknownField> $unknownFields = null;

            // Loops until the input is exhausted. Empty input gives a message with no unknown
            // fields.
            while (input.hasRemaining()) {
                final int tag;
                try {
                    // Running out of bytes inside a tag ends the message instead of failing the
                    // parse.
                    tag = input.readVarInt(false);
                } catch (final EOFException e) {
                    break;
                }
                // Field number is the tag without its three wire type bits, e.g. tag 18 >>> 3 = 2.
                final int field = tag >>> 3;
                FieldDefinition f = AssociateTokenOutputSchema.getField(field);

                // No field is declared, so every tag is handed to defaultCase.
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
                // Puts kept unknown fields in UnknownField's natural ordering before the record is
                // built.
                Collections.sort($unknownFields);
                // Shared across all parses of this type. It never shrinks and only sizes the next
                // list.
                $initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }
            // Passes null when nothing was kept.
            return new AssociateTokenOutput($unknownFields);
        } catch (Exception anyException) {
            // An existing ParseException is rethrown as is, and any other exception is wrapped, so
            // only ParseException escapes.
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
        // Wire type is the low three bits, e.g. 18 & 7 = 2. Values 6 and 7 are undefined and reach
        // the last branch.
        final int wireType = tag & 7;
        // Field number 0 is invalid in protobuf.
        if (field == 0) {
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        } else if (wireType <= 5) {
            // A known field number with an unmatched wire type is corrupt input, not an unknown
            // field.
            if (f == null) {
                if (strictMode) {
                    // Strict mode wins over parseUnknownFields.
                    throw new UnknownFieldException(field);
                } else {
                    if (parseUnknownFields) {
                        // Allocated only on the first unknown field kept.
                        $unknownFields = $unknownFields == null
                                ? new ArrayList<>($initialSizeOfUnknownFieldsArray)
                                : $unknownFields;
                        $unknownFields.add(new UnknownField(
                                field,
                                ProtoConstants.get(wireType),
                                ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
                    } else {
                        // The value is still consumed, so the loop stays aligned on the next tag.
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
     * Writes a AssociateTokenOutput object to the provided output stream.
     * @param data The AssociateTokenOutput object to write
     * @param out The {@link WritableSequentialData} to write the bytes to
     * @throws IOException If it is unable to write
     */
    @Override
    public void write(@NonNull final AssociateTokenOutput data, @NonNull final WritableSequentialData out)
            throws IOException {
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // Tag is field << 3 | wire type, assuming the ordinal from ProtoConstants matches
                // the numeric wire type used when parsing.
                int tag = uf.field() << 3 | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                // Writes back the bytes kept at parse time after the tag.
                uf.bytes().writeTo(out);
            });
        }
    }

    /**
     * Writes a AssociateTokenOutput object to the provided output stream.
     * @param data   object to get fields from
     * @param output stream to write to
     * @param startOffset starting offset for written bytes
     * @return the number of bytes wirtten
     */
    @Override
    public int write(@NonNull final AssociateTokenOutput data, @NonNull final byte[] output, int startOffset) {
        // The result is a byte count relative to startOffset. output must be large enough.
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
        // Parses to find the end, so input is consumed and invalid data throws.
        final long start = input.position();
        parse(input);
        final long end = input.position();
        return (int) (end - start);
    }

    /**
     * Returns the number of bytes needed to store the AssociateTokenOutput object.
     * @param data The AssociateTokenOutput object to measure
     * @return The number of bytes needed to store the AssociateTokenOutput object
     */
    @Override
    public int measureRecord(final AssociateTokenOutput data) {
        // Taken from the record, not from encoding it.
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
    public boolean fastEquals(@NonNull AssociateTokenOutput item, @NonNull ReadableSequentialData input)
            throws ParseException {
        // This is a full parse plus equals, and it advances input past the message.
        return item.equals(parse(input));
    }

    /**
     * Returns the default instance of the AssociateTokenOutput object. All fields are set to their default values.
     *
     * @return the default instance of the AssociateTokenOutput object
     */
    @Override
    public AssociateTokenOutput getDefaultInstance() {
        // The shared default, so no allocation.
        return AssociateTokenOutput.DEFAULT;
    }
}
