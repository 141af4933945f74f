/*
 * Holds a single choice of contract init code: the raw bytes of init code that failed, an
 * executed-init-code message, or neither when the choice is unset. Instances are immutable apart
 * from two lazily filled caches, the hash and the protobuf size, each computed on first use and
 * reused after. Builder gathers the choice and hands it to the two-argument constructor. The
 * static codecs serialize instances, and CodeOneOfType tags which branch is held.
 */
package com.evnovia.hapi.block.stream.trace;

import com.evnovia.hapi.block.stream.trace.codec.ContractInitcodeJsonCodec;
import com.evnovia.hapi.block.stream.trace.codec.ContractInitcodeProtoCodec;
import com.evnovia.hapi.block.stream.trace.schema.ContractInitcodeSchema;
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

public final class ContractInitcode {
	public static final Codec<ContractInitcode> PROTOBUF = new ContractInitcodeProtoCodec();
	public static final JsonCodec<ContractInitcode> JSON = new ContractInitcodeJsonCodec();
	/**
	 * Built from a fresh Builder, so its code is the unset marker from the proto codec; hashCode
	 * compares against this value to leave an unset choice out of the hash.
	 */
	public static final ContractInitcode DEFAULT = newBuilder().build();
	
	private final OneOf<CodeOneOfType> code;
	/**
	 * -1 means not yet computed for both caches; a hash that mixes to exactly -1 is simply
	 * recomputed on each call, with the same result.
	 */
	private int $hashCode = -1;
	private int $protobufEncodedSize = -1;
	/**
	 * Null when no unknown fields were given; readers should go through getUnknownFields, which
	 * turns null into an empty list.
	 */
	private final List<UnknownField> $unknownFields;
	
	/**
	 * Only a null choice is rejected; an unset choice is accepted, which is how DEFAULT gets
	 * built.
	 */
	public ContractInitcode(OneOf<CodeOneOfType> code) {
		this.$unknownFields = null;
		if (code == null) {
			throw new NullPointerException("Parameter 'code' must be supplied and can not be null");
		}
	
		this.code = code;
	}
	
	public ContractInitcode(OneOf<CodeOneOfType> code, List<UnknownField> $unknownFields) {
		// Wrapped in a read-only view rather than copied, so the list can't be changed through
		// this object but still reflects changes made through the caller's reference.
		this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
		if (code == null) {
			throw new NullPointerException("Parameter 'code' must be supplied and can not be null");
		}
	
		this.code = code;
	}
	
	public OneOf<CodeOneOfType> code() {
		return this.code;
	}
	
	@NonNull
	public List<UnknownField> getUnknownFields() {
		return this.$unknownFields == null ? Collections.EMPTY_LIST : this.$unknownFields;
	}
	
	/**
	 * Sums the encoded length of whichever branch is held plus every unknown field, then caches
	 * it; since kind() has one value, at most one branch adds to the size, and an unset choice
	 * adds nothing.
	 */
	public int protobufSize() {
		if (this.$protobufEncodedSize == -1) {
			int _size = 0;
			if ((this.code.kind() == CodeOneOfType.FAILED_INITCODE)) {
				_size += ProtoWriterTools.sizeOfBytes(ContractInitcodeSchema.FAILED_INITCODE, (RandomAccessData)this.code.as(), true);
			}
			
			if ((this.code.kind() == CodeOneOfType.EXECUTED_INITCODE)) {
				_size += ProtoWriterTools.sizeOfMessage(ContractInitcodeSchema.EXECUTED_INITCODE, (ExecutedInitcode)this.code.as(), ExecutedInitcode.PROTOBUF);
			}
			
			if (this.$unknownFields != null) {
				int i = 0;
			
				for (int sz = this.$unknownFields.size(); i < sz; ++i) {
					UnknownField uf = this.$unknownFields.get(i);
					// Each unknown field costs its tag as a varint, the field number shifted left
					// three bits with the wire-type ordinal in the low bits, plus its stored
					// bytes; for field 5 with ordinal 2 the tag is 42, one varint byte.
					_size += ProtoWriterTools.sizeOfVarInt32(uf.field() << 3 | uf.wireType().ordinal());
					// toIntExact throws ArithmeticException instead of wrapping if a length ever
					// exceeds the int range.
					_size += Math.toIntExact(uf.bytes().length());
				}
			}
			
			this.$protobufEncodedSize = _size;
		}
	
		return this.$protobufEncodedSize;
	}
	
	/**
	 * Folds the fields into a 31-based hash, then scrambles the bits with shift-add and shift-xor
	 * steps in long arithmetic and keeps the low 32 bits.
	 */
	public int hashCode() {
		if (this.$hashCode == -1) {
			int result = 1;
			// The choice counts only when it differs from DEFAULT's unset one, so an unset
			// instance with no unknown fields hashes from the starting value 1 alone.
			if (this.code != null && !this.code.equals(DEFAULT.code)) {
				result = 31 * result + this.code.hashCode();
			}
		
			if (this.$unknownFields != null) {
				int i = 0;
			
				for (int sz = this.$unknownFields.size(); i < sz; ++i) {
					result = 31 * result + this.$unknownFields.get(i).hashCode();
				}
			}
		
			long hashCode = (long)result;
			hashCode += hashCode << 30;
			hashCode ^= hashCode >>> 27;
			hashCode += hashCode << 16;
			hashCode ^= hashCode >>> 20;
			hashCode += hashCode << 5;
			hashCode ^= hashCode >>> 18;
			hashCode += hashCode << 10;
			hashCode ^= hashCode >>> 24;
			hashCode += hashCode << 30;
			this.$hashCode = (int)hashCode;
		}
	
		return this.$hashCode;
	}
	
	/**
	 * Requires the exact same class, so subclasses or other types never compare equal.
	 */
	public boolean equals(Object that) {
		if (that != null && this.getClass() == that.getClass()) {
			ContractInitcode thatObj = (ContractInitcode)that;
			// When both hashes are already cached and differ, the objects can't be equal, so the
			// field checks are skipped.
			if (this.$hashCode != -1 && thatObj.$hashCode != -1 && this.$hashCode != thatObj.$hashCode) {
				return false;
			} else if (this.code == null && thatObj.code != null) {
				return false;
			} else if (this.code != null && !this.code.equals(thatObj.code)) {
				return false;
			} else if (this.$unknownFields != null && !this.$unknownFields.isEmpty()) {
				if (thatObj.$unknownFields != null && this.$unknownFields.size() == thatObj.$unknownFields.size()) {
					if (!this.$unknownFields.equals(thatObj.$unknownFields)) {
						return false;
					}
				} else {
					return false;
				}
			} else if (thatObj.$unknownFields != null && !thatObj.$unknownFields.isEmpty()) {
				return false;
			}
		
			return true;
		} else {
			return false;
		}
	}
	
	public String toString() {
		String $ufstr = null;
		// Unknown fields are printed only when present, comma-separated, after the code.
		if (this.$unknownFields != null && !this.$unknownFields.isEmpty()) {
			StringBuilder sb = new StringBuilder();
			int i = 0;
		
			for (int sz = this.$unknownFields.size(); i < sz; ++i) {
				if (i > 0) {
					sb.append(", ");
				}
			
				this.$unknownFields.get(i).printToString(sb);
			}
		
			$ufstr = sb.toString();
		}
	
		return "ContractInitcode[code=" + this.code + ($ufstr == null ? "" : ", " + $ufstr) + "]";
	}
	
	@Nullable
	public Bytes failedInitcode() {
		// Returns null for an unset choice or the other branch; the value is cast to Bytes only
		// when the kind says it is failed init code.
		return this.code.kind() == CodeOneOfType.FAILED_INITCODE ? (Bytes)this.code.value() : null;
	}
	
	public boolean hasFailedInitcode() {
		return this.code.kind() == CodeOneOfType.FAILED_INITCODE;
	}
	
	/**
	 * Falls back to defaultValue only when the other branch or no branch is held.
	 */
	public Bytes failedInitcodeOrElse(@NonNull Bytes defaultValue) {
		return this.hasFailedInitcode() ? this.failedInitcode() : defaultValue;
	}
	
	@NonNull
	public Bytes failedInitcodeOrThrow() {
		// Throws NullPointerException with this message whenever failedInitcode returns null,
		// including when the other branch is held.
		return Objects.requireNonNull(this.failedInitcode(), "Field failedInitcode is null");
	}
	
	@Nullable
	public ExecutedInitcode executedInitcode() {
		return this.code.kind() == CodeOneOfType.EXECUTED_INITCODE ? (ExecutedInitcode)this.code.value() : null;
	}
	
	public boolean hasExecutedInitcode() {
		return this.code.kind() == CodeOneOfType.EXECUTED_INITCODE;
	}
	
	public ExecutedInitcode executedInitcodeOrElse(@NonNull ExecutedInitcode defaultValue) {
		return this.hasExecutedInitcode() ? this.executedInitcode() : defaultValue;
	}
	
	@NonNull
	public ExecutedInitcode executedInitcodeOrThrow() {
		// Same rule as failedInitcodeOrThrow, applied to the executed branch.
		return Objects.requireNonNull(this.executedInitcode(), "Field executedInitcode is null");
	}
	
	public ContractInitcode.Builder copyBuilder() {
		// Starts the builder from this instance's choice and unknown fields, so anything not
		// replaced carries over to the next build.
		return new ContractInitcode.Builder(this.code, this.$unknownFields);
	}
	
	public static ContractInitcode.Builder newBuilder() {
		return new ContractInitcode.Builder();
	}
	
	public static final class Builder {
		private OneOf<CodeOneOfType> code;
		private final List<UnknownField> $unknownFields;
		
		public Builder() {
			// Starts unset so build() works without any setter call; each setter then replaces the
			// whole choice.
			this.code = ContractInitcodeProtoCodec.CODE_UNSET;
			this.$unknownFields = null;
		}
		
		/**
		 * Passing null here makes build() throw, since the instance constructor rejects a null
		 * choice.
		 */
		public Builder(OneOf<CodeOneOfType> code) {
			this.code = ContractInitcodeProtoCodec.CODE_UNSET;
			this.$unknownFields = null;
			this.code = code;
		}
		
		public Builder(OneOf<CodeOneOfType> code, List<UnknownField> $unknownFields) {
			this.code = ContractInitcodeProtoCodec.CODE_UNSET;
			this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
			this.code = code;
		}
		
		public ContractInitcode build() {
			return new ContractInitcode(this.code, this.$unknownFields);
		}
		
		public ContractInitcode.Builder failedInitcode(@NonNull Bytes failedInitcode) {
			this.code = new OneOf(CodeOneOfType.FAILED_INITCODE, failedInitcode);
			return this;
		}
		
		/**
		 * A null argument is still recorded as the executed branch, so hasExecutedInitcode turns
		 * true while executedInitcode returns null.
		 */
		public ContractInitcode.Builder executedInitcode(@Nullable ExecutedInitcode executedInitcode) {
			this.code = new OneOf(CodeOneOfType.EXECUTED_INITCODE, executedInitcode);
			return this;
		}
		
		public ContractInitcode.Builder executedInitcode(ExecutedInitcode.Builder builder) {
			// Builds the nested message right away; later changes to that builder don't reach this
			// one.
			this.code = new OneOf(CodeOneOfType.EXECUTED_INITCODE, builder.build());
			return this;
		}
	}
	
	/**
	 * Tags the held branch; protoOrdinal holds the branch's number and protoName its lower-case
	 * name, with UNSET using -1.
	 */
	public static enum CodeOneOfType implements EnumWithProtoMetadata {
		UNSET(-1, "UNSET"),
		FAILED_INITCODE(2, "failed_initcode"),
		EXECUTED_INITCODE(3, "executed_initcode");
		
		private final int protoOrdinal;
		private final String protoName;
		
		private CodeOneOfType(int protoOrdinal, String protoName) {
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
		 * Maps only 2 and 3; -1 and any other number throw, so UNSET can't be produced from a
		 * number.
		 */
		public static ContractInitcode.CodeOneOfType fromProtobufOrdinal(int ordinal) {
			ContractInitcode.CodeOneOfType type;
			switch (ordinal) {
				case 2:
					type = FAILED_INITCODE;
					break;
				case 3:
					type = EXECUTED_INITCODE;
					break;
				default:
					throw new IllegalArgumentException("Unknown protobuf ordinal " + ordinal);
			}
		
			return type;
		}
		
		public static ContractInitcode.CodeOneOfType fromString(String name) {
			ContractInitcode.CodeOneOfType type;
			// Accepts either the lower-case proto name or the constant's name; UNSET and any other
			// text throw IllegalArgumentException, and a null name throws NullPointerException
			// from the string switch.
			switch (name) {
				case "failed_initcode":
				case "FAILED_INITCODE":
					type = FAILED_INITCODE;
					break;
				case "executed_initcode":
				case "EXECUTED_INITCODE":
					type = EXECUTED_INITCODE;
					break;
				default:
					throw new IllegalArgumentException("Unknown token kyc status " + name);
			}
		
			return type;
		}
	}
}
