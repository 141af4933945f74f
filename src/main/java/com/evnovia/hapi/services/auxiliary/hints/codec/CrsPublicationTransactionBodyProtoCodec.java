/*
 * Reads and writes CrsPublicationTransactionBody in protobuf binary form. parseImpl loops over the
 * tags in the input and fills five temporaries for fields 1 to 5. It rejects, keeps or skips tags
 * it does not know, then builds the record once at the end. The two writeImpl overloads emit the
 * same fields in field-number order, to a stream or into a byte array, followed by any unknown
 * fields that were kept. Unknown fields therefore survive a parse-then-write cycle when
 * parseUnknownFields is on. A static sizing hint for the unknown-field list is shared by every
 * parse in the process.
 */
package com.evnovia.hapi.services.auxiliary.hints.codec;

import com.evnovia.hapi.services.auxiliary.hints.CrsPublicationTransactionBody;
import com.evnovia.hapi.services.auxiliary.hints.schema.CrsPublicationTransactionBodySchema;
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
import com.evnovia.pbj.runtime.io.buffer.Bytes;
import com.evnovia.pbj.runtime.io.stream.EOFException;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * This class is a 'codec', meaning it can parse, write, and measure protobuf binary via a PBJ parser and writer implementation.
 */
@SuppressWarnings("DuplicatedCode")
public final class CrsPublicationTransactionBodyProtoCodec extends Codec<CrsPublicationTransactionBody> {
	/**
	 * Starting capacity for the unknown-field list. After each parse that kept unknown fields, it
	 * is raised to the largest count seen, so it only grows and is shared across all calls and
	 * instances.
	 */
	private static int $initialSizeOfUnknownFieldsArray = 1;
	
	@Override
	@NonNull
	protected final CrsPublicationTransactionBody parseImpl(@NonNull final ReadableSequentialData input, final boolean strictMode, final boolean parseUnknownFields, final int depth, final int maxSize) throws ParseException {
		// This check comes before the try, so its exception reaches the caller as it is.
		if (depth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
		try {
			// define all the temp fields that this model has, we use these in parsing and then construct a permanent data at the end
			Bytes temp_new_crs = Bytes.EMPTY;
			Bytes temp_proof = Bytes.EMPTY;
			long temp_ceremony_id = 0L;
			long temp_attempt = 0L;
			Bytes temp_previous_crs_hash = Bytes.EMPTY;
			// Stays null when no unknown field is kept, and the record is then built with null for
			// that argument.
			List<UnknownField> $unknownFields = null; // lazy initialised when needed
			// read all the fields from the input stream
            while (input.hasRemaining()) {
                final int tag;
                try {
                    // An EOFException while reading a tag ends the loop as normal end of input,
                    // not as an error.
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    break;
                }
                // A protobuf tag is the field number shifted left by 3, with the wire type in the
                // low 3 bits; for example, tag 0x12 (18) gives field 2 with wire type 2.
                final int field = tag >>> 3;
                final FieldDefinition f = CrsPublicationTransactionBodySchema.getField(field);
                // The switch matches the whole tag, not just the field number. A known field sent
                // with a different wire type therefore falls to default, where its non-null
                // definition leads to the "Bad tag" error.
                switch (tag) {
                    case 0x0a /* 1: 0b0000_1[010] LENGTH DELIMITED - field */ -> {
                        // readBytes is given maxSize, which bounds the length a length-delimited
                        // value may claim.
                        final Bytes value = ProtoParserTools.readBytes(input, maxSize);
                        // If the same tag appears again, the later value replaces the earlier one.
                        temp_new_crs = value;
                    }
                    
                    case 0x12 /* 2: 0b0001_0[010] LENGTH DELIMITED - field */ -> {
                        final Bytes value = ProtoParserTools.readBytes(input, maxSize);
                        temp_proof = value;
                    }
                    
                    case 0x18 /* 3: 0b0001_1[000] VARINT - field */ -> {
                        // Read as an unsigned 64-bit varint into a signed long.
                        final long value = ProtoParserTools.readUint64(input);
                        temp_ceremony_id = value;
                    }
                    
                    case 0x20 /* 4: 0b0010_0[000] VARINT - field */ -> {
                        final long value = ProtoParserTools.readUint64(input);
                        temp_attempt = value;
                    }
                    
                    case 0x2a /* 5: 0b0010_1[010] LENGTH DELIMITED - field */ -> {
                        final Bytes value = ProtoParserTools.readBytes(input, maxSize);
                        temp_previous_crs_hash = value;
                    }
                    
                    default -> {
                        // unknown field that we do not know about,
                        final int wireType = tag & 7;
                        
                        // Tags 0 to 7 give field number 0, which protobuf never allows.
                        if (field == 0) {
                            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                        }
                        
                        // Only wire types 0 to 5 are accepted.
                        if (wireType > 5) {
						throw new IOException("Cannot understand wire_type of " + wireType);
					}
					
					// f is null only for a field number the schema does not define. A known number
					// reaching this point carries the wrong wire type.
					if (f == null) {
                            // if we are in strict mode we throw a parse exception, so client knows we failed.
                            if (strictMode) {
							throw new UnknownFieldException(field);
						}
						
                            // A kept field stores its number, its wire type and the raw value
                            // returned by extractField, so writeImpl can emit it again. Otherwise
                            // skipField moves past the value, so the next tag is read from the
                            // right position.
                            if (parseUnknownFields) {
                                if ($unknownFields == null) {
									$unknownFields = new ArrayList<>($initialSizeOfUnknownFieldsArray);
								}
								
                                $unknownFields.add(
                                        new UnknownField(
                                                field,
                                                ProtoConstants.get(wireType),
                                                ProtoParserTools.extractField(
                                                        input, ProtoConstants.get(wireType), maxSize)));
                            } else {
                                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
                            }
                        } else {
                            throw new IOException(
                                    "Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
                        }
                    }
                }
            }
            // Once all the fields have been read from stream we can create our data item
            if ($unknownFields != null) {
                // Kept unknown fields are sorted in UnknownField's natural order before they go
                // into the record.
                Collections.sort($unknownFields);
				
				$initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
			}
            return new CrsPublicationTransactionBody(temp_new_crs,temp_proof,temp_ceremony_id,temp_attempt,temp_previous_crs_hash,$unknownFields);
        } catch (Exception anyException) {
            // A ParseException passes through unchanged. Every other exception, including the
            // IOExceptions thrown above, is wrapped, so callers see a single exception type.
            if (anyException instanceof ParseException parseException)  {
                throw parseException;
            } else {
                throw new ParseException(anyException);
            }
        }
    }

	@Override
	protected final void writeImpl(@NonNull final CrsPublicationTransactionBody data, @NonNull final WritableSequentialData out) throws IOException {
		// Known fields are written first, in field-number order 1 to 5.
		ProtoWriterTools.writeBytes(out, CrsPublicationTransactionBodySchema.NEW_CRS, data.newCrs(),true);
		ProtoWriterTools.writeBytes(out, CrsPublicationTransactionBodySchema.PROOF, data.proof(),true);
		ProtoWriterTools.writeLong(out, CrsPublicationTransactionBodySchema.CEREMONY_ID, data.ceremonyId(),true);
		ProtoWriterTools.writeLong(out, CrsPublicationTransactionBodySchema.ATTEMPT, data.attempt(),true);
		ProtoWriterTools.writeBytes(out, CrsPublicationTransactionBodySchema.PREVIOUS_CRS_HASH, data.previousCrsHash(),true);
		if(!data.getUnknownFields().isEmpty()) {
		    data.getUnknownFields().forEach(uf -> {
	            // The tag is rebuilt from the field number and the wire type's ordinal, which must
	            // equal the protobuf wire type number that ProtoConstants.get mapped from. For
	            // example, field 9 with wire type 2 gives 74 (0x4A). The stored value bytes follow
	            // the tag unchanged.
	            final int tag = uf.field() << 3 | uf.wireType().ordinal();
	            out.writeVarInt(tag, false);
	            uf.bytes().writeTo(out);
	        });
		}
	}

	@Override
	protected final int writeImpl(@NonNull final CrsPublicationTransactionBody data, @NonNull final byte[] output, final int startOffset) {
		// Each array writer returns the number of bytes it wrote, and that count advances offset.
		// The method returns the total written, so output must have room for the whole record from
		// startOffset onward.
		int offset = startOffset;
        offset += ProtoArrayWriterTools.writeBytes(output, offset, CrsPublicationTransactionBodySchema.NEW_CRS, data.newCrs(),true);
		offset += ProtoArrayWriterTools.writeBytes(output, offset, CrsPublicationTransactionBodySchema.PROOF, data.proof(),true);
		offset += ProtoArrayWriterTools.writeInt64(output, offset, CrsPublicationTransactionBodySchema.CEREMONY_ID, data.ceremonyId(),true);
		offset += ProtoArrayWriterTools.writeInt64(output, offset, CrsPublicationTransactionBodySchema.ATTEMPT, data.attempt(),true);
		offset += ProtoArrayWriterTools.writeBytes(output, offset, CrsPublicationTransactionBodySchema.PREVIOUS_CRS_HASH, data.previousCrsHash(),true);
		for (var uf: data.getUnknownFields()) {
       		final int tag = uf.field() << 3 | uf.wireType().ordinal();
        	offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
        	offset += uf.bytes().writeTo(output, offset);
        }
		return offset - startOffset;
	}

	@Override
    public int measureRecord(CrsPublicationTransactionBody data) {
		// The size comes from the record's own protobufSize rather than being computed by this
		// codec.
		return data.protobufSize();
	}


	/**
	 * Returns the shared DEFAULT instance, not a new object.
	 */
	@Override
    public CrsPublicationTransactionBody getDefaultInstance() { return CrsPublicationTransactionBody.DEFAULT; }
}
