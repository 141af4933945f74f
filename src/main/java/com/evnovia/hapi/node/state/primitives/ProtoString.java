package com.evnovia.hapi.node.state.primitives;

import com.evnovia.hapi.node.state.primitives.codec.ProtoStringJsonCodec;
import com.evnovia.hapi.node.state.primitives.codec.ProtoStringProtoCodec;
import com.evnovia.hapi.node.state.primitives.schema.ProtoStringSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Collections;
import java.util.List;

/**
 * A protobuf message wrapping a 'java.lang.String' value. Useful where a
 * field that is not set has to be told apart from one that is set to the
 * default string '""', which proto3 scalar fields cannot do on their own.
 */
public final class ProtoString {
	public static final Codec<ProtoString> PROTOBUF = new ProtoStringProtoCodec();
	public static final JsonCodec<ProtoString> JSON = new ProtoStringJsonCodec();

	/**
	 * Holds the empty string, because the builder starts from "".
	 */
	public static final ProtoString DEFAULT = newBuilder().build();

	/**
	 * A java.lang.String (utf-8 formatted encoding) wrapped in this wrapper
	 */
	@NonNull
	private final String value;

	/**
	 * -1 means not yet computed. A real hash of -1 is recomputed on every call, which is slower
	 * but still correct.
	 */
	private int $hashCode = -1;
	private int $protobufEncodedSize = -1;
	/**
	 * Unknown fields kept from parsing, or null if there are none.
	 */
	@Nullable
	private final List<UnknownField> $unknownFields;

	public ProtoString(String value) {
		this(value, null);
	}

	/**
	 * Constructor with all arguments and the unknown fields kept from parsing.
	 */
	public ProtoString(String value,
			@Nullable final List<UnknownField> $unknownFields) {
		// Null becomes "", so value is never null and the null branches in equals and hashCode
		// never run.
		this.value = value != null ? value : "";
		this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
	}

	/**
	 * A java.lang.String (utf-8 formatted encoding) wrapped in this wrapper
	 */
	public String value() { return value; }

	/**
	 * Gets the unknown fields from parsing this object.
	 *
	 * @return The unknown fields. Never null.
	 */
	@NonNull
	public List<UnknownField> getUnknownFields() {
		return $unknownFields == null ? Collections.emptyList() : $unknownFields;
	}

	/**
	 * The number of bytes it will take to encode this object as protobuf,
	 * computed once and cached.
	 */
	public int protobufSize() {
		if($protobufEncodedSize == -1) {
			int _size = 0;
			// With the final flag set, "" counts as 0 bytes. "abc" takes 1 tag byte, 1 length byte
			// and 3 data bytes, 5 in all.
			_size += ProtoWriterTools.sizeOfString(ProtoStringSchema.VALUE, value, true);
			if ($unknownFields != null) {
				for (int i = 0; i < $unknownFields.size(); i++) {
					final UnknownField uf = $unknownFields.get(i);
					_size += ProtoWriterTools.sizeOfVarInt32(uf.field() << 3 | uf.wireType().ordinal());
					_size += Math.toIntExact(uf.bytes().length());
				}
			}
			$protobufEncodedSize = _size;
		}
		return $protobufEncodedSize;
	}

	@Override
	public int hashCode() {
		if($hashCode == -1) {
			int result = 1;
			// The default value is left out, so "" hashes from the seed 1 alone.
			if (value != null && !value.equals(DEFAULT.value)) result=31*result + value.hashCode();
			long hashCode = (long)result;
			// Shift-add and shift-xor rounds spread the bits before the long is cut back to an
			// int.
			hashCode += hashCode << 30;
			hashCode ^= hashCode >>> 27;
			hashCode += hashCode << 16;
			hashCode ^= hashCode >>> 20;
			hashCode += hashCode << 5;
			hashCode ^= hashCode >>> 18;
			hashCode += hashCode << 10;
			hashCode ^= hashCode >>> 24;
			hashCode += hashCode << 30;
			$hashCode = (int)hashCode;
		}
		return $hashCode;
	}

	@Override
	public boolean equals(Object that) {
		// Only an exact class match can be equal.
		if(that != null && this.getClass() == that.getClass()) {
			ProtoString thatObj = (ProtoString)that;
			if(value == null && thatObj.value != null){
				return false;
			} else if(value != null && !value.equals(thatObj.value)) {
				return false;
			}
			return true;
		}
		return false;
	}

	@Override
	public String toString() {
		return "ProtoString["+"value="+value+']';
	}

	public Builder copyBuilder(){
		return new Builder(value);
	}

	public static Builder newBuilder(){
		return new Builder();
	}

	public static final class Builder{
		@NonNull
		private String value = "";

		public Builder(){}
		public Builder(String value) { this.value = value != null ? value : ""; }

		public ProtoString build(){
			return new ProtoString(value);
		}

		public Builder value(@NonNull String value){
			this.value = value != null ? value : "";
			return this;
		}
	}
}
