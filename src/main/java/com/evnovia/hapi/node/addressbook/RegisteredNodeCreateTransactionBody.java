package com.evnovia.hapi.node.addressbook;

import com.evnovia.hapi.node.addressbook.codec.RegisteredNodeCreateTransactionBodyJsonCodec;
import com.evnovia.hapi.node.addressbook.codec.RegisteredNodeCreateTransactionBodyProtoCodec;
import com.evnovia.hapi.node.addressbook.schema.RegisteredNodeCreateTransactionBodySchema;
import com.evnovia.hapi.node.base.Key;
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
 * <p>
 * A transaction body used to create a registered node entity.
 * </p>
 * <p>
 * These fields represent the non-key information to be associated with the
 * registered node entity.
 * All keys for a registered node must be present with the operation.
 * </p>
 */
public final class RegisteredNodeCreateTransactionBody {
    /**
     * Protobuf codec for reading and writing in protobuf format
     */
    public static final Codec<RegisteredNodeCreateTransactionBody> PROTOBUF = new RegisteredNodeCreateTransactionBodyProtoCodec();

    /**
     * JsonCodec for reading and writing a JSON format
     */
    public static final JsonCodec<RegisteredNodeCreateTransactionBody> JSON = new RegisteredNodeCreateTransactionBodyJsonCodec();

    /**
     * Default instance of RegisteredNodeCreateTransactionBody
     */
    public static final RegisteredNodeCreateTransactionBody DEFAULT = newBuilder().build();

    /**
     * <p>
     * An administrative key controlled by the entity that owns the registered node.
     * </p>
     * <p>
     * Some companies might have a multiple administration keys and the threshold
     * for the weight might require M out of N parties to sign. The administrative
     * keys have authority to update the registered node. This field is REQUIRED.
     * </p>
     */
    @Nullable
    private final Key adminKey;

    /**
     * <p>
     * A description of the registered node.
     * </p>
     * <p>
     * A short description of the node for human readers.
     * This is intended to make the node and its purpose
     * </p>
     */
    @NonNull
    private final String description;

    /**
     * <p>
     * Details of any network services provided by the registered node.
     * </p>
     * <p>
     * A list of endpoints for one or more services provided by this registered
     * node.<br/>
     * This SHALL NOT be present for nodes registered as point-of-service
     * endpoints.
     * </p>
     */
    @NonNull
    private final List<RegisteredServiceEndpoint> serviceEndpoint;

    /**
     * Cached result of hashCode(); -1 means not yet computed. A hash that really is -1 is simply
     * recomputed on each call, which gives the same value because every field is final. The
     * endpoint list is stored without copying, so changing it after construction leaves this cache
     * stale.
     */
    private int $hashCode = -1;
    /**
     * Cached result of protobufSize(); -1 means not yet computed. Like the hash, it assumes the
     * field values never change after construction.
     */
    private int $protobufEncodedSize = -1;
    /**
     * Null means no unknown fields were kept. getUnknownFields, equals and toString all treat null
     * the same as an empty list.
     */
    private final List<UnknownField> $unknownFields;

    /**
     * Constructor of {@code RegisteredNodeCreateTransactionBody}.
     *
     * @param adminKey
     * 	- <p> An administrative key controlled by the entity that owns the registered node. </p> <p> Some companies might have a multiple administration keys and the threshold for the weight might require M out of N parties to sign. The administrative keys have authority to update the registered node. This field is REQUIRED. </p>
     * @param description
     * 	- <p> A description of the registered node. </p> <p> A short description of the node for human readers. This is intended to make the node and its purpose </p>
     * @param serviceEndpoint
     * 	- <p> Details of any network services provided by the registered node. </p> <p> A list of endpoints for one or more services provided by this registered node.<br/> This SHALL NOT be present for nodes registered as point-of-service endpoints. </p>
     */
    public RegisteredNodeCreateTransactionBody(
            @Nullable final Key adminKey,
            @NonNull final String description,
            @NonNull final List<RegisteredServiceEndpoint> serviceEndpoint) {
        // This constructor never keeps unknown fields.
        this.$unknownFields = null;
        this.adminKey = adminKey;
        // A null description becomes "", so in this class the field is never null.
        this.description = description != null ? description : "";
        // A null list becomes the shared immutable empty list. A non-null list is kept by
        // reference, so the caller decides whether it is mutable and must not change it
        // afterwards.
        this.serviceEndpoint = serviceEndpoint == null ? Collections.emptyList() : serviceEndpoint;
    }

    /**
     * Constructor of {@code RegisteredNodeCreateTransactionBody}.
     *
     * @param adminKey
     * 	- <p> An administrative key controlled by the entity that owns the registered node. </p> <p> Some companies might have a multiple administration keys and the threshold for the weight might require M out of N parties to sign. The administrative keys have authority to update the registered node. This field is REQUIRED. </p>
     * @param description
     * 	- <p> A description of the registered node. </p> <p> A short description of the node for human readers. This is intended to make the node and its purpose </p>
     * @param serviceEndpoint
     * 	- <p> Details of any network services provided by the registered node. </p> <p> A list of endpoints for one or more services provided by this registered node.<br/> This SHALL NOT be present for nodes registered as point-of-service endpoints. </p>
     * @param $unknownFields
     * 	- Unknown fields detected by the parser. Unknown fields are those with field numbers (and wire types) which
     * 	are not defined in this version of the message. These fields are retained so that if the message
     * 	is read and re-written, the unknown fields will still be present in the resulting bytes.
     */
    public RegisteredNodeCreateTransactionBody(
            @Nullable final Key adminKey,
            @NonNull final String description,
            @NonNull final List<RegisteredServiceEndpoint> serviceEndpoint,
            @Nullable final List<UnknownField> $unknownFields) {
        // unmodifiableList is a read-only view. Writes through this object fail, but changes the
        // caller makes to the original list still show through.
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        this.adminKey = adminKey;
        this.description = description != null ? description : "";
        this.serviceEndpoint = serviceEndpoint == null ? Collections.emptyList() : serviceEndpoint;
    }

    /*==================== Methods ====================*/

    /**
     * <p>
     * An administrative key controlled by the entity that owns the registered node.
     * </p>
     * <p>
     * Some companies might have a multiple administration keys and the threshold
     * for the weight might require M out of N parties to sign. The administrative
     * keys have authority to update the registered node. This field is REQUIRED.
     * </p>
     *
     * @return the value of the adminKey field
     */
    public Key adminKey() {
        return adminKey;
    }

    /**
     * <p>
     * A description of the registered node.
     * </p>
     * <p>
     * A short description of the node for human readers.
     * This is intended to make the node and its purpose
     * </p>
     *
     * @return the value of the description field
     */
    public String description() {
        return description;
    }

    /**
     * <p>
     * Details of any network services provided by the registered node.
     * </p>
     * <p>
     * A list of endpoints for one or more services provided by this registered
     * node.<br/>
     * This SHALL NOT be present for nodes registered as point-of-service
     * endpoints.
     * </p>
     *
     * @return the value of the serviceEndpoint field
     */
    public List<RegisteredServiceEndpoint> serviceEndpoint() {
        return serviceEndpoint;
    }

    /**
     * Gets the unknown fields detected by the parser. Unknown fields are those with field numbers (and wire types) which
     * are not defined in this version of the message. These fields are retained so that if the message is read and
     * re-written, the unknown fields will still be present in the resulting bytes.
     *
     * @return an immutable list of unknown fields which may be empty.
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        // Callers never see null here: a missing list becomes the shared immutable empty list,
        // which is raw-typed and so unchecked.
        return $unknownFields == null ? Collections.EMPTY_LIST : $unknownFields;
    }

    /**
     * Computes the size in bytes of this item when encoded as protobuf, including any unknown fields.
     * The result is cached after the first call.
     *
     * @return the number of bytes for this object in protobuf format
     */
    public int protobufSize() {
        // The size is computed at most once per instance, apart from the -1 collision case. This
        // is only valid because the fields are final.
        if ($protobufEncodedSize == -1) {
            int sizeContent = 0;
            sizeContent +=
                    ProtoWriterTools.sizeOfMessage(RegisteredNodeCreateTransactionBodySchema.ADMIN_KEY, adminKey, Key.PROTOBUF);
            sizeContent +=
                    ProtoWriterTools.sizeOfString(RegisteredNodeCreateTransactionBodySchema.DESCRIPTION, description, true);
            sizeContent += ProtoWriterTools.sizeOfMessageList(
                    RegisteredNodeCreateTransactionBodySchema.SERVICE_ENDPOINT, serviceEndpoint, RegisteredServiceEndpoint.PROTOBUF);
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    final UnknownField uf = $unknownFields.get(i);
                    // The key is the field number shifted left three bits with the wire type in
                    // the low three bits, as in protobuf; the ordinal stands for the wire type
                    // number. For example, field 20 with ordinal 2 gives 162, which takes two
                    // varint bytes, while field 5 gives 42, which takes one.
                    sizeContent += ProtoWriterTools.sizeOfVarInt32((uf.field() << 3) | uf.wireType().ordinal());
                    // The stored bytes are counted at their raw length after the separately sized
                    // key. toIntExact throws ArithmeticException instead of wrapping when the
                    // length does not fit in an int.
                    sizeContent += Math.toIntExact(uf.bytes().length());
                }
            }
            $protobufEncodedSize = sizeContent;
        }
        return $protobufEncodedSize;
    }

    @Override
    public int hashCode() {
        if ($hashCode == -1) {
            int result = 1;
            // Fields equal to their DEFAULT value add nothing to the hash. DEFAULT.adminKey is
            // null, so an absent key leaves result unchanged. Equal objects still hash alike
            // because equals compares the same fields.
            if (this.adminKey != null && !this.adminKey.equals(DEFAULT.adminKey)) {
                result = 31 * result + this.adminKey.hashCode();
            }
            // DEFAULT.description is "", so an empty description leaves result at 1. Any other
            // text is folded in.
            if (this.description != null && !this.description.equals(DEFAULT.description)) {
                result = 31 * result + this.description.hashCode();
            }
            // Elements are folded in list order, so the same endpoints in another order hash
            // differently, just as List.equals tells them apart. A null element still multiplies
            // by 31, so its position counts. An empty list adds nothing.
            final List serviceEndpointList = this.serviceEndpoint;
            if (serviceEndpointList != null) {
                for (var element: serviceEndpointList) {
                    if (element != null) {
                        result = 31 * result + element.hashCode();
                    } else {
                        result = 31 * result;
                    }
                }
            }
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    result = 31 * result + $unknownFields.get(i).hashCode();
                }
            }
            // These shift-add and shift-xor rounds spread the bits of the 31-based sum across the
            // word before it is cut to an int. Without them, inputs that differ only slightly
            // would give hashes that also differ only slightly.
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

    @SuppressWarnings({ "SimplifiableIfStatement", "EqualsWhichDoesntCheckParameterClass" })
    @Override
    public boolean equals(final Object that) {
        if (that == null || getClass() != that.getClass()) return false;
        final RegisteredNodeCreateTransactionBody thatObj = (RegisteredNodeCreateTransactionBody) that;
        // This shortcut is used only when both hashes are already cached, so equals never triggers
        // hash computation. Unequal cached hashes prove the objects differ.
        if (this.$hashCode != -1 && thatObj.$hashCode != -1 && this.$hashCode != thatObj.$hashCode) return false;
        if (this.adminKey == null && thatObj.adminKey != null) return false;
        if (this.adminKey != null && !this.adminKey.equals(thatObj.adminKey)) return false;
        if (this.description == null && thatObj.description != null) return false;
        if (this.description != null && !this.description.equals(thatObj.description)) return false;
        if (this.serviceEndpoint == null && thatObj.serviceEndpoint != null) return false;
        if (this.serviceEndpoint != null && !this.serviceEndpoint.equals(thatObj.serviceEndpoint)) return false;
        // Null and empty unknown-field lists count as equal. The size check is only an early exit
        // before List.equals, which is order-sensitive.
        if ($unknownFields != null && !$unknownFields.isEmpty()) {
            if (thatObj.$unknownFields == null || $unknownFields.size() != thatObj.$unknownFields.size()) return false;
            return ($unknownFields.equals(thatObj.$unknownFields));
        } else if (thatObj.$unknownFields != null && !thatObj.$unknownFields.isEmpty()) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        String $ufstr = null;
        // The unknown-field part is appended only when there is at least one unknown field, so
        // ordinary messages print just the three named fields.
        if ($unknownFields != null && !$unknownFields.isEmpty()) {
            final StringBuilder sb = new StringBuilder();
            for (int i = 0; i < $unknownFields.size(); i++) {
                if (i > 0) sb.append(", ");
                $unknownFields.get(i).printToString(sb);
            }
            $ufstr = sb.toString();
        }
        return "RegisteredNodeCreateTransactionBody["
                + "adminKey=" + this.adminKey
                + ", description=" + this.description
                + ", serviceEndpoint=" + this.serviceEndpoint
                + ($ufstr == null ? "" : ", " + $ufstr) + "]";
    }

    /**
     * Convenience method to check the presence of the {@code adminKey} field.
     *
     * @return {@code true} if {@code adminKey} has a value, otherwise {@code false}
     */
    public boolean hasAdminKey() {
        return this.adminKey != null;
    }

    /**
     * Convenience method to get the {@code adminKey} field value if set, otherwise return {@code defaultValue}.
     *
     * @param defaultValue - the value to return if the {@code adminKey} field is {code null}
     * @return the value of the {@code Key} or the {@code defaultValue} if the {@code Key} is {code null}
     */
    public Key adminKeyOrElse(@NonNull final Key defaultValue) {
        return hasAdminKey() ? adminKey : defaultValue;
    }

    /**
     * Convenience method to get the {@code adminKey} field value if set, otherwise throw.
     *
     * @return the {@code Key} value of the {@code adminKey} field
     * @throws NullPointerException if the field is {@code null}
     */
    @NonNull
    public Key adminKeyOrThrow() {
        return Objects.requireNonNull(this.adminKey, "Field adminKey is null");
    }

    /**
     * Conditional access method to the {@link #adminKey} field.
     *
     * <blockquote><pre>
     * registeredNodeCreateTransactionBody.ifAdminKey(adminKey -> {
     *     ...
     * });
     * </pre></blockquote>
     *
     * @param ifPresent consumer of the non-null {@code adminKey}
     */
    public void ifAdminKey(@NonNull final Consumer<Key> ifPresent) {
        if (hasAdminKey()) {
            ifPresent.accept(adminKey);
        }
    }

    /**
     * Return a builder initialized with the values of this instance.
     *
     * @return a builder initialized with the data from this instance
     */
    public Builder copyBuilder() {
        return new Builder(adminKey, description, serviceEndpoint, $unknownFields);
    }
    /*==================== Builder ====================*/
    /**
     * Create a new {@code RegisteredNodeCreateTransactionBody} builder.
     *
     * @return new builder
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Builder class for {@code RegisteredNodeCreateTransactionBody}
     * @see RegisteredNodeCreateTransactionBody
     */
    public static final class Builder {
        /**
         * These defaults match DEFAULT: no key, "" and an empty list.
         */
        @Nullable
        private Key adminKey = null;
        @NonNull
        private String description = "";
        @NonNull
        private List<RegisteredServiceEndpoint> serviceEndpoint = Collections.emptyList();

        private final List<UnknownField> $unknownFields;

        public Builder() {
            this.$unknownFields = null;
        }

        public Builder(
                @Nullable final Key adminKey,
                @NonNull final String description,
                @NonNull final List<RegisteredServiceEndpoint> serviceEndpoint) {
            this.$unknownFields = null;
            this.adminKey = adminKey;
            this.description = description != null ? description : "";
            this.serviceEndpoint = serviceEndpoint == null ? Collections.emptyList() : serviceEndpoint;
        }

        public Builder(
                @Nullable final Key adminKey,
                @NonNull final String description,
                @NonNull final List<RegisteredServiceEndpoint> serviceEndpoint,
                @Nullable final List<UnknownField> $unknownFields) {
            // As in the class constructor, this is a read-only view over the caller's list, not a
            // copy.
            this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
            this.adminKey = adminKey;
            this.description = description != null ? description : "";
            this.serviceEndpoint = serviceEndpoint == null ? Collections.emptyList() : serviceEndpoint;
        }

        /**
         * Create a {@link RegisteredNodeCreateTransactionBody} instance from the current state
         * of this builder
         *
         * @return a {@code RegisteredNodeCreateTransactionBody} built from the current state of this builder
         */
        public RegisteredNodeCreateTransactionBody build() {
            return new RegisteredNodeCreateTransactionBody(adminKey, description, serviceEndpoint, $unknownFields);
        }

        /**
         * Set the value for the {@code adminKey} field in this builder.
         *
         * @param adminKey the new value for the field
         * @return This builder (for method chaining)
         */
        public Builder adminKey(@Nullable final Key adminKey) {
            this.adminKey = adminKey;
            return this;
        }

        /**
         * Set the value for the {@code adminKey} field in this builder.
         *
         * @param adminKey Builder for the the new value for the field
         * @return This builder (for method chaining)
         */
        public Builder adminKey(@NonNull final Key.Builder adminKey) {
            // The Key.Builder is built immediately, so later changes to that Key.Builder do not
            // reach this builder.
            this.adminKey = adminKey.build();
            return this;
        }

        /**
         * Set the (@code description} field for this builder.
         * @param description the new value for the field
         * @return This builder (for method chaining)
         */
        public Builder description(@NonNull final String description) {
            // A null description is turned into "" here too, so the builder never holds null.
            this.description = description != null ? description : "";
            return this;
        }

        /**
         * Set the (@code serviceEndpoint} field for this builder.
         * @param serviceEndpoint the new value for the field
         * @return This builder (for method chaining)
         */
        public Builder serviceEndpoint(@NonNull final List<RegisteredServiceEndpoint> serviceEndpoint) {
            // The list is kept by reference, not copied.
            this.serviceEndpoint = serviceEndpoint != null ? serviceEndpoint : Collections.emptyList();
            return this;
        }

        /**
         * Set the (@code serviceEndpoint} field for this builder.
         * @param serviceEndpoint the new value for the field
         * @return This builder (for method chaining)
         */
        public Builder serviceEndpoint(final RegisteredServiceEndpoint... serviceEndpoint) {
            // List.of copies the array into an immutable list, so later writes to the array do not
            // show. It throws NullPointerException if any element is null. Calling this with no
            // arguments gives an empty list.
            this.serviceEndpoint = serviceEndpoint == null ? Collections.emptyList() : List.of(serviceEndpoint);
            return this;
        }

        /**
         * Getter method for the adminKey property.

         * @return property value for builder
         */
        public Key adminKey() {
            return this.adminKey;
        }

        /**
         * Getter method for the description property.

         * @return property value for builder
         */
        public String description() {
            return this.description;
        }

        /**
         * Getter method for the serviceEndpoint property.

         * @return property value for builder
         */
        public List<RegisteredServiceEndpoint> serviceEndpoint() {
            return this.serviceEndpoint;
        }
    }
}
