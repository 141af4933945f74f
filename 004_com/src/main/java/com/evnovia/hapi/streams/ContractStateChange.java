package com.evnovia.hapi.streams;

import com.evnovia.hapi.node.base.ContractID;
import com.evnovia.hapi.streams.codec.ContractStateChangeJsonCodec;
import com.evnovia.hapi.streams.codec.ContractStateChangeProtoCodec;
import com.evnovia.hapi.streams.schema.ContractStateChangeSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.ProtoWriterTools;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.function.Consumer;

/**
 * State changes that were performed on a given contract.
 *
 * @param contractId      the contract id
 * @param storageChanges  a list of storage changes for the contract
 */
public final class ContractStateChange {
    /**
     * A {@link Codec} for parsing and writing as protobuf
     */
    public static final Codec<ContractStateChange> PROTOBUF = new ContractStateChangeProtoCodec();

    /**
     * A {@link JsonCodec} for parsing and writing as JSON
     */
    public static final JsonCodec<ContractStateChange> JSON = new ContractStateChangeJsonCodec();

    /**
     * A default instance trivially initialized.
     */
    public static final ContractStateChange DEFAULT = newBuilder().build();

    /**
     * the contract id
     */
    @Nullable
    private final ContractID contractId;

    /**
     * a list of storage changes for the contract
     */
    @NonNull
    private final List<StorageChange> storageChanges;

    /**
     * Memoized hashCode for this object, lazily initialized
     */
    private int $hashCode = -1;

    /**
     * Memoized size of protobuf serialized object
     */
    private int $protobufEncodedSize = -1;

    /**
     * Constructor that uses {@link Builder} to set all properties
     *
     * @param contractId     the contract id
     * @param storageChanges a list of storage changes for the contract
     */
    public ContractStateChange(ContractID contractId, List<StorageChange> storageChanges) {
        // contractId may stay null, which means unset. A null list becomes an empty one. The list
        // passed in is kept as is, not copied.
        this.contractId = contractId;
        this.storageChanges = storageChanges == null ? Collections.emptyList() : storageChanges;
    }

    /**
     * the contract id
     *
     * @return there is no default value when the field is not present
     */
    public ContractID contractId() {
        return contractId;
    }

    /**
     * a list of storage changes for the contract
     *
     * @return {@link List}&lt;{@link StorageChange}&gt; with length 0 or more elements
     */
    public List<StorageChange> storageChanges() {
        return storageChanges;
    }

    /**
     * The protobuf encoded size of this object. It is calculated on the first call and
     * cached for later calls.
     *
     * @return The protobuf encoded size of this object
     */
    public int protobufSize() {
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            // The size is the id field plus every storage change entry. Both are final, so it is
            // computed once.
            _size += ProtoWriterTools.sizeOfMessage(ContractStateChangeSchema.CONTRACT_ID, contractId, ContractID.PROTOBUF);
            _size += ProtoWriterTools.sizeOfMessageList(ContractStateChangeSchema.STORAGE_CHANGES, storageChanges, StorageChange.PROTOBUF);
            $protobufEncodedSize = _size;
        }
        return $protobufEncodedSize;
    }

    /**
     * Overridden equals method for ContractStateChange
     *
     * @param that The object to compare
     */
    @Override
    public boolean equals(Object that) {
        if (that == null || this.getClass() != that.getClass()) return false;
        // noinspection DataFlowIssue
        var thatObj = (ContractStateChange) that;
        // Storage changes compare element by element in order, so a reordered list is unequal.
        if (contractId == null && thatObj.contractId != null) return false;
        else if (contractId != null && !contractId.equals(thatObj.contractId)) return false;
        if (storageChanges == null && thatObj.storageChanges != null) return false;
        else if (storageChanges != null && !storageChanges.equals(thatObj.storageChanges)) return false;
        return true;
    }

    /**
     * Overridden hash code method for ContractStateChange
     */
    @Override
    public int hashCode() {
        // -1 marks the hash as not computed. A mixed hash of exactly -1 is recomputed on each
        // call, with the same result.
        if ($hashCode == -1) {
            int result = 1;
            // An unset id is skipped, so the fold starts at 1. A set id starts it at 31 + the id's
            // hash, and each storage change is then folded in with 31, a null element adding 0.
            // With no id and no changes the result stays 1, the same as an empty
            // ContractStateChanges. equals checks getClass, so the two are never equal.
            if (contractId != null && !contractId.equals(DEFAULT.contractId)) result = 31 * result + contractId.hashCode();
            if (storageChanges != null) {
                for (Object el : storageChanges) {
                    if (el != null) result = 31 * result + el.hashCode();
                    else result = 31 * result;
                }
            }
            // mix the bits of the accumulated hash
            long hashCode = (long) result;
            // The mix runs on a long so bits above bit 31 flow back down before the cast keeps the
            // low 32.
            hashCode = hashCode + (hashCode << 30);
            hashCode = hashCode ^ (hashCode >>> 27);
            hashCode = hashCode + (hashCode << 16);
            hashCode = hashCode ^ (hashCode >>> 20);
            hashCode = hashCode + (hashCode << 5);
            hashCode = hashCode ^ (hashCode >>> 18);
            hashCode = hashCode + (hashCode << 10);
            hashCode = hashCode ^ (hashCode >>> 24);
            hashCode = hashCode + (hashCode << 30);
            $hashCode = (int) hashCode;
        }
        return $hashCode;
    }

    /**
     * Overridden toString method for ContractStateChange
     */
    @Override
    public String toString() {
        return "ContractStateChange[contractId=" + contractId + ", storageChanges=" + storageChanges + "]";
    }

    /**
     * Whether the field contractId is set
     *
     * @return true if contractId is not null
     */
    public boolean hasContractId() {
        return contractId != null;
    }

    /**
     * Gets the value of contractId if it is set, otherwise the given default value
     *
     * @param defaultValue the value returned when contractId is not set
     * @return the value of contractId or the default value
     */
    public ContractID contractIdOrElse(@NonNull ContractID defaultValue) {
        // defaultValue is returned unchecked when the id is unset.
        return hasContractId() ? contractId : defaultValue;
    }

    /**
     * Gets the value of contractId, throwing if it is not set
     *
     * @return the value of contractId
     * @throws NullPointerException when contractId is not set
     */
    @NonNull
    public ContractID contractIdOrThrow() {
        return Objects.requireNonNull(contractId, "Field contractId is null");
    }

    /**
     * Helper method for executing an action on a field, it only executes the action on the
     * field if it is set
     *
     * @param ifSet is the lambda that acts on the field
     */
    public void ifContractId(@NonNull Consumer<ContractID> ifSet) {
        if (hasContractId()) ifSet.accept(contractId);
    }

    /**
     * Create a new builder with the fields of this object
     *
     * @return A new builder, with all the fields set to equal this object's fields.
     */
    public Builder copyBuilder() {
        // The builder gets the same list instance.
        return new Builder(contractId, storageChanges);
    }

    /**
     * Create a new empty builder, to build ContractStateChange objects.
     *
     * @return A new builder
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Builder class for easily creating instances of ContractStateChange
     */
    public static final class Builder {
        /**
         * the contract id
         */
        @Nullable
        private ContractID contractId = null;

        /**
         * a list of storage changes for the contract
         */
        @NonNull
        private List<StorageChange> storageChanges = Collections.emptyList();

        /**
         * Constructor that uses current state of ContractStateChange to set all properties
         *
         * @param contractId     the contract id
         * @param storageChanges a list of storage changes for the contract
         */
        public Builder(ContractID contractId, List<StorageChange> storageChanges) {
            this.contractId = contractId;
            this.storageChanges = storageChanges == null ? Collections.emptyList() : storageChanges;
        }

        /**
         * Empty constructor
         */
        public Builder() {
        }

        /**
         * Builds the immutable record type ContractStateChange
         *
         * @return A ContractStateChange instance built by this builder.
         */
        public ContractStateChange build() {
            return new ContractStateChange(this.contractId, this.storageChanges);
        }

        /**
         * the contract id
         * <p>
         * This field is optional and can be unset using (Builder) null
         *
         * @param value the contract id
         */
        public Builder contractId(@Nullable ContractID value) {
            // null clears the id. A bare null literal matches both contractId overloads and does
            // not compile.
            this.contractId = value;
            return this;
        }

        /**
         * the contract id
         * <p>
         * This method will build and set the value for the builder.
         *
         * @param builder the contract id
         */
        public Builder contractId(ContractID.Builder builder) {
            // The nested builder is built at call time. A null builder throws
            // NullPointerException.
            this.contractId = builder.build();
            return this;
        }

        /**
         * a list of storage changes for the contract
         * <p>
         * This field will always be set, use zero length List to unset
         *
         * @param value a list of storage changes for the contract
         */
        public Builder storageChanges(@NonNull List<StorageChange> value) {
            this.storageChanges = value != null ? value : Collections.emptyList();
            return this;
        }

        /**
         * a list of storage changes for the contract
         * <p>
         * These varargs will be converted to an immutable list, use zero length list to unset
         *
         * @param values storage changes for the contract
         */
        public Builder storageChanges(StorageChange... values) {
            // List.of copies the array and throws NullPointerException on a null element. A null
            // array cast to StorageChange[] gives an empty list.
            this.storageChanges = values == null ? Collections.emptyList() : List.of(values);
            return this;
        }
    }
}
