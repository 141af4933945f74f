/*
 * Converts a TssEncryptionKeys record to and from protobuf bytes, with the current key as
 * length-delimited field 1 and the next key as length-delimited field 2. parse reads tags until
 * the input runs out and keeps each recognised value in a local variable. It builds the record
 * only after the loop ends. write emits both fields in field-number order. measure and fastEquals
 * both call parse, so each one consumes the input and does a full decode.
 */
package com.evnovia.hapi.node.state.tss.codec;

import com.evnovia.hapi.node.state.tss.TssEncryptionKeys;
import com.evnovia.hapi.node.state.tss.schema.TssEncryptionKeysSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.ProtoConstants;
import com.evnovia.pbj.runtime.ProtoParserTools;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.io.ReadableSequentialData;
import com.evnovia.pbj.runtime.io.WritableSequentialData;
import com.evnovia.pbj.runtime.io.buffer.Bytes;
import com.evnovia.pbj.runtime.io.stream.EOFException;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.io.IOException;

/**
 * The protobuf encoding logic for a {@link TssEncryptionKeys}
 */
public final class TssEncryptionKeysProtoCodec implements Codec<TssEncryptionKeys> {
	@Override
	@NonNull
	public TssEncryptionKeys parse(
			@NonNull ReadableSequentialData input,
			boolean strictMode,
			int maxDepth)
			throws ParseException {
		// This depth check runs once, on entry. No nested message is parsed here, so maxDepth is
		// never passed further down.
		if (maxDepth < 0) {
			throw new ParseException("Reached maximum allowed depth of nested messages");
		}
		try {
			 // A field missing from the input keeps this empty default. A field that appears twice
			 // keeps its last value, because each case overwrites the local.
			 Bytes temp_current_encryption_key = Bytes.EMPTY;
			 Bytes temp_next_encryption_key = Bytes.EMPTY;
			while (input.hasRemaining()) {
				int tag;
				try {
					// An EOFException while reading a tag ends the loop as a normal end of
					// message, not as an error.
					tag = input.readVarInt(false);
				} catch (EOFException e) {
					break;
				}
				final var field = tag >>> 3;
				final FieldDefinition f = TssEncryptionKeysSchema.getField(field);
				// The switch matches the whole tag, so a field is accepted only with its expected
				// wire type. 10 is 1 << 3 | 2 (field 1, wire type 2), and 18 is 2 << 3 | 2.
				switch (tag) {
					case 10 -> { // Field 1 - current_encryption_key
						final var value = ProtoParserTools.readBytes(input, 2097152L);
						temp_current_encryption_key = value;
					}
					case 18 -> { // Field 2 - next_encryption_key
						final var value = ProtoParserTools.readBytes(input, 2097152L);
						temp_next_encryption_key = value;
					}
					default -> {
						final var wireType = tag & 7;
						if (field == 0){
							throw new IOException("Bad protobuf encoding. We read a field value of " + field);
						}
						if (wireType > 5){
							throw new IOException ("Cannot understand wire_type of " + wireType);
						}
						// An unknown field number is skipped by its wire type unless strict mode
						// is on. A known number that reaches this branch has the wrong wire type,
						// for example tag 8 (field 1, wire type 0), and is rejected.
						if (f == null) {
							if (strictMode) {
								throw new UnknownFieldException(field);
							}
							ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2097152L);
						} else {
							throw new IOException("Bad tag ["+tag+"], field ["+field+"] wireType ["+wireType+"]");
						}
					}
				}
			}

			return new TssEncryptionKeys(
			temp_current_encryption_key,
			temp_next_encryption_key);
		} catch (final Exception anyException) {
			// Any other failure, including the IOExceptions above, is wrapped, so callers only
			// ever see ParseException.
			if (anyException instanceof ParseException pe) {
				throw pe;
			}
			throw new ParseException(anyException);
		}
	}

	@Override
	public void write(@NonNull TssEncryptionKeys data, @NonNull WritableSequentialData out)
			throws IOException {
		ProtoWriterTools.writeBytes(out, TssEncryptionKeysSchema.CURRENT_ENCRYPTION_KEY, data.currentEncryptionKey(), true);
		ProtoWriterTools.writeBytes(out, TssEncryptionKeysSchema.NEXT_ENCRYPTION_KEY, data.nextEncryptionKey(), true);
	}

	public int measure(@NonNull ReadableSequentialData input) throws ParseException {
		final var start = input.position();
		parse(input);
		final var end = input.position();
		return (int)(end - start);
	}

	@Override
	public int measureRecord(TssEncryptionKeys data) {
		return data.protobufSize();
	}

	@Override
	public boolean fastEquals(@NonNull TssEncryptionKeys item, @NonNull ReadableSequentialData input)
			throws ParseException {
		return item.equals(parse(input));
	}
	@Override
	public TssEncryptionKeys getDefaultInstance() { return TssEncryptionKeys.DEFAULT; }
}
