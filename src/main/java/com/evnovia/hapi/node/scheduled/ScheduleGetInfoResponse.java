package com.evnovia.hapi.node.scheduled;

import com.evnovia.hapi.node.base.ResponseHeader;
import com.evnovia.hapi.node.scheduled.codec.ScheduleGetInfoResponseJsonCodec;
import com.evnovia.hapi.node.scheduled.codec.ScheduleGetInfoResponseProtoCodec;
import com.evnovia.hapi.node.scheduled.schema.ScheduleGetInfoResponseSchema;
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
 * Response when the client sends the node ScheduleGetInfoQuery.
 */
public final class ScheduleGetInfoResponse {
    /**
    * Protobuf codec for reading and writing in protobuf format
    */
    public static final Codec<ScheduleGetInfoResponse> PROTOBUF = new ScheduleGetInfoResponseProtoCodec();

   /**
    * JSON codec for reading and writing in JSON format
    */
    public static final JsonCodec<ScheduleGetInfoResponse> JSON = new ScheduleGetInfoResponseJsonCodec();

   /**
    * The default instance of {@link ScheduleGetInfoResponse}
    */
    public static final ScheduleGetInfoResponse DEFAULT = newBuilder().build();

    /**
     * Response header
     */
    @Nullable
    private final ResponseHeader header;
    /**
     * Information about the requested schedule
     */
    @Nullable
    private final ScheduleInfo scheduleInfo;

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
     * Fields are stored as given, with no null check. Null means "not set". The instance never
     * changes afterwards, which is what allows the size and hash below to be cached.
     */
    public ScheduleGetInfoResponse(ResponseHeader header, ScheduleInfo scheduleInfo) {
        this(header, scheduleInfo, null);
    }

    /**
     * Same as the constructor above, and also keeps the unknown fields read by the parser. A null
     * list means none; a non-null list is wrapped in a read-only view, not copied.
     */
    public ScheduleGetInfoResponse(ResponseHeader header, ScheduleInfo scheduleInfo, @Nullable final List<UnknownField> $unknownFields) {
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        this.header = header;
        this.scheduleInfo = scheduleInfo;
    }

    /**
     * @return the header field, may be null
     */
    public ResponseHeader header() {
        return header;
    }

    /**
     * @return the scheduleInfo field, may be null
     */
    public ScheduleInfo scheduleInfo() {
        return scheduleInfo;
    }

    /**
     * Gets the unknown fields from parsing this {@code ScheduleGetInfoResponse}.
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
        // taken for the marker. The sum is computed once because both fields are final.
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            // Each field adds its own encoded size. A new field needs a line here, as it does in
            // equals, hashCode and toString.
            _size += ProtoWriterTools.sizeOfMessage(ScheduleGetInfoResponseSchema.HEADER, header, ResponseHeader.PROTOBUF);
            _size += ProtoWriterTools.sizeOfMessage(ScheduleGetInfoResponseSchema.SCHEDULE_INFO, scheduleInfo, ScheduleInfo.PROTOBUF);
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
        // -1 marks "not yet computed". If the mixed hash itself comes out as -1, it is simply
        // recomputed on each call, giving the same value.
        if ($hashCode == -1) {
            int result = 1;
            // A field contributes only when it is non-null and differs from the one in DEFAULT,
            // which is null because the builder starts empty. Example: header hash h and
            // scheduleInfo hash s give 31*(31 + h) + s = 961 + 31h + s. With only scheduleInfo set
            // it is 31 + s, and with neither set it is 1.
            if (header != null && !header.equals(DEFAULT.header)) {
                result = 31 * result + header.hashCode();
            }
            if (scheduleInfo != null && !scheduleInfo.equals(DEFAULT.scheduleInfo)) {
                result = 31 * result + scheduleInfo.hashCode();
            }
            // Widening to long sign-extends a negative result. The shift-add and xor-shift steps
            // spread the bits across the long, and the cast keeps only the low 32 bits.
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
        ScheduleGetInfoResponse thatObj = (ScheduleGetInfoResponse) that;
        // Two unset fields compare equal, and an unset field never equals a set one. The cached
        // size and hash take no part in equality.
        if(this.header == null && thatObj.header != null) {
            return false;
        } else if(this.header != null && !this.header.equals(thatObj.header)) {
            return false;
        }
        if(this.scheduleInfo == null && thatObj.scheduleInfo != null) {
            return false;
        } else if(this.scheduleInfo != null && !this.scheduleInfo.equals(thatObj.scheduleInfo)) {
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
        // String concatenation prints unset fields as "null".
        return "ScheduleGetInfoResponse[" +  "header=" + header + ", " + "scheduleInfo=" + scheduleInfo + "]";
    }

    /**
     * Return an indication if the field is set. Use this to distinguish "not set" from the
     * default value for a field.
     * @return true if field header is set (not null), false if not.
     */
    public boolean hasHeader() {
        return header != null;
    }

    /**
     * Return the value of header if set, or the provided default value if not set.
     * @return the field value, if set, or defaultValue if not set.
     */
    public ResponseHeader headerOrElse(@NonNull ResponseHeader defaultValue) {
        // defaultValue is returned exactly as passed, without a null check.
        return hasHeader() ? header : defaultValue;
    }

    /**
     * Return the value of header if set, or throw a NullPointerException if not set.
     * @return The field value, if it is set. This will only throw an
     * exception when it is not set (ie. {@code null}). To be safe, either call precheck
     * with {@link #hasHeader}, use {@link #headerOrElse} to provide
     * a default, or use {@link #ifHeader} to safely obtain the value.
     */
    @NonNull
    public ResponseHeader headerOrThrow() {
        // Throws NullPointerException with this message when the field is unset.
        return Objects.requireNonNull(header, "Field header is null");
    }

    /**
     * Provides a consumer of a {@link ResponseHeader} if and only if the value
     * is set (not null). This method will never throw an exception as long as input is non-null.
     */
    public void ifHeader(@NonNull Consumer<ResponseHeader> ifPresent) {
        if (hasHeader()) {
            // The consumer is not called when the field is unset. A null consumer therefore fails
            // only when the field is set.
            ifPresent.accept(header);
        }
    }

    /**
     * Return an indication if the field is set. Use this to distinguish "not set" from the
     * default value for a field.
     * @return true if field scheduleInfo is set (not null), false if not.
     */
    public boolean hasScheduleInfo() {
        return scheduleInfo != null;
    }

    /**
     * Return the value of scheduleInfo if set, or the provided default value if not set.
     * @return the field value, if set, or defaultValue if not set.
     */
    public ScheduleInfo scheduleInfoOrElse(@NonNull ScheduleInfo defaultValue) {
        return hasScheduleInfo() ? scheduleInfo : defaultValue;
    }

    /**
     * Return the value of scheduleInfo if set, or throw a NullPointerException if not set.
     * @return The field value, if it is set. This will only throw an
     * exception when it is not set (ie. {@code null}). To be safe, either call precheck
     * with {@link #hasScheduleInfo}, use {@link #scheduleInfoOrElse} to provide
     * a default, or use {@link #ifScheduleInfo} to safely obtain the value.
     */
    @NonNull
    public ScheduleInfo scheduleInfoOrThrow() {
        return Objects.requireNonNull(scheduleInfo, "Field scheduleInfo is null");
    }

    /**
     * Provides a consumer of a {@link ScheduleInfo} if and only if the value
     * is set (not null). This method will never throw an exception as long as input is non-null.
     */
    public void ifScheduleInfo(@NonNull Consumer<ScheduleInfo> ifPresent) {
        if (hasScheduleInfo()) {
            ifPresent.accept(scheduleInfo);
        }
    }

    /**
     * Provides a builder initialized with the data of this {@link ScheduleGetInfoResponse}
     */
    public Builder copyBuilder() {
        // The builder receives the same field references. Building from it yields a new instance
        // and leaves this one untouched.
        return new Builder(
            header,
            scheduleInfo);
    }

    /**
     * Provides a new builder for building a new {@link ScheduleGetInfoResponse}
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Builder class for a {@link ScheduleGetInfoResponse}
     */
    static public final class Builder {
        @Nullable
        private ResponseHeader header = null;
        @Nullable
        private ScheduleInfo scheduleInfo = null;

        /**
         * Empty constructor for the builder
         */
        public Builder() {
        }

        /**
         * Constructor to pre-init a builder with a non-default value
         */
        public Builder(ResponseHeader header, ScheduleInfo scheduleInfo) {
            this.header = header;
            this.scheduleInfo = scheduleInfo;
        }

        /**
         * Build a new {@link ScheduleGetInfoResponse} based on the current data
         * in this builder.
         * @return a new {@link ScheduleGetInfoResponse}
         */
        public ScheduleGetInfoResponse build() {
            return new ScheduleGetInfoResponse(header, scheduleInfo);
        }

        /**
         * Sets the header field to a value
         * @param header the new value for header
         * @return This builder
         */
        public Builder header(@Nullable final ResponseHeader header) {
            this.header = header;
            return this;
        }

        /**
         * Sets the header to a value from a builder
         * @param builder provides a builder for ResponseHeader
         * @return This builder
         */
        public Builder header(ResponseHeader.Builder builder) {
            // The nested builder is built right away, so later changes to it are not seen here. A
            // null builder throws NullPointerException.
            this.header = builder.build();
            return this;
        }
        /**
         * Sets the scheduleInfo field to a value
         * @param scheduleInfo the new value for scheduleInfo
         * @return This builder
         */
        public Builder scheduleInfo(@Nullable final ScheduleInfo scheduleInfo) {
            this.scheduleInfo = scheduleInfo;
            return this;
        }

        /**
         * Sets the scheduleInfo to a value from a builder
         * @param builder provides a builder for ScheduleInfo
         * @return This builder
         */
        public Builder scheduleInfo(ScheduleInfo.Builder builder) {
            this.scheduleInfo = builder.build();
            return this;
        }

    }
}
