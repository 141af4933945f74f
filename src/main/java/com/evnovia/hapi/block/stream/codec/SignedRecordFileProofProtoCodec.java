/*
 * Converts SignedRecordFileProof records to and from protobuf bytes, with a uint32 version in
 * field 1 and repeated RecordFileSignature messages in field 2. parseImpl reads tags in a loop
 * until the input runs out. It hands each embedded signature to RecordFileSignature.PROTOBUF under
 * a temporarily narrowed read limit, and sends every other tag to defaultCase, which rejects,
 * keeps or skips it according to the strict and unknown-field flags. The two writeImpl overloads
 * emit the same layout to a stream or to a byte array, with preserved unknown fields after the
 * known ones. A static size hint is shared by every parse in the process.
 */
package com.evnovia.hapi.block.stream.codec;

import com.evnovia.hapi.block.stream.RecordFileSignature;
import com.evnovia.hapi.block.stream.SignedRecordFileProof;
import com.evnovia.hapi.block.stream.schema.SignedRecordFileProofSchema;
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

public final class SignedRecordFileProofProtoCodec extends Codec<SignedRecordFileProof> {
    /** Initial size of the unknown fields array, gets adjusted in runtime based on previous usage */
    private static int initialSizeOfUnknownFieldsArray = 1;
    @Override
    @NonNull
    @SuppressWarnings({"unchecked", "DuplicatedCode"})
    protected final SignedRecordFileProof parseImpl(
            @NonNull final ReadableSequentialData input,
            final boolean strictMode,
            final boolean parseUnknownFields,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        // maxDepth drops by one for each nested message, so this check stops deep nesting before
        // recursion goes further; a call with maxDepth 0 can still parse this message, but any
        // non-empty signature inside it then fails.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            int version = 0;
            List<RecordFileSignature> recordFileSignatures = Collections.emptyList();
            List<UnknownField> unknownFields = null;
            while (input.hasRemaining()) {
                final int tag;
                try {
                    tag = input.readVarInt(false);
                } catch (EOFException ignored) {
                    break; // we reached EOF expectedly
                }
                // Protobuf puts the field number above the low three wire-type bits; for tag 18,
                // 18 >>> 3 gives field 2 and 18 & 7 gives wire type 2.
                int field = tag >>> 3;
                FieldDefinition fieldDef = SignedRecordFileProofSchema.getField(field);
                // The switch matches the whole tag, so a field is handled here only with its
                // expected wire type: tag 8 is field 1 as a varint and tag 18 is field 2
                // length-delimited. Anything else, including a known field number with another
                // wire type, goes to defaultCase.
                switch (tag) {
                    case 8 -> {
                        // uint32 field
                        version = ProtoParserTools.readUint32(input);
                    }
                    case 18 -> {
                        // message field
                        final int valueArrayLen = input.readVarInt(false);
                        final RecordFileSignature value;
                        // A zero-length embedded message becomes the default signature without
                        // calling the nested parser.
                        if (valueArrayLen == 0) {
                            value = RecordFileSignature.DEFAULT;
                        } else {
                            // Bounds the declared byte length of one signature before any of it is
                            // read.
                            if (valueArrayLen > maxSize) {
                                throw new ParseException("record_file_signatures size " + valueArrayLen + " is greater than max " + maxSize);
                            }
                            final long oldLimit = input.limit();
                            final long msgStart = input.position();
                            try {
                                // For position 100 and length 20, msgEnd is 120; if the current
                                // limit is 110 the message would run past the available data, so
                                // it fails before parsing.
                                long msgEnd = msgStart + valueArrayLen;
                                if (msgEnd > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                // Narrowing the limit to msgEnd keeps the nested parser from
                                // reading into the following fields; the finally restores the
                                // outer limit whether the nested parse succeeds or throws.
                                input.limit(msgEnd);
                                value = RecordFileSignature.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                // The nested parser must have consumed exactly the declared
                                // length; stopping short raises BufferOverflowException, which the
                                // outer catch turns into a ParseException.
                                if (msgEnd != input.position()) throw new BufferOverflowException();
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        // Checked before adding, so the list never holds more than maxSize
                        // signatures.
                        if (recordFileSignatures.size() >= maxSize) {
                            throw new ParseException("record_file_signatures size %d is greater than max maxSize".formatted(recordFileSignatures.size()));
                        }
                        // The result is assigned back because the starting value is an immutable
                        // empty list; if no signature is read the list stays that empty list and
                        // the read-only step below skips it.
                        recordFileSignatures = ProtoParserTools.addToList(recordFileSignatures, value);
                    }
                    default -> unknownFields = defaultCase(tag, field, fieldDef, strictMode, parseUnknownFields, unknownFields, input, maxSize);
                }
            }
            // create immutable record
            if (recordFileSignatures instanceof UnmodifiableArrayList) {
                // make the list read-only
                ((UnmodifiableArrayList<RecordFileSignature>)recordFileSignatures).makeReadOnly();
            }
            if (unknownFields != null) {
                // Sorted into UnknownField's natural order before the record is built, so the
                // stored order does not follow the order on the wire.
                Collections.sort(unknownFields);
                initialSizeOfUnknownFieldsArray = Math.max(initialSizeOfUnknownFieldsArray, unknownFields.size());
            }
            // unknownFields is still null here when no unknown field was kept.
            return
                new SignedRecordFileProof(
                    version,
                    recordFileSignatures,
                    unknownFields
                );
        } catch (Exception anyException) {
            // Every failure leaves as a ParseException: one already of that type is rethrown
            // unchanged, and anything else, such as the buffer exceptions above or an IOException
            // from defaultCase, is wrapped.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            } else {
                throw new ParseException(anyException);
            }
        }
    }

    /**
     * Handles a tag the switch did not match and returns the unknown-field list, possibly newly
     * created, which the caller must assign back because it starts as null. Field number 0 and
     * wire types 6 and 7 are rejected as malformed. A field number missing from the schema is
     * rejected in strict mode, captured with its raw bytes when parseUnknownFields is set, and
     * skipped otherwise; a field number the schema knows only arrives here with an unexpected wire
     * type and is rejected.
     */
    @SuppressWarnings({"unchecked", "DuplicatedCode"})
    private List<UnknownField> defaultCase(
            final int tag,
            final int field,
            final FieldDefinition fieldDef,
            final boolean strictMode,
            final boolean parseUnknownFields,
            List<UnknownField> unknownFields,
            final ReadableSequentialData input,
            final int maxSize)
            throws ParseException, IOException {
        final int wireType = tag & 7;
        if (field == 0) {
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        }
        if (wireType > 5) {
            throw new IOException("Cannot understand wire_type of " + wireType);
        }
        if (fieldDef == null) {
            // not found in schema
            if (strictMode) {
                // in strict mode unknown fields are rejected
                throw new UnknownFieldException(field);
            } else if (parseUnknownFields){
                // preserve unknown field
                if (unknownFields == null)
                    unknownFields = new ArrayList<>(initialSizeOfUnknownFieldsArray);
                // ProtoConstants.get turns the numeric wire type into the constant that tells
                // extractField how many bytes to take; the writers turn it back into a number with
                // ordinal().
                unknownFields.add(new UnknownField(field, ProtoConstants.get(wireType), ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
            } else {
                // skip
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
            }
        } else {
            // For example, tag 16 is field 2 with wire type 0, a varint where the length-delimited
            // signature message belongs.
            throw new IOException(
                    "Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
        }
        return unknownFields;
    }

    /**
     * Writes the version, then the signatures, then each kept unknown field as its rebuilt tag
     * followed by its stored bytes, in the order parse sorted them into.
     */
    @Override
    protected final void writeImpl(@NonNull final SignedRecordFileProof data, @NonNull final WritableSequentialData out)
            throws IOException {
        ProtoWriterTools.writeInteger(out, SignedRecordFileProofSchema.VERSION, data.version(), true);
        ProtoWriterTools.writeMessageList(out, SignedRecordFileProofSchema.RECORD_FILE_SIGNATURES, data.recordFileSignatures(), RecordFileSignature.PROTOBUF);
        if (!data.getUnknownFields().isEmpty()) {
            for (UnknownField uf : data.getUnknownFields()) {
                // Rebuilds the tag from the field number and the wire-type ordinal: field 5 with
                // ordinal 2 gives (5 << 3) | 2 = 42.
                final var tag = (uf.field() << 3) | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            }
        }
    }

    /**
     * Same layout as the stream writer, written into output from startOffset; each helper returns
     * the number of bytes it wrote, and offset adds those counts up.
     */
    @Override
    protected final int writeImpl(@NonNull final SignedRecordFileProof data, @NonNull final byte[] output, final int startOffset) {
        int offset = startOffset;
        offset += ProtoArrayWriterTools.writeUInt32(output, offset, SignedRecordFileProofSchema.VERSION, data.version(), true);
        offset += ProtoArrayWriterTools.writeMessageList(output, offset, SignedRecordFileProofSchema.RECORD_FILE_SIGNATURES, data.recordFileSignatures(), RecordFileSignature.PROTOBUF);
        for (UnknownField uf : data.getUnknownFields()) {
            final var tag = (uf.field() << 3) | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }
        // Returns the bytes written, not the end position: starting at 10 and ending at 37 gives
        // 27.
        return offset - startOffset;
    }

    @Override
    public int measureRecord(final SignedRecordFileProof data) {
        // Size comes from the record's own protobufSize rather than from encoding it.
        return data.protobufSize();
    }

    @Override
    public SignedRecordFileProof getDefaultInstance() { return SignedRecordFileProof.DEFAULT; }
}
