/*
 * Immutable value holding an optional service endpoint and two byte fields, a TLS certificate and
 * an account id, along with any unknown protobuf fields. Every constructor and builder setter
 * replaces a null byte argument with Bytes.EMPTY, so the two Bytes fields are never null.
 * protobufSize and hashCode compute their result on first use and cache it in fields that start at
 * -1. New instances come from a Builder, either fresh through newBuilder or pre-filled through
 * copyBuilder, and copyBuilder is the only path that keeps unknown fields.
 */
package com.evnovia.hapi.node.state.clpr;

import com.evnovia.hapi.node.state.clpr.codec.ClprEndpointJsonCodec;
import com.evnovia.hapi.node.state.clpr.codec.ClprEndpointProtoCodec;
import com.evnovia.hapi.node.state.clpr.schema.ClprEndpointSchema;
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

public final class ClprEndpoint {
    /**
     * Protobuf codec shared by all instances; ClprEndpointManifest passes it when sizing its
     * nested endpoint list.
     */
    public static final Codec<ClprEndpoint> PROTOBUF = new ClprEndpointProtoCodec();

    public static final JsonCodec<ClprEndpoint> JSON = new ClprEndpointJsonCodec();

    /**
     * Instance with every field at its default: no service endpoint, empty certificate and account
     * id, and no unknown fields. hashCode compares each field against this instance.
     */
    public static final ClprEndpoint DEFAULT = newBuilder().build();

    @Nullable
    private final ClprServiceEndpoint serviceEndpoint;

    @NonNull
    private final Bytes tlsCertificate;

    @NonNull
    private final Bytes accountId;

    /**
     * -1 marks the hash as not yet computed; every field is final, so a stored value stays valid
     * for the object's life.
     */
    private int cachedHashCode = -1;

    /**
     * Same -1 sentinel for the encoded size, filled on the first protobufSize call.
     */
    private int cachedProtobufSize = -1;

    /**
     * Fields with no schema entry in this type, counted by protobufSize, hashCode, equals and
     * toString; null when there are none.
     */
    private final List<UnknownField> unknownFields;

    public ClprEndpoint(@Nullable final ClprServiceEndpoint serviceEndpoint, @NonNull final Bytes tlsCertificate, @NonNull final Bytes accountId) {
        this.unknownFields = null;
        this.serviceEndpoint = serviceEndpoint;
        this.tlsCertificate = tlsCertificate != null ? tlsCertificate : Bytes.EMPTY;
        this.accountId = accountId != null ? accountId : Bytes.EMPTY;
    }

    /**
     * Wraps the given list in an unmodifiable view, so it cannot be changed through this object,
     * though changes made to the passed list itself stay visible.
     */
    public ClprEndpoint(@Nullable final ClprServiceEndpoint serviceEndpoint, @NonNull final Bytes tlsCertificate, @NonNull final Bytes accountId, @Nullable final List<UnknownField> unknownFields) {
        this.unknownFields = unknownFields == null ? null : Collections.unmodifiableList(unknownFields);
        this.serviceEndpoint = serviceEndpoint;
        this.tlsCertificate = tlsCertificate != null ? tlsCertificate : Bytes.EMPTY;
        this.accountId = accountId != null ? accountId : Bytes.EMPTY;
    }

    @Nullable
    public ClprServiceEndpoint serviceEndpoint() {
        return serviceEndpoint;
    }

    @NonNull
    public Bytes tlsCertificate() {
        return tlsCertificate;
    }

    @NonNull
    public Bytes accountId() {
        return accountId;
    }

    @NonNull
    public List<UnknownField> getUnknownFields() {
        // Returns the raw Collections.EMPTY_LIST when no unknown fields were supplied, so the
        // result is never null.
        return unknownFields == null ? Collections.EMPTY_LIST : unknownFields;
    }


    /**
     * Adds the encoded size of each known field and then of each unknown field, computing once and
     * caching the total.
     */
    public int protobufSize() {
        if (cachedProtobufSize == -1) {
            int size = 0;
            // The service endpoint is sized as a nested message with its own PROTOBUF codec, and
            // it may be null here.
            size += ProtoWriterTools.sizeOfMessage(ClprEndpointSchema.SERVICE_ENDPOINT, serviceEndpoint, ClprServiceEndpoint.PROTOBUF);
            size += ProtoWriterTools.sizeOfBytes(ClprEndpointSchema.TLS_CERTIFICATE, tlsCertificate, true);
            size += ProtoWriterTools.sizeOfBytes(ClprEndpointSchema.ACCOUNT_ID, accountId, true);
            if (unknownFields != null) {
                for (int i = 0, n = unknownFields.size(); i < n; i++) {
                    UnknownField uf = unknownFields.get(i);
                    // Each unknown field costs its tag varint plus its raw bytes; for example,
                    // field 5 with wire type ordinal 2 gives tag 5 << 3 | 2 = 42, which fits in
                    // one varint byte.
                    size += ProtoWriterTools.sizeOfVarInt32(uf.field() << 3 | uf.wireType().ordinal());
                    // toIntExact throws ArithmeticException instead of wrapping if a field's byte
                    // length exceeds the int range.
                    size += Math.toIntExact(uf.bytes().length());
                }
            }
            cachedProtobufSize = size;
        }
        return cachedProtobufSize;
    }

    /**
    * Hash implementation for TupleType-based object
    */
    @Override
    public int hashCode() {
        // Starts from 1 and folds in each field with the multiply-by-31 step, but skips any field
        // equal to its value in DEFAULT, so an all-default object still has result 1 before
        // mixing.
        if (cachedHashCode == -1) {
            int result = 1;
            if ((serviceEndpoint != null) && (!serviceEndpoint.equals(DEFAULT.serviceEndpoint))) {
                result = 31 * result + serviceEndpoint.hashCode();
            }
            if ((tlsCertificate != null) && (!tlsCertificate.equals(DEFAULT.tlsCertificate))) {
                result = 31 * result + tlsCertificate.hashCode();
            }
            if ((accountId != null) && (!accountId.equals(DEFAULT.accountId))) {
                result = 31 * result + accountId.hashCode();
            }
            if (unknownFields != null) {
                for (int i = 0, n = unknownFields.size(); i < n; i++) {
                    result = 31 * result + unknownFields.get(i).hashCode();
                }
            }
            // Finalize the result for better distribution
            long hash = result;
            // Shift-add and shift-xor rounds over a 64-bit copy spread the bits of result, and the
            // final cast keeps only the low 32 bits.
            hash += hash << 30;
            hash ^= hash >>> 27;
            hash += hash << 16;
            hash ^= hash >>> 20;
            hash += hash << 5;
            hash ^= hash >>> 18;
            hash += hash << 10;
            hash ^= hash >>> 24;
            hash += hash << 30;
            cachedHashCode = (int) hash;
        }
        return cachedHashCode;
    }

    /**
    * The equality function directly using the tuple.
    */
    @Override
    public boolean equals(final Object that) {
        if ((that == null) || (this.getClass() != that.getClass())) {
            return false;
        }
        ClprEndpoint thatObj = (ClprEndpoint)that;
        // Shortcut: if both hashes are already cached and differ, the objects cannot be equal; if
        // either side is still -1, the check is skipped rather than forcing a hash computation.
        if (cachedHashCode != -1 && thatObj.cachedHashCode != -1 && cachedHashCode != thatObj.cachedHashCode) {
            return false;
        }
        // A null service endpoint equals only null; otherwise equality is decided by
        // ClprServiceEndpoint.equals.
        if (this.serviceEndpoint == null && thatObj.serviceEndpoint != null) {
            return false;
        }
        else if (this.serviceEndpoint != null&& !this.serviceEndpoint.equals(thatObj.serviceEndpoint)) {
            return false;
        }
        if (this.tlsCertificate == null && thatObj.tlsCertificate != null) {
            return false;
        }
        else if (this.tlsCertificate != null&& !this.tlsCertificate.equals(thatObj.tlsCertificate)) {
            return false;
        }
        if (this.accountId == null && thatObj.accountId != null) {
            return false;
        }
        else if (this.accountId != null&& !this.accountId.equals(thatObj.accountId)) {
            return false;
        }
        // A null list and an empty list count as the same; otherwise both lists must match element
        // by element, in order.
        if (unknownFields != null && !unknownFields.isEmpty()) {
            if (thatObj.unknownFields == null || unknownFields.size() != thatObj.unknownFields.size()) {
                return false;
            }
            if (!unknownFields.equals(thatObj.unknownFields)) {
                return false;
            }
        } else if (thatObj.unknownFields != null && !thatObj.unknownFields.isEmpty()) {
            return false;
        }
        return true;
    }

    /**
    * Get convenient formatted String version of the object tuple
    */
    @Override
    public String toString() {
        String unknownFieldsString = null;
        // Unknown fields are printed only when present, each through its own printToString and
        // separated by commas.
        if (unknownFields != null && !unknownFields.isEmpty()) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0, n = unknownFields.size(); i < n; i++) {
                if (i > 0) {
                    sb.append(", ");
                }
                UnknownField f = unknownFields.get(i);
                f.printToString(sb);
            }
            unknownFieldsString = sb.toString();
        }
        return "ClprEndpoint[" +
        "serviceEndpoint=" + this.serviceEndpoint + ", " +
        "tlsCertificate=" + this.tlsCertificate + ", " +
        "accountId=" + this.accountId +
        (unknownFieldsString == null ? "" : ", " + unknownFieldsString) + "]";
    }

    /**
    * Check if field serviceEndpoint is set
    */
    public boolean hasServiceEndpoint() {
        return this.serviceEndpoint != null;
    }

    /**
    * Return field serviceEndpoint or default value if not set
    */
    public ClprServiceEndpoint serviceEndpointOrElse(@NonNull ClprServiceEndpoint defaultValue) {
        // Returns defaultValue when serviceEndpoint is null; the argument is not checked, so a
        // null default comes back as null.
        return hasServiceEndpoint() ? this.serviceEndpoint : defaultValue;
    }

    /**
    * Return field serviceEndpoint or throw exception if not set
    */
    @NonNull
    public ClprServiceEndpoint serviceEndpointOrThrow() {
        // Fails with a NullPointerException that names the field when it is unset, instead of
        // returning null.
        return Objects.requireNonNull(this.serviceEndpoint,"Field serviceEndpoint is null");
    }

    /**
    * Execute consumer ifPresent if field serviceEndpoint is set. Otherwise do nothing.
    */
    public void ifServiceEndpoint(@NonNull Consumer<ClprServiceEndpoint> ifPresent) {
        if (hasServiceEndpoint()) {
            ifPresent.accept(this.serviceEndpoint);
        }
    }

    /**
    * Create a builder pre-filled with this object's fields, including unknownFields.
    */
    public Builder copyBuilder() {
        // Uses the four-argument Builder constructor, because the builder's unknownFields is final
        // and has no setter.
        return new Builder(
        serviceEndpoint,
        tlsCertificate,
        accountId,
        unknownFields
        );
    }

    /**
    * Create a builder for building a new object. This is a convenience method. Same
    * as calling "new ClprEndpoint.Builder()".
    */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
    * Builder class for ClprEndpoint
    */
    public static final class Builder {
        /**
         * These start at the same values DEFAULT holds, so newBuilder().build() gives an object
         * equal to DEFAULT.
         */
        @Nullable
        private ClprServiceEndpoint serviceEndpoint = null;

        @NonNull
        private Bytes tlsCertificate = Bytes.EMPTY;

        @NonNull
        private Bytes accountId = Bytes.EMPTY;

        /**
         * Set only by a constructor, so a builder from newBuilder always builds with no unknown
         * fields.
         */
        private final List<UnknownField> unknownFields;

        public Builder() {
            this.unknownFields = null;
        }

        public Builder(@Nullable final ClprServiceEndpoint serviceEndpoint, @NonNull final Bytes tlsCertificate, @NonNull final Bytes accountId) {
            this.unknownFields = null;
            this.serviceEndpoint = serviceEndpoint;
            this.tlsCertificate = tlsCertificate != null ? tlsCertificate : Bytes.EMPTY;
            this.accountId = accountId != null ? accountId : Bytes.EMPTY;
        }

        public Builder(@Nullable final ClprServiceEndpoint serviceEndpoint, @NonNull final Bytes tlsCertificate, @NonNull final Bytes accountId, @Nullable final List<UnknownField> unknownFields) {
            this.unknownFields = unknownFields == null ? null : Collections.unmodifiableList(unknownFields);
            this.serviceEndpoint = serviceEndpoint;
            this.tlsCertificate = tlsCertificate != null ? tlsCertificate : Bytes.EMPTY;
            this.accountId = accountId != null ? accountId : Bytes.EMPTY;
        }

        /**
        * Build a new ClprEndpoint object.
        */
        public ClprEndpoint build() {
            // Each call makes a new object from the current builder state, so one builder can
            // produce several instances.
            return new ClprEndpoint(this.serviceEndpoint, this.tlsCertificate, this.accountId, this.unknownFields);
        }

        /**
        * Set field serviceEndpoint.
        */
        public Builder serviceEndpoint(@Nullable ClprServiceEndpoint serviceEndpoint) {
            this.serviceEndpoint = serviceEndpoint;
            return this;
        }

        /**
        * Setting a field of type message using the builder type.
        */
        public Builder serviceEndpoint(@NonNull ClprServiceEndpoint.Builder builder) {
            // Calls build on the nested builder at once and stores the result, rather than keeping
            // the builder itself.
            this.serviceEndpoint = builder.build();
            return this;
        }

        /**
        * Set field tlsCertificate.
        */
        public Builder tlsCertificate(@NonNull Bytes tlsCertificate) {
            // As in the constructors, null becomes Bytes.EMPTY instead of being rejected.
            this.tlsCertificate = tlsCertificate != null ? tlsCertificate : Bytes.EMPTY;
            return this;
        }

        /**
        * Set field accountId.
        */
        public Builder accountId(@NonNull Bytes accountId) {
            this.accountId = accountId != null ? accountId : Bytes.EMPTY;
            return this;
        }

        /**
        * Get the serviceEndpoint field
        */
        @Nullable
        public ClprServiceEndpoint serviceEndpoint() {
            return serviceEndpoint;
        }

        /**
        * Get the tlsCertificate field
        */
        @NonNull
        public Bytes tlsCertificate() {
            return tlsCertificate;
        }

        /**
        * Get the accountId field
        */
        @NonNull
        public Bytes accountId() {
            return accountId;
        }

    }
}
