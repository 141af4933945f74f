/*
 * Converts HintsScheme records to and from protobuf binary. parseImpl walks the input tag by tag.
 * It fills one optional preprocessed-keys sub-message and a growing list of node-party entries,
 * hands nested decoding to the PreprocessedKeys and NodePartyId codecs, and sends every other tag
 * through defaultCase. Both writeImpl overloads emit the known fields in field-number order, to a
 * stream or a byte array, then any retained unknown fields re-tagged from their field number and
 * wire type. A static size hint, raised after parses that keep unknown fields, sizes the next
 * unknown-field list.
 */
package com.evnovia.hapi.node.state.hints.codec;

import com.evnovia.hapi.node.state.hints.HintsScheme;
import com.evnovia.hapi.node.state.hints.NodePartyId;
import com.evnovia.hapi.node.state.hints.PreprocessedKeys;
import com.evnovia.hapi.node.state.hints.schema.HintsSchemeSchema;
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
 * Binary encoder for {@link HintsScheme}.
 */
public final class HintsSchemeProtoCodec extends Codec<HintsScheme> {

	/**
	 * Capacity for each new unknown-field list. Because it is static, all instances share it, and
	 * it only grows, to the largest unknown-field count any parse has kept.
	 */
	private static int $initialSizeOfUnknownFieldsArray = 1;

	@Override
	@NonNull
	protected final HintsScheme parseImpl(@NonNull ReadableSequentialData input, boolean strictMode, boolean parseUnknownFields, int maxDepth, int maxSize) throws ParseException {
		// Nested messages are parsed with maxDepth - 1, so nesting deeper than the starting depth
		// fails here before any byte is read.
		if (maxDepth < 0) {
			throw new ParseException("Reached maximum allowed depth of nested messages");
		}

		try {
			int tag;
			int field;
			FieldDefinition f;
			PreprocessedKeys temp_preprocessed_keys = null;
			List<NodePartyId> temp_node_party_ids = Collections.emptyList();
			List<UnknownField> $unknownFields = null;
			while (input.hasRemaining()) {
				try {
					tag = input.readVarInt(false);
				} catch (EOFException e) {
					// We encountered the end of the stream before we expected to.
					// This simply means that we have reached the end of this message.
					break;
				}
				// A tag packs the field number above three wire-type bits; for example, tag 18 is
				// binary 10010, which gives field 2 and wire type 2 (length-delimited).
				field = tag >>> 3;
				f = HintsSchemeSchema.getField(field);
				// The switch matches the whole tag, so a known field number that arrives with an
				// unexpected wire type reaches defaultCase, which rejects it.
				switch (tag) {
					// Tag 10 is field 1 with wire type 2. Outside strict mode a repeated
					// occurrence overwrites the earlier value, so the last one wins.
					case 10 -> { // field 1 of type MESSAGE
						// Only read the last sub-message
						if (strictMode) {
							if ((temp_preprocessed_keys != null)) {
								throw new ParseException("A non-repeated preprocessed_keys encountered more than once");
							}
						}
						{
							int messageLength = input.readVarInt(false);
							PreprocessedKeys value;
							// A zero length carries no bytes, so the default instance is used
							// without calling the nested parser.
							if (messageLength == 0) {
								value = PreprocessedKeys.DEFAULT;
							} else {
								if (messageLength > maxSize) {
									throw new ParseException("preprocessed_keys size " + messageLength + " is greater than max " + maxSize);
								}
								final long limitBeforeSub   = input.limit();
								final long posBeforeSub = input.position();
								try {
									// Rejects a declared length that runs past the current limit,
									// for example 40 bytes claimed with 30 left; the outer catch
									// turns this into a ParseException.
									if ((posBeforeSub + messageLength) > limitBeforeSub) {
										throw new BufferUnderflowException();
									}
									// Narrowing the limit confines the nested parser to exactly
									// this sub-message, because that parser reads until no bytes
									// remain.
									input.limit(posBeforeSub + messageLength);
									value = PreprocessedKeys.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
									// If the nested parse stopped short of the declared length,
									// the position check fails and the whole parse is aborted.
									if ((posBeforeSub + messageLength) != input.position()) {
										throw new BufferOverflowException();
									}
								} finally {
									// reset max back to what it was
									input.limit(limitBeforeSub);
								}
							}
							// By this point the finally block has restored the outer limit, so the
							// loop resumes right after the sub-message.
							temp_preprocessed_keys = value;
						}
					}
					// Tag 18 is field 2 with wire type 2. Each occurrence appends one entry, so
					// this repeated field has no strict duplicate check.
					case 18 -> { // field 2 of type MESSAGE
						{
							int messageLength = input.readVarInt(false);
							NodePartyId value;
							if (messageLength == 0) {
								value = NodePartyId.DEFAULT;
							} else {
								if (messageLength > maxSize) {
									throw new ParseException("node_party_ids size " + messageLength + " is greater than max " + maxSize);
								}
								final long limitBeforeSub   = input.limit();
								final long posBeforeSub = input.position();
								try {
									if ((posBeforeSub + messageLength) > limitBeforeSub) {
										throw new BufferUnderflowException();
									}
									input.limit(posBeforeSub + messageLength);
									value = NodePartyId.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
									if ((posBeforeSub + messageLength) != input.position()) {
										throw new BufferOverflowException();
									}
								} finally {
									// reset max back to what it was
									input.limit(limitBeforeSub);
								}
							}
							// The count is checked before adding, so at most maxSize entries are
							// accepted.
							if (temp_node_party_ids.size() >= maxSize) {
								throw new ParseException("node_party_ids size %d is greater than max maxSize"
										.formatted(temp_node_party_ids.size()));
							}
							// The result is reassigned because the starting value is
							// Collections.emptyList(), which cannot be appended to.
							temp_node_party_ids = ProtoParserTools.addToList(temp_node_party_ids, value);
						}
					}
					default -> $unknownFields = defaultCase(tag, field, f, strictMode, parseUnknownFields, $unknownFields, input, maxSize);
				}
			}
			// A list built during parsing is made read-only before it goes into the record; an
			// untouched empty list is left as it is.
			if (temp_node_party_ids instanceof UnmodifiableArrayList ual) {
				ual.makeReadOnly();
			}
			// sort the unknown fields that might have been encountered during parsing
			if ($unknownFields != null) {
				// Unknown fields are stored in UnknownField's natural order rather than input
				// order, and the count feeds the shared capacity hint.
				Collections.sort($unknownFields);
				$initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
			}
			// preprocessed_keys stays null when field 1 never appeared, which differs from the
			// DEFAULT used for a present zero-length message.
			return new HintsScheme(temp_preprocessed_keys, temp_node_party_ids, $unknownFields);
		} catch (Exception anyException) {
			// Catch all exception group. We need to catch all exceptions and wrap them in a ParseException
			if (anyException instanceof ParseException parseException) {
				// A ParseException is rethrown unchanged. Other exceptions, such as the buffer
				// checks above or an IOException from defaultCase, are wrapped.
				throw parseException;
			}
			throw new ParseException(anyException);
		}
	}

	/**
	 * Default case for the switch statement in parseImpl()
	 */
	private List<UnknownField> defaultCase(int tag, int field, FieldDefinition f, boolean strictMode, boolean parseUnknownFields, List<UnknownField> $unknownFields, ReadableSequentialData input, int maxSize) throws ParseException, IOException {
		int wireType;
		// The low three bits hold the wire type; values above 5 are outside the protobuf range and
		// are rejected below.
		wireType = tag & 7;
		// Field number 0 is not valid protobuf; tags 0 through 7 all produce it.
		if (field == 0) {
			throw new IOException("Bad protobuf encoding. We read a field value of " + field);
		}
		if (wireType > 5) {
			throw new IOException("Cannot understand wire_type of " + wireType);
		}
		// The tag and data are unknown to us. In strict mode we will throw an
		// exception. In non-strict mode we keep parsing, likely dropping the
		// data.
		if (f == null) {
			// f is null only for field numbers the schema does not define. A known number that
			// reaches this method had the wrong wire type and falls through to the exception at
			// the end.
			if (strictMode) {
				throw new UnknownFieldException(field);
			}

			// Keeping the raw field bytes lets writeImpl emit them again. Otherwise the bytes are
			// skipped and the list is returned unchanged, possibly null.
			if (parseUnknownFields) {
				if ($unknownFields == null) {
					$unknownFields = new ArrayList<>($initialSizeOfUnknownFieldsArray);
				}
				// Collect the unknown fields and add to a list to save with the object
				$unknownFields.add(new UnknownField(field, ProtoConstants.get(wireType), ProtoParserTools.extractField(input, ProtoConstants.get(wireType),
						maxSize)));
				return $unknownFields;
			}
			ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
			return $unknownFields;
		}
		throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
	}

	@Override
	protected final void
	writeImpl(@NonNull HintsScheme data, @NonNull final WritableSequentialData out) throws IOException {
		// Known fields are written first in field-number order, then unknown fields; the
		// byte-array overload follows the same order.
		ProtoWriterTools.writeMessage(out, HintsSchemeSchema.PREPROCESSED_KEYS, data.preprocessedKeys(),
				PreprocessedKeys.PROTOBUF);
		ProtoWriterTools.writeMessageList(out, HintsSchemeSchema.NODE_PARTY_IDS, data.nodePartyIds(),
				NodePartyId.PROTOBUF);

		if (!data.getUnknownFields().isEmpty()) {
			data.getUnknownFields().forEach(uf -> {
				// Rebuilds the tag from field and wire type; for example, field 5 with wire type 2
				// gives (5 << 3) | 2 = 42. The stored bytes follow unchanged.
				final int tag = (uf.field() << 3) | uf.wireType().ordinal();
				out.writeVarInt(tag, false);
				uf.bytes().writeTo(out);
			});
		}
	}

	@Override
	protected final int writeImpl(@NonNull HintsScheme data, @NonNull byte[] output, int startOffset) {
		int offset = startOffset;
		offset += ProtoArrayWriterTools.writeMessage(output, offset, HintsSchemeSchema.PREPROCESSED_KEYS,
				data.preprocessedKeys(), PreprocessedKeys.PROTOBUF);
		offset += ProtoArrayWriterTools.writeMessageList(output, offset, HintsSchemeSchema.NODE_PARTY_IDS,
				data.nodePartyIds(), NodePartyId.PROTOBUF);

		// Write out the unknown fields
		for (UnknownField uf : data.getUnknownFields()) {
			final int tag = (uf.field() << 3) | uf.wireType().ordinal();
			offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
			offset += uf.bytes().writeTo(output, offset);
		}
		// Returns the number of bytes written, not the end offset; for example, starting at 10 and
		// ending at 25 returns 15.
		return offset - startOffset;
	}

	@Override
	public int measureRecord(HintsScheme data) {
		// Delegates to the record's own size calculation instead of encoding it.
		return data.protobufSize();
	}

	@Override
	public HintsScheme getDefaultInstance() {
		return HintsScheme.DEFAULT;
	}
}
