package com.evnovia.hapi.node.contract.codec;

import com.evnovia.hapi.node.base.ContractID;
import com.evnovia.hapi.node.contract.ContractNonceInfo;
import com.evnovia.hapi.node.contract.schema.ContractNonceInfoSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.ProtoArrayWriterTools;
import com.evnovia.pbj.runtime.ProtoConstants;
import com.evnovia.pbj.runtime.ProtoParserTools;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;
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

/** Specialized Protobuf codec for the {@link ContractNonceInfo} record type. */
public final class ContractNonceInfoProtoCodec extends Codec<ContractNonceInfo> {

    /** Constructor. */
    public ContractNonceInfoProtoCodec() {}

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
    protected final ContractNonceInfo parseImpl(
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
            ContractID temp_contract_id = null;
            long temp_nonce = 0L;
            // Read all the fields in a loop
            List<UnknownField> $unknownFields = null;
            int tag;
            // This loop stops at the end of input or at the limit set by an enclosing message.
            while (input.hasRemaining()) {
                try {
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    break;
                }
                // Tag = field number << 3 | wire type, so 16 gives field 2.
                final int field = tag >>> 3;
                final FieldDefinition f = ContractNonceInfoSchema.getField(field);
                // The switch matches whole tags, so a known field with the wrong wire type goes to
                // default and fails there.
                switch (tag) {
                    case 10:
                        // contract_id: message type
                        if (strictMode && temp_contract_id != null) throw new ParseException("A non-repeated contract_id encountered more than once");
                        final int temp_contract_id_size = input.readVarInt(false);
                        // A zero-length message yields ContractID.DEFAULT, whereas an absent field
                        // leaves null.
                        if (temp_contract_id_size == 0) {
                            temp_contract_id = ContractID.DEFAULT;
                        } else {
                            if (temp_contract_id_size > maxSize) {
                                throw new ParseException("contract_id size " +  temp_contract_id_size +
                                        " is greater than max " + maxSize);
                            }
                            // The limit is narrowed to the declared length so the nested parse
                            // stops at its own end. The old limit is saved to restore afterwards.
                            long oldLimitCid = input.limit();
                            final long startPosCid = input.position();
                            try {
                                // A declared length beyond the current limit fails before any
                                // nested read.
                                if (startPosCid + temp_contract_id_size > oldLimitCid) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPosCid + temp_contract_id_size);
                                temp_contract_id = ContractID.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                // Make sure that we read exactly the expected number of bytes
                                if (startPosCid + temp_contract_id_size != input.position()) {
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
                    // 16 = field 2, wire type 0 (varint). A repeated nonce keeps the last value,
                    // even in strict mode.
                    case 16:
                        // nonce: primitive type
                        final long temp_nonce_item = ProtoParserTools.readInt64(input);
                        temp_nonce = temp_nonce_item;
                        break;
                    default:
                        // The returned list is kept because defaultCase creates it on the first
                        // stored unknown field.
                        $unknownFields = defaultCase(
                                tag, field, f, strictMode, parseUnknownFields, $unknownFields, input, maxSize);
                }
            }
            if ($unknownFields != null) {
                Collections.sort($unknownFields);
                // This static sizing hint grows to the largest unknown-field count seen by any
                // parse with this class.
                $initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }
            return new ContractNonceInfo(
                    temp_contract_id,
                    temp_nonce,
                    $unknownFields);
        } catch (Exception anyException) {
            // An existing ParseException passes through unchanged. Anything else is wrapped once.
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
        // The low three bits are the wire type, and the remaining bits were already taken as the
        // field number.
        final int wireType = tag & 7;
        // Field number zero is never valid in protobuf
        if (field == 0) {
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        }
        // Protobuf defines wire types 0 to 5 only.
        if (wireType > 5) {
            throw new IOException("Cannot understand wire_type of " + wireType);
        }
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
            // The field number is known but the tag did not match its expected wire type.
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
    protected final void writeImpl(@NonNull ContractNonceInfo data, @NonNull WritableSequentialData out)
            throws IOException {
        // Fields are written in field-number order, with unknown fields appended after them.
        ProtoWriterTools.writeMessage(out, ContractNonceInfoSchema.CONTRACT_ID, data.contractId(), ContractID.PROTOBUF);
        ProtoWriterTools.writeLong(out, ContractNonceInfoSchema.NONCE, data.nonce(), true);
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // The tag is rebuilt from the stored field number and the wireType ordinal, which
                // must equal the wire-type number read during parsing.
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
                        @NonNull final ContractNonceInfo data,
                        @NonNull final byte[] out,
                        final int startOffset) {
        // Each writer returns its byte count, so offset stays at the next free byte. The array
        // must already be sized, for example via measureRecord.
        int offset = startOffset;
        offset += ProtoArrayWriterTools.writeMessage(out, offset, ContractNonceInfoSchema.CONTRACT_ID, data.contractId(), ContractID.PROTOBUF);
        offset += ProtoArrayWriterTools.writeInt64(out, offset, ContractNonceInfoSchema.NONCE, data.nonce(), true);
        for (final UnknownField uf : data.getUnknownFields()) {
            final int tag = (uf.field() << 3) | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(out, offset, tag);
            offset += uf.bytes().writeTo(out, offset);
        }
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
    public int measureRecord(ContractNonceInfo data) {
        return data.protobufSize();
    }

    /**
     * Gets the default instance of the type.
     *
     * @return The default value. Never null.
     */
    @Override
    public ContractNonceInfo getDefaultInstance() {
        return ContractNonceInfo.DEFAULT;
    }
}
