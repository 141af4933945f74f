package com.evnovia.hapi.node.base;

import com.evnovia.hapi.node.base.codec.TransactionFeeScheduleJsonCodec;
import com.evnovia.hapi.node.base.codec.TransactionFeeScheduleProtoCodec;
import com.evnovia.hapi.node.base.schema.TransactionFeeScheduleSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.EnumWithProtoMetadata;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.function.Consumer;

/**
 * The fee schedule for a specified transaction type, given by the
 * `evnoviaFunctionality` element.
 */
public final class TransactionFeeSchedule {
    /** Constant codec for this class */
    public static final Codec<TransactionFeeSchedule> PROTOBUF = new TransactionFeeScheduleProtoCodec();

    /** Constant JSON codec for this class */
    public static final JsonCodec<TransactionFeeSchedule> JSON = new TransactionFeeScheduleJsonCodec();

    /** Constant DEFAULT instance of this class */
    public static final TransactionFeeSchedule DEFAULT = newBuilder().build();

    /**
     * The transaction type associated with this fee schedule. Holds an EvnoviaFunctionality, or the
     * raw Integer ordinal of a value parsed that the enum does not know.
     */
    private final Object evnoviaFunctionality;
    /**
     * A single fee component.
     */
    @Nullable
    private final FeeData feeData;
    /**
     * A list of fee components.
     */
    @NonNull
    private final List<FeeData> fees;

    // Custom cache for hash code.
    private int $hashCode = -1;

    // Custom cache for pbj serialized object size.
    private int $protobufEncodedSize = -1;

    /**
     * Unknown fields kept from parsing, or null if there are none.
     */
    @Nullable
    private final List<UnknownField> $unknownFields;

    /**
     * Create a TransactionFeeSchedule, and initialize all fields.
     * @param evnoviaFunctionality See {@link #evnoviaFunctionality}
     * @param feeData See {@link #feeData}
     * @param fees See {@link #fees}
     */
    public TransactionFeeSchedule(
            final EvnoviaFunctionality evnoviaFunctionality, final FeeData feeData, final List<FeeData> fees) {
        this(evnoviaFunctionality, feeData, fees, null);
    }

    /**
     * Create a TransactionFeeSchedule as parsed, and initialize all fields.
     * @param evnoviaFunctionality See {@link #evnoviaFunctionality}; an EvnoviaFunctionality or an
     *     Integer ordinal
     * @param feeData See {@link #feeData}
     * @param fees See {@link #fees}
     * @param $unknownFields the unknown fields kept from parsing, or null if there are none
     */
    public TransactionFeeSchedule(
            final Object evnoviaFunctionality,
            final FeeData feeData,
            final List<FeeData> fees,
            @Nullable final List<UnknownField> $unknownFields) {
        this.evnoviaFunctionality = evnoviaFunctionality;
        this.feeData = feeData;
        // A null list becomes an empty list, so fees is never null. The given list is stored as
        // is, not copied.
        this.fees = fees == null ? Collections.emptyList() : fees;
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
    }

    /**
     * Get evnoviaFunctionality. See {@link #evnoviaFunctionality}.
     * @return value for evnoviaFunctionality
     */
    public EvnoviaFunctionality evnoviaFunctionality() {
        return EvnoviaFunctionality.fromObject(evnoviaFunctionality);
    }

    /**
     * Get the protobuf ordinal of evnoviaFunctionality, also for a value the enum does not know;
     * 0 if null.
     * @return protobuf ordinal for evnoviaFunctionality
     */
    public int evnoviaFunctionalityProtoOrdinal() {
        return EnumWithProtoMetadata.protoOrdinal(evnoviaFunctionality);
    }

    /**
     * Get feeData. See {@link #feeData}.
     * @return value for feeData
     */
    public FeeData feeData() {
        return feeData;
    }

    /**
     * Get fees. See {@link #fees}.
     * @return value for fees
     */
    public List<FeeData> fees() {
        return fees;
    }

    /**
     * Gets the unknown fields from parsing this object.
     * @return The unknown fields. Never null.
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        return $unknownFields == null ? Collections.emptyList() : $unknownFields;
    }

    /**
     * Returns the size in bytes of the protobuf encoding, computed once and cached. -1 means not
     * yet computed.
     */
    public int protobufSize() {
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            _size += ProtoWriterTools.sizeOfEnum(
                    TransactionFeeScheduleSchema.EVNOVIA_FUNCTIONALITY,
                    evnoviaFunctionality);
            _size += ProtoWriterTools.sizeOfMessage(
                    TransactionFeeScheduleSchema.FEE_DATA,
                    feeData,
                    FeeData.PROTOBUF);
            _size += ProtoWriterTools.sizeOfMessageList(
                    TransactionFeeScheduleSchema.FEES, fees, FeeData.PROTOBUF);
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

    /** Computes the hash code for the object  */
    @Override
    public int hashCode() {
        // -1 marks the hash as not yet computed. Fields are final, so a computed value is reused
        // for every later call.
        if ($hashCode == -1) {
            int result = 1;
            // The value at protobuf ordinal 0, which DEFAULT holds, adds nothing. A null value,
            // possible through the constructor or the setter, is also skipped.
            if (evnoviaFunctionality != null && !evnoviaFunctionality.equals(DEFAULT.evnoviaFunctionality)) {
                // The enum is hashed by its protobuf ordinal rather than Enum.hashCode, which is
                // identity based. This keeps the hash the same from one JVM run to the next.
                result = 31 * result + Integer.hashCode(EnumWithProtoMetadata.protoOrdinal(evnoviaFunctionality));
            }
            if (feeData != null && !feeData.equals(DEFAULT.feeData)) {
                result = 31 * result + feeData.hashCode();
            }
            // Every item is mixed in list order, so the same items in another order give a
            // different hash. A null item only multiplies by 31. Example, with the other fields at
            // their defaults and items hashing to a and b: result = (31 + a) * 31 + b = 961 + 31a
            // + b.
            if (fees != null) {
                for (FeeData item : fees) {
                    if (item != null) {
                        result = 31 * result + item.hashCode();
                    } else {
                        result = 31 * result;
                    }
                }
            }
            long hashCode = (long) result;
            hashCode += (hashCode << 30);
            hashCode ^= (hashCode >>> 27);
            hashCode += (hashCode << 16);
            hashCode ^= (hashCode >>> 20);
            hashCode += (hashCode << 5);
            hashCode ^= (hashCode >>> 18);
            hashCode += (hashCode << 10);
            hashCode ^= (hashCode >>> 24);
            hashCode += (hashCode << 30);
            $hashCode = (int) hashCode;
        }
        return $hashCode;
    }

    /**
     * TransactionFeeSchedule Object equality
     * @param that The other TransactionFeeSchedule to compare to
     * @return true if the requested object is equal to this one
     */
    @Override
    public boolean equals(final Object that) {
        if (that == null || getClass() != that.getClass()) {
            return false;
        }
        final TransactionFeeSchedule thatObj = (TransactionFeeSchedule) that;
        if (evnoviaFunctionality == null && thatObj.evnoviaFunctionality != null) {
            return false;
        } else if (evnoviaFunctionality != null && !evnoviaFunctionality.equals(thatObj.evnoviaFunctionality)) {
            return false;
        }
        if (feeData == null && thatObj.feeData != null) {
            return false;
        } else if (feeData != null && !feeData.equals(thatObj.feeData)) {
            return false;
        }
        if (fees == null && thatObj.fees != null) {
            return false;
        } else if (fees != null && !fees.equals(thatObj.fees)) {
            return false;
        }
        return true;
    }

    /**
     * Converts an object of type TransactionFeeSchedule to a String.
     * @return The String representation of the TransactionFeeSchedule
     */
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("TransactionFeeSchedule[");
        sb.append("evnoviaFunctionality=").append(evnoviaFunctionality);
        sb.append(", feeData=").append(feeData);
        sb.append(", fees=").append(fees);
        sb.append(']');
        return sb.toString();
    }

    /**
     * Convenience method to check if the field feeData has non-default value.
     * @return true if the field has non-default value
     */
    public boolean hasFeeData() {
        return feeData != null;
    }

    /**
     * Convenience method to get the feeData if it has been set. If it wasn't set, provide the default value.
     * @param defaultValue a default value to return, if this field is not set
     * @return the value of the field, or the default value, if this field was not set
     */
    public FeeData feeDataOrElse(@NonNull FeeData defaultValue) {
        return hasFeeData() ? feeData : defaultValue;
    }

    /**
     * Convenience method to get the feeData if it has been set. Throws if it wasn't set.
     * @return the value of the field feeData
     * @throws NullPointerException if feeData is null
     */
    @NonNull
    public FeeData feeDataOrThrow() {
        return Objects.requireNonNull(feeData, "Field feeData is null");
    }

    /**
     * Execute an action with the object if it present. Nothing is done if it is absent.
     * @param ifPresent a function to apply to the field, if present.
     */
    public void ifFeeData(@NonNull Consumer<FeeData> ifPresent) {
        if (hasFeeData()) {
            ifPresent.accept(feeData);
        }
    }

    /**
     * Return a builder initialized from values in this object.
     * @return a builder initialized with values from this object.
     */
    public Builder copyBuilder() {
        // The builder shares this object's fees list rather than a copy.
        return new Builder(evnoviaFunctionality(), feeData, fees);
    }

    /**
     * Create a new Builder, ready to create a TransactionFeeSchedule.
     * @return a new Builder
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Builder class for easy creation, suitable for use by user code.
     */
    public static final class Builder {
        /**
         * Defaults to the value at protobuf ordinal 0. DEFAULT is built from a fresh builder, so
         * this is also DEFAULT's value, which hashCode skips.
         */
        private EvnoviaFunctionality evnoviaFunctionality = EvnoviaFunctionality.fromProtobufOrdinal(0);
        @Nullable
        private FeeData feeData = null;
        @NonNull
        private List<FeeData> fees = Collections.emptyList();

        /**
         * Empty constructor
         */
        public Builder() {}

        /**
         * Create a Builder, and populate all fields on this builder.
         *
         * @param evnoviaFunctionality See {@link #evnoviaFunctionality}
         * @param feeData See {@link #feeData}
         * @param fees See {@link #fees}
         */
        public Builder(
                final EvnoviaFunctionality evnoviaFunctionality, final FeeData feeData, final List<FeeData> fees) {
            this.evnoviaFunctionality = evnoviaFunctionality;
            this.feeData = feeData;
            this.fees = fees == null ? Collections.emptyList() : fees;
        }

        /**
         * Build a TransactionFeeSchedule from fields in this builder.
         *
         * @return a fully initialized TransactionFeeSchedule
         */
        public TransactionFeeSchedule build() {
            return new TransactionFeeSchedule(evnoviaFunctionality, feeData, fees);
        }

        /**
         * Set the value for the evnoviaFunctionality field in the builder.
         * @param evnoviaFunctionality field value
         * @return this builder
         */
        public Builder evnoviaFunctionality(EvnoviaFunctionality evnoviaFunctionality) {
            this.evnoviaFunctionality = evnoviaFunctionality;
            return this;
        }

        /**
         * Set the value for the feeData field in the builder.
         * @param feeData field value
         * @return this builder
         */
        public Builder feeData(@Nullable FeeData feeData) {
            this.feeData = feeData;
            return this;
        }

        /**
         * Set the value for the feeData field in the builder.
         * @param builder field value
         * @return this builder
         */
        public Builder feeData(FeeData.Builder builder) {
            this.feeData = builder.build();
            return this;
        }

        /**
         * Set the value for the fees field in the builder.
         * @param fees field value
         * @return this builder
         */
        public Builder fees(@NonNull List<FeeData> fees) {
            // Null is mapped to an empty list in spite of the annotation, matching the
            // constructor.
            this.fees = fees == null ? Collections.emptyList() : fees;
            return this;
        }

        /**
         * Set the value for the fees field in the builder.
         * @param fees field value
         * @return this builder
         */
        public Builder fees(FeeData... fees) {
            // List.of returns an unmodifiable list and throws NullPointerException if any item is
            // null. A null array, or a call with no arguments, gives an empty list.
            this.fees = (fees == null) ? Collections.emptyList() : List.of(fees);
            return this;
        }
    }
}
