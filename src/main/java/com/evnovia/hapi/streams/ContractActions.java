package com.evnovia.hapi.streams;

import com.evnovia.hapi.streams.codec.ContractActionsJsonCodec;
import com.evnovia.hapi.streams.codec.ContractActionsProtoCodec;
import com.evnovia.hapi.streams.schema.ContractActionsSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.util.Collections;
import java.util.List;

/**
 * A wrapper for a list of contract actions.
 *
 * @param contractActions A list of contract actions executed during the contract call.
 */
public final class ContractActions {
    /**
     * A {@link Codec} for parsing and writing as protobuf
     */
    public static final Codec<ContractActions> PROTOBUF = new ContractActionsProtoCodec();

    /**
     * A {@link JsonCodec} for parsing and writing as JSON
     */
    public static final JsonCodec<ContractActions> JSON = new ContractActionsJsonCodec();

    /**
     * A default instance trivially initialized.
     */
    public static final ContractActions DEFAULT = newBuilder().build();

    /**
     * A list of contract actions executed during the contract call.
     */
    @NonNull
    private final List<ContractAction> contractActions;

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
     * @param contractActions A list of contract actions executed during the contract call.
     */
    public ContractActions(List<ContractAction> contractActions) {
        this(contractActions, null);
    }

    /**
     * Same as the constructor above, and also keeps the unknown fields read by the parser. A null
     * list means none; a non-null list is wrapped in a read-only view, not copied.
     */
    public ContractActions(List<ContractAction> contractActions, final List<UnknownField> $unknownFields) {
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        // A null list becomes an empty one, so the field is never null after construction. The
        // list passed in is kept as is, not copied.
        this.contractActions = contractActions == null ? Collections.emptyList() : contractActions;
    }

    /**
     * A list of contract actions executed during the contract call.
     *
     * @return {@link List}&lt;{@link ContractAction}&gt; with length 0 or more elements
     */
    public List<ContractAction> contractActions() {
        return contractActions;
    }

    /**
     * Gets the unknown fields from parsing this {@code ContractActions}.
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
        // -1 means the size has not been computed yet. An encoded size is zero or more, so from
        // the second call on the cached value is returned.
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            _size += ProtoWriterTools.sizeOfMessageList(ContractActionsSchema.CONTRACT_ACTIONS, contractActions, ContractAction.PROTOBUF);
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
     * Overridden equals method for ContractActions
     *
     * @param that The object to compare
     */
    @Override
    public boolean equals(Object that) {
        if (that == null || this.getClass() != that.getClass()) return false;
        // noinspection DataFlowIssue
        var thatObj = (ContractActions) that;
        // Lists compare element by element in order, so the same actions in a different order make
        // two objects unequal.
        if (contractActions == null && thatObj.contractActions != null) return false;
        else if (contractActions != null && !contractActions.equals(thatObj.contractActions)) return false;
        return true;
    }

    /**
     * Overridden hash code method for ContractActions
     */
    @Override
    public int hashCode() {
        // -1 also marks the hash as not computed yet. If the mixed hash really is -1, it is
        // recomputed on every call, with the same result each time.
        if ($hashCode == -1) {
            int result = 1;
            if (contractActions != null) {
                for (Object el : contractActions) {
                    // This is the same fold as List.hashCode: start at 1, multiply by 31 for each
                    // element, and a null element adds 0. An empty list leaves result at 1.
                    if (el != null) result = 31 * result + el.hashCode();
                    else result = 31 * result;
                }
            }
            // mix the bits of the accumulated hash
            long hashCode = (long) result;
            // The mix runs on a long so that bits pushed above bit 31 by the left shifts come back
            // down through the right shifts before the cast keeps the low 32 bits. For result 1: 1
            // + (1 << 30) = 1073741825, and xor with 1073741825 >>> 27 = 8 gives 1073741833.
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
     * Overridden toString method for ContractActions
     */
    @Override
    public String toString() {
        return "ContractActions[contractActions=" + contractActions + "]";
    }

    /**
     * Create a new builder with the fields of this object
     *
     * @return A new builder, with all the fields set to equal this object's fields.
     */
    public Builder copyBuilder() {
        // The builder gets the same list instance this object holds.
        return new Builder(contractActions);
    }

    /**
     * Create a new empty builder, to build ContractActions objects.
     *
     * @return A new builder
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Builder class for easily creating instances of ContractActions
     */
    public static final class Builder {
        /**
         * A list of contract actions executed during the contract call.
         */
        @NonNull
        private List<ContractAction> contractActions = Collections.emptyList();

        /**
         * Constructor that uses current state of ContractActions to set all properties
         *
         * @param contractActions A list of contract actions executed during the contract call.
         */
        public Builder(List<ContractAction> contractActions) {
            this.contractActions = contractActions == null ? Collections.emptyList() : contractActions;
        }

        /**
         * Empty constructor
         */
        public Builder() {
        }

        /**
         * Builds the immutable record type ContractActions
         *
         * @return A ContractActions instance built by this builder.
         */
        public ContractActions build() {
            return new ContractActions(this.contractActions);
        }

        /**
         * A list of contract actions executed during the contract call.
         * <p>
         * This field will always be set, use zero length List to unset
         *
         * @param value A list of contract actions executed during the contract call.
         */
        public Builder contractActions(@NonNull List<ContractAction> value) {
            this.contractActions = value != null ? value : Collections.emptyList();
            return this;
        }

        /**
         * A list of contract actions executed during the contract call.
         * <p>
         * These varargs will be converted to an immutable list, use zero length list to unset
         *
         * @param values contract actions executed during the contract call.
         */
        public Builder contractActions(ContractAction... values) {
            // List.of makes an immutable copy and throws NullPointerException on a null element,
            // while the List overload accepts null elements. A bare null argument matches both
            // overloads and does not compile. A null cast to ContractAction[] gives an empty list.
            this.contractActions = values == null ? Collections.emptyList() : List.of(values);
            return this;
        }
    }
}
