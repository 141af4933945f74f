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
import org.selvenix.block.api.PublishStreamRequest;
import org.selvenix.block.api.schema.PublishStreamRequestSchema;

/**
 * Protobuf codec for reading and writing object(s) of type
 * {@link org.selvenix.block.api.PublishStreamRequest} objects.
 */
public final class PublishStreamRequestProtoCodec extends Codec<PublishStreamRequest> {
    /**
     * Shared by every parse in this class and only ever grows, to the largest unknown-field count
     * seen so far. It sets the starting capacity of new unknown-field lists, so later messages
     * with as many unknown fields avoid resizing.
     */
    private static int initialSizeOfUnknownFieldsArray = 1;

    /** Empty default oneOf with REQUEST kind and NULL value */
    public static final OneOf<PublishStreamRequest.RequestOneOfType> REQUEST_UNSET =
            new OneOf<>(PublishStreamRequest.RequestOneOfType.UNSET, null);
    /**
     * Parses a PublishStreamRequest object from the given
     * {@link ReadableSequentialData} stream using the given parse options.
     */
    @Override
    @NonNull
    @SuppressWarnings("DuplicatedCode")
    protected final PublishStreamRequest parseImpl(
            @NonNull ReadableSequentialData input,
            final boolean strictMode,
            final boolean parseUnknownFields,
            final int maxDepth,
            final int maxSize)
            throws ParseException {

        // Each nested parse receives maxDepth - 1. A chain of messages nested deeper than the
        // starting value therefore fails here before any bytes are read.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }

        try {
            // Declare the oneOf object that will be used to read in the oneOf's value
            OneOf<PublishStreamRequest.RequestOneOfType> request = REQUEST_UNSET;

            List<UnknownField> unknownFields = null;
            int tag;

            while (input.hasRemaining()) {
                try {
                    // The tag is a plain unsigned varint, hence no zigzag decoding. Running out of
                    // bytes while reading it ends the message normally.
                    tag = input.readVarInt(false);
                } catch (final EOFException e) {
                    // There are no more fields.
                    break;
                }

                // The field number sits above the 3 wire type bits of the tag
                int field = tag >>> 3;
                FieldDefinition f = PublishStreamRequestSchema.getField(field);
                // This switches on the whole tag, not the field number, so each case fixes both
                // field and wire type: 10 is field 1, 18 is field 2 and 26 is field 3, each with
                // wire type 2 (length-delimited), since field << 3 | 2 gives these values. A known
                // field with any other wire type falls to the default branch and is rejected
                // there.
                switch (tag) {
                    case 10: {
                        // Field block_items of type message BlockItemSet
                        if (strictMode && !request.equals(REQUEST_UNSET)) {
                            throw new ParseException("A non-repeated request encountered more than once");
                        }
                        BlockItemSet value;
                        final int length = input.readVarInt(false);
                        // A zero length is the empty message. It maps to the shared DEFAULT
                        // without calling the nested parser or touching the limit.
                        if (length == 0) {
                            value = BlockItemSet.DEFAULT;
                        } else {
                            // Checked before the limit is changed, so an oversized length fails
                            // without allocating or parsing anything.
                            if (length > maxSize) {
                                throw new ParseException("block_items size " + length
                                        + " is greater than max " + maxSize);
                            }
                            // Preserve the original data limit before changing it to
                            // parse the sub-message.
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                // The sub-message must fit inside the current limit. For example,
                                // position 5, length 10 and limit 12 gives 15 > 12, so the read is
                                // refused before any limit change. The sum is a long, so a large
                                // length cannot wrap around.
                                if (startPos + length > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                // Narrowing the limit makes the nested parser see only its own
                                // bytes. Its hasRemaining() turns false at the sub-message end
                                // instead of running into the following fields.
                                input.limit(startPos + length);
                                value = BlockItemSet.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);

                                // The nested parser must consume exactly the declared length.
                                // Stopping short would leave the outer loop reading the middle of
                                // the sub-message as a tag.
                                if (startPos + length != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Restore the original data limit
                                input.limit(oldLimit);
                            }
                        }
                        // Replaces any member read earlier; only one kind is ever held.
                        request = new OneOf<>(PublishStreamRequest.RequestOneOfType.BLOCK_ITEMS, value);
                        break;
                    }

                    case 18: {
                        // Field end_stream of type message EndStream
                        if (strictMode && !request.equals(REQUEST_UNSET)) {
                            throw new ParseException("A non-repeated request encountered more than once");
                        }
                        PublishStreamRequest.EndStream value;
                        final int length = input.readVarInt(false);
                        if (length == 0) {
                            value = PublishStreamRequest.EndStream.DEFAULT;
                        } else {
                            if (length > maxSize) {
                                throw new ParseException("end_stream size " + length
                                        + " is greater than max " + maxSize);
                            }
                            // Preserve the original data limit before changing it to
                            // parse the sub-message.
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + length > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + length);
                                value = PublishStreamRequest.EndStream.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);

                                if (startPos + length != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Restore the original data limit
                                input.limit(oldLimit);
                            }
                        }
                        request = new OneOf<>(PublishStreamRequest.RequestOneOfType.END_STREAM, value);
                        break;
                    }

                    case 26: {
                        // Field end_of_block of type message BlockEnd
                        if (strictMode && !request.equals(REQUEST_UNSET)) {
                            throw new ParseException("A non-repeated request encountered more than once");
                        }
                        BlockEnd value;
                        final int length = input.readVarInt(false);
                        if (length == 0) {
                            value = BlockEnd.DEFAULT;
                        } else {
                            if (length > maxSize) {
                                throw new ParseException("end_of_block size " + length
                                        + " is greater than max " + maxSize);
                            }
                            // Preserve the original data limit before changing it to
                            // parse the sub-message.
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + length > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + length);
                                value = BlockEnd.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);

                                if (startPos + length != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Restore the original data limit
                                input.limit(oldLimit);
                            }
                        }
                        request = new OneOf<>(PublishStreamRequest.RequestOneOfType.END_OF_BLOCK, value);
                        break;
                    }

                    default:
                        // Unknown field (i.e. Not found in the schema for this message type)
                        unknownFields = defaultCase(
                                tag, field, f, strictMode, parseUnknownFields, unknownFields, input, maxSize);
                        break;
                }
            }

            if (unknownFields != null) {
                // Sorting by UnknownField's natural order makes the stored list independent of the
                // order the fields arrived in.
                Collections.sort(unknownFields);
                initialSizeOfUnknownFieldsArray = Math.max(initialSizeOfUnknownFieldsArray, unknownFields.size());
            }

            return new PublishStreamRequest(request, unknownFields);
        } catch (final Exception anyException) {
            // Propagate a ParseException
            if (anyException instanceof ParseException parseException) throw parseException;
            // If is not a ParseException, then throw a new ParseException with the original exception as the cause
            //noinspection DataFlowIssue
            throw new ParseException(anyException);
        }
    }

    /**
     * In case of unknown field (i.e. Not found in the schema for this message
     * type), check if the field is actually valid or not. A valid unknown field
     * is either kept in the unknown fields list or skipped.
     */
    @SuppressWarnings("DuplicatedCode")
    private List<UnknownField> defaultCase(
            int tag,
            int field,
            FieldDefinition f,
            final boolean strictMode,
            boolean parseUnknownFields,
            List<UnknownField> unknownFields,
            ReadableSequentialData input,
            int maxSize)
            throws ParseException, IOException {
        // The low 3 bits of the tag hold the wire type. Protobuf defines only 0 to 5, and field
        // number 0 is never valid.
        final int wireType = tag & 7;
        if (field == 0) {
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        } else if (wireType > 5) {
            throw new IOException("Cannot understand wire_type of " + wireType);
        }
        if (f == null) {
            if (strictMode) {
                throw new UnknownFieldException(field);
            } else if (parseUnknownFields) {
                if (unknownFields == null) {
                    // Created only when the first unknown field is kept. Otherwise the list stays
                    // null and the message is built with null.
                    unknownFields = new ArrayList<>(initialSizeOfUnknownFieldsArray);
                }
                unknownFields.add(new UnknownField(
                        field,
                        ProtoConstants.get(wireType),
                        ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
            } else {
                // Advances past the value so the next loop iteration starts on a tag.
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
            }
        } else {
            // The field number is in the schema but the tag matched no case, so the wire type
            // disagrees with the schema. For example, field 1 sent as a varint has tag 8, not 10.
            throw new IOException("Bad tag [" + (tag) + "], field [" + field + "] wireType [" + wireType + "]");
        }
        return unknownFields;
    }

    /**
     * Write all fields for this object using the provided WritableSequentialData stream.
     * The output may be written sequentially in protobuf field order to avoid
     * unnecessary data buffering.
     */
    @Override
    @SuppressWarnings({"DuplicatedCode", "EnhancedSwitchMigration"})
    protected final void writeImpl(@NonNull PublishStreamRequest data, @NonNull WritableSequentialData out)
            throws IOException {
        // Write the oneOf field for kind of REQUEST
        if (data.request().kind() == PublishStreamRequest.RequestOneOfType.BLOCK_ITEMS) {
            // The kind holds a single value, so at most one of these three writes runs. An UNSET
            // request writes nothing for the oneof.
            ProtoWriterTools.writeMessage(
                    out,
                    PublishStreamRequestSchema.BLOCK_ITEMS,
                    (BlockItemSet) data.request().as(),
                    BlockItemSet.PROTOBUF);
        }
        if (data.request().kind() == PublishStreamRequest.RequestOneOfType.END_STREAM) {
            ProtoWriterTools.writeMessage(
                    out,
                    PublishStreamRequestSchema.END_STREAM,
                    (PublishStreamRequest.EndStream) data.request().as(),
                    PublishStreamRequest.EndStream.PROTOBUF);
        }
        if (data.request().kind() == PublishStreamRequest.RequestOneOfType.END_OF_BLOCK) {
            ProtoWriterTools.writeMessage(
                    out,
                    PublishStreamRequestSchema.END_OF_BLOCK,
                    (BlockEnd) data.request().as(),
                    BlockEnd.PROTOBUF);
        }

        // Write any unknown fields
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // Rebuilds the tag from field and wire type. This relies on the enum ordinal
                // equalling the wire type number, as ProtoConstants.get(wireType) did when
                // parsing. For example, field 7 with wire type 2 gives 7 << 3 | 2 = 58.
                int tag = uf.field() << 3 | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }
    }

    /**
     * Write all fields for this object into a byte array.
     */
    @Override
    @SuppressWarnings("EnhancedSwitchMigration")
    protected final int writeImpl(
            @NonNull PublishStreamRequest data, @NonNull final byte[] output, final int startOffset) {
        int offset = startOffset;
        // Write the oneOf field for kind of REQUEST
        if (data.request().kind() == PublishStreamRequest.RequestOneOfType.BLOCK_ITEMS) {
            // The kind holds a single value, so at most one of these three writes runs. An UNSET
            // request writes nothing for the oneof.
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    PublishStreamRequestSchema.BLOCK_ITEMS,
                    (BlockItemSet) data.request().as(),
                    BlockItemSet.PROTOBUF);
        }
        if (data.request().kind() == PublishStreamRequest.RequestOneOfType.END_STREAM) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    PublishStreamRequestSchema.END_STREAM,
                    (PublishStreamRequest.EndStream) data.request().as(),
                    PublishStreamRequest.EndStream.PROTOBUF);
        }
        if (data.request().kind() == PublishStreamRequest.RequestOneOfType.END_OF_BLOCK) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    PublishStreamRequestSchema.END_OF_BLOCK,
                    (BlockEnd) data.request().as(),
                    BlockEnd.PROTOBUF);
        }

        // Write any unknown fields
        for (final UnknownField uf : data.getUnknownFields()) {
            // Rebuilds the tag from field and wire type. This relies on the enum ordinal equalling
            // the wire type number, as ProtoConstants.get(wireType) did when parsing.
            int tag = uf.field() << 3 | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }

        // Returns the number of bytes written, not the end offset.
        return offset - startOffset;
    }

    /**
     * Returns the number of bytes required to serialize this data using its PBJ Codec.
     */
    @SuppressWarnings("DuplicatedCode")
    @Override
    public int measureRecord(PublishStreamRequest data) {
        // The size comes from the record itself. It must agree with what writeImpl emits, or
        // callers sizing buffers from it will under- or over-allocate.
        return data.protobufSize();
    }

    /**
     * Get the default instance of this PBJ {@link Codec}.
     */
    @Override
    public PublishStreamRequest getDefaultInstance() {
        return PublishStreamRequest.DEFAULT;
    }
    /**
     * Protobuf codec for reading and writing object(s) of type
     * {@link org.selvenix.block.api.PublishStreamRequest.EndStream} objects.
     */
    public static final class EndStreamProtoCodec extends Codec<PublishStreamRequest.EndStream> {
        private static int initialSizeOfUnknownFieldsArray = 1;
        /**
         * Parses a EndStream object from the given
         * {@link ReadableSequentialData} stream using the given parse options.
         */
        @Override
        @NonNull
        @SuppressWarnings("DuplicatedCode")
        protected final PublishStreamRequest.EndStream parseImpl(
                @NonNull ReadableSequentialData input,
                final boolean strictMode,
                final boolean parseUnknownFields,
                final int maxDepth,
                final int maxSize)
                throws ParseException {

            // EndStream has no nested message fields, but a caller passing a negative depth is
            // still rejected.
            if (maxDepth < 0) {
                throw new ParseException("Reached maximum allowed depth of nested messages");
            }

            try {
                // Object rather than Code because it holds either a recognised Code or, for an
                // unrecognised number, the raw int ordinal. It starts as the value for ordinal 0,
                // which is what a message without end_code decodes to.
                java.lang.Object endCode = PublishStreamRequest.EndStream.Code.fromProtobufOrdinal(0);
                long earliestBlockNumber = 0L;
                long latestBlockNumber = 0L;

                List<UnknownField> unknownFields = null;
                int tag;

                while (input.hasRemaining()) {
                    try {
                        tag = input.readVarInt(false);
                    } catch (final EOFException e) {
                        // There are no more fields.
                        break;
                    }

                    // The field number sits above the 3 wire type bits of the tag
                    int field = tag >>> 3;
                    FieldDefinition f = PublishStreamRequestSchema.EndStreamSchema.getField(field);
                    switch (tag) {
                        // Tags 8, 16 and 24 are fields 1, 2 and 3 with wire type 0 (varint).
                        case 8: {
                            // Field end_code of type enum Code
                            final int protoOrdinalEndCode = ProtoParserTools.readEnum(input);
                            final PublishStreamRequest.EndStream.Code value =
                                    PublishStreamRequest.EndStream.Code.fromProtobufOrdinal(protoOrdinalEndCode);
                            // An unrecognised ordinal is kept as the int itself instead of
                            // UNRECOGNIZED, so the number read is not lost. The writers emit
                            // endCodeProtoOrdinal().
                            endCode = value != PublishStreamRequest.EndStream.Code.UNRECOGNIZED
                                    ? value
                                    : protoOrdinalEndCode;
                            break;
                        }
                        case 16: {
                            // Field earliest_block_number of type uint64
                            final long value = ProtoParserTools.readUint64(input);
                            // There is no duplicate check here even in strict mode. A repeated
                            // field simply overwrites, so the last occurrence wins.
                            earliestBlockNumber = value;
                            break;
                        }
                        case 24: {
                            // Field latest_block_number of type uint64
                            final long value = ProtoParserTools.readUint64(input);
                            latestBlockNumber = value;
                            break;
                        }
                        default:
                            // Unknown field (i.e. Not found in the schema for this message type)
                            unknownFields = defaultCase(
                                    tag, field, f, strictMode, parseUnknownFields, unknownFields, input, maxSize);
                            break;
                    }
                }

                if (unknownFields != null) {
                    // Sorting by UnknownField's natural order makes the stored list independent of
                    // the order the fields arrived in.
                    Collections.sort(unknownFields);
                    initialSizeOfUnknownFieldsArray = Math.max(initialSizeOfUnknownFieldsArray, unknownFields.size());
                }

                return new PublishStreamRequest.EndStream(endCode, earliestBlockNumber, latestBlockNumber, unknownFields);
            } catch (final Exception anyException) {
                // Propagate a ParseException
                if (anyException instanceof ParseException parseException) throw parseException;
                // If is not a ParseException, then throw a new ParseException with the original exception as the cause
                //noinspection DataFlowIssue
                throw new ParseException(anyException);
            }
        }

        /**
         * In case of unknown field (i.e. Not found in the schema for this message
         * type), check if the field is actually valid or not. A valid unknown field
         * is either kept in the unknown fields list or skipped.
         */
        @SuppressWarnings("DuplicatedCode")
        private List<UnknownField> defaultCase(
                int tag,
                int field,
                FieldDefinition f,
                final boolean strictMode,
                boolean parseUnknownFields,
                List<UnknownField> unknownFields,
                ReadableSequentialData input,
                int maxSize)
                throws ParseException, IOException {
            // The low 3 bits of the tag hold the wire type. Protobuf defines only 0 to 5, and
            // field number 0 is never valid.
            final int wireType = tag & 7;
            if (field == 0) {
                throw new IOException("Bad protobuf encoding. We read a field value of " + field);
            } else if (wireType > 5) {
                throw new IOException("Cannot understand wire_type of " + wireType);
            }
            if (f == null) {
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
                    // Advances past the value so the next loop iteration starts on a tag.
                    ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
                }
            } else {
                throw new IOException("Bad tag [" + (tag) + "], field [" + field + "] wireType [" + wireType + "]");
            }
            return unknownFields;
        }

        /**
         * Write all fields for this object using the provided WritableSequentialData stream.
         * The output may be written sequentially in protobuf field order to avoid
         * unnecessary data buffering.
         */
        @Override
        @SuppressWarnings({"DuplicatedCode", "EnhancedSwitchMigration"})
        protected final void writeImpl(@NonNull PublishStreamRequest.EndStream data, @NonNull WritableSequentialData out)
                throws IOException {
            ProtoWriterTools.writeEnumProtoOrdinal(
                    out, PublishStreamRequestSchema.EndStreamSchema.END_CODE, data.endCodeProtoOrdinal());
            ProtoWriterTools.writeLong(
                    out,
                    PublishStreamRequestSchema.EndStreamSchema.EARLIEST_BLOCK_NUMBER,
                    data.earliestBlockNumber(),
                    true);
            ProtoWriterTools.writeLong(
                    out, PublishStreamRequestSchema.EndStreamSchema.LATEST_BLOCK_NUMBER, data.latestBlockNumber(), true);

            // Write any unknown fields
            if (!data.getUnknownFields().isEmpty()) {
                data.getUnknownFields().forEach(uf -> {
                    int tag = uf.field() << 3 | uf.wireType().ordinal();
                    out.writeVarInt(tag, false);
                    uf.bytes().writeTo(out);
                });
            }
        }

        /**
         * Write all fields for this object into a byte array.
         */
        @Override
        @SuppressWarnings("EnhancedSwitchMigration")
        protected final int writeImpl(
                @NonNull PublishStreamRequest.EndStream data, @NonNull final byte[] output, final int startOffset) {
            int offset = startOffset;
            offset += ProtoArrayWriterTools.writeEnumProtoOrdinal(
                    output, offset, PublishStreamRequestSchema.EndStreamSchema.END_CODE, data.endCodeProtoOrdinal());
            offset += ProtoArrayWriterTools.writeInt64(
                    output,
                    offset,
                    PublishStreamRequestSchema.EndStreamSchema.EARLIEST_BLOCK_NUMBER,
                    data.earliestBlockNumber(),
                    true);
            offset += ProtoArrayWriterTools.writeInt64(
                    output,
                    offset,
                    PublishStreamRequestSchema.EndStreamSchema.LATEST_BLOCK_NUMBER,
                    data.latestBlockNumber(),
                    true);

            // Write any unknown fields
            for (final UnknownField uf : data.getUnknownFields()) {
                int tag = uf.field() << 3 | uf.wireType().ordinal();
                offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
                offset += uf.bytes().writeTo(output, offset);
            }

            // Returns the number of bytes written, not the end offset.
            return offset - startOffset;
        }

        /**
         * Returns the number of bytes required to serialize this data using its PBJ Codec.
         */
        @SuppressWarnings("DuplicatedCode")
        @Override
        public int measureRecord(PublishStreamRequest.EndStream data) {
            return data.protobufSize();
        }

        /**
         * Get the default instance of this PBJ {@link Codec}.
         */
        @Override
        public PublishStreamRequest.EndStream getDefaultInstance() {
            return PublishStreamRequest.EndStream.DEFAULT;
        }
    }
}
