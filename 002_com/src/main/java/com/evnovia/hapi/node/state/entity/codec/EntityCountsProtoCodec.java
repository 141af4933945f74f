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

/**
 * Generated protobuf parser/writer for {@link EntityCounts}
 */
public final class EntityCountsProtoCodec implements Codec<EntityCounts> {
    /**
     * Starting capacity for unknown-field lists. It is static, so every instance of this codec
     * shares it. It only grows, and holds the largest number of unknown fields kept from any one
     * parsed message.
     */
    private static int initialSizeOfUnknownFieldsArray = 1;

    /**
     * Reads protobuf fields until the input runs out. Fields not present keep 0, and a field that
     * appears more than once takes its last value.
     */
    @NonNull
    @Override
    public EntityCounts parse(
            @NonNull final ReadableSequentialData input,
            @SuppressWarnings("unused") final boolean strictMode,
            @SuppressWarnings("unused") final boolean parseUnknownFields,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        // A negative depth budget means the nesting has gone too deep. The check comes before any
        // byte is read.
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            // spotless:off
                                long temp_num_accounts = 0L;
            long temp_num_aliases = 0L;
            long temp_num_tokens = 0L;
            long temp_num_token_relations = 0L;
            long temp_num_nfts = 0L;
            long temp_num_airdrops = 0L;
            long temp_num_staking_infos = 0L;
            long temp_num_topics = 0L;
            long temp_num_files = 0L;
            long temp_num_nodes = 0L;
            long temp_num_schedules = 0L;
            long temp_num_contract_storage_slots = 0L;
            long temp_num_contract_bytecodes = 0L;
            long temp_num_hooks = 0L;
            long temp_num_evm_hook_storage_slots = 0L;
            long temp_num_registered_nodes = 0L;
            // Stays null until an unknown field is kept, so messages without any allocate no list.
            List<UnknownField> unknownFields = null;// spotless:on
            while (input.hasRemaining()) {
                final int field;
                final int tag;
                try {
                    // Tags are plain varints, not zigzag-encoded.
                    tag = input.readVarInt(false);
                } catch (final EOFException ex) {
                    // Running out of bytes while reading a tag ends the message normally rather
                    // than failing.
                    break;
                }
                // The low three bits of the tag are the wire type and the rest is the field
                // number. For example, tag 0x80 (128) is field 16 with wire type 0.
                field = tag >>> 3;
                // spotless:off
                                final FieldDefinition f =
                    EntityCountsSchema.getField(field);
                // The switch is on the whole tag, so a known field matches only when it arrives
                // with wire type 0. Any other wire type for it falls to defaultCase, which rejects
                // it.
                switch (tag) {
                    case 0x8 -> temp_num_accounts = ProtoParserTools.readUint64(input); // UINT64
                    case 0x10 -> temp_num_aliases = ProtoParserTools.readUint64(input); // UINT64
                    case 0x18 -> temp_num_tokens = ProtoParserTools.readUint64(input); // UINT64
                    case 0x20 -> temp_num_token_relations = ProtoParserTools.readUint64(input); // UINT64
                    case 0x28 -> temp_num_nfts = ProtoParserTools.readUint64(input); // UINT64
                    case 0x30 -> temp_num_airdrops = ProtoParserTools.readUint64(input); // UINT64
                    case 0x38 -> temp_num_staking_infos = ProtoParserTools.readUint64(input); // UINT64
                    case 0x40 -> temp_num_topics = ProtoParserTools.readUint64(input); // UINT64
                    case 0x48 -> temp_num_files = ProtoParserTools.readUint64(input); // UINT64
                    case 0x50 -> temp_num_nodes = ProtoParserTools.readUint64(input); // UINT64
                    case 0x58 -> temp_num_schedules = ProtoParserTools.readUint64(input); // UINT64
                    case 0x60 -> temp_num_contract_storage_slots = ProtoParserTools.readUint64(input); // UINT64
                    case 0x68 -> temp_num_contract_bytecodes = ProtoParserTools.readUint64(input); // UINT64
                    case 0x70 -> temp_num_hooks = ProtoParserTools.readUint64(input); // UINT64
                    case 0x78 -> temp_num_evm_hook_storage_slots = ProtoParserTools.readUint64(input); // UINT64
                    case 0x80 -> temp_num_registered_nodes = ProtoParserTools.readUint64(input); // UINT64
                    // defaultCase may create the list, so its result must be stored back.
                    default -> unknownFields = defaultCase(tag, field, f, strictMode, parseUnknownFields, unknownFields, input, maxSize);
                }
            } // End of while
            // spotless:on
            // Sort the unknown fields and remember the largest count seen, used to size future lists.
            if (unknownFields != null) {
                // Sorting makes the stored order independent of the order in which the unknown
                // fields arrived.
                Collections.sort(unknownFields);
                initialSizeOfUnknownFieldsArray = Math.max(initialSizeOfUnknownFieldsArray, unknownFields.size());
            }

            // spotless:off
            return new EntityCounts(temp_num_accounts, temp_num_aliases, temp_num_tokens, temp_num_token_relations, temp_num_nfts, temp_num_airdrops, temp_num_staking_infos, temp_num_topics, temp_num_files, temp_num_nodes, temp_num_schedules, temp_num_contract_storage_slots, temp_num_contract_bytecodes, temp_num_hooks, temp_num_evm_hook_storage_slots, temp_num_registered_nodes, unknownFields);
            // spotless:on
        } catch (final Exception anyException) {
            // A ParseException is rethrown as is so it is not wrapped twice. Anything else is
            // wrapped, such as an IOException from defaultCase.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            } else {
                throw new ParseException(anyException);
            }
        }
    }

    /**
     * Handles a tag that matched no case. Field number 0 and wire types 6 and 7 are not valid
     * protobuf and always fail. A field number missing from the schema fails in strict mode.
     * Otherwise it is kept as raw bytes if parseUnknownFields is set, or skipped. Returns the
     * list, which may be newly created.
     */
    private List<UnknownField> defaultCase(
            final int tag,
            final int field,
            final FieldDefinition f,
            final boolean strictMode,
            final boolean parseUnknownFields,
            List<UnknownField> unknownFields,
            final ReadableSequentialData input,
            final int maxSize)
            throws ParseException, IOException {
        final int wireType = tag & 7;
        if (field == 0) {
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        }

        if (wireType > 5) {
            throw new IOException("Cannot understand wire_type of " + wireType);
        }

        if (f == null) {
            if (strictMode) {
                // strictMode is checked first, so it takes precedence over parseUnknownFields.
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
                // The value must still be consumed, or the next read would take part of it as a
                // tag.
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
            }
        } else {
            // The field is in the schema but arrived with an unexpected tag. This exception will be caught by the
            // caller and wrapped up in a ParseException - so we will still realize this condition happened.
            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
        }
        return unknownFields;
    }

    /**
     * Write the content to the provided {@link WritableSequentialData} in protobuf
     * format. The written content will be a valid protobuf encoding of the data model
     * this codec handles.
     *
     * @param data not null
     * @param out not null
     * @throws IOException If there was a problem writing, including if there is not
     *     sufficient space in the buffer.
     */
    @Override
    public void write(@NonNull final EntityCounts data, @NonNull final WritableSequentialData out) throws IOException {
        // spotless:off
                ProtoWriterTools.writeLong(out, EntityCountsSchema.NUM_ACCOUNTS, data.numAccounts(), true);
        ProtoWriterTools.writeLong(out, EntityCountsSchema.NUM_ALIASES, data.numAliases(), true);
        ProtoWriterTools.writeLong(out, EntityCountsSchema.NUM_TOKENS, data.numTokens(), true);
        ProtoWriterTools.writeLong(out, EntityCountsSchema.NUM_TOKEN_RELATIONS, data.numTokenRelations(), true);
        ProtoWriterTools.writeLong(out, EntityCountsSchema.NUM_NFTS, data.numNfts(), true);
        ProtoWriterTools.writeLong(out, EntityCountsSchema.NUM_AIRDROPS, data.numAirdrops(), true);
        ProtoWriterTools.writeLong(out, EntityCountsSchema.NUM_STAKING_INFOS, data.numStakingInfos(), true);
        ProtoWriterTools.writeLong(out, EntityCountsSchema.NUM_TOPICS, data.numTopics(), true);
        ProtoWriterTools.writeLong(out, EntityCountsSchema.NUM_FILES, data.numFiles(), true);
        ProtoWriterTools.writeLong(out, EntityCountsSchema.NUM_NODES, data.numNodes(), true);
        ProtoWriterTools.writeLong(out, EntityCountsSchema.NUM_SCHEDULES, data.numSchedules(), true);
        ProtoWriterTools.writeLong(out, EntityCountsSchema.NUM_CONTRACT_STORAGE_SLOTS, data.numContractStorageSlots(), true);
        ProtoWriterTools.writeLong(out, EntityCountsSchema.NUM_CONTRACT_BYTECODES, data.numContractBytecodes(), true);
        ProtoWriterTools.writeLong(out, EntityCountsSchema.NUM_HOOKS, data.numHooks(), true);
        ProtoWriterTools.writeLong(out, EntityCountsSchema.NUM_EVM_HOOK_STORAGE_SLOTS, data.numEvmHookStorageSlots(), true);
        ProtoWriterTools.writeLong(out, EntityCountsSchema.NUM_REGISTERED_NODES, data.numRegisteredNodes(), true);
        // spotless:on

        if (!data.getUnknownFields().isEmpty()) {
            // Unknown fields are written after all known ones, in list order. Each is written as
            // its rebuilt tag followed by its stored bytes. This relies on the wire type's ordinal
            // equalling its protobuf wire type number. For example, field 20 with wire type 2
            // gives tag 20<<3|2 = 162.
            data.getUnknownFields().forEach(uf -> {
                final int tag = uf.field() << 3 | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }
    }

    /**
     * Writes the same encoding into a byte array starting at startOffset. It returns the number of
     * bytes written, not the end offset. The array must have room for the whole message from
     * startOffset on.
     */
    @Override
    public int write(@NonNull final EntityCounts data, @NonNull byte[] output, int startOffset) {
        int offset = startOffset;
        // spotless:off
                offset += ProtoArrayWriterTools.writeInt64(output, offset, EntityCountsSchema.NUM_ACCOUNTS, data.numAccounts(), true);
        offset += ProtoArrayWriterTools.writeInt64(output, offset, EntityCountsSchema.NUM_ALIASES, data.numAliases(), true);
        offset += ProtoArrayWriterTools.writeInt64(output, offset, EntityCountsSchema.NUM_TOKENS, data.numTokens(), true);
        offset += ProtoArrayWriterTools.writeInt64(output, offset, EntityCountsSchema.NUM_TOKEN_RELATIONS, data.numTokenRelations(), true);
        offset += ProtoArrayWriterTools.writeInt64(output, offset, EntityCountsSchema.NUM_NFTS, data.numNfts(), true);
        offset += ProtoArrayWriterTools.writeInt64(output, offset, EntityCountsSchema.NUM_AIRDROPS, data.numAirdrops(), true);
        offset += ProtoArrayWriterTools.writeInt64(output, offset, EntityCountsSchema.NUM_STAKING_INFOS, data.numStakingInfos(), true);
        offset += ProtoArrayWriterTools.writeInt64(output, offset, EntityCountsSchema.NUM_TOPICS, data.numTopics(), true);
        offset += ProtoArrayWriterTools.writeInt64(output, offset, EntityCountsSchema.NUM_FILES, data.numFiles(), true);
        offset += ProtoArrayWriterTools.writeInt64(output, offset, EntityCountsSchema.NUM_NODES, data.numNodes(), true);
        offset += ProtoArrayWriterTools.writeInt64(output, offset, EntityCountsSchema.NUM_SCHEDULES, data.numSchedules(), true);
        offset += ProtoArrayWriterTools.writeInt64(output, offset, EntityCountsSchema.NUM_CONTRACT_STORAGE_SLOTS, data.numContractStorageSlots(), true);
        offset += ProtoArrayWriterTools.writeInt64(output, offset, EntityCountsSchema.NUM_CONTRACT_BYTECODES, data.numContractBytecodes(), true);
        offset += ProtoArrayWriterTools.writeInt64(output, offset, EntityCountsSchema.NUM_HOOKS, data.numHooks(), true);
        offset += ProtoArrayWriterTools.writeInt64(output, offset, EntityCountsSchema.NUM_EVM_HOOK_STORAGE_SLOTS, data.numEvmHookStorageSlots(), true);
        offset += ProtoArrayWriterTools.writeInt64(output, offset, EntityCountsSchema.NUM_REGISTERED_NODES, data.numRegisteredNodes(), true);
        // spotless:on
        for (UnknownField uf : data.getUnknownFields()) {
            // Same tag rebuild as the stream writer: field number shifted left three bits, with
            // the wire type ordinal in the low bits.
            final int tag = uf.field() << 3 | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }
        return offset - startOffset;
    }

    /**
     * Reads a message from the input and returns the number of bytes it occupied.
     *
     * @param input The input to read from
     * @return the number of bytes consumed by parsing
     * @throws ParseException if the bytes cannot be parsed
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        // Measures by parsing the whole message, so input is left positioned after it. The byte
        // count is cast to int.
        final long start = input.position();
        parse(input);
        final long end = input.position();
        return (int) (end - start);
    }

    @Override
    public int measureRecord(final EntityCounts data) {
        // Delegates to the record, so nothing is encoded here.
        return data.protobufSize();
    }

    /**
     * Equality check that parses the input and compares it with the item.
     *
     * @param item The item we are comparing with the bytes
     * @param input The bytes we are comparing
     * @return true if <code>item</code> represents the same object as the content
     *     within <code>input</code>.
     * @throws ParseException if the bytes cannot be parsed.
     */
    @Override
    public boolean fastEquals(@NonNull final EntityCounts item, @NonNull final ReadableSequentialData input)
            throws ParseException {
        // Parse the data, then compare the objects
        return item.equals(parse(input));
    }

    @Override
    public EntityCounts getDefaultInstance() {
        return EntityCounts.DEFAULT;
    }
}
