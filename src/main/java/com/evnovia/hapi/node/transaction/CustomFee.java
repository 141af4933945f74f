/*
 * Holds one immutable custom-fee record: a OneOf carrying a fixed, fractional or royalty fee (or
 * the unset marker), an optional collector account, an exemption flag, and any unknown fields kept
 * from decoding. Instances come from Builder via newBuilder or copyBuilder, and build hands every
 * builder field to the four-argument constructor. protobufSize and hashCode are computed on first
 * call and cached in plain mutable fields, with -1 meaning not yet computed; equals reads those
 * caches to reject mismatches early. FeeOneOfType ties each oneof case to its proto field number
 * and name and converts from ordinals, strings and objects.
 */
package com.evnovia.hapi.node.transaction;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.transaction.codec.CustomFeeJsonCodec;
import com.evnovia.hapi.node.transaction.codec.CustomFeeProtoCodec;
import com.evnovia.hapi.node.transaction.schema.CustomFeeSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.EnumWithProtoMetadata;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.OneOf;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.function.Consumer;

public final class CustomFee {
    public static final Codec<CustomFee> PROTOBUF = new CustomFeeProtoCodec();
    public static final JsonCodec<CustomFee> JSON = new CustomFeeJsonCodec();
    /**
     * Built from an empty builder, so it has fee FEE_UNSET, a null collector, false for the flag
     * and no unknown fields; hashCode compares each field against this instance.
     */
    public static final CustomFee DEFAULT = newBuilder().build();
    private final @NonNull OneOf<FeeOneOfType> fee;
    private final @Nullable AccountID feeCollectorAccountId;
    private final boolean allCollectorsAreExempt;
    /**
     * -1 marks the hash as not yet computed, so a hash that really comes out as -1 is recomputed
     * on every call but stays correct.
     */
    private int $hashCode = -1;
    /**
     * Same -1 sentinel for the cached encoded size; a real size is never negative, so the cache
     * only ever needs one fill.
     */
    private int $protobufEncodedSize = -1;
    private final @Nullable List<UnknownField> $unknownFields;

    public CustomFee(
            @NonNull final OneOf<FeeOneOfType> fee,
            @Nullable final AccountID feeCollectorAccountId,
            final boolean allCollectorsAreExempt) {
        // With no unknown fields passed, the field stays null and getUnknownFields reports an
        // empty list.
        $unknownFields = null;
        // The fee must be non-null; an unset oneof is the FEE_UNSET marker, not null.
        if (fee == null) throw new NullPointerException("Parameter 'fee' must be supplied and can not be null");
        this.fee = fee;
        this.feeCollectorAccountId = feeCollectorAccountId;
        this.allCollectorsAreExempt = allCollectorsAreExempt;
    }

    public CustomFee(
            @NonNull final OneOf<FeeOneOfType> fee,
            @Nullable final AccountID feeCollectorAccountId,
            final boolean allCollectorsAreExempt,
            @Nullable final List<UnknownField> $unknownFields) {
        // Collections.unmodifiableList gives a read-only view over the caller's list, not a copy.
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        if (fee == null) throw new NullPointerException("Parameter 'fee' must be supplied and can not be null");
        this.fee = fee;
        this.feeCollectorAccountId = feeCollectorAccountId;
        this.allCollectorsAreExempt = allCollectorsAreExempt;
    }

    public @NonNull OneOf<FeeOneOfType> fee() {
        return fee;
    }

    public @Nullable AccountID feeCollectorAccountId() {
        return feeCollectorAccountId;
    }

    public boolean allCollectorsAreExempt() {
        return allCollectorsAreExempt;
    }

    @NonNull
    public List<UnknownField> getUnknownFields() {
        // Null is mapped to an immutable empty list, so callers never need a null check.
        return $unknownFields == null ? Collections.emptyList() : $unknownFields;
    }

    public int protobufSize() {
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            // Only one kind can match, so at most one of the three oneof branches adds bytes; the
            // checks interleave with the other fields in the order fixed, fractional, collector,
            // royalty, exemption.
            if (fee.kind() == FeeOneOfType.FIXED_FEE) {
                _size += ProtoWriterTools.sizeOfMessage(CustomFeeSchema.FIXED_FEE, fee.as(), FixedFee.PROTOBUF);
            }
            if (fee.kind() == FeeOneOfType.FRACTIONAL_FEE) {
                _size +=
                        ProtoWriterTools.sizeOfMessage(CustomFeeSchema.FRACTIONAL_FEE, fee.as(), FractionalFee.PROTOBUF);
            }
            _size += ProtoWriterTools.sizeOfMessage(
                    CustomFeeSchema.FEE_COLLECTOR_ACCOUNT_ID, feeCollectorAccountId, AccountID.PROTOBUF);
            if (fee.kind() == FeeOneOfType.ROYALTY_FEE) {
                _size += ProtoWriterTools.sizeOfMessage(CustomFeeSchema.ROYALTY_FEE, fee.as(), RoyaltyFee.PROTOBUF);
            }
            _size += ProtoWriterTools.sizeOfBoolean(
                    CustomFeeSchema.ALL_COLLECTORS_ARE_EXEMPT, allCollectorsAreExempt, true);
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    final UnknownField uf = $unknownFields.get(i);
                    // The tag is the field number shifted left three bits ORed with the wire type
                    // ordinal; for example field 7 with ordinal 2 gives 58, which fits in a
                    // one-byte varint.
                    _size += ProtoWriterTools.sizeOfVarInt32((uf.field() << 3) | uf.wireType().ordinal());
                    // Math.toIntExact throws ArithmeticException if a stored length does not fit
                    // in an int.
                    _size += Math.toIntExact(uf.bytes().length());
                }
            }
            $protobufEncodedSize = _size;
        }
        return $protobufEncodedSize;
    }

    @Override
    public int hashCode() {
        if ($hashCode == -1) {
            int result = 1;
            // Fields equal to DEFAULT's leave result unchanged, so DEFAULT itself starts the
            // mixing from 1.
            if (!Objects.equals(fee, DEFAULT.fee)) result = 31 * result + fee.hashCode();
            // The Objects.equals guard also keeps a null collector from being dereferenced,
            // because DEFAULT's collector is null and only a non-null value fails the comparison.
            if (!Objects.equals(feeCollectorAccountId, DEFAULT.feeCollectorAccountId))
                result = 31 * result + feeCollectorAccountId.hashCode();
            if (allCollectorsAreExempt != DEFAULT.allCollectorsAreExempt)
                result = 31 * result + Boolean.hashCode(allCollectorsAreExempt);
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    result = 31 * result + $unknownFields.get(i).hashCode();
                }
            }
            // The combined result is widened to long and mixed with shifts and adds to spread its
            // bits; for result 1 the first two steps give 1 + 2^30 = 1073741825, then XOR with 8
            // gives 1073741833, and the final cast keeps the low 32 bits.
            long hashCode = (long) result;
            hashCode += hashCode << 30;
            hashCode ^= hashCode >>> 27;
            hashCode += hashCode << 16;
            hashCode ^= hashCode >>> 20;
            hashCode += hashCode << 5;
            hashCode ^= hashCode >>> 18;
            hashCode += hashCode << 10;
            hashCode ^= hashCode >>> 24;
            hashCode += hashCode << 30;
            $hashCode = (int) hashCode;
        }
        return $hashCode;
    }

    @Override
    public boolean equals(final Object that) {
        if (that == null || this.getClass() != that.getClass()) {
            return false;
        }
        final CustomFee thatObj = (CustomFee) that;
        // When both hashes are already cached and differ, the objects cannot be equal, so the
        // field comparisons are skipped.
        if ($hashCode != -1 && thatObj.$hashCode != -1 && $hashCode != thatObj.$hashCode) {
            return false;
        }
        if (fee == null && thatObj.fee != null) {
            return false;
        }
        if (fee != null && !fee.equals(thatObj.fee)) {
            return false;
        }
        if (feeCollectorAccountId == null && thatObj.feeCollectorAccountId != null) {
            return false;
        }
        if (feeCollectorAccountId != null && !feeCollectorAccountId.equals(thatObj.feeCollectorAccountId)) {
            return false;
        }
        if (allCollectorsAreExempt != thatObj.allCollectorsAreExempt) {
            return false;
        }
        // A null list and an empty list count as the same, so decoding with or without an empty
        // unknown-field list does not break equality.
        if ($unknownFields != null && !$unknownFields.isEmpty()) {
            // The cheap size comparison runs before the element-by-element List.equals.
            if (thatObj.$unknownFields == null || $unknownFields.size() != thatObj.$unknownFields.size()) return false;
            if (!$unknownFields.equals(thatObj.$unknownFields)) return false;
        } else if (thatObj.$unknownFields != null && !thatObj.$unknownFields.isEmpty()) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        String $ufstr = null;
        // Unknown fields are appended only when there are some, after a comma, each printed by its
        // own printToString.
        if ($unknownFields != null && !$unknownFields.isEmpty()) {
            final StringBuilder sb = new StringBuilder();
            for (int i = 0; i < $unknownFields.size(); i++) {
                if (i > 0) sb.append(", ");
                $unknownFields.get(i).printToString(sb);
            }
            $ufstr = sb.toString();
        }
        return "CustomFee["
                + "fee="
                + fee
                + ", "
                + "feeCollectorAccountId="
                + feeCollectorAccountId
                + ", "
                + "allCollectorsAreExempt="
                + allCollectorsAreExempt
                + ($ufstr == null ? "" : (", " + $ufstr))
                + ']';
    }

    public boolean hasFeeCollectorAccountId() {
        return feeCollectorAccountId != null;
    }

    /**
     * Returns defaultValue only when the collector is null; defaultValue itself is not checked.
     */
    public AccountID feeCollectorAccountIdOrElse(@NonNull final AccountID defaultValue) {
        return hasFeeCollectorAccountId() ? feeCollectorAccountId : defaultValue;
    }

    public @NonNull AccountID feeCollectorAccountIdOrThrow() {
        // Throws NullPointerException with this message when no collector is set.
        return Objects.requireNonNull(feeCollectorAccountId, "Field feeCollectorAccountId is null");
    }

    public void ifFeeCollectorAccountId(@NonNull final Consumer<AccountID> ifPresent) {
        if (hasFeeCollectorAccountId()) ifPresent.accept(feeCollectorAccountId);
    }

    /**
     * Builder.fixedFee(null) yields kind FIXED_FEE with a null value, so hasFixedFee is true while
     * this returns null and fixedFeeOrThrow throws; the same holds for the fractional and royalty
     * accessors.
     */
    public @Nullable FixedFee fixedFee() {
        return fee.kind() == FeeOneOfType.FIXED_FEE ? (FixedFee) fee.value() : null;
    }

    public boolean hasFixedFee() {
        return fee.kind() == FeeOneOfType.FIXED_FEE;
    }

    public FixedFee fixedFeeOrElse(@NonNull final FixedFee defaultValue) {
        // With the kind set but a null value, this returns null rather than defaultValue.
        return hasFixedFee() ? fixedFee() : defaultValue;
    }

    public @NonNull FixedFee fixedFeeOrThrow() {
        return Objects.requireNonNull(fixedFee(), "Field fixedFee is null");
    }

    public @Nullable FractionalFee fractionalFee() {
        // Casts only after checking the kind, so a value of another type is never cast here.
        return fee.kind() == FeeOneOfType.FRACTIONAL_FEE ? (FractionalFee) fee.value() : null;
    }

    public boolean hasFractionalFee() {
        return fee.kind() == FeeOneOfType.FRACTIONAL_FEE;
    }

    public FractionalFee fractionalFeeOrElse(@NonNull final FractionalFee defaultValue) {
        return hasFractionalFee() ? fractionalFee() : defaultValue;
    }

    public @NonNull FractionalFee fractionalFeeOrThrow() {
        return Objects.requireNonNull(fractionalFee(), "Field fractionalFee is null");
    }

    public @Nullable RoyaltyFee royaltyFee() {
        // Returns null for every kind but ROYALTY_FEE, including UNSET.
        return fee.kind() == FeeOneOfType.ROYALTY_FEE ? (RoyaltyFee) fee.value() : null;
    }

    public boolean hasRoyaltyFee() {
        return fee.kind() == FeeOneOfType.ROYALTY_FEE;
    }

    public RoyaltyFee royaltyFeeOrElse(@NonNull final RoyaltyFee defaultValue) {
        return hasRoyaltyFee() ? royaltyFee() : defaultValue;
    }

    public @NonNull RoyaltyFee royaltyFeeOrThrow() {
        return Objects.requireNonNull(royaltyFee(), "Field royaltyFee is null");
    }

    /**
     * The unknown fields carry over, and the builder wraps the already read-only list again.
     */
    public Builder copyBuilder() {
        return new Builder(fee, feeCollectorAccountId, allCollectorsAreExempt, $unknownFields);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        /**
         * A new builder starts unset, so build without a setter gives a fee equal to DEFAULT's.
         */
        private @NonNull OneOf<FeeOneOfType> fee = CustomFeeProtoCodec.FEE_UNSET;
        private @Nullable AccountID feeCollectorAccountId = null;
        private boolean allCollectorsAreExempt = false;
        /**
         * Final, with no setter, so unknown fields enter a builder only through its four-argument
         * constructor, as copyBuilder uses.
         */
        private final @Nullable List<UnknownField> $unknownFields;

        public Builder() {
            $unknownFields = null;
        }

        public Builder(
                @NonNull final OneOf<FeeOneOfType> fee,
                @Nullable final AccountID feeCollectorAccountId,
                final boolean allCollectorsAreExempt) {
            $unknownFields = null;
            this.fee = fee;
            this.feeCollectorAccountId = feeCollectorAccountId;
            this.allCollectorsAreExempt = allCollectorsAreExempt;
        }

        public Builder(
                @NonNull final OneOf<FeeOneOfType> fee,
                @Nullable final AccountID feeCollectorAccountId,
                final boolean allCollectorsAreExempt,
                @Nullable final List<UnknownField> $unknownFields) {
            this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
            this.fee = fee;
            this.feeCollectorAccountId = feeCollectorAccountId;
            this.allCollectorsAreExempt = allCollectorsAreExempt;
        }

        public @NonNull CustomFee build() {
            // Fee, collector id, exemption flag and any unknown fields are passed on.
            return new CustomFee(fee, feeCollectorAccountId, allCollectorsAreExempt, $unknownFields);
        }

        public void clearFee() {
            // Returns void, so unlike the setters it cannot be chained.
            fee = CustomFeeProtoCodec.FEE_UNSET;
        }

        public Builder fixedFee(@Nullable final FixedFee fixedFee) {
            // Each oneof setter replaces whatever kind was set before, so the last call wins;
            // fixedFee(a) then royaltyFee(b) builds a royalty fee.
            fee = new OneOf<>(FeeOneOfType.FIXED_FEE, fixedFee);
            return this;
        }

        public Builder fixedFee(FixedFee.Builder builder) {
            // The nested builder is built now, so later changes to it do not reach this fee.
            fee = new OneOf<>(FeeOneOfType.FIXED_FEE, builder.build());
            return this;
        }

        public Builder fractionalFee(@Nullable final FractionalFee fractionalFee) {
            fee = new OneOf<>(FeeOneOfType.FRACTIONAL_FEE, fractionalFee);
            return this;
        }

        public Builder fractionalFee(FractionalFee.Builder builder) {
            fee = new OneOf<>(FeeOneOfType.FRACTIONAL_FEE, builder.build());
            return this;
        }

        public Builder royaltyFee(@Nullable final RoyaltyFee royaltyFee) {
            fee = new OneOf<>(FeeOneOfType.ROYALTY_FEE, royaltyFee);
            return this;
        }

        public Builder royaltyFee(RoyaltyFee.Builder builder) {
            fee = new OneOf<>(FeeOneOfType.ROYALTY_FEE, builder.build());
            return this;
        }

        public Builder feeCollectorAccountId(@Nullable final AccountID feeCollectorAccountId) {
            this.feeCollectorAccountId = feeCollectorAccountId;
            return this;
        }

        public Builder feeCollectorAccountId(AccountID.Builder builder) {
            // Like the oneof overloads, this builds the nested AccountID at once and stores the
            // result.
            feeCollectorAccountId = builder.build();
            return this;
        }

        public Builder allCollectorsAreExempt(final boolean allCollectorsAreExempt) {
            this.allCollectorsAreExempt = allCollectorsAreExempt;
            return this;
        }

        public @NonNull OneOf<FeeOneOfType> fee() {
            return fee;
        }

        public @Nullable AccountID feeCollectorAccountId() {
            return feeCollectorAccountId;
        }

        public boolean allCollectorsAreExempt() {
            return allCollectorsAreExempt;
        }
    }

    /**
     * protoOrdinal holds the proto field number of each oneof case, with -1 for UNSET, which has
     * no field.
     */
    public enum FeeOneOfType implements EnumWithProtoMetadata {
        UNSET(-1, "UNSET"),
        FIXED_FEE(1, "fixed_fee"),
        FRACTIONAL_FEE(2, "fractional_fee"),
        ROYALTY_FEE(4, "royalty_fee");

        private final int protoOrdinal;
        private final String protoName;

        FeeOneOfType(final int protoOrdinal, String protoName) {
            this.protoOrdinal = protoOrdinal;
            this.protoName = protoName;
        }

        @Override
        public int protoOrdinal() {
            return protoOrdinal;
        }

        @Override
        public String protoName() {
            return protoName;
        }

        public static FeeOneOfType fromProtobufOrdinal(int ordinal) {
            // Any number without a case, such as 0 or 3, maps to UNSET rather than throwing.
            return switch (ordinal) {
                case 1 -> FIXED_FEE;
                case 2 -> FRACTIONAL_FEE;
                case 4 -> ROYALTY_FEE;
                default -> UNSET;
            };
        }

        public static FeeOneOfType fromString(String name) {
            // Accepts the proto name or the constant name; any other string, including "UNSET",
            // throws, and a null name makes the string switch throw NullPointerException.
            return switch (name) {
                case "fixed_fee", "FIXED_FEE" -> FIXED_FEE;
                case "fractional_fee", "FRACTIONAL_FEE" -> FRACTIONAL_FEE;
                case "royalty_fee", "ROYALTY_FEE" -> ROYALTY_FEE;
                default -> throw new IllegalArgumentException("Unknown token kyc status " + name);
            };
        }

        public static FeeOneOfType fromObject(Object obj) {
            if (obj == null) {
                // Null maps through ordinal 0, which has no case, so it yields UNSET.
                return fromProtobufOrdinal(0);
            }
            if (obj instanceof FeeOneOfType pbjEnum) {
                return pbjEnum;
            }
            // Any non-enum object, including an Integer such as 1, yields UNSET rather than the
            // case with that number.
            return UNSET;
        }

        public static List<FeeOneOfType> fromObjects(List<?> list) {
            // Applies fromObject to each element, so unrecognised elements become UNSET instead of
            // failing, and the result from toList is unmodifiable.
            return list.stream().map(FeeOneOfType::fromObject).toList();
        }

        public static int toProtoOrdinal(Object obj) {
            if (obj instanceof FeeOneOfType pbjEnum) {
                return pbjEnum.protoOrdinal();
            } else if (obj instanceof Integer i) {
                // An Integer passes through unchanged with no range check, and a null obj throws
                // NullPointerException at obj.getClass().
                return i;
            }
            throw new IllegalArgumentException(
                    "Neither FeeOneOfType, nor Integer, but: " + obj.getClass().getName());
        }

        public static List<Integer> toProtoOrdinals(List<?> list) {
            // Converts each element with toProtoOrdinal, so one null or foreign element makes the
            // whole conversion throw.
            return list.stream().map(FeeOneOfType::toProtoOrdinal).toList();
        }

        public static int compare(Object o1, Object o2) {
            // Two constants compare by declaration order, which here matches protoOrdinal order
            // (-1, 1, 2, 4).
            if (o1 instanceof FeeOneOfType e1 && o2 instanceof FeeOneOfType e2) {
                return e1.compareTo(e2);
            }
            // Null sorts before any non-null value, and two nulls are equal.
            if (o1 == null && o2 == null) return 0;
            if (o1 == null && o2 != null) return -1;
            else if (o1 != null && o2 == null) return 1;
            // Mixed operands compare by proto number; FRACTIONAL_FEE against Integer 3 compares 2
            // with 3 and returns a negative value.
            int i1 = 0;
            if (o1 instanceof FeeOneOfType e1) {
                i1 = e1.protoOrdinal();
            } else if (o1 instanceof Integer i) {
                i1 = i;
            } else {
                throw new IllegalArgumentException("o1 is neither FeeOneOfType, nor Integer. It's: "
                        + o1.getClass().getName());
            }
            int i2 = 0;
            if (o2 instanceof FeeOneOfType e2) {
                i2 = e2.protoOrdinal();
            } else if (o2 instanceof Integer i) {
                i2 = i;
            } else {
                throw new IllegalArgumentException("o2 is neither FeeOneOfType, nor Integer. It's: "
                        + o2.getClass().getName());
            }
            return Integer.compare(i1, i2);
        }
    }
}
