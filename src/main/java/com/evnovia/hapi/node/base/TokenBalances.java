package com.evnovia.hapi.node.base;

import com.evnovia.hapi.node.base.codec.TokenBalancesJsonCodec;
import com.evnovia.hapi.node.base.codec.TokenBalancesProtoCodec;
import com.evnovia.hapi.node.base.schema.TokenBalancesSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Collections;
import java.util.List;

/**
 * A list of Token (Fungible/Non-Fungible) balances.
 *
 * <p>This message is an element of a repeated list, and MUST NOT be extended
 * with any additional fields in either the request or response body.
 */
public final class TokenBalances {
    /**
     * A list of balances.<br/>
     * This list may be empty, if the requesting account has no balances
     * for any token type.
     */
    @NonNull private final List<TokenBalance> tokenBalances;

    /**
     * Create a TokenBalances record instance.
     *
     * @param tokenBalances A list of balances.<br/>
     *                      This list may be empty, if the requesting account has no balances
     *                      for any token type.
     *                      <blockquote>tag=1;</blockquote>
     */
    public TokenBalances(final List<TokenBalance> tokenBalances) {
        this(tokenBalances, null);
    }

    /**
     * Create a TokenBalances record instance.
     *
     * @param tokenBalances A list of balances.<br/>
     *                      This list may be empty, if the requesting account has no balances
     *                      for any token type.
     *                      <blockquote>tag=1;</blockquote>
     * @param $unknownFields the unknown fields kept from parsing, or null if there are none
     */
    public TokenBalances(final List<TokenBalance> tokenBalances, @Nullable final List<UnknownField> $unknownFields) {
        // null becomes an empty list, so tokenBalances() never returns null. A non-null list is
        // kept as the same reference and is not copied.
        this.tokenBalances = tokenBalances == null ? Collections.emptyList() : tokenBalances;
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
    }

    /**
     * Getter for the field</p><b>tokenBalances</b></p>
     *
     * <p>A list of balances.<br/>
     *                      This list may be empty, if the requesting account has no balances
     *                      for any token type.
     * <blockquote>tag=1;</blockquote>
     */
    public List<TokenBalance> tokenBalances() {
        return tokenBalances;
    }

    public static final Codec<TokenBalances> PROTOBUF = new TokenBalancesProtoCodec();

    public static final JsonCodec<TokenBalances> JSON = new TokenBalancesJsonCodec();

    public static final TokenBalances DEFAULT = newBuilder().build();

    // Cached hash code and protobuf encoded size
     private int $hashCode = -1;
    private int $protobufEncodedSize = -1;

    /** Unknown fields kept from parsing, or null if there are none. */
    @Nullable
    private final List<UnknownField> $unknownFields;

    /**
     * Gets the unknown fields from parsing this object.
     *
     * @return The unknown fields. Never null.
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        return $unknownFields == null ? Collections.emptyList() : $unknownFields;
    }

    /**
     * Standard getter, see corresponding message field for documentation.
     *
     * @return ProtobufEncodedSize
     */
    public int protobufSize() {
        // calculateSize() method is code-generated
        if ($protobufEncodedSize == -1){
            int _size = 0;
            // The repeated field is sized element by element through the TokenBalance codec. The
            // total is cached on first call.
            _size += ProtoWriterTools.sizeOfMessageList(TokenBalancesSchema.TOKEN_BALANCES, this.tokenBalances, TokenBalance.PROTOBUF);
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    final UnknownField uf = $unknownFields.get(i);
                    _size += ProtoWriterTools.sizeOfVarInt32(uf.field() << 3 | uf.wireType().ordinal());
                    _size += Math.toIntExact(uf.bytes().length());
                }
            }
            $protobufEncodedSize = _size;
        }
        return $protobufEncodedSize;
    }

    /**
     * Override for hash code.
     * @return hash code as an integer hash with good overall character distribution.
     */
    @Override
    public int hashCode() {
        if ($hashCode == -1) {
            int result = 1;
            // Each element is folded in with a factor of 31. An empty list leaves result at 1, as
            // DEFAULT does. Two elements hashing to a and b give 31 * (31 + a) + b = 961 + 31a +
            // b, so order matters.
            if (tokenBalances != null) {
                for (Object o: tokenBalances) {
                    if (o != null ) {
                        result = 31 * result + o.hashCode();
                    } else {
                        // A null element adds 0, the same as an element whose hash is 0.
                        result = 31 * result;
                    }
                }
            }
            // mix the result as a long for a well distributed int hash
            long hashCode = result;
            // These rounds spread result's bits over the long before the cast keeps the low 32. A
            // mixed value of -1 is recomputed on each call.
            hashCode = hashCode + (hashCode << 30);
            hashCode = hashCode ^ (hashCode >>> 27);
            hashCode = hashCode + (hashCode << 16);
            hashCode = hashCode ^ (hashCode >>> 20);
            hashCode = hashCode + (hashCode << 5);
            hashCode = hashCode ^ (hashCode >>> 18);
            hashCode = hashCode + (hashCode << 10);
            hashCode = hashCode ^ (hashCode >>> 24);
            hashCode = hashCode + (hashCode << 30);
            $hashCode = (int)hashCode;
        }
        return $hashCode;
    }

    /**
     * Standard equals.
     * @param that to compare
     * @return true if and only if all fields match.
     */
    @Override
    public boolean equals(final Object that) {
        if (that == null || this.getClass() != that.getClass()) {
            return false;
        } else {
            final TokenBalances thatObj = (TokenBalances) that;
            if (this.tokenBalances == null && thatObj.tokenBalances != null) return false;
            // List.equals compares size and then elements in order. The same balances in a
            // different order are not equal, which matches the order-dependent hash.
            if (this.tokenBalances != null && !this.tokenBalances.equals(thatObj.tokenBalances)) return false;
            return true;
        }
    }

    /**
     * Override toString for pretty printing
     * @return the pretty printed object
     */
    @Override
    public String toString() {
        final StringBuilder builder = new StringBuilder("TokenBalances[");
        builder.append("tokenBalances=");
        // The list prints with its own toString, so each element shows as "TokenBalance[...]".
        builder.append(this.tokenBalances);
        builder.append(']');
        return builder.toString();
    }

    /**
     * Provides a new Builder from the field values in this TokenBalances.
     * @return A new Builder initialized with the field values of <b>this</b>.
     */
    public Builder copyBuilder() {
        // The new builder holds the same list reference as this instance.
        return new Builder(this.tokenBalances);
    }

    /**
     * Static factory for a new Builder, initialized to default values.
     * @return A new default-constructed Builder.
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * This builder produces non-mutable instances of TokenBalances.
     *
     * A list of Token (Fungible/Non-Fungible) balances.
     * This message is an element of a repeated list, and MUST NOT be extended
     * with any additional fields in either the request or response body.
     */
    public static final class Builder {

        // Fields code-gen from TokenBalances
        @NonNull private List<TokenBalance> tokenBalances = Collections.emptyList();

        /** Create a Builder with all fields unset */
        public Builder() {
            super();
        }

        /** Create a Builder from an existing instance of TokenBalances */
        public Builder(final List<TokenBalance> tokenBalances) {
            this.tokenBalances = tokenBalances == null ? Collections.emptyList() : tokenBalances;
        }

        // Code-gen from here down
        /** Create a TokenBalances record from this in-progress Builder */
        public TokenBalances build() {
            return new TokenBalances(
                tokenBalances);
        }

        /**
         * <p>Set the builder field, and return the builder pipeline for chaining.
         * @param tokenBalances the field value to set
         * @return <b>this</b>the current builder for method chaining.
         **/
        public Builder tokenBalances(@NonNull final List<TokenBalance> tokenBalances) {
            // Despite the annotation, null is accepted here and becomes an empty list.
            this.tokenBalances = tokenBalances == null ? Collections.emptyList() : tokenBalances;
            return this;
        }

        /**
         * <p>Varargs (typesafe "array") overload of {@link #tokenBalances(List)}.
         * Set the builder field, and return the builder pipeline for chaining.
         * @param values the field values
         * @return <b>this</b>the current builder for method chaining.
         **/
        public Builder tokenBalances(TokenBalance... values) {
            // List.of copies the array into an unmodifiable list and throws NullPointerException
            // if any element is null. With no arguments, the result is an empty list.
            this.tokenBalances = values == null ? Collections.emptyList() : List.of(values);
            return this;
        }
    }
}
