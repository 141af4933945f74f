/*
 * Converts ProtoBoolean to and from protobuf bytes, field 1 being a bool varint. parse reads tags
 * until the input ends, keeping the last field 1 value and rejecting or skipping other fields
 * according to strictMode. measure and fastEquals both run parse, so each of them consumes the
 * message.
 */
package com.evnovia.hapi.node.state.primitives.codec;

import com.evnovia.hapi.node.state.primitives.ProtoBoolean;
import com.evnovia.hapi.node.state.primitives.schema.ProtoBooleanSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.ProtoConstants;
import com.evnovia.pbj.runtime.ProtoParserTools;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.io.ReadableSequentialData;
import com.evnovia.pbj.runtime.io.WritableSequentialData;
import com.evnovia.pbj.runtime.io.stream.EOFException;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.io.IOException;

/**
 * Protobuf Codec for {@link ProtoBoolean}.
 */
public final class ProtoBooleanProtoCodec implements Codec<ProtoBoolean> {
	@Override
	@NonNull
	public ProtoBoolean parse(@NonNull final ReadableSequentialData input, final boolean strictMode, final int maxDepth) throws ParseException {
		if (maxDepth < 0) {
			throw new ParseException("Reached maximum allowed depth of nested messages");
		}
		try {
			boolean temp_value = false;
			while (input.hasRemaining()) {
				int tag;
				try {
					// If the stream ends inside a tag, the loop stops and the value read so far is
					// returned.
					tag = input.readVarInt(false);
				} catch (EOFException audit) {
					break;
				}
				final int field = tag >>> 3;
				final FieldDefinition fieldDef = ProtoBooleanSchema.getField(field);
				// Tag 8 is field 1 with wire type 0 (8 >>> 3 = 1, 8 & 7 = 0), and a repeated field
				// 1 overwrites the earlier value.
				switch (tag) {
					// field 1, varint
					case 8 -> temp_value = ProtoParserTools.readBool(input);
					default -> {
						int wireType = tag & 7;
						// Tags 0 to 7 decode to field 0, which protobuf never uses.
						if (field == 0) {
							throw new IOException("Bad protobuf encoding. We read a field value of " + field);
						}
						if (wireType > 5) {
							throw new IOException("Cannot understand wire_type of " + wireType);
						}
						// A field the schema lacks fails in strict mode and is skipped otherwise.
						// A known field whose tag did not match the case above carries an
						// unexpected wire type and fails.
						if (fieldDef == null) {
							if (strictMode) {
								throw new UnknownFieldException(field);
							} else {
								ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2097152L);
							}
						} else {
							throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
						}
					}
				}
			}
			return new ProtoBoolean(temp_value);
		} catch(Exception anyException) {
			// Callers only ever see ParseException, because other failures are wrapped.
			if (anyException instanceof ParseException parseException) throw parseException; else throw new ParseException(anyException);
		}
	}

	@Override
	public void write(@NonNull final ProtoBoolean data, @NonNull final WritableSequentialData out) throws IOException {
		ProtoWriterTools.writeBoolean(out, ProtoBooleanSchema.VALUE, data.value(), true);
	}

	/**
	 * The byte count is how far the read position advances over one parse.
	 */
	public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
		long start = input.position();
		parse(input);
		long end = input.position();
		return (int)(end-start);
	}

	@Override
	public int measureRecord(final ProtoBoolean data) {
		return data.protobufSize();
	}

	@Override
	public boolean fastEquals(@NonNull final ProtoBoolean item, @NonNull final ReadableSequentialData input)
				throws ParseException {
		return item.equals(parse(input));
	}

	@Override
	public ProtoBoolean getDefaultInstance() {
		return ProtoBoolean.DEFAULT;
	}
}
