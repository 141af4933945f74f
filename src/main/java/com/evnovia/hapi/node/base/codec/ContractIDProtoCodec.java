package com.evnovia.hapi.node.base.codec;

import com.evnovia.hapi.node.base.ContractID;
import com.evnovia.hapi.node.base.schema.ContractIDSchema;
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
import com.evnovia.pbj.runtime.io.buffer.Bytes;
import com.evnovia.pbj.runtime.io.stream.EOFException;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Protobuf Codec for the {@link ContractID} model object. Provides
 * parsing and writing.
 */
public final class ContractIDProtoCodec extends Codec<ContractID> {
    /**
     * Shared by every parse in this process. It only ever grows, to the largest number of unknown
     * fields one message has held, so later lists start with enough room.
     */
    private static int $initialSizeOfUnknownFieldsArray = 1;
    /** Singleton OneOf constant for the unset case. */
    public static final OneOf<ContractID.ContractOneOfType> CONTRACT_UNSET =
            new OneOf<>(ContractID.ContractOneOfType.UNSET, null);

    /**
     * Parses a ContractID object.
     *
     * @param input The input data
     * @param strictMode if {@code true}, parsing is done in strict mode.
     * @param parseUnknownFields if {@code true}, unknown fields are stored in
     *     {@link ContractID#getUnknownFields()}. Otherwise they are skipped.
     * @param maxDepth The maximum depth of nested messages permitted. This
     *      includes skipped messages and messages in repeated fields.
     * @param maxSize The maximum size of the field this object is parsed from
     *      in bytes.
     * @return The parsed {@link ContractID} object.
     * @throws ParseException If parsing fails, is too deep, or is too large
     */
    @Override
    @NonNull
    protected final ContractID parseImpl(
            @NonNull final ReadableSequentialData input,
            final boolean strictMode,
            final boolean parseUnknownFields,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        // Ensure we haven't exceeded max depth
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }

        // Loop through all bytes until we reach end, or hit a throw/catch special
        try {
            long temp_shardNum = 0;
            long temp_realmNum = 0;
            // Starts as the shared unset constant, so a message with neither contract_num nor
            // evm_address comes back with kind UNSET rather than null.
            OneOf<ContractID.ContractOneOfType> temp_contract = CONTRACT_UNSET;
            List<UnknownField> $unknownFields = null;
            while (input.hasRemaining()) {
                final int tag;
                try {
                    tag = input.readVarInt(false);
                } catch (EOFException ignored) {
                    // EOF throw ends loop
                    break;
                }

                // the field number is stored above the 3 wire type bits
                final int field = tag >>> 3;
                final FieldDefinition f = ContractIDSchema.getField(field);
                // The switch is on the whole tag, not the field number, so a known field sent with
                // an unexpected wire type falls through to defaultCase and is rejected there. Each
                // case is field << 3 | wire type: 8 is field 1 as a varint (type 0), and 34 is
                // field 4 as length-delimited bytes (type 2).
                switch (tag) {
                    case 8: // FIELD 1 - SHARD_NUM
                        {
                            final long value = ProtoParserTools.readInt64(input);
                            temp_shardNum = value;
                            break;
                        }
                    case 16: // FIELD 2 - REALM_NUM
                        {
                            final long value = ProtoParserTools.readInt64(input);
                            temp_realmNum = value;
                            break;
                        }
                    // contract_num and evm_address share one oneof, so whichever of them comes
                    // later in the input replaces the earlier one.
                    case 24: // FIELD 3 - CONTRACT_NUM
                        {
                            final long value = ProtoParserTools.readInt64(input);
                            temp_contract = new OneOf<>(ContractID.ContractOneOfType.CONTRACT_NUM, value);
                            break;
                        }
                    case 34: // FIELD 4 - EVM_ADDRESS
                        {
                            // The byte length is checked against maxSize inside readBytes.
                            final Bytes value = ProtoParserTools.readBytes(input, maxSize);
                            temp_contract = new OneOf<>(ContractID.ContractOneOfType.EVM_ADDRESS, value);
                            break;
                        }
                    default:
                        $unknownFields = defaultCase(tag,field, f, strictMode, parseUnknownFields, $unknownFields, input, maxSize);
                }
            }

            if ($unknownFields != null) {
                // Sorted into UnknownField's natural order. The writers emit this list in list
                // order, so re-encoding follows the sorted order rather than the input order.
                Collections.sort($unknownFields);
                $initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }
            return new ContractID(temp_shardNum, temp_realmNum, temp_contract, $unknownFields);
        } catch (Exception anyException) {
            if (anyException instanceof ParseException pe) {
                throw pe;
            } else {
                throw new ParseException(anyException);
            }
        }
    }

    /**
     * Handles every tag the switch did not match. Field 0 and wire types above 5 are rejected. A
     * known field here has the wrong wire type. An unknown field throws in strict mode, and
     * otherwise is either stored or skipped. The list may be created here, so the caller must keep
     * the returned reference.
     */
    private List<UnknownField> defaultCase(final int tag, final int field, final FieldDefinition f, final boolean strictMode, final boolean parseUnknownFields, List<UnknownField> $unknownFields, final ReadableSequentialData input, final int maxSize) throws ParseException, IOException {
        // the wire type is stored in the lowest 3 bits of the tag
        final int wireType  = tag & 7;
        // Field number 0 is not valid in protobuf, so a tag below 8 cannot start a field.
        if (field == 0) throw new IOException("Bad protobuf encoding. We read a field value of "+field);
        if (wireType > 5) throw new IOException("Cannot understand wire_type of "+wireType);
        if (f == null){
            // Unknown field, we might need to parse it or store it
            if (strictMode) {
                // Unknown field, and we are in strict mode, we throw up
                throw new UnknownFieldException(field);
            } else if(parseUnknownFields) {
                // parsing unknown fields requested, ensure there is an ArrayList to hold these
                if ($unknownFields == null) {
                    $unknownFields = new ArrayList<>( $initialSizeOfUnknownFieldsArray );
                }

                $unknownFields.add(
                        new UnknownField(field, ProtoConstants.get(wireType), ProtoParserTools.extractField(
                        input,ProtoConstants.get(wireType),maxSize )));
            } else {
                // not strict mode, meaning discard unknown fields.
                // seek past the bytes we don't understand
                ProtoParserTools.skipField(input,ProtoConstants.get(wireType),maxSize  );
            }
        } else {
            // The field number is known but the tag matched no case, so the wire type is wrong.
            // For example, field 1 sent with wire type 2 gives tag 10.
            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + (wireType) + "]");
        }
        return $unknownFields;
    }

    /**
     * Writes a {@link ContractID} to the {@link WritableSequentialData}, ignoring any default or {@code null}
     * field.
     *
     * @param data The data to serialize
     * @param out The output to write to
     * @throws IOException If an I/O error occurs while writing
     */
    @Override
    protected final void writeImpl(
            @NonNull final ContractID data,
            @NonNull final WritableSequentialData out)
            throws IOException {
        ProtoWriterTools.writeLong(out, ContractIDSchema.SHARD_NUM, data.shardNum(), true);
        ProtoWriterTools.writeLong(out, ContractIDSchema.REALM_NUM, data.realmNum(), true);
        // Only the active arm of the oneof is written. With UNSET, neither field appears.
        if (data.contract().kind() == ContractID.ContractOneOfType.CONTRACT_NUM) {
            ProtoWriterTools.writeLong(out, ContractIDSchema.CONTRACT_NUM, data.contract().as(), true);
        }
        if (data.contract().kind() == ContractID.ContractOneOfType.EVM_ADDRESS) {
            ProtoWriterTools.writeBytes(out, ContractIDSchema.EVM_ADDRESS, data.contract().as(), true);
        }
        // write out the unknown fields
        if( ! data.getUnknownFields().isEmpty() ) {
            data.getUnknownFields().forEach( uf ->{
                // The tag is rebuilt from the field number and the wire type's ordinal, which
                // assumes ProtoConstants ordinals equal the wire type numbers used in parsing. For
                // example, field 7 with wire type 2 gives 7 << 3 | 2 = 58. The stored bytes follow
                // unchanged.
                final int tag = (uf.field() << 3) | uf.wireType().ordinal();
                out.writeVarInt(tag,false);
                uf.bytes().writeTo(out);
            });
        }
    }

    /** {@inheritDoc} */
    @Override
    protected final int writeImpl(
            @NonNull final ContractID data,
            @NonNull final byte[] output,
            final int startOffset) {
        // Fields are written in the same order as the stream writer, so both produce the same
        // bytes.
        int offset = startOffset;
        offset += ProtoArrayWriterTools.writeInt64(output, offset, ContractIDSchema.SHARD_NUM, data.shardNum(), true);
        offset += ProtoArrayWriterTools.writeInt64(output, offset, ContractIDSchema.REALM_NUM, data.realmNum(), true);
        if (data.contract().kind() == ContractID.ContractOneOfType.CONTRACT_NUM) {
            offset += ProtoArrayWriterTools.writeInt64(output, offset, ContractIDSchema.CONTRACT_NUM, data.contract().as(), true);
        }
        if (data.contract().kind() == ContractID.ContractOneOfType.EVM_ADDRESS) {
            offset += ProtoArrayWriterTools.writeBytes(output, offset, ContractIDSchema.EVM_ADDRESS, data.contract().as(), true);
        }
        // write out the unknown fields
        for(UnknownField uf: data.getUnknownFields()){
            final int tag = (uf.field() << 3) | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output,offset,tag);
            offset += uf.bytes().writeTo(output, offset);
        }
        // Returns the number of bytes written, not the end offset.
        return offset - startOffset;
    }

    /** {@inheritDoc} */
    @Override
    public int measureRecord(ContractID data) {
        // This must agree with the bytes writeImpl emits, since callers can size buffers from it.
        return data.protobufSize();
    }

    /**
     * Access the default instance for {@link ContractID}, which
     * has all default values - typically the "zero bytes" object.
     */
    @Override
    public ContractID getDefaultInstance() {
        return ContractID.DEFAULT;
    }

}
