package com.evnovia.hapi.node.transaction;

import com.evnovia.hapi.node.base.TokenID;
import com.evnovia.hapi.node.transaction.codec.FixedFeeJsonCodec;
import com.evnovia.hapi.node.transaction.codec.FixedFeeProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Objects;
import java.util.function.Consumer;

/**
 * A fixed fee specification
 */
public record FixedFee(
        long amount,
        @Nullable TokenID denominatingTokenId
)  {
	// ==================================================================================================================
	// Public Static Utility Fields.
	
	/**
	 * Protobuf codec to be used for converting between binary and object forms of FixedFee.
	 */
	@SuppressWarnings("UnnecessaryModifier")
	public static final Codec<FixedFee> PROTOBUF = new FixedFeeProtoCodec();
	
	/**
	 * JSON codec for converting between JSON and object forms of FixedFee.
	 */
	@SuppressWarnings("UnnecessaryModifier")
	public static final JsonCodec<FixedFee> JSON = new FixedFeeJsonCodec();

	/**
	 * A singleton default instance of FixedFee, with all fields at their default values.
	 */
	@SuppressWarnings("PointlessBooleanExpression")
	public static final FixedFee DEFAULT = newBuilder().build();
	
	
	// ==================================================================================================================
	// Fluent API Methods.
	
	/**
	 * The denomination of the fee; taken as HBar if left unset
	 * @return true if denominatingTokenId is set
	 */
	public boolean hasDenominatingTokenId() {
		// Null means no denominating token, which the field doc reads as HBar. DEFAULT is in this
		// state.
		return this.denominatingTokenId != null;
	}
	
	/**
	 * The denomination of the fee; taken as HBar if left unset
	 *
	 * @param defaultValue the value to return if denominatingTokenId is null
	 * @return the value of denominatingTokenId if it is not null, otherwise the default value
	 */
	public TokenID denominatingTokenIdOrElse(@NonNull final TokenID defaultValue) {
		// Falls back only when the token ID is null. The default is returned as passed, without a
		// null check.
		return hasDenominatingTokenId() ? denominatingTokenId : defaultValue;
	}
	
	/**
	 * The denomination of the fee; taken as HBar if left unset
	 *
	 * @return the value of the denominatingTokenId
	 * @throws NullPointerException if denominatingTokenId is null
	 */
	public @NonNull TokenID denominatingTokenIdOrThrow() {
		// Throws NullPointerException for an HBar-denominated fee, because that is the unset case.
		return Objects.requireNonNull(denominatingTokenId, "Field denominatingTokenId is null");
	}
	
	/**
	 * The denomination of the fee; taken as HBar if left unset
	 *
	 * @param ifPresent An optional consumer to call with the denominatingTokenId value if it is not null.
	 */
	public void ifDenominatingTokenId(@NonNull final Consumer<TokenID> ifPresent) {
		if (hasDenominatingTokenId()) {
			ifPresent.accept(denominatingTokenId);
		}
	}
	
	/**
	 * Utility method to create a builder that is initialized with the
	 * values of this immutable record.
	 * @return builder for further modification.
	 */
	public Builder copyBuilder() {
		// Amount and token ID go in the Builder constructor's order. The token ID object is shared
		// with the builder, not copied.
		return new Builder(
			amount,
			denominatingTokenId);
	}
	
	/**
	 * Creates a new (mutable) Builder instance.
	 * @return new builder.
	 */
	public static Builder newBuilder() {
		return new Builder();
	}
	
	/**
	 * The denomination of the fee; taken as HBar if left unset
	 */
	@Override
	public @Nullable TokenID denominatingTokenId() {
		return denominatingTokenId;
	}
	
	// ==================================================================================================================
	// Builder Class.
	
	public static final class Builder {
		/**
		 * A zero amount and a null token give DEFAULT a zero fee with no denominating token.
		 */
		private long amount = 0L;
		private TokenID denominatingTokenId = null;
		
		/**
		 * Create a builder for building a new instance.
		 */
		public Builder() {}
		
		/**
		 * Create a builder initialized with the given values.
		 */
		public Builder(
			long amount,
			TokenID denominatingTokenId) {
			this.amount = amount;
			this.denominatingTokenId = denominatingTokenId;
		}
		
		/**
		 * Build the instance as configured by this builder.
		 * @return built instance
		 */
		public FixedFee build() {
			// The amount is not checked here, so zero and negative values build as given.
			return new FixedFee(
				amount,
				denominatingTokenId);
		}  
  
		/**
		 * Sets amount to the provided value.
		 *
		 * @param amount new value
		 * @return This {@link Builder} after it has been configured.
		 */
		public Builder amount(long amount) {
			// Any long is accepted; no range is enforced by the builder.
			this.amount = amount;
			return this;
		}
	  
		/**
		 * Sets denominatingTokenId to the provided value.
		 *
		 * @param denominatingTokenId new value
		 * @return This {@link Builder} after it has been configured.
		 */
		public Builder denominatingTokenId(TokenID denominatingTokenId) {
			this.denominatingTokenId = denominatingTokenId;
			return this;
		}
	  
		/**
		 * Sets denominatingTokenId to the value built by the provided builder.
		 *
		 * @param builder builder of the new value
		 * @return This {@link Builder} after it has been configured.
		 */
		public Builder denominatingTokenId(TokenID.Builder builder) {
			// The token builder is built now, so later edits to it do not change this fee. A null
			// builder throws NullPointerException.
			this.denominatingTokenId = builder.build();
			return this;
		}
		
	}
}
