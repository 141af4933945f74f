package com.evnovia.hapi.node.transaction;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.TokenID;
import com.evnovia.hapi.node.transaction.codec.AssessedCustomFeeJsonCodec;
import com.evnovia.hapi.node.transaction.codec.AssessedCustomFeeProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.function.Consumer;

/**
 * A custom fee that was assessed: an amount of hbar or of a token, the account
 * collecting it and the accounts that effectively paid it.
 */
public record AssessedCustomFee(
		/**
		 * The amount of the assessed fee.
		 */
		long amount,
		/**
		 * The <tt>TokenID</tt> of the token in which the fee was assessed; if null, hbar.
		 */
		@Nullable TokenID tokenId,
		/**
		 * The <tt>AccountID</tt> that will receive the fee.
		 */
		@Nullable AccountID feeCollectorAccountId,
		/**
		 * The list of <tt>AccountID</tt>s that effectively paid the fee.
		 */
		@Nullable List<AccountID> effectivePayerAccountId
) {
	/**
	 * Protobuf codec for reading and writing in protobuf format
	 */
	public static final Codec<AssessedCustomFee> PROTOBUF = new AssessedCustomFeeProtoCodec();

	/**
	 * JSON codec for reading and writing from JSON format
	 */
	public static final JsonCodec<AssessedCustomFee> JSON = new AssessedCustomFeeJsonCodec();

	/**
	 * A default instance of "Assessed Custom Fee", all fields are set to default values.
	 */
	public static final AssessedCustomFee DEFAULT = newBuilder().build();

	/**
	 * Returns true if the {@code tokenId} field is set (is not null)
	 */
	public boolean hasTokenId() {
		// A null tokenId means the fee was assessed in hbar. False here is the hbar case, not
		// missing data.
		return tokenId != null;
	}

	/**
	 * Gets the value for the {@code tokenId} field if the {@code tokenId} field is set (is not null),
	 * otherwise it returns {@code defaultValue}.
	 *
	 * @param defaultValue value to be returned if the {@code tokenId} field is not set (is
	 * null)
	 */
	public @NonNull TokenID tokenIdOrElse(@NonNull TokenID defaultValue) {
		return hasTokenId() ? tokenId : defaultValue;
	}

	/**
	 * Gets the value for the {@code tokenId} field if the {@code tokenId} field is set (is not null),
	 * otherwise it throws a {@link NullPointerException}.
	 *
	 * @throws NullPointerException if the {@code tokenId} field is not set (is null)
	 */
	public @NonNull TokenID tokenIdOrThrow() {
		return Objects.requireNonNull(tokenId, "Field tokenId is null");
	}

	/**
	 * Executes the given {@code ifPresent} consumer with the value of field {@code tokenId} only if the
	 * field is present (is not null).
	 *
	 * @param ifPresent consumer to be executed if the field {@code tokenId} is present
	 */
	public void ifTokenId(@NonNull Consumer<TokenID> ifPresent) {
		if (hasTokenId()) {
			ifPresent.accept(tokenId);
		}
	}

	/**
	 * Returns true if the {@code feeCollectorAccountId} field is set (is not null)
	 */
	public boolean hasFeeCollectorAccountId() {
		return feeCollectorAccountId != null;
	}

	/**
	 * Gets the value for the {@code feeCollectorAccountId} field if the {@code feeCollectorAccountId} field
	 * is set (is not null), otherwise it returns {@code defaultValue}.
	 *
	 * @param defaultValue value to be returned if the {@code feeCollectorAccountId} field is not set (is
	 * null)
	 */
	public @NonNull AccountID feeCollectorAccountIdOrElse(@NonNull AccountID defaultValue) {
		return hasFeeCollectorAccountId() ? feeCollectorAccountId : defaultValue;
	}

	/**
	 * Gets the value for the {@code feeCollectorAccountId} field if the {@code feeCollectorAccountId} field
	 * is set (is not null), otherwise it throws a {@link NullPointerException}.
	 *
	 * @throws NullPointerException if the {@code feeCollectorAccountId} field is not set (is null)
	 */
	public @NonNull AccountID feeCollectorAccountIdOrThrow() {
		return Objects.requireNonNull(feeCollectorAccountId, "Field feeCollectorAccountId is null");
	}

	/**
	 * Executes the given {@code ifPresent} consumer with the value of field {@code feeCollectorAccountId} only
	 * if the field is present (is not null).
	 *
	 * @param ifPresent consumer to be executed if the field {@code feeCollectorAccountId} is present
	 */
	public void ifFeeCollectorAccountId(@NonNull Consumer<AccountID> ifPresent) {
		if (hasFeeCollectorAccountId()) {
			ifPresent.accept(feeCollectorAccountId);
		}
	}

	/**
	 * Returns true if the {@code effectivePayerAccountId} field is set (is not null)
	 */
	public boolean hasEffectivePayerAccountId() {
		return effectivePayerAccountId != null;
	}

	/**
	 * Gets the value for the {@code effectivePayerAccountId} field if the {@code effectivePayerAccountId} field
	 * is set (is not null), otherwise it returns {@code defaultValue}.
	 *
	 * @param defaultValue value to be returned if the {@code effectivePayerAccountId} field is not set (is
	 * null)
	 */
	public @NonNull List<AccountID> effectivePayerAccountIdOrElse(@NonNull List<AccountID> defaultValue) {
		// This is decided by null only: an empty list is returned as it is, not replaced by
		// defaultValue.
		return hasEffectivePayerAccountId() ? effectivePayerAccountId : defaultValue;
	}

	/**
	 * Gets the value for the {@code effectivePayerAccountId} field if the {@code effectivePayerAccountId} field
	 * is set (is not null), otherwise it throws a {@link NullPointerException}.
	 *
	 * @throws NullPointerException if the {@code effectivePayerAccountId} field is not set (is null)
	 */
	public @NonNull List<AccountID> effectivePayerAccountIdOrThrow() {
		return Objects.requireNonNull(effectivePayerAccountId, "Field effectivePayerAccountId is null");
	}

	/**
	 * Executes the given {@code ifPresent} consumer with the value of field {@code effectivePayerAccountId} only
	 * if the field is present (is not null).
	 *
	 * @param ifPresent consumer to be executed if the field {@code effectivePayerAccountId} is present
	 */
	public void ifEffectivePayerAccountId(@NonNull Consumer<List<AccountID>> ifPresent) {
		if (hasEffectivePayerAccountId()) {
			ifPresent.accept(effectivePayerAccountId);
		}
	}

	/**
	 * Converts this {@link AssessedCustomFee} object to a {@link Builder}.
	 *
	 * @return a {@link Builder} with all values set to the values of this
	 * {@link AssessedCustomFee} object
	 */
	public @NonNull Builder copyBuilder() {
		// The builder receives the same list reference as this record. Replacing the list on the
		// builder leaves this record alone, but changing a shared mutable list in place affects
		// both.
		return new Builder(amount, tokenId, feeCollectorAccountId, effectivePayerAccountId);
	}

	/**
	 * Create a new {@link Builder} for creating a {@link AssessedCustomFee} object.
	 */
	public static @NonNull Builder newBuilder() {
		return new Builder();
	}

	/**
	 * Builder class for easy creation, suitable for use by humans.
	 */
	public static final class Builder {
		private long amount = 0L;
		private TokenID tokenId = null;
		private AccountID feeCollectorAccountId = null;
		/**
		 * Unlike the other fields, the list defaults to an empty list rather than null. DEFAULT,
		 * and any fee built without setting it, report hasEffectivePayerAccountId() as true. Only
		 * an explicit null makes the field unset.
		 */
		private List<AccountID> effectivePayerAccountId = Collections.emptyList();

		/**
		 * Create a new empty Builder for creating a {@link AssessedCustomFee} object.
		 */
		public Builder() {
		}

		/**
		 * Create a new {@link Builder} pre-filled with the given values.
		 */
		public Builder(long amount, TokenID tokenId, AccountID feeCollectorAccountId, List<AccountID> effectivePayerAccountId) {
			this.amount = amount;
			this.tokenId = tokenId;
			this.feeCollectorAccountId = feeCollectorAccountId;
			this.effectivePayerAccountId = effectivePayerAccountId;
		}

		/**
		 * Build a new {@link AssessedCustomFee} object using the values set in this builder.
		 */
		public @NonNull AssessedCustomFee build() {
			// No field is checked; a zero or negative amount and a null collector pass through
			// unchanged.
			return new AssessedCustomFee(
					this.amount,
					this.tokenId,
					this.feeCollectorAccountId,
					this.effectivePayerAccountId);
		}

		/**
		 * Set the value for the {@code amount} field
		 */
		public @NonNull Builder amount(long amount) {
			this.amount = amount;
			return this;
		}

		/**
		 * Set the value for the {@code tokenId} field
		 */
		public @NonNull Builder tokenId(TokenID tokenId) {
			// Null is accepted and makes the fee one assessed in hbar.
			this.tokenId = tokenId;
			return this;
		}

		/**
		 * Set the value for the {@code tokenId} field by a builder
		 */
		public @NonNull Builder tokenId(TokenID.Builder builder) {
			// The nested builder is built at once, so later changes to it do not reach this
			// builder. Because tokenId has two overloads, a bare null literal does not compile;
			// cast it to TokenID to clear the field.
			this.tokenId = builder.build();
			return this;
		}

		/**
		 * Set the value for the {@code feeCollectorAccountId} field
		 */
		public @NonNull Builder feeCollectorAccountId(AccountID feeCollectorAccountId) {
			this.feeCollectorAccountId = feeCollectorAccountId;
			return this;
		}

		/**
		 * Set the value for the {@code feeCollectorAccountId} field by a builder
		 */
		public @NonNull Builder feeCollectorAccountId(AccountID.Builder builder) {
			this.feeCollectorAccountId = builder.build();
			return this;
		}

		/**
		 * Set the value for the {@code effectivePayerAccountId} field
		 */
		public @NonNull Builder effectivePayerAccountId(List<AccountID> effectivePayerAccountId) {
			// The list is stored as given, not copied, and the record keeps the same reference.
			// Later changes to a mutable list therefore show through in built objects. Null is
			// accepted and marks the field unset.
			this.effectivePayerAccountId = effectivePayerAccountId;
			return this;
		}

		/**
		 * Set the value for the {@code effectivePayerAccountId} field
		 */
		public @NonNull Builder effectivePayerAccountId(AccountID... values) {
			// List.of yields an unmodifiable list and throws NullPointerException if the array or
			// any element is null. With no arguments it gives an empty list, which still counts as
			// set.
			this.effectivePayerAccountId = List.of(values);
			return this;
		}
	}
}
