package org.selvenix.hapi.support.fees;

import com.evnovia.hapi.node.base.EvnoviaFunctionality;
import com.evnovia.pbj.runtime.Codec;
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
 * Defines service-level fee definitions for a specific EvnoviaFunctionality
 * (service entrypoint). Contains the base fee, applicable extras, and
 * whether the service is free.
 */
public final class ServiceFeeDefinition {

    /** Protobuf codec for reading and writing ServiceFeeDefinition messages */
    public static final Codec<ServiceFeeDefinition> PROTOBUF = new ServiceFeeDefinitionProtoCodec();

    /** JSON codec for reading and writing ServiceFeeDefinition messages in JSON format */
    public static final JsonCodec<ServiceFeeDefinition> JSON = new ServiceFeeDefinitionJsonCodec();

    /** Default instance with all default/zero values */
    public static final ServiceFeeDefinition DEFAULT = newBuilder().build();

    /** The EvnoviaFunctionality this fee applies to */
    private final EvnoviaFunctionality name;
    /** Fixed base fee for this service */
    private final long baseFee;
    /** Extra fees that can be charged with this service */
    @NonNull
    private final List<ExtraFeeReference> extras;
    /** If true, this service is free */
    private final boolean free;
    /** High-volume pricing rates */
    @Nullable
    private final VariableRateDefinition highVolumeRates;

    /** Cached hash code, -1 until computed */
    private int $hashCode = -1;
    /** Cached protobuf encoded size, -1 until computed */
    private int $protobufEncodedSize = -1;
    /**
     * Unknown fields kept from a protobuf parse. Null when there are none, and only the
     * six-argument constructor ever sets a non-null value.
     */
    private final List<UnknownField> $unknownFields;

    /**
     * Builds a message with no unknown fields. A null extras list becomes an empty list; a
     * non-null list is stored as given, without copying.
     */
    public ServiceFeeDefinition(EvnoviaFunctionality name, long baseFee, List<ExtraFeeReference> extras, boolean free,
            VariableRateDefinition highVolumeRates) {
        $unknownFields = null;
        this.name = name;
        this.baseFee = baseFee;
        this.extras = extras == null ? Collections.emptyList() : extras;
        this.free = free;
        this.highVolumeRates = highVolumeRates;
    }

    public ServiceFeeDefinition(EvnoviaFunctionality name, long baseFee, List<ExtraFeeReference> extras, boolean free,
            VariableRateDefinition highVolumeRates, List<UnknownField> $unknownFields) {
        // The unknown-field list is wrapped in an unmodifiable view. Later changes to the caller's
        // list still show through the view.
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        this.name = name;
        this.baseFee = baseFee;
        this.extras = extras == null ? Collections.emptyList() : extras;
        this.free = free;
        this.highVolumeRates = highVolumeRates;
    }

    public EvnoviaFunctionality name() {
        return name;
    }

    public long baseFee() {
        return baseFee;
    }

    public List<ExtraFeeReference> extras() {
        return extras;
    }

    public boolean free() {
        return free;
    }

    public VariableRateDefinition highVolumeRates() {
        return highVolumeRates;
    }

    /**
     * Returns the unknown fields retained while parsing, or an empty list if there are none.
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        return $unknownFields == null ? Collections.EMPTY_LIST : $unknownFields;
    }

    /**
     * Returns the size of this message in protobuf encoding, computed once and cached.
     */
    public int protobufSize() {
        // -1 means "not computed"; a real encoded size is never negative. Since the fields are
        // final, the size is computed once and reused.
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            _size += ProtoWriterTools.sizeOfEnum(ServiceFeeDefinitionSchema.NAME, name);
            _size += ProtoWriterTools.sizeOfLong(ServiceFeeDefinitionSchema.BASE_FEE, baseFee, true);
            _size += ProtoWriterTools.sizeOfMessageList(ServiceFeeDefinitionSchema.EXTRAS, extras,
                    ExtraFeeReference.PROTOBUF);
            _size += ProtoWriterTools.sizeOfBoolean(ServiceFeeDefinitionSchema.FREE, free, true);
            _size += ProtoWriterTools.sizeOfMessage(ServiceFeeDefinitionSchema.HIGH_VOLUME_RATES, highVolumeRates,
                    VariableRateDefinition.PROTOBUF);
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    UnknownField uf = $unknownFields.get(i);
                    // Each unknown field costs its tag varint plus its raw bytes. The tag is the
                    // field number shifted left 3 bits, ORed with the wire type; field 7 with wire
                    // type 2 gives 58, which fits in one varint byte.
                    _size += ProtoWriterTools.sizeOfVarInt32(uf.field() << 3 | uf.wireType().ordinal());
                    // toIntExact throws ArithmeticException if a field's byte length does not fit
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
        // -1 marks an uncomputed hash. A mixed result that happens to be -1 is therefore
        // recomputed on every call, but it stays correct.
        if ($hashCode == -1) {
            int result = 1;
            // A field equal to its DEFAULT value adds nothing to the hash. The enum is hashed by
            // its proto ordinal, not its identity hash, so the value is the same across runs.
            if (name != null && !name.equals(DEFAULT.name)) {
                result = 31 * result + Integer.hashCode(name.protoOrdinal());
            }
            if (baseFee != DEFAULT.baseFee) {
                result = 31 * result + Long.hashCode(baseFee);
            }
            // Every extra contributes in list order, so reordering the extras changes the hash. A
            // null element contributes 0.
            List list$extras = extras;
            if (list$extras != null) {
                for (Object o : list$extras) {
                    if (o != null) {
                        result = 31 * result + o.hashCode();
                        continue;
                    }
                    result = 31 * result;
                }
            }
            if (free != DEFAULT.free) {
                result = 31 * result + Boolean.hashCode(free);
            }
            if (highVolumeRates != null && !highVolumeRates.equals(DEFAULT.highVolumeRates)) {
                result = 31 * result + highVolumeRates.hashCode();
            }
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    result = 31 * result + $unknownFields.get(i).hashCode();
                }
            }
            // spread the bits of the combined hash
            long hashCode = result;
            // Mixes the combined value so that nearby inputs spread across all bits. The final
            // cast keeps only the low 32 bits.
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
    public boolean equals(Object that) {
        if (that != null && getClass() == that.getClass()) {
            ServiceFeeDefinition thatObj = (ServiceFeeDefinition) that;
            // Quick reject, used only when both hashes are already cached. Equal hashes still go
            // on to the full field comparison.
            if ($hashCode != -1 && thatObj.$hashCode != -1 && $hashCode != thatObj.$hashCode) {
                return false;
            }
            if (name == null && thatObj.name != null) {
                return false;
            }
            if (name != null && !name.equals(thatObj.name)) {
                return false;
            }
            if (baseFee != thatObj.baseFee) {
                return false;
            }
            if (extras == null && thatObj.extras != null) {
                return false;
            }
            if (extras != null && !extras.equals(thatObj.extras)) {
                return false;
            }
            if (free != thatObj.free) {
                return false;
            }
            if (highVolumeRates == null && thatObj.highVolumeRates != null) {
                return false;
            }
            if (highVolumeRates != null && !highVolumeRates.equals(thatObj.highVolumeRates)) {
                return false;
            }
            // A null unknown-field list and an empty one count as equal. The size check rejects
            // cheaply before the element-by-element comparison.
            if ($unknownFields != null && !$unknownFields.isEmpty()) {
                if (thatObj.$unknownFields == null || $unknownFields.size() != thatObj.$unknownFields.size()) {
                    return false;
                }
                if (!$unknownFields.equals(thatObj.$unknownFields)) {
                    return false;
                }
            } else if (thatObj.$unknownFields != null && !thatObj.$unknownFields.isEmpty()) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public String toString() {
        String $ufstr = null;
        // Unknown fields are printed only when present, so a message without them prints just the
        // five named fields.
        if ($unknownFields != null && !$unknownFields.isEmpty()) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < $unknownFields.size(); i++) {
                if (i > 0) {
                    sb.append(", ");
                }
                $unknownFields.get(i).printToString(sb);
            }
            $ufstr = sb.toString();
        }
        return "ServiceFeeDefinition[name=" + name + ", baseFee=" + baseFee + ", extras=" + extras + ", free=" + free
                + ", highVolumeRates=" + highVolumeRates + ($ufstr == null ? "" : ", " + $ufstr) + "]";
    }

    public boolean hasHighVolumeRates() {
        return highVolumeRates != null;
    }

    /**
     * Returns defaultValue whenever highVolumeRates is absent. defaultValue itself is not checked
     * for null.
     */
    public VariableRateDefinition highVolumeRatesOrElse(@NonNull VariableRateDefinition defaultValue) {
        return hasHighVolumeRates() ? highVolumeRates : defaultValue;
    }

    @NonNull
    public VariableRateDefinition highVolumeRatesOrThrow() {
        // Throws NullPointerException with this message when highVolumeRates is absent.
        return Objects.requireNonNull(highVolumeRates, "Field highVolumeRates is null");
    }

    public void ifHighVolumeRates(@NonNull Consumer<VariableRateDefinition> ifPresent) {
        if (hasHighVolumeRates()) {
            ifPresent.accept(highVolumeRates);
        }
    }

    /**
     * Returns a new {@link Builder} initialized with the values of this message.
     * @return a builder instance with the same values as this message
     */
    public Builder copyBuilder() {
        // The builder receives this message's unknown fields, and build() passes them on to the
        // message it creates.
        return new Builder(name, baseFee, extras, free, highVolumeRates, $unknownFields);
    }

    /**
     * Returns a new {@link Builder} instance for creating new messages.
     * @return a new builder instance
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * A builder class for creating instances of {@link ServiceFeeDefinition}.
     * Provides a fluent API with getter/setter methods for each property.
     * All properties are optional and have default values.
     * The builder can be reused to build multiple objects.
     */
    public static final class Builder {
        /**
         * Defaults match what both codecs use when a field is absent: the enum value with protobuf
         * ordinal 0, zero, an empty list, false and null.
         */
        private EvnoviaFunctionality name = EvnoviaFunctionality.fromProtobufOrdinal(0);
        private long baseFee = 0L;
        @NonNull
        private List<ExtraFeeReference> extras = Collections.emptyList();
        private boolean free = false;
        @Nullable
        private VariableRateDefinition highVolumeRates = null;
        private final List<UnknownField> $unknownFields;

        public Builder() {
            $unknownFields = null;
        }

        public Builder(EvnoviaFunctionality name, long baseFee, List<ExtraFeeReference> extras, boolean free,
                VariableRateDefinition highVolumeRates) {
            $unknownFields = null;
            this.name = name;
            this.baseFee = baseFee;
            this.extras = extras == null ? Collections.emptyList() : extras;
            this.free = free;
            this.highVolumeRates = highVolumeRates;
        }

        public Builder(EvnoviaFunctionality name, long baseFee, List<ExtraFeeReference> extras, boolean free,
                VariableRateDefinition highVolumeRates, List<UnknownField> $unknownFields) {
            this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
            this.name = name;
            this.baseFee = baseFee;
            this.extras = extras == null ? Collections.emptyList() : extras;
            this.free = free;
            this.highVolumeRates = highVolumeRates;
        }

        /** Sets the value of the {@link #name} property */
        public Builder name(EvnoviaFunctionality value) {
            this.name = value;
            return this;
        }

        /** @return the value of the {@link #name} property */
        public EvnoviaFunctionality name() {
            return name;
        }

        /** Sets the value of the {@link #baseFee} property */
        public Builder baseFee(long value) {
            this.baseFee = value;
            return this;
        }

        /** @return the value of the {@link #baseFee} property */
        public long baseFee() {
            return baseFee;
        }

        /** Sets the value of the {@link #extras} property */
        public Builder extras(@NonNull List<ExtraFeeReference> value) {
            // A null list becomes an empty list despite the @NonNull annotation. A non-null list
            // is stored as given.
            this.extras = value != null ? value : Collections.emptyList();
            return this;
        }

        /** Sets the value of the {@link #extras} property using varargs */
        public Builder extras(ExtraFeeReference... values) {
            // List.of copies the array into an immutable list and throws NullPointerException on
            // any null element. A null array becomes an empty list.
            this.extras = values == null ? Collections.emptyList() : List.of(values);
            return this;
        }

        /** @return the value of the {@link #extras} property */
        public List<ExtraFeeReference> extras() {
            return extras;
        }

        /** Sets the value of the {@link #free} property */
        public Builder free(boolean value) {
            this.free = value;
            return this;
        }

        /** @return the value of the {@link #free} property */
        public boolean free() {
            return free;
        }

        /** Sets the value of the {@link #highVolumeRates} property */
        public Builder highVolumeRates(@Nullable VariableRateDefinition value) {
            this.highVolumeRates = value;
            return this;
        }

        /** Sets the value of the {@link #highVolumeRates} property using a builder */
        public Builder highVolumeRates(VariableRateDefinition.Builder value) {
            // Builds the nested message immediately. Later changes to that builder do not affect
            // this one.
            this.highVolumeRates = value.build();
            return this;
        }

        /** @return the value of the {@link #highVolumeRates} property */
        public VariableRateDefinition highVolumeRates() {
            return highVolumeRates;
        }

        /**
         * Builds a new {@link ServiceFeeDefinition} message instance
         * from the properties set on this builder.
         */
        public ServiceFeeDefinition build() {
            // Unknown fields held by this builder are passed to the message.
            return new ServiceFeeDefinition(name, baseFee, extras, free, highVolumeRates, $unknownFields);
        }
    }
}
