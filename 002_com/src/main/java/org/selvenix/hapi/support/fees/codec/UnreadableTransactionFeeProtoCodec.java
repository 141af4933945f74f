package org.selvenix.hapi.support.fees.codec;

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
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.selvenix.hapi.support.fees.UnreadableTransactionFee;
import org.selvenix.hapi.support.fees.schema.UnreadableTransactionFeeSchema;

/** Protobuf codec for UnreadableTransactionFee. Used for reading and writing to bytes. */
public final class UnreadableTransactionFeeProtoCodec implements Codec<UnreadableTransactionFee> {
    /** Size of the initial unknown fields list */
    private static int $initialSizeOfUnknownFieldsArray = 1;

    /**
     * Parses a single UnreadableTransactionFee from the provided input data
     *
     * @param input
     * 		The input data to parse from. This should never be null.
     * @param strictMode
     * 		A performance optimization, this is set to true when the parser is allowed to be
     * 		strict about the encoding of the data. Strict encoding causes it to throw a ParseException, which
     * 	    can be slow in some cases. Setting this to false allows the parser to be more lenient about the
     * 		encoding of the data, but it may result in certain kinds of errors not being detected.
     * @param parseUnknownFields
     * 		Should unknown fields be parsed. This is faster if they are not parsed,
     * 		but the $unknownFields field will be EMPTY for all parsed values
     * @param maxDepth
     * 		A guard against a stack overflow from a malicious payload with
     *      extremely deeply nested objects. Such a payload can trigger a stack overflow even
     *      when the input size is small enough to comply with any size limits. The value of
     *      this parameter specifies the maximum allowed level of nested submessages. When
     *      it is exceeded, the parser throws an exception.
     * @param maxSize
     * 		the limit for message size. In case of a nested message somewhere down the line
     * 		the limit may gradually tighten for nested message parsing. The nested parser
     * 		guarantees that given the passed {@code maxSize} argument the max amount of bytes
     * 		will be parsed (thus allowing protection from excessive buffering).
     * @return
     * 		A parsed instance of UnreadableTransactionFee if successful.
     * @throws ParseException
     * 		if parsing fails
     */
    @Override
    @NonNull
    public UnreadableTransactionFee parse(
            @NonNull final ReadableSequentialData input,
            final boolean strictMode,
            final boolean parseUnknownFields,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        // Nested parsers are called with maxDepth - 1, so a depth of 0 is still legal. Only a
        // negative value means the nesting limit was passed.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Fee stays 0 when field 1 is absent. If field 1 appears more than once, the last
            // value read wins.
            long temp_fee = 0L;
            // This stays null unless an unknown field is actually collected, so the common case
            // allocates no list.
            List<UnknownField> $unknownFields = null;
            // read all fields
            while (input.hasRemaining()) {
                final int tag;
                try {
                    // Running out of bytes while reading a tag ends the message normally instead
                    // of failing.
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    break;
                }
                // A protobuf tag is (field number << 3) | wire type. Shifting drops the wire type,
                // so tag 8 gives field 1.
                final int field = tag >>> ProtoConstants.TAG_TYPE_BITS;
                final FieldDefinition f = UnreadableTransactionFeeSchema.getField(field);
                // The switch matches the full tag, which covers both field number and wire type. A
                // known field sent with the wrong wire type falls to the default case and is
                // rejected there.
                switch (tag) {
                    // Tag 8 is field 1 with wire type 0 (varint): (1 << 3) | 0 = 8.
                    case 8: // FIELD fee
                        final long value = ProtoParserTools.readUint64(input);
                        temp_fee = value;
                        break;
                    default: // unknown or unexpected field
                        $unknownFields = defaultCase(
                                tag, field, f, strictMode, parseUnknownFields, $unknownFields, input, maxSize);
                        break;
                }
            }
            // Sorting makes the stored order follow UnknownField's natural ordering, not arrival
            // order.
            if ($unknownFields != null) {
                // TIME TO SORT THE ARRAYS
                Collections.sort($unknownFields);
                // This static presize only ever grows. Later parses allocate a list as large as
                // the biggest unknown-field count seen so far by this class.
                $initialSizeOfUnknownFieldsArray =
                        Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }
            // Call the constructor and return the result
            return new UnreadableTransactionFee(temp_fee, $unknownFields);
        } catch (Exception anyException) {
            // A ParseException passes through unchanged. Any other failure, such as an IOException
            // or a buffer runtime exception, is wrapped, so callers only ever see ParseException.
            if (anyException instanceof ParseException parserException) {
                throw parserException;
            } else {
                throw new ParseException(anyException);
            }
        }
    }

    /**
     * Default switch statement case, used when the field is unknown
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
        final int wireType = tag & ProtoConstants.TAG_WIRE_TYPE_MASK;
        // Field number 0 is never valid in protobuf.
        if (field == 0) {
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        } else {
            // Protobuf wire types run from 0 to 5. A higher value cannot be skipped, because its
            // length is unknown.
            if (wireType > 0x05) {
                throw new IOException("Cannot understand wire_type of " + wireType);
            } else {
                // A known field number reaching this point carries an unexpected wire type, and
                // the else branch rejects it.
                if (f == null) {
                    // Strict mode rejects unknown fields outright. Otherwise they are kept only
                    // when parseUnknownFields is set, and are skipped (bytes consumed, value
                    // dropped) when it is not.
                    if (strictMode) {
                        throw new UnknownFieldException(field);
                    } else if (parseUnknownFields) {
                        if ($unknownFields == null) {
                            $unknownFields = new ArrayList<>($initialSizeOfUnknownFieldsArray);
                        }
                        $unknownFields.add(new UnknownField(
                                field,
                                ProtoConstants.get(wireType),
                                ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
                    } else {
                        // field not know, so skip it
                        ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
                    }
                } else {
                    throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
                }
            }
        }
        return $unknownFields;
    }

    /**
     * Writes a `UnreadableTransactionFee` object to the specified `WritableSequentialData` output stream.
     *
     * @param data
     * 		The UnreadableTransactionFee to be written. This cannot be null.
     * @param out
     * 		The `WritableSequentialData` output stream to write the object to. This cannot be null.
     */
    @Override
    public void write(@NonNull final UnreadableTransactionFee data, @NonNull final WritableSequentialData out)
            throws IOException {

        // write fee FIELD #1
        ProtoWriterTools.writeLong(out, UnreadableTransactionFeeSchema.FEE, data.fee(), true);
        // write unknown fields if there are any
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach((uf) -> {
                // The tag is rebuilt from the stored field number and the wire type enum's
                // ordinal. That ordinal must equal the numeric wire type that ProtoConstants.get
                // mapped from when parsing, and the extracted payload bytes follow unchanged.
                int tag = uf.field() << ProtoConstants.TAG_TYPE_BITS | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }
    }

    /**
     * Writes the specified UnreadableTransactionFee to the given `byte[]` output, starting at the provided offset.
     *
     * @param data
     * 		The UnreadableTransactionFee object to be written. This cannot be null.
     * @param output
     * 		The byte array where the UnreadableTransactionFee is to be written.
     * @param startOffset
     * 		The offset from which writing should begin within the byte array.
     * @return The total number of bytes written. This must be exactly equal to the value returned by `measure(input)`.
     */
    @Override
    public int write(@NonNull final UnreadableTransactionFee data, @NonNull final byte[] output, final int startOffset) {
        int offset = startOffset;
        // write fee FIELD #1
        offset += ProtoArrayWriterTools.writeInt64(
                output, offset, UnreadableTransactionFeeSchema.FEE, data.fee(), true);
        // write unknown fields if there are any
        for (final UnknownField uf : data.getUnknownFields()) {
            int tag = uf.field() << ProtoConstants.TAG_TYPE_BITS | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }
        // This is the number of bytes written, which callers sizing the array in advance expect to
        // equal measureRecord(data).
        return offset - startOffset;
    }

    /**
     * Measures the number of bytes required to parse the input to the next record.
     * @param input The input data to measure. This should never be null.
     * @return The number of bytes until the next object in the input
     * @throws ParseException If parsing fails
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        final long start = input.position();
        // parse reads until the input has no bytes left, so this counts everything up to the
        // input's current limit, not just one record. The cast assumes that span fits in an int.
        parse(input);
        final long end = input.position();
        return (int) (end - start);
    }

    /**
     * Measures the byte size of the data item without needing to parse the data.
     *
     * @param data The data item to measure.
     * @return The size of the data item in bytes.
     */
    @Override
    public int measureRecord(final UnreadableTransactionFee data) {
        return data.protobufSize();
    }

    /**
     * Compares the provided item with the input data by fully parsing the input data and comparing
     * the resulting object to the item using `UnreadableTransactionFee.equals`.
     *
     * @param item The item to compare. This cannot be null.
     * @param input The input data to compare. This cannot be null.
     * @throws ParseException if parsing fails
     */
    @Override
    public boolean fastEquals(
            @NonNull final UnreadableTransactionFee item, @NonNull final ReadableSequentialData input)
            throws ParseException {
        // This is not a byte-level shortcut. It fully parses the input, advancing its position,
        // then compares with equals, and parse errors propagate.
        return item.equals(parse(input));
    }

    /**
     * Returns the default instance of the `UnreadableTransactionFee` message.
     *
     * @return The default instance of `UnreadableTransactionFee`, represented by `UnreadableTransactionFee.DEFAULT`.
     */
    @Override
    public UnreadableTransactionFee getDefaultInstance() {
        return UnreadableTransactionFee.DEFAULT;
    }
}
