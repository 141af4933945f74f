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
import com.evnovia.pbj.runtime.UnknownField;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * A union of TokenID and NftID for usage in the fungible and non-fungible token rejections.
 */
public final class TokenReference {
    /**
     * Protobuf codec for reading and writing in protobuf format
     */
    public static final Codec<TokenReference> PROTOBUF = new TokenReferenceProtoCodec();

    /**
     * JSON codec for reading and writing in JSON format
     */
    public static final JsonCodec<TokenReference> JSON = new TokenReferenceJsonCodec();

    /**
     * Default instance of TokenReference
     */
    public static final TokenReference DEFAULT = newBuilder().build();

    /**
     * The one of field
     */
    private final OneOf<TokenIdentifierOneOfType> tokenIdentifier;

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
     *
     * @throws NullPointerException - if tokenIdentifier is null
     */
    public TokenReference(OneOf<TokenIdentifierOneOfType> tokenIdentifier) {
        // The convenience constructor keeps no unknown fields. getUnknownFields() reports this as
        // an empty list, and equals() treats null and empty the same.
        this.unknownFields = null;
        // Null is rejected so every accessor can call tokenIdentifier.kind() without a check. A
        // model with no choice holds the UNSET OneOf from the builder, never null.
        if (tokenIdentifier == null) {
            throw new NullPointerException("Parameter 'tokenIdentifier' must be supplied and can not be null");
        }
        this.tokenIdentifier = tokenIdentifier;
    }

    /**
     * All arguments constructor for advanced developers.
     */
    public TokenReference(OneOf<TokenIdentifierOneOfType> tokenIdentifier, List<UnknownField> unknownFields) {
        // The stored list is a read-only view over the caller's list, not a copy. The caller must
        // not change the original afterwards, because the cached size and hash code would not
        // follow the change.
        this.unknownFields = unknownFields == null ? null : Collections.unmodifiableList(unknownFields);
        if (tokenIdentifier == null) {
            throw new NullPointerException("Parameter 'tokenIdentifier' must be supplied and can not be null");
        }
        this.tokenIdentifier = tokenIdentifier;
    }

    /**
     * The one of type for this model
     *
     * @return An {@link OneOf} of type {@link TokenIdentifierOneOfType}
     */
    public OneOf<TokenIdentifierOneOfType> tokenIdentifier() {
        return tokenIdentifier;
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
        // -1 means not yet computed. All fields are final and a size is never negative, so the
        // first computed value stays valid for the life of the object.
        if (cachedProtobufSize == -1) {
            int _size = 0;
            // kind() holds exactly one value, so at most one of these branches adds bytes. UNSET
            // adds nothing, so DEFAULT encodes to zero bytes apart from unknown fields.
            if (tokenIdentifier.kind() == TokenIdentifierOneOfType.FUNGIBLE_TOKEN) {
                _size += ProtoWriterTools.sizeOfMessage(TokenReferenceSchema.FUNGIBLE_TOKEN, (TokenID) tokenIdentifier.as(), TokenID.PROTOBUF);
            }
            if (tokenIdentifier.kind() == TokenIdentifierOneOfType.NFT) {
                _size += ProtoWriterTools.sizeOfMessage(TokenReferenceSchema.NFT, (NftID) tokenIdentifier.as(), NftID.PROTOBUF);
            }

            // Add in size of any unknown fields
            if (unknownFields != null) {
                for (int i = 0; i < unknownFields.size(); i++) {
                    UnknownField uf = unknownFields.get(i);
                    // The tag is the field number shifted left 3, ORed with the wire type ordinal,
                    // written as a varint. For example, field 5 with ordinal 2 gives 42, which is
                    // one byte; field 16 with ordinal 0 gives 128, which is two bytes.
                    _size += ProtoWriterTools.sizeOfVarInt32(uf.field() << 3 | uf.wireType().ordinal());
                    // toIntExact throws ArithmeticException instead of wrapping to a negative size
                    // if a length exceeds the int range.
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
        // -1 doubles as the "not cached" marker. A real hash of -1 is therefore never cached and
        // is recomputed on each call, with the same result.
        if (cachedHashCode == -1) {
            int result = 1;

            // A choice equal to DEFAULT's (the UNSET OneOf) adds nothing, so DEFAULT hashes like
            // an object with no fields. Equal objects still get equal hashes, because equals()
            // compares this same field.
            if (tokenIdentifier != null && !tokenIdentifier.equals(DEFAULT.tokenIdentifier)) {
                result = 31 * result + tokenIdentifier.hashCode();
            }

            // Add in the unknown fields of the object.
            if (unknownFields != null) {
                for (int i = 0; i < unknownFields.size(); i++) {
                    // Order matters: the same unknown fields in a different order hash
                    // differently, which matches List.equals in equals().
                    result = 31 * result + unknownFields.get(i).hashCode();
                }
            }

            // Shift the bits of the hashCode to fill the integer space.
            long hashCode = result;
            // Mixing is done in a long so the left shifts keep their high bits until the final
            // cast keeps the low 32. For example, result 1 becomes 1 + 2^30 = 1,073,741,825 after
            // this first step.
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

        TokenReference thatObj = (TokenReference) that;

        // This applies only when both hashes are already cached. Different cached hashes prove
        // inequality, but matching ones still need the field comparison below.
        if (this.cachedHashCode != -1
                && thatObj.cachedHashCode != -1
                && this.cachedHashCode != thatObj.cachedHashCode) {
            return false;
        }

        if (this.tokenIdentifier == null && thatObj.tokenIdentifier != null) {
            return false;
        } else if (this.tokenIdentifier != null && !this.tokenIdentifier.equals(thatObj.tokenIdentifier)) {
            return false;
        }

        // A null list and an empty list of unknown fields count as equal. The size check is a
        // cheap early exit before the element-wise List.equals.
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

        // Unknown fields are appended only when present. Without them the output reads
        // "TokenReference[tokenIdentifier=...]".
        return "TokenReference[" +
                "tokenIdentifier=" + tokenIdentifier +
                (unknownFieldsString == null? "" : ", " + unknownFieldsString) +
                ']';
    }

    /**
     * Convenience method to get the fungibleToken value of the TokenIdentifier
     * one of for this model. Will return 'null' if
     * the one of is not fungibleToken.
     *
     * @return the value, or 'null'
     */
    @Nullable
    public TokenID fungibleToken() {
        // The builder can select FUNGIBLE_TOKEN with a null value. In that case hasFungibleToken()
        // is true but this still returns null.
        return tokenIdentifier.kind() == TokenIdentifierOneOfType.FUNGIBLE_TOKEN ?
                (TokenID)tokenIdentifier.value() : null;
    }
    
    /**
     * Convenience method to check if the TokenIdentifier
     * one of for this model has a value of type
     * fungibleToken. Will return false if
     * the one of is not fungibleToken
     *
     * @return true if the value is present in the one of
     */
    public boolean hasFungibleToken() {
        return tokenIdentifier.kind() == TokenIdentifierOneOfType.FUNGIBLE_TOKEN;
    }

    /**
     * Convenience method to get the fungibleToken value of the TokenIdentifier
     * one of for this model.
     *
     * @param defaultValue a default value to return
     * @return the value present in the one of, or the supplied default value
     */
    public TokenID fungibleTokenOrElse(@NonNull TokenID defaultValue) {
        // If the kind is FUNGIBLE_TOKEN but its value is null, this returns null rather than
        // defaultValue.
        return hasFungibleToken() ?
                fungibleToken() : defaultValue;
    }
    
    /**
     * Convenience method to get the fungibleToken value of the TokenIdentifier
     * one of for this model.
     *
     * @return the value present in the one of.
     * @throws NullPointerException if 'fungibleToken' is not set.
     */
    @NonNull
    public TokenID fungibleTokenOrThrow() {
        // Throws both when the other kind is selected and when FUNGIBLE_TOKEN carries a null
        // value.
        return Objects.requireNonNull(fungibleToken(), "Field fungibleToken is null");
    }

    /**
     * Convenience method to get the nft value of the TokenIdentifier
     * one of for this model. Will return 'null' if
     * the one of is not nft.
     *
     * @return the value, or 'null'
     */
    @Nullable
    public NftID nft() {
        // As with fungibleToken(), the NFT kind may carry a null value.
        return tokenIdentifier.kind() == TokenIdentifierOneOfType.NFT ?
                (NftID)tokenIdentifier.value() : null;
    }
    
    /**
     * Convenience method to check if the TokenIdentifier
     * one of for this model has a value of type
     * nft. Will return false if
     * the one of is not nft
     *
     * @return true if the value is present in the one of
     */
    public boolean hasNft() {
        return tokenIdentifier.kind() == TokenIdentifierOneOfType.NFT;
    }

    /**
     * Convenience method to get the nft value of the TokenIdentifier
     * one of for this model.
     *
     * @param defaultValue a default value to return
     * @return the value present in the one of, or the supplied default value
     */
    public NftID nftOrElse(@NonNull NftID defaultValue) {
        // If the kind is NFT but its value is null, this returns null rather than defaultValue.
        return hasNft() ?
                nft() : defaultValue;
    }
    
    /**
     * Convenience method to get the nft value of the TokenIdentifier
     * one of for this model.
     *
     * @return the value present in the one of.
     * @throws NullPointerException if 'nft' is not set.
     */
    @NonNull
    public NftID nftOrThrow() {
        // Throws both when the other kind is selected and when NFT carries a null value.
        return Objects.requireNonNull(nft(), "Field nft is null");
    }
    
    /**
     * Return a builder that is populated with the fields from this model.
     *
     * @return A {@link Builder}
     */
    public Builder copyBuilder() {
        return new Builder(tokenIdentifier, unknownFields);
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
        /**
         * Starting from the shared UNSET OneOf lets build() pass the constructor's null check. A
         * builder with no choice produces a model equal to DEFAULT.
         */
        private OneOf<TokenIdentifierOneOfType> tokenIdentifier = TokenReferenceProtoCodec.TOKEN_IDENTIFIER_UNSET;
        private final List<UnknownField> unknownFields;

        /**
         * Create an empty builder.
         */
        public Builder() {
            this.unknownFields = null;
        }

        public Builder(OneOf<TokenIdentifierOneOfType> one) {
            this.unknownFields = null;
            this.tokenIdentifier = one;
        }
        
        public Builder(OneOf<TokenIdentifierOneOfType> tokenIdentifier, List<UnknownField> unknownFields) {
            this.unknownFields = unknownFields == null ? null : Collections.unmodifiableList(unknownFields);
            this.tokenIdentifier = tokenIdentifier;
        }

        public TokenReference build() {
            // Build the result object
            return new TokenReference(this.tokenIdentifier, this.unknownFields);
        }

        /**
         * Clear the TokenIdentifier one of for this model.
         */
        public void clearTokenIdentifier() {
            // Clearing restores UNSET rather than null, which the constructor would reject.
            this.tokenIdentifier = TokenReferenceProtoCodec.TOKEN_IDENTIFIER_UNSET;
        }
        
        /**
         * Sets the TokenIdentifier one of to the new fungibleToken value.
         *
         * @param value The new value which will be wrapped up in a OneOf
         * @return The {@link Builder} instance, for chaining
         */
        public Builder fungibleToken(@Nullable TokenID value) {
            // A null value still selects FUNGIBLE_TOKEN as the kind. Only the value stays empty.
            this.tokenIdentifier = new OneOf<TokenIdentifierOneOfType>(TokenIdentifierOneOfType.FUNGIBLE_TOKEN, value);
            return this;
        }

        /**
         * Sets the TokenIdentifier one of to the new fungibleToken value.
         * <p>This method accepts the Builder for the data type, builds it, and
         * sets the resulting object as the one of.
         *
         * @param builder the builder for the one of
         * @return The {@link Builder} instance, for chaining
         */
        public Builder fungibleToken(TokenID.Builder builder) {
            // The given builder is built immediately, so later changes to it do not reach this
            // model.
            this.tokenIdentifier = new OneOf<TokenIdentifierOneOfType>(
                TokenIdentifierOneOfType.FUNGIBLE_TOKEN, builder.build());
            return this;
        }
        /**
         * Sets the TokenIdentifier one of to the new nft value.
         *
         * @param value The new value which will be wrapped up in a OneOf
         * @return The {@link Builder} instance, for chaining
         */
        public Builder nft(@Nullable NftID value) {
            // A null value still selects NFT as the kind.
            this.tokenIdentifier = new OneOf<TokenIdentifierOneOfType>(TokenIdentifierOneOfType.NFT, value);
            return this;
        }

        /**
         * Sets the TokenIdentifier one of to the new nft value.
         * <p>This method accepts the Builder for the data type, builds it, and
         * sets the resulting object as the one of.
         *
         * @param builder the builder for the one of
         * @return The {@link Builder} instance, for chaining
         */
        public Builder nft(NftID.Builder builder) {
            // The given builder is built immediately, so later changes to it do not reach this
            // model.
            this.tokenIdentifier = new OneOf<TokenIdentifierOneOfType>(
                TokenIdentifierOneOfType.NFT, builder.build());
            return this;
        }

        /**
         * The one of type for this model
         *
         * @return An {@link OneOf} of type {@link TokenIdentifierOneOfType}
         */
        public OneOf<TokenIdentifierOneOfType> tokenIdentifier() {
            return this.tokenIdentifier;
        }
    }

    /**
     * These are the possible choices for the TokenIdentifier one of field.
     */
    public enum TokenIdentifierOneOfType implements EnumWithProtoMetadata {
        /**
         * UNSET's -1 is not a protobuf field number. Declaration order matches ascending
         * protoOrdinal, so compareTo and the ordinal comparison in compare() agree.
         */
        UNSET(-1, "UNSET"),
        FUNGIBLE_TOKEN(1, "fungible_token"),
        NFT(2, "nft");

        private final int protoOrdinal;

        private final String protoName;

        /**
         * Constructor
         *
         * @param protoOrdinal The field number for this one of field, set during parsing
         *                the data
         * @param protoName The field name for this one of field, set during parsing the
         *                data
         */
        TokenIdentifierOneOfType(final int protoOrdinal, String protoName) {
            this.protoOrdinal = protoOrdinal;
            this.protoName = protoName;
        }

        /**
         * Gets the field number for this one of field as defined in protoc, set during
         * parsing the data.
         *
         * @return The field number for this one of field
         */
        public int protoOrdinal() {
            return this.protoOrdinal;
        }

        /**
         * Gets the field name for this one of field as defined in protoc, set during
         * parsing the data.
         *
         * @return The field name for this one of field
         */
        public String protoName() {
            return this.protoName;
        }

        /**
         * Get the {@link TokenIdentifierOneOfType} from the ordinal
         *
         * @param ordinal The ordinal to lookup
         * @return The {@link TokenIdentifierOneOfType}, or {@code UNSET} if the ordinal is not known
         */
        public static TokenIdentifierOneOfType fromProtobufOrdinal(int ordinal) {
            // Any number not listed, including 0 and -1, maps to UNSET instead of throwing.
            return switch (ordinal) {
                case 1 -> FUNGIBLE_TOKEN;
                case 2 -> NFT;
                default -> UNSET;
            };    
        }

        /**
         * Accepts both the proto name and the constant name. UNSET and any other name throw
         * IllegalArgumentException, and a null name throws NullPointerException from the String
         * switch.
         */
        public static TokenIdentifierOneOfType fromString(String name) {
            return switch (name) {
                case "fungible_token", "FUNGIBLE_TOKEN" -> FUNGIBLE_TOKEN;
                case "nft", "NFT" -> NFT;
                default -> throw new IllegalArgumentException("Unknown token kyc status "+name);
            };
        }

        /**
         * Get a logical {@link TokenIdentifierOneOfType} from an Object. Anything that is
         * not a {@code TokenIdentifierOneOfType} yields {@code UNSET}.
         *
         */
        public static TokenIdentifierOneOfType fromObject (Object value) {
            // A null value goes through ordinal 0, so it yields UNSET just like a non-enum object.
            if (value == null) return TokenIdentifierOneOfType.fromProtobufOrdinal(0);
            return (value instanceof TokenIdentifierOneOfType pbjEnum) ?
                pbjEnum : TokenIdentifierOneOfType.UNSET;
        } 

        public static List<TokenIdentifierOneOfType> fromObjects(List<?> values) {
            // Stream.toList returns an unmodifiable list. Null or foreign elements become UNSET
            // rather than being dropped, so positions are kept.
            return values.stream().map(x -> TokenIdentifierOneOfType.fromObject(x)).toList();    
        }

        /**
         * Get an Integer representing the ordinal from a TokenIdentifierOneOfType object or
         * an Integer.
         *
         */
        public static int toProtoOrdinal(Object value) {
            // An Integer is returned as is, even if no constant has that ordinal.
            if (value instanceof TokenIdentifierOneOfType pbjEnum) return pbjEnum.protoOrdinal();
            if (value instanceof Integer i) return i;
            throw new IllegalArgumentException("Neither TokenIdentifierOneOfType, nor Integer, but: "+value.getClass().getName());
        }


        public static List<Integer> toProtoOrdinals(List<?> values) {
            return values.stream().map(x -> TokenIdentifierOneOfType.toProtoOrdinal(x)).toList();
        }

        public static int compare(Object left, Object right) {
            // Two constants compare by declaration order, which matches their protoOrdinal order.
            if (left instanceof TokenIdentifierOneOfType leftType && right instanceof TokenIdentifierOneOfType rightType) return leftType.compareTo(rightType);
            // Null sorts before any non-null value.
            if (left == null && right == null) return 0;
            if (left == null && right != null) return -1;
            if (left != null && right == null) return 1;

            int aInt;
            if (left instanceof TokenIdentifierOneOfType leftType) aInt = leftType.protoOrdinal();
            else if (left instanceof Integer leftInteger) aInt = leftInteger.intValue();
            else throw new IllegalArgumentException("o1 is neither TokenIdentifierOneOfType, nor Integer. It's: "+left.getClass().getName());

            int bInt;
            if (right instanceof TokenIdentifierOneOfType rightType) bInt = rightType.protoOrdinal();
            else if (right instanceof Integer rightInteger) bInt = rightInteger.intValue();
            else throw new IllegalArgumentException("o2 is neither TokenIdentifierOneOfType, nor Integer. It's: "+right.getClass().getName());

            // For example, NFT against Integer 1 compares 2 with 1, giving a positive result.
            return Integer.compare(aInt, bInt);
        }
    }
}
