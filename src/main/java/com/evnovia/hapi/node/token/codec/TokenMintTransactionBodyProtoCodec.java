/*
 * Reads and writes TokenMintTransactionBody in protobuf wire format. parseImpl loops over tags
 * until the input runs out, sending the three known tags to field-specific readers and any other
 * tag to defaultCase. That method rejects, keeps or skips unknown fields depending on strictMode
 * and parseUnknownFields. A nested TokenID is parsed inside a temporarily narrowed input limit
 * with maxDepth - 1. The two writeImpl methods emit the same layout, one to a sequential stream
 * and one to a byte array, replaying kept unknown fields after the known ones.
 */
package com.evnovia.hapi.node.token.codec;

import com.evnovia.hapi.node.base.TokenID;
import com.evnovia.hapi.node.token.TokenMintTransactionBody;
import com.evnovia.hapi.node.token.schema.TokenMintTransactionBodySchema;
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
 * Protobuf codec for the `TokenMintTransactionBody` message.
 */
public final class TokenMintTransactionBodyProtoCodec extends Codec<TokenMintTransactionBody> {

    /**
     * Starting capacity for unknown-field lists, raised to the largest count seen by any parse so
     * later lists start big enough; being static, it is shared by every instance of this codec.
     */
    private static int $initialSizeOfUnknownFieldsArray = 1;

    /**
     * {@inheritDoc}
     */
    @SuppressWarnings({"DuplicatedCode", "OverlyComplexMethod", "UnnecessaryLocalVariable", "RedundantSuppression"})
    @Override
    @NonNull
    protected final TokenMintTransactionBody parseImpl(
            @NonNull final ReadableSequentialData input,
            final boolean strictMode,
            final boolean parseUnknownFields,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        // Each nested message parse passes maxDepth - 1, so a negative value means the nesting
        // limit was exceeded.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            TokenID temp_token = null;
            long temp_amount = 0;
            List<Bytes> temp_metadata = Collections.emptyList();
            List<UnknownField> $unknownFields = null;

            while (input.hasRemaining()) {
                final int tag;
                try {
                    // A tag is an unsigned varint equal to field number shifted left by three,
                    // OR'd with the wire type.
                    tag = input.readVarInt(false);
                } catch (final EOFException e) {
                    break; // No more tags, so trailing bytes are ignored
                }

                switch (tag) {
                    case 10 -> { // token: field 1, length-delimited
                        // In lenient mode a second token simply replaces the first.
                        if (strictMode && (temp_token != null)) {
                            throw new ParseException("A non-repeated token encountered more than once");
                        }
                        final int messageLength = input.readVarInt(false);
                        final TokenID value;
                        // A zero-length message stands for the default TokenID and reads no
                        // further bytes.
                        if (messageLength == 0) {
                            value = TokenID.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("token size " + messageLength + " is greater than max "
                                        + maxSize);
                            }
                            // The limit is narrowed to the end of this message so the nested
                            // parser cannot read past its own bytes; the finally block restores
                            // the outer limit even when parsing fails.
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // A declared length that runs past the current limit is reported
                                // as underflow before any nested read.
                                if ((startPos + messageLength) > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = TokenID.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                // If the nested parser stopped before the declared end, the length
                                // and contents disagree; the outer catch wraps this in
                                // ParseException.
                                if ((startPos + messageLength) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        temp_token = value;
                    }
                    case 16 -> { // amount: field 2, varint
                        // The unsigned 64-bit value is held in a Java long, so values above
                        // Long.MAX_VALUE appear negative.
                        final var value = ProtoParserTools.readUint64(input);
                        temp_amount = value;
                    }
                    case 26 -> { // metadata: field 3, length-delimited
                        // Each tag-26 entry appends one element, and the element is read before
                        // the count check. With maxSize 3, sizes 0, 1 and 2 pass, and a fourth
                        // element sees size 3 and throws.
                        final var value = ProtoParserTools.readBytes(input, maxSize);
                        if (temp_metadata.size() >= maxSize) {
                            throw new ParseException("metadata size %d is greater than max maxSize"
                                    .formatted(temp_metadata.size()));
                        }
                        temp_metadata = ProtoParserTools.addToList(temp_metadata, value);
                    }
                    default -> {
                        // The field number is the tag without its low three bits, e.g. tag 42
                        // gives field 5.
                        final int field = tag >>> 3;
                        // A schema hit here means a known field number arrived with an unexpected
                        // wire type, which defaultCase rejects.
                        final FieldDefinition f = TokenMintTransactionBodySchema.getField(field);
                        $unknownFields = defaultCase(
                                tag,
                                field,
                                f,
                                strictMode,
                                parseUnknownFields,
                                $unknownFields, input, maxSize);
                    }
                }
            }
            // The list is frozen once parsing ends, so the built record exposes it read-only.
            if (temp_metadata instanceof UnmodifiableArrayList ual) {
                ual.makeReadOnly();
            }

            // Sort and set the unknown fields
            if ($unknownFields != null) {
                // A null comparator sorts the unknown fields by their natural ordering. The larger
                // of the old hint and this count is kept for future parses.
                $unknownFields.sort(null);
                $initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }
            return new TokenMintTransactionBody(temp_token, temp_amount, temp_metadata, $unknownFields);
        } catch (final Exception anyException) {
            // ParseExceptions pass through unwrapped, while IOExceptions and buffer exceptions
            // from the steps above become ParseException.
            if (anyException instanceof ParseException pe) {
                throw pe;
            }
            throw new ParseException(anyException);
        }
    }

    /**
     * Handles every tag without a matching case and returns the unknown-field list, possibly newly
     * created here, which the caller must store back.
     */
    private List<UnknownField> defaultCase(
            final int tag,
            final int field,
            final FieldDefinition f,
            final boolean strictMode,
            final boolean parseUnknownFields,
            List<UnknownField> $unknownFields,
            final ReadableSequentialData input,
            final int maxSize)
            throws ParseException, IOException {
        // The low three bits carry the wire type, e.g. tag 42 gives wire type 2.
        final int wireType = tag & 7;
        // Field number 0 is invalid in protobuf, so a tag of 0 to 7 is rejected.
        if (field == 0) {
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        }
        // Wire types 6 and 7 are undefined in protobuf.
        if (wireType > 5) {
            throw new IOException("Cannot understand wire_type of " + wireType);
        }
        if (f == null) {
            // This is an unknown field. We will throw an exception if we're in strict mode, skip it if we're not in
            // strict mode but not keeping it, and keep it if we're in not strict mode.
            if (strictMode) {
                throw new UnknownFieldException(field);
            } else if (parseUnknownFields) {
                if ($unknownFields == null) {
                    // The list is created lazily, so a message without unknown fields keeps null
                    // and allocates nothing.
                    $unknownFields = new ArrayList<>($initialSizeOfUnknownFieldsArray);
                }
                final ProtoConstants wt = ProtoConstants.get(wireType);
                // The field's raw bytes are kept with its number and wire type so the writers can
                // replay them unchanged.
                $unknownFields.add(
                        new UnknownField(field, wt, ProtoParserTools.extractField(input, wt, maxSize)));
            } else {
                // In lenient mode without retention, the field's bytes are consumed so the next
                // read starts at a tag.
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
            }
            return $unknownFields;
        } else {
            // Reached for a known field number with the wrong wire type, e.g. tag 8, which is
            // field 1 as a varint.
            throw new IOException("Bad tag [" + tag + "], field [" + field + "]" + " wireType [" + wireType + "]");
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected final void writeImpl(@NonNull final TokenMintTransactionBody data, @NonNull final WritableSequentialData out)
            throws IOException {
        // Fields are written in number order 1, 2, 3, then unknown fields; the array variant below
        // keeps the same order.
        ProtoWriterTools.writeMessage(out, TokenMintTransactionBodySchema.TOKEN, data.token(), TokenID.PROTOBUF);
        ProtoWriterTools.writeLong(out, TokenMintTransactionBodySchema.AMOUNT, data.amount(), true); // Write long field
        ProtoWriterTools.writeBytesList(out, TokenMintTransactionBodySchema.METADATA, data.metadata());
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields()
                    .forEach(uf -> {
                        // The tag is rebuilt with the wire type's ordinal as its low three bits.
                        final int tag = (uf.field() << 3)
                                | uf.wireType().ordinal();
                        out.writeVarInt(tag, false);
                        // no need to write the delimited length here, because it is already included in the bytes
                        // (which were read as a varint for the length delimited type).
                        uf.bytes().writeTo(out);
                    });
        }
    }

    @Override
    protected final int writeImpl(@NonNull final TokenMintTransactionBody data, @NonNull final byte[] output, int startOffset) {
        // Each array writer returns the number of bytes it wrote, and offset advances by that
        // amount.
        int offset = startOffset;
        offset += ProtoArrayWriterTools.writeMessage(output, offset, TokenMintTransactionBodySchema.TOKEN, data.token(), TokenID.PROTOBUF);
        offset +=
                ProtoArrayWriterTools.writeInt64(output, offset, TokenMintTransactionBodySchema.AMOUNT, data.amount(), true); // Write long field
        offset += ProtoArrayWriterTools.writeBytesList(output, offset, TokenMintTransactionBodySchema.METADATA, data.metadata());
        for (final var uf : data.getUnknownFields()) {
            final int tag = (uf.field() << 3) | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            // no need to write the delimited length here, because it is already included in the bytes
            // (which were read as a varInt for the length delimited type).
            offset += uf.bytes().writeTo(output, offset);
        }
        // Returns the count of bytes written, not the final offset.
        return offset - startOffset;
    }

    @Override
    public int measureRecord(@NonNull final TokenMintTransactionBody data) {
        return data.protobufSize();
    }

    @Override
    public TokenMintTransactionBody getDefaultInstance() {
        return TokenMintTransactionBody.DEFAULT;
    }
}
