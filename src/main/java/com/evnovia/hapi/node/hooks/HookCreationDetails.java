package com.evnovia.hapi.node.hooks;

import com.evnovia.hapi.node.base.Key;
import com.evnovia.hapi.node.hooks.codec.HookCreationDetailsJsonCodec;
import com.evnovia.hapi.node.hooks.codec.HookCreationDetailsProtoCodec;
import com.evnovia.hapi.node.hooks.schema.HookCreationDetailsSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.EnumWithProtoMetadata;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.OneOf;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Objects;
import java.util.function.Consumer;

/**
 * Attributes of the hook to be created.
 */
public final class HookCreationDetails {
	/**
	 * Protobuf codec.
	 */
	public static final Codec<HookCreationDetails> PROTOBUF = new HookCreationDetailsProtoCodec();
	/**
	 * JSON codec.
	 */
	public static final JsonCodec<HookCreationDetails> JSON = new HookCreationDetailsJsonCodec();
	/**
	 * Default instance.
	 */
	public static final HookCreationDetails DEFAULT = newBuilder().build();

	/**
	 * The extension point for the hook.
	 */
	private final Object extensionPoint;

	/**
	 * The hook id.
	 */
	private final long hookId;

	/**
	 * The type of hook to create.
	 */
	@javax.annotation.Nonnull
	private final OneOf<HookOneOfType> hook;

	/**
	 * The admin key for the hook.
	 */
	@Nullable
	private final Key adminKey;
	/**
	 * Cached value of the "hashCode()" method.
	 */
	private int $hashCode = -1;
	/**
	 * Cached value of the "protobufSize()" method.
	 */
	private int $protobufEncodedSize = -1;
	/**
	 * Cached list of unknown fields.
	 */
	@edu.umd.cs.findbugs.annotations.NonNull
	private final java.util.List<UnknownField> $unknownFields;

	/**
	 * Constructor.
	 *
	 * @param extensionPoint A {@link HookExtensionPoint}.
	 * @param hookId A long.
	 * @param hook A {@link OneOf} of type {@link HookOneOfType} with data of type {@link EvmHook}, cannot be
	 * {@code null}.
	 * @param adminKey A {@link Key}.
	 */
	public HookCreationDetails(final HookExtensionPoint extensionPoint, final long hookId, @javax.annotation.Nonnull final OneOf<HookOneOfType> hook, final Key adminKey) {
		// Records built this way carry no unknown fields, and getUnknownFields reports an empty
		// list for them.
		this.$unknownFields = null;
		this.extensionPoint = extensionPoint;
		this.hookId = hookId;
		// The hook must never be null. An unset hook is represented by a OneOf of kind UNSET, not
		// by null.
		if (hook == null) throw new NullPointerException("Parameter 'hook' must be supplied and can not be null");
		this.hook = hook;
		this.adminKey = adminKey;
	}

	/**
	 * Constructor.
	 *
	 * @param extensionPoint A {@link HookExtensionPoint}.
	 * @param hookId A long.
	 * @param hook A {@link OneOf} of type {@link HookOneOfType} with data of type {@link EvmHook}, cannot be
	 * {@code null}.
	 * @param adminKey A {@link Key}.
	 */
	public HookCreationDetails(final Object extensionPoint, final long hookId, @javax.annotation.Nonnull final OneOf<HookOneOfType> hook, final Key adminKey) {
		this.$unknownFields = null;
		this.extensionPoint = extensionPoint;
		this.hookId = hookId;
		if (hook == null) throw new NullPointerException("Parameter 'hook' must be supplied and can not be null");
		this.hook = hook;
		this.adminKey = adminKey;
	}

	/**
	 * Constructor.
	 *
	 * @param extensionPoint A {@link HookExtensionPoint}.
	 * @param hookId A long.
	 * @param hook A {@link OneOf} of type {@link HookOneOfType} with data of type {@link EvmHook}, cannot be
	 * {@code null}.
	 * @param adminKey A {@link Key}.
	 * @param $unknownFields A {@link java.util.List} of
	 * {@link UnknownField}.
	 */
	@SuppressWarnings("DataFlowIssue")
	public HookCreationDetails(final HookExtensionPoint extensionPoint, final long hookId, @javax.annotation.Nonnull final OneOf<HookOneOfType> hook, final Key adminKey, @edu.umd.cs.findbugs.annotations.NonNull final java.util.List<UnknownField> $unknownFields) {
		// The list is wrapped as a read-only view rather than copied, so callers of
		// getUnknownFields cannot modify it through this record.
		this.$unknownFields = ($unknownFields == null) ? null : java.util.Collections.unmodifiableList($unknownFields);
		this.extensionPoint = extensionPoint;
		this.hookId = hookId;
		if (hook == null) throw new NullPointerException("Parameter 'hook' must be supplied and can not be null");
		this.hook = hook;
		this.adminKey = adminKey;
	}

	/**
	 * Constructor.
	 *
	 * @param extensionPoint A {@link HookExtensionPoint}.
	 * @param hookId A long.
	 * @param hook A {@link OneOf} of type {@link HookOneOfType} with data of type {@link EvmHook}, cannot be
	 * {@code null}.
	 * @param adminKey A {@link Key}.
	 * @param $unknownFields A {@link java.util.List} of
	 * {@link UnknownField}.
	 */
	@SuppressWarnings("DataFlowIssue")
	public HookCreationDetails(final Object extensionPoint, final long hookId, @javax.annotation.Nonnull final OneOf<HookOneOfType> hook, final Key adminKey, @edu.umd.cs.findbugs.annotations.NonNull final java.util.List<UnknownField> $unknownFields) {
		this.$unknownFields = ($unknownFields == null) ? null : java.util.Collections.unmodifiableList($unknownFields);
		this.extensionPoint = extensionPoint;
		this.hookId = hookId;
		if (hook == null) throw new NullPointerException("Parameter 'hook' must be supplied and can not be null");
		this.hook = hook;
		this.adminKey = adminKey;
	}

	/**
	 * The extension point for the hook.
	 *
	 * @return The extension point for the hook.
	 */
	public HookExtensionPoint extensionPoint() {
		// The stored value is converted on every call, so the Object constructors can hold
		// whatever HookExtensionPoint.fromObject accepts.
		return HookExtensionPoint.fromObject(extensionPoint);
	}

	/**
	 * The extension point for the hook.
	 *
	 * @return The extension point for the hook.
	 */
	public int extensionPointProtoOrdinal() {
		return HookExtensionPoint.toProtoOrdinal(extensionPoint);
	}

	/**
	 * The hook id.
	 *
	 * @return The hook id.
	 */
	public long hookId() {
		return hookId;
	}

	/**
	 * The type of hook to create.
	 *
	 * @return The type of hook to create.
	 */
	@javax.annotation.Nonnull
	public OneOf<HookOneOfType> hook() {
		return hook;
	}

	/**
	 * The admin key for the hook.
	 *
	 * @return The admin key for the hook.
	 */
	public Key adminKey() {
		return adminKey;
	}

	/**
	 * Getter for the field {@link #$unknownFields}.

	 */
	@edu.umd.cs.findbugs.annotations.NonNull
	public java.util.List<UnknownField> getUnknownFields() {
		return ($unknownFields == null) ? java.util.Collections.emptyList() : $unknownFields;
	}

	public int protobufSize() {
		// The size is cached under the same -1 sentinel as the hash. This is valid because no
		// field can change after construction.
		if ($protobufEncodedSize == -1) {
			int _size = 0;
			_size += ProtoWriterTools.sizeOfEnum(HookCreationDetailsSchema.EXTENSION_POINT, this.extensionPoint);
			_size += ProtoWriterTools.sizeOfLong(HookCreationDetailsSchema.HOOK_ID, this.hookId, true);
			// Only an EVM_HOOK contributes bytes, so an UNSET hook adds nothing to the encoded
			// size.
			if (this.hook.kind() == HookOneOfType.EVM_HOOK) {
				_size += ProtoWriterTools.sizeOfMessage(HookCreationDetailsSchema.EVM_HOOK, (EvmHook) this.hook.as(), EvmHook.PROTOBUF);
			}
			_size += ProtoWriterTools.sizeOfMessage(HookCreationDetailsSchema.ADMIN_KEY, this.adminKey, Key.PROTOBUF);
			if ($unknownFields != null) {
				for (int i = 0; i < $unknownFields.size(); i++) {
					final var uf = $unknownFields.get(i);
					// Each unknown field is re-emitted as a tag followed by its raw bytes. The tag
					// packs the field number above the 3-bit wire type, so field 5 with wire type
					// 2 gives 42, which fits in one varint byte.
					_size += ProtoWriterTools.sizeOfVarInt32(uf.field() << 3 | uf.wireType().ordinal());
					// This throws ArithmeticException rather than wrapping when a field's byte
					// length does not fit in an int.
					_size += Math.toIntExact(uf.bytes().length());
				}
			}
			$protobufEncodedSize = _size;
		}
		return $protobufEncodedSize;
	}

	@Override
	public int hashCode() {
		// The hash is computed once and cached, with -1 meaning "not yet computed". A hash that
		// really comes out as -1 is simply recomputed on each call. Because every field is final,
		// concurrent callers always compute the same value.
		if ($hashCode == -1) {
			int result = 1;
			// A field that equals its value in DEFAULT adds nothing to the hash. A record holding
			// only default values therefore keeps result at 1 before mixing, the same as DEFAULT
			// itself.
			if (this.extensionPoint != null && !this.extensionPoint.equals(DEFAULT.extensionPoint)) {
				result = 31 * result + Integer.hashCode(EnumWithProtoMetadata.protoOrdinal(this.extensionPoint));
			}
			if (this.hookId != DEFAULT.hookId) result = 31 * result + Long.hashCode(this.hookId);
			if (this.hook != null && !this.hook.equals(DEFAULT.hook)) {
				result = 31 * result + this.hook.hashCode();
			}
			if (this.adminKey != null && !this.adminKey.equals(DEFAULT.adminKey)) {
				result = 31 * result + this.adminKey.hashCode();
			}
			if ($unknownFields != null) {
				for (int i = 0; i < $unknownFields.size(); i++) {
					result = 31 * result + $unknownFields.get(i).hashCode();
				}
			}
			// These shift-add and shift-xor steps spread the bits of the 31-based sum across the
			// long before it is cut to its low 32 bits. For example, a result of 1 becomes 1 + (1
			// << 30) = 1073741825 after the first step.
			long hashCode = result;
			hashCode += (hashCode << 30);
			hashCode ^= (hashCode >>> 27);
			hashCode += (hashCode << 16);
			hashCode ^= (hashCode >>> 20);
			hashCode += (hashCode << 5);
			hashCode ^= (hashCode >>> 18);
			hashCode += (hashCode << 10);
			hashCode ^= (hashCode >>> 24);
			hashCode += (hashCode << 30);
			$hashCode = (int) hashCode;
		}
		return $hashCode;
	}

	@Override
	public boolean equals(final Object that) {
		if (that == null || this.getClass() != that.getClass()) {
			return false;
		}
		final HookCreationDetails thatObj = (HookCreationDetails) that;
		// This shortcut applies only when both hashes are already cached. Different cached hashes
		// prove the records are unequal, and matching hashes still fall through to the field
		// checks.
		if (this.$hashCode != -1 && thatObj.$hashCode != -1 && this.$hashCode != thatObj.$hashCode) {
			return false;
		}
		if (this.extensionPoint == null && thatObj.extensionPoint != null) return false;
		if (this.extensionPoint != null && !this.extensionPoint.equals(thatObj.extensionPoint)) return false;
		if (this.hookId != thatObj.hookId) return false;
		if (this.hook == null && thatObj.hook != null) return false;
		if (this.hook != null && !this.hook.equals(thatObj.hook)) return false;
		if (this.adminKey == null && thatObj.adminKey != null) return false;
		if (this.adminKey != null && !this.adminKey.equals(thatObj.adminKey)) return false;
		// A null list and an empty list of unknown fields count as equal, matching
		// getUnknownFields, which returns an empty list for null.
		if ($unknownFields != null && !$unknownFields.isEmpty()) {
			if (thatObj.$unknownFields == null || this.$unknownFields.size() != thatObj.$unknownFields.size()) {
				return false;
			}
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
		String $ufstr = null;
		if ($unknownFields != null && !$unknownFields.isEmpty()) {
			final var sb = new StringBuilder();
			for (int i = 0; i < $unknownFields.size(); i++) {
				if (i > 0) sb.append(", ");
				$unknownFields.get(i).printToString(sb);
			}
			$ufstr = sb.toString();
		}
		return "HookCreationDetails[" + "extensionPoint=" + this.extensionPoint + ", " + "hookId=" + this.hookId + ", " + "hook=" + this.hook + ", " + "adminKey=" + this.adminKey + (($ufstr == null) ? "" : ", " + $ufstr) + ']';
	}

	/**
	 * Convenience method to check if the field {@link #adminKey} is set.
	 *
	 * @return true if the field {@link #adminKey} is not null
	 */
	public boolean hasAdminKey() {
		return this.adminKey != null;
	}

	/**
	 * Convenience method to get the value of the field {@link #adminKey}, or a fallback default value if the field is
	 * not set.
	 *
	 * @param defaultValue the default value to return id the field is not set
	 * @return the value of the field {@link #adminKey} or the fallback value if not set
	 */
	public Key adminKeyOrElse(@NonNull final Key defaultValue) {
		return hasAdminKey() ? this.adminKey : defaultValue;
	}

	/**
	 * Convenience method to return the value of the {@link #adminKey} field if set, or throw an
	 * NPE.
	 *
	 * @return the value of the field {@link #adminKey}
	 */
	@NonNull
	public Key adminKeyOrThrow() {
		return Objects.requireNonNull(this.adminKey, "Field adminKey is null");
	}

	/**
	 * Convenience method, a functional version of an if statement, to run the given action/lambda
	 * only if the field {@link #adminKey} is set.
	 *
	 * @param ifPresent Function to call with the value of the field
	 */
	public void ifAdminKey(@NonNull Consumer<Key> ifPresent) {
		if (hasAdminKey()) {
			ifPresent.accept(this.adminKey);
		}
	}

	/**
	 * Convenience method to get the value of the field {@link #evmHook}.
	 *
	 * @return the value of the field {@link #evmHook} or null if not set
	 */
	@Nullable
	public EvmHook evmHook() {
		// This returns null when the kind is UNSET, and also when the kind is EVM_HOOK but the
		// builder was given a null EvmHook.
		return hook.kind() == HookOneOfType.EVM_HOOK ? (EvmHook) hook.value() : null;
	}

	/**
	 * Convenience method to check if the field {@link #evmHook} is set.
	 *
	 * @return true if the field {@link #evmHook} is set.
	 */
	public boolean hasEvmHook() {
		return hook.kind() == HookOneOfType.EVM_HOOK;
	}

	/**
	 * Convenience method to get the value of the field {@link #evmHook}, or a fallback default value if the field is not
	 * set.
	 *
	 * @param defaultValue the default value to return id the field is not set
	 * @return the value of the field {@link #evmHook} or the fallback value if not set
	 */
	public EvmHook evmHookOrElse(@NonNull final EvmHook defaultValue) {
		// When the kind is EVM_HOOK with a null value, this returns null instead of the default.
		return hasEvmHook() ? evmHook() : defaultValue;
	}

	/**
	 * Convenience method to return the value of the {@link #evmHook} field if set, or throw an
	 * NPE.
	 *
	 * @return the value of the field {@link #evmHook}
	 */
	@NonNull
	public EvmHook evmHookOrThrow() {
		// This throws both when no EVM hook is chosen and when one was chosen with a null value.
		return Objects.requireNonNull(evmHook(), "Field evmHook is null");
	}

	/**
	 * Create a new {@link Builder} with the same field values as this record.
	 *
	 * @return a builder with the same field values as this record.
	 */
	public Builder copyBuilder() {
		// The unknown fields are passed to the builder along with the regular fields.
		return new Builder(extensionPoint, hookId, hook, adminKey, $unknownFields);
	}

	/**
	 * Create a new builder.
	 *
	 * @return a new builder.
	 */
	public static Builder newBuilder() {
		return new Builder();
	}

	public static final class Builder {
		/**
		 * Builder defaults are proto ordinal 0 for the extension point, id 0, an UNSET hook and no
		 * admin key, which together make up DEFAULT.
		 */
		private Object extensionPoint = HookExtensionPoint.fromProtobufOrdinal(0);

		private long hookId = 0L;

		private OneOf<HookOneOfType> hook = HookCreationDetailsProtoCodec.HOOK_UNSET;

		@Nullable
		private Key adminKey = null;

		private final java.util.List<UnknownField> $unknownFields;

		/**
		 * Builder constructor/
		 */
		public Builder() {this.$unknownFields = null;}

		/**
		 * Builder constructor/
		 *
		 * @param extensionPoint field value
		 * @param hookId field value
		 * @param hook field value
		 * @param adminKey field value
		 */
		@SuppressWarnings("DataFlowIssue")
		public Builder(final HookExtensionPoint extensionPoint, final long hookId, final OneOf<HookOneOfType> hook, final Key adminKey) {
			this.$unknownFields = null;
			this.extensionPoint = extensionPoint;
			this.hookId = hookId;
			// The hook is not checked for null here. A null hook only fails when build() runs the
			// record constructor, which throws NullPointerException.
			this.hook = hook;
			this.adminKey = adminKey;
		}

		/**
		 * Builder constructor/
		 *
		 * @param extensionPoint field value
		 * @param hookId field value
		 * @param hook field value
		 * @param adminKey field value
		 */
		@SuppressWarnings("DataFlowIssue")
		public Builder(final Object extensionPoint, final long hookId, final OneOf<HookOneOfType> hook, final Key adminKey) {
			this.$unknownFields = null;
			this.extensionPoint = extensionPoint;
			this.hookId = hookId;
			this.hook = hook;
			this.adminKey = adminKey;
		}

		/**
		 * Builder constructor/
		 *
		 * @param extensionPoint field value
		 * @param hookId field value
		 * @param hook field value
		 * @param adminKey field value
		 * @param $unknownFields field value
		 */
		@SuppressWarnings("DataFlowIssue")
		public Builder(final HookExtensionPoint extensionPoint, final long hookId, final OneOf<HookOneOfType> hook, final Key adminKey, final java.util.List<UnknownField> $unknownFields) {
			this.$unknownFields = ($unknownFields == null) ? null : java.util.Collections.unmodifiableList($unknownFields);
			this.extensionPoint = extensionPoint;
			this.hookId = hookId;
			this.hook = hook;
			this.adminKey = adminKey;
		}

		/**
		 * Builder constructor/
		 *
		 * @param extensionPoint field value
		 * @param hookId field value
		 * @param hook field value
		 * @param adminKey field value
		 * @param $unknownFields field value
		 */
		@SuppressWarnings("DataFlowIssue")
		public Builder(final Object extensionPoint, final long hookId, final OneOf<HookOneOfType> hook, final Key adminKey, final java.util.List<UnknownField> $unknownFields) {
			this.$unknownFields = ($unknownFields == null) ? null : java.util.Collections.unmodifiableList($unknownFields);
			this.extensionPoint = extensionPoint;
			this.hookId = hookId;
			this.hook = hook;
			this.adminKey = adminKey;
		}

		/**
		 * Build a {@link HookCreationDetails}.
		 *
		 * @return a new {@link HookCreationDetails}
		 */
		@SuppressWarnings("DataFlowIssue")
		public HookCreationDetails build() {
			// This uses the five-argument constructor, so the null check on the hook happens at
			// this point.
			return new HookCreationDetails(extensionPoint, hookId, hook, adminKey, $unknownFields);
		}

		public Builder extensionPoint(final HookExtensionPoint extensionPoint) {
			this.extensionPoint = extensionPoint;
			return this;
		}

		public Builder hookId(final long hookId) {
			this.hookId = hookId;
			return this;
		}

		/**
		 * Unlike the other setters, this returns nothing and so cannot be chained.
		 */
		public void clearHook() {
			this.hook = HookCreationDetailsProtoCodec.HOOK_UNSET;
		}

		public Builder evmHook(@Nullable final EvmHook evmHook) {
			// Passing null still marks the kind as EVM_HOOK, so hasEvmHook reports true while
			// evmHook returns null.
			this.hook = new OneOf<>(HookOneOfType.EVM_HOOK, evmHook);
			return this;
		}

		public Builder evmHook(final EvmHook.Builder builder) {
			this.hook = new OneOf<>(HookOneOfType.EVM_HOOK, builder.build());
			return this;
		}

		public Builder adminKey(@Nullable final Key adminKey) {
			this.adminKey = adminKey;
			return this;
		}

		public Builder adminKey(final Key.Builder builder) {
			this.adminKey = builder.build();
			return this;
		}

		public HookExtensionPoint extensionPoint() {
			return HookExtensionPoint.fromObject(extensionPoint);
		}

		public int extensionPointProtoOrdinal() {
			return HookExtensionPoint.toProtoOrdinal(extensionPoint);
		}

		public long hookId() {
			return hookId;
		}

		public OneOf<HookOneOfType> hook() {
			return hook;
		}

		public Key adminKey() {
			return adminKey;
		}
	}

	/**
	 * The protobuf ordinal 3 is the evm_hook field number in the oneof. UNSET uses -1 so it never
	 * matches a real field.
	 */
	public enum HookOneOfType implements EnumWithProtoMetadata {
		// Enum Constants
		/**
		 * Unset.
		 */
		UNSET(-1, "UNSET"),

		/**
		 * An EVM hook.
		 */
		EVM_HOOK(3, "evm_hook");

		// The protobuf ordinal for this enum value
		private final int protoOrdinal;

		// The protobuf field name for this enum value
		private final String protoName;

		// Constructor
		HookOneOfType(final int protoOrdinal, final String protoName) {
			this.protoOrdinal = protoOrdinal;
			this.protoName = protoName;
		}

		/**
		 * Gets the protobuf ordinal for this enum value.
		 */
		@Override
		public int protoOrdinal() {
			return protoOrdinal;
		}

		/**
		 * Gets the protobuf field name for this enum value.
		 */
		@Override
		public String protoName() {
			return protoName;
		}

		/**
		 * Gets an instance of this enum matching the protobuf ordinal.
		 */
		public static HookOneOfType fromProtobufOrdinal(int ordinal) {
			// Every ordinal other than 3, including 0 and -1, maps to UNSET.
			return switch(ordinal) {
				case 3 -> EVM_HOOK;
				default -> UNSET;
			};
		}

		public static HookOneOfType fromString(final String name) {
			return switch (name) {
				// Both the constant name and the protobuf field name are accepted. UNSET cannot be
				// parsed and throws.
				case "EVM_HOOK", "evm_hook" -> EVM_HOOK;
				default -> throw new IllegalArgumentException("Unknown token kyc status " + name);
			};
		}

		public static HookOneOfType fromObject(final Object obj) {
			// A null input resolves through ordinal 0, which yields UNSET. Objects that are not
			// constants, such as a raw Integer, also yield UNSET.
			if (obj == null) return fromProtobufOrdinal(0);
			if (obj instanceof HookOneOfType pbjEnum) return pbjEnum;
			return UNSET;
		}

		public static java.util.List<HookOneOfType> fromObjects(final java.util.List<?> list) {
			// The returned list is unmodifiable.
			return list.stream().map(HookOneOfType::fromObject).toList();
		}

		public static int toProtoOrdinal(final Object obj) {
			if (obj instanceof HookOneOfType pbjEnum) return pbjEnum.protoOrdinal;
			// A raw Integer is passed through unchanged, so ordinals with no matching constant
			// survive a round trip.
			if (obj instanceof Integer i) return i;
			throw new IllegalArgumentException("Neither HookOneOfType, nor Integer, but: " + obj.getClass().getName());
		}

		public static java.util.List<Integer> toProtoOrdinals(final java.util.List<?> list) {
			return list.stream().map(HookOneOfType::toProtoOrdinal).toList();
		}

		public static int compare(final Object o1, final Object o2) {
			// Two constants compare by declaration order, which here agrees with proto ordinal
			// order (-1 before 3).
			if (o1 instanceof HookOneOfType e1 && o2 instanceof HookOneOfType e2) return e1.compareTo(e2);
			// A null sorts before any non-null value.
			if (o1 == null && o2 == null) {
				return 0;
			}
			if (o1 == null && o2 != null) {
				return -1;
			} else if (o1 != null && o2 == null) {
				return 1;
			}
			// Mixed inputs compare by proto ordinal. For example, EVM_HOOK against Integer 5
			// compares 3 with 5 and gives a negative result.
			final int i1;
			if (o1 instanceof HookOneOfType e1) {
				i1 = e1.protoOrdinal;
			} else if (o1 instanceof Integer i) {
				i1 = i;
			} else {
				throw new IllegalArgumentException("o1 is neither HookOneOfType, nor Integer. It's: " + o1.getClass().getName());
			}
			final int i2;
			if (o2 instanceof HookOneOfType e2) {
				i2 = e2.protoOrdinal;
			} else if (o2 instanceof Integer i) {
				i2 = i;
			} else {
				throw new IllegalArgumentException("o2 is neither HookOneOfType, nor Integer. It's: " + o2.getClass().getName());
			}
			return Integer.compare(i1, i2);
		}
	}
}
