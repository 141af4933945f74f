package com.evnovia.hapi.node.token;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.token.codec.TokenRejectTransactionBodyJsonCodec;
import com.evnovia.hapi.node.token.codec.TokenRejectTransactionBodyProtoCodec;
import com.evnovia.hapi.node.token.schema.TokenRejectTransactionBodySchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.ProtoWriterTools;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.function.Consumer;

/**
 * Reject one or more tokens from an account.
 */
public final class TokenRejectTransactionBody {
    /** Constant codec for encoding and decoding Protobuf (binary format) bytes. This codec can parse data as well as serialize to bytes. */
    public static final Codec<TokenRejectTransactionBody> PROTOBUF = new TokenRejectTransactionBodyProtoCodec();
    /** Constant codec for encoding and decoding JSON format data. This codec can parse data as well as serialize to JSON bytes. */
    public static final JsonCodec<TokenRejectTransactionBody> JSON = new TokenRejectTransactionBodyJsonCodec();
    /** Constant for getting the Default instance of {@link TokenRejectTransactionBody} */
    public static final TokenRejectTransactionBody DEFAULT = newBuilder().build();
    @Nullable
    private final AccountID owner;
    /**
     * Never null, because null from the constructor or builder becomes an empty list. Callers can
     * iterate without a check.
     */
    @NonNull
    private final List<TokenReference> rejections;
    /** Cached hash code, -1 until computed */
    private int $hashCode = -1;
    /** Cached protobuf encoded size, -1 until computed */
    private int $protobufEncodedSize = -1;

    /**
     * @param owner optional account that owns the token
     * @param rejections list of tokens to reject, null becomes an empty list
     */
    public TokenRejectTransactionBody(AccountID owner, List<TokenReference> rejections) {
        this.owner = owner;
        // The list is kept as passed, not copied. Hash code and size are cached on first use, so
        // the list must not change after construction.
        this.rejections = rejections == null ? Collections.emptyList() : rejections;
    }

    /** @return optional account that owns the token */
    public AccountID owner() {
        return owner;
    }

    /** @return list of tokens to reject */
    public List<TokenReference> rejections() {
        return rejections;
    }

    /**
     * @return the size in bytes of this object encoded as protobuf, computed once and cached
     */
    public int protobufSize() {
        // -1 marks "not computed", since a real size is never negative. The sum covers the owner
        // message plus every rejection entry.
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            _size += ProtoWriterTools.sizeOfMessage(TokenRejectTransactionBodySchema.OWNER, owner, AccountID.PROTOBUF);
            _size += ProtoWriterTools.sizeOfMessageList(TokenRejectTransactionBodySchema.REJECTIONS, rejections,
                    TokenReference.PROTOBUF);
            $protobufEncodedSize = _size;
        }
        return $protobufEncodedSize;
    }

    /**
     * Hash code that skips an owner holding its default value, then mixes the bits.
     */
    @Override
    public int hashCode() {
        if ($hashCode == -1) {
            int result = 1;
            // An owner equal to the default's owner adds nothing. An absent owner with no
            // rejections leaves result at 1, the same as DEFAULT.
            if (owner != null && !owner.equals(DEFAULT.owner)) {
                result = 31 * result + owner.hashCode();
            }
            List<TokenReference> rejectionList = rejections;
            if (rejectionList != null) {
                // Elements fold in list order, so reordering rejections changes the hash. This
                // matches the order-sensitive List.equals below.
                for (Object o : rejectionList) {
                    if (o != null) {
                        result = 31 * result + o.hashCode();
                        continue;
                    }
                    // A null element still multiplies the result by 31, so position counts. With
                    // no owner, [x] gives 31 + h(x) while [null, x] gives 961 + h(x).
                    result = 31 * result;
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
            $hashCode = (int) hashCode;
        }
        return $hashCode;
    }

    @Override
    public boolean equals(Object that) {
        if (that != null && getClass() == that.getClass()) {
            TokenRejectTransactionBody thatObj = (TokenRejectTransactionBody) that;
            if (owner == null && thatObj.owner != null) {
                return false;
            }
            if (owner != null && !owner.equals(thatObj.owner)) {
                return false;
            }
            if (rejections == null && thatObj.rejections != null) {
                return false;
            }
            // Compares element by element, in order. Two bodies rejecting the same tokens in a
            // different order are not equal.
            if (rejections != null && !rejections.equals(thatObj.rejections)) {
                return false;
            }
            return true;
        }
        return false;
    }

    /**
     * Override toString for easier debugging
     */
    @SuppressWarnings("DuplicatedCode")
    @Override
    public String toString() {
        return "TokenRejectTransactionBody[owner="+ owner +", rejections="+ rejections +']';
    }

    /**
     * A convenience method to check if this object's {@code owner} field has been set.
     * @return true when the {@code owner} field has been set
     */
    public boolean hasOwner() {
        return owner != null;
    }

    /**
     * optional account that owns the token
     *
     * The returned object, if present, is immutable. The Object returned via this
     * method is equivalent to the Object returned from {@link #owner()},
     * except that a default object will be returned if the field is not present.
     *
     * @param defaultValue The value to return if the field isn't present.
     */
    public AccountID ownerOrElse(@NonNull AccountID defaultValue) {
        return hasOwner() ? owner : defaultValue;
    }

    /**
     * optional account that owns the token
     * The returned object, if present, is immutable. The Object returned via this
     * method is equivalent to the Object returned from {@link #owner()}.
     *
     * @throws NullPointerException if the field isn't present
     */
    @NonNull
    public AccountID ownerOrThrow() {
        return Objects.requireNonNull(owner, "Field owner is null");
    }

    /**
     * optional account that owns the token
     * @param ifPresent a Consumer which receives the value of the field, if set.
     * If the field is not set, the Consumer will not be called.
     * The Object passed via this method is equivalent to the Object returned from
     * {@link #owner()}.
     */
    public void ifOwner(@NonNull Consumer<AccountID> ifPresent) {
        if (hasOwner()) {
            ifPresent.accept(owner);
        }
    }

    /** Method to return a builder initialized with the values of this object. */
    public Builder copyBuilder() {
        // The builder shares this list object, but its setters replace the reference rather than
        // editing it, so this instance is unaffected.
        return new Builder(owner, rejections);
    }
    /** @return a builder for building instances of {@link TokenRejectTransactionBody} */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Builder class for {@link TokenRejectTransactionBody}
     */
    public static final class Builder {
        @Nullable private AccountID owner = null;
        @NonNull
        private List<TokenReference> rejections = Collections.emptyList();

        /** Empty constructor for use by PBJ and testing only. */
        public Builder() { }
        /** Copy constructor for use by PBJ and testing only.*/
        public Builder(AccountID owner, List<TokenReference> rejections) {
            this.owner = owner;
            this.rejections = rejections == null? Collections.emptyList() : rejections;
        }

        /** build a new instance of {@link TokenRejectTransactionBody} */
        public TokenRejectTransactionBody build() {
            return new TokenRejectTransactionBody(owner, rejections);
        }

        /**
         * optional account that owns the token
         */
        public Builder owner(@Nullable AccountID owner) {
            this.owner = owner;
            return this;
        }

        /**
         * optional account that owns the token
         * Builds the given {@link AccountID.Builder} and sets the result as the owner.
         */
        public Builder owner(AccountID.Builder  builder) {
            return owner(builder.build());
        }

        /**
         * list of tokens to reject
         */
        public Builder rejections(@NonNull List<TokenReference> rejections) {
            // Despite @NonNull, null is accepted and stored as an empty list. A non-null list is
            // kept by reference.
            this.rejections = rejections != null ? rejections : Collections.emptyList();
            return this;
        }

        /**
         * list of tokens to reject
         *
         * A <strong>defensive copy</strong> of values is made into a list owned
         * by this {@link TokenRejectTransactionBody}. This builder method is
         * similar to {@link #rejections(List)}.
         * @param values to set in the field
         * @throws NullPointerException if any value in the array is {@code null}
         */
        public Builder rejections(TokenReference... values) {
            // List.of makes an unmodifiable list and throws NullPointerException on any null
            // element. Only a null array itself maps to an empty list.
            rejections = values == null? Collections.emptyList() : List.of(values);
            return this;
        }
    } // End of Builder
}
