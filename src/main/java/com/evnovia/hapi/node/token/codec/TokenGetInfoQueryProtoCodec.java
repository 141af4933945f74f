/*
 * Reads and writes a TokenGetInfoQuery in the protobuf wire format, from a sequential input and to
 * either a stream or a byte array. Parsing loops over tags until the input runs out. Field 1 is
 * decoded as a QueryHeader and field 2 as a TokenID, each read inside a limit narrowed to its
 * declared length. Every other tag goes to defaultCase, which rejects, keeps or skips it. Kept
 * unknown fields are sorted and stored on the record, and both write methods emit them after the
 * known fields. The static sizing hint is shared by every parse through this class.
 */
package com.evnovia.hapi.node.token.codec;

import com.evnovia.hapi.node.base.QueryHeader;
import com.evnovia.hapi.node.base.TokenID;
import com.evnovia.hapi.node.token.TokenGetInfoQuery;
import com.evnovia.hapi.node.token.schema.TokenGetInfoQuerySchema;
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
 * Defines the codec for parsing and writing the {@link TokenGetInfoQuery} object. The codec is responsible
 * for parsing and writing according to the Protocol Buffers v3 specification.
 */
public final class TokenGetInfoQueryProtoCodec extends Codec<com.evnovia.hapi.node.token.TokenGetInfoQuery> {
	 /**
	 * A reference to the initial size of the list of unknown fields to use for the {@link ArrayList} instance.
	 * Defaults to 1, but will be set to the highest number of unknown fields encountered while parsing.
	 */
	  private static int $initialSizeOfUnknownFieldsArray = 1;
	
    /** {@inheritDoc} */
    @Override
    @NonNull
    protected final  com.evnovia.hapi.node.token.TokenGetInfoQuery parseImpl(
            @NonNull final ReadableSequentialData input,
            final boolean strictMode,
            final boolean parseUnknownFields,
            final int maxDepth,
            final int maxSize) throws ParseException {
        // Nested messages are parsed with maxDepth minus one, so a negative value marks nesting
        // beyond the allowed depth.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
	      try {
	             com.evnovia.hapi.node.base.QueryHeader temp_header = null;
	              com.evnovia.hapi.node.base.TokenID temp_token = null;
	    	    List<UnknownField> $unknownFields = null;
	            while (input.hasRemaining()) {
	                final int tag;
	                try {
	                    // An end of stream while reading a tag is the normal end of the message,
	                    // so the loop breaks.
	                    tag = input.readVarInt(false);
	                } catch (final EOFException eof) {
	                    // detection that the stream has reached the end.
	                    break;
	                }
	                // The low three bits of a tag are the wire type and the rest is the field
	                // number; tag 10 gives field 1.
	                int field = tag >>> 3;
	                final FieldDefinition f = TokenGetInfoQuerySchema.getField(field);
	                // Matching the whole tag means fields 1 and 2 are accepted only with wire type
	                // 2 (tags 10 and 18); other wire types fall to defaultCase.
	                switch(tag) {
                    case 10 -> { // header: field 1, length-delimited
                        // In strict mode a repeated header fails; otherwise the later one replaces
                        // the earlier.
                        if (strictMode && temp_header != null) {
                            throw new ParseException("A non-repeated header encountered more than once");
                        }
                        final int messageLength = input.readVarInt(false);
                        com.evnovia.hapi.node.base.QueryHeader value;
                        // A zero-length message becomes the default instance without calling the
                        // nested parser.
                        if (messageLength == 0) {
                            value = com.evnovia.hapi.node.base.QueryHeader.DEFAULT;
                        } else {
                            // A declared length above maxSize is rejected before any of its bytes
                            // are read.
                            if (messageLength > maxSize) {
                                throw new ParseException("header size " + messageLength + " is greater than max "
                                        + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // The message must fit within the current limit; e.g. startPos 40
                                // with length 30 under limit 60 fails here.
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                // The temporary limit keeps the nested parser inside this message;
                                // startPos 5 and length 12 give limit 17.
                                input.limit(startPos + messageLength);
                                value = com.evnovia.hapi.node.base.QueryHeader.PROTOBUF.parse(input, strictMode,
                                        parseUnknownFields, maxDepth - 1, maxSize);
                                // The nested parse must end exactly at the message boundary, or
                                // the next tag would be misread.
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // The outer limit is restored even when the nested parse throws.
                                input.limit(limitBefore);
                            }
                        }
                        temp_header = value;
		            }
                    case 18 -> { // token: field 2, length-delimited
                        // A second token is an error in strict mode; otherwise it replaces the
                        // first.
                        if (strictMode && temp_token != null) {
                            throw new ParseException("A non-repeated token encountered more than once");
                        }
                        final int messageLength = input.readVarInt(false);
                        com.evnovia.hapi.node.base.TokenID value;
                        // A zero-length token message becomes the default TokenID.
                        if (messageLength == 0) {
                            value = com.evnovia.hapi.node.base.TokenID.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("token size " + messageLength + " is greater than max "
                                        + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // Same bounds check as for the header: the declared length may not
                                // run past the current limit.
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = com.evnovia.hapi.node.base.TokenID.PROTOBUF.parse(input, strictMode,
                                        parseUnknownFields, maxDepth - 1, maxSize);
                                // The token parse must consume exactly the declared length.
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // The caller's limit is restored whether or not the token parse
                                // succeeded.
                                input.limit(limitBefore);
                            }
                        }
                        temp_token = value;
		            }
	                // Any other tag goes to defaultCase; it may create the unknown field list, so
	                // its return value is kept.
	                default -> $unknownFields = defaultCase(tag, field, f, strictMode, parseUnknownFields,
	                        $unknownFields, input, maxSize);
	            }
	
	            }

	    	    // The list is null when nothing was kept, so sorting and the sizing update are
	    	    // skipped.
	    	    if ($unknownFields != null) {
	    		    $unknownFields.sort(null);  // Sort the unknown fields list to match the canonical form.
	    		    // Update our max list size
	    		    $initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray,
	    		            $unknownFields.size());
	    	    } 

	            // $unknownFields is passed as null when no unknown field was kept.
	            return new com.evnovia.hapi.node.token.TokenGetInfoQuery(temp_header, temp_token, $unknownFields);
       } catch (Exception anyException) {
		          // A ParseException keeps its own message; buffer exceptions, IOExceptions and
		          // the like are wrapped.
		          if (anyException instanceof ParseException parseException) {
		              throw parseException;// re-throw
		          }
		          throw new ParseException(anyException);// wrap in ParseException
       } // end try
    }
	
	private List<UnknownField> defaultCase(int tag,
	                       int field,
	                       FieldDefinition f,
	                       boolean strictMode,
	                       boolean parseUnknownFields,
	                       List<UnknownField> $unknownFields,
	                       ReadableSequentialData input,
	                       int maxSize) throws ParseException, IOException {
	
	    // The wire type is the low three bits of the tag, so 6 and 7 are possible and rejected
	    // below.
	    final int wireType = tag & 7;
	    // Field number 0 is never valid, so any tag from 0 to 7 is bad input.
	    if (field == 0) {
	        throw new IOException("Bad protobuf encoding. We read a field value of "+field);
	    }
	    if (wireType > 5) {
	        throw new IOException("Cannot understand wire_type of "+wireType);
	    }
	    // A null definition means the field number is not part of the schema.
	    if (f == null) {
	
	        // Since this is an unknown field, we either toss it on the floor or store it in the unknown fields list
	        if (strictMode) {
	            // Strict mode fails on the first unknown field number.
	            throw new UnknownFieldException(field);
	        } else if (parseUnknownFields) {
	            if ($unknownFields == null) {
	                $unknownFields = new ArrayList<>($initialSizeOfUnknownFieldsArray);
	            }
	            // The raw value, read by wire type and bounded by maxSize, is kept with its number
	            // and wire type so it can be written back later.
	            $unknownFields.add(new UnknownField(
	                    field,
	                    ProtoConstants.get(wireType),
	                    ProtoParserTools.extractField(
	                            input,
	                            ProtoConstants.get(wireType),
	                            maxSize)));
	        } else {
	            // When unknown fields are not kept, the value is read past so the next tag starts
	            // at the right byte.
	            ProtoParserTools.skipField(
	                    input,
	                    ProtoConstants.get(wireType),
	                    maxSize);
	        }
	
	        // The list is returned because it may have been created in this call.
	        return $unknownFields;
	    } else {
	        // A known field number with an unexpected wire type fails; e.g. tag 16 is field 2 with
	        // wire type 0.
	        throw new IOException("Bad tag ["+tag+"], field ["+field+"] wireType ["+wireType+"]");
	    }
	    } // end defaultCase
	
    /** {@inheritDoc} */
    @Override
    protected final void writeImpl(
            @NonNull final com.evnovia.hapi.node.token.TokenGetInfoQuery data,
            @NonNull final WritableSequentialData out) throws IOException {
  
        // Fields are written in field number order, header then token.
        ProtoWriterTools.writeMessage(out, TokenGetInfoQuerySchema.HEADER, data.header(), com.evnovia.hapi.node.base.QueryHeader.PROTOBUF);
        ProtoWriterTools.writeMessage(out, TokenGetInfoQuerySchema.TOKEN, data.token(), com.evnovia.hapi.node.base.TokenID.PROTOBUF);
	    // Unknown fields come after the known ones, in the order stored on the record.
	    if (!data.getUnknownFields().isEmpty()) {
		    data.getUnknownFields().forEach(uf -> {
		    // The tag is rebuilt from the field number and the wire type's ordinal; field 5 with
		    // wire type 0 gives 40.
		    int tag = uf.field() << 3 | uf.wireType().ordinal();
		    out.writeVarInt(tag, false);
		    uf.bytes().writeTo(out);
		    });
	    }
    }

    /** {@inheritDoc} */
    @Override
    protected final int writeImpl(
            @NonNull final com.evnovia.hapi.node.token.TokenGetInfoQuery data,
            @NonNull final byte[] output,
            final int startOffset) {
        // offset moves forward by the byte count each writer returns.
        int offset = startOffset;
    
        offset += ProtoArrayWriterTools.writeMessage(output, offset, TokenGetInfoQuerySchema.HEADER, data.header(), com.evnovia.hapi.node.base.QueryHeader.PROTOBUF);
        offset += ProtoArrayWriterTools.writeMessage(output, offset, TokenGetInfoQuerySchema.TOKEN, data.token(), com.evnovia.hapi.node.base.TokenID.PROTOBUF);
	    for (final UnknownField uf: data.getUnknownFields()) {
		    int tag = uf.field() << 3 | uf.wireType().ordinal();
		    // Same tag rebuild as the stream writer, so both outputs carry the same bytes.
		    offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
		    offset += uf.bytes().writeTo(output, offset);
	    }
	    // Returns bytes written rather than the end offset; starting at 0 and ending at 14 returns
	    // 14.
	    return (offset - startOffset);
    }

    /** {@inheritDoc} */
    @Override
    public int measureRecord(final com.evnovia.hapi.node.token.TokenGetInfoQuery data) {
        // The size is taken from the record's own protobufSize.
        return  data.protobufSize();
    }

    /** {@inheritDoc} */
    @Override
    public com.evnovia.hapi.node.token.TokenGetInfoQuery getDefaultInstance() { return TokenGetInfoQuery.DEFAULT; }
 }
