package com.evnovia.hapi.streams;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.ContractID;
import com.evnovia.hapi.streams.codec.ContractActionJsonCodec;
import com.evnovia.hapi.streams.codec.ContractActionProtoCodec;
import com.evnovia.hapi.streams.schema.ContractActionSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.EnumWithProtoMetadata;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.OneOf;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;
import com.evnovia.pbj.runtime.io.buffer.Bytes;
import com.evnovia.pbj.runtime.io.buffer.RandomAccessData;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * A single action captured during a smart contract call.
 */
public final class ContractAction {
    /**
     * Protobuf codec reference
     */
    public static final Codec<ContractAction> PROTOBUF = new ContractActionProtoCodec();
    /**
     * JSON codec reference
     */
    public static final JsonCodec<ContractAction> JSON = new ContractActionJsonCodec();
    /**
     * A shared default instance of this object.
     */
    public static final ContractAction DEFAULT = newBuilder().build();

    /**
     * Held as Object instead of ContractActionType so the plain-object constructors can store any
     * value. callType() converts it through ContractActionType.fromObject on every read.
     */
    private final Object callType;
    /**
     * Never null, because the constructors reject null. An unset caller is a OneOf whose kind is
     * UNSET, and the accessors call kind() without a null check.
     */
    private final OneOf<CallerOneOfType> caller;
    private final long gas;
    /**
     * Never null: every constructor replaces a null input with Bytes.EMPTY.
     */
    @NonNull
    private final Bytes input;
    private final OneOf<RecipientOneOfType> recipient;
    private final long value;
    private final long gasUsed;
    private final OneOf<ResultDataOneOfType> resultData;
    private final int callDepth;
    /**
     * Held as Object for the same reason as callType. callOperationType() converts it through
     * CallOperationType.fromObject on every read.
     */
    private final Object callOperationType;
    // cached hash code, -1 until computed
    private int $hashCode = -1;
    // cached protobuf encoded size, -1 until computed
    private int $protobufEncodedSize = -1;
    // Field to hold any unknown PBJ fields in this object that were parsed from a stream but
    // are unknown in the schema of this version of the software.
    private final List<UnknownField> $unknownFields;

    /**
     * Constructor using enumeration types for "call_type" and "call_operation_type".
     * @param callType The value for the `call_type` field of this object.
     * @param caller The value for the `caller` field of this object.
     * @param gas The value for the `gas` field of this object.
     * @param input The value for the `input` field of this object.
     * @param recipient The value for the `recipient` field of this object.
     * @param value The value for the `value` field of this object.
     * @param gasUsed The value for the `gas_used` field of this object.
     * @param resultData The value for the `result_data` field of this object.
     * @param callDepth The value for the `call_depth` field of this object.
     * @param callOperationType The value for the `call_operation_type` field of this object.
     */
    public ContractAction(
            final ContractActionType callType,
            final OneOf<CallerOneOfType> caller,
            final long gas,
            final Bytes input,
            final OneOf<RecipientOneOfType> recipient,
            final long value,
            final long gasUsed,
            final OneOf<ResultDataOneOfType> resultData,
            final int callDepth,
            final CallOperationType callOperationType) {

        // The casts to Object select the Object overload. Without them the call would resolve to
        // this same constructor, and Java rejects a constructor that invokes itself.
        this(
                (Object) callType,
                caller,
                gas,
                input,
                recipient,
                value,
                gasUsed,
                resultData,
                callDepth,
                (Object) callOperationType);
    }

    /**
     * Constructor for "ContractAction" taking the enumerated fields as plain objects.<br/>
     * This constructor will fail if `null` is passed for `caller`, `recipient` or `resultData`.
     * A `null` input is replaced by empty bytes.
     * @param callType The value for the `call_type` field of this object.
     * @param caller The value for the `caller` field of this object.
     * @param gas The value for the `gas` field of this object.
     * @param input The value for the `input` field of this object.
     * @param recipient The value for the `recipient` field of this object.
     * @param value The value for the `value` field of this object.
     * @param gasUsed The value for the `gas_used` field of this object.
     * @param resultData The value for the `result_data` field of this object.
     * @param callDepth The value for the `call_depth` field of this object.
     * @param callOperationType The value for the `call_operation_type` field of this object.
     */
    public ContractAction(
            final Object callType,
            final OneOf<CallerOneOfType> caller,
            final long gas,
            final Bytes input,
            final OneOf<RecipientOneOfType> recipient,
            final long value,
            final long gasUsed,
            final OneOf<ResultDataOneOfType> resultData,
            final int callDepth,
            final Object callOperationType) {
        // Leaving this null means getUnknownFields() reports an empty list, and the size, hash and
        // equality code add nothing for unknown fields.
        $unknownFields = null;
        this.callType = callType;
        // The three one-of parameters must be non-null. Callers express "not set" with an
        // UNSET-kind OneOf such as ContractActionProtoCodec.CALLER_UNSET.
        if (caller == null) {
            throw new NullPointerException("Parameter 'caller' must be supplied and can not be null");
        }
        this.caller = caller;
        this.gas = gas;
        // Substituting empty bytes keeps input() non-null, so sizing, hashing and equality never
        // need a null check on it.
        this.input = input != null ? input : Bytes.EMPTY;
        if (recipient == null) {
            throw new NullPointerException("Parameter 'recipient' must be supplied and can not be null");
        }
        this.recipient = recipient;
        this.value = value;
        this.gasUsed = gasUsed;
        if (resultData == null) {
            throw new NullPointerException("Parameter 'resultData' must be supplied and can not be null");
        }
        this.resultData = resultData;
        this.callDepth = callDepth;
        this.callOperationType = callOperationType;
    }

    /**
     * Constructor using enumeration types for "call_type" and "call_operation_type",
     * also taking the unknown fields of this object.
     * @param callType The value for the `call_type` field of this object.
     * @param caller The value for the `caller` field of this object.
     * @param gas The value for the `gas` field of this object.
     * @param input The value for the `input` field of this object.
     * @param recipient The value for the `recipient` field of this object.
     * @param value The value for the `value` field of this object.
     * @param gasUsed The value for the `gas_used` field of this object.
     * @param resultData The value for the `result_data` field of this object.
     * @param callDepth The value for the `call_depth` field of this object.
     * @param callOperationType The value for the `call_operation_type` field of this object.
     * @param $unknownFields The unknown fields of this object, may be null.
     */
    public ContractAction(
            final ContractActionType callType,
            final OneOf<CallerOneOfType> caller,
            final long gas,
            final Bytes input,
            final OneOf<RecipientOneOfType> recipient,
            final long value,
            final long gasUsed,
            final OneOf<ResultDataOneOfType> resultData,
            final int callDepth,
            final CallOperationType callOperationType,
            final List<UnknownField> $unknownFields) {

        // The casts to Object select the Object overload that also takes unknown fields. Without
        // them the call would resolve to this same constructor, and Java rejects a constructor
        // that invokes itself.
        this(
                (Object) callType,
                caller,
                gas,
                input,
                recipient,
                value,
                gasUsed,
                resultData,
                callDepth,
                (Object) callOperationType,
                $unknownFields);
    }

    /**
     * Constructor taking the enumerated fields as plain objects and the unknown fields of this object.<br/>
     * This constructor will fail if `null` is passed for `caller`, `recipient` or `resultData`.
     * A `null` input is replaced by empty bytes.
     * @param callType The value for the `call_type` field of this object.
     * @param caller The value for the `caller` field of this object.
     * @param gas The value for the `gas` field of this object.
     * @param input The value for the `input` field of this object.
     * @param recipient The value for the `recipient` field of this object.
     * @param value The value for the `value` field of this object.
     * @param gasUsed The value for the `gas_used` field of this object.
     * @param resultData The value for the `result_data` field of this object.
     * @param callDepth The value for the `call_depth` field of this object.
     * @param callOperationType The value for the `call_operation_type` field of this object.
     * @param $unknownFields The unknown fields of this object, may be null.
     */
    public ContractAction(
            final Object callType,
            final OneOf<CallerOneOfType> caller,
            final long gas,
            final Bytes input,
            final OneOf<RecipientOneOfType> recipient,
            final long value,
            final long gasUsed,
            final OneOf<ResultDataOneOfType> resultData,
            final int callDepth,
            final Object callOperationType,
            final List<UnknownField> $unknownFields) {
        // Collections.unmodifiableList wraps the given list as a view and does not copy it. Later
        // changes the caller makes to that list still show through here, and they would leave the
        // cached hash code and encoded size stale. Callers must hand the list over and stop
        // changing it.
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        this.callType = callType;
        if (caller == null) {
            throw new NullPointerException("Parameter 'caller' must be supplied and can not be null");
        }
        this.caller = caller;
        this.gas = gas;
        // As in the other constructor, a null input becomes empty bytes, so input() never returns
        // null.
        this.input = input != null ? input : Bytes.EMPTY;
        if (recipient == null) {
            throw new NullPointerException("Parameter 'recipient' must be supplied and can not be null");
        }
        this.recipient = recipient;
        this.value = value;
        this.gasUsed = gasUsed;
        if (resultData == null) {
            throw new NullPointerException("Parameter 'resultData' must be supplied and can not be null");
        }
        this.resultData = resultData;
        this.callDepth = callDepth;
        this.callOperationType = callOperationType;
    }

    /**
     * Return field as enumeration.
     * @return The enumeration value of this `call_type` field.
     */
    public ContractActionType callType() {
        // Converts on every read, and the result is not cached.
        return ContractActionType.fromObject(callType);
    }

    /**
     * Return field as ordinal (protobuf int value).
     * @return The field protobuf ordinal value.
     */
    public int callTypeProtoOrdinal() {
        return ContractActionType.toProtoOrdinal(callType);
    }

    public OneOf<CallerOneOfType> caller() {
        return caller;
    }

    public long gas() {
        return gas;
    }

    public Bytes input() {
        return input;
    }

    public OneOf<RecipientOneOfType> recipient() {
        return recipient;
    }

    public long value() {
        return value;
    }

    public long gasUsed() {
        return gasUsed;
    }

    public OneOf<ResultDataOneOfType> resultData() {
        return resultData;
    }

    public int callDepth() {
        return callDepth;
    }

    /**
     * Return field as enumeration.
     * @return The enumeration value of this `call_operation_type` field.
     */
    public CallOperationType callOperationType() {
        // Converts on every read, and the result is not cached.
        return CallOperationType.fromObject(callOperationType);
    }

    /**
     * Return field as ordinal (protobuf int value).
     * @return The field protobuf ordinal value.
     */
    public int callOperationTypeProtoOrdinal() {
        return CallOperationType.toProtoOrdinal(callOperationType);
    }

    /**
     * Returns the unknown fields of this object.
     * @return the unknown fields of this object, or an empty list if there are none.
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        // The raw Collections.EMPTY_LIST is immutable and shared, so callers always get a list and
        // never null, but cannot add to it.
        return $unknownFields == null ? Collections.EMPTY_LIST : $unknownFields;
    }

    /**
     * The size is computed once and then cached. This holds only because every field is final and
     * the unknown-field list cannot be changed through this object. A caller still holding the
     * list it passed in can break that.
     */
    public int protobufSize() {
        if ($protobufEncodedSize == -1) {
            int _size = 0;

            _size += ProtoWriterTools.sizeOfEnum(ContractActionSchema.CALL_TYPE, callType);
            // The kind checks are mutually exclusive, so at most one member of each one-of is
            // counted. An UNSET one-of adds nothing, so an unset one-of takes no space in the
            // encoding.
            if (this.caller.kind() == CallerOneOfType.CALLING_ACCOUNT) {
                // The cast assumes the one-of's value matches its kind. A OneOf passed through a
                // plain constructor with a mismatched value throws ClassCastException here.
                _size += ProtoWriterTools.sizeOfMessage(
                        ContractActionSchema.CALLING_ACCOUNT,
                        (com.evnovia.hapi.node.base.AccountID) this.caller.as(),
                        AccountID.PROTOBUF);
            }
            if (this.caller.kind() == CallerOneOfType.CALLING_CONTRACT) {
                _size += ProtoWriterTools.sizeOfMessage(
                        ContractActionSchema.CALLING_CONTRACT,
                        (com.evnovia.hapi.node.base.ContractID) this.caller.as(),
                        ContractID.PROTOBUF);
            }
            _size += ProtoWriterTools.sizeOfLong(ContractActionSchema.GAS, this.gas, true);
            _size += ProtoWriterTools.sizeOfBytes(ContractActionSchema.INPUT, this.input, true);
            if (this.recipient.kind() == RecipientOneOfType.RECIPIENT_ACCOUNT) {
                _size += ProtoWriterTools.sizeOfMessage(
                        ContractActionSchema.RECIPIENT_ACCOUNT,
                        (com.evnovia.hapi.node.base.AccountID) this.recipient.as(),
                        AccountID.PROTOBUF);
            }
            if (this.recipient.kind() == RecipientOneOfType.RECIPIENT_CONTRACT) {
                _size += ProtoWriterTools.sizeOfMessage(
                        ContractActionSchema.RECIPIENT_CONTRACT,
                        (com.evnovia.hapi.node.base.ContractID) this.recipient.as(),
                        ContractID.PROTOBUF);
            }
            if (this.recipient.kind() == RecipientOneOfType.TARGETED_ADDRESS) {
                _size += ProtoWriterTools.sizeOfBytes(
                        ContractActionSchema.TARGETED_ADDRESS,
                        (RandomAccessData) this.recipient.as(),
                        true);
            }
            _size += ProtoWriterTools.sizeOfLong(ContractActionSchema.VALUE, this.value, true);
            _size += ProtoWriterTools.sizeOfLong(ContractActionSchema.GAS_USED, this.gasUsed, true);
            if (this.resultData.kind() == ResultDataOneOfType.OUTPUT) {
                _size += ProtoWriterTools.sizeOfBytes(
                        ContractActionSchema.OUTPUT,
                        (RandomAccessData) this.resultData.as(),
                        true);
            }
            if (this.resultData.kind() == ResultDataOneOfType.REVERT_REASON) {
                _size += ProtoWriterTools.sizeOfBytes(
                        ContractActionSchema.REVERT_REASON,
                        (RandomAccessData) this.resultData.as(),
                        true);
            }
            if (this.resultData.kind() == ResultDataOneOfType.ERROR) {
                _size += ProtoWriterTools.sizeOfBytes(
                        ContractActionSchema.ERROR,
                        (RandomAccessData) this.resultData.as(),
                        true);
            }

            _size += ProtoWriterTools.sizeOfInteger(ContractActionSchema.CALL_DEPTH, this.callDepth, true);
            _size += ProtoWriterTools.sizeOfEnum(ContractActionSchema.CALL_OPERATION_TYPE, this.callOperationType);
            // Unknown fields are counted after the known ones. Each adds its tag varint plus the
            // length of its stored bytes.
            if ($unknownFields != null) {
                // add bytes of all unknown fields
                for (int i = 0; i < $unknownFields.size(); i++) {
                    UnknownField uf = $unknownFields.get(i);
                    // This is the protobuf tag, field number shifted left by 3 and ORed with the
                    // wire type. Example: field 20 with wire type 2 gives 162, which takes two
                    // varint bytes because it is at least 128. The wire type enum's ordinal()
                    // serves as the wire-type number, so that enum's constants must stay declared
                    // in wire-type number order.
                    _size += ProtoWriterTools.sizeOfVarInt32(uf.field() << 3 | uf.wireType().ordinal());
                    // Math.toIntExact throws ArithmeticException if a stored length does not fit
                    // in an int, so the total size is never silently truncated.
                    _size += Math.toIntExact(uf.bytes().length());
                }
            }
            // The size is stored only after the whole sum succeeds. If any step throws, the cache
            // stays at -1 and the next call computes it again.
            this.$protobufEncodedSize = _size;
        }

        return $protobufEncodedSize;
    }

    @Override
    public int hashCode() {
        if (this.$hashCode == -1) {
            int result = 1;
            // A field equal to DEFAULT's value adds nothing to the hash. An all-default instance
            // therefore keeps result at 1 and hashes the same as DEFAULT. Enum-valued fields are
            // hashed by proto ordinal because an enum constant's own hashCode is identity-based
            // and can differ between JVM runs.
            if (this.callType != null && !this.callType.equals(DEFAULT.callType)) {
                result = 31 * result + Integer.hashCode(EnumWithProtoMetadata.protoOrdinal(this.callType));
            }
            if (this.caller != null && !this.caller.equals(DEFAULT.caller)) {
                result = 31 * result + this.caller.hashCode();
            }
            if (this.gas != DEFAULT.gas) {
                result = 31 * result + Long.hashCode(this.gas);
            }
            if (this.input != null && !this.input.equals(DEFAULT.input)) {
                result = 31 * result + this.input.hashCode();
            }
            if (this.recipient != null && !this.recipient.equals(DEFAULT.recipient)) {
                result = 31 * result + this.recipient.hashCode();
            }
            if (this.value != DEFAULT.value) {
                result = 31 * result + Long.hashCode(this.value);
            }
            if (this.gasUsed != DEFAULT.gasUsed) {
                result = 31 * result + Long.hashCode(this.gasUsed);
            }
            if (this.resultData != null && !this.resultData.equals(DEFAULT.resultData)) {
                result = 31 * result + this.resultData.hashCode();
            }
            if (this.callDepth != DEFAULT.callDepth) {
                result = 31 * result + Integer.hashCode(this.callDepth);
            }
            if (this.callOperationType != null && !this.callOperationType.equals(DEFAULT.callOperationType)) {
                result = 31 * result + Integer.hashCode(EnumWithProtoMetadata.protoOrdinal(this.callOperationType));
            }
            // Unknown fields are mixed in by position, matching the order-sensitive comparison in
            // equals.
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    result = 31 * result + $unknownFields.get(i).hashCode();
                }
            }
            // spread the bits of the accumulated result
            long hashCode = result;
            // result is widened to long, with sign extension for negative values. The left shifts
            // can then keep bits above bit 31, and the right shifts fold them back into the low 32
            // bits that the final cast keeps. Example: a result of 1 becomes 1073741825 after this
            // step, with bits 0 and 30 set.
            hashCode += (hashCode << 30);
            hashCode ^= (hashCode >>> 27);
            hashCode += (hashCode << 16);
            hashCode ^= (hashCode >>> 20);
            hashCode += (hashCode << 5);
            hashCode ^= (hashCode >>> 18);
            hashCode += (hashCode << 10);
            hashCode ^= (hashCode >>> 24);
            hashCode += (hashCode << 30);
            // The cast keeps only the low 32 bits of the mixed long.
            this.$hashCode = (int) hashCode;
        }
        return $hashCode;
    }

    @Override
    public boolean equals(final Object that) {
        // The class is final, so an exact class check behaves the same as instanceof for every
        // non-null argument.
        if (that == null || this.getClass() != that.getClass()) {
            return false;
        }
        final ContractAction thatObj = (ContractAction) that;
        // Equal objects always produce equal hashes, so two cached hashes that differ prove the
        // objects are unequal without comparing any fields. The shortcut applies only when both
        // hashes are already computed, because -1 means a hash has not been computed yet.
        if (this.$hashCode != -1 && thatObj.$hashCode != -1 && this.$hashCode != thatObj.$hashCode) {
            return false;
        }
        if (this.callType == null && thatObj.callType != null) {
            return false;
        }
        if (this.callType != null && !this.callType.equals(thatObj.callType)) {
            return false;
        }
        if (this.caller == null && thatObj.caller != null) {
            return false;
        }
        if (this.caller != null && !this.caller.equals(thatObj.caller)) {
            return false;
        }
        if (this.gas != thatObj.gas) {
            return false;
        }
        if (this.input == null && thatObj.input != null) {
            return false;
        }
        if (this.input != null && !this.input.equals(thatObj.input)) {
            return false;
        }
        if (this.recipient == null && thatObj.recipient != null) {
            return false;
        }
        if (this.recipient != null && !this.recipient.equals(thatObj.recipient)) {
            return false;
        }
        if (this.value != thatObj.value) {
            return false;
        }
        if (this.gasUsed != thatObj.gasUsed) {
            return false;
        }
        if (this.resultData == null && thatObj.resultData != null) {
            return false;
        }
        if (this.resultData != null && !this.resultData.equals(thatObj.resultData)) {
            return false;
        }
        if (this.callDepth != thatObj.callDepth) {
            return false;
        }
        if (this.callOperationType == null && thatObj.callOperationType != null) {
            return false;
        }
        if (this.callOperationType != null && !this.callOperationType.equals(thatObj.callOperationType)) {
            return false;
        }
        // A null unknown-field list and an empty one count as equal, so an object with no unknown
        // fields equals one built with an empty list.
        if (this.$unknownFields != null && !this.$unknownFields.isEmpty()) {
            // Comparing sizes first rejects lists of different length before the
            // element-by-element comparison runs.
            if (thatObj.$unknownFields == null || this.$unknownFields.size() != thatObj.$unknownFields.size()) {
                return false;
            }
            // List.equals compares element by element in order, so the same unknown fields in a
            // different order make the objects unequal.
            if (!this.$unknownFields.equals(thatObj.$unknownFields)) {
                return false;
            }
        } else if (thatObj.$unknownFields != null && !thatObj.$unknownFields.isEmpty()) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // Stays null when there are no unknown fields, so nothing extra is appended to the output.
        String $ufstr = null;
        if ($unknownFields != null && !$unknownFields.isEmpty()) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < $unknownFields.size(); i++) {
                if (i > 0) sb.append(", ");
                $unknownFields.get(i).printToString(sb);
            }
            $ufstr = sb.toString();
        }
        // callType and callOperationType are printed as the stored objects, so the text shows
        // whatever was stored, unconverted. Unknown fields are appended only when the list is
        // non-empty.
        return "ContractAction[" + "callType=" + callType
                + ", caller=" + caller
                + ", gas=" + gas
                + ", input=" + input
                + ", recipient=" + recipient
                + ", value=" + value
                + ", gasUsed=" + gasUsed
                + ", resultData=" + resultData
                + ", callDepth=" + callDepth
                + ", callOperationType=" + callOperationType
                + ($ufstr == null ? "" : ", " + $ufstr)
                + ']';
    }

    /**
     * Return field as the type specified.
     * @return The field as the type specified.
     */
    @Nullable
    public AccountID callingAccount() {
        // Uses the value only when the kind matches, and returns null for any other kind,
        // including UNSET. Throws ClassCastException if the one-of's value is not an AccountID.
        return caller.kind() == CallerOneOfType.CALLING_ACCOUNT ? (AccountID) caller.value() : null;
    }

    /**
     * Convenience method to determine if field is present or not.
     * @return whether field is present.
     */
    public boolean hasCallingAccount() {
        return caller.kind() == CallerOneOfType.CALLING_ACCOUNT;
    }

    /**
     * Return field as the type specified.
     * @param defaultValue A non-null default value to return if this field is not set in this object.
     * @return The field as the type specified, or the default value if the field is not set.
     */
    public AccountID callingAccountOrElse(@NonNull final AccountID defaultValue) {
        // The check is by kind alone. If the one-of holds CALLING_ACCOUNT with a null value, this
        // returns null instead of the default.
        return hasCallingAccount() ? callingAccount() : defaultValue;
    }

    /**
     * Return field as the type specified.
     * @return The field as the type specified.
     * @throws NullPointerException if this field has not been set to the required type.
     */
    @NonNull
    public AccountID callingAccountOrThrow() {
        // Also throws when the kind is CALLING_ACCOUNT but the stored value is null, because
        // callingAccount() then returns null.
        return Objects.requireNonNull(callingAccount(), "Field callingAccount is null");
    }

    /**
     * Return field as the type specified.
     * @return The field as the type specified.
     */
    @Nullable
    public ContractID callingContract() {
        // Returns null for any kind other than CALLING_CONTRACT. Throws ClassCastException if the
        // value is not a ContractID.
        return caller.kind() == CallerOneOfType.CALLING_CONTRACT ? (ContractID) caller.value() : null;
    }

    /**
     * Convenience method to determine if field is present or not.
     * @return whether field is present.
     */
    public boolean hasCallingContract() {
        return caller.kind() == CallerOneOfType.CALLING_CONTRACT;
    }

    /**
     * Return field as the type specified.
     * @param defaultValue A non-null default value to return if this field is not set in this object.
     * @return The field as the type specified, or the default value if the field is not set.
     */
    public ContractID callingContractOrElse(@NonNull final ContractID defaultValue) {
        // The check is by kind alone, so a CALLING_CONTRACT one-of with a null value yields null,
        // not the default.
        return hasCallingContract() ? callingContract() : defaultValue;
    }

    /**
     * Return field as the type specified.
     * @return The field as the type specified.
     * @throws NullPointerException if this field has not been set to the required type.
     */
    @NonNull
    public ContractID callingContractOrThrow() {
        return Objects.requireNonNull(callingContract(), "Field callingContract is null");
    }

    /**
     * Return field as the type specified.
     * @return The field as the type specified.
     */
    @Nullable
    public AccountID recipientAccount() {
        // Returns null for any kind other than RECIPIENT_ACCOUNT, including UNSET.
        return recipient.kind() == RecipientOneOfType.RECIPIENT_ACCOUNT ? (AccountID) recipient.value() : null;
    }

    /**
     * Convenience method to determine if field is present or not.
     * @return whether field is present.
     */
    public boolean hasRecipientAccount() {
        return recipient.kind() == RecipientOneOfType.RECIPIENT_ACCOUNT;
    }

    /**
     * Return field as the type specified.
     * @param defaultValue A non-null default value to return if this field is not set in this object.
     * @return The field as the type specified, or the default value if the field is not set.
     */
    public AccountID recipientAccountOrElse(@NonNull final AccountID defaultValue) {
        return hasRecipientAccount() ? recipientAccount() : defaultValue;
    }

    /**
     * Return field as the type specified.
     * @return The field as the type specified.
     * @throws NullPointerException if this field has not been set to the required type.
     */
    @NonNull
    public AccountID recipientAccountOrThrow() {
        return Objects.requireNonNull(recipientAccount(), "Field recipientAccount is null");
    }

    /**
     * Return field as the type specified.
     * @return The field as the type specified.
     */
    @Nullable
    public ContractID recipientContract() {
        // Returns null for any kind other than RECIPIENT_CONTRACT, including UNSET.
        return recipient.kind() == RecipientOneOfType.RECIPIENT_CONTRACT ? (ContractID) recipient.value() : null;
    }

    /**
     * Convenience method to determine if field is present or not.
     * @return whether field is present.
     */
    public boolean hasRecipientContract() {
        return recipient.kind() == RecipientOneOfType.RECIPIENT_CONTRACT;
    }

    /**
     * Return field as the type specified.
     * @param defaultValue A non-null default value to return if this field is not set in this object.
     * @return The field as the type specified, or the default value if the field is not set.
     */
    public ContractID recipientContractOrElse(@NonNull final ContractID defaultValue) {
        return hasRecipientContract() ? recipientContract() : defaultValue;
    }

    /**
     * Return field as the type specified.
     * @return The field as the type specified.
     * @throws NullPointerException if this field has not been set to the required type.
     */
    @NonNull
    public ContractID recipientContractOrThrow() {
        return Objects.requireNonNull(recipientContract(), "Field recipientContract is null");
    }

    /**
     * Return field as the type specified.
     * @return The field as the type specified.
     */
    @Nullable
    public Bytes targetedAddress() {
        // Returns null for any kind other than TARGETED_ADDRESS. The size calculation reads the
        // same value as RandomAccessData.
        return recipient.kind() == RecipientOneOfType.TARGETED_ADDRESS ? (Bytes) recipient.value() : null;
    }

    /**
     * Convenience method to determine if field is present or not.
     * @return whether field is present.
     */
    public boolean hasTargetedAddress() {
        return recipient.kind() == RecipientOneOfType.TARGETED_ADDRESS;
    }

    /**
     * Return field as the type specified.
     * @param defaultValue A non-null default value to return if this field is not set in this object.
     * @return The field as the type specified, or the default value if the field is not set.
     */
    public Bytes targetedAddressOrElse(@NonNull final Bytes defaultValue) {
        return hasTargetedAddress() ? targetedAddress() : defaultValue;
    }

    /**
     * Return field as the type specified.
     * @return The field as the type specified.
     * @throws NullPointerException if this field has not been set to the required type.
     */
    @NonNull
    public Bytes targetedAddressOrThrow() {
        return Objects.requireNonNull(targetedAddress(), "Field targetedAddress is null");
    }

    /**
     * Return field as the type specified.
     * @return The field as the type specified.
     */
    @Nullable
    public Bytes output() {
        // output, revertReason and error share the resultData one-of, so at most one of them is
        // non-null at a time.
        return resultData.kind() == ResultDataOneOfType.OUTPUT ? (Bytes) resultData.value() : null;
    }

    /**
     * Convenience method to determine if field is present or not.
     * @return whether field is present.
     */
    public boolean hasOutput() {
        return resultData.kind() == ResultDataOneOfType.OUTPUT;
    }

    /**
     * Return field as the type specified.
     * @param defaultValue A non-null default value to return if this field is not set in this object.
     * @return The field as the type specified, or the default value if the field is not set.
     */
    public Bytes outputOrElse(@NonNull final Bytes defaultValue) {
        return hasOutput() ? output() : defaultValue;
    }

    /**
     * Return field as the type specified.
     * @return The field as the type specified.
     * @throws NullPointerException if this field has not been set to the required type.
     */
    @NonNull
    public Bytes outputOrThrow() {
        return Objects.requireNonNull(output(), "Field output is null");
    }

    /**
     * Return field as the type specified.
     * @return The field as the type specified.
     */
    @Nullable
    public Bytes revertReason() {
        return resultData.kind() == ResultDataOneOfType.REVERT_REASON ? (Bytes) resultData.value() : null;
    }

    /**
     * Convenience method to determine if field is present or not.
     * @return whether field is present.
     */
    public boolean hasRevertReason() {
        return resultData.kind() == ResultDataOneOfType.REVERT_REASON;
    }

    /**
     * Return field as the type specified.
     * @param defaultValue A non-null default value to return if this field is not set in this object.
     * @return The field as the type specified, or the default value if the field is not set.
     */
    public Bytes revertReasonOrElse(@NonNull final Bytes defaultValue) {
        return hasRevertReason() ? revertReason() : defaultValue;
    }

    /**
     * Return field as the type specified.
     * @return The field as the type specified.
     * @throws NullPointerException if this field has not been set to the required type.
     */
    @NonNull
    public Bytes revertReasonOrThrow() {
        return Objects.requireNonNull(revertReason(), "Field revertReason is null");
    }

    /**
     * Return field as the type specified.
     * @return The field as the type specified.
     */
    @Nullable
    public Bytes error() {
        return resultData.kind() == ResultDataOneOfType.ERROR ? (Bytes) resultData.value() : null;
    }

    /**
     * Convenience method to determine if field is present or not.
     * @return whether field is present.
     */
    public boolean hasError() {
        return resultData.kind() == ResultDataOneOfType.ERROR;
    }

    /**
     * Return field as the type specified.
     * @param defaultValue A non-null default value to return if this field is not set in this object.
     * @return The field as the type specified, or the default value if the field is not set.
     */
    public Bytes errorOrElse(@NonNull final Bytes defaultValue) {
        return hasError() ? error() : defaultValue;
    }

    /**
     * Return field as the type specified.
     * @return The field as the type specified.
     * @throws NullPointerException if this field has not been set to the required type.
     */
    @NonNull
    public Bytes errorOrThrow() {
        return Objects.requireNonNull(error(), "Field error is null");
    }

    /**
     * Create a new Builder initialized with the
     * data in this {@link ContractAction} object.
     * @return a new Builder
     */
    public Builder copyBuilder() {
        // Passes the stored objects unconverted, which selects the Object overload, and carries
        // the unknown fields into the builder.
        return new Builder(
                callType, caller, gas, input, recipient, value, gasUsed, resultData, callDepth, callOperationType, $unknownFields);
    }

    /**
     * Create a new fluent style Builder for building a new ContractAction object.
     * @return a new Builder
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Builder class for a fluent-style builder for constructing instances of the data class
     * {@link ContractAction}.
     */
    public static final class Builder {

        /**
         * The default is whatever ContractActionType maps protobuf ordinal 0 to, the same value a
         * freshly decoded message has when the field is absent.
         */
        private Object callType = ContractActionType.fromProtobufOrdinal(0);
        /**
         * The shared unset constants are used instead of null, so a default builder passes build's
         * null checks and its one-ofs equal DEFAULT's.
         */
        private OneOf<CallerOneOfType> caller = ContractActionProtoCodec.CALLER_UNSET;
        private long gas = 0L;
        @NonNull
        private Bytes input = Bytes.EMPTY;
        private OneOf<RecipientOneOfType> recipient = ContractActionProtoCodec.RECIPIENT_UNSET;
        private long value = 0L;
        private long gasUsed = 0L;
        private OneOf<ResultDataOneOfType> resultData = ContractActionProtoCodec.RESULT_DATA_UNSET;
        private int callDepth = 0;
        private Object callOperationType = CallOperationType.fromProtobufOrdinal(0);

        // Field to hold any unknown PBJ fields in this object that were parsed from a stream but
        // are unknown in the schema of this version of the software.
        private final List<UnknownField> $unknownFields;

        /**
         * Create an empty builder.
         */
        public Builder() {
            $unknownFields = null;
        }

        /**
         * Create a pre-populated builder.
         * This constructor uses enumeration types for "call_type" and "call_operation_type".
         * @param callType The value for the `call_type` field of this object.
         * @param caller The value for the `caller` field of this object.
         * @param gas The value for the `gas` field of this object.
         * @param input The value for the `input` field of this object.
         * @param recipient The value for the `recipient` field of this object.
         * @param value The value for the `value` field of this object.
         * @param gasUsed The value for the `gas_used` field of this object.
         * @param resultData The value for the `result_data` field of this object.
         * @param callDepth The value for the `call_depth` field of this object.
         * @param callOperationType The value for the `call_operation_type` field of this object.
         */
        public Builder (
                final ContractActionType callType,
                final OneOf<CallerOneOfType> caller,
                final long gas,
                final Bytes input,
                final OneOf<RecipientOneOfType> recipient,
                final long value,
                final long gasUsed,
                final OneOf<ResultDataOneOfType> resultData,
                final int callDepth,
                final CallOperationType callOperationType) {
            // The builder constructors do no null checks on one-ofs. Validation happens only when
            // build() calls the data class constructor.
            $unknownFields = null;
            this.callType = callType;
            this.caller = caller;
            this.gas = gas;
            this.input = (input != null) ? input : Bytes.EMPTY;
            this.recipient = recipient;
            this.value = value;
            this.gasUsed = gasUsed;
            this.resultData = resultData;
            this.callDepth = callDepth;
            this.callOperationType = callOperationType;
        }

        /**
         * Create a pre-populated builder.
         * This constructor takes "call_type" and "call_operation_type" as plain objects.
         * @param callType The value for the `call_type` field of this object.
         * @param caller The value for the `caller` field of this object.
         * @param gas The value for the `gas` field of this object.
         * @param input The value for the `input` field of this object.
         * @param recipient The value for the `recipient` field of this object.
         * @param value The value for the `value` field of this object.
         * @param gasUsed The value for the `gas_used` field of this object.
         * @param resultData The value for the `result_data` field of this object.
         * @param callDepth The value for the `call_depth` field of this object.
         * @param callOperationType The value for the `call_operation_type` field of this object.
         */
        public Builder (
                final Object callType,
                final OneOf<CallerOneOfType> caller,
                final long gas,
                final Bytes input,
                final OneOf<RecipientOneOfType> recipient,
                final long value,
                final long gasUsed,
                final OneOf<ResultDataOneOfType> resultData,
                final int callDepth,
                final Object callOperationType) {
            $unknownFields = null;
            this.callType = callType;
            this.caller = caller;
            this.gas = gas;
            this.input = (input != null) ? input : Bytes.EMPTY;
            this.recipient = recipient;
            this.value = value;
            this.gasUsed = gasUsed;
            this.resultData = resultData;
            this.callDepth = callDepth;
            this.callOperationType = callOperationType;
        }

        /**
         * Create a pre-populated builder including unknown fields.
         * This constructor uses enumeration types for "call_type" and "call_operation_type".
         * @param callType The value for the `call_type` field of this object.
         * @param caller The value for the `caller` field of this object.
         * @param gas The value for the `gas` field of this object.
         * @param input The value for the `input` field of this object.
         * @param recipient The value for the `recipient` field of this object.
         * @param value The value for the `value` field of this object.
         * @param gasUsed The value for the `gas_used` field of this object.
         * @param resultData The value for the `result_data` field of this object.
         * @param callDepth The value for the `call_depth` field of this object.
         * @param callOperationType The value for the `call_operation_type` field of this object.
         * @param $unknownFields The unknown fields, may be null.
         */
        public Builder (
                final ContractActionType callType,
                final OneOf<CallerOneOfType> caller,
                final long gas,
                final Bytes input,
                final OneOf<RecipientOneOfType> recipient,
                final long value,
                final long gasUsed,
                final OneOf<ResultDataOneOfType> resultData,
                final int callDepth,
                final CallOperationType callOperationType,
                final List<UnknownField> $unknownFields) {
            // The unknown-field list is wrapped, not copied, so later changes by the caller show
            // through.
            this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
            this.callType = callType;
            this.caller = caller;
            this.gas = gas;
            this.input = (input != null) ? input : Bytes.EMPTY;
            this.recipient = recipient;
            this.value = value;
            this.gasUsed = gasUsed;
            this.resultData = resultData;
            this.callDepth = callDepth;
            this.callOperationType = callOperationType;
        }

        /**
         * Create a pre-populated builder including unknown fields.
         * This constructor takes "call_type" and "call_operation_type" as plain objects.
         * @param callType The value for the `call_type` field of this object.
         * @param caller The value for the `caller` field of this object.
         * @param gas The value for the `gas` field of this object.
         * @param input The value for the `input` field of this object.
         * @param recipient The value for the `recipient` field of this object.
         * @param value The value for the `value` field of this object.
         * @param gasUsed The value for the `gas_used` field of this object.
         * @param resultData The value for the `result_data` field of this object.
         * @param callDepth The value for the `call_depth` field of this object.
         * @param callOperationType The value for the `call_operation_type` field of this object.
         * @param $unknownFields The unknown fields, may be null.
         */
        public Builder (
                final Object callType,
                final OneOf<CallerOneOfType> caller,
                final long gas,
                final Bytes input,
                final OneOf<RecipientOneOfType> recipient,
                final long value,
                final long gasUsed,
                final OneOf<ResultDataOneOfType> resultData,
                final int callDepth,
                final Object callOperationType,
                final List<UnknownField> $unknownFields) {
            this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
            this.callType = callType;
            this.caller = caller;
            this.gas = gas;
            this.input = (input != null) ? input : Bytes.EMPTY;
            this.recipient = recipient;
            this.value = value;
            this.gasUsed = gasUsed;
            this.resultData = resultData;
            this.callDepth = callDepth;
            this.callOperationType = callOperationType;
        }

        /**
         * Build a new data class instance from the data in this
         * builder.
         *
         * @return An instance of the data class specified for this builder.
         */
        public ContractAction build() {
            // The builder's constructors accept null one-ofs without checking. A null caller,
            // recipient or resultData therefore surfaces only here, as the data class
            // constructor's NullPointerException.
            return new ContractAction(
                    callType,
                    caller,
                    gas,
                    input,
                    recipient,
                    value,
                    gasUsed,
                    resultData,
                    callDepth,
                    callOperationType,
                    $unknownFields);
        }

        /**
         * Sets the "call_type" field using an enumeration type.
         * @param callType The value for the `call_type` field of this object.
         * @return This builder.
         */
        public Builder callType(final ContractActionType callType) {
            // Only an enum can be set here. To store another object, use one of the Object
            // constructors.
            this.callType = callType;
            return this;
        }

        /**
         * Clears the 'caller' field in this Builder.
         */
        public void clearCaller() {
            // Resets to the shared unset constant instead of null, so build() still succeeds.
            // Returns void, so it cannot be chained.
            this.caller = ContractActionProtoCodec.CALLER_UNSET;
        }

        /**
         * Sets the caller to the given calling account.
         * @param callingAccount The value for the field named `callingAccount`
         * @return This builder.
         */
        public Builder callingAccount(@Nullable final AccountID callingAccount) {
            // Any value previously held by the caller one-of, including a calling contract, is
            // replaced. A null argument is passed straight into the OneOf.
            this.caller = new OneOf<>(CallerOneOfType.CALLING_ACCOUNT, callingAccount);
            return this;
        }

        /**
         * Sets the caller to the calling account built by the given builder.
         * @param builder The builder object to use to build the field
         * @return This builder.
         */
        public Builder callingAccount(final AccountID.Builder builder) {
            // builder.build() runs now, so later changes to that builder are not reflected here.
            this.caller = new OneOf<>(CallerOneOfType.CALLING_ACCOUNT, builder.build());
            return this;
        }
        /**
         * Sets the caller to the given calling contract.
         * @param callingContract The value for the field named `callingContract`
         * @return This builder.
         */
        public Builder callingContract(@Nullable final ContractID callingContract) {
            // Replaces any calling account, because both members share the caller one-of.
            this.caller = new OneOf<>(CallerOneOfType.CALLING_CONTRACT, callingContract);
            return this;
        }

        /**
         * Sets the caller to the calling contract built by the given builder.
         * @param builder The builder object to use to build the field
         * @return This builder.
         */
        public Builder callingContract(final ContractID.Builder builder) {
            this.caller = new OneOf<>(CallerOneOfType.CALLING_CONTRACT, builder.build());
            return this;
        }
        /**
         * Type long
         * @param gas The value for the field named `gas`
         * @return This builder.
         */
        public Builder gas(final long gas) {
            this.gas = gas;
            return this;
        }
        /**
         * Type {@link com.evnovia.pbj.runtime.io.buffer.Bytes}; a null value is replaced by empty bytes.
         * @param input The value for the field named `input`
         * @return This builder.
         */
        public Builder input(@NonNull final Bytes input) {
            // Despite the @NonNull annotation, a null is still replaced by empty bytes, so the
            // built object never holds a null input.
            this.input = (input != null) ? input : Bytes.EMPTY;
            return this;
        }
        /**
         * Clears the 'recipient' field in this Builder.
         */
        public void clearRecipient() {
            // Resets to the shared unset constant instead of null, so build() still succeeds.
            // Returns void, so it cannot be chained.
            this.recipient = ContractActionProtoCodec.RECIPIENT_UNSET;
        }

        /**
         * Sets the recipient to the given account.
         * @param recipientAccount The value for the field named `recipientAccount`
         * @return This builder.
         */
        public Builder recipientAccount(@Nullable final AccountID recipientAccount) {
            // Replaces any recipient contract or targeted address, because all three share the
            // recipient one-of.
            this.recipient = new OneOf<>(RecipientOneOfType.RECIPIENT_ACCOUNT, recipientAccount);
            return this;
        }

        /**
         * Sets the recipient to the account built by the given builder.
         * @param builder The builder object to use to build the field
         * @return This builder.
         */
        public Builder recipientAccount(final AccountID.Builder builder) {
            this.recipient = new OneOf<>(RecipientOneOfType.RECIPIENT_ACCOUNT, builder.build());
            return this;
        }
        /**
         * Sets the recipient to the given contract.
         * @param recipientContract The value for the field named `recipientContract`
         * @return This builder.
         */
        public Builder recipientContract(@Nullable final ContractID recipientContract) {
            this.recipient = new OneOf<>(RecipientOneOfType.RECIPIENT_CONTRACT, recipientContract);
            return this;
        }

        /**
         * Sets the recipient to the contract built by the given builder.
         * @param builder The builder object to use to build the field
         * @return This builder.
         */
        public Builder recipientContract(final ContractID.Builder builder) {
            this.recipient = new OneOf<>(RecipientOneOfType.RECIPIENT_CONTRACT, builder.build());
            return this;
        }
        /**
         * Type {@link com.evnovia.pbj.runtime.io.buffer.Bytes}
         * @param targetedAddress The value for the field named `targetedAddress`
         * @return This builder.
         */
        public Builder targetedAddress(@NonNull final Bytes targetedAddress) {
            // Unlike input(), no null check or empty-bytes substitution happens here.
            this.recipient = new OneOf<>(RecipientOneOfType.TARGETED_ADDRESS, targetedAddress);
            return this;
        }
        /**
         * Type long
         * @param value The value for the field named `value`
         * @return This builder.
         */
        public Builder value(final long value) {
            this.value = value;
            return this;
        }
        /**
         * Type long
         * @param gasUsed The value for the field named `gasUsed`
         * @return This builder.
         */
        public Builder gasUsed(final long gasUsed) {
            this.gasUsed = gasUsed;
            return this;
        }
        /**
         * Clears the 'resultData' field in this Builder.
         */
        public void clearResultData() {
            // Resets to the shared unset constant instead of null, so build() still succeeds.
            // Returns void, so it cannot be chained.
            this.resultData = ContractActionProtoCodec.RESULT_DATA_UNSET;
        }

        /**
         * Type {@link Bytes}
         * @param output The value for the field named `output`
         * @return This builder.
         */
        public Builder output(@NonNull final Bytes output) {
            // Replaces any revert reason or error, because all three share the resultData one-of.
            // No null substitution happens here.
            this.resultData = new OneOf<>(ResultDataOneOfType.OUTPUT, output);
            return this;
        }
        /**
         * Type {@link Bytes}
         * @param revertReason The value for the field named `revertReason`
         * @return This builder.
         */
        public Builder revertReason(@NonNull final Bytes revertReason) {
            this.resultData = new OneOf<>(ResultDataOneOfType.REVERT_REASON, revertReason);
            return this;
        }
        /**
         * Type {@link Bytes}
         * @param error The value for the field named `error`
         * @return This builder.
         */
        public Builder error(@NonNull final Bytes error) {
            this.resultData = new OneOf<>(ResultDataOneOfType.ERROR, error);
            return this;
        }
        /**
         * Type int
         * @param callDepth The value for the field named `callDepth`
         * @return This builder.
         */
        public Builder callDepth(final int callDepth) {
            this.callDepth = callDepth;
            return this;
        }
        /**
         * Using an enumeration type for "call_operation_type".
         * @param callOperationType The value for the `call_operation_type` field of this object.
         * @return This builder.
         */
        public Builder callOperationType(final CallOperationType callOperationType) {
            // Only an enum can be set here. To store another object, use one of the Object
            // constructors.
            this.callOperationType = callOperationType;
            return this;
        }

        /**
         * Return field as enumeration.
         * @return The enumeration value of this `call_type` field.
         */
        public ContractActionType callType() {
            // Converts the stored object on every call, as the data class accessor does.
            return ContractActionType.fromObject(callType);
        }

        /**
         * Return field as ordinal (protobuf int value).
         * @return The field protobuf ordinal value.
         */
        public int callTypeProtoOrdinal() {
            return ContractActionType.toProtoOrdinal(callType);
        }
        /**
         * Return field as the type specified.
         * @return The field as the type specified.
         */
        public OneOf<CallerOneOfType> caller(){return caller;};
        /**
         * Return field as the type specified.
         * @return The field as the type specified.
         */
        public long gas(){return gas;};
        /**
         * Return field as the type specified.
         * @return The field as the type specified.
         */
        public Bytes input(){return input;};
        /**
         * Return field as the type specified.
         * @return The field as the type specified.
         */
        public OneOf<RecipientOneOfType> recipient(){return recipient;};
        /**
         * Return field as the type specified.
         * @return The field as the type specified.
         */
        public long value(){return value;};
        /**
         * Return field as the type specified.
         * @return The field as the type specified.
         */
        public long gasUsed(){return gasUsed;};
        /**
         * Return field as the type specified.
         * @return The field as the type specified.
         */
        public OneOf<ResultDataOneOfType> resultData(){return resultData;};
        /**
         * Return field as the type specified.
         * @return The field as the type specified.
         */
        public int callDepth(){return callDepth;};
        /**
         * Return field as enumeration.
         * @return The enumeration value of this `call_operation_type` field.
         */
        public CallOperationType callOperationType() {
            // Converts the stored object on every call, as the data class accessor does.
            return CallOperationType.fromObject(callOperationType);
        }

        /**
         * Return field as ordinal (protobuf int value).
         * @return The field protobuf ordinal value.
         */
        public int callOperationTypeProtoOrdinal() {
            return CallOperationType.toProtoOrdinal(callOperationType);
        }
    }

    /**
     * The kinds of value the `caller` one-of field can hold.
     */
    public enum CallerOneOfType implements EnumWithProtoMetadata {
        /**
         * UNSET means a value was not set.
         */
        UNSET(-1, "UNSET"),

        /**
         * Value for <b>calling_account</b> in CallerOneOf.
         */
        CALLING_ACCOUNT(2, "calling_account"),

        /**
         * Value for <b>calling_contract</b> in CallerOneOf.
         */
        CALLING_CONTRACT(3, "calling_contract");

        /** The Protocol Buffers field ordinal of the field with this type. */
        private final int protoOrdinal;
        /** The Protocol Buffers field name. */
        private final String protoName;

        /**
         * protoOrdinal is the protobuf field number of this member in ContractAction. UNSET uses
         * -1, which is never a valid field number.
         */
        CallerOneOfType(final int protoOrdinal, String protoName) {
            this.protoOrdinal = protoOrdinal;
            this.protoName = protoName;
        }

        @Override
        public int protoOrdinal() {
            return protoOrdinal;
        }

        @Override
        public String protoName() {
            return protoName;
        }

        /**
         * Get the value for a protobuf field ordinal.<p>
         * If the ordinal does not match a known field, this will return {@link CallerOneOfType#UNSET}.
         *
         * @param ordinal An ordinal value
         * @return the enum constant with the specified ordinal
         */
        public static CallerOneOfType fromProtobufOrdinal(int ordinal) {
            // Any other number gives UNSET, including 0 and -1. Example: 5 has no case here, so it
            // yields UNSET.
            return switch (ordinal) {
                case 2 -> CALLING_ACCOUNT;
                case 3 -> CALLING_CONTRACT;
                default -> UNSET;
            };
        }

        /**
         * Get the value for a protobuf field name or enum constant name.
         *
         * @param name A name for an enum value
         * @return the enum constant with the specified name
         * @throws IllegalArgumentException if the name is not known
         */
        public static CallerOneOfType fromString(String name) {
            // Both the protobuf field name and the constant name are accepted. "UNSET" matches
            // neither and throws IllegalArgumentException.
            return switch (name) {
                case "calling_account",
                        "CALLING_ACCOUNT" -> CALLING_ACCOUNT;
                case "calling_contract",
                        "CALLING_CONTRACT" -> CALLING_CONTRACT;
                default -> throw new IllegalArgumentException("Unknown token kyc status " + name);
            };
        }

        /**
         * Get the `CallerOneOfType` value from a Java object.<p>
         * If the value passed is an instance of this enumeration type, it will be returned.
         * Otherwise, this will return {@link CallerOneOfType#UNSET}.
         *
         * @param obj a Java object value, may be null
         * @return an instance of this OneOf specifying the value of the given object
         */
        public static CallerOneOfType fromObject(Object obj) {
            // fromProtobufOrdinal(0) has no matching case, so a null argument yields UNSET.
            if (obj == null) return fromProtobufOrdinal(0);
            // An Integer is not mapped through its ordinal. Any object that is not a constant of
            // this enum gives UNSET.
            if (obj instanceof CallerOneOfType pbjEnum) return pbjEnum;
            return UNSET;
        }

        /**
         * Get the `CallerOneOfType` values for a List of Java objects, as by {@link #fromObject(Object)}.
         *
         * @param list a List of Java objects
         * @return a List of instances of this OneOf with specifying the values from the given objects
         */
        public static List<CallerOneOfType> fromObjects(List<?> list) {
            // Stream.toList returns an unmodifiable list. A null list throws NullPointerException,
            // and null elements map to UNSET.
            return list.stream().map(CallerOneOfType::fromObject).toList();
        }

        /**
         * Get the protobuf field ordinal value for a OneOf.<p>
         * If the value passed is an instance of this enumeration type, the protobuf field ordinal will be returned.
         * If the value passed is an instance of {@link Integer}, the integer value will be returned.
         *
         * @param obj a Java object, must be an instance of {@link CallerOneOfType} or {@link Integer}
         * @return the protobuf field ordinal represented by the given object
         */
        public static int toProtoOrdinal(Object obj) {
            // An Integer is returned as given, even when no constant has that ordinal. A null
            // argument reaches obj.getClass() and throws NullPointerException instead of
            // IllegalArgumentException.
            if (obj instanceof CallerOneOfType pbjEnum)
                return pbjEnum.protoOrdinal();
            else if (obj instanceof Integer i)
                return i;
            throw new IllegalArgumentException("Neither CallerOneOfType, nor Integer, but: " + obj.getClass().getName());
        }

        /**
         * Get the List of protobuf field ordinal values for a List of OneOfs.<p>
         * The provided List of objects must contain instances of this enumeration type
         * or instances of {@link Integer}. If the objects in the List are instances of
         * this enumeration type, their proto ordinals will be returned in a List.
         * If the objects in the List are instances of {@link Integer},
         * the integer values will be returned in a List.
         *
         * @param list a List of Java objects, each must be an instance of {@link CallerOneOfType} or {@link Integer}
         * @return a List of protobuf field ordinals represented by the given objects
         */
        public static List<Integer> toProtoOrdinals(List<?> list) {
            // Elements are converted in order, and the first element that is neither this enum nor
            // an Integer throws.
            return list.stream().map(CallerOneOfType::toProtoOrdinal).toList();
        }

        /**
         * Compare two enum or integer objects for proper ordering.
         * Two enum values are compared by their declaration order; otherwise the
         * protobuf ordinals or integer values are compared. A null sorts first.
         * For all other types, this throws an exception.
         *
         * @param o1 A Java boxed integer or enum
         * @param o2 A Java boxed integer or enum
         * @return a negative value if o1 &lt; o2, zero if they are equal, and a positive
         *      value of o1 &gt; o2.
         */
        public static int compare(Object o1, Object o2) {
            // Two enum constants are compared by declaration order, and mixed arguments are
            // compared by proto ordinal. The constants are declared in ascending ordinal order
            // (UNSET at -1 first), so both paths agree. New constants must keep that order.
            if (o1 instanceof CallerOneOfType e1 && o2 instanceof CallerOneOfType e2) return e1.compareTo(e2);
            // A null argument sorts before any non-null value.
            if (o1 == null && o2 == null) return 0;
            if (o1 == null && o2 != null) return -1;
            if (o1 != null && o2 == null) return 1;
            int i1, i2;
            if (o1 instanceof CallerOneOfType e1)
                i1 = e1.protoOrdinal();
            else if (o1 instanceof Integer ii1) {
                i1 = ii1.intValue();
            } else
                throw new IllegalArgumentException("o1 is neither CallerOneOfType, nor Integer. It's: " + o1.getClass().getName());
            if (o2 instanceof CallerOneOfType e2)
                i2 = e2.protoOrdinal();
            else if (o2 instanceof Integer ii2) {
                i2 = ii2.intValue();
            } else
                throw new IllegalArgumentException("o2 is neither CallerOneOfType, nor Integer. It's: " + o2.getClass().getName());
            // Integer.compare is used rather than subtraction, which could overflow. Example:
            // Integer.MIN_VALUE minus 1 wraps to a positive number, but Integer.compare still
            // returns a negative value.
            return Integer.compare(i1, i2);
        }
    }

    /**
     * The kinds of value the `recipient` one-of field can hold.
     */
    public enum RecipientOneOfType implements EnumWithProtoMetadata {
        /**
         * UNSET means a value was not set.
         */
        UNSET(-1, "UNSET"),

        /**
         * Value for <b>recipient_account</b> in RecipientOneOf.
         */
        RECIPIENT_ACCOUNT(6, "recipient_account"),

        /**
         * Value for <b>recipient_contract</b> in RecipientOneOf.
         */
        RECIPIENT_CONTRACT(7, "recipient_contract"),

        /**
         * Value for <b>targeted_address</b> in RecipientOneOf.
         */
        TARGETED_ADDRESS(8, "targeted_address");

        /** The Protocol Buffers field ordinal of the field with this type. */
        private final int protoOrdinal;
        /** The Protocol Buffers field name. */
        private final String protoName;

        RecipientOneOfType(final int protoOrdinal, String protoName) {
            this.protoOrdinal = protoOrdinal;
            this.protoName = protoName;
        }

        @Override
        public int protoOrdinal() {
            return protoOrdinal;
        }

        @Override
        public String protoName() {
            return protoName;
        }

        /**
         * Get the value for a protobuf field ordinal.<p>
         * If the ordinal does not match a known field, this will return {@link RecipientOneOfType#UNSET}.
         *
         * @param ordinal An ordinal value
         * @return the enum constant with the specified ordinal
         */
        public static RecipientOneOfType fromProtobufOrdinal(int ordinal) {
            // Any other number gives UNSET, including 0 and -1. Example: 9 has no case here, so it
            // yields UNSET.
            return switch (ordinal) {
                case 6 -> RECIPIENT_ACCOUNT;
                case 7 -> RECIPIENT_CONTRACT;
                case 8 -> TARGETED_ADDRESS;
                default -> UNSET;
            };
        }

        /**
         * Get the value for a protobuf field name or enum constant name.
         *
         * @param name A name for an enum value
         * @return the enum constant with the specified name
         * @throws IllegalArgumentException if the name is not known
         */
        public static RecipientOneOfType fromString(String name) {
            // Both the protobuf field name and the constant name are accepted. "UNSET" matches
            // neither and throws IllegalArgumentException.
            return switch (name) {
                case "recipient_account",
                        "RECIPIENT_ACCOUNT" -> RECIPIENT_ACCOUNT;
                case "recipient_contract",
                        "RECIPIENT_CONTRACT" -> RECIPIENT_CONTRACT;
                case "targeted_address",
                        "TARGETED_ADDRESS" -> TARGETED_ADDRESS;
                default -> throw new IllegalArgumentException("Unknown token kyc status " + name);
            };
        }

        /**
         * Get the `RecipientOneOfType` value from a Java object.<p>
         * If the value passed is an instance of this enumeration type, it will be returned.
         * Otherwise, this will return {@link RecipientOneOfType#UNSET}.
         *
         * @param obj a Java object value, may be null
         * @return an instance of this OneOf specifying the value of the given object
         */
        public static RecipientOneOfType fromObject(Object obj) {
            // fromProtobufOrdinal(0) has no matching case, so a null argument yields UNSET.
            if (obj == null) return fromProtobufOrdinal(0);
            // An Integer is not mapped through its ordinal. Any object that is not a constant of
            // this enum gives UNSET.
            if (obj instanceof RecipientOneOfType pbjEnum) return pbjEnum;
            return UNSET;
        }

        /**
         * Get the `RecipientOneOfType` values for a List of Java objects, as by {@link #fromObject(Object)}.
         *
         * @param list a List of Java objects
         * @return a List of instances of this OneOf with specifying the values from the given objects
         */
        public static List<RecipientOneOfType> fromObjects(List<?> list) {
            return list.stream().map(RecipientOneOfType::fromObject).toList();
        }

        /**
         * Get the protobuf field ordinal value for a OneOf.<p>
         * If the value passed is an instance of this enumeration type, the protobuf field ordinal will be returned.
         * If the value passed is an instance of {@link Integer}, the integer value will be returned.
         *
         * @param obj a Java object, must be an instance of {@link RecipientOneOfType} or {@link Integer}
         * @return the protobuf field ordinal represented by the given object
         */
        public static int toProtoOrdinal(Object obj) {
            // An Integer is returned unchecked, even one with no matching constant. A null
            // argument throws NullPointerException at getClass().
            if (obj instanceof RecipientOneOfType pbjEnum)
                return pbjEnum.protoOrdinal();
            else if (obj instanceof Integer i)
                return i;
            throw new IllegalArgumentException("Neither RecipientOneOfType, nor Integer, but: " + obj.getClass().getName());
        }

        /**
         * Get the List of protobuf field ordinal values for a List of OneOfs.<p>
         * The provided List of objects must contain instances of this enumeration type
         * or instances of {@link Integer}. If the objects in the List are instances of
         * this enumeration type, their proto ordinals will be returned in a List.
         * If the objects in the List are instances of {@link Integer},
         * the integer values will be returned in a List.
         *
         * @param list a List of Java objects, each must be an instance of {@link RecipientOneOfType} or {@link Integer}
         * @return a List of protobuf field ordinals represented by the given objects
         */
        public static List<Integer> toProtoOrdinals(List<?> list) {
            return list.stream().map(RecipientOneOfType::toProtoOrdinal).toList();
        }

        /**
         * Compare two enum or integer objects for proper ordering.
         * Two enum values are compared by their declaration order; otherwise the
         * protobuf ordinals or integer values are compared. A null sorts first.
         * For all other types, this throws an exception.
         *
         * @param o1 A Java boxed integer or enum
         * @param o2 A Java boxed integer or enum
         * @return a negative value if o1 &lt; o2, zero if they are equal, and a positive
         *      value of o1 &gt; o2.
         */
        public static int compare(Object o1, Object o2) {
            // Two enum constants are compared by declaration order, and mixed arguments by proto
            // ordinal. Declaration order here matches ascending ordinals 6, 7, 8, so both paths
            // agree as long as that order is kept.
            if (o1 instanceof RecipientOneOfType e1 && o2 instanceof RecipientOneOfType e2) return e1.compareTo(e2);
            if (o1 == null && o2 == null) return 0;
            if (o1 == null && o2 != null) return -1;
            if (o1 != null && o2 == null) return 1;
            int i1, i2;
            if (o1 instanceof RecipientOneOfType e11)
                i1 = e11.protoOrdinal();
            else if (o1 instanceof Integer ii1) {
                i1 = ii1.intValue();
            } else
                throw new IllegalArgumentException("o1 is neither RecipientOneOfType, nor Integer. It's: " + o1.getClass().getName());
            if (o2 instanceof RecipientOneOfType e21)
                i2 = e21.protoOrdinal();
            else if (o2 instanceof Integer ii2) {
                i2 = ii2.intValue();
            } else
                throw new IllegalArgumentException("o2 is neither RecipientOneOfType, nor Integer. It's: " + o2.getClass().getName());
            return Integer.compare(i1, i2);
        }
    }

    /**
     * The kinds of value the `result_data` one-of field can hold.
     */
    public enum ResultDataOneOfType implements EnumWithProtoMetadata {
        /**
         * UNSET means a value was not set.
         */
        UNSET(-1, "UNSET"),

        /**
         * Value for <b>output</b> in ResultDataOneOf.
         */
        OUTPUT(11, "output"),

        /**
         * Value for <b>revert_reason</b> in ResultDataOneOf.
         */
        REVERT_REASON(12, "revert_reason"),

        /**
         * Value for <b>error</b> in ResultDataOneOf.
         */
        ERROR(13, "error");

        /** The Protocol Buffers field ordinal of the field with this type. */
        private final int protoOrdinal;
        /** The Protocol Buffers field name. */
        private final String protoName;

        ResultDataOneOfType(final int protoOrdinal, String protoName) {
            this.protoOrdinal = protoOrdinal;
            this.protoName = protoName;
        }

        @Override
        public int protoOrdinal() {
            return protoOrdinal;
        }

        @Override
        public String protoName() {
            return protoName;
        }

        /**
         * Get the value for a protobuf field ordinal.<p>
         * If the ordinal does not match a known field, this will return {@link ResultDataOneOfType#UNSET}.
         *
         * @param ordinal An ordinal value
         * @return the enum constant with the specified ordinal
         */
        public static ResultDataOneOfType fromProtobufOrdinal(int ordinal) {
            // Any other number gives UNSET, including 0 and -1. Example: 10 has no case here, so
            // it yields UNSET.
            return switch (ordinal) {
                case 11 -> OUTPUT;
                case 12 -> REVERT_REASON;
                case 13 -> ERROR;
                default -> UNSET;
            };
        }

        /**
         * Get the value for a protobuf field name or enum constant name.
         *
         * @param name A name for an enum value
         * @return the enum constant with the specified name
         * @throws IllegalArgumentException if the name is not known
         */
        public static ResultDataOneOfType fromString(String name) {
            // Both the protobuf field name and the constant name are accepted. "UNSET" matches
            // neither and throws IllegalArgumentException.
            return switch (name) {
                case "output",
                        "OUTPUT" -> OUTPUT;
                case "revert_reason",
                        "REVERT_REASON" -> REVERT_REASON;
                case "error",
                        "ERROR" -> ERROR;
                default -> throw new IllegalArgumentException("Unknown token kyc status " + name);
            };
        }

        /**
         * Get the `ResultDataOneOfType` value from a Java object.<p>
         * If the value passed is an instance of this enumeration type, it will be returned.
         * Otherwise, this will return {@link ResultDataOneOfType#UNSET}.
         *
         * @param obj a Java object value, may be null
         * @return an instance of this OneOf specifying the value of the given object
         */
        public static ResultDataOneOfType fromObject(Object obj) {
            // fromProtobufOrdinal(0) has no matching case, so a null argument yields UNSET.
            if (obj == null) return fromProtobufOrdinal(0);
            // An Integer is not mapped through its ordinal. Any object that is not a constant of
            // this enum gives UNSET.
            if (obj instanceof ResultDataOneOfType pbjEnum) return pbjEnum;
            return UNSET;
        }

        /**
         * Get the `ResultDataOneOfType` values for a List of Java objects, as by {@link #fromObject(Object)}.
         *
         * @param list a List of Java objects
         * @return a List of instances of this OneOf with specifying the values from the given objects
         */
        public static List<ResultDataOneOfType> fromObjects(List<?> list) {
            return list.stream().map(ResultDataOneOfType::fromObject).toList();
        }

        /**
         * Get the protobuf field ordinal value for a OneOf.<p>
         * If the value passed is an instance of this enumeration type, the protobuf field ordinal will be returned.
         * If the value passed is an instance of {@link Integer}, the integer value will be returned.
         *
         * @param obj a Java object, must be an instance of {@link ResultDataOneOfType} or {@link Integer}
         * @return the protobuf field ordinal represented by the given object
         */
        public static int toProtoOrdinal(Object obj) {
            // An Integer is returned unchecked, even one with no matching constant. A null
            // argument throws NullPointerException at getClass().
            if (obj instanceof ResultDataOneOfType pbjEnum)
                return pbjEnum.protoOrdinal();
            else if (obj instanceof Integer i)
                return i;
            throw new IllegalArgumentException("Neither ResultDataOneOfType, nor Integer, but: " + obj.getClass().getName());
        }

        /**
         * Get the List of protobuf field ordinal values for a List of OneOfs.<p>
         * The provided List of objects must contain instances of this enumeration type
         * or instances of {@link Integer}. If the objects in the List are instances of
         * this enumeration type, their proto ordinals will be returned in a List.
         * If the objects in the List are instances of {@link Integer},
         * the integer values will be returned in a List.
         *
         * @param list a List of Java objects, each must be an instance of {@link ResultDataOneOfType} or {@link Integer}
         * @return a List of protobuf field ordinals represented by the given objects
         */
        public static List<Integer> toProtoOrdinals(List<?> list) {
            return list.stream().map(ResultDataOneOfType::toProtoOrdinal).toList();
        }

        /**
         * Compare two enum or integer objects for proper ordering.
         * Two enum values are compared by their declaration order; otherwise the
         * protobuf ordinals or integer values are compared. A null sorts first.
         * For all other types, this throws an exception.
         *
         * @param o1 A Java boxed integer or enum
         * @param o2 A Java boxed integer or enum
         * @return a negative value if o1 &lt; o2, zero if they are equal, and a positive
         *      value of o1 &gt; o2.
         */
        public static int compare(Object o1, Object o2) {
            // Two enum constants are compared by declaration order, and mixed arguments by proto
            // ordinal. Declaration order here matches ascending ordinals 11, 12, 13, so both paths
            // agree as long as that order is kept.
            if (o1 instanceof ResultDataOneOfType e1 && o2 instanceof ResultDataOneOfType e2) return e1.compareTo(e2);
            if (o1 == null && o2 == null) return 0;
            if (o1 == null && o2 != null) return -1;
            if (o1 != null && o2 == null) return 1;
            int i1, i2;
            if (o1 instanceof ResultDataOneOfType e11)
                i1 = e11.protoOrdinal();
            else if (o1 instanceof Integer ii1) {
                i1 = ii1.intValue();
            } else
                throw new IllegalArgumentException("o1 is neither ResultDataOneOfType, nor Integer. It's: " + o1.getClass().getName());
            if (o2 instanceof ResultDataOneOfType e21)
                i2 = e21.protoOrdinal();
            else if (o2 instanceof Integer ii2) {
                i2 = ii2.intValue();
            } else
                throw new IllegalArgumentException("o2 is neither ResultDataOneOfType, nor Integer. It's: " + o2.getClass().getName());
            return Integer.compare(i1, i2);
        }
    }
}
