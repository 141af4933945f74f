/*
 * Reads and writes QueuePushChange in protobuf binary form. Its value is a oneOf made of a bytes
 * member, a string member and a nested TransactionReceiptEntries message, at field numbers 1, 2
 * and 3. parseImpl reads tags until the input runs out, decodes the three known tags itself and
 * hands every other tag to defaultCase, which fails, keeps or skips it. Both writeImpl overloads
 * emit the one set member, then any unknown fields kept from parsing. One writes to a stream; the
 * other writes into a byte array and returns the byte count. A static capacity hint, raised after
 * each parse that keeps unknown fields, is shared by all parses.
 */
package com.evnovia.hapi.block.stream.output.codec;

import com.evnovia.hapi.block.stream.output.QueuePushChange;
import com.evnovia.hapi.block.stream.output.schema.QueuePushChangeSchema;
import com.evnovia.hapi.node.state.recordcache.TransactionReceiptEntries;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.OneOf;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.ProtoArrayWriterTools;
import com.evnovia.pbj.runtime.ProtoParserTools;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;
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
 * Codec for {@link QueuePushChange} model object.
 */
public final class QueuePushChangeProtoCodec extends Codec<QueuePushChange> {

    /** Initial capacity for the unknown fields list, grown to the largest number of unknown fields seen so far */
    private static int $initialSizeOfUnknownFieldsArray = 1;
    //==================================================================================================================
    // OneOf definition for QueuePushChange.value

    public static final OneOf<QueuePushChange.ValueOneOfType> VALUE_UNSET =
            new OneOf<>(QueuePushChange.ValueOneOfType.UNSET, null);

    /**
     * Each nested parse receives maxDepth - 1. Errors leave as ParseException, and other
     * exceptions are wrapped in one.
     */
    @Override
    @NonNull
    protected final QueuePushChange parseImpl(
            @NonNull final ReadableSequentialData input,
            final boolean strictMode,
            final boolean parseUnknownFields,
            int maxDepth,
            final int maxSize)
            throws ParseException {
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Every decoded member replaces the previous one, so in non-strict mode the last
            // member on the wire wins.
            OneOf<QueuePushChange.ValueOneOfType> valueOneOf = VALUE_UNSET;
            // The list stays null until the first unknown field is kept, so messages without
            // unknown fields allocate no list.
            List<UnknownField> $unknownFields = null;
            while (input.hasRemaining()) {
                int tag;
                try {
                    // An EOFException while reading a tag ends the loop normally, as the end of
                    // the message.
                    tag = input.readVarInt(false);
                } catch (final EOFException e) {
                    break;
                }
                // A protobuf tag is the field number shifted left, with the wire type in the low
                // bits. With the standard shift of 3, 0x1A is 26, which is field 3 with wire type
                // 2.
                final int field = tag >>> com.evnovia.pbj.runtime.ProtoConstants.TAG_FIELD_OFFSET;
                // f is null when the schema has no field of this number, and defaultCase uses that
                // to tell unknown fields from known fields with an unexpected wire type.
                final FieldDefinition f = QueuePushChangeSchema.getField(field);
                // The switch matches the whole tag, so a known field number arriving with a
                // different wire type falls through to defaultCase.
                switch (tag) {
                    case 0xA -> { // QueuePushChange.protoBytesElement
                        // the value is wrapped in a message holding it as field 1
                        int valueTypeMessageSize = input.readVarInt(false);
                        Bytes value;
                        // A wrapper of length 0 holds no inner field, so the value becomes empty
                        // bytes without reading further.
                        if (valueTypeMessageSize > 0) {
                            final long beforeLimit = input.limit();
                            // Narrowing the limit to the wrapper's end keeps the inner read from
                            // running into the next field. The old limit is put back once the
                            // value is read.
                            input.limit(input.position() + valueTypeMessageSize);
                            final int valueFieldTag = input.readVarInt(false);
                            // These asserts run only when assertions are enabled. They expect the
                            // inner field to be field 1 with wire type 2 (length-delimited).
                            assert (valueFieldTag >>> com.evnovia.pbj.runtime.ProtoConstants.TAG_FIELD_OFFSET) == 1;
                            assert (valueFieldTag & com.evnovia.pbj.runtime.ProtoConstants.TAG_WIRE_TYPE_MASK) == 2;
                            // maxSize is passed as the upper bound on the byte length.
                            value = ProtoParserTools.readBytes(input, maxSize);
                            input.limit(beforeLimit);
                        } else {
                            value = Bytes.EMPTY;
                        }
                        valueOneOf = new OneOf<>(QueuePushChange.ValueOneOfType.PROTO_BYTES_ELEMENT, value);
                    }
                    case 0x12 -> { // QueuePushChange.protoStringElement
                        // the value is wrapped in a message holding it as field 1
                        int valueTypeMessageSize = input.readVarInt(false);
                        String value;
                        // As with the bytes member, a wrapper of length 0 yields the empty string.
                        if (valueTypeMessageSize > 0) {
                            final long beforeLimit = input.limit();
                            input.limit(input.position() + valueTypeMessageSize);
                            final int valueFieldTag = input.readVarInt(false);
                            assert (valueFieldTag >>> com.evnovia.pbj.runtime.ProtoConstants.TAG_FIELD_OFFSET) == 1;
                            assert (valueFieldTag & com.evnovia.pbj.runtime.ProtoConstants.TAG_WIRE_TYPE_MASK) == 2;
                            // maxSize bounds the string read, just as it bounds the bytes read.
                            value = ProtoParserTools.readString(input, maxSize);
                            input.limit(beforeLimit);
                        } else {
                            value = "";
                        }
                        valueOneOf = new OneOf<>(QueuePushChange.ValueOneOfType.PROTO_STRING_ELEMENT, value);
                    }
                    case 0x1A -> { // QueuePushChange.transactionReceiptEntriesElement
                        // In strict mode, field 3 is refused if any member was already set. For
                        // example, field 1 followed by field 3 raises a ParseException.
                        if (strictMode) {
                            // Check if field value has already been set
                            if (!valueOneOf.equals(VALUE_UNSET)) {
                                throw new ParseException("A non-repeated value encountered more than once");
                            }
                        }
                        final int messageLength = input.readVarInt(false);
                        TransactionReceiptEntries value;
                        // A zero-length message decodes to the default entries without calling the
                        // nested parser.
                        if (messageLength == 0) {
                            value = TransactionReceiptEntries.DEFAULT;
                        } else {
                            // The declared length is checked against maxSize before any bytes are
                            // read.
                            if (messageLength > maxSize) {
                                throw new ParseException("transaction_receipt_entries_element size " + messageLength
                                        + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // This rejects a length that runs past the current limit. For
                                // example, position 10, length 20 and limit 25 give 30 > 25, which
                                // is an underflow.
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                // The narrowed limit makes the nested parser stop at the message's
                                // end.
                                value = TransactionReceiptEntries.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                // The nested parser must use exactly messageLength bytes; any
                                // other final position is treated as an error.
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // The outer limit is restored on success and on failure, so the
                                // caller sees the limit it set.
                                input.limit(limitBefore);
                            }
                        }
                        valueOneOf =
                                new OneOf<>(QueuePushChange.ValueOneOfType.TRANSACTION_RECEIPT_ENTRIES_ELEMENT, value);
                    }
                    // The list returned here may have been created by this call, so it is assigned
                    // back.
                    default -> $unknownFields = defaultCase(
                            tag, field, f, strictMode, parseUnknownFields, $unknownFields, input, maxSize);
                }
            }
            if ($unknownFields != null) {
                // Kept unknown fields are sorted by UnknownField's natural order. The hint grows
                // to the largest count seen, so later lists start with that capacity.
                Collections.sort($unknownFields);
                $initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }
            return new QueuePushChange(valueOneOf, $unknownFields);
        } catch (final Exception anyException) {
            // A ParseException is rethrown unchanged instead of being wrapped a second time.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            }
            throw new ParseException(anyException);
        }
    }

    /**
     * Checks run in a fixed order: field 0, then a wire type above 5, then unknown fields, and
     * finally a known field whose tag matched no case.
     */
    private List<UnknownField> defaultCase(
            int tag,
            int field,
            FieldDefinition f,
            boolean strictMode,
            boolean parseUnknownFields,
            List<UnknownField> $unknownFields,
            ReadableSequentialData input,
            int maxSize)
            throws ParseException, IOException {
        int wireType = tag & com.evnovia.pbj.runtime.ProtoConstants.TAG_WIRE_TYPE_MASK;
        // Field number 0 is not valid in protobuf, so a tag that decodes to it means corrupt
        // input.
        if (field == 0) {
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        } else if (wireType > 5) {
            // Only wire types 0 to 5 are defined, so a larger value cannot be decoded or skipped.
            throw new IOException("Cannot understand wire_type of " + wireType);
        } else if (f == null) {
            if (strictMode) {
                throw new com.evnovia.pbj.runtime.UnknownFieldException(field);
            } else {
                // In non-strict mode, an unknown field is either kept as raw bytes or skipped,
                // depending on parseUnknownFields.
                if (parseUnknownFields) {
                    if ($unknownFields == null) {
                        $unknownFields = new ArrayList<>($initialSizeOfUnknownFieldsArray);
                    }
                    // extractField reads the field's raw value according to its wire type, so
                    // writeImpl can write it back after the tag.
                    $unknownFields.add(new UnknownField(
                            field,
                            com.evnovia.pbj.runtime.ProtoConstants.get(wireType),
                            ProtoParserTools.extractField(
                                    input, com.evnovia.pbj.runtime.ProtoConstants.get(wireType), maxSize)));
                } else {
                    // Skipping still consumes the field's bytes, so the next tag read starts at
                    // the right position.
                    ProtoParserTools.skipField(input, com.evnovia.pbj.runtime.ProtoConstants.get(wireType), maxSize);
                }
            }
        } else {
            // This is reached when the schema knows the field number but the wire type in the tag
            // did not match its case.
            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
        }
        return $unknownFields;
    }

    /**
     * Writes the given data item to the output stream. The data items fields are written out in protobuf field order.
     *
     * @param data The data item to write out
     * @param out The stream to write to.
     */
    @Override
    protected final void writeImpl(@NonNull final QueuePushChange data, @NonNull final WritableSequentialData out)
            throws IOException {
        // Only the branch for the set kind runs. as() is cast to the type that matches that kind.
        if (data.value().kind() == QueuePushChange.ValueOneOfType.PROTO_BYTES_ELEMENT) {
            ProtoWriterTools.writeOptionalBytes(out, QueuePushChangeSchema.PROTO_BYTES_ELEMENT, (Bytes)
                    data.value().as());
        }
        if (data.value().kind() == QueuePushChange.ValueOneOfType.PROTO_STRING_ELEMENT) {
            ProtoWriterTools.writeOptionalString(out, QueuePushChangeSchema.PROTO_STRING_ELEMENT, (String)
                    data.value().as());
        }
        if (data.value().kind() == QueuePushChange.ValueOneOfType.TRANSACTION_RECEIPT_ENTRIES_ELEMENT) {
            ProtoWriterTools.writeMessage(
                    out,
                    QueuePushChangeSchema.TRANSACTION_RECEIPT_ENTRIES_ELEMENT,
                    (TransactionReceiptEntries) data.value().as(),
                    TransactionReceiptEntries.PROTOBUF);
        }
        // Unknown fields are written after the known fields. The tag is rebuilt with the wire type
        // enum's ordinal as its number, so ProtoConstants order must follow wire type numbering.
        // For example, field 5 with wire type 0 gives 40.
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                final int tag = uf.field() << com.evnovia.pbj.runtime.ProtoConstants.TAG_FIELD_OFFSET
                        | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                // The bytes are the raw value kept at parse time; the tag written just above
                // precedes them.
                uf.bytes().writeTo(out);
            });
        }
    }

    /**
     * Writes the given data item to the output data. The data items fields are written out in protobuf field order.
     *
     * @param data The data to write out
     * @param output The output data.
     * @param startOffset The offset in the output data to start writing at
     * @return The number of bytes written
     */
    @Override
    protected final int writeImpl(
            @NonNull final QueuePushChange data, @NonNull final byte[] output, final int startOffset) {
        // offset moves forward by each writer's returned byte count. For example, startOffset 4
        // and 10 bytes written leave offset at 14 and return 10.
        int offset = startOffset;
        if (data.value().kind() == QueuePushChange.ValueOneOfType.PROTO_BYTES_ELEMENT) {
            offset += ProtoArrayWriterTools.writeOptionalBytes(
                    output, offset, QueuePushChangeSchema.PROTO_BYTES_ELEMENT, (Bytes) data.value()
                            .as());
        }
        if (data.value().kind() == QueuePushChange.ValueOneOfType.PROTO_STRING_ELEMENT) {
            offset += ProtoArrayWriterTools.writeOptionalString(
                    output, offset, QueuePushChangeSchema.PROTO_STRING_ELEMENT, (String) data.value()
                            .as());
        }
        if (data.value().kind() == QueuePushChange.ValueOneOfType.TRANSACTION_RECEIPT_ENTRIES_ELEMENT) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    QueuePushChangeSchema.TRANSACTION_RECEIPT_ENTRIES_ELEMENT,
                    (TransactionReceiptEntries) data.value().as(),
                    TransactionReceiptEntries.PROTOBUF);
        }
        // An empty list simply writes nothing here, with no separate check.
        for (final UnknownField uf : data.getUnknownFields()) {
            final int tag =
                    uf.field() << com.evnovia.pbj.runtime.ProtoConstants.TAG_FIELD_OFFSET | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }
        return offset - startOffset;
    }

    /**
     * Returns the number of bytes needed to hold the given data item in protobuf form.
     *
     * @param data The data to be measured.
     * @return number of bytes needed to hold the record.
     */
    @Override
    public int measureRecord(QueuePushChange data) {
        // The size comes from the model itself, and the writers above are expected to emit exactly
        // that many bytes.
        return data.protobufSize();
    }

    @Override
    public QueuePushChange getDefaultInstance() {
        // The shared DEFAULT model is returned rather than a new instance.
        return QueuePushChange.DEFAULT;
    }
}
