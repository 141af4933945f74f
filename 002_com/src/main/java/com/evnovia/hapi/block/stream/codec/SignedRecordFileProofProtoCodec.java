/*
 * Encodes and decodes SignedRecordFileProof in protobuf wire format. parse reads one tag at a time
 * until the input runs out. It keeps field 1 as the version, appends each field 2 sub-message to
 * the signature list, and passes every other tag to defaultCase, which throws, keeps or skips it.
 * Both write methods emit the version, then the signatures, then any kept unknown fields; one
 * writes to a stream, the other into a byte array at an offset. measure and fastEquals are built
 * on parse, and every parse on any thread reads and updates one static sizing hint.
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
import com.evnovia.pbj.runtime.io.ReadableSequentialData;
import com.evnovia.pbj.runtime.io.WritableSequentialData;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.io.IOException;
import java.nio.BufferOverflowException;
import java.nio.BufferUnderflowException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class SignedRecordFileProofProtoCodec implements Codec<SignedRecordFileProof> {
    /** Static variable used to set the initial size of $unknownFields array */
    private static int $initialSizeOfUnknownFieldsArray = 0b1;

    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    public SignedRecordFileProof parse(
            @NonNull final ReadableSequentialData input,
            final boolean strictMode,
            final boolean parseUnknownFields,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        // Each nested message is parsed with maxDepth - 1, so a chain nested deeper than the
        // caller's starting maxDepth fails here before any bytes are read.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Values used when a field never appears in the input: version 0 and an empty
            // signature list.
            int temp_version = 0;
            List<RecordFileSignature> temp_record_file_signatures = Collections.emptyList();
            @SuppressWarnings("rawtypes")
            List<UnknownField> $unknownFields = null;
            while (input.hasRemaining()) {
                final int tag;
                // An end-of-stream while reading a tag ends the message, the same as running out
                // of remaining bytes.
                try {
                    tag = input.readVarInt(false);
                } catch (final com.evnovia.pbj.runtime.io.stream.EOFException eof) {
                    break;
                }
                // A tag is the field number shifted left three bits, OR'd with the wire type; tag
                // 18 = 0b10010 gives field 2, wire type 2.
                final int field = tag >>> 3;
                final FieldDefinition f = SignedRecordFileProofSchema.getField(field);
                // The switch matches the whole tag, not just the field number. A known field with
                // the wrong wire type, such as field 1 sent as tag 9, falls to default, and
                // defaultCase throws because its schema entry is not null.
                switch (tag) {
                    // Tag 8 is field 1 with varint wire type 0. If the field appears more than
                    // once, the last value read wins.
                    case 8: { // FIELD VERSION type:uint32
                        int value = ProtoParserTools.readUint32(input);
                        temp_version = value;
                        break;
                    }
                    // Tag 18 is field 2 with length-delimited wire type 2; each occurrence adds
                    // one element.
                    case 18: { // FIELD RECORD_FILE_SIGNATURES type:message
                        final int messageLength = input.readVarInt(false);
                        final RecordFileSignature value;
                        // A zero-length body decodes to the default signature without calling the
                        // nested parser.
                        if (messageLength == 0) {
                            value = RecordFileSignature.DEFAULT;
                        } else {
                            // The declared length is checked against maxSize before any buffer
                            // limit is changed.
                            if (messageLength > maxSize) {
                                throw new ParseException(
                                        "record_file_signatures size " + messageLength + " is greater than max " + maxSize);
                            }
                            // The limit is narrowed to the sub-message's end so the nested parse
                            // cannot read into following fields; at position 10 with length 5, the
                            // limit becomes 15.
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // A body that would run past the current limit is truncated input
                                // and fails before the limit is moved.
                                if(startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = RecordFileSignature.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                // The nested parse must finish exactly at the declared end;
                                // stopping anywhere else is rejected.
                                if(startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Restoring the limit in finally puts the outer bound back even
                                // when the nested parse throws.
                                input.limit(limitBefore);
                            }
                        }
                        // Caps the list at maxSize elements. The check runs before adding, so with
                        // maxSize 3 the fourth signature throws.
                        if (temp_record_file_signatures.size() >= maxSize) {
                            throw new ParseException(
                                    "record_file_signatures size %d is greater than max maxSize".formatted(
                                            temp_record_file_signatures.size()));
                        }
                        // The helper's return value becomes the list from here on, so the
                        // reassignment is required.
                        temp_record_file_signatures = ProtoParserTools.addToList(temp_record_file_signatures, value);
                        break;
                    }
                    default:
                        // this will be an unknown field or a wrong wire_type for a known field
                        $unknownFields =
                                defaultCase(tag, field, f, strictMode, parseUnknownFields, $unknownFields, input, maxSize);

                        break;
                }
            }
            // If the list is the runtime's UnmodifiableArrayList, it is switched to read-only
            // before going into the record.
            if (temp_record_file_signatures instanceof com.evnovia.pbj.runtime.UnmodifiableArrayList ual) {
                ual.makeReadOnly();
            }
            if ($unknownFields != null) {
                // Unknown fields are stored in UnknownField's natural order, and both write
                // methods emit them in that stored order.
                Collections.sort($unknownFields);
                $initialSizeOfUnknownFieldsArray =
                        Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }
            return new SignedRecordFileProof(temp_version, temp_record_file_signatures, $unknownFields);
        } catch (Exception anyException) {
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            }
            throw new ParseException(anyException);
        }
    }

    /**
     * Handles a tag that no case matched and returns the unknown-field list, which is created here
     * the first time a field is kept.
     */
    private List<UnknownField> defaultCase(
            int tag,
            int field,
            FieldDefinition f,
            boolean strictMode,
            boolean parseUnknownFields,
            List<UnknownField> $unknownFields,
            ReadableSequentialData input,
            int maxSize)
            throws ParseException, IOException {
        // The low three bits of the tag are the wire type; tag 42 gives 42 & 7 = 2.
        final int wireType = tag & 7;
        // Field number 0 cannot be encoded validly, so the tag is corrupt.
        if (field == 0) {
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        }
        // Wire types 6 and 7 are undefined, so the field's extent cannot be found.
        if (wireType > 5) {
            throw new IOException("Cannot understand wire_type of " + wireType);
        }
        // A null schema entry means the field number is unknown. Strict mode rejects it,
        // parseUnknownFields keeps its raw bytes, and otherwise its bytes are skipped so the next
        // tag lines up.
        if (f == null) {
            if (strictMode) {
                throw new com.evnovia.pbj.runtime.UnknownFieldException(field);
            } else if (parseUnknownFields) {
                if ($unknownFields == null) $unknownFields = new ArrayList<>($initialSizeOfUnknownFieldsArray);
                $unknownFields.add(new UnknownField(
                        field, ProtoConstants.get(wireType), ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
            } else {
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
            }
        } else {
            // A known field number reaching this point carried a wire type its case does not
            // accept.
            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
        }
        return $unknownFields;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void write(@NonNull final SignedRecordFileProof data, @NonNull final WritableSequentialData out)
            throws IOException {
        // Fields are written in field-number order: version first, then the signature list.
        ProtoWriterTools.writeInteger(out, SignedRecordFileProofSchema.VERSION, data.version(), true);
        ProtoWriterTools.writeMessageList(
                out, SignedRecordFileProofSchema.RECORD_FILE_SIGNATURES, data.recordFileSignatures(), RecordFileSignature.PROTOBUF);
        // Kept unknown fields are written back as a tag varint followed by their raw bytes. The
        // tag is rebuilt from the field number and the wire-type enum's ordinal; field 5 with wire
        // type 2 gives 42.
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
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
    public int write(
            @NonNull final SignedRecordFileProof data,
            @NonNull final byte[] output,
            final int startOffset) {
        // Each array writer returns the number of bytes it wrote, which advances offset.
        int offset = startOffset;
        offset += ProtoArrayWriterTools.writeUInt32(output, offset, SignedRecordFileProofSchema.VERSION, data.version(), true);
        offset += ProtoArrayWriterTools.writeMessageList(
                output, offset, SignedRecordFileProofSchema.RECORD_FILE_SIGNATURES, data.recordFileSignatures(), RecordFileSignature.PROTOBUF);
        for (final UnknownField uf: data.getUnknownFields()) {
            final int tag = (uf.field() << 3) | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }
        // Returns the total bytes written from startOffset, not the final offset.
        return offset - startOffset;
    }

    /**
     * Parses one message from the input and returns the number of bytes it took.
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        // The input is left positioned after the parsed message.
        final long start = input.position();
        parse(input);
        final long end = input.position();
        return (int) (end - start);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int measureRecord(final SignedRecordFileProof data) {
        return data.protobufSize();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean fastEquals(@NonNull final SignedRecordFileProof item, @NonNull final ReadableSequentialData input)
            throws ParseException {
        // Parses the input fully and compares whole records, so the input is consumed.
        return item.equals(parse(input));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public SignedRecordFileProof getDefaultInstance() {
        return SignedRecordFileProof.DEFAULT;
    }
}
