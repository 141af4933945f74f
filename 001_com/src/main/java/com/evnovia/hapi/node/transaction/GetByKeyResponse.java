package com.evnovia.hapi.node.transaction;

import com.evnovia.hapi.node.base.ResponseHeader;
import com.evnovia.hapi.node.transaction.codec.GetByKeyResponseJsonCodec;
import com.evnovia.hapi.node.transaction.codec.GetByKeyResponseProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.function.Consumer;

/**
 * Response containing all entities that are relevant to a given key
 */
public record GetByKeyResponse(
        @Nullable ResponseHeader header,
        @Nullable List<EntityID> entities
)  {
	// ==================================================================================================================
	// Public Static Utility Fields.
	
	/**
	 * Protobuf codec to be used for converting between binary and object forms of GetByKeyResponse.
	 */
	@SuppressWarnings("UnnecessaryModifier")
	public static final Codec<GetByKeyResponse> PROTOBUF = new GetByKeyResponseProtoCodec();
	
	/**
	 * JSON codec for converting between JSON and object forms of GetByKeyResponse.
	 */
	@SuppressWarnings("UnnecessaryModifier")
	public static final JsonCodec<GetByKeyResponse> JSON = new GetByKeyResponseJsonCodec();

	/**
	 * A singleton default instance of GetByKeyResponse, with no header and an empty entity list.
	 */
	@SuppressWarnings("PointlessBooleanExpression")
	public static final GetByKeyResponse DEFAULT = newBuilder().build();
	
	
	// ==================================================================================================================
	// Fluent API Methods.
	
	/**
	 * Response header, containing fee and status
	 * @return true if header is set
	 */
	public boolean hasHeader() {
		return this.header != null;
	}
	
	/**
	 * Response header, containing fee and status
	 *
	 * @param defaultValue the value to return if header is null
	 * @return the value of header if it is not null, otherwise the default value
	 */
	public ResponseHeader headerOrElse(@NonNull final ResponseHeader defaultValue) {
		return hasHeader() ? header : defaultValue;
	}
	
	/**
	 * Response header, containing fee and status
	 *
	 * @return the value of the header
	 * @throws NullPointerException if header is null
	 */
	public @NonNull ResponseHeader headerOrThrow() {
		return Objects.requireNonNull(header, "Field header is null");
	}
	
	/**
	 * Response header, containing fee and status
	 *
	 * @param ifPresent An optional consumer to call with the header value if it is not null.
	 */
	public void ifHeader(@NonNull final Consumer<ResponseHeader> ifPresent) {
		if (hasHeader()) {
			ifPresent.accept(header);
		}
	}
	
	/**
	 * An array of EntityIDs for entities to which the requested key refers
	 * @return true if entities is set
	 */
	public boolean hasEntities() {
		// Presence is not emptiness. The builder defaults to an empty list, so this is true for
		// DEFAULT and false only after null is set explicitly.
		return this.entities != null;
	}
	
	/**
	 * An array of EntityIDs for entities to which the requested key refers
	 *
	 * @param defaultValue the value to return if entities is null
	 * @return the value of entities if it is not null, otherwise the default value
	 */
	public List<EntityID> entitiesOrElse(@NonNull final List<EntityID> defaultValue) {
		// The default is used only for a null list. An empty list is returned as is.
		return hasEntities() ? entities : defaultValue;
	}
	
	/**
	 * An array of EntityIDs for entities to which the requested key refers
	 *
	 * @return the value of the entities
	 * @throws NullPointerException if entities is null
	 */
	public @NonNull List<EntityID> entitiesOrThrow() {
		// Throws only for a null list. An empty list is returned without error.
		return Objects.requireNonNull(entities, "Field entities is null");
	}
	
	/**
	 * An array of EntityIDs for entities to which the requested key refers
	 *
	 * @param ifPresent An optional consumer to call with the entities value if it is not null.
	 */
	public void ifEntities(@NonNull final Consumer<List<EntityID>> ifPresent) {
		// The consumer receives the stored list itself, and is called even when that list is
		// empty.
		if (hasEntities()) {
			ifPresent.accept(entities);
		}
	}
	
	/**
	 * Utility method to create a builder that is initialized with the
	 * values of this immutable record.
	 * @return builder for further modification.
	 */
	public Builder copyBuilder() {
		// The list reference is shared, so a mutable list passed in earlier stays linked to both
		// the record and the new builder.
		return new Builder(
			header,
			entities);
	}
	
	/**
	 * Creates a new (mutable) Builder instance.
	 * @return new builder.
	 */
	public static Builder newBuilder() {
		return new Builder();
	}
	
	/**
	 * Response header, containing fee and status
	 */
	@Override
	public @Nullable ResponseHeader header() {
		return header;
	}
	
	/**
	 * An array of EntityIDs for entities to which the requested key refers
	 */
	@Override
	public @Nullable List<EntityID> entities() {
		return entities;
	}
	
	// ==================================================================================================================
	// Builder Class.
	
	public static final class Builder {
		private ResponseHeader header = null;
		/**
		 * An empty, unmodifiable list rather than null. This is why DEFAULT has a non-null, empty
		 * entities list while its header is null.
		 */
		private List<EntityID> entities = Collections.emptyList();
		
		/**
		 * Create a builder for building a new instance.
		 */
		public Builder() {}
		
		/**
		 * Create a builder initialized with the given values.
		 */
		public Builder(
			ResponseHeader header,
			List<EntityID> entities) {
			this.header = header;
			// The list is stored as given, without a copy. A null list is accepted here.
			this.entities = entities;
		}
		
		/**
		 * Build the instance as configured by this builder.
		 * @return built instance
		 */
		public GetByKeyResponse build() {
			return new GetByKeyResponse(
				header,
				entities);
		}  
  
		/**
		 * Sets header to the provided value.
		 *
		 * @param header new value
		 * @return This {@link Builder} after it has been configured.
		 */
		public Builder header(ResponseHeader header) {
			this.header = header;
			return this;
		}
	  
		/**
		 * Sets header to the value built by the provided builder.
		 *
		 * @param builder builder of the new value
		 * @return This {@link Builder} after it has been configured.
		 */
		public Builder header(ResponseHeader.Builder builder) {
			this.header = builder.build();
			return this;
		}
		
		/**
		 * Sets entities to the provided value.
		 *
		 * @param entities new value
		 * @return This {@link Builder} after it has been configured.
		 */
		public Builder entities(List<EntityID> entities) {
			// The caller's list is kept by reference, so later changes to it show up in the built
			// response. Null clears the field.
			this.entities = entities;
			return this;
		}  
  
		/**
		 * Sets entities to the provided values.
		 *
		 * @param values new values
		 * @return This {@link Builder} after it has been configured.
		 */
		public Builder entities(EntityID ... values) {
			// List.of gives an unmodifiable list and throws NullPointerException if any value is
			// null. Calling with no values gives an empty list.
			this.entities = List.of(values);
			return this;
		}
		  
		
	}
}
