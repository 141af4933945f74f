/*
 * Converts CryptoGetInfoQuery records to and from protobuf binary. parseImpl reads one tag at a
 * time. It decodes field 1 (header) and field 2 (accountID) as length-delimited nested messages,
 * each read under a narrowed input limit. Every other tag goes to defaultCase, which rejects it,
 * records it or skips it. Both writeImpl overloads emit header, then accountID, then any retained
 * unknown fields: one writes to a stream and the other into a byte array. The static size hint is
 * shared by every parse on this class.
 */
package com.evnovia.hapi.node.token.codec;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.QueryHeader;
import com.evnovia.hapi.node.token.CryptoGetInfoQuery;
import com.evnovia.hapi.node.token.schema.CryptoGetInfoQuerySchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.ProtoArrayWriterTools;
import com.evnovia.pbj.runtime.ProtoConstants;
import com.evnovia.pbj.runtime.ProtoParserTools;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;
import com.evnovia.pbj.runtime.UnknownFieldException;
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
 * Codec for parsing and writing protobuf binary format.
 */
public final class CryptoGetInfoQueryProtoCodec extends Codec<CryptoGetInfoQuery> {

	/**
	 * Size hint for the list of unknown fields. It grows to the largest number
	 * of unknown fields seen in a single parse.
	 */
	private static int initialSizeOfUnknownFieldsArray = 1;
		
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	@NonNull
	protected final CryptoGetInfoQuery parseImpl(
			@NonNull final ReadableSequentialData input, 
			final boolean strictMode,
			final boolean parseUnknownFields,
			final int maxDepth,
			final int maxSize) throws ParseException {
		// Each nested message is parsed with maxDepth - 1, so nesting deeper than the starting
		// budget fails here before any bytes are consumed.
		if (maxDepth < 0) {
			throw new ParseException("Reached maximum allowed depth of nested messages");
		}
		try {
			QueryHeader tmp_header = null;
			AccountID tmp_accountID = null;
			// initialize field value trackers
			List<UnknownField> unknownFields = null;
			// loop through all incoming bytes
			while (input.hasRemaining()) {
				int tag;
				try {
					// Running out of input exactly at a tag boundary is the normal end of a
					// message, not an error.
					tag = input.readVarInt(false);
				} catch (EOFException e) {
					break; // no more to read
				}
				// The low three bits of a tag are the wire type and the rest is the field number;
				// for example 0x12 (18) gives field 2 with wire type 2.
				final int field = tag >>> 3;
				// This is null for field numbers the schema does not define, and it is consulted
				// only in the default branch.
				final FieldDefinition f = CryptoGetInfoQuerySchema.getField(field);
				// process according to fieldNumber
				switch (tag) {
					// 0x0A is field 1 with wire type 2 (length-delimited). A field-1 tag with any
					// other wire type falls to the default branch, where the known definition
					// makes it fail as a bad tag.
					case 0x000A: { // read header field value
						// Outside strict mode a repeated header is accepted and the last
						// occurrence wins.
						if (strictMode && tmp_header != null) {
							throw new ParseException("A non-repeated header encountered more than once");
						}
						// first read the length varint of the message payload
						final int messageLength = input.readVarInt(false);
						QueryHeader value;
						// A zero-length payload is an empty message, so the shared default is used
						// without calling the nested parser.
						if (messageLength == 0) {
							value = QueryHeader.DEFAULT;
						} else {
							// The declared length is checked against maxSize before any limit is
							// changed or bytes are read.
							if (messageLength > maxSize) {
								throw new ParseException("header size " + messageLength + " is greater than max " + maxSize);
							}
							// backup the current limit
							final long limitBefore = input.limit();
							final long startPos = input.position();
							try {
								// For example, with startPos 10, length 20 and limit 25, the end
								// would be 30, which is past the limit. The
								// BufferUnderflowException is turned into a ParseException by the
								// outer catch.
								if ((startPos + messageLength) > limitBefore) {
									throw new BufferUnderflowException();
								}
								// restrict the limit to the end of the nested message
								input.limit(startPos + messageLength);
								value = QueryHeader.PROTOBUF.parse(input, strictMode, parseUnknownFields,maxDepth - 1,
										maxSize);
								// the nested message must be read completely
								if ((startPos + messageLength) != input.position()) {
									// This fires when the nested parser returned before consuming
									// every byte it was given.
									throw new BufferOverflowException();
								}
							} finally {
								// Restored in finally so the caller's original limit is back in
								// place whether or not the nested parse threw.
								input.limit(limitBefore);
							}
						}
						tmp_header = value;
						break;
					}
					
					// 0x12 is field 2 with wire type 2, handled exactly like header above.
					case 0x0012: { // read accountID field value
						if (strictMode && tmp_accountID != null) {
							throw new ParseException("A non-repeated accountID encountered more than once");
						}
						// first read the length varint of the message payload
						final int messageLength = input.readVarInt(false);
						AccountID value;
						if (messageLength == 0) {
							value = AccountID.DEFAULT;
						} else {
							if (messageLength > maxSize) {
								throw new ParseException("accountID size " + messageLength + " is greater than max " + maxSize);
							}
							// backup the current limit
							final long limitBefore = input.limit();
							final long startPos = input.position();
							try {
								if ((startPos + messageLength) > limitBefore) {
									throw new BufferUnderflowException();
								}
								// restrict the limit to the end of the nested message
								input.limit(startPos + messageLength);
								value = AccountID.PROTOBUF.parse(input, strictMode, parseUnknownFields,maxDepth - 1,
										maxSize);
								// the nested message must be read completely
								if ((startPos + messageLength) != input.position()) {
									throw new BufferOverflowException();
								}
							} finally {
								input.limit(limitBefore);
							}
						}
						tmp_accountID = value;
						break;
					}
	
					default:
						// Reassigned because defaultCase may create the list on the first unknown
						// field it keeps.
						unknownFields  = defaultCase(tag, field, f, strictMode, parseUnknownFields, unknownFields, input,
							maxSize);
						break;
				}
			}
			
			// sort if we have unknown fields
			if(unknownFields != null) {
			    // Unknown fields are ordered by UnknownField's natural ordering rather than their
			    // arrival order.
			    Collections.sort(unknownFields);
			    // remember the largest count as the size hint
			    initialSizeOfUnknownFieldsArray = Math.max(initialSizeOfUnknownFieldsArray, unknownFields.size());
			}
			// Fields absent from the input stay null, and unknownFields stays null when none were
			// kept.
			return new CryptoGetInfoQuery(
					tmp_header,
					tmp_accountID,
				unknownFields);
		} catch (Exception anyException) {
			// Any non-ParseException failure, including buffer and I/O exceptions, is wrapped, so
			// callers only ever see ParseException.
			if(anyException instanceof ParseException parseException) {
				throw parseException;
			} else {
				throw new ParseException(anyException);
			}
		}
	}
	
	/**
	 * Handles a tag that matches no known field: rejects it, records it as an
	 * unknown field or skips it.
	 */
	private List<UnknownField> defaultCase(int tag, int field, FieldDefinition f, boolean strictMode,
			boolean parseUnknownFields, List<UnknownField> unknownFields, ReadableSequentialData input, int maxSize)
			throws ParseException, IOException {
		int wireType = tag & 7;
		// Field number 0 is never valid in protobuf, so a tag below 8 is malformed.
		if (field == 0) {
			throw new IOException("Bad protobuf encoding. We read a field value of " + field);
		} else if (wireType > 5) {
			throw new IOException("Cannot understand wire_type of " + wireType);
		} else if (f == null) {
			// Strict mode takes precedence over parseUnknownFields.
			if (strictMode) {
				throw new UnknownFieldException(field);
			} else if (parseUnknownFields) {
				if (unknownFields == null) {
					unknownFields = new ArrayList<>(
							initialSizeOfUnknownFieldsArray);
				}
				// The payload is consumed and stored as raw bytes together with its field and wire
				// type, so writeImpl can re-emit it.
				unknownFields.add(new UnknownField(field,
						ProtoConstants.get(wireType),
						ProtoParserTools.extractField(input,
								ProtoConstants.get(wireType), maxSize)));
			} else {
				// The payload is still consumed so the next read starts at the following tag.
				ProtoParserTools.skipField(input,
						ProtoConstants.get(wireType), maxSize);
			}
		} else {
			// A known field number arrived with a wire type the switch does not accept.
			throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
		}
		return unknownFields;
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	protected final void writeImpl(@NonNull final CryptoGetInfoQuery data, @NonNull final WritableSequentialData out) throws IOException {
		ProtoWriterTools.writeMessage(out, CryptoGetInfoQuerySchema.HEADER, data.header(), QueryHeader.PROTOBUF);
		ProtoWriterTools.writeMessage(out, CryptoGetInfoQuerySchema.ACCOUNT_ID, data.accountID(), AccountID.PROTOBUF);
		if (!data.getUnknownFields().isEmpty()) {
			data.getUnknownFields().forEach(uf -> {
				// The tag is rebuilt from field and wire type, using the wire type's ordinal as
				// its number; for example, field 5 with wire type 0 gives 40.
				final int tag = (uf.field() << 3) | uf.wireType().ordinal();
				out.writeVarInt(tag, false);
				uf.bytes().writeTo(out);
			});
		}
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	@SuppressWarnings("UnnecessaryLocalVariable")
	protected final int writeImpl(@NonNull final CryptoGetInfoQuery data, @NonNull final byte[] output, int offset) {
		// Kept so the method returns the number of bytes written rather than the final offset.
		final int startOffset = offset;
		offset += ProtoArrayWriterTools.writeMessage(output, offset, CryptoGetInfoQuerySchema.HEADER, data.header(), QueryHeader.PROTOBUF);
		offset += ProtoArrayWriterTools.writeMessage(output, offset, CryptoGetInfoQuerySchema.ACCOUNT_ID, data.accountID(), AccountID.PROTOBUF);
		for (UnknownField uf : data.getUnknownFields()) {
			final int tag = (uf.field() << 3) | uf.wireType().ordinal();
			offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
			offset += uf.bytes().writeTo(output, offset);
		}
		return offset - startOffset;
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public int measureRecord(CryptoGetInfoQuery data) {
		return data.protobufSize();
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public CryptoGetInfoQuery getDefaultInstance() { 
		return CryptoGetInfoQuery.DEFAULT; 
	}
}
