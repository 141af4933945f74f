package com.evnovia.hapi.node.state.hooks;

import com.evnovia.hapi.node.base.ContractID;
import com.evnovia.hapi.node.base.HookId;
import com.evnovia.hapi.node.base.Key;
import com.evnovia.hapi.node.hooks.HookExtensionPoint;
import com.evnovia.hapi.node.state.hooks.codec.EvmHookStateJsonCodec;
import com.evnovia.hapi.node.state.hooks.codec.EvmHookStateProtoCodec;
import com.evnovia.hapi.node.state.hooks.schema.EvmHookStateSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.EnumWithProtoMetadata;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;
import com.evnovia.pbj.runtime.io.buffer.Bytes;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.function.Consumer;

/**
 * Represents the state of a single EVM hook.
 */
public final class EvmHookState {
    /** Protobuf codec for this object */
    public static final Codec<EvmHookState> PROTOBUF = new EvmHookStateProtoCodec();

    /** JSON codec for this object */
    public static final JsonCodec<EvmHookState> JSON = new EvmHookStateJsonCodec();

    /** Constant default instance of this object */
    public static final EvmHookState DEFAULT =
            newBuilder().build();

    /**
     * Returns a Builder object for creating a new object of this type.
     * @return The Builder object for creating a new object of this type.
     */
    public static Builder newBuilder() {
        // Each call returns a fresh mutable builder at default values; builders are never shared.
        return new Builder();
    }

    /** Cached value for hashCode(). May not be computed unless needed. */
    private int $hashCode = -1;

    /** Memoized serialized size, only computed when first needed and cached thereafter. */
    private int $protobufEncodedSize = -1;

    /** Unknown fields. */
    private final List<UnknownField> $unknownFields;

    /**
     * The id of this hook.
     */
    @Nullable
    private final HookId hookId;

    /**
     * The type of hook.
     */
    private final Object type;

    /**
     * The extension point where this hook operates.
     */
    private final Object extensionPoint;

    /**
     * The contract that implements this hook.
     */
    @Nullable
    private final ContractID hookContractId;

    /**
     * Optional admin key for managing this hook.
     */
    @Nullable
    private final Key adminKey;

    /**
     * The first contract storage key of this hook.
     */
    @NonNull
    private final Bytes firstContractStorageKey;

    /**
     * The hook_id of the previous hook in the owner's linked list, if any.
     */
    @Nullable
    private final Long previousHookId;

    /**
     * The hook_id of the next hook in the owner's linked list, if any.
     */
    @Nullable
    private final Long nextHookId;

    /**
     * The number of storage slots this hook manages.
     */
    private final int numStorageSlots;

    /**
     * Create a pre-populated EvmHookState object. It is preferable to use the {@link Builder} class to
     * construct new instances.
     *
     * @param hookId The id of this hook.
     * @param type The type of this hook.
     * @param extensionPoint The extension point where this hook can be attached.
     * @param hookContractId The contract that implements the hook.
     * @param adminKey The key that may be used to administer the hook.
     * @param firstContractStorageKey The first contract storage key of this hook; empty if null.
     * @param previousHookId The hook_id of the previous hook in the owner's linked list, if any.
     * @param nextHookId The hook_id of the next hook in the owner's linked list, if any.
     * @param numStorageSlots The number of storage slots this hook manages.
     */
    public EvmHookState(
        final HookId hookId,
        final HookType type,
        final HookExtensionPoint extensionPoint,
        final ContractID hookContractId,
        final Key adminKey,
        final Bytes firstContractStorageKey,
        final Long previousHookId,
        final Long nextHookId,
        final int numStorageSlots) {
        // No unknown fields are kept. getUnknownFields reports an empty list, and equals treats
        // this instance like one with an empty list.
        this.$unknownFields = null;
        this.hookId = hookId;
        // The enum constant is stored as Object, so the same field can also hold values passed
        // through the raw-object constructors.
        this.type = type;
        this.extensionPoint = extensionPoint;
        this.hookContractId = hookContractId;
        this.adminKey = adminKey;
        // Null becomes Bytes.EMPTY, so firstContractStorageKey is never null in an instance, and
        // null and empty inputs give equal objects.
        this.firstContractStorageKey = firstContractStorageKey != null ? firstContractStorageKey : Bytes.EMPTY;
        this.previousHookId = previousHookId;
        this.nextHookId = nextHookId;
        this.numStorageSlots = numStorageSlots;
    }

    /**
     * Constructor taking the enum fields as raw objects, so that enum values
     * unknown to this version can be kept.
     *
     * @param hookId The id of this hook.
     * @param type The type of this hook.
     * @param extensionPoint The extension point where this hook can be attached.
     * @param hookContractId The contract that implements the hook.
     * @param adminKey The key that may be used to administer the hook.
     * @param firstContractStorageKey The first contract storage key of this hook; empty if null.
     * @param previousHookId The hook_id of the previous hook in the owner's linked list, if any.
     * @param nextHookId The hook_id of the next hook in the owner's linked list, if any.
     * @param numStorageSlots The number of storage slots this hook manages.
     */
    public EvmHookState(
        final HookId hookId,
        final Object type,
        final Object extensionPoint,
        final ContractID hookContractId,
        final Key adminKey,
        final Bytes firstContractStorageKey,
        final Long previousHookId,
        final Long nextHookId,
        final int numStorageSlots) {
        this.$unknownFields = null;
        this.hookId = hookId;
        // Accepts any object, so a type value unknown to HookType can be kept and written back.
        // type() converts it on read, while typeProtoOrdinal() returns the stored number.
        this.type = type;
        // Same as type: the stored object is kept unconverted.
        this.extensionPoint = extensionPoint;
        this.hookContractId = hookContractId;
        this.adminKey = adminKey;
        this.firstContractStorageKey = firstContractStorageKey != null ? firstContractStorageKey : Bytes.EMPTY;
        this.previousHookId = previousHookId;
        this.nextHookId = nextHookId;
        this.numStorageSlots = numStorageSlots;
    }

    /**
     * Constructor that also retains unknown fields.
     *
     * @param hookId The id of this hook.
     * @param type The type of this hook.
     * @param extensionPoint The extension point where this hook can be attached.
     * @param hookContractId The contract that implements the hook.
     * @param adminKey The key that may be used to administer the hook.
     * @param firstContractStorageKey The first contract storage key of this hook; empty if null.
     * @param previousHookId The hook_id of the previous hook in the owner's linked list, if any.
     * @param nextHookId The hook_id of the next hook in the owner's linked list, if any.
     * @param numStorageSlots The number of storage slots this hook manages.
     * @param $unknownFields A list of fields encountered during deserialization which
     * did not correspond to any known field. Use caution if supplying or
     * interpreting this data.
     */
    public EvmHookState(
        final HookId hookId,
        final HookType type,
        final HookExtensionPoint extensionPoint,
        final ContractID hookContractId,
        final Key adminKey,
        final Bytes firstContractStorageKey,
        final Long previousHookId,
        final Long nextHookId,
        final int numStorageSlots,
        final List<UnknownField> $unknownFields) {
        // Collections.unmodifiableList wraps the list without copying it. Changes the caller makes
        // to the original list afterwards show through and would leave the cached size and hash
        // stale, so the list must not be modified after it is handed over.
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        this.hookId = hookId;
        this.type = type;
        this.extensionPoint = extensionPoint;
        this.hookContractId = hookContractId;
        this.adminKey = adminKey;
        this.firstContractStorageKey = firstContractStorageKey != null ? firstContractStorageKey : Bytes.EMPTY;
        this.previousHookId = previousHookId;
        this.nextHookId = nextHookId;
        this.numStorageSlots = numStorageSlots;
    }

    /**
     * Constructor taking the enum fields as raw objects and also retaining
     * unknown fields.
     *
     * @param hookId The id of this hook.
     * @param type The type of this hook.
     * @param extensionPoint The extension point where this hook can be attached.
     * @param hookContractId The contract that implements the hook.
     * @param adminKey The key that may be used to administer the hook.
     * @param firstContractStorageKey The first contract storage key of this hook; empty if null.
     * @param previousHookId The hook_id of the previous hook in the owner's linked list, if any.
     * @param nextHookId The hook_id of the next hook in the owner's linked list, if any.
     * @param numStorageSlots The number of storage slots this hook manages.
     * @param $unknownFields A list of fields encountered during deserialization which
     * did not correspond to any known field. Use caution if supplying or
     * interpreting this data.
     */
    public EvmHookState(
        final HookId hookId,
        final Object type,
        final Object extensionPoint,
        final ContractID hookContractId,
        final Key adminKey,
        final Bytes firstContractStorageKey,
        final Long previousHookId,
        final Long nextHookId,
        final int numStorageSlots,
        final List<UnknownField> $unknownFields) {
        // The list is wrapped without copying, as in the other unknown-field constructor.
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        this.hookId = hookId;
        this.type = type;
        this.extensionPoint = extensionPoint;
        this.hookContractId = hookContractId;
        this.adminKey = adminKey;
        this.firstContractStorageKey = firstContractStorageKey != null ? firstContractStorageKey : Bytes.EMPTY;
        this.previousHookId = previousHookId;
        this.nextHookId = nextHookId;
        this.numStorageSlots = numStorageSlots;
    }

    /**
     * The id of this hook.
     *
     * @return the value of the {@code hookId} field.
     */
    public HookId hookId() {
        return hookId;
    }

    /**
     * The type of this hook.
     *
     * @return the {@link HookType} for this hook, converted from the stored value
     */
    public HookType type() {
        // The conversion runs on every call. equals, hashCode, serialization and toString use the
        // stored object, not this converted value.
        return HookType.fromObject(type);
    }

    /**
     * Returns the raw protobuf ordinal of the stored type, which also covers
     * enum values unknown to this version.
     *
     * @return the raw stored {@code protoOrdinal} value for {@link #type()}
     */
    public int typeProtoOrdinal() {
        // Use this when the exact stored number must survive, including ordinals HookType does not
        // define.
        return HookType.toProtoOrdinal(type);
    }

    /**
     * The extension point where this hook can be attached.
     *
     * @return the {@link HookExtensionPoint} for this hook, converted from the stored value
     */
    public HookExtensionPoint extensionPoint() {
        // The conversion runs on every call; the stored object itself is what equals, hashCode and
        // serialization use.
        return HookExtensionPoint.fromObject(extensionPoint);
    }

    /**
     * Returns the raw protobuf ordinal of the stored extension point, which also
     * covers enum values unknown to this version.
     *
     * @return the raw stored {@code protoOrdinal} value for {@link #extensionPoint()}
     */
    public int extensionPointProtoOrdinal() {
        // Use this when the exact stored number must survive, including ordinals
        // HookExtensionPoint does not define.
        return HookExtensionPoint.toProtoOrdinal(extensionPoint);
    }

    /**
     * The contract that implements the hook.
     *
     * @return the value of the {@code hookContractId} field.
     */
    public ContractID hookContractId() {
        return hookContractId;
    }

    /**
     * A Key that may be used to administer aspects of the hook.
     *
     * @return the value of the {@code adminKey} field.
     */
    public Key adminKey() {
        return adminKey;
    }

    /**
     * The first contract storage key of this hook.
     *
     * @return the value of the {@code firstContractStorageKey} field.
     */
    public Bytes firstContractStorageKey() {
        return firstContractStorageKey;
    }

    /**
     * The hook_id of the previous hook in the owner's linked list, if any.
     *
     * @return the value of the {@code previousHookId} field.
     */
    public Long previousHookId() {
        return previousHookId;
    }

    /**
     * The hook_id of the next hook in the owner's linked list, if any.
     *
     * @return the value of the {@code nextHookId} field.
     */
    public Long nextHookId() {
        return nextHookId;
    }

    /**
     * The number of storage slots this hook manages.
     *
     * @return the value of the {@code numStorageSlots} field.
     */
    public int numStorageSlots() {
        return numStorageSlots;
    }

    /**
     * Gets the list of unknown fields encountered during parsing of this
     * object. If none are present, an empty list is returned. Note that the
     * returned list is immutable.
     *
     * @return A list of fields encountered during deserialization which did
     * not correspond to any known field.
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        // A null store and an empty store look the same to callers. Both the shared empty list and
        // the wrapped list reject modification.
        return $unknownFields == null ? Collections.EMPTY_LIST : $unknownFields;
    }

    /**
     * Compute the number of bytes that would be needed to encode this {@link EvmHookState}
     * object.
     *
     * @return the number of bytes needed to encode this object.
     */
    public int protobufSize() {
        // -1 marks "not yet computed". Sizes are non-negative sums, so the sentinel cannot clash
        // with a real size. Any field added to the schema needs a term here, and also in equals,
        // hashCode, toString and copyBuilder.
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            _size += ProtoWriterTools.sizeOfMessage(EvmHookStateSchema.HOOK_ID, hookId, HookId.PROTOBUF);
            _size += ProtoWriterTools.sizeOfEnum(EvmHookStateSchema.TYPE, type);
            _size += ProtoWriterTools.sizeOfEnum(EvmHookStateSchema.EXTENSION_POINT, extensionPoint);
            _size += ProtoWriterTools.sizeOfMessage(EvmHookStateSchema.HOOK_CONTRACT_ID, hookContractId, ContractID.PROTOBUF);
            _size += ProtoWriterTools.sizeOfMessage(EvmHookStateSchema.ADMIN_KEY, adminKey, Key.PROTOBUF);
            _size += ProtoWriterTools.sizeOfBytes(EvmHookStateSchema.FIRST_CONTRACT_STORAGE_KEY, firstContractStorageKey, true);
            _size += ProtoWriterTools.sizeOfOptionalLong(EvmHookStateSchema.PREVIOUS_HOOK_ID, previousHookId);
            _size += ProtoWriterTools.sizeOfOptionalLong(EvmHookStateSchema.NEXT_HOOK_ID, nextHookId);
            _size += ProtoWriterTools.sizeOfInteger(EvmHookStateSchema.NUM_STORAGE_SLOTS, numStorageSlots, true);
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    final UnknownField uf = $unknownFields.get(i);
                    // protobuf tag: field number shifted past the 3 wire type bits
                    final int tag = (uf.field() << 3) | uf.wireType().ordinal();
                    // Example: field 5 with wire type ordinal 2 gives tag (5 << 3) | 2 = 42, which
                    // fits in a one-byte varint. Field 16 gives a tag of at least 128 and needs
                    // two bytes.
                    _size += ProtoWriterTools.sizeOfVarInt32(tag);
                    // Counts the tag plus every stored byte, so those bytes must be exactly what
                    // follows the tag on the wire. Math.toIntExact throws ArithmeticException
                    // rather than wrapping if the length exceeds Integer.MAX_VALUE.
                    _size += Math.toIntExact(uf.bytes().length());
                }
            }
            // Stored only after the full sum, so a concurrent reader sees either -1 or the final
            // size, never a partial sum.
            $protobufEncodedSize = _size;
        }
        return $protobufEncodedSize;
    }

    /**
     * Computes a hash code from all fields that differ from the default instance,
     * then mixes the bits. The result is cached.
     * @return The hash code for this object.
     */
    @Override
    public int hashCode() {
        // -1 marks "not yet computed". If the mixed result happens to be -1, it is recomputed on
        // every call, which is still correct but never cached. There is no locking: two threads
        // may both compute, but they get the same int, and int writes are atomic, so no reader
        // sees a torn value. Caching is sound only while the fields, including any supplied
        // unknown-field list, stay unchanged.
        if ($hashCode == -1) {
            // Starts at 1 and folds each non-default field in as 31 * result + fieldHash. For
            // example, an object whose only non-default field is numStorageSlots = 5 reaches 31 *
            // 1 + 5 = 36 before mixing. An all-default object stays at 1.
            int result = 1;
            // A field equal to the DEFAULT instance's value adds nothing to the hash. Equal
            // objects still get equal hashes, because equals requires every field to match.
            if (hookId != null && !hookId.equals(DEFAULT.hookId)) {
                result = 31 * result + hookId.hashCode();
            }
            if (type != null && !type.equals(DEFAULT.type)) {
                // Enum fields are hashed by protobuf ordinal instead of their own hashCode. An
                // enum constant's hashCode is identity-based and can differ between JVM runs.
                result = 31 * result + Integer.hashCode(EnumWithProtoMetadata.protoOrdinal(type));
            }
            if (extensionPoint != null && !extensionPoint.equals(DEFAULT.extensionPoint)) {
                result = 31 * result + Integer.hashCode(EnumWithProtoMetadata.protoOrdinal(extensionPoint));
            }
            if (hookContractId != null && !hookContractId.equals(DEFAULT.hookContractId)) {
                result = 31 * result + hookContractId.hashCode();
            }
            if (adminKey != null && !adminKey.equals(DEFAULT.adminKey)) {
                result = 31 * result + adminKey.hashCode();
            }
            if (firstContractStorageKey != null && !firstContractStorageKey.equals(DEFAULT.firstContractStorageKey)) {
                result = 31 * result + firstContractStorageKey.hashCode();
            }
            if (previousHookId != null && !previousHookId.equals(DEFAULT.previousHookId)) {
                result = 31 * result + Long.hashCode(previousHookId);
            }
            if (nextHookId != null && !nextHookId.equals(DEFAULT.nextHookId)) {
                result = 31 * result + Long.hashCode(nextHookId);
            }
            // The primitive is compared directly. Builder() sets it to 0, so numStorageSlots 0
            // adds nothing.
            if (numStorageSlots != DEFAULT.numStorageSlots) {
                result = 31 * result + Integer.hashCode(numStorageSlots);
            }
            // Unknown fields are folded in list order, so the same fields in another order give
            // another hash. Equals is order-sensitive in the same way.
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    result = 31 * result + $unknownFields.get(i).hashCode();
                }
            }
            // Widening to long lets the left shifts carry bits above bit 31. The unsigned right
            // shifts then fold those bits back into the low half. The final cast keeps only the
            // low 32 bits, so the result depends on the field sum's high and low bits alike.
            long hashCode = (long)result;
            hashCode += (hashCode << 30);
            hashCode ^= (hashCode >>> 27);
            hashCode += (hashCode << 16);
            hashCode ^= (hashCode >>> 20);
            hashCode += (hashCode << 5);
            hashCode ^= (hashCode >>> 18);
            hashCode += (hashCode << 10);
            hashCode ^= (hashCode >>> 24);
            hashCode += (hashCode << 30);
            // Assigned only after the full computation, so a concurrent reader sees either -1 or
            // the finished value.
            $hashCode = (int)hashCode;
        }
        return $hashCode;
    }

    /**
     * Override equals to provide validation for this object.
     * @param that The other object
     * @return True if and only if 'that' is of the same class and
     *     every field in this is equal to the same field in 'that'.
     */
    @Override
    public boolean equals(final Object that) {
        if (that == null || this.getClass() != that.getClass()) {
            return false;
        }
        final EvmHookState thatObj = (EvmHookState) that;
        // Check if the hash codes are different. If they are, then we
        // are not equal.
        if ($hashCode != -1 && thatObj.$hashCode != -1 && $hashCode != thatObj.$hashCode) {
            return false;
        }
        // Null on both sides passes, null on one side fails, and otherwise the field's own equals
        // decides. The same pattern repeats for each reference field.
        if (hookId == null && thatObj.hookId != null ) {
            return false;
        }
        if (hookId != null && !hookId.equals(thatObj.hookId)) {
            return false;
        }
        if (type == null && thatObj.type != null ) {
            return false;
        }
        // The stored objects are compared as they are. An enum constant is never equal to a stored
        // object of another class, even one carrying the same ordinal.
        if (type != null && !type.equals(thatObj.type)) {
            return false;
        }
        if (extensionPoint == null && thatObj.extensionPoint != null ) {
            return false;
        }
        if (extensionPoint != null && !extensionPoint.equals(thatObj.extensionPoint)) {
            return false;
        }
        if (hookContractId == null && thatObj.hookContractId != null ) {
            return false;
        }
        if (hookContractId != null && !hookContractId.equals(thatObj.hookContractId)) {
            return false;
        }
        if (adminKey == null && thatObj.adminKey != null ) {
            return false;
        }
        if (adminKey != null && !adminKey.equals(thatObj.adminKey)) {
            return false;
        }
        if (firstContractStorageKey == null && thatObj.firstContractStorageKey != null ) {
            return false;
        }
        if (firstContractStorageKey != null && !firstContractStorageKey.equals(thatObj.firstContractStorageKey)) {
            return false;
        }
        if (previousHookId == null && thatObj.previousHookId != null ) {
            return false;
        }
        if (previousHookId != null && !previousHookId.equals(thatObj.previousHookId)) {
            return false;
        }
        if (nextHookId == null && thatObj.nextHookId != null ) {
            return false;
        }
        if (nextHookId != null && !nextHookId.equals(thatObj.nextHookId)) {
            return false;
        }
        // The primitive field is compared by value.
        if (numStorageSlots != thatObj.numStorageSlots) {
            return false;
        }
        // A null list and an empty list count as equal, matching getUnknownFields, which presents
        // null as empty.
        if ($unknownFields != null && !$unknownFields.isEmpty()) {
            if (thatObj.$unknownFields == null || $unknownFields.size() != thatObj.$unknownFields.size()) {
                return false;
            }

            // List.equals compares element by element in order.
            if (!$unknownFields.equals(thatObj.$unknownFields)) {
                return false;
            }

        } else if (thatObj.$unknownFields != null && !thatObj.$unknownFields.isEmpty()) {
            return false;
        }
        return true;
    }

    /**
     * Build a string representation of this object for debugging and testing.
     *
     * @return A debugging friendly string display of this object.
     */
    @Override
    public String toString() {
        // Stays null when there are no unknown fields, so the output then ends right after
        // numStorageSlots.
        String $ufstr = null;
        if ($unknownFields != null && !$unknownFields.isEmpty()) {
            final StringBuilder sb = new StringBuilder();
            for (int i = 0; i < $unknownFields.size(); i++) {
                // Puts a separator before every element but the first.
                if (i > 0) { sb.append(", "); }
                $unknownFields.get(i).printToString(sb);
            }
            $ufstr = sb.toString();
        }
        // type and extensionPoint print the raw stored objects rather than converted enums.
        return "EvmHookState[" +
            "hookId=" + hookId + ", " +
            "type=" + type + ", " +
            "extensionPoint=" + extensionPoint + ", " +
            "hookContractId=" + hookContractId + ", " +
            "adminKey=" + adminKey + ", " +
            "firstContractStorageKey=" + firstContractStorageKey + ", " +
            "previousHookId=" + previousHookId + ", " +
            "nextHookId=" + nextHookId + ", " +
            "numStorageSlots=" + numStorageSlots + ($ufstr == null ? "" : ", " + $ufstr) + "]";
    }

    /**
     * Check for a defined {@code hookId} field.
     * @return {@code true} if the field {@code hookId} is non-null; else, {@code false}.
     */
    public boolean hasHookId() {
        // True for any non-null value, including a HookId whose own fields are all defaults.
        return this.hookId != null;
    }

    /**
     * Gets the {@code hookId} field, or the provided default if the field is not set.
     * @param defaultValue The value to provide when the field is not set.
     * @return The value of the field {@code hookId} if set,
     *     or {@code defaultValue} if not set.
     */
    public HookId hookIdOrElse(@NonNull final HookId defaultValue) {
        return hasHookId() ? hookId : defaultValue;
    }

    /**
     * Gets the {@code hookId} field, or throws a {@link NullPointerException}
     * if the field is not set.
     * @return The value of the field {@code hookId} if set,
     *     or throws if not set.
     * @throws NullPointerException if the field is not set, this exception will be thrown.
     */
    @NonNull
    public HookId hookIdOrThrow() {
        // Throws NullPointerException with the field name in its message instead of returning
        // null.
        return Objects.requireNonNull(hookId, "Field hookId is null");
    }

    /**
     * Conditionally performs an action on the value of the field {@code hookId},
     * if the field has been set.
     * @param ifPresent The Consumer to execute with the field value, if present.
     */
    public void ifHookId(@NonNull final Consumer<HookId> ifPresent) {
        if (hasHookId()) {
            // The consumer runs at most once, and not at all when the field is null.
            ifPresent.accept(hookId);
        }
    }

    /**
     * Check for a defined {@code hookContractId} field.
     * @return {@code true} if the field {@code hookContractId} is non-null; else, {@code false}.
     */
    public boolean hasHookContractId() {
        return this.hookContractId != null;
    }

    /**
     * Gets the {@code hookContractId} field, or the provided default if the field is not set.
     * @param defaultValue The value to provide when the field is not set.
     * @return The value of the field {@code hookContractId} if set,
     *     or {@code defaultValue} if not set.
     */
    public ContractID hookContractIdOrElse(@NonNull final ContractID defaultValue) {
        return hasHookContractId() ? hookContractId : defaultValue;
    }

    /**
     * Gets the {@code hookContractId} field, or throws a {@link NullPointerException}
     * if the field is not set.
     * @return The value of the field {@code hookContractId} if set,
     *     or throws if not set.
     * @throws NullPointerException if the field is not set, this exception will be thrown.
     */
    @NonNull
    public ContractID hookContractIdOrThrow() {
        return Objects.requireNonNull(hookContractId, "Field hookContractId is null");
    }

    /**
     * Conditionally performs an action on the value of the field {@code hookContractId},
     * if the field has been set.
     * @param ifPresent The Consumer to execute with the field value, if present.
     */
    public void ifHookContractId(@NonNull final Consumer<ContractID> ifPresent) {
        if (hasHookContractId()) {
            ifPresent.accept(hookContractId);
        }
    }

    /**
     * Check for a defined {@code adminKey} field.
     * @return {@code true} if the field {@code adminKey} is non-null; else, {@code false}.
     */
    public boolean hasAdminKey() {
        return this.adminKey != null;
    }

    /**
     * Gets the {@code adminKey} field, or the provided default if the field is not set.
     * @param defaultValue The value to provide when the field is not set.
     * @return The value of the field {@code adminKey} if set,
     *     or {@code defaultValue} if not set.
     */
    public Key adminKeyOrElse(@NonNull final Key defaultValue) {
        return hasAdminKey() ? adminKey : defaultValue;
    }

    /**
     * Gets the {@code adminKey} field, or throws a {@link NullPointerException}
     * if the field is not set.
     * @return The value of the field {@code adminKey} if set,
     *     or throws if not set.
     * @throws NullPointerException if the field is not set, this exception will be thrown.
     */
    @NonNull
    public Key adminKeyOrThrow() {
        return Objects.requireNonNull(adminKey, "Field adminKey is null");
    }

    /**
     * Conditionally performs an action on the value of the field {@code adminKey},
     * if the field has been set.
     * @param ifPresent The Consumer to execute with the field value, if present.
     */
    public void ifAdminKey(@NonNull final Consumer<Key> ifPresent) {
        if (hasAdminKey()) {
            ifPresent.accept(adminKey);
        }
    }

    /**
     * Check for a defined {@code previousHookId} field.
     * @return {@code true} if the field {@code previousHookId} is non-null; else, {@code false}.
     */
    public boolean hasPreviousHookId() {
        // Null means there is no previous hook in the owner's list.
        return this.previousHookId != null;
    }

    /**
     * Gets the {@code previousHookId} field, or the provided default if the field is not set.
     * @param defaultValue The value to provide when the field is not set.
     * @return The value of the field {@code previousHookId} if set,
     *     or {@code defaultValue} if not set.
     */
    public Long previousHookIdOrElse(@NonNull final Long defaultValue) {
        // Returns a boxed Long; if the field is null and the caller passes a null default,
        // unboxing the result throws.
        return hasPreviousHookId() ? previousHookId : defaultValue;
    }

    /**
     * Gets the {@code previousHookId} field, or throws a {@link NullPointerException}
     * if the field is not set.
     * @return The value of the field {@code previousHookId} if set,
     *     or throws if not set.
     * @throws NullPointerException if the field is not set, this exception will be thrown.
     */
    @NonNull
    public Long previousHookIdOrThrow() {
        return Objects.requireNonNull(previousHookId, "Field previousHookId is null");
    }

    /**
     * Conditionally performs an action on the value of the field {@code previousHookId},
     * if the field has been set.
     * @param ifPresent The Consumer to execute with the field value, if present.
     */
    public void ifPreviousHookId(@NonNull final Consumer<Long> ifPresent) {
        if (hasPreviousHookId()) {
            ifPresent.accept(previousHookId);
        }
    }

    /**
     * Check for a defined {@code nextHookId} field.
     * @return {@code true} if the field {@code nextHookId} is non-null; else, {@code false}.
     */
    public boolean hasNextHookId() {
        // Null means there is no next hook in the owner's list.
        return this.nextHookId != null;
    }

    /**
     * Gets the {@code nextHookId} field, or the provided default if the field is not set.
     * @param defaultValue The value to provide when the field is not set.
     * @return The value of the field {@code nextHookId} if set,
     *     or {@code defaultValue} if not set.
     */
    public Long nextHookIdOrElse(@NonNull final Long defaultValue) {
        // Returns a boxed Long; if the field is null and the caller passes a null default,
        // unboxing the result throws.
        return hasNextHookId() ? nextHookId : defaultValue;
    }

    /**
     * Gets the {@code nextHookId} field, or throws a {@link NullPointerException}
     * if the field is not set.
     * @return The value of the field {@code nextHookId} if set,
     *     or throws if not set.
     * @throws NullPointerException if the field is not set, this exception will be thrown.
     */
    @NonNull
    public Long nextHookIdOrThrow() {
        return Objects.requireNonNull(nextHookId, "Field nextHookId is null");
    }

    /**
     * Conditionally performs an action on the value of the field {@code nextHookId},
     * if the field has been set.
     * @param ifPresent The Consumer to execute with the field value, if present.
     */
    public void ifNextHookId(@NonNull final Consumer<Long> ifPresent) {
        if (hasNextHookId()) {
            ifPresent.accept(nextHookId);
        }
    }

    /**
     * Return a builder that is pre-populated with all data from this
     * {@link EvmHookState} object.
     *
     * @return A {@link Builder} that contains all data from this {@link EvmHookState}.
     */
    public Builder copyBuilder() {
        // Passes the stored raw type and extension point, so values unknown to the enums reach the
        // builder unchanged, along with the unknown-field list.
        return new Builder(
            hookId,
            type,
            extensionPoint,
            hookContractId,
            adminKey,
            firstContractStorageKey,
            previousHookId,
            nextHookId,
            numStorageSlots,
            $unknownFields);
    }

    /**
     * Specialized Builder class for creating new instances of {@link EvmHookState}.
     */
    public static final class Builder {

        /** The hookId. **/
        @Nullable
        private HookId hookId;

        /** The type. **/
        private Object type;

        /** The extensionPoint. **/
        private Object extensionPoint;

        /** The hookContractId. **/
        @Nullable
        private ContractID hookContractId;

        /** The adminKey. **/
        @Nullable
        private Key adminKey;

        /** The firstContractStorageKey. **/
        @NonNull
        private Bytes firstContractStorageKey;

        /** The previousHookId. **/
        @Nullable
        private Long previousHookId;

        /** The nextHookId. **/
        @Nullable
        private Long nextHookId;

        /** The numStorageSlots. **/
        private int numStorageSlots;

        /**
         * Unknown fields found during parsing of this object. May be null.
         */
        private final List<UnknownField> $unknownFields;

        /**
         * Constructor for Builder with all fields at their default values.
         */
        public Builder() {
            this.hookId = null;
            // Ordinal 0 is the proto3 default enum value. DEFAULT takes it for type and
            // extensionPoint, so hashCode skips those fields when they hold it.
            this.type = HookType.fromProtobufOrdinal(0);
            // Same ordinal-0 default as type.
            this.extensionPoint = HookExtensionPoint.fromProtobufOrdinal(0);
            this.hookContractId = null;
            this.adminKey = null;
            // Matches the empty bytes that null inputs become, so DEFAULT.firstContractStorageKey
            // is Bytes.EMPTY.
            this.firstContractStorageKey = Bytes.EMPTY;
            this.previousHookId = null;
            this.nextHookId = null;
            // Zero is the default, so hashCode skips numStorageSlots when it is zero.
            this.numStorageSlots = 0;
            // No unknown fields, so a default builder yields an object whose getUnknownFields is
            // empty.
            this.$unknownFields = null;
        }

        /**
         * Constructor for Builder.
         *
         * @param hookId The id of this hook.
         * @param type The type of this hook.
         * @param extensionPoint The extension point where this hook can be attached.
         * @param hookContractId The contract that implements the hook.
         * @param adminKey The key that may be used to administer the hook.
         * @param firstContractStorageKey The first contract storage key of this hook; empty if null.
         * @param previousHookId The hook_id of the previous hook in the owner's linked list, if any.
         * @param nextHookId The hook_id of the next hook in the owner's linked list, if any.
         * @param numStorageSlots The number of storage slots this hook manages.
         */
        public Builder(
            final HookId hookId,
            final HookType type,
            final HookExtensionPoint extensionPoint,
            final ContractID hookContractId,
            final Key adminKey,
            final Bytes firstContractStorageKey,
            final Long previousHookId,
            final Long nextHookId,
            final int numStorageSlots) {
            this.$unknownFields = null;
            this.hookId = hookId;
            this.type = type;
            this.extensionPoint = extensionPoint;
            this.hookContractId = hookContractId;
            this.adminKey = adminKey;
            // Null becomes Bytes.EMPTY here too, so build() never receives a null storage key.
            this.firstContractStorageKey = firstContractStorageKey != null ? firstContractStorageKey : Bytes.EMPTY;
            this.previousHookId = previousHookId;
            this.nextHookId = nextHookId;
            this.numStorageSlots = numStorageSlots;
        }

        /**
         * Constructor for Builder taking the enum fields as raw objects.
         *
         * @param hookId The id of this hook.
         * @param type The type of this hook.
         * @param extensionPoint The extension point where this hook can be attached.
         * @param hookContractId The contract that implements the hook.
         * @param adminKey The key that may be used to administer the hook.
         * @param firstContractStorageKey The first contract storage key of this hook; empty if null.
         * @param previousHookId The hook_id of the previous hook in the owner's linked list, if any.
         * @param nextHookId The hook_id of the next hook in the owner's linked list, if any.
         * @param numStorageSlots The number of storage slots this hook manages.
         */
        public Builder(
            final HookId hookId,
            final Object type,
            final Object extensionPoint,
            final ContractID hookContractId,
            final Key adminKey,
            final Bytes firstContractStorageKey,
            final Long previousHookId,
            final Long nextHookId,
            final int numStorageSlots) {
            this.$unknownFields = null;
            this.hookId = hookId;
            // Accepts any object, so a stored value unknown to HookType can be kept.
            this.type = type;
            this.extensionPoint = extensionPoint;
            this.hookContractId = hookContractId;
            this.adminKey = adminKey;
            this.firstContractStorageKey = firstContractStorageKey != null ? firstContractStorageKey : Bytes.EMPTY;
            this.previousHookId = previousHookId;
            this.nextHookId = nextHookId;
            this.numStorageSlots = numStorageSlots;
        }

        /**
         * Constructor for Builder that also retains unknown fields.
         *
         * @param hookId The id of this hook.
         * @param type The type of this hook.
         * @param extensionPoint The extension point where this hook can be attached.
         * @param hookContractId The contract that implements the hook.
         * @param adminKey The key that may be used to administer the hook.
         * @param firstContractStorageKey The first contract storage key of this hook; empty if null.
         * @param previousHookId The hook_id of the previous hook in the owner's linked list, if any.
         * @param nextHookId The hook_id of the next hook in the owner's linked list, if any.
         * @param numStorageSlots The number of storage slots this hook manages.
         * @param $unknownFields A list of fields encountered during deserialization which
         * did not correspond to any known field. Use caution if supplying or
         * interpreting this data.
         */
        public Builder(
            final HookId hookId,
            final HookType type,
            final HookExtensionPoint extensionPoint,
            final ContractID hookContractId,
            final Key adminKey,
            final Bytes firstContractStorageKey,
            final Long previousHookId,
            final Long nextHookId,
            final int numStorageSlots,
            final List<UnknownField> $unknownFields) {
            // Wraps without copying, as in the EvmHookState constructors, so the caller must not
            // change the list afterwards.
            this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
            this.hookId = hookId;
            this.type = type;
            this.extensionPoint = extensionPoint;
            this.hookContractId = hookContractId;
            this.adminKey = adminKey;
            this.firstContractStorageKey = firstContractStorageKey != null ? firstContractStorageKey : Bytes.EMPTY;
            this.previousHookId = previousHookId;
            this.nextHookId = nextHookId;
            this.numStorageSlots = numStorageSlots;
        }

        /**
         * Constructor for Builder taking the enum fields as raw objects and also
         * retaining unknown fields.
         *
         * @param hookId The id of this hook.
         * @param type The type of this hook.
         * @param extensionPoint The extension point where this hook can be attached.
         * @param hookContractId The contract that implements the hook.
         * @param adminKey The key that may be used to administer the hook.
         * @param firstContractStorageKey The first contract storage key of this hook; empty if null.
         * @param previousHookId The hook_id of the previous hook in the owner's linked list, if any.
         * @param nextHookId The hook_id of the next hook in the owner's linked list, if any.
         * @param numStorageSlots The number of storage slots this hook manages.
         * @param $unknownFields A list of fields encountered during deserialization which
         * did not correspond to any known field. Use caution if supplying or
         * interpreting this data.
         */
        public Builder(
            final HookId hookId,
            final Object type,
            final Object extensionPoint,
            final ContractID hookContractId,
            final Key adminKey,
            final Bytes firstContractStorageKey,
            final Long previousHookId,
            final Long nextHookId,
            final int numStorageSlots,
            final List<UnknownField> $unknownFields) {
            // Wraps without copying, as in the EvmHookState constructors, so the caller must not
            // change the list afterwards.
            this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
            this.hookId = hookId;
            this.type = type;
            this.extensionPoint = extensionPoint;
            this.hookContractId = hookContractId;
            this.adminKey = adminKey;
            this.firstContractStorageKey = firstContractStorageKey != null ? firstContractStorageKey : Bytes.EMPTY;
            this.previousHookId = previousHookId;
            this.nextHookId = nextHookId;
            this.numStorageSlots = numStorageSlots;
        }

        /**
         * Build an {@link EvmHookState} object from the data supplied to the builder.
         * Unknown fields are carried over.
         *
         * @return a new {@link EvmHookState} object.
         */
        public EvmHookState build() {
            return new EvmHookState(
                hookId,
                type,
                extensionPoint,
                hookContractId,
                adminKey,
                firstContractStorageKey,
                previousHookId,
                nextHookId,
                numStorageSlots,
                $unknownFields);
        }

        /**
         * Sets the value of the {@code hookId} field.
         *
         * @param value The new value.
         * @return A reference to this object.
         */
        public Builder hookId(@Nullable final HookId value) { this.hookId = value
; return this; }

        /**
         * Sets the value of the {@code hookId} field to the result of building the given builder.
         *
         * @param builder A {@link HookId.Builder} instance to supply the value of
         *     this field.
         * @return A reference to this object.
         */
        public Builder hookId(final HookId.Builder builder) { this.hookId = builder.build();
// The nested builder is built immediately, so changes made to it afterwards are not seen here.
; return this; }

        /**
         * Sets the value of the {@code type} field.
         *
         * @param value The new value.
         * @return A reference to this object.
         */
        public Builder type(final HookType value) { this.type = value; return this; }

        /**
         * Sets the value of the {@code extensionPoint} field.
         *
         * @param value The new value.
         * @return A reference to this object.
         */
        public Builder extensionPoint(final HookExtensionPoint value) { this.extensionPoint = value; return this; }

        /**
         * Sets the value of the {@code hookContractId} field.
         *
         * @param value The new value.
         * @return A reference to this object.
         */
        public Builder hookContractId(@Nullable final ContractID value) { this.hookContractId = value
; return this; }

        /**
         * Sets the value of the {@code hookContractId} field to the result of building the given builder.
         *
         * @param builder A {@link ContractID.Builder} instance to supply the value of
         *     this field.
         * @return A reference to this object.
         */
        public Builder hookContractId(final ContractID.Builder builder) { this.hookContractId = builder.build();
// The nested builder is built immediately, so changes made to it afterwards are not seen here.
; return this; }

        /**
         * Sets the value of the {@code adminKey} field.
         *
         * @param value The new value.
         * @return A reference to this object.
         */
        public Builder adminKey(@Nullable final Key value) { this.adminKey = value
; return this; }

        /**
         * Sets the value of the {@code adminKey} field to the result of building the given builder.
         *
         * @param builder A {@link Key.Builder} instance to supply the value of
         *     this field.
         * @return A reference to this object.
         */
        public Builder adminKey(final Key.Builder builder) { this.adminKey = builder.build();
// The nested builder is built immediately, so changes made to it afterwards are not seen here.
; return this; }

        /**
         * Sets the value of the {@code firstContractStorageKey} field; null becomes empty bytes.
         *
         * @param value The new value.
         * @return A reference to this object.
         */
        public Builder firstContractStorageKey(@NonNull final Bytes value) { this.firstContractStorageKey = value != null ? value : Bytes.EMPTY; return this; }

        /**
         * Sets the value of the {@code previousHookId} field.
         *
         * @param value The new value.
         * @return A reference to this object.
         */
        public Builder previousHookId(@Nullable final Long value) { this.previousHookId = value; return this; }

        /**
         * Sets the value of the {@code nextHookId} field.
         *
         * @param value The new value.
         * @return A reference to this object.
         */
        public Builder nextHookId(@Nullable final Long value) { this.nextHookId = value; return this; }

        /**
         * Sets the value of the {@code numStorageSlots} field.
         *
         * @param value The new value.
         * @return A reference to this object.
         */
        public Builder numStorageSlots(final int value) { this.numStorageSlots = value; return this; }

        /**
         * The id of this hook.
         *
         * @return the recorded value of the {@code hookId} field, or
         *     {@code null} if not set.
         */
        public HookId hookId() {
            return hookId;
        }

        /**
         * The type of this hook.
         *
         * @return the {@link HookType} for this hook, converted from the stored value
         */
        public HookType type() {
            // The same conversion as on the built object; the raw stored value is left untouched.
            return HookType.fromObject(type);
        }

        /**
         * Returns the raw protobuf ordinal of the stored type, which also covers
         * enum values unknown to this version.
         *
         * @return the raw stored {@code protoOrdinal} value for {@link #type()}
         */
        public int typeProtoOrdinal() {
            // Returns the stored number even when HookType does not define it.
            return HookType.toProtoOrdinal(type);
        }

        /**
         * The extension point where this hook can be attached.
         *
         * @return the {@link HookExtensionPoint} for this hook, converted from the stored value
         */
        public HookExtensionPoint extensionPoint() {
            // The same conversion as on the built object; the raw stored value is left untouched.
            return HookExtensionPoint.fromObject(extensionPoint);
        }

        /**
         * Returns the raw protobuf ordinal of the stored extension point, which also
         * covers enum values unknown to this version.
         *
         * @return the raw stored {@code protoOrdinal} value for {@link #extensionPoint()}
         */
        public int extensionPointProtoOrdinal() {
            // Returns the stored number even when HookExtensionPoint does not define it.
            return HookExtensionPoint.toProtoOrdinal(extensionPoint);
        }

        /**
         * The contract that implements the hook.
         *
         * @return the recorded value of the {@code hookContractId} field, or
         *     {@code null} if not set.
         */
        public ContractID hookContractId() {
            return hookContractId;
        }

        /**
         * A Key that may be used to administer aspects of the hook.
         *
         * @return the recorded value of the {@code adminKey} field, or
         *     {@code null} if not set.
         */
        public Key adminKey() {
            return adminKey;
        }

        /**
         * The first contract storage key of this hook.
         *
         * @return the recorded value of the {@code firstContractStorageKey} field, or
         *     the default value if not set.
         */
        public Bytes firstContractStorageKey() {
            return firstContractStorageKey;
        }

        /**
         * The hook_id of the previous hook in the owner's linked list, if any.
         *
         * @return the recorded value of the {@code previousHookId} field, or
         *     {@code null} if not set.
         */
        public Long previousHookId() {
            return previousHookId;
        }

        /**
         * The hook_id of the next hook in the owner's linked list, if any.
         *
         * @return the recorded value of the {@code nextHookId} field, or
         *     {@code null} if not set.
         */
        public Long nextHookId() {
            return nextHookId;
        }

        /**
         * The number of storage slots this hook manages.
         *
         * @return the recorded value of the {@code numStorageSlots} field, or
         *     the default value if not set.
         */
        public int numStorageSlots() {
            return numStorageSlots;
        }
    }
}
