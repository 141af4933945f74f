package com.evnovia.hapi.node.file.codec;

import com.evnovia.hapi.node.base.FileID;
import com.evnovia.hapi.node.base.QueryHeader;
import com.evnovia.hapi.node.file.FileGetInfoQuery;
import com.evnovia.hapi.node.file.schema.FileGetInfoQuerySchema;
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
import edu.umd.cs.findbugs.annotations.Nullable;

import java.io.IOException;
import java.nio.BufferOverflowException;
import java.nio.BufferUnderflowException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Protobuf codec for the {@link FileGetInfoQuery} model object.
 */
public final class FileGetInfoQueryProtoCodec extends Codec<FileGetInfoQuery> {

    /**
     * Shared across all parses and only ever grows, to the largest unknown-field count seen so
     * far; used as the starting capacity of each new unknown-field list.
     */
    private static int $initialSizeOfUnknownFieldsArray = 1;

    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    protected final FileGetInfoQuery parseImpl(@NonNull ReadableSequentialData input,
                   final boolean strictMode,
                   final boolean parseUnknownFields,
                   final int maxDepth,
                   final int maxSize) throws ParseException {
        // Each nested message is parsed with maxDepth - 1, so this stops input that nests deeper
        // than the caller allowed.
        if (maxDepth < 0) {throw new ParseException("Reached maximum allowed depth of nested messages");}
        try {
            QueryHeader temp_header = null;
            FileID temp_fileID = null;

            List<UnknownField> $unknownFields = null;
                      int tag = 0;
                      while (input.hasRemaining()) {
                      try {
		        // Tags are plain unsigned varints, not zigzag-encoded.
		        tag = input.readVarInt(false);
	              } catch (EOFException ex) {
	                // We encountered end-of-file. That's OK, we're at the end of the object
		        break;
	              }
		      // The low three bits of the tag hold the wire type, the rest the field number
		      int field = tag >>> 3;
		      // Null when the field number is not in the schema; defaultCase uses this to tell an
		      // unknown field from a known field with the wrong wire type.
		      final var f = FileGetInfoQuerySchema.getField(field);
	              // Matches the whole tag, so both the field number and the wire type must agree:
	              // 10 is field 1 with wire type 2 (1 << 3 | 2), and 18 is field 2 with wire type
	              // 2.
	              switch (tag) {
                          case 10 -> {
                              // Outside strict mode a repeated occurrence is not merged; the later
                              // value replaces the earlier one.
                              if (strictMode && (temp_header != null)) {
		                  throw new ParseException("A non-repeated header encountered more than once");
		              }
		              final int messageLength = input.readVarInt(false);
		              QueryHeader value;
		              // A present but empty sub-message becomes DEFAULT rather than null, so it
		              // stays distinct from an absent field.
		              if (messageLength == 0) {
		                  value = QueryHeader.DEFAULT;
		              } else {
		                  // Checked before any limit change, so an oversized length fails without
		                  // touching the buffer.
		                  if (messageLength > maxSize) {
		                      throw new ParseException("header size " + messageLength + " is greater than max " + maxSize);
		                  }
		                  // Remember the current limit, and set the limit to the end of the header in the stream
			          final long limitBefore = input.limit();
			          final long startPos = input.position();
			          try {
				      // A length that runs past the enclosing limit is rejected here; the outer
				      // catch turns it into a ParseException.
				      if ((startPos + messageLength) > limitBefore) {
		                          throw new BufferUnderflowException();
		                      }
				      // The nested parser reads until no bytes remain, so narrowing the limit
				      // makes it stop exactly at the end of this sub-message.
				      input.limit(startPos + messageLength);
		                      value = QueryHeader.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
				      // Validate that we parsed exactly to the end of the sub-message
		                      if (startPos + messageLength != input.position()) {
		                          throw new BufferOverflowException();
		                      }
			          } finally {
				      // Whatever happened, set the limit back to what it was before
		                      input.limit(limitBefore);
				  }
		              }
		              temp_header = value;
                          }
                          case 18 -> {
                              if (strictMode && (temp_fileID != null)) {
		                  throw new ParseException("A non-repeated fileID encountered more than once");
		              }
		              final int messageLength = input.readVarInt(false);
		              FileID value;
		              if (messageLength == 0) {
		                  value = FileID.DEFAULT;
		              } else {
		                  if (messageLength > maxSize) {
		                      throw new ParseException("fileID size " + messageLength + " is greater than max " + maxSize);
		                  }
		                  // Remember the current limit, and set the limit to the end of the fileID in the stream
			          final long limitBefore = input.limit();
			          final long startPos = input.position();
			          try {
				      if ((startPos + messageLength) > limitBefore) {
		                          throw new BufferUnderflowException();
		                      }
				      input.limit(startPos + messageLength);
		                      value = FileID.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
				      // Validate that we parsed exactly to the end of the sub-message
		                      if (startPos + messageLength != input.position()) {
		                          throw new BufferOverflowException();
		                      }
			          } finally {
				      // Whatever happened, set the limit back to what it was before
		                      input.limit(limitBefore);
				  }
		              }
		              temp_fileID = value;
                          }
                          default -> {
                              // Returns the list because defaultCase may create it on first use.
                              $unknownFields = defaultCase(tag, field, f, strictMode, parseUnknownFields, $unknownFields, input, maxSize);
                          }
	              }
                      }
            // Stays null when no unknown field was kept, which is the case in strict mode or when
            // parseUnknownFields is false.
            if ($unknownFields != null) {
                // Sorted into UnknownField's natural order; writeImpl emits them in list order, so
                // re-encoding follows this order rather than arrival order.
                Collections.sort($unknownFields);
                $initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }

            return new FileGetInfoQuery(temp_header, temp_fileID, $unknownFields);
        } catch (Exception anyException) {
            // Parse errors pass through unchanged. Buffer exceptions from the length checks and
            // IOExceptions from defaultCase are wrapped.
            if (anyException instanceof ParseException parseException) {
                // propagate
                throw parseException;
            } else {
                throw new ParseException(anyException);
            }
        }
    }

    /**
     * Handles every tag that no case matched: bad field number or wire type, unknown field, or
     * known field with an unexpected wire type.
     */
    private List<UnknownField> defaultCase(@NonNull int tag, int field, @Nullable FieldDefinition f, final boolean strictMode,
                           @NonNull final boolean parseUnknownFields, @Nullable List<UnknownField> $unknownFields,
                           @NonNull final ReadableSequentialData input,
                           @NonNull final int maxSize)
                                    throws ParseException, IOException {
        // Low three bits; for example tag 10 gives wire type 2 and field 1.
        final int wireType = tag & 7;
        // Field number 0 is never valid in protobuf.
        if (field == 0){
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        }
        // Protobuf defines wire types 0 to 5 only.
        if (wireType > 5){
            throw new IOException("Cannot understand wire_type of " + wireType);
        }

        if (f == null) {
           // We were unable to parse this odd thing. Check on the strict mode.
           if (strictMode){
               throw new UnknownFieldException(field);
           } else {
               if (parseUnknownFields) {
                   // Read the fields into the unknown fields list
                   if ($unknownFields == null) $unknownFields = new ArrayList<>($initialSizeOfUnknownFieldsArray);
                   // The value's bytes are consumed and kept with their wire type so they can be
                   // written back out unchanged.
                   $unknownFields.add(new UnknownField(
                       field, ProtoConstants.get(wireType), ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
               } else {
                   // Skip the unknown field
                   ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
               }
           }
        } else {
           // We were able to parse the field, but the wire type was not acceptable to the codec.
           throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
        }

        return $unknownFields;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected final void writeImpl(@NonNull FileGetInfoQuery data, @NonNull WritableSequentialData out) throws IOException {
        // Known fields are written first, in field-number order.
        ProtoWriterTools.writeMessage(out, FileGetInfoQuerySchema.HEADER, data.header(), QueryHeader.PROTOBUF);
        ProtoWriterTools.writeMessage(out, FileGetInfoQuerySchema.FILE_ID, data.fileID(), FileID.PROTOBUF);

        if (!data.getUnknownFields().isEmpty()){
            data.getUnknownFields().forEach(uf -> {
                  // Rebuilt from the field number and the wire type's ordinal, which must equal
                  // its protobuf number; for example field 5 with wire type 2 gives 42.
                  final var tag = ((uf.field() << 3) | uf.wireType().ordinal());
                  out.writeVarInt(tag, false);
                  // Written straight after the tag, so the stored bytes must hold the whole
                  // encoded value, including any length prefix.
                  uf.bytes().writeTo(out);
            });
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected final int writeImpl(@NonNull FileGetInfoQuery data,
                                  @NonNull final byte[] output, int startOffset){
        int offset = startOffset;
        // Each write returns the byte count it used, which advances the offset.
        offset += ProtoArrayWriterTools.writeMessage(
                output, offset, FileGetInfoQuerySchema.HEADER, data.header(), QueryHeader.PROTOBUF);
        offset += ProtoArrayWriterTools.writeMessage(
                output, offset, FileGetInfoQuerySchema.FILE_ID, data.fileID(), FileID.PROTOBUF);

        for (UnknownField uf: data.getUnknownFields()) {
              final var tag = ((uf.field() << 3) | uf.wireType().ordinal());
              offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
              offset += uf.bytes().writeTo(output, offset);
        }

        // Returns the number of bytes written, not the end offset.
        return offset - startOffset;
    }

    /**
     * Returns the size of the record based on codec. This should be equal to the value returned by writeTo.
     * Essentially it executes the code writeTo without actually writing any data
     *
     * @param data The non-null data to write.
     */
    @Override
    public int measureRecord(FileGetInfoQuery data) {
        // Must equal the byte count the writeImpl methods produce.
        return data.protobufSize();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public FileGetInfoQuery getDefaultInstance() { return FileGetInfoQuery.DEFAULT; }
}
