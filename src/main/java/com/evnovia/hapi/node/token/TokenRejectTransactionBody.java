package com.evnovia.hapi.node.token;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.token.codec.TokenRejectTransactionBodyJsonCodec;
import com.evnovia.hapi.node.token.codec.TokenRejectTransactionBodyProtoCodec;
import com.evnovia.hapi.node.token.schema.TokenRejectTransactionBodySchema;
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
 * Transaction body for rejecting fungible and non-fungible tokens held by an owner account.
 */
public final class TokenRejectTransactionBody {
    /**
     * Protobuf codec for reading and writing in protobuf format
     */
    public static final Codec<TokenRejectTransactionBody> PROTOBUF = new TokenRejectTransactionBodyProtoCodec();

    /**
     * JSON codec for reading and writing in JSON format
     */
    public static final JsonCodec<TokenRejectTransactionBody> JSON = new TokenRejectTransactionBodyJsonCodec();

    /**
     * Default instance of TokenRejectTransactionBody
     */
    public static final TokenRejectTransactionBody DEFAULT = newBuilder().build();

    /**
     * The entity, from which the tokens are going to be removed.
     */
    @Nullable
    private final AccountID owner;

    /**
     * The fungible and non-fungible tokens to be rejected.
     */
    @NonNull
    private final List<TokenReference> rejections;

    /**
     * Java only cached hashcode
     */
    private int cachedHashCode = -1;

    /**
     * Java only cached protobuf encoded size
     */
    private int cachedProtobufSize = -1;

    /**
     * Unknown fields for this message
     */
    private final List<UnknownField> unknownFields;

    /**
     * Convenience constructor, for most use cases.
     */
    public TokenRejectTransactionBody(AccountID owner, List<TokenReference> rejections) {
        this.unknownFields = null;
        this.owner = owner;
        // Null becomes an empty list so sizing, hashing and accessors never see null. A non-null
        // list is stored as given, not copied, so callers must not change it afterwards.
        this.rejections = rejections == null? Collections.emptyList() : rejections;
    }

    /**
     * All arguments constructor for advanced developers.
     */
    public TokenRejectTransactionBody(AccountID owner, List<TokenReference> rejections, List<UnknownField> unknownFields) {
        // The unknown fields are kept as a read-only view over the caller's list, not a copy, and
        // the caller must not change that list afterwards.
        this.unknownFields = unknownFields == null ? null : Collections.unmodifiableList(unknownFields);
        this.owner = owner;
        this.rejections = rejections == null? Collections.emptyList() : rejections;
    }

    /**
     * Return the property for field, or 'null' if not set.
     * @return 'owner'
     */
    public AccountID owner() {
        return owner;
    }

    /**
     * Return the property for field, or an empty list if not set.
     * @return 'rejections'
     */
    public List<TokenReference> rejections() {
        return rejections;
    }

    /**
     * Gets the list of all fields in the data model which were not recognized by
     * this version of the software.
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        return unknownFields == null? Collections.emptyList(): unknownFields;
    }

    /**
     * Returns the number of bytes that will be needed to encode this model in PB format. This value
     * is computed the first time it is used, and then cached for future calls.
     *
     * @return The exact number of bytes needed to encode this model in PB format.
     */
    @SuppressWarnings("DuplicatedCode")
    public int protobufSize() {
        if (cachedProtobufSize == -1) {
            int _size = 0;
            // The owner is passed even when it is null. The field number comes from the schema.
            _size += ProtoWriterTools.sizeOfMessage(TokenRejectTransactionBodySchema.OWNER, owner, AccountID.PROTOBUF);
            // Each rejection is sized as its own length-delimited entry, in list order.
            _size += ProtoWriterTools.sizeOfMessageList(TokenRejectTransactionBodySchema.REJECTIONS, rejections, TokenReference.PROTOBUF);

            // Add in size of any unknown fields
            if (unknownFields != null) {
                for (int i = 0; i < unknownFields.size(); i++) {
                    UnknownField uf = unknownFields.get(i);
                    // The tag is field << 3 | wire type ordinal, written as a varint. For example,
                    // field 3 with ordinal 2 gives 26, which is one byte.
                    _size += ProtoWriterTools.sizeOfVarInt32(uf.field() << 3 | uf.wireType().ordinal());
                    _size += Math.toIntExact(uf.bytes().length());
                }
            }
            cachedProtobufSize = _size;
        }
        return cachedProtobufSize;
    }

    /**
     * Override hash code, with an implementation that gives stable results.
     */
    @Override
    public int hashCode() {
        // -1 means not cached, so a computed hash of -1 is recomputed on each call with the same
        // result.
        if (cachedHashCode == -1) {
            int result = 1;

            // DEFAULT.owner is null because the builder starts with a null owner. Any owner that
            // is set therefore contributes to the hash.
            if (owner != null && !owner.equals(DEFAULT.owner)) {
                result = 31 * result + owner.hashCode();
            }
            final List<TokenReference> local_rejections = rejections;
            if (local_rejections != null) {
                for (var e : local_rejections) {
                    // A null element still multiplies by 31, so [null, x] and [x] hash
                    // differently. Position always matters.
                    if (e != null)
                        result = 31 * result + e.hashCode();
                    else
                        result = 31 * result;
                }
            }

            // Add in the unknown fields of the object.
            if (unknownFields != null) {
                for (int i = 0; i < unknownFields.size(); i++) {
                    result = 31 * result + unknownFields.get(i).hashCode();
                }
            }

            // Shift the bits of the hashCode to fill the integer space.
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
            // Cast back to int.
            cachedHashCode = (int) hashCode;
        }

        return cachedHashCode;
    }

    /**
     * Override equals, using cached hash codes to short-circuit where available.
     */
    @Override
    public boolean equals(Object that) {
        if (that == null || this.getClass() != that.getClass()) {
            return false;
        }

        TokenRejectTransactionBody thatObj = (TokenRejectTransactionBody) that;

        // This applies only when both hashes are cached. Matching cached hashes still fall through
        // to the field comparison.
        if (this.cachedHashCode != -1
            && thatObj.cachedHashCode != -1
            && this.cachedHashCode != thatObj.cachedHashCode) {
            return false;
        }

        if (this.owner == null && thatObj.owner != null) {
            return false;
        } else if (this.owner != null && !this.owner.equals(thatObj.owner)) {
            return false;
        }
        // List.equals compares element by element in order, so two different List implementations
        // with the same elements are equal.
        if (this.rejections == null && thatObj.rejections != null) {
            return false;
        } else if (this.rejections != null && !this.rejections.equals(thatObj.rejections)) {
            return false;
        }

        // A null list and an empty list of unknown fields count as equal.
        if (this.unknownFields != null && !this.unknownFields.isEmpty()) {
            if (thatObj.unknownFields == null || this.unknownFields.size() != thatObj.unknownFields.size()) {
                return false;
            }
            if (!this.unknownFields.equals(thatObj.unknownFields)) {
                return false;
            }
        } else if (thatObj.unknownFields != null && !thatObj.unknownFields.isEmpty()) {
            return false;
        }

        return true;
    }

    /**
     * Override toString to provide a debug string.
     */
    @Override
    public String toString() {
        String unknownFieldsString = null;
        if (unknownFields != null && !unknownFields.isEmpty()) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < unknownFields.size(); i++) {
                if (i > 0) sb.append(", ");
                unknownFields.get(i).printToString(sb);
            }
            unknownFieldsString = sb.toString();
        }

        return "TokenRejectTransactionBody[" +
                "owner=" + owner + ", " +
                "rejections=" + rejections +
                (unknownFieldsString == null? "" : ", " + unknownFieldsString) +
                ']';
    }

    /**
     * Convenience method to check for a non-null owner.
     *
     * @return true if the field is set
     */
    public boolean hasOwner() {
        return this.owner != null;
    }

    /**
     * Convenience method to get the owner of TokenRejectTransactionBody
     *
     * @param defaultValue a default value to return
     * @return field value or if null the default value provided
     */
    public AccountID ownerOrElse(@NonNull AccountID defaultValue) {
        // The default is returned only when owner is null.
        return hasOwner() ? owner : defaultValue;
    }

    /**
     * Convenience method to get the owner of TokenRejectTransactionBody
     *
     * @return field value
     * @throws NullPointerException if the value is not set.
     */
    @NonNull
    public AccountID ownerOrThrow() {
        return Objects.requireNonNull(owner, "Field owner is null");
    }

    /**
     * Invoke the consumer with this field value only if it is not null.
     *
     * @param ifPresent the consumer to invoke with the value, if present.
     */
    public void ifOwner(@NonNull Consumer<AccountID> ifPresent) {
        // The consumer is never invoked when owner is null.
        if (hasOwner()) {
            ifPresent.accept(owner);
        }
    }

    /**
     * Return a builder that is populated with the fields from this model.
     *
     * @return A {@link Builder}
     */
    public Builder copyBuilder() {
        // The builder receives the same rejections list object, not a copy.
        return new Builder(owner, rejections, unknownFields);
    }

    /**
     * Return a builder for building this model.
     *
     * @return A {@link Builder}
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Builder class for easy creation, suitable for use in user code.
     */
    public static final class Builder {
        @Nullable
        private AccountID owner = null;
        /**
         * Starting empty means build() never passes a null list.
         */
        @NonNull
        private List<TokenReference> rejections = Collections.emptyList();

        private final List<UnknownField> unknownFields;

        /**
         * Create an empty builder.
         */
        public Builder() {
            this.unknownFields = null;
        }

        /**
         * Create a Builder based on the information in
         * an {@link TokenRejectTransactionBody} object
         */
        public Builder(AccountID owner, List<TokenReference> rejections) {
            this.unknownFields = null;
            this.owner = owner;
            this.rejections = rejections == null? Collections.emptyList() : rejections;
        }

        /**
         * Create a builder based on the information in
         * an {@link TokenRejectTransactionBody} object, and
         * any nonnull unknown fields.
         */
        public Builder(AccountID owner, List<TokenReference> rejections, List<UnknownField> unknownFields) {
            this.unknownFields = unknownFields == null ? null : Collections.unmodifiableList(unknownFields);
            this.owner = owner;
            this.rejections = rejections == null? Collections.emptyList() : rejections;
        }

        public TokenRejectTransactionBody build() {
            // Build the result object
            return new TokenRejectTransactionBody(this.owner, this.rejections, this.unknownFields);
        }

        /**
         * Sets owner to the new value.
         *
         * @param value The new value to store in the field 'owner'
         * @return This {@link Builder} instance, for chaining
         */
        public Builder owner(@Nullable AccountID value) {
            this.owner = value;
            return this;
        }

        /**
         * Sets owner to the new value.
         * <p>This method accepts the Builder for the data type, builds it, and
         * sets the resulting object as the value for 'owner'.
         *
         * @param builder the builder for the value to set
         * @return This {@link Builder} instance, for chaining
         */
        public Builder owner(AccountID.Builder builder) {
            this.owner = builder.build();
            return this;
        }

        /**
         * Sets rejections to the new value.
         *
         * @param value The new value to store in the field 'rejections'
         * @return This {@link Builder} instance, for chaining
         */
        public Builder rejections(@NonNull List<TokenReference> value) {
            // Despite the annotation, null is still turned into an empty list.
            this.rejections = value != null? value: Collections.emptyList();
            return this;
        }

        /**
         * Sets rejections to the new value.
         * <p> Explicitly set the field value to the supplied varargs
         * values, if any.
         *
         * @param value The new value to store in the field 'rejections'
         * @return This {@link Builder} instance, for chaining
         */
        public Builder rejections(TokenReference... value) {
            // List.of copies the array into an immutable list and throws NullPointerException for
            // any null element. Calling with no arguments gives an empty list.
            this.rejections = value == null? Collections.emptyList(): List.of(value);
            return this;
        }

        /**
         * Return the property for field, or 'null' if not set.
         * @return 'owner'
         */
        public AccountID owner() {
            return this.owner;
        }

        /**
         * Return the property for field, or an empty list if not set.
         * @return 'rejections'
         */
        public List<TokenReference> rejections() {
            return this.rejections;
        }
    }
}
