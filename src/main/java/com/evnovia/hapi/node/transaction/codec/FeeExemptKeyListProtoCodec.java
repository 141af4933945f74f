/*
 * Decodes and encodes FeeExemptKeyList in protobuf binary form, where the only modeled field is a
 * repeated embedded Key message carried under tag 10 (field 1, wire type 2, length-delimited).
 * parseImpl reads tags in a loop and parses each embedded Key inside a temporarily narrowed read
 * limit. It hands any other tag to defaultCase, which rejects, keeps or skips it. Both writeImpl
 * overloads emit the keys first and then replay the kept unknown fields tag by tag. The static
 * capacity hint is shared across all parses by this class: defaultCase reads it and parseImpl
 * raises it after any parse that kept unknown fields.
 */
package com.evnovia.hapi.node.transaction.codec;

import com.evnovia.hapi.node.base.Key;
import com.evnovia.hapi.node.transaction.FeeExemptKeyList;
import com.evnovia.hapi.node.transaction.schema.FeeExemptKeyListSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.ProtoArrayWriterTools;
import com.evnovia.pbj.runtime.ProtoConstants;
import com.evnovia.pbj.runtime.ProtoParserTools;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.UnmodifiableArrayList;
import com.evnovia.pbj.runtime.io.ReadableSequentialData;
import com.evnovia.pbj.runtime.io.WritableSequentialData;
import com.evnovia.pbj.runtime.io.stream.EOFException;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.io.IOException;
import java.nio.BufferOverflowException;
import java.nio.BufferUnderflowException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Protobuf codec for {@link FeeExemptKeyList}.
 */
@SuppressWarnings("DuplicatedCode")
public final class FeeExemptKeyListProtoCodec extends Codec<FeeExemptKeyList> {
	/** Largest number of unknown fields seen so far, used as the initial capacity of the next list */
	private static int $initialSizeOfUnknownFieldsArray = 1;

	@Override
	@NonNull
	protected final FeeExemptKeyList parseImpl(@NonNull ReadableSequentialData input, boolean strictMode, boolean parseUnknownFields, int maxDepth, int maxSize)
			throws ParseException {
		// Each nested message level is parsed with maxDepth - 1, so a chain of embedded messages
		// deeper than the starting value fails here, at the innermost call.
		if (maxDepth < 0) {
			throw new ParseException("Reached maximum allowed depth of nested messages");
		} else {
			try {
				List<Key> temp_keys = Collections.emptyList();

				List<UnknownField> $unknownFields = null;

				while (input.hasRemaining()) {
					int tag;

					try {
						// Running out of bytes while reading a tag ends the message normally
						// instead of failing the parse.
						tag = input.readVarInt(false);
					} catch (EOFException eof) {
						break;
					}

					// The low three bits of a tag are the wire type and the rest is the field
					// number; tag 10 gives field 1 and wire type 2.
					int field = tag >>> 3;
					FieldDefinition f = FeeExemptKeyListSchema.getField(field);

					switch (tag) {
						case 10: {
							int keysLen = input.readVarInt(false);

							Key value;
							// A zero-length embedded message becomes the default Key and consumes
							// no further input.
							if (keysLen == 0) {
								value = Key.DEFAULT;
							} else {
								if (keysLen > maxSize) {
									throw new ParseException("keys size " + keysLen + " is greater than max " + maxSize);
								}

								long oldLimit = input.limit();
								long oldPos = input.position();

								try {
									// Example: at position 5 with limit 20, a declared length of
									// 20 would end at 25, past the limit, so this fails before
									// anything is read.
									if (oldPos + keysLen > oldLimit) {
										throw new BufferUnderflowException();
									}

									// Narrowing the limit keeps the nested parser from reading
									// into bytes that follow this embedded Key. The check after
									// the parse also requires it to stop exactly at the declared
									// end.
									input.limit(oldPos + keysLen);
									value = Key.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
									if (oldPos + keysLen != input.position()) {
										throw new BufferOverflowException();
									}
								} finally {
									// Restored in finally so the outer loop sees the original
									// limit even when the nested parse throws.
									input.limit(oldLimit);
								}
							}

							// Checked before each addition, so the list can hold at most maxSize
							// keys.
							if (temp_keys.size() >= maxSize) {
								throw new ParseException("keys size %d is greater than max maxSize".formatted(temp_keys.size()));
							}

							temp_keys = ProtoParserTools.addToList(temp_keys, value);
							break;
						}
						default: {
							$unknownFields = defaultCase(tag, field, f, strictMode, parseUnknownFields, $unknownFields, input, maxSize);
						}
					}
				}

				// When no key was read, the list is still the immutable empty list rather than an
				// UnmodifiableArrayList, so there is nothing to lock.
				if (temp_keys instanceof UnmodifiableArrayList ual) {
					ual.makeReadOnly();
				}

				if ($unknownFields != null) {
					Collections.sort($unknownFields);

					// Store the max size we have seen, so we can use it for the initial size of the next array
					$initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
				}

				return new FeeExemptKeyList(temp_keys, $unknownFields);
			} catch (Exception anyException) {
				// A ParseException passes through unchanged. Any other failure, such as the buffer
				// exceptions above or an IOException from defaultCase, is wrapped in one.
				if (anyException instanceof ParseException) {
					throw (ParseException) anyException;
				}

				throw new ParseException(anyException);
			}
		}
	}

	/**
	 * Handles a tag the switch did not match and returns the unknown-field list, which may have
	 * just been created. The caller must store the returned list back, since it starts out null.
	 */
	private List<UnknownField> defaultCase(
			int tag,
			int field,
			FieldDefinition f,
			boolean strictMode,
			boolean parseUnknownFields,
			List<UnknownField> $unknownFields,
			ReadableSequentialData input,
			int maxSize)
			throws ParseException, IOException {
		int wireType = tag & 7;
		// Field number 0 is never valid in protobuf, and wire types 6 and 7 are undefined, so both
		// are rejected before the schema lookup result is used.
		if (field == 0) {
			throw new IOException("Bad protobuf encoding. We read a field value of " + field);
		} else if (wireType > 5) {
			throw new IOException("Cannot understand wire_type of " + wireType);
		} else {
			// A null definition means the schema does not know this field number. In strict mode
			// that is an error; otherwise the field's bytes are either kept as an UnknownField or
			// skipped over.
			if (f == null) {
				if (strictMode) {
					throw new UnknownFieldException(field);
				}

				if (parseUnknownFields) {
					if ($unknownFields == null) {
						$unknownFields = new ArrayList<>($initialSizeOfUnknownFieldsArray);
					}
					$unknownFields.add(new UnknownField(field, ProtoConstants.get(wireType), ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
				} else {
					ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
				}
			} else {
				// The schema knows this field number but the switch did not match its tag, so the
				// field arrived with an unexpected wire type.
				throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
			}

			return $unknownFields;
		}
	}

	@Override
	protected final void writeImpl(@NonNull FeeExemptKeyList data, @NonNull WritableSequentialData out) throws IOException {
		ProtoWriterTools.writeMessageList(out, FeeExemptKeyListSchema.KEYS, data.keys(), Key.PROTOBUF);
		if (!data.getUnknownFields().isEmpty()) {

			data.getUnknownFields().forEach(uf -> {
				// The tag is the field number shifted left three bits ORed with the wire type
				// ordinal; for example, field 5 with ordinal 2 gives 42.
				int tag = (uf.field() << 3) | uf.wireType().ordinal();
				out.writeVarInt(tag, false);

				uf.bytes().writeTo(out);
			});
		}
	}

	@Override
	protected final int writeImpl(@NonNull FeeExemptKeyList data, @NonNull byte[] output, int offset) {
		int fieldSize = 0;

		// Each writer returns the number of bytes it wrote, so fieldSize serves as both the
		// running position past offset and the total returned.
		fieldSize += ProtoArrayWriterTools.writeMessageList(output, offset + fieldSize, FeeExemptKeyListSchema.KEYS, data.keys(), Key.PROTOBUF);
		for (UnknownField uf: data.getUnknownFields()){
			int tag = (uf.field() << 3) | uf.wireType().ordinal();
			fieldSize +=  ProtoArrayWriterTools.writeUnsignedVarInt(output, offset + fieldSize, tag);

			fieldSize += uf.bytes().writeTo(output, offset + fieldSize);
		}
		return fieldSize;
	}

	@Override
	public int measureRecord(FeeExemptKeyList data) {
		// The size comes from the record's own protobufSize rather than from a measurement by this
		// codec.
		return data.protobufSize();
	}

	@Override
	public FeeExemptKeyList getDefaultInstance() {
		return FeeExemptKeyList.DEFAULT;
	}
}
