package com.evnovia.hapi.services.auxiliary.history.codec;

import com.evnovia.hapi.node.state.history.HistorySignature;
import com.evnovia.hapi.services.auxiliary.history.HistoryProofSignatureTransactionBody;
import com.evnovia.hapi.services.auxiliary.history.schema.HistoryProofSignatureTransactionBodySchema;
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
 * Protobuf codec for HistoryProofSignatureTransactionBody model object.
 */
public final class HistoryProofSignatureTransactionBodyProtoCodec
        extends Codec<HistoryProofSignatureTransactionBody> {
    /** Start with initial size of 1 for when we add unknown fields */
    private static int $initialSizeOfUnknownFieldsArray = 1;

    /**
     * {@inheritDoc}
     */
    @NonNull
    @Override
    protected final HistoryProofSignatureTransactionBody parseImpl(
            @NonNull ReadableSequentialData input,
            boolean strictMode,
            boolean parseUnknownFields,
            int maxDepth,
            int maxSize)
            throws ParseException {
        // Each nested message is parsed with maxDepth - 1, so a negative value means nesting went
        // deeper than the caller allowed. Checking first stops recursion before any bytes are
        // read.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            long temp_construction_id = 0L;
            HistorySignature temp_signature = null;

            // Declare list and tracking of unknown fields, only used when strict mode off
            List<UnknownField> $unknownFields = null;

            // a variable for reading tag data from the input stream
            int tag;

            // loop loading fields and handling them until hit EOS (or end of buffer in parse)
            while (input.hasRemaining()) {
                try {
                    tag = input.readVarInt(false);
                } catch (final EOFException e) {
                    // hit end of stream, handle all the fields we read, if reading fields fails then throw exception
                    break;
                }
                // The low three bits of a tag are the wire type and the rest is the field number.
                // For example, tag 18 gives field 18 >>> 3 = 2 and wire type 18 & 7 = 2.
                final int field = tag >>> 3;
                final FieldDefinition f = HistoryProofSignatureTransactionBodySchema.getField(field);
                // Switching on the whole tag matches a known field only when it has its expected
                // wire type. Tag 8 is field 1 as a varint and tag 18 is field 2 length-delimited;
                // any other pairing falls to defaultCase.
                switch (tag) {
                    case 8 -> { // HistoryProofSignatureTransactionBody.construction_id
                        // A repeated construction_id is accepted even in strict mode, and the last
                        // value read wins.
                        final long value = ProtoParserTools.readUint64(input);
                        temp_construction_id = value;
                    }
                    case 18 -> { // HistoryProofSignatureTransactionBody.signature
                        // Only strict mode rejects a second signature; otherwise the later one
                        // replaces the earlier.
                        if (strictMode && temp_signature != null) {
                            throw new ParseException("A non-repeated signature encountered more than once");
                        }
                        final int messageLength = input.readVarInt(false);
                        final HistorySignature value;
                        // An empty sub-message becomes DEFAULT rather than null, so a present but
                        // empty signature stays distinct from an absent one.
                        if (messageLength == 0) {
                            value = HistorySignature.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException(
                                        "signature size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // The declared length must fit inside the current limit, otherwise
                                // the sub-message claims more bytes than remain.
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                // Narrowing the limit confines the nested parse to exactly
                                // messageLength bytes, so it cannot consume the fields that
                                // follow.
                                input.limit(startPos + messageLength);
                                value = HistorySignature.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                // The nested parse must end exactly at the declared end. Stopping
                                // short would leave its remaining bytes to be read as outer
                                // fields.
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // This runs in finally so that, even when the nested parse throws,
                                // the input gets its outer limit back.
                                input.limit(limitBefore);
                            }
                        }
                        temp_signature = value;
                    }
                    default -> $unknownFields = defaultCase(
                            tag, field, f, strictMode, parseUnknownFields, $unknownFields, input, maxSize);
                }
            }

            // sort unknown fields into field order
            if ($unknownFields != null) {
                // Sorting puts unknown fields in field-number order, which is the order the
                // writers re-emit them.
                Collections.sort($unknownFields);
                // This keeps the largest unknown-field count seen so far, so later lists start big
                // enough. The value is static and shared by every parse.
                $initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }
            // build and return final object
            return new HistoryProofSignatureTransactionBody(temp_construction_id, temp_signature, $unknownFields);
        } catch (final Exception anyException) {
            // A ParseException is rethrown unchanged so it is not wrapped twice; buffer and I/O
            // errors are wrapped into a ParseException.
            if (anyException instanceof ParseException parseException) throw parseException;
            throw new ParseException(anyException);
        }
    }

    /**
     * Handle the work for default case in parse.
     *
     * @param tag The tag used for the default case
     * @param field The field number for the tag
     * @param f The FieldDefinition for the field needed for errors if strict = true
     * @param strictMode If we are in strict mode then throw exceptions
     * @param parseUnknownFields If we are parsing unknown fields then track them
     * @param $unknownFields the current collection of unknown fields
     * @param input the input stream being parsed
     * @param maxSize the maximum size to allow for any fields
     * @return the new version of unknownFields that we are tracking
     * @throws ParseException If strictMode is true and there is an unknown field
     * @throws IOException If there is a problem reading fields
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
        final int wireType = tag & 7;
        // Field number 0 is not valid in protobuf.
        if (field == 0) {
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        } else if (wireType > 5) {
            throw new IOException("Cannot understand wire_type of " + wireType);
        } else if (f == null) {
            if (strictMode) {
                throw new UnknownFieldException(field);
            } else if (parseUnknownFields) {
                // we need to track unknown fields
                if ($unknownFields == null)
                    $unknownFields = new ArrayList<>($initialSizeOfUnknownFieldsArray); // lazy create list
                // The raw field bytes are kept so the writers can emit them again unchanged.
                $unknownFields.add(new UnknownField(
                        field,
                        ProtoConstants.get(wireType),
                        ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
            } else {
                // skip over this field and do nothing
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
            }
        } else {
            // The field is known but arrived with a different wire type. For example, tag 10 is
            // field 1 length-delimited, while construction_id expects a varint.
            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
        }
        return $unknownFields;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected final void writeImpl(
            @NonNull final HistoryProofSignatureTransactionBody data, @NonNull final WritableSequentialData out)
            throws IOException {
        // write object out field construction_id
        ProtoWriterTools.writeLong(
                out, HistoryProofSignatureTransactionBodySchema.CONSTRUCTION_ID, data.constructionId(), true);
        // write object out field signature
        ProtoWriterTools.writeMessage(
                out, HistoryProofSignatureTransactionBodySchema.SIGNATURE, data.signature(), HistorySignature.PROTOBUF);
        // write unknown fields from object out
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // The tag is rebuilt from the field number and the wire-type ordinal, the inverse
                // of parsing: field 5 with wire type 2 gives 5 << 3 | 2 = 42.
                final int tag = uf.field() << 3 | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected final int writeImpl(
            @NonNull final HistoryProofSignatureTransactionBody data,
            @NonNull final byte[] output,
            final int startOffset) {
        // The result is the count of bytes written, so offset advances separately from
        // startOffset.
        int offset = startOffset;

        // write object to output field construction_id
        offset += ProtoArrayWriterTools.writeInt64(
                output, offset, HistoryProofSignatureTransactionBodySchema.CONSTRUCTION_ID, data.constructionId(), true);
        // write object to output field signature
        offset += ProtoArrayWriterTools.writeMessage(
                output,
                offset,
                HistoryProofSignatureTransactionBodySchema.SIGNATURE,
                data.signature(),
                HistorySignature.PROTOBUF);

        // write unknown fields from object out
        int bytesWritten;
        for (final UnknownField uf : data.getUnknownFields()) {
            final int tag = uf.field() << 3 | uf.wireType().ordinal();
            bytesWritten = ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += bytesWritten;
            // The byte count is narrowed from long to int.
            bytesWritten = uf.bytes().writeTo(output, offset);
            offset += bytesWritten;
        }
        // return total number of bytes added
        return offset - startOffset;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int measureRecord(HistoryProofSignatureTransactionBody data) {
        // The model reports its size as a long, which is narrowed to int here.
        return data.protobufSize();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public HistoryProofSignatureTransactionBody getDefaultInstance() {
        return HistoryProofSignatureTransactionBody.DEFAULT;
    }
}
