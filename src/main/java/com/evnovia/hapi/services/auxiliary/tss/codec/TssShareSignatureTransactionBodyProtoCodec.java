package com.evnovia.hapi.services.auxiliary.tss.codec;

import com.evnovia.hapi.services.auxiliary.tss.TssShareSignatureTransactionBody;
import com.evnovia.hapi.services.auxiliary.tss.schema.TssShareSignatureTransactionBodySchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.ProtoConstants;
import com.evnovia.pbj.runtime.ProtoParserTools;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.io.ReadableSequentialData;
import com.evnovia.pbj.runtime.io.WritableSequentialData;
import com.evnovia.pbj.runtime.io.buffer.Bytes;
import com.evnovia.pbj.runtime.io.stream.EOFException;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.io.IOException;

/**
 * Protobuf codec for {@link TssShareSignatureTransactionBody}.
 */
public final class TssShareSignatureTransactionBodyProtoCodec extends Codec<TssShareSignatureTransactionBody> {
    /**
     * This method should parse bytes from the input, and create a new instance
     * of type {@link TssShareSignatureTransactionBody}. This method does
     * not close or flush the input. If parsing fails and exception is thrown.
     *
     * @param input The input to read from. Cannot be null.
     * @return A new instance. It will NOT be null.
     * @throws ParseException Thrown if there were any problems parsing, such as
     * data corruption, non-conformance to protobuf spec, or anything else that
     * does not allow us to correctly parse the object.
     */
    @NonNull
    public TssShareSignatureTransactionBody parse(@NonNull final ReadableSequentialData input, final boolean strictMode, final int maxDepth)
                throws ParseException {
            // Depth is checked before anything is read. This message has no nested messages, so
            // the depth is not passed on.
            if (maxDepth < 0) {
                throw new ParseException("Reached maximum allowed depth of nested messages");
            }
            try {
                Bytes temp_roster_hash = Bytes.EMPTY;
                long temp_share_index = 0L;
                Bytes temp_message_hash = Bytes.EMPTY;
                Bytes temp_share_signature = Bytes.EMPTY;
                while (input.hasRemaining()) {
                    final int tag;
                    try {
                        // Running out of input while reading a tag ends the message normally
                        // instead of failing.
                        tag = input.readVarInt(false);
                    } catch (EOFException e) {
                        // we are done
                        break;
                    }
                    // A tag packs field number and wire type as (field << 3) | wireType; for
                    // example, 0x1A is field 3 with wire type 2.
                    final int field = tag >>> 3;
                    final FieldDefinition f = TssShareSignatureTransactionBodySchema.getField(field);
                    switch (tag) {
                        // Tags 0x0A, 0x1A and 0x22 are fields 1, 3 and 4 with wire type 2
                        // (length-delimited). Each read is capped at 2097152 bytes, which is 2
                        // MiB. A field seen twice keeps its last value.
                        case 0x0000000A -> temp_roster_hash = ProtoParserTools.readBytes(input, 2097152L); // roster_hash (field=1 - BYTES)
                        // Tag 0x10 is field 2 with wire type 0 (varint).
                        case 0x00000010 -> temp_share_index = ProtoParserTools.readUint64(input); // share_index (field=2 - UINT64)
                        case 0x0000001A -> temp_message_hash = ProtoParserTools.readBytes(input, 2097152L); // message_hash (field=3 - BYTES)
                        case 0x0000022 -> temp_share_signature = ProtoParserTools.readBytes(input, 2097152L); // share_signature (field=4 - BYTES)
                        default -> {
                            final int wireType = tag & 7;
                            // Field number 0 is never valid in protobuf.
                            if (field == 0) {
                                throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                            }

                            // Wire types above 5 do not exist, so ProtoConstants.get below is only
                            // reached with 0 to 5.
                            if (wireType > 5) {
                                throw new IOException("Cannot understand wire_type of " + wireType);
                            }

                            // A null definition means this schema does not know the field number.
                            // Non-strict parsing skips its bytes so later fields still line up.
                            if (f == null) {
                                if (strictMode) {
                                    throw new UnknownFieldException(field);
                                } else {
                                    ProtoParserTools.skipField(
                                            input, ProtoConstants.get(wireType),
                                            2097152L);
                                }
                            } else {
                                // We recognize the field, but it has the wrong wire type, or something else about
                                // its wire format is wrong. Throw an exception for this.
                                throw new IOException(
                                        "Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
                            }
                        }
                    }
                }
                // Fields never seen keep the defaults above, so empty input yields an instance
                // equal to DEFAULT.
                return new TssShareSignatureTransactionBody(
                        temp_roster_hash,
                        temp_share_index,
                        temp_message_hash,
                        temp_share_signature);
            } catch (Exception anyException) {
                // ParseExceptions pass through unchanged; anything else gets wrapped.
                if (anyException instanceof ParseException pe)
                    throw pe;

                throw new ParseException(anyException);
            }
        }
    /**
     * This method should write a protobuf wire format representation of
     * a data object of type {@link TssShareSignatureTransactionBody} to the
     * given {@link WritableSequentialData} output. This method does not close
     * or flush the output. If writing fails and exception is thrown.
     *
     * @param data The object to write. Cannot be null.
     * @param out The output to write to
     * @throws IOException Thrown if there were any problems writing, such as
     * a full disk, or anything else that prevents us from successfully writing
     * the object.
     */
    public void write(@NonNull final TssShareSignatureTransactionBody data, @NonNull final WritableSequentialData out)
            throws IOException {
        // Fields are written in ascending field-number order. measureRecord must add up the same
        // fields with the same last argument, or its size will not match what is written here.
        ProtoWriterTools.writeBytes(out, TssShareSignatureTransactionBodySchema.ROSTER_HASH, data.rosterHash(),true); // field 1 (BYTES)
        ProtoWriterTools.writeLong(out, TssShareSignatureTransactionBodySchema.SHARE_INDEX, data.shareIndex(), true); // field 2 (UINT64)
        ProtoWriterTools.writeBytes(out, TssShareSignatureTransactionBodySchema.MESSAGE_HASH, data.messageHash(), true); // field 3 (BYTES)
        ProtoWriterTools.writeBytes(out, TssShareSignatureTransactionBodySchema.SHARE_SIGNATURE, data.shareSignature(), true); // field 4 (BYTES)
    }

    /**
     * This method should determine the number of bytes that would be needed
     * to parse an object of this type from the given input. If there is a
     * problem parsing, then an exception should be thrown.
     *
     * @param input The input to read from. Cannot be null.
     * @return The number of bytes required to parse an instance of this type
     * @throws ParseException Thrown if there were any problems parsing, such as
     * data corruption, non-conformance to protobuf spec, or anything else that
     * does not allow us to correctly parse the object.
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        // Measuring works by parsing, so the input is left past the message. The result is the
        // number of bytes consumed.
        final var start = input.position();
        parse(input);
        final var end = input.position();
        return (int) (end - start);
    }

    /**
     * This method should determine the number of bytes that will be needed to
     * write the given object to protobuf wire format.
     *
     * @param data The data to measure.
     * @return The number of bytes required to write the object
     */
    public int measureRecord(TssShareSignatureTransactionBody data) {
        int size = 0;
        size += ProtoWriterTools.sizeOfBytes(TssShareSignatureTransactionBodySchema.ROSTER_HASH, data.rosterHash(), true);
        size += ProtoWriterTools.sizeOfLong(
                TssShareSignatureTransactionBodySchema.SHARE_INDEX, data.shareIndex(), true);
        size += ProtoWriterTools.sizeOfBytes(TssShareSignatureTransactionBodySchema.MESSAGE_HASH, data.messageHash(), true);
        size += ProtoWriterTools.sizeOfBytes(TssShareSignatureTransactionBodySchema.SHARE_SIGNATURE, data.shareSignature(), true);
        return size;
    }

    /**
     * Parses the provided input and compares the result with {@code item}.
     *
     * @param input The input
     * @param item The item to match for equality.
     * @return {@code true} if this object is equal to {@code item}.
     * @throws ParseException If the buffer is malformed such that a valid value cannot be read.
     */
    public boolean fastEquals(TssShareSignatureTransactionBody item, ReadableSequentialData input) throws ParseException {
        // Parsing consumes the input, so its position moves past the message whether or not the
        // result matches. Malformed input throws instead of returning false.
        return item.equals(parse(input));
    }
}
