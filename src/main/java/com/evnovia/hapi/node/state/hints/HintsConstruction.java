/*
 * Holds one immutable hints-construction record: an id, source and target roster hashes, a CRS id,
 * a party count, and a preprocessing state that carries at most one of a grace-period end time, a
 * preprocessing start time or a hints scheme. Instances come from the Builder (through newBuilder
 * or copyBuilder) or from the protobuf and JSON codecs held in static fields. The constructors
 * turn null hashes into empty bytes and reject a null preprocessing state. The encoded size and
 * hash code are computed on first use and cached in mutable fields; this stays consistent because
 * every other field is final. The nested enum names the preprocessing kinds and converts between
 * kinds, proto numbers and field names.
 */
package com.evnovia.hapi.node.state.hints;

import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.hapi.node.state.hints.codec.HintsConstructionJsonCodec;
import com.evnovia.hapi.node.state.hints.codec.HintsConstructionProtoCodec;
import com.evnovia.hapi.node.state.hints.schema.HintsConstructionSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.EnumWithProtoMetadata;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.OneOf;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;
import com.evnovia.pbj.runtime.io.buffer.Bytes;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * Accessors return values fixed at construction. The presence helpers further down read the
 * preprocessing state's kind rather than testing for null, because the oneof itself is never null.
 */
public final class HintsConstruction {
    public static final Codec<HintsConstruction> PROTOBUF = new HintsConstructionProtoCodec();

    public static final JsonCodec<HintsConstruction> JSON = new HintsConstructionJsonCodec();

    /**
     * Built from a fresh Builder, so it has id 0, empty hashes, CRS id 0, zero parties and the
     * codec's unset preprocessing state. hashCode compares each field with this instance to decide
     * whether to mix it in.
     */
    public static final HintsConstruction DEFAULT = newBuilder().build();

    private final long constructionId;

    @NonNull
    private final Bytes sourceRosterHash;

    @NonNull
    private final Bytes targetRosterHash;

    private final OneOf<HintsConstruction.PreprocessingStateOneOfType> preprocessingState;

    private final long crsId;

    private final int numParties;

    /**
     * -1 means not yet computed. A hash that really works out to -1 is recomputed on every call,
     * and equals only trusts cached values other than -1.
     */
    private int $hashCode = -1;

    /**
     * Uses the same -1 sentinel for protobufSize; a real size of 0 is cached normally.
     */
    private int $protobufEncodedSize = -1;

    /**
     * Null when there are no unknown fields. Otherwise it is an unmodifiable view of the list that
     * was passed in.
     */
    @Nullable
    private final List<UnknownField> $unknownFields;

    /**
     * Leaves unknown fields null. Null hashes become Bytes.EMPTY, so the hash fields are never
     * null afterwards. A null preprocessingState throws NullPointerException, because every oneof
     * accessor calls kind() on it.
     */
    public HintsConstruction(long constructionId, Bytes sourceRosterHash, Bytes targetRosterHash, OneOf<PreprocessingStateOneOfType> preprocessingState, long crsId, int numParties) {
        this.$unknownFields = null;
        this.constructionId = constructionId;
        this.sourceRosterHash = sourceRosterHash != null ? sourceRosterHash : Bytes.EMPTY;
        this.targetRosterHash = targetRosterHash != null ? targetRosterHash : Bytes.EMPTY;
        if (preprocessingState == null) {
            throw new NullPointerException(
                    "Parameter 'preprocessingState' must be supplied and can not be null");
        } else {
            this.preprocessingState = preprocessingState;
        }
        this.crsId = crsId;
        this.numParties = numParties;
    }

    /**
     * Applies the same checks as the shorter constructor. The unknown-field list is wrapped in an
     * unmodifiable view, not copied, so later changes to the caller's list still show through it.
     */
    public HintsConstruction(long constructionId, Bytes sourceRosterHash, Bytes targetRosterHash, OneOf<PreprocessingStateOneOfType> preprocessingState, long crsId, int numParties, List<UnknownField> $unknownFields) {
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        this.constructionId = constructionId;
        this.sourceRosterHash = sourceRosterHash != null ? sourceRosterHash : Bytes.EMPTY;
        this.targetRosterHash = targetRosterHash != null ? targetRosterHash : Bytes.EMPTY;
        if (preprocessingState == null) {
            throw new NullPointerException(
                    "Parameter 'preprocessingState' must be supplied and can not be null");
        } else {
            this.preprocessingState = preprocessingState;
        }
        this.crsId = crsId;
        this.numParties = numParties;
    }

    public long constructionId() {
        return this.constructionId;
    }

    public Bytes sourceRosterHash() {
        return this.sourceRosterHash;
    }

    public Bytes targetRosterHash() {
        return this.targetRosterHash;
    }

    public OneOf<PreprocessingStateOneOfType> preprocessingState() {
        return this.preprocessingState;
    }

    public long crsId() {
        return this.crsId;
    }

    public int numParties() {
        return this.numParties;
    }

    /**
     * Hides the null case from callers by returning an empty list.
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        return this.$unknownFields == null ? Collections.emptyList() : this.$unknownFields;
    }

    @NonNull
    public static HintsConstruction.Builder newBuilder() {
        return new HintsConstruction.Builder();
    }

    /**
     * Seeds the builder with every field, unknown fields included, so calling build() on an
     * untouched copy gives an equal instance.
     */
    @NonNull
    public HintsConstruction.Builder copyBuilder() {
        return new HintsConstruction.Builder(this.constructionId, this.sourceRosterHash, this.targetRosterHash, this.preprocessingState, this.crsId, this.numParties, this.$unknownFields);
    }

    /**
     * Adds up the encoded size of each field once and caches the total. Only one of the three
     * oneof branches can match because kind() returns a single value, so at most one nested
     * message is counted.
     */
    public int protobufSize() {
        if (this.$protobufEncodedSize == -1) {
            int _size = 0;
            _size += (ProtoWriterTools.sizeOfLong(HintsConstructionSchema.CONSTRUCTION_ID, this.constructionId, true));
            _size += (ProtoWriterTools.sizeOfBytes(HintsConstructionSchema.SOURCE_ROSTER_HASH, this.sourceRosterHash, true));
            _size += (ProtoWriterTools.sizeOfBytes(HintsConstructionSchema.TARGET_ROSTER_HASH, this.targetRosterHash, true));
            if (this.preprocessingState.kind() == HintsConstruction.PreprocessingStateOneOfType.GRACE_PERIOD_END_TIME) {
                _size += ProtoWriterTools.sizeOfMessage(HintsConstructionSchema.GRACE_PERIOD_END_TIME, (com.evnovia.hapi.node.base.Timestamp) this.preprocessingState.as(), com.evnovia.hapi.node.base.Timestamp.PROTOBUF);
            }

            if (this.preprocessingState.kind() == HintsConstruction.PreprocessingStateOneOfType.PREPROCESSING_START_TIME) {
                _size += ProtoWriterTools.sizeOfMessage(HintsConstructionSchema.PREPROCESSING_START_TIME, (com.evnovia.hapi.node.base.Timestamp) this.preprocessingState.as(), com.evnovia.hapi.node.base.Timestamp.PROTOBUF);
            }

            if (this.preprocessingState.kind() == HintsConstruction.PreprocessingStateOneOfType.HINTS_SCHEME) {
                _size += ProtoWriterTools.sizeOfMessage(HintsConstructionSchema.HINTS_SCHEME, (com.evnovia.hapi.node.state.hints.HintsScheme) this.preprocessingState.as(), com.evnovia.hapi.node.state.hints.HintsScheme.PROTOBUF);
            }

            _size += ProtoWriterTools.sizeOfLong(HintsConstructionSchema.CRS_ID, this.crsId, true);
            _size += ProtoWriterTools.sizeOfInteger(HintsConstructionSchema.NUM_PARTIES, this.numParties, true);
            // Each unknown field costs its tag varint plus its raw bytes. For field 7 with wire
            // type ordinal 2, the tag is (7 << 3) | 2 = 58, which fits in one varint byte.
            // Math.toIntExact throws ArithmeticException if a length does not fit in an int.
            if (this.$unknownFields != null) {
                for (int i = 0; i < this.$unknownFields.size(); i++) {
                    UnknownField uf = this.$unknownFields.get(i);
                    _size += ProtoWriterTools.sizeOfVarInt32((uf.field() << 3) | uf.wireType().ordinal());
                    _size += Math.toIntExact(uf.bytes().length());
                }
            }

            this.$protobufEncodedSize = _size;
        }

        return this.$protobufEncodedSize;
    }

    @Override
    public int hashCode() {
        // Fields equal to their DEFAULT value are skipped, so the default instance starts from 1
        // and folds in only its unknown fields. Each included field adds one 31 * result + h step
        // before the bit spreading below.
        if (this.$hashCode == -1) {
            int result = 1;
            if (this.constructionId != DEFAULT.constructionId) {
                result = 31 * result + Long.hashCode(this.constructionId);
            }

            if (this.sourceRosterHash != null && !this.sourceRosterHash.equals(DEFAULT.sourceRosterHash)) {
                result = 31 * result + this.sourceRosterHash.hashCode();
            }

            if (this.targetRosterHash != null && !this.targetRosterHash.equals(DEFAULT.targetRosterHash)) {
                result = 31 * result + this.targetRosterHash.hashCode();
            }

            if (this.preprocessingState != null && !this.preprocessingState.equals(DEFAULT.preprocessingState)) {
                result = 31 * result + this.preprocessingState.hashCode();
            }

            if (this.crsId != DEFAULT.crsId) {
                result = 31 * result + Long.hashCode(this.crsId);
            }

            if (this.numParties != DEFAULT.numParties) {
                result = 31 * result + Integer.hashCode(this.numParties);
            }

            if (this.$unknownFields != null) {
                for (int i = 0; i < this.$unknownFields.size(); i++) {
                    result = 31 * result + this.$unknownFields.get(i).hashCode();
                }
            }

            // spread the bits of the accumulated hash
            long hashCode = result;
            hashCode += hashCode << 30;
            hashCode ^= hashCode >>> 27;
            hashCode += hashCode << 16;
            hashCode ^= hashCode >>> 20;
            hashCode += hashCode << 5;
            hashCode ^= hashCode >>> 18;
            hashCode += hashCode << 10;
            hashCode ^= hashCode >>> 24;
            hashCode += hashCode << 30;
            // The cast keeps only the low 32 bits of the mixed long.
            this.$hashCode = (int) hashCode;
        }

        return this.$hashCode;
    }

    @Override
    public boolean equals(final Object that) {
        if (that == null || this.getClass() != that.getClass()) {
            return false;
        } else {
            HintsConstruction thatObj = (HintsConstruction) that;
            // Equal objects always compute equal hashes, so differing cached hashes are enough to
            // prove inequality without touching the fields.
            if (this.$hashCode != -1 && thatObj.$hashCode != -1 && this.$hashCode != thatObj.$hashCode) {
                return false;
            } else if (this.constructionId != thatObj.constructionId) {
                return false;
            } else if (this.sourceRosterHash == null && thatObj.sourceRosterHash != null) {
                return false;
            } else if (this.sourceRosterHash != null && !this.sourceRosterHash.equals(thatObj.sourceRosterHash)) {
                return false;
            } else if (this.targetRosterHash == null && thatObj.targetRosterHash != null) {
                return false;
            } else if (this.targetRosterHash != null && !this.targetRosterHash.equals(thatObj.targetRosterHash)) {
                return false;
            } else if (this.preprocessingState == null && thatObj.preprocessingState != null) {
                return false;
            } else if (this.preprocessingState != null && !this.preprocessingState.equals(thatObj.preprocessingState)) {
                return false;
            } else if (this.crsId != thatObj.crsId || this.numParties != thatObj.numParties) {
                return false;
            } else {
                // A null unknown-field list and an empty one count as equal. Otherwise both lists
                // must match element by element, in order.
                if (this.$unknownFields != null && !this.$unknownFields.isEmpty()) {
                    if (thatObj.$unknownFields == null || this.$unknownFields.size() != thatObj.$unknownFields.size()) {
                        return false;
                    }

                    if (!this.$unknownFields.equals(thatObj.$unknownFields)) {
                        return false;
                    }
                } else if (thatObj.$unknownFields != null && !thatObj.$unknownFields.isEmpty()) {
                    return false;
                }

                return true;
            }
        }
    }

    @NonNull
    @Override
    public String toString() {
        String $ufstr = null;
        if (this.$unknownFields != null && !this.$unknownFields.isEmpty()) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < this.$unknownFields.size(); i++) {
                if (i > 0) {
                    sb.append(", ");
                }
                this.$unknownFields.get(i).printToString(sb);
            }
            $ufstr = sb.toString();
        }

        return "HintsConstruction["
                + "constructionId="
                + this.constructionId
                + ", "
                + "sourceRosterHash="
                + this.sourceRosterHash
                + ", "
                + "targetRosterHash="
                + this.targetRosterHash
                + ", "
                + "preprocessingState="
                + this.preprocessingState
                + ", crsId="
                + this.crsId
                + ", numParties="
                + this.numParties
                + ($ufstr == null ? "" : ", "+$ufstr)
                + "]";
    }

    @Nullable
    public Timestamp gracePeriodEndTime() {
        return this.preprocessingState.kind() == HintsConstruction.PreprocessingStateOneOfType.GRACE_PERIOD_END_TIME
                ? (Timestamp) this.preprocessingState.value()
                : null;
    }
    public boolean hasGracePeriodEndTime() {
        return this.preprocessingState.kind() == HintsConstruction.PreprocessingStateOneOfType.GRACE_PERIOD_END_TIME;
    }
    /**
     * Falls back to defaultValue only when another kind is held. If the kind matches but its value
     * is null, this returns null.
     */
    public Timestamp gracePeriodEndTimeOrElse(@NonNull Timestamp defaultValue) {
        return this.hasGracePeriodEndTime() ? gracePeriodEndTime() : defaultValue;
    }
    @NonNull
    public Timestamp gracePeriodEndTimeOrThrow() {
        return Objects.requireNonNull(gracePeriodEndTime(), "Field gracePeriodEndTime is null");
    }

    @Nullable
    public Timestamp preprocessingStartTime() {
        return this.preprocessingState.kind() == HintsConstruction.PreprocessingStateOneOfType.PREPROCESSING_START_TIME
                ? (Timestamp) this.preprocessingState.value()
                : null;
    }
    public boolean hasPreprocessingStartTime() {
        return this.preprocessingState.kind() == HintsConstruction.PreprocessingStateOneOfType.PREPROCESSING_START_TIME;
    }
    public Timestamp preprocessingStartTimeOrElse(@NonNull Timestamp defaultValue) {
        return this.hasPreprocessingStartTime() ? preprocessingStartTime() : defaultValue;
    }
    @NonNull
    public Timestamp preprocessingStartTimeOrThrow() {
        return Objects.requireNonNull(preprocessingStartTime(), "Field preprocessingStartTime is null");
    }

    @Nullable
    public HintsScheme hintsScheme() {
        return this.preprocessingState.kind() == HintsConstruction.PreprocessingStateOneOfType.HINTS_SCHEME
                ? (HintsScheme) this.preprocessingState.value()
                : null;
    }
    public boolean hasHintsScheme() {
        return this.preprocessingState.kind() == HintsConstruction.PreprocessingStateOneOfType.HINTS_SCHEME;
    }
    public HintsScheme hintsSchemeOrElse(@NonNull HintsScheme defaultValue) {
        return this.hasHintsScheme() ? hintsScheme() : defaultValue;
    }
    @NonNull
    public HintsScheme hintsSchemeOrThrow() {
        return Objects.requireNonNull(hintsScheme(), "Field hintsScheme is null");
    }
    /**
     * Mutable staging area for a HintsConstruction. Each setter returns this for chaining, and
     * build() passes the current values to the checking constructor.
     */
    public static final class Builder {
        private long constructionId = 0L;

        @NonNull
        private Bytes sourceRosterHash = Bytes.EMPTY;

        @NonNull
        private Bytes targetRosterHash = Bytes.EMPTY;

        /**
         * Starts from the codec's unset constant, so a builder on which no oneof setter was called
         * still builds.
         */
        private OneOf<HintsConstruction.PreprocessingStateOneOfType> preprocessingState = HintsConstructionProtoCodec.PREPROCESSING_STATE_UNSET;

        private long crsId = 0L;

        private int numParties = 0;

        private final List<UnknownField> $unknownFields;

        public Builder() {
            this.$unknownFields = null;
        }

        /**
         * Unlike the HintsConstruction constructors, this does not reject a null
         * preprocessingState. That failure is deferred until build().
         */
        public Builder(long constructionId, Bytes sourceRosterHash, Bytes targetRosterHash, OneOf<PreprocessingStateOneOfType> preprocessingState, long crsId, int numParties) {
            this.$unknownFields = null;
            this.constructionId = constructionId;
            this.sourceRosterHash = sourceRosterHash != null ? sourceRosterHash : Bytes.EMPTY;
            this.targetRosterHash = targetRosterHash != null ? targetRosterHash : Bytes.EMPTY;
            this.preprocessingState = preprocessingState;
            this.crsId = crsId;
            this.numParties = numParties;
        }

        public Builder(long constructionId, Bytes sourceRosterHash, Bytes targetRosterHash, OneOf<PreprocessingStateOneOfType> preprocessingState, long crsId, int numParties, List<UnknownField> $unknownFields) {
            // The list is wrapped, not copied. build() passes it on, and the constructor wraps it
            // once more.
            this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
            this.constructionId = constructionId;
            this.sourceRosterHash = sourceRosterHash != null ? sourceRosterHash : Bytes.EMPTY;
            this.targetRosterHash = targetRosterHash != null ? targetRosterHash : Bytes.EMPTY;
            this.preprocessingState = preprocessingState;
            this.crsId = crsId;
            this.numParties = numParties;
        }

        @NonNull
        public HintsConstruction build() {
            return new HintsConstruction(this.constructionId, this.sourceRosterHash, this.targetRosterHash, this.preprocessingState, this.crsId, this.numParties, this.$unknownFields);
        }

        @NonNull
        public HintsConstruction.Builder constructionId(long constructionId) {
            this.constructionId = constructionId;
            return this;
        }

        @NonNull
        public HintsConstruction.Builder sourceRosterHash(@NonNull Bytes sourceRosterHash) {
            // Accepts null despite the @NonNull annotation and stores it as Bytes.EMPTY, matching
            // the constructor rule.
            this.sourceRosterHash = sourceRosterHash != null ? sourceRosterHash : Bytes.EMPTY;
            return this;
        }

        @NonNull
        public HintsConstruction.Builder targetRosterHash(@NonNull Bytes targetRosterHash) {
            this.targetRosterHash = targetRosterHash != null ? targetRosterHash : Bytes.EMPTY;
            return this;
        }

        @NonNull
        public HintsConstruction.Builder crsId(long crsId) {
            this.crsId = crsId;
            return this;
        }

        @NonNull
        public HintsConstruction.Builder numParties(int numParties) {
            this.numParties = numParties;
            return this;
        }

        /**
         * Returns void, so it cannot be chained like the other setters.
         */
        public void clearPreprocessingState() {
            this.preprocessingState = HintsConstructionProtoCodec.PREPROCESSING_STATE_UNSET;
        }
        /**
         * Each of the six oneof setters replaces whatever kind was held before, so only the last
         * one called takes effect.
         */
        public HintsConstruction.Builder gracePeriodEndTime(@Nullable Timestamp gracePeriodEndTime) {
            this.preprocessingState = new OneOf<>(PreprocessingStateOneOfType.GRACE_PERIOD_END_TIME, gracePeriodEndTime);
            return this;
        }
        public HintsConstruction.Builder gracePeriodEndTime(Timestamp.Builder builder) {
            // Calls build() on the given builder at this point and stores the result.
            this.preprocessingState = new OneOf<>(PreprocessingStateOneOfType.GRACE_PERIOD_END_TIME, builder.build());
            return this;
        }

        public HintsConstruction.Builder preprocessingStartTime(@Nullable Timestamp preprocessingStartTime) {
            this.preprocessingState = new OneOf<>(PreprocessingStateOneOfType.PREPROCESSING_START_TIME, preprocessingStartTime);
            return this;
        }
        public HintsConstruction.Builder preprocessingStartTime(Timestamp.Builder builder) {
            this.preprocessingState = new OneOf<>(PreprocessingStateOneOfType.PREPROCESSING_START_TIME, builder.build());
            return this;
        }

        public HintsConstruction.Builder hintsScheme(@Nullable HintsScheme hintsScheme) {
            this.preprocessingState = new OneOf<>(PreprocessingStateOneOfType.HINTS_SCHEME, hintsScheme);
            return this;
        }
        public HintsConstruction.Builder hintsScheme(HintsScheme.Builder builder) {
            this.preprocessingState = new OneOf<>(PreprocessingStateOneOfType.HINTS_SCHEME, builder.build());
            return this;
        }

        public long constructionId() {
            return this.constructionId;
        }
        @NonNull
        public Bytes sourceRosterHash() {
            return this.sourceRosterHash;
        }
        @NonNull
        public Bytes targetRosterHash() {
            return this.targetRosterHash;
        }
        public OneOf<HintsConstruction.PreprocessingStateOneOfType> preprocessingState() {
            return this.preprocessingState;
        }
    }
    /**
     * Lists the kinds the preprocessing oneof can hold, each with its proto field number and name.
     * UNSET uses -1, which no field carries.
     */
    public enum PreprocessingStateOneOfType implements EnumWithProtoMetadata {
        UNSET(-1, "UNSET"),
        GRACE_PERIOD_END_TIME(4, "grace_period_end_time"),
        PREPROCESSING_START_TIME(5, "preprocessing_start_time"),
        HINTS_SCHEME(6, "hints_scheme");

        private final int protoOrdinal;
        private final String protoName;

        PreprocessingStateOneOfType(final int protoOrdinal, String protoName) {
            this.protoOrdinal = protoOrdinal;
            this.protoName = protoName;
        }

        public int protoOrdinal() {
            return this.protoOrdinal;
        }

        public String protoName() {
            return this.protoName;
        }
        /**
         * Maps 4, 5 and 6 to their kinds. Any other number, including 0 and -1, gives UNSET.
         */
        public static HintsConstruction.PreprocessingStateOneOfType fromProtobufOrdinal(int protoOrdinal) {
            return switch(protoOrdinal) {
                case 4 -> GRACE_PERIOD_END_TIME;
                case 5 -> PREPROCESSING_START_TIME;
                case 6 -> HINTS_SCHEME;
                default -> UNSET;
            };
        }

        /**
         * Accepts either the proto name or the constant name. Anything else, including "UNSET",
         * throws IllegalArgumentException.
         */
        public static HintsConstruction.PreprocessingStateOneOfType fromString(String fieldName) {
            return switch(fieldName) {
                case "grace_period_end_time", "GRACE_PERIOD_END_TIME" -> GRACE_PERIOD_END_TIME;
                case "preprocessing_start_time", "PREPROCESSING_START_TIME" -> PREPROCESSING_START_TIME;
                case "hints_scheme", "HINTS_SCHEME" -> HINTS_SCHEME;
                default -> throw new IllegalArgumentException("Unknown token kyc status " + fieldName);
            };
        }

        /**
         * A null value goes through fromProtobufOrdinal(0) and so yields UNSET. Any object that is
         * not a kind also yields UNSET.
         */
        public static HintsConstruction.PreprocessingStateOneOfType fromObject(Object value) {
            if (value == null) return fromProtobufOrdinal(0);
            if (value instanceof HintsConstruction.PreprocessingStateOneOfType pbj) return pbj;
            return UNSET;
        }

        public static List<HintsConstruction.PreprocessingStateOneOfType> fromObjects(List<?> values) {
            // Each element goes through fromObject, so null elements become UNSET. The returned
            // list is unmodifiable.
            return values.stream().map(HintsConstruction.PreprocessingStateOneOfType::fromObject).toList();
        }

        /**
         * Integers pass through unchanged, so callers can mix kinds and raw numbers.
         */
        public static int toProtoOrdinal(Object value) {
            if (value instanceof HintsConstruction.PreprocessingStateOneOfType pbj) {
                return pbj.protoOrdinal();
            } else if (value instanceof Integer ii) {
                return ii;
            } else {
                throw new IllegalArgumentException("Neither PreprocessingStateOneOfType, nor Integer, but: " + value.getClass().getName());
            }
        }

        public static List<Integer> toProtoOrdinals(List<?> values) {
            // An element that is neither a kind nor an Integer makes the whole call throw.
            return values.stream().map(HintsConstruction.PreprocessingStateOneOfType::toProtoOrdinal).toList();
        }

        /**
         * Two kinds compare by declaration order, which here matches their proto numbers, and null
         * sorts first. Mixed pairs compare by number: UNSET against Integer 4 becomes
         * Integer.compare(-1, 4), which is negative.
         */
        public static int compare(Object o1, Object o2) {
            if (o1 instanceof HintsConstruction.PreprocessingStateOneOfType e1
                    && o2 instanceof HintsConstruction.PreprocessingStateOneOfType e2) {
                return e1.compareTo(e2);
            } else if (o1 == null && o2 == null) {
                return 0;
            } else if (o1 == null && o2 != null) {
                return -1;
            } else if (o1 != null && o2 == null) {
                return 1;
            } else {
                int i1;
                if (o1 instanceof HintsConstruction.PreprocessingStateOneOfType e1) {
                    i1 = e1.protoOrdinal();
                } else if (o1 instanceof Integer ii1) {
                    i1 = ii1;
                } else {
                    throw new IllegalArgumentException("o1 is neither PreprocessingStateOneOfType, nor Integer. It's: " + o1.getClass().getName());
                }

                int i2;
                if (o2 instanceof HintsConstruction.PreprocessingStateOneOfType e2) {
                    i2 = e2.protoOrdinal();
                } else if (o2 instanceof Integer ii2) {
                    i2 = ii2;
                } else {
                    throw new IllegalArgumentException("o2 is neither PreprocessingStateOneOfType, nor Integer. It's: " + o2.getClass().getName());
                }

                return Integer.compare(i1, i2);
            }
        }
    }
}
