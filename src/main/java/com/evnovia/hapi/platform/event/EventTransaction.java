package com.evnovia.hapi.platform.event;

import com.evnovia.hapi.platform.event.codec.EventTransactionJsonCodec;
import com.evnovia.hapi.platform.event.codec.EventTransactionProtoCodec;
import com.evnovia.hapi.platform.event.schema.EventTransactionSchema;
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
 * Represents an individual transaction within a {@link com.evnovia.hapi.platform.event.GossipEvent}.
 */
public final class EventTransaction {
	public static final Codec<EventTransaction> PROTOBUF = new EventTransactionProtoCodec();
	public static final JsonCodec<EventTransaction> JSON = new EventTransactionJsonCodec();
	/**
	 * Built from an untouched builder, so its transaction is the unset oneof. hashCode compares
	 * against it.
	 */
	public static final EventTransaction DEFAULT = newBuilder().build();

	/**
	 * The transaction type, representing an individual operation to be performed by Consensus Node.
	 */
	private final OneOf<TransactionOneOfType> transaction;

	/**
	 * Cached protobuf hashCode value.
	 */
	private int $hashCode = -1;
	/**
	 * Cached protobuf encoding length value.
	 */
	private int $protobufEncodedSize = -1;
	/**
	 * Null when no unknown fields were given. The getter, size and equals treat null like an empty
	 * list.
	 */
	private final List<UnknownField> $unknownFields;

	/**
	 * Create a "record" style constructor
	 *
	 * @param transaction
	 * 		The transaction type, representing an individual operation to be performed by Consensus Node.
	 */
	public EventTransaction(
			final OneOf<TransactionOneOfType> transaction) {
		$unknownFields = null;
		// See if any Java compiler complains this test is impossible
		if (transaction == null) throw new NullPointerException("Parameter 'transaction' must be supplied and can not be null");
		this.transaction = transaction;
	}

	/**
	 * Create a "record" style constructor
	 *
	 * @param transaction
	 * 		The transaction type, representing an individual operation to be performed by Consensus Node.
	 * @param $unknownFields
	 *		Any fields received for this object which is unknown to this current version of software.
	 */
	public EventTransaction(
			final OneOf<TransactionOneOfType> transaction,
			final List<UnknownField> $unknownFields) {
		// unmodifiableList is a view, not a copy. Callers cannot change the list through this
		// object, but later changes to the passed list still show through.
		this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
		// See if any Java compiler complains this test is impossible
		if (transaction == null) throw new NullPointerException("Parameter 'transaction' must be supplied and can not be null");
		this.transaction = transaction;
	}

	/**
	 * Returns the value as a {@link OneOf} for the field {@link EventTransaction}.
	 * <p>
	 * The transaction type, representing an individual operation to be performed by Consensus Node.
	 *
	 * @return The value for transaction
	 */
	public OneOf<TransactionOneOfType> transaction() {
		return transaction;
	}

	// Getter for $unknownFields
	@NonNull
	public List<UnknownField> getUnknownFields() {
		return $unknownFields == null ? Collections.emptyList() : $unknownFields;
	}

	/**
	 * Returns the number of bytes that it will take to write this object to protobuf format.
	 * The result is computed once and cached on this object.
	 */
	public int protobufSize() {
		// -1 marks "not computed yet". The size is computed once and reused, which is only correct
		// because the fields it reads are final.
		if ($protobufEncodedSize == -1) {
			int _size = 0;
			// kind() holds one value, so at most one branch adds bytes. An UNSET oneof contributes
			// nothing.
			if (transaction.kind() == TransactionOneOfType.APPLICATION_TRANSACTION ) {
				_size += ProtoWriterTools.sizeOfBytes(EventTransactionSchema.APPLICATION_TRANSACTION, (RandomAccessData) transaction.as(), true);
			}
			if (transaction.kind() == TransactionOneOfType.STATE_SIGNATURE_TRANSACTION) {
				_size += ProtoWriterTools.sizeOfMessage(EventTransactionSchema.STATE_SIGNATURE_TRANSACTION, (StateSignatureTransaction) transaction.as(), StateSignatureTransaction.PROTOBUF);
			}
			if ($unknownFields != null) for (int i = 0; i < $unknownFields.size(); i++) {
				UnknownField uf = $unknownFields.get(i);
				// tag is the field number shifted past the 3 wire type bits
				_size += ProtoWriterTools.sizeOfVarInt32((uf.field() << 3) | uf.wireType().ordinal());
				// toIntExact throws ArithmeticException instead of wrapping if an unknown field's
				// length exceeds int range.
				_size += Math.toIntExact(uf.bytes().length());
			}
			$protobufEncodedSize =_size;
		}
		return $protobufEncodedSize;
	}

	@SuppressWarnings("ConstantConditions")
	@Override
	public int hashCode() {
		if ($hashCode == -1) {
			int result = 1;
			// A transaction equal to DEFAULT's unset oneof is skipped, so an unset instance keeps
			// the initial result of 1.
			if (transaction != null && !transaction.equals(DEFAULT.transaction)) result = 31 * result + transaction.hashCode();
			if ($unknownFields != null) for (int i = 0; i < $unknownFields.size(); i++) result = 31 * result + $unknownFields.get(i).hashCode();
			// Improve on the encoding that comes from Long.hashCode()
			long hashCode = result;
			// These shift-add and xor rounds spread the 31-based result across all 64 bits before
			// the cast keeps the low 32.
			hashCode += hashCode << 30;
			hashCode ^= hashCode >>> 27;
			hashCode += hashCode << 16;
			hashCode ^= hashCode >>> 20;
			hashCode += hashCode <<  5;
			hashCode ^= hashCode >>> 18;
			hashCode += hashCode << 10;
			hashCode ^= hashCode >>> 24;
			hashCode += hashCode << 30;
			$hashCode = (int) hashCode;
		}
		return $hashCode;
	}

	/**
	 * {@inheritDoc}
	 */
	@SuppressWarnings("SimplifiableIfStatement")
	@Override
	public boolean equals(final Object that) {
		if (that == null || this.getClass() != that.getClass()) return false;
		EventTransaction thatObj = (EventTransaction) that;
		// If cached hashCodes are available and different, then they are not equals
		if ($hashCode != -1 && thatObj.$hashCode != -1 && $hashCode != thatObj.$hashCode) return false;
		if (this.transaction == null && thatObj.transaction != null) return false;
		if (this.transaction != null && !this.transaction.equals(thatObj.transaction)) return false;
		// Unknown fields must be equal
		if ($unknownFields == null || $unknownFields.isEmpty()) {
			if (thatObj.$unknownFields != null && !thatObj.$unknownFields.isEmpty()) return false;
		} else {
			// The size check is a cheap early exit. List.equals then compares the elements in
			// order.
			if (thatObj.$unknownFields == null || $unknownFields.size() != thatObj.$unknownFields.size()) return false;
			if (!$unknownFields.equals(thatObj.$unknownFields)) return false;
		}
		return true;
	}

	/**
	 * Standard toString method
	 *
	 * @return String representation of object.
	 */
	@Override
	public String toString() {
		String $ufstr = null;
		// Unknown fields are appended after the transaction, comma-separated, and only when the
		// list is non-empty.
		if ($unknownFields != null && !$unknownFields.isEmpty()) {
			final StringBuilder sb = new StringBuilder();
			for (int i = 0; i < $unknownFields.size(); i++) {
				if (i > 0) sb.append(", ");
				$unknownFields.get(i).printToString(sb);
			}
			$ufstr = sb.toString();
		}
		return "EventTransaction[" +
				"transaction="+ transaction + ($ufstr == null ? "" : ", " + $ufstr) +
				']';
	}

	// ===============================================================================================================
	// Type
	public static enum TransactionOneOfType implements EnumWithProtoMetadata {
		/** Enum constant indicating the transaction field is unset. */
		UNSET(-1,"UNSET"),
		/**
		 * These proto ordinals match the oneof field numbers 1 and 2. UNSET uses -1, which can
		 * never be a field number.
		 */
		APPLICATION_TRANSACTION(1,"application_transaction"),
		STATE_SIGNATURE_TRANSACTION(2,"state_signature_transaction");

		private final int protoOrdinal;
		private final String protoName;

		private TransactionOneOfType(final int protoOrdinal, String protoName) {
			this.protoOrdinal = protoOrdinal;
			this.protoName = protoName;
		}

		public int protoOrdinal() {
			return this.protoOrdinal;
		}

		public String protoName() {
			return this.protoName;
		}

		/**
		 * Get the enumeration value for an int ordinal in the protobuf
		 *
		 * @param ordinal int ordinal to find in protobuf enum
		 * @return TransactionOneOfType for that int value
		 * @throws IllegalArgumentException if the ordinal does not match a value in the protobuf enum
		 */
		public static TransactionOneOfType fromProtobufOrdinal(final int ordinal) {
			// UNSET has no case here, so -1 or any other unmapped number throws
			// IllegalArgumentException.
			return switch (ordinal) {
				case 1 -> APPLICATION_TRANSACTION;
				case 2 -> STATE_SIGNATURE_TRANSACTION;
				default -> throw new IllegalArgumentException("Unknown protobuf ordinal " + ordinal);
			};
		}		

		/**
		 * Get HAPI protocol buffer definition string value of enumeration in the protobuf
		 *
		 * @param name protobuf enum string name
		 * @return TransactionOneOfType for that string value
		 * @throws IllegalArgumentException if the name does not match a value in the protobuf enum
		 */
		public static TransactionOneOfType fromString(final String name) {
			return switch (name) {
				// Both the proto field name and the Java constant name are accepted,
				// case-sensitively. "UNSET" throws, and a null name throws NullPointerException
				// from the switch.
				case "application_transaction", "APPLICATION_TRANSACTION" -> APPLICATION_TRANSACTION;
				case "state_signature_transaction", "STATE_SIGNATURE_TRANSACTION" -> STATE_SIGNATURE_TRANSACTION;
				default -> throw new IllegalArgumentException("Unknown token kyc status " + name);
			};
		}		
	}


	@Nullable
	public Bytes applicationTransaction() {
		// Returns null for UNSET or for the other kind, and never throws.
		return transaction.kind() == TransactionOneOfType.APPLICATION_TRANSACTION ? (Bytes)transaction.value() : null;
	}

	public boolean hasApplicationTransaction() {
		return (transaction.kind() == TransactionOneOfType.APPLICATION_TRANSACTION);
	}

	public Bytes applicationTransactionOrElse(@NonNull final Bytes defaultValue) {
		return hasApplicationTransaction() ? applicationTransaction() : defaultValue;
	}

	@NonNull
	public Bytes applicationTransactionOrThrow() {
		// Throws NullPointerException when another kind is set, or when this kind holds a null
		// value.
		return Objects.requireNonNull(applicationTransaction(),"Field applicationTransaction is null");
	}

	@Nullable
	public StateSignatureTransaction stateSignatureTransaction() {
		// Returns null for UNSET or for the other kind, and never throws.
		return transaction.kind() == TransactionOneOfType.STATE_SIGNATURE_TRANSACTION ? (StateSignatureTransaction)transaction.value() : null;
	}

	public boolean hasStateSignatureTransaction() {
		return (transaction.kind() == TransactionOneOfType.STATE_SIGNATURE_TRANSACTION);
	}

	public StateSignatureTransaction stateSignatureTransactionOrElse(@NonNull final StateSignatureTransaction defaultValue) {
		return hasStateSignatureTransaction() ? stateSignatureTransaction() : defaultValue;
	}

	@NonNull
	public StateSignatureTransaction stateSignatureTransactionOrThrow() {
		// Throws NullPointerException when another kind is set, or when this kind holds a null
		// value.
		return Objects.requireNonNull(stateSignatureTransaction(),"Field stateSignatureTransaction is null");
	}

	/**
	 * Build an instance of the {@link Builder} pre-filled with the contents
	 * of this instance.
	 *
	 * @return A non-null builder pre-filled with the contents of this instance
	 */
	public Builder copyBuilder() {
		return new Builder(transaction, $unknownFields);
	}
	/**
	 * Create a Builder
	 * @return builder
	 */
	public static Builder newBuilder() {
		return new Builder();
	}
	/**
	 * A mutable builder, which can be used to create a new instance of the
	 * associated model object.
	 */
	public static final class Builder {
		/**
		 * A new builder starts UNSET, so build() on an untouched builder gives a value equal to
		 * DEFAULT.
		 */
		private OneOf<TransactionOneOfType> transaction = EventTransactionProtoCodec.TRANSACTION_UNSET;
		/**
		 * Any fields received for this object which is unknown to this current version of software.
		 */
		private final List<UnknownField> $unknownFields;

		/**
		 * Default constructor
		 */
		public Builder() {
			this.$unknownFields = null;
		}

		/**
		 * Constructor with all the fields
		 *
		 * @param transaction defined in field 1
		 */
		public Builder(final OneOf<TransactionOneOfType> transaction) {
			this.$unknownFields = null;
			this.transaction = transaction;
		}

		/**
		 * Constructor with all the fields
		 *
		 * @param transaction defined in field 1
		 * @param $unknownFields Any fields received for this object which is unknown to this current version of software.
		 */
		public Builder(final OneOf<TransactionOneOfType> transaction, final List<UnknownField> $unknownFields) {
			this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
			this.transaction = transaction;
		}

		/**
		 * build an EventTransaction
		 *
		 * @return EventTransaction
		 */
		public EventTransaction build() {
			// The constructor throws NullPointerException if this builder was created with a null
			// transaction.
			return new EventTransaction(transaction, $unknownFields);
		}

		/**
		 * Set the value for the field {@link EventTransaction}
		 * <p>
		 * The transaction type, representing an individual operation to be performed by Consensus Node.
		 *
		 * @param applicationTransaction
		 * 		The value for field 1
		 * @return builder
		 */
		public Builder applicationTransaction(@NonNull final Bytes applicationTransaction) {
			transaction = new OneOf<>(TransactionOneOfType.APPLICATION_TRANSACTION, applicationTransaction);
			return this;
		}

		/**
		 * Set the value for the field {@link EventTransaction}
		 * <p>
		 * The transaction type, representing an individual operation to be performed by Consensus Node.
		 *
		 * @param stateSignatureTransaction
		 * 		The value for field 2
		 * @return builder
		 */
		public Builder stateSignatureTransaction(@Nullable final StateSignatureTransaction stateSignatureTransaction) {
			// A null argument is accepted. It sets the state-signature kind with a null value, so
			// hasStateSignatureTransaction() returns true while the OrThrow getter throws.
			transaction = new OneOf<>(TransactionOneOfType.STATE_SIGNATURE_TRANSACTION, stateSignatureTransaction);
			return this;
		}

		/**
		 * Set the value for the field {@link EventTransaction}
		 * <p>
		 * The transaction type, representing an individual operation to be performed by Consensus Node.
		 *
		 * @param stateSignatureTransactionBuilder
		 * 		A builder for the value for field 2
		 * @return builder
		 */
		public Builder stateSignatureTransaction(final StateSignatureTransaction.Builder stateSignatureTransactionBuilder) {
			// The nested builder is built right away, so later changes to it do not affect this
			// builder.
			transaction = new OneOf<>(TransactionOneOfType.STATE_SIGNATURE_TRANSACTION, stateSignatureTransactionBuilder.build());
			return this;
		}
	}
}
