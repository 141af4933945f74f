package com.evnovia.hapi.node.base.codec;

import com.evnovia.hapi.node.base.FeeComponents;
import com.evnovia.hapi.node.base.FeeData;
import com.evnovia.hapi.node.base.SubType;
import com.evnovia.hapi.node.base.schema.FeeDataSchema;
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
import java.nio.BufferOverflowException;
import java.nio.BufferUnderflowException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Protobuf Codec for reading and writing com.evnovia.hapi.node.base.FeeData in proto format
 */
public final class FeeDataProtoCodec extends Codec<FeeData> {
    /**
     * This is the same grow-only presize hint as in FeeComponentsProtoCodec.
     */
    private static int $initialSizeOfUnknownFieldsArray = 1;

    /**
     * Parse data in PBJ object form from bytes in protobuf format
     *
     * @param input Bytes from which to read PBJ Object data
     * @param strictMode TRUE if any unknown fields in `data` should cause an error
     * @param parseUnknownFields If false then any unknown fields are skipped, without allocating additional Objects, if
     * true then unknown fields will be retained to be added to the object for round tripping the data
     * @param maxDepth The maximum depth of nested "submessage" streams
     * @param maxSize The maximum number of bytes in the `value` of a submessage value, or the root parsed object.
     * Exceeding this maximum with cause a parsing failure
     * @return A created and parsed instance of the object
     * @throws ParseException If unable to complete parsing due to an underlying parsing error
     */
    @Override
    @NonNull
    protected final FeeData parseImpl(
            @NonNull final ReadableSequentialData input,
            final boolean strictMode,
            final boolean parseUnknownFields,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        // Nested messages are parsed with maxDepth - 1, so a negative value means nesting went
        // past the limit.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {

            // Create field vars and set default values
            FeeComponents temp_nodedata = null;
            // The message fields start as null, meaning absent. An empty message on the wire
            // becomes DEFAULT instead.
            FeeComponents temp_networkdata = null;
            FeeComponents temp_servicedata = null;
            // This is an Object because it holds either a SubType or an Integer, for ordinals that
            // SubType maps to UNRECOGNIZED.
            Object temp_subType = SubType.fromProtobufOrdinal(0);

            List<UnknownField> $unknownFields = null;
            // Loop through, reading fields till we hit the EOF
            while (input.hasRemaining()) {
                final int tag;
                try {
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    break;
                }
                final int field = tag >>> 3;
                FieldDefinition f = FeeDataSchema.getField(field);
                // Tags 10, 18 and 26 are fields 1 to 3 with wire type 2 (length-delimited). Tag 32
                // is field 4 with wire type 0.
                switch (tag) {
                    case 10:
                            { // nodedata (field 1, message)
                                // Strict mode rejects a second occurrence. Otherwise a later
                                // occurrence replaces the earlier one, with no merging.
                                if (strictMode && temp_nodedata != null)
                                    throw new ParseException("A non-repeated nodedata encountered more than once");
                                // The length prefix counts the bytes of the nested message.
                                final int messageLength = input.readVarInt(false);
                                final FeeComponents value;
                                // A zero length is a present but empty message. DEFAULT keeps it
                                // distinct from null, which means absent.
                                if (messageLength == 0) {
                                    value = FeeComponents.DEFAULT;
                                } else {
                                    // The declared length is checked against maxSize before any
                                    // bytes are read.
                                    if (messageLength > maxSize)
                                        throw new ParseException(
                                                "nodedata size " + messageLength + " is greater than max " + maxSize);
                                    final long limitBefore = input.limit();
                                    final long startPos = input.position();
                                    try {
                                        // Rejects a length that runs past the current limit. For
                                        // example, position 10, length 20 and limit 25 give 30 >
                                        // 25.
                                        if (startPos + messageLength > limitBefore) {
                                            throw new BufferUnderflowException();
                                        }
                                        // Narrowing the limit makes the nested parse stop at the
                                        // end of the submessage instead of reading the parent's
                                        // fields.
                                        input.limit(startPos + messageLength);
                                        value = FeeComponents.PROTOBUF.parse(
                                                input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);

                                        // The nested parse must consume exactly messageLength
                                        // bytes, and anything short of that is rejected.
                                        if (startPos + messageLength != input.position()) {
                                            throw new BufferOverflowException();
                                        }
                                    } finally {
                                        // The limit is restored even when parsing fails, or the
                                        // enclosing parse would see a truncated buffer.
                                        input.limit(limitBefore);
                                    }
                                }
                                temp_nodedata = value;
                                break;
                            }
                    case 18:
                            { // networkdata (field 2, message)
                                // This uses the same length-delimited handling as nodedata.
                                if (strictMode && temp_networkdata != null)
                                    throw new ParseException("A non-repeated networkdata encountered more than once");
                                final int messageLength = input.readVarInt(false);
                                final FeeComponents value;
                                if (messageLength == 0) {
                                    value = FeeComponents.DEFAULT;
                                } else {
                                    if (messageLength > maxSize)
                                        throw new ParseException(
                                                "networkdata size " + messageLength + " is greater than max " + maxSize);
                                    final long limitBefore = input.limit();
                                    final long startPos = input.position();
                                    try {
                                        if (startPos + messageLength > limitBefore) {
                                            throw new BufferUnderflowException();
                                        }
                                        input.limit(startPos + messageLength);
                                        value = FeeComponents.PROTOBUF.parse(
                                                input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);

                                        if (startPos + messageLength != input.position()) {
                                            throw new BufferOverflowException();
                                        }
                                    } finally {
                                        input.limit(limitBefore);
                                    }
                                }
                                temp_networkdata = value;
                                break;
                            }
                    case 26:
                            { // servicedata (field 3, message)
                                // This uses the same length-delimited handling as nodedata.
                                if (strictMode && temp_servicedata != null)
                                    throw new ParseException("A non-repeated servicedata encountered more than once");
                                final int messageLength = input.readVarInt(false);
                                final FeeComponents value;
                                if (messageLength == 0) {
                                    value = FeeComponents.DEFAULT;
                                } else {
                                    if (messageLength > maxSize)
                                        throw new ParseException(
                                                "servicedata size " + messageLength + " is greater than max " + maxSize);
                                    final long limitBefore = input.limit();
                                    final long startPos = input.position();
                                    try {
                                        if (startPos + messageLength > limitBefore) {
                                            throw new BufferUnderflowException();
                                        }
                                        input.limit(startPos + messageLength);
                                        value = FeeComponents.PROTOBUF.parse(
                                                input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);

                                        if (startPos + messageLength != input.position()) {
                                            throw new BufferOverflowException();
                                        }
                                    } finally {
                                        input.limit(limitBefore);
                                    }
                                }
                                temp_servicedata = value;
                                break;
                            }
                    case 32:
                            { // subType (field 4, enum); unrecognized ordinals are kept as raw integers
                                final int enumOrdinal = ProtoParserTools.readEnum(input);
                                final SubType value = SubType.fromProtobufOrdinal(enumOrdinal);
                                // An unrecognized ordinal is kept as its raw integer, so writeImpl
                                // can emit it unchanged.
                                temp_subType = value != SubType.UNRECOGNIZED ? value : enumOrdinal;
                                break;
                            }
                    default:
                        // defaultCase may create the list on first use, so its return value must
                        // replace the local reference.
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
            if ($unknownFields != null) {
                // Kept fields are put into UnknownField's natural order, and the presize hint
                // grows to the largest count seen.
                Collections.sort($unknownFields);
                $initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }
            return new FeeData(temp_nodedata, temp_networkdata, temp_servicedata, temp_subType, $unknownFields);
        } catch (final Exception anyException) {
            // A ParseException is rethrown unchanged. Buffer and IO exceptions are wrapped.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            }
            throw new ParseException(anyException);
        }
    }

    /**
     * This follows the same rules as FeeComponentsProtoCodec.defaultCase. Field 0 and wire types
     * above 5 always fail. Unknown fields are rejected, kept or skipped. A known field with the
     * wrong wire type fails.
     */
    private List<UnknownField> defaultCase(
            final int tag,
            final int field,
            FieldDefinition f,
            final boolean strictMode,
            final boolean parseUnknownFields,
            List<UnknownField> $unknownFields,
            final ReadableSequentialData input,
            final int maxSize)
            throws ParseException, IOException {
        // If we ever see a field number of zero we are going to assume its corrupted data, and throw exception
        final int wireType = tag & 7;
        // Protobuf field numbers start at 1.
        if (field == 0) {
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        } else if (wireType > 5) {
            // A payload with an undefined wire type has no known length and cannot be skipped.
            throw new IOException("Cannot understand wire_type of " + wireType);
        } else if (f == null) {
            if (strictMode) throw new UnknownFieldException(field);
            else {
                if (parseUnknownFields) {
                    if ($unknownFields == null) {
                        // The list is presized from the shared hint.
                        $unknownFields = new ArrayList<>($initialSizeOfUnknownFieldsArray);
                    }
                    // The payload is consumed and kept, bounded by maxSize, so it can be
                    // re-emitted after the known fields.
                    $unknownFields.add(new UnknownField(
                            field,
                            ProtoConstants.get(wireType),
                            ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
                } else {
                    // Even a skipped field must be consumed, so the next read starts on a tag.
                    ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
                }
            }
        } else {
            // A schema field reaches here only when its wire type did not match its case tag.
            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
        }
        return $unknownFields;
    }
    /**
     * Write the contents of this PBJ object out as bytes in protobuf format
     *
     * @param data The data to write out in protobuf format
     * @param out The output stream to write to
     */
    @Override
    protected final void writeImpl(@NonNull final FeeData data, @NonNull final WritableSequentialData out)
            throws IOException {
        // Fields are written in field-number order, and kept unknown fields always follow.
        ProtoWriterTools.writeMessage(out, FeeDataSchema.NODEDATA, data.nodedata(), FeeComponents.PROTOBUF);
        ProtoWriterTools.writeMessage(
                out, FeeDataSchema.NETWORKDATA, data.networkdata(), FeeComponents.PROTOBUF);
        ProtoWriterTools.writeMessage(
                out, FeeDataSchema.SERVICEDATA, data.servicedata(), FeeComponents.PROTOBUF);
        // This writes the protobuf ordinal, which may be a raw integer kept from parsing.
        ProtoWriterTools.writeEnumProtoOrdinal(
                out, FeeDataSchema.SUB_TYPE, data.subTypeProtoOrdinal());
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // This is the same tag rebuild as in FeeComponentsProtoCodec: field << 3 | wire
                // type.
                final int tag = (uf.field() << 3) | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }
    }
    /**
     * Write the contents of this PBJ object out as bytes in protobuf format
     *
     * @param data The data to write out in protobuf format
     * @param output The output array to write to
     * @param startOffset starting offset in the array to write to
     */
    @Override
    protected final int writeImpl(@NonNull final FeeData data, @NonNull final byte[] output, int startOffset) {
        int offset = startOffset;
        offset += ProtoArrayWriterTools.writeMessage(
                output, offset, FeeDataSchema.NODEDATA, data.nodedata(), FeeComponents.PROTOBUF);
        offset += ProtoArrayWriterTools.writeMessage(
                output, offset, FeeDataSchema.NETWORKDATA, data.networkdata(), FeeComponents.PROTOBUF);
        offset += ProtoArrayWriterTools.writeMessage(
                output, offset, FeeDataSchema.SERVICEDATA, data.servicedata(), FeeComponents.PROTOBUF);
        offset += ProtoArrayWriterTools.writeEnumProtoOrdinal(
                output, offset, FeeDataSchema.SUB_TYPE, data.subTypeProtoOrdinal());
        for (final UnknownField uf : data.getUnknownFields()) {
            final int tag = (uf.field() << 3) | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }
        // Returns the byte count written, not the final offset.
        return offset - startOffset;
    }
    /**
     * Returns the number of bytes that would be written to serialize this object to protobuf.
     *
     * @param data The data object to determine record size of
     */
    @Override
    public int measureRecord(FeeData data) {
        // The size must equal what writeImpl emits, including nested length prefixes and unknown
        // fields.
        return data.protobufSize();
    }

    @Override
    public FeeData getDefaultInstance() {
        return FeeData.DEFAULT;
    }
}
