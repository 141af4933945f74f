package com.evnovia.hapi.node.state.entity;

import com.evnovia.hapi.node.state.entity.codec.EntityCountsJsonCodec;
import com.evnovia.hapi.node.state.entity.codec.EntityCountsProtoCodec;
import com.evnovia.hapi.node.state.entity.schema.EntityCountsSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.util.Collections;
import java.util.List;

/**
 * The counts of various kinds of entities in state.
 */
public final class EntityCounts {
    /** Use this for all serialization, parsing, utility methods */
    @NonNull
    public static final Codec<EntityCounts> PROTOBUF = new EntityCountsProtoCodec();

    /** Use this for all JSON parsing and utility methods */
    @NonNull
    public static final JsonCodec<EntityCounts> JSON = new EntityCountsJsonCodec();

    /** Default instance */
    public static final EntityCounts DEFAULT = newBuilder().build();

    /**
     * Number of accounts left in state
     */
    private final long numAccounts;
    /**
     * Number of alias mappings left in state
     */
    private final long numAliases;
    /**
     * Number of tokens left in state
     */
    private final long numTokens;
    /**
     * Number of token relations left in state
     */
    private final long numTokenRelations;
    /**
     * Number of NFT serial mappings left in state
     */
    private final long numNfts;
    /**
     * Number of airdrops left in state
     */
    private final long numAirdrops;
    /**
     * Number of account staking info mappings left in state
     */
    private final long numStakingInfos;
    /**
     * Number of topics left in state
     */
    private final long numTopics;
    /**
     * Number of files and contract bytecode mappings left in state
     */
    private final long numFiles;
    /**
     * Number of staked nodes left in state
     */
    private final long numNodes;
    /**
     * Number of schedules left in state
     */
    private final long numSchedules;
    /**
     * Number of contract storage slots left in state
     */
    private final long numContractStorageSlots;
    /**
     * Number of contract bytecodes left in state
     */
    private final long numContractBytecodes;
    /**
     * Number of EVM hooks left in state
     */
    private final long numHooks;
    /**
     * Number of EVM hook storage slots left in state
     */
    private final long numEvmHookStorageSlots;
    /**
     * Number of registered nodes left in state
     */
    private final long numRegisteredNodes;
    /**
     * Lazily computed hash, where -1 means not computed yet. A real hash that happens to be -1 is
     * simply recomputed on each call, which is slower but gives the same answer. Concurrent first
     * calls may each compute it, but they store the same value because the inputs never change.
     */
    private int $hashCode = -1;
    /**
     * Lazily computed encoded size, where -1 means not computed yet. An encoded size is never
     * negative, so unlike the hash this sentinel cannot clash with a real value.
     */
    private int $protobufEncodedSize = -1;
    private final List<UnknownField> $unknownFields;

    /**
     * Constructor for EntityCounts, exclusive of unknown fields.
     * @param numAccounts Number of accounts left in state
     * @param numAliases Number of alias mappings left in state
     * @param numTokens Number of tokens left in state
     * @param numTokenRelations Number of token relations left in state
     * @param numNfts Number of NFT serial mappings left in state
     * @param numAirdrops Number of airdrops left in state
     * @param numStakingInfos Number of account staking info mappings left in state
     * @param numTopics Number of topics left in state
     * @param numFiles Number of files and contract bytecode mappings left in state
     * @param numNodes Number of staked nodes left in state
     * @param numSchedules Number of schedules left in state
     * @param numContractStorageSlots Number of contract storage slots left in state
     * @param numContractBytecodes Number of contract bytecodes left in state
     * @param numHooks Number of EVM hooks left in state
     * @param numEvmHookStorageSlots Number of EVM hook storage slots left in state
     * @param numRegisteredNodes Number of registered nodes left in state
     */
    public EntityCounts(
            final long numAccounts,
            final long numAliases,
            final long numTokens,
            final long numTokenRelations,
            final long numNfts,
            final long numAirdrops,
            final long numStakingInfos,
            final long numTopics,
            final long numFiles,
            final long numNodes,
            final long numSchedules,
            final long numContractStorageSlots,
            final long numContractBytecodes,
            final long numHooks,
            final long numEvmHookStorageSlots,
            final long numRegisteredNodes) {
        // Null, not an empty list, marks the absence of unknown fields. Readers go through
        // getUnknownFields, which maps null to an empty list.
        $unknownFields = null;
        // The order of these assignments does not matter: all fields are independent and final.
        this.numAccounts = numAccounts;
        this.numAliases = numAliases;
        this.numTokens = numTokens;
        this.numTokenRelations = numTokenRelations;
        this.numNfts = numNfts;
        this.numAirdrops = numAirdrops;
        this.numStakingInfos = numStakingInfos;
        this.numTopics = numTopics;
        this.numFiles = numFiles;
        this.numNodes = numNodes;
        this.numSchedules = numSchedules;
        this.numContractStorageSlots = numContractStorageSlots;
        this.numContractBytecodes = numContractBytecodes;
        this.numHooks = numHooks;
        this.numEvmHookStorageSlots = numEvmHookStorageSlots;
        this.numRegisteredNodes = numRegisteredNodes;
    }

    /**
     * Constructor for EntityCounts.
     * @param numAccounts Number of accounts left in state
     * @param numAliases Number of alias mappings left in state
     * @param numTokens Number of tokens left in state
     * @param numTokenRelations Number of token relations left in state
     * @param numNfts Number of NFT serial mappings left in state
     * @param numAirdrops Number of airdrops left in state
     * @param numStakingInfos Number of account staking info mappings left in state
     * @param numTopics Number of topics left in state
     * @param numFiles Number of files and contract bytecode mappings left in state
     * @param numNodes Number of staked nodes left in state
     * @param numSchedules Number of schedules left in state
     * @param numContractStorageSlots Number of contract storage slots left in state
     * @param numContractBytecodes Number of contract bytecodes left in state
     * @param numHooks Number of EVM hooks left in state
     * @param numEvmHookStorageSlots Number of EVM hook storage slots left in state
     * @param numRegisteredNodes Number of registered nodes left in state
     * @param $unknownFields unknown fields to carry forward
     */
    public EntityCounts(
            final long numAccounts,
            final long numAliases,
            final long numTokens,
            final long numTokenRelations,
            final long numNfts,
            final long numAirdrops,
            final long numStakingInfos,
            final long numTopics,
            final long numFiles,
            final long numNodes,
            final long numSchedules,
            final long numContractStorageSlots,
            final long numContractBytecodes,
            final long numHooks,
            final long numEvmHookStorageSlots,
            final long numRegisteredNodes,
            final List<UnknownField> $unknownFields) {
        // The list is wrapped read-only but stays backed by the caller's list. The caller must not
        // change it afterwards, because the hash and encoded size are cached from its contents on
        // first use. Null is kept as null rather than turned into an empty list.
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        this.numAccounts = numAccounts;
        this.numAliases = numAliases;
        this.numTokens = numTokens;
        this.numTokenRelations = numTokenRelations;
        this.numNfts = numNfts;
        this.numAirdrops = numAirdrops;
        this.numStakingInfos = numStakingInfos;
        this.numTopics = numTopics;
        this.numFiles = numFiles;
        this.numNodes = numNodes;
        this.numSchedules = numSchedules;
        this.numContractStorageSlots = numContractStorageSlots;
        this.numContractBytecodes = numContractBytecodes;
        this.numHooks = numHooks;
        this.numEvmHookStorageSlots = numEvmHookStorageSlots;
        this.numRegisteredNodes = numRegisteredNodes;
    }

    /**
     * Number of accounts left in state
     * @return value for the number of accounts left in state
     */
    public long numAccounts() {
        return numAccounts;
    }

    /**
     * Number of alias mappings left in state
     * @return value for the number of alias mappings left in state
     */
    public long numAliases() {
        return numAliases;
    }

    /**
     * Number of tokens left in state
     * @return value for the number of tokens left in state
     */
    public long numTokens() {
        return numTokens;
    }

    /**
     * Number of token relations left in state
     * @return value for the number of token relations left in state
     */
    public long numTokenRelations() {
        return numTokenRelations;
    }

    /**
     * Number of NFT serial mappings left in state
     * @return value for the number of NFT serial mappings left in state
     */
    public long numNfts() {
        return numNfts;
    }

    /**
     * Number of airdrops left in state
     * @return value for the number of airdrops left in state
     */
    public long numAirdrops() {
        return numAirdrops;
    }

    /**
     * Number of account staking info mappings left in state
     * @return value for the number of account staking info mappings left in state
     */
    public long numStakingInfos() {
        return numStakingInfos;
    }

    /**
     * Number of topics left in state
     * @return value for the number of topics left in state
     */
    public long numTopics() {
        return numTopics;
    }

    /**
     * Number of files and contract bytecode mappings left in state
     * @return value for the number of files and contract bytecode mappings left in state
     */
    public long numFiles() {
        return numFiles;
    }

    /**
     * Number of staked nodes left in state
     * @return value for the number of staked nodes left in state
     */
    public long numNodes() {
        return numNodes;
    }

    /**
     * Number of schedules left in state
     * @return value for the number of schedules left in state
     */
    public long numSchedules() {
        return numSchedules;
    }

    /**
     * Number of contract storage slots left in state
     * @return value for the number of contract storage slots left in state
     */
    public long numContractStorageSlots() {
        return numContractStorageSlots;
    }

    /**
     * Number of contract bytecodes left in state
     * @return value for the number of contract bytecodes left in state
     */
    public long numContractBytecodes() {
        return numContractBytecodes;
    }

    /**
     * Number of EVM hooks left in state
     * @return value for the number of EVM hooks left in state
     */
    public long numHooks() {
        return numHooks;
    }

    /**
     * Number of EVM hook storage slots left in state
     * @return value for the number of EVM hook storage slots left in state
     */
    public long numEvmHookStorageSlots() {
        return numEvmHookStorageSlots;
    }

    /**
     * Number of registered nodes left in state
     * @return value for the number of registered nodes left in state
     */
    public long numRegisteredNodes() {
        return numRegisteredNodes;
    }

    /**
     * Access the unknown fields of this object.
     * @return An immutable list of unknown fields
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        // Never returns null: a missing list becomes an empty immutable one, so callers need no
        // null check.
        return $unknownFields == null ? Collections.emptyList() : $unknownFields;
    }

    /**
     * Returns the number of bytes the protobuf form of this object takes, computed once on first
     * call.
     */
    public int protobufSize() {
        // The size is computed once and cached, which is valid because every field is final. This
        // covers the 16 known fields plus any unknown fields carried forward.
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            // Every field goes through the same sizing call with the same flag. Adding a field to
            // the schema means adding a matching line here, in hashCode, in equals, in toString,
            // in copyBuilder and in both constructors.
            _size += ProtoWriterTools.sizeOfLong(EntityCountsSchema.NUM_ACCOUNTS, numAccounts, true);
            _size += ProtoWriterTools.sizeOfLong(EntityCountsSchema.NUM_ALIASES, numAliases, true);
            _size += ProtoWriterTools.sizeOfLong(EntityCountsSchema.NUM_TOKENS, numTokens, true);
            _size += ProtoWriterTools.sizeOfLong(EntityCountsSchema.NUM_TOKEN_RELATIONS, numTokenRelations, true);
            _size += ProtoWriterTools.sizeOfLong(EntityCountsSchema.NUM_NFTS, numNfts, true);
            _size += ProtoWriterTools.sizeOfLong(EntityCountsSchema.NUM_AIRDROPS, numAirdrops, true);
            _size += ProtoWriterTools.sizeOfLong(EntityCountsSchema.NUM_STAKING_INFOS, numStakingInfos, true);
            _size += ProtoWriterTools.sizeOfLong(EntityCountsSchema.NUM_TOPICS, numTopics, true);
            _size += ProtoWriterTools.sizeOfLong(EntityCountsSchema.NUM_FILES, numFiles, true);
            _size += ProtoWriterTools.sizeOfLong(EntityCountsSchema.NUM_NODES, numNodes, true);
            _size += ProtoWriterTools.sizeOfLong(EntityCountsSchema.NUM_SCHEDULES, numSchedules, true);
            _size += ProtoWriterTools.sizeOfLong(EntityCountsSchema.NUM_CONTRACT_STORAGE_SLOTS, numContractStorageSlots, true);
            _size += ProtoWriterTools.sizeOfLong(EntityCountsSchema.NUM_CONTRACT_BYTECODES, numContractBytecodes, true);
            _size += ProtoWriterTools.sizeOfLong(EntityCountsSchema.NUM_HOOKS, numHooks, true);
            _size += ProtoWriterTools.sizeOfLong(EntityCountsSchema.NUM_EVM_HOOK_STORAGE_SLOTS, numEvmHookStorageSlots, true);
            _size += ProtoWriterTools.sizeOfLong(EntityCountsSchema.NUM_REGISTERED_NODES, numRegisteredNodes, true);
            if ($unknownFields != null) {
                // Each unknown field adds its tag size plus its raw byte length.
                for (int i = 0; i < $unknownFields.size(); i++) {
                    final UnknownField uf = $unknownFields.get(i);
                    // Each unknown field's tag is rebuilt as (field << 3) | wire type, the
                    // protobuf tag layout, and sized as a varint of 7 bits per byte. For example,
                    // field 3 with ordinal 2 gives 26 and takes one byte; field 16 with ordinal 0
                    // gives 128 and takes two bytes.
                    _size += ProtoWriterTools.sizeOfVarInt32(uf.field() << 3 | uf.wireType().ordinal());
                    // The raw bytes are counted as they are, with no extra length prefix added
                    // here. toIntExact throws ArithmeticException rather than wrapping when a
                    // single field's length exceeds the int range.
                    _size += Math.toIntExact(uf.bytes().length());
                }
            }
            // Cached so that repeated writes of the same object do not re-sum every field.
            $protobufEncodedSize = _size;
        }
        return $protobufEncodedSize;
    }

    /**
     * Equal objects always hash the same: every field equals compares also feeds the hash, and
     * null and empty unknown-field lists both add nothing.
     */
    @Override
    public int hashCode() {
        // Computed once and cached; every input is final, so the cached value stays valid for the
        // object's lifetime.
        if ($hashCode == -1) {
            int result = 1;
            // Fields equal to the default value, which is zero for every field here, add nothing
            // to the hash. A zero count therefore hashes the same as an absent one. For example,
            // numAccounts=5 with all else zero gives result = 31 * 1 + 5 = 36. That is the same as
            // numAliases=5 with all else zero, so equals, not the hash, has to tell such objects
            // apart.
            if (numAccounts != DEFAULT.numAccounts) {
                result = 31 * result + Long.hashCode(numAccounts);
            }
            if (numAliases != DEFAULT.numAliases) {
                result = 31 * result + Long.hashCode(numAliases);
            }
            if (numTokens != DEFAULT.numTokens) {
                result = 31 * result + Long.hashCode(numTokens);
            }
            if (numTokenRelations != DEFAULT.numTokenRelations) {
                result = 31 * result + Long.hashCode(numTokenRelations);
            }
            if (numNfts != DEFAULT.numNfts) {
                result = 31 * result + Long.hashCode(numNfts);
            }
            if (numAirdrops != DEFAULT.numAirdrops) {
                result = 31 * result + Long.hashCode(numAirdrops);
            }
            if (numStakingInfos != DEFAULT.numStakingInfos) {
                result = 31 * result + Long.hashCode(numStakingInfos);
            }
            if (numTopics != DEFAULT.numTopics) {
                result = 31 * result + Long.hashCode(numTopics);
            }
            if (numFiles != DEFAULT.numFiles) {
                result = 31 * result + Long.hashCode(numFiles);
            }
            if (numNodes != DEFAULT.numNodes) {
                result = 31 * result + Long.hashCode(numNodes);
            }
            if (numSchedules != DEFAULT.numSchedules) {
                result = 31 * result + Long.hashCode(numSchedules);
            }
            if (numContractStorageSlots != DEFAULT.numContractStorageSlots) {
                result = 31 * result + Long.hashCode(numContractStorageSlots);
            }
            if (numContractBytecodes != DEFAULT.numContractBytecodes) {
                result = 31 * result + Long.hashCode(numContractBytecodes);
            }
            if (numHooks != DEFAULT.numHooks) {
                result = 31 * result + Long.hashCode(numHooks);
            }
            if (numEvmHookStorageSlots != DEFAULT.numEvmHookStorageSlots) {
                result = 31 * result + Long.hashCode(numEvmHookStorageSlots);
            }
            if (numRegisteredNodes != DEFAULT.numRegisteredNodes) {
                result = 31 * result + Long.hashCode(numRegisteredNodes);
            }
            // Unknown fields are hashed in list order, which agrees with equals requiring the same
            // order.
            if ($unknownFields != null) {
                // add hash code for unknown fields
                for (int i = 0; i < $unknownFields.size(); i++) {
                    result = 31 * result + $unknownFields.get(i).hashCode();
                }
            }
            // spread the bits of the accumulated hash
            long seed = result;
            seed += seed << 30;
            seed ^= seed >>> 27;
            seed += seed << 16;
            seed ^= seed >>> 20;
            seed += seed << 5;
            seed ^= seed >>> 18;
            seed += seed << 10;
            seed ^= seed >>> 24;
            seed += seed << 30;
            // A result of -1 here is stored but reads as "not computed", so the next call simply
            // recomputes it.
            $hashCode = (int) seed;
        }
        return $hashCode;
    }

    /**
     * Fields are compared in declaration order, and the first difference returns false.
     */
    @Override
    public boolean equals(final Object that) {
        // The exact class is compared instead of using instanceof. Since the class is final, this
        // rejects only null and objects of other types.
        if (that == null || this.getClass() != that.getClass()) {
            return false;
        }
        final EntityCounts thatObj = (EntityCounts) that;
        // Cached hashes are used only when both sides have already computed one. Equal field
        // values always produce equal hashes, so two differing cached hashes prove inequality
        // without comparing fields. A -1 on either side means not computed yet and skips this
        // shortcut.
        if (this.$hashCode != -1
                && thatObj.$hashCode != -1
                && this.$hashCode != thatObj.$hashCode) {
            return false;
        }
        if (this.numAccounts != thatObj.numAccounts) {
            return false;
        }
        if (this.numAliases != thatObj.numAliases) {
            return false;
        }
        if (this.numTokens != thatObj.numTokens) {
            return false;
        }
        if (this.numTokenRelations != thatObj.numTokenRelations) {
            return false;
        }
        if (this.numNfts != thatObj.numNfts) {
            return false;
        }
        if (this.numAirdrops != thatObj.numAirdrops) {
            return false;
        }
        if (this.numStakingInfos != thatObj.numStakingInfos) {
            return false;
        }
        if (this.numTopics != thatObj.numTopics) {
            return false;
        }
        if (this.numFiles != thatObj.numFiles) {
            return false;
        }
        if (this.numNodes != thatObj.numNodes) {
            return false;
        }
        if (this.numSchedules != thatObj.numSchedules) {
            return false;
        }
        if (this.numContractStorageSlots != thatObj.numContractStorageSlots) {
            return false;
        }
        if (this.numContractBytecodes != thatObj.numContractBytecodes) {
            return false;
        }
        if (this.numHooks != thatObj.numHooks) {
            return false;
        }
        if (this.numEvmHookStorageSlots != thatObj.numEvmHookStorageSlots) {
            return false;
        }
        if (this.numRegisteredNodes != thatObj.numRegisteredNodes) {
            return false;
        }

        // A null unknown-field list and an empty one compare as equal, which matches hashCode,
        // where both add nothing. When fields are present, their order matters: the same fields in
        // a different order are not equal.
        if (this.$unknownFields != null && !this.$unknownFields.isEmpty()) {
            // check object unknown fields against that unknown fields.
            if (thatObj.$unknownFields == null || this.$unknownFields.size() != thatObj.$unknownFields.size()) {
                return false;
            }
            // These need to be in same order
            return this.$unknownFields.equals(thatObj.$unknownFields);
        } else if (thatObj.$unknownFields != null && !thatObj.$unknownFields.isEmpty()) {
            // I have no unknown fields, but you do
            return false;
        }
        // Reached when every known field matches and neither side has unknown fields.
        return true;
    }

    /**
     * The format is the class name followed by name=value pairs in declaration order, with unknown
     * fields last.
     */
    @Override
    public String toString() {
        // Unknown fields appear in the text only when at least one is present. Null and empty
        // lists print the same way.
        String $ufstr = null;
        if ($unknownFields != null && !$unknownFields.isEmpty()) {
            final StringBuilder sb = new StringBuilder();
            for (int i = 0; i < $unknownFields.size(); i++) {
                if (i > 0) sb.append(", ");
                $unknownFields.get(i).printToString(sb);
            }
            $ufstr = sb.toString();
        }
        // Every known field is printed, including zero values, so the output always lists all 16
        // counts.
        return "EntityCounts["
                + "numAccounts=" + this.numAccounts
                + ", numAliases=" + this.numAliases
                + ", numTokens=" + this.numTokens
                + ", numTokenRelations=" + this.numTokenRelations
                + ", numNfts=" + this.numNfts
                + ", numAirdrops=" + this.numAirdrops
                + ", numStakingInfos=" + this.numStakingInfos
                + ", numTopics=" + this.numTopics
                + ", numFiles=" + this.numFiles
                + ", numNodes=" + this.numNodes
                + ", numSchedules=" + this.numSchedules
                + ", numContractStorageSlots=" + this.numContractStorageSlots
                + ", numContractBytecodes=" + this.numContractBytecodes
                + ", numHooks=" + this.numHooks
                + ", numEvmHookStorageSlots=" + this.numEvmHookStorageSlots
                + ", numRegisteredNodes=" + this.numRegisteredNodes
                + ($ufstr == null ? "" : ", " + $ufstr)
                + "]";
    }

    /**
     * Return a builder initialized with the values of this object.
     * @return a new builder initialized with the values of this object.
     */
    @NonNull
    public Builder copyBuilder() {
        // The new builder starts from this object's values, including its unknown-field list.
        // Changes made through the builder do not affect this object.
        return new Builder(
                this.numAccounts,
                this.numAliases,
                this.numTokens,
                this.numTokenRelations,
                this.numNfts,
                this.numAirdrops,
                this.numStakingInfos,
                this.numTopics,
                this.numFiles,
                this.numNodes,
                this.numSchedules,
                this.numContractStorageSlots,
                this.numContractBytecodes,
                this.numHooks,
                this.numEvmHookStorageSlots,
                this.numRegisteredNodes,
                this.$unknownFields);
    }

    /**
     * Return a new builder instance.
     * @return a new builder instance.
     */
    @NonNull
    public static Builder newBuilder() {
        // The new builder has every count at zero and no unknown fields; building it unchanged
        // gives a value equal to DEFAULT.
        return new Builder();
    }

    /**
     * A custom builder for {@link EntityCounts} to allow
     * fluid construction of objects from parts.
     */
    public static final class Builder {
        /**
         * Builder defaults are zero, matching DEFAULT. hashCode compares against DEFAULT, so
         * changing a default here changes which values hashCode skips.
         */
        private long numAccounts = 0L;
        private long numAliases = 0L;
        private long numTokens = 0L;
        private long numTokenRelations = 0L;
        private long numNfts = 0L;
        private long numAirdrops = 0L;
        private long numStakingInfos = 0L;
        private long numTopics = 0L;
        private long numFiles = 0L;
        private long numNodes = 0L;
        private long numSchedules = 0L;
        private long numContractStorageSlots = 0L;
        private long numContractBytecodes = 0L;
        private long numHooks = 0L;
        private long numEvmHookStorageSlots = 0L;
        private long numRegisteredNodes = 0L;
        /**
         * Set only at construction; the builder has no setter for unknown fields.
         */
        private final List<UnknownField> $unknownFields;

        /**
         * Constructor of an empty builder
         */
        public Builder() {
            // Empty builder: no unknown fields, all counts zero.
            this.$unknownFields = null;
        }

        /**
         * Constructor of a populated builder.
         */
        public Builder(
                final long numAccounts,
                final long numAliases,
                final long numTokens,
                final long numTokenRelations,
                final long numNfts,
                final long numAirdrops,
                final long numStakingInfos,
                final long numTopics,
                final long numFiles,
                final long numNodes,
                final long numSchedules,
                final long numContractStorageSlots,
                final long numContractBytecodes,
                final long numHooks,
                final long numEvmHookStorageSlots,
                final long numRegisteredNodes) {
            // Populated without unknown fields; null marks their absence, as in the matching
            // record constructor.
            $unknownFields = null;
            this.numAccounts = numAccounts;
            this.numAliases = numAliases;
            this.numTokens = numTokens;
            this.numTokenRelations = numTokenRelations;
            this.numNfts = numNfts;
            this.numAirdrops = numAirdrops;
            this.numStakingInfos = numStakingInfos;
            this.numTopics = numTopics;
            this.numFiles = numFiles;
            this.numNodes = numNodes;
            this.numSchedules = numSchedules;
            this.numContractStorageSlots = numContractStorageSlots;
            this.numContractBytecodes = numContractBytecodes;
            this.numHooks = numHooks;
            this.numEvmHookStorageSlots = numEvmHookStorageSlots;
            this.numRegisteredNodes = numRegisteredNodes;
        }

        /**
        * Constructor of a populated builder with unknown fields.
        */
        public Builder(
                final long numAccounts,
                final long numAliases,
                final long numTokens,
                final long numTokenRelations,
                final long numNfts,
                final long numAirdrops,
                final long numStakingInfos,
                final long numTopics,
                final long numFiles,
                final long numNodes,
                final long numSchedules,
                final long numContractStorageSlots,
                final long numContractBytecodes,
                final long numHooks,
                final long numEvmHookStorageSlots,
                final long numRegisteredNodes,
                final List<UnknownField> $unknownFields) {
            // Null stays null; any other list is held through a read-only view.
            this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
            this.numAccounts = numAccounts;
            this.numAliases = numAliases;
            this.numTokens = numTokens;
            this.numTokenRelations = numTokenRelations;
            this.numNfts = numNfts;
            this.numAirdrops = numAirdrops;
            this.numStakingInfos = numStakingInfos;
            this.numTopics = numTopics;
            this.numFiles = numFiles;
            this.numNodes = numNodes;
            this.numSchedules = numSchedules;
            this.numContractStorageSlots = numContractStorageSlots;
            this.numContractBytecodes = numContractBytecodes;
            this.numHooks = numHooks;
            this.numEvmHookStorageSlots = numEvmHookStorageSlots;
            this.numRegisteredNodes = numRegisteredNodes;
        }

        /**
         * Build a record from the data in this Builder.
         * @return an instance of record.
         */
        @NonNull
        public EntityCounts build() {
            // Each call creates a new object from the current builder values. Later setter calls
            // do not change objects already built.
            return new EntityCounts(
                    numAccounts,
                    numAliases,
                    numTokens,
                    numTokenRelations,
                    numNfts,
                    numAirdrops,
                    numStakingInfos,
                    numTopics,
                    numFiles,
                    numNodes,
                    numSchedules,
                    numContractStorageSlots,
                    numContractBytecodes,
                    numHooks,
                    numEvmHookStorageSlots,
                    numRegisteredNodes,
                    $unknownFields);
        }

        /**
         * set the value for the `numAccounts` field.
         * @param numAccounts A value for the {@code numAccounts} field.
         * @return this builder
         */
        @NonNull
        public Builder numAccounts(final long numAccounts) {
            // Setters mutate this builder and return it for chaining. No range check is made, so
            // any long, including negative values, is accepted.
            this.numAccounts = numAccounts;
            return this;
        }
        /**
         * set the value for the `numAliases` field.
         * @param numAliases A value for the {@code numAliases} field.
         * @return this builder
         */
        @NonNull
        public Builder numAliases(final long numAliases) {
            this.numAliases = numAliases;
            return this;
        }
        /**
         * set the value for the `numTokens` field.
         * @param numTokens A value for the {@code numTokens} field.
         * @return this builder
         */
        @NonNull
        public Builder numTokens(final long numTokens) {
            this.numTokens = numTokens;
            return this;
        }
        /**
         * set the value for the `numTokenRelations` field.
         * @param numTokenRelations A value for the {@code numTokenRelations} field.
         * @return this builder
         */
        @NonNull
        public Builder numTokenRelations(final long numTokenRelations) {
            this.numTokenRelations = numTokenRelations;
            return this;
        }
        /**
         * set the value for the `numNfts` field.
         * @param numNfts A value for the {@code numNfts} field.
         * @return this builder
         */
        @NonNull
        public Builder numNfts(final long numNfts) {
            this.numNfts = numNfts;
            return this;
        }
        /**
         * set the value for the `numAirdrops` field.
         * @param numAirdrops A value for the {@code numAirdrops} field.
         * @return this builder
         */
        @NonNull
        public Builder numAirdrops(final long numAirdrops) {
            this.numAirdrops = numAirdrops;
            return this;
        }
        /**
         * set the value for the `numStakingInfos` field.
         * @param numStakingInfos A value for the {@code numStakingInfos} field.
         * @return this builder
         */
        @NonNull
        public Builder numStakingInfos(final long numStakingInfos) {
            this.numStakingInfos = numStakingInfos;
            return this;
        }
        /**
         * set the value for the `numTopics` field.
         * @param numTopics A value for the {@code numTopics} field.
         * @return this builder
         */
        @NonNull
        public Builder numTopics(final long numTopics) {
            this.numTopics = numTopics;
            return this;
        }
        /**
         * set the value for the `numFiles` field.
         * @param numFiles A value for the {@code numFiles} field.
         * @return this builder
         */
        @NonNull
        public Builder numFiles(final long numFiles) {
            this.numFiles = numFiles;
            return this;
        }
        /**
         * set the value for the `numNodes` field.
         * @param numNodes A value for the {@code numNodes} field.
         * @return this builder
         */
        @NonNull
        public Builder numNodes(final long numNodes) {
            this.numNodes = numNodes;
            return this;
        }
        /**
         * set the value for the `numSchedules` field.
         * @param numSchedules A value for the {@code numSchedules} field.
         * @return this builder
         */
        @NonNull
        public Builder numSchedules(final long numSchedules) {
            this.numSchedules = numSchedules;
            return this;
        }
        /**
         * set the value for the `numContractStorageSlots` field.
         * @param numContractStorageSlots A value for the {@code numContractStorageSlots} field.
         * @return this builder
         */
        @NonNull
        public Builder numContractStorageSlots(final long numContractStorageSlots) {
            this.numContractStorageSlots = numContractStorageSlots;
            return this;
        }
        /**
         * set the value for the `numContractBytecodes` field.
         * @param numContractBytecodes A value for the {@code numContractBytecodes} field.
         * @return this builder
         */
        @NonNull
        public Builder numContractBytecodes(final long numContractBytecodes) {
            this.numContractBytecodes = numContractBytecodes;
            return this;
        }
        /**
         * set the value for the `numHooks` field.
         * @param numHooks A value for the {@code numHooks} field.
         * @return this builder
         */
        @NonNull
        public Builder numHooks(final long numHooks) {
            this.numHooks = numHooks;
            return this;
        }
        /**
         * set the value for the `numEvmHookStorageSlots` field.
         * @param numEvmHookStorageSlots A value for the {@code numEvmHookStorageSlots} field.
         * @return this builder
         */
        @NonNull
        public Builder numEvmHookStorageSlots(final long numEvmHookStorageSlots) {
            this.numEvmHookStorageSlots = numEvmHookStorageSlots;
            return this;
        }
        /**
         * set the value for the `numRegisteredNodes` field.
         * @param numRegisteredNodes A value for the {@code numRegisteredNodes} field.
         * @return this builder
         */
        @NonNull
        public Builder numRegisteredNodes(final long numRegisteredNodes) {
            this.numRegisteredNodes = numRegisteredNodes;
            return this;
        }

        /**
         * These read back the values staged in the builder so far.
         */
        public long numAccounts() {
            return numAccounts;
        }

        public long numAliases() {
            return numAliases;
        }

        public long numTokens() {
            return numTokens;
        }

        public long numTokenRelations() {
            return numTokenRelations;
        }

        public long numNfts() {
            return numNfts;
        }

        public long numAirdrops() {
            return numAirdrops;
        }

        public long numStakingInfos() {
            return numStakingInfos;
        }

        public long numTopics() {
            return numTopics;
        }

        public long numFiles() {
            return numFiles;
        }

        public long numNodes() {
            return numNodes;
        }

        public long numSchedules() {
            return numSchedules;
        }

        public long numContractStorageSlots() {
            return numContractStorageSlots;
        }

        public long numContractBytecodes() {
            return numContractBytecodes;
        }

        public long numHooks() {
            return numHooks;
        }

        public long numEvmHookStorageSlots() {
            return numEvmHookStorageSlots;
        }

        public long numRegisteredNodes() {
            return numRegisteredNodes;
        }
    }
}
