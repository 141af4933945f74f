package com.evnovia.hapi.node.scheduled;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.Key;
import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.hapi.node.scheduled.codec.ScheduleCreateTransactionBodyJsonCodec;
import com.evnovia.hapi.node.scheduled.codec.ScheduleCreateTransactionBodyProtoCodec;
import com.evnovia.hapi.node.scheduled.schema.ScheduleCreateTransactionBodySchema;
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
 * An immutable value object. Message fields are null when unset, memo is a plain String, and
 * waitForExpiry is a primitive. The canonical constructor does no validation, so a null memo is
 * accepted here even though the Builder defaults it to "".
 */
public record ScheduleCreateTransactionBody(
		@Nullable SchedulableTransactionBody scheduledTransactionBody,
		String memo,
		@Nullable Key adminKey,
		@Nullable AccountID payerAccountID,
		@Nullable Timestamp expirationTime,
		boolean waitForExpiry,
		@Nullable List<UnknownField> $unknownFields
) {
	/**
	 * Protobuf codec for parsing and writing
	 * <p>
	 * This public static final field holds a singleton instance of the {@link Codec} or {@link JsonCodec} for this
	 * object, which can be used to parse and write this object.
	 * </p><p>
	 * The codec provides methods to read from various data formats (like Protobuf, byte arrays, or byte buffers),
	 * parse the data into instances of this record class, and write these records back into the supported formats. This
	 * facilitates serialization and deserialization processes in applications that use this data model.
	 * </p>
	 */
	public static final Codec<ScheduleCreateTransactionBody> PROTOBUF = new ScheduleCreateTransactionBodyProtoCodec();

	/** JSON codec for parsing and writing to/from JSON */
	public static final JsonCodec<ScheduleCreateTransactionBody> JSON = new ScheduleCreateTransactionBodyJsonCodec();

	/**
	 * Default instance.
	 * <p>
	 * This constant hold a singleton instance with all default values.
	 */
	public static final ScheduleCreateTransactionBody DEFAULT = ScheduleCreateTransactionBody.newBuilder().build();

    /**
     * Same as the canonical constructor, with no unknown fields.
     */
    public ScheduleCreateTransactionBody(SchedulableTransactionBody scheduledTransactionBody, String memo, Key adminKey, AccountID payerAccountID, Timestamp expirationTime, boolean waitForExpiry) {
        this(scheduledTransactionBody, memo, adminKey, payerAccountID, expirationTime, waitForExpiry, null);
    }

    /**
     * Gets the unknown fields from parsing this {@code ScheduleCreateTransactionBody}.
     *
     * @return The unknown fields. Never null; empty when there are none.
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        return ($unknownFields == null) ? Collections.emptyList() : $unknownFields;
    }

    /**
     * Returns the size in bytes of this {@code ScheduleCreateTransactionBody} in protobuf format.
     */
    public int protobufSize() {
        int _size = 0;
        _size += ProtoWriterTools.sizeOfMessage(ScheduleCreateTransactionBodySchema.SCHEDULED_TRANSACTION_BODY, scheduledTransactionBody, SchedulableTransactionBody.PROTOBUF);
        _size += ProtoWriterTools.sizeOfString(ScheduleCreateTransactionBodySchema.MEMO, memo,true);
        _size += ProtoWriterTools.sizeOfMessage(ScheduleCreateTransactionBodySchema.ADMIN_KEY, adminKey, Key.PROTOBUF);
        _size += ProtoWriterTools.sizeOfMessage(ScheduleCreateTransactionBodySchema.PAYER_ACCOUNT_ID, payerAccountID, AccountID.PROTOBUF);
        _size += ProtoWriterTools.sizeOfMessage(ScheduleCreateTransactionBodySchema.EXPIRATION_TIME, expirationTime,  Timestamp.PROTOBUF);
        _size += ProtoWriterTools.sizeOfBoolean(ScheduleCreateTransactionBodySchema.WAIT_FOR_EXPIRY, waitForExpiry,true);
        if ($unknownFields != null) {
            for (int i = 0; i < $unknownFields.size(); i++) {
                final UnknownField uf = $unknownFields.get(i);
                // each unknown field is written back as its tag varint followed by its bytes
                _size += ProtoWriterTools.sizeOfVarInt32(uf.field() << 3 | uf.wireType().ordinal());
                _size += Math.toIntExact(uf.bytes().length());
            }
        }
        return _size;
    }

	/**
	 * Gets whether the field 'scheduledTransactionBody' is set to a meaningful value
	 * @return true if the client code assigned a value to the field; otherwise false
	 */
	public boolean hasScheduledTransactionBody() {
		// This only tests for null. A non-null but empty message still counts as set.
		return scheduledTransactionBody != null;
	}

	/**
	 * Gets the value of the 'scheduledTransactionBody' field if it is set meaningfully, otherwise the given default
	 * value if the field has not been set.
	 * @param defaultValue if the field has not been set meaningfully by client code
	 * @return the value of the field or the given default
	 */
	public SchedulableTransactionBody scheduledTransactionBodyOrElse(@NonNull final SchedulableTransactionBody defaultValue) {
		// The default is returned only when the field is null. A set value always wins, even if it
		// is empty.
		return hasScheduledTransactionBody() ? scheduledTransactionBody : defaultValue;
	}

	/**
	 * Gets the value of the 'scheduledTransactionBody' field if it is set meaningfully, otherwise throws an
	 * exception if the field has not been set.
	 * @return the value of the field, which is never null
	 * @throws NullPointerException if the field has not been set meaningfully by client code
	 */
	@NonNull
	public SchedulableTransactionBody scheduledTransactionBodyOrThrow() {
		// Fails fast with a message naming the field instead of letting a null escape to callers
		// that assume a value.
		return Objects.requireNonNull(scheduledTransactionBody, "Field scheduledTransactionBody is null");
	}

	/**
	 * Consumes the value of the {@code scheduledTransactionBody} field if it is set meaningfully, and performs no
	 * operation if the field is absent.
	 *
	 * @param ifPresent A consumer to apply to the value of the field if it is meaningfully set
	 */
	public void ifScheduledTransactionBody(@NonNull final Consumer<SchedulableTransactionBody> ifPresent) {
		if (hasScheduledTransactionBody()) {
			// The consumer runs at most once, and never for a null field.
			ifPresent.accept(scheduledTransactionBody);
		}
	}

	/**
	 * Gets whether the field 'adminKey' is set to a meaningful value
	 * @return true if the client code assigned a value to the field; otherwise false
	 */
	public boolean hasAdminKey() {
		// The same null test as the other message fields. memo and waitForExpiry have no has
		// method because they always carry a value.
		return adminKey != null;
	}

	/**
	 * Gets the value of the 'adminKey' field if it is set meaningfully, otherwise the given default
	 * value if the field has not been set.
	 * @param defaultValue if the field has not been set meaningfully by client code
	 * @return the value of the field or the given default
	 */
	public Key adminKeyOrElse(@NonNull final Key defaultValue) {
		return hasAdminKey() ? adminKey : defaultValue;
	}

	/**
	 * Gets the value of the 'adminKey' field if it is set meaningfully, otherwise throws an
	 * exception if the field has not been set.
	 * @return the value of the field, which is never null
	 * @throws NullPointerException if the field has not been set meaningfully by client code
	 */
	@NonNull
	public Key adminKeyOrThrow() {
		// The exception message names the field so a missing adminKey is easy to trace.
		return Objects.requireNonNull(adminKey, "Field adminKey is null");
	}

	/**
	 * Consumes the value of the {@code adminKey} field if it is set meaningfully, and performs no
	 * operation if the field is absent.
	 *
	 * @param ifPresent A consumer to apply to the value of the field if it is meaningfully set
	 */
	public void ifAdminKey(@NonNull final Consumer<Key> ifPresent) {
		if (hasAdminKey()) {
			ifPresent.accept(adminKey);
		}
	}

	/**
	 * Gets whether the field 'payerAccountID' is set to a meaningful value
	 * @return true if the client code assigned a value to the field; otherwise false
	 */
	public boolean hasPayerAccountID() {
		// An unset payerAccountID is null, not an empty AccountID.
		return payerAccountID != null;
	}

	/**
	 * Gets the value of the 'payerAccountID' field if it is set meaningfully, otherwise the given default
	 * value if the field has not been set.
	 * @param defaultValue if the field has not been set meaningfully by client code
	 * @return the value of the field or the given default
	 */
	public AccountID payerAccountIDOrElse(@NonNull final AccountID defaultValue) {
		return hasPayerAccountID() ? payerAccountID : defaultValue;
	}

	/**
	 * Gets the value of the 'payerAccountID' field if it is set meaningfully, otherwise throws an
	 * exception if the field has not been set.
	 * @return the value of the field, which is never null
	 * @throws NullPointerException if the field has not been set meaningfully by client code
	 */
	@NonNull
	public AccountID payerAccountIDOrThrow() {
		return Objects.requireNonNull(payerAccountID, "Field payerAccountID is null");
	}

	/**
	 * Consumes the value of the {@code payerAccountID} field if it is set meaningfully, and performs no
	 * operation if the field is absent.
	 *
	 * @param ifPresent A consumer to apply to the value of the field if it is meaningfully set
	 */
	public void ifPayerAccountID(@NonNull final Consumer<AccountID> ifPresent) {
		if (hasPayerAccountID()) {
			ifPresent.accept(payerAccountID);
		}
	}

	/**
	 * Gets whether the field 'expirationTime' is set to a meaningful value
	 * @return true if the client code assigned a value to the field; otherwise false
	 */
	public boolean hasExpirationTime() {
		// A null check only. A Timestamp with zero values still counts as set.
		return expirationTime != null;
	}

	/**
	 * Gets the value of the 'expirationTime' field if it is set meaningfully, otherwise the given default
	 * value if the field has not been set.
	 * @param defaultValue if the field has not been set meaningfully by client code
	 * @return the value of the field or the given default
	 */
	public Timestamp expirationTimeOrElse(@NonNull final Timestamp defaultValue) {
		return hasExpirationTime() ? expirationTime : defaultValue;
	}

	/**
	 * Gets the value of the 'expirationTime' field if it is set meaningfully, otherwise throws an
	 * exception if the field has not been set.
	 * @return the value of the field, which is never null
	 * @throws NullPointerException if the field has not been set meaningfully by client code
	 */
	@NonNull
	public Timestamp expirationTimeOrThrow() {
		return Objects.requireNonNull(expirationTime, "Field expirationTime is null");
	}

	/**
	 * Consumes the value of the {@code expirationTime} field if it is set meaningfully, and performs no
	 * operation if the field is absent.
	 *
	 * @param ifPresent A consumer to apply to the value of the field if it is meaningfully set
	 */
	public void ifExpirationTime(@NonNull final Consumer<Timestamp> ifPresent) {
		if (hasExpirationTime()) {
			ifPresent.accept(expirationTime);
		}
	}

	/**
	 * Return Builder instance initialized with values from this object.
	 * @return builder instance
	 */
	public Builder copyBuilder() {
		// The field references are handed over as they are, so the builder and this record share
		// the same nested message objects.
		return new Builder(
			scheduledTransactionBody,
			memo,
			adminKey,
			payerAccountID,
			expirationTime,
			waitForExpiry);
	}

	/**
	 * Return new Builder instance.
	 * @return builder instance
	 */
	public static Builder newBuilder() {
		// Starts from the same defaults as DEFAULT: null messages, memo "", and waitForExpiry
		// false.
		return new Builder();
	}

	/** Builder class for easy creation, suitable for use by human developers. */
	public static final class Builder {
		/**	Field scheduledTransactionBody holds default value */
		private SchedulableTransactionBody scheduledTransactionBody = null;
		/**	Field memo holds default value */
		private String memo = "";
		/**	Field adminKey holds default value */
		private Key adminKey = null;
		/**	Field payerAccountID holds default value */
		private AccountID payerAccountID = null;
		/**	Field expirationTime holds default value */
		private Timestamp expirationTime = null;
		/**	Field waitForExpiry holds default value */
		private boolean waitForExpiry = false;

		/**
		 * Default constructor.
		 * Will create a Builder will fields set to default values.
		 */
		public Builder() {
		}

		/**
		 * Create Builder and set initial values from the given field values.
		 */
		public Builder(final SchedulableTransactionBody scheduledTransactionBody, final String memo, final Key adminKey, final AccountID payerAccountID, final Timestamp expirationTime, final boolean waitForExpiry) {
			this.scheduledTransactionBody = scheduledTransactionBody;
			// memo is taken as given, so a null passed here bypasses the "" default.
			this.memo = memo;
			this.adminKey = adminKey;
			this.payerAccountID = payerAccountID;
			this.expirationTime = expirationTime;
			this.waitForExpiry = waitForExpiry;
		}

		/**
		 * Create new record from current builder values.
		 * @return new record built from this builder values.
		 */
		public ScheduleCreateTransactionBody build() {
			// Each call returns a new record and leaves the builder unchanged, so one builder can
			// produce several records.
			return new ScheduleCreateTransactionBody(
				scheduledTransactionBody,
				memo,
				adminKey,
				payerAccountID,
				expirationTime,
				waitForExpiry);
		}

		/**
		 * Set the value for the scheduledTransactionBody field on this Builder.
		 * @param scheduledTransactionBody value to set
		 * @return builder instance with value set
		 */
		public Builder scheduledTransactionBody(final SchedulableTransactionBody scheduledTransactionBody) {
			this.scheduledTransactionBody = scheduledTransactionBody;
			return this;
		}
		/**
		 * Set the scheduledTransactionBody field on this Builder using a SchedulableTransactionBody.Builder.
		 * This method will call the SchedulableTransactionBody.Builder.build() method to create the submessage object.
		 * @param scheduledTransactionBody as a builder to set
		 * @return builder instance with value set
		 */
		public Builder scheduledTransactionBody(final SchedulableTransactionBody.Builder scheduledTransactionBody) {
			// The nested builder is built right away, so later changes to it do not reach this
			// builder. A null builder throws NullPointerException.
			this.scheduledTransactionBody = scheduledTransactionBody.build();
			return this;
		}

		/**
		 * Set the value for the memo field on this Builder.
		 * @param memo value to set
		 * @return builder instance with value set
		 */
		public Builder memo(final String memo) {
			// A null here is stored as is, and build then yields a record whose memo is null.
			this.memo = memo;
			return this;
		}

		/**
		 * Set the value for the adminKey field on this Builder.
		 * @param adminKey value to set
		 * @return builder instance with value set
		 */
		public Builder adminKey(final Key adminKey) {
			this.adminKey = adminKey;
			return this;
		}
		/**
		 * Set the adminKey field on this Builder using a Key.Builder.
		 * This method will call the Key.Builder.build() method to create the submessage object.
		 * @param adminKey as a builder to set
		 * @return builder instance with value set
		 */
		public Builder adminKey(final Key.Builder adminKey) {
			// The Key.Builder is built at call time. Later edits to it are not seen.
			this.adminKey = adminKey.build();
			return this;
		}

		/**
		 * Set the value for the payerAccountID field on this Builder.
		 * @param payerAccountID value to set
		 * @return builder instance with value set
		 */
		public Builder payerAccountID(final AccountID payerAccountID) {
			this.payerAccountID = payerAccountID;
			return this;
		}
		/**
		 * Set the payerAccountID field on this Builder using a AccountID.Builder.
		 * This method will call the AccountID.Builder.build() method to create the submessage object.
		 * @param payerAccountID as a builder to set
		 * @return builder instance with value set
		 */
		public Builder payerAccountID(final AccountID.Builder payerAccountID) {
			// The AccountID.Builder is built at call time. Later edits to it are not seen.
			this.payerAccountID = payerAccountID.build();
			return this;
		}

		/**
		 * Set the value for the expirationTime field on this Builder.
		 * @param expirationTime value to set
		 * @return builder instance with value set
		 */
		public Builder expirationTime(final Timestamp expirationTime) {
			this.expirationTime = expirationTime;
			return this;
		}
		/**
		 * Set the expirationTime field on this Builder using a Timestamp.Builder.
		 * This method will call the Timestamp.Builder.build() method to create the submessage object.
		 * @param expirationTime as a builder to set
		 * @return builder instance with value set
		 */
		public Builder expirationTime(final Timestamp.Builder expirationTime) {
			// The Timestamp.Builder is built at call time. Later edits to it are not seen.
			this.expirationTime = expirationTime.build();
			return this;
		}

		/**
		 * Set the value for the waitForExpiry field on this Builder.
		 * @param waitForExpiry value to set
		 * @return builder instance with value set
		 */
		public Builder waitForExpiry(final boolean waitForExpiry) {
			this.waitForExpiry = waitForExpiry;
			return this;
		}
	}
}
