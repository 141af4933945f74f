package com.evnovia.hapi.node.hooks;

import com.evnovia.hapi.node.base.HookId;
import com.evnovia.hapi.node.hooks.codec.HookDispatchTransactionBodyJsonCodec;
import com.evnovia.hapi.node.hooks.codec.HookDispatchTransactionBodyProtoCodec;
import com.evnovia.hapi.node.hooks.schema.HookDispatchTransactionBodySchema;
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
 * A wrapper whose fields are used to pass <i>HookDispatchTransactionBody</i> objects around as parameters.
 */
public final class HookDispatchTransactionBody {
    /** The protobuf codec for {@link HookDispatchTransactionBody}. */
    public static final Codec<HookDispatchTransactionBody> PROTOBUF = new HookDispatchTransactionBodyProtoCodec();

    /** The JSON codec for {@link HookDispatchTransactionBody}. */
    public static final JsonCodec<HookDispatchTransactionBody> JSON = new HookDispatchTransactionBodyJsonCodec();

    /** The default instance for {@link HookDispatchTransactionBody}. */
    public static final HookDispatchTransactionBody DEFAULT = newBuilder().build();

    /**
     * An enum for the defined possibilities for <i>action</i>.
     */
    public enum ActionOneOfType implements EnumWithProtoMetadata {
        /** Enumeration value for {@link HookDispatchTransactionBody}<b>action</b> is not set. */
        UNSET(-1, "UNSET"),
        /** Enumeration value for {@link HookDispatchTransactionBody}<b>action</b> is <i>hook_id_to_delete</i>. */
        HOOK_ID_TO_DELETE(1, "hook_id_to_delete"),
        /** Enumeration value for {@link HookDispatchTransactionBody}<b>action</b> is <i>creation</i>. */
        CREATION(2, "creation"),
        /** Enumeration value for {@link HookDispatchTransactionBody}<b>action</b> is <i>execution</i>. */
        EXECUTION(3, "execution");

        /** The constant ordinal of this enumeration value. */
        private final int protoOrdinal;
        /** The name of this enumeration literal in the protobuf contract. */
        private final String protoName;

        /**
         * Constructor of {@code ActionOneOfType}.
         * @param protoOrdinal The constant ordinal of this enumeration value
         * @param protoName The name of this enumeration literal in the protobuf contract
         */
        ActionOneOfType(final int protoOrdinal, String protoName) {
            this.protoOrdinal = protoOrdinal;
            this.protoName = protoName;
        }

        /**
         * The constant ordinal of this enumeration value
         * <p>This <strong>IS</strong> the protobuf field ordinal for the <i>action</i> oneof in the {@link HookDispatchTransactionBody}.
         *
         * @return The field constant ordinal for the <i>action</i> oneof in {@link HookDispatchTransactionBody}
         */
        public int protoOrdinal() {
            return protoOrdinal;
        }

        /**
         * Gets the name of this enumeration literal in the protobuf contract
         * @return The name of this enumeration literal in the protobuf contract
         */
        public String protoName() {
            return protoName;
        }

        /**
         * Helper used when parsing the {@link HookDispatchTransactionBody} action to detect which object,
         * if any, is in the <i>action</i> field.
         *
         * @param ordinal The ordinal to the proto field in the action oneof
         * @return ActionOneOfType enumeration for the ordinal, or UNSET for any unknown ordinal
         */
        public static ActionOneOfType fromProtobufOrdinal(int ordinal) {
            // Ordinals 0, -1 and any number outside 1 to 3 all map to UNSET, so an unrecognised
            // oneof field number is never reported as a set kind.
            return switch (ordinal) {
                case 1 -> HOOK_ID_TO_DELETE;
                case 2 -> CREATION;
                case 3 -> EXECUTION;
                default -> UNSET;
            };
        }

        /**
         * Converts from (JSON, or other textual format ) to the PBJ enum. If the provided "name"
         * is neither the (UPPER_SNAKE_CASE) nor the (lower_snake_case), an exception is thrown.
         *
         * @param name the name of the enum to convert from. Names are case sensitive.
         * @return the enum, based on the name. If we're not able to parse the string,
         *         then an exception is thrown.
         */
        public static ActionOneOfType fromString(String name) {
            // Matching is exact and case-sensitive. Only the all-lower and all-upper spellings are
            // accepted, so "Creation" throws. UNSET has no textual form here and also throws. A
            // null name makes the switch throw NullPointerException.
            return switch (name) {
                case ("hook_id_to_delete"), ("HOOK_ID_TO_DELETE") -> HOOK_ID_TO_DELETE;
                case ("creation"), ("CREATION") -> CREATION;
                case ("execution"), ("EXECUTION") -> EXECUTION;
                default -> throw new IllegalArgumentException("Unknown token kyc status " + name);
            };
        }

        /**
         * Converts an object to the PBJ enum.
         *
         * @param obj an ActionOneOfType, which is simply returned, or null, which maps to UNSET.
         * @return the enum, based on the object. Any other object yields UNSET.
         */
        public static ActionOneOfType fromObject(Object obj) {
            // Ordinal 0 is not a declared case, so null resolves to UNSET through the default
            // branch.
            if (obj == null) return fromProtobufOrdinal(0);
            if (obj instanceof ActionOneOfType pbjEnum) return pbjEnum;
            // Any object other than an ActionOneOfType, including an Integer ordinal, maps to
            // UNSET rather than being looked up by number.
            return UNSET;
        }

        /**
         * Converts each element of the list with {@link #fromObject(Object)}.
         *
         * @param list A list of objects
         * @return the list of enums, one per element
         */
        public static List<ActionOneOfType> fromObjects(List<?> list) {
            // The list must be non-null. Null elements become UNSET, so the result has the same
            // size as the input.
            return list.stream().map(ActionOneOfType::fromObject).toList();
        }

        /**
         * Gets the protobuf ordinal for this enum.
         *
         * @param obj either an ActionOneOfType, whose {@link #protoOrdinal()} is returned, or an
         *            {@link Integer}, which is returned as is. Anything else causes an exception.
         * @return the protobuf ordinal for the enum.
         */
        public static int toProtoOrdinal(Object obj) {
            // An Integer is returned unchecked, so an out-of-range number such as 7 passes through
            // unchanged.
            if (obj instanceof ActionOneOfType pbjEnum) return pbjEnum.protoOrdinal();
            if (obj instanceof Integer) return (int) obj;
            // A null argument fails at getClass with NullPointerException instead of reaching this
            // message.
            throw new IllegalArgumentException("Neither ActionOneOfType, nor Integer, but: "
                    + obj.getClass().getName());
        }

        /**
         * Gets the protobuf ordinals for a list of objects. The elements must either be
         * ActionOneOfType or {@link Integer}.
         *
         * @param list a list of objects, each converted with {@link #toProtoOrdinal(Object)}
         * @return a list of protobuf enum ordinals. If an element is of any other type, an
         *          exception is thrown.
         */
        public static List<Integer> toProtoOrdinals(List<?> list) {
            return list.stream().map(ActionOneOfType::toProtoOrdinal).toList();
        }

        /**
         * Compares two instances of {@link ActionOneOfType}, which could either be a proper ActionOneOfType
         * or an integer (proto ordinal). This is useful for those scenarios which you are unsure which it might be.
         *
         * @param o1 first object to compare. Can be null. Can be an {@code ActionOneOfType} or an {@code Integer}
         * @param o2 second object to compare. Can be null. Can be an {@code ActionOneOfType} or an {@code Integer}
         * @return {@code  1} if {@code o1 > o2} {@code  -1} if {@code o1 < o2} and {@code 0} if {@code o1 == o2}
         * @throws IllegalArgumentException if either argument is neither an ActionOneOfType nor an Integer.
         */
        public static int compare(Object o1, Object o2) {
            // Two enum values compare by declaration order. That order matches proto ordinal order
            // (-1, 1, 2, 3), so the result agrees with the mixed enum and Integer path below.
            if (o1 instanceof ActionOneOfType e1 && o2 instanceof ActionOneOfType e2) {
                return e1.compareTo(e2);
            }
            // A null argument sorts before any non-null value.
            if (o1 == null && o2 == null) return 0;
            if (o1 == null && o2 != null) return -1;
            if (o1 != null && o2 == null) return 1;
            // Mixed inputs compare by proto ordinal. For example, CREATION against Integer 3
            // compares 2 with 3 and returns a negative result.
            final int i1;
            if (o1 instanceof ActionOneOfType e1) i1 = e1.protoOrdinal();
            else if (o1 instanceof Integer ii1) i1 = ii1;
            else {
                throw new IllegalArgumentException(
                        "o1 is neither ActionOneOfType, nor Integer. It's: " + o1.getClass().getName());
            }
            final int i2;
            if (o2 instanceof ActionOneOfType e2) i2 = e2.protoOrdinal();
            else if (o2 instanceof Integer ii2) i2 = ii2;
            else {
                throw new IllegalArgumentException(
                        "o2 is neither ActionOneOfType, nor Integer. It's: " + o2.getClass().getName());
            }
            // Integer.compare is used rather than subtraction, so extreme Integer values cannot
            // overflow the result.
            return Integer.compare(i1, i2);
        }
    }

    /** The hidden field used to track this oneof data. */
    private final OneOf<ActionOneOfType> action;

    /** Cache of the hashcode for this class */
    private int $hashCode = -1;

    /** Cached protobuf encoded size */
    private int $protobufEncodedSize = -1;

    /**
     * {@link Codec} based serialized form of {@link UnknownField}
     *
     * <p>This list may be empty, as it will be for most users.</p>
     * <p>
     * If parsing data from any source (i.e. the network, files, or from legacy state) using a {@link ReadableSequentialData}
     * and the parser encounters data that it does not recognize in a context where it would validate that no fields remain unread
     * then it will record all those fields as {@link UnknownField} objects in order to throw an {@link IOException}.
     * </p>
     * <p>
     *     During serialization, if this list is nonempty then these extra fields will be serialized as well, even if the
     *     model object has different values for those fields.
     * </p>
     * <p>
     *     However, during deserialization, this field exists if any unknown data was encountered, even if the user has
     *     set this field to something else.
     * </p>
     */
    private final List<UnknownField> $unknownFields;

    /**
     * Constructs a new {@link HookDispatchTransactionBody} with the given action.
     *
     * @param action a oneOf value, if none of the attributes are set, then UNSET is a valid option.
     * @throws NullPointerException if any argument is <code>null</code>
     */
    public HookDispatchTransactionBody(OneOf<ActionOneOfType> action) {
        this.$unknownFields = null;
        // UNSET must be represented by a OneOf of kind UNSET, never by null. Every accessor calls
        // action.kind() without a null check.
        if (action == null) {
            throw new NullPointerException("Parameter 'action' must be supplied and can not be null");
        }

        this.action = action;
    }

    /**
     * Constructs a new {@link HookDispatchTransactionBody} with the given action and unknown fields.
     *
     * @param action a oneOf value, if none of the attributes are set, then UNSET is a valid option.
     * @param $unknownFields Serialized unknown fields to include when writing this object, usually in future version
     * of the protobuf contract. These are preserved when parsing data and writing them out again later.
     * @throws NullPointerException if the <i>action</i> argument is <code>null</code>.
     */
    public HookDispatchTransactionBody(OneOf<ActionOneOfType> action, List<UnknownField> $unknownFields) {
        // The list is wrapped, not copied, so this object cannot modify it. A null list stays
        // null, and getUnknownFields then reports it as empty.
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        if (action == null) {
            throw new NullPointerException("Parameter 'action' must be supplied and can not be null");
        }

        this.action = action;
    }

    /**
     * A oneof of the defined message types.
     * <p>
     * This field is part of a protobuf <i>oneof</i> named "action". If no
     * field in that oneof is set, the value can be retrieved calling the
     * <code>kind()</code> method and providing field
     * {@link ActionOneOfType#UNSET}.
     * @return an instance of OneOf reperesenting one of the entries withing the oneof or
     * {@link OneOf} of type {@link ActionOneOfType#UNSET} if not is defined
     */
    public OneOf<ActionOneOfType> action() {
        return action;
    }

    /**
     * Gets a list of {@link UnknownField}, there may be zero entries.
     *
     * <p>This list might not be empty, when this object was produced by a parser
     * reading {@link Bytes}, data from file, or any other data form, and there were
     * entries in the message that the data did not recognize. These may be data elements
     * from a future version, an incompatible data format (or corrupt?).</p>
     *
     * <p>If this is the case, those unknown fields may be written back when serialized.</p>
     *
     * @return a list of unknown fields (or an empty list)
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        // Null and empty are equivalent for callers. The same rule applies in equals.
        return ($unknownFields == null) ? Collections.emptyList() : $unknownFields;
    }

    /**
     * Getting the EXACT size in bytes of this object if it were to be written to protobuf bytes.
     * The size is computed once and cached.
     *
     * @return size in bytes when serialized by a protobuf codec
     */
    public int protobufSize() {
        // Read the cached value from the last time we computed size.
        int cachedSize = $protobufEncodedSize;
        // If cachedSize == -1 then we do not have one so we need to compute it.
        if (cachedSize == -1) {
            // The value -1 marks "not computed". Any real size is zero or more, so the sentinel
            // never collides with a valid result. An UNSET action with no unknown fields gives 0.
            cachedSize = 0;
            // At most one of these three branches can match, because a OneOf holds a single kind.
            // An UNSET action adds nothing.
            if (action.kind() == ActionOneOfType.HOOK_ID_TO_DELETE) {
                cachedSize += ProtoWriterTools.sizeOfMessage(
                    HookDispatchTransactionBodySchema.HOOK_ID_TO_DELETE, (HookId) action.as(), HookId.PROTOBUF);
            }
            if (action.kind() == ActionOneOfType.CREATION) {
                cachedSize += ProtoWriterTools.sizeOfMessage(
                    HookDispatchTransactionBodySchema.CREATION, (HookCreation) action.as(), HookCreation.PROTOBUF);
            }
            if (action.kind() == ActionOneOfType.EXECUTION) {
                cachedSize += ProtoWriterTools.sizeOfMessage(
                    HookDispatchTransactionBodySchema.EXECUTION, (HookExecution) action.as(), HookExecution.PROTOBUF);
            }

            // Unknown fields count toward the size, so the size matches the bytes actually written
            // when they are re-serialised.
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    UnknownField uf = $unknownFields.get(i);
                    // The tag varint packs the field number above the 3-bit wire type. For
                    // example, field 5 with wire type ordinal 2 gives (5 << 3) | 2 = 42, which
                    // takes one byte.
                    cachedSize += ProtoWriterTools.sizeOfVarInt32(uf.field() << 3 | uf.wireType().ordinal());
                    // toIntExact throws ArithmeticException rather than letting a payload longer
                    // than an int silently wrap the size.
                    cachedSize += Math.toIntExact(uf.bytes().length());
                }
            }
            // Now we have computed it, store the computed value in the cache field.
            $protobufEncodedSize = cachedSize;
        }
        // return the size!
        return cachedSize;
    }

    /**
     * The hash is cached in a non-volatile field. Concurrent callers may each compute it, but they
     * always store the same value. A mixed result that happens to equal -1 is indistinguishable
     * from "not computed" and is simply recomputed on each call.
     */
    @Override
    public int hashCode() {
        if ($hashCode == -1) {
            int result = 1;
            // An action equal to the default UNSET value contributes nothing. A default instance
            // therefore hashes to the mixed value of 1. Equal objects still get equal hashes,
            // because the skip depends only on the value.
            if (action != null && !action.equals(DEFAULT.action)) {
                result = 31 * result + action.hashCode();
            }
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    result = 31 * result + $unknownFields.get(i).hashCode();
                }
            }

            // Mix the bits to spread the hash
            long hashCode = result;
            // Shift-and-add and xor-shift rounds spread the low-entropy 31-based sum across all
            // bits. The arithmetic is done in long and then truncated to int.
            hashCode += hashCode << 30;
            hashCode ^= hashCode >>> 27;
            hashCode += hashCode << 16;
            hashCode ^= hashCode >>> 20;
            hashCode += hashCode << 5;
            hashCode ^= hashCode >>> 18;
            hashCode += hashCode << 10;
            hashCode ^= hashCode >>> 24;
            hashCode += hashCode << 30;

            $hashCode = (int)hashCode;
        }

        return $hashCode;
    }

    /**
     * Two objects are equal when their actions are equal and their unknown fields match. A null
     * unknown-field list counts the same as an empty one.
     */
    @Override
    public boolean equals(final Object that) {
        // if incorrect type or null, return false
        if (that == null || getClass() != that.getClass()) return false;
        // Cast to correct type
        final HookDispatchTransactionBody thatObj = (HookDispatchTransactionBody) that;
        // Hashes are compared only when both are cached. An unequal pair of cached hashes proves
        // inequality without comparing fields.
        if ($hashCode != -1 && thatObj.$hashCode != -1 && $hashCode != thatObj.$hashCode) return false;

        // compare all fields
        if (action == null && thatObj.action != null) {
            return false;
        } else if (action != null && !action.equals(thatObj.action)) {
            return false;
        }

        // The size check is a cheap early exit. List.equals then compares elements in order, so
        // the same unknown fields in a different order make the objects unequal.
        if ($unknownFields != null && !$unknownFields.isEmpty()) {
            if (thatObj.$unknownFields == null || $unknownFields.size() != thatObj.$unknownFields.size()) {
                return false;
            } else if (!$unknownFields.equals(thatObj.$unknownFields)) {
                return false;
            }
        } else if (thatObj.$unknownFields != null && !thatObj.$unknownFields.isEmpty()) {
            // This branch means this side has no unknown fields while the other has some.
            return false;
        }

        return true;
    }

    /**
     * Converts this POJO object to a readable string.
     */
    @Override
    @SuppressWarnings("StringBufferReplaceableByString")
    public String toString() {
        // Unknown fields are appended only when present, so ordinary objects print just their
        // action.
        String $ufstr = null;
        if ($unknownFields != null && !$unknownFields.isEmpty()) {
            final var sb = new StringBuilder();
            for(int i=0; i<$unknownFields.size(); i++) {
                if (i > 0) {
                    sb.append(", ");
                }
                $unknownFields.get(i).printToString(sb);
            }
            $ufstr = sb.toString();
        }
        return "HookDispatchTransactionBody["
                + "action=" + action
                + ($ufstr == null ? "" : (", " + $ufstr)) + "]";
    }

    /**
     * Getter for the field <i>hookIdToDelete</i>.
     * @return the value of the <i>hookIdToDelete</i>
     * specified in the <i>action</i> oneof field or null
     * if the <i>hookIdToDelete</i> is not set.
     */
    @Nullable
    public HookId hookIdToDelete() {
        // The kind is checked before the cast, so a mismatched kind yields null instead of a
        // ClassCastException. The value can still be null when the builder was given a null
        // HookId.
        return action.kind() == ActionOneOfType.HOOK_ID_TO_DELETE ? (HookId) action.value() : null;
    }

    /**
     * Query whether the <i>hookIdToDelete</i> in the oneof action
     * for this record has been set.
     * <p>
     * This convenience method returns true if the <i>action</i>
     * {@link OneOf#kind() kind} is set to
     * {@link ActionOneOfType#HOOK_ID_TO_DELETE}.
     *
     * @return true if {@link #action() action().kind()} is set to <i>hookIdToDelete</i>
     */
    public boolean hasHookIdToDelete() {
        return action.kind() == ActionOneOfType.HOOK_ID_TO_DELETE;
    }

    /**
     * Getter for the field <i>hookIdToDelete</i>.
     * <p>
     * If the oneof action for this record has <i>hookIdToDelete</i> set,
     * return the value of <i>hookIdToDelete</i>,
     * otherwise return the default value for <i>hookIdToDelete</i>.
     *
     * @param defaultValue The value to return if the the oneof action for this
     * record does not have <i>hookIdToDelete</i> set.
     * @return The value of field <i>hookIdToDelete</i> in the oneof
     * action if set, otherwise the default value.
     */
    public HookId hookIdToDeleteOrElse(@NonNull HookId defaultValue) {
        // This tests the kind, not the value. If the kind is set but its value is null, the method
        // returns null rather than defaultValue.
        return hasHookIdToDelete() ? hookIdToDelete() : defaultValue;
    }

    /**
     * Getter for the field <i>hookIdToDelete</i>.
     * <p>
     * If the oneof action for this record has <i>hookIdToDelete</i> set,
     * return the value of <i>hookIdToDelete</i>,
     * otherwise throw a NullPointerException.
     *
     * @return The value of field <i>hookIdToDelete</i> in the oneof action
     * if set, otherwise throws a NullPointerException.
     */
    @NonNull
    public HookId hookIdToDeleteOrThrow() {
        // This also throws when the kind is HOOK_ID_TO_DELETE but its stored value is null.
        return Objects.requireNonNull(hookIdToDelete(), "Field hookIdToDelete is null");
    }

    /**
     * Getter for the field <i>creation</i>.
     * @return the value of the <i>creation</i>
     * specified in the <i>action</i> oneof field or null
     * if the <i>creation</i> is not set.
     */
    @Nullable
    public HookCreation creation() {
        return action.kind() == ActionOneOfType.CREATION ? (HookCreation) action.value() : null;
    }

    /**
     * Query whether the <i>creation</i> in the oneof action
     * for this record has been set.
     * <p>
     * This convenience method returns true if the <i>action</i>
     * {@link OneOf#kind() kind} is set to
     * {@link ActionOneOfType#CREATION}.
     *
     * @return true if {@link #action() action().kind()} is set to <i>creation</i>
     */
    public boolean hasCreation() {
        return action.kind() == ActionOneOfType.CREATION;
    }

    /**
     * Getter for the field <i>creation</i>.
     * <p>
     * If the oneof action for this record has <i>creation</i> set,
     * return the value of <i>creation</i>,
     * otherwise return the default value for <i>creation</i>.
     *
     * @param defaultValue The value to return if the the oneof action for this
     * record does not have <i>creation</i> set.
     * @return The value of field <i>creation</i> in the oneof
     * action if set, otherwise the default value.
     */
    public HookCreation creationOrElse(@NonNull HookCreation defaultValue) {
        return hasCreation() ? creation() : defaultValue;
    }

    /**
     * Getter for the field <i>creation</i>.
     * <p>
     * If the oneof action for this record has <i>creation</i> set,
     * return the value of <i>creation</i>,
     * otherwise throw a NullPointerException.
     *
     * @return The value of field <i>creation</i> in the oneof action
     * if set, otherwise throws a NullPointerException.
     */
    @NonNull
    public HookCreation creationOrThrow() {
        return Objects.requireNonNull(creation(), "Field creation is null");
    }

    /**
     * Getter for the field <i>execution</i>.
     * @return the value of the <i>execution</i>
     * specified in the <i>action</i> oneof field or null
     * if the <i>execution</i> is not set.
     */
    @Nullable
    public HookExecution execution() {
        return action.kind() == ActionOneOfType.EXECUTION ? (HookExecution) action.value() : null;
    }

    /**
     * Query whether the <i>execution</i> in the oneof action
     * for this record has been set.
     * <p>
     * This convenience method returns true if the <i>action</i>
     * {@link OneOf#kind() kind} is set to
     * {@link ActionOneOfType#EXECUTION}.
     *
     * @return true if {@link #action() action().kind()} is set to <i>execution</i>
     */
    public boolean hasExecution() {
        return action.kind() == ActionOneOfType.EXECUTION;
    }

    /**
     * Getter for the field <i>execution</i>.
     * <p>
     * If the oneof action for this record has <i>execution</i> set,
     * return the value of <i>execution</i>,
     * otherwise return the default value for <i>execution</i>.
     *
     * @param defaultValue The value to return if the the oneof action for this
     * record does not have <i>execution</i> set.
     * @return The value of field <i>execution</i> in the oneof
     * action if set, otherwise the default value.
     */
    public HookExecution executionOrElse(@NonNull HookExecution defaultValue) {
        return hasExecution() ? execution() : defaultValue;
    }

    /**
     * Getter for the field <i>execution</i>.
     * <p>
     * If the oneof action for this record has <i>execution</i> set,
     * return the value of <i>execution</i>,
     * otherwise throw a NullPointerException.
     *
     * @return The value of field <i>execution</i> in the oneof action
     * if set, otherwise throws a NullPointerException.
     */
    @NonNull
    public HookExecution executionOrThrow() {
        return Objects.requireNonNull(execution(), "Field execution is null");
    }

    /**
     * Return a builder which is preset with all values from this object.
     *
     * @return A {@link Builder} pre-initialized with the contents of this object.
     */
    public Builder copyBuilder() {
        // The builder receives the same OneOf instance. That is acceptable because OneOf is
        // replaced, never mutated, by the builder setters.
        return new Builder(action, $unknownFields);
    }

    /**
     * Return a builder for building a {@link HookDispatchTransactionBody}.
     *
     * @return A {@link Builder} for creating new {@link HookDispatchTransactionBody} records.
     */
    public static HookDispatchTransactionBody.Builder newBuilder() {
        return new HookDispatchTransactionBody.Builder();
    }

    /**
     * A Builder class for building a {@link HookDispatchTransactionBody}.
     * <p>
     * Builders are data carriers, used to incrementally set data and then
     * "build" a new record. Builders are NOT THREAD SAFE!
     */
    public static final class Builder {
        /**
         * Starting from ACTION_UNSET rather than null lets build succeed on an untouched builder.
         * DEFAULT depends on this.
         */
        private OneOf<ActionOneOfType> action = HookDispatchTransactionBodyProtoCodec.ACTION_UNSET;
        /** unknown fields carried over from a copied object, or null */
        private final List<UnknownField> $unknownFields;

        /**
         * A Builder class for building a {@link HookDispatchTransactionBody}.
         */
        public Builder() {
            $unknownFields = null;
        }

        /**
         * A Builder class for building a {@link HookDispatchTransactionBody}.
         *
         * @param action Fill in the action field of the object being built
         */
        public Builder(OneOf<ActionOneOfType> action) {
            // A null action is accepted here but rejected later, with NullPointerException, when
            // build is called.
            $unknownFields = null;
            this.action = action;
        }

        /**
         * A Builder class for building a {@link HookDispatchTransactionBody}.
         *
         * @param action Fill in the action field of the object being built
         * @param $unknownFields The set of unknown fields leftover from a parsed schema, or null to leave them out
         */
        public Builder(OneOf<ActionOneOfType> action, List<UnknownField> $unknownFields) {
            this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);

            this.action = action;
        }

        /**
         * Create a new {@link HookDispatchTransactionBody} to return, using the values previously applied to
         * this builder.
         * @throws NullPointerException if the action has been set to null.
         * @return a new created object with all the previously set values
         */
        public HookDispatchTransactionBody build() {

            // The constructor's null check on action is the only validation performed. It applies
            // to a null passed to the builder constructor.
            return new HookDispatchTransactionBody(action, $unknownFields);
        }

        /**
         * Clear contents of the <i>action</i> oneof.
         */
        public void clearAction() {
            // Clearing restores the UNSET marker rather than null, so a later build succeeds.
            this.action = HookDispatchTransactionBodyProtoCodec.ACTION_UNSET;
        }

        /**
         * Sets the new value for <i>hookIdToDelete</i> in the oneof action.
         * @param hookIdToDelete The new value for <i>hookIdToDelete</i>
         * @return a builder, with the value set, for chaining
         */
        public Builder hookIdToDelete(@Nullable HookId hookIdToDelete) {
            // Every setter replaces the whole oneof. Setting one kind discards whichever kind was
            // set before, and the last call wins.
            this.action = new OneOf<>(ActionOneOfType.HOOK_ID_TO_DELETE, hookIdToDelete);
            return this;
        }

        /**
         * Sets the new value for <i>hookIdToDelete</i> in the oneof action.
         * @param builder the builder with the values for hookIdToDelete
         * @return a builder, with the value set, for chaining
         */
        public Builder hookIdToDelete(HookId.Builder builder) {
            // The nested builder is built immediately. Later changes to that builder do not affect
            // this value.
            this.action = new OneOf<>(ActionOneOfType.HOOK_ID_TO_DELETE, builder.build());
            return this;
        }

        /**
         * Sets the new value for <i>creation</i> in the oneof action.
         * @param creation The new value for <i>creation</i>
         * @return a builder, with the value set, for chaining
         */
        public Builder creation(@Nullable HookCreation creation) {
            this.action = new OneOf<>(ActionOneOfType.CREATION, creation);
            return this;
        }

        /**
         * Sets the new value for <i>creation</i> in the oneof action.
         * @param builder the builder with the values for creation
         * @return a builder, with the value set, for chaining
         */
        public Builder creation(HookCreation.Builder builder) {
            this.action = new OneOf<>(ActionOneOfType.CREATION, builder.build());
            return this;
        }

        /**
         * Sets the new value for <i>execution</i> in the oneof action.
         * @param execution The new value for <i>execution</i>
         * @return a builder, with the value set, for chaining
         */
        public Builder execution(@Nullable HookExecution execution) {
            this.action = new OneOf<>(ActionOneOfType.EXECUTION, execution);
            return this;
        }

        /**
         * Sets the new value for <i>execution</i> in the oneof action.
         * @param builder the builder with the values for execution
         * @return a builder, with the value set, for chaining
         */
        public Builder execution(HookExecution.Builder builder) {
            this.action = new OneOf<>(ActionOneOfType.EXECUTION, builder.build());
            return this;
        }

        /**
         * Getter for the <i>action</i> in the oneof field
         *
         * @return value for the <i>action</i> oneof field
         */
        public OneOf<ActionOneOfType> action() {
            return action;
        }
    }
}
