package com.evnovia.hapi.node.state.clpr;

import com.evnovia.hapi.node.state.clpr.codec.ClprSeiLedgerConfigurationPayloadJsonCodec;
import com.evnovia.hapi.node.state.clpr.codec.ClprSeiLedgerConfigurationPayloadProtoCodec;
import com.evnovia.hapi.node.state.clpr.schema.ClprSeiLedgerConfigurationPayloadSchema;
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

/**
 * Payload carrying a Sei ledger configuration together with an optional initial Sei validator set
 * and the height of that validator set.
 *
 * @param initialValidatorSet
 * 		the initial Sei validator set
 * @param initialValidatorSetHeight
 * 		the height corresponding to the {@link #initialValidatorSet}
 * @param ledgerConfiguration
 * 		the ClprLedgerConfiguration representing the initial configuration of the ledger
 */
@SuppressWarnings({"preview", "JavaDoc"})
public final class  ClprSeiLedgerConfigurationPayload {
    /**
     * Protobuf codec.
     */
    public static final Codec<ClprSeiLedgerConfigurationPayload> PROTOBUF = new ClprSeiLedgerConfigurationPayloadProtoCodec();

    /**
     * JSON codec.
     */
    public static final JsonCodec<ClprSeiLedgerConfigurationPayload> JSON = new ClprSeiLedgerConfigurationPayloadJsonCodec();

    /**
     * A "default" or "empty" instance of ClprSeiLedgerConfigurationPayload,
     * a protobuf message. All fields are set to their default values.
     * All fields are unset. Getting any field will return the default value.
     */
    public static final ClprSeiLedgerConfigurationPayload DEFAULT = newBuilder().build();

    /**
     * the initial Sei validator set
     */
    @Nullable
    private final SeiValidatorSet initialValidatorSet;
    /**
     * the height of the initial validator set.
     */
    private final long initialValidatorSetHeight;

    /**
     * the ClprLedgerConfiguration representing the initial configuration of the ledger
     */
    @Nullable
    private final ClprLedgerConfiguration ledgerConfiguration;

    // Cached hash, with -1 meaning "not yet computed". All fields are final, so a value computed
    // once stays valid for the life of the object.
    private int $hashCode = -1;
    // Cached encoded size, -1 until protobufSize() first runs. It works like the hash cache.
    private int $protobufEncodedSize = -1;
    // getUnknownFields, equals and hashCode all treat a null list and an empty list the same way.
    private final List<UnknownField> $unknownFields;

    // Message fields are stored as given, so null stays null and means "unset". This constructor
    // keeps no unknown fields.
    public ClprSeiLedgerConfigurationPayload(SeiValidatorSet initialValidatorSet, long initialValidatorSetHeight, ClprLedgerConfiguration ledgerConfiguration) {
        $unknownFields = null;
        this.initialValidatorSet = initialValidatorSet;
        this.initialValidatorSetHeight = initialValidatorSetHeight;
        this.ledgerConfiguration = ledgerConfiguration;
    }

    public ClprSeiLedgerConfigurationPayload(SeiValidatorSet initialValidatorSet, long initialValidatorSetHeight, ClprLedgerConfiguration ledgerConfiguration, List<UnknownField> $unknownFields) {
        // The list is wrapped as a read-only view rather than copied, so later changes to the
        // caller's list still show through here.
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        this.initialValidatorSet = initialValidatorSet;
        this.initialValidatorSetHeight = initialValidatorSetHeight;
        this.ledgerConfiguration = ledgerConfiguration;
    }

    /**
     * the initial Sei validator set
     *
     * @return the value, or <tt>null</tt> if unset
     */
    public SeiValidatorSet initialValidatorSet() {
        return initialValidatorSet;
    }

    /**
     * the height of the initial validator set.
     */
    public long initialValidatorSetHeight() {
        return initialValidatorSetHeight;
    }

    /**
     * the ClprLedgerConfiguration representing the initial configuration of the ledger
     *
     * @return the value, or <tt>null</tt> if unset
     */
    public ClprLedgerConfiguration ledgerConfiguration() {
        return ledgerConfiguration;
    }
    

    /**
     * Get the set of all unknown fields.
     *
     * {@link UnknownField Unknown fields} are fields which were parsed from the byte-stream payload,
     * but the field ordinal for that field was not defined in the <b>current version</b> of the schema
     * for the parsed message. This can occur under one of several conditions:
     * <ul>
     *     <li>The message type was evolved, a new field added, and a new implementation of that message
     *     type was used to generate the byte stream payload that was <b>read</b> by a different
     *     implementation using the earlier version of the message type.</li>
     *     <li>Bad input data</li>
     * </ul>
     *
     * @return An ordered set of all fields not know to the schema for this object
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        // Callers always get a list, never null, even when no unknown fields were parsed.
        return $unknownFields == null
            ? Collections.emptyList()
            : $unknownFields;
    }

    /**
     * Computes the protobuf encoded size of this object, caching it after the first call.
     * @return the number of bytes required for encoding
     */
    public int protobufSize() {
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            _size += ProtoWriterTools.sizeOfMessage(ClprSeiLedgerConfigurationPayloadSchema.INITIAL_VALIDATOR_SET, initialValidatorSet, SeiValidatorSet.PROTOBUF);
            _size += ProtoWriterTools.sizeOfLong(ClprSeiLedgerConfigurationPayloadSchema.INITIAL_VALIDATOR_SET_HEIGHT, initialValidatorSetHeight, true);
            _size += ProtoWriterTools.sizeOfMessage(ClprSeiLedgerConfigurationPayloadSchema.LEDGER_CONFIGURATION, ledgerConfiguration, ClprLedgerConfiguration.PROTOBUF);

            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    UnknownField uf = $unknownFields.get(i);
                    // Each unknown field adds its tag plus its stored bytes. The tag puts the
                    // field number above three bits of wire type: field 4 with wire-type ordinal 2
                    // gives (4 << 3) | 2 = 34, which fits in one varint byte.
                    _size += ProtoWriterTools.sizeOfVarInt32((uf.field() << 3) | uf.wireType().ordinal());
                    // If a stored length is outside the int range, this throws ArithmeticException
                    // instead of wrapping around.
                    _size += Math.toIntExact(uf.bytes().length());
                }
            }
            // The size is cached only after the full sum, so a throw above leaves the cache at -1.
            $protobufEncodedSize = _size;
        }
        return $protobufEncodedSize;
    }

    @Override
    public int hashCode() {
        if ($hashCode == -1) {
            int result = 1;
            // Only values that differ from DEFAULT are mixed in. A height of 0 adds nothing, and
            // neither do unset message fields.
            if(initialValidatorSet != null && !initialValidatorSet.equals(DEFAULT.initialValidatorSet)) result = 31 * result + initialValidatorSet.hashCode();
            if(initialValidatorSetHeight != DEFAULT.initialValidatorSetHeight) result = 31 * result + Long.hashCode(initialValidatorSetHeight);
            if(ledgerConfiguration != null && !ledgerConfiguration.equals(DEFAULT.ledgerConfiguration)) result = 31 * result + ledgerConfiguration.hashCode();
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    result = 31 * result + $unknownFields.get(i).hashCode();
                }
            }
            // Shifts, adds and xors spread the 31-based result across all 64 bits, so nearby
            // inputs end up far apart. The cast keeps the low 32 bits.
            long hashCode = result;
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

    @Override
    @SuppressWarnings({"SimplifiableIfStatement"})
    public boolean equals(Object that) {
        if (that == null || this.getClass() != that.getClass()) return false;
        ClprSeiLedgerConfigurationPayload thatObj = (ClprSeiLedgerConfigurationPayload) that;
        // If both hashes are already cached and they differ, the objects cannot be equal, so no
        // fields are compared. Equal or uncached hashes go on to the full comparison.
        if ($hashCode != -1 && thatObj.$hashCode != -1 && $hashCode != thatObj.$hashCode) return false;

        // A null field here and a set field there count as unequal. The reverse case is caught on
        // the next line, because equals returns false for a null argument.
        if (this.initialValidatorSet == null && thatObj.initialValidatorSet != null) return false;
        if (this.initialValidatorSet != null && !this.initialValidatorSet.equals(thatObj.initialValidatorSet)) return false;
        if (this.initialValidatorSetHeight != thatObj.initialValidatorSetHeight) return false;
        if (this.ledgerConfiguration == null && thatObj.ledgerConfiguration != null) return false;
        if (this.ledgerConfiguration != null && !this.ledgerConfiguration.equals(thatObj.ledgerConfiguration)) return false;
        // A null list and an empty list compare equal, which matches hashCode, where neither adds
        // anything.
        if (this.$unknownFields == null || this.$unknownFields.isEmpty()) {
            if (thatObj.$unknownFields != null && !thatObj.$unknownFields.isEmpty()) return false;
        } else {
            // Comparing sizes gives a quick exit before the lists are compared element by element.
            if (thatObj.$unknownFields == null || this.$unknownFields.size() != thatObj.$unknownFields.size()) return false;
            if (!this.$unknownFields.equals(thatObj.$unknownFields)) return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // Unknown fields are printed only when present. Without them, the output ends right after
        // ledgerConfiguration.
        String $ufstr = null;
        if ($unknownFields != null && !$unknownFields.isEmpty()) {
            final StringBuilder sb = new StringBuilder();
            for (int i = 0; i < $unknownFields.size(); i++) {
                if (i > 0) sb.append(", ");
                $unknownFields.get(i).printToString(sb);
            }
            $ufstr = sb.toString();
        }
        return "ClprSeiLedgerConfigurationPayload[" +"initialValidatorSet=" + initialValidatorSet + ", "+"initialValidatorSetHeight=" + initialValidatorSetHeight + ", "+"ledgerConfiguration=" + ledgerConfiguration + ($ufstr == null ? "" : ", " + $ufstr) + ']';
    }

    /**
     * Convenience boolean indicating if the "initial_validator_set" field is set.
     * @return true if the field is set
     */
    public boolean hasInitialValidatorSet() {
        return initialValidatorSet != null;
    }

    /**
     * Getter for the "initial_validator_set" field, if non-null. Return the given default value otherwise.
     * @param defaultValue The value to return if the field is not set
     * @return the field's value if set, or the given default value
     */
    public SeiValidatorSet initialValidatorSetOrElse(@NonNull SeiValidatorSet defaultValue) {
        // defaultValue is returned only when the field is null. A set field is returned even if it
        // equals the default message.
        return hasInitialValidatorSet() ? initialValidatorSet : defaultValue;
    }

    /**
     * Getter for the "initial_validator_set" field, if non-null. Throw otherwise.
     * @return the field's value if set, otherwise throw
     * @throws NullPointerException if the field is not set
     */
    public @NonNull SeiValidatorSet initialValidatorSetOrThrow() {
        // Throws with the field named in the message, instead of returning null.
        return Objects.requireNonNull(initialValidatorSet, "Field initialValidatorSet is null");
    }

    /**
     * Conditional accessor for the "initial_validator_set" field. If the field is set, call the "ifPresent" function
     * with the field's value. Otherwise, do nothing.
     * @param ifPresent The consumer function to call with the "initial_validator_set" field's value
     * if the field is set
     */
    public void ifInitialValidatorSet(@NonNull Consumer<SeiValidatorSet> ifPresent) {
        if (hasInitialValidatorSet()) ifPresent.accept(initialValidatorSet);
    }

    /**
     * Convenience boolean indicating if the "ledger_configuration" field is set.
     * @return true if the field is set
     */
    public boolean hasLedgerConfiguration() {
        return ledgerConfiguration != null;
    }

    /**
     * Getter for the "ledger_configuration" field, if non-null. Return the given default value otherwise.
     * @param defaultValue The value to return if the field is not set
     * @return the field's value if set, or the given default value
     */
    public ClprLedgerConfiguration ledgerConfigurationOrElse(@NonNull ClprLedgerConfiguration defaultValue) {
        return hasLedgerConfiguration() ? ledgerConfiguration : defaultValue;
    }

    /**
     * Getter for the "ledger_configuration" field, if non-null. Throw otherwise.
     * @return the field's value if set, otherwise throw
     * @throws NullPointerException if the field is not set
     */
    public @NonNull ClprLedgerConfiguration ledgerConfigurationOrThrow() {
        return Objects.requireNonNull(ledgerConfiguration, "Field ledgerConfiguration is null");
    }

    /**
     * Conditional accessor for the "ledger_configuration" field. If the field is set, call the "ifPresent" function
     * with the field's value. Otherwise, do nothing.
     * @param ifPresent The consumer function to call with the "ledger_configuration" field's value
     * if the field is set
     */
    public void ifLedgerConfiguration(@NonNull Consumer<ClprLedgerConfiguration> ifPresent) {
        if (hasLedgerConfiguration()) ifPresent.accept(ledgerConfiguration);
    }

    /**
     * Return a builder initialized with the values of this object.
     * @return a new builder with the same values as this object
     */
    public Builder copyBuilder() {
        return new Builder(initialValidatorSet, initialValidatorSetHeight, ledgerConfiguration, $unknownFields);
    }

    /**
     * Return a builder suitable for creating a new instance of ClprSeiLedgerConfigurationPayload
     * @return the builder
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Builder class for ClprSeiLedgerConfigurationPayload
     *
     * Use this class to build an instance of the protobuf message
     * `ClprSeiLedgerConfigurationPayload`. It provides setters
     * and getters for each field; the fields may be set in any
     * order until the call to {@code build}.
     */
    public static final class Builder {
/**
 * These starting values match DEFAULT: both messages unset and a height of 0.
 */
private @Nullable SeiValidatorSet initialValidatorSet = null;
private long initialValidatorSetHeight = 0L;
private @Nullable ClprLedgerConfiguration ledgerConfiguration = null;

        private final List<UnknownField> $unknownFields;

        public Builder() {
            $unknownFields = null;
        }

        public Builder(SeiValidatorSet initialValidatorSet, long initialValidatorSetHeight, ClprLedgerConfiguration ledgerConfiguration) {
            $unknownFields = null;
            this.initialValidatorSet = initialValidatorSet;
            this.initialValidatorSetHeight = initialValidatorSetHeight;
            this.ledgerConfiguration = ledgerConfiguration;
        }

        public Builder(SeiValidatorSet initialValidatorSet, long initialValidatorSetHeight, ClprLedgerConfiguration ledgerConfiguration, List<UnknownField> $unknownFields) {
            this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
            this.initialValidatorSet = initialValidatorSet;
            this.initialValidatorSetHeight = initialValidatorSetHeight;
            this.ledgerConfiguration = ledgerConfiguration;
        }

        public ClprSeiLedgerConfigurationPayload build() {
            return new ClprSeiLedgerConfigurationPayload(initialValidatorSet, initialValidatorSetHeight, ledgerConfiguration, $unknownFields);
        }
        /**
         * Set the value for the "initial_validator_set" field.
         * @param initialValidatorSet The new value
         */
        public Builder initialValidatorSet(@Nullable SeiValidatorSet initialValidatorSet) {
            this.initialValidatorSet = initialValidatorSet;
            return this;
        }
        /**
         * Set the value for the "initial_validator_set" field. This field is submessage type using the builder.
         * @param builder The new builders for this field
         */
        public Builder initialValidatorSet(SeiValidatorSet.Builder builder) {
            // The nested builder is built at once, so later changes to it do not reach this field.
            this.initialValidatorSet = builder.build();
            return this;
        }

        /**
         * Set the value for the "initial_validator_set_height" field.
         * @param initialValidatorSetHeight The new value
         */
        public Builder initialValidatorSetHeight(long initialValidatorSetHeight) {
            this.initialValidatorSetHeight = initialValidatorSetHeight;
            return this;
        }
        /**
         * Set the value for the "ledger_configuration" field.
         * @param ledgerConfiguration The new value
         */
        public Builder ledgerConfiguration(@Nullable ClprLedgerConfiguration ledgerConfiguration) {
            this.ledgerConfiguration = ledgerConfiguration;
            return this;
        }
        /**
         * Set the value for the "ledger_configuration" field. This field is submessage type using the builder.
         * @param builder The new builders for this field
         */
        public Builder ledgerConfiguration(ClprLedgerConfiguration.Builder builder) {
            // The nested builder is built at once, so later changes to it do not reach this field.
            this.ledgerConfiguration = builder.build();
            return this;
        }

        /**
         * Getter for the field "initial_validator_set"
         */
        public SeiValidatorSet initialValidatorSet() {
            return initialValidatorSet;
        }

        /**
         * Getter for the field "initial_validator_set_height"
         */
        public long initialValidatorSetHeight() {
            return initialValidatorSetHeight;
        }

        /**
         * Getter for the field "ledger_configuration"
         */
        public ClprLedgerConfiguration ledgerConfiguration() {
            return ledgerConfiguration;
        }
    }
}
