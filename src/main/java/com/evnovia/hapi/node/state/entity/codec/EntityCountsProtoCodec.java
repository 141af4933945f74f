package com.evnovia.hapi.node.state.entity.codec;

import com.evnovia.hapi.node.state.entity.EntityCounts;
import com.evnovia.hapi.node.state.entity.schema.EntityCountsSchema;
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

/** Codec (parser and writer) for objects of type {@link EntityCounts} */
public final class EntityCountsProtoCodec extends Codec<EntityCounts> {
    /**
     * Shared by every parse on this class, not per instance; it only grows, to the largest count
     * of unknown fields seen in one message, and is never reset.
     */
    private static int initialSizeOfUnknownFieldsArray = 1;

    /** Parses data into an object of type {@link EntityCounts} */
    @NonNull
    @Override
    protected final EntityCounts parseImpl(
            @NonNull final ReadableSequentialData input,
            final boolean strictMode,
            final boolean parseUnknownFields,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        // If we are about to recurse too deep, then throw an exception
        if (maxDepth < 0) {
            // Checked before any input is read; a negative depth fails even for an empty message.
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }

        try {
            // Every count starts at zero, so a field absent from the input parses as 0.
            long temp_num_accounts = 0;
            long temp_num_aliases = 0;
            long temp_num_tokens = 0;
            long temp_num_token_relations = 0;
            long temp_num_nfts = 0;
            long temp_num_airdrops = 0;
            long temp_num_staking_infos = 0;
            long temp_num_topics = 0;
            long temp_num_files = 0;
            long temp_num_nodes = 0;
            long temp_num_schedules = 0;
            long temp_num_contract_storage_slots = 0;
            long temp_num_contract_bytecodes = 0;
            long temp_num_hooks = 0;
            long temp_num_evm_hook_storage_slots = 0;
            long temp_num_registered_nodes = 0;
            // Stays null until the first unknown field, so messages with none allocate no list.
            List<UnknownField> unknownFields = null;

            // Loop until we reach end of file
            while (input.hasRemaining()) {
                // Read the field tag
                int tag;
                try {
                    tag = input.readVarInt(false);
                } catch (final EOFException e) {
                    // The last attribute read threw an EOFException and now arrived here after a successful
                    // read of the varint header at the end of the stream indicating no more data to parse
                    break;
                }
                // An unsigned shift drops the three wire-type bits; tag 128 gives field 16.
                final int field = tag >>> 3;
                // Based on the field tag, parse the field
                final FieldDefinition f = EntityCountsSchema.getField(field);
                // Expected tags are (field number << 3) with varint wire type 0
                switch (tag) {
                    // A tag is (field << 3) | wire type, so 8 is field 1 as a varint. A known
                    // field sent with another wire type, such as tag 10 for field 1 as
                    // length-delimited, matches no case and is rejected in defaultCase.
                    case 8 -> {
                        final var value = ProtoParserTools.readUint64(input);
                        // A repeated field overwrites the earlier value, so the last occurrence
                        // wins. Values read as unsigned 64-bit land in a signed long, so anything
                        // above Long.MAX_VALUE shows up as negative.
                        temp_num_accounts = value;
                    }
                    case 16 -> {
                        final var value = ProtoParserTools.readUint64(input);
                        temp_num_aliases = value;
                    }
                    case 24 -> {
                        final var value = ProtoParserTools.readUint64(input);
                        temp_num_tokens = value;
                    }
                    case 32 -> {
                        final var value = ProtoParserTools.readUint64(input);
                        temp_num_token_relations = value;
                    }
                    case 40 -> {
                        final var value = ProtoParserTools.readUint64(input);
                        temp_num_nfts = value;
                    }
                    case 48 -> {
                        final var value = ProtoParserTools.readUint64(input);
                        temp_num_airdrops = value;
                    }
                    case 56 -> {
                        final var value = ProtoParserTools.readUint64(input);
                        temp_num_staking_infos = value;
                    }
                    case 64 -> {
                        final var value = ProtoParserTools.readUint64(input);
                        temp_num_topics = value;
                    }
                    case 72 -> {
                        final var value = ProtoParserTools.readUint64(input);
                        temp_num_files = value;
                    }
                    case 80 -> {
                        final var value = ProtoParserTools.readUint64(input);
                        temp_num_nodes = value;
                    }
                    case 88 -> {
                        final var value = ProtoParserTools.readUint64(input);
                        temp_num_schedules = value;
                    }
                    case 96 -> {
                        final var value = ProtoParserTools.readUint64(input);
                        temp_num_contract_storage_slots = value;
                    }
                    case 104 -> {
                        final var value = ProtoParserTools.readUint64(input);
                        temp_num_contract_bytecodes = value;
                    }
                    case 112 -> {
                        final var value = ProtoParserTools.readUint64(input);
                        temp_num_hooks = value;
                    }
                    case 120 -> {
                        final var value = ProtoParserTools.readUint64(input);
                        temp_num_evm_hook_storage_slots = value;
                    }
                    // Tag 128 is field 16 as a varint; it is the only tag here that takes two
                    // varint bytes on the wire.
                    case 128 -> {
                        final var value = ProtoParserTools.readUint64(input);
                        temp_num_registered_nodes = value;
                    }
                    default -> unknownFields =
                            defaultCase(tag, field, f, strictMode, parseUnknownFields, unknownFields, input, maxSize);
                }
            }

            // An optimization for unknown fields in case where we have a lot of them
            if (unknownFields != null) {
                // Sorted into UnknownField's natural order before being stored, so the writers
                // emit them in that order rather than arrival order.
                Collections.sort(unknownFields);
                // Raises the shared presize hint used when later parses allocate their list.
                initialSizeOfUnknownFieldsArray = Math.max(initialSizeOfUnknownFieldsArray, unknownFields.size());
            }

            // Create and return the object
            return new EntityCounts(
                    temp_num_accounts,
                    temp_num_aliases,
                    temp_num_tokens,
                    temp_num_token_relations,
                    temp_num_nfts,
                    temp_num_airdrops,
                    temp_num_staking_infos,
                    temp_num_topics,
                    temp_num_files,
                    temp_num_nodes,
                    temp_num_schedules,
                    temp_num_contract_storage_slots,
                    temp_num_contract_bytecodes,
                    temp_num_hooks,
                    temp_num_evm_hook_storage_slots,
                    temp_num_registered_nodes,
                    unknownFields);
        } catch (Exception anyException) {
            // A ParseException is rethrown as it is, so it is not wrapped twice; any other
            // failure, including IOException from defaultCase, is wrapped in a new ParseException.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            }
            throw new ParseException(anyException);
        }
    }

    /**
     * Returns the unknown-field list, which may be newly created here, so the caller must store
     * the result back. The checks run in a fixed order: field 0, then a wire type above 5, then an
     * unknown field, and only then a known field with the wrong wire type.
     */
    private List<UnknownField> defaultCase(
            int tag,
            int field,
            FieldDefinition f,
            boolean strictMode,
            boolean parseUnknownFields,
            List<UnknownField> unknownFields,
            ReadableSequentialData input,
            int maxSize)
            throws ParseException, IOException {
        final var wireType = tag & 7;
        // Field number 0 is never valid in protobuf, so this is treated as corrupt input.
        if (field == 0) {
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        } else if (wireType > 5) {
            // Only wire types 0 to 5 exist; the three tag bits can also hold 6 or 7.
            throw new IOException("Cannot understand wire_type of " + wireType);
        } else if (f == null) {
            // In strict mode any field not in the schema aborts the parse.
            if (strictMode) {
                throw new UnknownFieldException(field);
            } else {
                if (parseUnknownFields) {
                    // This is an unknown field, so we will save it as a byte string in case we
                    // chose to write it out again. Use UnknownField records in the list. The
                    // initial size is a tradeoff between memory size and creation of a bunch of
                    // array resize thing. The initial size is the max number of unknown
                    // fields we have seen in previous parse operations.
                    if (unknownFields == null) {
                        // Presized from the largest unknown-field count seen so far, to avoid
                        // repeated growth.
                        unknownFields = new ArrayList<>(initialSizeOfUnknownFieldsArray);
                    }
                    unknownFields.add(new UnknownField(
                            field,
                            ProtoConstants.get(wireType),
                            ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
                } else {
                    // ignore the rest of this field
                    ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
                }
            }
        } else {
            // Reached only for a field the schema knows that arrived with a wire type other than
            // varint.
            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
        }
        return unknownFields;
    }

    /**
     * Write an instance of {@link EntityCounts} to the output data stream.
     *
     * @param data the object to write
     * @throws IOException if there was a problem writing to the output stream
     */
    @Override
    protected final void writeImpl(@NonNull final EntityCounts data, @NonNull final WritableSequentialData out)
            throws IOException {
        // Write 'numAccounts' in the stream.
        ProtoWriterTools.writeLong(out, EntityCountsSchema.NUM_ACCOUNTS, data.numAccounts(), true);
        // Write 'numAliases' in the stream.
        ProtoWriterTools.writeLong(out, EntityCountsSchema.NUM_ALIASES, data.numAliases(), true);
        // Write 'numTokens' in the stream.
        ProtoWriterTools.writeLong(out, EntityCountsSchema.NUM_TOKENS, data.numTokens(), true);
        // Write 'numTokenRelations' in the stream.
        ProtoWriterTools.writeLong(out, EntityCountsSchema.NUM_TOKEN_RELATIONS, data.numTokenRelations(), true);
        // Write 'numNfts' in the stream.
        ProtoWriterTools.writeLong(out, EntityCountsSchema.NUM_NFTS, data.numNfts(), true);
        // Write 'numAirdrops' in the stream.
        ProtoWriterTools.writeLong(out, EntityCountsSchema.NUM_AIRDROPS, data.numAirdrops(), true);
        // Write 'numStakingInfos' in the stream.
        ProtoWriterTools.writeLong(out, EntityCountsSchema.NUM_STAKING_INFOS, data.numStakingInfos(), true);
        // Write 'numTopics' in the stream.
        ProtoWriterTools.writeLong(out, EntityCountsSchema.NUM_TOPICS, data.numTopics(), true);
        // Write 'numFiles' in the stream.
        ProtoWriterTools.writeLong(out, EntityCountsSchema.NUM_FILES, data.numFiles(), true);
        // Write 'numNodes' in the stream.
        ProtoWriterTools.writeLong(out, EntityCountsSchema.NUM_NODES, data.numNodes(), true);
        // Write 'numSchedules' in the stream.
        ProtoWriterTools.writeLong(out, EntityCountsSchema.NUM_SCHEDULES, data.numSchedules(), true);
        // Write 'numContractStorageSlots' in the stream.
        ProtoWriterTools.writeLong(
                out, EntityCountsSchema.NUM_CONTRACT_STORAGE_SLOTS, data.numContractStorageSlots(), true);
        // Write 'numContractBytecodes' in the stream.
        ProtoWriterTools.writeLong(out, EntityCountsSchema.NUM_CONTRACT_BYTECODES, data.numContractBytecodes(), true);
        // Write 'numHooks' in the stream.
        ProtoWriterTools.writeLong(out, EntityCountsSchema.NUM_HOOKS, data.numHooks(), true);
        // Write 'numEvmHookStorageSlots' in the stream.
        ProtoWriterTools.writeLong(
                out, EntityCountsSchema.NUM_EVM_HOOK_STORAGE_SLOTS, data.numEvmHookStorageSlots(), true);
        // Write 'numRegisteredNodes' in the stream.
        ProtoWriterTools.writeLong(out, EntityCountsSchema.NUM_REGISTERED_NODES, data.numRegisteredNodes(), true);
        // Unknown fields always follow the known ones. The tag is rebuilt from the field number
        // and the wire type's ordinal, which matches how parsing mapped the wire type through
        // ProtoConstants.get.
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // write the tag
                final var tag = (uf.field() << 3) | uf.wireType().ordinal();
                // For example, field 20 with wire type 2 gives (20 << 3) | 2 = 162.
                out.writeVarInt(tag, false);
                // Writes the saved payload verbatim after its tag.
                uf.bytes().writeTo(out);
            });
        }
    }

    /**
     * Write an instance of {@link EntityCounts} to the output byte array.
     *
     * @param data the object to write
     * @param output the output array
     * @param startOffset the offset into the output array to start writing
     * @return the number of bytes written
     */
    @Override
    protected final int writeImpl(@NonNull final EntityCounts data, @NonNull final byte[] output, int startOffset) {
        // The output array must have room from startOffset for the whole record, whose size
        // measureRecord gives.
        int offset = startOffset;
        // Write 'numAccounts' in the stream.
        offset += ProtoArrayWriterTools.writeInt64(
                output, offset, EntityCountsSchema.NUM_ACCOUNTS, data.numAccounts(), true);
        // Write 'numAliases' in the stream.
        offset += ProtoArrayWriterTools.writeInt64(
                output, offset, EntityCountsSchema.NUM_ALIASES, data.numAliases(), true);
        // Write 'numTokens' in the stream.
        offset +=
                ProtoArrayWriterTools.writeInt64(output, offset, EntityCountsSchema.NUM_TOKENS, data.numTokens(), true);
        // Write 'numTokenRelations' in the stream.
        offset += ProtoArrayWriterTools.writeInt64(
                output, offset, EntityCountsSchema.NUM_TOKEN_RELATIONS, data.numTokenRelations(), true);
        // Write 'numNfts' in the stream.
        offset += ProtoArrayWriterTools.writeInt64(output, offset, EntityCountsSchema.NUM_NFTS, data.numNfts(), true);
        // Write 'numAirdrops' in the stream.
        offset += ProtoArrayWriterTools.writeInt64(
                output, offset, EntityCountsSchema.NUM_AIRDROPS, data.numAirdrops(), true);
        // Write 'numStakingInfos' in the stream.
        offset += ProtoArrayWriterTools.writeInt64(
                output, offset, EntityCountsSchema.NUM_STAKING_INFOS, data.numStakingInfos(), true);
        // Write 'numTopics' in the stream.
        offset += ProtoArrayWriterTools.writeInt64(output, offset, EntityCountsSchema.NUM_TOPICS, data.numTopics(), true);
        // Write 'numFiles' in the stream.
        offset += ProtoArrayWriterTools.writeInt64(output, offset, EntityCountsSchema.NUM_FILES, data.numFiles(), true);
        // Write 'numNodes' in the stream.
        offset += ProtoArrayWriterTools.writeInt64(output, offset, EntityCountsSchema.NUM_NODES, data.numNodes(), true);
        // Write 'numSchedules' in the stream.
        offset +=
                ProtoArrayWriterTools.writeInt64(output, offset, EntityCountsSchema.NUM_SCHEDULES, data.numSchedules(), true);
        // Write 'numContractStorageSlots' in the stream.
        offset += ProtoArrayWriterTools.writeInt64(
                output, offset, EntityCountsSchema.NUM_CONTRACT_STORAGE_SLOTS, data.numContractStorageSlots(), true);
        // Write 'numContractBytecodes' in the stream.
        offset += ProtoArrayWriterTools.writeInt64(
                output, offset, EntityCountsSchema.NUM_CONTRACT_BYTECODES, data.numContractBytecodes(), true);
        // Write 'numHooks' in the stream.
        offset += ProtoArrayWriterTools.writeInt64(output, offset, EntityCountsSchema.NUM_HOOKS, data.numHooks(), true);
        // Write 'numEvmHookStorageSlots' in the stream.
        offset += ProtoArrayWriterTools.writeInt64(
                output, offset, EntityCountsSchema.NUM_EVM_HOOK_STORAGE_SLOTS, data.numEvmHookStorageSlots(), true);
        // Write 'numRegisteredNodes' in the stream.
        offset += ProtoArrayWriterTools.writeInt64(
                output, offset, EntityCountsSchema.NUM_REGISTERED_NODES, data.numRegisteredNodes(), true);
        for (final UnknownField uf : data.getUnknownFields()) {
            // write the tag
            final var tag = (uf.field() << 3) | uf.wireType().ordinal();
            // Same tag layout as the stream writer, so both writers produce the same bytes.
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }
        // Returns only the bytes this call wrote; starting at 10 and ending at 25 returns 15.
        return offset - startOffset;
    }

    /**
     * Returns the size of the record in bytes.
     * @param data the record to measure
     * @return the size of the data item
     */
    @Override
    public int measureRecord(EntityCounts data) {
        // Must agree byte for byte with what writeImpl produces, since callers size buffers from
        // it.
        return data.protobufSize();
    }

    /**
     * Get the default instance of the object.
     * @return the default instance
     */
    @Override
    public EntityCounts getDefaultInstance() {
        // Returns the shared constant rather than a new object.
        return EntityCounts.DEFAULT;
    }
}
