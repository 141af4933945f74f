package com.evnovia.hapi.node.contract.codec;

import com.evnovia.hapi.node.base.ContractID;
import com.evnovia.hapi.node.contract.ContractLoginfo;
import com.evnovia.hapi.node.contract.schema.ContractLoginfoSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.ProtoArrayWriterTools;
import com.evnovia.pbj.runtime.ProtoConstants;
import com.evnovia.pbj.runtime.ProtoParserTools;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;
import com.evnovia.pbj.runtime.UnmodifiableArrayList;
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

/** Specialized Protobuf codec for the {@link ContractLoginfo} record type. */
public final class ContractLoginfoProtoCodec extends Codec<ContractLoginfo> {

    /** Constructor. */
    public ContractLoginfoProtoCodec() {}

    /**
     * Parse method for Protobuf format. If we get an IO exception or unexpectedly encounter a field that we do not
     * know how to parse, we should throw a ParseException and fail parsing the whole record.
     *
     * @param input The {@link ReadableSequentialData} to parse
     * @param strictMode If true, unknown fields cause a failure instead of being skipped.
     * @param parseUnknownFields If true, will store all unknown fields in a list of UnknownField entries in the object. If
     *                           false, will just skip unknown fields
     * @param maxDepth A watchdog parameter. This is decremented each time we descend a level in the object tree. If it
     * drops below 0, a ParseException will be thrown, only to prevent stack overflow due to deeply nested or even cyclic
     * payload.
     * @param maxSize The maximum size of any collection or type.
     * @return Parsed object.
     * @throws ParseException If parsing fails
     */
    @NonNull
    @Override
    protected final ContractLoginfo parseImpl(
                    @NonNull ReadableSequentialData input,
                    boolean strictMode,
                    boolean parseUnknownFields,
                    final int maxDepth,
                    final int maxSize)
            throws ParseException {
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Create the temporary fields for the object being created
            ContractID temp_contractID = null;
            Bytes temp_bloom = Bytes.EMPTY;
            java.util.List<Bytes> temp_topic = Collections.emptyList();
            Bytes temp_data = Bytes.EMPTY;
            // Read all the fields in a loop
            List<UnknownField> $unknownFields = null;
            int tag;
            // Reading stops at the end of input or at the current limit. When this runs as a
            // nested parse, the caller narrows the limit to the message length.
            while (input.hasRemaining()) {
                try {
                    // If the tag cannot be read because input ends, that is treated as the end of
                    // the message, not as an error.
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    break;
                }
                // Protobuf tag = field number << 3 | wire type, so 26 gives field 3.
                final int field = tag >>> 3;
                final FieldDefinition f = ContractLoginfoSchema.getField(field);
                // The switch matches whole tags, so a known field number with an unexpected wire
                // type falls through to default and fails there.
                switch (tag) {
                    // 10 = field 1, wire type 2 (length-delimited).
                    case 10:
                        // contractID: message type
                        if (strictMode && temp_contractID != null) throw new ParseException("A non-repeated contractID encountered more than once");
                        final int temp_contractID_size = input.readVarInt(false);
                        // A zero-length message yields ContractID.DEFAULT. This is different from
                        // an absent field, which leaves null.
                        if (temp_contractID_size == 0) {
                            temp_contractID = ContractID.DEFAULT;
                        } else {
                            if (temp_contractID_size > maxSize) {
                                throw new ParseException("contractID size " +  temp_contractID_size +
                                        " is greater than max " + maxSize);
                            }
                            // The limit is narrowed to the declared length so the nested parse
                            // cannot read past its own bytes. The old limit is saved to restore
                            // afterwards.
                            long oldLimitCid = input.limit();
                            final long startPosCid = input.position();
                            try {
                                // A declared length that runs past the current limit fails before
                                // any nested bytes are read.
                                if (startPosCid + temp_contractID_size > oldLimitCid) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPosCid + temp_contractID_size);
                                temp_contractID = ContractID.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                // Make sure that we read exactly the expected number of bytes
                                if (startPosCid + temp_contractID_size != input.position()) {
                                    // This fails when the nested parse consumed fewer bytes than
                                    // declared.
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // The outer limit is restored even when the nested parse throws.
                                input.limit(oldLimitCid);
                            }
                        }
                        break;
                    // 18 = field 2, wire type 2. A repeated bloom keeps the last value, even in
                    // strict mode.
                    case 18:
                        // bloom: singular Bytes
                        final Bytes temp_bloom_item = ProtoParserTools.readBytes(input, maxSize);
                        temp_bloom = temp_bloom_item;
                        break;
                    case 26:
                        // topic: repeated Bytes
                        final Bytes temp_topic_item = ProtoParserTools.readBytes(input, maxSize);
                            // Each new item is checked against the current count, so the list can
                            // hold at most maxSize items. With maxSize 3, a fourth topic throws.
                            if (temp_topic.size() < maxSize) {
                                temp_topic = ProtoParserTools.addToList(
                                    temp_topic,
                                    temp_topic_item);
                            } else {
                                throw new ParseException(
                                    "topic size %d is greater than max maxSize".formatted(temp_topic.size()));
                            }
                        break;
                    // 34 = field 4, wire type 2. Like bloom, the last occurrence wins.
                    case 34:
                        // data: singular Bytes
                        final Bytes temp_data_item = ProtoParserTools.readBytes(input, maxSize);
                        temp_data = temp_data_item;
                        break;
                    default:
                        // The returned list is kept because defaultCase creates it on the first
                        // stored unknown field.
                        $unknownFields = defaultCase(
                                tag, field, f, strictMode, parseUnknownFields, $unknownFields, input, maxSize);
                }
            }
            // A list built during parsing is frozen before it goes into the record. The empty-list
            // default is left as is.
            if (temp_topic instanceof UnmodifiableArrayList ual) {
                ual.makeReadOnly();
            }
            if ($unknownFields != null) {
                // Unknown fields are stored in UnknownField's natural order, not in the order they
                // were read.
                Collections.sort($unknownFields);
                // This static sizing hint grows to the largest unknown-field count seen by any
                // parse with this class. Later lists start with at least that capacity.
                $initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }
            return new ContractLoginfo(
                    temp_contractID,
                    temp_bloom,
                    temp_topic,
                    temp_data,
                    $unknownFields);
        } catch (Exception anyException) {
            // An existing ParseException is rethrown unchanged so its message is not wrapped a
            // second time.
            if (anyException instanceof ParseException parseException) throw parseException;
            throw new ParseException(anyException);
        }
    }

    /** the starting array-size of unknown fields starts at 1 */
    private static int $initialSizeOfUnknownFieldsArray = 1;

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
        // The low three bits hold the wire type, so tag 58 gives wire type 2 and field 7.
        final int wireType = tag & 7;
        // Field number zero is never valid in protobuf
        if (field == 0) {
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        }
        // Protobuf defines wire types 0 to 5. The values 6 and 7 cannot be decoded.
        if (wireType > 5) {
            throw new IOException("Cannot understand wire_type of " + wireType);
        }
        // Only field numbers the schema does not know reach the unknown-field path.
        if (f == null) {
            if (strictMode) {
                throw new com.evnovia.pbj.runtime.UnknownFieldException(field);
            }
            if (parseUnknownFields) {
                if ($unknownFields == null) {
                    $unknownFields = new ArrayList<>($initialSizeOfUnknownFieldsArray);
                }
                $unknownFields.add(new UnknownField(
                        field,
                        ProtoConstants.get(wireType),
                        ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
            } else {
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
            }
        } else {
            // The field number is known but arrived with a tag the switch does not accept, meaning
            // the wrong wire type.
            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
        }
        return $unknownFields;
    }

    /**
     * Actual write implementation, allowing for Protobuf forward compatibility by writing any unknown fields.
     *
     * @param data The object to write. Cannot be null.
     * @param out  The {@link WritableSequentialData} to use for writing.
     * @throws IOException If we encounter an unrecoverable error while writing.
     */
    @Override
    protected final void writeImpl(@NonNull ContractLoginfo data, @NonNull WritableSequentialData out)
            throws IOException {
        // Fields are written in ascending field-number order, and unknown fields come after all
        // known ones.
        ProtoWriterTools.writeMessage(out, ContractLoginfoSchema.CONTRACT_ID, data.contractID(), ContractID.PROTOBUF);
        ProtoWriterTools.writeBytes(out, ContractLoginfoSchema.BLOOM, data.bloom(), true);
        ProtoWriterTools.writeBytesList(out, ContractLoginfoSchema.TOPIC, data.topic());
        ProtoWriterTools.writeBytes(out, ContractLoginfoSchema.DATA, data.data(), true);
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // The tag is rebuilt from the stored field and wire type. Field 7 with wire type 2
                // gives 58. This relies on the wireType ordinal matching the number passed to
                // ProtoConstants.get during parsing.
                int tag = ((uf.field() << 3) | uf.wireType().ordinal());
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }
    }

    /**
     * Actual write implementation, allowing for Protobuf forward compatibility by writing any unknown fields.
     *
     * @param data The object to write. Cannot be null.
     * @param out  The output array to write to.
     * @param startOffset The offset in the output array to start writing at.
     * @return The number of bytes written.
     */
    @Override
    protected final int writeImpl(
                        @NonNull final ContractLoginfo data,
                        @NonNull final byte[] out,
                        final int startOffset) {
        // Each writer returns the bytes it wrote, so offset always points at the next free byte.
        // The array must already be large enough, as given by measureRecord.
        int offset = startOffset;
        offset += ProtoArrayWriterTools.writeMessage(out, offset, ContractLoginfoSchema.CONTRACT_ID, data.contractID(), ContractID.PROTOBUF);
        offset += ProtoArrayWriterTools.writeBytes(out, offset, ContractLoginfoSchema.BLOOM, data.bloom(), true);
        offset += ProtoArrayWriterTools.writeBytesList(out, offset, ContractLoginfoSchema.TOPIC, data.topic());
        offset += ProtoArrayWriterTools.writeBytes(out, offset, ContractLoginfoSchema.DATA, data.data(), true);
        for (final UnknownField uf : data.getUnknownFields()) {
            final int tag = (uf.field() << 3) | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(out, offset, tag);
            offset += uf.bytes().writeTo(out, offset);
        }
        // Starting at 10 and ending at 42 reports 32 bytes.
        return offset - startOffset;
    }

    /**
     * Returns the number of bytes that would be written if this object was written. This will be faster than actually
     * writing the object and throwing away the resulting bytes.
     *
     * @param data The object. Must not be null.
     * @return The number of bytes that would be written if data was written.
     */
    @Override
    public int measureRecord(ContractLoginfo data) {
        // The size comes from the record itself, so it must stay in step with both writeImpl
        // methods.
        return data.protobufSize();
    }

    /**
     * Gets the default instance of the type.
     *
     * @return The default value. Never null.
     */
    @Override
    public ContractLoginfo getDefaultInstance() {
        return ContractLoginfo.DEFAULT;
    }
}
