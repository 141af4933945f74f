package com.evnovia.hapi.node.token;

import com.evnovia.hapi.node.base.NftID;
import com.evnovia.hapi.node.base.TokenID;
import com.evnovia.hapi.node.token.codec.TokenReferenceJsonCodec;
import com.evnovia.hapi.node.token.codec.TokenReferenceProtoCodec;
import com.evnovia.hapi.node.token.schema.TokenReferenceSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.EnumWithProtoMetadata;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.OneOf;
import com.evnovia.pbj.runtime.ProtoWriterTools;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Objects;

/**
 * Token References<p>
 * a reference to a token, can be fungible or non-fungible
 */
public final class TokenReference {
    /** Constant codec for encoding and decoding Protobuf (binary format) bytes. This codec can parse data as well as serialize to bytes. */
    public static final Codec<TokenReference> PROTOBUF = new TokenReferenceProtoCodec();
    /** Constant codec for encoding and decoding JSON format data. This codec can parse data as well as serialize to JSON bytes. */
    public static final JsonCodec<TokenReference> JSON = new TokenReferenceJsonCodec();
    /** Constant for getting the Default instance of {@link TokenReference} */
    public static final TokenReference DEFAULT = newBuilder().build();
    /**
     * Never null, because the constructor rejects null. "No identifier" is the UNSET OneOf from
     * the builder, so the accessors below call kind() without a null check.
     */
    private final OneOf<TokenIdentifierOneOfType> tokenIdentifier;
    /** Cached hash code, -1 until computed */
    private int $hashCode = -1;
    /** Cached protobuf encoded size, -1 until computed */
    private int $protobufEncodedSize = -1;

    /**
     * @param tokenIdentifier OneOf field
     * @throws NullPointerException if {@code tokenIdentifier} is null
     */
    public TokenReference(OneOf<TokenIdentifierOneOfType> tokenIdentifier) {
        // Absence must be an UNSET OneOf, not null. A null passed to Builder(OneOf) surfaces here
        // at build().
        if (tokenIdentifier == null) {
            throw new NullPointerException("Parameter 'tokenIdentifier' must be supplied and can not be null");
        }
        this.tokenIdentifier = tokenIdentifier;
    }

    /** @return the {@code tokenIdentifier} OneOf field */
    public OneOf<TokenIdentifierOneOfType> tokenIdentifier() {
        return tokenIdentifier;
    }

    /**
     * @return the size in bytes of this object encoded as protobuf, computed once and cached
     */
    public int protobufSize() {
        // -1 marks "not computed". An encoded size is never negative, so the first result is kept
        // for the life of the object.
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            // Only the branch matching kind() runs, so at most one field is counted. An UNSET
            // identifier encodes as 0 bytes.
            if (tokenIdentifier.kind() == TokenIdentifierOneOfType.FUNGIBLE_TOKEN) {
                _size += ProtoWriterTools.sizeOfMessage(TokenReferenceSchema.FUNGIBLE_TOKEN,
                        (TokenID) tokenIdentifier.as(), TokenID.PROTOBUF);
            }
            if (tokenIdentifier.kind() == TokenIdentifierOneOfType.NFT) {
                _size += ProtoWriterTools.sizeOfMessage(TokenReferenceSchema.NFT, (NftID) tokenIdentifier.as(),
                        NftID.PROTOBUF);
            }
            $protobufEncodedSize = _size;
        }
        return $protobufEncodedSize;
    }

    /**
     * Hash code that skips fields holding their default value, then mixes the bits.
     */
    @Override
    public int hashCode() {
        if ($hashCode == -1) {
            int result = 1;
            // An identifier equal to the default one (UNSET) adds nothing and leaves result at 1,
            // so DEFAULT and any builder built with no setter hash alike.
            if (tokenIdentifier != null && !tokenIdentifier.equals(DEFAULT.tokenIdentifier)) {
                result = 31 * result + tokenIdentifier.hashCode();
            }
            long hashCode = result;
            // Shift-add and xor rounds spread the 31-based result over all bits before the cast
            // keeps the low 32. If the mixed value is -1, it is recomputed on every call, which
            // costs time but gives the same answer.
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
        // Exact class match. With a single field, two references are equal exactly when their
        // OneOf values are equal.
        if (that != null && getClass() == that.getClass()) {
            TokenReference thatObj = (TokenReference) that;
            if (tokenIdentifier == null && thatObj.tokenIdentifier != null) {
                return false;
            }
            if (tokenIdentifier != null && !tokenIdentifier.equals(thatObj.tokenIdentifier)) {
                return false;
            }
            return true;
        }
        return false;
    }

    /**
     * fungible token id is set
     */
    @Nullable
    public TokenID fungibleToken() {
        // Returns null for any other kind. A Builder given a null TokenID still has kind
        // FUNGIBLE_TOKEN, so hasFungibleToken() is true while this returns null, and
        // fungibleTokenOrElse then returns that null rather than defaultValue.
        return tokenIdentifier.kind() == TokenIdentifierOneOfType.FUNGIBLE_TOKEN ? (TokenID)tokenIdentifier.value() : null;
    }

    /**
    * A convenience method to check if this object's {@code fungibleToken} field has been set.
    * @return true when the {@code fungibleToken} field has been set
    */
    public boolean hasFungibleToken() {
        return (tokenIdentifier.kind() == TokenIdentifierOneOfType.FUNGIBLE_TOKEN);
    }

    /**
     * fungible token id is set
     * The returned object, if present, is immutable. The Object returned via this
     * method is equivalent to the Object returned from {@link #fungibleToken()},
     * except that a default object will be returned if the field is not present.
     *
     * @param defaultValue The value to return if the field isn't present.
     */
    public TokenID fungibleTokenOrElse(@NonNull TokenID defaultValue) {
        return hasFungibleToken() ? fungibleToken() : defaultValue;
    }

    /**
     * The returned object, if present, is immutable. The Object returned via this
     * method is equivalent to the Object returned from {@link #fungibleToken()}.
     *
     * @throws NullPointerException if the field isn't present
     */
    @NonNull
    public TokenID fungibleTokenOrThrow() {
        // Throws both when another kind is set and when the fungible kind holds a null value.
        return Objects.requireNonNull(fungibleToken(), "Field fungibleToken is null");
    }

    /**
     * Non-fungible token is set
     */
    @Nullable
    public NftID nft() {
        // Same rule as fungibleToken(): null for other kinds, and also null when the builder
        // stored a null NftID under kind NFT.
        return tokenIdentifier.kind() == TokenIdentifierOneOfType.NFT ? (NftID)tokenIdentifier.value() : null;
    }

    /**
    * A convenience method to check if this object's {@code nft} field has been set.
    * @return true when the {@code nft} field has been set
    */
    public boolean hasNft() {
        return (tokenIdentifier.kind() == TokenIdentifierOneOfType.NFT);
    }

    /**
     * Non-fungible token is set
     * The returned object, if present, is immutable. The Object returned via this
     * method is equivalent to the Object returned from {@link #nft()},
     * except that a default object will be returned if the field is not present.
     *
     * @param defaultValue The value to return if the field isn't present.
     */
    public NftID nftOrElse(@NonNull NftID defaultValue) {
        return hasNft() ? nft() : defaultValue;
    }

    /**
     * The returned object, if present, is immutable. The Object returned via this
     * method is equivalent to the Object returned from {@link #nft()}.
     *
     * @throws NullPointerException if the field isn't present
     */
    @NonNull
    public NftID nftOrThrow() {
        return Objects.requireNonNull(nft(), "Field nft is null");
    }

    /**
     * Constants of the {@code token_identifier} oneof field.
     */
    public enum TokenIdentifierOneOfType implements EnumWithProtoMetadata {
        // Enumeration Values
        /** Unset token identifier */
        UNSET(-1, "UNSET"),
        /** fungible token id is set */
        FUNGIBLE_TOKEN(1, "fungible_token"),
        /** Non-fungible token is set */
        NFT(2, "nft");

        // Ordinal and name
        private final int protoOrdinal;
        private final String protoName;

        // Private constructor
        TokenIdentifierOneOfType(final int protoOrdinal, final String protoName) {
            this.protoOrdinal = protoOrdinal;
            this.protoName = protoName;
        }

        /** {@inheritDoc} */
        @Override
        public int protoOrdinal() {
            return protoOrdinal;
        }

        /** {@inheritDoc} */
        @Override
        public String protoName() {
            return protoName;
        }

        /**
         * Get enumeration value referred to by a protobuf ordinal.
         * @param protoOrdinal The protobuf ordinal
         * @return Enum for passed in protobuf ordinal
         */
        public static TokenIdentifierOneOfType fromProtobufOrdinal(final int protoOrdinal) {
            // Only ordinals 1 and 2 map back. UNSET's -1, 0 and anything else throw, so an unset
            // oneof can't be produced from an ordinal.
            return switch(protoOrdinal) {
                case 1 -> FUNGIBLE_TOKEN;
                case 2 -> NFT;
                default ->  throw new IllegalArgumentException("Unknown protobuf ordinal "+protoOrdinal);
            };
        }

        /**
         * Get enumeration value referred to by its proto name or constant name.
         *
         * @param name The name of the enumeration value.
         * @return Enum for passed in name
         */
        public static TokenIdentifierOneOfType fromString(final String name) {
            // Accepts either the proto field name or the constant name. "UNSET" is not accepted
            // and throws.
            return switch (name) {
                case "fungible_token","FUNGIBLE_TOKEN" -> FUNGIBLE_TOKEN;
                case "nft","NFT" -> NFT;
                default -> throw new IllegalArgumentException("Unknown token kyc status "+name);
            };
        }
    } // End of TokenIdentifierOneOfType enum

    /**
     * Override toString for easier debugging
     */
    @SuppressWarnings("DuplicatedCode")
    @Override
    public String toString() {
        return "TokenReference[tokenIdentifier="+ tokenIdentifier +']';
    }

    /** Method to return a builder initialized with the values of this object. */
    public Builder copyBuilder() {
        return new Builder(tokenIdentifier);
    }
    /** @return a builder for building instances of {@link TokenReference} */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Builder class for {@link TokenReference}
     */
    public static final class Builder {
        /**
         * Starts unset rather than null, so build() with no setter gives an instance equal to
         * DEFAULT.
         */
        private OneOf<TokenIdentifierOneOfType> tokenIdentifier = TokenReferenceProtoCodec.TOKEN_IDENTIFIER_UNSET;

        /** Empty constructor for use by PBJ and testing only. */
        public Builder() { }
        /** Copy constructor for use by PBJ and testing only.*/
        public Builder(OneOf<TokenIdentifierOneOfType> tokenIdentifier) {
            this.tokenIdentifier = tokenIdentifier;
        }

        /** build a new instance of {@link TokenReference} */
        public TokenReference build() {
            return new TokenReference(tokenIdentifier);
        }

        /**
         * fungible token id is set
         */
        public Builder fungibleToken(@Nullable TokenID fungibleToken) {
            // Replaces the whole OneOf, so the last fungibleToken or nft call wins and clears the
            // other. A null argument is stored under this kind.
            tokenIdentifier = new OneOf<>(TokenIdentifierOneOfType.FUNGIBLE_TOKEN, fungibleToken);
            return this;
        }

        /**
         * fungible token id is set
         * Builds the given {@link TokenID.Builder} and sets the result as the fungible token.
         */
        public Builder fungibleToken(TokenID.Builder  builder) {
            // The nested builder is built now, so later changes to it don't reach this reference.
            // A null builder throws NullPointerException.
            return fungibleToken(builder.build());
        }

        /**
         * Non-fungible token is set
         */
        public Builder nft(@Nullable NftID nft) {
            tokenIdentifier = new OneOf<>(TokenIdentifierOneOfType.NFT, nft);
            return this;
        }

        /**
         * Non-fungible token is set
         * Builds the given {@link NftID.Builder} and sets the result as the nft.
         */
        public Builder nft(NftID.Builder  builder) {
            return nft(builder.build());
        }
    } // End of Builder
}
