package org.selvenix.block.api.codec;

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

import org.selvenix.block.api.BlockEnd;
import org.selvenix.block.api.BlockItemSet;
import org.selvenix.block.api.SubscribeStreamResponse;
import org.selvenix.block.api.SubscribeStreamResponse.Code;
import org.selvenix.block.api.SubscribeStreamResponse.ResponseOneOfType;
import org.selvenix.block.api.schema.SubscribeStreamResponseSchema;

/**
 * Protobuf codec for SubscribeStreamResponse. Its response is a oneof holding exactly one of
 * status (field 1), block_items (field 2) or end_of_block (field 3), or UNSET.
 */
public final class SubscribeStreamResponseProtoCodec extends Codec<SubscribeStreamResponse> {
    /**
     * Capacity hint for new unknown-field lists. It is shared by every parse of this type and only
     * grows, to the largest unknown-field count seen so far.
     */
    private static int initialSizeOfUnknownFieldsArray = 1;
    /** Empty constant for the response one of */
    public static final OneOf<ResponseOneOfType> RESPONSE_UNSET =
            new OneOf<>(ResponseOneOfType.UNSET, null);

    /**
     * Parse data from a {@link ReadableSequentialData} to construct a new
     * {@link SubscribeStreamResponse}.
     *
     * @param input The {@link ReadableSequentialData} to parse.  The input
     * {@link ReadableSequentialData} is assumed to be ready for reading and
     * will be read from its current position. Only the bytes required to
     * construct this object will be consumed.
     * @param strictMode if true, unknown fields and repeated occurrences of the
     * response cause a {@link ParseException}.
     * @param parseUnknownFields if you wish to parse the Unknown fields from the input data and include them in
     * the returned object.
     * @param maxDepth The maximum depth of nested sub messages. {@link ParseException} will be thrown if exceeded.
     * @param maxSize The maximum size of input data. {@link ParseException} will be thrown if exceeded.
     * @return The parsed {@link SubscribeStreamResponse} object. Unknown input
     *     fields will cause parsing errors in strict mode. In non-strict mode
     *     individual unknown fields are treated identically to missing
     *     fields. If the entire object is unknown fields only, then this may
     *     be malformed and empty, which is also the default value object.
     * @throws ParseException if parsing fails
     */
    @NonNull
    @Override
    protected final SubscribeStreamResponse parseImpl(
            @NonNull ReadableSequentialData input,
            boolean strictMode,
            boolean parseUnknownFields,
            int maxDepth,
            int maxSize)
            throws ParseException {
        // Each nested message is parsed with maxDepth - 1, so nesting deeper than the starting
        // depth ends here with a ParseException.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // populate fields as we read them
            @NonNull OneOf<ResponseOneOfType> response = RESPONSE_UNSET;
            List<UnknownField> unknownFields = null;
            // read fields in a loop until EOF
            while (input.hasRemaining()) {
                final int tag;
                try {
                    // The tag is a plain varint, not zigzag. EOF while reading a tag means the
                    // input ended between fields, which is a normal end.
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    // we ended on a boundary so it is ok, we just finish the loop here
                    break;
                }
                // The field number is the tag without its low three wire-type bits. For example,
                // tag 18 gives field 2.
                final int field = tag >>> 3;
                final FieldDefinition fieldDefinition = SubscribeStreamResponseSchema.getField(field);
                // The switch matches the whole tag, so a known field number with an unexpected
                // wire type falls through to defaultCase and is rejected there.
                switch (tag) {
                    // Tag 8 is field 1 with wire type 0 (varint).
                    case 8:
                        // single enum SubscribeStreamResponse.status
                        {
                            final int enumOrdinal = ProtoParserTools.readEnum(input);
                            final Code value = SubscribeStreamResponse.Code.fromProtobufOrdinal(enumOrdinal);
                            // This replaces any response read earlier, so the last occurrence
                            // wins.
                            response = new OneOf<>(ResponseOneOfType.STATUS, value);
                            break;
                        }
                    // Tag 18 is field 2 with wire type 2 (length-delimited).
                    case 18:
                        // single object SubscribeStreamResponse.block_items
                        {
                            // Strict mode rejects a second oneof member of any kind, not just a
                            // second block_items, because response can hold only one.
                            if (strictMode && !response.equals(RESPONSE_UNSET)) {
                                throw new ParseException("A non-repeated response encountered more than once");
                            }
                            final BlockItemSet value;
                            final int messageLength = input.readVarInt(false);
                            // A zero-length body becomes the default instance without touching the
                            // input limit.
                            if (messageLength == 0) {
                                value = BlockItemSet.DEFAULT;
                            } else {
                                // The declared length is checked against maxSize before any body
                                // bytes are read.
                                if (messageLength > maxSize) {
                                    throw new ParseException("block_items size " + messageLength
                                            + " is greater than max " + maxSize);
                                }
                                final long oldLimit = input.limit();
                                final long startPos = input.position();
                                try {
                                    // A declared length that runs past the current limit fails
                                    // here, before the limit is changed. The outer catch turns it
                                    // into a ParseException.
                                    if (input.position() + messageLength > input.limit()) {
                                        throw new BufferUnderflowException();
                                    }
                                    // Narrowing the limit makes the nested parser's hasRemaining
                                    // loop stop at the end of this sub-message. For example,
                                    // position 10 with length 5 gives limit 15.
                                    input.limit(input.position() + messageLength);
                                    value = BlockItemSet.PROTOBUF.parse(
                                            input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                    // The nested parser must consume exactly messageLength bytes.
                                    // Reading fewer would leave the outer parser mid-body.
                                    if ((startPos + messageLength) != input.position()) {
                                        throw new BufferOverflowException();
                                    }
                                } finally {
                                    // The outer limit is restored even when the nested parse
                                    // throws, so the caller's view of the input is unchanged.
                                    input.limit(oldLimit);
                                }
                            }
                            response = new OneOf<>(ResponseOneOfType.BLOCK_ITEMS, value);
                            break;
                        }
                    // Tag 26 is field 3 with wire type 2 (length-delimited).
                    case 26:
                        // single object SubscribeStreamResponse.end_of_block
                        {
                            if (strictMode && !response.equals(RESPONSE_UNSET)) {
                                throw new ParseException("A non-repeated response encountered more than once");
                            }
                            final BlockEnd value;
                            final int messageLength = input.readVarInt(false);
                            if (messageLength == 0) {
                                value = BlockEnd.DEFAULT;
                            } else {
                                if (messageLength > maxSize) {
                                    throw new ParseException("end_of_block size " + messageLength
                                            + " is greater than max " + maxSize);
                                }
                                final long oldLimit = input.limit();
                                final long startPos = input.position();
                                try {
                                    if (input.position() + messageLength > input.limit()) {
                                        throw new BufferUnderflowException();
                                    }
                                    input.limit(input.position() + messageLength);
                                    value = BlockEnd.PROTOBUF.parse(
                                            input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                    if ((startPos + messageLength) != input.position()) {
                                        throw new BufferOverflowException();
                                    }
                                } finally {
                                    input.limit(oldLimit);
                                }
                            }
                            response = new OneOf<>(ResponseOneOfType.END_OF_BLOCK, value);
                            break;
                        }
                    default:
                        {
                            // The list may be created inside defaultCase, so it has to be
                            // reassigned from the return value.
                            unknownFields = defaultCase(
                                    tag,
                                    field,
                                    fieldDefinition,
                                    strictMode,
                                    parseUnknownFields,
                                    unknownFields,
                                    input,
                                    maxSize);
                            break;
                        }
                }
            }
            if (unknownFields != null) {
                // Sorting into UnknownField's natural order makes the stored list independent of
                // the order the fields arrived in.
                Collections.sort(unknownFields);
                // remember the initial size of the unknown fields array for subsequent calls
                initialSizeOfUnknownFieldsArray = Math.max(initialSizeOfUnknownFieldsArray, unknownFields.size());
            }
            // create record
            return new SubscribeStreamResponse(response, unknownFields);
        } catch (Exception anyException) {
            // A ParseException is passed through unchanged. Anything else is wrapped, including
            // the IOException and UnknownFieldException from defaultCase and the buffer under- and
            // overflow checks.
            if (anyException instanceof ParseException parseException) throw parseException;
            throw new ParseException(anyException);
        }
    }

    /**
     * Handles every tag the switch did not match. In strict mode an unknown field throws;
     * otherwise it is kept or skipped. A known field number with the wrong wire type always
     * throws. Returns the possibly newly created list.
     */
    private List<UnknownField> defaultCase(
            int tag,
            int field,
            FieldDefinition fieldDefinition,
            boolean strictMode,
            boolean parseUnknownFields,
            List<UnknownField> unknownFields,
            ReadableSequentialData input,
            int maxSize)
            throws ParseException, IOException {
        // The low three bits of the tag are the wire type.
        final int wireType = tag & 7;
        // Field number 0 is not valid in protobuf encoding.
        if (field == 0) {
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        }
        // Wire types 6 and 7 are undefined, and ProtoConstants.get is only reached with 0 to 5.
        if (wireType > 5) {
            throw new IOException("Cannot understand wire_type of " + wireType);
        }
        // If no field definition, then this is an unknown field
        if (fieldDefinition == null) {
            // if we are in `strictMode` and this is an unknown field, then we must throw an exception.
            if (strictMode) {
                throw new UnknownFieldException(field);
            }
            // if we are parsing unknown fields, then we build up a list of them
            else if (parseUnknownFields) {
                if (unknownFields == null) {
                    // The list is created lazily, so messages without unknown fields carry null
                    // rather than an empty list.
                    unknownFields = new ArrayList<>(initialSizeOfUnknownFieldsArray);
                }
                // The raw field body is kept so that writeImpl can emit it again unchanged.
                unknownFields.add(new UnknownField(
                        field,
                        ProtoConstants.get(wireType),
                        ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
            }
            // otherwise we just skip this field cheaply
            else {
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
            }
        } else {
            // The field number is known but its tag did not match any case, so the wire type is
            // wrong. For example, tag 10 is field 1 sent length-delimited instead of as a varint.
            throw new IOException(
                    "Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
        }
        return unknownFields;
    }

    /**
     * Write the contents of {@link SubscribeStreamResponse} to the output
     * {@link WritableSequentialData}.
     *
     * @param data The {@link SubscribeStreamResponse} to write
     * @param out The {@link WritableSequentialData} to write to
     * @throws IOException propagated from {@code out}
     * @throws NullPointerException if any argument is {@code null}
     */
    @Override
    protected final void writeImpl(@NonNull final SubscribeStreamResponse data, @NonNull final WritableSequentialData out)
            throws IOException {
        // At most one of these three branches runs, because kind has a single value. Known fields
        // are written first, then unknown fields.
        if (data.response().kind() == ResponseOneOfType.STATUS) {
            ProtoWriterTools.writeEnumProtoOrdinal(
                    out,
                    SubscribeStreamResponseSchema.STATUS,
                    ((Code) data.response().as()).protoOrdinal());
        }
        if (data.response().kind() == ResponseOneOfType.BLOCK_ITEMS) {
            ProtoWriterTools.writeMessage(
                    out,
                    SubscribeStreamResponseSchema.BLOCK_ITEMS,
                    (BlockItemSet) data.response().as(),
                    BlockItemSet.PROTOBUF);
        }
        if (data.response().kind() == ResponseOneOfType.END_OF_BLOCK) {
            ProtoWriterTools.writeMessage(
                    out,
                    SubscribeStreamResponseSchema.END_OF_BLOCK,
                    (BlockEnd) data.response().as(),
                    BlockEnd.PROTOBUF);
        }
        if (!data.getUnknownFields().isEmpty()) {
            // The tag is rebuilt from the field number and the wire type constant's ordinal. For
            // the input to round-trip, that ordinal must equal the wire type number read in
            // defaultCase. For example, field 5 with wire type 2 gives tag 42.
            data.getUnknownFields().forEach(uf -> {
                int tag = uf.field() << 3 | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }
    }

    /**
     * Write the contents of {@link SubscribeStreamResponse} to the output
     * byte array, starting at the specified offset.
     *
     * It is the responsibility of the caller to ensure that {@code output}
     * has enough room for all the bytes required for the write, which may
     * be determined by the {@link #measureRecord(SubscribeStreamResponse)}
     * method. Typically this is used in conjunction with
     * {@link #measureRecord(SubscribeStreamResponse)} as follows:
     * {@code
     * final byte[] bytes = new byte[codec.measureRecord(data)];
     * codec.write(data, bytes);
     * }
     *
     * @param data The {@link SubscribeStreamResponse} to write
     * @param output The bytes to write to
     * @param startOffset offset to start writing to byte array from
     * @return the number of bytes written
     * @throws NullPointerException if any argument is {@code null}
     */
    @Override
    protected final int writeImpl(@NonNull SubscribeStreamResponse data, @NonNull final byte[] output, int startOffset) {
        // Each array writer returns the number of bytes it wrote, so offset always points at the
        // next free byte.
        int offset = startOffset;
        if (data.response().kind() == ResponseOneOfType.STATUS) {
            offset += ProtoArrayWriterTools.writeEnumProtoOrdinal(
                    output,
                    offset,
                    SubscribeStreamResponseSchema.STATUS,
                    ((Code) data.response().as()).protoOrdinal());
        }
        if (data.response().kind() == ResponseOneOfType.BLOCK_ITEMS) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    SubscribeStreamResponseSchema.BLOCK_ITEMS,
                    (BlockItemSet) data.response().as(),
                    BlockItemSet.PROTOBUF);
        }
        if (data.response().kind() == ResponseOneOfType.END_OF_BLOCK) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    SubscribeStreamResponseSchema.END_OF_BLOCK,
                    (BlockEnd) data.response().as(),
                    BlockEnd.PROTOBUF);
        }
        // Unknown fields are written the same way as in the stream writer: the tag followed by the
        // captured body.
        for (UnknownField uf : data.getUnknownFields()) {
            int tag = uf.field() << 3 | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }
        // The result is a byte count, not an end offset.
        return offset - startOffset;
    }

    /**
     * Returns the number of bytes that will be written if the object is written
     * using the {@link #write} method.
     *
     * @param data The {@link SubscribeStreamResponse} to write
     * @return serialized size of the object
     */
    @Override
    public int measureRecord(SubscribeStreamResponse data) {
        // The size comes from the record itself. It must equal what the writers produce, because
        // callers size arrays with it.
        return data.protobufSize();
    }

    /**
     * The default instance of the SubscribeStreamResponse model object.
     * <br>
     * In protobuf all fields are always optional. A default instance has all
     * values set to their default. Primitives are set to their default value
     * (zero for numeric types), strings to empty, enums to their first value,
     * and message fields to null.
     *
     * @return The default instance of SubscribeStreamResponse
     */
    @Override
    public SubscribeStreamResponse getDefaultInstance() {
        return SubscribeStreamResponse.DEFAULT;
    }
}
