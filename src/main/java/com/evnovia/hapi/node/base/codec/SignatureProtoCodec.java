/*
 * Converts a Signature record to and from protobuf binary form. The record carries one oneof value
 * plus any unknown fields, and the oneof is one of four bytes kinds or one of two nested message
 * kinds. Parsing reads tags in a loop and keeps the last oneof value it sees. It hands nested
 * messages to the ThresholdSignature and SignatureList codecs inside a temporarily narrowed input
 * limit. Every unmatched tag goes through defaultCase, which skips, keeps or rejects it. The two
 * writers emit only the field that matches the oneof kind, then re-emit kept unknown fields, and a
 * static counter shared by all parses sizes the unknown-field list.
 */
package com.evnovia.hapi.node.base.codec;

import com.evnovia.hapi.node.base.Signature;
import com.evnovia.hapi.node.base.Signature.SignatureOneOfType;
import com.evnovia.hapi.node.base.SignatureList;
import com.evnovia.hapi.node.base.ThresholdSignature;
import com.evnovia.hapi.node.base.schema.SignatureSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.OneOf;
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
import java.nio.BufferOverflowException;
import java.nio.BufferUnderflowException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Protobuf codec for reading and writing object Signature in protobuf binary format
 */
public final class SignatureProtoCodec extends Codec<Signature> {
    /**
     * Initial capacity for unknown-field lists. It only grows, rising to the largest unknown-field
     * count any parse has produced, so later parses with that many unknown fields avoid resizing
     * the list.
     */
    private static int initialSizeOfUnknownFieldsArray = 1;

    /**A OneOf value representing an unset/default value. */
    public static final OneOf<SignatureOneOfType> SIGNATURE_UNSET = new OneOf<>(SignatureOneOfType.UNSET, null);

    /**
     * Parses a Signature from a ReadableSequentialData. This reads bytes from the input data and
     * parses them into an instance of a Signature object. The bytes represent a protobuf
     * encoded Signature.
     *
     * @param input The data input stream that contains the bytes
     * @param strictMode if true, unknown fields will throw an UnknownFieldError
     * @param parseUnknownFields if true, unknown fields will be parsed and added to the Signature object as UnknownFields
     * @param maxDepth A guard against malicious data. We will not parse more than maxDepth
     *                 nested messages
     * @param maxSize A guard against malicious data. We will not attempt to parse a message that
     *                 is larger than maxSize bytes
     * @return An instance of a Signature parsed from the input data
     * @throws ParseException if an error occurs during parsing
     */
    @NonNull
    @Override
    protected final Signature parseImpl(
            @NonNull ReadableSequentialData input,
            boolean strictMode,
            boolean parseUnknownFields,
            int maxDepth,
            final int maxSize)
            throws ParseException {
        // Each nested message is parsed with maxDepth - 1. A call made with 0 still parses its own
        // fields, but any nested ThresholdSignature or SignatureList is entered with -1 and fails
        // here.
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            // Starts unset so that a message with no oneof field yields the UNSET kind. It also
            // lets the strict-mode duplicate checks below tell whether a value was already read.
            OneOf<SignatureOneOfType> signature = SIGNATURE_UNSET;
            List<UnknownField> unknownFields = null;
            while (input.hasRemaining()) {
                int tag;
                try {
                    // Reads the next tag as an unsigned varint. An end of stream at this point
                    // just means the message ended cleanly between fields.
                    tag = input.readVarInt(false);
                } catch (EOFException ex) {
                    break;
                }
                // the upper bits of the tag hold the field number, the lowest three the wire type
                int field = tag >>> 3;
                // A non-null definition means the field number is known. It is consulted only in
                // defaultCase, where a known number that arrives with an unexpected wire type is
                // rejected.
                FieldDefinition f = SignatureSchema.getField(field);
                switch (tag) {
                    // Tag 10 is field 1 with wire type 2 (1 << 3 | 2); likewise 18, 26 and 34 are
                    // fields 2 to 4, all length-delimited bytes. A later occurrence of any of
                    // these replaces the earlier oneof value.
                    case 10 -> {
                        final var value = ProtoParserTools.readBytes(input, maxSize);
                        signature = new OneOf<>(SignatureOneOfType.CONTRACT, value);
                    }
                    case 18 -> {
                        final var value = ProtoParserTools.readBytes(input, maxSize);
                        signature = new OneOf<>(SignatureOneOfType.ED25519, value);
                    }
                    case 26 -> {
                        final var value = ProtoParserTools.readBytes(input, maxSize);
                        signature = new OneOf<>(SignatureOneOfType.RSA_3072, value);
                    }
                    case 34 -> {
                        final var value = ProtoParserTools.readBytes(input, maxSize);
                        signature = new OneOf<>(SignatureOneOfType.ECDSA_384, value);
                    }
                    case 42 -> {
                        // Tag 42 is field 5, length-delimited. In strict mode, reaching it after
                        // any oneof value has already been read fails the parse.
                        if (strictMode && (!signature.equals(SIGNATURE_UNSET)))
                            throw new ParseException("A non-repeated signature encountered more than once");
                        final ThresholdSignature value;
                        // Length prefix of the nested message. Zero means an empty message, so the
                        // shared default instance is used without calling the nested codec.
                        final int len = input.readVarInt(false);
                        if (len == 0) {
                            value = ThresholdSignature.DEFAULT;
                        } else {
                            if (len > maxSize)
                                throw new ParseException("thresholdSignature size " + len + " is greater than max "
                                        + maxSize);
                            // The limit is narrowed to the end of this message so the nested codec
                            // stops there. It is restored in finally even if the nested parse
                            // throws.
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                // Example: at position 10 with length 5 and limit 12, the end 15
                                // exceeds 12, so the declared length runs past the available data.
                                if (startPos + len > oldLimit) throw new BufferUnderflowException();
                                input.limit(startPos + len);
                                value = ThresholdSignature.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                // The nested codec must consume exactly len bytes. With length 5
                                // from position 10, ending at 14, or anywhere other than 15,
                                // fails.
                                if (startPos + len != input.position()) throw new BufferOverflowException();
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        signature = new OneOf<>(SignatureOneOfType.THRESHOLD_SIGNATURE, value);
                    }
                    // Tag 50 is field 6, length-delimited. The steps mirror the tag 42 case, using
                    // SignatureList and its codec.
                    case 50 -> {
                        if (strictMode && (!signature.equals(SIGNATURE_UNSET)))
                            throw new ParseException("A non-repeated signature encountered more than once");
                        final SignatureList value;
                        final int len = input.readVarInt(false);
                        if (len == 0) {
                            value = SignatureList.DEFAULT;
                        } else {
                            if (len > maxSize)
                                throw new ParseException(
                                        "signatureList size " + len + " is greater than max " + maxSize);
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + len > oldLimit) throw new BufferUnderflowException();
                                input.limit(startPos + len);
                                value = SignatureList.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + len != input.position()) throw new BufferOverflowException();
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        signature = new OneOf<>(SignatureOneOfType.SIGNATURE_LIST, value);
                    }
                    // Every other tag goes to defaultCase, including known field numbers that
                    // arrive with a wire type not matched above. defaultCase returns the list,
                    // which it may have just created.
                    default -> unknownFields = defaultCase(
                            tag, field, f, strictMode, parseUnknownFields, unknownFields, input, maxSize);
                }
            }
            if (unknownFields != null) {
                // Unknown fields are sorted by UnknownField's own ordering before being stored.
                // The writers therefore emit them in that order rather than in the order they were
                // read.
                Collections.sort(unknownFields);
                initialSizeOfUnknownFieldsArray = Math.max(initialSizeOfUnknownFieldsArray, unknownFields.size());
            }
            // unknownFields stays null when no unknown field was kept.
            return new Signature(signature, unknownFields);
        } catch (Exception anyException) {
            // ParseExceptions pass through unchanged. Anything else is wrapped, such as the buffer
            // exceptions thrown for length mismatches or the IOExceptions from defaultCase.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            }
            throw new ParseException(anyException);
        }
    }

    /**
     * Handles a tag that no case matched and returns the unknown-field list, creating it on first
     * use. Field number 0 and wire types above 5 are invalid encodings. A field number absent from
     * the schema fails in strict mode; otherwise it is extracted and kept when parseUnknownFields
     * is set, or skipped. A field number that is in the schema reached here only through a wrong
     * wire type, so it is rejected.
     */
    private List<UnknownField> defaultCase(
            final int tag,
            final int field,
            final FieldDefinition f,
            final boolean strictMode,
            final boolean parseUnknownFields,
            List<UnknownField> unknownFields,
            ReadableSequentialData input,
            final int maxSize)
            throws ParseException, IOException {

        // The wire type is the low three bits of the tag; for example, tag 58 gives field 7 and
        // wire type 2.
        final int wireType = tag & 7;
        if (field == 0) throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        if (wireType > 5)
            throw new IOException("Cannot understand wire_type of " + wireType);
        if (f == null) {
            if (strictMode) throw new UnknownFieldException(field);
            if (parseUnknownFields) {
                if (unknownFields == null) {
                    unknownFields = new ArrayList<>(initialSizeOfUnknownFieldsArray);
                }
                unknownFields.add(new UnknownField(
                        field,
                        ProtoConstants.get(wireType),
                        ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
            } else ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
        } else {
            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
        }
        return unknownFields;
    }

    /**
     * Writes a `Signature` object to the provided {@link WritableSequentialData} output stream in Protobuf format.
     *
     *
     * @param data The Signature object to be written.
     * @param out The output stream to which the Signature object is written.
     */
    @Override
    protected final void writeImpl(@NonNull final Signature data, @NonNull final WritableSequentialData out)
            throws IOException {
        // Only the branch that matches the oneof kind writes anything, so an UNSET signature
        // writes no oneof field at all.
        if (data.signature().kind() == SignatureOneOfType.CONTRACT)
            ProtoWriterTools.writeBytes(out, SignatureSchema.CONTRACT, ((Bytes) data.signature()
                    .as()), true);
        if (data.signature().kind() == SignatureOneOfType.ED25519)
            ProtoWriterTools.writeBytes(out, SignatureSchema.ED25519, ((Bytes) data.signature()
                    .as()), true);
        if (data.signature().kind() == SignatureOneOfType.RSA_3072)
            ProtoWriterTools.writeBytes(out, SignatureSchema.RSA_3072, ((Bytes) data.signature()
                    .as()), true);
        if (data.signature().kind() == SignatureOneOfType.ECDSA_384)
            ProtoWriterTools.writeBytes(out, SignatureSchema.ECDSA_384, ((Bytes) data.signature()
                    .as()), true);
        // Nested messages are written through the nested type's own PROTOBUF codec.
        if (data.signature().kind() == SignatureOneOfType.THRESHOLD_SIGNATURE)
            ProtoWriterTools.writeMessage(
                    out,
                    SignatureSchema.THRESHOLD_SIGNATURE,
                    ((ThresholdSignature) data.signature().as()),
                    ThresholdSignature.PROTOBUF);
        if (data.signature().kind() == SignatureOneOfType.SIGNATURE_LIST)
            ProtoWriterTools.writeMessage(out, SignatureSchema.SIGNATURE_LIST, ((SignatureList) data.signature()
                            .as()),
                    SignatureList.PROTOBUF);
        if (!data.getUnknownFields().isEmpty()) {
            data
                    .getUnknownFields()
                    .forEach(uf -> {
                        // Rebuilds the tag from the field number and the wire type's ordinal, the
                        // inverse of the split in parseImpl: field 7 with ordinal 2 gives 7 << 3 |
                        // 2 = 58. The stored bytes are written unchanged right after the tag.
                        final int tag = (uf.field() << 3)
                                | uf.wireType().ordinal();
                        out.writeVarInt(tag, false);
                        uf.bytes().writeTo(out);
                    });
        }
    }

    /**
     * Writes a `Signature` object to the provided byte array in Protobuf format.
     *
     * @param data The Signature object to be written.
     * @param output The output array to which the Signature object is written.
     * @param startOffset The start offset in the output array to write from.
     * @return The number of bytes written
     */
    @Override
    protected final int writeImpl(@NonNull final Signature data, @NonNull final byte[] output, final int startOffset) {
        // offset advances by the byte count each write returns, so each field lands directly after
        // the previous one.
        int offset = startOffset;
        if (data.signature().kind() == SignatureOneOfType.CONTRACT)
            offset += ProtoArrayWriterTools.writeBytes(
                    output, offset, SignatureSchema.CONTRACT, ((Bytes) data.signature().as()), true);
        if (data.signature().kind() == SignatureOneOfType.ED25519)
            offset += ProtoArrayWriterTools.writeBytes(
                    output, offset, SignatureSchema.ED25519, ((Bytes) data.signature().as()), true);
        if (data.signature().kind() == SignatureOneOfType.RSA_3072)
            offset += ProtoArrayWriterTools.writeBytes(
                    output, offset, SignatureSchema.RSA_3072, ((Bytes) data.signature().as()), true);
        if (data.signature().kind() == SignatureOneOfType.ECDSA_384)
            offset += ProtoArrayWriterTools.writeBytes(
                    output, offset, SignatureSchema.ECDSA_384, ((Bytes) data.signature().as()), true);
        if (data.signature().kind() == SignatureOneOfType.THRESHOLD_SIGNATURE)
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    SignatureSchema.THRESHOLD_SIGNATURE,
                    (ThresholdSignature) data.signature().as(),
                    ThresholdSignature.PROTOBUF);
        if (data.signature().kind() == SignatureOneOfType.SIGNATURE_LIST)
            offset += ProtoArrayWriterTools.writeMessage(output, offset, SignatureSchema.SIGNATURE_LIST,
                    ((SignatureList) data.signature().as()),
                    SignatureList.PROTOBUF);
        // Rebuilds each tag the same way as the stream writer, here written as an unsigned varint.
        for (final UnknownField uf : data.getUnknownFields()) {
            final int tag = (uf.field() << 3)
                    | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }
        // Returns the number of bytes written, not the end offset: starting at 4 and ending at 20
        // gives 16.
        return offset - startOffset;
    }

    @Override
    public int measureRecord(Signature data) {
        // Takes the size from the record itself rather than by encoding it.
        return data.protobufSize();
    }

    @Override
    public Signature getDefaultInstance() {
        return Signature.DEFAULT;
    }
}
