/*
 * Holds one registered node as an immutable value: its id, optional admin key, description,
 * service endpoint list, and any unknown fields kept from parsing. The PROTOBUF and JSON codecs
 * convert records to and from their wire formats, and Builder instances create new records.
 * Because every field is final, hashCode and protobufSize can compute their results once and cache
 * them in the two fields that start at -1. equals uses those cached hashes to reject unequal
 * records early. Field sizes are taken from RegisteredNodeSchema so they line up with the fields
 * the codec writes.
 */
package com.evnovia.hapi.node.state.addressbook;

import com.evnovia.hapi.node.addressbook.RegisteredServiceEndpoint;
import com.evnovia.hapi.node.base.Key;
import com.evnovia.hapi.node.state.addressbook.codec.RegisteredNodeJsonCodec;
import com.evnovia.hapi.node.state.addressbook.codec.RegisteredNodeProtoCodec;
import com.evnovia.hapi.node.state.addressbook.schema.RegisteredNodeSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Collections;
import java.util.List;

/**
 * A registered node in the address book: its id, admin key, description and service endpoints.
 */
public final class RegisteredNode {
    /**
     * Use this codec for serializing this object using protobuf
     */
    public static final Codec<RegisteredNode> PROTOBUF = new RegisteredNodeProtoCodec();
    /**
     * Use this codec for serializing this object using json
     */
    public static final JsonCodec<RegisteredNode> JSON = new RegisteredNodeJsonCodec();
    /**
     * A singleton default instance, this can be used to avoid allocation unnecessary
     * RegisteredNode objects that are just the default value.
     */
    public static final RegisteredNode DEFAULT = newBuilder().build();
    /**
     * Field {@code registered_node_id}.
     */
    private final long registeredNodeId;
    /**
     * Field {@code admin_key}.
     */
    @Nullable
    private final Key adminKey;
    /**
     * Field {@code description}.
     */
    private final String description;
    /**
     * Field {@code service_endpoint}.
     */
    private final List<RegisteredServiceEndpoint> serviceEndpoint;

    /**
     * Cache of the hash code; -1 means not yet computed.
     */
    private int $hashCode = -1;

    /**
     * Cache of the protobuf encoded size; -1 means not yet computed.
     */
    private int $protobufEncodedSize = -1;

    /**
     * Unknown fields found while parsing, written back out when re-serialized.
     */
    private final List<UnknownField> $unknownFields;

    /**
     * Constructor without unknown fields.
     *
     * @param registeredNodeId field {@code registered_node_id}
     * @param adminKey field {@code admin_key}
     * @param description field {@code description}
     * @param serviceEndpoint field {@code service_endpoint}
     */
    public RegisteredNode(
        final long registeredNodeId,
        final Key adminKey,
        final String description,
        final List<RegisteredServiceEndpoint> serviceEndpoint) {
        // Passes null for the unknown fields, so getUnknownFields returns an empty list and equals
        // treats this record like one parsed with an empty unknown list.
        this(
                registeredNodeId,
                adminKey,
                description,
                serviceEndpoint,
                null);
    }

    /**
     * Full constructor for this record.
     *
     * @param registeredNodeId field {@code registered_node_id}
     * @param adminKey field {@code admin_key}
     * @param description field {@code description}
     * @param serviceEndpoint field {@code service_endpoint}
     * @param $unknownFields the unknown fields found while parsing, or null
     */
    public RegisteredNode(
        final long registeredNodeId,
        final Key adminKey,
        final String description,
        final List<RegisteredServiceEndpoint> serviceEndpoint,
        final List<UnknownField> $unknownFields) {
        // Only the unknown list is wrapped in an unmodifiable view, while null stays null so
        // records without unknown fields allocate nothing. Every reader of this field checks for
        // null first.
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        this.registeredNodeId = registeredNodeId;
        this.adminKey = adminKey;
        this.description = description;
        this.serviceEndpoint = serviceEndpoint;
    }

    /**
     * @return field {@code registered_node_id}
     */
    public long registeredNodeId() {
        return registeredNodeId;
    }

    /**
     * @return field {@code admin_key}
     */
    public Key adminKey() {
        // Returns null when no admin key was set, because null is both the builder default and the
        // value in DEFAULT.
        return adminKey;
    }

    /**
     * @return field {@code description}
     */
    public String description() {
        return description;
    }

    /**
     * @return field {@code service_endpoint}
     */
    public List<RegisteredServiceEndpoint> serviceEndpoint() {
        return serviceEndpoint;
    }

    /**
     * Get the list of this message's {@link UnknownField}s.
     *
     * @return this message's {@link UnknownField}s (if any).
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        // Maps the stored null to an empty list so callers can iterate the result without a null
        // check.
        return ($unknownFields == null) ? Collections.emptyList() : $unknownFields;
    }

    /**
     * Get the serialized size of this object.
     *
     * @return The number of bytes required to serialize this object.
     */
    public int protobufSize() {
        // -1 works as the "not computed" marker because an encoded size is never negative. The
        // value is computed on the first call and reused afterward.
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            // Each field's size comes from ProtoWriterTools together with the field definition in
            // RegisteredNodeSchema. A field added here must also be added to the codec's writer,
            // or the reported size will differ from the bytes actually written.
            _size += ProtoWriterTools.sizeOfLong(RegisteredNodeSchema.REGISTERED_NODE_ID, registeredNodeId, true);
            _size += ProtoWriterTools.sizeOfMessage(RegisteredNodeSchema.ADMIN_KEY, adminKey, Key.PROTOBUF);
            _size += ProtoWriterTools.sizeOfString(RegisteredNodeSchema.DESCRIPTION, description, true);
            _size += ProtoWriterTools.sizeOfMessageList(RegisteredNodeSchema.SERVICE_ENDPOINT, serviceEndpoint, RegisteredServiceEndpoint.PROTOBUF);
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    final UnknownField uf = $unknownFields.get(i);
                    // Each unknown field's tag is its field number shifted left by three, OR'd
                    // with the wire type's ordinal, then sized as a varint. For example, field 5
                    // with ordinal 2 gives 42, which takes one byte, while field 16 with ordinal 0
                    // gives 128, which takes two.
                    _size += ProtoWriterTools.sizeOfVarInt32(uf.field() << 3 | uf.wireType().ordinal());
                    // The raw bytes are counted as they were kept. toIntExact throws
                    // ArithmeticException instead of wrapping silently if a length does not fit in
                    // an int.
                    _size += Math.toIntExact(uf.bytes().length());
                }
            }
            $protobufEncodedSize = _size;
        }
        return $protobufEncodedSize;
    }

    /**
     * Override of the default hashCode implementation for this record, as specified by the equals.
     *
     * @see java.lang.Object#equals
     */
    @Override
    public int hashCode() {
        // A hash that truly computes to -1 is recomputed on every call, which stays correct but is
        // never cached.
        if ($hashCode == -1) {
            int result = 1;
            // A field equal to DEFAULT's value is skipped, so a default-valued field adds nothing
            // to the hash. DEFAULT itself leaves result at 1 before mixing, and null and ""
            // descriptions hash the same. Such collisions are allowed, because equals still tells
            // them apart.
            if (registeredNodeId != DEFAULT.registeredNodeId) {
                result = 31 * result + Long.hashCode(registeredNodeId);
            }
            if (adminKey != null && !adminKey.equals(DEFAULT.adminKey)) {
                result = 31 * result + adminKey.hashCode();
            }
            if (description != null && !description.equals(DEFAULT.description)) {
                result = 31 * result + description.hashCode();
            }
            if (serviceEndpoint != null && !serviceEndpoint.equals(DEFAULT.serviceEndpoint)) {
                result = 31 * result + serviceEndpoint.hashCode();
            }
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    result = 31 * result + $unknownFields.get(i).hashCode();
                }
            }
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
            $hashCode = (int) hashCode;
        }
        return $hashCode;
    }

    /**
     * Override of the default equals implementation for this record, as specified by the hashcode.
     *
     * @see java.lang.Object#equals
     */
    @Override
    public boolean equals(final Object that) {
        if (that == null || this.getClass() != that.getClass()) {
            return false;
        }
        final RegisteredNode thatObj = (RegisteredNode) that;
        // This early exit applies only when both hashes are already cached and differ, since
        // unequal hashes prove the records are unequal. Equal or uncomputed hashes fall through to
        // the field-by-field comparison.
        if (this.$hashCode != -1 && thatObj.$hashCode != -1 && this.$hashCode != thatObj.$hashCode) {
            return false;
        }
        if (registeredNodeId != thatObj.registeredNodeId) {
            return false;
        }
        // Two null values count as equal. A non-null value is compared with equals against the
        // other record's field, which may be null.
        if (adminKey == null && (thatObj.adminKey != null)) {
            return false;
        } else if (adminKey != null && !adminKey.equals(thatObj.adminKey)) {
            return false;
        }
        if (description == null && (thatObj.description != null)) {
            return false;
        } else if (description != null && !description.equals(thatObj.description)) {
            return false;
        }
        if (serviceEndpoint == null && (thatObj.serviceEndpoint != null)) {
            return false;
        } else if (serviceEndpoint != null && !serviceEndpoint.equals(thatObj.serviceEndpoint)) {
            return false;
        }
        // Null and empty unknown lists are treated alike, matching getUnknownFields. The size
        // check is a cheap exit that runs before the full element-wise list comparison.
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

    /**
     * Override of the default toString() implementation for this record.
     *
     * @see java.lang.Object#toString
     */
    @Override
    public String toString() {
        // Unknown fields are joined with ", " using each field's printToString. When there are
        // none, $ufstr stays null and nothing extra is printed.
        String $ufstr = null;
        if ($unknownFields != null && !$unknownFields.isEmpty()) {
            final StringBuilder sb = new StringBuilder();
            for (int i = 0; i < $unknownFields.size(); i++) {
                if (i > 0) {
                    sb.append(", ");
                }
                $unknownFields.get(i).printToString(sb);
            }
            $ufstr = sb.toString();
        }
        // For a record built with only registeredNodeId(3), this gives
        // "RegisteredNode[registeredNodeId=3, adminKey=null, description=, serviceEndpoint=[]]".
        return "RegisteredNode[" + "registeredNodeId=" + registeredNodeId
            + ", " + "adminKey=" + adminKey
            + ", " + "description=" + description
            + ", " + "serviceEndpoint=" + serviceEndpoint
            + ($ufstr == null ? "" : ", " + $ufstr) + "]";
    }

    /**
     * Create a new {@link Builder} initialized with the values of this record.
     *
     * @return The new builder that was created from this record.
     */
    public Builder copyBuilder() {
        // Unknown fields are not passed to the builder, so a record rebuilt from it has none. If
        // the original had unknown fields, the rebuilt record is not equal to it and has a smaller
        // protobufSize.
        return new Builder(
                registeredNodeId,
                adminKey,
                description,
                serviceEndpoint);
    }

    /**
     * Create a new builder for building a record of this same type.
     *
     * @return The builder.
     */
    public static Builder newBuilder() {
        // A fresh builder starts at 0, null, "" and an empty list, the same values DEFAULT holds.
        return new Builder();
    }

    /**
     * Builder class for convenience in creating records of this type.
     *
     * @see RegisteredNode#copyBuilder()
     * @see RegisteredNode#newBuilder()
     */
    public static final class Builder {
        /**
         * Returns the builder data for field: registeredNodeId
         */
        private long registeredNodeId = 0L;
        /**
         * Returns the builder data for field: adminKey
         */
        private @Nullable Key adminKey = null;
        /**
         * Returns the builder data for field: description
         */
        private String description = "";
        /**
         * Returns the builder data for field: serviceEndpoint
         */
        private List<RegisteredServiceEndpoint> serviceEndpoint = Collections.emptyList();

        /**
         * Required Constructor.
         */
        public Builder() {
        }

        /**
         * Required Constructor.
         */
        public Builder(
            final long registeredNodeId,
            final Key adminKey,
            final String description,
            final List<RegisteredServiceEndpoint> serviceEndpoint) {
            // Used by copyBuilder to seed every field from an existing record. The list reference
            // is stored as given.
            this.registeredNodeId = registeredNodeId;
            this.adminKey = adminKey;
            this.description = description;
            this.serviceEndpoint = serviceEndpoint;
        }

        /**
         * Build a new RegisteredNode using the fields set in this builder.
         *
         * @return A new RegisteredNode built from the fields set in this builder.
         */
        public RegisteredNode build() {
            // Uses the four-argument constructor, so records from a builder never carry unknown
            // fields. Each call makes a new record, so one builder can produce several records.
            return new RegisteredNode(
                    registeredNodeId,
                    adminKey,
                    description,
                    serviceEndpoint);
        }

        /**
         * Set field {@code registered_node_id}.
         *
         * @param registeredNodeId the value to set for field registeredNodeId
         * @return builder to continue using.
         */
        public Builder registeredNodeId(final long registeredNodeId) {
            // Each setter returns this for chaining, as in
            // newBuilder().registeredNodeId(7).description("x").build().
            this.registeredNodeId = registeredNodeId;
            return this;
        }

        /**
         * Set field {@code admin_key}.
         *
         * @param adminKey the value to set for field adminKey
         * @return builder to continue using.
         */
        public Builder adminKey(@Nullable final Key adminKey) {
            // Passing null resets the admin key to its default, which hashCode then skips.
            this.adminKey = adminKey;
            return this;
        }

        /**
         * Set field {@code description}.
         *
         * @param description the value to set for field description
         * @return builder to continue using.
         */
        public Builder description(final String description) {
            // A null description is accepted here. equals tells it apart from "", but hashCode
            // treats the two the same.
            this.description = description;
            return this;
        }

        /**
         * Set field {@code service_endpoint}.
         *
         * @param serviceEndpoint the value to set for field serviceEndpoint
         * @return builder to continue using.
         */
        public Builder serviceEndpoint(final List<RegisteredServiceEndpoint> serviceEndpoint) {
            // The list is stored by reference and handed unchanged to the record that build
            // creates.
            this.serviceEndpoint = serviceEndpoint;
            return this;
        }
    }
}
