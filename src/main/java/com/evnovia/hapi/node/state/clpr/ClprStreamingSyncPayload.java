package com.evnovia.hapi.node.state.clpr;

import com.evnovia.hapi.node.state.clpr.codec.ClprStreamingSyncPayloadJsonCodec;
import com.evnovia.hapi.node.state.clpr.codec.ClprStreamingSyncPayloadProtoCodec;
import com.evnovia.hapi.node.state.clpr.schema.ClprStreamingSyncPayloadSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;
import com.evnovia.pbj.runtime.io.buffer.Bytes;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.function.Consumer;

/**
 * Sync payload for streaming data and request
 *
 * @param channelId
 * 		The CLPR channel id
 * @param bundleRequest
 * 		The CLPR Bundle Request
 * @param bundleResponse
 * 		The CLPR Bundle Response
 */
@SuppressWarnings({"preview", "JavaDoc"})
public final class  ClprStreamingSyncPayload {
    /**
     * Protobuf codec.
     */
    public static final Codec<ClprStreamingSyncPayload> PROTOBUF = new ClprStreamingSyncPayloadProtoCodec();

    /**
     * JSON codec.
     */
    public static final JsonCodec<ClprStreamingSyncPayload> JSON = new ClprStreamingSyncPayloadJsonCodec();

    /**
     * A "default" or "empty" instance of ClprStreamingSyncPayload,
     * a protobuf message. All fields are set to their default values.
     * All fields are unset. Getting any field will return the default value.
     */
    public static final ClprStreamingSyncPayload DEFAULT = newBuilder().build();

    /**
     * The CLPR channel id
     */
    @NonNull
    private final Bytes channelId;

    /**
     * The CLPR Bundle Request
     */
    @Nullable
    private final ClprBundleRequest bundleRequest;

    /**
     * The CLPR Bundle Response
     */
    @Nullable
    private final ClprBundleResponse bundleResponse;

    // Cached hash, with -1 meaning "not yet computed". All fields are final, so a value computed
    // once stays valid.
    private int $hashCode = -1;
    // Cached encoded size, -1 until protobufSize() first runs.
    private int $protobufEncodedSize = -1;
    // getUnknownFields, equals and hashCode all treat a null list and an empty list the same way.
    private final List<UnknownField> $unknownFields;

    public ClprStreamingSyncPayload(Bytes channelId, ClprBundleRequest bundleRequest, ClprBundleResponse bundleResponse) {
        $unknownFields = null;
        // Null becomes Bytes.EMPTY, so channelId is never null and the accessor can promise a
        // non-null value.
        this.channelId = channelId != null ? channelId : Bytes.EMPTY;
        this.bundleRequest = bundleRequest;
        this.bundleResponse = bundleResponse;
    }

    public ClprStreamingSyncPayload(Bytes channelId, ClprBundleRequest bundleRequest, ClprBundleResponse bundleResponse, List<UnknownField> $unknownFields) {
        // The list is wrapped as a read-only view rather than copied, so later changes to the
        // caller's list still show through here.
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        this.channelId = channelId != null ? channelId : Bytes.EMPTY;
        this.bundleRequest = bundleRequest;
        this.bundleResponse = bundleResponse;
    }

    /**
     * The CLPR channel id
     *
     * @return the value, never <tt>null</tt>
     */
    @NonNull
    public Bytes channelId() {
        return channelId;
    }

    /**
     * The CLPR Bundle Request
     *
     * @return the value, or <tt>null</tt> if unset
     */
    public ClprBundleRequest bundleRequest() {
        return bundleRequest;
    }

    /**
     * The CLPR Bundle Response
     *
     * @return the value, or <tt>null</tt> if unset
     */
    public ClprBundleResponse bundleResponse() {
        return bundleResponse;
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
            _size += ProtoWriterTools.sizeOfBytes(ClprStreamingSyncPayloadSchema.CHANNEL_ID, channelId, true);
            _size += ProtoWriterTools.sizeOfMessage(ClprStreamingSyncPayloadSchema.BUNDLE_REQUEST, bundleRequest, ClprBundleRequest.PROTOBUF);
            _size += ProtoWriterTools.sizeOfMessage(ClprStreamingSyncPayloadSchema.BUNDLE_RESPONSE, bundleResponse, ClprBundleResponse.PROTOBUF);

            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    UnknownField uf = $unknownFields.get(i);
                    // The tag puts the field number above three bits of wire type: field 4 with
                    // wire-type ordinal 2 gives (4 << 3) | 2 = 34, one varint byte.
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
            // A channelId equal to DEFAULT's, which is Bytes.EMPTY, adds nothing. An empty id and
            // a null id passed to a constructor therefore hash the same.
            if(channelId != null && !channelId.equals(DEFAULT.channelId)) result = 31 * result + channelId.hashCode();
            if(bundleRequest != null && !bundleRequest.equals(DEFAULT.bundleRequest)) result = 31 * result + bundleRequest.hashCode();
            if(bundleResponse != null && !bundleResponse.equals(DEFAULT.bundleResponse)) result = 31 * result + bundleResponse.hashCode();
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    result = 31 * result + $unknownFields.get(i).hashCode();
                }
            }
            // Shifts, adds and xors spread the 31-based result across 64 bits before the cast
            // keeps the low 32.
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
        ClprStreamingSyncPayload thatObj = (ClprStreamingSyncPayload) that;
        // If both hashes are already cached and they differ, the objects cannot be equal, so no
        // fields are compared.
        if ($hashCode != -1 && thatObj.$hashCode != -1 && $hashCode != thatObj.$hashCode) return false;

        // The constructors replace a null channelId with Bytes.EMPTY, so for an instance built
        // through them only the equals check on the next line decides.
        if (this.channelId == null && thatObj.channelId != null) return false;
        if (this.channelId != null && !this.channelId.equals(thatObj.channelId)) return false;
        if (this.bundleRequest == null && thatObj.bundleRequest != null) return false;
        if (this.bundleRequest != null && !this.bundleRequest.equals(thatObj.bundleRequest)) return false;
        if (this.bundleResponse == null && thatObj.bundleResponse != null) return false;
        if (this.bundleResponse != null && !this.bundleResponse.equals(thatObj.bundleResponse)) return false;
        // A null list and an empty list compare equal, which matches hashCode, where neither adds
        // anything.
        if (this.$unknownFields == null || this.$unknownFields.isEmpty()) {
            if (thatObj.$unknownFields != null && !thatObj.$unknownFields.isEmpty()) return false;
        } else {
            if (thatObj.$unknownFields == null || this.$unknownFields.size() != thatObj.$unknownFields.size()) return false;
            if (!this.$unknownFields.equals(thatObj.$unknownFields)) return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // Unknown fields are printed only when present. Without them, the output ends right after
        // bundleResponse.
        String $ufstr = null;
        if ($unknownFields != null && !$unknownFields.isEmpty()) {
            final StringBuilder sb = new StringBuilder();
            for (int i = 0; i < $unknownFields.size(); i++) {
                if (i > 0) sb.append(", ");
                $unknownFields.get(i).printToString(sb);
            }
            $ufstr = sb.toString();
        }
        return "ClprStreamingSyncPayload[" +"channelId=" + channelId + ", "+"bundleRequest=" + bundleRequest + ", "+"bundleResponse=" + bundleResponse + ($ufstr == null ? "" : ", " + $ufstr) + ']';
    }

    /**
     * Convenience boolean indicating if the "bundle_request" field is set.
     * @return true if the field is set
     */
    public boolean hasBundleRequest() {
        return bundleRequest != null;
    }

    /**
     * Getter for the "bundle_request" field, if non-null. Return the given default value otherwise.
     * @param defaultValue The value to return if the field is not set
     * @return the field's value if set, or the given default value
     */
    public ClprBundleRequest bundleRequestOrElse(@NonNull ClprBundleRequest defaultValue) {
        // defaultValue is returned only when the field is null. A set request is returned even if
        // it equals the default.
        return hasBundleRequest() ? bundleRequest : defaultValue;
    }

    /**
     * Getter for the "bundle_request" field, if non-null. Throw otherwise.
     * @return the field's value if set, otherwise throw
     * @throws NullPointerException if the field is not set
     */
    public @NonNull ClprBundleRequest bundleRequestOrThrow() {
        // Throws with the field named in the message, instead of returning null.
        return Objects.requireNonNull(bundleRequest, "Field bundleRequest is null");
    }

    /**
     * Conditional accessor for the "bundle_request" field. If the field is set, call the "ifPresent" function
     * with the field's value. Otherwise, do nothing.
     * @param ifPresent The consumer function to call with the "bundle_request" field's value
     * if the field is set
     */
    public void ifBundleRequest(@NonNull Consumer<ClprBundleRequest> ifPresent) {
        if (hasBundleRequest()) ifPresent.accept(bundleRequest);
    }

    /**
     * Convenience boolean indicating if the "bundle_response" field is set.
     * @return true if the field is set
     */
    public boolean hasBundleResponse() {
        return bundleResponse != null;
    }

    /**
     * Getter for the "bundle_response" field, if non-null. Return the given default value otherwise.
     * @param defaultValue The value to return if the field is not set
     * @return the field's value if set, or the given default value
     */
    public ClprBundleResponse bundleResponseOrElse(@NonNull ClprBundleResponse defaultValue) {
        // defaultValue is returned only when the field is null.
        return hasBundleResponse() ? bundleResponse : defaultValue;
    }

    /**
     * Getter for the "bundle_response" field, if non-null. Throw otherwise.
     * @return the field's value if set, otherwise throw
     * @throws NullPointerException if the field is not set
     */
    public @NonNull ClprBundleResponse bundleResponseOrThrow() {
        return Objects.requireNonNull(bundleResponse, "Field bundleResponse is null");
    }

    /**
     * Conditional accessor for the "bundle_response" field. If the field is set, call the "ifPresent" function
     * with the field's value. Otherwise, do nothing.
     * @param ifPresent The consumer function to call with the "bundle_response" field's value
     * if the field is set
     */
    public void ifBundleResponse(@NonNull Consumer<ClprBundleResponse> ifPresent) {
        if (hasBundleResponse()) ifPresent.accept(bundleResponse);
    }

    /**
     * Return a builder initialized with the values of this object.
     * @return a new builder with the same values as this object
     */
    public Builder copyBuilder() {
        return new Builder(channelId, bundleRequest, bundleResponse, $unknownFields);
    }

    /**
     * Return a builder suitable for creating a new instance of ClprStreamingSyncPayload
     * @return the builder
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Builder class for ClprStreamingSyncPayload
     *
     * Use this class to build an instance of the protobuf message
     * `ClprStreamingSyncPayload`. It provides setters
     * and getters for each field; the fields may be set in any
     * order until the call to {@code build}.
     */
    public static final class Builder {
/**
 * Starts at Bytes.EMPTY, the same value the message constructors use in place of null.
 */
private @NonNull Bytes channelId = Bytes.EMPTY;
private @Nullable ClprBundleRequest bundleRequest = null;
private @Nullable ClprBundleResponse bundleResponse = null;

        private final List<UnknownField> $unknownFields;

        public Builder() {
            $unknownFields = null;
        }

        public Builder(Bytes channelId, ClprBundleRequest bundleRequest, ClprBundleResponse bundleResponse) {
            $unknownFields = null;
            // Null is replaced here as well, so a builder never holds a null channelId.
            this.channelId = channelId != null ? channelId : Bytes.EMPTY;
            this.bundleRequest = bundleRequest;
            this.bundleResponse = bundleResponse;
        }

        public Builder(Bytes channelId, ClprBundleRequest bundleRequest, ClprBundleResponse bundleResponse, List<UnknownField> $unknownFields) {
            this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
            this.channelId = channelId != null ? channelId : Bytes.EMPTY;
            this.bundleRequest = bundleRequest;
            this.bundleResponse = bundleResponse;
        }

        public ClprStreamingSyncPayload build() {
            return new ClprStreamingSyncPayload(channelId, bundleRequest, bundleResponse, $unknownFields);
        }
        /**
         * Set the value for the "channel_id" field.
         * @param channelId The new value
         */
        public Builder channelId(@NonNull Bytes channelId) {
            // Null is accepted despite @NonNull and stored as Bytes.EMPTY.
            this.channelId = channelId != null ? channelId : Bytes.EMPTY;
            return this;
        }
        /**
         * Set the value for the "bundle_request" field.
         * @param bundleRequest The new value
         */
        public Builder bundleRequest(@Nullable ClprBundleRequest bundleRequest) {
            this.bundleRequest = bundleRequest;
            return this;
        }
        /**
         * Set the value for the "bundle_request" field. This field is submessage type using the builder.
         * @param builder The new builders for this field
         */
        public Builder bundleRequest(ClprBundleRequest.Builder builder) {
            // The nested builder is built at once, so later changes to it do not reach this field.
            this.bundleRequest = builder.build();
            return this;
        }

        /**
         * Set the value for the "bundle_response" field.
         * @param bundleResponse The new value
         */
        public Builder bundleResponse(@Nullable ClprBundleResponse bundleResponse) {
            this.bundleResponse = bundleResponse;
            return this;
        }
        /**
         * Set the value for the "bundle_response" field. This field is submessage type using the builder.
         * @param builder The new builders for this field
         */
        public Builder bundleResponse(ClprBundleResponse.Builder builder) {
            // The nested builder is built at once, so later changes to it do not reach this field.
            this.bundleResponse = builder.build();
            return this;
        }

        /**
         * Getter for the field "channel_id"
         */
        public Bytes channelId() {
            return channelId;
        }

        /**
         * Getter for the field "bundle_request"
         */
        public ClprBundleRequest bundleRequest() {
            return bundleRequest;
        }

        /**
         * Getter for the field "bundle_response"
         */
        public ClprBundleResponse bundleResponse() {
            return bundleResponse;
        }
    }
}
