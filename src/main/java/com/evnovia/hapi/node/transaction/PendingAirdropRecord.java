package com.evnovia.hapi.node.transaction;

import com.evnovia.hapi.node.base.PendingAirdropId;
import com.evnovia.hapi.node.base.PendingAirdropValue;
import com.evnovia.hapi.node.transaction.codec.PendingAirdropRecordJsonCodec;
import com.evnovia.hapi.node.transaction.codec.PendingAirdropRecordProtoCodec;
import com.evnovia.hapi.node.transaction.schema.PendingAirdropRecordSchema;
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
 * Type to track an airdropped token or hBar.
 * <p>
 * This type will identify an airdropped token or hBar and record the
 * resulting state of that airdrop after processing.
 */
public final class PendingAirdropRecord {
    /**
     * PBJ Protobuf Codec to parse and write this object
     */
    public static final Codec<PendingAirdropRecord> PROTOBUF = new PendingAirdropRecordProtoCodec();

    /**
     * JSON Codec to parse and write this object.
     */
    public static final JsonCodec<PendingAirdropRecord> JSON = new PendingAirdropRecordJsonCodec();

    /**
     * A default instance where all fields are set to the default value for the
     * type. This may be used as a placeholder for comparison, or as a "base"
     * instance for use with modifying copies, such as via the
     * {@link #copyBuilder()} method, or as the object returned when getting
     * field values that are not set for a record.
     */
    public static final PendingAirdropRecord DEFAULT = newBuilder().build();

    /**
     * This is a unique identifier to this airdrop, a ordered pair of the sender
     * and receiver account, plus the (optional) token identifier.
     */
    @Nullable
    private final PendingAirdropId pendingAirdropId;
    /**
     * The combined amount of a pending airdrop transfer.
     */
    @Nullable
    private final PendingAirdropValue pendingAirdropValue;

    /**
     * The memorized (cached) hashCode for this object.
     */
    private int $hashCode = -1;

    /**
     * The memorized (cached) protobuf encoded size.
     */
    private int $protobufEncodedSize = -1;
    /**
     * Bytes for unknown fields.
     */
    @Nullable
    private final List<UnknownField> $unknownFields;

    /**
     * Construct a new <code>PendingAirdropRecord</code> from all its required values.
     *
     * @param pendingAirdropId from which to construct a new record
     * @param pendingAirdropValue from which to construct a new record
     */
    public PendingAirdropRecord(
            PendingAirdropId pendingAirdropId,
            PendingAirdropValue pendingAirdropValue) {
        this(pendingAirdropId, pendingAirdropValue, null);
    }

    /**
     * Same as the constructor above, and also keeps the unknown fields read by the parser. A null
     * list means none; a non-null list is wrapped in a read-only view, not copied.
     */
    public PendingAirdropRecord(
            PendingAirdropId pendingAirdropId,
            PendingAirdropValue pendingAirdropValue,
            @Nullable final List<UnknownField> $unknownFields) {
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);

        // Both fields are stored exactly as given, so null stays null. Unlike fields that have a
        // non-null default, nothing is substituted, and the getters below can return null even
        // though the fields are described as required.
        this.pendingAirdropId = pendingAirdropId;
        this.pendingAirdropValue = pendingAirdropValue;
    }

    /**
     * Gets the field 'pendingAirdropId'.
     * This is a unique identifier to this airdrop, a ordered pair of the sender
     * and receiver account, plus the (optional) token identifier.
     * <p>
     * <b>This is a required field</b>; though it may contain the default value if
     * not set, storage and network bandwidth may be conserved by omitting
     * this field.
     *
     * @return the value of the field
     */
    public PendingAirdropId pendingAirdropId() {
        // Null when never set; call hasPendingAirdropId or an OrElse/OrThrow accessor when a value
        // is required.
        return pendingAirdropId;
    }

    /**
     * Gets the field 'pendingAirdropValue'.
     * Combined amount of a pending airdrop transfer.
     * <p>
     * <b>This is a required field</b>; though it may contain the default value if
     * not set, storage and network bandwidth may be conserved by omitting
     * this field.
     *
     * @return the value of the field
     */
    public PendingAirdropValue pendingAirdropValue() {
        // Null when never set, as with pendingAirdropId().
        return pendingAirdropValue;
    }

    /**
     * Gets the unknown fields from parsing this {@code PendingAirdropRecord}.
     *
     * @return The unknown fields. Never null; empty when there are none.
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        return ($unknownFields == null) ? Collections.emptyList() : $unknownFields;
    }

    /**
     * Returns the number of bytes that this object would require when using
     * protobuf serialization. The value is computed the first time this method
     * is called, and then memorized.
     *
     * @return The exact number of bytes required to write this object to
     *     protobuf
     */
    public int protobufSize() {
        // -1 marks "not yet computed". Caching is valid because both fields are final and assigned
        // only in the constructor. Two threads calling at once may both compute the size, but they
        // store the same number.
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            // Each message field adds its own tag, length prefix and body. The total is the sum
            // over the two fields.
            _size += ProtoWriterTools.sizeOfMessage(PendingAirdropRecordSchema.PENDING_AIRDROP_ID, pendingAirdropId, PendingAirdropId.PROTOBUF);
            _size += ProtoWriterTools.sizeOfMessage(PendingAirdropRecordSchema.PENDING_AIRDROP_VALUE, pendingAirdropValue, PendingAirdropValue.PROTOBUF);
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    final UnknownField uf = $unknownFields.get(i);
                    // each unknown field is written back as its tag varint followed by its bytes
                    _size += ProtoWriterTools.sizeOfVarInt32(uf.field() << 3 | uf.wireType().ordinal());
                    _size += Math.toIntExact(uf.bytes().length());
                }
            }
            $protobufEncodedSize = _size;
        }
        return $protobufEncodedSize;
    }

    /**
     * Returns the integer hash code for this object. The value is computed
     * the first time this method is called, and then memorized.
     *
     * @return An integer hash code for this object
     */
    @Override
    public int hashCode() {
        // -1 is also the "not computed" marker. An object whose mixed hash happens to be -1
        // therefore recomputes it on every call, with the same answer each time.
        if ($hashCode == -1) {
            int result = 1;
            // A field equal to DEFAULT's value is left out of the hash. DEFAULT comes from an
            // empty builder, so both of its fields are null and any non-null field here always
            // contributes. Equal objects skip the same fields, so hashCode stays consistent with
            // equals.
            if (pendingAirdropId != null && !pendingAirdropId.equals(PendingAirdropRecord.DEFAULT.pendingAirdropId)) {
                // With only the id set, result becomes 31 * 1 + h = 31 + h, where h is the id's
                // own hash.
                result = 31 * result + pendingAirdropId.hashCode();
            }
            if (pendingAirdropValue != null && !pendingAirdropValue.equals(PendingAirdropRecord.DEFAULT.pendingAirdropValue)) {
                result = 31 * result + pendingAirdropValue.hashCode();
            }
            // The sum is widened to long and scrambled by shift-add and shift-xor rounds, so that
            // nearby inputs spread across the int range. Only the low 32 bits survive the cast
            // below. For example, result = 1 becomes 1 + (1 << 30) = 1073741825 after the first
            // round, then 1073741825 ^ 8 = 1073741833 after the second.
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

    /**
     * Compares this object for equality with the specified object. If the
     * argument is null, or not an <code>PendingAirdropRecord</code> then this method
     * will return <code>false</code>. Otherwise, all fields are checked for equality.
     * If all fields are equal, this method returns <code>true</code>.
     *
     * @param that the object with which to compare for equality
     * @return True if the argument represents the same data as this object
     */
    @Override
    public boolean equals(Object that) {
        // Compares exact classes rather than using instanceof; because the class is final, the two
        // agree.
        if (that == null || this.getClass() != that.getClass()) {
            return false;
        }
        PendingAirdropRecord thatObj = (PendingAirdropRecord) that;
        // Two nulls count as equal, but null against a set value does not. When this side is set,
        // the field's own equals decides, including against a null on the other side.
        if (this.pendingAirdropId == null && thatObj.pendingAirdropId != null) {
            return false;
        } else if (this.pendingAirdropId != null && !this.pendingAirdropId.equals(thatObj.pendingAirdropId)) {
            return false;
        }
        if (this.pendingAirdropValue == null && thatObj.pendingAirdropValue != null) {
            return false;
        } else if (this.pendingAirdropValue != null && !this.pendingAirdropValue.equals(thatObj.pendingAirdropValue)) {
            return false;
        }
        return true;
    }

    /**
     * Returns a "pretty" string for this object, suitable for logging or other
     * human-readable output.
     *
     * @return a "pretty" string for this object.
     */
    @Override
    public String toString() {
        // Unset fields print as "null".
        return "PendingAirdropRecord[pendingAirdropId=" + pendingAirdropId + ", pendingAirdropValue=" + pendingAirdropValue + "]";
    }

    /**
     * Determines if the field 'pendingAirdropId' has been set.
     *
     * @return true if 'pendingAirdropId' is set, false otherwise
     */
    public boolean hasPendingAirdropId() {
        return pendingAirdropId != null;
    }

    /**
     * The accessor for field 'pendingAirdropId'.
     * @param defaultValue a non-null default value to use when the field is
     *     not set
     * @return The value of the field, or the provided default when not set
     */
    public PendingAirdropId pendingAirdropIdOrElse(@NonNull final PendingAirdropId defaultValue) {
        // The default is returned only when the field is null. It is not checked, so passing null
        // yields null.
        return hasPendingAirdropId() ? pendingAirdropId : defaultValue;
    }

    /**
     * The accessor for field 'pendingAirdropId'.
     * @return The value of the field, or throws a NullPointerException if the field is not set.
     * @throws java.lang.NullPointerException If the field is not set
     */
    @NonNull
    public PendingAirdropId pendingAirdropIdOrThrow() {
        // Throws NullPointerException naming the field when it is unset.
        return Objects.requireNonNull(pendingAirdropId, "Field pendingAirdropId is null");
    }

    /**
     * Execute the provided action when field 'pendingAirdropId' is set.
     * @param ifPresent A non-null consumer that accepts the value when the field is set.
     */
    public void ifPendingAirdropId(@NonNull final Consumer<PendingAirdropId> ifPresent) {
        // When the field is unset the consumer is never called, so a null consumer only fails when
        // a value is present.
        if (hasPendingAirdropId()) ifPresent.accept(pendingAirdropId);
    }

    /**
     * Determines if the field 'pendingAirdropValue' has been set.
     *
     * @return true if 'pendingAirdropValue' is set, false otherwise
     */
    public boolean hasPendingAirdropValue() {
        return pendingAirdropValue != null;
    }

    /**
     * The accessor for field 'pendingAirdropValue'.
     * @param defaultValue a non-null default value to use when the field is
     *     not set
     * @return The value of the field, or the provided default when not set
     */
    public PendingAirdropValue pendingAirdropValueOrElse(@NonNull final PendingAirdropValue defaultValue) {
        return hasPendingAirdropValue() ? pendingAirdropValue : defaultValue;
    }

    /**
     * The accessor for field 'pendingAirdropValue'.
     * @return The value of the field, or throws a NullPointerException if the field is not set.
     * @throws java.lang.NullPointerException If the field is not set
     */
    @NonNull
    public PendingAirdropValue pendingAirdropValueOrThrow() {
        return Objects.requireNonNull(pendingAirdropValue, "Field pendingAirdropValue is null");
    }

    /**
     * Execute the provided action when field 'pendingAirdropValue' is set.
     * @param ifPresent A non-null consumer that accepts the value when the field is set.
     */
    public void ifPendingAirdropValue(@NonNull final Consumer<PendingAirdropValue> ifPresent) {
        if (hasPendingAirdropValue()) ifPresent.accept(pendingAirdropValue);
    }

    /**
     * Provides a builder initialized with all the data from this object.
     *
     * @return a <strong>NEW</strong> builder initialized from this object
     */
    public Builder copyBuilder() {
        // The new builder receives the same field objects, not copies of them.
        return new Builder(pendingAirdropId, pendingAirdropValue);
    }

    /**
     * Provides a new builder instance, with no data copied from any other object.
     *
     * @return a builder initialized with no data by default
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * A mutable builder for creating instances of {@link PendingAirdropRecord}.
     * Builders are not thread-safe.
     * <p>
     * A builder is used to accumulate field values for an instance, allowing
     * for different sets of fields to be set on a new instance before finally
     * building the instance. The builder can be re-used after building an
     * instance, but it is not thread safe, and does not synchronize the
     * values between the builder state and the built instances. Modifying a
     * built instance <strong>will not</strong> modify any builders used to
     * create that instance. Conversely, modifying a builder <strong>will
     * not</strong> modify any instance built with that builder.
     */
    public static final class Builder {

        /**
         * The backing data for {@link #pendingAirdropId()}.
         */
        @Nullable
        private PendingAirdropId pendingAirdropId = null;

        /**
         * The backing data for {@link #pendingAirdropValue()}.
         */
        @Nullable
        private PendingAirdropValue pendingAirdropValue = null;

        /**
         * Empty ctor
         */
        public Builder() {}

        /**
         * Create a builder with all values initialized from the provided values.
         *
         * @param pendingAirdropId initial value for 'pendingAirdropId'
         * @param pendingAirdropValue initial value for 'pendingAirdropValue'
         */
        public Builder(PendingAirdropId pendingAirdropId, PendingAirdropValue pendingAirdropValue) {
            this.pendingAirdropId = pendingAirdropId;
            this.pendingAirdropValue = pendingAirdropValue;
        }

        /**
         * Build a {@link PendingAirdropRecord} object based on the data added
         * to this builder.
         *
         * @return a newly built PendingAirdropRecord from this builder.
         */
        public PendingAirdropRecord build() {
            // Fields pass to the constructor unchanged, so a builder with nothing set yields an
            // instance equal to DEFAULT. The builder stays usable, and later setter calls do not
            // touch instances already built.
            return new PendingAirdropRecord(pendingAirdropId, pendingAirdropValue);
        }

        /**
         * This is a unique identifier to this airdrop, a ordered pair of the sender
         * and receiver account, plus the (optional) token identifier.
         * <p>
         * This field is required.
         *
         * @param pendingAirdropId value to set
         * @return builder
         */
        public Builder pendingAirdropId(@Nullable final PendingAirdropId pendingAirdropId) {
            // Null is accepted and leaves the field unset.
            this.pendingAirdropId = pendingAirdropId;
            return this;
        }

        /**
         * This is a unique identifier to this airdrop, a ordered pair of the sender
         * and receiver account, plus the (optional) token identifier.
         * This method will <strong>REPLACE</strong> any previous value set for
         * this field.
         * <p>
         * This is a convenience method to replace the value for
         * this field with the values from a {@link PendingAirdropId.Builder}.
         * <p>
         * This field is required.
         *
         * @param builder containing the the value to set
         * @return builder
         */
        public Builder pendingAirdropId(final PendingAirdropId.Builder builder) {
            // The nested builder is built immediately, so later changes to it are not seen here. A
            // null builder throws NullPointerException.
            this.pendingAirdropId = builder.build();
            return this;
        }

        /**
         * Combined amount of a pending airdrop transfer.
         * <p>
         * This field is required.
         *
         * @param pendingAirdropValue value to set
         * @return builder
         */
        public Builder pendingAirdropValue(@Nullable final PendingAirdropValue pendingAirdropValue) {
            this.pendingAirdropValue = pendingAirdropValue;
            return this;
        }

        /**
         * Combined amount of a pending airdrop transfer.
         * This method will <strong>REPLACE</strong> any previous value set for
         * this field.
         * <p>
         * This is a convenience method to replace the value for
         * this field with the values from a {@link PendingAirdropValue.Builder}.
         * <p>
         * This field is required.
         *
         * @param builder containing the the value to set
         * @return builder
         */
        public Builder pendingAirdropValue(final PendingAirdropValue.Builder builder) {
            // Built immediately, as with pendingAirdropId; a null builder throws
            // NullPointerException.
            this.pendingAirdropValue = builder.build();
            return this;
        }
    }
}
