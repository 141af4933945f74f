package com.evnovia.hapi.node.transaction;

import com.evnovia.hapi.node.base.Key;
import com.evnovia.hapi.node.base.QueryHeader;
import com.evnovia.hapi.node.transaction.codec.GetByKeyQueryJsonCodec;
import com.evnovia.hapi.node.transaction.codec.GetByKeyQueryProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Objects;
import java.util.function.Consumer;

/**
 * A query to fetch all entities to which a given key refers.
 */
public record GetByKeyQuery(
        @Nullable QueryHeader header,
        @Nullable Key key
)  {
	// ==================================================================================================================
	// Public Static Utility Fields.
	
	/**
	 * Protobuf codec to be used for converting between binary and object forms of GetByKeyQuery.
	 */
	@SuppressWarnings("UnnecessaryModifier")
	public static final Codec<GetByKeyQuery> PROTOBUF = new GetByKeyQueryProtoCodec();
	
	/**
	 * JSON codec for converting between JSON and object forms of GetByKeyQuery.
	 */
	@SuppressWarnings("UnnecessaryModifier")
	public static final JsonCodec<GetByKeyQuery> JSON = new GetByKeyQueryJsonCodec();

	/**
	 * A singleton default instance of GetByKeyQuery, with all fields unset.
	 */
	@SuppressWarnings("PointlessBooleanExpression")
	public static final GetByKeyQuery DEFAULT = newBuilder().build();
	
	
	// ==================================================================================================================
	// Fluent API Methods.
	
	/**
	 * Standard info sent from client to node, including the signed payment, and what kind of response is requested
	 * (cost, state proof, both, or neither).
	 * @return true if header is set
	 */
	public boolean hasHeader() {
		// Null means no header. DEFAULT has neither a header nor a key.
		return this.header != null;
	}
	
	/**
	 * Standard info sent from client to node, including the signed payment, and what kind of response is requested
	 * (cost, state proof, both, or neither).
	 *
	 * @param defaultValue the value to return if header is null
	 * @return the value of header if it is not null, otherwise the default value
	 */
	public QueryHeader headerOrElse(@NonNull final QueryHeader defaultValue) {
		// Falls back only on a null header. The default is returned as passed, without a null
		// check.
		return hasHeader() ? header : defaultValue;
	}
	
	/**
	 * Standard info sent from client to node, including the signed payment, and what kind of response is requested
	 * (cost, state proof, both, or neither).
	 *
	 * @return the value of the header
	 * @throws NullPointerException if header is null
	 */
	public @NonNull QueryHeader headerOrThrow() {
		// Throws NullPointerException with the message "Field header is null" when no header is
		// set.
		return Objects.requireNonNull(header, "Field header is null");
	}
	
	/**
	 * Standard info sent from client to node, including the signed payment, and what kind of response is requested
	 * (cost, state proof, both, or neither).
	 *
	 * @param ifPresent An optional consumer to call with the header value if it is not null.
	 */
	public void ifHeader(@NonNull final Consumer<QueryHeader> ifPresent) {
		// The consumer is used only when a header is present, so a null consumer goes unnoticed on
		// an unset header.
		if (hasHeader()) {
			ifPresent.accept(header);
		}
	}
	
	/**
	 * The key to search for; information is to be retrieved about all entities that have this key in their &#39;key&#39;
	 * or &#39;adminKey&#39; fields.
	 * @return true if key is set
	 */
	public boolean hasKey() {
		// Checks only presence, not what the key contains.
		return this.key != null;
	}
	
	/**
	 * The key to search for; information is to be retrieved about all entities that have this key in their &#39;key&#39;
	 * or &#39;adminKey&#39; fields.
	 *
	 * @param defaultValue the value to return if key is null
	 * @return the value of key if it is not null, otherwise the default value
	 */
	public Key keyOrElse(@NonNull final Key defaultValue) {
		// Falls back only on a null key. The default is not checked for null.
		return hasKey() ? key : defaultValue;
	}
	
	/**
	 * The key to search for; information is to be retrieved about all entities that have this key in their &#39;key&#39;
	 * or &#39;adminKey&#39; fields.
	 *
	 * @return the value of the key
	 * @throws NullPointerException if key is null
	 */
	public @NonNull Key keyOrThrow() {
		// Throws NullPointerException with the message "Field key is null" when no key is set,
		// including on DEFAULT.
		return Objects.requireNonNull(key, "Field key is null");
	}
	
	/**
	 * The key to search for; information is to be retrieved about all entities that have this key in their &#39;key&#39;
	 * or &#39;adminKey&#39; fields.
	 *
	 * @param ifPresent An optional consumer to call with the key value if it is not null.
	 */
	public void ifKey(@NonNull final Consumer<Key> ifPresent) {
		if (hasKey()) {
			ifPresent.accept(key);
		}
	}
	
	/**
	 * Utility method to create a builder that is initialized with the
	 * values of this immutable record.
	 * @return builder for further modification.
	 */
	public Builder copyBuilder() {
		// The header and key objects are shared with the new builder, not copied.
		return new Builder(
			header,
			key);
	}
	
	/**
	 * Creates a new (mutable) Builder instance.
	 * @return new builder.
	 */
	public static Builder newBuilder() {
		return new Builder();
	}
	
	/**
	 * Standard info sent from client to node, including the signed payment, and what kind of response is requested
	 * (cost, state proof, both, or neither).
	 */
	@Override
	public @Nullable QueryHeader header() {
		return header;
	}
	
	/**
	 * The key to search for; information is to be retrieved about all entities that have this key in their &#39;key&#39;
	 * or &#39;adminKey&#39; fields.
	 */
	@Override
	public @Nullable Key key() {
		return key;
	}
	
	// ==================================================================================================================
	// Builder Class.
	
	public static final class Builder {
		/**
		 * Null defaults make a fresh builder build the same empty query as DEFAULT.
		 */
		private QueryHeader header = null;
		private Key key = null;
		
		/**
		 * Create a builder for building a new instance.
		 */
		public Builder() {}
		
		/**
		 * Create a builder initialized with the given values.
		 */
		public Builder(
			QueryHeader header,
			Key key) {
			this.header = header;
			this.key = key;
		}
		
		/**
		 * Build the instance as configured by this builder.
		 * @return built instance
		 */
		public GetByKeyQuery build() {
			// No field is required, so a query with no header and no key builds without error.
			return new GetByKeyQuery(
				header,
				key);
		}  
  
		/**
		 * Sets header to the provided value.
		 *
		 * @param header new value
		 * @return This {@link Builder} after it has been configured.
		 */
		public Builder header(QueryHeader header) {
			this.header = header;
			return this;
		}
	  
		/**
		 * Sets header to the value built by the provided builder.
		 *
		 * @param builder builder of the new value
		 * @return This {@link Builder} after it has been configured.
		 */
		public Builder header(QueryHeader.Builder builder) {
			// The header builder is built at once, so later edits to it are not seen here. A null
			// builder throws NullPointerException.
			this.header = builder.build();
			return this;
		}
		
		/**
		 * Sets key to the provided value.
		 *
		 * @param key new value
		 * @return This {@link Builder} after it has been configured.
		 */
		public Builder key(Key key) {
			// Passing null clears the key, so hasKey() is false on the built query.
			this.key = key;
			return this;
		}
	  
		/**
		 * Sets key to the value built by the provided builder.
		 *
		 * @param builder builder of the new value
		 * @return This {@link Builder} after it has been configured.
		 */
		public Builder key(Key.Builder builder) {
			// The key builder is built now, so later edits to it do not change this query.
			this.key = builder.build();
			return this;
		}
		
	}
}
