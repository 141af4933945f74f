package com.evnovia.hapi.node.addressbook;

import com.evnovia.hapi.node.addressbook.codec.RegisteredNodeUpdateTransactionBodyJsonCodec;
import com.evnovia.hapi.node.addressbook.codec.RegisteredNodeUpdateTransactionBodyProtoCodec;
import com.evnovia.hapi.node.addressbook.schema.RegisteredNodeUpdateTransactionBodySchema;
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
 * A transaction body used to update a registered node entity.
 * </p>
 * <p>
 * These fields represent the non-key information to be associated with the
 * registered node entity.
 * This transaction body may be used to change non-key metadata and attributes
 * of a registered node.<br/>
 * To change a registered node key, a transaction MUST be signed when assigning
 * the new keys.<br/>
 * Fields not set in this transaction body SHALL be treated as if the transaction
 * intends to clear the value from the registered node.<br/>
 * A transaction that neither sets nor clears any values SHALL be treated as
 * invalid.
 * </p>
 */
public final class RegisteredNodeUpdateTransactionBody {
    /**
     * Protobuf codec for reading and writing in protobuf format
     */
    public static final Codec<RegisteredNodeUpdateTransactionBody> PROTOBUF = new RegisteredNodeUpdateTransactionBodyProtoCodec();

    /**
     * JsonCodec for reading and writing a JSON format
     */
    public static final JsonCodec<RegisteredNodeUpdateTransactionBody> JSON = new RegisteredNodeUpdateTransactionBodyJsonCodec();

    /**
     * Default instance of RegisteredNodeUpdateTransactionBody
     */
    public static final RegisteredNodeUpdateTransactionBody DEFAULT = newBuilder().build();

    /**
     * <p>
     * A unique identifier for this registered node.
     * </p>
     * <p>
     * The Registered Node identifier (`registered_node_id`) to update.
     * This field is REQUIRED and MUST NOT be in error or the transaction
     * SHALL fail.
     * </p>
     */
    private final long registeredNodeId;

    /**
     * <p>
     * A new administrative key controlled by the entity that owns the registered node.
     * </p>
     * <p>
     * This field, if set, REPLACES the previous key, and only this new value
     * SHALL be valid for future use in this field in this or other transactions.<br/>
     * If this key value is set (not empty), the transaction MUST be signed by a
     * threshold number of keys (as TBD by local dynamic configuration, and defaulting
     * to all the keys) from the new Key, as well as any one key from the existing
     * Key.<br/>
     * If this key value is empty (cleared), the transaction MUST be signed by a
     * threshold number of keys from the existing Key.<br/>
     * In either case, the entire transaction MUST be signed by the payer account.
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
     * This should make clear the intent and purpose of the Registered Node.<br/>
     * If set to a new value, this SHALL replace the existing description for this
     * Registered Node.<br/>
     * If set to the identity value (empty), this SHALL clear any value currently
     * stored for the description in this Registered Node.<br/>
     * If not set, this SHALL NOT modify or clear the existing description value
     * for this Registered Node.
     * </p>
     */
    @Nullable
    private final String description;

    /**
     * <p>
     * Details of any network services provided by the registered node.
     * </p>
     * <p>
     * This list of endpoints for one or more services provided by this registered
     * node, with any modifications to it.<br/>
     * If set to a new value, this SHALL replace the entire list of endpoints,
     * including any and all previous values.<br/>
     * If set to the identity value (empty list), this SHALL clear any value currently
     * stored for `serviceEndpoint` in this Registered Node.<br/>
     * If not set, this SHALL NOT modify or clear the existing list of endpoints for
     * this Registered Node.<br/>
     * A single list of endpoints SHALL NOT contain more than one endpoint of any
     * given type, though an entity MAY provide multiple endpoints of any given type
     * by registering multiple unique Registered Node entries.
     * </p>
     */
    @NonNull
    private final List<RegisteredServiceEndpoint> serviceEndpoint;

    /**
     * Cached result of hashCode(); -1 means not yet computed. A real hash of -1 is simply
     * recomputed each time. The cache assumes final fields, and the endpoint list is stored
     * without copying, so changing that list afterwards makes the cache stale.
     */
    private int $hashCode = -1;
    /**
     * Cached result of protobufSize(); -1 means not yet computed. It has the same staleness rule
     * as the hash cache.
     */
    private int $protobufEncodedSize = -1;
    /**
     * Null means no unknown fields were kept. Every method here treats null the same as an empty
     * list.
     */
    private final List<UnknownField> $unknownFields;

    /**
     * Constructor of {@code RegisteredNodeUpdateTransactionBody}.
     *
     * @param registeredNodeId
     * 	- <p> A unique identifier for this registered node. </p> <p> The Registered Node identifier (`registered_node_id`) to update. This field is REQUIRED and MUST NOT be in error or the transaction SHALL fail. </p>
     * @param adminKey
     * 	- <p> A new administrative key controlled by the entity that owns the registered node. </p> <p> This field, if set, REPLACES the previous key, and only this new value SHALL be valid for future use in this field in this or other transactions.<br/> If this key value is set (not empty), the transaction MUST be signed by a threshold number of keys (as TBD by local dynamic configuration, and defaulting to all the keys) from the new Key, as well as any one key from the existing Key.<br/> If this key value is empty (cleared), the transaction MUST be signed by a threshold number of keys from the existing Key.<br/> In either case, the entire transaction MUST be signed by the payer account. </p>
     * @param description
     * 	- <p> A description of the registered node. </p> <p> A short description of the node for human readers. This should make clear the intent and purpose of the Registered Node.<br/> If set to a new value, this SHALL replace the existing description for this Registered Node.<br/> If set to the identity value (empty), this SHALL clear any value currently stored for the description in this Registered Node.<br/> If not set, this SHALL NOT modify or clear the existing description value for this Registered Node. </p>
     * @param serviceEndpoint
     * 	- <p> Details of any network services provided by the registered node. </p> <p> This list of endpoints for one or more services provided by this registered node, with any modifications to it.<br/> If set to a new value, this SHALL replace the entire list of endpoints, including any and all previous values.<br/> If set to the identity value (empty list), this SHALL clear any value currently stored for `serviceEndpoint` in this Registered Node.<br/> If not set, this SHALL NOT modify or clear the existing list of endpoints for this Registered Node.<br/> A single list of endpoints SHALL NOT contain more than one endpoint of any given type, though an entity MAY provide multiple endpoints of any given type by registering multiple unique Registered Node entries. </p>
     */
    public RegisteredNodeUpdateTransactionBody(
            final long registeredNodeId,
            @Nullable final Key adminKey,
            @Nullable final String description,
            @NonNull final List<RegisteredServiceEndpoint> serviceEndpoint) {
        // This constructor never keeps unknown fields.
        this.$unknownFields = null;
        this.registeredNodeId = registeredNodeId;
        this.adminKey = adminKey;
        // Unlike the create body, null is kept as is. Null means the description is not set, and
        // "" means it is set to the empty value, which the field contract treats as a clear.
        // Normalizing null to "" would turn "leave unchanged" into "clear".
        this.description = description;
        // A null list becomes the shared immutable empty list. A non-null list is kept by
        // reference, so the caller must not change it after construction.
        this.serviceEndpoint = serviceEndpoint == null ? Collections.emptyList() : serviceEndpoint;
    }

    /**
     * Constructor of {@code RegisteredNodeUpdateTransactionBody}.
     *
     * @param registeredNodeId
     * 	- <p> A unique identifier for this registered node. </p> <p> The Registered Node identifier (`registered_node_id`) to update. This field is REQUIRED and MUST NOT be in error or the transaction SHALL fail. </p>
     * @param adminKey
     * 	- <p> A new administrative key controlled by the entity that owns the registered node. </p> <p> This field, if set, REPLACES the previous key, and only this new value SHALL be valid for future use in this field in this or other transactions.<br/> If this key value is set (not empty), the transaction MUST be signed by a threshold number of keys (as TBD by local dynamic configuration, and defaulting to all the keys) from the new Key, as well as any one key from the existing Key.<br/> If this key value is empty (cleared), the transaction MUST be signed by a threshold number of keys from the existing Key.<br/> In either case, the entire transaction MUST be signed by the payer account. </p>
     * @param description
     * 	- <p> A description of the registered node. </p> <p> A short description of the node for human readers. This should make clear the intent and purpose of the Registered Node.<br/> If set to a new value, this SHALL replace the existing description for this Registered Node.<br/> If set to the identity value (empty), this SHALL clear any value currently stored for the description in this Registered Node.<br/> If not set, this SHALL NOT modify or clear the existing description value for this Registered Node. </p>
     * @param serviceEndpoint
     * 	- <p> Details of any network services provided by the registered node. </p> <p> This list of endpoints for one or more services provided by this registered node, with any modifications to it.<br/> If set to a new value, this SHALL replace the entire list of endpoints, including any and all previous values.<br/> If set to the identity value (empty list), this SHALL clear any value currently stored for `serviceEndpoint` in this Registered Node.<br/> If not set, this SHALL NOT modify or clear the existing list of endpoints for this Registered Node.<br/> A single list of endpoints SHALL NOT contain more than one endpoint of any given type, though an entity MAY provide multiple endpoints of any given type by registering multiple unique Registered Node entries. </p>
     * @param $unknownFields
     * 	- Unknown fields detected by the parser. Unknown fields are those with field numbers (and wire types) which
     * 	are not defined in this version of the message. These fields are retained so that if the message
     * 	is read and re-written, the unknown fields will still be present in the resulting bytes.
     */
    public RegisteredNodeUpdateTransactionBody(
            final long registeredNodeId,
            @Nullable final Key adminKey,
            @Nullable final String description,
            @NonNull final List<RegisteredServiceEndpoint> serviceEndpoint,
            @Nullable final List<UnknownField> $unknownFields) {
        // unmodifiableList is a read-only view. Writes through this object fail, but changes to
        // the caller's original list still show through.
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        this.registeredNodeId = registeredNodeId;
        this.adminKey = adminKey;
        this.description = description;
        this.serviceEndpoint = serviceEndpoint == null ? Collections.emptyList() : serviceEndpoint;
    }

    /*==================== Methods ====================*/

    /**
     * <p>
     * A unique identifier for this registered node.
     * </p>
     * <p>
     * The Registered Node identifier (`registered_node_id`) to update.
     * This field is REQUIRED and MUST NOT be in error or the transaction
     * SHALL fail.
     * </p>
     *
     * @return the value of the registeredNodeId field
     */
    public long registeredNodeId() {
        return registeredNodeId;
    }

    /**
     * <p>
     * A new administrative key controlled by the entity that owns the registered node.
     * </p>
     * <p>
     * This field, if set, REPLACES the previous key, and only this new value
     * SHALL be valid for future use in this field in this or other transactions.<br/>
     * If this key value is set (not empty), the transaction MUST be signed by a
     * threshold number of keys (as TBD by local dynamic configuration, and defaulting
     * to all the keys) from the new Key, as well as any one key from the existing
     * Key.<br/>
     * If this key value is empty (cleared), the transaction MUST be signed by a
     * threshold number of keys from the existing Key.<br/>
     * In either case, the entire transaction MUST be signed by the payer account.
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
     * This should make clear the intent and purpose of the Registered Node.<br/>
     * If set to a new value, this SHALL replace the existing description for this
     * Registered Node.<br/>
     * If set to the identity value (empty), this SHALL clear any value currently
     * stored for the description in this Registered Node.<br/>
     * If not set, this SHALL NOT modify or clear the existing description value
     * for this Registered Node.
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
     * This list of endpoints for one or more services provided by this registered
     * node, with any modifications to it.<br/>
     * If set to a new value, this SHALL replace the entire list of endpoints,
     * including any and all previous values.<br/>
     * If set to the identity value (empty list), this SHALL clear any value currently
     * stored for `serviceEndpoint` in this Registered Node.<br/>
     * If not set, this SHALL NOT modify or clear the existing list of endpoints for
     * this Registered Node.<br/>
     * A single list of endpoints SHALL NOT contain more than one endpoint of any
     * given type, though an entity MAY provide multiple endpoints of any given type
     * by registering multiple unique Registered Node entries.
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
        // The size is computed at most once per instance. This is only valid because the fields
        // are final.
        if ($protobufEncodedSize == -1) {
            int sizeContent = 0;
            sizeContent +=
                    ProtoWriterTools.sizeOfLong(RegisteredNodeUpdateTransactionBodySchema.REGISTERED_NODE_ID, registeredNodeId, true);
            sizeContent +=
                    ProtoWriterTools.sizeOfMessage(RegisteredNodeUpdateTransactionBodySchema.ADMIN_KEY, adminKey, Key.PROTOBUF);
            // Optional-string sizing keeps the distinction between a null description and an empty
            // one, which this field depends on.
            sizeContent += ProtoWriterTools.sizeOfOptionalString(
                    RegisteredNodeUpdateTransactionBodySchema.DESCRIPTION, description);
            sizeContent +=
                    ProtoWriterTools.sizeOfMessageList(RegisteredNodeUpdateTransactionBodySchema.SERVICE_ENDPOINT, serviceEndpoint, RegisteredServiceEndpoint.PROTOBUF);
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    final UnknownField uf = $unknownFields.get(i);
                    // The key is the field number shifted left three bits with the wire type in
                    // the low three bits; the ordinal stands for the wire type number. For
                    // example, field 20 with ordinal 2 gives 162, which needs two varint bytes,
                    // while field 3 with ordinal 0 gives 24, which needs one.
                    sizeContent += ProtoWriterTools.sizeOfVarInt32((uf.field() << 3) | uf.wireType().ordinal());
                    // The raw stored bytes are counted after the key. toIntExact throws
                    // ArithmeticException instead of silently wrapping when a length does not fit
                    // in an int.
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
            // DEFAULT.registeredNodeId is 0, the builder default, so id 0 adds nothing. Any other
            // id folds in Long.hashCode, which xors the high and low 32 bits. For example, id 5
            // makes result 31 * 1 + 5 = 36.
            if (this.registeredNodeId != DEFAULT.registeredNodeId) {
                result = 31 * result + Long.hashCode(this.registeredNodeId);
            }
            // DEFAULT.adminKey is null, so an absent key leaves result unchanged.
            if (this.adminKey != null && !this.adminKey.equals(DEFAULT.adminKey)) {
                result = 31 * result + this.adminKey.hashCode();
            }
            // DEFAULT.description is null here, so any non-null description, including "", is
            // folded in. With id 0, no key and description "", result becomes 31 * 1 + 0 = 31
            // instead of 1, so "not set" and "cleared" usually hash differently.
            if (this.description != null && !this.description.equals(DEFAULT.description)) {
                result = 31 * result + this.description.hashCode();
            }
            // Endpoints are folded in list order, so reordering them changes the hash, just as it
            // changes List.equals. A null element still multiplies by 31, so its position counts.
            // An empty list adds nothing.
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
            // These shift-add and shift-xor rounds spread the bits of the 31-based sum before it
            // is cut to an int, so small input differences do not give nearby hashes.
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
        final RegisteredNodeUpdateTransactionBody thatObj = (RegisteredNodeUpdateTransactionBody) that;
        // This shortcut is used only when both hashes are already cached, so equals never computes
        // a hash. Unequal cached hashes prove the objects differ.
        if (this.$hashCode != -1 && thatObj.$hashCode != -1 && this.$hashCode != thatObj.$hashCode) return false;
        // The primitive id is compared first because it is the cheapest check.
        if (this.registeredNodeId != thatObj.registeredNodeId) return false;
        if (this.adminKey == null && thatObj.adminKey != null) return false;
        if (this.adminKey != null && !this.adminKey.equals(thatObj.adminKey)) return false;
        // A null description and "" are unequal here, which keeps "not set" and "clear" distinct.
        if (this.description == null && thatObj.description != null) return false;
        if (this.description != null && !this.description.equals(thatObj.description)) return false;
        if (this.serviceEndpoint == null && thatObj.serviceEndpoint != null) return false;
        if (this.serviceEndpoint != null && !this.serviceEndpoint.equals(thatObj.serviceEndpoint)) return false;
        // Null and empty unknown-field lists count as equal. The size check is an early exit
        // before the order-sensitive List.equals.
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
        // The unknown-field part is appended only when there is at least one unknown field.
        if ($unknownFields != null && !$unknownFields.isEmpty()) {
            final StringBuilder sb = new StringBuilder();
            for (int i = 0; i < $unknownFields.size(); i++) {
                if (i > 0) sb.append(", ");
                $unknownFields.get(i).printToString(sb);
            }
            $ufstr = sb.toString();
        }
        return "RegisteredNodeUpdateTransactionBody["
                + "registeredNodeId=" + this.registeredNodeId
                + ", adminKey=" + this.adminKey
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
     * registeredNodeUpdateTransactionBody.ifAdminKey(adminKey -> {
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
     * Convenience method to check the presence of the {@code description} field.
     *
     * @return {@code true} if {@code description} has a value, otherwise {@code false}
     */
    public boolean hasDescription() {
        // This returns true for "" as well; only null means the description is not set.
        return this.description != null;
    }

    /**
     * Convenience method to get the {@code description} field value if set, otherwise return {@code defaultValue}.
     *
     * @param defaultValue - the value to return if the {@code description} field is {code null}
     * @return the value of the {@code String} or the {@code defaultValue} if the {@code String} is {code null}
     */
    public String descriptionOrElse(@NonNull final String defaultValue) {
        // An empty description is returned as is; defaultValue replaces only null.
        return hasDescription() ? description : defaultValue;
    }

    /**
     * Convenience method to get the {@code description} field value if set, otherwise throw.
     *
     * @return the {@code String} value of the {@code description} field
     * @throws NullPointerException if the field is {@code null}
     */
    @NonNull
    public String descriptionOrThrow() {
        // Only null throws. An empty description passes, because "" is a set value.
        return Objects.requireNonNull(this.description, "Field description is null");
    }

    /**
     * Conditional access method to the {@link #description} field.
     *
     * <blockquote><pre>
     * registeredNodeUpdateTransactionBody.ifDescription(description -> {
     *     ...
     * });
     * </pre></blockquote>
     *
     * @param ifPresent consumer of the non-null {@code description}
     */
    public void ifDescription(@NonNull final Consumer<String> ifPresent) {
        // The consumer also runs for "", since that is a set value.
        if (hasDescription()) {
            ifPresent.accept(description);
        }
    }

    /**
     * Return a builder initialized with the values of this instance.
     *
     * @return a builder initialized with the data from this instance
     */
    public Builder copyBuilder() {
        // The null description is carried over unchanged, so a copied update still leaves the
        // description untouched rather than clearing it.
        return new Builder(
                registeredNodeId,
                adminKey,
                description,
                serviceEndpoint,
                $unknownFields);
    }

    /*==================== Builder ====================*/
    /**
     * Create a new {@code RegisteredNodeUpdateTransactionBody} builder.
     *
     * @return new builder
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Builder class for {@code RegisteredNodeUpdateTransactionBody}
     * @see RegisteredNodeUpdateTransactionBody
     */
    public static final class Builder {
        /**
         * These defaults match DEFAULT: id 0, no key, description not set (null) and an empty
         * endpoint list.
         */
        private long registeredNodeId = 0L;
        @Nullable
        private Key adminKey = null;
        /**
         * Null, not "", is the default, so a fresh builder leaves the description unchanged unless
         * a value is set.
         */
        @Nullable
        private String description = null;
        @NonNull
        private List<RegisteredServiceEndpoint> serviceEndpoint = Collections.emptyList();

        private final List<UnknownField> $unknownFields;

        public Builder() {
            this.$unknownFields = null;
        }

        public Builder(
                final long registeredNodeId,
                @Nullable final Key adminKey,
                @Nullable final String description,
                @NonNull final List<RegisteredServiceEndpoint> serviceEndpoint) {
            this.$unknownFields = null;
            this.registeredNodeId = registeredNodeId;
            this.adminKey = adminKey;
            this.description = description;
            this.serviceEndpoint = serviceEndpoint == null ? Collections.emptyList() : serviceEndpoint;
        }

        public Builder(
                final long registeredNodeId,
                @Nullable final Key adminKey,
                @Nullable final String description,
                @NonNull final List<RegisteredServiceEndpoint> serviceEndpoint,
                @Nullable final List<UnknownField> $unknownFields) {
            // As in the class constructor, this is a read-only view over the caller's list, not a
            // copy.
            this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
            this.registeredNodeId = registeredNodeId;
            this.adminKey = adminKey;
            this.description = description;
            this.serviceEndpoint = serviceEndpoint == null ? Collections.emptyList() : serviceEndpoint;
        }

        /**
         * Create a {@link RegisteredNodeUpdateTransactionBody} instance from the current state
         * of this builder
         *
         * @return a {@code RegisteredNodeUpdateTransactionBody} built from the current state of this builder
         */
        public RegisteredNodeUpdateTransactionBody build() {
            return new RegisteredNodeUpdateTransactionBody(registeredNodeId, adminKey, description, serviceEndpoint, $unknownFields);
        }

        /**
        * Set the (@code registeredNodeId} field for this builder.
        * @param registeredNodeId the new value for the field
        * @return This builder (for method chaining)
        */
        public Builder registeredNodeId(final long registeredNodeId) {
            this.registeredNodeId = registeredNodeId;
            return this;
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
         * Set the value for the {@code description} field in this builder.
         *
         * @param description the new value for the field
         * @return This builder (for method chaining)
         */
        public Builder description(@Nullable final String description) {
            // Unlike the create builder, null is not normalized. Passing null returns the field to
            // "not set", while "" sets the empty value.
            this.description = description;
            return this;
        }

        /**
         * Set the (@code serviceEndpoint} field for this builder.
         * @param serviceEndpoint the new value for the field
         * @return This builder (for method chaining)
         */
        public Builder serviceEndpoint(@NonNull final List<RegisteredServiceEndpoint> serviceEndpoint) {
            // The list is kept by reference, not copied, and a null argument becomes the shared
            // empty list.
            this.serviceEndpoint = serviceEndpoint != null ? serviceEndpoint : Collections.emptyList();
            return this;
        }

        /**
         * Set the (@code serviceEndpoint} field for this builder.
         * @param serviceEndpoint the new value for the field
         * @return This builder (for method chaining)
         */
        public Builder serviceEndpoint(final RegisteredServiceEndpoint... serviceEndpoint) {
            // List.of copies the array into an immutable list and throws NullPointerException on a
            // null element. A null array becomes the empty list.
            this.serviceEndpoint = serviceEndpoint == null ? Collections.emptyList() : List.of(serviceEndpoint);
            return this;
        }

        /**
         * Getter method for the registeredNodeId property.

         * @return property value for builder
         */
        public long registeredNodeId() {
            return this.registeredNodeId;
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
