package com.evnovia.hapi.node.scheduled;

import com.evnovia.hapi.node.base.ScheduleID;
import com.evnovia.hapi.node.scheduled.codec.ScheduleSignTransactionBodyJsonCodec;
import com.evnovia.hapi.node.scheduled.codec.ScheduleSignTransactionBodyProtoCodec;
import com.evnovia.hapi.node.scheduled.schema.ScheduleSignTransactionBodySchema;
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
 * The Body of a ScheduleSign transaction.
 */
public final class ScheduleSignTransactionBody {
    /**
    * Protobuf codec for reading and writing in protobuf format
    */
    public static final Codec<ScheduleSignTransactionBody> PROTOBUF = new ScheduleSignTransactionBodyProtoCodec();

   /**
    * JSON codec for reading and writing in JSON format
    */
    public static final JsonCodec<ScheduleSignTransactionBody> JSON = new ScheduleSignTransactionBodyJsonCodec();

   /**
    * The default instance of {@link ScheduleSignTransactionBody}
    */
    public static final ScheduleSignTransactionBody DEFAULT = newBuilder().build();

    /**
     * The scheduled transaction to sign.
     */
    @Nullable
    private final ScheduleID scheduleID;

   /**
    * hashCode generation support.
    */
    private int $hashCode = -1;
    /**
    * Cached protobuf encoded size.
    */
    private int $protobufEncodedSize = -1;
    /**
     * Bytes for unknown fields.
     */
    @Nullable
    private final List<UnknownField> $unknownFields;

    /**
     * The value is stored as given, with no null check. Null means "not set". The field is final,
     * so the cached size and hash below never go stale.
     */
    public ScheduleSignTransactionBody(ScheduleID scheduleID) {
        this(scheduleID, null);
    }

    /**
     * Same as the constructor above, and also keeps the unknown fields read by the parser. A null
     * list means none; a non-null list is wrapped in a read-only view, not copied.
     */
    public ScheduleSignTransactionBody(ScheduleID scheduleID, @Nullable final List<UnknownField> $unknownFields) {
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        this.scheduleID = scheduleID;
    }

    /**
     * @return the scheduleID field, may be null
     */
    public ScheduleID scheduleID() {
        return scheduleID;
    }

    /**
     * Gets the unknown fields from parsing this {@code ScheduleSignTransactionBody}.
     *
     * @return The unknown fields. Never null; empty when there are none.
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        return ($unknownFields == null) ? Collections.emptyList() : $unknownFields;
    }

    /**
     * Gets the encoded size in bytes of this message in protobuf format. This
     * size is useful to determine how big a buffer to use, or whether to use
     * a byte array or ByteBuffer when writing.
     * @return The number of bytes (or the size in bytes) needed to write this
     * message in protobuf format.
     */
    public int protobufSize() {
        // -1 marks "not yet computed". A byte count is never negative, so a real size is never
        // taken for the marker.
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            // The single field's size is the whole message size. A new field needs its own line
            // here, as it does in equals, hashCode and toString.
            _size += ProtoWriterTools.sizeOfMessage(ScheduleSignTransactionBodySchema.SCHEDULE_ID, scheduleID, ScheduleID.PROTOBUF);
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
    * Return a hash code for this object
    *
    * @return A hash code for this object
    */
    @Override
    public int hashCode() {
        // If the mixed hash itself comes out as -1, it is recomputed on each call, with the same
        // result.
        if ($hashCode == -1) {
            int result = 1;
            // The field contributes only when it is non-null and differs from DEFAULT's, which is
            // null. Example: scheduleID hash s gives 31 * 1 + s = 31 + s. When it is unset, the
            // result stays 1.
            if (scheduleID != null && !scheduleID.equals(DEFAULT.scheduleID)) {
                result = 31 * result + scheduleID.hashCode();
            }
            // Widening sign-extends a negative result. The shift-add and xor-shift steps mix the
            // bits, and the cast keeps the low 32 bits.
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
            $hashCode = (int)hashCode;
        }
        return $hashCode;
    }

   /**
    * Override equals
    * @param that object to check equality with
    * @return True if this and that are equal, false otherwise.
    */
    @Override
    public boolean equals(Object that) {
        // Null, or any object of another class, is never equal.
        if (that == null || this.getClass() != that.getClass()) {
            return false;
        }
        ScheduleSignTransactionBody thatObj = (ScheduleSignTransactionBody) that;
        // Two unset IDs compare equal, and an unset ID never equals a set one. The cached fields
        // are not compared.
        if(this.scheduleID == null && thatObj.scheduleID != null) {
            return false;
        } else if(this.scheduleID != null && !this.scheduleID.equals(thatObj.scheduleID)) {
            return false;
        }
        return true;
    }

   /**
    * Return a human-readable string representation of this object
    *
    * @return A human-readable string representation of this object
    */
    @Override
    public String toString() {
        // An unset ID prints as "null".
        return "ScheduleSignTransactionBody[" +  "scheduleID=" + scheduleID + "]";
    }

    /**
     * Return an indication if the field is set. Use this to distinguish "not set" from the
     * default value for a field.
     * @return true if field scheduleID is set (not null), false if not.
     */
    public boolean hasScheduleID() {
        return scheduleID != null;
    }

    /**
     * Return the value of scheduleID if set, or the provided default value if not set.
     * @return the field value, if set, or defaultValue if not set.
     */
    public ScheduleID scheduleIDOrElse(@NonNull ScheduleID defaultValue) {
        // defaultValue is returned exactly as passed, without a null check.
        return hasScheduleID() ? scheduleID : defaultValue;
    }

    /**
     * Return the value of scheduleID if set, or throw a NullPointerException if not set.
     * @return The field value, if it is set. This will only throw an
     * exception when it is not set (ie. {@code null}). To be safe, either call precheck
     * with {@link #hasScheduleID}, use {@link #scheduleIDOrElse} to provide
     * a default, or use {@link #ifScheduleID} to safely obtain the value.
     */
    @NonNull
    public ScheduleID scheduleIDOrThrow() {
        // Throws NullPointerException with this message when the ID is unset.
        return Objects.requireNonNull(scheduleID, "Field scheduleID is null");
    }

    /**
     * Provides a consumer of a {@link ScheduleID} if and only if the value
     * is set (not null). This method will never throw an exception as long as input is non-null.
     */
    public void ifScheduleID(@NonNull Consumer<ScheduleID> ifPresent) {
        // The consumer runs only when the ID is set. A null consumer fails only in that case.
        if (hasScheduleID()) {
            ifPresent.accept(scheduleID);
        }
    }

    /**
     * Provides a builder initialized with the data of this {@link ScheduleSignTransactionBody}
     */
    public Builder copyBuilder() {
        // The builder receives the same reference. Building from it yields a new instance and
        // leaves this one unchanged.
        return new Builder(
            scheduleID);
    }

    /**
     * Provides a new builder for building a new {@link ScheduleSignTransactionBody}
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Builder class for a {@link ScheduleSignTransactionBody}
     */
    static public final class Builder {
        @Nullable
        private ScheduleID scheduleID = null;

        /**
         * Empty constructor for the builder
         */
        public Builder() {
        }

        /**
         * Constructor to pre-init a builder with a non-default value
         */
        public Builder(ScheduleID scheduleID) {
            this.scheduleID = scheduleID;
        }

        /**
         * Build a new {@link ScheduleSignTransactionBody} based on the current data
         * in this builder.
         * @return a new {@link ScheduleSignTransactionBody}
         */
        public ScheduleSignTransactionBody build() {
            return new ScheduleSignTransactionBody(scheduleID);
        }

        /**
         * Sets the scheduleID field to a value
         * @param scheduleID the new value for scheduleID
         * @return This builder
         */
        public Builder scheduleID(@Nullable final ScheduleID scheduleID) {
            this.scheduleID = scheduleID;
            return this;
        }

        /**
         * Sets the scheduleID to a value from a builder
         * @param builder provides a builder for ScheduleID
         * @return This builder
         */
        public Builder scheduleID(ScheduleID.Builder builder) {
            // The nested builder is built right away, so later changes to it are not seen here. A
            // null builder throws NullPointerException.
            this.scheduleID = builder.build();
            return this;
        }

    }
}
