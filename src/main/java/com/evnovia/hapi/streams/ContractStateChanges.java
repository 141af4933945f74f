package com.evnovia.hapi.streams;

import com.evnovia.hapi.streams.codec.ContractStateChangesJsonCodec;
import com.evnovia.hapi.streams.codec.ContractStateChangesProtoCodec;
import com.evnovia.hapi.streams.schema.ContractStateChangesSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.util.Collections;
import java.util.List;

/**
 * A collection of contract state changes.
 *
 * @param contractStateChanges a list of contract state changes
 */
public final class ContractStateChanges {
    /**
     * A {@link Codec} for parsing and writing as protobuf
     */
    public static final Codec<ContractStateChanges> PROTOBUF = new ContractStateChangesProtoCodec();

    /**
     * A {@link JsonCodec} for parsing and writing as JSON
     */
    public static final JsonCodec<ContractStateChanges> JSON = new ContractStateChangesJsonCodec();

    /**
     * A default instance trivially initialized.
     */
    public static final ContractStateChanges DEFAULT = newBuilder().build();

    /**
     * a list of contract state changes
     */
    @NonNull
    private final List<ContractStateChange> contractStateChanges;

    /**
     * Memoized hashCode for this object, lazily initialized
     */
    private int $hashCode = -1;

    /**
     * Memoized size of protobuf serialized object
     */
    private int $protobufEncodedSize = -1;
    /** Bytes for unknown fields. */
    private final List<UnknownField> $unknownFields;

    /**
     * Constructor that uses {@link Builder} to set all properties
     *
     * @param contractStateChanges a list of contract state changes
     */
    public ContractStateChanges(List<ContractStateChange> contractStateChanges) {
        this(contractStateChanges, null);
    }

    /**
     * Same as the constructor above, and also keeps the unknown fields read by the parser. A null
     * list means none; a non-null list is wrapped in a read-only view, not copied.
     */
    public ContractStateChanges(List<ContractStateChange> contractStateChanges, final List<UnknownField> $unknownFields) {
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        // A null list becomes an empty one, so the field is never null after construction. The
        // list passed in is kept as is, not copied.
        this.contractStateChanges = contractStateChanges == null ? Collections.emptyList() : contractStateChanges;
    }

    /**
     * a list of contract state changes
     *
     * @return {@link List}&lt;{@link ContractStateChange}&gt; with length 0 or more elements
     */
    public List<ContractStateChange> contractStateChanges() {
        return contractStateChanges;
    }

    /**
     * Gets the unknown fields from parsing this {@code ContractStateChanges}.
     *
     * @return The unknown fields. Never null; empty when there are none.
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        return ($unknownFields == null) ? Collections.emptyList() : $unknownFields;
    }

    /**
     * The protobuf encoded size of this object. It is calculated on the first call and
     * cached for later calls.
     *
     * @return The protobuf encoded size of this object
     */
    public int protobufSize() {
        // -1 means the size has not been computed yet. After the first call the cached value is
        // returned.
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            _size += ProtoWriterTools.sizeOfMessageList(ContractStateChangesSchema.CONTRACT_STATE_CHANGES, contractStateChanges, ContractStateChange.PROTOBUF);
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    final UnknownField uf = $unknownFields.get(i);
                    _size += ProtoWriterTools.sizeOfVarInt32(uf.field() << 3 | uf.wireType().ordinal());
                    _size += Math.toIntExact(uf.bytes().length());
                }
            }
            $protobufEncodedSize = _size;
        }
        return $protobufEncodedSize;
    }

    /**
     * Overridden equals method for ContractStateChanges
     *
     * @param that The object to compare
     */
    @Override
    public boolean equals(Object that) {
        if (that == null || this.getClass() != that.getClass()) return false;
        // noinspection DataFlowIssue
        var thatObj = (ContractStateChanges) that;
        // Lists compare element by element in order, so the same changes reordered make the
        // objects unequal.
        if (contractStateChanges == null && thatObj.contractStateChanges != null) return false;
        else if (contractStateChanges != null && !contractStateChanges.equals(thatObj.contractStateChanges)) return false;
        return true;
    }

    /**
     * Overridden hash code method for ContractStateChanges
     */
    @Override
    public int hashCode() {
        // -1 also marks the hash as not computed. A mixed hash that is itself -1 gets recomputed
        // on each call, with the same result.
        if ($hashCode == -1) {
            int result = 1;
            if (contractStateChanges != null) {
                for (Object el : contractStateChanges) {
                    // This is the same fold as List.hashCode: start at 1, times 31 per element, a
                    // null element adding 0. An empty list leaves result at 1.
                    if (el != null) result = 31 * result + el.hashCode();
                    else result = 31 * result;
                }
            }
            // mix the bits of the accumulated hash
            long hashCode = (long) result;
            // The mix runs on a long so that bits the left shifts push past bit 31 return through
            // the right shifts before the cast. For result 1, the first step gives 1 + 1073741824
            // = 1073741825.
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
     * Overridden toString method for ContractStateChanges
     */
    @Override
    public String toString() {
        return "ContractStateChanges[contractStateChanges=" + contractStateChanges + "]";
    }

    /**
     * Create a new builder with the fields of this object
     *
     * @return A new builder, with all the fields set to equal this object's fields.
     */
    public Builder copyBuilder() {
        // The builder gets the same list instance this object holds.
        return new Builder(contractStateChanges);
    }

    /**
     * Create a new empty builder, to build ContractStateChanges objects.
     *
     * @return A new builder
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Builder class for easily creating instances of ContractStateChanges
     */
    public static final class Builder {
        /**
         * a list of contract state changes
         */
        @NonNull
        private List<ContractStateChange> contractStateChanges = Collections.emptyList();

        /**
         * Constructor that uses current state of ContractStateChanges to set all properties
         *
         * @param contractStateChanges a list of contract state changes
         */
        public Builder(List<ContractStateChange> contractStateChanges) {
            this.contractStateChanges = contractStateChanges == null ? Collections.emptyList() : contractStateChanges;
        }

        /**
         * Empty constructor
         */
        public Builder() {
        }

        /**
         * Builds the immutable record type ContractStateChanges
         *
         * @return A ContractStateChanges instance built by this builder.
         */
        public ContractStateChanges build() {
            return new ContractStateChanges(this.contractStateChanges);
        }

        /**
         * a list of contract state changes
         * <p>
         * This field will always be set, use zero length List to unset
         *
         * @param value a list of contract state changes
         */
        public Builder contractStateChanges(@NonNull List<ContractStateChange> value) {
            this.contractStateChanges = value != null ? value : Collections.emptyList();
            return this;
        }

        /**
         * a list of contract state changes
         * <p>
         * These varargs will be converted to an immutable list, use zero length list to unset
         *
         * @param values contract state changes
         */
        public Builder contractStateChanges(ContractStateChange... values) {
            // List.of makes an immutable copy and throws NullPointerException on a null element,
            // unlike the List overload. A bare null argument matches both overloads and does not
            // compile. A null cast to ContractStateChange[] gives an empty list.
            this.contractStateChanges = values == null ? Collections.emptyList() : List.of(values);
            return this;
        }
    }
}
