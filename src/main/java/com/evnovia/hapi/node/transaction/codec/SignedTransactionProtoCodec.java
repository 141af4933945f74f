package com.evnovia.hapi.node.transaction.codec;

import com.evnovia.hapi.node.base.SignatureMap;
import com.evnovia.hapi.node.transaction.SignedTransaction;
import com.evnovia.hapi.node.transaction.schema.SignedTransactionSchema;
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
import java.nio.BufferOverflowException;
import java.nio.BufferUnderflowException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Handles parsing and writing of data in SignedTransaction objects as PROTOBUF.
 */
public final class SignedTransactionProtoCodec extends Codec<SignedTransaction> {
    /**
     * The initial size of the unknownFields list.
     * This field is used to keep track of the initial size of the unknownFields list.
     * This is used to initialize the size of the unknownFields list when parsing the object.
     */
    private static int $initialSizeOfUnknownFieldsArray = 1;

    /**
     * Parse from a {@link ReadableSequentialData}.
     *
     * @param input the input stream to read from
     * @param strictMode if unknown fields throw an exception
     * @param parseUnknownFields if unknown fields are in the object as a byte array.
     *
     * @param maxDepth The maximum depth of nested messages
     * @param maxSize The maximum size of the message
     * @return the parsed object
     * @throws ParseException if the parsing fails
     */
    @NonNull
    @SuppressWarnings({"DuplicatedCode", "UnnecessaryLocalVariable"})
    @Override
    protected final SignedTransaction parseImpl(@NonNull final ReadableSequentialData input, final boolean strictMode, final boolean parseUnknownFields, final int maxDepth, final int maxSize) throws ParseException {
        // Depth drops by one per nested message, so a maxDepth of 0 parses this message but
        // rejects any nested one.
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            // assign a temp variable for each field
            var temp_bodyBytes = Bytes.EMPTY;
            var temp_sigMap = (SignatureMap)null;
            var temp_use_serialized_tx_message_hash_algorithm = false;
            // define some working variables
            List<UnknownField> unknownFields = null;
            var tag = 0;
            var field = 0;
            var f = (FieldDefinition)null;
            // loop though each field in the byte stream and assign to temp variables
            while (input.hasRemaining()) {
                try {
                    // Running out of data while reading a tag ends the message instead of failing.
                    tag = input.readVarInt(false);
                } catch (final EOFException eof) {
                    // we tried to read past the end of the object.
                    break;
                }
                // The low three bits of a tag hold the wire type and the rest hold the field
                // number. For example, tag 0x18 (24) is field 3 with wire type 0.
                field = tag >>> 3;
                // The schema lookup is only used in defaultCase, to tell an unknown field from a
                // known one with the wrong wire type.
                f = SignedTransactionSchema.getField(field);
                // Switching on the whole tag sends a known field with an unexpected wire type to
                // defaultCase.
                switch (tag) {
                    case 0x0A: // field 1, wire type 2==LENGTH_DELIMITED (bytes)
                        // readBytes is bounded by maxSize. There is no duplicate check here, even
                        // in strict mode, so the last occurrence wins.
                        var temp = ProtoParserTools.readBytes(input, maxSize);
                        temp_bodyBytes = temp;
                        break;
                    case 0x12: // field 2, wire type 2==LENGTH_DELIMITED (message)
                        // Outside strict mode a repeated sigMap is accepted, and the later one
                        // replaces the earlier.
                        if (strictMode && temp_sigMap != null) {
                            // Only one value can be set for a normal (not repeated) field. So ensure it wasn't set already.
                            throw new ParseException("A non-repeated sigMap encountered more than once");
                        }
                        // Read the message length
                        final int sigMap_len = input.readVarInt(false);
                        var sigMap = SignatureMap.DEFAULT;
                        // An empty embedded message gives DEFAULT, not null, keeping a present but
                        // empty sigMap distinct from an absent one.
                        if (sigMap_len == 0L) {
                            sigMap = SignatureMap.DEFAULT;
                        } else {
                            // Make sure message size is <= max size
                            if (sigMap_len > maxSize) throw new ParseException("sigMap size "+sigMap_len+" is greater than max "+maxSize);
                            final var oldLimit = input.limit();
                            final var startPos = input.position();
                            try {
                                // setting the limit to the end of the message
                                if (startPos + sigMap_len > oldLimit) throw new BufferUnderflowException();
                                // The narrowed limit stops the nested parser at the end of its own
                                // bytes.
                                input.limit(startPos + sigMap_len);
                                sigMap = SignatureMap.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                // The nested parser must consume exactly the declared length.
                                if (startPos + sigMap_len != input.position()) {
                                    throw new BufferOverflowException(); // Jump to exception handling
                                }
                            } finally {
                                // The outer limit is restored even when the nested parse fails.
                                input.limit(oldLimit);
                            }
                        }
                        temp_sigMap = sigMap;
                        break;
                    case 0x18: // field 3, wire type 0==VARINT (boolean)
                        // A repeated boolean also takes the last value, without a strict-mode
                        // check.
                        temp_use_serialized_tx_message_hash_algorithm = ProtoParserTools.readBool(input);
                        break;
                    default: // Default case if nothing else matched above
                        unknownFields = defaultCase(tag, field, f, strictMode, parseUnknownFields, unknownFields, input, maxSize);
                        break;
                }
            }
            // Sorting gives kept unknown fields a stable order. The static size hint only grows.
            if (unknownFields != null) {
                // sort the unknown fields and remember the largest count seen for future allocations
                Collections.sort(unknownFields);
                $initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray, unknownFields.size());
            }
            // return the constructed immutable object
            return new SignedTransaction(temp_bodyBytes, temp_sigMap, temp_use_serialized_tx_message_hash_algorithm, unknownFields);
        } catch (final Exception anyException) {
            // A ParseException passes through unchanged, and anything else is wrapped.
            if (anyException instanceof ParseException parseException) throw parseException;
            throw new ParseException(anyException);
        }
    }

    /**
     * Rejects field 0, wire types 6 and 7, and a known field with the wrong wire type. An unknown
     * field fails in strict mode, and is otherwise kept as raw bytes or skipped depending on
     * parseUnknownFields.
     */
    @SuppressWarnings("ReassignedVariable")
    private List<UnknownField> defaultCase(final int tag, final int field, FieldDefinition f, final boolean strictMode, final boolean parseUnknownFields, List<UnknownField> unknownFields, final ReadableSequentialData input, final int maxSize) throws ParseException, IOException {
        // Figure out which wire type (type of data in stream) this field/tag has. In the default case we are not sure
        // the field is valid/known and so we put the wire type with the data we store.
        final var wireType = tag & 0x7;
        // Unknown fields are rejected in strict mode, otherwise they are either kept or skipped.
        if (field == 0) throw new IOException("Bad protobuf encoding. We read a field value of "+field);
        if (wireType > 5) throw new IOException("Cannot understand wire_type of "+wireType);
        if (f == null) {
            if (strictMode) throw new UnknownFieldException(field);
            if (parseUnknownFields) {
                // The list is created lazily, so null reaches the constructor when nothing is
                // kept.
                if (unknownFields == null) unknownFields = new ArrayList<>($initialSizeOfUnknownFieldsArray);
                unknownFields.add(new UnknownField(field, ProtoConstants.get(wireType), ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
            } else {
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
            }
        } else {
            throw new IOException("Bad tag ["+tag+"], field ["+field+"] wireType ["+wireType+"]");
        }
        return unknownFields;
    }

    /**
     * Writes a SignedTransaction in protobuf to the WritableSequentialData output.
     *
     * @param data The object to write. Cannot be null.
     * @param out output stream to write to
     * @throws IOException if data could not be written to the stream
     */
    @Override
    protected final void writeImpl(@NonNull final SignedTransaction data, @NonNull final WritableSequentialData out) throws IOException {
        // Known fields are written in field-number order 1, 2, 3.
        ProtoWriterTools.writeBytes(out, SignedTransactionSchema.BODY_BYTES, data.bodyBytes(), true);
        ProtoWriterTools.writeMessage(out, SignedTransactionSchema.SIG_MAP, data.sigMap(), SignatureMap.PROTOBUF);
        ProtoWriterTools.writeBoolean(out, SignedTransactionSchema.USE_SERIALIZED_TX_MESSAGE_HASH_ALGORITHM, data.useSerializedTxMessageHashAlgorithm(),true);
        // Write unknown fields, if there are any present.
        if (!data.getUnknownFields().isEmpty()) {
            // Unknown fields follow the known ones. Their tag is rebuilt as field << 3 | wire-type
            // ordinal, e.g. field 5 with wire type 0 gives 40.
            data.getUnknownFields().forEach(
                (uf) -> {
                    // make tag
                    final int tag = uf.field() << 3 | uf.wireType().ordinal();
                    out.writeVarInt(tag,false);
                    // write the data we store
                    uf.bytes().writeTo(out);
                }
            );
        }
    }

    /**
     * Writes a SignedTransaction in protobuf to the byte array output.
     *
     * @param data The object to write. Cannot be null.
     * @param buf The buffer to write to
     * @param start The offset in the buffer to start writing at
     * @return the number of bytes written
     */
    @Override
    protected final int writeImpl(@NonNull final SignedTransaction data, @NonNull final byte[] buf, final int start) {
        // pos advances by each writer's byte count, so pos - start is the number of bytes written.
        int pos = start;
        pos += ProtoArrayWriterTools.writeBytes(buf, pos, SignedTransactionSchema.BODY_BYTES, data.bodyBytes(),true);
        pos += ProtoArrayWriterTools.writeMessage(buf, pos, SignedTransactionSchema.SIG_MAP, data.sigMap(), SignatureMap.PROTOBUF);
        pos += ProtoArrayWriterTools.writeBoolean(buf,pos,SignedTransactionSchema.USE_SERIALIZED_TX_MESSAGE_HASH_ALGORITHM, data.useSerializedTxMessageHashAlgorithm(),true);
        // Write unknown values, if there are any present.
        for (final UnknownField uf : data.getUnknownFields()) {
            // make tag
            final int tag = uf.field() << 3 | uf.wireType().ordinal();
            pos += ProtoArrayWriterTools.writeUnsignedVarInt(buf, pos ,tag);
            // write the data we stored
            pos += uf.bytes().writeTo(buf,pos);
        }
        return pos - start;

    }

    /**
     * Measures the byte size of a data that eventually is written out to byte array output in protobuf.
     *
     * @param data The object to measure
     * @return the number of bytes
     */
    @SuppressWarnings("DuplicatedCode")
    @Override
    public int measureRecord(final SignedTransaction data) {
        return data.protobufSize();
    }

    /**
     * Gets the default/fallback instance to use when no instance is available.
     *
     * @return the default instance
     */
    @Override
    public SignedTransaction getDefaultInstance() {
        return SignedTransaction.DEFAULT;
    }
}
