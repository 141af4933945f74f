/*
 * Holds one fee entry for a service functionality: a name, a base fee, a list of extra-fee
 * references, two flags and an optional variable-rate block, plus any protobuf fields the schema
 * does not define. Instances come from the constructors or from Builder.build(), and copyBuilder()
 * turns an instance back into a Builder so a modified copy can be made. The name is kept as a raw
 * Object and converted through EvnoviaFunctionality each time it is read. hashCode() and
 * protobufSize() are each computed on first call and cached in instance fields, and equals() uses
 * the cached hashes to reject a mismatch early.
 */
package org.selvenix.hapi.support.fees;

import com.evnovia.hapi.node.base.EvnoviaFunctionality;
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

import org.selvenix.hapi.support.fees.codec.ServiceFeeDefinitionJsonCodec;
import org.selvenix.hapi.support.fees.codec.ServiceFeeDefinitionProtoCodec;
import org.selvenix.hapi.support.fees.schema.ServiceFeeDefinitionSchema;

/**
 * Every field is final, so the cached hash and size stay valid unless the caller mutates the
 * extras list or the unknown-field list it passed in, both of which are stored by reference.
 */
public final class ServiceFeeDefinition {
    /**
     * The codecs are assigned before DEFAULT, but building DEFAULT does not touch them, because
     * neither the constructor nor build() reads a codec.
     */
    public static final Codec<ServiceFeeDefinition> PROTOBUF = new ServiceFeeDefinitionProtoCodec();
    public static final JsonCodec<ServiceFeeDefinition> JSON = new ServiceFeeDefinitionJsonCodec();
    /**
     * Holds the Builder's starting values: the name for proto ordinal 0, a base fee of 0, an empty
     * extras list, both flags false and no highVolumeRates. hashCode() leaves out any field that
     * equals the value stored here.
     */
    public static final ServiceFeeDefinition DEFAULT = newBuilder().build();

    /**
     * Kept as Object rather than EvnoviaFunctionality so the Object-typed constructors can store it
     * as given. name() and nameProtoOrdinal() convert it through EvnoviaFunctionality on every
     * call.
     */
    private final Object name;
    private final long baseFee;
    @NonNull
    private final List<ExtraFeeReference> extras;
    private final boolean free;
    @Nullable
    private final VariableRateDefinition highVolumeRates;
    private final boolean nodeNetworkFeeExempt;
    /**
     * -1 marks "not yet computed". If a real hash happens to come out as -1, it is simply
     * recomputed on each call, and the returned value is the same.
     */
    private int $hashCode = -1;
    /**
     * Uses the same -1 sentinel as $hashCode. Any real encoded size is zero or more, so the
     * sentinel never collides with a computed value.
     */
    private int $protobufEncodedSize = -1;
    /**
     * Null when no unknown fields were given. Otherwise it is an unmodifiable view over the
     * caller's list, so the list cannot be changed through this object.
     */
    private final List<UnknownField> $unknownFields;

    /**
     * Keeps no unknown fields. A null extras argument becomes an empty list, so extras is never
     * null afterwards, while highVolumeRates may stay null.
     */
    public ServiceFeeDefinition(
            EvnoviaFunctionality name,
            long baseFee,
            List<ExtraFeeReference> extras,
            boolean free,
            VariableRateDefinition highVolumeRates,
            boolean nodeNetworkFeeExempt) {
        this.$unknownFields = null;
        this.name = name;
        this.baseFee = baseFee;
        this.extras = extras == null ? Collections.emptyList() : extras;
        this.free = free;
        this.highVolumeRates = highVolumeRates;
        this.nodeNetworkFeeExempt = nodeNetworkFeeExempt;
    }

    /**
     * Stores the name object exactly as given, with no check. Any conversion happens later, in
     * name() and nameProtoOrdinal().
     */
    public ServiceFeeDefinition(
            Object name,
            long baseFee,
            List<ExtraFeeReference> extras,
            boolean free,
            VariableRateDefinition highVolumeRates,
            boolean nodeNetworkFeeExempt) {
        this.$unknownFields = null;
        this.name = name;
        this.baseFee = baseFee;
        this.extras = extras == null ? Collections.emptyList() : extras;
        this.free = free;
        this.highVolumeRates = highVolumeRates;
        this.nodeNetworkFeeExempt = nodeNetworkFeeExempt;
    }

    /**
     * Same as the first constructor, but also keeps the unknown fields. A null list stays null,
     * and getUnknownFields() reports that as empty.
     */
    public ServiceFeeDefinition(
            EvnoviaFunctionality name,
            long baseFee,
            List<ExtraFeeReference> extras,
            boolean free,
            VariableRateDefinition highVolumeRates,
            boolean nodeNetworkFeeExempt,
            List<UnknownField> $unknownFields) {
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        this.name = name;
        this.baseFee = baseFee;
        this.extras = extras == null ? Collections.emptyList() : extras;
        this.free = free;
        this.highVolumeRates = highVolumeRates;
        this.nodeNetworkFeeExempt = nodeNetworkFeeExempt;
    }

    /**
     * This is the constructor that build() and copyBuilder() reach, because they pass the name as
     * an Object.
     */
    public ServiceFeeDefinition(
            Object name,
            long baseFee,
            List<ExtraFeeReference> extras,
            boolean free,
            VariableRateDefinition highVolumeRates,
            boolean nodeNetworkFeeExempt,
            List<UnknownField> $unknownFields) {
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        this.name = name;
        this.baseFee = baseFee;
        this.extras = extras == null ? Collections.emptyList() : extras;
        this.free = free;
        this.highVolumeRates = highVolumeRates;
        this.nodeNetworkFeeExempt = nodeNetworkFeeExempt;
    }

    /**
     * Nothing is cached here: EvnoviaFunctionality.fromObject runs on every call.
     */
    public EvnoviaFunctionality name() {
        return EvnoviaFunctionality.fromObject(this.name);
    }

    public int nameProtoOrdinal() {
        return EvnoviaFunctionality.toProtoOrdinal(this.name);
    }

    public long baseFee() {
        return this.baseFee;
    }

    public List<ExtraFeeReference> extras() {
        return this.extras;
    }

    public boolean free() {
        return this.free;
    }

    public VariableRateDefinition highVolumeRates() {
        return this.highVolumeRates;
    }

    public boolean nodeNetworkFeeExempt() {
        return this.nodeNetworkFeeExempt;
    }

    @NonNull
    public List<UnknownField> getUnknownFields() {
        // Callers always get a non-null list, so they need no null check.
        return this.$unknownFields == null ? Collections.EMPTY_LIST : this.$unknownFields;
    }

    /**
     * Computes, and caches, the number of bytes this object takes when written with {@link #PROTOBUF}.
     *
     * @return the number of bytes required to write this object
     */
    public int protobufSize() {
        // Sums the encoded size of each declared field using its schema descriptor. Then, for each
        // unknown field, it adds the size of its tag varint plus the length of its raw bytes.
        if (this.$protobufEncodedSize == -1) {
            int _size = 0;
            _size += ProtoWriterTools.sizeOfEnum(ServiceFeeDefinitionSchema.NAME, this.name);
            _size += ProtoWriterTools.sizeOfLong(ServiceFeeDefinitionSchema.BASE_FEE, this.baseFee, true);
            _size += ProtoWriterTools.sizeOfMessageList(ServiceFeeDefinitionSchema.EXTRAS, this.extras, ExtraFeeReference.PROTOBUF);
            _size += ProtoWriterTools.sizeOfBoolean(ServiceFeeDefinitionSchema.FREE, this.free, true);
            _size += ProtoWriterTools.sizeOfMessage(ServiceFeeDefinitionSchema.HIGH_VOLUME_RATES, this.highVolumeRates, VariableRateDefinition.PROTOBUF);
            _size += ProtoWriterTools.sizeOfBoolean(ServiceFeeDefinitionSchema.NODE_NETWORK_FEE_EXEMPT, this.nodeNetworkFeeExempt, true);
            if (this.$unknownFields != null) {
                for (int i = 0; i < this.$unknownFields.size(); i++) {
                    UnknownField uf = this.$unknownFields.get(i);
                    // The tag is the field number shifted left 3 bits, OR'd with the wire-type
                    // ordinal. For field 7 with ordinal 2 that is 58, which takes one varint byte.
                    // For field 16 with ordinal 0 it is 128, which takes two bytes.
                    _size += ProtoWriterTools.sizeOfVarInt32((uf.field() << 3)
                            | uf.wireType().ordinal());
                    // Math.toIntExact throws ArithmeticException if a byte length is outside the
                    // int range.
                    _size += Math.toIntExact(uf.bytes().length());
                }
            }
            // Cached from here on, so later changes to the referenced extras list are not
            // reflected in the size.
            this.$protobufEncodedSize = _size;
        }
        return this.$protobufEncodedSize;
    }

    @Override
    public int hashCode() {
        if (this.$hashCode == -1) {
            int result = 1;
            // A null name, or one equal to DEFAULT's name, adds nothing. A non-default name adds
            // its proto ordinal rather than its own hash.
            if (this.name != null && !this.name.equals(ServiceFeeDefinition.DEFAULT.name)) {
                result = 31 * result + Integer.hashCode(EnumWithProtoMetadata.protoOrdinal(this.name));
            }
            // Each scalar field is folded in only when it differs from DEFAULT. For example, a
            // baseFee of 0 leaves result unchanged.
            if (this.baseFee != ServiceFeeDefinition.DEFAULT.baseFee) {
                result = 31 * result + Long.hashCode(this.baseFee);
            }
            // Each element is folded in order, so reordering the extras changes the hash. A null
            // element still multiplies result by 31, and an empty list leaves result unchanged.
            List extrasList = this.extras;
            if (extrasList != null) {
                for (Object o : extrasList) {
                    if (o != null) {
                        result = 31 * result + o.hashCode();
                    } else {
                        result = 31 * result;
                    }
                }
            }
            if (this.free != ServiceFeeDefinition.DEFAULT.free) {
                result = 31 * result + Boolean.hashCode(this.free);
            }
            // Folded in only when highVolumeRates is non-null and not equal to DEFAULT's value.
            if (this.highVolumeRates != null && !this.highVolumeRates.equals(
                    ServiceFeeDefinition.DEFAULT.highVolumeRates)) {
                result = 31 * result + this.highVolumeRates.hashCode();
            }
            if (this.nodeNetworkFeeExempt != ServiceFeeDefinition.DEFAULT.nodeNetworkFeeExempt) {
                result = 31 * result + Boolean.hashCode(this.nodeNetworkFeeExempt);
            }
            // Unknown fields are folded in list order, each through its own hashCode().
            if (this.$unknownFields != null) {
                for (int i = 0; i < this.$unknownFields.size(); i++) {
                    result = 31 * result + this.$unknownFields.get(i).hashCode();
                }
            }
            // Spread the bits of the accumulated hash before caching it
            long hashCode = result;
            // The mixing runs in 64 bits, so a left shift can push bits above bit 31. The unsigned
            // right shifts that follow pull those bits back into the low 32 bits, which are the
            // bits the cast keeps.
            hashCode += hashCode << 30;
            hashCode ^= hashCode >>> 27;
            hashCode += hashCode << 16;
            hashCode ^= hashCode >>> 20;
            hashCode += hashCode << 5;
            hashCode ^= hashCode >>> 18;
            hashCode += hashCode << 10;
            hashCode ^= hashCode >>> 24;
            hashCode += hashCode << 30;
            // The narrowing cast keeps only the low 32 bits of the mixed value.
            this.$hashCode = (int) hashCode;
        }
        return this.$hashCode;
    }

    @Override
    public boolean equals(Object that) {
        // The class is final, so comparing classes accepts exactly the non-null
        // ServiceFeeDefinition instances.
        if (that == null || this.getClass() != that.getClass()) {
            return false;
        }
        final ServiceFeeDefinition thatObj = (ServiceFeeDefinition) that;
        // This shortcut applies only when both hashes are already cached. Objects whose cached
        // hashes differ cannot be equal, so the field comparison is skipped.
        if (this.$hashCode != -1 && thatObj.$hashCode != -1 && this.$hashCode != thatObj.$hashCode) {
            return false;
        }
        // Compares the stored name objects with Object.equals, not the values returned by name().
        if (this.name == null && thatObj.name != null) {
            return false;
        } else if (this.name != null && !this.name.equals(thatObj.name)) {
            return false;
        }
        if (this.baseFee != thatObj.baseFee) {
            return false;
        }
        // After construction, extras is never null, so in practice this is an order-sensitive
        // List.equals.
        if (this.extras == null && thatObj.extras != null) {
            return false;
        } else if (this.extras != null && !this.extras.equals(thatObj.extras)) {
            return false;
        }
        if (this.free != thatObj.free) {
            return false;
        }
        if (this.highVolumeRates == null && thatObj.highVolumeRates != null) {
            return false;
        } else if (this.highVolumeRates != null && !this.highVolumeRates.equals(thatObj.highVolumeRates)) {
            return false;
        }
        if (this.nodeNetworkFeeExempt != thatObj.nodeNetworkFeeExempt) {
            return false;
        }
        // A null list and an empty list of unknown fields count as equal. When this side has
        // entries, a size mismatch returns false before the list comparison.
        if (this.$unknownFields == null || this.$unknownFields.isEmpty()){
            return thatObj.$unknownFields == null || thatObj.$unknownFields.isEmpty();
        } else if (thatObj.$unknownFields == null) {
            return false;
        } else if (this.$unknownFields.size() != thatObj.$unknownFields.size()) {
            return false;
        }
        return this.$unknownFields.equals(thatObj.$unknownFields);
    }

    @Override
    public String toString() {
        String ufStr = null;
        // Unknown fields are appended only when there is at least one. Each prints itself into the
        // shared builder, with ", " between entries.
        if (this.$unknownFields != null && !this.$unknownFields.isEmpty()) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < this.$unknownFields.size(); i++) {
                if (i > 0) sb.append(", ");
                this.$unknownFields.get(i).printToString(sb);
            }
            ufStr = sb.toString();
        }
        return "ServiceFeeDefinition"
            + "[name=" + this.name
            + ", baseFee=" + this.baseFee
            + ", extras=" + this.extras
            + ", free=" + this.free
            + ", highVolumeRates=" + this.highVolumeRates
            + ", nodeNetworkFeeExempt=" + this.nodeNetworkFeeExempt
            + (ufStr == null ? "" : ", " + ufStr)
            + ']';
    }

    /**
     * Returns true if {@code highVolumeRates} has a value.
     *
     * @return true if {@code highVolumeRates} has a value
     */
    public boolean hasHighVolumeRates() {
        return this.highVolumeRates != null;
    }

    /**
     * Getter for {@code highVolumeRates}, if set, or else the given default value.
     * @param defaultValue the value to return if this does not have a value
     * @return the value of {@code highVolumeRates}, or else {@code defaultValue}
     *         if {@code highVolumeRates} is not set
     */
    public VariableRateDefinition highVolumeRatesOrElse(@NonNull VariableRateDefinition defaultValue) {
        return this.hasHighVolumeRates() ? this.highVolumeRates : defaultValue;
    }

    /**
     * Getter for {@code highVolumeRates}, or else throw.
     * @return guaranteed non-{@code null} value of {@code highVolumeRates}
     * @throws NullPointerException if {@code highVolumeRates} is {@code null}
     */
    @NonNull
    public VariableRateDefinition highVolumeRatesOrThrow() {
        return Objects.requireNonNull(this.highVolumeRates, "Field highVolumeRates is null");
    }

    /**
     * Executes the given Consumer if {@code highVolumeRates} has a value.
     * @param ifPresent the Consumer to execute
     */
    public void ifHighVolumeRates(@NonNull Consumer<VariableRateDefinition> ifPresent) {
        if (this.hasHighVolumeRates()) {
            ifPresent.accept(this.highVolumeRates);
        }
    }

    /**
     * Passes the raw name object and the unknown fields, so both carry over into the copy. The
     * extras list is shared by reference, not copied.
     */
    public Builder copyBuilder() {
        return new Builder(
                name,
                baseFee,
                extras,
                free,
                highVolumeRates,
                nodeNetworkFeeExempt,
                $unknownFields
        );
    }

    /**
     * Starts from the same values DEFAULT holds and has no unknown fields.
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        /**
         * Resolved once per Builder from proto ordinal 0, so a builder whose name is never set
         * produces DEFAULT's name.
         */
        private Object name = EvnoviaFunctionality.fromProtobufOrdinal(0);
        private long baseFee = 0L;
        @NonNull
        private List<ExtraFeeReference> extras = Collections.emptyList();
        private boolean free = false;
        @Nullable
        private VariableRateDefinition highVolumeRates = null;
        private boolean nodeNetworkFeeExempt = false;
        /**
         * Final, and there is no setter for it. Unknown fields can enter a Builder only through
         * the constructors that take them, for example via copyBuilder().
         */
        private final List<UnknownField> $unknownFields;

        public Builder() {
            this.$unknownFields = null;
        }

        @SuppressWarnings("ImmutableEnumChecker")
        public Builder(
                EvnoviaFunctionality name,
                long baseFee,
                List<ExtraFeeReference> extras,
                boolean free,
                VariableRateDefinition highVolumeRates,
                boolean nodeNetworkFeeExempt) {
            this.$unknownFields = null;
            this.name = name;
            this.baseFee = baseFee;
            this.extras = extras == null ? Collections.emptyList() : extras;
            this.free = free;
            this.highVolumeRates = highVolumeRates;
            this.nodeNetworkFeeExempt = nodeNetworkFeeExempt;
        }

        @SuppressWarnings("ImmutableEnumChecker")
        public Builder(
                Object name,
                long baseFee,
                List<ExtraFeeReference> extras,
                boolean free,
                VariableRateDefinition highVolumeRates,
                boolean nodeNetworkFeeExempt) {
            this.$unknownFields = null;
            this.name = name;
            this.baseFee = baseFee;
            this.extras = extras == null ? Collections.emptyList() : extras;
            this.free = free;
            this.highVolumeRates = highVolumeRates;
            this.nodeNetworkFeeExempt = nodeNetworkFeeExempt;
        }

        @SuppressWarnings("ImmutableEnumChecker")
        public Builder(
                EvnoviaFunctionality name,
                long baseFee,
                List<ExtraFeeReference> extras,
                boolean free,
                VariableRateDefinition highVolumeRates,
                boolean nodeNetworkFeeExempt,
                List<UnknownField> $unknownFields) {
            this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
            this.name = name;
            this.baseFee = baseFee;
            this.extras = extras == null ? Collections.emptyList() : extras;
            this.free = free;
            this.highVolumeRates = highVolumeRates;
            this.nodeNetworkFeeExempt = nodeNetworkFeeExempt;
        }

        public Builder(
                Object name,
                long baseFee,
                List<ExtraFeeReference> extras,
                boolean free,
                VariableRateDefinition highVolumeRates,
                boolean nodeNetworkFeeExempt,
                List<UnknownField> $unknownFields) {
            this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
            this.name = name;
            this.baseFee = baseFee;
            this.extras = extras == null ? Collections.emptyList() : extras;
            this.free = free;
            this.highVolumeRates = highVolumeRates;
            this.nodeNetworkFeeExempt = nodeNetworkFeeExempt;
        }

        /**
         * build() may be called more than once. Every result shares this Builder's current extras
         * list and unknown-field list.
         */
        @SuppressWarnings("unchecked")
        public ServiceFeeDefinition build() {
            return new ServiceFeeDefinition(
                    this.name,
                    this.baseFee,
                    this.extras,
                    this.free,
                    this.highVolumeRates,
                    this.nodeNetworkFeeExempt,
                    this.$unknownFields
            );
        }

        /**
         * Only accepts the enum type. A null value is stored as given, and hashCode() later skips
         * a null name.
         */
        public Builder name(EvnoviaFunctionality value) {
            this.name = value;
            return this;
        }

        public Builder baseFee(long value) {
            this.baseFee = value;
            return this;
        }

        public Builder extras(@NonNull List<ExtraFeeReference> value) {
            this.extras = value != null ? value : Collections.emptyList();
            return this;
        }

        /**
         * A null array gives an empty list. Otherwise List.of copies the array into an
         * unmodifiable list and throws NullPointerException on any null element. For example,
         * passing a single (ExtraFeeReference) null creates a one-element array holding null,
         * which throws.
         */
        public Builder extras(ExtraFeeReference... value) {
            this.extras = (value == null)
                    ? Collections.emptyList()
                    : List.of(value);
            return this;
        }

        public Builder free(boolean value) {
            this.free = value;
            return this;
        }

        /**
         * A null value clears the field, so hasHighVolumeRates() returns false on the instance
         * that is built.
         */
        public Builder highVolumeRates(@Nullable VariableRateDefinition value) {
            this.highVolumeRates = value;
            return this;
        }

        /**
         * The nested builder is built immediately, so later changes to it do not reach this
         * Builder. A null builder throws NullPointerException.
         */
        public Builder highVolumeRates(VariableRateDefinition.Builder builder) {
            this.highVolumeRates = builder.build();
            return this;
        }

        public Builder nodeNetworkFeeExempt(boolean value) {
            this.nodeNetworkFeeExempt = value;
            return this;
        }

        /**
         * Like the instance getter, this converts the stored object on each call, including a name
         * set through the Object-typed constructors.
         */
        public EvnoviaFunctionality name() {
            return EvnoviaFunctionality.fromObject(this.name);
        }

        /**
         * Converts the stored object on each call, so it reflects whatever name was last set.
         */
        public int nameProtoOrdinal() {
            return EvnoviaFunctionality.toProtoOrdinal(this.name);
        }

        public long baseFee() {
            return this.baseFee;
        }

        public List<ExtraFeeReference> extras() {
            return this.extras;
        }

        public boolean free() {
            return this.free;
        }

        public VariableRateDefinition highVolumeRates() {
            return this.highVolumeRates;
        }

        public boolean nodeNetworkFeeExempt() {
            return this.nodeNetworkFeeExempt;
        }
    }
}
