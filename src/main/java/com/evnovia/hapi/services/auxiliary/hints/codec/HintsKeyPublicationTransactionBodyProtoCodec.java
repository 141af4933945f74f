/*
 * Encodes and decodes HintsKeyPublicationTransactionBody as protobuf binary. parseImpl reads tags
 * until the input runs out, fills temporaries for fields 1 to 5 and handles unknown tags according
 * to strictMode and parseUnknownFields. It then constructs the record once. The stream and
 * byte-array writeImpl methods output the five fields in number order, then any kept unknown
 * fields. The kept unknown fields are exactly the ones parseImpl collected. The static capacity
 * hint is the only state shared between calls.
 */
package com.evnovia.hapi.services.auxiliary.hints.codec;

import com.evnovia.hapi.services.auxiliary.hints.HintsKeyPublicationTransactionBody;
import com.evnovia.hapi.services.auxiliary.hints.schema.HintsKeyPublicationTransactionBodySchema;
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
public final class HintsKeyPublicationTransactionBodyProtoCodec extends Codec<HintsKeyPublicationTransactionBody> {
	/**
	 * Initial capacity for the unknown-field list, shared by every parse. It is raised to the
	 * largest number of unknown fields any parse has kept and never lowered.
	 */
	private static int $initialSizeOfUnknownFieldsArray = 1;
	
	@Override
	@NonNull
	protected final HintsKeyPublicationTransactionBody parseImpl(@NonNull final ReadableSequentialData input, final boolean strictMode, final boolean parseUnknownFields, final int depth, final int maxSize) throws ParseException {
		// Thrown before the try, so it is not rewrapped by the catch below.
		if (depth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
		try {
			// define all the temp fields that this model has, we use these in parsing and then construct a permanent data at the end
			int temp_party_id = 0;
			int temp_num_parties = 0;
			Bytes temp_hints_key = Bytes.EMPTY;
			long temp_construction_id = 0L;
			long temp_crs_id = 0L;
			// Created only on the first unknown field that is kept; if none is kept, the record
			// receives null.
			List<UnknownField> $unknownFields = null; // lazy initialised when needed
			// read all the fields from the input stream
            while (input.hasRemaining()) {
                final int tag;
                try {
                    // Running out of bytes while reading a tag ends parsing instead of failing it.
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    break;
                }
                // The low 3 bits of the tag are the wire type and the rest is the field number.
                // For example, tag 0x1a (26) gives field 3 with wire type 2, and 0x28 (40) gives
                // field 5 with wire type 0.
                final int field = tag >>> 3;
                final FieldDefinition f = HintsKeyPublicationTransactionBodySchema.getField(field);
                // Cases match the whole tag, so a known field number arriving with another wire
                // type reaches default and is rejected there as a bad tag.
                switch (tag) {
                    case 0x08 /* 1: 0b0000_1[000] VARINT - field */ -> {
                        // partyId and numParties are read as unsigned 32-bit varints into int.
                        final int value = ProtoParserTools.readUint32(input);
                        temp_party_id = value;
                    }
                    
                    case 0x10 /* 2: 0b0001_0[000] VARINT - field */ -> {
                        final int value = ProtoParserTools.readUint32(input);
                        temp_num_parties = value;
                    }
                    
                    case 0x1a /* 3: 0b0001_1[010] LENGTH DELIMITED - field */ -> {
                        // maxSize caps the length a length-delimited value may claim.
                        final Bytes value = ProtoParserTools.readBytes(input, maxSize);
                        // A repeated field keeps the value read last.
                        temp_hints_key = value;
                    }
                    
                    case 0x20 /* 4: 0b0010_0[000] VARINT - field */ -> {
                        final long value = ProtoParserTools.readUint64(input);
                        temp_construction_id = value;
                    }
                    
                    case 0x28 /* 5: 0b0010_1[000] VARINT - field */ -> {
                        final long value = ProtoParserTools.readUint64(input);
                        temp_crs_id = value;
                    }
                    
                    default -> {
                        // unknown field that we do not know about,
                        final int wireType = tag & 7;
                        
                        // A tag from 0 to 7 yields field 0, which is not a valid protobuf field
                        // number.
                        if (field == 0) {
                            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                        }
                        
                        // Wire types 6 and 7 are rejected before ProtoConstants.get maps the
                        // number.
                        if (wireType > 5) {
						throw new IOException("Cannot understand wire_type of " + wireType);
					}
					
					// A null definition means the schema does not define this field number. A
					// non-null one means a known field arrived with an unexpected wire type.
					if (f == null) {
                            // if we are in strict mode we throw a parse exception, so client knows we failed.
                            if (strictMode) {
							throw new UnknownFieldException(field);
						}
						
                            // When kept, the raw value from extractField is stored with the field
                            // number and wire type so the writers can reproduce it. Otherwise
                            // skipField steps over the value, keeping the next tag read aligned.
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
                // Sorted by UnknownField's natural ordering before the record is built.
                Collections.sort($unknownFields);
				
				$initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
			}
            return new HintsKeyPublicationTransactionBody(temp_party_id,temp_num_parties,temp_hints_key,temp_construction_id,temp_crs_id,$unknownFields);
        } catch (Exception anyException) {
            // ParseExceptions are rethrown as they are. Anything else, such as the IOExceptions
            // raised above, is wrapped in a ParseException.
            if (anyException instanceof ParseException parseException)  {
                throw parseException;
            } else {
                throw new ParseException(anyException);
            }
        }
    }

	@Override
	protected final void writeImpl(@NonNull final HintsKeyPublicationTransactionBody data, @NonNull final WritableSequentialData out) throws IOException {
		// Fields are written in order 1 to 5, the ints through writeInteger and the longs through
		// writeLong.
		ProtoWriterTools.writeInteger(out, HintsKeyPublicationTransactionBodySchema.PARTY_ID, data.partyId(),true);
		ProtoWriterTools.writeInteger(out, HintsKeyPublicationTransactionBodySchema.NUM_PARTIES, data.numParties(),true);
		ProtoWriterTools.writeBytes(out, HintsKeyPublicationTransactionBodySchema.HINTS_KEY, data.hintsKey(),true);
		ProtoWriterTools.writeLong(out, HintsKeyPublicationTransactionBodySchema.CONSTRUCTION_ID, data.constructionId(),true);
		ProtoWriterTools.writeLong(out, HintsKeyPublicationTransactionBodySchema.CRS_ID, data.crsId(),true);
		if(!data.getUnknownFields().isEmpty()) {
		    data.getUnknownFields().forEach(uf -> {
	            // The tag is the field number shifted left by 3, OR'd with the wire type's
	            // ordinal. This works only while the ordinal equals the protobuf wire type number.
	            // For example, field 7 with wire type 0 gives 56.
	            final int tag = uf.field() << 3 | uf.wireType().ordinal();
	            out.writeVarInt(tag, false);
	            uf.bytes().writeTo(out);
	        });
		}
	}

	@Override
	protected final int writeImpl(@NonNull final HintsKeyPublicationTransactionBody data, @NonNull final byte[] output, final int startOffset) {
		// offset moves forward by the byte count each writer returns. The return value is the
		// total bytes written from startOffset.
		int offset = startOffset;
        offset += ProtoArrayWriterTools.writeUInt32(output, offset, HintsKeyPublicationTransactionBodySchema.PARTY_ID, data.partyId(),true);
		offset += ProtoArrayWriterTools.writeUInt32(output, offset, HintsKeyPublicationTransactionBodySchema.NUM_PARTIES, data.numParties(),true);
		offset += ProtoArrayWriterTools.writeBytes(output, offset, HintsKeyPublicationTransactionBodySchema.HINTS_KEY, data.hintsKey(),true);
		offset += ProtoArrayWriterTools.writeInt64(output, offset, HintsKeyPublicationTransactionBodySchema.CONSTRUCTION_ID, data.constructionId(),true);
		offset += ProtoArrayWriterTools.writeInt64(output, offset, HintsKeyPublicationTransactionBodySchema.CRS_ID, data.crsId(),true);
		for (var uf: data.getUnknownFields()) {
       		final int tag = uf.field() << 3 | uf.wireType().ordinal();
        	// The unknown field's tag is written as an unsigned varint, then its stored bytes are
        	// copied right after it.
        	offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
        	offset += uf.bytes().writeTo(output, offset);
        }
		return offset - startOffset;
	}

	@Override
    public int measureRecord(HintsKeyPublicationTransactionBody data) {
		// Delegates to the record's protobufSize rather than measuring the fields here.
		return data.protobufSize();
	}


	/**
	 * Hands back the shared DEFAULT instance.
	 */
	@Override
    public HintsKeyPublicationTransactionBody getDefaultInstance() { return HintsKeyPublicationTransactionBody.DEFAULT; }
}
