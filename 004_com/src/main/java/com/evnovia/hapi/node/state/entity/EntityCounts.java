package com.evnovia.hapi.node.state.entity;

import com.evnovia.hapi.node.state.entity.codec.EntityCountsJsonCodec;
import com.evnovia.hapi.node.state.entity.codec.EntityCountsProtoCodec;
import com.evnovia.hapi.node.state.entity.schema.EntityCountsSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.ProtoWriterTools;

/**
 * Maintain the counts of the various entities in the network.
 */
public final class EntityCounts {
    /**
     * Protobuf codec for reading and writing in protobuf format.
     */
    public static final Codec<EntityCounts> PROTOBUF = new EntityCountsProtoCodec();

    /**
     * Json codec for reading and writing in JSON format.
     */
    public static final JsonCodec<EntityCounts> JSON = new EntityCountsJsonCodec();

    /**
    * A default instance with all fields set to their default values.
    */
    public static final EntityCounts DEFAULT = newBuilder().build();

    /**
     * Number of accounts in the network.
     */
    private final long numAccounts;

    /**
     * Number of aliases in the network.
     */
    private final long numAliases;

    /**
     * Number of tokens in the network.
     */
    private final long numTokens;

    /**
     * Number of token relations in the network.
     */
    private final long numTokenRelations;

    /**
     * Includes NFTs in circulation
     */
    private final long numNfts;

    /**
     * Number of airdrops in the network.
     */
    private final long numAirdrops;

    /**
     * Number of staking infos in the network.
     */
    private final long numStakingInfos;

    /**
     * Number of topics in the network.
     */
    private final long numTopics;

    /**
     * Number of files in the network.
     */
    private final long numFiles;

    /**
     * Number of nodes in the network.
     */
    private final long numNodes;

    /**
     * Number of schedules in the network.
     */
    private final long numSchedules;

    /**
     * Number of contract storage slots in the network.
     */
    private final long numContractStorageSlots;

    /**
     * Number of contract bytecodes in the network.
     */
    private final long numContractBytecodes;

    /** Memoized hash code value */
    private int $hashCode = -1;

    /** Memoized value of the serialized size of this message, or -1 if not yet computed */
    private int $protobufEncodedSize = -1;

    /**
     * Constructor of {@code EntityCounts}.
     * @param numAccounts Number of accounts in the network.
     * @param numAliases Number of aliases in the network.
     * @param numTokens Number of tokens in the network.
     * @param numTokenRelations Number of token relations in the network.
     * @param numNfts Includes NFTs in circulation
     * @param numAirdrops Number of airdrops in the network.
     * @param numStakingInfos Number of staking infos in the network.
     * @param numTopics Number of topics in the network.
     * @param numFiles Number of files in the network.
     * @param numNodes Number of nodes in the network.
     * @param numSchedules Number of schedules in the network.
     * @param numContractStorageSlots Number of contract storage slots in the network.
     * @param numContractBytecodes Number of contract bytecodes in the network.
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
            final long numContractBytecodes) {
        // Stores values exactly as given, with no range check, so negative counts are kept as they
        // are. The builder, copyBuilder and the JSON codec all reach this constructor by position,
        // and every parameter is a long, so swapping two arguments still compiles and silently
        // swaps the counts.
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
    }


    /**
     * Getter for Number of accounts in the network.
     */
    public long numAccounts() {
        return numAccounts;
    }


    /**
     * Getter for Number of aliases in the network.
     */
    public long numAliases() {
        return numAliases;
    }


    /**
     * Getter for Number of tokens in the network.
     */
    public long numTokens() {
        return numTokens;
    }


    /**
     * Getter for Number of token relations in the network.
     */
    public long numTokenRelations() {
        return numTokenRelations;
    }


    /**
     * Getter for Includes NFTs in circulation
     */
    public long numNfts() {
        return numNfts;
    }


    /**
     * Getter for Number of airdrops in the network.
     */
    public long numAirdrops() {
        return numAirdrops;
    }


    /**
     * Getter for Number of staking infos in the network.
     */
    public long numStakingInfos() {
        return numStakingInfos;
    }


    /**
     * Getter for Number of topics in the network.
     */
    public long numTopics() {
        return numTopics;
    }


    /**
     * Getter for Number of files in the network.
     */
    public long numFiles() {
        return numFiles;
    }


    /**
     * Getter for Number of nodes in the network.
     */
    public long numNodes() {
        return numNodes;
    }


    /**
     * Getter for Number of schedules in the network.
     */
    public long numSchedules() {
        return numSchedules;
    }


    /**
     * Getter for Number of contract storage slots in the network.
     */
    public long numContractStorageSlots() {
        return numContractStorageSlots;
    }


    /**
     * Getter for Number of contract bytecodes in the network.
     */
    public long numContractBytecodes() {
        return numContractBytecodes;
    }


    //==================================================================================================================
    // Standard Helper Methods

    /**
     * Return the number of bytes it will take to represent this object in protobuf
     * binary format.
     *
     * @return The number of bytes in protobuf binary format.
     */
    public int protobufSize() {
        // -1 means "not computed yet". Caching is sound because every field is final, so the size
        // can never change after construction. The field is not volatile, but two threads racing
        // here compute the same int, and int writes are atomic, so either write is correct.
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            // The terms are simply added, so their order has no effect on the total. Every field
            // added to the class needs a matching line here, or the cached size will come out
            // short.
            _size += ProtoWriterTools.sizeOfLong(EntityCountsSchema.NUM_ACCOUNTS, numAccounts, true);
            _size += ProtoWriterTools.sizeOfLong(EntityCountsSchema.NUM_ALIASES, numAliases, true);
            _size += ProtoWriterTools.sizeOfLong(EntityCountsSchema.NUM_TOKENS, numTokens, true);
            _size += ProtoWriterTools.sizeOfLong(
                    EntityCountsSchema.NUM_TOKEN_RELATIONS, numTokenRelations, true);
            _size += ProtoWriterTools.sizeOfLong(EntityCountsSchema.NUM_NFTS, numNfts, true);
            _size += ProtoWriterTools.sizeOfLong(EntityCountsSchema.NUM_AIRDROPS, numAirdrops, true);
            _size += ProtoWriterTools.sizeOfLong(
                    EntityCountsSchema.NUM_STAKING_INFOS, numStakingInfos, true);
            _size += ProtoWriterTools.sizeOfLong(EntityCountsSchema.NUM_TOPICS, numTopics, true);
            _size += ProtoWriterTools.sizeOfLong(EntityCountsSchema.NUM_FILES, numFiles, true);
            _size += ProtoWriterTools.sizeOfLong(EntityCountsSchema.NUM_NODES, numNodes, true);
            _size += ProtoWriterTools.sizeOfLong(EntityCountsSchema.NUM_SCHEDULES, numSchedules, true);
            _size += ProtoWriterTools.sizeOfLong(
                    EntityCountsSchema.NUM_CONTRACT_STORAGE_SLOTS,
                    numContractStorageSlots,
                    true);
            _size += ProtoWriterTools.sizeOfLong(
                    EntityCountsSchema.NUM_CONTRACT_BYTECODES, numContractBytecodes, true);
            // Cached only after the full sum is built, so another thread never sees a partial
            // total.
            $protobufEncodedSize = _size;
        }
        return $protobufEncodedSize;
    }

    /**
     * Returns a hash code for this object.
     */
    @Override
    public int hashCode() {
        // -1 doubles as the "not computed" marker. An instance whose mixed hash really is -1
        // recomputes on every call but still returns the same value.
        if ($hashCode == -1) {
            int result = 1;
            // A field holding its default, which is 0 for every field here, adds nothing to
            // result, so the all-zero DEFAULT hashes from result = 1. Example: numAccounts = 5
            // with all else 0 gives result = 31 * 1 + Long.hashCode(5) = 36 before mixing. This
            // stays consistent with equals, since equal instances skip the same fields.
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
            // Widening the int result to long sign-extends it. The shift-add and shift-xor steps
            // below then spread the high bits into the low 32 bits that the final cast keeps. Each
            // step depends on the one before, so their order matters.
            long hashCode = result;
            // Improve the hash (Just incase)
            hashCode += (hashCode << 30);
            hashCode ^= (hashCode >>> 27);
            hashCode += (hashCode << 16);
            hashCode ^= (hashCode >>> 20);
            hashCode += (hashCode << 5);
            hashCode ^= (hashCode >>> 18);
            hashCode += (hashCode << 10);
            hashCode ^= (hashCode >>> 24);
            hashCode += (hashCode << 30);
            // Keeps only the low 32 bits of the mixed long.
            $hashCode = (int) hashCode;
        }
        return $hashCode;
    }

    /**
     * Compares this EntityCounts to another object for equality.
     *
     * @param that The other object to compare to.
     * @return true if 'that' is an EntityCounts that is equal to this EntityCounts
     */
    @Override
    public boolean equals(final Object that) {
        // The class is final, so the getClass comparison behaves the same as instanceof here. A
        // null argument returns false instead of throwing.
        if (that == null || this.getClass() != that.getClass()) {
            return false;
        }
        final EntityCounts thatObj = (EntityCounts) that;
        // Stops at the first field that differs, so the order of the checks affects speed only,
        // never the result. hashCode must read the same set of fields as this method.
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
        return true;
    }

    /**
     * Returns a readable representation of this EntityCounts listing all its fields.
     *
     * @return The string representation
     */
    @Override
    public String toString() {
        // Unlike the JSON output, this lists every field, including those that are 0.
        return "EntityCounts["
                + "numAccounts=" + numAccounts + ", "
                + "numAliases=" + numAliases + ", "
                + "numTokens=" + numTokens + ", "
                + "numTokenRelations=" + numTokenRelations + ", "
                + "numNfts=" + numNfts + ", "
                + "numAirdrops=" + numAirdrops + ", "
                + "numStakingInfos=" + numStakingInfos + ", "
                + "numTopics=" + numTopics + ", "
                + "numFiles=" + numFiles + ", "
                + "numNodes=" + numNodes + ", "
                + "numSchedules=" + numSchedules + ", "
                + "numContractStorageSlots=" + numContractStorageSlots + ", "
                + "numContractBytecodes=" + numContractBytecodes + "]";
    }


    /**
     * Create a new Builder initialized with the values from this EntityCounts.
     *
     * @return An instance of {@link com.evnovia.hapi.node.state.entity.EntityCounts.Builder}
     */
    public Builder copyBuilder() {
        // Arguments are passed by position and must follow the Builder constructor's parameter
        // order exactly.
        return new Builder(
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
                numContractBytecodes);
    }

    //==================================================================================================================
    // Builder Class

    /**
     * Create a new empty builder.
     *
     * @return A new {@link Builder}
     */
    public static Builder newBuilder() {
        // Every field starts at 0L, so building at once yields a value equal to DEFAULT.
        return new Builder();
    }

    /**
     * Builder class for easy creation, ideal for clean code where
     * performance is not a concern.
     */
    public static final class Builder {
        /**
         * These 0L starting values define DEFAULT. The hashCode skip test and the JSON codec's
         * omission of 0 both assume that 0 is the default for every field.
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

        /**
         * Create an empty builder.
         */
        public Builder() {}

        /**
         * Create a builder, copying values from an existing EntityCounts.
         * @param numAccounts value to set
         * @param numAliases value to set
         * @param numTokens value to set
         * @param numTokenRelations value to set
         * @param numNfts value to set
         * @param numAirdrops value to set
         * @param numStakingInfos value to set
         * @param numTopics value to set
         * @param numFiles value to set
         * @param numNodes value to set
         * @param numSchedules value to set
         * @param numContractStorageSlots value to set
         * @param numContractBytecodes value to set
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
                final long numContractBytecodes) {
            // Starts from the given values. The builder keeps its own copies, so later setter
            // calls never alter an EntityCounts that has already been built.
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
        }

        /**
         * Create an instance of {@link com.evnovia.hapi.node.state.entity.EntityCounts EntityCounts}
         * from this builder.
         *
         * @return an instance of {@link com.evnovia.hapi.node.state.entity.EntityCounts EntityCounts}
         */
        public EntityCounts build() {
            // The builder is unchanged by build, so it can be reused. Each call returns a new,
            // separate instance. The builder is mutable and has no locking, so it should not be
            // shared between threads while it is being set.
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
                    numContractBytecodes);
        }

        /**
         * Setter for the field {@code numAccounts}.
         *
         * @param value The value of this field
         * @return This builder
         */
        public Builder numAccounts(final long value) {
            // Any long is accepted, including negative values. The builder is returned so that
            // calls can be chained.
            this.numAccounts = value;
            return this;
        }

        /**
         * Setter for the field {@code numAliases}.
         *
         * @param value The value of this field
         * @return This builder
         */
        public Builder numAliases(final long value) {
            this.numAliases = value;
            return this;
        }

        /**
         * Setter for the field {@code numTokens}.
         *
         * @param value The value of this field
         * @return This builder
         */
        public Builder numTokens(final long value) {
            this.numTokens = value;
            return this;
        }

        /**
         * Setter for the field {@code numTokenRelations}.
         *
         * @param value The value of this field
         * @return This builder
         */
        public Builder numTokenRelations(final long value) {
            this.numTokenRelations = value;
            return this;
        }

        /**
         * Setter for the field {@code numNfts}.
         *
         * @param value The value of this field
         * @return This builder
         */
        public Builder numNfts(final long value) {
            this.numNfts = value;
            return this;
        }

        /**
         * Setter for the field {@code numAirdrops}.
         *
         * @param value The value of this field
         * @return This builder
         */
        public Builder numAirdrops(final long value) {
            this.numAirdrops = value;
            return this;
        }

        /**
         * Setter for the field {@code numStakingInfos}.
         *
         * @param value The value of this field
         * @return This builder
         */
        public Builder numStakingInfos(final long value) {
            this.numStakingInfos = value;
            return this;
        }

        /**
         * Setter for the field {@code numTopics}.
         *
         * @param value The value of this field
         * @return This builder
         */
        public Builder numTopics(final long value) {
            this.numTopics = value;
            return this;
        }

        /**
         * Setter for the field {@code numFiles}.
         *
         * @param value The value of this field
         * @return This builder
         */
        public Builder numFiles(final long value) {
            this.numFiles = value;
            return this;
        }

        /**
         * Setter for the field {@code numNodes}.
         *
         * @param value The value of this field
         * @return This builder
         */
        public Builder numNodes(final long value) {
            this.numNodes = value;
            return this;
        }

        /**
         * Setter for the field {@code numSchedules}.
         *
         * @param value The value of this field
         * @return This builder
         */
        public Builder numSchedules(final long value) {
            this.numSchedules = value;
            return this;
        }

        /**
         * Setter for the field {@code numContractStorageSlots}.
         *
         * @param value The value of this field
         * @return This builder
         */
        public Builder numContractStorageSlots(final long value) {
            this.numContractStorageSlots = value;
            return this;
        }

        /**
         * Setter for the field {@code numContractBytecodes}.
         *
         * @param value The value of this field
         * @return This builder
         */
        public Builder numContractBytecodes(final long value) {
            this.numContractBytecodes = value;
            return this;
        }
    }
}
