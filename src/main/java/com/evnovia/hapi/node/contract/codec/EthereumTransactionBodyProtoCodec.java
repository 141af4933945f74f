package com.evnovia.hapi.node.contract.codec;

import com.evnovia.hapi.node.base.FileID;
import com.evnovia.hapi.node.contract.EthereumTransactionBody;
import com.evnovia.hapi.node.contract.schema.EthereumTransactionBodySchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.ParseException;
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

import java.io.IOException;
import java.nio.BufferOverflowException;
import java.nio.BufferUnderflowException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Defines encoding and decoding methods for a EthereumTransactionBody object from Protocol Buffers.
 */
public final class EthereumTransactionBodyProtoCodec extends Codec<EthereumTransactionBody> {
    /**
     * Shared by every parse. It is the starting capacity of the unknown-field list and is raised
     * to the largest count seen, so later parses rarely resize.
     */
    private static int initialSizeOfUnknownFieldsArray = 1;

    /**
     * Parse data from a {@link ReadableSequentialData} stream to create an instance of {@link EthereumTransactionBody}.
     *
     * @param input A {@link ReadableSequentialData} of the serialized data, positioned at the start of the object
     * @param strictMode When true, parsing will fail if there are any unknown fields. When false, unknown fields
     * are handled according to parseUnknownFields.
     * @param parseUnknownFields When true, unknown fields will be parsed into the unknown field list. When false, they
     * will be ignored.
     * @param maxDepth A guard for limiting deep nesting
     * @return parsed EthereumTransactionBody
     * @throws ParseException If parsing fails
     */
    @Override
    @NonNull
    public EthereumTransactionBody parse(
            @NonNull final ReadableSequentialData input,
            final boolean strictMode,
            final boolean parseUnknownFields,
            final int maxDepth)
            throws ParseException {
        // maxDepth drops by one for each nested message; below zero the nesting limit has been
        // passed.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            Bytes ethereumData = Bytes.EMPTY;
            FileID callData = null;
            long maxGasAllowance = 0;

            List<UnknownField> unknownFields = null;

            while (input.hasRemaining()) {
                final int tag;
                try {
                    // Running out of input before a tag is the normal end of the message, not an
                    // error.
                    tag = input.readVarInt(false);
                } catch (final EOFException e) {
                    // we are done reading, and we are not in the middle of a field
                    break;
                }
                // A tag holds the field number above a 3-bit wire type.
                final int field = tag >>> 3;
                final FieldDefinition fieldDefinition = EthereumTransactionBodySchema.getField(field);
                // Cases match the whole tag, so a known field arriving with an unexpected wire
                // type falls through to default. 10 is field 1 length-delimited ((1<<3)|2), 18 is
                // field 2 length-delimited, and 24 is field 3 varint.
                switch (tag) {
                    // Byte fields are capped at 2097152 bytes (2 MiB), the same cap used for
                    // sub-messages and unknown fields.
                    case 10 -> ethereumData = ProtoParserTools.readBytes(input, 2097152L);
                    case 18 -> {
                        // Read the length of the sub-message
                        final var messageLength = input.readVarInt(false);
                        // An empty sub-message yields FileID.DEFAULT rather than null, so a
                        // present but empty callData stays distinct from an absent one.
                        if (messageLength == 0) {
                            callData = FileID.DEFAULT;
                        } else {
                            if (messageLength > 2097152) {
                                throw new ParseException(
                                        "call_data size " + messageLength + " is greater than max 2097152");
                            }
                            // The limit is narrowed to the sub-message so the nested parse cannot
                            // read past it. The declared length must fit inside the current limit,
                            // and the nested parse must end exactly at startPos + messageLength.
                            final var limitBefore = input.limit();
                            final var startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                callData = FileID.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // This runs even when the nested parse throws, so the outer stream
                                // always gets its original bound back.
                                input.limit(limitBefore);
                            }
                        }
                    }
                    case 24 -> maxGasAllowance = ProtoParserTools.readInt64(input);
                    default -> {
                        final int wireType = tag & 7;
                        // Field number 0 is never valid, and wire types 6 and 7 are undefined.
                        if (field == 0) {
                            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                        }
                        if (wireType > 5) {
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        }
                        // Only numbers missing from the schema count as unknown. A known number
                        // that reaches this branch had the wrong wire type.
                        if (fieldDefinition == null) {
                            if (strictMode) {
                                throw new UnknownFieldException(field);
                            }
                            if (parseUnknownFields) {
                                if (unknownFields == null) {
                                    unknownFields = new ArrayList<>(initialSizeOfUnknownFieldsArray);
                                }
                                // Keeps the field's raw bytes so write can emit them again.
                                unknownFields.add(new UnknownField(
                                        field,
                                        ProtoConstants.get(wireType),
                                        ProtoParserTools.extractField(input, ProtoConstants.get(wireType), 2097152L)));
                            } else {
                                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2097152L);
                            }
                        } else {
                            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType
                                    + "]");
                        }
                    }
                }
            }
            if (unknownFields != null) {
                // Sorted so the stored order does not depend on input order.
                Collections.sort(unknownFields);
                initialSizeOfUnknownFieldsArray = Math.max(initialSizeOfUnknownFieldsArray, unknownFields.size());
            }
            return new EthereumTransactionBody(ethereumData, callData, maxGasAllowance, unknownFields);
        } catch (final Exception anyException) {
            // A ParseException passes through unchanged; anything else is wrapped.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            }
            throw new ParseException(anyException);
        }
    }

    /**
     * Write the content to the specified {@link WritableSequentialData}. All fields are written
     * in field number order.
     *
     * @param data The object to write. Cannot be null.
     * @param out The {@link WritableSequentialData} to write to.
     * @throws IOException If writing fails for any reason
     */
    @Override
    public void write(@NonNull final EthereumTransactionBody data, @NonNull final WritableSequentialData out)
            throws IOException {

        // Known fields go out in field-number order, and unknown fields follow them.
        ProtoWriterTools.writeBytes(out, EthereumTransactionBodySchema.ETHEREUM_DATA, data.ethereumData(), true);
        ProtoWriterTools.writeMessage(out, EthereumTransactionBodySchema.CALL_DATA, data.callData(), FileID.PROTOBUF);
        ProtoWriterTools.writeLong(out, EthereumTransactionBodySchema.MAX_GAS_ALLOWANCE, data.maxGasAllowance(), true);
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // Rebuilds the tag from the field number and wire type. For example, field 7 with
                // wire type 2 gives (7<<3)|2 = 58. This relies on the wire type's ordinal
                // equalling its protobuf number.
                final int tag = (uf.field() << 3) | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }
    }

    /**
     * Returns the number of bytes to serialize EthereumTransactionBody.
     *
     * @param input A {@link ReadableSequentialData} of the serialized data.
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        // Measures by parsing, so the input is left positioned after the message and the result is
        // the number of bytes consumed.
        long start = input.position();
        parse(input);
        long end = input.position();
        return (int) (end - start);
    }

    /**
     * Get the number of bytes to serialize object
     *
     * @param data The object to measure
     * @return The size that this item will take to serialize
     */
    @Override
    public int measureRecord(EthereumTransactionBody data) {
        return data.protobufSize();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean fastEquals(@NonNull final EthereumTransactionBody item, @NonNull final ReadableSequentialData input)
            throws ParseException {
        // Parses the whole input, advancing it, then compares the result with equals.
        return item.equals(parse(input));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public EthereumTransactionBody getDefaultInstance() {
        return EthereumTransactionBody.DEFAULT;
    }
}
