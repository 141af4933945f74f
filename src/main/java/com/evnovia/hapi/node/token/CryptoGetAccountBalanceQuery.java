package com.evnovia.hapi.node.token;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.ContractID;
import com.evnovia.hapi.node.base.QueryHeader;
import com.evnovia.hapi.node.token.codec.CryptoGetAccountBalanceQueryJsonCodec;
import com.evnovia.hapi.node.token.codec.CryptoGetAccountBalanceQueryProtoCodec;
import com.evnovia.hapi.node.token.schema.CryptoGetAccountBalanceQuerySchema;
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
import java.util.function.Consumer;

/**
 * A standard query to read the balance in an account.
 */
public final class CryptoGetAccountBalanceQuery {
    /**
     * {@link Codec} for fast, efficient parsing of {@link CryptoGetAccountBalanceQuery}.
     */
    public static final Codec<CryptoGetAccountBalanceQuery> PROTOBUF = new CryptoGetAccountBalanceQueryProtoCodec();

    /**
     * {@link JsonCodec} for fast, efficient parsing of {@link CryptoGetAccountBalanceQuery} from and to JSON.
     */
    public static final JsonCodec<CryptoGetAccountBalanceQuery> JSON = new CryptoGetAccountBalanceQueryJsonCodec();

    /**
     * A static, immutable default instance of {@link CryptoGetAccountBalanceQuery}
     */
    public static final CryptoGetAccountBalanceQuery DEFAULT = newBuilder().build();

    /**
     * A standard query header.
     */
    private final @Nullable QueryHeader header;
    /**
     * A balance source. The source can either be an account id or contract id.
     */
    private final OneOf<BalanceSourceOneOfType> balanceSource;
    /**
     * Tracker for the cached result of the hashCode() call, since our object is immutable. We can't use the default
     * value of 0, because sometimes our hashcode() might actually be zero, in which case we will NOT cache the value
     * since we will get a value of 0 every time! We'll use -1 since we don't expect that to be an output of the
     * hashCode result and, if it is, that's okay.
     */
    private int cachedHashCode = -1;
    /**
     * Tracker for the cached result of the protobuf serialized size of this object.
     * We can't use the default value of 0, because sometimes our protobuf serialized size might actually be zero,
     * in which case we will NOT cache the value since we will get a value of 0 every time something calls `protobufSize()`.
     * We'll use -1 since we don't expect that to be an output of the `protobufSize()` result and, if it is, that's okay.
     */
    private int cachedProtobufSize = -1;
    /**
     * A list of unknown fields.
     */
    private final List<UnknownField> unknownFields;

    /**
     * Constructor for creating an object without unknown fields.
     */
    public CryptoGetAccountBalanceQuery(
            @Nullable final QueryHeader header, @NonNull final OneOf<BalanceSourceOneOfType> balanceSource) {
        // This constructor stores null for the unknown fields, and getUnknownFields turns that
        // into an empty list.
        this.unknownFields = null;
        this.header = header;
        // An absent source is a OneOf of kind UNSET, never null. The builder starts from
        // BALANCE_SOURCE_UNSET so that build() and DEFAULT pass this check.
        if (balanceSource == null) {
            throw new NullPointerException("Parameter 'balanceSource' must be supplied and can not be null");
        }
        this.balanceSource = balanceSource;
    }

    /**
     * Constructor for creating an object with unknown fields.
     */
    public CryptoGetAccountBalanceQuery(
            @Nullable final QueryHeader header,
            @NonNull final OneOf<BalanceSourceOneOfType> balanceSource,
            final List<UnknownField> unknownFields) {
        // Collections.unmodifiableList wraps the caller's list as a read-only view without copying
        // it, so later changes made through the caller's reference still show here.
        this.unknownFields = unknownFields == null ? null : Collections.unmodifiableList(unknownFields);
        this.header = header;
        if (balanceSource == null) {
            throw new NullPointerException("Parameter 'balanceSource' must be supplied and can not be null");
        }
        this.balanceSource = balanceSource;
    }

    /**
     * Standard message header.
     * <p>
     * This is an optional field. A missing value is equivalent to an instance of message {@link QueryHeader} with all
     * fields missing, set to their default values.
     * @return the value of header field
     */
    public @Nullable QueryHeader header() {
        return header;
    }

    /**
     * @return the value of balance_source field
     */
    public OneOf<BalanceSourceOneOfType> balanceSource() {
        return balanceSource;
    }

    /**
     * Getter for the field {@link #unknownFields}
     */
    public @NonNull List<UnknownField> getUnknownFields() {
        // Mapping null to an empty list means callers never need a null check.
        return unknownFields == null ? Collections.emptyList() : unknownFields;
    }

    /**
     * Computes the size in bytes of this object if it were serialized to PBJ Protobuf format, caching the result.
     */
    public int protobufSize() {
        // The cached size uses the same -1 sentinel as the hash. Because the fields are final, a
        // racing recomputation stores the same value.
        if (cachedProtobufSize == -1) {
            int size = 0;
            // The header is passed even when null, and ProtoWriterTools decides what a missing
            // message contributes.
            size += ProtoWriterTools.sizeOfMessage(CryptoGetAccountBalanceQuerySchema.HEADER, header, QueryHeader.PROTOBUF);
            // Only the arm matching the oneof kind is sized. An UNSET source adds nothing, leaving
            // just the header and unknown fields.
            if (balanceSource.kind() == CryptoGetAccountBalanceQuery.BalanceSourceOneOfType.ACCOUNT_ID) {
                size += ProtoWriterTools.sizeOfMessage(
                        CryptoGetAccountBalanceQuerySchema.ACCOUNT_ID,
                        balanceSource.as(),
                        AccountID.PROTOBUF);
            }
            if (balanceSource.kind() == CryptoGetAccountBalanceQuery.BalanceSourceOneOfType.CONTRACT_ID) {
                size += ProtoWriterTools.sizeOfMessage(
                        CryptoGetAccountBalanceQuerySchema.CONTRACT_ID,
                        balanceSource.as(),
                        ContractID.PROTOBUF);
            }
            if (unknownFields != null) {
                for (int i = 0; i < unknownFields.size(); i++) {
                    final UnknownField uf = unknownFields.get(i);
                    // The key is the field number shifted left three bits, with the wire type
                    // ordinal in the low bits. For field 5 and ordinal 2 that is 5 << 3 | 2 = 42,
                    // one varint byte.
                    size += ProtoWriterTools.sizeOfVarInt32(uf.field() << 3 | uf.wireType().ordinal());
                    // toIntExact throws ArithmeticException if an unknown field's byte length does
                    // not fit in an int, so the total cannot silently wrap.
                    size += Math.toIntExact(uf.bytes().length());
                }
            }
            cachedProtobufSize = size;
        }
        return cachedProtobufSize;
    }

    /**
     * <p>This method is invoked lazily and cached after first invocation.</p>
     *
     * @return The hash code value for this object
     */
    @Override
    public int hashCode() {
        // -1 marks "not yet computed". A real hash of -1 is just recomputed on every call, which
        // gives the same result. Concurrent first calls may each store a value, but they all store
        // the same one because the fields are final.
        if (cachedHashCode == -1) {
            int result = 1;
            // A field adds to the hash only when it differs from DEFAULT's value. DEFAULT's header
            // is null, so any non-null header counts, and an unset balance source adds nothing.
            result = (header != null && !header.equals(CryptoGetAccountBalanceQuery.DEFAULT.header)) ? 31 * result + header.hashCode() : result;
            result = (balanceSource != null && !balanceSource.equals(CryptoGetAccountBalanceQuery.DEFAULT.balanceSource)) ? 31 * result + balanceSource.hashCode() : result;
            if (unknownFields != null) {
                for (int i = 0; i < unknownFields.size(); i++) {
                    result = 31 * result + unknownFields.get(i).hashCode();
                }
            }
            // The mixing is done in a long so the 30-bit left shifts keep their carries; the cast
            // below keeps only the low 32 bits.
            long hashCode = result;
            // The shift-add and xor rounds spread the bits of the 31-based result across the whole
            // word, so inputs that differ only in low bits still end in different hash values.
            hashCode = hashCode + (hashCode << 30);
            hashCode = hashCode ^ (hashCode >>> 27);
            hashCode = hashCode + (hashCode << 16);
            hashCode = hashCode ^ (hashCode >>> 20);
            hashCode = hashCode + (hashCode << 5);
            hashCode = hashCode ^ (hashCode >>> 18);
            hashCode = hashCode + (hashCode << 10);
            hashCode = hashCode ^ (hashCode >>> 24);
            hashCode = hashCode + (hashCode << 30);
            cachedHashCode = (int) hashCode;
        }
        return cachedHashCode;
    }

    /**
     * Standard Java "equals" method.
     * @param that The other object to compare to
     * @return True if the "that" object is a {@link CryptoGetAccountBalanceQuery} and has equal field values
     */
    @Override
    public boolean equals(final Object that) {
        if (that == null || this.getClass() != that.getClass()) {
            return false;
        }
        CryptoGetAccountBalanceQuery thatObj = (CryptoGetAccountBalanceQuery) that;
        // This shortcut applies only when both hashes are already cached. Different cached hashes
        // mean the objects cannot be equal; -1 on either side skips the check.
        if ((cachedHashCode != -1 && thatObj.cachedHashCode != -1) && cachedHashCode != thatObj.cachedHashCode) {
            return false;
        }
        if (header == null && thatObj.header != null) {
            return false;
        } else if (header != null && !header.equals(thatObj.header)) {
            return false;
        }
        if (balanceSource == null && thatObj.balanceSource != null) {
            return false;
        } else if (balanceSource != null && !balanceSource.equals(thatObj.balanceSource)) {
            return false;
        }
        // A null list and an empty list count as equal, which matches getUnknownFields returning
        // an empty list for null.
        if (unknownFields == null || unknownFields.isEmpty()) {
            return thatObj.unknownFields == null || thatObj.unknownFields.isEmpty();
        } else {
            // Comparing sizes first gives a cheap exit before the element-by-element list
            // comparison.
            if (thatObj.unknownFields == null || unknownFields.size() != thatObj.unknownFields.size()) {
                return false;
            }
            return unknownFields.equals(thatObj.unknownFields);
        }
    }

    /**
     * Converts this object to a String representation, intended primarily for debugging
     * or logging purposes.
     * @return A String representation of this object
     */
    @Override
    public String toString() {
        String unknownFieldsString = null;
        // The unknown-fields part appears in the string only when at least one unknown field
        // exists.
        if (unknownFields != null && !unknownFields.isEmpty()) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < unknownFields.size(); i++) {
                if (i > 0) {
                    sb.append(", ");
                }
                unknownFields.get(i).printToString(sb);
            }
            unknownFieldsString = sb.toString();
        }
        return "CryptoGetAccountBalanceQuery" +
            "[header=" + header + ", balanceSource=" + balanceSource + (unknownFieldsString == null ? "" : ", " + unknownFieldsString) + ']';
    }

    /**
     * Convenience shorthand for {@link #header()}, to more
     * easily check "if (foo.hasHeader())"
     * @return true if the field has a non-null value, false otherwise
     */
    public boolean hasHeader() {
        return header != null;
    }

    /**
     * Convenience accessor for the "header" field. If the field has not been set, then
     * the provided default value is returned instead.
     * @param defaultValue to use if the header field has not been set
     * @return the "header" field of the message, or the provided default
     */
    public QueryHeader headerOrElse(@NonNull QueryHeader defaultValue) {
        // The default is used only when the header is null. Any non-null header, even an empty
        // one, is returned as is.
        return hasHeader() ? header : defaultValue;
    }

    /**
     * Convenience accessor for the "header" field. An NPE is thrown if the field
     * has not been assigned a value.
     * @return a non-null reference to the field.
     */
    public @NonNull QueryHeader headerOrThrow() {
        return Objects.requireNonNull(header, "Field header is null");
    }

    /**
     * Convenience method that invokes the provided lambda ONLY IF this field
     * has a non-null value. This is somewhat better than writing
     * "if (foo.hasHeader()) { bar = headerOrThrow(); }"
     * as it makes the condition only need to be checked once.
     * @throws NullPointerException if the provided consumer is null
     */
    public void ifHeader(@NonNull Consumer<QueryHeader> ifPresent) {
        if (hasHeader()) {
            // The consumer is called only for a non-null header, and at most once.
            ifPresent.accept(header);
        }
    }

    /**
     * A standard AccountID identifying the account to be queried.
     *
     * @return the value of account_i_d property of member balance_source
     */
    public @Nullable AccountID accountID() {
        // The cast is guarded by the kind check. The value can still be null when the builder was
        // given a null AccountID, so hasAccountID can be true while this returns null.
        return balanceSource.kind() == BalanceSourceOneOfType.ACCOUNT_ID ? (AccountID) balanceSource.value() : null;
    }

    /**
     * Check if the oneof field balance_source is set to account_i_d
     *
     * @return true if balance_source is set to account_i_d
     */
    public boolean hasAccountID() {
        return balanceSource.kind() == BalanceSourceOneOfType.ACCOUNT_ID;
    }

    /**
     * Convenience accessor for the property balance_source For account_i_d. If the field has not been set, then the
     * provided default value is returned instead.
     *
     * @param defaultValue to use if the balance_source does not match account_i_d type
     * @return the value of account_i_d property of member balance_source or the provided default
     */
    public AccountID accountIDOrElse(@NonNull AccountID defaultValue) {
        // The default is used only when the kind is not ACCOUNT_ID. A null value stored under
        // ACCOUNT_ID is returned as null.
        return hasAccountID() ? accountID() : defaultValue;
    }

    /**
     * Convenience accessor for the property balance_source For account_i_d. If the field has not been set, an NPE is
     * thrown
     * @return the value of account_i_d property of member balance_source
     */
    public @NonNull AccountID accountIDOrThrow() {
        // This throws both when another arm is set and when ACCOUNT_ID holds a null value.
        return Objects.requireNonNull(accountID(), "Field accountID is null");
    }

    /**
     * A standard ContractID identifying the contract to be queried.
     *
     * @return the value of contract_i_d property of member balance_source
     */
    public @Nullable ContractID contractID() {
        // As with accountID(), the kind can be CONTRACT_ID while the stored value is null.
        return balanceSource.kind() == BalanceSourceOneOfType.CONTRACT_ID ? (ContractID) balanceSource.value() : null;
    }

    /**
     * Check if the oneof field balance_source is set to contract_i_d
     *
     * @return true if balance_source is set to contract_i_d
     */
    public boolean hasContractID() {
        return balanceSource.kind() == BalanceSourceOneOfType.CONTRACT_ID;
    }

    /**
     * Convenience accessor for the property balance_source For contract_i_d. If the field has not been set, then the
     * provided default value is returned instead.
     *
     * @param defaultValue to use if the balance_source does not match contract_i_d type
     * @return the value of contract_i_d property of member balance_source or the provided default
     */
    public ContractID contractIDOrElse(@NonNull ContractID defaultValue) {
        // The default is used only when the kind is not CONTRACT_ID. A null value stored under
        // CONTRACT_ID comes back as null.
        return hasContractID() ? contractID() : defaultValue;
    }

    /**
     * Convenience accessor for the property balance_source For contract_i_d. If the field has not been set, an NPE is
     * thrown
     * @return the value of contract_i_d property of member balance_source
     */
    public @NonNull ContractID contractIDOrThrow() {
        return Objects.requireNonNull(contractID(), "Field contractID is null");
    }

    /**
     * Allows modifying this otherwise immutable object, by returning a builder pre-filled with the same contents,
     * ready for modifications.
     * @return A new builder, a copy of this, ready for modifications.
     */
    public CryptoGetAccountBalanceQuery.Builder copyBuilder() {
        // The copy carries the unknown fields into the builder along with the header and balance
        // source.
        return new Builder(header, balanceSource, unknownFields);
    }

    /**
     * A static method to create a builder, from which an instance Object can be created.
     * @return A new builder instance, ready for field values
     */
    public static CryptoGetAccountBalanceQuery.Builder newBuilder() {
        return new Builder();
    }

    /**
     * An enum defining the values of {@link BalanceSourceOneOfType}.
     */
    public enum BalanceSourceOneOfType implements EnumWithProtoMetadata {
        /**
         * Used to indicate that the field was not set, or had an unknown value
         */
        UNSET(-1, "UNSET"),
        /**
         * Part of the "balanceSource" oneof.<br/>
         * A standard AccountID identifying the account to be queried.
         *
         */
        ACCOUNT_ID(2, "accountID"),

        /**
         * Part of the "balanceSource" oneof.<br/>
         * A standard ContractID identifying the contract to be queried.
         *
         */
        CONTRACT_ID(3, "contractID");

        /**
         * The protobuf ordinal/index/field-number for this enum value
         */
        private final int protoOrdinal;
        /**
         * The official protobuf name for this enum value
         */
        private final String protoName;

        /**
         * Constructor, just sets values.
         */
        BalanceSourceOneOfType(final int protoOrdinal, String protoName) {
            this.protoOrdinal = protoOrdinal;
            this.protoName = protoName;
        }

        /**
         * {@inheritDoc}
         */
        public int protoOrdinal() {
            return protoOrdinal;
        }

        /**
         * {@inheritDoc}
         */
        public String protoName() {
            return protoName;
        }

        /**
         * Get the {@link BalanceSourceOneOfType} for the given protoc ordinal, or {@link #UNSET} if none matches.
         *
         * @param index Protobuf ordinal of the enum to get
         * @return enum with the matching protobuf field number
         */
        public static BalanceSourceOneOfType fromProtobufOrdinal(final int index) {
            // 2 and 3 are the oneof's protobuf field numbers. Any other number, including 0 and
            // -1, gives UNSET.
            return switch (index) {
                case 2 -> ACCOUNT_ID;
                case 3 -> CONTRACT_ID;
                default -> UNSET;
            };
        }

        /**
         * Get the {@link BalanceSourceOneOfType} which has the given {@code String} name.
         *
         * @param name The {@code String} name for the enumeration value
         * @return The matching {@link BalanceSourceOneOfType}
         */
        @NonNull
        public static BalanceSourceOneOfType fromString(@NonNull final String name) {
            return switch (name) {
                // Both the constant name and the protobuf name are accepted.
                case "ACCOUNT_ID", "accountID" -> ACCOUNT_ID;
                case "CONTRACT_ID", "contractID" -> CONTRACT_ID;
                // Only the four spellings above are accepted. "UNSET" and any other name throw.
                default -> throw new IllegalArgumentException("Unknown token kyc status " + name);
            };
        }

        /**
         * Convert an object to {@link BalanceSourceOneOfType}. A {@code BalanceSourceOneOfType} is returned as is,
         * {@code null} maps to the value for ordinal 0, and anything else maps to {@link #UNSET}.
         *
         * @param object The value obtained from {@link OneOf#as()}, to be converted
         * @return The matching {@link BalanceSourceOneOfType}
         */
        public static BalanceSourceOneOfType fromObject(@Nullable final Object object) {
            if (object == null) {
                // null is routed through ordinal 0, which fromProtobufOrdinal maps to UNSET.
                return fromProtobufOrdinal(0);
            } else if (object instanceof BalanceSourceOneOfType pbjEnum) {
                return pbjEnum;
            } else {
                // Values of any other type, Integers included, become UNSET rather than being
                // looked up by number.
                return BalanceSourceOneOfType.UNSET;
            }
        }

        /**
         * Convert each element of a {@link List} with {@link #fromObject(Object)} to a {@link List} of
         * {@link BalanceSourceOneOfType}.
         *
         * @param list The {@code List} of values obtained from {@link OneOf#as()}, to be converted
         * @return The matching enum list
         */
        @NonNull
        public static List<BalanceSourceOneOfType> fromObjects(@NonNull final List<?> list) {
            // Stream.toList returns an unmodifiable list.
            return list.stream().map(BalanceSourceOneOfType::fromObject).toList();
        }

        /**
         * Convert from either {@code BalanceSourceOneOfType} or {@code Integer} to {@code Integer}.
         *
         * @param object The {@code BalanceSourceOneOfType} or {@code Integer} value obtained from {@link OneOf#as()}, to be converted
         * @return The matching ordinal to use in {@link OneOf}
         */
        public static int toProtoOrdinal(@Nullable final Object object) {
            if (object instanceof BalanceSourceOneOfType pbjEnum) {
                return pbjEnum.protoOrdinal();
            } else if (object instanceof Integer i) {
                return i;
            } else {
                throw new IllegalArgumentException("Neither BalanceSourceOneOfType, nor Integer, but: " + object.getClass().getName());
            }
        }

        /**
         * Convert from a {@link List} of either {@code BalanceSourceOneOfType} or {@code Integer} to a {@link
         * List} of {@code int}.
         *
         * @param list The {@code List} of {@code BalanceSourceOneOfType} or {@code Integer} value obtained from {@link
         *     OneOf#as()}, to be converted
         * @return The matching ordinals to use in {@link OneOf}
         */
        @NonNull
        public static List<Integer> toProtoOrdinals(final @NonNull List<?> list) {
            return list.stream().map(BalanceSourceOneOfType::toProtoOrdinal).toList();
        }

        /**
         * Compare two values that are each either a {@code BalanceSourceOneOfType} or an {@code Integer}.
         *
         * @param o1 The {@code BalanceSourceOneOfType} or {@code Integer} value obtained from {@link OneOf#as()}, to be
         *     converted for the left hand side of the comparison
         * @param o2 The {@code BalanceSourceOneOfType} or {@code Integer} value obtained from {@link OneOf#as()}, to be
         *     converted for the right hand side of the comparison
         * @return The value of 0 if the two operands are numerically equal; a value less than 0 if the first operand is less
         * than the second operand; and a value greater than 0 if the first operand is greater than the second operand.
         */
        public static int compare(@Nullable final Object o1, @Nullable final Object o2) {
            // Two enums compare by declaration order. That order matches the protoOrdinal order
            // -1, 2, 3, so enum-to-enum and mixed comparisons rank values the same way.
            if (o1 instanceof BalanceSourceOneOfType e1 && o2 instanceof BalanceSourceOneOfType e2) {
                return e1.compareTo(e2);
            } else if (o1 == null && o2 != null) {
                return -1;
            } else if (o1 != null && o2 == null) {
                return 1;
            }
            // From here on, enums and Integers are compared by protobuf ordinal. For example,
            // ACCOUNT_ID against Integer 3 gives Integer.compare(2, 3) < 0.
            final int i1;
            if (o1 instanceof BalanceSourceOneOfType e1) {
                i1 = e1.protoOrdinal();
            } else if (o1 instanceof Integer ii1) {
                i1 = ii1;
            } else {
                throw new IllegalArgumentException("o1 is neither BalanceSourceOneOfType, nor Integer. It's: " + o1.getClass().getName());
            }
            final int i2;
            if (o2 instanceof BalanceSourceOneOfType e2) {
                i2 = e2.protoOrdinal();
            } else if (o2 instanceof Integer ii2) {
                i2 = ii2;
            } else {
                throw new IllegalArgumentException("o2 is neither BalanceSourceOneOfType, nor Integer. It's: " + o2.getClass().getName());
            }
            return Integer.compare(i1, i2);
        }
    }

    /**
     * Builder class for a {@link CryptoGetAccountBalanceQuery}.
     * This class can be used to build a new {@link CryptoGetAccountBalanceQuery}, or to "modify"
     * instances by copying the base record and updating the contents.
     */
    public static final class Builder {
        private @Nullable QueryHeader header = null;
        /**
         * The oneof starts unset rather than null, which is what lets an empty builder produce
         * DEFAULT.
         */
        private OneOf<BalanceSourceOneOfType> balanceSource = CryptoGetAccountBalanceQueryProtoCodec.BALANCE_SOURCE_UNSET;
        private final List<UnknownField> unknownFields;

        /**
         * Create an empty builder
         */
        public Builder() {
            this.unknownFields = null;
        }

        /**
         * Create a builder for a partial copied entity.
         *
         * @param header to pre-fill builder with a value
         * @param balanceSource to pre-fill builder with a value
         */
        public Builder(@Nullable final QueryHeader header, final OneOf<BalanceSourceOneOfType> balanceSource) {
            this.unknownFields = null;
            this.header = header;
            this.balanceSource = balanceSource;
        }

        /**
         * Create a builder for a partial copied entity, including unknown fields.
         *
         * @param header to pre-fill builder with a value
         * @param balanceSource to pre-fill builder with a value
         * @param unknownFields to pre-fill builder with a value
         */
        public Builder(@Nullable final QueryHeader header, final OneOf<BalanceSourceOneOfType> balanceSource, final List<UnknownField> unknownFields) {
            this.unknownFields = unknownFields == null ? null : Collections.unmodifiableList(unknownFields);
            this.header = header;
            this.balanceSource = balanceSource;
        }

        /**
         * A method for building a new {@link CryptoGetAccountBalanceQuery} Object from the contents of this
         * builder, copied into the new instance. If your usage pattern plans several
         * similar variations of {@link CryptoGetAccountBalanceQuery}, the approach would be to create a
         * base record Object. The {@link #copyBuilder()} method on base Object is
         * then used to get the builder already filled with the common fields, but ready to have specific attributes
         * altered, and finally the target instance of {@link CryptoGetAccountBalanceQuery} is
         * created using this (@link build()) method.
         * @return A new instance of the specified type, with the configuration and subobjects specified via this Builder.
         */
        public CryptoGetAccountBalanceQuery build() {
            // The new object gets the header, balance source and unknown fields held by this builder.
            return new CryptoGetAccountBalanceQuery(header, balanceSource, unknownFields);
        }

        /**
         * Set a value for the field see {@link #header()}
         * @param header the value to be set
         * @return this builder, after the update, for use in a fluid manner
         */
        public Builder header(@Nullable QueryHeader header) {
            this.header = header;
            return this;
        }

        /**
         * Set a value for a sub-field of the the field see {@link #header()}
         * @param builder the value to be built and stored in field
         * @return this builder, after the update, for use in a fluid manner
         */
        public Builder header(@NonNull QueryHeader.Builder builder) {
            this.header = builder.build();
            return this;
        }

        /**
         * Clear the "balance_source" field in this builder, and make it "oneof-unset"
         */
        public void clearBalanceSource() {
            // This returns void, unlike the other setters, so it cannot be chained.
            this.balanceSource = CryptoGetAccountBalanceQueryProtoCodec.BALANCE_SOURCE_UNSET;
        }

        /**
         * A standard AccountID identifying the account to be queried.
         *
         * @param accountID the value to be set
         * @return this builder, after the update, for use in a fluid manner
         */
        public Builder accountID(@Nullable AccountID accountID) {
            // Setting one arm replaces whichever arm was set before, so the last call wins. A null
            // argument still sets the kind to ACCOUNT_ID.
            this.balanceSource = new OneOf<>(BalanceSourceOneOfType.ACCOUNT_ID, accountID);
            return this;
        }

        /**
         * A standard AccountID identifying the account to be queried.
         *
         * @param builder the value to be set
         * @return this builder, after the update, for use in a fluid manner
         */
        public Builder accountID(@NonNull AccountID.Builder builder) {
            this.balanceSource = new OneOf<>(BalanceSourceOneOfType.ACCOUNT_ID, builder.build());
            return this;
        }

        /**
         * A standard ContractID identifying the contract to be queried.
         *
         * @param contractID the value to be set
         * @return this builder, after the update, for use in a fluid manner
         */
        public Builder contractID(@Nullable ContractID contractID) {
            // This replaces any AccountID arm. A null argument still sets the kind to CONTRACT_ID.
            this.balanceSource = new OneOf<>(BalanceSourceOneOfType.CONTRACT_ID, contractID);
            return this;
        }

        /**
         * A standard ContractID identifying the contract to be queried.
         *
         * @param builder the value to be set
         * @return this builder, after the update, for use in a fluid manner
         */
        public Builder contractID(@NonNull ContractID.Builder builder) {
            this.balanceSource = new OneOf<>(BalanceSourceOneOfType.CONTRACT_ID, builder.build());
            return this;
        }

        /**
         * Getter for the field {@link #header}
         * @return the current value of the header field in this builder object
         */
        public QueryHeader header() {
            return header;
        }

        /**
         * Getter for the field {@link #balanceSource}
         * @return the current value of the balance_source field in this builder object
         */
        public OneOf<CryptoGetAccountBalanceQuery.BalanceSourceOneOfType> balanceSource() {
            return balanceSource;
        }
    }
}
