/*
 * Converts SidecarFile values to and from protobuf binary. sidecar_records is repeated: each
 * tag-10 occurrence is parsed as one embedded TransactionSidecarRecord within a narrowed input
 * limit and appended to the list. Other tags go to defaultCase, which throws on, skips or collects
 * unknown fields. After parsing, a growable list is made read-only and unknown fields are sorted.
 * Both writers emit the records, then unknown fields with rebuilt tags. The static
 * initialSizeOfUnknownFieldsArray is shared across parses and only grows.
 */
package com.evnovia.hapi.streams.codec;

import com.evnovia.hapi.streams.SidecarFile;
import com.evnovia.hapi.streams.TransactionSidecarRecord;
import com.evnovia.hapi.streams.schema.SidecarFileSchema;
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
 * Codec to parse from, or write to, Protobuf binary format for the {@link SidecarFile} model object.
 */
public final class SidecarFileProtoCodec extends Codec<SidecarFile> {
    /**
     * Capacity for a new unknown-field list. It is raised after each parse to the largest count
     * kept so far.
     */
    private static int initialSizeOfUnknownFieldsArray = 1;

    /**{@inheritDoc}*/
    @NonNull
    @Override
    protected final SidecarFile parseImpl(@NonNull ReadableSequentialData input, boolean strictMode, boolean parseUnknownFields, int maxDepth, int maxSize) throws ParseException {
        // Each embedded record is parsed with maxDepth - 1, so an over-deep nesting fails here.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Starts as the empty list. addToList returns the list to use from then on, so the
            // result is always reassigned.
            List<TransactionSidecarRecord> sidecarRecords = Collections.emptyList();

            List<UnknownField> unknownFields = null;

            int tag;
            while (input.hasRemaining()) {
                try {
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    break;
                }
                final int field = tag >>> 3;
                final FieldDefinition fieldDefinition = SidecarFileSchema.getField(field);
                switch (tag) {
                    // sidecar_records: field 1, length delimited
                    case 10: {
                        TransactionSidecarRecord value;
                        int len = input.readVarInt(false);
                        // A zero-length element becomes DEFAULT. It is still counted and appended.
                        if (len == 0) {
                            value = TransactionSidecarRecord.DEFAULT;
                        } else {
                            if (len > maxSize) {
                                throw new ParseException("sidecar_records size " + len + " is greater than max " + maxSize);
                            }
                            final var limitBefore = input.limit();
                            final var startPos = input.position();
                            try {
                                // A declared length that runs past the outer limit fails. The
                                // BufferUnderflowException is wrapped as a ParseException by the
                                // outer catch.
                                if (startPos + len > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                // Narrows the limit so the nested parser stops at this element's
                                // end. The finally block restores the limit whether parsing
                                // succeeds or throws.
                                input.limit(startPos + len);
                                value = TransactionSidecarRecord.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                // The element must use exactly len bytes. Falling short means the
                                // bytes did not form a complete record.
                                if (startPos + len != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        // maxSize also caps the element count, checked before adding. With maxSize
                        // 3, the fourth element sees size 3 >= 3 and fails, so at most maxSize
                        // records are kept.
                        if (sidecarRecords.size()>= maxSize) {
                            throw new ParseException("sidecar_records size %d is greater than max maxSize".formatted(sidecarRecords.size()));
                        }
                        sidecarRecords = ProtoParserTools.addToList(sidecarRecords, value);
                        continue;
                    }
                    default:
                        unknownFields = defaultCase(tag, field, fieldDefinition, strictMode, parseUnknownFields, unknownFields, input, maxSize);
                }
            }
            // Locks the list only after the last append. The untouched empty list is returned as
            // is.
            if (sidecarRecords instanceof UnmodifiableArrayList ual){
                ual.makeReadOnly();
            }
            if (unknownFields != null) {
                // Sorts by UnknownField's natural order, which fixes the order the writers emit.
                Collections.sort(unknownFields);
                // Raises the shared starting capacity to this parse's unknown-field count if that
                // is larger.
                initialSizeOfUnknownFieldsArray =Math.max(initialSizeOfUnknownFieldsArray,unknownFields.size());
            }
            return new SidecarFile(sidecarRecords, unknownFields);
        } catch (Exception anyException) {
            // ParseExceptions propagate unchanged. Every other exception is wrapped.
            if (anyException instanceof ParseException parseException) throw parseException;
            throw new ParseException(anyException);
        }
    }

    private List<UnknownField> defaultCase(int tag, int field, FieldDefinition fieldDefinition, boolean strictMode,
            boolean parseUnknownFields, List<UnknownField> unknownFields, ReadableSequentialData input, int maxSize)
            throws ParseException, IOException {
        // The low three bits give the wire type; tag >>> 3 is the field number computed by the
        // caller.
        final int wireType  = tag & 7;
        // Field 0 is never valid, so any tag from 0 to 7 is rejected.
        if(field == 0) {
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        }
        // if wire type is larger than 5 then it can not be a valid protobuf message
        if(wireType > 5) {
            throw new IOException("Cannot understand wire_type of " + wireType);
        }
        // if fieldDefinition is null then we have an unknown field
        if(fieldDefinition == null) {
            // if in strict mode, then we fail parsing with UnknownFieldException
            if(strictMode) {
                throw new UnknownFieldException(field);
            }
            // if not in strict mode, then we either skip or store the field based on parseUnknownFields value
            if(parseUnknownFields) {
                if (unknownFields == null) {
                    unknownFields = new ArrayList<>(initialSizeOfUnknownFieldsArray);
                }
                // Keeps the raw value bytes and wire type so the writers can reproduce the field
                // verbatim.
                unknownFields.add(new UnknownField(field, ProtoConstants.get(wireType),
                        ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
            } else {
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
            }
            return unknownFields;
        }

        // a known field whose tag matched no case has a wire type that does not fit its definition
        throw new IOException("Bad tag ["+ tag + "], field [" + field + "] wireType [" + wireType + "]");
    }

    /**{@inheritDoc}*/
    @Override
    protected final void writeImpl(@NonNull SidecarFile data, @NonNull WritableSequentialData out) throws IOException {
        // Records go first, under the SIDECAR_RECORDS definition, followed by the unknown fields.
        ProtoWriterTools.writeMessageList(out, SidecarFileSchema.SIDECAR_RECORDS, data.sidecarRecords(), TransactionSidecarRecord.PROTOBUF);
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // Tag = (field << 3) | wire-type ordinal. For example, field 3 with wire type 0
                // gives 24.
                final int tag = (uf.field() << 3) | uf.wireType().ordinal();
                out.writeVarInt(tag,false);
                uf.bytes().writeTo(out);
            });
        }
    }

    /**{@inheritDoc}*/
    @Override
    protected final int writeImpl(@NonNull SidecarFile data, @NonNull byte[] output, int startOffset) {
        int offset = startOffset;
        // Adds the bytes the list writer reports. The return value is the total written from
        // startOffset.
        offset += ProtoArrayWriterTools.writeMessageList(output, offset, SidecarFileSchema.SIDECAR_RECORDS, data.sidecarRecords(), TransactionSidecarRecord.PROTOBUF);
        for (final UnknownField uf : data.getUnknownFields()) {
            final int tag = (uf.field() << 3) | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }
        return offset-startOffset;
    }

    /**
     * Return the size of a SidecarFile record after writing.
     * @param data to be measured for wiring
     * @return size of a SidecarFile record after writing
     */
    @Override
    public int measureRecord(SidecarFile data) {
        return data.protobufSize();
    }

    /**
     * Get the default value for SidecarFile
     * @return default value
     */
    @Override
    public SidecarFile getDefaultInstance() {
        return SidecarFile.DEFAULT;
    }
}
